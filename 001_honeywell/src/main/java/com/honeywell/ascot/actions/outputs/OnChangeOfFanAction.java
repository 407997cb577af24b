/*
 * Follows the same flow as the damper change action but validates with the fan motor
 * OutputAssignmentRules and prints no stack traces. Warnings forward to success with a warning
 * bean and a recorded key; errors forward to failure.
 */
package com.honeywell.ascot.actions.outputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.outputs.fanmotorconfiguration.OutputAssignmentRules;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

public class OnChangeOfFanAction extends AbstractAction {
	
	public OnChangeOfFanAction() {
	}
	
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
	
		IUIFwResponse response = getResponse();
		
		// The error path adds this session ErrorMessageBean unchanged, rather than a bean built
		// from the caught exception.
		BAxWzMessageBean errorMessage = (BAxWzMessageBean) session.getBean("ErrorMessageBean");
		BWarningMap warningsMap = (BWarningMap) session.getBean("WarningsMapBean");
		try{
			BVavOutputsConfigurationBean outBean = (BVavOutputsConfigurationBean) request.getBean("Outputs");
			OutputAssignmentRules validateObject = new OutputAssignmentRules();
			validateObject.validateOnUnload(request.getSession(), outBean);
			response.setForward("success");
		} catch (WarningException e) {
			response.addBean("WarningMessageBean", VAVActionsUtil.getWarningBean(e));
			response.setForward("success");
			// The forward is already set before the warning is recorded; the key is stored with
			// dots turned into underscores and an empty value.
			warningsMap.putWarning(e.getLexiconKey().replace('.', '_'), "");
		} catch (LocalizableRuntimeException e) {
			response.addBean("ErrorMessageBean", errorMessage);
			response.setForward("failure");
		}
	}

}
