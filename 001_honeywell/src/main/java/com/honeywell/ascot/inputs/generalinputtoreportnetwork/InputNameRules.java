package com.honeywell.ascot.inputs.generalinputtoreportnetwork;

/**
 * Input name rules for the general input to report network ("GeneralInputToReportNetwork").
 */
public class InputNameRules extends com.honeywell.ascot.inputs.dischargetemp.InputNameRules
{
	/**
	 * The key, default name and label the inherited discharge-temperature rules read instead of
	 * their own.
	 */
	@Override
	protected String inputKey()
	{
		return "GeneralInputToReportNetwork";
	}

	@Override
	protected String defaultInputName()
	{
		return "Smoke monitor";
	}

	@Override
	protected String inputLabel()
	{
		return "General Input To Report Network";
	}

	/**
	 * The paired input, for the inherited rules, is the discharge-temperature input.
	 */
	@Override
	protected String pairedInputKey()
	{
		return "DischargeTemp";
	}
}
