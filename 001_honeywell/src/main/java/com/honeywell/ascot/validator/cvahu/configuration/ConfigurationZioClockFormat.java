package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * This class provides the validations for the zioClkFormat field on configuration property page
 * when user modifies a value
 * 
 */
public class ConfigurationZioClockFormat extends AscFieldRules
{

    /**
     * This method is called on loading of this property page. It helps disabling and enabling
     * particular field. Disables zioClkFormat if wallModuleType is Conv or None
     * 
     * @throws InvalidParamException
     */
    @SuppressWarnings("unchecked")
    public void onLoad() throws InvalidParamException
    {
        // The field is disabled only when wallModuleType is exactly Conv or None. Any other value
        // enables it, including a value not listed here.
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
        // State is saved under zioClkFormat before onLoad() changes anything, so the check below
        // can see the enabled state from before this change.
        this.saveCurrentState(this.getFieldName(), "zioClkFormat");

        this.onLoad();

        // This runs after onLoad(), so the request bean carries the enable or disable decision
        // just made.
        this.updateRequestBean();

        if (!isEnabled(null, "zioClkFormat") && isEnabled(null, null))
        {
            this.addToModifiedParamsList("_this");
        }
    }

    @SuppressWarnings("unchecked")
    public ConfigurationZioClockFormat(Map params)
    {
        super(params);
        // The field path differs from the saved-state key zioClkFormat; the two are separate names
        // and must not be swapped.
        this.setFieldName("configuration.zioClockFormat");
    }
}
