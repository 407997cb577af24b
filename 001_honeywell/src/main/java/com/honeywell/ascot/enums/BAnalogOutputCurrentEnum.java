/*
 * Defines the analog current output selections as a Niagara frozen enum whose ordinals start at 4,
 * not 0, and run to 9. Each AO variant takes a consecutive pair, with the Dir value at the even
 * ordinal and the Rev value at the odd one: 4 and 5 are the AO_0_20ma pair, 6 and 7 the AO_0_22ma
 * pair, and 8 and 9 the AO_4_20ma pair.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the Analog Current Output select
 */
public final class BAnalogOutputCurrentEnum extends BFrozenEnum
{
  /*-
  class BAnalogOutputCurrentEnum
  {
    enum
    {
      AO_0_20maDir = 4,
      AO_0_20maRev = 5,
      AO_0_22maDir = 6,
      AO_0_22maRev = 7,
      AO_4_20maDir = 8,
      AO_4_20maRev = 9
    }
  }
  -*/

  public static final int AO_0_20MA_DIR = 4;
  public static final int AO_0_20MA_REV = 5;
  public static final int AO_0_22MA_DIR = 6;
  public static final int AO_0_22MA_REV = 7;
  public static final int AO_4_20MA_DIR = 8;
  public static final int AO_4_20MA_REV = 9;

  public static final BAnalogOutputCurrentEnum AO_0_20maDir = new BAnalogOutputCurrentEnum(AO_0_20MA_DIR);
  public static final BAnalogOutputCurrentEnum AO_0_20maRev = new BAnalogOutputCurrentEnum(AO_0_20MA_REV);
  public static final BAnalogOutputCurrentEnum AO_0_22maDir = new BAnalogOutputCurrentEnum(AO_0_22MA_DIR);
  public static final BAnalogOutputCurrentEnum AO_0_22maRev = new BAnalogOutputCurrentEnum(AO_0_22MA_REV);
  public static final BAnalogOutputCurrentEnum AO_4_20maDir = new BAnalogOutputCurrentEnum(AO_4_20MA_DIR);
  public static final BAnalogOutputCurrentEnum AO_4_20maRev = new BAnalogOutputCurrentEnum(AO_4_20MA_REV);

  /**
   * No value is declared for ordinals 0 to 3, so the smallest ordinal with a value is 4; make(7),
   * for example, returns AO_0_22maRev.
   */
  public static final BAnalogOutputCurrentEnum make(int ordinal)
  {
    return (BAnalogOutputCurrentEnum)AO_0_20maDir.getRange().get(ordinal, false);
  }

  /**
   * Resolves by tag in the range reached through AO_0_20maDir, the first declared value.
   */
  public static final BAnalogOutputCurrentEnum make(String tag)
  {
    return (BAnalogOutputCurrentEnum)AO_0_20maDir.getRange().get(tag);
  }

  private BAnalogOutputCurrentEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAnalogOutputCurrentEnum.class);
}
