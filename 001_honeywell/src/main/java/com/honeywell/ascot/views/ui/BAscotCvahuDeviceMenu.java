/*
 * Device menu for CVAHU devices, reached through the shared INSTANCE singleton. It takes all its
 * behaviour from BAscotDeviceMenu except the read-controller-type entry, which it leaves out.
 */
package com.honeywell.ascot.views.ui;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;

public class BAscotCvahuDeviceMenu  extends BAscotDeviceMenu
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  public static final BAscotCvahuDeviceMenu INSTANCE = new BAscotCvahuDeviceMenu();
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAscotCvahuDeviceMenu.class);

  /**
   * The empty body replaces the parent's hook, so no read-controller-type item is added to the
   * menu.
   */
  protected void addReadControllerTypeMenu(BWidget parent, BObject target, BMenu menu)
  {
    //don't add anything
  }

}
