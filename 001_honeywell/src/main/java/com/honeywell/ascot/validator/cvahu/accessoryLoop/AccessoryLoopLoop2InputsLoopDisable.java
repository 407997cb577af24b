/*
 * Holds the rules for the loop-2 loop-disable input. onLoad binds inputSource to its enum of
 * source choices. valueChanged pushes the new value, then runs onFieldChange on the three
 * dependent rules named in the constructor: input name, main application output and shared input.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.loopDisable
 *   Object Properties : 
 *      inputSource (ENUM)
 *   Actions : 
 *      onLoad()
 *      valueChanged()
 */
public class AccessoryLoopLoop2InputsLoopDisable extends AscInputRules {
        
    public void onLoad() throws InvalidParamException{

     set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuLoopDisableInputSourceEnum");
    
    }//onLoad

  public void valueChanged() throws InvalidParamException
  {

      // The request bean is updated before the dependents run, so it holds the new source when
      // they reapply their state.
      updateRequestBean();
      callOnAffectedFields("onFieldChange");
  
  }//valueChanged

  /**
   * Each dependent listed here re-reads loopDisable.inputSource in its own onLoad.
   */
  public AccessoryLoopLoop2InputsLoopDisable(Map map) {
      super(map);   
		setFieldName("accessoryLoop.loop2.inputs.loopDisable");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableInputName");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableMainApplicationOutput");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableSharedInput");
    }

}
