/*
 * Frozen enum choosing whether standby mode treats the fan auxiliary output as unoccupied (ordinal
 * 0) or occupied (ordinal 1). The make methods resolve an ordinal or tag through the range reached
 * from the ordinal-0 instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStandbyModeOperationEnum extends BFrozenEnum {

  public static final int UNOCCUPIED_FOR_FAN_AUXILIARY_OUTPUT = 0;
  public static final int OCCUPIED_FOR_FAN_AUXILIARY_OUTPUT = 1;

  public static final BStandbyModeOperationEnum UnoccupiedForFanAuxiliaryOutput =
    new BStandbyModeOperationEnum(UNOCCUPIED_FOR_FAN_AUXILIARY_OUTPUT);

  public static final BStandbyModeOperationEnum OccupiedForFanAuxiliaryOutput =
    new BStandbyModeOperationEnum(OCCUPIED_FOR_FAN_AUXILIARY_OUTPUT);

  public static final Type TYPE = Sys.loadType(BStandbyModeOperationEnum.class);

  @Override
  public final Type getType() { return TYPE; }

  public static final BStandbyModeOperationEnum make(int ordinal)
  {
    // make(1) returns OccupiedForFanAuxiliaryOutput and make(0) returns
    // UnoccupiedForFanAuxiliaryOutput.
    return (BStandbyModeOperationEnum)UnoccupiedForFanAuxiliaryOutput.getRange().get(ordinal, false);
  }

  public static final BStandbyModeOperationEnum make(String tag)
  {
    return (BStandbyModeOperationEnum)UnoccupiedForFanAuxiliaryOutput.getRange().get(tag);
  }

  /**
   * Private, so these two static fields are the only values.
   */
  private BStandbyModeOperationEnum(int ordinal) { super(ordinal); }

}
