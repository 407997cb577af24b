/*
 * Describes one parameter write as a Baja component: the parameter name, the field name within it,
 * and the value, each a property with a getter and setter.
 */
package com.honeywell.ascot.device;

import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWriteParamInfo extends BComponent{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  
  public static final Property paramName = newProperty(0, "", null);
  
  public static final Property paramFieldName = newProperty(0, "", null);
  
  /**
   * Starts as BInteger.DEFAULT, but setValue takes any BValue, so the stored value need not be an
   * integer.
   */
  public static final Property value = newProperty(0, BInteger.DEFAULT, null);

  public String getParamName() { return getString(paramName); }

  public void setParamName(String s) { setString(paramName, s, null); }

  public String getParamFieldName() { return getString(paramFieldName); }

  public void setParamFieldName(String s) { setString(paramFieldName, s, null); }
  
  public BValue getValue() { return get(value); }
  
  public void setValue(BValue v) { set(value, v, null); }

  public Type getType() { return TYPE; }

  static Class cachedClass;
  
  /**
   * cachedClass is null at class initialisation, so loadClass resolves the array descriptor and
   * returns its element type, this class.
   */
  public static final Type TYPE = Sys.loadType((cachedClass = (cachedClass != null) ? cachedClass : loadClass("[Lcom.honeywell.ascot.device.BWriteParamInfo;", false)));

  static Class loadClass(String className, boolean literal)
  {
    try { 
      Class cls = Class.forName(className);
      return (literal ? cls : cls.getComponentType());
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
  
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
