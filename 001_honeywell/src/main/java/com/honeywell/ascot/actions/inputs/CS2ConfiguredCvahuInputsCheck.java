package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.enums.BSpaceCO2;

/**
 * 
 *  Class has the details to check if CS2 Is Configured correctly 
 * 
 */
public class CS2ConfiguredCvahuInputsCheck extends CustomSensor2ConfiguredInputsCheck
{
	/* (non-Javadoc)
	 * @see CustomSensor2ConfiguredInputsCheck#getCustomSensor2Tag()
	 */
	protected String getCustomSensor2Tag()
	{
		// The tag returned here is the space CO2 enum's second custom entry, so CS2 is matched
		// against that selection value.
		return BSpaceCO2.UI_Custom2.getTag();
	}
	
	/* (non-Javadoc)
	 * @see CustomSensor2ConfiguredInputsCheck#getMonitorSensorTag()
	 */
	protected String getMonitorSensorTag()
	{
		// Same monitor sensor property name as the CS1 check, so both custom sensors are compared
		// against one shared monitor input.
		return BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName();
	}
}
