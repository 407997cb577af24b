/*
 * Frozen enum with two setpoint source choices: Undefined at 0 and UI_TR2xSetpt at 1. Both
 * instances are built once at class load. The make methods look them up by ordinal or tag through
 * the range of the Undefined instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceTemperatureSetPointConventionalEnum extends BFrozenEnum {

  public static final int UNDEFINED = 0;
  public static final int UI_TR2X_SETPT = 1;

  public static final BSpaceTemperatureSetPointConventionalEnum Undefined =
    new BSpaceTemperatureSetPointConventionalEnum(UNDEFINED);

  public static final BSpaceTemperatureSetPointConventionalEnum UI_TR2xSetpt =
    new BSpaceTemperatureSetPointConventionalEnum(UI_TR2X_SETPT);

  public static final Type TYPE = Sys.loadType(BSpaceTemperatureSetPointConventionalEnum.class);

  /**
   * Returns the type loaded above, which all instances of this enum share.
   */
  public final Type getType() { return TYPE; }

  public static final BSpaceTemperatureSetPointConventionalEnum make(int ordinal)
  {
    // make(1) returns UI_TR2xSetpt and make(0) returns Undefined.
    return (BSpaceTemperatureSetPointConventionalEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BSpaceTemperatureSetPointConventionalEnum make(String tag)
  {
    return (BSpaceTemperatureSetPointConventionalEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private, so the two static fields are the only values.
   */
  private BSpaceTemperatureSetPointConventionalEnum(int ordinal) { super(ordinal); }

}
