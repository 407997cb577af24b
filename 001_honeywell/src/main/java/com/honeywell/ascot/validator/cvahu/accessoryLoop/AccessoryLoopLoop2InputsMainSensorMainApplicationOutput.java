/*
 * Shows and enables the main-application-output selector only while the main sensor inputSource is
 * MainApplicationOutput, and binds it to its output enum. For other sources it is hidden and
 * disabled. onFieldChange reapplies that state and then resets the selection to Undefined.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.mainSensor.mainApplicationOutput
 *   Object Properties : 
 *      _this (ENUM)
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 */
public class AccessoryLoopLoop2InputsMainSensorMainApplicationOutput extends AscLoopInputParamRules {
        
  public void onLoad() throws InvalidParamException{
	  if((compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"MainApplicationOutput")==0)){
          enable();
          show();
          set("_this", "com.honeywell.ascot.enums.BCvahuMainSensorMainAppOutputEnum");
     }else{
    	  disable();
    	  hide();
     }
  
  }//onLoad
  
  public void onFieldChange() throws Exception
  {
    
      // onLoad runs before the reset, so Undefined is what stays in place and a stale output
      // choice is cleared on each source change.
      onLoad();
      set("_this", "com.honeywell.ascot.enums.BCvahuMainSensorMainAppOutputEnum:Undefined");
      updateRequestBean();
  
  }//onFieldChange
  
  public AccessoryLoopLoop2InputsMainSensorMainApplicationOutput(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.mainSensor.mainApplicationOutput");
  }
  
}
