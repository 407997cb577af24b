package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for DAT Hi limit for return line temp
 */
public class EquipmentControlCfgDatHiLimitTR extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // The field is editable only while the discharge air temperature input has a source;
        // "Undefined" means no input is configured, so the limit is greyed out.
        if (compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "Undefined") != 0) {
            enable();
        } else {
            disable();
        }
    }

    /**
     * Validation rules for DAT Hi limit for return line temp
     */
    public void validate() throws InvalidParamException {
        checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                "value.out.of.range");
    }

    /**
     * Method called on lost focus of field
     */
    public void onFieldChange() throws InvalidParamException {
        // The enabled state is saved before onLoad re-evaluates it, so the two checks below can
        // tell whether this change enabled the field.
        saveCurrentState(getFieldName(), "datHiLimitTR");
        onLoad();
        updateRequestBean();
        // A field that has just gone from disabled to enabled counts as modified even when its
        // value is unchanged.
        if (!isEnabled(null, "datHiLimitTR") && isEnabled("equipmentControlCfg.datHiLimitTR", null)) {
            addToModifiedParamsList("_this");
            set("equipmentControlCfg.isStepModified", "true");
        }
        // Any value change against the saved state also marks the step modified.
        if (compare(getValue("_this"), restoreState("datHiLimitTR")) != 0) {
            addToModifiedParamsList("_this");
            set("equipmentControlCfg.isStepModified", "true");
        }
    }

    public EquipmentControlCfgDatHiLimitTR(Map params) {
        super(params);
        setFieldName("equipmentControlCfg.datHiLimitTR");
    }

}
