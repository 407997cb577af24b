package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 *  invoked after the change of SmokeMonitor digital input.
 */
public class OnChangeOfSmokeAlarmInAction extends AbstractAction {

    /**
     * This method is responsible for setting the Smoke Monitor Input
     * configuration to the respective DeviceConfiguration and CvahuDigitalInput
     * beans
     * 
     * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
     */
    @Override
    public void execute() throws Exception {

        // Each call builds its own request, session and response objects; nothing is kept in
        // fields between calls.
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try {
            // The device bean must be in the session; if it is missing, a NullPointerException
            // leads to the failure forward.
            BCvahuDeviceConfigBean deviceCfgBean = (BCvahuDeviceConfigBean) session
                    .getBean("DeviceConfigBean");
            
            // StepBeanName tells the validator which request bean holds the digital inputs step.
            Map parameters = new HashMap();
            parameters.put("SessionBean", deviceCfgBean);
            parameters.put("Request", request);
            parameters.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
            
            (new InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfg(parameters)).valueChanged();

            // Get the selected value from ChangedBean
            BHonEnum changedValue = (BHonEnum) request
                    .getBean("ChangedBean");
            
            
            // Set the modified smoke alarm input configuration in
            // DeviceConfiguration Bean
            deviceCfgBean.setParam(
                    "inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg.inputSource", changedValue);
            
            // Put this parameter in ModifiedParamBean
            String modifiedParam = BCvahuDeviceConfigBean.inputsCfg.getName() + '.' 
                    + BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName() + '.'
                    + BCvahuBinaryInputsCfgBean.smokeAlarmInputCfg.getName();
            
            ((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).
                addModifiedParam(modifiedParam);

            // Extracting the CVAHUDigitalInput Bean from the request
            BCvahuBinaryInputsCfgBean cvahuDigitalInputsBean = (BCvahuBinaryInputsCfgBean) request
                    .getBean("CvahuDigitalInputsConfigurationBean");

            // Setting new value to smoke alarm input Configuration inputSource
            // in CVAHUDigitalInputs Bean
            cvahuDigitalInputsBean.setParam(
                    "smokeAlarmInputCfg.inputSource",
                    changedValue.newCopy());

            // Adding the modified digital bean to the response object
            response.addBean("CvahuDigitalInputsConfigurationBean",
                    cvahuDigitalInputsBean);

            // The forward is chosen before the shared inputs are released, and a failure in that
            // step still switches it to failure.
            response.setForward("success");

            // Add logging messages for the above placements
            UtilityClass.LOG
                    .trace("\nSmoke Monitor in session: "
                            + deviceCfgBean.getInputsCfg().getBinaryInputsConfiguration()
                                    .getSmokeAlarmInputCfg());

            // Logs the value in the response step bean, which is a copy separate from the one in
            // the session.
            UtilityClass.LOG.trace("\nSmoke Monitor in request/response: "
                    + cvahuDigitalInputsBean.getSmokeAlarmInputCfg());
            
            (new InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfg(parameters))
                .unconfigureSharedInputs("smokeAlarmInputCfg", deviceCfgBean.getInputsCfg().getBinaryInputsConfiguration().getSmokeAlarmInputCfg().getPin().getValue());

        } catch (Exception e) {
            // Exceptions are printed and turned into the failure forward, so the caller never sees
            // them.
            e.printStackTrace();
            response.setForward("failure");
        }

    }

}
