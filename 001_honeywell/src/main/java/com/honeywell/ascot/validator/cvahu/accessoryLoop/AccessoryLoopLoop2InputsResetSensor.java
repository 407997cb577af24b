/*
 * Holds the rules for the loop-2 reset sensor input, which is bound like the main sensor to the
 * analog hardware source enum. valueChanged updates the request bean, then runs onFieldChange on
 * the input name, main application output and shared input rules named in the constructor.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.resetSensor
 *   Object Properties : 
 *      inputSource (ENUM)
 *   Actions : 
 *      onLoad()
 *      valueChanged()
 */
public class AccessoryLoopLoop2InputsResetSensor extends AscInputRules {
        
  public void onLoad() throws InvalidParamException{

    set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuAnalogHardwareInputSourceEnum");
    
  }//onLoad
  
  public void valueChanged() throws InvalidParamException
  {
    // Updating first means the dependent rules see the new reset-sensor source when they reapply
    // their state.
    updateRequestBean();
    callOnAffectedFields("onFieldChange");
  
  }//valueChanged
  
  /**
   * Only the three dependent rule classes listed below are notified by callOnAffectedFields.
   */
  public AccessoryLoopLoop2InputsResetSensor(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.resetSensor");
	addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorInputName");
    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorMainApplicationOutput");
    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorSharedInput");
  }
  
}
