/* Stand-in for the Niagara framework (javax.baja.sys.BEnumRange), written from this project's callers. */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.baja.util.Lexicon;
import javax.baja.util.TextUtil;

/** The ordinals and tags of an enum: a frozen enum class's instances, or a dynamic list. */
public final class BEnumRange extends BSimple
{
  public static final BEnumRange NULL = new BEnumRange(new int[0], new String[0], null, null);
  public static final BEnumRange DEFAULT = NULL;

  private static final Map<Class, BEnumRange> frozenRanges = new HashMap<Class, BEnumRange>();

  private final int[] ordinals;
  private final String[] tags;
  private final Class frozenClass;
  private final BFrozenEnum[] instances;

  private BEnumRange(int[] ordinals, String[] tags, Class frozenClass, BFrozenEnum[] instances)
  {
    this.ordinals = ordinals;
    this.tags = tags;
    this.frozenClass = frozenClass;
    this.instances = instances;
  }

  public static BEnumRange make(int[] ordinals, String[] tags)
  {
    if (ordinals.length != tags.length) throw new IllegalArgumentException("ordinals and tags differ in length");
    return new BEnumRange(ordinals.clone(), tags.clone(), null, null);
  }

  public static BEnumRange make(String[] tags)
  {
    int[] o = new int[tags.length];
    for (int i = 0; i < o.length; i++) o[i] = i;
    return make(o, tags);
  }

  /** The range of a frozen enum type. */
  public static BEnumRange make(Type frozenType) { return frozen(frozenType.getTypeClass()); }

  static BEnumRange frozen(Class cls)
  {
    synchronized (frozenRanges)
    {
      BEnumRange r = frozenRanges.get(cls);
      if (r != null) return r;
    }
    ArrayList<BFrozenEnum> list = new ArrayList<BFrozenEnum>();
    ArrayList<String> names = new ArrayList<String>();
    boolean complete = true;
    Field[] fs = cls.getDeclaredFields();
    for (int i = 0; i < fs.length; i++)
    {
      Field f = fs[i];
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Modifier.isFinal(m) || !Modifier.isPublic(m) || !cls.isAssignableFrom(f.getType())) continue;
      Object v;
      try { f.setAccessible(true); v = f.get(null); } catch (Exception e) { continue; }
      if (v == null) { complete = false; continue; }
      if (list.contains(v) && containsSame(list, v)) continue;
      list.add((BFrozenEnum)v);
      names.add(f.getName());
    }
    int[] ords = new int[list.size()];
    String[] tags = new String[list.size()];
    for (int i = 0; i < ords.length; i++)
    {
      BFrozenEnum e = list.get(i);
      ords[i] = e.getOrdinal();
      tags[i] = names.get(i);
      if (e.tag == null) e.tag = tags[i];
    }
    BEnumRange r = new BEnumRange(ords, tags, cls, list.toArray(new BFrozenEnum[list.size()]));
    if (complete) synchronized (frozenRanges) { frozenRanges.put(cls, r); }
    return r;
  }

  private static boolean containsSame(ArrayList<BFrozenEnum> list, Object v)
  {
    for (int i = 0; i < list.size(); i++) if (list.get(i) == v) return true;
    return false;
  }

  //////////////////////////////////////////////////////////////// access

  public boolean isNull() { return ordinals.length == 0 && frozenClass == null; }
  private Type getFrozenType() { return frozenClass == null ? null : Sys.loadType(frozenClass); }
  public int[] getOrdinals() { return ordinals.clone(); }
  public BFacets getOptions() { return BFacets.NULL; }

  private int indexOf(int ordinal)
  {
    for (int i = 0; i < ordinals.length; i++) if (ordinals[i] == ordinal) return i;
    return -1;
  }

  private int indexOf(String tag)
  {
    for (int i = 0; i < tags.length; i++) if (tags[i].equals(tag)) return i;
    return -1;
  }

  public boolean isOrdinal(int ordinal) { return indexOf(ordinal) >= 0; }
  public boolean isTag(String tag) { return indexOf(tag) >= 0; }

  /** The tag of the ordinal; the ordinal as a string when not in the range. */
  public String getTag(int ordinal)
  {
    int i = indexOf(ordinal);
    return i < 0 ? String.valueOf(ordinal) : tags[i];
  }

  public int tagToOrdinal(String tag)
  {
    int i = indexOf(tag);
    if (i >= 0) return ordinals[i];
    try { return Integer.parseInt(tag); }
    catch (NumberFormatException e) { throw new InvalidEnumException(tag); }
  }

  public String getDisplayTag(int ordinal, Context cx)
  {
    String tag = getTag(ordinal);
    if (frozenClass != null)
    {
      String s = Lexicon.make(Sys.getModuleForClass(frozenClass)).get(tag);
      if (s != null) return s;
    }
    return TextUtil.toFriendly(tag);
  }

  public BEnum get(int ordinal) { return get(ordinal, true); }

  /**
   * The enum of the ordinal: a frozen range's instance (an unknown ordinal throws when checked,
   * else gives null), or a BDynamicEnum of this range.
   */
  public BEnum get(int ordinal, boolean checked)
  {
    if (instances == null) return BDynamicEnum.make(ordinal, this);
    int i = indexOf(ordinal);
    if (i >= 0) return instances[i];
    if (checked) throw new InvalidEnumException("Invalid ordinal " + ordinal);
    return null;
  }

  public BEnum get(String tag)
  {
    int i = indexOf(tag);
    if (i < 0) throw new InvalidEnumException("Invalid tag " + tag);
    return instances != null ? instances[i] : BDynamicEnum.make(ordinals[i], this);
  }

  //////////////////////////////////////////////////////////////// encoding

  /** "module:Type" for a frozen range, else "{tag=ordinal,...}". */
  public String encodeToString()
  {
    if (frozenClass != null) return getFrozenType().toString();
    StringBuffer s = new StringBuffer("{");
    for (int i = 0; i < tags.length; i++)
    {
      if (i > 0) s.append(',');
      s.append(tags[i]).append('=').append(ordinals[i]);
    }
    return s.append('}').toString();
  }

  public BObject decodeFromString(String s)
  {
    s = s.trim();
    if (s.length() == 0 || s.equals("{}")) return NULL;
    if (!s.startsWith("{")) return make(Sys.getType(s));
    String[] parts = s.substring(1, s.length() - 1).split(",");
    int[] o = new int[parts.length];
    String[] t = new String[parts.length];
    for (int i = 0; i < parts.length; i++)
    {
      int eq = parts[i].lastIndexOf('=');
      t[i] = parts[i].substring(0, eq);
      o[i] = Integer.parseInt(parts[i].substring(eq + 1).trim());
    }
    return make(o, t);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BEnumRange)) return false;
    BEnumRange r = (BEnumRange)o;
    return r.frozenClass == frozenClass && java.util.Arrays.equals(r.ordinals, ordinals) && java.util.Arrays.equals(r.tags, tags);
  }
  public int hashCode() { return java.util.Arrays.hashCode(ordinals); }

  public static final Type TYPE = Sys.loadType(BEnumRange.class);
  public Type getType() { return TYPE; }
}
