package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsAction.java
 */
public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsAction extends AscFieldRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsAction</p>
     *
     * @param context - {@link java.util.Map}
     */  
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsAction(Map context) {
	    // Uses the action key under the cooling floating settings.
	    super(context);
	    
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.action");
    }

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{
    	    	
    	/* replace ASC expression, enable Action value menu, depending on outputsCfg.coolingOutputCfg.outputAssignment = Floating */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0) 
		{
			// The same enum menu is set in both branches; only the enable state depends on a
			// Floating assignment.
			this.enable();		
			this.set("_this", "com.honeywell.ascot.enums.BFloatActionEnum");
		}
		else
		{
			this.disable();		
			this.set("_this", "com.honeywell.ascot.enums.BFloatActionEnum");
		}
	}
	

	
    /**
     * <p>Method Name: onFieldChange</p>
     *
     * @throws Exception
     */
	public void onFieldChange() throws Exception {
		// The value before the reload is saved under actionTemp for the change check below.
		this.saveCurrentState(this.getFieldName(), "actionTemp");
		this.onLoad();
		this.updateRequestBean();
		
		// Dependent fields are notified only when the value really changed, which keeps unchanged
		// fields from setting off a chain of updates.
		if(this.compare(this.getValue("_this"), this.restoreState("actionTemp")) != 0)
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
