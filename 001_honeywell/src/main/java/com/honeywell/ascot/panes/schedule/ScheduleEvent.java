/*
 * Wraps a schedule event bean to expose its start time, state ordinal and enabled flag through
 * IScheduleEvent. Events are ordered by start time, so a collection of them can be sorted
 * chronologically.
 */
package com.honeywell.ascot.panes.schedule;

import com.honeywell.ascot.beans.schedule.BScheduleEventBean;
import com.honeywell.beans.IScheduleEvent;

import javax.baja.sys.BTime;

public class ScheduleEvent implements IScheduleEvent, Comparable
{

	/* (non-Javadoc)
	 * @see com.honeywell.beans.IScheduleEvent#getStartTime()
	 */
	public BTime getStartTime()
	{
		return eventBean.getStartTime();
	}

	/* (non-Javadoc)
	 * @see com.honeywell.beans.IScheduleEvent#getStateOrdinal()
	 */
	public int getStateOrdinal()
	{
		return eventBean.getState().getValue().getOrdinal();
	}
	
	/* (non-Javadoc)
	 * @see com.honeywell.beans.IScheduleEvent#getIsEnabled()
	 */
	public boolean getIsEnabled()
	{
		return eventBean.getIsEnabled().getValue();
	}
	
	public int compareTo(Object obj)
	{
		// A null argument or a null own start time throws NullPointerException, and a
		// non-ScheduleEvent argument throws ClassCastException. Only after both checks does
		// ordering follow BTime.compareTo of the two start times.
		if(obj == null || this.getStartTime() == null)
			throw new NullPointerException("Object and  time cannot be null");
		if(!(obj instanceof ScheduleEvent))
			throw new ClassCastException("not an instance of BScheduleEvent");

		return this.getStartTime().compareTo(((ScheduleEvent)obj).getStartTime());
	}

	
	public ScheduleEvent(BScheduleEventBean event)
	{
		eventBean = event;
	}
	
	private BScheduleEventBean eventBean;
}
