package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Class Name:  OutputsCfgCoolingOutputCfgFloatingOutputSettingsUnoccSync.java
 */

public class OutputsCfgCoolingOutputCfgFloatingOutputSettingsUnoccSync extends AscFieldRules {

	/**
     * <p>The Constructor for class OutputsCfgCoolingOutputCfgFloatingOutputSettingsUnoccSync</p>
     *
     * @param context - {@link java.util.Map}
     */  
    
    public OutputsCfgCoolingOutputCfgFloatingOutputSettingsUnoccSync(Map context) {
	    super(context);
	    setFieldName("outputsCfg.coolingOutputCfg.floatingOutputSettings.unoccSync");
    }

    /**
     * <p>Method Name: onLoad</p>
     *
     * @throws InvalidParamException
     */
    public void onLoad() throws InvalidParamException{
       		
		/* replace ASC expression, enable Unocc Sync value menu, depending on outputsCfg.coolingOutputCfg.outputAssignment = Floating */
		if (this.compare(this.getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "Floating") == 0)
		{
			// Both branches set the unoccupied sync menu; only the enable state follows the
			// assignment.
			this.enable();
			this.set("_this", "com.honeywell.ascot.enums.BUnoccupiedSyncEnum");
		}
		else
		{
			this.disable();
			this.set("_this", "com.honeywell.ascot.enums.BUnoccupiedSyncEnum");
		}
	}

	/**
     * <p>Method Name: onFieldChange</p>
     *
     * @throws Exception
     */
    public void onFieldChange() throws Exception{
 	   
		// The value before the reload is saved under unoccSyncTemp.
		this.saveCurrentState(this.getFieldName(), "unoccSyncTemp");   	
		this.onLoad();
		this.updateRequestBean();
		
		// Notifies dependent fields only when the value changed.
		if(this.compare(this.getValue("_this"), this.restoreState("unoccSyncTemp")) != 0)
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
