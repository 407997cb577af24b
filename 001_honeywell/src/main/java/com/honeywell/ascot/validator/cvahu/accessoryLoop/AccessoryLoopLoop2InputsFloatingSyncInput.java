/*
 * Controls the loop-2 floating sync input, which is enabled only while loop 2's modulating output
 * assignment is FloatingControl. A change to it is passed on to the sync-input-direction rule
 * registered in the constructor. onFieldChange saves inputSource under the key syncInput before
 * onLoad reapplies the enable state. It then compares the current value against that saved value
 * to decide whether to mark the accessory loop step as modified and fire valueChanged.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.floatingSyncInput
 *   Object Properties : 
 *      inputSource (ENUM)
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 *      valueChanged()
 */
public class AccessoryLoopLoop2InputsFloatingSyncInput extends AscInputRules {
      
  public void onLoad() throws InvalidParamException{

     // A compare result of 0 means equal, so any other output assignment takes the disabled branch
     // and resets inputSource to Undefined.
     if(compare(getValue("accessoryLoop.loop2.outputs.modulatingOutput.outputAssignment"),"FloatingControl")==0)
	     {
	        enable();
	        set("_this.inputSource", "com.honeywell.ascot.enums.BSyncInputEnum");
	     }

	     else
	     {
	    	 disable();
	    	  set("_this.inputSource", "com.honeywell.ascot.enums.BSyncInputEnum:Undefined");
	     }

  }//onLoad

 public void onFieldChange() throws Exception
  {
	  // The state is saved before onLoad runs, because onLoad may reset inputSource to Undefined;
	  // the final comparison needs the value as it was before that.
	  saveCurrentState("_this.inputSource", "syncInput");
	  onLoad();
		 
	  // the pin is kept only for digital inputs
	  if((compare(getValue("accessoryLoop.loop2.inputs.floatingSyncInput.inputSource"), "DI_NO")!=0)&&(compare(getValue("accessoryLoop.loop2.inputs.floatingSyncInput.inputSource"), "DI_NC")!=0))		 				  
		  set("_this.pin", "-1");	  

	  updateRequestBean();
	  
	  // Marks the step modified when the saved syncInput state was not enabled but inputSource is
	  // enabled now, even if the value is unchanged.
	  if (!isEnabled(null, "syncInput") && isEnabled("accessoryLoop.loop2.inputs.floatingSyncInput.inputSource", null)) 
	  {
	     	addToModifiedParamsList("_this");
	        set("accessoryLoop.isStepModified", "true");
	  }
		  
	 // Only a real change of value cascades to the dependent rules, so an unchanged value stops
	 // the chain here.
	 if(compare(getValue("_this.inputSource"), restoreState("syncInput") )!=0)
	  {
		  addToModifiedParamsList("_this");
		  set("accessoryLoop.isStepModified", "true");
		  valueChanged();
	  }
  }//onFieldChange

  public void valueChanged()
  {
    
      callOnAffectedFields("onFieldChange");
  
  }//valueChanged

public AccessoryLoopLoop2InputsFloatingSyncInput(Map map) {
    super(map);   
    setFieldName("accessoryLoop.loop2.inputs.floatingSyncInput");
	addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection");

  }
  
}
