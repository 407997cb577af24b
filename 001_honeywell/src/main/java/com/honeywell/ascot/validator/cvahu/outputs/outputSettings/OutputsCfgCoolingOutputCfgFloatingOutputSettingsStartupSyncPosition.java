package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupSyncPosition.java
 */
public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupSyncPosition extends AscFieldRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupSyncPosition</p>
     *
     * @param context - {@link java.util.Map}
     */  
    
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupSyncPosition(Map context) {
	    super(context);
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.startupSyncPosition");
    }

	/**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{
    	/* replace ASC expression, enable Startup Sync Position value menu, depending on outputsCfg.coolingOutputCfg.outputAssignment = Floating */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0) 
	    {
		// Same menu in both branches; only the enable state follows the Floating assignment.
		this.enable();
		this.set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
		}
		else
		{
			this.disable();
			this.set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
		}
    }
    
    
	/**
     * <p>Method Name: onFieldChange</p>
     *
     * @throws Exception
     */
 	public void onFieldChange() throws Exception{
 		// The value before the reload is saved under startUpSyncType for the comparison below.
 		this.saveCurrentState(getFieldName(), "startUpSyncType");
		this.onLoad();		
		this.updateRequestBean();
		
		// Notifies dependent fields only when the value changed.
		if(this.compare(this.getValue("_this"), this.restoreState("startUpSyncType")) != 0)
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
