/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** Base of actions; the controller hands it the request and response before execute(). */
public abstract class AbstractAction extends UIFwHandler implements IUIFrwAction
{
  public abstract void execute() throws Exception;
}
