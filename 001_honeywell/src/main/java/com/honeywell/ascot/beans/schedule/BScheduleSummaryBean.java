/*
 * Holds eight day schedules, Sunday through Saturday plus a Holiday slot, together with plain
 * isEnabled and isVisible flags that default to true. getScheduleProperty and setScheduleProperty
 * map an index to a named slot, from 0 for Sunday up to 7 for Holiday. getSchedules and
 * setSchedules loop over those indices to move all eight days as one array. The index order is the
 * contract that every array-based caller relies on.
 */
package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.SupportsValidationRules;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScheduleSummaryBean extends BAscotBean implements SupportsValidationRules, IAscotBean {
	public static final Property Sunday = newProperty(0, new BScheduleDayBean(), null);
	public static final Property Monday = newProperty(0, new BScheduleDayBean(), null);
	public static final Property Tuesday = newProperty(0, new BScheduleDayBean(), null);
	public static final Property Wednesday = newProperty(0, new BScheduleDayBean(), null);
	public static final Property Thursday = newProperty(0, new BScheduleDayBean(), null);
	public static final Property Friday = newProperty(0, new BScheduleDayBean(), null);
	public static final Property Saturday = newProperty(0, new BScheduleDayBean(), null);
	/**
	 * Holiday sits last, at index 7, after the seven weekdays.
	 */
	public static final Property Holiday = newProperty(0, new BScheduleDayBean(), null);
	/**
	 * Unlike the wrapper flags in the other beans, these two are primitive booleans, read and
	 * written through getBoolean and setBoolean.
	 */
	public static final Property isEnabled = newProperty(0, true, null);
	public static final Property isVisible = newProperty(0, true, null);
	public static final Type TYPE = Sys.loadType(BScheduleSummaryBean.class);
	/**
	 * Must equal the number of cases handled below, because the array methods use it as their loop
	 * bound.
	 */
	public static final int NUMBER_OF_DAYS = 8;

	public BScheduleDayBean getSunday() {
		return (BScheduleDayBean) get(Sunday);
	}

	public void setSunday(BScheduleDayBean val) {
		set(Sunday, val, null);
	}

	public BScheduleDayBean getMonday() {
		return (BScheduleDayBean) get(Monday);
	}

	public void setMonday(BScheduleDayBean val) {
		set(Monday, val, null);
	}

	public BScheduleDayBean getTuesday() {
		return (BScheduleDayBean) get(Tuesday);
	}

	public void setTuesday(BScheduleDayBean val) {
		set(Tuesday, val, null);
	}

	public BScheduleDayBean getWednesday() {
		return (BScheduleDayBean) get(Wednesday);
	}

	public void setWednesday(BScheduleDayBean val) {
		set(Wednesday, val, null);
	}

	public BScheduleDayBean getThursday() {
		return (BScheduleDayBean) get(Thursday);
	}

	public void setThursday(BScheduleDayBean val) {
		set(Thursday, val, null);
	}

	public BScheduleDayBean getFriday() {
		return (BScheduleDayBean) get(Friday);
	}

	public void setFriday(BScheduleDayBean val) {
		set(Friday, val, null);
	}

	public BScheduleDayBean getSaturday() {
		return (BScheduleDayBean) get(Saturday);
	}

	public void setSaturday(BScheduleDayBean val) {
		set(Saturday, val, null);
	}

	public BScheduleDayBean getHoliday() {
		return (BScheduleDayBean) get(Holiday);
	}

	public void setHoliday(BScheduleDayBean val) {
		set(Holiday, val, null);
	}

	public boolean getIsEnabled() {
		return getBoolean(isEnabled);
	}

	public void setIsEnabled(boolean val) {
		setBoolean(isEnabled, val, null);
	}

	public boolean getIsVisible() {
		return getBoolean(isVisible);
	}

	public void setIsVisible(boolean val) {
		setBoolean(isVisible, val, null);
	}

	public Type getType() {
		return TYPE;
	}

	/**
	 * Returns null rather than throwing for an index outside 0..7, so a caller scanning by index
	 * must check for null.
	 */
	public BScheduleDayBean getScheduleProperty(int index) {
		switch (index) {
		case 0:
			return getSunday();
		case 1:
			return getMonday();

		case 2:
			return getTuesday();

		case 3:
			return getWednesday();

		case 4:
			return getThursday();

		case 5:
			return getFriday();

		case 6:
			return getSaturday();
		case 7:
			return getHoliday();
		default:
			return null;

		}
	}

	/**
	 * An index outside 0..7 is ignored without error and leaves every slot unchanged.
	 */
	public void setScheduleProperty(int index, BScheduleDayBean val) {
		switch (index) {
		case 0:
			setSunday(val);
			break;
		case 1:
			setMonday(val);
			break;

		case 2:
			setTuesday(val);
			break;

		case 3:
			setWednesday(val);
			break;

		case 4:
			setThursday(val);
			break;

		case 5:
			setFriday(val);
			break;

		case 6:
			setSaturday(val);
			break;
		case 7:
			setHoliday(val);
			break;
		default:
			return;

		}
	}

	/**
	 * Builds a new array on each call, but its elements are the live day beans, so editing
	 * schedule[1] edits Monday in this summary.
	 */
	public BScheduleDayBean[] getSchedules() {
		BScheduleDayBean[] schedule = new BScheduleDayBean[NUMBER_OF_DAYS];
		for (int i = 0; i < NUMBER_OF_DAYS; i++) {
			schedule[i] = getScheduleProperty(i);
		}
		return schedule;
	}

	/**
	 * Reads exactly schedules[0] to schedules[7]. A shorter array throws
	 * ArrayIndexOutOfBoundsException after the earlier days are already written, and entries past
	 * index 7 are ignored.
	 */
	public void setSchedules(BScheduleDayBean[] schedules) {
		for (int i = 0; i < NUMBER_OF_DAYS; i++) {
			setScheduleProperty(i, schedules[i]);
		}
	}
}
