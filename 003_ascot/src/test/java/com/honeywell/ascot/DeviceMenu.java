package com.honeywell.ascot;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.nav.menu.BNavMenuAgent;

/** The device's nav menu as Workbench makes it (the menu agent registered on its type), and the dialogs it opened. */
final class DeviceMenu
{
  /** Picks the item of the device's menu; returns the dialogs it opened, one line each. */
  static String pick(BComponent dev, String item)
  {
    // The log size is taken before the press, so only the dialogs this pick opened are returned.
    int n = BDialog.LOG.size();
    // Agents come from the device's type, and the first nav menu agent found is used.
    AgentInfo[] as = dev.getType().getAgents().list();
    for (int i = 0; i < as.length; i++)
      if (as[i].getAgentType().is(BNavMenuAgent.TYPE))
      {
        BMenu menu = ((BNavMenuAgent)as[i].getInstance()).makeMenu(new BWbShell(), dev);
        ((BMenuItem)menu.get(item)).press();
        StringBuffer sb = new StringBuffer();
        for (int k = n; k < BDialog.LOG.size(); k++) sb.append(BDialog.LOG.get(k)).append('\n');
        return sb.toString();
      }
    throw new IllegalStateException("no nav menu agent on " + dev.getType());
  }
}
