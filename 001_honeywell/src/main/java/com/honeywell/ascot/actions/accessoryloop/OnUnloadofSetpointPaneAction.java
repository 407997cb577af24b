/*
 * Checks the seven setpoint groups of one accessory loop when the setpoint pane is unloaded. The
 * string in the request's "ChangedBean" picks either the loop1 rule classes or the loop2 rule
 * classes. Each validator runs in its own try block, so a failure in one does not stop the rest.
 * Every LocalizableRuntimeException is turned into an error bean and appended to one shared
 * vector, and a shared flag records that something failed. The base class action runs only when
 * that flag is still true at the end.
 */
package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Overrides the base unload action of the same name in the parent package; execute defers to it
 * only after every setpoint group validates.
 */
public class OnUnloadofSetpointPaneAction extends
		com.honeywell.ascot.actions.OnUnloadofSetpointPaneAction {

	/**
	 * Validates all setpoints of the selected accessory loop ("loop1" or
	 * "loop2"). Collects every validation error; if any occurred, forwards to
	 * failure with the errors, otherwise continues with the base unload action.
	 */
	public void execute() throws Exception {
		// ChangedBean must hold a BHonString, and its value is compared case-insensitively, so
		// "LOOP1" also selects loop1. Any other value runs no validator, so the flag stays true
		// and super.execute() runs unchecked. A null value throws NullPointerException out of
		// execute, because only LocalizableRuntimeException is caught.
		IUIFwRequest request = getRequest();
		String changedActionName = ((BHonString) request
				.getBean("ChangedBean")).getValue();

		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		// Error beans are appended in validator order: Occupied, MinResetSensorValue,
		// MinResetAmount, MaxResetAmount, MaxResetSensorValue, UnOccupied, StandBy. For example,
		// if MinResetAmount and StandBy both fail, the vector holds two beans in that order.
		BVector errorBeans = new BVector();
		// Starts true; any catch below sets it false, and nothing sets it back to true.
		boolean isBeanValueValid = true;

		// Validators read the bean carried in this request rather than the session copy, so they
		// check the values just edited on the pane.
		BMainAccessoryLoopBean accConfig =(BMainAccessoryLoopBean) request
				.getBean("MainAccessoryLoopBean");

		try {
			if (changedActionName.equalsIgnoreCase("loop1"))
				(new OccupiedRules()).validateOnUnload(session, accConfig);
			else if (changedActionName.equalsIgnoreCase("loop2"))
				(new com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules())
						.validateOnUnload(session, accConfig);
		} catch (LocalizableRuntimeException exception) {
			isBeanValueValid &= false;
			errorBeans.add(null, ActionsUtil.getErrorBean(exception));
		}
		try {
			if (changedActionName.equalsIgnoreCase("loop1"))
				(new MinResetSensorValueRules()).validateOnUnload(session,
						accConfig);
			else if (changedActionName.equalsIgnoreCase("loop2"))
				(new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules())
						.validateOnUnload(session, accConfig);
		} catch (LocalizableRuntimeException exception) {
			isBeanValueValid &= false;
			errorBeans.add(null, ActionsUtil.getErrorBean(exception));
		}
		try {
			if (changedActionName.equalsIgnoreCase("loop1"))
				(new MinResetAmountRules()).validateOnUnload(session, accConfig);
			else if (changedActionName.equalsIgnoreCase("loop2"))
				(new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules())
						.validateOnUnload(session, accConfig);
		} catch (LocalizableRuntimeException exception) {
			isBeanValueValid &= false;
			errorBeans.add(null, ActionsUtil.getErrorBean(exception));
		}
		try {
			if (changedActionName.equalsIgnoreCase("loop1"))
				(new MaxResetAmountRules()).validateOnUnload(session, accConfig);
			else if (changedActionName.equalsIgnoreCase("loop2"))
				(new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules())
						.validateOnUnload(session, accConfig);
		} catch (LocalizableRuntimeException exception) {
			isBeanValueValid &= false;
			errorBeans.add(null, ActionsUtil.getErrorBean(exception));
		}
		try {
			if (changedActionName.equalsIgnoreCase("loop1"))
				(new MaxResetSensorValueRules()).validateOnUnload(session,
						accConfig);
			else if (changedActionName.equalsIgnoreCase("loop2"))
				(new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules())
						.validateOnUnload(session, accConfig);
		} catch (LocalizableRuntimeException exception) {
			isBeanValueValid &= false;
			errorBeans.add(null, ActionsUtil.getErrorBean(exception));
		}
		try {
			if (changedActionName.equalsIgnoreCase("loop1"))
				(new UnOccupiedRules()).validateOnUnload(session, accConfig);
			else if (changedActionName.equalsIgnoreCase("loop2"))
				(new com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules())
						.validateOnUnload(session, accConfig);
		} catch (LocalizableRuntimeException exception) {
			isBeanValueValid &= false;
			errorBeans.add(null, ActionsUtil.getErrorBean(exception));
		}
		// This is the last check, and the StandBy rules follow the same pattern as the six blocks
		// above it.
		try {
			if (changedActionName.equalsIgnoreCase("loop1"))
				(new StandByRules()).validateOnUnload(session, accConfig);
			else if (changedActionName.equalsIgnoreCase("loop2"))
				(new com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules())
						.validateOnUnload(session, accConfig);
		} catch (LocalizableRuntimeException LocalizableRuntimeException) {
			isBeanValueValid &= false;
			errorBeans.add(null,
					ActionsUtil.getErrorBean(LocalizableRuntimeException));
		}

		// Returning here keeps the base unload action from running on invalid setpoints; the page
		// receives every collected error at once.
		if (!isBeanValueValid) {
			response.addBean("ErrorMessageBean", errorBeans);
			response.setForward("failure");
			return;
		}
		super.execute();
	}
}
