/*
 * Shows and enables the digital shared-input selector only while the occupancy inputSource is
 * SharedInput. For other sources it is hidden and disabled. It uses the same digital shared-input
 * enum as the loop-disable shared-input rule. onFieldChange reapplies the state and then clears
 * the selection.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.occupancyStatus.sharedInput
 *   Object Properties : 
 *      _this (ENUM)
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 */
public class AccessoryLoopLoop2InputsOccupancyStatusSharedInput extends AscLoopInputParamRules {
        
  public void onLoad() throws InvalidParamException{
     if(compare(getValue("accessoryLoop.loop2.inputs.occupancyStatus.inputSource"),"SharedInput")==0){
          enable();
          show();
          set("_this", "com.honeywell.ascot.enums.BCvahuDigitalSharedInputEnum");
     }else{
    	  disable();
    	  hide();
     }
  }//onLoad
  public void onFieldChange() throws Exception
  {
    
      // Resetting after onLoad leaves Undefined as the value, even when SharedInput is still
      // chosen.
      onLoad();
      set("_this", "com.honeywell.ascot.enums.BCvahuDigitalSharedInputEnum:Undefined");
      updateRequestBean();
  
  }//onFieldChange
  
  public AccessoryLoopLoop2InputsOccupancyStatusSharedInput(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.occupancyStatus.sharedInput");
  }
  
}
