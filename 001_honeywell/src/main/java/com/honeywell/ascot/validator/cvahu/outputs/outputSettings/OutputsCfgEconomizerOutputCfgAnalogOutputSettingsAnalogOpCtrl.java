package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl.java
 */
public class OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl extends AscOutputSettingsRules {


	/**
     * <p>The Constructor for class OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl</p>
     *
     * @param context - {@link java.util.Map}
     */  
    public OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl(Map context) {
	    super(context);
	    // The economizer counterpart of the cooling AnalogOpCtrl rule, keyed to
	    // economizerOutputCfg.
	    setFieldName("outputsCfg.economizerOutputCfg.analogOutputSettings.analogOpCtrl");
	    
    }
	

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{

     	/* replace ASC expression, enable field, depending on  outputsCfg.economizerOutputCfg.outputAssignment = EconoAnalog */
		if (this.compare(this.getValue("outputsCfg.economizerOutputCfg.outputAssignment"), "EconoAnalog") == 0) 
		{
			// The economizer enables this field only on EconoAnalog; unlike cooling, plain Analog
			// does not enable it.
			this.enable();
		}
		else
		{
			this.disable();
		}
		
		/* replace ASC expression, set field menu, depending on analogOutputSettings.analogOpMode = Voltage */
		if (this.compare(this.getValue("outputsCfg.economizerOutputCfg.analogOutputSettings.analogOpMode"), "Voltage") == 0) 
		{ 
	        // Voltage selects the voltage list, and every other mode value selects the current
	        // list.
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
	public void onFieldChange() throws Exception 
	{
		this.saveCurrentState(getFieldName(), "analogCtrl");
		this.onLoad();
		// The request is updated on every call, before the change check.
		this.updateRequestBean();
		
		// Only a changed value marks the step as modified, and no dependent fields are notified
		// from here.
		if(this.compare(this.getValue("_this"), this.restoreState("analogCtrl")) != 0)
		{
			this.addToModifiedParamsList("_this");
			this.set("outputsCfg.isStepModified", "true");
		}
		
	}
	
	
  
	
}
