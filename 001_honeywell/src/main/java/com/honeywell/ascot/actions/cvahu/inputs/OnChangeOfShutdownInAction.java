package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationShutdownInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a change of the shutdown digital input source, updating the session, the step bean and
 * the modified parameters.
 */
public class OnChangeOfShutdownInAction extends AbstractAction {

    /**
     * This method is responsible for setting the changed Shutdown in Digital
     * Input configuration to DeviceConfiguration and CvahuDigitalInput beans
     * 
     * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
     */
    @Override
    public void execute() throws Exception {

        // These framework objects are read outside the try block, so the response is still there
        // when the catch runs.
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try {

            // The session device bean keeps the full configuration; the request step bean only
            // holds the digital inputs page.
            BCvahuDeviceConfigBean deviceCfgBean = (BCvahuDeviceConfigBean) session.getBean(
                    "DeviceConfigBean");

            // Parameters are reused for unconfigureSharedInputs at the end, so they must not be
            // changed in between.
            Map parameters = new HashMap();
            parameters.put("SessionBean", deviceCfgBean);
            parameters.put("Request", request);
            parameters.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
            
            (new InputsCfgBinaryInputsConfigurationShutdownInputCfg(parameters)).valueChanged();

            // Get the selected value from ChangedBean
            BHonEnum changedValue = (BHonEnum) request.getBean("ChangedBean");

            // Set the modified Shutdown Input configuration in DeviceConfiguration
            // Bean
            deviceCfgBean.setParam("inputsCfg.binaryInputsConfiguration.shutdownInputCfg.inputSource", changedValue);

            // Put this parameter in ModifiedParamBean
            String modifiedParam = "inputsCfg.binaryInputsConfiguration.shutdownInputCfg";

            ((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(modifiedParam);

            // The session keeps changedValue, while the step bean gets its own copy so the two do
            // not share one instance.
            BCvahuBinaryInputsCfgBean CvahuDigitalInputsBean = (BCvahuBinaryInputsCfgBean) request
                    .getBean("CvahuDigitalInputsConfigurationBean");

            // Setting new value to Shutdown Input Configuration inputSource in CVAHUDigitalInputs Bean
            CvahuDigitalInputsBean.setParam("shutdownInputCfg.inputSource", changedValue.newCopy());

            // Adding the modified digital bean to the response object
            response.addBean("CvahuDigitalInputsConfigurationBean", CvahuDigitalInputsBean);

            // Success is set before unconfigureSharedInputs, and an exception there still
            // overrides it with failure.
            response.setForward("success");

            // Add logging messages for the above placements
            UtilityClass.LOG
                    .trace("\nShutdown in session: "
                            + deviceCfgBean.getInputsCfg().getBinaryInputsConfiguration().getShutdownInputCfg());

            // Trace output compares the session value with the value sent back in the response.
            UtilityClass.LOG.trace("\nShutdown in request/response: "
                            + CvahuDigitalInputsBean.getShutdownInputCfg());
            
            (new InputsCfgBinaryInputsConfigurationShutdownInputCfg(parameters)).unconfigureSharedInputs("shutdownInputCfg",
                    deviceCfgBean.getInputsCfg().getBinaryInputsConfiguration().getShutdownInputCfg().getPin().getValue());

        } catch (Exception e) {
            // A ClassCastException or null bean ends here and is reported only by the failure
            // forward.
            e.printStackTrace();
            response.setForward("failure");
        }

    }

}
