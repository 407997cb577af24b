package com.honeywell.ascot.outputs.auxpulseoff;

/**
 * OutputNameRules class implements the validation rules for the Aux Pulse Off output name
 */
public class OutputNameRules extends com.honeywell.ascot.outputs.auxpulseon.OutputNameRules
{
	/**
	 * This output's pulse state, and the state of the output it is paired with.
	 */
	@Override
	protected String pulseState()
	{
		return "Off";
	}

	@Override
	protected String pairedPulseState()
	{
		return "On";
	}
}
