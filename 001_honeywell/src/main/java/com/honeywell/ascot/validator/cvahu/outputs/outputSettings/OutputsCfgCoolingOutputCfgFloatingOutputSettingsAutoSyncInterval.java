package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval.java
 */
public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval extends AscFieldNameRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval</p>
     *
     * @param context - {@link java.util.Map}
     */  
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval(Map context) {
	    super(context);
	    // The key is written AutoSyncInterval with a capital A, and the isEnabled and validate
	    // calls below use the same spelling.
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.AutoSyncInterval");
    }

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */

    public void onLoad() throws InvalidParamException{

     	/* replace ASC expression, enable this value limit, depending on  outputsCfg.coolingOutputCfg.outputAssignment = Floating */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0) 
		{
			// Enabled only for a Floating cooling assignment.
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
	public void onFieldChange() throws Exception {
			// Saves the enable state under autoSyncIntvlTempValue so a transition can be detected
			// after the reload.
			this.saveCurrentState(this.getFieldName(), "autoSyncIntvlTempValue");
			this.onLoad();
			/*  update request bean with new value if value is changed and a parameter is enabled/disabled. */
			if(this.isEnabled(null, "autoSyncIntvlTempValue" ) && !(this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.AutoSyncInterval", null) ))
			{
				// Losing the enable state is treated as a step change, and the request is updated.
				this.updateRequestBean();
				this.set("outputsCfg.isStepModified", "true");
			}
			if(!this.isEnabled(null, "autoSyncIntvlTempValue" ) && (this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.AutoSyncInterval", null) ))
			{
				// Gaining the enable state updates the request without flagging the step.
				this.updateRequestBean();
			}		
	}
	
	
	/**
	 * <P>Method Name: validate</P>
	 *@param  NONE
	 *@return NONE
	 *@throws InvalidParamException
	 */
	public void validate() throws InvalidParamException{
		if (this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.AutoSyncInterval", null)) 
		{
			// While the field is enabled, the value must be in the range 0 to 254 and a failure
			// reports the cooling-specific message.
			this.checkLimits("0", "254", this.getValue("_Context.currentValue"), "ascCommon", "Outputs.AutoSyncInterval.NotWithinRange.Cooling");
		}
		// This check runs whatever the enable state is, so an enabled value is checked twice and
		// each check uses its own message key.
		this.checkLimits("0", "254", this.getValue("_Context.currentValue"), "ascCommon", "Outputs.AutoSyncInterval.NotWithinRange");
	}	
}
