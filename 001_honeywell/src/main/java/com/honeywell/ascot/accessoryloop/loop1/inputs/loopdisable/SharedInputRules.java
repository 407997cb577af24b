package com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable;

/**
 * Rules class for Loop1.'Inputs'.'Loop Disable'.'Shared Input'; the Loop2 rules applied to Loop1's beans.
 */
public class SharedInputRules extends com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.SharedInputRules
{
    /**
     * Loop number the inherited Loop2 rules use to pick their beans; 1 points them at Loop1.
     */
    @Override
    protected int loopNumber()
    {
        return 1;
    }
}
