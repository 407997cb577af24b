/*
 * Checks the pressure type in the request's "Configuration" bean using PressureTypeRules. A
 * warning does not block the change: the response gets a warning bean, the warning is recorded in
 * the session's WarningsMapBean, and the forward is still "success". A LocalizableRuntimeException
 * forwards "failure" with the session's existing error message bean.
 */
package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.configuration.PressureTypeRules;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

public class OnChangeOfPressureTypeAction extends AbstractAction {
	public void execute() throws Exception {

		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		BAxWzMessageBean errorMessageBean = (BAxWzMessageBean) session
				.getBean("ErrorMessageBean");

		BWarningMap warningsMapBean = (BWarningMap) session
				.getBean("WarningsMapBean");

		try {
			BVavConfigurationBean vavConfigBean = (BVavConfigurationBean) request
					.getBean("Configuration");

			PressureTypeRules pressureTypeRules = new PressureTypeRules();
			pressureTypeRules.validateOnUnload(request.getSession(),
					vavConfigBean);

			response.setForward("success");
		} catch (WarningException warningException) {
			response.addBean("WarningMessageBean",
					VAVActionsUtil.getWarningBean(warningException));
			// Put Warning in WarningMap
			warningsMapBean.putWarning(warningException.getLexiconKey().replace(
					'.', '_'), "");
			response.setForward("success");
		} catch (LocalizableRuntimeException e) {

			// The session's error bean is returned as it is; the caught exception is not turned
			// into a new message here.
			response.addBean("ErrorMessageBean", errorMessageBean);
			response.setForward("failure");
			return;
		}
	}
}
