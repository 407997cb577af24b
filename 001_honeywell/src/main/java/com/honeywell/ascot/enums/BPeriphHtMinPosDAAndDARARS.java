/*
 * Defines five options, ordinals 0 to 4, as a frozen enum. It repeats the three values of
 * BPeriphHtMinPosDA at the same ordinals and adds two more.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeriphHtMinPosDAAndDARARS
  extends BFrozenEnum
{
  /**
   * Ordinals 0 to 2 match BPeriphHtMinPosDA, but the instances belong to a different class, so
   * values of the two types are never equal objects and have to be compared by ordinal.
   */
  public static final int UNDEFINED = 0;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 1;
  public static final int ACC_PID_1OUTPUTSNAPSHOT = 2;
  public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT = 3;
  public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT = 4;
  
  private BPeriphHtMinPosDAAndDARARS(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BPeriphHtMinPosDAAndDARARS make(int ordinal)
  {
    // Resolves to an existing instance, for example make(4) gives Acc2ResetEFF_OUTPUTSnapshot.
    return (BPeriphHtMinPosDAAndDARARS)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BPeriphHtMinPosDAAndDARARS make(String tag)
  {
    return (BPeriphHtMinPosDAAndDARARS)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Each literal ordinal must equal its int constant above. These fields also have to precede TYPE
   * in textual order.
   */
  public static final BPeriphHtMinPosDAAndDARARS Undefined = new BPeriphHtMinPosDAAndDARARS(0);
  public static final BPeriphHtMinPosDAAndDARARS nviFree1Mod_levPercentoutSnapshot = new BPeriphHtMinPosDAAndDARARS(1);
  public static final BPeriphHtMinPosDAAndDARARS AccPid1OUTPUTSnapshot = new BPeriphHtMinPosDAAndDARARS(2);
  public static final BPeriphHtMinPosDAAndDARARS Acc1ResetEFF_OUTPUTSnapshot = new BPeriphHtMinPosDAAndDARARS(3);
  public static final BPeriphHtMinPosDAAndDARARS Acc2ResetEFF_OUTPUTSnapshot = new BPeriphHtMinPosDAAndDARARS(4);
  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDAAndDARARS.class);
}
