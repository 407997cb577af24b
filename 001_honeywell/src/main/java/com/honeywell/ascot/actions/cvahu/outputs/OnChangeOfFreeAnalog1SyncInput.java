/*
 * Supplies the free analog 1 floating sync input details that the OnChangeOfSyncInput flow uses.
 * It provides the input source path relative to the binary inputs configuration and the same path
 * rooted at the device configuration bean. It also names the validator to invoke and the fixed
 * display name to write. Each path joins the getName() results of bean properties with dots.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFreeAnalog1FloatingSyncInputCfg;

import java.util.Map;

public class OnChangeOfFreeAnalog1SyncInput extends OnChangeOfSyncInput
{

    /**
     * Gives "<freeAnalog1FloatingSyncInputCfg name>.inputSource", relative to the binary inputs
     * configuration bean.
     */
    protected String getStepBeanRef()
    {
    	StringBuffer stepBeanRef = new StringBuffer();
    	stepBeanRef.append(BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName());
    	stepBeanRef.append(".");
    	stepBeanRef.append("inputSource");
    	return stepBeanRef.toString();
    }

    /**
     * Puts the inputsCfg and binaryInputsConfiguration names in front of the step path so that it
     * resolves from the device configuration bean.
     */
    protected String getAbsoluteBeanRef() 
    {
    	StringBuffer absoluteBeanRef = new StringBuffer();
    	absoluteBeanRef.append(BCvahuDeviceConfigBean.inputsCfg.getName());
    	absoluteBeanRef.append('.');
    	absoluteBeanRef.append(BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName());
    	absoluteBeanRef.append('.');
    	absoluteBeanRef.append(getStepBeanRef());
    	return absoluteBeanRef.toString();
    }
    
    protected void callValueChanged(Map objects) 
    {
    	// Uses whatever map the caller passes; this only selects the free analog 1 sync input
    	// validator and calls valueChanged.
    	new InputsCfgBinaryInputsConfigurationFreeAnalog1FloatingSyncInputCfg(objects).valueChanged();
    }
    
    /**
     * Stores the fixed label "AO1-Sync Input" as the inputName next to the inputSource; an
     * InvalidParamException from setParam propagates.
     */
    protected void setInputName( BCvahuDeviceConfigBean deviceConfigBean ) throws InvalidParamException
    {

    	StringBuffer freeAnalog1FloatingInputNameRef = new StringBuffer();
        

    	freeAnalog1FloatingInputNameRef.append(BCvahuDeviceConfigBean.inputsCfg.getName());
    	freeAnalog1FloatingInputNameRef.append('.');
    	freeAnalog1FloatingInputNameRef.append(BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName());
    	freeAnalog1FloatingInputNameRef.append('.');
    	freeAnalog1FloatingInputNameRef.append(BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName());
    	freeAnalog1FloatingInputNameRef.append(".inputName");
        
        deviceConfigBean.setParam(freeAnalog1FloatingInputNameRef.toString(), new BHonString("AO1-Sync Input"));

    }    

}
