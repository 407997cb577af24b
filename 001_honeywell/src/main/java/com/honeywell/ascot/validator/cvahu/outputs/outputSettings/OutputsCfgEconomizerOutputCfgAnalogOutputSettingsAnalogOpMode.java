/*
 * Enables the economizer analog operating-mode field only while the economizer output assignment
 * is "EconoAnalog". onFieldChange saves the state under "analogMode", reruns onLoad, and updates
 * the request bean when the enabled state flipped. It then always calls valueChanged, which reruns
 * onFieldChange on the economizer analog op-ctrl rule registered in the constructor, so that rule
 * switches between the voltage and current enum menus.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode.java
 */
public class OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode extends AscOutputSettingsRules {

	/**
     * <p>The Constructor for class OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode</p>
     *
     * @param context - {@link java.util.Map}
     */  
    public OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode(Map context) {
	    super(context);
	    setFieldName("outputsCfg.economizerOutputCfg.analogOutputSettings.analogOpMode");
	    // The rule class is named by its full class name, so renaming that class without editing
	    // this string would leave valueChanged targeting the old name.
	    this.addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl");
	    
    }
    

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{

     	/* set enable state, depending on  outputsCfg.economizerOutputCfg.outputAssignment = EconoAnalog */
		if (this.compare(this.getValue("outputsCfg.economizerOutputCfg.outputAssignment"), "EconoAnalog") == 0) 
		{
			this.enable();
		}
		else
		{
			this.disable();
		}
	}
	

	
	/**
     * <p>Method Name: onFieldChange</p>
     *
     * @throws Exception
     */
	public void onFieldChange() throws Exception
	{
		this.saveCurrentState(this.getFieldName(), "analogMode");
		this.onLoad();
		
		// Only an enabled-to-disabled flip sets isStepModified, while the opposite flip at the
		// next test just updates the bean.
		if(this.isEnabled(null, "analogMode") && !(this.isEnabled("outputsCfg.economizerOutputCfg.analogOutputSettings.analogOpMode", null)) )
		{
			this.updateRequestBean();
			this.set("outputsCfg.isStepModified", "true");
		}
		if(!this.isEnabled(null, "analogMode") && (this.isEnabled("outputsCfg.economizerOutputCfg.analogOutputSettings.analogOpMode", null)))
		{
			this.updateRequestBean();
		}
		
		// This call is unconditional, so the op-ctrl menu is refreshed on every change.
		this.valueChanged();
	}
	
	
 

	/**
     * <p>Method Name: valueChanged</p>
     */
	public void valueChanged()
	{
				this.callOnAffectedFields("onFieldChange");
	} 

	
	
        
}
