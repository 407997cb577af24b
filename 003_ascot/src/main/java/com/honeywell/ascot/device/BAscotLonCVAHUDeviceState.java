/*
 * Holds the saved state of a LON CVAHU device as Baja properties: a CVAHU config state, a warning
 * map, an operation mode, CVAHU custom sensors, two loop names, and a display name for each of 6
 * universal inputs, 4 digital inputs, 3 analog outputs and 8 digital outputs. Each property has a
 * typed getter and setter built on the component's get and set. The doGet/doSet methods let
 * callers that use the general config, warning and custom-sensor types reach the CVAHU-specific
 * slots, casting on the way in. doClearIONames blanks every pin name in one pass.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.BCvahuCustomSensorsBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.enums.BDeviceOperationEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Every property below is created with flags 0 and an initial value, so a new instance starts
 * filled in and no getter returns an unset slot.
 */
public class BAscotLonCVAHUDeviceState extends BAscLonDeviceState{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
    
  public static final Property cvahuConfigState = newProperty(0, new BCvahuDeviceConfigState(LonCvahuNetworkInterfaceInfo.getInstance().getAllBits()), null);
  
  /**
   * Read and replaced through doGetWarnings and doSetWarnings as well as its own accessors.
   */
  public static final Property cvahuWarningsMap = newProperty(0,new BWarningMap(),null);
  
  /**
   * A new device state starts in the Configuration operation.
   */
  public static final Property operation        = newProperty(0,BDeviceOperationEnum.Configuration,null);
  
  /**
   * Starts as a fresh BCvahuCustomSensorsBean; doSetCustomSensors replaces it only with another
   * bean of this CVAHU type.
   */
  public static final Property cvahuCustomSensors  = newProperty(0,new BCvahuCustomSensorsBean(),null);  
  //Input output names
  
  public static final Property loop1Name  = newProperty(0,new BHonString(), null);
  public static final Property loop2Name  = newProperty(0,new BHonString(), null);
  
  //Universal Input 1-6
  public static final Property UI1Name  = newProperty(0,new BHonString(), null);
  public static final Property UI2Name  = newProperty(0,new BHonString(), null);
  public static final Property UI3Name  = newProperty(0,new BHonString(), null);
  public static final Property UI4Name  = newProperty(0,new BHonString(), null);
  public static final Property UI5Name  = newProperty(0,new BHonString(), null);
  public static final Property UI6Name  = newProperty(0,new BHonString(), null);  
  
  //Digital Input 1-4
  public static final Property DI1Name  = newProperty(0,new BHonString(), null);
  public static final Property DI2Name  = newProperty(0,new BHonString(), null);
  public static final Property DI3Name  = newProperty(0,new BHonString(), null);
  public static final Property DI4Name  = newProperty(0,new BHonString(), null);

  //Analog Output 1-3
  public static final Property AO1Name  = newProperty(0,new BHonString("Economizer"), null);
  public static final Property AO2Name  = newProperty(0,new BHonString(), null);
  public static final Property AO3Name  = newProperty(0,new BHonString(), null);

  //Digital Output 1-8
  public static final Property DO1Name  = newProperty(0,new BHonString(), null);
  public static final Property DO2Name  = newProperty(0,new BHonString(), null);
  public static final Property DO3Name  = newProperty(0,new BHonString("Heating"), null);
  public static final Property DO4Name  = newProperty(0,new BHonString(), null);
  public static final Property DO5Name  = newProperty(0,new BHonString(), null);
  public static final Property DO6Name  = newProperty(0,new BHonString(), null);
  public static final Property DO7Name  = newProperty(0,new BHonString("Cooling"), null);
  public static final Property DO8Name  = newProperty(0,new BHonString(), null);
  
  /**
   * Reads the slot and casts it to the CVAHU config type; doGetConfigState returns this same
   * object under the base type.
   */
  public BCvahuDeviceConfigState getCvahuConfigState() {return (BCvahuDeviceConfigState)get(cvahuConfigState); }
  
