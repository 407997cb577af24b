/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonFloat), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A numeric field (scaled numbers, counts, ids are all held as float, as the callers read them). */
public final class BLonFloat extends BLonPrimitive
{
  public static final BLonFloat DEFAULT = new BLonFloat(0f);

  public static BLonFloat make(float v) { return new BLonFloat(v); }

  private BLonFloat(float v) { this.v = v; }

  public float getFloat() { return v; }
  public int getInt() { return (int)v; }
  public boolean getDataAsBoolean() { return v != 0f; }

  public String encodeToString() { return Float.toString(v); }
  public BObject decodeFromString(String s) { return make(Float.parseFloat(s.trim())); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonFloat.class);

  private final float v;
}
