/*
 * Keeps a map from warning text to remedy text as the dynamic slots of a BVector. Each warning
 * string is a slot name and each remedy is a BString value, so callers add, replace, look up, list
 * and clear warnings through slot operations. TYPE is built by the same array-descriptor loadClass
 * step used by the bean classes.
 */
package com.honeywell.ascot.beans;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWarningMap extends BVector
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE;

  static
  {
    {
      Class c = BWarningMap.warningMapClass;
      if (c == null) c = warningMapClass = loadClass("[Lcom.honeywell.ascot.beans." + "BWarningMap" + ";", false);
      TYPE = Sys.loadType(c);
    }
  }

  static Class warningMapClass;
  
  public String getRemedy(String warning)
  {
	// get is called twice, once to test and once to read. A warning with no slot gives null
	// instead of a ClassCastException or NullPointerException.
	if (get(warning) != null)
		return ((BString)(get(warning))).getString();
	else
		return null;
  }
  
  /**
   * Returns slot names in the order getSlotsArray gives them, and no remedies. For an empty map it
   * returns an empty list.
   */
  public List getAllWarnings()
  {
	  List allWarnings = new ArrayList();
	  Slot[] slotArray = getSlotsArray();
	  
	  for (int slotPos = 0; slotPos < slotArray.length; slotPos++)
	  {
		  allWarnings.add(slotArray[slotPos].getName());
	  }
	  
	  return allWarnings;
  }
  
  public String toString(Context context)
  {
	Slot[] slotArray = getSlotsArray();
	StringBuffer buf = new StringBuffer();
	
	for (int slotPos = 0; slotArray != null && slotPos < slotArray.length; slotPos++)
	{
		// Each entry adds "name:value, ", so two warnings a and b give "a:x, b:y, ", trailing
		// separator included.
		buf.append(slotArray[slotPos].getName() + ":" + get(slotArray[slotPos].getName()) + ", ");
	}
	
	return buf.toString();
  }
  
  public void putWarning(String warning, String remedy)
  {
	// add is used for a new name and set for an existing one, so putting the same warning twice
	// replaces its remedy and never makes a second slot.
	if (get(warning) == null)
		add(warning, BString.make(remedy));
	else
		set(warning, BString.make(remedy));
  }
  
  public void removeWarning(String warning)
  {
	if (get(warning) != null)
		remove(warning);
  }
  
  public void clearWarning()
  {
	  removeAll();
  }
  
  static Class loadClass(String s, boolean isArray)
  {
    try
    {
      Class c = Class.forName(s);
      if (!isArray) c = c.getComponentType();
      return c;
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
}
