package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

/**
 * Rules for the Loop2 auxiliary output run-on time field: the Loop1 rules applied to Loop2.
 */
public class AuxOutputRunOnTimeRules extends com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputRunOnTimeRules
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
