/*
 * Enables the IAQ override input only when the economizer type is neither PkgEcono nor None.
 * onFieldChange snapshots the input source under iaqOvr, reruns onLoad and unassigns pins, then
 * lists the field as modified when it lost its enabled state or its source changed. A source
 * change also reruns onFieldChange on the input name, IAQ control type and minimum OA damper
 * position rules registered in the constructor.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg extends AscInputRules {	
	
  public void onLoad() throws InvalidParamException {
    
    // Each excluded type is tested separately, so any economizer type other than these two enables
    // the input.
    if( (compare(getValue("configuration.economizerType"),"PkgEcono")!= 0) && (compare(getValue("configuration.economizerType"),"None")!= 0)){
    	enable();
    }else{
    	disable();
      set("_this.inputSource","com.honeywell.ascot.enums.BCvahuIAQOvrdEnum:Undefined");
    }
    set("_this.inputSource","com.honeywell.ascot.enums.BCvahuIAQOvrdEnum");
    
  }

  public void onFieldChange() throws Exception {
		saveCurrentState("_this.inputSource","iaqOvr");
		onLoad();
		unassignPins();
		if(!isEnabled(null, "iaqOvr")&&isEnabled("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource", null)){
			addToModifiedParamsList("_this");
			set("inputsCfg.isStepModified", "true");
		}
		// The field is listed as modified whenever the source differs from the snapshot. The
		// inputs step flag is set only if the source field is still enabled.
		if(compare(getValue("_this.inputSource"), restoreState("iaqOvr")) != 0){
			addToModifiedParamsList("_this");
			if(isEnabled("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource", null)){
				set("inputsCfg.isStepModified", "true");
			}
			
			valueChanged();
		}
	}
	
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
    
  public InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg(Map _Context) {
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgIaqControlType");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPosDuringIAQOvrd");
  }
}
