/*
 * Validates the configuration page when the user leaves it and, if that passes, commits the page's
 * bean into the session's DeviceConfigBean. Validation errors are collected into a BVector that is
 * forwarded as "failure", and the session stays unchanged. On success, the step-modified flag is
 * cleared before the bean is stored.
 */
package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.configuration.CntrPwrUpDisableTimeRules;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

@SuppressWarnings({
		"============",
		"squid:S106",
		"squid:S1481",
		"squid:S1996",
		"squid:S1125",
		"squid:S1155",
		"squid:S134",
		"squid:S1067"
		})
/**
 *
 * This action is for unloading the configuration page.
 *
 */
public class UnloadConfigurationAction extends AbstractAction {
	/** This is an override method for UI framework which actually gets called */
	public void execute() throws Exception {
		// The outer catch prints any exception and leaves the forward unset.
		try {
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
			IUIFwResponse response = this.getResponse();
		
			BVavConfigurationBean configBean =  (BVavConfigurationBean)request.getBean("VavConfigurationBean");
			
			BVavDeviceConfigBean vavDeviceBean=(BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
			CntrPwrUpDisableTimeRules cntrPwrUpDisableRules = new CntrPwrUpDisableTimeRules();
			// isValid starts true and is cleared only when the power-up disable time rule throws
			// LocalizableRuntimeException.
			boolean isValid = true;
			BVector messages = new BVector();
			try {
				cntrPwrUpDisableRules.validateOnUnload(session, configBean);
			} catch(LocalizableRuntimeException e) {
				isValid &= false;
				// The exception is turned into a message bean so the page can show it in a list;
				// the list has at most one entry here.
				BAxWzMessageBean message = VAVActionsUtil.getErrorBean(e);
				messages.add(null, message);
			}
			if(!isValid) {
				response.addBean("ErrorMessageBean", messages);
				response.setForward("failure");
				return;
			}
			
			// A new false flag replaces the bean's step-modified value, so the committed
			// configuration no longer counts as modified.
			BHonBoolean isModified = new BHonBoolean();
			isModified.setValue(false);
			configBean.setIsStepModified(isModified);
			vavDeviceBean.setConfiguration(configBean);
	
			response.setForward("success");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
