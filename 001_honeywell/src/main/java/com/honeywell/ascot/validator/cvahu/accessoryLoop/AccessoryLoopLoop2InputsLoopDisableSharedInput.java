/*
 * Shows and enables the shared-input selector only while the loop-disable inputSource is
 * SharedInput, and binds it to the digital shared-input enum. For any other source it is hidden
 * and disabled. onFieldChange reapplies that state and then clears the choice.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.loopDisable.sharedInput
 *   Object Properties : 
 *      _this (ENUM)
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 */
public class AccessoryLoopLoop2InputsLoopDisableSharedInput extends AscLoopInputParamRules {
        
  public void onLoad() throws InvalidParamException{
     if(compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"SharedInput") == 0){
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
    
      // The Undefined reset comes after onLoad so that it is the value left in place, even when
      // the source is still SharedInput.
      onLoad();
      set("_this", "com.honeywell.ascot.enums.BCvahuDigitalSharedInputEnum:Undefined");
      updateRequestBean();
  
  }//onFieldChange
  
  public AccessoryLoopLoop2InputsLoopDisableSharedInput(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.loopDisable.sharedInput");
  }
  
}
