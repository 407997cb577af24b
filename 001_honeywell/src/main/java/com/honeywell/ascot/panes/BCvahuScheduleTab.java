package com.honeywell.ascot.panes;

import com.honeywell.ascot.panes.schedule.BScheduleTab;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * UI Pane class for CVAHU Schedule.
 * It extends BScheduleTab and supplies the CVAHU specific request URIs.
 */
public class BCvahuScheduleTab
        extends BScheduleTab
{
	
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public Type getType() { return TYPE; }
	/**
	 * Overrides only the request URIs; loading and widget handling come from BScheduleTab.
	 */
	public static final Type TYPE = Sys.loadType(BCvahuScheduleTab.class);

	/**
	 * This method returns the schedule specific URI.
	 * 
	 */
	@Override
	public String getUnloadURI()
	{
		// Each URI carries the "cvahuWizard.Schedule." prefix so requests go to the CVAHU wizard
		// handlers.
		return "cvahuWizard.Schedule.Unload";
	}

	@Override
	public String getLocalScheduleTypeURI()
	{
		return "cvahuWizard.Schedule.OnChangeOfLocalSchedule";
	}

	@Override
	public String getOverideButtonBehaviorURI()
	{
		return "cvahuWizard.Schedule.ChangeOfOverrideButtonBehavior";
	}

	@Override
	public String getStandbyModeOperationURI()
	{
		return "cvahuWizard.Schedule.ChangeOfStandbyModeOperation";
	}

}
