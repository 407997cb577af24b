package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * This class provides the validations for the zioEngineeringUnit field on configuration property
 * page when user modifies a value
 * 
 */
public class ConfigurationZioEngineeringUnit extends AscFieldRules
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
        // type enables it, including ones not named here.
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
        // The saved-state key is zioEnggUnit, not the field name. The isEnabled check below reads
        // the same key, so both must change together.
        this.saveCurrentState(this.getFieldName(), "zioEnggUnit");

        this.onLoad();

        // This is called after onLoad() so the request bean reflects the enable state just
        // applied.
        this.updateRequestBean();

        if (!isEnabled(null, "zioEnggUnit") && isEnabled(null, null))
        {
            this.addToModifiedParamsList("_this");
        }

    }

    @SuppressWarnings("unchecked")
    public ConfigurationZioEngineeringUnit(Map params)
    {
        super(params);
        // The field path is configuration.zioEngineeringUnit, while its saved state lives under
        // zioEnggUnit.
        this.setFieldName("configuration.zioEngineeringUnit");
    }

}
