/*
 * Enables the cooling floating sync-input direction field only when the cooling floating sync
 * binary input source is not "Undefined" and the cooling output assignment is "Floating".
 * Otherwise it disables the field and sets the enum's ":None" entry. onFieldChange saves the state
 * under "syncInput", reruns onLoad and always updates the request bean. It then flags the step
 * modified on either of two independent tests.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsSyncInputDirection.java
 */
public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsSyncInputDirection extends AscFieldRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsSyncInputDirection</p>
     *
     * @param context - {@link java.util.Map}
     */  
    
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsSyncInputDirection(Map context) {
	    super(context);
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.syncInputDirection");
    } 
    
    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{
    	/* replace ASC expression, enable Sync Input Direction value menu, depending on inputsCfg.binaryInputsConfiguration.coolingFloatingSyncInputCfg.inputSource != Undefined
    	 * and outputsCfg.coolingOutputCfg.outputAssignment = Floating */
       	if ((this.compare(this.getValue("inputsCfg.binaryInputsConfiguration.coolingFloatingSyncInputCfg.inputSource"), "Undefined") != 0) && 
       	   (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0))
       	{
    		this.enable();
    		this.set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
    	}
    	else
    	{
			this.disable();
			// For example, an assignment of "Floating" with an input source of "Undefined" fails
			// the first test, so the field lands here with the ":None" value.
			this.set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum:None");
    	}
    }
    
    public void onFieldChange() throws Exception{
       	this.saveCurrentState(getFieldName(), "syncInput");
    	this.onLoad();
    	this.updateRequestBean();
    	
		// Becoming enabled flags the step even when the value is unchanged, but it does not
		// cascade to affected fields.
		if(!this.isEnabled(null, "syncInput") && this.isEnabled(null, null))
		{
			this.addToModifiedParamsList("_this");
			this.set("outputsCfg.isStepModified", "true");
		}
		
		// Only a value change reaches valueChanged, which runs onFieldChange on each affected
		// field.
		if(this.compare(this.getValue("_this"), this.restoreState("syncInput")) != 0)
		{
			this.addToModifiedParamsList("_this");
			this.set("outputsCfg.isStepModified", "true");
			this.valueChanged();
		}
		
    }
    
	/**
     * <p>Method Name: valueChanged</p>
     */
	public void valueChanged()
	{
		this.callOnAffectedFields("onFieldChange");
	}   
}
