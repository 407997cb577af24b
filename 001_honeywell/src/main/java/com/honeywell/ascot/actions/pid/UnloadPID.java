package com.honeywell.ascot.actions.pid;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.beans.IPIDDeviceBean;
import com.honeywell.ascot.pid.CoolingThrottlingRangeRules;
import com.honeywell.ascot.pid.HeatingThrottlingRangeRules;
import com.honeywell.ascot.pid.coolingDerivativeActionRules;
import com.honeywell.ascot.pid.coolingIntegralActionRules;
import com.honeywell.ascot.pid.heatingDerivativeActionRules;
import com.honeywell.ascot.pid.heatingIntegralActionRules;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * This class implements Action interface to validate and store the values of the PID Bean.
 */
public class UnloadPID extends UnloadPIDAction{
	
		/**
		 * This method executes the action.
		 */
		public void execute() throws Exception {

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			IUIFwResponse response = getResponse();
			
			BPIDBean bean = (BPIDBean)request.getBean("PIDBean");
			IPIDDeviceBean deviceBean = (IPIDDeviceBean)(session.getBean("DeviceConfigBean"));
			// Every rule below runs even after one fails, so the user sees all field errors at
			// once rather than only the first.
			boolean pssible = true;
			BVector errorBeans = new BVector();
			
			// Validate the "Cooling Throttling Range" field value
			try
			{
				// Only LocalizableRuntimeException is caught; any other exception from a rule
				// escapes execute and skips the remaining checks.
				new CoolingThrottlingRangeRules().validateOnUnload(session,bean);
			}catch(LocalizableRuntimeException lre)
			{
				pssible = false;
				// Create error display bean for the exception and add it to the vector of error beans
				errorBeans.add(null, VAVActionsUtil.getErrorBean(lre));
				
			}
			
			
			// Validate the "Cooling Integral Action" field value
			try
			{
				new coolingIntegralActionRules().validateOnUnload(session,bean);
			}catch(LocalizableRuntimeException lre)
			{
				pssible = false;
				// Create error display bean for the exception and add it to the vector of error beans
				errorBeans.add(null, VAVActionsUtil.getErrorBean(lre));
			}
			
			// Validate the "Cooling Derivative Action" field value
			try
			{
				new coolingDerivativeActionRules().validateOnUnload(session,bean);
			}catch(LocalizableRuntimeException lre)
			{
				pssible = false;
				// Create error display bean for the exception and add it to the vector of error beans
				errorBeans.add(null, VAVActionsUtil.getErrorBean(lre));
			}
			
			// Validate the "Heating Throttling Range" field value
			try
			{
				new HeatingThrottlingRangeRules().validateOnUnload(session,bean);
			}catch(LocalizableRuntimeException lre)
			{
				pssible = false;
				// Create error display bean for the exception and add it to the vector of error beans
				errorBeans.add(null, VAVActionsUtil.getErrorBean(lre));
			}
			
			// Validate the "Heating Integral Action" field value
			try
			{
				new heatingIntegralActionRules().validateOnUnload(session,bean);
			}catch(LocalizableRuntimeException lre)
			{
				pssible = false;
				// Create error display bean for the exception and add it to the vector of error beans
				errorBeans.add(null, VAVActionsUtil.getErrorBean(lre));
			}
			
			// Validate the "HeatingDerivative Action" field value
			try
			{
				new heatingDerivativeActionRules().validateOnUnload(session,bean);
			}catch(LocalizableRuntimeException lre)
			{
				pssible = false;
				// Create error display bean for the exception and add it to the vector of error beans
				errorBeans.add(null, VAVActionsUtil.getErrorBean(lre));
			}
		
			// On any failure the bean is not stored: the inherited store step runs only when all
			// six rules pass.
			if (!pssible)
			{
				response.addBean("ErrorMessageBean", errorBeans);
				response.setForward("failure");
				return;
			}
			
			     // Stores the bean into the device and clears the step-modified flag; the forward
			     // is set there, not here.
			     super.execute();
			     
		}
}
