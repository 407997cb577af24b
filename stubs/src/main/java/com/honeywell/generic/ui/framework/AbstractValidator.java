/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** Base of validators; the controller hands it the request and response before validate(). */
public abstract class AbstractValidator extends UIFwHandler
{
  /** @return false to stop the request before its action runs. */
  public abstract boolean validate() throws Exception;
}
