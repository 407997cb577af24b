package com.honeywell.ascot.graphics;

import javax.baja.agent.BIAgent;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * To evaluate true from a string.     
 */

public class BStringToTrueBoolean extends BConverter implements BIAgent
  {
  /*+ <baja:property name="trueValue" type="baja:String" defaultValue=""/> +*/
  public static final Property trueValue = newProperty(0, "", null);
  /**
   * Get the <code>trueValue</code> property.
   * The value of the string that is interpreted as BBoolean.make(true).
   * @see com.honeywell.ascot.graphics.BStringToTrueBoolean#TYPE 
   */
  public String getTrueValue() { return getString(trueValue); }
  /**
   * Set the <code>trueValue</code> property.
   * The value of the string that is interpreted as BBoolean.make(true).
   * @see com.honeywell.ascot.graphics.BStringToTrueBoolean#TYPE 
   */
  public void setTrueValue(String v) { setString(trueValue, v, null); }
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStringToTrueBoolean.class);
  
  /**
   * Override convert(BObject object, BObject target, Context context).
   * @param object The object to transform.
	 * @param target The target object of the conversion or null.
	 * @param context The transform context or null.
   * @return A new converted object, that represents the receiver.
   */
  
  public BObject convert(BObject object, BObject target, Context context)
    {
    // The input must be a BString; any other type throws ClassCastException to the caller because
    // there is no catch here.
    BString value = (BString) object;
    // The comparison ignores case, so with trueValue "on" both "ON" and "On" give true; every
    // other string, including an empty one when trueValue is set, gives false.
    return BBoolean.make(value.toString(context).equalsIgnoreCase(getTrueValue().toString()));
    }
  }
