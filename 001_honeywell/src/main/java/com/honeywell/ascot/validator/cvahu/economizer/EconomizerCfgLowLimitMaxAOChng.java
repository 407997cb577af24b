/*
 * Manages economizerCfg.lowLimitMaxAOChng, which is enabled whenever at least one of the
 * datInputCfg or mixedAirTempInputCfg input sources is not "Undefined". validate checks the
 * current value against the field's min and max. onFieldChange saves a "setpoint" snapshot,
 * re-evaluates onLoad and updates the request bean. It then flags economizerCfg.isStepModified for
 * a newly enabled field or a changed value.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgLowLimitMaxAOChng extends AscFieldRules {

    public EconomizerCfgLowLimitMaxAOChng( Map ctx ) {
        super( ctx );
        this.setFieldName( "economizerCfg.lowLimitMaxAOChng" );
    }

    public void onLoad() throws InvalidParamException {
   	// This uses the same pair of input sources as the other low limit fields, so they are enabled
   	// and disabled together.
   	if ((this.compare( this.getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "Undefined" ) == 0 ) && (this.compare( this.getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "Undefined" ) == 0) ) {
            this.disable();
        } else {
            this.enable();
        }
    }

    public void validate() throws InvalidParamException
    {
    	 this.checkLimits( this.getValue("_this.min"), this.getValue("_this.max"), this.getValue("_Context.currentValue"), "ascCommon", "value.out.of.range" );
    }
    
    public void onFieldChange() throws InvalidParamException {
    	 // Taking the snapshot before onLoad lets the checks below see whether onLoad changed the
    	 // enabled flag.
    	 this.saveCurrentState(getFieldName(), "setpoint");
         this.onLoad();
         
         this.updateRequestBean();
         // Only a disabled-to-enabled transition counts here, and enabled-to-disabled is not
         // flagged.
         if (!this.isEnabled(null, "setpoint") && this.isEnabled(null,  null)) {
        	 this.addToModifiedParamsList("_this");
             this.set("economizerCfg.isStepModified", "true");
         }
         // The value after onLoad is compared with the value saved in the snapshot.
         if(this.compare(this.getValue("_this"), this.restoreState("setpoint")) != 0) {
        	 this.addToModifiedParamsList("_this");
             this.set("economizerCfg.isStepModified", "true");
 		}
    }

}
