/*
 * Framework enum for the morning warmup type with three values whose ordinals are not in
 * declaration order: MornMixedAir is 0, MornWarmAir 1 and MornWarmNoReheat 2. Both factories go
 * through the range of MornWarmAir, which works because that range holds every instance of the
 * class, whichever one is used to reach it.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BMorningWarmupTypeEnum.
 *
 */
public final class BMorningWarmupTypeEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int MORN_WARM_AIR = 1;
  public static final int MORN_WARM_NO_REHEAT = 2;
  /**
   * Ordinal 0 belongs to MornMixedAir even though it is listed last, so the value at ordinal 0 is
   * not the first instance declared.
   */
  public static final int MORN_MIXED_AIR = 0;

  private BMorningWarmupTypeEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BMorningWarmupTypeEnum make(int ordinal)
  {
    // make(0) yields MornMixedAir, not MornWarmAir, even though the lookup starts from
    // MornWarmAir.
    return (BMorningWarmupTypeEnum) MornWarmAir.getRange().get(ordinal, false);
  }

  public static final BMorningWarmupTypeEnum make(String tag)
  {
    return (BMorningWarmupTypeEnum) MornWarmAir.getRange().get(tag);
  }

  public final static BMorningWarmupTypeEnum MornWarmAir = new BMorningWarmupTypeEnum(MORN_WARM_AIR); 

  public final static BMorningWarmupTypeEnum MornWarmNoReheat = new BMorningWarmupTypeEnum(MORN_WARM_NO_REHEAT); 

  public final static BMorningWarmupTypeEnum MornMixedAir = new BMorningWarmupTypeEnum(MORN_MIXED_AIR); 

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BMorningWarmupTypeEnum.class);
}
