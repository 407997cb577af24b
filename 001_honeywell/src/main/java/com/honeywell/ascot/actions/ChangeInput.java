/*
 * Checks an edit to one accessory loop input and applies its terminal pin assignment to the device
 * configuration held in the session. Inputs fed from the main application output or from a shared
 * input skip pin handling. For all other inputs, the loop's input entry is read before and after
 * AccLoopTerminalAssignmentHandler runs, and the loop's custom wiring step is marked modified when
 * the pin differs. A LocalizableRuntimeException from the assignment becomes an error bean and a
 * "failure" forward with result false; otherwise the forward is "success".
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.AccLoopTerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Change Input
 */
public class ChangeInput extends AbstractValidator {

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
		// Only "loop1" and "loop2" map to a loop number; any other name leaves the ID at -1, which
		// is then passed to the lookups and the handler unchanged.
		if(loopName.getValue().equals("loop1"))
			accessoryLoopID = 1;
		else if(loopName.getValue().equals("loop2"))
			accessoryLoopID = 2;
		
		// IO Interface info for pin assignment checking
		String sourceTag = changedBean.getInputSource().getValue().getTag();
		// Inputs taken from the main application output or from a shared input get no pin
		// assignment here, so the method goes straight to success.
		if(!(sourceTag.equals("MainApplicationOutput") || sourceTag.equals("SharedInput"))) {
			try {
				// The old entry must be captured before setPinAssignment runs, because the pin is
				// compared with the entry read again afterwards.
				IOInterface tmpOldIOI = (IOInterface)config.getAccLoopInputs(accessoryLoopID).get(changedBeanName.getValue());
				AccLoopTerminalAssignmentHandler.getInstance().setPinAssignment(config,changedBeanName.getValue(),changedBean,
						accessoryLoopID,deviceInfo,offsetMap, getSession());
				IOInterface tmpNewIOI = (IOInterface)config.getAccLoopInputs(accessoryLoopID).get(changedBeanName.getValue());
				// setting the custom Wiring Step modified if user change pin assignment
				if(tmpOldIOI.getPin().getValue()!= tmpNewIOI.getPin().getValue()){
					((BAccessoryLoopBean)config.getAccessoryLoop(loopName.getValue())).getInputs().getIsCustomWiringStepModified().setValue(true);			
				}
			} catch(LocalizableRuntimeException axExp) {
				// Only LocalizableRuntimeException is caught; any other exception leaves
				// validate() through its throws clause with no forward set.
				resp.addBean("ErrorMessageBean",ActionsUtil.getErrorBean(axExp));
				resp.setForward("failure");
				return false;
			}
		}
		
		resp.setForward("success");
 	   	return true;
    }
}
