/*
 * Holds the rules for the loop-2 main sensor input. onLoad binds inputSource to the analog
 * hardware source enum. valueChanged updates the request bean, then runs onFieldChange on the
 * input name, main application output and shared input rules listed in the constructor.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.mainSensor
 *   Object Properties : 
 *      inputSource (ENUM)
 *   Actions : 
 *      onLoad()
 *      valueChanged()
 */
public class AccessoryLoopLoop2InputsMainSensor extends AscInputRules {
   
  public void onLoad() throws InvalidParamException{

    set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuAnalogHardwareInputSourceEnum");

  }//onLoad
  
  public void valueChanged() throws InvalidParamException
  {
    // The request bean is updated before the dependent rules reapply their visibility from the new
    // source.
    updateRequestBean();
    callOnAffectedFields("onFieldChange");
  
  }//valueChanged
  
  /**
   * The three dependents registered here each read mainSensor.inputSource in their own onLoad.
   */
  public AccessoryLoopLoop2InputsMainSensor(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.mainSensor");
	addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorInputName");
    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorMainApplicationOutput");
    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorSharedInput");
  }
  
}
