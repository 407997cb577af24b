/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** A forward of a response, known by its name. */
public class ForwardCfg
{
  private final String name;

  ForwardCfg(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
