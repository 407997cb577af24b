/* Stand-in for the Niagara framework (javax.baja.sys.BBlob), written from this project's callers. */
package javax.baja.sys;

public final class BBlob extends BSimple
{
  public static final BBlob DEFAULT = new BBlob(new byte[0]);
  private final byte[] bytes;

  private BBlob(byte[] b) { bytes = b; }

  public static BBlob make(byte[] b) { return new BBlob(b.clone()); }

  public byte[] copyBytes() { return bytes.clone(); }
  public int size() { return bytes.length; }
  public String encodeToString()
  {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) s.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
    return s.toString();
  }
  public BObject decodeFromString(String s)
  {
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++) b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return new BBlob(b);
  }
  public boolean equals(Object o) { return o instanceof BBlob && java.util.Arrays.equals(((BBlob)o).bytes, bytes); }
  public int hashCode() { return java.util.Arrays.hashCode(bytes); }

  public static final Type TYPE = Sys.loadType(BBlob.class);
  public Type getType() { return TYPE; }
}
