/*
 * Provides five frozen enum values, ordinals 0 to 4, each int constant paired with a single static
 * instance. The names are those of BPeriphHtMinPosDARA, with Acc2ResetEFF_OUTPUTSnapshot appended
 * as ordinal 4. Both make overloads query the range of Undefined and cast the result. TYPE is
 * declared last and is initialized after every instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosDARAAndRARS Enumeration.
 *
 */
public final class BPeriphHtMinPosDARAAndRARS extends BFrozenEnum 
{
    /**
     * The constructor is private, so no values exist beyond the five declared below.
     */
    private BPeriphHtMinPosDARAAndRARS(int ordinal) { super(ordinal); }

    /**
     * Ordinals stay contiguous from 0; adding a value needs both a new constant and a new
     * instance.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    public static final int ACC_PID_1OUTPUTSNAPSHOT  = 2;
    public static final int ACC_PID_2OUTPUTSNAPSHOT  = 3;
    /**
     * Acc2ResetEFF_OUTPUTSnapshot is 4 here, 3 in BPeriphHtMinPosDAAndRARS and 5 in
     * BPeriphHtMinPosDARAAndDARARS, so one name maps to different numbers in different enums.
     */
    public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT  = 4;


    /**
     * Undefined is the instance both factories use to reach the range.
     */
    public static final BPeriphHtMinPosDARAAndRARS Undefined                       = new BPeriphHtMinPosDARAAndRARS(UNDEFINED);
    public static final BPeriphHtMinPosDARAAndRARS nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosDARAAndRARS(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosDARAAndRARS AccPid1OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndRARS(ACC_PID_1OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARAAndRARS AccPid2OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndRARS(ACC_PID_2OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARAAndRARS Acc2ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndRARS(ACC_2RESET_EFF_OUTPUTSNAPSHOT);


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
  public static final BPeriphHtMinPosDARAAndRARS make(int ordinal)
  {
    // Casts the range entry for the ordinal; make(3) returns AccPid2OUTPUTSnapshot. The second
    // argument is passed as false.
    return (BPeriphHtMinPosDARAAndRARS)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosDARAAndRARS make(String tag)
  {
    // Looks up a tag in the same range, cast to this class.
    return (BPeriphHtMinPosDARAAndRARS)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDARAAndRARS.class);

}
