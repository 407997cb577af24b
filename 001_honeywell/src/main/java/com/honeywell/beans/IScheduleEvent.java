package com.honeywell.beans;

import javax.baja.sys.BTime;

/**
 * A single event of a schedule day, giving the information
 * the Property Sheets need to populate the controls.
 */
public interface IScheduleEvent {
	
	/** 
	 * @return - The the Operating Condition (such an OC_OCCUPIED) of the event.
	 */
	int getStateOrdinal();

	/**
	 * @return The time of day that the operating condition (state)
	 * should enter into effect.
	 */

	javax.baja.sys.BTime getStartTime();
	
	/** 
	 * @return - True if the event should enter into effect when it's start time is reached and false when not
	 * in which case if treats the event as if there is no event despite the start time and operating condition (state) values being available.
	 */
	boolean getIsEnabled();

}
