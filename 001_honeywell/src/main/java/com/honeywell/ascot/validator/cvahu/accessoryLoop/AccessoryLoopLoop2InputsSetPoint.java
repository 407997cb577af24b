package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Class is used to write custom validation of SetPoint.
 *
 */


public class AccessoryLoopLoop2InputsSetPoint extends AscInputRules {

	/**
	 * Constructor of this class.
	 *
	 * @param context
	 *            Field context
	 */
	public AccessoryLoopLoop2InputsSetPoint(Map context) {
		// The affected names listed below are full class names, so renaming or moving one of those
		// classes breaks the link.
		super(context);
		setFieldName("accessoryLoop.loop2.inputs.setPoint");

		// Each rule listed here gets its onFieldChange called whenever the set point source
		// changes.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointMainApplicationOutput");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointSharedInput");

	}

	/**
	 * This method will be executed during onLoad event.
	 * 
	 * @throws InvalidParamException
	 *             exception
	 */
	public void onLoad() throws InvalidParamException {
		set("_this.inputSource",
				"com.honeywell.ascot.enums.BCvahuSetpointAnalogHardwareInputSourceEnum");
	}

	/**
	 * This method will be executed while value change event performed.
	 * 
	 * @throws InvalidParamException
	 *             exception
	 */
	public void valueChanged() throws InvalidParamException {

		// The bean is updated first, so the affected fields read the new input source when their
		// onFieldChange runs.
		updateRequestBean();
		/**
		 * Below instruction will execute onFieldChange() of all affected fields
		 * at the change in this field.
		 */
		callOnAffectedFields("onFieldChange");
	}

}
