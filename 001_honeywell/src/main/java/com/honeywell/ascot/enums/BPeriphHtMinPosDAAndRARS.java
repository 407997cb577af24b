/*
 * Defines a closed set of four enum values, ordinals 0 to 3, on the BFrozenEnum base, and pairs
 * each int constant with one shared instance built from it. The two make factories turn an ordinal
 * or a tag into one of those instances by looking it up in the range reached through Undefined.
 * getType reports TYPE, which is declared last and so is initialized after every instance in
 * Java's textual order.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosDAAndRARS Enumeration.
 *
 */
public final class BPeriphHtMinPosDAAndRARS extends BFrozenEnum 
{
    /**
     * The constructor is private, so the four static instances below are the only values, and
     * callers reach them through the fields or make.
     */
    private BPeriphHtMinPosDAAndRARS(int ordinal) { super(ordinal); }
    
    /**
     * Ordinals run 0 to 3 without gaps; adding a value needs both a constant here and a matching
     * instance below.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    public static final int ACC_PID_1OUTPUTSNAPSHOT         = 2;
    public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT         = 3;
    

    /**
     * Undefined also serves as the handle for getRange in both factories; any instance of this
     * class would reach the same range.
     */
    public static final BPeriphHtMinPosDAAndRARS Undefined                       = new BPeriphHtMinPosDAAndRARS(UNDEFINED);
    public static final BPeriphHtMinPosDAAndRARS nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosDAAndRARS(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosDAAndRARS AccPid1OUTPUTSnapshot         = new BPeriphHtMinPosDAAndRARS(ACC_PID_1OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDAAndRARS Acc2ResetEFF_OUTPUTSnapshot         = new BPeriphHtMinPosDAAndRARS(ACC_2RESET_EFF_OUTPUTSNAPSHOT);
    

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
  public static final BPeriphHtMinPosDAAndRARS make(int ordinal)
  {
    // Looks the value up by ordinal and casts it; for example make(2) yields AccPid1OUTPUTSnapshot
    // and make(3) yields Acc2ResetEFF_OUTPUTSnapshot. The second argument is passed as false.
    return (BPeriphHtMinPosDAAndRARS)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosDAAndRARS make(String tag)
  {
    // Resolves a tag string against the same range and casts the result to this class.
    return (BPeriphHtMinPosDAAndRARS)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDAAndRARS.class);

}
