/* Stand-in for the Niagara framework (javax.baja.lonworks.enums.BLonOccupancyEnum), written from this project's callers. */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonOccupancyEnum extends BFrozenEnum
{
  public static final BLonOccupancyEnum ocNul = new BLonOccupancyEnum(-1);
  public static final BLonOccupancyEnum ocOccupied = new BLonOccupancyEnum(0);
  public static final BLonOccupancyEnum ocUnoccupied = new BLonOccupancyEnum(1);
  public static final BLonOccupancyEnum ocBypass = new BLonOccupancyEnum(2);
  public static final BLonOccupancyEnum ocStandby = new BLonOccupancyEnum(3);
  public static final BLonOccupancyEnum occNull = ocNul;

  public static final BLonOccupancyEnum DEFAULT = occNull;

  public static BLonOccupancyEnum make(int ordinal) { return (BLonOccupancyEnum)DEFAULT.getRange().get(ordinal, false); }

  private BLonOccupancyEnum(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonOccupancyEnum.class);
}
