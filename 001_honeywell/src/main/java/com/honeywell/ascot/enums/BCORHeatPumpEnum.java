package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Single-entry frozen enum; DigitalControl at ordinal 0 is both its only value and its default.
 */
public final class BCORHeatPumpEnum extends BFrozenEnum {
	public static final int DIGITAL_CONTROL = 0;
	
	/*- AUTO-GENERATED-CODE-START -*/


  public static final BCORHeatPumpEnum DigitalControl = new BCORHeatPumpEnum(DIGITAL_CONTROL);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCORHeatPumpEnum.class);
  //endregion Type

  //region Factory

  public static final BCORHeatPumpEnum make(int ordinal) { return (BCORHeatPumpEnum)DigitalControl.getRange().get(ordinal, false); }

  public static final BCORHeatPumpEnum make(String tag) { return (BCORHeatPumpEnum)DigitalControl.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BCORHeatPumpEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  //region Default

  /**
   * The default value of this enum.
   */
  public static final BCORHeatPumpEnum DEFAULT = DigitalControl;
  //endregion Default

  /*- AUTO-GENERATED-CODE-END -*/
	
}
