package com.honeywell.ascot.accessoryloop.loop2;

/**
 * Rules for the Loop2 loop name field: the Loop1 rules applied to Loop2, checked against Loop1.
 */
public class LoopNameRules extends com.honeywell.ascot.accessoryloop.loop1.LoopNameRules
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
