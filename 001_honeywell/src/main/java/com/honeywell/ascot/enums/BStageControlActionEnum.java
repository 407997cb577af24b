/*
 * Frozen enum choosing the stage control action: StagedOutput at 0 or ThermostatWith3CPH at 1. It
 * has no Undefined value, so the make methods reach the range through StagedOutput, the ordinal-0
 * instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStageControlActionEnum extends BFrozenEnum {

  public static final int STAGED_OUTPUT = 0;
  public static final int THERMOSTAT_WITH_3CPH = 1;

  public static final BStageControlActionEnum StagedOutput =
    new BStageControlActionEnum(STAGED_OUTPUT);

  public static final BStageControlActionEnum ThermostatWith3CPH =
    new BStageControlActionEnum(THERMOSTAT_WITH_3CPH);

  public static final Type TYPE = Sys.loadType(BStageControlActionEnum.class);

  @Override
  public final Type getType() { return TYPE; }

  public static final BStageControlActionEnum make(int ordinal)
  {
    // make(1) returns ThermostatWith3CPH and make(0) returns StagedOutput.
    return (BStageControlActionEnum)StagedOutput.getRange().get(ordinal, false);
  }

  public static final BStageControlActionEnum make(String tag)
  {
    return (BStageControlActionEnum)StagedOutput.getRange().get(tag);
  }

  /**
   * Private, so these two static fields are the only values.
   */
  private BStageControlActionEnum(int ordinal) { super(ordinal); }

}
