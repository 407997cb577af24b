/* Stand-in for the Niagara framework (javax.baja.gx.BImage), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An image reference (an icon or file ord); never loaded, its size is 0x0. */
public final class BImage extends BSimple
{
  public static final BImage NULL = new BImage("");
  public static final BImage DEFAULT = NULL;

  public static BImage make(javax.baja.sys.BIcon icon) { return icon == null ? NULL : new BImage(icon.toString()); }
  public static BImage make(javax.baja.naming.BOrd ord) { return ord == null ? NULL : new BImage(ord.toString()); }
  public static BImage make(String s) { return s == null || s.length() == 0 ? NULL : new BImage(s); }

  private BImage(String s) { this.ref = s; }

  public boolean isNull() { return ref.length() == 0; }
  /**
   * Always 0 here; Niagara's BImage reports the loaded image's size.
   */
  public double getWidth() { return 0; }
  public double getHeight() { return 0; }

  public String encodeToString() { return ref; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  private final String ref;

  public static final Type TYPE = Sys.loadType(BImage.class);
  public Type getType() { return TYPE; }
}
