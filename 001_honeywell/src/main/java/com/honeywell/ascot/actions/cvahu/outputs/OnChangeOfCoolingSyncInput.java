/*
 * Supplies the cooling floating sync input details that the OnChangeOfSyncInput flow uses. It
 * provides the input source path relative to the binary inputs configuration and the same path
 * rooted at the device configuration bean. It also names the validator to run and the fixed
 * display name to store. Each path is built by joining the getName() results of bean properties
 * with dots.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoolingFloatingSyncInputCfg;

import java.util.Map;

public class OnChangeOfCoolingSyncInput extends OnChangeOfSyncInput
{

    /**
     * Gives "<coolingFloatingSyncInputCfg name>.inputSource", a path relative to the binary inputs
     * configuration bean.
     */
    protected String getStepBeanRef()
    {
    	StringBuffer stepBeanRef = new StringBuffer();
    	stepBeanRef.append(BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName());
    	stepBeanRef.append(".");
    	stepBeanRef.append("inputSource");
    	return stepBeanRef.toString();
    }

    /**
     * Puts the inputsCfg and binaryInputsConfiguration names in front of getStepBeanRef(), giving
     * "<inputsCfg>.<binaryInputsConfiguration>.<coolingFloatingSyncInputCfg>.inputSource" from the
     * device bean.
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
    	// The caller builds the context map; this only picks the cooling sync input validator and
    	// calls valueChanged on it.
    	new InputsCfgBinaryInputsConfigurationCoolingFloatingSyncInputCfg(objects).valueChanged();	
    }

    /**
     * Writes the fixed label "Cooling-Sync Input" to inputName, next to inputSource under the same
     * config. An InvalidParamException from setParam passes to the caller.
     */
    protected void setInputName( BCvahuDeviceConfigBean deviceConfigBean ) throws InvalidParamException
    {

        StringBuffer coolingFloatingInputNameRef = new StringBuffer();
        
        coolingFloatingInputNameRef.append(BCvahuDeviceConfigBean.inputsCfg.getName());
        coolingFloatingInputNameRef.append('.');
        coolingFloatingInputNameRef.append(BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName());
        coolingFloatingInputNameRef.append('.');
        coolingFloatingInputNameRef.append(BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName());
        coolingFloatingInputNameRef.append(".inputName");
        
        deviceConfigBean.setParam(coolingFloatingInputNameRef.toString(), new BHonString("Cooling-Sync Input"));

    }
    
}
