/*
 * Loads the space CO2 enum as the choice list for this input's source. When a change is reported,
 * it runs onFieldChange on the CO2 input-name rule and the economizer IAQ control-type rule.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceCO2InputCfg extends AscInputRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	   set("_this.inputSource","com.honeywell.ascot.enums.BSpaceCO2");
	  
	}
	 @Override    
    public void valueChanged()
    {
        // Every registered rule is called on each reported change, whatever the new value is.
        callOnAffectedFields("onFieldChange");
        
    }

	    public InputsCfgModulatingInputsConfigurationSpaceCO2InputCfg(Map contextMap) {
		super(contextMap);
		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceCO2InputCfgInputName");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgIaqControlType");

	    
	}

}
