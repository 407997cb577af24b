/*
 * Points the shared drop-down base class at custom sensor 2's specificationUnitType, so a change
 * stores the value and records it as modified with no further setpoint or validator work.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BCvahuCustomSensorsBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;

/**
 * action class to set the specificationUnitType bean param for Custom Sensor 2
 */
public class OnChangeOfCS2SpecUnit extends 
                                OnChangeOfCSDropDownAction
{
    protected String getBeanRef()
    {
        return BCvahuDeviceConfigBean.customSensors.getName() + '.'
                + BCvahuCustomSensorsBean.customSensor2.getName() + '.'
                + BCustomSensorBean.specificationUnitType.getName();
    }
   
}
