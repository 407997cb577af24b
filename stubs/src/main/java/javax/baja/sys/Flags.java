/* Stand-in for the Niagara framework (javax.baja.sys.Flags), written from this project's callers. */
package javax.baja.sys;

/** Slot flag bits. */
public final class Flags
{
  public static final int READONLY = 0x1;
  public static final int TRANSIENT = 0x2;
  public static final int HIDDEN = 0x4;

  private Flags() {}

  public static boolean isTransient(BComplex c, Slot s) { return (c.getFlags(s) & TRANSIENT) != 0; }
}
