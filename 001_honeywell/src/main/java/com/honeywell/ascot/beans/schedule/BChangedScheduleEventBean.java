package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Records a changed event together with the schedule index and event index it belongs to. Both
 * indices default to 0, which is also a valid first position.
 */
public class BChangedScheduleEventBean
	extends BAscotBean
	implements IAscotBean
{

	/**
	 * The default is an occupancy event, but the getter and setter use the wider
	 * BScheduleEventBean type, so other subclasses can be stored.
	 */
	public static final Property changedEvent = newProperty(0, new BScheduleOccupancyEventBean(), null);
	public static final Property changedScheduleIndex = newProperty(0, 0, null);
	public static final Property changedEventIndex = newProperty(0, 0, null);

	/**
	 * @return  Returns the changedEvent.
	 */
	public BScheduleEventBean getChangedEvent() {
		// The cast to BScheduleEventBean fails only when a value outside that type was stored
		// without the setter.
		return  (BScheduleEventBean)get(changedEvent);
	}

	/**
	 * @param changedEvent The changedEvent to set.
	 */
	public void setChangedEvent(BScheduleEventBean changedEvent) {
		this.set(BChangedScheduleEventBean.changedEvent, changedEvent, null);
	}

	/*
	 * This method returns the value of the "changedScheduleIndex" property.
	 * @returns the value of the property as a int
	 */
	public int getChangedScheduleIndex() { return getInt(changedScheduleIndex); }

	/*
	 * This method sets the "changedScheduleIndex" property.
	 * @param p the new value for the property.
	 */
	public void setChangedScheduleIndex(int p) { setInt(changedScheduleIndex, p, null); }

	/*
	 * This method returns the value of the "changedEventIndex" property.
	 * @returns the value of the property as a int
	 */
	public int getChangedEventIndex() { return getInt(changedEventIndex); }

	/*
	 * This method sets the "changedEventIndex" property.
	 * @param p the new value for the property.
	 */
	public void setChangedEventIndex(int p) { setInt(changedEventIndex, p, null); }

	/*
	 * Retrieve the type for this object.
	 */
	public Type getType() { return TYPE; }

	public static final Type TYPE =
		Sys.loadType(BChangedScheduleEventBean.class);

}
