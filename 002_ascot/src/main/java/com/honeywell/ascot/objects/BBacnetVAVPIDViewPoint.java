/*
 * Declares a Baja struct of six float slots in two groups of three, for cooling and for heating,
 * each built as a BBacnetFloatObject with a fixed default and exposed through a casting getter and
 * a null-context setter. toString lists the slots whose values are BBacnetObject instances, one
 * per line, and the static block resolves the class and registers TYPE with Sys.loadType, as in
 * the network object struct.
 */
package com.honeywell.ascot.objects;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetVAVPIDViewPoint groups the BACnet PID configuration objects of a VAV controller.
 *
 **/
public class BBacnetVAVPIDViewPoint extends BStruct
{
  /*
  + ---------------------------------------------------------------------------+
  |  BBacnetVAVPIDViewPoint slots                                              |
  + ---------------------------------------------------------------------------+
  */
  public static final Property CfgCoolingTR 
    = newProperty(4,new BBacnetFloatObject(1269,3),null);
  /**
   * The cooling and heating groups follow the same three-slot pattern, with first arguments 1269
   * to 1271 and 1333 to 1335; only the IT defaults differ between groups, 4000.0F for cooling and
   * 3100.0F for heating.
   */
  public static final Property CfgCoolingIT
    = newProperty(4,new BBacnetFloatObject(1270,4000.0F),null);
  public static final Property CfgCoolingDT
    = newProperty(4,new BBacnetFloatObject(1271,0.0F),null);
  public static final Property CfgHeatingTR
    = newProperty(4,new BBacnetFloatObject(1333,3),null);
  public static final Property CfgHeatingIT
    = newProperty(4,new BBacnetFloatObject(1334,3100.0F),null);
  public static final Property CfgHeatingDT
    = newProperty(4,new BBacnetFloatObject(1335,0.0F),null);
  
  /**
   * Each getter casts the current slot value back to BBacnetFloatObject, the type of every default
   * in this struct.
   */
  public BBacnetFloatObject getCfgCoolingTR()
  {
    return (BBacnetFloatObject)get(CfgCoolingTR);
  }
  
  /**
   * Setters pass a null context, and the stored object replaces the default until it is set again.
   */
  public void setCfgCoolingTR(BBacnetFloatObject ValueIn)
  {
    set(CfgCoolingTR,ValueIn,null);
  }
  
  public BBacnetFloatObject getCfgCoolingIT()
  {
    return (BBacnetFloatObject)get(CfgCoolingIT);
  }
  
  public void setCfgCoolingIT(BBacnetFloatObject ValueIn)
  {
    set(CfgCoolingIT,ValueIn,null);
  }
  
  public BBacnetFloatObject getCfgCoolingDT()
  {
    return (BBacnetFloatObject)get(CfgCoolingDT);
  }
  
  public void setCfgCoolingDT(BBacnetFloatObject ValueIn)
  {
    set(CfgCoolingDT,ValueIn,null);
  }
  
  public BBacnetFloatObject getCfgHeatingTR()
  {
    return (BBacnetFloatObject)get(CfgHeatingTR);
  }
  
  public void setCfgHeatingTR(BBacnetFloatObject ValueIn)
  {
    set(CfgHeatingTR,ValueIn,null);
  }
  
  public BBacnetFloatObject getCfgHeatingIT()
  {
    return (BBacnetFloatObject)get(CfgHeatingIT);
  }
  
  public void setCfgHeatingIT(BBacnetFloatObject ValueIn)
  {
    set(CfgHeatingIT,ValueIn,null);
  }
  
  public BBacnetFloatObject getCfgHeatingDT()
  {
    return (BBacnetFloatObject)get(CfgHeatingDT);
  }
  
  public void setCfgHeatingDT(BBacnetFloatObject ValueIn)
  {
    set(CfgHeatingDT,ValueIn,null);
  }

  /*
  + ---------------------------------------------------------------------------+
  |  BBacnetVAVPIDViewPoint type and identity                                  |
  + ---------------------------------------------------------------------------+
  */
  public Type getType() { return TYPE; }
  public static final Type TYPE;

  /**
   * Joins each child's own text, with a newline before each; the Context argument is not used, and
   * when no slot holds a BBacnetObject the empty starting value is returned.
   */
  public String toString(Context c)
  {
    String result = "";
    for(SlotCursor cursor = getSlots(); cursor.next(BBacnetObject.class); )
    {
      BBacnetObject param = (BBacnetObject)cursor.get();
      result = result + '\n' + param.toString(null);
    }
    return result;
  }
  
  public BBacnetVAVPIDViewPoint()
  {
  }

    
/* ------------------------------------------------------------------------
 * Class initialization
 * ------------------------------------------------------------------------
 */

  static Class vavPIDViewPointClass;

  static
  {
    // vavPIDViewPointClass is still null on this first run, so classForName always runs here; the
    // array name with isArray false yields BBacnetVAVPIDViewPoint.class as the component type.
    Class clazz = vavPIDViewPointClass;
    if (clazz == null)
      clazz = vavPIDViewPointClass =
      classForName("[Lcom.honeywell.ascot.objects.BBacnetVAVPIDViewPoint;", false);
    // TYPE is final and assigned only here, so getType depends on this block having completed.
    TYPE = Sys.loadType(clazz);
  }

  /*
  + ---------------------------------------------------------------------------+
  |  External class names                                                      |
  + ---------------------------------------------------------------------------+
  */
  
  static Class classForName(String s, boolean isArray) {
    try {
      Class c = Class.forName(s);
      // isArray false returns the component type, which is null for a name that is not an array type.
      return isArray?c:c.getComponentType();
    }
    catch(ClassNotFoundException e) {
      // ClassNotFoundException becomes NoClassDefFoundError, an Error, so the static block needs
      // no try and the failure leaves class initialisation without being wrapped.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  


}
