/*
 * Holiday schedule tab for this wizard that reuses BHolidayTab and supplies only its own framework
 * Type and the URI used when the tab unloads.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.panes.schedule.BHolidayTab;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCvahuHolidayTab
  extends BHolidayTab
{
  static Class cachedTabClass;
  /**
   * Resolves the array name's component type, the tab class itself, for the framework Type.
   */
  public static final Type TYPE = Sys.loadType(cachedTabClass == null ? (cachedTabClass = loadClassByName("[Lcom.honeywell.ascot.panes.BCvahuHolidayTab;", false)) : cachedTabClass);
  
  public Type getType()
  {
    return TYPE;
  }
  
  public BCvahuHolidayTab() {}
  
  public String getUnloadURI()
  {
    return "cvahuWizard.Holiday.Unload";
  }
  
  static Class loadClassByName(String typeName, boolean isReal) {
    try
    {
      Class cls = Class.forName(typeName);
      return isReal ? cls : cls.getComponentType();
    } catch (ClassNotFoundException nf) { throw new NoClassDefFoundError(nf.getMessage());
    }
  }
}
