/*
 * Defines a frozen enum of seven supply-temperature source choices. The two snapshot entries have
 * ordinals 26 and 19, the four UI entries 0 to 3, and Undefined 255. Each make method resolves
 * input through the range shared by the instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetSupplyTempEnum
  extends BFrozenEnum
{
  /**
   * The ordinals are listed out of numeric order, and nothing here relies on their order.
   */
  public static final int NVI_SUPPLY_TEMP_TEMP_POUT_SNAPSHOT = 26;
  public static final int C7400S_TEMP_YSNAPSHOT = 19;
  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  public static final int UNDEFINED = 255;

  /**
   * This member is declared first and is used by DEFAULT and by both make methods as the handle to
   * the shared range.
   */
  public static final BBacnetSupplyTempEnum nviSupplyTemp_tempPoutSnapshot = new BBacnetSupplyTempEnum(NVI_SUPPLY_TEMP_TEMP_POUT_SNAPSHOT);
  public static final BBacnetSupplyTempEnum C7400sTempYSnapshot = new BBacnetSupplyTempEnum(C7400S_TEMP_YSNAPSHOT);
  public static final BBacnetSupplyTempEnum UI_1outLive = new BBacnetSupplyTempEnum(UI_1OUT_LIVE);
  public static final BBacnetSupplyTempEnum UI_2outLive = new BBacnetSupplyTempEnum(UI_2OUT_LIVE);

  public static final BBacnetSupplyTempEnum UI_3outLive = new BBacnetSupplyTempEnum(UI_3OUT_LIVE);

  public static final BBacnetSupplyTempEnum UI_4outLive = new BBacnetSupplyTempEnum(UI_4OUT_LIVE);

  public static final BBacnetSupplyTempEnum Undefined = new BBacnetSupplyTempEnum(UNDEFINED);
  /**
   * TYPE comes after all seven instances, so each member exists before the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BBacnetSupplyTempEnum.class);
  public static final BBacnetSupplyTempEnum DEFAULT = nviSupplyTemp_tempPoutSnapshot;

  private BBacnetSupplyTempEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BBacnetSupplyTempEnum make(int ordinal)
  {
    // Looks up by ordinal through the shared range; for example, make(19) gives
    // C7400sTempYSnapshot and make(0) gives UI_1outLive.
    return (BBacnetSupplyTempEnum)nviSupplyTemp_tempPoutSnapshot.getRange().get(ordinal, false);
  }

  public static final BBacnetSupplyTempEnum make(String tag)
  {
    return (BBacnetSupplyTempEnum)nviSupplyTemp_tempPoutSnapshot.getRange().get(tag);
  }
}
