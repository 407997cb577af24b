/*
 * When the daylight-savings option is switched off, records the start and end month and day
 * parameters as modified in the session's ModifiedParamsInfo bean. The parameter names are built
 * from the bean reference of the daylight-savings bean in the session device configuration.
 * Switching the option on records nothing. A LocalizableRuntimeException produces the "failure"
 * forward with the session's existing error message bean.
 */
package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

public class OnChangeOfEnableDLS extends AbstractAction {
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		BAscotBean errorBean;
		BVavConfigurationBean vavconfiguration = (BVavConfigurationBean) request
				.getBean("Configuration");
		// This is read before the try block so the catch can add it to the response; it is the
		// session's current bean, not one built from the caught exception.
		BAxWzMessageBean errorMessageBean = (BAxWzMessageBean) session
				.getBean("ErrorMessageBean");

		try {

			BHonBoolean enableDayLight = vavconfiguration.getGeneralsettings()
					.getTDayLightSavingsBean().getIsDayLightSavingsSelected();

			if (!enableDayLight.getValue()) {
				BModifiedParamsBean modParamBean = (BModifiedParamsBean) session
						.getBean("ModifiedParamsInfo");
				BAscotBean vavDeviceConfigBaseBean = (BAscotBean) session
						.getBean("DeviceConfigBean");
				// The reference is used as a name prefix. For example, if the reference is X, the
				// recorded names are X_StartMonth, X_StartDay, X_EndMonth and X_EndDay.
				errorBean = (BAscotBean) vavDeviceConfigBaseBean
						.getParam("Configuration.Generalsettings.tDayLightSavingsBean");
				String enableDayLightTagName = errorBean.getBeanRef();
				modParamBean.addModifiedParam(enableDayLightTagName
						.concat("_StartMonth"));
				modParamBean.addModifiedParam(enableDayLightTagName
						.concat("_StartDay"));
				modParamBean.addModifiedParam(enableDayLightTagName
						.concat("_EndMonth"));
				modParamBean.addModifiedParam(enableDayLightTagName
						.concat("_EndDay"));
			}
		} catch (LocalizableRuntimeException e) {

			response.addBean("ErrorMessageBean", errorMessageBean);
			response.setForward("failure");
			return;
		}
		response.setForward("success");
	}
}