  public void setCvahuConfigState(BCvahuDeviceConfigState v) { set(cvahuConfigState,v,null); }
  
  public BWarningMap getCvahuWarningsMap() { return (BWarningMap)get(cvahuWarningsMap); }
 
  public void setCvahuWarningsMap(BWarningMap v) { set(cvahuWarningsMap,v,null); }
  
  public BDeviceOperationEnum getOperation() { return (BDeviceOperationEnum)get(operation); }
  
  public void setOperation(BDeviceOperationEnum bdoe) { set(operation,bdoe,null); }
  
  public BCvahuCustomSensorsBean getCvahuCustomSensors() { return (BCvahuCustomSensorsBean)get(cvahuCustomSensors); }

  public void setCvahuCustomSensors(BCvahuCustomSensorsBean c) { set(cvahuCustomSensors,c,null); }
  
  /**
   * Loop names have accessors like the pin names but are not touched by doClearIONames.
   */
  public BHonString getLoop1Name() { return (BHonString)get(loop1Name); }
  public void setLoop1Name(BHonString v) { set(loop1Name,v,null); }
  
  public BHonString getLoop2Name() { return (BHonString)get(loop2Name); }
  public void setLoop2Name(BHonString v) { set(loop2Name,v,null); }
  
  //Universal Input 1-6
  public BHonString getUI1Name() { return (BHonString)get(UI1Name); }
  public void setUI1Name(BHonString v) { set(UI1Name,v,null); }
  
  public BHonString getUI2Name() { return (BHonString)get(UI2Name); }
  public void setUI2Name(BHonString v) { set(UI2Name,v,null); }
  
  public BHonString getUI3Name() { return (BHonString)get(UI3Name); }
  public void setUI3Name(BHonString v) { set(UI3Name,v,null); }
  
  public BHonString getUI4Name() { return (BHonString)get(UI4Name); }
  public void setUI4Name(BHonString v) { set(UI4Name,v,null); }
  
  public BHonString getUI5Name() { return (BHonString)get(UI5Name); }
  public void setUI5Name(BHonString v) { set(UI5Name,v,null); }
  
  public BHonString getUI6Name() { return (BHonString)get(UI6Name); }
  public void setUI6Name(BHonString v) { set(UI6Name,v,null); }  
  
  //Digital Input 1-4
  public BHonString getDI1Name() { return (BHonString)get(DI1Name); }
  public void setDI1Name(BHonString v) { set(DI1Name,v,null); }
  
  public BHonString getDI2Name() { return (BHonString)get(DI2Name); }
  public void setDI2Name(BHonString v) { set(DI2Name,v,null); }
  
  public BHonString getDI3Name() { return (BHonString)get(DI3Name); }
  public void setDI3Name(BHonString v) { set(DI3Name,v,null); }
  
  public BHonString getDI4Name() { return (BHonString)get(DI4Name); }
  public void setDI4Name(BHonString v) { set(DI4Name,v,null); }

  //Analog Output 1-3
  public BHonString getAO1Name() { return (BHonString)get(AO1Name); }
  public void setAO1Name(BHonString v) { set(AO1Name,v,null); }
  
  public BHonString getAO2Name() { return (BHonString)get(AO2Name); }
  public void setAO2Name(BHonString v) { set(AO2Name,v,null); }
  
  public BHonString getAO3Name() { return (BHonString)get(AO3Name); }
  public void setAO3Name(BHonString v) { set(AO3Name,v,null); }

  //Digital Output 1-8
  public BHonString getDO1Name() { return (BHonString)get(DO1Name); }
  public void setDO1Name(BHonString v) { set(DO1Name,v,null); }
  
  public BHonString getDO2Name() { return (BHonString)get(DO2Name); }
  public void setDO2Name(BHonString v) { set(DO2Name,v,null); }
  
