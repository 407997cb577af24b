/*
 * Defines six frozen-enum values: four outputs on ordinals 47 to 50, one on 36, and Undefined on
 * 255, so none of them sits on 0. AccPid1OUTPUTSnapshot is the default and the handle both make
 * overloads use to reach the range. Each call therefore returns one of these existing constants.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetPeriphHtgMinEnum extends BFrozenEnum
{

  /**
   * Private, so only the six constants below ever exist.
   */
  private BBacnetPeriphHtgMinEnum(int ordinal)
  {
    super(ordinal);
  }

  /**
   * Ordinals 47 to 50 run in the same order as the four fields that use them.
   */
  public static final int ACC_PID_1OUTPUTSNAPSHOT = 47;
  public static final int ACC_PID_2OUTPUTSNAPSHOT = 48;
  public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT = 49;
  public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT = 50;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 36;
  public static final int UNDEFINED = 255;
  public static final BBacnetPeriphHtgMinEnum AccPid1OUTPUTSnapshot = new BBacnetPeriphHtgMinEnum(ACC_PID_1OUTPUTSNAPSHOT);
  public static final BBacnetPeriphHtgMinEnum AccPid2OUTPUTSnapshot = new BBacnetPeriphHtgMinEnum(ACC_PID_2OUTPUTSNAPSHOT);
  public static final BBacnetPeriphHtgMinEnum Acc1ResetEFF_OUTPUTSnapshot = new BBacnetPeriphHtgMinEnum(ACC_1RESET_EFF_OUTPUTSNAPSHOT);
  public static final BBacnetPeriphHtgMinEnum Acc2ResetEFF_OUTPUTSnapshot = new BBacnetPeriphHtgMinEnum(ACC_2RESET_EFF_OUTPUTSNAPSHOT);
  /**
   * Ordinal 36 is lower than the other ordinals in this class even though it is declared after
   * them.
   */
  public static final BBacnetPeriphHtgMinEnum nviFree1Mod_levPercentoutSnapshot = new BBacnetPeriphHtgMinEnum(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
  public static final BBacnetPeriphHtgMinEnum Undefined = new BBacnetPeriphHtgMinEnum(UNDEFINED);

  /**
   * Stays below AccPid1OUTPUTSnapshot because static fields initialize top to bottom.
   */
  public static final BBacnetPeriphHtgMinEnum DEFAULT = AccPid1OUTPUTSnapshot;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetPeriphHtgMinEnum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetPeriphHtgMinEnum make(int ordinal)
  {
    // For example, make(49) returns Acc1ResetEFF_OUTPUTSnapshot.
    return (BBacnetPeriphHtgMinEnum)AccPid1OUTPUTSnapshot.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetPeriphHtgMinEnum make(String tag)
  {
    // Resolves a tag through the same range.
    return (BBacnetPeriphHtgMinEnum)AccPid1OUTPUTSnapshot.getRange().get(tag);
  }

}
