package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAction.java
 */
public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAction extends AscFieldRules {

	/**
     * <p>The Constructor for class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAction</p>
     *
     * @param context - {@link java.util.Map}
     */  
    
    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAction(Map context) {
	    super(context);
	    // Uses the action key under the economizer floating settings.
	    setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.action");
    }

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{
    	    	
    	/* replace ASC expression, enable Action value menu, depending on outputsCfg.economizerOutputCfg.outputAssignment = EconoFloating */
		if (this.compare(this.getValue("outputsCfg.economizerOutputCfg.outputAssignment"), "EconoFloating") == 0) 
		{
			// Enabled only on EconoFloating; the same action menu is set whatever the assignment
			// is.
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
	public void onFieldChange() throws Exception 
	{
		// Saves the value under actionTemp for the change check below.
		this.saveCurrentState(getFieldName(), "actionTemp");
		this.onLoad();	
		this.updateRequestBean();
		
		// Notifies dependent fields only when the value changed.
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
