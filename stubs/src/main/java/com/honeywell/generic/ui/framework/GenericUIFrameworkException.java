/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** Raised by the controller; wraps what an action or validator threw as its cause. */
public class GenericUIFrameworkException extends Exception
{
  public GenericUIFrameworkException(String message)
  {
    super(message);
  }

  public GenericUIFrameworkException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
