/*
 * Defines a two-member frozen enum choosing between BinaryOutput (0) and PWMOutput (1). Lookups by
 * ordinal or tag go through the instances' shared range, and DEFAULT is BinaryOutput.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDigitalOutputTypeEnum extends BFrozenEnum
{
  public static final int BINARY_OUTPUT = 0;
  public static final int PWMOUTPUT = 1;
  public static final BDigitalOutputTypeEnum BinaryOutput = new BDigitalOutputTypeEnum(BINARY_OUTPUT);
  public static final BDigitalOutputTypeEnum PWMOutput = new BDigitalOutputTypeEnum(PWMOUTPUT);
  public static final Type TYPE = Sys.loadType(BDigitalOutputTypeEnum.class);
  /**
   * DEFAULT reuses the BinaryOutput instance rather than creating another, so the two are the same
   * object.
   */
  public static final BDigitalOutputTypeEnum DEFAULT = BinaryOutput;

  private BDigitalOutputTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BDigitalOutputTypeEnum make(int ordinal)
  {
    // Resolves through BinaryOutput's range; for example, make(1) returns PWMOutput.
    return (BDigitalOutputTypeEnum)BinaryOutput.getRange().get(ordinal, false);
  }

  public static final BDigitalOutputTypeEnum make(String tag)
  {
    return (BDigitalOutputTypeEnum)BinaryOutput.getRange().get(tag);
  }
}
