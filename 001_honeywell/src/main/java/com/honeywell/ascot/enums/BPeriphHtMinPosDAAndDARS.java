/*
 * Defines four options, ordinals 0 to 3, as a frozen enum. It matches the first four values of
 * BPeriphHtMinPosDAAndDARARS but is a separate type.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeriphHtMinPosDAAndDARS
  extends BFrozenEnum
{
  /**
   * Each constant equals the ordinal of its instance, for example ACC_1RESET_EFF_OUTPUTSNAPSHOT is
   * 3 and Acc1ResetEFF_OUTPUTSnapshot is built with 3.
   */
  public static final int UNDEFINED = 0;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 1;
  public static final int ACC_PID_1OUTPUTSNAPSHOT = 2;
  public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT = 3;
  
  private BPeriphHtMinPosDAAndDARS(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BPeriphHtMinPosDAAndDARS make(int ordinal)
  {
    // Returns an existing instance; make(3) gives Acc1ResetEFF_OUTPUTSnapshot rather than a new
    // object.
    return (BPeriphHtMinPosDAAndDARS)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BPeriphHtMinPosDAAndDARS make(String tag)
  {
    return (BPeriphHtMinPosDAAndDARS)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Built before TYPE because static initializers run in textual order.
   */
  public static final BPeriphHtMinPosDAAndDARS Undefined = new BPeriphHtMinPosDAAndDARS(0);
  public static final BPeriphHtMinPosDAAndDARS nviFree1Mod_levPercentoutSnapshot = new BPeriphHtMinPosDAAndDARS(1);
  public static final BPeriphHtMinPosDAAndDARS AccPid1OUTPUTSnapshot = new BPeriphHtMinPosDAAndDARS(2);
  public static final BPeriphHtMinPosDAAndDARS Acc1ResetEFF_OUTPUTSnapshot = new BPeriphHtMinPosDAAndDARS(3);
  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDAAndDARS.class);
}
