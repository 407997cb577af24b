/*
 * Points the shared drop-down base class at custom sensor 1's specificationUnitType, so a change
 * stores the value and records it as modified with no further setpoint or validator work.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BCvahuCustomSensorsBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;

/**
 * action class to set the specificationUnitType bean param for Custom Sensor 1
 */
public class OnChangeOfCS1SpecUnit extends 
                                OnChangeOfCSDropDownAction
{
    protected String getBeanRef()
    {
        return BCvahuDeviceConfigBean.customSensors.getName() + '.'
                + BCvahuCustomSensorsBean.customSensor1.getName() + '.'
                + BCustomSensorBean.specificationUnitType.getName();
    }
    
   
}
