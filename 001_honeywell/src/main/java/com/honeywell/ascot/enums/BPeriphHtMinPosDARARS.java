/*
 * Defines a four-value frozen enumeration, ordinals 0 to 3, with each int constant paired with one
 * static instance. make(int) and make(String) both look values up in the range reached from
 * Undefined. TYPE comes last and is initialized after the instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosDARARS Enumeration.
 *
 */
public final class BPeriphHtMinPosDARARS extends BFrozenEnum 
{
    /**
     * The constructor is private, so the four instances below are the only values.
     */
    private BPeriphHtMinPosDARARS(int ordinal) { super(ordinal); }

    /**
     * Ordinals run 0 to 3 in the same order as the instances built from them.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    /**
     * Ordinal 2 is Acc1ResetEFF_OUTPUTSnapshot here but AccPid1OUTPUTSnapshot in
     * BPeriphHtMinPosDARA, so the class decides what a number means.
     */
    public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT  = 2;
    public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT  = 3;


    /**
     * Undefined gives both factories their path to the range.
     */
    public static final BPeriphHtMinPosDARARS Undefined                       = new BPeriphHtMinPosDARARS(UNDEFINED);
    public static final BPeriphHtMinPosDARARS nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosDARARS(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosDARARS Acc1ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosDARARS(ACC_1RESET_EFF_OUTPUTSNAPSHOT);
     public static final BPeriphHtMinPosDARARS Acc2ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosDARARS(ACC_2RESET_EFF_OUTPUTSNAPSHOT);



////////////////////////////////////////////////////////////////
// Java
////////////////////////////////////////////////////////////////

    public final Type getType() { return TYPE; }

  //////////////////////////////////////////////////////////////////////////
  // Factory Methods
  //////////////////////////////////////////////////////////////////////////

  /**
   * Factory method with ordinal; unknown ordinals are not checked.
   */
  public static final BPeriphHtMinPosDARARS make(int ordinal)
  {
    // The ordinal lookup is cast to this class; make(3) gives Acc2ResetEFF_OUTPUTSnapshot. The
    // second argument is passed as false.
    return (BPeriphHtMinPosDARARS)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosDARARS make(String tag)
  {
    // Resolves a tag through the same range and casts the result.
    return (BPeriphHtMinPosDARARS)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDARARS.class);

}
