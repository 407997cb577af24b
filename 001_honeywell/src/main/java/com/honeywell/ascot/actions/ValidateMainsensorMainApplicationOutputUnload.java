/*
 * Runs the unload validation for the main sensor's main application output on the loop named by
 * the request's LoopName bean. "loop1", matched in any case, selects the loop1 rules; any other
 * name selects the loop2 rules. A LocalizableRuntimeException from the rules becomes a vector of
 * one error bean under ErrorMessageBean, a "failure" forward and a false result. Otherwise the
 * response forwards to "success" and the method returns true.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.MainApplicationOutputRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class ValidateMainsensorMainApplicationOutputUnload extends AbstractValidator
{	
    public ValidateMainsensorMainApplicationOutputUnload()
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
			// For example, "Loop1" runs the loop1 rules, while "loop2" or "loop3" runs the loop2
			// rules.
			if("loop1".equalsIgnoreCase(loopName.getValue()))
			{
				// Validate loop1
				MainApplicationOutputRules mainAppOPRules = new MainApplicationOutputRules();
				mainAppOPRules.validateOnUnload(theSession, theAscotBean);
			}
			else
			{
				// Validate loop2
				com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.MainApplicationOutputRules mainAppOPRules = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.MainApplicationOutputRules();
				mainAppOPRules.validateOnUnload(theSession, theAscotBean);
			}
		}
		catch (LocalizableRuntimeException lre)
		{
			// Other exception types are not caught and leave validate with no forward set.
			lre.printStackTrace();
			validationSuccess = false;
			errorBeans.add(null, (com.honeywell.ascot.util.ActionsUtil.getErrorBean(lre)));
			theResponse.addBean("ErrorMessageBean", errorBeans);
			theResponse.setForward("failure");
			return validationSuccess;
		}
		// Reached only when validateOnUnload returned without throwing.
		theResponse.setForward("success");
		return validationSuccess;
	}
}
