/*
 * Enables the heating floating sync input only when the heating output assignment equals
 * FloatingHeat; otherwise it disables the input and sets its source to the Undefined value of
 * BSyncInputEnum. onFieldChange snapshots the source under syncInput, reruns onLoad and unassigns
 * pins. It then flags the outputs step as modified when the input went from enabled to disabled or
 * its source changed. A source change also reruns onFieldChange on the sync input direction
 * setting registered in the constructor.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg extends AscInputRules  { 		
	
  public void onLoad() throws InvalidParamException {
    // compare returns 0 only on a match, so any assignment other than FloatingHeat takes the
    // disable branch.
    if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
           "FloatingHeat") == 0){
      enable();
  	  	set("_this.inputSource","com.honeywell.ascot.enums.BSyncInputEnum");
    }else{
    	disable();
      set("_this.inputSource","com.honeywell.ascot.enums.BSyncInputEnum:Undefined");
    }	
  }
  
public void onFieldChange() throws Exception {
		// The snapshot must come before onLoad, because the checks below compare the state before
		// and after onLoad.
		saveCurrentState("_this.inputSource","syncInput");
		onLoad();
		unassignPins();
		if(!isEnabled(null, "syncInput")&&isEnabled("inputsCfg.binaryInputsConfiguration.heatingFloatingSyncInputCfg.inputSource", null)){
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
		}
		if(compare(getValue("_this.inputSource"), restoreState("syncInput")) != 0){
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
			valueChanged();
		}
	}
	
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
  		
  public InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg(Map _Context) {
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.heatingFloatingSyncInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsSyncInputDirection");
  }
}
