/*
 * Shows and enables the analog shared-input selector only while the main sensor inputSource is
 * SharedInput, and binds it to the analog shared-input enum. For other sources it is hidden and
 * disabled. onFieldChange reapplies the state and then clears the selection.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.mainSensor.sharedInput
 *   Object Properties : 
 *      _this (ENUM)
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 */
public class AccessoryLoopLoop2InputsMainSensorSharedInput extends AscLoopInputParamRules {
        
  public void onLoad() throws InvalidParamException{
      if(compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"SharedInput")==0){
          enable();
          show();
          set("_this", "com.honeywell.ascot.enums.BCvahuAnalogSharedInputEnum");
     }else{
    	  disable();
    	  hide();
     }
  }//onLoad
  public void onFieldChange() throws Exception
  {
    
      // Reloading first and resetting second leaves Undefined as the final value, even when
      // SharedInput stays selected.
      onLoad();
      set("_this", "com.honeywell.ascot.enums.BCvahuAnalogSharedInputEnum:Undefined");
      updateRequestBean();
  
  }//onFieldChange
  
  public AccessoryLoopLoop2InputsMainSensorSharedInput(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.mainSensor.sharedInput");
  }
  
}
