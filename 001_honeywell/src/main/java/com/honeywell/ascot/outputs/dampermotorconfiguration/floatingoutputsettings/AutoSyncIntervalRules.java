package com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings;

/** Rules for the Damper Motor Configuration's floating-output auto sync interval, the reheat output's rules on its own bean. */
public class AutoSyncIntervalRules extends com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules  {
	/**
	 * Bean, floating assignment tag and display name the inherited rules read, so they check the
	 * Damper Motor Configuration output.
	 */
	@Override
	protected String outputBeanName()
	{
		return "DamperMotorConfiguration";
	}

	@Override
	protected String floatingAssignmentTag()
	{
		return "FloatingType";
	}

	@Override
	protected String outputDisplayName()
	{
		return "Damper Motor Configuration";
	}
}
