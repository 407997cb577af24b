/*
 * Rejects a change of input source to custom sensor 1 or 2 while that sensor's sensorType in the
 * device configuration is still Undefined. validate reads the changed enum from request bean
 * ChangedBean and the BCvahuDeviceConfigBean from session bean DeviceConfigBean, then hands both
 * to validateCustomSensorConfigured. That method reports a problem only by throwing
 * LocalizableRuntimeException. validate turns the exception into an ErrorMessageBean with a
 * failure forward and returns false; otherwise it forwards to success and returns true.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Checks that the selected custom sensor is configured.
 */
public class CustomSensorConfigValidator extends AbstractValidator
{


    public boolean validate() throws Exception 
    {
        boolean valid = false;
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();
        
        try 
        {
            BHonEnum inputSource = (BHonEnum) request.getBean("ChangedBean");
            BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
            // The tag of the chosen enum value decides which sensor, if any, is checked; a tag
            // other than the two custom ones passes untouched.
            validateCustomSensorConfigured(inputSource.getValue().getTag(), deviceConfigBean);
            valid = true;
            
        }
        
        catch (LocalizableRuntimeException lre) 
        {
            // Only LocalizableRuntimeException is caught here; any other exception leaves validate
            // without setting a forward.
            response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(lre));
            response.setForward("failure");
            return valid;
        }
        
        // Set forward to success and return success
        response.setForward("success");
        valid = true;
        return valid;
    }
    
    /**
     * Validates of custom sensors configured.
     * 
     * @param value
     * @param deviceConfigBean
     * @throws LocalizableRuntimeException
     * @throws Exception 
     */
    private final void validateCustomSensorConfigured(String value, BCvahuDeviceConfigBean deviceConfigBean)
    throws LocalizableRuntimeException, Exception     
    {
        // The sensor type tag is compared case-sensitively with Undefined; e.g. choosing the
        // UI_Custom1 tag while customSensor1's type is Undefined throws, while a defined type
        // falls through.
        if(value.equals(BSpaceCO2.UI_Custom1.getTag()) && 
                deviceConfigBean.getParamAsEnum("customSensors.customSensor1.sensorType").
                getValue().getTag().equals("Undefined"))
        {
            // custom sensor 1 unconfigured.
            LocalizableRuntimeException le = new LocalizableRuntimeException("ascCommon", 
                                        "Inputs.CustomSensorUnconfigured");
            throw le;
        }
        
        // Same check for customSensor2, with the same message key, so the error text does not say
        // which sensor is unconfigured.
        if(value.equals(BSpaceCO2.UI_Custom2.getTag()) && 
                deviceConfigBean.getParamAsEnum("customSensors.customSensor2.sensorType").
                getValue().getTag().equals("Undefined"))
        {
            // custom sensor 2 unconfigured.
            LocalizableRuntimeException le = new LocalizableRuntimeException("ascCommon", 
                                        "Inputs.CustomSensorUnconfigured");
            throw le;
        }
    }

}
