/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonByteArray), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A raw byte field; encoded as hex. */
public final class BLonByteArray extends BLonPrimitive
{
  public static final BLonByteArray DEFAULT = new BLonByteArray(new byte[0]);

  public static BLonByteArray make(byte[] v) { return new BLonByteArray(v == null ? new byte[0] : v.clone()); }

  private BLonByteArray(byte[] v) { this.v = v; }

  public boolean getDataAsBoolean()
  {
    for (int i = 0; i < v.length; i++) if (v[i] != 0) return true;
    return false;
  }

  public String encodeToString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < v.length; i++) sb.append(Integer.toHexString((v[i] & 0xff) | 0x100).substring(1));
    return sb.toString();
  }

  public BObject decodeFromString(String s)
  {
    s = s.replaceAll("[^0-9a-fA-F]", "");
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++) b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return new BLonByteArray(b);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonByteArray.class);

  private final byte[] v;
}
