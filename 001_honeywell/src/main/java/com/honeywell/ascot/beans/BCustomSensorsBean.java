/*
 * Ascot bean holding custom sensor children, which are fetched by slot position; the count and
 * name-based lookups return fixed results.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BCustomSensorsBean class representing the Java beans of the Ascot Module.
 */
public class BCustomSensorsBean extends BAscotBean
{
  
  public Type getType() { return TYPE; }

  
  private static Class beanClass;
  
  static Class loadClass(String name, boolean async)
  {
    try
    {
      Class c = Class.forName(name);
      if (async) return c;
      return c.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
  
  public static final Type TYPE = Sys.loadType(beanClass != null ? beanClass : (beanClass = loadClass("[Lcom.honeywell.ascot.beans.BCustomSensorsBean;", false)));

  
		/**
		 * @return always 0
		 */
		public int getNoOfCustomSensors()
		{
		  // Returns 0 whatever children exist.
		  return 0;
		}		


		public BCustomSensorBean getCustomSensor(int no)
		{
			// The index counts all slots, not only sensors, so the slot at no must hold a
			// BCustomSensorBean; an index outside the slot array throws.
			BCustomSensorBean s1 = (BCustomSensorBean)get(getSlotsArray()[no].getName());			
			
			return s1;
		
		}
		
	     
	     public BCustomSensorBean getCustomSensor(String s){
		
			// Returns null for any name.
			return null;
		}
	}
