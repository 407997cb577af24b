/*
 * Applies a new return-air-temperature input source chosen in the UI. It runs the validator's
 * valueChanged, writes the chosen enum into the session's DeviceConfigBean and a copy into the
 * request's modulating-inputs step bean, records the changed path in ModifiedParamsInfo, and
 * returns the step bean with a success forward. It then validates the new value, turning a
 * WarningException into a response warning bean plus a WarningsMapBean entry, and finally calls
 * unconfigureSharedInputs with the input's pin. Any other exception is printed and the forward
 * becomes failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRatInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfRATInAction extends AbstractAction  {

    /**
     * This method is responsible for setting the changed RAT in Analog Input
     * configuration to DeviceConfiguration and CvahuAnalogInput beans
     * 
     * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
     */
    @Override
    public void execute() throws Exception {

        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        // Every exception below, including a failed cast or a dereferenced missing bean, is caught
        // here, so execute reports failure through the forward rather than throwing.
        try {
            BCvahuDeviceConfigBean DeviceConfigBean = (BCvahuDeviceConfigBean) session
                    .getBean("DeviceConfigBean");

            // One map is reused by all validator instances built in this method; it gains
            // _Context.currentValue later, after valueChanged has already run without it.
            Map parameters = new HashMap();
            parameters.put("SessionBean", DeviceConfigBean);
            parameters.put("Request", request);
            // The same name is used to fetch the step bean from the request and to add it back to
            // the response.
            parameters.put("StepBeanName",
                    "CvahuAnalogInputsConfigurationBean");
            
            (new InputsCfgModulatingInputsConfigurationRatInputCfg(parameters)).valueChanged();
            
            // Get the selected value from ChangedBean
            BHonEnum changedValue = (BHonEnum) request.getBean("ChangedBean");

            // Set the modified Return temperature input configuration in DeviceConfiguration Bean
            DeviceConfigBean.setParam("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource", changedValue);

            // Put this parameter in ModifiedParamBean
            String modifiedParam = BCvahuDeviceConfigBean.inputsCfg.getName() + '.'
                + BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName() + '.'
                + BCvahuModulatingInputsCfgBean.ratInputCfg.getName();

           ((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(modifiedParam);
            
            // Extracting the CvahuAnalogInputBean from the request
            BCvahuModulatingInputsCfgBean cvahuAnalogInputsBean = (BCvahuModulatingInputsCfgBean) 
                request.getBean("CvahuAnalogInputsConfigurationBean");

            // Setting new value to RAT Input Configuration inputSource in
            // CVAHUAnalogInputBean
            cvahuAnalogInputsBean.setParam("ratInputCfg.inputSource",
                    changedValue.newCopy());

            // Adding the modified analog bean to the response object
            response.addBean("CvahuAnalogInputsConfigurationBean",
                    cvahuAnalogInputsBean);

            // The forward is set before validation and unconfiguring, so a later non-warning
            // exception still reaches the outer catch, which calls setForward with failure after
            // it.
            response.setForward("success");

            UtilityClass.LOG
                    .trace("\nReturn Temperature in session: "
                            + DeviceConfigBean.getInputsCfg()
                                    .getModulatingInputsConfiguration()
                                    .getRatInputCfg());

            UtilityClass.LOG.trace("\nReturn Temperature in request/response: "
                    + cvahuAnalogInputsBean.getRatInputCfg());
            
            // Passes the chosen enum value's tag to the validators created from here on.
            parameters.put("_Context.currentValue", changedValue.getValue().getTag());
            
            BWarningMap warnMap = (BWarningMap) session.getBean("WarningsMapBean");
            try {
                (new InputsCfgModulatingInputsConfigurationRatInputCfg(parameters)).validate();
            } catch (WarningException e) {
                response.addBean("WarningMessageBean", 
                    ActionsUtil.getWarningBean(e));
                // A warning leaves the success forward in place; its lexicon key is stored with
                // dots turned into underscores, so a key a.b becomes a_b, with an empty value.
                warnMap.putWarning(e.getLexiconKey().replace('.', '_'), "");
            }
            
            (new InputsCfgModulatingInputsConfigurationRatInputCfg(parameters)).unconfigureSharedInputs("ratInputCfg", 
                    DeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getRatInputCfg().getPin().getValue());

        } catch (Exception e) {
            e.printStackTrace();
            response.setForward("failure");
        }

    }

}
