/*
 * Single-value Niagara frozen enum whose only member, PartsPerMillion, has ordinal 39. Both make
 * methods can resolve only to that instance, reached through its own range, and TYPE registers the
 * class with the Baja type system.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorPartsPerMillionUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int PARTS_PER_MILLION = 39;

  public static final BCustomSensorPartsPerMillionUnitEnum PartsPerMillion = new BCustomSensorPartsPerMillionUnitEnum(PARTS_PER_MILLION);

  public static final BCustomSensorPartsPerMillionUnitEnum make(int ordinal) {
    // Ordinal 39 is the only one with a member in this range. For example, make(39) returns
    // PartsPerMillion.
    return (BCustomSensorPartsPerMillionUnitEnum)PartsPerMillion.getRange().get(ordinal, false);
  }
  public static final BCustomSensorPartsPerMillionUnitEnum make(String tag) {
    return (BCustomSensorPartsPerMillionUnitEnum)PartsPerMillion.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorPartsPerMillionUnitEnum.class);

  /**
   * Private, so no second instance can be created and PartsPerMillion is the whole value set.
   */
  private BCustomSensorPartsPerMillionUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
