package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime.java
 */
public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime extends AscFieldNameRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime</p>
     *
     * @param context - {@link java.util.Map}
     */  
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(Map context) 
    {
	    super(context);
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.floatingMotorTravelTime");
    }
    

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException
    {
     	// Enable state on load follows the Floating assignment, and the value is left as it is.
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
     * <p>Method Name: onFieldChange</p>
     *
     * @throws Exception
     */
	public void onFieldChange() throws Exception
	{
		// Saves the enable state under travelTimeTempValue so a transition can be detected further
		// down.
		this.saveCurrentState(this.getFieldName(), "travelTimeTempValue");
		
		/* replace ASC expression, set value = 90 and enable, or value = 0 and disable this value limit, depending on  outputsCfg.coolingOutputCfg.outputAssignment = Floating */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0) 
		{
			// On change, a Floating assignment resets the travel time to 90 and enables it, so any
			// value the user entered is overwritten.
			this.set("_this", "90");
			this.enable();
		}
		else
		{
			// Any other assignment forces the travel time to 0 while disabled.
			this.set("_this", "0");
			this.disable();
		}
		
		
		/*  update request bean with new value if value is changed and a parameter is enabled/disabled. */
		if(this.isEnabled(null, "travelTimeTempValue" ) && !(this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.floatingMotorTravelTime", null) ))
		{
			// Disabling flags the step as modified, while enabling only updates the request.
			this.updateRequestBean();
			this.set("outputsCfg.isStepModified", "true");
		}
		if(!this.isEnabled(null, "travelTimeTempValue" ) && (this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.floatingMotorTravelTime", null) ))
		{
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
		if (this.isEnabled("outputsCfg.coolingOutputCfg.floatingOutputSettings.floatingMotorTravelTime", null)) 
		{
			// The range check runs only while enabled, since the disabled value is 0 and lies
			// below the 0.1 minimum.
			this.checkLimits("0.1", "3276.7", this.getValue("_Context.currentValue"), "ascCommon", "Outputs.FloatingMotorTravelTime.NotWithinRange.Cooling");
		}
	}	

}
