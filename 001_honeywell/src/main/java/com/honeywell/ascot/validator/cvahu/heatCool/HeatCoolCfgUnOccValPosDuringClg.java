package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Cooling Unoccupied valve position
 */
public class HeatCoolCfgUnOccValPosDuringClg extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // A "Normal" unoccupied cooling valve setting leaves nothing to configure, so the position
        // field is disabled.
        if (compare(getValue("heatCoolCfg.clgUnOccValPos"), "Normal") == 0) {
            disable();
        } else {
            enable();
        }
    }

    /**
     * Method called on change of the field
     */
    public void onFieldChange() throws InvalidParamException {
        // The state is saved before onLoad, which can change enablement when
        // HeatCoolCfgClgUnOccValPos triggers this.
        saveCurrentState(getFieldName(), "unOccValPosDuringClg");
        onLoad();
        updateRequestBean();
        // The field counts as modified only when it turns enabled, and the step flag is never set.
        if (!isEnabled(null, "unOccValPosDuringClg") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
        }
    }

    /**
     * Validation rules for Cooling Unoccupied valve position
     */
    public void validate() throws InvalidParamException {
        // The range check runs even while the field is disabled.
        checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                "heatCoolCfg.unOccValPosDuringClg.NotWithinRange");
    }

    public HeatCoolCfgUnOccValPosDuringClg(Map params) {
        super(params);
        setFieldName("heatCoolCfg.unOccValPosDuringClg");
    }

}
