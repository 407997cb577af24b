/*
 * Validates the name of the accessory loop given by the request's ChangedBean when its pane is
 * unloaded, delegating to the loop1 or loop2 LoopNameRules. A LocalizableRuntimeException from
 * those rules becomes an error bean and a failure forward. Any other exception forwards to
 * failure, and otherwise the parent action runs and the request forwards to success. Loop names
 * other than loop1 and loop2, compared ignoring case, skip validation.
 */
package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop1.LoopNameRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class OnUnloadofAccessoryLoop extends com.honeywell.ascot.actions.OnUnloadofAccessoryLoop {

	public OnUnloadofAccessoryLoop() {
	}

	/**
	 * This method executes the action
	 */
	public void execute() {
		IUIFwRequest request = getRequest();
		BHonString changedbean = (BHonString) request.getBean("ChangedBean");
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		BAscotBean accessoryloopbean = (BAscotBean) request.getBean("MainAccessoryLoopBean");
		boolean isValidationSuccess = true;
		BVector errVector = new BVector();
		
		try {
			//Loop 1 related validations
			if (changedbean.getValue().equalsIgnoreCase("loop1")) {
				LoopNameRules rule = new LoopNameRules();
				rule.validateOnUnload(session, accessoryloopbean);
			}else if (changedbean.getValue().equalsIgnoreCase("loop2")) {
				com.honeywell.ascot.accessoryloop.loop2.LoopNameRules rule = new com.honeywell.ascot.accessoryloop.loop2.LoopNameRules();
				rule.validateOnUnload(session, accessoryloopbean);
			}
		} catch (LocalizableRuntimeException lre) {
			isValidationSuccess = isValidationSuccess & false;
			errVector.add(null, ActionsUtil.getErrorBean(lre));
		} catch (Exception e) {
			// Returns at once so the parent action never runs after an unexpected error; the error
			// vector sent here is always empty.
			e.printStackTrace();
			response.addBean("ErrorMessageBean", errVector);
			response.setForward("failure");
			return;
		}
		if (isValidationSuccess) {
			super.execute();
			response.setForward("success");
		} else {
			response.addBean("ErrorMessageBean", errVector);
			response.setForward("failure");
		}

	}

}
