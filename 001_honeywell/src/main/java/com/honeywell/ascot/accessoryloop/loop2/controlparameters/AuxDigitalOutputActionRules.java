package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

/**
 * Rules for the Loop2 aux digital output action enum: the Loop1 rules applied to Loop2.
 */
public class AuxDigitalOutputActionRules extends com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxDigitalOutputActionRules
{
/**
 * Loop number the inherited Loop1 rules use to pick their beans; 2 points them at Loop2.
 */
@Override
protected int loopNumber()
{
	return 2;
}
}
