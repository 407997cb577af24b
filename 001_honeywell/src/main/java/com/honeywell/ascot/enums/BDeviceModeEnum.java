/*
 * Frozen enum listing the operating modes a device can be in, from start-up wait at ordinal 0
 * through fan only at 20, with no gaps. Each int constant has one shared instance named in lower
 * camel case. The make factories resolve an ordinal or tag through the range built from those
 * instances. Any code that stores or exchanges a mode as a number depends on these exact ordinals,
 * so renumbering a constant changes what an existing number means.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * The enumeration describing the device mode .
 */
public final class BDeviceModeEnum extends BFrozenEnum
{
	/**
	 * The ordinals run from 0 to 20 in steps of one, 21 values in all. For example, ordinal 14 is
	 * FLOAT_OUT_SYNC and ordinal 19 is HTG_CLG_DISABLED.
	 */
	public static final int START_UP_WAIT = 0;
	public static final int HEAT = 1;
	public static final int COOL = 2;
	public static final int REHEAT = 3;
	public static final int MORNING_WARM_UP = 4;
	public static final int NIGHT_PURGE = 5;
	public static final int PRESSURIZE = 6;
	public static final int DEPRESSURIZE = 7;
	public static final int TRACK_FLOW = 8;
	public static final int MANUAL_DAMPER_POSITION = 9;
	public static final int MANUAL_FLOW = 10;
	public static final int FREEZE_PROTECT = 11;
	public static final int FACTORY_TEST = 12;
	public static final int IO_TEST = 13;
	public static final int FLOAT_OUT_SYNC = 14;
	public static final int DISABLED = 15;
	public static final int MANUAL = 16;
	public static final int EMERGENCY_COMMAND_PURGE = 17;
	public static final int EMERGENCY_COMMAND_SHUT_DOWN = 18;
	public static final int HTG_CLG_DISABLED = 19;
	public static final int FAN_ONLY = 20;
	
	/**
	 * These instance fields use lower camel case, so callers write startUpWait or fanOnly rather
	 * than the capitalized style of the other enums in this package.
	 */
	public static final BDeviceModeEnum startUpWait = new BDeviceModeEnum(START_UP_WAIT);
	public static final BDeviceModeEnum heat = new BDeviceModeEnum(HEAT);
	public static final BDeviceModeEnum cool = new BDeviceModeEnum(COOL);
	public static final BDeviceModeEnum reheat = new BDeviceModeEnum(REHEAT);
	public static final BDeviceModeEnum morningWarmUp = new BDeviceModeEnum(MORNING_WARM_UP);
	public static final BDeviceModeEnum nightPurge = new BDeviceModeEnum(NIGHT_PURGE);
	public static final BDeviceModeEnum pressurize = new BDeviceModeEnum(PRESSURIZE);
	public static final BDeviceModeEnum depressurize = new BDeviceModeEnum(DEPRESSURIZE);
	public static final BDeviceModeEnum trackFlow = new BDeviceModeEnum(TRACK_FLOW);
	public static final BDeviceModeEnum manualDamperPosition = new BDeviceModeEnum(MANUAL_DAMPER_POSITION);
	public static final BDeviceModeEnum manualFlow = new BDeviceModeEnum(MANUAL_FLOW);
	public static final BDeviceModeEnum freezeProtect = new BDeviceModeEnum(FREEZE_PROTECT);
	public static final BDeviceModeEnum factoryTest = new BDeviceModeEnum(FACTORY_TEST);
	public static final BDeviceModeEnum ioTest = new BDeviceModeEnum(IO_TEST);
	public static final BDeviceModeEnum floatOutSync = new BDeviceModeEnum(FLOAT_OUT_SYNC);
	public static final BDeviceModeEnum disabled = new BDeviceModeEnum(DISABLED);
	public static final BDeviceModeEnum manual = new BDeviceModeEnum(MANUAL);
	public static final BDeviceModeEnum emergencyCommandPurge = new BDeviceModeEnum(EMERGENCY_COMMAND_PURGE);
	public static final BDeviceModeEnum emergencyCommandShutDown = new BDeviceModeEnum(EMERGENCY_COMMAND_SHUT_DOWN);
	public static final BDeviceModeEnum htgClgDisabled = new BDeviceModeEnum(HTG_CLG_DISABLED);
	public static final BDeviceModeEnum fanOnly = new BDeviceModeEnum(FAN_ONLY);
	
	 public static final Type TYPE = Sys.loadType(BDeviceModeEnum.class);
	  public final Type getType() { return TYPE; }

	  /**
	   * startUpWait is only the handle to the range. make(3) gives reheat and make(20) gives
	   * fanOnly.
	   */
	  public static final BDeviceModeEnum make(int ordinal)
	  {
	    return (BDeviceModeEnum)startUpWait.getRange().get(ordinal, false);
	  }

	  public static final BDeviceModeEnum make(String tag)
	  {
	    return (BDeviceModeEnum) startUpWait.getRange().get(tag);
	  }
	  
	/**
	 * Private constructor.
	 */
	private BDeviceModeEnum(int ordinal)
	{
		super(ordinal);
	}
}
