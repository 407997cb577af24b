package com.honeywell.ascot.accessoryloop.loop1.setpoints;

/**
 * Wizard validation class for Loop1.SetPoints.UnOccupied; the Loop2 rules applied to Loop1's beans.
 */
public class UnOccupiedRules
  extends com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules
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
