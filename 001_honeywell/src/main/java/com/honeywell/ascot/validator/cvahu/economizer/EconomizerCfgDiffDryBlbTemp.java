/*
 * Manages the economizerCfg.diffDryBlbTemp field, which is enabled only when
 * configuration.economizerType equals "DiffDryBulb". validate checks the current value against the
 * field's min and max. onFieldChange follows a snapshot, onLoad, updateRequestBean, compare
 * sequence and sets economizerCfg.isStepModified when the field has newly become enabled or its
 * value differs from the value saved under "setpoint".
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgDiffDryBlbTemp extends AscFieldRules {

    public EconomizerCfgDiffDryBlbTemp( Map ctx ) {
        super( ctx );
        this.setFieldName( "economizerCfg.diffDryBlbTemp" );
    }

    public void onLoad() throws InvalidParamException {
        // Any other economizer type, including "None", disables the field.
        if (this.compare( this.getValue("configuration.economizerType"), "DiffDryBulb" ) == 0) {
            this.enable();
        } else {
            this.disable();
        }
    }

    public void validate() throws InvalidParamException {
        this.checkLimits( this.getValue("_this.min"), this.getValue("_this.max"), this.getValue("_Context.currentValue"), "ascCommon", "value.out.of.range" );
    }
    
    public void onFieldChange() throws InvalidParamException {
        // The snapshot has to come first, because onLoad may flip the enabled flag that is
        // compared below.
        this.saveCurrentState(getFieldName(), "setpoint");
        this.onLoad();
        
        this.updateRequestBean();
        // This fires only for a disabled-to-enabled transition. An enabled-to-disabled change adds
        // nothing here.
        if (!this.isEnabled(null, "setpoint") && this.isEnabled( null,  null)) {
        	this.addToModifiedParamsList("_this" );
                this.set("economizerCfg.isStepModified", "true" );
        }
        // This compares the value after onLoad with the value restored from the "setpoint"
        // snapshot.
        if(this.compare(this.getValue("_this"), this.restoreState("setpoint")) != 0) {
	  		this.addToModifiedParamsList("_this");
            this.set("economizerCfg.isStepModified", "true");
		}
		
    }
	
}
