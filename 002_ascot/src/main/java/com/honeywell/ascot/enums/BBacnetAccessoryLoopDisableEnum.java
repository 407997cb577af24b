/*
 * Fixes the ordinals a disable selection can take, as a Niagara frozen enum. Each int constant
 * gives an ordinal, and an instance of this class carries the same ordinal. The two make methods
 * turn a stored ordinal or tag back into one of those instances. The ordinals are 0–3, 5–15 and
 * 255, with 4 left out, so code that walks a numeric span has to go through the range instead of
 * counting upward.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetAccessoryLoopDisableEnum extends BFrozenEnum {
   
	//UI outputs
	public static final int UI_1OUT_LIVE = 0;
	public static final int UI_2OUT_LIVE = 1;
	public static final int UI_3OUT_LIVE = 2;
	public static final int UI_4OUT_LIVE = 3;

	 //Snapshot inputs from modules
	public static final int HTG_STG_1OUTPUTSNAPSHOT = 6;
	public static final int RHSTAGE_DRIVER_STAGE2SNAPSHOT = 7;
	public static final int RHSTAGE_DRIVER_STAGE3SNAPSHOT = 8;
	public static final int PERPH_HTG_STAGE1SNAPSHOT = 9;
	public static final int DISABLE_CLG_TCHG_OUTPUTSNAPSHOT = 10;
	public static final int DISABLE_HTG_TCHG_OUTPUTSNAPSHOT = 11;
	public static final int FAN_ON_EFF_OUTPUTSNAPSHOT = 12;
	public static final int FRZ_PRTCT_OUTPUTSNAPSHOT = 13;
	public static final int NVI_MON_DIG_OUTPUTSNAPSHOT = 14;
	public static final int FREE_1DIG_OUTPUTSNAPSHOT = 15;
	/**
	 * Ordinal 5 is declared last in this group but is numerically below 6. Its instance further
	 * down also carries 5, so declaration order does not set ordinals.
	 */
	public static final int NVI_DLC_SHED_STATEOUT_SNAPSHOT = 5;

	//Others
	public static final int UNDEFINED = 255;

	//Useful constant instances of this class.
	public static final BBacnetAccessoryLoopDisableEnum UI_1outLive = new BBacnetAccessoryLoopDisableEnum(0);
	public static final BBacnetAccessoryLoopDisableEnum UI_2outLive = new BBacnetAccessoryLoopDisableEnum(1);
	public static final BBacnetAccessoryLoopDisableEnum UI_3outLive = new BBacnetAccessoryLoopDisableEnum(2);
	public static final BBacnetAccessoryLoopDisableEnum UI_4outLive = new BBacnetAccessoryLoopDisableEnum(3);

	/**
	 * Each instance repeats its int constant's ordinal as a literal. Renumbering means editing
	 * both places, or the constant and the instance disagree.
	 */
	public static final BBacnetAccessoryLoopDisableEnum HtgStg1OUTPUTSnapshot = new BBacnetAccessoryLoopDisableEnum(6);
	public static final BBacnetAccessoryLoopDisableEnum RHStageDriverSTAGE2Snapshot = new BBacnetAccessoryLoopDisableEnum(7);
	public static final BBacnetAccessoryLoopDisableEnum RHStageDriverSTAGE3Snapshot = new BBacnetAccessoryLoopDisableEnum(8);
	public static final BBacnetAccessoryLoopDisableEnum PerphHtgSTAGE1Snapshot = new BBacnetAccessoryLoopDisableEnum(9);
	public static final BBacnetAccessoryLoopDisableEnum Disable_Clg_TChgOUTPUTSnapshot = new BBacnetAccessoryLoopDisableEnum(10);
	public static final BBacnetAccessoryLoopDisableEnum Disable_Htg_TChgOUTPUTSnapshot = new BBacnetAccessoryLoopDisableEnum(11);
	public static final BBacnetAccessoryLoopDisableEnum FanOnEFF_OUTPUTSnapshot = new BBacnetAccessoryLoopDisableEnum(12);
	public static final BBacnetAccessoryLoopDisableEnum FrzPrtctOUTPUTSnapshot = new BBacnetAccessoryLoopDisableEnum(13);
	public static final BBacnetAccessoryLoopDisableEnum nviMonDigOUTPUTSnapshot = new BBacnetAccessoryLoopDisableEnum(14);
	public static final BBacnetAccessoryLoopDisableEnum Free1DigOUTPUTSnapshot = new BBacnetAccessoryLoopDisableEnum(15);
	public static final BBacnetAccessoryLoopDisableEnum nviDlcShed_stateoutSnapshot = new BBacnetAccessoryLoopDisableEnum(5);

	public static final BBacnetAccessoryLoopDisableEnum Undefined = new BBacnetAccessoryLoopDisableEnum(255);

	/**
	 * TYPE is loaded after every instance has been built, and getType returns it for all of them.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetAccessoryLoopDisableEnum.class);

	@Override
	public final Type getType() { return TYPE; }

	/**
	 * Factory method to get an instance of this class given an ordinal value.
	 */
	public static final BBacnetAccessoryLoopDisableEnum make(int ordinal)
	{
	   // Looks the ordinal up in this type's range, reached through UI_1outLive, and casts the
	   // result back to this class. For example, make(13) gives FrzPrtctOUTPUTSnapshot, while 4
	   // has no constant in this class.
	   return (BBacnetAccessoryLoopDisableEnum)UI_1outLive.getRange().get(ordinal, false);
	}

	/**
	 * Factory method to get an instance of this class given a String tag value.
	 */
	public static final BBacnetAccessoryLoopDisableEnum make(String tag)
	{
	   // The same lookup by tag instead of ordinal; the range decides the outcome for a tag it
	   // does not hold.
	   return (BBacnetAccessoryLoopDisableEnum)UI_1outLive.getRange().get(tag);
	}

	////////////////////////////////////////////////////////////////
	// Private Constructor
	////////////////////////////////////////////////////////////////
	private BBacnetAccessoryLoopDisableEnum(int ordinal) 
	{
	   // Private, so the constants declared above are the only instances.
	   super(ordinal);
	}


	/**
	 * DEFAULT is the same object as UI_1outLive, ordinal 0. It must stay below that field, because
	 * Java rejects a forward reference to it in a static initializer.
	 */
	public static final BBacnetAccessoryLoopDisableEnum DEFAULT = UI_1outLive;
}
