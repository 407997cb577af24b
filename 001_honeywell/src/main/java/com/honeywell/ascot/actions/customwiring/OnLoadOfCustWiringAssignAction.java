/*
 * Builds the custom wiring page's terminal list for the current device. It takes the device
 * model's pins from the factory chosen by the session's DeviceInfo and keeps only the pins that
 * have a label. It turns those pin numbers into terminal entries through
 * UtilityClass.constructTerminals and sends them in a new BCustomWiringBean. Any exception prints
 * a stack trace and forwards "failure".
 */
package com.honeywell.ascot.actions.customwiring;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.customwiring.BCustomWiringBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.PinDetail;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BVector;

@SuppressWarnings({
		"squid:S00112",
		"squid:S106"})
public class OnLoadOfCustWiringAssignAction extends AbstractAction {
	/**
	 * This is an overriden method and this method is invoked from UI Fw
	 */
	public void execute() {

		IDeviceBean deviceConfigBean = null;
		PinDetail[] pins = null;
		IUIFwSession session = null;
		IUIFwResponse response = getResponse();
		BVector terminals = null;
		session = getRequest().getSession();

		try {

			deviceConfigBean = (IDeviceBean) session.getBean("DeviceConfigBean");
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			IDeviceDataModelFactory modelFactory = ModelFactoryManager.getInstance()
					.getModelFactory(deviceInfo);
			pins = modelFactory.getDeviceModel().getPins();

			BCustomWiringBean customWiringBean = new BCustomWiringBean();
			// This first value is replaced further down and is never used.
			terminals = customWiringBean.getTerminals();

			// List used for storing pin numbers having labels
			List activeTerminalsList = new ArrayList();
			int i = 0;
			// Pins without a label are skipped, and labelled pins keep their model order. For
			// example, labels on the first and third pins with numbers 1 and 3 give [1, 3].
			// Because i counts only added pins, add(i, ...) always appends.
			for (int pinIndex = 0; pinIndex < pins.length; pinIndex++) {
				PinDetail pin = pins[pinIndex];

				if (pin.getLabel() == null) { // If pin does not have a label
												// doesn't continue for that pin
					continue;
				} else {
					activeTerminalsList.add(i, new Integer(
							pins[pinIndex].getPinNumber()));
					i++;
				}
			}

			// With no labelled pins the array is empty, and the bean gets whatever
			// constructTerminals builds from zero pins.
			int[] activePinNums = new int[activeTerminalsList.size()];
			for (int j = 0; j < activePinNums.length; j++) {
				activePinNums[j] = ((Integer) activeTerminalsList.get(j))
						.intValue();
			}

			terminals = UtilityClass.constructTerminals(activePinNums,
					deviceConfigBean, modelFactory.getDeviceModel());
			customWiringBean.setTerminals(terminals);
			response.addBean("CustomWiringBean", customWiringBean);
			response.setForward("success");

		}

		catch (Exception e) {
			e.printStackTrace();
			response.setForward("failure");
		}

	}

}
