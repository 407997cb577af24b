/*
 * Sets the shutdown input source to the BShutdownInputEnum type on load, with no enable or disable
 * logic. When its value changes, it reruns onFieldChange on the shutdown input name rule, which
 * decides from this source whether the name is editable.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationShutdownInputCfg  extends AscInputRules  { 		 		
	
  public void onLoad() throws InvalidParamException {
  	set("_this.inputSource","com.honeywell.ascot.enums.BShutdownInputEnum");
  }

  public void valueChanged() {		
	callOnAffectedFields("onFieldChange");
  }  		

  public InputsCfgBinaryInputsConfigurationShutdownInputCfg(Map _Context) {
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.shutdownInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName");
  }
}
