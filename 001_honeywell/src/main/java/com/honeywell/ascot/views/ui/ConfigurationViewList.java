/*
 * Holds one shared list of open Workbench views so that device code can ask whether an open view
 * of a device has unsaved edits, and can reload those views. viewOpened adds views and viewClosed
 * removes them. Both queries compare each view's current value to the device by reference.
 */
package com.honeywell.ascot.views.ui;

import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbView;

/**
 * Keeps track of the open views so that modified views of a device
 * can be detected and views can be reloaded.
 */
public class ConfigurationViewList
{
  public static ConfigurationViewList getInstance()
  {
    if(INSTANCE == null)
    {
      INSTANCE = new ConfigurationViewList();
    }
    return INSTANCE;
  }
  
  public void viewOpened(BWbView view, Context cx)
  {
    views.add(view);
  }
  
  public void viewClosed(BWbView view, Context cx)
  {
    views.remove(view);
  }
  
  /**
   * Returns true as soon as one view showing this very device object reports modified; an empty
   * list gives false.
   */
  public boolean isViewModified(BDevice target)
  {
    UtilityClass.LOG.trace("Device: " + target.getName());
    UtilityClass.LOG.trace(views.size() + " view(s) open");
    for (Iterator i = views.iterator(); i.hasNext();)
    {
      BWbView view = (BWbView)i.next();
      BObject currentValue = view.getCurrentValue();
      UtilityClass.LOG.trace("target == currentValue: " + (target == currentValue));
      UtilityClass.LOG.trace("Is view modified: " + view.isModified());
      if(target == currentValue && view.isModified())
      {
        return true;
      }
    }

    return false;
  }
  
  /**
   * Reloads every view whose current value is this device, passing the isRefreshAfterUpload facet
   * set to true; the shell argument is not read.
   */
  public void reloadViews(BDevice target, BWbShell shell)
  {
    List viewsCopy = views.subList(0, views.size());
    for (Iterator i = viewsCopy.iterator(); i.hasNext();)
    {
      BWbView view = (BWbView)i.next();
      BObject currentValue = view.getCurrentValue();
      if(target == currentValue)
      {
        view.loadValue(currentValue, BFacets.make("isRefreshAfterUpload", true));
      }
    }
  }
  
  private static ConfigurationViewList INSTANCE;
  List views = new ArrayList();

  private ConfigurationViewList()
  {
  }

}
