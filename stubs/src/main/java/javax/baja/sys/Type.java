/* Stand-in for the Niagara framework (javax.baja.sys.Type), written from this project's callers. */
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.baja.agent.AgentList;
import javax.baja.registry.TypeInfo;
import javax.baja.util.BTypeSpec;

/** The type of a B class: its name (class simple name minus the leading 'B'), module and frozen slots. */
public class Type
{
  private static final List<Type> pending = new ArrayList<Type>();

  final Class cls;
  final BModule module;
  final String name;
  private List<Slot> slots;
  private boolean complete;

  Type(Class cls, BModule module)
  {
    this.cls = cls;
    this.module = module;
    this.name = simpleTypeName(cls);
  }

  static String simpleTypeName(Class cls)
  {
    String n = cls.getSimpleName();
    if (n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1))) n = n.substring(1);
    return n;
  }

  public String getTypeName() { return name; }
  public BModule getModule() { return module; }
  public Class getTypeClass() { return cls; }
  public BTypeSpec getTypeSpec() { return BTypeSpec.make(module.getModuleName(), name); }
  public TypeInfo getTypeInfo() { return TypeInfo.of(this); }
  public AgentList getAgents(Context cx) { return Sys.agentsFor(this); }
  public AgentList getAgents() { return getAgents(null); }

  public Type getSuperType()
  {
    Class s = cls.getSuperclass();
    return s == null || !BObject.class.isAssignableFrom(s) ? null : Sys.loadType(s);
  }
  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }
  public boolean isSimple() { return BSimple.class.isAssignableFrom(cls); }
  public boolean isEnum() { return BEnum.class.isAssignableFrom(cls); }

  /** A new instance: the no-arg constructor, else the DEFAULT static of a simple. */
  public BObject getInstance()
  {
    try
    {
      Constructor c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject)c.newInstance();
    }
    catch (NoSuchMethodException e)
    {
      if (BFrozenEnum.class.isAssignableFrom(cls))
      {
        BEnumRange r = BEnumRange.frozen(cls);
        int[] ords = r.getOrdinals();
        if (ords.length > 0) return r.get(ords[0]);
      }
      try
      {
        Field f = cls.getField("DEFAULT");
        return (BObject)f.get(null);
      }
      catch (Exception e2) { throw new BajaRuntimeException("Cannot make instance of " + this, e2); }
    }
    catch (Exception e) { throw new BajaRuntimeException("Cannot make instance of " + this, e); }
  }

  public String toString() { return module.getModuleName() + ":" + name; }

  /** Frozen slots: supertype's first, then this class's static slot fields in declaration order. */
  synchronized List<Slot> frozenSlots()
  {
    if (slots != null && complete) return slots;
    List<Slot> list = new ArrayList<Slot>();
    boolean ok = true;
    Type sup = getSuperType();
    if (sup != null)
    {
      list.addAll(sup.frozenSlots());
      ok = sup.complete;
    }
    Field[] fields = cls.getDeclaredFields();
    for (int i = 0; i < fields.length; i++)
    {
      Field f = fields[i];
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
      Slot s;
      try { f.setAccessible(true); s = (Slot)f.get(null); }
      catch (Exception e) { continue; }
      if (s == null) { ok = false; continue; }
      if (s.declaringType != null && s.declaringType != this) continue;
      if (s.name == null) s.name = f.getName();
      s.declaringType = this;
      int at = -1;
      for (int j = 0; j < list.size(); j++) if (list.get(j).name.equals(s.name)) at = j;
      if (at >= 0) list.set(at, s); else list.add(s);
    }
    slots = list;
    complete = ok;
    synchronized (pending)
    {
      if (ok) pending.remove(this);
      else if (!pending.contains(this)) pending.add(this);
    }
    return list;
  }

  static void resolvePending()
  {
    Type[] ts;
    synchronized (pending) { ts = pending.toArray(new Type[pending.size()]); }
    for (int i = 0; i < ts.length; i++) ts[i].frozenSlots();
  }
}
