/*
 * Abstract base for a scheduled event that holds a start time, defaulting to 00:00:00, and an
 * enabled flag. Subclasses supply the state property and decide how setting a state changes the
 * other two.
 */
package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BScheduleEventBean extends BAscotBean implements IAscotBean {
	public static final Property startTime = newProperty(0, BTime.make(0, 0, 0), null);
	public static final Property IsEnabled = newProperty(0, new BHonBoolean(), null);
	public static final Type TYPE = Sys.loadType(BScheduleEventBean.class);

	public BTime getStartTime() {
		return (BTime) get(startTime);
	}

	public void setStartTime(BTime val) {
		set(startTime, val, null);
	}

	public BHonBoolean getIsEnabled() {
		return (BHonBoolean) get(IsEnabled);
	}

	public void setIsEnabled(BHonBoolean val) {
		set(IsEnabled, val, null);
	}

	public Type getType() {
		return TYPE;
	}

	public abstract BHonEnum getState();

	/**
	 * Unwraps the subclass's state wrapper to its enum and then to the integer ordinal, the form
	 * that setEvent in the day bean accepts.
	 */
	public int getStateOrdinal() {
		return getState().getValue().getOrdinal();
	}
	
	public abstract void setState(BFrozenEnum s);

	public BScheduleEventBean() {
	}

	public BScheduleEventBean(BTime time) {
		setStartTime(time);
	}
}
