/*
 * Updates an accessory loop's shared input selection when the page reports that an input's source
 * changed to a shared input. The selected tag is read from the loop input held in the session's
 * device configuration. That tag is then set, within a freshly built shared input range, on both
 * the page's copy of the input and the session's copy. The range lists "Undefined" plus each main
 * input whose pin is above zero. Any exception prints a stack trace and forwards to "failure".
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAccessoryLoopInputBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

/**
 * Action to handle the change in shared inputs selection
 */
public class ChangeIpSrcAction extends AbstractAction {

	/**
	 * @see com.honeywell.generic.ui.framework.IUIFrwAction#execute()
	 */

	public void execute() throws Exception {
		IUIFwResponse resp = getResponse();
		IUIFwRequest req = null;
		try {
			req = getRequest();

			IUIFwSession session = req.getSession();
			BAccessoryLoopInputsConfigurationBean loopBean = (BAccessoryLoopInputsConfigurationBean) req
					.getBean("AccessoryloopInputBean");

			BHonString loopName = (BHonString) req
					.getBean("LoopName");

			// The session's own loop inputs, found through LoopName, are the source of the current
			// selection and are kept in step with the request copy.
			BAccessoryLoopInputsConfigurationBean accessoryloopInputs = ((BAccessoryLoopBean) ((IDeviceBean) resp
					.getSession().getBean("DeviceConfigBean"))
					.getAccessoryLoop(loopName.getValue())).getInputs();

			BHonString changedBeanName = (BHonString) req
					.getBean("ChangedBeanName");
			BHonEnum changedBean = (BHonEnum) req
					.getBean("ChangedBean");
			// Both the request copy (LoopInput) and the session copy (accInput) are looked up by
			// the same ChangedBeanName, so the two refer to the same logical input.
			BInputBean LoopInput = (BInputBean) loopBean.get(changedBeanName
					.getValue());
			BInputBean accInput = (BInputBean) accessoryloopInputs
					.get(changedBeanName.getValue());
			BAccessoryLoopAnalogInputBean tempInput = null;
			BAccessoryLoopDigitalInputBean tempDigInput = null;
			// Only a source tag of "SharedInput" triggers an update, and the analog or digital
			// branch is chosen by the request copy's class; other sources just forward to
			// "success".
			if (changedBean.getValue().getTag()
					.equals("SharedInput")
					&& LoopInput instanceof BAccessoryLoopAnalogInputBean) {
				// The tag is read from the session copy before either bean is changed, so the same
				// selection is carried into the new range on both beans.
				String setValue = ((BAccessoryLoopAnalogInputBean) accInput)
						.getSharedInput().getValue().getTag();
				// The range is built from the request copy's current shared input range, before
				// that copy's value is replaced below.
				BEnum range = getSharedInputEnum(session,
						(IAccessoryLoopInputBean) LoopInput);
				tempInput = (BAccessoryLoopAnalogInputBean) LoopInput;
				// Looking the tag up in the new range gives a value whose range contains only the
				// currently wired choices.
				tempInput.getSharedInput().setValue(
						range.getRange().get(setValue));
				tempInput = (BAccessoryLoopAnalogInputBean) accInput;
				tempInput.getSharedInput().setValue(
						range.getRange().get(setValue));
			} else if (changedBean.getValue().getTag()
					.equals("SharedInput")
					&& LoopInput instanceof BAccessoryLoopDigitalInputBean) {
				String setValue = ((BAccessoryLoopDigitalInputBean) accInput)
						.getSharedInput().getValue().getTag();
				BEnum range = getSharedInputEnum(session,
						(IAccessoryLoopInputBean) LoopInput);
				tempDigInput = (BAccessoryLoopDigitalInputBean) LoopInput;
				tempDigInput.getSharedInput().setValue(
						range.getRange().get(setValue));
				tempDigInput = (BAccessoryLoopDigitalInputBean) accInput;
				tempDigInput.getSharedInput().setValue(
						range.getRange().get(setValue));
			}
			resp.setForward("success");
		} catch (Exception exp) {
			// Every exception in the block, including a failed cast or lookup, ends here with a
			// "failure" forward rather than propagating.
			exp.printStackTrace();
			resp.setForward("failure");
		}
	}

	/**
	 * Builds the choices for a shared input: "Undefined" first, then each tag of the input's
	 * current range whose same-named entry in the main inputs configuration exists and has a pin
	 * above zero. For example, with tags SpaceTemp (pin 3) and OutdoorTemp (pin 0), the result is
	 * Undefined=0, SpaceTemp=1.
	 */
	protected BEnum getSharedInputEnum(IUIFwSession session,
			IAccessoryLoopInputBean loopInput) {
		BHonEnum sharedInput = null;
		ArrayList range = new ArrayList();
		range.add("Undefined");
		int c = -1;
		BEnumRange sharedRange = null;
		if (loopInput instanceof BAccessoryLoopAnalogInputBean) {
			sharedInput = ((BAccessoryLoopAnalogInputBean) loopInput)
					.getSharedInput();
		} else if (loopInput instanceof BAccessoryLoopDigitalInputBean) {
			sharedInput = ((BAccessoryLoopDigitalInputBean) loopInput)
					.getSharedInput();
		}
		IDeviceBean device = (IDeviceBean) session.getBean("DeviceConfigBean");

		BInputsConfigurationBean loopInputs = device.getInputsConfigurationBean();
		// Candidate tags come from the loop input's existing range, not from the main inputs
		// themselves, so a main input never appears unless its tag is already in that range.
		BEnumRange sharedTypes = sharedInput.getValue().getRange();
		BInputBean tempInput = null;
		int[] ordinalArray = sharedTypes.getOrdinals();
		for (int i = 0; i < ordinalArray.length; i++) {
			String sharedTag = sharedTypes.getTag(ordinalArray[i]);
			// A tag with no matching main input yields null and is skipped.
			tempInput = (BInputBean) loopInputs.get(sharedTag);
			if (tempInput != null) {
				if (tempInput.getPin().getValue() > 0)
					range.add(sharedTag);
			}
		}
		if (range.size() > 0) {
			String[] arrayList = new String[range.size()];
			sharedRange = BEnumRange.make((String[]) range
					.toArray(arrayList));
		} else {
			sharedRange = BEnumRange.make((String[]) range
					.toArray(new String[range.size()]));
		}
		// Ordinal 0 selects "Undefined", since BEnumRange.make numbers the tags from 0 in list
		// order; callers here use only the range.
		return BDynamicEnum.make(0, sharedRange);

	}
}
