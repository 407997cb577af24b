/* Stand-in for the Niagara framework (com.tridium.workbench.nav.BComponentMenuAgent), written from this project's callers. */
package com.tridium.workbench.nav;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.workbench.nav.menu.BNavMenuAgent;

/** The standard component menu: "views" and "actions" sub menus, "rename" and "setDisplayName" items. */
public class BComponentMenuAgent extends BNavMenuAgent
{
  public static final BComponentMenuAgent INSTANCE = new BComponentMenuAgent();

  public BComponentMenuAgent() { }

  /**
   * The Views and Actions sub menus stay empty in this stub, unlike the real agent, which fills
   * them for the target.
   */
  public BMenu doMakeMenu(BWidget owner, BObject target, Context cx)
  {
    BMenu menu = new BMenu();
    menu.add("views", new BMenu("Views"));
    menu.add("actions", new BMenu("Actions"));
    menu.add("rename", new Command(owner, "Rename"));
    menu.add("setDisplayName", new Command(owner, "Set Display Name"));
    return menu;
  }

  public static final Type TYPE = Sys.loadType(BComponentMenuAgent.class);
  public Type getType() { return TYPE; }
}
