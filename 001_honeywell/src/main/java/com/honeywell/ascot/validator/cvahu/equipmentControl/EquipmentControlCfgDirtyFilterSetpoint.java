package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Dirty filter setpoint.
 */
public class EquipmentControlCfgDirtyFilterSetpoint extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // The setpoint is editable only while the filter static pressure input has a source.
        if (compare(getValue("inputsCfg.modulatingInputsConfiguration.filterStaticPress.inputSource"), "Undefined") != 0) {
            enable();
        } else {
            disable();
        }
    }

    /**
     * Method called on change of the field
     */
    public void onFieldChange() throws InvalidParamException {
        // The state is saved under the key "setpoint" so it can be compared after onLoad runs.
        saveCurrentState(getFieldName(), "setpoint");
        onLoad();
        // Unlike the other fields, this checks the current field with a null name rather than its
        // full field name.
        if (!isEnabled(null, "setpoint") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
            set("equipmentControlCfg.isStepModified", "true");
        }
        // A changed value marks the step modified, whether or not the field was just enabled.
        if (compare(getValue("_this"), restoreState("setpoint")) != 0) {
            addToModifiedParamsList("_this");
            set("equipmentControlCfg.isStepModified", "true");
        }
    }

    /**
     * Validation rules for Dirty Filter setpoint
     */
    public void validate() throws InvalidParamException {
         checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                "value.out.of.range");
    }

    public EquipmentControlCfgDirtyFilterSetpoint(Map params) {
        super(params);
        setFieldName("equipmentControlCfg.dirtyFilterSetpoint");
    }

}
