/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonInteger), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonInteger extends BLonPrimitive
{
  public static final BLonInteger DEFAULT = new BLonInteger(0);

  public static BLonInteger make(int v) { return new BLonInteger(v); }

  private BLonInteger(int v) { this.v = v; }

  public int getInt() { return v; }
  public boolean getDataAsBoolean() { return v != 0; }

  public String encodeToString() { return Integer.toString(v); }
  public BObject decodeFromString(String s) { return make(Integer.parseInt(s.trim())); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonInteger.class);

  private final int v;
}
