/*
 * Runs after a daylight-savings start or end date is picked, checking the start-day rules and then
 * the end-day rules against the configuration bean in the request's "ChangedBeanName". The first
 * LocalizableRuntimeException forwards "failure" with a one-element error vector and returns
 * false. InvalidParamException and other exceptions are printed, and the method still forwards
 * "success" and returns true.
 */
package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean.EndDayRules;
import com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean.StartDayRules;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Returns a boolean result in addition to setting the forward name.
 */
public class OnChangeOfDLS extends AbstractValidator{

	
	/*
	 * Visiting just after the selection of either enddate or startdate.
	 * Validating the start day and end day of daylight savings.
	 */
	@Override
	public boolean validate() {
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		((BVavConfigurationBean) request.getBean("ChangedBeanName")).getGeneralsettings().getTDayLightSavingsBean();
		BVavConfigurationBean vavconfiguration = (BVavConfigurationBean) request
		.getBean("ChangedBeanName");
		
		IUIFwSession session = getRequest().getSession();
		((BVavDeviceConfigBean) session.getBean("DeviceConfigBean")).getConfiguration();
		// Holds at most one bean, because a start-day error skips the end-day check.
		BVector errorBeans = new BVector();
		try {
					
		
				(new StartDayRules()).validateOnUnload(session,
						vavconfiguration);			
			
				
		
				(new EndDayRules()).validateOnUnload(session,
						vavconfiguration);
		
		} catch (LocalizableRuntimeException localizableRuntimeException) {
			errorBeans.add(null,
					ActionsUtil.getErrorBean(localizableRuntimeException));
			response.addBean("ErrorMessageBean", errorBeans);
			response.setForward("failure");
			
			return false;
		} catch (InvalidParamException e) {
			// Execution continues after the print, so this case still ends with "success" and
			// true.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}	
		response.setForward("success");
		
		return true;
	}
}
