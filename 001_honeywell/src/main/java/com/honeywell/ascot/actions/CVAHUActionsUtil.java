/*
 * String constants for the CVAHU screens, added to those inherited from ActionsUtil. Most values
 * carry a Cvahu prefix, but CVAHU_CONFIGURATION_BEAN, CVAHU_OUTPUTS_CONFIGURATION_BEAN and
 * CUSTOM_SENSORS_BEAN hold bare words. Any code matching on these strings must therefore use the
 * values exactly as written, not values derived from the constant names.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.util.ActionsUtil;

/**
 * This class contains all the beans and Datasets names for CVAHU
 * 
 */
public class CVAHUActionsUtil extends ActionsUtil {
	
	// CVAHU Configuration Bean
	public static final String CVAHU_CONFIGURATION_BEAN = "Configuration";

	
	// CVAHU Inputs Configuration Beans
	public static final String CVAHU_ANALOG_INPUTS_CONFIGURATION_BEAN = "CvahuAnalogInputsConfigurationBean";
	/**
	 * The analog and digital input keys differ only in their first word, so a lookup that swaps
	 * them fails silently with the wrong key.
	 */
	public static final String CVAHU_DIGITAL_INPUTS_CONFIGURATION_BEAN = "CvahuDigitalInputsConfigurationBean";

	
	// CVAHU Outputs Configuration Bean
	public static final String CVAHU_OUTPUTS_CONFIGURATION_BEAN = "Outputs";

	
	// CVAHU Inputs Bean
	public static final String CVAHU_TEMPERATURE_SETPOINT_BEAN = "CvahuTemperatureSetpointsBean";
	public static final String CVAHU_RECOVERY_BEAN = "CvahuRecoveryBean";
	public static final String CVAHU_MISC_BEAN = "CvahuMiscellaneousBean";


	// CVAHU Settings Beans
	public static final String CVAHU_FREEZEPROTECTION_BEAN = "CvahuFreezeProtectionBean";
	public static final String CVAHU_ECONOMIZER_BEAN = "CvahuEconomizerBean";
	public static final String CVAHU_EQUIPMENTCONTROL_BEAN = "CvahuEquipmentControlBean";
	public static final String CVAHU_PID_BEAN = "CvahuPIDBean";
    public static final String CVAHU_HCSETTINGS_BEAN = "CvahuHCSettingsBean";
    
    public static final String CVAHU_CUSTOMWIRING_BEAN = "CvahuCustomWiringBean";
    
    /**
     * CUSTOM_SENSORS_BEAN and CUSTOM_SENSOR_BEAN differ by one letter but hold different values;
     * the two numbered sensor keys that follow name one sensor each.
     */
    public static final String CUSTOM_SENSORS_BEAN = "CustomSensors";
	public static final String CUSTOM_SENSOR_BEAN = "CustomSensorBean";
	public static final String CVAHU_CUSTOM_SENSOR_1 = "CvahuCustomSensor1";
	public static final String CVAHU_CUSTOM_SENSOR_2 = "CvahuCustomSensor2";


}
