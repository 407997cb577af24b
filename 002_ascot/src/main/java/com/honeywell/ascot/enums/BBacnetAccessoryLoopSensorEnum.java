/*
 * Lists the sources a sensor input can be picked from, as a Niagara frozen enum. The sources are
 * the four live UI outputs, snapshot outputs at 30–37, two C7400S snapshots at 19 and 22, and 255
 * for undefined. Every int constant is matched by an instance with the same ordinal. The two make
 * methods map a stored ordinal or tag back to one of those instances through the enum's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetAccessoryLoopSensorEnum defines a range of "UI-pick-lists" for Point Objects
 *
 *
 */    
public final class BBacnetAccessoryLoopSensorEnum extends BFrozenEnum
{
	

	//UI outputs
		public static final int UI_1OUT_LIVE = 0;
		public static final int UI_2OUT_LIVE = 1;
		public static final int UI_3OUT_LIVE = 2;
		public static final int UI_4OUT_LIVE = 3;
		
		//Snapshot outputs of unit
		public static final int SPC_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 30;
		public static final int SPC_RHLOGICAL_EFF_OUTPUTSNAPSHOT = 31;
		public static final int SPC_CO2LOGICAL_EFF_OUTPUTSNAPSHOT = 32;
		public static final int SPLY_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 33;
		public static final int DAT_LOGICAL_EFF_OUTPUTSNAPSHOT = 34;
		public static final int FLOW_PRESS_CAL_OUTPUTSNAPSHOT = 35;
		public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 36;
		/**
		 * 19 and 22 are listed after the 30s but are smaller; declaration order does not decide
		 * ordinals.
		 */
		public static final int C7400S_TEMP_YSNAPSHOT = 19;
		public static final int C7400S_RHYSNAPSHOT = 22;
		public static final int OD_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 37;

		//others
		public static final int UNDEFINED = 255;
	
   //iNPUT
	public static final BBacnetAccessoryLoopSensorEnum UI_1outLive = new BBacnetAccessoryLoopSensorEnum(0);
	public static final BBacnetAccessoryLoopSensorEnum UI_2outLive = new BBacnetAccessoryLoopSensorEnum(1);
	public static final BBacnetAccessoryLoopSensorEnum UI_3outLive = new BBacnetAccessoryLoopSensorEnum(2);
	public static final BBacnetAccessoryLoopSensorEnum UI_4outLive = new BBacnetAccessoryLoopSensorEnum(3);
	
	//Snapshot outputs of unit
	public static final BBacnetAccessoryLoopSensorEnum SpcTempLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopSensorEnum(30);
	public static final BBacnetAccessoryLoopSensorEnum SpcRHLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopSensorEnum(31);
	public static final BBacnetAccessoryLoopSensorEnum SpcCO2LogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopSensorEnum(32);
	public static final BBacnetAccessoryLoopSensorEnum SplyTempLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopSensorEnum(33);
	public static final BBacnetAccessoryLoopSensorEnum DatLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopSensorEnum(34);
	public static final BBacnetAccessoryLoopSensorEnum FlowPressCalOUTPUTSnapshot = new BBacnetAccessoryLoopSensorEnum(35);
	public static final BBacnetAccessoryLoopSensorEnum nviFree1Mod_levPercentoutSnapshot = new BBacnetAccessoryLoopSensorEnum(36);
    /**
     * These three instances copy the ordinals 19, 22 and 37 as literals, so each must be edited
     * along with its constant.
     */
    public static final BBacnetAccessoryLoopSensorEnum C7400sTempYSnapshot = new BBacnetAccessoryLoopSensorEnum(19);
    public static final BBacnetAccessoryLoopSensorEnum C7400sRHYSnapshot = new BBacnetAccessoryLoopSensorEnum(22);
    public static final BBacnetAccessoryLoopSensorEnum OdTempLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopSensorEnum(37);
	
	/**
	 * Undefined carries 255, far above the highest real source, 37.
	 */
	public static final BBacnetAccessoryLoopSensorEnum Undefined = new BBacnetAccessoryLoopSensorEnum(255);

	/**
	 * TYPE loads after all instances are built, and getType returns it for each.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetAccessoryLoopSensorEnum.class);

	@Override
	public final Type getType() { return TYPE; }

	/**
	 * Factory method to get an instance of this class given an ordinal value.
	 */
	public static final BBacnetAccessoryLoopSensorEnum make(int ordinal)
	{
	   // Resolves the ordinal through the range reached via UI_1outLive and casts the result to
	   // this class. For example, make(22) gives C7400sRHYSnapshot, while 40 has no constant here
	   // even though the reset-sensor enum defines it.
	   return (BBacnetAccessoryLoopSensorEnum)UI_1outLive.getRange().get(ordinal, false);
	}

	/**
	 * Factory method to get an instance of this class given a String tag value.
	 */
	public static final BBacnetAccessoryLoopSensorEnum make(String tag)
	{
	   // The same lookup by tag; the range decides the result for a tag it does not hold.
	   return (BBacnetAccessoryLoopSensorEnum)UI_1outLive.getRange().get(tag);
	}

	////////////////////////////////////////////////////////////////
	// Private Constructor
	////////////////////////////////////////////////////////////////
	private BBacnetAccessoryLoopSensorEnum(int ordinal) 
	{
	   // Private, so the constants above remain the only instances.
	   super(ordinal);
	}


	/**
	 * DEFAULT is UI_1outLive itself, ordinal 0, and has to stay declared after it to avoid an
	 * illegal forward reference.
	 */
	public static final BBacnetAccessoryLoopSensorEnum DEFAULT = UI_1outLive;
}
