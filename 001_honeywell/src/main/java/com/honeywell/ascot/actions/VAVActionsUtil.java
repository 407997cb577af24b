/*
 * Holds string keys and a name check for VAV actions. hasInvalidCharacters rejects, in this order,
 * a null or empty name, then any character outside ASCII letters, digits, underscore and space,
 * and last a name whose first character is not a letter, digit or underscore. Each rejection is a
 * LocalizableRuntimeException with the ascCommon lexicon and a specific key.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.util.ActionsUtil;

import javax.baja.sys.LocalizableRuntimeException;

public class VAVActionsUtil extends ActionsUtil {
	/**
	 * Same text as the request key that OnUnloadofAccessoryLoop reads the edited loop from.
	 */
	public static final String VAV_ACCESSORY_LOOP_BEAN = "AccessoryLoopBean";
	public static final String VAV_CONFIGURATION_BEAN = "VavConfigurationBean";
	public static final String VAV_FLOW_SETPOINTS_BEAN = "VavFlowSetpointsBean";
	public static final String VAV_CONTROL_PARAMETERS_BEAN = "VavControlParametersBean";
	public static final String VAV_INPUTS_CONFIGURATION_BEAN = "VavInputsConfigurationBean";
	public static final String VAV_OUTPUTS_CONFIGURATION_BEAN = "VavOutputsConfigurationBean";
	public static final String VAV_TEMPERATURE_SETPOINT_BEAN = "VavTemperatureSetpointsBean";
	public static final String CUSTOM_SENSORS_BEAN = "CustomSensorsBean";
	public static final String CUSTOM_SENSOR_BEAN = "CustomSensorBean";
	public static final String VAV_CUSTOM_SENSOR_1 = "VavCustomSensor1";
	public static final String VAV_CUSTOM_SENSOR_2 = "VavCustomSensor2";
	public static final String VAV_INPUTS = "Inputs";
	public static final String CHANGED_INPUT = "ChangedInput";
	public static final String CHANGED_OUTPUT = "ChangedOutput";
	public static final String VAV_INPUT_BEAN = "VavInputBean";
	public static final String VAV_OUTPUT_BEAN = "VavOutputBean";
	public static final String CUSTOM_SENSOR1_ID_NAME = "CustomSensor1";
	public static final String CUSTOM_SENSOR2_ID_NAME = "CustomSensor2";
	public static final String UNDEFINED_TAG = "Undefined";

	public static final String CONFIGURATION_BEAN = "Configuration";
	public static final String TEMP_STPTS_BEAN = "tempStPts";
	
	public static void hasInvalidCharacters(String name)
			throws LocalizableRuntimeException {

		// Null and empty names share one lexicon key, so the caller cannot tell them apart.
		if (name == null) {
			throw new LocalizableRuntimeException("ascCommon", "Name.empty.error");
		}
		if (name.length() <= 0) {
			throw new LocalizableRuntimeException("ascCommon", "Name.empty.error");
		}

		//----------------
		//Checks for invalid characters
		//----------------

		char[] validChar = "0987654321ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_ ".toCharArray();

		int length = name.length();
		boolean foundValidChar = false;
		boolean foundValidChar2 = false;

		for(int i=0;i<length;i++){
			char theChar = name.charAt(i);
			// Reset for each character so that a match on an earlier character cannot carry over.
			foundValidChar = false;

			for(int j=0;validChar!=null && j < validChar.length;j++) {
				if (theChar == validChar[j]) {
					foundValidChar = true;
				}
			}
			if (!foundValidChar) {
				throw new LocalizableRuntimeException("ascCommon","Name.specialChar.error");
			}
		}
		// Runs only after every character has passed. So " a-b", which has both a leading space
		// and a bad character, reports the special-character error rather than this one.
		startsWithNonAlphaNumericChar(name);
	}
	/**
	 * Called only after hasInvalidCharacters has checked that the length is above zero, so
	 * charAt(0) stays in range.
	 */
	private static final void startsWithNonAlphaNumericChar(String name) {
		char c = name.charAt(0);
		if (!(('a' <= c && c <= 'z') ||
				('A' <= c && c <= 'Z') ||
				('0' <= c && c <= '9') ||
				'_' == c)) {
			throw new LocalizableRuntimeException("ascCommon","Name.startsWith.invalidChar.error");
		}
	}
}
