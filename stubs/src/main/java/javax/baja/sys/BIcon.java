/* Stand-in for the Niagara framework (javax.baja.sys.BIcon), written from this project's callers. */
package javax.baja.sys;

import javax.baja.naming.BOrd;

/** An icon: the ord of its image. */
public final class BIcon extends BSimple
{
  public static final BIcon DEFAULT = new BIcon("");
  private final String ord;

  private BIcon(String ord) { this.ord = ord; }

  public static BIcon make(String ord) { return ord == null || ord.length() == 0 ? DEFAULT : new BIcon(ord); }
  public static BIcon make(BOrd ord) { return make(ord.toString()); }
  /** A stock icon of the "icons" module, e.g. std("widgets/borderPane.png"). */
  public static BIcon std(String path) { return make("module://icons/x16/" + path); }

  public String encodeToString() { return ord; }
  public BObject decodeFromString(String s) { return make(s); }
  public boolean equals(Object o) { return o instanceof BIcon && ((BIcon)o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }

  public static final Type TYPE = Sys.loadType(BIcon.class);
  public Type getType() { return TYPE; }
}
