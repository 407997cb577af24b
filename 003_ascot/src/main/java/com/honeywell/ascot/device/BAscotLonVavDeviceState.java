/*
 * Holds the saved state of a LON VAV device as Baja properties: a VAV config state, a warning map,
 * VAV custom sensors, an operation mode, two loop names, and display names for 4 universal inputs,
 * 2 analog outputs and 4 digital outputs. Each property has a typed getter and setter built on the
 * component's get and set. The doGet/doSet methods expose the VAV slots under the general config,
 * warning and custom-sensor types, casting incoming values to the VAV types. doClearIONames resets
 * the 10 pin names to empty.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavCustomSensorsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.enums.BDeviceOperationEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * All properties are created with flags 0 and a starting value; unlike the CVAHU state there are
 * no digital-input names and every pin name starts empty.
 */
public class BAscotLonVavDeviceState extends BAscLonDeviceState
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  
  public static final Property vavConfigState   = newProperty(0,new BVavDeviceConfigState(LonVavNetworkInterfaceInfo.getInstance().getAllBits()),null);
  
  /**
   * Reached through doGetWarnings and doSetWarnings as well as its own accessors.
   */
  public static final Property vavWarningsMap   = newProperty(0, new BWarningMap(), null);
  
  /**
   * Starts as a fresh BVavCustomSensorsBean; doSetCustomSensors accepts only beans of this VAV
   * type.
   */
  public static final Property vavCustomSensors  = newProperty(0,new BVavCustomSensorsBean(),null);

  /**
   * A new device state starts in the Configuration operation.
   */
  public static final Property operation        = newProperty(0,BDeviceOperationEnum.Configuration,null);
  
  //Input output names
  
  public static final Property loop1Name  = newProperty(0,new BHonString(), null);
  public static final Property loop2Name  = newProperty(0,new BHonString(), null);
  
  //Universal Input 1-4
  public static final Property UI1Name  = newProperty(0,new BHonString(), null);
  public static final Property UI2Name  = newProperty(0,new BHonString(), null);
  public static final Property UI3Name  = newProperty(0,new BHonString(), null);
  public static final Property UI4Name  = newProperty(0,new BHonString(), null);
  
  //Analog Output 1-2
  public static final Property AO1Name  = newProperty(0,new BHonString(), null);
  public static final Property AO2Name  = newProperty(0,new BHonString(), null);
  
  //Digital Output 1-4
  public static final Property DO1Name  = newProperty(0,new BHonString(), null);
  public static final Property DO2Name  = newProperty(0,new BHonString(), null);
  public static final Property DO3Name  = newProperty(0,new BHonString(), null);
  public static final Property DO4Name  = newProperty(0,new BHonString(), null);
  
  /**
   * Reads the slot and casts it to the VAV config type; doGetConfigState returns this same object
   * under the base type.
   */
  public BVavDeviceConfigState getVavConfigState() {return (BVavDeviceConfigState)get(vavConfigState); }
  
  public void setVavConfigState(BVavDeviceConfigState v) { set(vavConfigState,v,null); }
  
  public BWarningMap getVavWarningsMap() { return (BWarningMap)get(vavWarningsMap); }
  
  public void setVavWarningsMap(BWarningMap v) { set(vavWarningsMap,v,null); }
  
  public BVavCustomSensorsBean getVavCustomSensors() {return (BVavCustomSensorsBean)get(vavCustomSensors);}

  public void setVavCustomSensors(BVavCustomSensorsBean c) {set(vavCustomSensors,c,null); }
  
  public BDeviceOperationEnum getOperation() { return (BDeviceOperationEnum)get(operation); }
  
  public void setOperation(BDeviceOperationEnum bdoe) { set(operation,bdoe,null); }
  
  /**
   * Loop names are kept apart from the pin names and doClearIONames leaves them unchanged.
   */
  public BHonString getLoop1Name() { return (BHonString)get(loop1Name); }
  public void setLoop1Name(BHonString v) { set(loop1Name,v,null); }
  
  public BHonString getLoop2Name() { return (BHonString)get(loop2Name); }
  public void setLoop2Name(BHonString v) { set(loop2Name,v,null); }
  
  //Universal Input 1-4
  public BHonString getUI1Name() { return (BHonString)get(UI1Name); }
  public void setUI1Name(BHonString v) { set(UI1Name,v,null); }
  
  public BHonString getUI2Name() { return (BHonString)get(UI2Name); }
  public void setUI2Name(BHonString v) { set(UI2Name,v,null); }
  
  public BHonString getUI3Name() { return (BHonString)get(UI3Name); }
  public void setUI3Name(BHonString v) { set(UI3Name,v,null); }
  
  public BHonString getUI4Name() { return (BHonString)get(UI4Name); }
  public void setUI4Name(BHonString v) { set(UI4Name,v,null); }
  
  //Analog Output 1-2
  public BHonString getAO1Name() { return (BHonString)get(AO1Name); }
  public void setAO1Name(BHonString v) { set(AO1Name,v,null); }
  
  public BHonString getAO2Name() { return (BHonString)get(AO2Name); }
  public void setAO2Name(BHonString v) { set(AO2Name,v,null); }
  
  //Digital Output 1-4
  public BHonString getDO1Name() { return (BHonString)get(DO1Name); }
  public void setDO1Name(BHonString v) { set(DO1Name,v,null); }
  
  public BHonString getDO2Name() { return (BHonString)get(DO2Name); }
  public void setDO2Name(BHonString v) { set(DO2Name,v,null); }
  
  public BHonString getDO3Name() { return (BHonString)get(DO3Name); }
  public void setDO3Name(BHonString v) { set(DO3Name,v,null); }
  
  public BHonString getDO4Name() { return (BHonString)get(DO4Name); }
  public void setDO4Name(BHonString v) { set(DO4Name,v,null); }
  
  /**
   * Returns the static TYPE so the Baja type system sees this class and not its parent.
   */
  public Type getType() { return TYPE; }
  
  static Class cachedClass;
  /**
   * cachedClass is still null during class initialisation, so loadClass resolves the array
   * descriptor and returns its element type, this class.
   */
  public static final Type TYPE = Sys.loadType((cachedClass = 
  (cachedClass != null) ? cachedClass : loadClass("[Lcom.honeywell.ascot.device.BAscotLonVavDeviceState;", false)));
  
  /**
   * With literal false the element class of the named array class is returned; a missing class
   * becomes an unchecked NoClassDefFoundError, failing class initialisation.
   */
  static Class loadClass(String className, boolean literal)
  {
    try { 
      Class cls = Class.forName(className);
      return literal ? cls : cls.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BDeviceConfigState doGetConfigState()
  {
    // Lets code that works with BDeviceConfigState read the VAV config without knowing the device
    // kind.
    return getVavConfigState();
  }
  
  public void doSetConfigState(BDeviceConfigState bdcs)
  {
    // A config state that is not a BVavDeviceConfigState throws ClassCastException before set
    // runs, so the stored value is left as it was.
    setVavConfigState((BVavDeviceConfigState)bdcs);
  }
  
  public BWarningMap doGetWarnings()
  {
    return getVavWarningsMap();
  }
  
  public void doSetWarnings(BWarningMap bwm)
  {
    // Swaps in the given map whole; old warnings are not merged.
    setVavWarningsMap(bwm);
  }
  
  public BCustomSensorsBean doGetCustomSensors()
  {
    return getVavCustomSensors();
  }
  
  public void doSetCustomSensors(BCustomSensorsBean csb)
  {
    // A custom-sensors bean of another device kind throws ClassCastException here and the slot
    // keeps its previous bean.
    setVavCustomSensors((BVavCustomSensorsBean)csb);
  }
  
  public void doClearIONames()
  {
    // Each pin name gets a separate new empty BHonString, covering 4 universal inputs, 2 analog
    // outputs and 4 digital outputs; loop names are not reset.
    setUI1Name(new BHonString());
    setUI2Name(new BHonString());
    setUI3Name(new BHonString());
    setUI4Name(new BHonString());
    
    setAO1Name(new BHonString());
    setAO2Name(new BHonString());
    
    setDO1Name(new BHonString());
    setDO2Name(new BHonString());
    setDO3Name(new BHonString());
    setDO4Name(new BHonString());
  }
}
