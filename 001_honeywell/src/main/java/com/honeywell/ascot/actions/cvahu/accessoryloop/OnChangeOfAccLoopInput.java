/*
 * Extends ChangeIpSrcAction with two accessory loop helpers that callers use after an input
 * changes. getSharedInputEnum builds the choice list for a shared input from the session's input
 * configuration. The list keeps "Undefined" plus each tag of the old enum's range whose input has
 * a pin above zero. callFieldChangeForSetpoints reruns every setpoint rule set of loop 1 and then
 * of loop 2 against the same session bean, warnings map and request, so one input change refreshes
 * the setpoints of both loops.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
import com.honeywell.ascot.actions.accessoryloop.ChangeIpSrcAction;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.IAccessoryLoopInputBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.Collection;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.LocalizableRuntimeException;

public class OnChangeOfAccLoopInput extends ChangeIpSrcAction {

	/**
	 * Returns a new dynamic enum set to ordinal 0, which is "Undefined", rather than the old
	 * selection; the old bean supplies only the candidate tags through its range.
	 */
	protected BEnum getSharedInputEnum(IUIFwSession session, IAccessoryLoopInputBean oldInputBean) {
		BDynamicEnum sharedInputEnum = null;
		Collection dynamicList = new ArrayList();
		// Added first so that it always takes ordinal 0, the ordinal the returned enum is set to.
		dynamicList.add("Undefined");
		BHonEnum oldValue = oldInputBean.getSharedInput();

		IDeviceBean device = (IDeviceBean) session.getBean("DeviceConfigBean");
		BInputsConfigurationBean inputConfig = device.getInputsConfigurationBean();

		// The range of the old value decides which ports may be offered, so a port outside it is
		// never listed, even if it has a pin.
		BEnumRange range = oldValue.getValue().getRange();
		int[] ordinals = range.getOrdinals();
		int oldPinSelectedIndex = -1;
		// Offer only those inputs that have a pin assigned
		for (int i = 0; i < ordinals.length; i++) {
			String portName = range.getTag(ordinals[i]);

			BInputBean input = null;

			// Each tag is used directly as an input name in the inputs configuration, and a tag
			// with no matching input is skipped rather than failing.
			input = inputConfig.getInput(portName);

			// Example: tags portA, portB and portC, where portA has pin 3, portB has pin 0 and
			// portC has no input, give the list Undefined, portA.
			if (null != input && input.getPin().getValue() > 0) {
				dynamicList.add(portName);
			}

		}
		if (dynamicList.size() > 0) {
			// Tags get ordinals in list order, so each offered port's ordinal is its position
			// after "Undefined", starting at 1.
			range = BEnumRange.make((String[]) dynamicList.toArray(new String[dynamicList.size()]));
			sharedInputEnum = BDynamicEnum.make(0, range);
			return sharedInputEnum;
		} else {
			range = BEnumRange.make((String[]) dynamicList.toArray(new String[dynamicList.size()]));
			sharedInputEnum = BDynamicEnum.make(0, range);
			return sharedInputEnum;
		}
	}

	/**
	 * Runs fourteen rule objects in a fixed order, seven for loop 1 and then seven for loop 2,
	 * each created fresh and given the same three arguments. An exception from any one of them
	 * stops the rest and reaches the caller.
	 */
	public void callFieldChangeForSetpoints(BAscotBean sessionBean, BWarningMap warningsMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Loop 1 order: occupied, standby, unoccupied, then minimum and maximum reset amount, then
		// minimum and maximum reset sensor value.
		OccupiedRules loopOneOccupiedRules = new OccupiedRules();
		loopOneOccupiedRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		StandByRules loopOneStandByRules = new StandByRules();
		loopOneStandByRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		UnOccupiedRules loopOneUnOccupiedRules = new UnOccupiedRules();
		loopOneUnOccupiedRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		MinResetAmountRules loopOneMinResetAmountRules = new MinResetAmountRules();
		loopOneMinResetAmountRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		MaxResetAmountRules loopOneMaxResetAmountRules = new MaxResetAmountRules();
		loopOneMaxResetAmountRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		MinResetSensorValueRules loopOneMinResetSensorValueRules = new MinResetSensorValueRules();
		loopOneMinResetSensorValueRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		MaxResetSensorValueRules loopOneMaxResetSensorValueRules = new MaxResetSensorValueRules();
		loopOneMaxResetSensorValueRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		// For acc loop 2

		com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules loopTwoOccupiedRules = new com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules();
		// Loop 2 uses the same-named classes from the loop2 setpoints package. They are written
		// fully qualified because the loop 1 imports already take those short names.
		loopTwoOccupiedRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules loopTwoStandByRules = new com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules();
		loopTwoStandByRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules loopTwoUnOccupiedRules = new com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules();
		loopTwoUnOccupiedRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules loopTwoMinResetAmountRules = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules();
		loopTwoMinResetAmountRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules loopTwoMaxResetAmountRules = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules();
		loopTwoMaxResetAmountRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules loopTwoMinResetSensorValueRules = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules();
		loopTwoMinResetSensorValueRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

		com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules loopTwoMaxResetSensorValueRules = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules();
		loopTwoMaxResetSensorValueRules.onLoadDuringFieldChange(sessionBean, warningsMap, request);

	}

}
