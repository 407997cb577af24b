/*
 * Defines a frozen enum of six static-pressure source choices: four UI entries, PressOnBrdoutLive
 * and Undefined. Both make methods resolve input through the range the instances share, and
 * DEFAULT is UI_1outLive.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetStaticPressEnum
  extends BFrozenEnum
{
  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  /**
   * Ordinal 27 lies outside the 0 to 3 run of the UI entries, and Undefined uses 255. Ordinals
   * here are identifiers, not positions.
   */
  public static final int PRESS_ON_BRDOUT_LIVE = 27;
  public static final int UNDEFINED = 255;

  public static final BBacnetStaticPressEnum UI_1outLive = new BBacnetStaticPressEnum(UI_1OUT_LIVE);
  public static final BBacnetStaticPressEnum UI_2outLive = new BBacnetStaticPressEnum(UI_2OUT_LIVE);

  public static final BBacnetStaticPressEnum UI_3outLive = new BBacnetStaticPressEnum(UI_3OUT_LIVE);

  public static final BBacnetStaticPressEnum UI_4outLive = new BBacnetStaticPressEnum(UI_4OUT_LIVE);

  public static final BBacnetStaticPressEnum PressOnBrdoutLive = new BBacnetStaticPressEnum(PRESS_ON_BRDOUT_LIVE);

  public static final BBacnetStaticPressEnum Undefined = new BBacnetStaticPressEnum(UNDEFINED);
  /**
   * TYPE is declared after all six instances, so each of them exists when the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BBacnetStaticPressEnum.class);
  /**
   * DEFAULT points at the existing UI_1outLive instance, so it is the same object.
   */
  public static final BBacnetStaticPressEnum DEFAULT = UI_1outLive;

  private BBacnetStaticPressEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BBacnetStaticPressEnum make(int ordinal)
  {
    // Any instance would give the same range; UI_1outLive is used as the handle. For example,
    // make(27) returns PressOnBrdoutLive.
    return (BBacnetStaticPressEnum)UI_1outLive.getRange().get(ordinal, false);
  }

  public static final BBacnetStaticPressEnum make(String tag)
  {
    return (BBacnetStaticPressEnum)UI_1outLive.getRange().get(tag);
  }
}
