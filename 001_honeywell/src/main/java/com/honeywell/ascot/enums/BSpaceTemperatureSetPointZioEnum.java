/*
 * Frozen enum for the Zio setpoint source, with Undefined at 0 and ZioCntrSP at 1. The shared
 * instances are created at class load. The make methods resolve an ordinal or tag to one of them
 * through the range reached from Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceTemperatureSetPointZioEnum extends BFrozenEnum {

  public static final int UNDEFINED = 0;
  public static final int ZIO_CNTR_SP = 1;

  public static final BSpaceTemperatureSetPointZioEnum Undefined =
    new BSpaceTemperatureSetPointZioEnum(UNDEFINED);

  public static final BSpaceTemperatureSetPointZioEnum ZioCntrSP =
    new BSpaceTemperatureSetPointZioEnum(ZIO_CNTR_SP);

  public static final Type TYPE = Sys.loadType(BSpaceTemperatureSetPointZioEnum.class);

  @Override
  public final Type getType() { return TYPE; }

  public static final BSpaceTemperatureSetPointZioEnum make(int ordinal)
  {
    // make(1) returns ZioCntrSP and make(0) returns Undefined.
    return (BSpaceTemperatureSetPointZioEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BSpaceTemperatureSetPointZioEnum make(String tag)
  {
    return (BSpaceTemperatureSetPointZioEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private, so these two static fields are the only instances.
   */
  private BSpaceTemperatureSetPointZioEnum(int ordinal) { super(ordinal); }

}
