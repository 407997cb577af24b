/*
 * Controls when the economizerCfg.minOADamperPosDuringIAQOvrd field is editable. onLoad sets its
 * enablement from the economizer type, the IAQ control type and the IAQ override input source.
 * onFieldChange saves the old enablement, reruns onLoad and acts only when the enablement flips.
 * validate range-checks the current value.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgMinOADamperPosDuringIAQOvrd extends AscFieldRules {
    /**
     * Enabled only when an economizer is defined and IAQ control or an IAQ override input is configured.
     */
    public void onLoad() throws InvalidParamException {

        if(compare(getValue("configuration.economizerType"),"None")==0||compare(
                getValue("configuration.economizerType"),"PkgEcono")==0)
                disable();
        else
            enable();
        
        // This second pass reads the result of the first, so the two blocks must stay in this
        // order. A defined economizer with iaqControlType None and input source Undefined is
        // enabled above and then disabled here.
        if(isEnabled(null,null)==true&&
           (compare(getValue("economizerCfg.iaqControlType"),"None")!=0||
            compare(getValue("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource"),
                    "Undefined")!=0))
            enable();
        else
            disable();        
    }    

    public void onFieldChange() throws Exception {

        // The snapshot must be taken before onLoad so that the checks below compare the old
        // enablement with the new one.
        saveCurrentState(getFieldName(),"iaqMinOADamperPosDuringIAQOvrd");
        onLoad();
        if(isEnabled(null,"iaqMinOADamperPosDuringIAQOvrd")==true && (isEnabled("economizerCfg.minOADamperPosDuringIAQOvrd",null)==false))
            updateRequestBean();
        // When the field goes from disabled to enabled, it is marked modified. The opposite flip
        // only refreshes the request bean, and an unchanged enablement does nothing.
        if(isEnabled(null,"iaqMinOADamperPosDuringIAQOvrd")==false && (isEnabled("economizerCfg.minOADamperPosDuringIAQOvrd",null)==true))
        {
            addToModifiedParamsList("_this");
            updateRequestBean();
            set("economizerCfg.isStepModified","true");
        }
    }

    public void validate() throws InvalidParamException {
        checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"), 
                "ascCommon", "value.out.of.range");
    }
    
    public EconomizerCfgMinOADamperPosDuringIAQOvrd(Map rules) {
        super(rules);
        setFieldName("economizerCfg.minOADamperPosDuringIAQOvrd");
    }
}
