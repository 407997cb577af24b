/*
 * Validates a change to a flex float output of one accessory loop by handing the new pin choice to
 * AccLoopFlexFloatTerminalAssignmentHandler. It reads the device, device info and offset map beans
 * from the session, and the changed output, its name and the loop name from the request. When the
 * assigned pin differs from before, the loop's custom wiring step is marked as modified. A
 * LocalizableRuntimeException from the handler becomes an error bean with the "failure" forward;
 * otherwise the forward is "success".
 */
package com.honeywell.ascot.actions.cvahu;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.AccLoopFlexFloatTerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * This class is used for pin assignment for flex float output.
 * 
 */

public class ChangeFlexFloatOutput extends AbstractValidator {

	public boolean validate() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		IUIFwSession session = request.getSession();

		// Stays -1 when the loop name is neither "loop1" nor "loop2", and that value is still
		// passed to getAccLoopOutputs and the handler.
		int selectedLoopNumber = -1;

		IDeviceBean sessionDeviceBean = (IDeviceBean) session.getBean("DeviceConfigBean");

		BOutputBean changedOutput = (BOutputBean) request.getBean("ChangedOutput");
		BHonString changedBeanName = (BHonString) request.getBean("ChangedBeanName");

		BDeviceInfo deviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");
		BOffsetMap offsetMapBean = (BOffsetMap) session.getBean("OffsetMap");

		BHonString loopName = (BHonString) request.getBean("LoopName");
		if (loopName.getValue().equals("loop1")) {
			selectedLoopNumber = 1;
		} else if (loopName.getValue().equals("loop2")) {
			selectedLoopNumber = 2;
		}

		String changedBeanNameValue = changedBeanName.getValue();

		try {
			// Taken before the handler runs, so isPinChanged below compares the entry found after
			// the call with this earlier one.
			IOInterface oldOutput = (IOInterface) sessionDeviceBean.getAccLoopOutputs(selectedLoopNumber)
					.get(changedBeanNameValue);
			AccLoopFlexFloatTerminalAssignmentHandler.getInstance().setPinAssignment(sessionDeviceBean,
					changedBeanNameValue, changedOutput, selectedLoopNumber, deviceInfoBean, offsetMapBean,
					this.getSession());
			if (((IOInterface) sessionDeviceBean.getAccLoopOutputs(selectedLoopNumber).get(changedBeanNameValue))
					.isPinChanged(oldOutput)) {
				((BAccessoryLoopBean) sessionDeviceBean.getAccessoryLoop(loopName.getValue())).getOutputs()
						.getIsCustomWiringStepModified().setValue(true);
			}
		} catch (LocalizableRuntimeException lre) {
			// Only LocalizableRuntimeException is turned into a failure response; other exceptions
			// leave validate through its throws clause.
			response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(lre));
			response.setForward("failure");
			return false;
		}

		response.setForward("success");
		return true;

	}

}
