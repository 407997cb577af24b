/* Stand-in for the Niagara framework (javax.baja.lonworks.enums.BLonStateEnum), written from this project's callers. */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonStateEnum extends BFrozenEnum
{
  public static final BLonStateEnum stNul = new BLonStateEnum(-1);
  public static final BLonStateEnum stOff = new BLonStateEnum(0);
  public static final BLonStateEnum stOn = new BLonStateEnum(1);

  public static final BLonStateEnum DEFAULT = stNul;

  private BLonStateEnum(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonStateEnum.class);
}
