/*
 * Applies the terminal pin assignment for a CVAHU accessory loop input, using
 * CvahuAccLoopTerminalAssignmentHandler. Unlike ChangeInput, it has no source filter and does not
 * compare pins or mark the custom wiring step. A LocalizableRuntimeException is turned into an
 * error bean holding the exception's lexicon key, with a "failure" forward and a false result.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.CvahuAccLoopTerminalAssignmentHandler;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Action class for the shared inputs on the ChangeInput
 */
public class CvahuSharedIpMainAppOpChangeInput extends AbstractValidator { 

	/* (non-Javadoc)
	 * @see com.honeywell.generic.ui.framework.AbstractValidator#validate()
	 * @return <code>true</code> if the data is valid, <code>false</code> otherwise 
	 */
	public boolean validate() throws Exception {
		IUIFwRequest req = getRequest();
		IUIFwResponse resp = getResponse();
		IUIFwSession session = req.getSession();
		int accessoryLoopID = -1;
		IDeviceBean config = (IDeviceBean)session.getBean("DeviceConfigBean");
		BInputBean changedBean = (BInputBean)req.getBean("ChangedInput");
		BHonString changedBeanName  = (BHonString)req.getBean("ChangedBeanName");
		BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		BOffsetMap offsetMap = (BOffsetMap)session.getBean("OffsetMap");
		BHonString loopName = (BHonString)req.getBean("LoopName");
		// Loop names other than "loop1" and "loop2" leave the ID at -1, and that value reaches the
		// handler unchanged.
		if(loopName.getValue().equals("loop1"))
			accessoryLoopID = 1;
		else if(loopName.getValue().equals("loop2"))
			accessoryLoopID = 2;

		try {	
			// The handler receives the session from getSession() alongside the beans fetched from
			// req.getSession(); the device config, offset map and device info all come from the
			// session.
			CvahuAccLoopTerminalAssignmentHandler.getInstance().setPinAssignment(config,changedBeanName.getValue(),changedBean,
					accessoryLoopID,deviceInfo,offsetMap, getSession());
		}

		catch(LocalizableRuntimeException axExp) {
			// The message bean is built here from the lexicon key rather than through
			// ActionsUtil.getErrorBean, so only that key reaches the page.
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setErrorMessage(axExp.getLexiconKey());
			resp.addBean("ErrorMessageBean",errorBean);
			resp.setForward("failure");
			return false;
		}

		resp.setForward("success");
		return true;
	}
}
