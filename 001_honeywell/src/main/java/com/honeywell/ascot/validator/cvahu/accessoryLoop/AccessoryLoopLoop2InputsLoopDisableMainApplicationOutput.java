/*
 * Shows and enables the main-application-output selector only while the loop-disable inputSource
 * is MainApplicationOutput, and binds it to its enum of outputs. For any other source it is hidden
 * and disabled. onFieldChange reapplies that state and then resets the selection.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.loopDisable.mainApplicationOutput
 *   Object Properties : 
 *      _this (ENUM)
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 */
public class AccessoryLoopLoop2InputsLoopDisableMainApplicationOutput extends AscLoopInputParamRules {
        
  public void onLoad() throws InvalidParamException{
     if(compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"MainApplicationOutput") == 0){
          enable();
          show();
          set("_this", "com.honeywell.ascot.enums.BCvahuLoopDisableMainAppOutputEnum");
     }else{
    	  disable();
    	  hide();
     }
  }//onLoad
  public void onFieldChange() throws Exception
  {
    
      // onLoad runs first, so the Undefined value set next replaces its enum binding and clears
      // any earlier choice on each source change.
      onLoad();
      set("_this", "com.honeywell.ascot.enums.BCvahuLoopDisableMainAppOutputEnum:Undefined");
      updateRequestBean();
  
  }//onFieldChange
  
  public AccessoryLoopLoop2InputsLoopDisableMainApplicationOutput(Map map) {
    super(map);   
    setFieldName("accessoryLoop.loop2.inputs.loopDisable.mainApplicationOutput");
  }
  
}
