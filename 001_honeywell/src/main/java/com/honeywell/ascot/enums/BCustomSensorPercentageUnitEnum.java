/*
 * Niagara frozen enum with one member, Percent, at ordinal 40, right after the parts-per-million
 * ordinal 39. The make methods look up that single member through its own range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorPercentageUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int PERCENT = 40;

  public static final BCustomSensorPercentageUnitEnum Percent = new BCustomSensorPercentageUnitEnum(PERCENT);

  public static final BCustomSensorPercentageUnitEnum make(int ordinal) {
    // make(40) returns Percent, and no other ordinal belongs to this range.
    return (BCustomSensorPercentageUnitEnum)Percent.getRange().get(ordinal, false);
  }
  public static final BCustomSensorPercentageUnitEnum make(String tag) {
    return (BCustomSensorPercentageUnitEnum)Percent.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorPercentageUnitEnum.class);

  /**
   * Keeps Percent the only instance, so the range has exactly one entry.
   */
  private BCustomSensorPercentageUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
