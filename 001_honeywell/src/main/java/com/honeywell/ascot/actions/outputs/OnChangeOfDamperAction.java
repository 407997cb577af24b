/*
 * Checks the outputs bean after a damper motor change using the damper motor
 * OutputAssignmentRules. A warning still forwards to success, with a warning bean in the response
 * and its key recorded in the session WarningsMapBean. An error forwards to failure.
 */
package com.honeywell.ascot.actions.outputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.outputs.dampermotorconfiguration.OutputAssignmentRules;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

public class OnChangeOfDamperAction extends AbstractAction {

	public OnChangeOfDamperAction() {
	}
	
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
	
		IUIFwResponse response = getResponse();
	
		// Both beans come from the session before validation; the error path returns this session
		// ErrorMessageBean rather than one built from the caught exception.
		BAxWzMessageBean errorMessage = (BAxWzMessageBean) session.getBean("ErrorMessageBean");
		BWarningMap warningsMap = (BWarningMap) session.getBean("WarningsMapBean");
		try{
			BVavOutputsConfigurationBean outBean = (BVavOutputsConfigurationBean) request.getBean("Outputs");
			OutputAssignmentRules validateObject = new OutputAssignmentRules();
			validateObject.validateOnUnload(request.getSession(), outBean);
			response.setForward("success");
		} catch (WarningException e) {
			e.printStackTrace();
			response.addBean("WarningMessageBean", VAVActionsUtil.getWarningBean(e));
			// The lexicon key is stored with dots replaced by underscores, so a key like a.b.c
			// becomes a_b_c, with an empty string as its value.
			warningsMap.putWarning(e.getLexiconKey().replace('.', '_'), "");
			response.setForward("success");
		} catch (LocalizableRuntimeException e) {
			e.printStackTrace();
			response.addBean("ErrorMessageBean", errorMessage);
			response.setForward("failure");
		}	
	}
	

}
