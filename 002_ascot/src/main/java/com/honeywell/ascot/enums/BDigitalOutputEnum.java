/*
 * Defines a frozen enum of six output choices with ordinals 0 to 5, two AO entries and four DO
 * entries, plus Undefined. Both make methods resolve input through the range shared by the
 * instances, and DEFAULT is AO1in.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDigitalOutputEnum extends BFrozenEnum
{
  public static final int AO1IN = 0;
  public static final int AO2IN = 1;
  public static final int DO1IN = 2;
  public static final int DO2IN = 3;
  public static final int DO3IN = 4;
  public static final int DO4IN = 5;
  /**
   * Undefined uses -1 here, not the 255 used by several other enums in this package. Code that
   * tests for the undefined ordinal must use this class's constant.
   */
  public static final int UNDEFINED = -1;
  public static final BDigitalOutputEnum AO1in = new BDigitalOutputEnum(AO1IN);
  public static final BDigitalOutputEnum AO2in = new BDigitalOutputEnum(AO2IN);
  public static final BDigitalOutputEnum DO1in = new BDigitalOutputEnum(DO1IN);
  public static final BDigitalOutputEnum DO2in = new BDigitalOutputEnum(DO2IN);
  public static final BDigitalOutputEnum DO3in = new BDigitalOutputEnum(DO3IN);
  public static final BDigitalOutputEnum DO4in = new BDigitalOutputEnum(DO4IN);
  public static final BDigitalOutputEnum Undefined = new BDigitalOutputEnum(UNDEFINED);
  /**
   * TYPE is declared after all seven instances, so each member exists before the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BDigitalOutputEnum.class);
  public static final BDigitalOutputEnum DEFAULT = AO1in;

  private BDigitalOutputEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BDigitalOutputEnum make(int ordinal)
  {
    // AO1in is only the handle to the range the instances share; for example, make(5) returns
    // DO4in and make(2) returns DO1in.
    return (BDigitalOutputEnum)AO1in.getRange().get(ordinal, false);
  }

  public static final BDigitalOutputEnum make(String tag)
  {
    return (BDigitalOutputEnum)AO1in.getRange().get(tag);
  }
}
