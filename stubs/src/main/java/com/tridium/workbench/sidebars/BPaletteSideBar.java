/* Stand-in for the Niagara framework (com.tridium.workbench.sidebars.BPaletteSideBar), written from this project's callers. */
package com.tridium.workbench.sidebars;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.sidebar.BWbSideBar;

/** The palette side bar. */
public class BPaletteSideBar extends BWbSideBar
{
  public BPaletteSideBar() { }

  public static final Type TYPE = Sys.loadType(BPaletteSideBar.class);
  public Type getType() { return TYPE; }
}
