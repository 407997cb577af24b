/*
 * Controls economizerCfg.freezeStatusOperation, enabling it only when the coil freeze binary input
 * has a source other than "Undefined". onLoad also writes an enum class name into the field.
 * onFieldChange snapshots state under "setpoint", reruns onLoad and updates the request bean. It
 * then sets economizerCfg.isStepModified on a disabled-to-enabled transition or on a value that
 * differs from the snapshot.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgFreezeStatusOperation extends AscFieldRules
{

	public EconomizerCfgFreezeStatusOperation( final Map ctx )
	{
		super( ctx );
		this.setFieldName( "economizerCfg.freezeStatusOperation" );
	}

	@SuppressWarnings( "unchecked" )
    @Override
	public void onLoad() throws InvalidParamException
	{
		// This runs on every onLoad, including the one inside onFieldChange, before the enable
		// decision is made.
		this.set( "_this", "com.honeywell.ascot.enums.BFreezeStatusOperationEnum" );
		if( this.compare( this.getValue( "inputsCfg.binaryInputsConfiguration.coilFreezeInputCfg.inputSource" ), "Undefined" ) != 0 )
		{
			this.enable();
		}
		else
		{
			this.disable();
		}
	}

    @SuppressWarnings( "unchecked" )
    @Override
	public void onFieldChange() throws InvalidParamException
	{
    	// Saved before onLoad because onLoad rewrites "_this", so the snapshot is the only record
    	// of the earlier value.
    	this.saveCurrentState(getFieldName(), "setpoint");
		this.onLoad();
		
		this.updateRequestBean();
        // Here the enabled state is queried by the explicit field name instead of with a null
        // first argument.
        if (!this.isEnabled(null, "setpoint") && this.isEnabled( "economizerCfg.freezeStatusOperation", null)) {
            	this.addToModifiedParamsList("_this");
                this.set("economizerCfg.isStepModified", "true");    
        }
		// This compares the value left by onLoad with the value saved before it.
		if(this.compare(this.getValue("_this"), this.restoreState("setpoint")) != 0) {
			this.addToModifiedParamsList("_this");
            this.set("economizerCfg.isStepModified", "true");
            
		}
	}


}
