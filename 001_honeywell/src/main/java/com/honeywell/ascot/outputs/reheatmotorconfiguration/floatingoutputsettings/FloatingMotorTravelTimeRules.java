package com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings;

/** Rules for the Reheat Motor Configuration's floating motor travel time, the damper output's rules on its own bean. */
public class FloatingMotorTravelTimeRules extends com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules
{
	/**
	 * Bean, floating assignment tag and display name the inherited rules read, so they check the
	 * Reheat Motor Configuration output.
	 */
	@Override
	protected String outputBeanName()
	{
		return "ReheatMotorConfiguration";
	}

	@Override
	protected String floatingAssignmentTag()
	{
		return "FloatReheat";
	}

	@Override
	protected String outputDisplayName()
	{
		return "Reheat Motor Configuration";
	}
}
