/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonBoolean), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonBoolean extends BLonPrimitive
{
  public static final BLonBoolean TRUE = new BLonBoolean(true);
  public static final BLonBoolean FALSE = new BLonBoolean(false);
  public static final BLonBoolean DEFAULT = FALSE;

  public static BLonBoolean make(boolean v) { return v ? TRUE : FALSE; }

  private BLonBoolean(boolean v) { this.v = v; }

  public boolean getBoolean() { return v; }
  public boolean getDataAsBoolean() { return v; }

  public String encodeToString() { return v ? "true" : "false"; }
  public BObject decodeFromString(String s) { return make("true".equalsIgnoreCase(s.trim()) || "1".equals(s.trim())); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonBoolean.class);

  private final boolean v;
}
