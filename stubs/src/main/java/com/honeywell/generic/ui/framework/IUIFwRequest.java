/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** One request to an action: its beans and the session it runs in. */
public interface IUIFwRequest
{
  Object getBean(String name);

  void addBean(String name, Object bean);

  String[] getBeanNames();

  IUIFwSession getSession();
}
