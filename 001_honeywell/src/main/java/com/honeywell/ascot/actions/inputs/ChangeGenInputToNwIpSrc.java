/*
 * Validates a change to the general input that reports to the network. The rules from the
 * generalinputtoreportnetwork package run first, through the imported InputSourceRules. Only after
 * they pass does ChangeInput.validate() reassign the terminal pin and propagate the change to
 * shared accessory-loop inputs. Both stages signal failure through the "failure" forward, which
 * makes validate() return false.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputSourceRules;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * 
 * ChangeGenInputToNwIpSrc.java 
 *
 */
public class ChangeGenInputToNwIpSrc extends ChangeInput
{
	/**
	 * Method to validate input source selections 
	 * @return the flow that indicates if the validation needs to continue further
	 * in other changeInput() classes
	 */
	public boolean validate() throws Exception
	{
		boolean flowControl = true;
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		BVavInputsConfigurationBean deviceBean = (BVavInputsConfigurationBean)request.getBean("Inputs");
		boolean isValid = true;
		BVector errorMessageBeans=new BVector();
		InputSourceRules dcompInputSrcRulesObj = new InputSourceRules();

		try
		{
			// Other exception types are not caught here and propagate out of validate().
			dcompInputSrcRulesObj.validateOnUnload(session,deviceBean);
		}
		catch (LocalizableRuntimeException exception)
		{
			// This variant also prints the stack trace before building the error response.
			exception.printStackTrace();
			isValid = false;
			errorMessageBeans.add(null,VAVActionsUtil.getErrorBean(exception));
			response.addBean("ErrorMessageBean",errorMessageBeans);
			response.setForward("failure");
		}
		finally
		{
			if(!isValid)
				flowControl = false;
		}
		
		if(flowControl)
		{
			// The parent's return value is ignored. If it forwarded "failure", for example because
			// a terminal assignment threw, flowControl turns false; otherwise the forward is set
			// again to "success".
			super.validate();
			String forwardCfgName = response.getForwardCfg().getName();
			if(forwardCfgName.equals("failure"))
				flowControl = false;
			else
				response.setForward("success");
		}
		return flowControl;
	}
}
