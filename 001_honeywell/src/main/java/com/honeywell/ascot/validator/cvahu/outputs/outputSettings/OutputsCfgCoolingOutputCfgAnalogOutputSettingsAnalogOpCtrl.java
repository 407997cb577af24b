package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl.java
 */

public class OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl extends AscOutputSettingsRules {



	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl</p>
     *
     * @param context - {@link java.util.Map}
     */  

    public OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl(Map context) {
	    // Registers the rule under the analogOpCtrl key so the shared base reads and writes that
	    // field's value and enable state.
	    super(context);
	    setFieldName("outputsCfg.coolingOutputCfg.analogOutputSettings.analogOpCtrl");
    }

	/**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{

        /* replace ASC expression, enable Analog Op Ctrl value menu, depending on  outputsCfg.coolingOutputCfg.outputAssignment = Analog */
		if (this.compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Analog") == 0)
		{
			// The control menu is usable only while the cooling output is assigned to Analog.
			this.enable();
		}
		else
		{
			this.disable();
		}
		
		/* replace ASC expression, set Analog Op Ctrl value menu, depending on analogOutputSettings.analogOpMode = Voltage */
		if (this.compare(getValue("outputsCfg.coolingOutputCfg.analogOutputSettings.analogOpMode"), "Voltage") == 0) 
		{ 
	        // The menu source follows the analog mode: Voltage picks the voltage list, any other
	        // mode value, including an unset one, picks the current list.
	        this.set("_this", "com.honeywell.ascot.enums.BAnalogOutputVoltageEnum");  
        }
		else
		{
			this.set("_this", "com.honeywell.ascot.enums.BAnalogOutputCurrentEnum");
        }
		
	}
    
	
    /**
     * <p>Method Name: onFieldChange</p>
     *
     * @throws Exception
     */
    public void onFieldChange() throws Exception{
		
		// The value before the reload is kept under analogCtrl so the comparison below can tell
		// whether the reload changed it.
		this.saveCurrentState(this.getFieldName(), "analogCtrl");
		this.onLoad();
		// The request is updated on every call, even when the value stays the same.
		this.updateRequestBean();	
		
		// Only a real value change marks the step as modified and records the parameter.
		if(this.compare(this.getValue("_this"), this.restoreState("analogCtrl")) != 0)
		{
			this.addToModifiedParamsList("_this");
			this.set("outputsCfg.isStepModified", "true");
		}
		    
	}
    


}
