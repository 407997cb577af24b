/*
 * Handles a change to an analog output operating-mode field in the outputs step. The new enum
 * value from the request is written into the session device configuration, the field's validator
 * reacts to the change, and the same value is put into the request's outputs step bean that goes
 * back in the response. The session write comes before the validator runs, so the validator sees
 * the new value through the session bean it is given. Any exception sets the "failure" forward
 * instead of propagating.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpMode;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles the OnChangeOfFreeAnalog2OPMode action
 */

public class OnChangeOfFreeAnalog2OPMode extends AbstractAction
{
    /* (non-Javadoc)
     * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
     */
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try
        {
            // The session device configuration holds the whole configuration across steps. The
            // changed field name from the request is relative to the outputs step, so it is
            // prefixed with the outputsCfg name and '.' to address the same field here.
            BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

            // BHonEnum object
            BHonEnum tempEnum = (BHonEnum) request.getBean("ChangedBean");

            // Bean ref name
            BHonString tempString = (BHonString) request.getBean("ChangedBeanName");

            // Set the param in the DeviceConfig bean
            bean.setParam(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + tempString.getValue(), tempEnum);

            // Getting the parameters for invoking the Validation Method
            Map paramMap = new HashMap();
            // The validator takes its inputs from this map: the session bean, the current request
            // and the step name "Outputs".
            paramMap.put("SessionBean", bean);
            paramMap.put("Request", request);
            paramMap.put("StepBeanName", "Outputs");
            OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpMode okObj = 
            		new OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpMode(paramMap);
            // Runs after the session update, so the dependent effects of valueChanged are worked
            // out from the new operating mode.
            okObj.valueChanged();

            // Get the outputs bean from request
            BCvahuOutputsConfigurationBean outputsBean = (BCvahuOutputsConfigurationBean) request.getBean("Outputs");
            // The step bean uses the unprefixed field name and receives tempEnum.newCopy(), not
            // the instance already stored in the session bean.
            outputsBean.setParam(tempString.getValue(), tempEnum.newCopy());
            response.addBean("Outputs", outputsBean);

            // For the refreshing effects due to onChange
            response.addBean("CvahuDigitalInputsConfigurationBean", request.getBean("CvahuDigitalInputsConfigurationBean"));

            response.setForward("success");
            // Reads the field back from both beans for tracing, with the outputsCfg prefix in the
            // session bean and without it in the step bean.
            UtilityClass.LOG.trace(tempString.getValue() + " in the session: " + (bean.getParam(
                    BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + tempString.getValue())));
            UtilityClass.LOG.trace(tempString.getValue() + " in the response: " +
                    (outputsBean.getParam(tempString.getValue())));
        }
        catch (Exception e)
        {
            // Casts and bean lookups above sit inside the try, so a missing or mistyped bean also
            // ends here. Session changes already made are not rolled back.
            e.printStackTrace();
            response.setForward("failure");
        }
    }
}
