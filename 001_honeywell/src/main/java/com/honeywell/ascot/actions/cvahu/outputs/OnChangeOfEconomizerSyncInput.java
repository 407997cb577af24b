/*
 * Supplies the economizer floating sync input details that the OnChangeOfSyncInput flow uses. It
 * provides the input source path relative to the binary inputs configuration and the same path
 * rooted at the device configuration bean. It also names the validator to invoke and the fixed
 * display name to store. Each path joins the getName() results of bean properties with dots.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconomizerFloatingSyncInputCfg;

import java.util.Map;

public class OnChangeOfEconomizerSyncInput extends OnChangeOfSyncInput
{
    /**
     * Gives "<economizerFloatingSyncInputCfg name>.inputSource", relative to the binary inputs
     * configuration bean.
     */
    protected String getStepBeanRef()
    {
    	StringBuffer stepBeanRef = new StringBuffer();
    	stepBeanRef.append(BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName());
    	stepBeanRef.append(".");
    	stepBeanRef.append("inputSource");
    	return stepBeanRef.toString();
    }

    /**
     * Puts the inputsCfg and binaryInputsConfiguration names in front of the step path, so the
     * result resolves from the device configuration bean.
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
    	// The map comes from the caller; this only selects the economizer sync input validator and
    	// calls valueChanged on it.
    	new InputsCfgBinaryInputsConfigurationEconomizerFloatingSyncInputCfg(objects).valueChanged();
    }

    /**
     * Sets the sibling inputName of the economizer sync input to the fixed text "Econ-Sync Input";
     * an InvalidParamException from setParam propagates.
     */
    protected void setInputName( BCvahuDeviceConfigBean deviceConfigBean ) throws InvalidParamException
    {

        StringBuffer economizerFloatingInputNameRef = new StringBuffer();
        
        economizerFloatingInputNameRef.append(BCvahuDeviceConfigBean.inputsCfg.getName());
        economizerFloatingInputNameRef.append('.');
        economizerFloatingInputNameRef.append(BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName());
        economizerFloatingInputNameRef.append('.');
        economizerFloatingInputNameRef.append(BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName());
        economizerFloatingInputNameRef.append(".inputName");
        
        deviceConfigBean.setParam(economizerFloatingInputNameRef.toString(), new BHonString("Econ-Sync Input"));

    }
    
}
