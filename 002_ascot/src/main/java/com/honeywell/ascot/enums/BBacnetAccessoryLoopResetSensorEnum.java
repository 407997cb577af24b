/*
 * Lists the sources a reset sensor can be picked from, as a Niagara frozen enum. The sources are
 * four live UI outputs, module and unit snapshot outputs, two C7400S snapshots, a wall module
 * snapshot and an undefined value. Each int constant has an instance with the same ordinal, and
 * make turns an ordinal or tag back into that instance through the enum's range. The ordinals are
 * 0–3, 19, 22, 30–37, 40–46 and 255. They hold every ordinal of BBacnetAccessoryLoopSensorEnum and
 * add 40 through 46, so a value from this class is not always valid in that one.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetAccessoryLoopResetSensorEnum defines a range of "UI-pick-lists" for Point Objects
 *
 *
 */    
public final class BBacnetAccessoryLoopResetSensorEnum extends BFrozenEnum
{
	

	//UI outputs
		public static final int UI_1OUT_LIVE = 0;
		public static final int UI_2OUT_LIVE = 1;
		public static final int UI_3OUT_LIVE = 2;
		public static final int UI_4OUT_LIVE = 3;
		
		
		//Snapshot outputs of module
		public static final int SPC_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 30;
		public static final int SPC_RHLOGICAL_EFF_OUTPUTSNAPSHOT = 31;
		public static final int SPC_CO2LOGICAL_EFF_OUTPUTSNAPSHOT = 32;
		public static final int SPLY_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 33;
		public static final int DAT_LOGICAL_EFF_OUTPUTSNAPSHOT = 34;
		public static final int FLOW_PRESS_CAL_OUTPUTSNAPSHOT = 35;
		public static final int OD_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 37;
		/**
		 * 22 is grouped with the module snapshots though it is far below 30. The comment grouping
		 * plays no part in the ordinal values.
		 */
		public static final int C7400S_RHYSNAPSHOT = 22;
		
		
		
		//Snapshot outputs of unit
		public static final int AIR_FLOW_OUTPUTSNAPSHOT = 41;
		public static final int DMPR_POS_APPROX_OUTPUTSNAPSHOT = 42;
		public static final int REHEAT_MOD_OUTPUTSNAPSHOT = 43;
		public static final int PERIPH_HTG_MOD_EFF_OUTPUTSNAPSHOT = 44;
		public static final int FAN_MOD_EFF_OUTPUTSNAPSHOT = 45;
		public static final int TERMINAL_LOAD_YSNAPSHOT = 46;

		
		/**
		 * 36 is declared apart from 30–35 and 37 but fills the gap between them.
		 */
		public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 36;
		
		    public static final int C7400S_TEMP_YSNAPSHOT = 19;
		    
		    /**
		     * 40 is the only ordinal between 37 and 41 and lies outside both snapshot blocks.
		     */
		    public static final int WALL_MOD_CNTR_SPYSNAPSHOT = 40;
		    
		//others
		public static final int UNDEFINED  = 255;
	
	
   //Reset Input
	
	public static final BBacnetAccessoryLoopResetSensorEnum UI_1outLive = new BBacnetAccessoryLoopResetSensorEnum(0);
	public static final BBacnetAccessoryLoopResetSensorEnum UI_2outLive = new BBacnetAccessoryLoopResetSensorEnum(1);
	public static final BBacnetAccessoryLoopResetSensorEnum UI_3outLive = new BBacnetAccessoryLoopResetSensorEnum(2);
	public static final BBacnetAccessoryLoopResetSensorEnum UI_4outLive = new BBacnetAccessoryLoopResetSensorEnum(3);
	
