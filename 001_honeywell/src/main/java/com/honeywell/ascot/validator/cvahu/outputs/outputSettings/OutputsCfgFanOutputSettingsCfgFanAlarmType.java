/*
 * Enables the fan alarm type unless the fan output assignment is "Undefined". onFieldChange saves
 * the value, reloads and always updates the request bean. Only when the value differs from the
 * saved one does it record the parameter and set the step-modified flag, and it cascades to no
 * other field.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFanOutputSettingsCfgFanAlarmType extends AscFieldRules{
    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.fanOutputCfg.outputAssignment");

        if ((compare(outputAssignment, "Undefined") == 0))
            disable();
        else
            enable();
    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "fanAlarmType");

        onLoad();
        updateRequestBean();

        // Comparing with the saved value keeps a reload that changes nothing from flagging the
        // step.
        if (compare(getValue("_this"), restoreState("fanAlarmType")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
        }
    }
    public OutputsCfgFanOutputSettingsCfgFanAlarmType(Map map) {
        super(map);
        this.setFieldName("outputsCfg.fanOutputSettingsCfg.fanAlarmType");
    }
}
