/*
 * Handles a pin reassignment on the vav model. It uses the same request parsing as its parent and
 * changes only which terminal handler performs the reassignment. The parent's execute finds the IO
 * and its pin, then calls callTerminalAssignmentHandler. This override sends that call to
 * AccLoopTerminalAssignmentHandler, and the reassigned terminals are still returned as
 * ReassignedPins.
 */
package com.honeywell.ascot.actions.customwiring;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.io.AccLoopTerminalAssignmentHandler;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import javax.baja.sys.BVector;

@SuppressWarnings({
		"squid:S1192",
		"squid:S00112",
		"squid:S131",
		"squid:S106",
		"squid:S1148",
		"squid:S2095"
		})
/**
 * Used code duplicated in vav model. This class is specific to vav.
 */
public class OnChangeOfPinAssignmentAction extends
		OnChangeOfPinAssignofIOAction {
	public void execute() {
		super.execute();
	}

	// Apart from the handler class, this matches the parent version. A LocalizableRuntimeException
	// thrown by the handler is rethrown so that the parent's execute turns it into an error bean.
	protected void callTerminalAssignmentHandler(IUIFwResponse response,
			IDeviceBean deviceConfigBean, IOInterface ioi, int pin,
			int pinNumber, BDeviceInfo info, BOffsetMap offsetMap)
			throws Exception {
		try {
			AccLoopTerminalAssignmentHandler aclHandler = (AccLoopTerminalAssignmentHandler) AccLoopTerminalAssignmentHandler
					.getInstance();
			IDeviceDataModelFactory modelFactory = ModelFactoryManager
					.getInstance().getModelFactory(info);
			// The handler returns the pin numbers it changed. Only those terminals are rebuilt for
			// the response, not the full pin list.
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
}
