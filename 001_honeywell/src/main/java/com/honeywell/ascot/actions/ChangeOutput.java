/*
 * Checks an edit to one accessory loop output and applies its terminal pin assignment to the
 * device configuration held in the session. The loop's output entry is read before and after
 * AccLoopTerminalAssignmentHandler runs. If isPinChanged reports a difference, the loop's outputs
 * custom wiring step is marked modified. Unlike the input check, every output goes through pin
 * assignment, with no source filter.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.AccLoopTerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Change Output
 */
public class ChangeOutput extends AbstractValidator {

    public boolean validate() throws Exception {
        IUIFwRequest req = getRequest();
        IUIFwResponse resp = getResponse();
        IUIFwSession session = req.getSession();
        int accessoryLoopID = -1;
        IDeviceBean config = (IDeviceBean)session.getBean("DeviceConfigBean");
        BOutputBean changedBean = (BOutputBean)req.getBean("ChangedOutput");
        BHonString changedBeanName  = (BHonString)req.getBean("ChangedBeanName");
        BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		BOffsetMap offsetMap = (BOffsetMap)session.getBean("OffsetMap");
		BHonString loopName = (BHonString)req.getBean("LoopName");
		// Only "loop1" and "loop2" map to a loop number; any other name keeps -1 and it is passed
		// on as is.
		if(loopName.getValue().equals("loop1"))
			accessoryLoopID = 1;
		else if(loopName.getValue().equals("loop2"))
			accessoryLoopID = 2;

		try {
			// The entry is captured before setPinAssignment so the entry read afterwards can be
			// compared with it.
			IOInterface tmpOldIOI = (IOInterface)config.getAccLoopOutputs(accessoryLoopID).get(changedBeanName.getValue());
			AccLoopTerminalAssignmentHandler.getInstance().setPinAssignment(config,changedBeanName.getValue(),changedBean,
					accessoryLoopID,deviceInfo,offsetMap, getSession());
			IOInterface tmpNewIOI = (IOInterface)config.getAccLoopOutputs(accessoryLoopID).get(changedBeanName.getValue());
			// setting the custom Wiring Step modified if user change pin assignment
			if(tmpNewIOI.isPinChanged(tmpOldIOI)) {
				((BAccessoryLoopBean)config.getAccessoryLoop(loopName.getValue())).getOutputs().getIsCustomWiringStepModified().setValue(true);	
			}
		} catch(LocalizableRuntimeException axExp) {
			// An assignment rejected with LocalizableRuntimeException becomes an error bean and a
			// "failure" forward, and validate() returns false; other exceptions propagate.
			resp.addBean("ErrorMessageBean",ActionsUtil.getErrorBean(axExp));
			resp.setForward("failure");
			return false;
		}

		resp.setForward("success");
 	   	return true;
    }
}
