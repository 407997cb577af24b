/*
 * Supplies a fixed set of seven Canadian holidays for the schedule beans. Each instance keeps a
 * map from a key (day tag, month tag and duration joined by dots) to a readable description, and
 * getHolidayName and toString(Context) use it to label a holiday. getCanadianHolidays builds the
 * same seven dates as configured holiday objects through the day, month and duration helpers
 * inherited from BDefaultHoliday.
 */
package com.honeywell.ascot.beans.schedule;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCanadianHoliday
	extends BDefaultHoliday
{
	private Map canadianHolidays;
	private BCanadianHoliday[] canadianHolidaysList;
	/**
	 * Length of the list that getCanadianHolidays fills; that method writes seven entries, so this
	 * value must stay at least seven.
	 */
	private static final int MAXCANADIANHOLIDAY = 7;

	/*
	 * Retrieve the type for this object.
	 */
	public Type getType() { return TYPE; }

	public static final Type TYPE =
		Sys.loadType(BCanadianHoliday.class);

	private final void initialize()
	{
		canadianHolidays = null;
		canadianHolidaysList = new BCanadianHoliday[MAXCANADIANHOLIDAY];
	}

	public BCanadianHoliday()
	{
		initialize();

		canadianHolidays = new HashMap();
		canadianHolidays.put("WeekDay1.MonthJanuary.1", "New Year's Day - January 1st every year");
		canadianHolidays.put("WeekDay1.MonthJuly.1", "Canada Day - July 1st every year");
		canadianHolidays.put("WeekDayFirstMonday.MonthSeptember.1", "Labor Day - First Monday in September");
		canadianHolidays.put("WeekDaySecondMonday.MonthOctober.1",
			"Thanks Giving Day - Second Monday in October"
		);
		canadianHolidays.put("WeekDay11.MonthNovember.1", "Remembrance Day - November 11th every year");
		canadianHolidays.put("WeekDay25.MonthDecember.1", "Christmas Eve - December 25th every year");
		canadianHolidays.put("WeekDay26.MonthDecember.1", "Boxing Day - December 26th every year");
	}

	public String getHolidayName(String weekDay, String month, int duration)
	{
		// For weekDay WeekDay1, month MonthJuly and duration 1 the key is WeekDay1.MonthJuly.1,
		// which finds the Canada Day text; a key that is not in the map gives an empty string.
		Object holiday = canadianHolidays.get(weekDay + '.' + month + '.' + duration);
		return holiday != null ? holiday.toString() : "";
	}

	public BCanadianHoliday[] getCanadianHolidays()
	{
		// Each call replaces every slot with a new instance, each of which builds its own map, and
		// returns this same field array, so an array returned by an earlier call is overwritten.
		for (int i = 0; i < canadianHolidaysList.length; i++)
		{
			canadianHolidaysList[i] = new BCanadianHoliday();
		}

		int i = 0;
		canadianHolidaysList[i++].setHoliday
				(getDay("WeekDay1"), getMonth("MonthJanuary"), getDuration(1));
		canadianHolidaysList[i++].setHoliday
				(getDay("WeekDay1"), getMonth("MonthJuly"), getDuration(1));
		canadianHolidaysList[i++].setHoliday(
			getDay("WeekDayFirstMonday"), getMonth("MonthSeptember"), getDuration(1)
		);
		canadianHolidaysList[i++].setHoliday(
			getDay("WeekDaySecondMonday"), getMonth("MonthOctober"), getDuration(1)
		);
		canadianHolidaysList[i++].setHoliday(
			getDay("WeekDay11"), getMonth("MonthNovember"), getDuration(1)
		);
		canadianHolidaysList[i++].setHoliday(
			getDay("WeekDay25"), getMonth("MonthDecember"), getDuration(1)
		);
		canadianHolidaysList[i++].setHoliday(
			getDay("WeekDay26"), getMonth("MonthDecember"), getDuration(1)
		);
		return canadianHolidaysList;
	}

	public String toString(Context cntxt)
	{
		if (!isConfigured())
		{
			return "UnConfigured Holiday";
		}
		String name = "";
		name = getHolidayName(getDay().getValue().getTag(),
			getMonth().getValue().getTag(), getDuration().getValue()
		);
		return name;
	}
}
