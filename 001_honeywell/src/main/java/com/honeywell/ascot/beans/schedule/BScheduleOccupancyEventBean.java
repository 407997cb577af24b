/*
 * Concrete schedule event whose state is an occupancy enum held inside a BHonEnum wrapper. Setting
 * the state through the enum overload also updates the inherited enabled flag, and for ocNul it
 * resets the start time too, so the state drives the other fields.
 */
package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BTime;
import javax.baja.sys.InvalidEnumException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScheduleOccupancyEventBean extends BScheduleEventBean {
	public static final Property state = newProperty(0, new BHonEnum(), null);
	public static final Type TYPE = Sys.loadType(BScheduleOccupancyEventBean.class);

	public BHonEnum getState() {
		return (BHonEnum) get(state);
	}

	public void setState(BHonEnum val) {
		set(state, val, null);
	}

	public Type getType() {
		return TYPE;
	}

	/**
	 * Accepts only BOccupancyEventStates values; anything else raises InvalidEnumException.
	 * Example: passing ocNul stores ocNul, sets the start time to midnight and sets IsEnabled to
	 * false.
	 */
	public void setState(BFrozenEnum s)
    {
    	if(s instanceof BOccupancyEventStates)
    	{
		    BHonEnum hastate= new BHonEnum();
		    hastate.setValue((BOccupancyEventStates)s);
		      
		    setState(hastate);
		    	
		    if(s.equals(BOccupancyEventStates.ocNul))
		    {
		    	setStartTime(BTime.MIDNIGHT);
		    	BHonBoolean hastatus =new BHonBoolean();
		    	hastatus.setValue(false);
		    	setIsEnabled(hastatus);
		    }
		    else
		    {
			    	BHonBoolean hastatus =new BHonBoolean();
			    	hastatus.setValue(true);
			    	setIsEnabled(hastatus);
		    }
	    }
	   	else
	       	{
	       		throw new InvalidEnumException("Not valid event state");
	       	}
    }

	public BScheduleOccupancyEventBean() {
	}

	public BScheduleOccupancyEventBean(BTime time, BOccupancyEventStates states) {
		// The time is set first, so an ocNul state passed here overrides it with midnight.
		super(time);
		setState(states);
	}
}
