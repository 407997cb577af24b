/*
 * Sets the smoke alarm input source to the BSmokeAlarmInputEnum type on load. When the value
 * changes, it reruns onFieldChange on the smoke alarm input name rule, whose enabled state depends
 * on this source.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfg  extends AscInputRules  { 		 		
	

	
    public void onLoad() throws InvalidParamException {
    	set("_this.inputSource","com.honeywell.ascot.enums.BSmokeAlarmInputEnum");
    }
  
	public void valueChanged() {		
		callOnAffectedFields("onFieldChange");
	}  		

    public InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfg(Map _Context) {
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg");
		// It names the name rule by its full class name.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName");
    }
}
