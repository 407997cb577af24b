/*
 * Validates a change of input source in two stages. First the discharge temperature
 * InputSourceRules check the request's "Inputs" bean against the session. Only if they pass does
 * the inherited ChangeInput.validate() assign the terminal pin and update shared accessory-loop
 * inputs. The result ends up in the response forward, and the method returns false exactly when
 * that forward is "failure".
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.inputs.dischargetemp.InputSourceRules;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * 
 * ChangeDischargeTempIpSrc.java 
 *
 */
public class ChangeDischargeTempIpSrc extends ChangeInput
{
	/**
	 * Method to validate input source selections 
	 * @return the flow that indicates if the validation needs to continue further
	 * in other changeInput() classes
	 */
	public final boolean validate() throws Exception
	{
		boolean flowControl = true;
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		BVavInputsConfigurationBean deviceBean = (BVavInputsConfigurationBean)request.getBean("Inputs");
		boolean isValid = true;
		BVector errorMessageBeans=new BVector();
		com.honeywell.ascot.inputs.dischargetemp.InputSourceRules dcompInputSrcRulesObj = new com.honeywell.ascot.inputs.dischargetemp.InputSourceRules();

		try
		{
			// Only LocalizableRuntimeException is caught, so any other exception from the rules
			// leaves validate() unhandled.
			dcompInputSrcRulesObj.validateOnUnload(session,deviceBean);
		}
		catch (LocalizableRuntimeException exception)
		{
			isValid = false;
			errorMessageBeans.add(null,VAVActionsUtil.getErrorBean(exception));
			response.addBean("ErrorMessageBean",errorMessageBeans);
			response.setForward("failure");
		}
		finally
		{
			// flowControl becomes false only when the catch ran, and in that case the parent
			// validation is skipped.
			if(!isValid)
				flowControl = false;
		}
		
		if(flowControl)
		{
			// The parent's boolean is not used; its result is read back from the forward it set.
			// For example, if pin assignment throws, the parent forwards "failure" and false is
			// returned.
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
