/*
 * Checks the setpoint's shared-input settings when the page is unloaded. The request's LoopName
 * bean chooses the loop1 or loop2 SharedInputRules, which validate the AccessoryLoop bean against
 * the session. A LocalizableRuntimeException becomes an ErrorMessageBean vector, a "failure"
 * forward and a false result. If the rules return normally, the response forwards to "success" and
 * true is returned.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.SharedInputRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class ValidateSetpointSharedInputUnload extends AbstractValidator
{	
    public ValidateSetpointSharedInputUnload()
    {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
	public boolean validate()
		throws Exception
    {
		boolean validationSuccess = true;
		IUIFwRequest theRequest = getRequest();
		IUIFwSession theSession = theRequest.getSession();
		IUIFwResponse theResponse = getResponse();
				
		BHonString loopName = (BHonString) theRequest.getBean("LoopName");
		BAscotBean theAscotBean = (BAscotBean) theRequest.getBean("AccessoryLoop");
		BVector errorBeans = new BVector();

		try
		{
			// The match ignores case, so "Loop1" runs the loop1 rules, while "loop2" or any other
			// text runs the loop2 rules.
			if("loop1".equalsIgnoreCase(loopName.getValue()))
			{
				// Validate loop1
				SharedInputRules sharedInputRules = new SharedInputRules();
				sharedInputRules.validateOnUnload(theSession, theAscotBean);
			}
			else
			{
				// Validate loop2
				com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.SharedInputRules sharedInputRules = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.SharedInputRules();
				sharedInputRules.validateOnUnload(theSession, theAscotBean);
			}
		}
		catch (LocalizableRuntimeException lre)
		{
			// Only LocalizableRuntimeException is handled; anything else propagates with no
			// forward set.
			lre.printStackTrace();
			validationSuccess = false;
			errorBeans.add(null, (com.honeywell.ascot.util.ActionsUtil.getErrorBean(lre)));
			theResponse.addBean("ErrorMessageBean", errorBeans);
			theResponse.setForward("failure");
			return validationSuccess;
		}
		// Reached only when the selected rules raised nothing.
		theResponse.setForward("success");
		return validationSuccess;
	}
}
