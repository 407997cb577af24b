/*
 * Stores a changed application unit type for custom sensor 2 through the shared drop-down base
 * class, then has OnChangeOfAccLoopInput re-evaluate setpoints against the session's device
 * configuration and WarningsMapBean.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.cvahu.accessoryloop.OnChangeOfAccLoopInput;
import com.honeywell.ascot.beans.BCvahuCustomSensorsBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * action class to set the applicationUnitType bean param for Custom Sensor 2
 */
public class OnChangeOfCS2AppUnit extends 
                                OnChangeOfCSDropDownAction
{
    protected String getBeanRef()
    {
        // Joins three slot names with dots; the base class writes to this path on the device bean
        // and drops its first segment for the CustomSensors request bean.
        return BCvahuDeviceConfigBean.customSensors.getName() + '.'
                + BCvahuCustomSensorsBean.customSensor2.getName() + '.'
                + BCustomSensorBean.applicationUnitType.getName();
    }
    
    public void execute() throws Exception
    {
        // The base stores the value before the setpoint pass below; a base failure only sets a
        // failure forward, so the setpoint pass still runs.
        super.execute();
        
IUIFwRequest request = getRequest();
        
        IUIFwSession session = request.getSession();
         
         BCvahuDeviceConfigBean deviceConfig = 
             (BCvahuDeviceConfigBean) session
                                            .getBean("DeviceConfigBean");
         
         BWarningMap warningMap = (BWarningMap) session
         .getBean("WarningsMapBean");

         OnChangeOfAccLoopInput fieldOnChange = 
         new OnChangeOfAccLoopInput();

         fieldOnChange.callFieldChangeForSetpoints(
                 deviceConfig, warningMap, request);
    }
         

}
