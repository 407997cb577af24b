/* Stand-in for the Niagara framework (javax.baja.registry.TypeInfo), written from this project's callers. */
package javax.baja.registry;

import javax.baja.sys.BModule;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/** What the registry knows of a type: module, name and (when known) class, loaded on demand. */
public class TypeInfo
{
  private final String moduleName;
  private final String typeName;
  private final String className;
  private Type type;

  public TypeInfo(BModule module, String typeName, String className)
  {
    this(module.getModuleName(), typeName, className);
  }

  private TypeInfo(String moduleName, String typeName, String className)
  {
    this.moduleName = moduleName;
    this.typeName = typeName;
    this.className = className;
  }

  public static TypeInfo of(Type t)
  {
    TypeInfo i = new TypeInfo(t.getModule(), t.getTypeName(), t.getTypeClass().getName());
    i.type = t;
    return i;
  }

  /** The type info of a spec "module:Type" (resolved when first used). */
  public static TypeInfo make(String spec)
  {
    int c = spec.indexOf(':');
    return new TypeInfo(spec.substring(0, c), spec.substring(c + 1), null);
  }

  public String getTypeName() { return typeName; }
  public String getModuleName() { return moduleName; }
  public BTypeSpec getTypeSpec() { return BTypeSpec.make(moduleName, typeName); }

  /** The loaded type (loads the class through its module). */
  public Type getType()
  {
    if (type == null)
    {
      if (className == null) type = Sys.getType(toString());
      else
      {
        try { type = Sys.loadType(Sys.getModule(moduleName).loadClass(className)); }
        catch (ClassNotFoundException e) { throw new javax.baja.sys.BajaRuntimeException("Cannot load " + this, e); }
      }
    }
    return type;
  }

  public BObject getInstance() { return getType().getInstance(); }
  public boolean is(Type t) { return getType().is(t); }
  public boolean is(TypeInfo t) { return getType().is(t.getType()); }

  public boolean equals(Object o) { return o instanceof TypeInfo && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }
  public String toString() { return moduleName + ":" + typeName; }
}
