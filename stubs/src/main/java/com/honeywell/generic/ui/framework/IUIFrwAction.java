/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** An action run by the controller for a request. */
public interface IUIFrwAction
{
  void execute() throws Exception;
}
