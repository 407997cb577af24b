package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSetPointKnobType;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * It is invoked whenever the SetPoint Knob type combo is modified.
 */
public class OnChangeOfSetPointKnobType extends AbstractAction {

    /**
     * It is invoked whenever the Set Point Knob Type combo is modified. It also
     * stores this modification to the session
     */
    public void execute() throws Exception {
        // The request, session and response are fetched before the try block, so the catch can
        // always set the failure forward.
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try {

            // The device bean is updated before valueChanged runs, so the validator already sees
            // the new knob type.
            BCvahuDeviceConfigBean deviceCfgBean = (BCvahuDeviceConfigBean) 
                session.getBean("DeviceConfigBean");

            BHonEnum setPointKnobType = (BHonEnum) request.getBean("ChangedBean");

            // Store the SetPointKnobType information to DeviceCfg Bean
            deviceCfgBean.setParam("inputsCfg.modulatingInputsConfiguration.setPointKnobType", setPointKnobType);
            
            // The engineering unit bean decides which unit system the validator uses when
            // rescaling values that depend on the knob.
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) request
                    .getSession().getBean("EngineeringUnitBean");
            
            Map parameters = new HashMap();
            parameters.put("SessionBean", deviceCfgBean);
            parameters.put("Request", request);
            parameters.put("StepBeanName",
                    "CvahuAnalogInputsConfigurationBean");
            
            // Unit selected is Metric
            if (engUnitBean.getUnitConversionType() == 1) {
                parameters.put("_Context.UnitConversion", "Metric");
            }
            // Unit selected is English
            else {
                parameters.put("_Context.UnitConversion", "English");
            }
            
            
            (new InputsCfgModulatingInputsConfigurationSetPointKnobType(parameters)).valueChanged();

            // Extracting the AnalogInputsConfigurationBean from the request
            BCvahuModulatingInputsCfgBean cvahuAnalogInputsBean = (BCvahuModulatingInputsCfgBean) 
                request.getBean("CvahuAnalogInputsConfigurationBean");

            // Set the SetPoint Knob type information to AnalogInputsConfigurationBean
            cvahuAnalogInputsBean.setParam("setPointKnobType", setPointKnobType.newCopy());

            // Adding the modified analog bean to the response object
            response.addBean("CvahuAnalogInputsConfigurationBean",
                    cvahuAnalogInputsBean);

            // Success is set before the trace logging, and an exception thrown while logging still
            // switches the forward to failure.
            response.setForward("success");

            // Add logging messages for the above placements
            UtilityClass.LOG.trace("Set Point Knob Type in session: "
                            + deviceCfgBean.getInputsCfg().getModulatingInputsConfiguration().getSetPointKnobType());

            UtilityClass.LOG.trace("Set Point Knob Type in request/response: "
                            + cvahuAnalogInputsBean.getSetPointKnobType());

        }

        catch (Exception e) {
            // Errors are printed and turned into the failure forward; execute does not pass them
            // on.
            e.printStackTrace();
            response.setForward("failure");
        }

    }

}
