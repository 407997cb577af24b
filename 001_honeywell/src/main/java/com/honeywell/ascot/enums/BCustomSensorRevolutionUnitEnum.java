/*
 * Single-member Niagara frozen enum: RevolutionsPerMinute at ordinal 49, between the resistance
 * ordinals ending at 48 and the speed ordinals starting at 50. The make methods resolve through
 * that member's own range, and TYPE registers the class with Baja.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorRevolutionUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int REVOLUTIONS_PER_MINUTE = 49;

  public static final BCustomSensorRevolutionUnitEnum RevolutionsPerMinute = new BCustomSensorRevolutionUnitEnum(REVOLUTIONS_PER_MINUTE);

  public static final BCustomSensorRevolutionUnitEnum make(int ordinal) {
    // Ordinal 49 is the only one with a member in this range. For example, make(49) returns
    // RevolutionsPerMinute.
    return (BCustomSensorRevolutionUnitEnum)RevolutionsPerMinute.getRange().get(ordinal, false);
  }
  public static final BCustomSensorRevolutionUnitEnum make(String tag) {
    return (BCustomSensorRevolutionUnitEnum)RevolutionsPerMinute.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorRevolutionUnitEnum.class);

  /**
   * Private, so RevolutionsPerMinute remains the sole instance.
   */
  private BCustomSensorRevolutionUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
