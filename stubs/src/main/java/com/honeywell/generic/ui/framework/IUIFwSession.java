/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** Beans kept for the life of one session of a controller. */
public interface IUIFwSession
{
  /** @return the bean of that name, or null. */
  Object getBean(String name);

  /** Adds or replaces a bean; the value may be null. */
  void addBean(String name, Object bean);
}
