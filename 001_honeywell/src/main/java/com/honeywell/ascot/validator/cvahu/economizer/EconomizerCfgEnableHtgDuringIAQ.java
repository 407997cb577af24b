/*
 * Decides whether economizerCfg.enableHtgDuringIAQ may be set and forces it to "false" whenever it
 * is not allowed. The field is enabled only if equipmentControlCfg.cascadeCtrlOfDAT is not
 * "Disable" and the heating output assignment is neither staged nor "None". onFieldChange
 * snapshots state under "enableHtgDuringIAQ", re-runs onLoad and marks
 * economizerCfg.isStepModified on a newly enabled field or a changed value.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgEnableHtgDuringIAQ extends AscFieldRules {

    public EconomizerCfgEnableHtgDuringIAQ( Map ctx ) {
        super( ctx );
        this.setFieldName( "economizerCfg.enableHtgDuringIAQ" );
    }

    public void onLoad() throws InvalidParamException {
    	// All three conditions must hold. For example, a staged heating output disables the field
    	// even when cascade control is on.
    	if ( (this.compare( this.getValue("equipmentControlCfg.cascadeCtrlOfDAT"), "Disable" ) != 0) 
    		&& (this.isStaged( this.getValue("outputsCfg.heatingOutputCfg.outputAssignment") ) == false)
    		&& (this.compare( this.getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "None" ) != 0 ) ) {
    		this.enable();
        } else {
    		this.disable();
            // Clearing the value here means that a field which becomes disabled also changes
            // value, so the compare in onFieldChange flags the step.
            this.set("_this", "false" );
    	}        
    }

    public void onFieldChange() throws InvalidParamException {
        this.saveCurrentState( this.getFieldName(), "enableHtgDuringIAQ" );
        this.onLoad();
        
        this.updateRequestBean();
        // This detects a transition from disabled in the snapshot to enabled now.
        if (!this.isEnabled(null, "enableHtgDuringIAQ") && this.isEnabled( null,  null)) {
        	this.addToModifiedParamsList("_this");
            this.set("economizerCfg.isStepModified", "true");
        }
        // This also catches the forced "false" written by onLoad when the saved value was
        // different.
        if(this.compare(this.getValue("_this"), this.restoreState( "enableHtgDuringIAQ")) != 0) {
        	this.addToModifiedParamsList("_this");
            this.set("economizerCfg.isStepModified", "true");
		}
		
    }

}
