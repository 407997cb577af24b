/*
 * Moves an input or output to a new terminal pin. The request supplies the IO's name, its display
 * name, whether it is an input, and the new pin number. execute looks the IO up first in the
 * device's main input or output list and then, if not found there, in the matching accessory loop.
 * It picks which of the IO's pins (first, second or third) is being moved from the display name.
 * It then calls callTerminalAssignmentHandler, which subclasses override, to reassign the pin and
 * return the changed terminals. Failures forward "failure" with an error bean.
 */
package com.honeywell.ascot.actions.customwiring;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

@SuppressWarnings({
		"squid:S1192",
		"squid:S00112",
		"squid:S131",
		"squid:S106",
		"squid:S1148",
		"squid:S2095"
		})
/**
 * 
 *This class is for the Ui action implementation for pin assignment of Inputs and outputs.
 *
 */

public class OnChangeOfPinAssignofIOAction extends AbstractAction {
	/** This is an overriden method and this method is invoked from UI Fw */
	public void execute() {
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = this.getResponse();
		// This session error bean is read before the try block, so the generic catch at the end
		// can return it for any unexpected exception.
		BAxWzMessageBean errorMessage = (BAxWzMessageBean) session
				.getBean("ErrorMessageBean");
		BOffsetMap offsetMap = (BOffsetMap) session.getBean("OffsetMap");

		try {
			// Getting DeviceConfigBean from sesssion
			IDeviceBean deviceConfigBean = (IDeviceBean) session.getBean("DeviceConfigBean");
			BHonInteger newPin = (BHonInteger) request.getBean("PinNumber");
			int pinNumber = newPin.getValue();

			// Getting List of inputs or outputs and Getting Input Name from
			// request. This is used in getting Input from
			// Input Configuration Bean List

			IOInterface ioi = null;
			BHonBoolean isInputBean = (BHonBoolean) request.getBean("IsInput");
			boolean isInput = isInputBean.getValue();
			BHonString chosenIONameBean = (BHonString) request.getBean("DisplayName");
			String displayName = chosenIONameBean.getValue();
			BHonString chosenIOBeanName = (BHonString) request.getBean("SelectedIOName");
			String selectedIOName = chosenIOBeanName.getValue();

			// Only the first matching suffix, checked in the order _STG, _OPEN, _CLOSE, is cut off
			// at its first position. For example "Fan_STG2" becomes "Fan" and "Damper_CLOSE"
			// becomes "Damper", so every stage or side of one IO resolves to the same bean.
			if (selectedIOName.indexOf("_STG") >= 0)
			{
				selectedIOName = selectedIOName.substring(0, selectedIOName
						.indexOf("_STG"));
			} else if (selectedIOName.indexOf("_OPEN") >= 0) {
				selectedIOName = selectedIOName.substring(0, selectedIOName
						.indexOf("_OPEN"));
			} else if (selectedIOName.indexOf("_CLOSE") >= 0) {
				selectedIOName = selectedIOName.substring(0, selectedIOName
						.indexOf("_CLOSE"));
			}

			if (isInput) {
				ioi = (BInputBean) deviceConfigBean.getInputsConfigurationBean()
						.get(selectedIOName);
				// The accessory-loop lookup is tried only when the main list has no match and the
				// display name has a '-' after its first character. For example, with display name
				// "L2-Temp" the loop name looked up is "L2"; a name starting with '-' is skipped.
				if (ioi == null && displayName.indexOf('-') > 0) {
					String loopNo = displayName.substring(0, displayName
							.indexOf('-'));
					String accLoopName = fetchAccLoopWithName(loopNo,
							deviceConfigBean);
					// The loop's own IO key is the text after the last underscore. For example
					// "loop2_Temp" gives "Temp"; a name with no underscore is used whole.
					String inputName = selectedIOName
							.substring(selectedIOName.lastIndexOf('_') + 1);
					// If no loop has that name, ioi stays null and the code falls through to the
					// error below.
					if (accLoopName != null) {
						IAccessoryLoopBean accLoopConfigBean = (IAccessoryLoopBean) deviceConfigBean
								.getAccessoryLoop(accLoopName);
						ioi = (BInputBean) accLoopConfigBean
								.getAccLoopInputs().get(inputName);
					}
				}
			} else {
				ioi = (BOutputBean) deviceConfigBean.getOutputsConfigurationBean()
						.get(selectedIOName);
				if (ioi == null && displayName.indexOf('-') > 0) {
					String loopNo = displayName.substring(0, displayName
							.indexOf('-'));
					String accLoopName = fetchAccLoopWithName(loopNo,
							deviceConfigBean);
					String outputName = selectedIOName
							.substring(selectedIOName.lastIndexOf('_') + 1);
					if (accLoopName != null) {
						IAccessoryLoopBean accLoopConfigBean = (IAccessoryLoopBean) deviceConfigBean
								.getAccessoryLoop(accLoopName);
						ioi = (BOutputBean) accLoopConfigBean
								.getAccLoopOutputs().get(outputName);
					}
				}
			}

			// The error key is set directly, so this failure does not use the session's error
			// bean.
			if (ioi == null) {
				BAxWzMessageBean bErrorMessageBean = new BAxWzMessageBean();
				bErrorMessageBean.setErrorMessage("unable.to.reassign.pins");
				response.addBean("ErrorMessageBean", bErrorMessageBean);
				response.setForward("failure");
				return;
			}

			// The pin defaults to the first one. Stage 2 and CLOSE names select pin2 on two-pin
			// IO, stage 2 also selects pin2 on three-pin IO, and stage 3 selects pin3 only on
			// three-pin IO. For example "Heat-Stage3" on a two-pin IO stays on pin1.
			int pin = ioi.getPin().getValue();
			// The stage 2 tests come before CLOSE and stage 3, so a name that matches several
			// patterns takes the first branch that fits its IO type.
			if (((displayName.indexOf("_STG2") >= 0)
					|| (displayName.indexOf("-STG2") >= 0)
					|| (displayName.indexOf("-Stage2") >= 0) || (displayName
					.indexOf("_Stage2") >= 0))
					&& (ioi instanceof ITwoPinIO)) {
				pin = ((ITwoPinIO) ioi).getPin2().getValue();
			} else if (((displayName.indexOf("_STG2") >= 0)
					|| (displayName.indexOf("-STG2") >= 0)
					|| (displayName.indexOf("-Stage2") >= 0) || (displayName
							.indexOf("_Stage2") >= 0))
					&& (ioi instanceof IThreePinIO)) {
				pin = ((IThreePinIO) ioi).getPin2().getValue();
			} else if (((displayName.indexOf("_CLOSE") >= 0) || displayName
					.indexOf("-CLOSE") >= 0)
					&& (ioi instanceof ITwoPinIO)) {
				pin = ((ITwoPinIO) ioi).getPin2().getValue();
			}

			else if (((displayName.indexOf("_STG3") >= 0)
					|| (displayName.indexOf("-Stage3") >= 0)
					|| (displayName.indexOf("_Stage3") >= 0) || (displayName
					.indexOf("-STG3") >= 0))
					&& (ioi instanceof IThreePinIO)) {
				pin = ((IThreePinIO) ioi).getPin3().getValue();
			}
			BDeviceInfo info = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
			try {
				callTerminalAssignmentHandler(response, deviceConfigBean, ioi,
						pin, pinNumber, info, offsetMap);
			} catch (LocalizableRuntimeException e) {
				e.printStackTrace();
				BAxWzMessageBean message = ActionsUtil.getErrorBean(e);
				response.addBean("ErrorMessageBean", message);
				response.setForward("failure");
				return;
			}

			response.setForward("success");
		} catch (Exception e) {
			e.printStackTrace();
			response.addBean("ErrorMessageBean", errorMessage);
			response.setForward("failure");
		}
	}

