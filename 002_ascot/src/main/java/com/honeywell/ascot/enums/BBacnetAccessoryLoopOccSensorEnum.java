package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of occupancy-sensor sources. Ordinals are 0-3, 16, 17 and 255; the values 4-15 are
 * not part of this range.
 */
public final class BBacnetAccessoryLoopOccSensorEnum extends BFrozenEnum {
	

	//UI outputs
		public static final int UI_1OUT_LIVE = 0;
		/**
		 * The UI ordinals 0-3 match the other accessory-loop enums; keep them aligned if these
		 * values are shared.
		 */
		public static final int UI_2OUT_LIVE = 1;
		public static final int UI_3OUT_LIVE = 2;
		public static final int UI_4OUT_LIVE = 3;

		//snapshot outputs of module and unit 
		public static final int EFF_OCC_EFF_OUTPUTSNAPSHOT = 16;
		public static final int SCHED_OCC_OUTPUTSNAPSHOT = 17;

		//others
		public static final int UNDEFINED  = 255;
	
//	UI_1outLive = UI Input Value/Translation/UI out 1 live (Electric Box)
//	EffOccEFF_OUTPUTSnapshot = Unit output based on Occupied Effective (EFF) (Electric Box)
//	SchedOccOUTPUTSnapshot = Unit output based on Schedule Occupied Mode (Electric Box)

	public static final BBacnetAccessoryLoopOccSensorEnum UI_1outLive = new BBacnetAccessoryLoopOccSensorEnum(0);
	/**
	 * Literal ordinals here must stay equal to the int constants above.
	 */
	public static final BBacnetAccessoryLoopOccSensorEnum UI_2outLive = new BBacnetAccessoryLoopOccSensorEnum(1);
	public static final BBacnetAccessoryLoopOccSensorEnum UI_3outLive = new BBacnetAccessoryLoopOccSensorEnum(2);
	public static final BBacnetAccessoryLoopOccSensorEnum UI_4outLive = new BBacnetAccessoryLoopOccSensorEnum(3);
		

   //iNPUT
	public static final BBacnetAccessoryLoopOccSensorEnum EffOccEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopOccSensorEnum(16);
	/**
	 * Ordinal 17 pairs with SCHED_OCC_OUTPUTSNAPSHOT.
	 */
	public static final BBacnetAccessoryLoopOccSensorEnum SchedOccOUTPUTSnapshot = new BBacnetAccessoryLoopOccSensorEnum(17);
	
	
	public static final BBacnetAccessoryLoopOccSensorEnum Undefined = new BBacnetAccessoryLoopOccSensorEnum(255);

	/**
	 * Loaded after all instances exist so the range includes them.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetAccessoryLoopOccSensorEnum.class);

	@Override
	public final Type getType() { return TYPE; }

	/**
	 * Factory method to get an instance of this class given an ordinal value.
	 */
	public static final BBacnetAccessoryLoopOccSensorEnum make(int ordinal)
	{
	   // The range is shared by every instance, so UI_1outLive serves only as an access point.
	   return (BBacnetAccessoryLoopOccSensorEnum)UI_1outLive.getRange().get(ordinal, false);
	}

	/**
	 * Factory method to get an instance of this class given a String tag value.
	 */
	public static final BBacnetAccessoryLoopOccSensorEnum make(String tag)
	{
	   return (BBacnetAccessoryLoopOccSensorEnum)UI_1outLive.getRange().get(tag);
	}

	////////////////////////////////////////////////////////////////
	// Private Constructor
	////////////////////////////////////////////////////////////////
	private BBacnetAccessoryLoopOccSensorEnum(int ordinal) 
	{
	   super(ordinal);
	}


	/**
	 * Must stay below UI_1outLive; placed earlier, it would be read while still null.
	 */
	public static final BBacnetAccessoryLoopOccSensorEnum DEFAULT = UI_1outLive;
}
