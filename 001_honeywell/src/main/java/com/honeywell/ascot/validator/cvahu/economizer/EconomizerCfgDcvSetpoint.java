/*
 * Decides whether the economizerCfg.dcvSetpoint field is usable, range-checks its value and flags
 * the configuration step when its enabled state changes. onLoad enables the field only when
 * configuration.economizerType is neither "None" nor "PkgEcono" and economizerCfg.iaqControlType
 * is neither "BinaryOverride" nor "None". onFieldChange saves a snapshot, re-runs onLoad and then
 * compares the result with that snapshot.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgDcvSetpoint extends AscFieldRules {
    public EconomizerCfgDcvSetpoint(Map hashMap) {
        super(hashMap);
        this.setFieldName( "economizerCfg.dcvSetpoint" );
    }

    public void onLoad() throws InvalidParamException {
        // The first pass sets the enabled flag from the economizer type alone, and the second pass
        // below reads that flag back.
        if ((this.compare( this.getValue("configuration.economizerType"), "None") == 0) || (this.compare( this.getValue("configuration.economizerType"), "PkgEcono") == 0)) {
            this.disable();
        } else {
            this.enable();
        }
        // This test reads the flag set above, so a "None" or "PkgEcono" economizer type keeps the
        // field disabled whatever the control type is. For example, type "DiffDryBulb" with
        // control type "BinaryOverride" also ends disabled.
        if (!(this.isEnabled( null, null)) || ((this.compare( this.getValue("economizerCfg.iaqControlType"), "BinaryOverride") == 0) || (this.compare( this.getValue("economizerCfg.iaqControlType"), "None") == 0))) {
            this.disable();
        } else {
            this.enable();
        }
    }

    public void validate() throws InvalidParamException {
        // The bounds come from the field's own min and max entries, and a failure reports
        // "value.out.of.range" from the "ascCommon" group.
        this.checkLimits( this.getValue("_this.min"), this.getValue("_this.max"), this.getValue("_Context.currentValue"), "ascCommon", "value.out.of.range" );
    }    
     public void onFieldChange() throws Exception {
         // The snapshot must be taken before onLoad runs, so that the checks below can refer to it
         // through the "iaqDCVSetpoint" key.
         this.saveCurrentState(getFieldName(),"iaqDCVSetpoint");
         this.onLoad();
         // Here the field was enabled in the snapshot and is now disabled. Only the request bean
         // is updated, and the step is not marked as modified.
         if ((this.isEnabled(null, "iaqDCVSetpoint"))&&!(this.isEnabled("economizerCfg.dcvSetpoint", null))) {
            this.updateRequestBean();
         }
         // Here the field has just become enabled, so it is listed as modified and
         // economizerCfg.isStepModified is set.
         if ((!this.isEnabled(null, "iaqDCVSetpoint"))&&(this.isEnabled("economizerCfg.dcvSetpoint",null))) {
            this.addToModifiedParamsList( "_this");
            this.updateRequestBean();
            this.set("economizerCfg.isStepModified", "true");    
         }
        
    }
    
}
