/*
 * Handles a change to the heating output's analog operating mode in the outputs step. The new enum
 * value is written into the session device configuration under the outputsCfg prefix. The heating
 * analog-mode validator then reacts to it, and a copy is placed in the request's outputs step
 * bean, which is returned along with the digital inputs bean. Setting the session value before the
 * validator runs lets the validator see the new mode. Errors set the "failure" forward.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles the OnChangeOfHeatAnalogOPMode action
 */

public class OnChangeOfHeatAnalogOPMode extends AbstractAction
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
            // The session bean is shared by all steps. The changed field name from the request is
            // relative to outputsCfg, so it is prefixed before being written.
            BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

            // BHonEnum object
            BHonEnum tempEnum = (BHonEnum) request.getBean("ChangedBean");

            // Bean ref name
            BHonString tempString = (BHonString) request.getBean("ChangedBeanName");

            // Set the param in the DeviceConfig bean
            bean.setParam(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + tempString.getValue(), tempEnum);

            // Getting the parameters for invoking the Validation Method
            Map paramMap = new HashMap();
            // The validator reads the session bean, the request and the step name "Outputs" from
            // this map.
            paramMap.put("SessionBean", bean);
            paramMap.put("Request", request);
            paramMap.put("StepBeanName", "Outputs");
            OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode okObj = 
            	new OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode(paramMap);
            // Called after the session write, so dependent settings follow the new mode.
            okObj.valueChanged();

            BCvahuOutputsConfigurationBean outputsBean = (BCvahuOutputsConfigurationBean) request.getBean("Outputs");
            // The step bean takes the unprefixed name and tempEnum.newCopy(), not the instance
            // held by the session bean.
            outputsBean.setParam(tempString.getValue(), tempEnum.newCopy());
            // The digital inputs bean is passed back from the request so the page can refresh
            // whatever the change affects.
            response.addBean("CvahuDigitalInputsConfigurationBean", 
                    request.getBean("CvahuDigitalInputsConfigurationBean"));
            response.addBean("Outputs", outputsBean);

            response.setForward("success");

            // Traces the stored value from both beans, using the prefixed path for the session and
            // the bare name for the step bean.
            UtilityClass.LOG.trace(tempString.getValue() + " in the session: " + (bean.getParam(
                    BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + tempString.getValue())));
            UtilityClass.LOG.trace(tempString.getValue() + " in the response: " + (outputsBean.getParam(
            		tempString.getValue())));
            
        }
        catch (Exception e)
        {
            // Any exception, including a failed cast or a missing bean, is printed and turned into
            // "failure". Session updates made before it stay in place.
            e.printStackTrace();
            response.setForward("failure");
        }
    }
}
