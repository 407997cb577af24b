/*
 * Template for validators that reject choosing custom sensor 1 or 2 as an input source when that
 * sensor's configured units differ from those a subclass expects. validate takes the changed enum
 * from request bean ChangedBean and the device configuration from session bean DeviceConfigBean.
 * validateCustomSensorUnitMismatch then compares the sensor's unitMeasure and applicationUnitType
 * tags with getUnitName and getAppUnitType. A mismatch is reported only by throwing
 * LocalizableRuntimeException, which validate turns into an ErrorMessageBean and a failure
 * forward, returning false; otherwise it forwards to success and returns true.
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
 * Checks that the selected custom sensor's units match the ones expected by the subclass.
 */
public abstract class CustomSensorValidator extends AbstractValidator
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
            // The chosen tag picks which sensor's units are compared; tags other than the two
            // custom sensor tags always pass.
            validateCustomSensorUnitMismatch(inputSource.getValue().getTag(), deviceConfigBean);
            valid = true;
            
        }
        
        catch (LocalizableRuntimeException lre) 
        {
            // Only this exception type is caught; any other exception leaves validate without a
            // forward being set.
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
     * Validates that the custom sensor's unit measure and application unit type
     * match the expected ones, throwing a mismatch error otherwise.
     * 
     * @param value
     * @param deviceConfigBean
     * @throws LocalizableRuntimeException
     * @throws Exception 
     */
     private final void validateCustomSensorUnitMismatch(String value, BCvahuDeviceConfigBean deviceConfigBean)
    throws LocalizableRuntimeException, Exception     
    {
        // Both tags must match, case ignored, for the check to pass; e.g. for
        // CustomSensorTempValidator, unitMeasure temperature with any applicationUnitType other
        // than Fahrenheit still throws on the second comparison.
        if(value.equals(BSpaceCO2.UI_Custom1.getTag()) && (!deviceConfigBean.getParamAsEnum("customSensors.customSensor1.unitMeasure").
                getValue().getTag().equalsIgnoreCase(getUnitName())  ||  
                !deviceConfigBean.getParamAsEnum("customSensors.customSensor1.applicationUnitType").
                getValue().getTag().equalsIgnoreCase(getAppUnitType())))
        {
            // custom sensor Unit type miss-match error.
            LocalizableRuntimeException le = new LocalizableRuntimeException("ascCommon", 
                                        "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch");
            throw le;
        }

        
        // Repeats the check for customSensor2 with the same message key, so the message does not
        // name the sensor.
        if(value.equals(BSpaceCO2.UI_Custom2.getTag()) && (!deviceConfigBean.getParamAsEnum("customSensors.customSensor2.unitMeasure").
                getValue().getTag().equalsIgnoreCase(getUnitName()) || 
                !deviceConfigBean.getParamAsEnum("customSensors.customSensor2.applicationUnitType").
                getValue().getTag().equalsIgnoreCase(getAppUnitType())))
        {
            // custom sensor Unit type miss-match error.
            LocalizableRuntimeException le = new LocalizableRuntimeException("ascCommon", 
                                        "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch");
            throw le;
        }
       
    }

     /**
      * Expected unitMeasure tag for the chosen sensor; it is compared ignoring case.
      */
     protected abstract String getUnitName();
    
     /**
      * Expected applicationUnitType tag for the chosen sensor; it is compared ignoring case.
      */
     protected abstract String getAppUnitType();
}
