package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for lower than OAT setpoint lock out range.
 */
public class EquipmentControlCfgOatLoLimitHtPumpLockout extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // The field is enabled only when the equipment type is heatPump.
        if (compare(getValue("configuration.equipmentType"), "heatPump") == 0) {
            enable();
        } else {
            disable();
        }
    }

    /**
     * Validation rules for OAT lo limit heat pump lockout
     */
    public void validate() throws InvalidParamException {
        checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                "value.out.of.range");
    }

    /**
     * Method called on lost focus
     */
    public void onFieldChange() throws InvalidParamException {
        // The saved-state key is shared with the high lockout field.
        saveCurrentState(getFieldName(), "cascadeSetpoint");
        onLoad();
        updateRequestBean();
        // A plain value change is not compared here; only enabling the field marks the step
        // modified.
        if (!isEnabled(null, "cascadeSetpoint") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
            set("equipmentControlCfg.isStepModified", "true");
        }

    }

    public EquipmentControlCfgOatLoLimitHtPumpLockout(Map params) {
        super(params);
        setFieldName("equipmentControlCfg.oatLoLimitHtPumpLockout");
    }

}
