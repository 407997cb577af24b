/*
 * Abstract base for preset holiday sets. Subclasses name a holiday from its day, month and
 * duration, while the helpers here turn day, month and weekday names into ordinals through the
 * inherited range tables and wrap a duration count in a new BHonInteger.
 */
package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BHonInteger;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDefaultHoliday
	extends BHoliday
{

	/*
	 * Retrieve the type for this object.
	 */
	public Type getType() { return TYPE; }

	public static final Type TYPE =
		Sys.loadType(BDefaultHoliday.class);

	public abstract String getHolidayName(String weekDay, String month, int duration);

	public int getDay(String day)
	{
		return (DAYRANGE.get(day)).getOrdinal();
	}

	public int getMonth(String month)
	{
		return (MONTHRANGE.get(month)).getOrdinal();
	}

	public int getWeekDay(String weekday)
	{
		return (WEEKDAYRANGE.get(weekday)).getOrdinal();
	}

	public BHonInteger getDuration(int day)
	{
		BHonInteger duration = new BHonInteger();
		duration.setValue(day);
		return duration;
	}
}
