/*
 * Governs economizerCfg.freeCoolMinOn, which is enabled for every economizer type except
 * "PkgEcono" and "None". validate applies the field's min and max limits to the current value.
 * onFieldChange saves a "setpoint" snapshot, reruns onLoad and calls updateRequestBean. It then
 * sets economizerCfg.isStepModified when the field has newly become enabled or its value differs
 * from the snapshot.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgFreeCoolMinOn extends AscFieldRules {

    public EconomizerCfgFreeCoolMinOn( Map ctx ) {
        super( ctx );
        this.setFieldName( "economizerCfg.freeCoolMinOn" );
    }

    public void onLoad() throws InvalidParamException {
        // For example, "DiffEnth_btu" enables the field and "PkgEcono" disables it.
        if ((this.compare( this.getValue("configuration.economizerType"), "PkgEcono") != 0 ) && (this.compare( this.getValue("configuration.economizerType"), "None") != 0)) {
            this.enable();
        } else {
            this.disable();
        }
    }

    public void validate() throws InvalidParamException {
        this.checkLimits( this.getValue("_this.min"), this.getValue("_this.max"), this.getValue("_Context.currentValue"), "ascCommon", "value.out.of.range" );
    }
	
	public void onFieldChange() throws InvalidParamException {
        // The snapshot is taken before onLoad so that the checks below can tell whether onLoad
        // changed anything.
        this.saveCurrentState(getFieldName(), "setpoint");
        this.onLoad();
		
	    this.updateRequestBean();
        // This marks a disabled-to-enabled transition as a modification.
        if (!this.isEnabled(null, "setpoint") && this.isEnabled(null,  null)) {
        	this.addToModifiedParamsList("_this");
            this.set("economizerCfg.isStepModified","true");
		}
		// A value change flags the step even when the enabled state stays the same.
		if(this.compare(this.getValue("_this"), this.restoreState("setpoint")) != 0) {
			this.addToModifiedParamsList("_this");
            this.set("economizerCfg.isStepModified","true");
		}
	}
}
