/*
 * Two-valued framework enum for the occupancy override priority rule, with NetworkWins at ordinal
 * 0 and LastOneWins at ordinal 1. The factories resolve through the range of NetworkWins and hand
 * back the shared instances, so callers can compare results with ==.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BOccupancyOverridePriorityEnum.
 *
 */
public final class BOccupancyOverridePriorityEnum
extends BFrozenEnum
{
	////////////////////////////////////////////////////////////////
	//Enum Ranges
	////////////////////////////////////////////////////////////////

	public static final int NETWORK_WINS = 0;
	public static final int LAST_ONE_WINS = 1;

	/**
	 * Private so that only the two static instances ever exist.
	 */
	private BOccupancyOverridePriorityEnum(int ordinal) { super(ordinal); }
	public final Type getType() { return TYPE; }

	public static final BOccupancyOverridePriorityEnum make(int ordinal)
	{
		// make(0) returns NetworkWins and make(1) returns LastOneWins.
		return (BOccupancyOverridePriorityEnum) NetworkWins.getRange().get(ordinal, false);
	}

	public static final BOccupancyOverridePriorityEnum make(String tag)
	{
		// Tag-based lookup over the same range as the ordinal form.
		return (BOccupancyOverridePriorityEnum) NetworkWins.getRange().get(tag);
	}

	public final static BOccupancyOverridePriorityEnum NetworkWins = new BOccupancyOverridePriorityEnum(NETWORK_WINS); 

	public final static BOccupancyOverridePriorityEnum LastOneWins = new BOccupancyOverridePriorityEnum(LAST_ONE_WINS);

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BOccupancyOverridePriorityEnum.class);
}
