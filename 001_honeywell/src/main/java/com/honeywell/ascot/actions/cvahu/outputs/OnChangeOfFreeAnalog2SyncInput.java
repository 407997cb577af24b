/*
 * Provides the free analog output 2 floating sync input details for the OnChangeOfSyncInput hooks.
 * These are the step-relative and absolute references of its inputSource field, the validator to
 * run on change, and the fixed name written to its inputName field. Both references and the name
 * path are built from the same bean-name constants, so they address one sync input configuration.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFreeAnalog2FloatingSyncInputCfg;

import java.util.Map;

/**
 * This Class handles the onChange of Free Analog 2 Sync Input in the input step
 */
public class OnChangeOfFreeAnalog2SyncInput extends OnChangeOfSyncInput
{

    protected String getStepBeanRef()
    {
        return BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName() + ".inputSource";
    }

    protected String getAbsoluteBeanRef()
    {
        // Is getStepBeanRef prefixed by the inputsCfg and binaryInputsConfiguration names, so the
        // two references always name the same inputSource field.
        return BCvahuDeviceConfigBean.inputsCfg.getName() + '.' + 
		BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName() + '.' + getStepBeanRef();
    }

    protected void callValueChanged(Map paramMap)
    {
        // A new validator instance is built from the given map on each call.
        InputsCfgBinaryInputsConfigurationFreeAnalog2FloatingSyncInputCfg okObj = 
        	new InputsCfgBinaryInputsConfigurationFreeAnalog2FloatingSyncInputCfg(paramMap);
        okObj.valueChanged();
    }

    protected void setInputName(BCvahuDeviceConfigBean tempBean) throws InvalidParamException
    {
        // Stores the fixed label "AO2-Sync Input" in the inputName field that sits beside
        // inputSource under the same prefixes.
        tempBean.setParam(
                BCvahuDeviceConfigBean.inputsCfg.getName() + '.' + 
                BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName() + '.' + 
                BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName() + ".inputName", new BHonString(
                        "AO2-Sync Input"));
    }

}
