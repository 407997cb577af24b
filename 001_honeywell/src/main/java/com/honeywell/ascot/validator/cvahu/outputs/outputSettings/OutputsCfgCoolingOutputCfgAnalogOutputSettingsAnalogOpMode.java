/*
 * Enables the cooling analog operating-mode field only while the cooling output assignment is
 * "Analog". onFieldChange saves the state under "analogMode", reruns onLoad, and updates the
 * request bean only if the enabled state flipped. It then cascades through valueChanged, so the
 * registered cooling analog op-ctrl rule rebuilds its menu.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode.java
 */

public class OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode extends AscOutputSettingsRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode</p>
     *
     * @param context - {@link java.util.Map}
     */  

    public OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode(Map context) {
	    super(context);
	    setFieldName("outputsCfg.coolingOutputCfg.analogOutputSettings.analogOpMode");
	    // This is a fully qualified class name that callOnAffectedFields in valueChanged targets,
	    // so renaming that class means editing this string.
	    this.addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl");
    }

	/**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{

        /* Enables field if the output assignment is Analog  */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Analog") == 0) 
		{ 
	       	this.enable();
        }
		else
		{
			this.disable();
        }
	}

    

	/**
     * <p>Method Name: valueChanged</p>
     */
	public void valueChanged()
	{
			this.callOnAffectedFields("onFieldChange");
	} 

	/**
     * <p>Method Name: onFieldChange</p>
     *
     * @throws Exception
     */
    public void onFieldChange() throws Exception {
		
		this.saveCurrentState(getFieldName(), "analogMode");
		this.onLoad();
		
		
		
		// If the field was enabled and is now disabled, the bean is updated and the step is
		// flagged modified.
		if(this.isEnabled(null, "analogMode") && !(this.isEnabled("outputsCfg.coolingOutputCfg.analogOutputSettings.analogOpMode", null)) )
		{
			this.updateRequestBean();
			this.set("outputsCfg.isStepModified", "true");
		}
		// The reverse flip updates the bean without flagging the step, and with no flip neither
		// block runs.
		if(!this.isEnabled(null, "analogMode") && (this.isEnabled("outputsCfg.coolingOutputCfg.analogOutputSettings.analogOpMode", null)))
		{
			this.updateRequestBean();
		}
		
		// This runs even without a flip, so the op-ctrl menu is rebuilt on every change.
		this.valueChanged();
	       	
	}
    
	
}
