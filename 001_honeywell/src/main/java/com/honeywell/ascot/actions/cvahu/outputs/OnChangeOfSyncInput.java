/*
 * Sends a change of a sync input on the outputs step through a subclass hook, then writes the
 * changed value into the session configuration and into the digital-inputs page bean. execute
 * builds a context map and passes it to callValueChanged. It then reads "ChangedBean" from the
 * request, stores it in the session bean at getAbsoluteBeanRef() and stores its newCopy() in the
 * page bean at getStepBeanRef(). Last it calls setInputName and forwards "success"; any exception
 * forwards "failure" instead.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public abstract class OnChangeOfSyncInput extends AbstractAction
{
	public OnChangeOfSyncInput()
	{
		super();
	}

	public void execute() throws Exception 
	{
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = this.getResponse();
		try
		{
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
			BEngineeringUnitBean engUnit = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
			Map contextMap = new HashMap();
			contextMap.put("SessionBean", sessionBean);
			contextMap.put("Request",request);
			String currentStepBean = "Outputs";
	
			contextMap.put("StepBeanName", currentStepBean);
			// Only conversion type 1 selects "Metric"; any other value, such as 0 or 2, falls
			// through to "English".
			if(engUnit.getUnitConversionType()==1)
				contextMap.put("_Context.UnitConversion","Metric"); 
			else 
				contextMap.put("_Context.UnitConversion","English");
			// The hook runs before "ChangedBean" is read. If no such bean is on the request
			// afterwards, changedBean.newCopy() below throws a NullPointerException, and the catch
			// turns that into a "failure" forward.
			callValueChanged(contextMap);
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
	        
	        UtilityClass.LOG.trace(new StringBuffer("Absolute bean ref: ").append(getAbsoluteBeanRef()).toString());
	        UtilityClass.LOG.trace(new StringBuffer("Step bean ref: ").append(getStepBeanRef()).toString());
	        sessionBean.setParam(getAbsoluteBeanRef(),changedBean);
	        BCvahuBinaryInputsCfgBean digitalInputs =(BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
	        // The page bean gets the result of newCopy() rather than the object just given to the
	        // session bean.
	        digitalInputs.setParam(getStepBeanRef(), changedBean.newCopy());
			// Runs only after both beans hold the new value; an InvalidParamException thrown here
			// also ends in "failure".
			setInputName(sessionBean);
			UtilityClass.LOG.trace(new StringBuffer("Cooling Sync input:").
                    append(sessionBean.getInputsCfg().
                    getBinaryInputsConfiguration().
                    getCoolingFloatingSyncInputCfg()).toString());
            
	        response.addBean("CvahuDigitalInputsConfigurationBean", digitalInputs);           
            response.addBean("Outputs",request.getBean("Outputs"));
            response.setForward("success");
		}
		catch (Exception ex) 
		{
			// Session updates made before the exception are not rolled back; only the forward
			// changes.
			ex.printStackTrace();
			response.setForward("failure");
		}
	}
	/**
	 * Called after the session and page beans are updated; execute maps any InvalidParamException
	 * from it to "failure".
	 */
	protected abstract void setInputName(BCvahuDeviceConfigBean sessionBean) throws InvalidParamException;
	/**
	 * Path inside the digital-inputs page bean where the copy of the changed value is stored.
	 */
	protected abstract String getStepBeanRef();
	/**
	 * Path inside the session device configuration bean where the changed value is stored; it is
	 * also written to the trace log.
	 */
	protected abstract String getAbsoluteBeanRef();
	/**
	 * Receives the map built by execute and must leave the changed value on the request as
	 * "ChangedBean" for execute to get past the copy step.
	 */
	protected abstract void callValueChanged(Map contextMap);
}
