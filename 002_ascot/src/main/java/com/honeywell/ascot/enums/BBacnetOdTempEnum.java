/*
 * Defines seven frozen-enum values: live inputs on 0 to 3, two snapshots on 19 and 28, and
 * Undefined on 255. nviOdTemp_tempPoutSnapshot, on ordinal 28, is the default. It is also the
 * constant through which both make overloads reach the shared range, so lookups return existing
 * constants only.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetOdTempEnum extends BFrozenEnum
{

  /**
   * The private constructor keeps the set closed to the seven constants here.
   */
  private BBacnetOdTempEnum(int ordinal)
  {
    super(ordinal);
  }

  /**
   * Ordinal 28 is declared first but is not the lowest; the order of these int declarations does
   * not change their values.
   */
  public static final int NVI_OD_TEMP_TEMP_POUT_SNAPSHOT = 28;
  public static final int C7400S_TEMP_YSNAPSHOT = 19;
  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  public static final int UNDEFINED = 255;
  public static final BBacnetOdTempEnum nviOdTemp_tempPoutSnapshot = new BBacnetOdTempEnum(NVI_OD_TEMP_TEMP_POUT_SNAPSHOT);
  public static final BBacnetOdTempEnum C7400sTempYSnapshot = new BBacnetOdTempEnum(C7400S_TEMP_YSNAPSHOT);
  public static final BBacnetOdTempEnum UI_1outLive = new BBacnetOdTempEnum(UI_1OUT_LIVE);
  public static final BBacnetOdTempEnum UI_2outLive = new BBacnetOdTempEnum(UI_2OUT_LIVE);
  public static final BBacnetOdTempEnum UI_3outLive = new BBacnetOdTempEnum(UI_3OUT_LIVE);
  public static final BBacnetOdTempEnum UI_4outLive = new BBacnetOdTempEnum(UI_4OUT_LIVE);
  public static final BBacnetOdTempEnum Undefined = new BBacnetOdTempEnum(UNDEFINED);

  /**
   * Must follow its target in the source, since an earlier static read would see null.
   */
  public static final BBacnetOdTempEnum DEFAULT = nviOdTemp_tempPoutSnapshot;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetOdTempEnum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetOdTempEnum make(int ordinal)
  {
    // For example, make(19) returns C7400sTempYSnapshot.
    return (BBacnetOdTempEnum)nviOdTemp_tempPoutSnapshot.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetOdTempEnum make(String tag)
  {
    // Tag lookup on the same range, cast back to this class.
    return (BBacnetOdTempEnum)nviOdTemp_tempPoutSnapshot.getRange().get(tag);
  }

}
