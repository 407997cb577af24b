/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** The answer to a request: beans, the session, and the forward chosen. */
public interface IUIFwResponse
{
  /** @return the response bean of that name, else the request bean of that name, else null. */
  Object getBean(String name);

  void addBean(String name, Object bean);

  String[] getBeanNames();

  IUIFwSession getSession();

  /** Chooses the forward ("success" or "failure"); getForwardCfg() returns it at once. */
  void setForward(String name);

  /** @return the forward set, "success" when none was set; never null. */
  ForwardCfg getForwardCfg();
}
