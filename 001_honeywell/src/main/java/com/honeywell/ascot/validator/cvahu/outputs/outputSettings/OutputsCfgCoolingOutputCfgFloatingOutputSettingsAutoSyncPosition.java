package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncPosition.java
 */

public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncPosition extends AscFieldRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncPosition</p>
     *
     * @param context - {@link java.util.Map}
     */  
    
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncPosition(Map context) {
	    super(context);
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.autoSyncPosition");
    }

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{

       	/* replace ASC expression, enable Auto Sync Position value menu, depending on outputsCfg.coolingOutputCfg.outputAssignment = Floating */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0) 
		{
			this.enable();
			// Both branches set the same auto sync position menu; only the enable state depends on
			// the assignment.
			this.set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
		}
		else
		{
			this.disable();
			this.set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
		}
	}

	/** Method Name: onFieldChange 
     */
    public void onFieldChange() throws Exception{
		
		/*  update request bean with new value if value is changed and a parameter is enabled/disabled.*/

		this.saveCurrentState(this.getFieldName(), "autoSyncPositionTemp");
		// The state before this reload was saved just above under autoSyncPositionTemp.
		this.onLoad();	
		this.updateRequestBean();
		
		// Notifies dependent fields only when the reload really changed the value.
		if(this.compare(this.getValue("_this"), this.restoreState("autoSyncPositionTemp")) != 0)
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
