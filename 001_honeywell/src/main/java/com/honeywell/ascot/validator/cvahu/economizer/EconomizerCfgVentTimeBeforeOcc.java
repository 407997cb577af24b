package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * If the Economizer Type is defined, enable the menu, and able to edit, otherwise not.
 * Else if it is defined but IAQControlled type is not "BinaryOverride", 
 *  EconomizerCfgVentTimeBeforeOcc is enable and able to edit,otherwise not.
 */
public class EconomizerCfgVentTimeBeforeOcc extends AscFieldRules {
    /**
     * First pass: economizer type "None" or "PkgEcono" disables the field.
     */
    public void onLoad() throws InvalidParamException {
        if(compare(getValue("configuration.economizerType"),"None")==0||
                compare(getValue("configuration.economizerType"),"PkgEcono")==0)
        {
            disable();
        }
        else
            enable();
        // Second pass builds on the first, so the order matters. An enabled field is disabled
        // again when IAQ control is "BinaryOverride", and a disabled one never becomes enabled
        // here.
        if(isEnabled(null,null)==true&&compare(getValue("economizerCfg.iaqControlType"),"BinaryOverride")!=0)
            enable();
        else
            disable();
    }

    public void onFieldChange() throws Exception {
        // Saved before onLoad so the transition across the reload can be detected.
        saveCurrentState(getFieldName(),"iaqVentTimeBeforeOcc");
        onLoad();
        // Disabled-to-enabled only updates the bean and does not flag the step.
        if(isEnabled(null,"iaqVentTimeBeforeOcc")==true && (isEnabled("economizerCfg.ventTimeBeforeOcc",null)==false))
            updateRequestBean();
        // Enabled-to-disabled records the field and flags the step modified.
        if(isEnabled(null,"iaqVentTimeBeforeOcc")==false && (isEnabled("economizerCfg.ventTimeBeforeOcc",null)==true))
        {
            addToModifiedParamsList("_this");
            updateRequestBean();
            set("economizerCfg.isStepModified","true");
        }
    }

    /**
     * validate method , the value should be between the min
     * value and the max value.
     */
    public void validate() throws InvalidParamException {
        checkLimits(getValue("_this.min"), getValue("_this.max"), 
                getValue("_Context.currentValue"), "ascCommon", 
                "value.out.of.range");
    }
    
    public EconomizerCfgVentTimeBeforeOcc(Map rules) {
        super(rules);
        setFieldName("economizerCfg.ventTimeBeforeOcc");
    }
}
