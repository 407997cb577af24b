/*
 * Frozen enum with a single value, Undefined at ordinal 0, so any successful lookup through make
 * yields that one instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceTemperatureSetPointEnum extends BFrozenEnum {

  public static final int UNDEFINED = 0;

  public static final BSpaceTemperatureSetPointEnum Undefined =
    new BSpaceTemperatureSetPointEnum(UNDEFINED);

  public static final Type TYPE = Sys.loadType(BSpaceTemperatureSetPointEnum.class);

  public final Type getType() { return TYPE; }

  public static final BSpaceTemperatureSetPointEnum make(int ordinal)
  {
    // make(0) returns Undefined, since 0 is the only ordinal defined.
    return (BSpaceTemperatureSetPointEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BSpaceTemperatureSetPointEnum make(String tag)
  {
    return (BSpaceTemperatureSetPointEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private, so Undefined stays the sole instance.
   */
  private BSpaceTemperatureSetPointEnum(int ordinal) { super(ordinal); }

}
