/*
 * Controls the economizerCfg.dePressurize field, which stays enabled unless both the datInputCfg
 * and mixedAirTempInputCfg input sources are "Undefined". validate range-checks the current value
 * against the field's min and max. onFieldChange snapshots state under "setpoint", re-runs onLoad
 * and pushes the result with updateRequestBean. It then marks economizerCfg.isStepModified if the
 * field became enabled or its value moved away from the snapshot.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgDePressurize extends AscFieldRules {

    public EconomizerCfgDePressurize( Map ctx ) {
        super( ctx );
        this.setFieldName( "economizerCfg.dePressurize" );
    }

    public void onLoad() throws InvalidParamException {
        // Both sources must be undefined to disable the field. For example, datInputCfg
        // "Undefined" with any other mixedAirTempInputCfg source leaves it enabled.
        if ((this.compare( this.getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "Undefined" ) == 0 ) && (this.compare( this.getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "Undefined" ) == 0)) {
            this.disable();
        } else {
            this.enable();
        }
    }

    public void validate() throws InvalidParamException {
        this.checkLimits( this.getValue("_this.min"), this.getValue("_this.max"), this.getValue("_Context.currentValue"), "ascCommon", "value.out.of.range" );
    }
    public void onFieldChange() throws InvalidParamException {
        // Saving under "setpoint" before onLoad gives the enabled check and restoreState below
        // their earlier state to compare against.
        this.saveCurrentState(getFieldName(),"setpoint");
        this.onLoad();
        this.updateRequestBean();
        // This catches a field that was disabled in the snapshot and is enabled after onLoad.
        if (!this.isEnabled(null, "setpoint") && this.isEnabled(null,  null)) {
        	this.addToModifiedParamsList("_this");
           this.set( "economizerCfg.isStepModified", "true");
        }
        // A value change marks the step even when the enabled state is unchanged. Both blocks can
        // run during the same call.
        if(this.compare( this.getValue("_this"), this.restoreState("setpoint")) != 0) {
    			this.addToModifiedParamsList("_this");
                this.set( "economizerCfg.isStepModified", "true");
		}
    }
   
}
