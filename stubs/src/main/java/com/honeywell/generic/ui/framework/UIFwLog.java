/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** The controller's log; at a level above 0 the controller traces requests to System.out. */
public class UIFwLog
{
  private int level;

  public void setLogLevel(int level)
  {
    this.level = level;
  }

  void trace(String msg)
  {
    if (level > 0) System.out.println("uifw: " + msg);
  }
}
