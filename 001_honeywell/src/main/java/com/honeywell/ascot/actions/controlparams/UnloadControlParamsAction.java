/*
 * Validates the control parameters page on unload against twelve rule classes and commits the
 * page's bean into the session's DeviceConfigBean only when none of them fail. Each rule gets the
 * session and the same request bean, and a rule reports a problem by throwing
 * LocalizableRuntimeException. Every rule runs even after an earlier one fails, so all problems
 * come back together in one ErrorMessageBean vector, in the order the rules are called. Any other
 * exception type is not caught and leaves execute through its throws clause.
 */
package com.honeywell.ascot.actions.controlparams;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BVavControlParametersBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.controlparameters.DepressurizeRules;
import com.honeywell.ascot.controlparameters.EmergencyPurgeRules;
import com.honeywell.ascot.controlparameters.MaximumRules;
import com.honeywell.ascot.controlparameters.MinimumRules;
import com.honeywell.ascot.controlparameters.MorningWarmupRules;
import com.honeywell.ascot.controlparameters.NightPurgeRules;
import com.honeywell.ascot.controlparameters.PressurizeRules;
import com.honeywell.ascot.controlparameters.ReheatRules;
import com.honeywell.ascot.controlparameters.StandbyRules;
import com.honeywell.ascot.controlparameters.WindowRules;
import com.honeywell.ascot.controlparameters.flowTrackingOffsetRules;
import com.honeywell.ascot.controlparameters.unOccMinFlowPositionRules;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 *
 * This action is for unloading the control parameters page.
 *
 */

@SuppressWarnings({
		"squid:S134",
		"squid:S131",
		"squid:S1125",
		"squid:S1192",
		"squid:S106",
		"squid:S154"
		})
public class UnloadControlParamsAction extends AbstractAction {
	/** override method to be called by UI Fwrk */
	public void execute() throws Exception {
		
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = this.getResponse();
		
		// This is the bean that LoadControlParamsAction put on the response, sent back with the
		// user's edits.
		BVavControlParametersBean controlparamsBean =  (BVavControlParametersBean)request.getBean("VavControlParametersBean");
		
		BVavDeviceConfigBean vavDeviceBean=(BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
		
		
		// isValid only ever goes from true to false; once any rule fails, the commit below is
		// skipped.
		boolean isValid = true;
		BVector messages = new BVector();
		
		WindowRules windowRules = new WindowRules();
		// Every rule block repeats the same pattern, so a new rule has to be added in the same
		// shape to have its message collected rather than aborting the run.
		try {
			windowRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			// Messages are added with a null name, so the BVector chooses the slot name, and the
			// order of the blocks sets the order of the messages.
			messages.add(null, message);
		}
		
		ReheatRules reheatRules = new ReheatRules();
		try {
			reheatRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		MinimumRules minRules = new MinimumRules();
		try {
			minRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}

		MaximumRules maxRules = new MaximumRules();
		try {
			maxRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		// The rules run on one shared bean. If a rule changed the bean, later rules would see that
		// change, so the call order matters beyond the order of the messages.
		StandbyRules standbyRules = new StandbyRules();
		try {
			standbyRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		PressurizeRules pressRules = new PressurizeRules();
		try {
			pressRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		DepressurizeRules depressRules = new DepressurizeRules();
		try {
			depressRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		NightPurgeRules nightPurgeRules = new NightPurgeRules();
		try {
			nightPurgeRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		MorningWarmupRules mwuRules = new MorningWarmupRules();
		try {
			 mwuRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		EmergencyPurgeRules epRules = new EmergencyPurgeRules();
		try {
			 epRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		unOccMinFlowPositionRules unoccMinFlowRules = new unOccMinFlowPositionRules();
		try {
			unoccMinFlowRules.validateOnUnload(session, controlparamsBean);
		} catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}
		
		// This is the last rule. After it, the collected results decide between failure and
		// commit.
		flowTrackingOffsetRules flowTrackingOffset = new flowTrackingOffsetRules();
		try {
			flowTrackingOffset.validateOnUnload(session, controlparamsBean);
		}catch(LocalizableRuntimeException e) {
			isValid &= false;
			BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
			messages.add(null, message);
		}

		// On failure the request bean is not written to the session, so the session's control
		// parameters keep their last committed values.
		if(!isValid) {
			response.addBean("ErrorMessageBean", messages);
			response.setForward("failure");
			return;
		}
		
		// Unlike the load action, this changes the existing flag object in place, so the bean must
		// already carry a non-null step-modified value.
		controlparamsBean.getIsStepModified().setValue(false);
		vavDeviceBean.setControlParameters(controlparamsBean);
		response.setForward("success");
		
	}

}
