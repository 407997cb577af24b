package com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output;

/**
 * Rules class for Loop1.'Outputs'.'Stage 1 Output'.'Output Name'; the Loop2 rules applied to Loop1's beans.
 */
public class OutputNameRules extends com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputNameRules {
    /**
     * Loop number the inherited Loop2 rules use to pick their beans; 1 points them at Loop1.
     */
    @Override
    protected int loopNumber() {
        return 1;
    }
}
