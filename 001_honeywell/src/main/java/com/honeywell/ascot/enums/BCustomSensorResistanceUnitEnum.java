/*
 * Niagara frozen enum of three resistance units, Ohm, KilOhm and MegOhm, at ordinals 46 to 48. The
 * static instances built from these constants are its only values. make resolves an ordinal or tag
 * through the range of Ohm, and TYPE registers the class.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorResistanceUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int OHM = 46;
  public static final int KIL_OHM = 47;
  public static final int MEG_OHM = 48;

  public static final BCustomSensorResistanceUnitEnum Ohm = new BCustomSensorResistanceUnitEnum(OHM);
  public static final BCustomSensorResistanceUnitEnum KilOhm = new BCustomSensorResistanceUnitEnum(KIL_OHM);
  public static final BCustomSensorResistanceUnitEnum MegOhm = new BCustomSensorResistanceUnitEnum(MEG_OHM);

  public static final BCustomSensorResistanceUnitEnum make(int ordinal) {
    // Ohm serves only as the way into the shared range. For example, make(47) returns KilOhm.
    return (BCustomSensorResistanceUnitEnum)Ohm.getRange().get(ordinal, false);
  }
  public static final BCustomSensorResistanceUnitEnum make(String tag) {
    return (BCustomSensorResistanceUnitEnum)Ohm.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorResistanceUnitEnum.class);

  /**
   * The private constructor limits the type to these three constants.
   */
  private BCustomSensorResistanceUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
