package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.enums.BSpaceCO2;

/**
 * 
 *  Class has the details to check if CS1 Is Configured correctly 
 * 
 */
public class CS1ConfiguredCvahuInputsCheck extends CustomSensor1ConfiguredInputsCheck
{
	/* (non-Javadoc)
	 * @see CustomSensor1ConfiguredInputsCheck#getCustomSensor1Tag()
	 */
	protected String getCustomSensor1Tag()
	{
		// The tag returned here is the space CO2 enum's first custom entry, so CS1 is matched
		// against that selection value.
		return BSpaceCO2.UI_Custom1.getTag();
	}

	/* (non-Javadoc)
	 * @see CustomSensor1ConfiguredInputsCheck#getMonitorSensorTag()
	 */
	protected String getMonitorSensorTag()
	{
		// The monitor sensor is identified by the property name of the CVAHU modulating inputs
		// bean, not by an enum tag.
		return BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName();
	}
}
