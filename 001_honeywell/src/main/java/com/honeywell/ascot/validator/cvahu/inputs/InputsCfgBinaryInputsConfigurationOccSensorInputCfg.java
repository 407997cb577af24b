/*
 * Sets the occupancy sensor input source to the BCvahuOccupancySensorEnum type on load. When its
 * value changes, it reruns onFieldChange on both the sensor input name rule and the operation type
 * rule, so both can react to the new source.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationOccSensorInputCfg extends AscInputRules  { 		
	 		
	public void onLoad() throws InvalidParamException {
	  	set("_this.inputSource","com.honeywell.ascot.enums.BCvahuOccupancySensorEnum");
	}

	public void valueChanged()
        {		
		callOnAffectedFields("onFieldChange");
	}  		

	public InputsCfgBinaryInputsConfigurationOccSensorInputCfg(Map _Context)
	{
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.occSensorInputCfg");
		// Both rules read this field's inputSource in their own onLoad, so both need to rerun when
		// it changes.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationOccSensorOpType");
	}
}
