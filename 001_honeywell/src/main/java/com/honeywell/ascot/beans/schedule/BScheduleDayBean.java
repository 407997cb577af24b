/*
 * Stores one day's schedule as four occupancy event slots and gives index-based access to them, so
 * callers can loop instead of naming each slot. setEvent checks the index and the state, then
 * writes the start time and the state into the chosen slot. setSchedule copies another day by
 * replaying each of its four events through setEvent, so copied data goes through the same checks.
 * Even indices are checked as occupied events and odd ones as unoccupied ones.
 */
package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.BEnumRange;
import javax.baja.sys.BTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScheduleDayBean extends BAscotBean implements IAscotBean {
	public static final Property Event1 = newProperty(0, new BScheduleOccupancyEventBean(), null);
	public static final Property Event2 = newProperty(0, new BScheduleOccupancyEventBean(), null);
	public static final Property Event3 = newProperty(0, new BScheduleOccupancyEventBean(), null);
	public static final Property Event4 = newProperty(0, new BScheduleOccupancyEventBean(), null);
	public static final Type TYPE = Sys.loadType(BScheduleDayBean.class);

	public BScheduleOccupancyEventBean getEvent1() {
		return (BScheduleOccupancyEventBean) get(Event1);
	}

	public void setEvent1(BScheduleOccupancyEventBean val) {
		set(Event1, val, null);
	}

	public BScheduleOccupancyEventBean getEvent2() {
		return (BScheduleOccupancyEventBean) get(Event2);
	}

	public void setEvent2(BScheduleOccupancyEventBean val) {
		set(Event2, val, null);
	}

	public BScheduleOccupancyEventBean getEvent3() {
		return (BScheduleOccupancyEventBean) get(Event3);
	}

	public void setEvent3(BScheduleOccupancyEventBean val) {
		set(Event3, val, null);
	}

	public BScheduleOccupancyEventBean getEvent4() {
		return (BScheduleOccupancyEventBean) get(Event4);
	}

	public void setEvent4(BScheduleOccupancyEventBean val) {
		set(Event4, val, null);
	}

	public Type getType() {
		return TYPE;
	}

	private final static int OCCEVENTMODULO = 2;
	public final static int EVENT_COUNT = 4;

	/**
	 * Throws IllegalArgumentException for an index outside 0..3 or a state ordinal outside the
	 * expected enum range. The start time is written before the state because an ocNul state then
	 * resets the time to midnight and disables the slot.
	 */
	public void setEvent(int index, BTime startTime, int state) throws Exception {
		BScheduleEventBean eventToSet = null;
		if (index < 0 || index > 3) {
			throw new IllegalArgumentException("a schedule has only four events");
		}

		BOccupancyEventStates eventStates;
		if (isOccEventIndex(index))// Check the mode of the occupancy.
		{
			BEnumRange range = BOccupancyEventStates.ocOccupied.getRange();
			if (range.isOrdinal(state) == false) {
				throw new IllegalArgumentException("State not of the respective event");
			}

			eventStates = BOccupancyEventStates.make(state);
		} else {
			BEnumRange range = BOccupancyEventStates.ocUnoccupied.getRange();
			if (range.isOrdinal(state) == false) {
				throw new IllegalArgumentException("State not of the respective event");
			}
			eventStates = BOccupancyEventStates.make(state);
		}

		eventToSet = this.getEvent(index);

		eventToSet.setStartTime(startTime);

		eventToSet.setState(eventStates);
		return;
	}

	/**
	 * Index 0 or 2 gives 0 % 2 == 0 and selects the occupied check, while 1 or 3 selects the
	 * unoccupied check.
	 */
	private final boolean isOccEventIndex(int index) {
		return (index % OCCEVENTMODULO == 0) ? true : false;
	}

	public void setSchedule(BScheduleDayBean sch) throws Exception {
		for (int eventIndex = 0; eventIndex < EVENT_COUNT; eventIndex++) {
			BTime time = sch.getEvent(eventIndex).getStartTime();
			// Rebuilds the time from the source's hour, minute, second and millisecond fields; a
			// null time is passed on unchanged.
			if (time != null)
				time = BTime.make(time.getHour(), time.getMinute(), time.getSecond(), time.getMillisecond());
			setEvent(eventIndex, time, sch.getEvent(eventIndex).getState().getValue().getOrdinal());
		}
	}

	/**
	 * Returns null for any index other than 0..3. setEvent checks the range first, and setSchedule
	 * loops only over 0..3, so neither of them gets null here.
	 */
	public BScheduleEventBean getEvent(int index) throws Exception {
		switch (index) {
		case 0:
			return getEvent1();
		case 1:
			return getEvent2();
		case 2:
			return getEvent3();
		case 3:
			return getEvent4();
		default:
			return null;
		}
	}
}
