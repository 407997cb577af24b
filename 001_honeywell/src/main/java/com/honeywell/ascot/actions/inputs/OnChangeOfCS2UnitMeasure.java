/*
 * Handles a new unit measure for custom sensor 2 in three ordered steps. The base class first
 * stores the value and marks it modified. A CustomSensorsCustomSensor2UnitMeasure handler then
 * runs for the CustomSensors step, and finally OnChangeOfAccLoopInput re-evaluates setpoints. Each
 * step works on the DeviceConfigBean taken from the session after the base class has written the
 * new value.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.cvahu.accessoryloop.OnChangeOfAccLoopInput;
import com.honeywell.ascot.beans.BCvahuCustomSensorsBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor2UnitMeasure;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * action class to set the unitMeasure bean param for Custom Sensor 2
 */
public class OnChangeOfCS2UnitMeasure extends 
                                OnChangeOfCSDropDownAction
{
    protected String getBeanRef()
    {
        // Dotted path of three slot names; the base class also strips its first segment to address
        // the CustomSensors request bean.
        return BCvahuDeviceConfigBean.customSensors.getName() + '.'
                + BCvahuCustomSensorsBean.customSensor2.getName() + '.'
                + BCustomSensorBean.unitMeasure.getName();
    }

   
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        try
        {
            BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
            // The base class catches its own exceptions and only sets a failure forward, so the
            // steps below still run after a failed store.
            super.execute();      
            
            // The handler receives the step name, the device configuration and the request in a
            // raw map under these keys.
            Map params = new HashMap();
            params.put("StepBeanName", "CustomSensors");
            params.put("SessionBean", deviceConfigBean);
            params.put("Request", request);
            
            CustomSensorsCustomSensor2UnitMeasure customSensor2UnitMeasure = 
                        new CustomSensorsCustomSensor2UnitMeasure(params);
            // A fresh handler is built from the map on each request, and valueChanged runs once on
            // it.
            customSensor2UnitMeasure.valueChanged();
            
            BWarningMap warningMap = (BWarningMap) session
            .getBean("WarningsMapBean");

            OnChangeOfAccLoopInput fieldOnChange = 
            new OnChangeOfAccLoopInput();

            fieldOnChange.callFieldChangeForSetpoints(
                    deviceConfigBean, warningMap, request);
        }
        
        catch (Exception e) {
            e.printStackTrace();
            response.setForward("failure");
        }
        
        response.setForward("success");        
    }

}
