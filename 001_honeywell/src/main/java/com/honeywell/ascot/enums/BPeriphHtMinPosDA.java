/*
 * Defines three options, ordinals 0 to 2, as a frozen enum. Its private constructor and make
 * lookups keep the static instances as the only values.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeriphHtMinPosDA
  extends BFrozenEnum
{
  public static final int UNDEFINED = 0;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 1;
  /**
   * The constants match the instance ordinals below, for example ACC_PID_1OUTPUTSNAPSHOT is 2 and
   * AccPid1OUTPUTSnapshot is built with 2.
   */
  public static final int ACC_PID_1OUTPUTSNAPSHOT = 2;
  
  private BPeriphHtMinPosDA(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BPeriphHtMinPosDA make(int ordinal)
  {
    // Returns an existing instance, so make(2) gives AccPid1OUTPUTSnapshot.
    return (BPeriphHtMinPosDA)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BPeriphHtMinPosDA make(String tag)
  {
    return (BPeriphHtMinPosDA)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * These come before TYPE so they exist when Sys.loadType runs.
   */
  public static final BPeriphHtMinPosDA Undefined = new BPeriphHtMinPosDA(0);
  public static final BPeriphHtMinPosDA nviFree1Mod_levPercentoutSnapshot = new BPeriphHtMinPosDA(1);
  public static final BPeriphHtMinPosDA AccPid1OUTPUTSnapshot = new BPeriphHtMinPosDA(2);
  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDA.class);
}
