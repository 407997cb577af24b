/*
 * Fixed Niagara enum with two values, Heating (0) and Cooling (1), for a reversing valve
 * energizing setting. The int constants mirror those ordinals, and the make factories look the
 * singleton up through the range reached via Heating.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReversingValveEnergizingMechanismEnum extends BFrozenEnum {

  /**
   * Heating holds ordinal 0 and is the anchor both factories use to reach the range.
   */
  public static final BReversingValveEnergizingMechanismEnum Heating = new BReversingValveEnergizingMechanismEnum(0);
  public static final BReversingValveEnergizingMechanismEnum Cooling = new BReversingValveEnergizingMechanismEnum(1);

  public static final int HEATING = 0;
  public static final int COOLING = 1;

  /**
   * For example, make(1) returns the Cooling singleton.
   */
  public static final BReversingValveEnergizingMechanismEnum make(int ordinal) {
    return (BReversingValveEnergizingMechanismEnum)Heating.getRange().get(ordinal, false);
  }

  public static final BReversingValveEnergizingMechanismEnum make(String tag) {
    return (BReversingValveEnergizingMechanismEnum)Heating.getRange().get(tag);
  }

  private BReversingValveEnergizingMechanismEnum(int ordinal) {
    super(ordinal);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }

  public final static Type TYPE = Sys.loadType(BReversingValveEnergizingMechanismEnum.class);

}
