/*
 * Decides whether economizerCfg.iaqControlType is usable, resets it to the None enum constant when
 * it is not, and passes changes on to dependent fields. onLoad first requires an economizer type
 * other than "None" or "PkgEcono", then at least one defined source among spaceCO2InputCfg,
 * retAirCO2InputCfg and iaqOverrideInputCfg. onFieldChange snapshots both the value and the enum
 * type, reruns onLoad and flags economizerCfg.isStepModified. When the value has changed, it calls
 * onFieldChange on the four registered affected fields.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgIaqControlType extends AscFieldRules {

	public EconomizerCfgIaqControlType( final Map ctx )
	{
		super( ctx );
		this.setFieldName( "economizerCfg.iaqControlType" );
		// These fully qualified class names are the targets of callOnAffectedFields in
		// valueChanged.
		this.addAffectedFieldName( "com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPos" );
		this.addAffectedFieldName( "com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPosDuringIAQOvrd" );
		this.addAffectedFieldName( "com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgVentTimeBeforeOcc" );
		// EconomizerCfgDcvSetpoint reads iaqControlType in its own onLoad, so it must be refreshed
		// when this value changes.
		this.addAffectedFieldName( "com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDcvSetpoint" );
	}

	public void onLoad() throws InvalidParamException {
		if( (this.compare( this.getValue("configuration.economizerType"), "None") != 0 ) && (this.compare( this.getValue("configuration.economizerType"), "PkgEcono") != 0) )
		{
			this.enable();
		}
		else
		{
			this.disable();
		}
		
		// This depends on the flag set just above. For example, type "DiffDryBulb" with only
		// iaqOverrideInputCfg defined enables the field, while all three sources "Undefined"
		// disables it.
		if ( this.isEnabled(null, null)
				&& !((this.compare( this.getValue("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg.inputSource"), "Undefined") == 0)
        				&& (this.compare(this.getValue("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg.inputSource"), "Undefined") == 0) && (this.compare( this.getValue("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource"), "Undefined" ) == 0))){
			// When modifyEnum leaves the enum modified, the step is marked as changed even if the
			// value itself is unchanged.
			this.modifyEnum();
            if( this.isEnumModified() ) {
                this.set( "economizerCfg.isStepModified", "true" );
            }
			this.enable();
		}
		else
		{
			this.disable();
			// A disabled field is always reset to the None constant of the IAQ control type enum.
			this.set("_this", "com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum:None" );
		}
	}

    @SuppressWarnings( "unchecked" )
    @Override
	public void onFieldChange() throws Exception
	{
        // Two snapshots are taken: the value under "iaqControl" and the enum class type under
        // "iaqControlType". Both must be taken before onLoad rewrites them.
        this.saveCurrentState(getFieldName(), "iaqControl");
        this.saveCurrentState("_EnumType._this", "iaqControlType");

        this.onLoad();
        
		this.updateRequestBean();
        if (!this.isEnabled(null, "iaqControl") && this.isEnabled( "economizerCfg.iaqControlType",  null)) {
	        this.addToModifiedParamsList( "_this");
    	    this.set( "economizerCfg.isStepModified", "true");
        }
        // A value change is listed as modified, but it sets the step flag only while the field is
        // enabled. It always propagates to the affected fields.
        if(this.compare( this.getValue("_this"), this.restoreState( "iaqControl")) != 0) {
			this.addToModifiedParamsList("_this");
			if(this.isEnabled("economizerCfg.iaqControlType",  null)) {
	            this.set( "economizerCfg.isStepModified", "true");
			}
			// Dependent fields run their own onFieldChange only after this field's state and
			// request bean are updated.
			this.valueChanged();
		}

        // This detects an enum type change made by modifyEnum in onLoad, which the value
        // comparison above may miss.
        if ((this.compare( this.getEnumClassType( "_this"), this.restoreState( "iaqControlType")) != 0)
        		&& this.isEnabled( "economizerCfg.iaqControlType",  null)) {
            this.set( "economizerCfg.isStepModified", "true");
        }
		
	}
	/**
	 * Invokes onFieldChange on each affected field registered in the constructor.
	 */
	public void valueChanged() {
            this.callOnAffectedFields("onFieldChange");
    }


}
