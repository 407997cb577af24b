/*
 * Defines six enum values, ordinals 0 to 5, on BFrozenEnum, pairing each int constant with a
 * single static instance. The names are exactly those of BPeriphHtMinPosDARA together with those
 * of BPeriphHtMinPosDARARS, but they are renumbered. Lookups by ordinal or by tag both go through
 * the range reached from Undefined. TYPE is initialized last, after the six instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosDARAAndDARARS Enumeration.
 *
 */
public final class BPeriphHtMinPosDARAAndDARARS extends BFrozenEnum 
{
    /**
     * The constructor is private, which keeps the value set fixed at the six instances below.
     */
    private BPeriphHtMinPosDARAAndDARARS(int ordinal) { super(ordinal); }

    /**
     * Ordinals are contiguous from 0 to 5; a new value needs a constant and an instance that
     * match.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    public static final int ACC_PID_1OUTPUTSNAPSHOT  = 2;
    public static final int ACC_PID_2OUTPUTSNAPSHOT  = 3;
    /**
     * Renumbered relative to BPeriphHtMinPosDARARS: Acc1ResetEFF_OUTPUTSnapshot is 4 here but 2
     * there, so an ordinal cannot be carried between the two classes unchanged.
     */
    public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT  = 4;
    public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT  = 5;


    /**
     * Undefined is the anchor both factories use to reach the range.
     */
    public static final BPeriphHtMinPosDARAAndDARARS Undefined                       = new BPeriphHtMinPosDARAAndDARARS(UNDEFINED);
    public static final BPeriphHtMinPosDARAAndDARARS nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosDARAAndDARARS(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosDARAAndDARARS AccPid1OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndDARARS(ACC_PID_1OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARAAndDARARS AccPid2OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndDARARS(ACC_PID_2OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARAAndDARARS Acc1ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndDARARS(ACC_1RESET_EFF_OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARAAndDARARS Acc2ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndDARARS(ACC_2RESET_EFF_OUTPUTSNAPSHOT);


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
  public static final BPeriphHtMinPosDARAAndDARARS make(int ordinal)
  {
    // Casts the entry found for the ordinal; make(5) gives Acc2ResetEFF_OUTPUTSnapshot and make(2)
    // gives AccPid1OUTPUTSnapshot. The second argument is passed as false.
    return (BPeriphHtMinPosDARAAndDARARS)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosDARAAndDARARS make(String tag)
  {
    // The tag lookup uses the same range as the ordinal factory and is cast the same way.
    return (BPeriphHtMinPosDARAAndDARARS)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDARAAndDARARS.class);

}
