/* Stand-in for the Niagara framework (javax.baja.ui.enums.BAlign), written from this project's callers. */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAlign extends BFrozenEnum
{
  public static final int LEFT = 0;
  public static final int RIGHT = 1;
  public static final int TOP = 2;
  public static final int BOTTOM = 3;
  public static final int CENTER = 4;

  public static final BAlign left = new BAlign(LEFT);
  public static final BAlign right = new BAlign(RIGHT);
  public static final BAlign top = new BAlign(TOP);
  public static final BAlign bottom = new BAlign(BOTTOM);
  public static final BAlign center = new BAlign(CENTER);

  public static final BAlign DEFAULT = left;

  public static BAlign make(int ordinal) { return (BAlign)left.getRange().get(ordinal, false); }
  public static BAlign make(String tag) { return (BAlign)left.getRange().get(tag); }

  private BAlign(int ordinal) { super(ordinal); }

  public static final Type TYPE = Sys.loadType(BAlign.class);
  public Type getType() { return TYPE; }
}
