/* Stand-in for the Niagara framework (javax.baja.util.BTypeSpec), written from this project's callers. */
package javax.baja.util;

import javax.baja.registry.TypeInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A type named "module:TypeName". */
public final class BTypeSpec extends BSimple
{
  public static final BTypeSpec NULL = new BTypeSpec("", "");
  public static final BTypeSpec DEFAULT = NULL;

  private final String module;
  private final String name;

  private BTypeSpec(String module, String name)
  {
    this.module = module;
    this.name = name;
  }

  public static BTypeSpec make(String module, String name) { return new BTypeSpec(module, name); }
  public static BTypeSpec make(Type t) { return new BTypeSpec(t.getModule().getModuleName(), t.getTypeName()); }

  public static BTypeSpec make(String spec)
  {
    if (spec == null || spec.length() == 0) return NULL;
    int c = spec.indexOf(':');
    if (c < 0) throw new IllegalArgumentException("Invalid type spec: " + spec);
    return new BTypeSpec(spec.substring(0, c), spec.substring(c + 1));
  }

  public boolean isNull() { return name.length() == 0; }
  public String getModuleName() { return module; }
  public String getTypeName() { return name; }
  private Type getResolvedType() { return Sys.getType(toString()); }
  public TypeInfo getTypeInfo() { return getResolvedType().getTypeInfo(); }
  public BObject getInstance() { return getResolvedType().getInstance(); }

  public String encodeToString() { return isNull() ? "" : module + ":" + name; }
  public BObject decodeFromString(String s) { return make(s.trim()); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o instanceof BTypeSpec && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  public static final Type TYPE = Sys.loadType(BTypeSpec.class);
  public Type getType() { return TYPE; }
}
