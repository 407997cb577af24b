/* Stand-in for the Niagara framework (com.tridium.workbench.px.BWbPxMedia), written from this project's callers. */
package com.tridium.workbench.px;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The workbench media of px views (a type to name only). */
public class BWbPxMedia extends BObject
{
  public BWbPxMedia() { }

  public static final Type TYPE = Sys.loadType(BWbPxMedia.class);
  public Type getType() { return TYPE; }
}
