/*
 * Defines six frozen-enum values: four live inputs on ordinals 0 to 3, one snapshot on 22 and
 * Undefined on 255. The snapshot is the default. Both make overloads return one of these constants
 * by looking it up in the range reached through that default.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetOdRHEnum extends BFrozenEnum
{

  /**
   * Private, so these six constants are the only instances.
   */
  private BBacnetOdRHEnum(int ordinal)
  {
    super(ordinal);
  }

  public static final int C7400S_RHYSNAPSHOT = 22;
  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  public static final int UNDEFINED = 255;
  public static final BBacnetOdRHEnum C7400sRHYSnapshot = new BBacnetOdRHEnum(C7400S_RHYSNAPSHOT);
  public static final BBacnetOdRHEnum UI_1outLive = new BBacnetOdRHEnum(UI_1OUT_LIVE);
  public static final BBacnetOdRHEnum UI_2outLive = new BBacnetOdRHEnum(UI_2OUT_LIVE);
  public static final BBacnetOdRHEnum UI_3outLive = new BBacnetOdRHEnum(UI_3OUT_LIVE);
  public static final BBacnetOdRHEnum UI_4outLive = new BBacnetOdRHEnum(UI_4OUT_LIVE);
  public static final BBacnetOdRHEnum Undefined = new BBacnetOdRHEnum(UNDEFINED);

  /**
   * Kept below C7400sRHYSnapshot because static fields initialize in textual order.
   */
  public static final BBacnetOdRHEnum DEFAULT = C7400sRHYSnapshot;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetOdRHEnum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetOdRHEnum make(int ordinal)
  {
    // For example, make(22) returns C7400sRHYSnapshot and make(0) returns UI_1outLive.
    return (BBacnetOdRHEnum)C7400sRHYSnapshot.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetOdRHEnum make(String tag)
  {
    // Matches the tag against the same range.
    return (BBacnetOdRHEnum)C7400sRHYSnapshot.getRange().get(tag);
  }

}
