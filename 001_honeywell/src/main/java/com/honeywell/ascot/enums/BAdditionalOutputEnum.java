/*
 * Defines the additional output type as a two-value Niagara frozen enum, Undefined at ordinal 0
 * and DigitalControl at 1.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the Additional Output types
 */
public final class BAdditionalOutputEnum extends BFrozenEnum
{
  /*-
  class BAdditionalOutputEnum
  {
    enum
    {
      Undefined,
      DigitalControl
    }
  }
  -*/

  public static final int UNDEFINED = 0;
  public static final int DIGITAL_CONTROL = 1;

  public static final BAdditionalOutputEnum Undefined = new BAdditionalOutputEnum(UNDEFINED);
  public static final BAdditionalOutputEnum DigitalControl = new BAdditionalOutputEnum(DIGITAL_CONTROL);

  /**
   * Looks the ordinal up in the range of the Undefined instance and casts the result, so make(1)
   * gives DigitalControl.
   */
  public static final BAdditionalOutputEnum make(int ordinal)
  {
    return (BAdditionalOutputEnum)Undefined.getRange().get(ordinal, false);
  }

  /**
   * Resolves by tag in that same range, for example "DigitalControl".
   */
  public static final BAdditionalOutputEnum make(String tag)
  {
    return (BAdditionalOutputEnum)Undefined.getRange().get(tag);
  }

  private BAdditionalOutputEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAdditionalOutputEnum.class);
}
