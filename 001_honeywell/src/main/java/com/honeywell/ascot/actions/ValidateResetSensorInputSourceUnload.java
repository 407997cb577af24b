/*
 * Validates the reset sensor's input source when the page is unloaded. It uses the loop1 rules
 * when LoopName equals "loop1" ignoring case and the loop2 rules for any other name, and passes
 * the session and the AccessoryLoop bean to validateOnUnload. A LocalizableRuntimeException thrown
 * there is reported as a single-entry ErrorMessageBean vector with a "failure" forward and a false
 * result. Otherwise it forwards to "success".
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class ValidateResetSensorInputSourceUnload extends AbstractValidator
{	
    public ValidateResetSensorInputSourceUnload()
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
			// For example, "LOOP1" selects the loop1 rules, while "loop2" or an unexpected name
			// selects the loop2 rules.
			if("loop1".equalsIgnoreCase(loopName.getValue()))
			{
				// Validate loop1
				InputSourceRules inputSourcerules = new InputSourceRules();
				inputSourcerules.validateOnUnload(theSession, theAscotBean);
			}
			else
			{
				// Validate loop2
				com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules inputSourcerules = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
				inputSourcerules.validateOnUnload(theSession, theAscotBean);
			}
		}
		catch (LocalizableRuntimeException lre)
		{
			// Other exception types pass through validate uncaught, leaving no forward set.
			lre.printStackTrace();
			validationSuccess = false;
			errorBeans.add(null, (com.honeywell.ascot.util.ActionsUtil.getErrorBean(lre)));
			theResponse.addBean("ErrorMessageBean", errorBeans);
			theResponse.setForward("failure");
			return validationSuccess;
		}
		// Reached only when validateOnUnload completed without throwing.
		theResponse.setForward("success");
		return validationSuccess;
	}
}
