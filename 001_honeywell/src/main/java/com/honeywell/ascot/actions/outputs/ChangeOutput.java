/*
 * Validates a pin change on one output. It looks up the output named by the request in the session
 * device configuration, lets assignPin apply the new pin through a terminal assignment handler,
 * and forwards to success or failure. Subclasses override only assignPin to swap the handler,
 * which keeps the lookup, logging, flagging and error handling here.
 */
package com.honeywell.ascot.actions.outputs;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BComponent;
import javax.baja.sys.LocalizableRuntimeException;

public class ChangeOutput extends AbstractValidator {

	public boolean validate() throws Exception {
		IUIFwRequest requestObj = getRequest();
		IUIFwResponse responseObj = getResponse();
		
		IUIFwSession s = requestObj.getSession();
		  
	    IDeviceBean devBean = (IDeviceBean)s.getBean("DeviceConfigBean");
	    BOutputBean bean = (BOutputBean) requestObj.getBean("ChangedOutput");
	    
	    BHonString currentOutName = (BHonString) requestObj.getBean("ChangedBeanName");
	    
	    BDeviceInfo devInfoBean  = (BDeviceInfo) s.getBean("DeviceInfo");
	    BOffsetMap offsetMapBean = (BOffsetMap) s.getBean("OffsetMap");
		
		try {		 
			// ioi is the entry stored under the changed name before assignment; it is kept so its
			// pin can be logged before and after and so the stored entry can be compared with it
			// afterwards.
			IOInterface ioi = (IOInterface)devBean.getOutputsConfigurationBean().get(currentOutName.getValue());
			UtilityClass.LOG.trace("Pin before assignment: " + bean.getPin().getValue());
			UtilityClass.LOG.trace("Pin before assignment(oldBean): " + ioi.getPin().getValue());
			assignPin(devBean, bean, currentOutName , devInfoBean ,offsetMapBean);
			UtilityClass.LOG.trace("Pin after assignment: " + bean.getPin().getValue());
			UtilityClass.LOG.trace("Pin after assignment(oldBean): " + ioi.getPin().getValue());
			// Re-reads the entry by the same name; if it is no longer equivalent to ioi, the
			// custom wiring step is marked modified.
			if( !((BComponent)devBean.getOutputsConfigurationBean().get(currentOutName.getValue())).equivalent(ioi) ){
			    devBean.getOutputsConfigurationBean().getIsCustomWiringStepModified().setValue(true);
			}
		} catch (LocalizableRuntimeException e) {
			// A LocalizableRuntimeException from the handler becomes an error bean and a false
			// result; other exceptions propagate to the caller.
			responseObj.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(e));
			responseObj.setForward("failure");
			return false;
		}
		// Reached only when assignment succeeded, and sets the flag on every success whatever the
		// comparison above found.
		devBean.getOutputsConfigurationBean().getIsCustomWiringStepModified().setValue(true);
		responseObj.setForward("success");
		return true;

	}
	
	protected void assignPin(IDeviceBean devBean, BOutputBean bean,
			BHonString currentOutName,
			BDeviceInfo devInfoBean,
			BOffsetMap offsetMapBean) throws Exception{
		  TerminalAssignmentHandler.getInstance().setPinAssignment(
				  devBean, currentOutName.getValue(), bean, 0, devInfoBean, offsetMapBean, getSession());
	  }

}
