/*
 * Controls economizerCfg.lowLimitSetPoint, which is disabled only when both the datInputCfg and
 * mixedAirTempInputCfg input sources are "Undefined". validate applies the field's min and max to
 * the current value. onFieldChange saves state under "setpoint", reruns onLoad and updates the
 * request bean. It then sets economizerCfg.isStepModified on a disabled-to-enabled change or a
 * changed value.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgLowLimitSetPoint extends AscFieldRules {

	public EconomizerCfgLowLimitSetPoint( Map ctx ) {
		super( ctx );
		this.setFieldName( "economizerCfg.lowLimitSetPoint" );
	}

	public void onLoad() throws InvalidParamException {
		// Defining either source is enough to enable the field.
		if ((this.compare( this.getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "Undefined" ) == 0 ) && (this.compare( this.getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "Undefined" ) == 0) ) {
			this.disable();
		} else {
			this.enable();
		}
	}

	public void validate() throws InvalidParamException {
		this.checkLimits( this.getValue("_this.min"), this.getValue("_this.max"), this.getValue("_Context.currentValue"), "ascCommon", "value.out.of.range" );
	}

	public void onFieldChange() throws InvalidParamException {
		// The snapshot precedes onLoad so that the checks below compare the state before onLoad
		// with the state after it.
		this.saveCurrentState(getFieldName(), "setpoint");
		this.onLoad();

		this.updateRequestBean();
		// Becoming enabled counts as a modification of the step.
		if (!this.isEnabled(null, "setpoint") && this.isEnabled(null,  null)) {
			this.addToModifiedParamsList("_this" );
			this.set("economizerCfg.isStepModified", "true");
		}
		// A value that differs from the snapshot also marks the step, and both blocks may run in
		// the same call.
		if(this.compare(this.getValue("_this"), this.restoreState("setpoint")) != 0) {
			this.addToModifiedParamsList("_this" );
			this.set("economizerCfg.isStepModified", "true");
		}
		
	}
}
