/* Stand-in for the Niagara framework (com.tridium.lonworks.ui.point.BLonPointManager), written from this project's callers. */
package com.tridium.lonworks.ui.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.view.BWbComponentView;

/** The LON point manager view (the project only filters it out of agent lists by TYPE). */
public class BLonPointManager extends BWbComponentView
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonPointManager.class);
}