	// Default reassignment through TerminalAssignmentHandler. The handler gets the old pin, the
	// new pin number, the offset map and the session, and it returns the pins it changed. Those
	// pins are rebuilt into terminal entries against the device model that the factory picks for
	// this device.
	protected void callTerminalAssignmentHandler(IUIFwResponse response,
			IDeviceBean deviceConfigBean, IOInterface ioi, int pin,
			int pinNumber, BDeviceInfo info, BOffsetMap offsetMap)
			throws Exception {
		try {
			TerminalAssignmentHandler aclHandler = TerminalAssignmentHandler
					.getInstance();
			IDeviceDataModelFactory modelFactory = ModelFactoryManager
					.getInstance().getModelFactory(info);
			int[] modifiedPins = aclHandler.setPinReassignment(
					deviceConfigBean, ioi, pin, pinNumber, info, offsetMap,
					getSession());
			BVector terminalList = UtilityClass.constructTerminals(
					modifiedPins, deviceConfigBean, modelFactory
							.getDeviceModel());
			response.addBean("ReassignedPins", terminalList);
		} catch (Exception e) {
			throw e;
		}
	}

	/*
	 * This method returns the accessory loop key ("loop" + index) whose loop
	 * name matches the name passed as parameter.
	 */
	protected String fetchAccLoopWithName(String loop,
			IDeviceBean deviceConfigBean) {

		// Loops are numbered from 1 and scanned until getAccLoopInputs returns null, so a gap in
		// the numbering ends the search early. The first loop whose name equals the given text
		// wins; for example a match on the second loop returns "loop2".
		int i = 1;

		while (deviceConfigBean.getAccLoopInputs(i) != null) {

			IAccessoryLoopBean accessoryLoopConfigBean = (IAccessoryLoopBean) deviceConfigBean
					.getAccessoryLoop("loop" + i);

			if (accessoryLoopConfigBean.getLoopName().getValue().equals(loop)) {
				return "loop" + i;
			} else {
				i++;
			}
		}
		return null;
	}
}