	//Snapshot outputs of module
	public static final BBacnetAccessoryLoopResetSensorEnum SpcTempLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(30);
	public static final BBacnetAccessoryLoopResetSensorEnum SpcRHLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(31);
	public static final BBacnetAccessoryLoopResetSensorEnum SpcCO2LogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(32);
	public static final BBacnetAccessoryLoopResetSensorEnum SplyTempLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(33);
	public static final BBacnetAccessoryLoopResetSensorEnum DatLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(34);
	public static final BBacnetAccessoryLoopResetSensorEnum FlowPressCalOUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(35);
	public static final BBacnetAccessoryLoopResetSensorEnum OdTempLogicalEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(37);
	/**
	 * Ordinal 22 matches C7400S_RHYSNAPSHOT. Every instance here copies its constant's number as a
	 * literal, so renumbering needs both places edited.
	 */
	public static final BBacnetAccessoryLoopResetSensorEnum C7400sRHYSnapshot = new BBacnetAccessoryLoopResetSensorEnum(22);
	
		
	//Snapshot outputs of unit
	public static final BBacnetAccessoryLoopResetSensorEnum AirFlowOUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(41);
	public static final BBacnetAccessoryLoopResetSensorEnum DmprPosApproxOUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(42);
	public static final BBacnetAccessoryLoopResetSensorEnum ReheatModOUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(43);
	public static final BBacnetAccessoryLoopResetSensorEnum PeriphHtgModEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(44);
	public static final BBacnetAccessoryLoopResetSensorEnum FanModEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopResetSensorEnum(45);
    /**
     * Ordinals 41 to 46 repeat the unit snapshot constants in the same order.
     */
    public static final BBacnetAccessoryLoopResetSensorEnum TerminalLoadYSnapshot = new BBacnetAccessoryLoopResetSensorEnum(46);

	
	public static final BBacnetAccessoryLoopResetSensorEnum nviFree1Mod_levPercentoutSnapshot = new BBacnetAccessoryLoopResetSensorEnum(36);
	
	//Sensor C7400s 
	public static final BBacnetAccessoryLoopResetSensorEnum C7400sTempYSnapshot = new BBacnetAccessoryLoopResetSensorEnum(19);

		 
		 public static final BBacnetAccessoryLoopResetSensorEnum WallModCntrSPYSnapshot = new BBacnetAccessoryLoopResetSensorEnum(40);
		 
	
	/**
	 * Undefined uses 255, well above the highest real source, 46.
	 */
	public static final BBacnetAccessoryLoopResetSensorEnum Undefined = new BBacnetAccessoryLoopResetSensorEnum(255);

	/**
	 * TYPE is loaded only after all instances above exist; getType returns it for each of them.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetAccessoryLoopResetSensorEnum.class);

	@Override
	public final Type getType() { return TYPE; }

	/**
	 * Factory method to get an instance of this class given an ordinal value.
	 */
	public static final BBacnetAccessoryLoopResetSensorEnum make(int ordinal)
	{
	   // Resolves the ordinal through the range reached via UI_1outLive and casts the result to
	   // this class. For example, make(45) gives FanModEFF_OUTPUTSnapshot, while 38 and 39 have no
	   // constant here.
	   return (BBacnetAccessoryLoopResetSensorEnum)UI_1outLive.getRange().get(ordinal, false);
	}

	/**
	 * Factory method to get an instance of this class given a String tag value.
	 */
	public static final BBacnetAccessoryLoopResetSensorEnum make(String tag)
	{
	   // The same lookup keyed by tag; the range decides what happens for a tag it does not hold.
	   return (BBacnetAccessoryLoopResetSensorEnum)UI_1outLive.getRange().get(tag);
	}

	////////////////////////////////////////////////////////////////
	// Private Constructor
	////////////////////////////////////////////////////////////////
	private BBacnetAccessoryLoopResetSensorEnum(int ordinal) 
	{
	   // Private, so only the constants above exist as instances.
	   super(ordinal);
	}


	/**
	 * DEFAULT is the UI_1outLive object, ordinal 0. It must stay below that field, since Java
	 * rejects the forward reference in a static initializer.
	 */
	public static final BBacnetAccessoryLoopResetSensorEnum DEFAULT = UI_1outLive;
}
