/*
 * Decides how the reset sensor's input name behaves for each inputSource value, and checks the
 * name typed by the user. Thirteen sources give a fixed name that is shown but locked.
 * MainApplicationOutput and SharedInput hide the name entirely. Every other source leaves it shown
 * and editable.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsResetSensorInputName extends AscLoopInputParamRules {
	@Override
	public void onLoad() throws InvalidParamException {
		// The outer test passes only when the source is none of the 13 listed values: Undefined,
		// nviFree1Mod, nviFree2Mod, C7400sRH_0 to _4 and C7400sTemp_0 to _4. Example: C7400sTemp_2
		// fails it and falls to the locked branch.
		if ((!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "Undefined") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "nviFree1Mod") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "nviFree2Mod") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sRH_0") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sRH_1") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sRH_2") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sRH_3") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sRH_4") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sTemp_0") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sTemp_1") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sTemp_2") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sTemp_3") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "C7400sTemp_4") == 0))) {
			// For example, SharedInput passes the outer test but fails this one, so the name is
			// hidden and disabled. Any other unlisted source gets an editable name.
			if ((!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "MainApplicationOutput") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "SharedInput") == 0))) {
				show();
				enable();
			} else {
				hide();
				disable();
			}
		} else {
			// The name is shown but disabled, so the value set below cannot be edited by the user.
			show();
			set("_this", "L1_Reset_Sensor");
			disable();
		}
	}
	@Override
	public void onFieldChange() throws Exception{
		// Unlike the sibling fields, this does not reset the value here. Only onLoad's branch can
		// overwrite it with L1_Reset_Sensor.
		onLoad();
		updateRequestBean();
	}
	@Override
	public void validate() throws Exception{
		// Rejects any character outside ASCII letters, digits, underscore and space. Messages come
		// from the ascCommon bundle.
		checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null ,"ascCommon", "Name.specialChar.error");
		// The name must be 1 to 18 characters long; for example, a 19-character name fails with
		// Inputs.InputName.LengthGreater.
		checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
	}
	public AccessoryLoopLoop1InputsResetSensorInputName(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.resetSensor.inputName");
	 }
}
