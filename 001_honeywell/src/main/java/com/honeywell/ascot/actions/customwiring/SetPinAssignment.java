/*
 * Applies a batch of terminal edits from the request's pinList, where each TerminalInfo names an
 * IO bean, one of its pin slots and the new pin. For each IO found on the device bean, it records
 * the IO as modified when the pin really changes, writes the new pin into the slot, and lets
 * AccLoopTerminalAssignmentHandler adjust inputs that shared the old pin. Entries whose bean is
 * not found are skipped, and any exception forwards "failure" after the earlier entries have
 * already been applied.
 */
package com.honeywell.ascot.actions.customwiring;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.TerminalInfo;
import com.honeywell.ascot.io.AccLoopTerminalAssignmentHandler;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.Iterator;
import java.util.List;

import javax.baja.sys.BComplex;

@SuppressWarnings({
		"squid:S2095",
		"squid:S1148"})
public class SetPinAssignment extends AbstractAction {
	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwResponse response = this.getResponse();

		try {

			IUIFwSession uiFwSession = request.getSession();

			BAscotBean deviceConfigBean = (BAscotBean) uiFwSession
					.getBean("DeviceConfigBean");

			List pinList = (List) request.getBean("pinList");
			Iterator itr = pinList.iterator();
			while (itr.hasNext()) {
				TerminalInfo terminal = (TerminalInfo) itr.next();
				String beanName = terminal.getBeanRef();// beanRef
				int pin = terminal.getPin(); // pin number
				BHonInteger newPin = new BHonInteger();
				newPin.setValue(pin);
				String slotName = terminal.getPinSlot(); // slotname pin,pin2,pin3

				// getParam resolves the bean reference; a null result means no matching IO, and
				// that entry is ignored.
				IOInterface loopIO = (IOInterface) deviceConfigBean.getParam(beanName);

				if (loopIO != null) {
					BHonInteger oldPin = (BHonInteger) ((BComplex) loopIO)
							.get(slotName);
					// The IO is marked modified only when the slot value actually changes.
					// Floating outputs are never marked, because their stages share the same pins.
					if (!oldPin.equivalent(newPin)
							&& !(loopIO instanceof BFloatingOutputBean)) {
						// Floating device has same pins so that it is shared among stages mainly for 2 and 3 stage configuration
						BModifiedParamsBean mod = (BModifiedParamsBean) uiFwSession
								.getBean("ModifiedParamsInfo");
						mod.addModifiedParam(loopIO.getSelectionBeanRef());
					}
					// The old pin number is taken before the slot is overwritten, or the
					// shared-input handling would see the new value. It is always read from the
					// first pin slot, whichever slot the entry names.
					int oldPinNum = loopIO.getPin().getValue();
					((BComplex) loopIO).set(slotName, newPin);
					BDeviceInfo deviceInfo = (BDeviceInfo) uiFwSession
							.getBean("DeviceInfo");
					BModifiedParamsBean modifiedParams = (BModifiedParamsBean) uiFwSession
							.getBean("ModifiedParamsInfo");
					AccLoopTerminalAssignmentHandler aclHandler = (AccLoopTerminalAssignmentHandler) AccLoopTerminalAssignmentHandler
							.getInstance();
					aclHandler
							.handleSharedInputs(oldPinNum, loopIO, (IDeviceBean) deviceConfigBean,
									deviceInfo, modifiedParams);
				}

			}
			response.setForward("success");
		} catch (Exception e) {
			e.printStackTrace();
			response.setForward("failure");
		}

	}

}
