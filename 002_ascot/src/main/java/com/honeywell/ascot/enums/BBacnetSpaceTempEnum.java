/*
 * Defines seven frozen-enum values: live inputs on ordinals 0 to 3, snapshots on 18 and 20, and
 * Undefined on 255. nviSpaceTemp_tempPoutSnapshot, on ordinal 18, is the default and the handle
 * both make overloads use to reach the range, so lookups return existing constants.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetSpaceTempEnum extends BFrozenEnum
{

  /**
   * Private, so the seven constants here are the only instances.
   */
  private BBacnetSpaceTempEnum(int ordinal)
  {
    super(ordinal);
  }

  public static final int NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT = 18;
  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  /**
   * Ordinal 20 matches the value of the same-named constant in BBacnetMonitorSensorEnum.
   */
  public static final int ZIO_TEMP_YSNAPSHOT = 20;
  public static final int UNDEFINED = 255;
  public static final BBacnetSpaceTempEnum nviSpaceTemp_tempPoutSnapshot = new BBacnetSpaceTempEnum(NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT);
  public static final BBacnetSpaceTempEnum UI_1outLive = new BBacnetSpaceTempEnum(UI_1OUT_LIVE);
  public static final BBacnetSpaceTempEnum UI_2outLive = new BBacnetSpaceTempEnum(UI_2OUT_LIVE);
  public static final BBacnetSpaceTempEnum UI_3outLive = new BBacnetSpaceTempEnum(UI_3OUT_LIVE);
  public static final BBacnetSpaceTempEnum UI_4outLive = new BBacnetSpaceTempEnum(UI_4OUT_LIVE);
  public static final BBacnetSpaceTempEnum ZioTempYSnapshot = new BBacnetSpaceTempEnum(ZIO_TEMP_YSNAPSHOT);
  public static final BBacnetSpaceTempEnum Undefined = new BBacnetSpaceTempEnum(UNDEFINED);

  /**
   * Must follow its target, because static fields initialize in textual order and an earlier read
   * would be null.
   */
  public static final BBacnetSpaceTempEnum DEFAULT = nviSpaceTemp_tempPoutSnapshot;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetSpaceTempEnum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetSpaceTempEnum make(int ordinal)
  {
    // For example, make(20) returns ZioTempYSnapshot.
    return (BBacnetSpaceTempEnum)nviSpaceTemp_tempPoutSnapshot.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetSpaceTempEnum make(String tag)
  {
    // Resolves a tag against the same range.
    return (BBacnetSpaceTempEnum)nviSpaceTemp_tempPoutSnapshot.getRange().get(tag);
  }

}
