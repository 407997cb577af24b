/*
 * Enumerates five mass-flow units as a Niagara frozen enum, at ordinals 34 to 38, following on
 * from the length units. The int constants are passed to the private constructor to create the
 * five static instances. The make methods map an ordinal or tag back to one of those instances
 * through the range of KilogramsPerSecond, and TYPE is loaded through Sys.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorMassFlowUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int KILOGRAMS_PER_SECOND = 34;
  public static final int KILOGRAMS_PER_MINUTE = 35;
  /**
   * The kilogram rates come first at 34 and 35, then the pound rates at 36 to 38, ordered from per
   * second to per hour.
   */
  public static final int POUNDS_PER_SECOND = 36;
  public static final int POUNDS_PER_MINUTE = 37;
  public static final int POUNDS_PER_HOUR = 38;

  public static final BCustomSensorMassFlowUnitEnum KilogramsPerSecond = new BCustomSensorMassFlowUnitEnum(KILOGRAMS_PER_SECOND);
  public static final BCustomSensorMassFlowUnitEnum KilogramsPerMinute = new BCustomSensorMassFlowUnitEnum(KILOGRAMS_PER_MINUTE);
  public static final BCustomSensorMassFlowUnitEnum PoundsPerSecond = new BCustomSensorMassFlowUnitEnum(POUNDS_PER_SECOND);
  public static final BCustomSensorMassFlowUnitEnum PoundsPerMinute = new BCustomSensorMassFlowUnitEnum(POUNDS_PER_MINUTE);
  public static final BCustomSensorMassFlowUnitEnum PoundsPerHour = new BCustomSensorMassFlowUnitEnum(POUNDS_PER_HOUR);

  public static final BCustomSensorMassFlowUnitEnum make(int ordinal) {
    // KilogramsPerSecond serves only as the entry into the range. For example, make(38) returns
    // PoundsPerHour, one of the static instances above.
    return (BCustomSensorMassFlowUnitEnum)KilogramsPerSecond.getRange().get(ordinal, false);
  }
  public static final BCustomSensorMassFlowUnitEnum make(String tag) {
    return (BCustomSensorMassFlowUnitEnum)KilogramsPerSecond.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorMassFlowUnitEnum.class);

  /**
   * Private, so the five constants are the whole value set.
   */
  private BCustomSensorMassFlowUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
