/*
 * Niagara frozen enum of four mass units. Their ordinals, 99 to 102, sit well apart from the 25–61
 * span used by the other unit enums alongside it. The static instances built from the int
 * constants are its only values, and make resolves an ordinal or tag through the range of Pound.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorMassUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int POUND = 99;
  /**
   * The order is Pound, Ton, Gram, Kilogram, so the ordinal order follows neither magnitude nor
   * unit system.
   */
  public static final int TON = 100;
  public static final int GRAM = 101;
  public static final int KILOGRAM = 102;

  public static final BCustomSensorMassUnitEnum Pound = new BCustomSensorMassUnitEnum(POUND);
  public static final BCustomSensorMassUnitEnum Ton = new BCustomSensorMassUnitEnum(TON);
  public static final BCustomSensorMassUnitEnum Gram = new BCustomSensorMassUnitEnum(GRAM);
  public static final BCustomSensorMassUnitEnum Kilogram = new BCustomSensorMassUnitEnum(KILOGRAM);

  public static final BCustomSensorMassUnitEnum make(int ordinal) {
    // Pound only gives access to the range. For example, make(101) gives Gram.
    return (BCustomSensorMassUnitEnum)Pound.getRange().get(ordinal, false);
  }
  public static final BCustomSensorMassUnitEnum make(String tag) {
    return (BCustomSensorMassUnitEnum)Pound.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorMassUnitEnum.class);

  /**
   * Private, so only these four instances exist.
   */
  private BCustomSensorMassUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
