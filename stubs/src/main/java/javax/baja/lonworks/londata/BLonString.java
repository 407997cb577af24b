/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonString), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonString extends BLonPrimitive
{
  public static final BLonString DEFAULT = new BLonString("");

  public static BLonString make(String v) { return new BLonString(v == null ? "" : v); }

  private BLonString(String v) { this.v = v; }

  public String getString() { return v; }
  public boolean getDataAsBoolean() { return v.length() > 0; }

  public String encodeToString() { return v; }
  public BObject decodeFromString(String s) { return make(s); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonString.class);

  private final String v;
}
