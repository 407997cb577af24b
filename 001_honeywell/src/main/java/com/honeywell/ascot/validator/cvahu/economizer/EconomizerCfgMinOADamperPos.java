package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * When Econo not defined,could get its viz and mark it disable, 
 * else, enable and able to edit it.
 */
public class EconomizerCfgMinOADamperPos extends AscFieldRules {
    /**
     * Disabled when the economizer type is "None" or "PkgEcono"; any other type, including an
     * unrecognised one, enables the field.
     */
    public void onLoad() throws InvalidParamException {
        if (compare(getValue("configuration.economizerType"),"None")==0||
                compare(getValue("configuration.economizerType"),"PkgEcono")==0)
        {
            disable();
        }
        else
            enable();
    }

    public void onFieldChange() throws Exception {
        // Snapshot taken before onLoad so the enabled state before this change can be compared
        // with the one onLoad produces.
        saveCurrentState(getFieldName(),"iaqMinOADamperPos");
        onLoad();
        // Field went from disabled to enabled: the request bean is updated, but the step is not
        // marked modified.
        if(isEnabled(null,"iaqMinOADamperPos")==true && (isEnabled("economizerCfg.minOADamperPos",null)==false))
            updateRequestBean();
        // Field went from enabled to disabled: the value is listed as modified and the step is
        // flagged so the change is kept.
        if(isEnabled(null,"iaqMinOADamperPos")==false && (isEnabled("economizerCfg.minOADamperPos",null)==true))
        {
            addToModifiedParamsList("_this");
            updateRequestBean();
            set("economizerCfg.isStepModified","true");
        }
    }

    /**
     * validate method, the value should be between the min
     * value and the max value.
     */
    public void validate() throws InvalidParamException {
        // Limits come from this field's own min and max entries, and the value checked is the one
        // in the current context.
        checkLimits(getValue("_this.min"), getValue("_this.max"), 
                getValue("_Context.currentValue"), "ascCommon", 
                "value.out.of.range");
    }
    
    public EconomizerCfgMinOADamperPos(Map rules) {
        super(rules);
        setFieldName("economizerCfg.minOADamperPos");
    }
}
