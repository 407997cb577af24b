/*
 * Defines five enum values, ordinals 0 to 4, on BFrozenEnum, each int constant feeding one static
 * instance. The names are those of BPeriphHtMinPosDARA plus the one extra name in
 * BPeriphHtMinPosDARS, renumbered into one sequence. The make overloads resolve an ordinal or a
 * tag through the range reached from Undefined. TYPE is declared after the instances, so it is
 * initialized after them.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosDARAAndDARS Enumeration.
 *
 */
public final class BPeriphHtMinPosDARAAndDARS extends BFrozenEnum 
{
    /**
     * The constructor is private, so these five instances are the complete set of values.
     */
    private BPeriphHtMinPosDARAAndDARS(int ordinal) { super(ordinal); }

    /**
     * Ordinals run 0 to 4 with no gaps; each one is used by exactly one instance.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    public static final int ACC_PID_1OUTPUTSNAPSHOT  = 2;
    public static final int ACC_PID_2OUTPUTSNAPSHOT  = 3;
    /**
     * Acc1ResetEFF_OUTPUTSnapshot takes 4 here but 2 in BPeriphHtMinPosDARS, so stored ordinals
     * must be read with the right class.
     */
    public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT  = 4;
   

    /**
     * Undefined doubles as the handle for getRange in both factories.
     */
    public static final BPeriphHtMinPosDARAAndDARS Undefined                       = new BPeriphHtMinPosDARAAndDARS(UNDEFINED);
    public static final BPeriphHtMinPosDARAAndDARS nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosDARAAndDARS(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosDARAAndDARS AccPid1OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndDARS(ACC_PID_1OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARAAndDARS AccPid2OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndDARS(ACC_PID_2OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARAAndDARS Acc1ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosDARAAndDARS(ACC_1RESET_EFF_OUTPUTSNAPSHOT);
   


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
  public static final BPeriphHtMinPosDARAAndDARS make(int ordinal)
  {
    // Returns the cast entry for the ordinal; for example make(4) gives
    // Acc1ResetEFF_OUTPUTSnapshot. The second argument is passed as false.
    return (BPeriphHtMinPosDARAAndDARS)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosDARAAndDARS make(String tag)
  {
    // Tag lookup against the same range, cast to this class.
    return (BPeriphHtMinPosDARAAndDARS)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDARAAndDARS.class);

}
