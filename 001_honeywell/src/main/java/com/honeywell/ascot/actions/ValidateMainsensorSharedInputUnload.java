/*
 * Checks the main sensor's shared-input settings when the page is unloaded. The request's LoopName
 * bean selects the loop1 or loop2 SharedInputRules, and validateOnUnload examines the
 * AccessoryLoop bean with the session. A LocalizableRuntimeException becomes an ErrorMessageBean
 * vector plus a "failure" forward and a false result. A normal return forwards to "success" and
 * yields true.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.SharedInputRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class ValidateMainsensorSharedInputUnload extends AbstractValidator
{	
    public ValidateMainsensorSharedInputUnload()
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
				com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.SharedInputRules sharedInputRules = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.SharedInputRules();
				sharedInputRules.validateOnUnload(theSession, theAscotBean);
			}
		}
		catch (LocalizableRuntimeException lre)
		{
			// Only LocalizableRuntimeException is handled here; other exceptions propagate with no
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
