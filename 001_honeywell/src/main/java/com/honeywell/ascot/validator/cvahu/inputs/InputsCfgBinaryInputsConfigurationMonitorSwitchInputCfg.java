/*
 * Sets the monitor switch input source to the BCvahuMonitorSwitchEnum type on load. When the value
 * changes, it reruns onFieldChange on the monitor switch input name rule. No enable or disable
 * call appears in this class.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg extends AscInputRules {
 
  /**
   * It runs unconditionally, so the source is set the same way for every configuration.
   */
  public void onLoad() throws InvalidParamException {
    	set("_this.inputSource","com.honeywell.ascot.enums.BCvahuMonitorSwitchEnum");
  }

	public void valueChanged() {		
		callOnAffectedFields("onFieldChange");
	}  		

  public InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg(Map _Context) {
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName");
  }
}
