/*
 * Defines a Niagara component that holds a controller's input configuration as frozen property
 * slots: a step-modified flag, seventeen input beans and five enum or integer settings. The static
 * block creates every slot and then loads TYPE. The constructor gives each input bean a display
 * name. getInput finds an input bean by its position among the component's BInputBean children,
 * and returns null when the position is out of range.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavInputsConfigurationBean extends BInputsConfigurationBean {
  /**
   * Each Property is assigned once in the static block, with flag 0, a fresh default value and no
   * facets. All of them are assigned before TYPE is loaded.
   */
  public static final Property isStepModified;
  public static final Property spaceTemp;
  public static final Property spaceTempSetPoint;
  public static final Property airFlowVelocitySensor;
  public static final Property dischargeTemp;
  public static final Property supplyTemp;
  public static final Property outdoorAirTemp;
  public static final Property spaceCO2Sensor;
  public static final Property spaceRelativeHumidityCenter;
  public static final Property overrideInput;
  public static final Property heatCoolChangeover;
  public static final Property monitorSwitch;
  public static final Property occupancySensor;
  public static final Property windowOpen;
  public static final Property generalInputToReportNetwork;
  public static final Property outdoorHumidityValue;
  public static final Property staticPressure;
  public static final Property peripheralMinPos;
  public static final Property zioEngineeringUnit;
  public static final Property zioClockFormat;
  public static final Property contractorModePaswd;
  public static final Property setPointKnobType;
  public static final Property occSensorOperation;
  /**
   * Loaded last in the static block, after every Property slot above exists.
   */
  public static final Type TYPE;
  /**
   * Holds this bean's Class object once classFor has filled it. It starts as null.
   */
  static Class vavInputsConfigurationBeanClass;
  /**
   * Holds the Class object for BInputBean once the first getInput call resolves it, so later calls
   * skip the reflective lookup.
   */
  static Class inputBeanArrayClass;
  
  /**
   * Each getter and setter pair reads or writes one slot. get returns the stored value cast to the
   * slot's default type, and set passes a null context.
   */
  public BHonBoolean getIsStepModified() {
    return (BHonBoolean)get(isStepModified);
  }
  
  public void setIsStepModified(BHonBoolean v) {
    set(isStepModified, v, null);
  }
  
  public BInputBean getSpaceTemp() {
    return (BInputBean)get(spaceTemp);
  }
  
  public void setSpaceTemp(BInputBean v) {
    set(spaceTemp, v, null);
  }
  
  public BInputBean getSpaceTempSetPoint() {
    return (BInputBean)get(spaceTempSetPoint);
  }
  
  public void setSpaceTempSetPoint(BInputBean v) {
    set(spaceTempSetPoint, v, null);
  }
  
  public BInputBean getAirFlowVelocitySensor() {
    return (BInputBean)get(airFlowVelocitySensor);
  }
  
  public void setAirFlowVelocitySensor(BInputBean v) {
    set(airFlowVelocitySensor, v, null);
  }
  
  public BInputBean getDischargeTemp() {
    return (BInputBean)get(dischargeTemp);
  }
  
  public void setDischargeTemp(BInputBean v) {
    set(dischargeTemp, v, null);
  }
  
  public BInputBean getSupplyTemp() {
    return (BInputBean)get(supplyTemp);
  }
  
  public void setSupplyTemp(BInputBean v) {
    set(supplyTemp, v, null);
  }
  
  public BInputBean getOutdoorAirTemp() {
    return (BInputBean)get(outdoorAirTemp);
  }
  
  public void setOutdoorAirTemp(BInputBean v) {
    set(outdoorAirTemp, v, null);
  }
  
  public BInputBean getSpaceCO2Sensor() {
    return (BInputBean)get(spaceCO2Sensor);
  }
  
  public void setSpaceCO2Sensor(BInputBean v) {
    set(spaceCO2Sensor, v, null);
  }
  
  public BInputBean getSpaceRelativeHumidityCenter() {
    return (BInputBean)get(spaceRelativeHumidityCenter);
  }
  
  public void setSpaceRelativeHumidityCenter(BInputBean v) {
    set(spaceRelativeHumidityCenter, v, null);
  }
  
  public BInputBean getOverrideInput() {
    return (BInputBean)get(overrideInput);
  }
  
  public void setOverrideInput(BInputBean v) {
    set(overrideInput, v, null);
  }
  
  public BInputBean getHeatCoolChangeover() {
    return (BInputBean)get(heatCoolChangeover);
  }
  
  public void setHeatCoolChangeover(BInputBean v) {
    set(heatCoolChangeover, v, null);
  }
  
  public BInputBean getMonitorSwitch() {
    return (BInputBean)get(monitorSwitch);
  }
  
  public void setMonitorSwitch(BInputBean v) {
    set(monitorSwitch, v, null);
  }
  
  public BInputBean getOccupancySensor() {
    return (BInputBean)get(occupancySensor);
  }
  
  public void setOccupancySensor(BInputBean v) {
    set(occupancySensor, v, null);
  }
  
  public BInputBean getWindowOpen() {
    return (BInputBean)get(windowOpen);
  }
  
  public void setWindowOpen(BInputBean v) {
    set(windowOpen, v, null);
  }
  
  public BInputBean getGeneralInputToReportNetwork() {
    return (BInputBean)get(generalInputToReportNetwork);
  }
  
  public void setGeneralInputToReportNetwork(BInputBean v) {
    set(generalInputToReportNetwork, v, null);
  }
  
  public BInputBean getOutdoorHumidityValue() {
    return (BInputBean)get(outdoorHumidityValue);
  }
  
  public void setOutdoorHumidityValue(BInputBean v) {
    set(outdoorHumidityValue, v, null);
  }
  
  public BInputBean getStaticPressure() {
    return (BInputBean)get(staticPressure);
  }
  
  public void setStaticPressure(BInputBean v) {
    set(staticPressure, v, null);
  }
  
  public BInputBean getPeripheralMinPos() {
    return (BInputBean)get(peripheralMinPos);
  }
  
  public void setPeripheralMinPos(BInputBean v) {
    set(peripheralMinPos, v, null);
  }
  
  /**
   * This and the next three enum slots, and the integer slot after them, are plain settings rather
   * than input beans. getInput never returns them because they are not BInputBeans.
   */
  public BHonEnum getZioEngineeringUnit() {
    return (BHonEnum)get(zioEngineeringUnit);
  }
  
  public void setZioEngineeringUnit(BHonEnum v) {
    set(zioEngineeringUnit, v, null);
  }
  
  public BHonEnum getZioClockFormat() {
    return (BHonEnum)get(zioClockFormat);
  }
  
  public void setZioClockFormat(BHonEnum v) {
    set(zioClockFormat, v, null);
  }
  
  public BHonInteger getContractorModePaswd() {
    return (BHonInteger)get(contractorModePaswd);
  }
  
  public void setContractorModePaswd(BHonInteger v) {
    set(contractorModePaswd, v, null);
  }
  
  public BHonEnum getSetPointKnobType() {
    return (BHonEnum)get(setPointKnobType);
  }
  
  public void setSetPointKnobType(BHonEnum v) {
    set(setPointKnobType, v, null);
  }
  
  public BHonEnum getOccSensorOperation() {
    return (BHonEnum)get(occSensorOperation);
  }
  
  public void setOccSensorOperation(BHonEnum v) {
    set(occSensorOperation, v, null);
  }
  
  /**
   * Returning the statically loaded TYPE lets the framework treat an instance as this subclass
   * rather than its parent.
   */
  public Type getType() { return TYPE; }
  
  /**
   * inputId is a zero-based index into the array that getChildren returns for BInputBean. For
   * example, 0 selects the first such child and -1 returns null without touching the children.
   */
  public BInputBean getInput(int inputId) {
    // The class descriptor names an array of BInputBean, and classFor reduces it to the element
    // class, which is cached in inputBeanArrayClass. The upper bound is the child count at the
    // time of this call.
    if(inputId >= 0 && inputId < getChildren(inputBeanArrayClass != null ? inputBeanArrayClass : (inputBeanArrayClass = classFor("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false))).length) {
      // getChildren is called again here, so the array that is indexed is not the one whose length
      // was checked.
      return ((BInputBean)getChildren(inputBeanArrayClass != null ? inputBeanArrayClass : (inputBeanArrayClass = classFor("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)))[inputId]);
    }
    // An index below zero, or equal to or above the child count, gives null rather than an
    // exception.
    return null;
  }
  
  static {
    // Slots are created in source order. TYPE is loaded only after all of them, at the end of this
    // block.
    isStepModified = newProperty(0, new BHonBoolean(), null);
    spaceTemp = newProperty(0, new BInputBean(), null);
    spaceTempSetPoint = newProperty(0, new BInputBean(), null);
    airFlowVelocitySensor = newProperty(0, new BInputBean(), null);
    dischargeTemp = newProperty(0, new BInputBean(), null);
    supplyTemp = newProperty(0, new BInputBean(), null);
    outdoorAirTemp = newProperty(0, new BInputBean(), null);
    spaceCO2Sensor = newProperty(0, new BInputBean(), null);
    spaceRelativeHumidityCenter = newProperty(0, new BInputBean(), null);
    overrideInput = newProperty(0, new BInputBean(), null);
    heatCoolChangeover = newProperty(0, new BInputBean(), null);
    monitorSwitch = newProperty(0, new BInputBean(), null);
    occupancySensor = newProperty(0, new BInputBean(), null);
    windowOpen = newProperty(0, new BInputBean(), null);
    generalInputToReportNetwork = newProperty(0, new BInputBean(), null);
    outdoorHumidityValue = newProperty(0, new BInputBean(), null);
    staticPressure = newProperty(0, new BInputBean(), null);
    peripheralMinPos = newProperty(0, new BInputBean(), null);
    zioEngineeringUnit = newProperty(0, new BHonEnum(), null);
    zioClockFormat = newProperty(0, new BHonEnum(), null);
    contractorModePaswd = newProperty(0, new BHonInteger(), null);
    setPointKnobType = newProperty(0, new BHonEnum(), null);
    occSensorOperation = newProperty(0, new BHonEnum(), null);
    // The descriptor names an array of this class, and with false classFor returns its component
    // type, which is this class. The result is cached in vavInputsConfigurationBeanClass before
    // Sys.loadType registers the type.
    TYPE = Sys.loadType(vavInputsConfigurationBeanClass != null ? vavInputsConfigurationBeanClass : (vavInputsConfigurationBeanClass = classFor("[Lcom.honeywell.ascot.beans.BVavInputsConfigurationBean;", false)));
  }
  
  // Loads the named class; for a non-array request the array descriptor is reduced to its element type.
  static Class classFor(String typeName, boolean array) {
    // With array false, Class.forName on an array descriptor such as "[Lp.X;" gives the array
    // class, and getComponentType then gives p.X. With array true the array class itself is
    // returned. A non-array name with array false would give null, because getComponentType
    // returns null for non-array classes.
    try {
      Class c = Class.forName(typeName);
      if(!array) c = c.getComponentType();
      return c;
    }
    catch(ClassNotFoundException e) {
      // A ClassNotFoundException becomes a NoClassDefFoundError. Because that is an Error, the
      // static initializer and getInput can call this method without handling a checked exception.
      throw new NoClassDefFoundError(e.getMessage()); 
    }
  }
  
	/**
	 * Runs after super() has set up the slots, so each getter here returns a live input bean whose
	 * name can be set.
	 */
	public BVavInputsConfigurationBean()
	{
		super();
		// Each of the seventeen BInputBean slots gets a display name through its inputName value.
		// The names do not always match the slot name; generalInputToReportNetwork, for example,
		// is labelled "Smoke monitor".
		this.getSpaceTemp().getInputName().setValue("Space temp");
		this.getOutdoorAirTemp().getInputName().setValue("Outdoor temp");
		this.getOverrideInput().getInputName().setValue("Zone override");
		this.getDischargeTemp().getInputName().setValue("Discharge temp");
		this.getSpaceTempSetPoint().getInputName().setValue("Set point");
		this.getSupplyTemp().getInputName().setValue("Supply temp");
		this.getSpaceRelativeHumidityCenter().getInputName().setValue("Space rel hum cntr");
		this.getSpaceCO2Sensor().getInputName().setValue("Space CO2");
		this.getHeatCoolChangeover().getInputName().setValue("Heat cool chgovr");
		this.getMonitorSwitch().getInputName().setValue("Switch monitor");
		this.getOccupancySensor().getInputName().setValue("Occupancy sensor");
		this.getWindowOpen().getInputName().setValue("Open window");
		this.getGeneralInputToReportNetwork().getInputName().setValue("Smoke monitor");
		this.getAirFlowVelocitySensor().getInputName().setValue("Air flow");
		this.getOutdoorHumidityValue().getInputName().setValue("Outdoor air hum");
		this.getStaticPressure().getInputName().setValue("Static pressure");
		this.getPeripheralMinPos().getInputName().setValue("Periph ht min pos");
	}
}
