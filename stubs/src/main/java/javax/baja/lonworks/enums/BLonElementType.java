/* Stand-in for the Niagara framework (javax.baja.lonworks.enums.BLonElementType), written from this project's callers. */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonElementType extends BFrozenEnum
{
  public static final BLonElementType f32 = new BLonElementType(0);
  public static final BLonElementType s16 = new BLonElementType(1);
  public static final BLonElementType u16 = new BLonElementType(2);
  public static final BLonElementType u8 = new BLonElementType(3);
  public static final BLonElementType ub = new BLonElementType(4);

  public static final BLonElementType DEFAULT = f32;

  private BLonElementType(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonElementType.class);
}
