/*
 * Defines a two-value frozen enumeration that chooses whether a wall module setpoint is ignored
 * (0) or used (1). The make methods map an ordinal or a tag back to one of the two shared
 * instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUseWallmoduleSetpointEnum
  extends BFrozenEnum
{
  /**
   * Only 0 and 1 are valid, so the enum acts as a named boolean.
   */
  public final static int IGNORE_WALL_MODULE_SET_POINT = 0;
  public final static int USE_WALL_MODULE_SET_POINT = 1;

  public final static BUseWallmoduleSetpointEnum IgnoreWallModuleSetPoint = new BUseWallmoduleSetpointEnum(IGNORE_WALL_MODULE_SET_POINT);
  public final static BUseWallmoduleSetpointEnum UseWallModuleSetPoint  = new BUseWallmoduleSetpointEnum(USE_WALL_MODULE_SET_POINT);

////////////////////////////////////////////////////////////////
//  Infrastructure
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BUseWallmoduleSetpointEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * With DEFAULT at ordinal 0, a wall module setpoint is ignored unless set otherwise.
   */
  public static final BUseWallmoduleSetpointEnum DEFAULT = IgnoreWallModuleSetPoint;

  /**
   * Get the {@link BUseWallmoduleSetpointEnum} instance by its ordinal value
   */
  public static final BUseWallmoduleSetpointEnum make(int ordinal)
  {
    // make(1) returns UseWallModuleSetPoint. The constant used here only supplies the shared
    // range.
    return (BUseWallmoduleSetpointEnum)IgnoreWallModuleSetPoint.getRange().get(ordinal, false);
  }

  /**
   * Get the {@link BUseWallmoduleSetpointEnum} instance by its string tag
   * value (a ordinal index is also allowed).
   */
  public static final BUseWallmoduleSetpointEnum make(String tagValue)
  {
    return (BUseWallmoduleSetpointEnum)IgnoreWallModuleSetPoint.getRange().get(tagValue);
  }

  /**
   * The private constructor keeps these two constants as the only instances.
   */
  private BUseWallmoduleSetpointEnum(int ordinal) { super(ordinal); }

}
