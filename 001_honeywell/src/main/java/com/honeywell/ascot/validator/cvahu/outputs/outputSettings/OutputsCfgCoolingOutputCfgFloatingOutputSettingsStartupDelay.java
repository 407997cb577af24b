package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay.java
 */

public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay extends AscFieldNameRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay</p>
     *
     * @param context - {@link java.util.Map}
     */  
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay(Map context) 
    {
	    super(context);
	    // The key is written StartupDelay with a capital S, and the isEnabled and validate calls
	    // below use the same spelling.
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.StartupDelay");
    }
    

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException
    {
    	/* replace ASC expression, enable this value limit, depending on  outputsCfg.coolingOutputCfg.outputAssignment = Floating */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0)
		{	
			this.enable();
		}
		else
		{	
			this.disable();
		}
	}

	/**
	 * <P>Method Name: onFieldChange</P>
	 *@param  NONE
	 *@return NONE
	 *@throws Exception
	 */
	public void onFieldChange() throws Exception
	{
			// Uses the same state key as the auto sync interval rule, so both rules share whatever
			// is saved under it.
			this.saveCurrentState(this.getFieldName(), "autoSyncIntvlTempValue");
	    	this.onLoad();
			/*  update request bean with new value if value is changed and a parameter is enabled/disabled. */
			if(this.isEnabled(null, "autoSyncIntvlTempValue" ) && !(this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.StartupDelay", null) ))
			{
				// Enabled to disabled: the request is updated and the step is marked modified.
				this.updateRequestBean();
				this.set("outputsCfg.isStepModified", "true");
			}
			if(!this.isEnabled(null, "autoSyncIntvlTempValue" ) && (this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.StartupDelay", null) ))
			{
				// Disabled to enabled only updates the request.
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
		if (this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.StartupDelay", null)) 
		{
			// While enabled, the delay may be 0.0 up to 3276.7, so zero is allowed here although
			// the travel time does not allow it.
			this.checkLimits("0.0", "3276.7", this.getValue("_Context.currentValue"), "ascCommon", "Outputs.StartupDelay.NotWithinRange.Cooling");
		}
	}	

}
