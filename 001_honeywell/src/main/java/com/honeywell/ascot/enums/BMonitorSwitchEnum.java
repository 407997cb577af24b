/*
 * Framework enum with three values, Undefined, UI_DI_No and UI_DI_Nc, at ordinals 0 to 2. The int
 * constants mirror those ordinals, so code holding a stored number can turn it back into the
 * shared instance through make(int).
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BMonitorSwitchEnum.
 *
 */
public final class BMonitorSwitchEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int UNDEFINED = 0;
  public static final int UI_DI_NO = 1;
  public static final int UI_DI_NC = 2;

  /**
   * The private constructor keeps the set of values closed to the three static instances declared
   * below.
   */
  private BMonitorSwitchEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BMonitorSwitchEnum make(int ordinal)
  {
    // Looks up by ordinal in the shared range, using Undefined as the handle; make(2) returns
    // UI_DI_Nc.
    return (BMonitorSwitchEnum) Undefined.getRange().get(ordinal, false);
  }

  public static final BMonitorSwitchEnum make(String tag)
  {
    // Looks up by tag in the same range, so both factories hand back the same shared instances.
    return (BMonitorSwitchEnum) Undefined.getRange().get(tag);
  }

  public final static BMonitorSwitchEnum Undefined = new BMonitorSwitchEnum(UNDEFINED); 

  public final static BMonitorSwitchEnum UI_DI_No = new BMonitorSwitchEnum(UI_DI_NO); 

  public final static BMonitorSwitchEnum UI_DI_Nc = new BMonitorSwitchEnum(UI_DI_NC);
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BMonitorSwitchEnum.class);
}
