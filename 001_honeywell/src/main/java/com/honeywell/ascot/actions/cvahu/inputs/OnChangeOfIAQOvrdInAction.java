/*
 * Handles an IAQ override input change only through the callValueChanged hook; execute does no
 * work of its own.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;

import java.util.Map;

public class OnChangeOfIAQOvrdInAction extends AbstractAction {

	public void execute() throws Exception {
		//do nothing
	}

	protected void callValueChanged(Map obj) {	
        // EnumMap goes into the shared map first, so the IAQ control-type enum-to-bean mapping is
        // already there when the validator is built and run.
        obj.put("EnumMap", BCvahuIAQControlTypeEnum.getEnumToBeanMapping());
        InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg validator = new InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg(obj);
		validator.valueChanged();
	}
}
