/*
 * Shows and enables the occupancy-status main-application-output selector only while the occupancy
 * inputSource is MainApplicationOutput, and binds it to its output enum. For other sources it is
 * hidden and disabled. onFieldChange reapplies this state and then resets the selection to
 * Undefined.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.occupancyStatus.mainApplicationOutput
 *   Object Properties : 
 *      _this (ENUM)
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 */
public class AccessoryLoopLoop2InputsOccupancyStatusMainApplicationOutput extends AscLoopInputParamRules {
        
  public void onLoad() throws InvalidParamException{
     if(compare(getValue("accessoryLoop.loop2.inputs.occupancyStatus.inputSource"),"MainApplicationOutput")==0){
          enable();
          show();
          set("_this", "com.honeywell.ascot.enums.BCvahuOccStatusMainAppOutputEnum");
     }else{
    	  disable();
    	  hide();
     }
  }//onLoad
  public void onFieldChange() throws Exception
  {
    
      // The reset after onLoad overrides the enum binding, so each source change clears the
      // previous output choice.
      onLoad();
      set("_this", "com.honeywell.ascot.enums.BCvahuOccStatusMainAppOutputEnum:Undefined");
      updateRequestBean();
  
  }//onFieldChange
  
  public AccessoryLoopLoop2InputsOccupancyStatusMainApplicationOutput(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.occupancyStatus.mainApplicationOutput");
  }
  
}
