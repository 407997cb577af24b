/*
 * Handles the economizerCfg.diffEnthalpyStptMa field, which is enabled only when
 * configuration.economizerType is "DiffEnth_ma". validate checks the current value against the
 * field's min and max limits. onFieldChange records a "setpoint" snapshot, reruns onLoad and
 * updates the request bean. It then sets economizerCfg.isStepModified if the field switched from
 * disabled to enabled or its value no longer matches the snapshot.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgDiffEnthalpyStptMa extends AscFieldRules {

    public EconomizerCfgDiffEnthalpyStptMa( Map ctx ) {
        super( ctx );
        this.setFieldName( "economizerCfg.diffEnthalpyStptMa" );
    }

    public void onLoad() throws InvalidParamException {
        // Types such as "DiffEnth_btu" or "DiffDryBulb" disable this field.
        if (this.compare( this.getValue("configuration.economizerType"), "DiffEnth_ma" ) == 0) {
            this.enable();
        } else {
            this.disable();
        }
    }

    public void validate() throws InvalidParamException {
        this.checkLimits( this.getValue("_this.min"), this.getValue("_this.max"), this.getValue("_Context.currentValue"), "ascCommon", "value.out.of.range" );
    }
    
    public void onFieldChange() throws InvalidParamException {
        // This must precede onLoad, otherwise the snapshot would already hold the re-evaluated
        // enabled state.
        this.saveCurrentState(getFieldName(), "setpoint");
        this.onLoad();
		this.updateRequestBean();
        // Only the disabled-to-enabled direction is treated as a modification here.
        if (!this.isEnabled(null, "setpoint") && this.isEnabled( null,  null)) {
        	this.addToModifiedParamsList("_this" );
            this.set("economizerCfg.isStepModified", "true");    
        }
		// The value after onLoad is compared with the value saved before it.
		if(this.compare(this.getValue("_this"), this.restoreState("setpoint")) != 0) {
        	this.addToModifiedParamsList("_this" );
            this.set("economizerCfg.isStepModified", "true");
		}
        
    }
	
}
