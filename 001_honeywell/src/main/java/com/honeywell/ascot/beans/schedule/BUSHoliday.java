/*
 * A holiday definition with a built-in table of six named US holidays. Each instance builds a map
 * whose key is the day tag, month tag and duration joined with dots, and whose value is a readable
 * description. toString uses that map to label the configured holiday and falls back to the raw
 * key when there is no match. getUSHolidays returns the same six holidays as configured objects.
 */
package com.honeywell.ascot.beans.schedule;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUSHoliday extends BDefaultHoliday {

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public Type getType() {
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BUSHoliday.class);

	/**
	 * Example: ("WeekDay4", "MonthJuly", 1) builds the key "WeekDay4.MonthJuly.1" and returns its
	 * description; an unmatched key such as "WeekDay5.MonthMarch.1" is returned unchanged.
	 */
	public String getHolidayName(String weekDay, String month, int duration) {
		Object tmp = usHolidays.get(weekDay + "." + month + "." + duration);
		if (tmp != null)
			return tmp.toString();
		else
			return weekDay + "." + month + "." + duration;
	}

	public String toString(Context context) {
		String holidayName;
		if (!isConfigured()) {
			return "UnConfigured Holiday";
		} else {
			holidayName = "";
			String Day = getDay().getValue().getTag();
			String Month = getMonth().getValue().getTag();
			int Duration = getDuration().getValue();
			holidayName += getHolidayName(Day, Month, Duration);
			return holidayName;
		}
	}

	private void initFields() {
		usHolidays = null;
		usHolidayList = new BUSHoliday[MAXUSHOLIDAY];
	}

	/**
	 * initFields allocates the six-slot list first. The map keys must match the tag and duration
	 * combinations that getUSHolidays sets, or toString finds no name for them.
	 */
	public BUSHoliday() {
		initFields();

		usHolidays = new HashMap();
		usHolidays.put("WeekDay1" + "." + "MonthJanuary" + "." + 1, "New Year's Day - January 1st every year");
		usHolidays.put("WeekDayLastMonday" + "." + "MonthMay" + "." + 1, "Memorial day - Last Monday of May");
		usHolidays.put("WeekDay4" + "." + "MonthJuly" + "." + 1, "Independence Day - July 4th every year");
		usHolidays.put("WeekDayFirstMonday" + "." + "MonthSeptember" + "." + 1, "Labor Day - First Monday in September");
		usHolidays.put("WeekDayFourthThursday" + "." + "MonthNovember" + "." + 2, "Thanksgiving and Day After" + "." + "Duration " + 2 + " days");
		usHolidays.put("WeekDay24" + "." + "MonthDecember" + "." + 2, "Christmas Eve and Day After" + "." + "Duration " + 2 + " days");

	}

	/**
	 * Refills this instance's own array with fresh objects on every call, so an array returned
	 * earlier sees its entries replaced. Each new element also builds its own map and its own
	 * list.
	 */
	public BUSHoliday[] getUSHolidays() {
		int arrIndex = 0;

		for (int cnt = 0; cnt < usHolidayList.length; cnt++) {
			usHolidayList[cnt] = new BUSHoliday();
		}

		usHolidayList[arrIndex++].setHoliday(getDay("WeekDay1"), getMonth("MonthJanuary"), getDuration(1));// New Year's Day, January 1st

		usHolidayList[arrIndex++].setHoliday(getDay("WeekDayLastMonday"), getMonth("MonthMay"), getDuration(1));// Memorial Day, last Monday of May

		usHolidayList[arrIndex++].setHoliday(getDay("WeekDay4"), getMonth("MonthJuly"), getDuration(1));// Independence Day, July 4th

		usHolidayList[arrIndex++].setHoliday(getDay("WeekDayFirstMonday"), getMonth("MonthSeptember"), getDuration(1));// Labor Day, first Monday of September

		usHolidayList[arrIndex++].setHoliday(getDay("WeekDayFourthThursday"), getMonth("MonthNovember"), getDuration(2));// Thanksgiving and day after, fourth Thursday of November, 2 days

		usHolidayList[arrIndex++].setHoliday(getDay("WeekDay24"), getMonth("MonthDecember"), getDuration(2));// Christmas Eve and day after, December 24th, 2 days

		return usHolidayList;
	}

	private Map usHolidays;
	private BUSHoliday[] usHolidayList;
	/**
	 * Must be at least the number of setHoliday calls above, or arrIndex runs past the end of the
	 * array and throws.
	 */
	private static final int MAXUSHOLIDAY = 6;
}
