/*
 * Defines a three-value frozen enumeration, ordinals 0 to 2, each int constant backing one static
 * instance. Lookups by ordinal or by tag both go through the range of Undefined, and TYPE is
 * initialized after the instances because it is declared last.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BPeriphHtMinPosDARS Enumeration.
 *
 */
public final class BPeriphHtMinPosDARS extends BFrozenEnum 
{
    /**
     * The constructor is private, which leaves these three instances as the whole value set.
     */
    private BPeriphHtMinPosDARS(int ordinal) { super(ordinal); }

    /**
     * Ordinals are contiguous from 0 to 2; any new value needs a constant and a matching instance.
     */
    public static final int UNDEFINED                       = 0;
    public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT  = 1;
    public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT  = 2;


    /**
     * Both factories use Undefined as the entry to the range.
     */
    public static final BPeriphHtMinPosDARS Undefined                       = new BPeriphHtMinPosDARS(UNDEFINED);
    public static final BPeriphHtMinPosDARS nviFree1Mod_levPercentoutSnapshot  = new BPeriphHtMinPosDARS(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
    public static final BPeriphHtMinPosDARS Acc1ResetEFF_OUTPUTSnapshot  = new BPeriphHtMinPosDARS(ACC_1RESET_EFF_OUTPUTSNAPSHOT);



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
  public static final BPeriphHtMinPosDARS make(int ordinal)
  {
    // Casts the entry found for the ordinal; make(2) gives Acc1ResetEFF_OUTPUTSnapshot. The second
    // argument is passed as false.
    return (BPeriphHtMinPosDARS)Undefined.getRange().get(ordinal, false);
  }


  /**
   * Factory method with tag.
   */
  public static final BPeriphHtMinPosDARS make(String tag)
  {
    // Tag lookup in the same range, cast to this class.
    return (BPeriphHtMinPosDARS)Undefined.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BPeriphHtMinPosDARS.class);

}
