/*
 * Frozen enum with two values, Voltage at ordinal 0 and Current at ordinal 1. The private
 * constructor leaves these two instances as the only values, and both make overloads reach the
 * value range through Voltage.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAnalogOutputModeEnum extends BFrozenEnum {

  /**
   * The int constants let switch statements and make(int) refer to a value without its object, so
   * make(0) returns Voltage.
   */
  public static final int VOLTAGE = 0;
  public static final int CURRENT = 1;

  /*- AUTO-GENERATED-CODE-START -*/


  public static final BAnalogOutputModeEnum Voltage = new BAnalogOutputModeEnum(VOLTAGE);

  public static final BAnalogOutputModeEnum Current = new BAnalogOutputModeEnum(CURRENT);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAnalogOutputModeEnum.class);
  //endregion Type

  //region Factory

  public static final BAnalogOutputModeEnum make(int ordinal) { return (BAnalogOutputModeEnum)Voltage.getRange().get(ordinal, false); }

  public static final BAnalogOutputModeEnum make(String tag) { return (BAnalogOutputModeEnum)Voltage.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BAnalogOutputModeEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  /*- AUTO-GENERATED-CODE-END -*/
}
