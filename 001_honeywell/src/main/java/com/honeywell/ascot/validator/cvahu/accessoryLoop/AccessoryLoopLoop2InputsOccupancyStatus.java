/*
 * Holds the rules for the loop-2 occupancy status input. onLoad binds inputSource to the
 * occupancy-status source enum. valueChanged updates the request bean, then runs onFieldChange on
 * the three rules named in the constructor: input name, main application output and shared input.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.occupancyStatus
 *   Object Properties : 
 *      inputSource (ENUM)
 *   Actions : 
 *      onLoad()
 *      valueChanged()
 */
public class AccessoryLoopLoop2InputsOccupancyStatus extends AscInputRules {
        
  public void onLoad() throws InvalidParamException{

    set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuOccupancyStatusInputSourceEnum");
    
  }//onLoad
  
  public void valueChanged() throws InvalidParamException
  {
    // The update comes first so that the dependent rules run against the new source.
    updateRequestBean();
    callOnAffectedFields("onFieldChange");
  
  }//valueChanged
  
  /**
   * Each listed dependent reads occupancyStatus.inputSource in its own onLoad.
   */
  public AccessoryLoopLoop2InputsOccupancyStatus(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.occupancyStatus");
	addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusInputName");
    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusMainApplicationOutput");
    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusSharedInput");
  
  }
  
}
