/*
 * Defines a two-member frozen enum, DI_1outLive with ordinal 4 and Undefined with ordinal 255.
 * Lookups by ordinal or tag go through the range those two instances share, and DEFAULT is
 * DI_1outLive.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetWallmodOverrideInputEnum
  extends BFrozenEnum
{
  /**
   * Only ordinals 4 and 255 are defined, so ordinals 0 to 3 match no member of this enum.
   */
  public static final int DI_1OUT_LIVE = 4;
  public static final int UNDEFINED = 255;

  public static final BBacnetWallmodOverrideInputEnum DI_1outLive = new BBacnetWallmodOverrideInputEnum(DI_1OUT_LIVE);

  public static final BBacnetWallmodOverrideInputEnum Undefined = new BBacnetWallmodOverrideInputEnum(UNDEFINED);
  public static final Type TYPE = Sys.loadType(BBacnetWallmodOverrideInputEnum.class);
  /**
   * DEFAULT reuses the DI_1outLive instance, which is declared before TYPE like Undefined.
   */
  public static final BBacnetWallmodOverrideInputEnum DEFAULT = DI_1outLive;

  private BBacnetWallmodOverrideInputEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BBacnetWallmodOverrideInputEnum make(int ordinal)
  {
    // Resolves through DI_1outLive's range; for example, make(4) returns DI_1outLive and make(255)
    // returns Undefined.
    return (BBacnetWallmodOverrideInputEnum)DI_1outLive.getRange().get(ordinal, false);
  }

  public static final BBacnetWallmodOverrideInputEnum make(String tag)
  {
    return (BBacnetWallmodOverrideInputEnum)DI_1outLive.getRange().get(tag);
  }
}
