/*
 * Holds a closed four-value enumeration, ordinals 0 to 3, built on BFrozenEnum from paired int
 * constants and static instances. Both make overloads go through the range of Undefined and cast
 * what it returns. TYPE comes last in the class, so it is initialized after the instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosDARA Enumeration.
 *
 */
public final class BPeriphHtMinPosDARA extends BFrozenEnum 
{
    /**
     * The constructor is private, so only the four instances declared here can exist.
     */
    private BPeriphHtMinPosDARA(int ordinal) { super(ordinal); }

    /**
     * Each constant is the ordinal handed to exactly one instance below; the values stay
     * contiguous from 0.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    public static final int ACC_PID_1OUTPUTSNAPSHOT  = 2;
    /**
     * The same number means something else in other enums: ordinal 3 is AccPid2OUTPUTSnapshot here
     * but Acc2ResetEFF_OUTPUTSnapshot in BPeriphHtMinPosDAAndRARS. A stored ordinal can only be
     * read together with its class.
     */
    public static final int ACC_PID_2OUTPUTSNAPSHOT  = 3;


    /**
     * Both factories use Undefined as their entry point to the range.
     */
    public static final BPeriphHtMinPosDARA Undefined                       = new BPeriphHtMinPosDARA(UNDEFINED);
    public static final BPeriphHtMinPosDARA nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosDARA(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosDARA AccPid1OUTPUTSnapshot  = new BPeriphHtMinPosDARA(ACC_PID_1OUTPUTSNAPSHOT);
    public static final BPeriphHtMinPosDARA AccPid2OUTPUTSnapshot  = new BPeriphHtMinPosDARA(ACC_PID_2OUTPUTSNAPSHOT);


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
  public static final BPeriphHtMinPosDARA make(int ordinal)
  {
    // The ordinal lookup is cast to this class; make(1) returns nviFree1Mod_levPercentoutSnapshot.
    // The second argument is passed as false.
    return (BPeriphHtMinPosDARA)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosDARA make(String tag)
  {
    // Looks up a tag in the same range the ordinal factory uses.
    return (BPeriphHtMinPosDARA)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDARA.class);

}
