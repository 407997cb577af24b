/* Stand-in for the Niagara framework (javax.baja.workbench.nav.menu.BNavMenuAgent), written from this project's callers. */
package javax.baja.workbench.nav.menu;

import javax.baja.agent.BIAgent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;

/** The agent that builds the popup menu of an object in the nav tree. */
public abstract class BNavMenuAgent extends BObject implements BIAgent
{
  public BMenu makeMenu(BWidget owner, BObject target) { return makeMenu(owner, target, null); }
  public BMenu makeMenu(BWidget owner, BObject target, Context cx) { return doMakeMenu(owner, target, cx); }

  public abstract BMenu doMakeMenu(BWidget owner, BObject target, Context cx);

  public static final Type TYPE = Sys.loadType(BNavMenuAgent.class);
  public Type getType() { return TYPE; }
}
