/*
 * Sets the window open sensor input source to the BCvahuDigitalInputEnum type on load, with no
 * enable or disable logic. When its value changes, it reruns onFieldChange on the window open
 * sensor input name rule, so that rule can re-evaluate whether the name is editable.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfg extends AscInputRules {	
	
  /**
   * It runs the same way for every configuration.
   */
  public void onLoad() throws InvalidParamException {                 
    set("_this.inputSource","com.honeywell.ascot.enums.BCvahuDigitalInputEnum");					
  }
  
  public void valueChanged() {		
	callOnAffectedFields("onFieldChange");
  }  		
  		
  public InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfg(Map _Context) {
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName");
  }
}
