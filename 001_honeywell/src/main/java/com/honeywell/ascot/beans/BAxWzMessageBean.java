/*
 * Struct holding one message as properties: its type, text, remedy, arguments as facets, numeric
 * code and a reference to a field. Each property has a typed getter and a setter that passes a
 * null context.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BAxWzMessageBean class populating the message Java beans of the Ascot Module.
 */

public class BAxWzMessageBean
  extends BStruct
{

  /**
   * Defaults: messageType is error, the strings are empty, args is BFacets.NULL and code is 1.
   */
  public static final Property messageType =  newProperty(0, BMessageType.error, null);
  public static final Property errorMessage =  newProperty(0, "", null);
  public static final Property remedy =  newProperty(0, "", null);
  public static final Property args =  newProperty(0, BFacets.NULL, null);
  public static final Property code =  newProperty(0, 1, null);
  public static final Property fieldRef =  newProperty(0, "", null);
  
  /**
   * @return <BMessagetype>
   */
  public BMessageType getMessageType()  { return (BMessageType)get(messageType); }
  /**
   * @param <BMessageType>
   */
  public void setMessageType(BMessageType v)  { set(messageType, v, null); }
  
  /**
   * @return <String>
   */
  public String getErrorMessage()  { return getString(errorMessage); }
  /**
   * @param <String>
   */
  public void setErrorMessage(String v)  { setString(errorMessage, v, null); }
  
  /**
   * @return <String>
   */
  public String getRemedy()  { return getString(remedy); }
  /**
   * @param <String>
   */
  public void setRemedy(String v)  { setString(remedy, v, null); }
  
  /**
   * @return <BFacets>
   */
  public BFacets getArgs()  { return (BFacets)get(args); }
  /**
   * @param <BFacets>
   */
  public void setArgs(BFacets v)  { set(args, v, null); }
  
  /**
   * @return <int>
   */
  public int getCode()  { return getInt(code); }
  /**
   * @param <int>
   */
  public void setCode(int v)  { setInt(code, v, null); }
  
  /**
   * @return <String>
   */
  public String getFieldRef()  { return getString(fieldRef); }
  /**
   * @param <String>
   */
  public void setFieldRef(String v)  { setString(fieldRef, v, null); }


  /**
   * @return the TYPE of this bean
   */
  public Type getType() { return TYPE; }
  /**
   * Declared before TYPE, so it is still null when TYPE's initializer runs in textual order, and
   * loadClass resolves the class.
   */
  private static Class beanClass;

  
  static Class loadClass(String name, boolean async)
  {
    try
    {
      Class c = Class.forName(name);
      if (async) return c;
      // With async false, the component type of the array class name is returned, which is this
      // class.
      return c.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
  
  /**
   * Loading this class fails with NoClassDefFoundError if the name cannot be resolved.
   */
  public static final Type TYPE = Sys.loadType(beanClass != null ? beanClass : (beanClass = loadClass("[Lcom.honeywell.ascot.beans.BAxWzMessageBean;", false)));


}
