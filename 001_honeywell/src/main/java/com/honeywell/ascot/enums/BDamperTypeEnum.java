/*
 * Frozen enum with three damper drive kinds, analog, floating and PWM, at ordinals 0 to 2. The
 * make factories map an ordinal or a tag back onto one of the three shared instances by way of the
 * enum range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDamperTypeEnum
  extends BFrozenEnum
{

  public static final int ANALOG_TYPE = 0;
  public static final int FLOATING_TYPE = 1;
  public static final int PWMTYPE = 2;  
  public static final BDamperTypeEnum AnalogType      = new BDamperTypeEnum(ANALOG_TYPE);
  public static final BDamperTypeEnum FloatingType    = new BDamperTypeEnum(FLOATING_TYPE);
  public static final BDamperTypeEnum PWMType         = new BDamperTypeEnum(PWMTYPE);
  
  public static final Type TYPE = Sys.loadType(BDamperTypeEnum.class);
  public final Type getType() { return TYPE; }

  public static final BDamperTypeEnum make(int ordinal)
  {
    // AnalogType only serves as the handle to the range. make(1) gives FloatingType and make(2)
    // gives PWMType.
    return (BDamperTypeEnum)AnalogType.getRange().get(ordinal, false);
  }

  public static final BDamperTypeEnum make(String tag)
  {
    return (BDamperTypeEnum) AnalogType.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BDamperTypeEnum(int ordinal)
  {
    super(ordinal);
  }
}
