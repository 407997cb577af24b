package com.honeywell.beans;

import javax.baja.sys.BTime;

/**
 * A schedule day whose events are accessed by index.
 */
public interface IScheduleDay {
	
	/**
	 * @param eventIndex
	 * @return The event located at the eventIndex.
	 * @throws Exception
	 */
	IScheduleEvent getEvent(int eventIndex) throws Exception;
	
	/**
	 * Sets the start time and operating condition of the event located at the eventIndex.
	 * @param eventIndex
	 * @throws Exception
	 */
	void setEvent(int eventIndex, BTime time, int operatingCondition) throws Exception;


}
