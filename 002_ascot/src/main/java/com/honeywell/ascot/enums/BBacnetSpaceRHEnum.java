/*
 * Defines eight frozen-enum values: live inputs on ordinals 0 to 3, three snapshots on 21, 22 and
 * 23, and Undefined on 255. UI_1outLive is the default and the constant through which both make
 * overloads reach the shared range, so each call returns one of these eight.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetSpaceRHEnum extends BFrozenEnum
{

  /**
   * Private constructor, so the set cannot grow outside this class.
   */
  private BBacnetSpaceRHEnum(int ordinal)
  {
    super(ordinal);
  }

  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  /**
   * The three snapshot ordinals 21 to 23 are declared out of numeric order, which does not change
   * their values.
   */
  public static final int C7400S_RHYSNAPSHOT = 22;
  public static final int ZIO_RHYSNAPSHOT = 23;
  public static final int NVI_SPACE_HUM_LEV_PERCENTOUT_SNAPSHOT = 21;
  public static final int UNDEFINED = 255;
  public static final BBacnetSpaceRHEnum UI_1outLive = new BBacnetSpaceRHEnum(UI_1OUT_LIVE);
  public static final BBacnetSpaceRHEnum UI_2outLive = new BBacnetSpaceRHEnum(UI_2OUT_LIVE);
  public static final BBacnetSpaceRHEnum UI_3outLive = new BBacnetSpaceRHEnum(UI_3OUT_LIVE);
  public static final BBacnetSpaceRHEnum UI_4outLive = new BBacnetSpaceRHEnum(UI_4OUT_LIVE);
  public static final BBacnetSpaceRHEnum C7400sRHYSnapshot = new BBacnetSpaceRHEnum(C7400S_RHYSNAPSHOT);
  public static final BBacnetSpaceRHEnum ZioRHYSnapshot = new BBacnetSpaceRHEnum(ZIO_RHYSNAPSHOT);
  public static final BBacnetSpaceRHEnum nviSpaceHum_levPercentoutSnapshot = new BBacnetSpaceRHEnum(NVI_SPACE_HUM_LEV_PERCENTOUT_SNAPSHOT);
  public static final BBacnetSpaceRHEnum Undefined = new BBacnetSpaceRHEnum(UNDEFINED);

  /**
   * Kept below UI_1outLive because static fields initialize in source order.
   */
  public static final BBacnetSpaceRHEnum DEFAULT = UI_1outLive;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetSpaceRHEnum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetSpaceRHEnum make(int ordinal)
  {
    // For example, make(21) returns nviSpaceHum_levPercentoutSnapshot and make(3) returns
    // UI_4outLive.
    return (BBacnetSpaceRHEnum)UI_1outLive.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetSpaceRHEnum make(String tag)
  {
    // Tag lookup against the same range, cast to this class.
    return (BBacnetSpaceRHEnum)UI_1outLive.getRange().get(tag);
  }

}
