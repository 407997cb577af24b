/*
 * Adapts a schedule day bean to the IScheduleDay interface by wrapping the bean's four occupancy
 * events as ScheduleEvent objects and passing writes straight to the bean. Reads map a zero-based
 * index onto the bean's numbered event getters. The wrapped bean is the only state, and
 * getScheduleDay hands that same instance to callers.
 */
package com.honeywell.ascot.panes.schedule;

import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleOccupancyEventBean;
import com.honeywell.beans.IScheduleDay;
import com.honeywell.beans.IScheduleEvent;

import javax.baja.sys.BTime;

public class ScheduleDay implements IScheduleDay
{
		
	public IScheduleEvent getEvent(int i) throws Exception
	{
		ScheduleEvent ev = null;
		try
		{
			// Index 0 to 3 selects the first to fourth event. Any other index leaves ev null, so
			// an out-of-range index returns null instead of throwing.
			switch (i)
			{
				case 0 :
					ev = new ScheduleEvent(getScheduleEvent(0));
					break;
				case 1 :
					ev = new ScheduleEvent(getScheduleEvent(1));
					break;
				case 2 :
					ev = new ScheduleEvent(getScheduleEvent(2));
					break;
				case CASE3 :
					ev = new ScheduleEvent(getScheduleEvent(3));
					break;
				default :
					break;
			}
		}
		catch(Exception e)
		{
			// A failure during lookup is only printed, and the method still returns ev, which
			// stays null if the failure came before assignment.
			e.printStackTrace();
		}
		return ev;		
	}
	
	private final BScheduleOccupancyEventBean getScheduleEvent(int i)
	{
		BScheduleOccupancyEventBean ev = null;
		switch (i)
		{
			case 0 :
				ev = dayBean.getEvent1();
				break;
			case 1 :
				ev = dayBean.getEvent2();
				break;
			case 2 :
				ev = dayBean.getEvent3();
				break;
			case CASE3 :
				ev = dayBean.getEvent4();
				break;
			default :
				break;
		}
		return ev;
	}

	/* (non-Javadoc)
	 * @see com.honeywell.beans.IScheduleDay#setEvent(int, javax.baja.sys.BTime, int)
	 */
	public void setEvent(int i, BTime time, int occupancy) throws Exception
	{
		// The index is passed to the bean unchanged.
		dayBean.setEvent(i,time, occupancy);
	}
	
	public BScheduleDayBean getScheduleDay()
	{
		return dayBean;
	}
	
	public ScheduleDay(BScheduleDayBean day)
	{		
		dayBean = day;
	}
	private BScheduleDayBean dayBean;
		
	private static final int CASE3 = 3;
}