  public BHonString getDO3Name() { return (BHonString)get(DO3Name); }
  public void setDO3Name(BHonString v) { set(DO3Name,v,null); }
  
  public BHonString getDO4Name() { return (BHonString)get(DO4Name); }
  public void setDO4Name(BHonString v) { set(DO4Name,v,null); }
  
  public BHonString getDO5Name() { return (BHonString)get(DO5Name); }
  public void setDO5Name(BHonString v) { set(DO5Name,v,null); }
  
  public BHonString getDO6Name() { return (BHonString)get(DO6Name); }
  public void setDO6Name(BHonString v) { set(DO6Name,v,null); }
  
  public BHonString getDO7Name() { return (BHonString)get(DO7Name); }
  public void setDO7Name(BHonString v) { set(DO7Name,v,null); }
  
  public BHonString getDO8Name() { return (BHonString)get(DO8Name); }
  public void setDO8Name(BHonString v) { set(DO8Name,v,null); }
  
  /**
   * Returns the static TYPE, so the Baja type system sees this class and not its parent.
   */
  public Type getType() { return TYPE; }
  
  static Class cachedClass;
  /**
   * TYPE is built during class initialisation; cachedClass has no initial value and is still null
   * here, so loadClass runs, resolves the array descriptor name and takes its element type, which
   * is this class.
   */
  public static final Type TYPE = Sys.loadType((cachedClass = 
  (cachedClass != null) ? cachedClass : loadClass("[Lcom.honeywell.ascot.device.BAscotLonCVAHUDeviceState;", false)));
  
  /**
   * With literal false the name is read as an array class and its component class is returned; a
   * missing class is rethrown as NoClassDefFoundError, an unchecked error, so static
   * initialisation fails instead of returning null.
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
    // Hands out the CVAHU config slot as a plain BDeviceConfigState for code that does not know
    // the device kind.
    return getCvahuConfigState();
  }
  
  public void doSetConfigState(BDeviceConfigState bdcs)
  {
    // Any config state that is not a BCvahuDeviceConfigState throws ClassCastException here,
    // before set is reached, so the slot keeps its old value.
    setCvahuConfigState((BCvahuDeviceConfigState)bdcs);
  }
  
  public BWarningMap doGetWarnings()
  {
    return getCvahuWarningsMap();
  }
  
  public void doSetWarnings(BWarningMap bwm)
  {
    // Replaces the whole warning map with the given one; nothing from the old map is merged in.
    setCvahuWarningsMap(bwm);
  }
  
  public BCustomSensorsBean doGetCustomSensors()
  {
    return getCvahuCustomSensors();
  }
  
  public void doSetCustomSensors(BCustomSensorsBean csb)
  {
    // Same cast rule as doSetConfigState: a custom-sensors bean of another device kind throws
    // ClassCastException and leaves the slot unchanged.
    setCvahuCustomSensors((BCvahuCustomSensorsBean)csb);
  }
  
  public void doClearIONames()
  {
    // Each of the 21 pin names gets its own new empty BHonString, so no two slots share one
    // instance; loop1Name and loop2Name keep their values.
    setUI1Name(new BHonString());
    setUI2Name(new BHonString());
    setUI3Name(new BHonString());
    setUI4Name(new BHonString());
    setUI5Name(new BHonString());
    setUI6Name(new BHonString());
    setDI1Name(new BHonString());
    setDI2Name(new BHonString());
    setDI3Name(new BHonString());
    setDI4Name(new BHonString());
    setAO1Name(new BHonString());
    setAO2Name(new BHonString());
    setAO3Name(new BHonString());
    setDO1Name(new BHonString());
    setDO2Name(new BHonString());
    setDO3Name(new BHonString());
    setDO4Name(new BHonString());
    setDO5Name(new BHonString());
    setDO6Name(new BHonString());
    setDO7Name(new BHonString());
    setDO8Name(new BHonString());
  }
}
