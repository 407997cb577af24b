package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for greater than OAT setpoint lock out range.
 */
public class EquipmentControlCfgOatHiLimitHtPumpLockout extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // The lockout limit applies only to heat pump equipment and is disabled for every other
        // equipment type.
        if (compare(getValue("configuration.equipmentType"), "heatPump") == 0) {
            enable();
        } else {
            disable();
        }
    }

    /**
     * Validation rules for OAT hi limit heat pump lockout
     */
    public void validate() throws InvalidParamException {
        checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                "value.out.of.range");
    }

    /**
     * Method called on lost focus of field
     */
    public void onFieldChange() throws InvalidParamException {
        // The key "cascadeSetpoint" is the same one the low lockout uses, so a state saved by one
        // field can be read by the other.
        saveCurrentState(getFieldName(), "cascadeSetpoint");
        onLoad();
        updateRequestBean();
        // Only the newly-enabled transition marks the step modified; a value change alone does
        // not.
        if (!isEnabled(null, "cascadeSetpoint") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
            set("equipmentControlCfg.isStepModified", "true");
        }

    }

    public EquipmentControlCfgOatHiLimitHtPumpLockout(Map params) {
        super(params);
        setFieldName("equipmentControlCfg.oatHiLimitHtPumpLockout");
    }

}
