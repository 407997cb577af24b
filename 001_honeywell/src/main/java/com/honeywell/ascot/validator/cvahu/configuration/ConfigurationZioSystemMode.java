package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * This class provides the validations for the zioSystemMode field on configuration property page
 * when user modifies a value
 * 
 */
public class ConfigurationZioSystemMode extends AscFieldRules
{

    /**
     * This method is called on loading of this property page. It helps disabling and enabling
     * particular field. Disables the field if wallModuleType is Conv or None
     * 
     * @throws InvalidParamException
     */
    @SuppressWarnings("unchecked")
    public void onLoad() throws InvalidParamException
    {
        // The field is disabled only for the exact values Conv and None. Every other wall module
        // type enables it.
        if (compare(getValue("configuration.wallModuleType"), "Conv") == 0
                || compare(getValue("configuration.wallModuleType"), "None") == 0)
        {
            disable();
        }
        else
        {
            enable();
        }
    }

    /**
     * This method is called when user changes value of this field. It saves the current state,
     * calls onLoad() and updateRequestBean() and adds the field to modified parameter list when
     * it has become enabled.
     * 
     * @throws InvalidParamException
     */
    @SuppressWarnings("unchecked")
    public void onFieldChange() throws InvalidParamException
    {
        // State is saved under systemModeOpt, a key unlike the field name. The isEnabled check
        // below reads the same key, so renaming one means renaming both.
        this.saveCurrentState(this.getFieldName(), "systemModeOpt");

        this.onLoad();

        // This runs after onLoad() so the request bean carries the new enable state.
        this.updateRequestBean();

        if (!isEnabled(null, "systemModeOpt") && isEnabled(null, null))
        {
            this.addToModifiedParamsList("_this");
        }
    }

    @SuppressWarnings("unchecked")
    public ConfigurationZioSystemMode(Map params)
    {
        super(params);
        // The field path is configuration.zioSystemMode, while its saved state uses systemModeOpt.
        this.setFieldName("configuration.zioSystemMode");
    }
}
