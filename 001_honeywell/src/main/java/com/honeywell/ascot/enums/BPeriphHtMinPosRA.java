/*
 * Defines three frozen enum values, ordinals 0 to 2, each int constant paired with one static
 * instance. The make overloads resolve ordinals and tags through the range reached from Undefined.
 * TYPE is declared after the instances and so is initialized after them.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosRA Enumeration.
 *
 */
public final class BPeriphHtMinPosRA extends BFrozenEnum 
{
    /**
     * The constructor is private, so only these three values exist.
     */
    private BPeriphHtMinPosRA(int ordinal) { super(ordinal); }

    /**
     * Ordinals run 0 to 2 with no gaps.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    /**
     * AccPid2OUTPUTSnapshot is 2 here but 3 in BPeriphHtMinPosDARA, so the same name is numbered
     * differently in each enum.
     */
    public static final int ACC_PID_2OUTPUTSNAPSHOT  = 2;
    


    /**
     * Undefined is the handle both factories use for getRange.
     */
    public static final BPeriphHtMinPosRA Undefined                       = new BPeriphHtMinPosRA(UNDEFINED);
    public static final BPeriphHtMinPosRA nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosRA(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosRA AccPid2OUTPUTSnapshot  = new BPeriphHtMinPosRA(ACC_PID_2OUTPUTSNAPSHOT);
   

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
  public static final BPeriphHtMinPosRA make(int ordinal)
  {
    // Casts the ordinal's entry; make(2) returns AccPid2OUTPUTSnapshot. The second argument is
    // passed as false.
    return (BPeriphHtMinPosRA)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosRA make(String tag)
  {
    // Looks up a tag in the same range and casts it.
    return (BPeriphHtMinPosRA)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosRA.class);

}
