/*
 * Framework enum with three values at non-contiguous ordinals: Undefined at 0,
 * EffOccEFF_OUTPUTSnapshot at 16 and SchedOccOUTPUTSnapshot at 17. Both factories look values up
 * through the range of Undefined, so only these three ordinals correspond to an instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is an enumeration BOccupancyStatusMainAppOutputEnum.
 */
public final class BOccupancyStatusMainAppOutputEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int UNDEFINED = 0;
  /**
   * The jump from 0 to 16 leaves ordinals 1 through 15 with no instance.
   */
  public static final int EFF_OCC_EFF_OUTPUTSNAPSHOT = 16;
  public static final int SCHED_OCC_OUTPUTSNAPSHOT = 17;  

  private BOccupancyStatusMainAppOutputEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }
  
  
  public static final BOccupancyStatusMainAppOutputEnum make(int ordinal)
  {
    // Ordinal lookup in the shared range; make(17) returns SchedOccOUTPUTSnapshot.
    return (BOccupancyStatusMainAppOutputEnum) Undefined.getRange().get(ordinal, false);
  }

  public static final BOccupancyStatusMainAppOutputEnum make(String tag)
  {
    // Tag lookup over the same range, returning the same shared instances as the ordinal form.
    return (BOccupancyStatusMainAppOutputEnum) Undefined.getRange().get(tag);
  }
  
  
  public final static BOccupancyStatusMainAppOutputEnum Undefined = new BOccupancyStatusMainAppOutputEnum(UNDEFINED); 

  public final static BOccupancyStatusMainAppOutputEnum EffOccEFF_OUTPUTSnapshot = new BOccupancyStatusMainAppOutputEnum(EFF_OCC_EFF_OUTPUTSNAPSHOT); 

  public final static BOccupancyStatusMainAppOutputEnum SchedOccOUTPUTSnapshot = new BOccupancyStatusMainAppOutputEnum(SCHED_OCC_OUTPUTSNAPSHOT);
  
  public static final Type TYPE = Sys.loadType(BOccupancyStatusMainAppOutputEnum.class);
  
} //End of BOccupancyStatusMainAppOutputEnum definition
