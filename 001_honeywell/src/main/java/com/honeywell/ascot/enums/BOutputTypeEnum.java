/*
 * Defines eight output type options, ordinals 0 to 7, as a frozen enum. The make methods resolve
 * an ordinal or tag to one of the static instances, and the int constants give the same ordinals
 * for comparing against getOrdinal().
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOutputTypeEnum
  extends BFrozenEnum
{
  /**
   * Keep each value equal to the ordinal of its instance below. For example, FREE_ANALOG is 5 and
   * FreeAnalog is built with 5.
   */
  public static final int UNDEFINED = 0;
  public static final int AUX_DIG = 1;
  public static final int AUX_PLS_ON = 2;
  public static final int AUX_PLS_OFF = 3;
  public static final int FREE_DIG_1 = 4;
  public static final int FREE_ANALOG = 5;
  public static final int FREE_PLS_ON = 6;
  public static final int FREE_PLS_OFF = 7;
  
  private BOutputTypeEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BOutputTypeEnum make(int ordinal)
  {
    // Returns the existing instance for the ordinal, so make(6) yields FreePlsOn and can be
    // compared by identity.
    return (BOutputTypeEnum)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BOutputTypeEnum make(String tag)
  {
    return (BOutputTypeEnum)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Created before TYPE in textual order, so all eight instances exist when the type is loaded.
   */
  public static final BOutputTypeEnum Undefined = new BOutputTypeEnum(0);
  public static final BOutputTypeEnum AuxDig = new BOutputTypeEnum(1);
  public static final BOutputTypeEnum AuxPlsOn = new BOutputTypeEnum(2);
  public static final BOutputTypeEnum AuxPlsOff = new BOutputTypeEnum(3);
  public static final BOutputTypeEnum FreeDig1 = new BOutputTypeEnum(4);
  public static final BOutputTypeEnum FreeAnalog = new BOutputTypeEnum(5);
  public static final BOutputTypeEnum FreePlsOn = new BOutputTypeEnum(6);
  public static final BOutputTypeEnum FreePlsOff = new BOutputTypeEnum(7);
  public static final Type TYPE = Sys.loadType(BOutputTypeEnum.class);
}
