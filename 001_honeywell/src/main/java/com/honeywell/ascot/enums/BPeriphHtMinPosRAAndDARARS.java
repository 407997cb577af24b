/*
 * Defines five frozen enum values, ordinals 0 to 4, each int constant feeding one static instance.
 * The names are exactly those of BPeriphHtMinPosRA together with those of BPeriphHtMinPosDARARS,
 * renumbered into one sequence. Both make overloads go through the range reached from Undefined
 * and cast what it returns. TYPE is declared last, so it is initialized after the five instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosRAAndDARARS Enumeration.
 *
 */
public final class BPeriphHtMinPosRAAndDARARS extends BFrozenEnum 
{
    /**
     * The constructor is private, so the value set is fixed at the five instances below.
     */
    private BPeriphHtMinPosRAAndDARARS(int ordinal) { super(ordinal); }

    /**
     * Ordinals are contiguous from 0 to 4, and each one is used by exactly one instance.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    public static final int ACC_PID_2OUTPUTSNAPSHOT  = 2;
    /**
     * Renumbered relative to BPeriphHtMinPosDARARS: Acc1ResetEFF_OUTPUTSnapshot is 3 here and 2
     * there, and Acc2ResetEFF_OUTPUTSnapshot is 4 here and 3 there.
     */
    public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT  = 3;
    public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT  = 4;



    /**
     * Undefined is the anchor both factories use to reach the range.
     */
    public static final BPeriphHtMinPosRAAndDARARS Undefined                       = new BPeriphHtMinPosRAAndDARARS(UNDEFINED);
    public static final BPeriphHtMinPosRAAndDARARS nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosRAAndDARARS(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosRAAndDARARS AccPid2OUTPUTSnapshot  = new BPeriphHtMinPosRAAndDARARS(ACC_PID_2OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosRAAndDARARS Acc1ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosRAAndDARARS(ACC_1RESET_EFF_OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosRAAndDARARS Acc2ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosRAAndDARARS(ACC_2RESET_EFF_OUTPUTSNAPSHOT);
  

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
  public static final BPeriphHtMinPosRAAndDARARS make(int ordinal)
  {
    // Returns the cast entry for the ordinal; for example make(4) gives
    // Acc2ResetEFF_OUTPUTSnapshot and make(2) gives AccPid2OUTPUTSnapshot. The second argument is
    // passed as false.
    return (BPeriphHtMinPosRAAndDARARS)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosRAAndDARARS make(String tag)
  {
    // Resolves a tag through the same range the ordinal factory uses and casts the result to this
    // class.
    return (BPeriphHtMinPosRAAndDARARS)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosRAAndDARARS.class);

}
