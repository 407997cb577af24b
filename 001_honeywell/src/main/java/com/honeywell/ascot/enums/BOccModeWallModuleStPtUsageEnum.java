/*
 * Two-valued framework enum that chooses whether the wall module set point is ignored (ordinal 0)
 * or used (ordinal 1). Code that stores or sends this choice as a number can pass it to make(int)
 * to get back the shared instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BOccModeWallModuleStPtUsageEnum.
 *
 */
public final class BOccModeWallModuleStPtUsageEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int IGNORE_WALL_MODULE_SET_POINT = 0;
  public static final int USE_WALL_MODULE_SET_POINT = 1;

  /**
   * Private so IgnoreWallModuleSetPoint and UseWallModuleSetPoint stay the only instances, which
   * makes comparison with == reliable.
   */
  private BOccModeWallModuleStPtUsageEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BOccModeWallModuleStPtUsageEnum make(int ordinal)
  {
    // Resolves through the range of IgnoreWallModuleSetPoint; make(1) returns
    // UseWallModuleSetPoint.
    return (BOccModeWallModuleStPtUsageEnum) IgnoreWallModuleSetPoint.getRange().get(ordinal, false);
  }

  public static final BOccModeWallModuleStPtUsageEnum make(String tag)
  {
    // Tag lookup over the same range, giving the same instances as the ordinal form.
    return (BOccModeWallModuleStPtUsageEnum) IgnoreWallModuleSetPoint.getRange().get(tag);
  }

  public final static BOccModeWallModuleStPtUsageEnum IgnoreWallModuleSetPoint = new BOccModeWallModuleStPtUsageEnum(IGNORE_WALL_MODULE_SET_POINT); 

  public final static BOccModeWallModuleStPtUsageEnum UseWallModuleSetPoint = new BOccModeWallModuleStPtUsageEnum(USE_WALL_MODULE_SET_POINT); 
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BOccModeWallModuleStPtUsageEnum.class);
}
