/*
 * Lists the operating modes of a VAV device as a frozen Baja enum. Sixteen shared constants are
 * created during class initialization, with startUpWait as the default. make maps an ordinal or
 * tag to one of them through the range of startUpWait, and getType reports the Type loaded for
 * this class.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BVAVDeviceModeEnum 
	extends BFrozenEnum
{

	
	// Override of BEnum methods to return correct type
	@Override
	public final Type getType()
	{
		return TYPE;
	}
	
	/**
	 * Private, so the sixteen constants below are the only instances.
	 */
	private BVAVDeviceModeEnum( int ordinal )
	{
		super( ordinal );
	}   
	

	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


	public static final int START_UP_WAIT = 0;
	public static final int HEAT = 1;
	public static final int COOL = 2;
	public static final int REHEAT = 3;
	public static final int MORNING_WARM_UP = 4;
	public static final int NIGHT_PURGE = 5;
	public static final int PRESSURIZE = 6;
	public static final int DEPRESSURIZE = 7;
	public static final int TRACK_FLOW = 8;
	public static final int FLOW_DAMPER_POSITION = 9;
	public static final int MANUAL_FLOW = 10;
	/**
	 * Ordinals run 0 to 11 up to here, then skip to 17, so values 12 through 16 name no mode.
	 */
	public static final int FREEZE_PROTECT = 11;
	public static final int EMERGENCY_COMMAND_PURGE = 17;
	public static final int EMERGENCY_COMMAND_SHUT_DOWN = 18;
	public static final int HTG_CLG_DISABLED=19;
	public static final int FAN_ONLY = 20;
	

	public static final BVAVDeviceModeEnum startUpWait = new BVAVDeviceModeEnum( START_UP_WAIT );
	public static final BVAVDeviceModeEnum heat = new BVAVDeviceModeEnum( HEAT );
	public static final BVAVDeviceModeEnum cool = new BVAVDeviceModeEnum( COOL );
	public static final BVAVDeviceModeEnum reheat = new BVAVDeviceModeEnum( REHEAT );
	public static final BVAVDeviceModeEnum morningWarmUp = new BVAVDeviceModeEnum( MORNING_WARM_UP );
	public static final BVAVDeviceModeEnum nightPurge = new BVAVDeviceModeEnum( NIGHT_PURGE );
	public static final BVAVDeviceModeEnum pressurize = new BVAVDeviceModeEnum( PRESSURIZE );
	public static final BVAVDeviceModeEnum depressurize = new BVAVDeviceModeEnum( DEPRESSURIZE );
	public static final BVAVDeviceModeEnum trackFlow = new BVAVDeviceModeEnum( TRACK_FLOW );
	public static final BVAVDeviceModeEnum flowDamperPosition = new BVAVDeviceModeEnum( FLOW_DAMPER_POSITION );
	public static final BVAVDeviceModeEnum manualFlow = new BVAVDeviceModeEnum( MANUAL_FLOW );
	public static final BVAVDeviceModeEnum freezeProtect = new BVAVDeviceModeEnum( FREEZE_PROTECT );
	/**
	 * The last four constants take ordinals 17 to 20 from the constants above rather than
	 * continuing on from 11.
	 */
	public static final BVAVDeviceModeEnum emergencyCommandPurge = new BVAVDeviceModeEnum( EMERGENCY_COMMAND_PURGE );
	public static final BVAVDeviceModeEnum emergencyCommandShutDown = new BVAVDeviceModeEnum( EMERGENCY_COMMAND_SHUT_DOWN );
	public static final BVAVDeviceModeEnum htgClgDisabled=new BVAVDeviceModeEnum(HTG_CLG_DISABLED);
	public static final BVAVDeviceModeEnum fanOnly=new BVAVDeviceModeEnum(FAN_ONLY);
	

	/**
	 * Factory method with ordinal.
	 */
	public static final BVAVDeviceModeEnum make( int ordinal )
	{
		// Ordinal lookup through the shared range; make(18) gives emergencyCommandShutDown and
		// make(0) gives startUpWait.
		return (BVAVDeviceModeEnum) startUpWait.getRange().get( ordinal, false );
	}

	/**
	 * Factory method with tag.
	 */
	public static final BVAVDeviceModeEnum make( String tag )
	{
		// Tag lookup through the same range as the ordinal form.
		return (BVAVDeviceModeEnum) startUpWait.getRange().get( tag );
	}
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BVAVDeviceModeEnum.class);

/**
 * Declared after startUpWait, whose ordinal is 0; textual order ensures that field is set before
 * this line reads it.
 */
public static final BVAVDeviceModeEnum DEFAULT = startUpWait;
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/	

}
