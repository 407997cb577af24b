/*
 * Defines a fixed Niagara frozen enum of two illumination units, Lux and FootCandles, at ordinals
 * 25 and 26. The int constants give the ordinals, the two static instances are its only values,
 * and both make methods resolve an ordinal or tag through the range of Lux.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorIlluminationUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int LUX = 25;
  public static final int FOOT_CANDLES = 26;

  public static final BCustomSensorIlluminationUnitEnum Lux = new BCustomSensorIlluminationUnitEnum(LUX);
  public static final BCustomSensorIlluminationUnitEnum FootCandles = new BCustomSensorIlluminationUnitEnum(FOOT_CANDLES);

  public static final BCustomSensorIlluminationUnitEnum make(int ordinal) {
    // Lux only gives access to the shared range. For example, make(26) returns FootCandles.
    return (BCustomSensorIlluminationUnitEnum)Lux.getRange().get(ordinal, false);
  }
  public static final BCustomSensorIlluminationUnitEnum make(String tag) {
    return (BCustomSensorIlluminationUnitEnum)Lux.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorIlluminationUnitEnum.class);

  /**
   * Private, so Lux and FootCandles stay the only instances of this type.
   */
  private BCustomSensorIlluminationUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
