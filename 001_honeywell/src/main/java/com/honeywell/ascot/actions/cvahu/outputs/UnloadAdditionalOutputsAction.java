/*
 * Commits the additional-outputs page to the session device configuration, but only when every
 * check passes. execute first validates ten output names from the page bean one at a time. It then
 * copies the fixed output names and the cooling and heating labels from the session into the page
 * bean and checks that output names are unique across the page bean and the outputs of two
 * accessory loops. Finally it validates the floating settings of the two free analog outputs. All
 * errors are collected in one BVector. On any failure that vector goes back as "ErrorMessageBean"
 * with a "failure" forward. Otherwise updateOutputConfig copies each of the ten outputs into the
 * session and the two step-modified flags are cleared.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.UniqueNameValidator;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxDigitalOutputOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxEconomizerOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxPulseOffOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxPulseOnOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeAnalogOutput1OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeAnalogOutput2OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput1OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput2OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreePulseOffOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreePulseOnOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupDelay;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class UnloadAdditionalOutputsAction extends AbstractAction
{
    /**
     * Has no try block, so any exception other than the LocalizableRuntimeException caught inside
     * the validation helpers propagates to the caller.
     */
    @Override
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        final IUIFwSession session = request.getSession();

        //create a vector for storing the errors
        final BVector errorMessages = new BVector();
        final int loopCount=1;

        final BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        final BCvahuOutputsConfigurationBean outputsSession = (BCvahuOutputsConfigurationBean)sessionBean.getOutputsConfigurationBean();
        final BCvahuOutputsConfigurationBean outputsPageBean = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
        // One map is shared by both validation helpers, and each check overwrites a key in it. For
        // example, "_Context.outputName" still holds the last analog output name when the
        // floating-setting validators run.
        final Map paramMap = new HashMap();
        paramMap.put("SessionBean", sessionBean);
        
        // Each helper runs every one of its checks even after a failure, so the user receives all
        // errors together rather than only the first.
        boolean isValidationSuccess = validateOutputNames(errorMessages,outputsPageBean,paramMap);
        // Runs before the uniqueness check, so the fixed output names the validator compares come
        // from the session, not from the submitted page. The page bean is changed even if
        // validation later fails.
        populateAdditionalOutputNamesFromSession(outputsPageBean,outputsSession);
        
        //perform validation for accessory board outputs
        final BAccessoryLoopBean loop1 = ((BAccessoryLoopBean)((IDeviceBean)sessionBean).getAccessoryLoop("loop1"));
        final BAccessoryLoopBean loop2 = ((BAccessoryLoopBean)((IDeviceBean)sessionBean).getAccessoryLoop("loop2"));

        // The non-short-circuit &= evaluates the right side even when an earlier check failed, so
        // uniqueness errors are still added.
        isValidationSuccess &= UniqueNameValidator.validateUniqueOutputNames(new BOutputsConfigurationBean[]{outputsPageBean,loop1.getOutputs(),loop2.getOutputs()},errorMessages,UtilityClass.getLexicon(this.getClass()));

        isValidationSuccess &= validateFloatingOutputSettings(errorMessages,outputsPageBean,paramMap);

        UtilityClass.LOG.trace(new StringBuffer("isValidationSuccess: ").append(isValidationSuccess).toString());
        
        // The early return leaves the session configuration untouched when any check failed.
        if(!isValidationSuccess)
        {
            response.addBean("ErrorMessageBean", errorMessages);
            response.setForward("failure");
            return;
        }

        // Reached only after validation passed. If a bean named "ErrorMessageBean" is already on
        // the response, the else branch forwards "failure" without writing to the session.
        if(response.getBean("ErrorMessageBean") == null)
        {
            // Ten page/session output pairs are copied field by field, including the digital and
            // pulse outputs, so each of them passes through the floating-setting copy as well.
            updateOutputConfig(outputsPageBean.getAuxEconomizer(), outputsSession.getAuxEconomizer());
            updateOutputConfig(outputsPageBean.getAuxDigitalOutput(), outputsSession.getAuxDigitalOutput());
            updateOutputConfig(outputsPageBean.getAuxPulseOn(), outputsSession.getAuxPulseOn());
            updateOutputConfig(outputsPageBean.getAuxPulseOff(), outputsSession.getAuxPulseOff());
            updateOutputConfig(outputsPageBean.getFreeDigitalOutput1(), outputsSession.getFreeDigitalOutput1());
            updateOutputConfig(outputsPageBean.getFreeDigitalOutput2(), outputsSession.getFreeDigitalOutput2());
            updateOutputConfig(outputsPageBean.getFreePulseOn(), outputsSession.getFreePulseOn());
            updateOutputConfig(outputsPageBean.getFreePulseOff(), outputsSession.getFreePulseOff());
            updateOutputConfig(outputsPageBean.getFreeAnalogOutput1(), outputsSession.getFreeAnalogOutput1());
            updateOutputConfig(outputsPageBean.getFreeAnalogOutput2(), outputsSession.getFreeAnalogOutput2());
            
            // The modified flags are cleared only after all ten copies, so an exception during
            // copying leaves them set.
            sessionBean.getOutputsCfg().getIsCustomWiringStepModified().setValue(false);
            sessionBean.getOutputsCfg().getIsStepModified().setValue(false);
            
            response.setForward("success");
        }
        else
        {
            response.setForward("failure");
        }
    }

    /**
     * Runs six checks: travel time, startup delay and auto-sync interval for each free analog
     * output. Each check writes the value as text under "_Context.currentValue" and then
     * constructs and runs its validator. A LocalizableRuntimeException marks the result false and
     * appends an error bean; InvalidParamException and other exceptions propagate.
     */
    private final boolean validateFloatingOutputSettings(final BVector errorMessages, final BCvahuOutputsConfigurationBean outputsPageBean, final Map contextMap)
    throws InvalidParamException
    {
        boolean isValidationSuccess = true;
        try
        {
            // Float.toString turns a value such as 90f into "90.0", which is the string the
            // validator reads back from the map.
            contextMap.put("_Context.currentValue",
                        Float.toString(outputsPageBean.getFreeAnalogOutput1().
                                getFloatingOutputSettings().
                                getFloatingMotorTravelTime().
                                getValue()));
            new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsFloatingMotorTravelTime(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue",
                    Float.toString(outputsPageBean.getFreeAnalogOutput1().
                            getFloatingOutputSettings().
                            getStartupDelay().
                            getValue()));
            new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupDelay(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue",
                    Float.toString(outputsPageBean.getFreeAnalogOutput1().
                            getFloatingOutputSettings().
                            getAutoSyncInterval().
                            getValue()));
            new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncInterval(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        
        // The same three settings follow for free analog output 2, each overwriting the one
        // context key in turn.
        try
        {
            contextMap.put("_Context.currentValue",
                    Float.toString(outputsPageBean.getFreeAnalogOutput2().
                            getFloatingOutputSettings().
                            getFloatingMotorTravelTime().
                            getValue()));
            new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsFloatingMotorTravelTime(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue",
                    Float.toString(outputsPageBean.getFreeAnalogOutput2().
                            getFloatingOutputSettings().
                            getStartupDelay().
                            getValue()));
            new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupDelay(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue",
                    Float.toString(outputsPageBean.getFreeAnalogOutput2().
                            getFloatingOutputSettings().
                            getAutoSyncInterval().
                            getValue()));
            new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncInterval(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        // Returns true only if none of the six validators threw a LocalizableRuntimeException.
        return isValidationSuccess;
    }

    /**
     * Logs the page name and then writes into the session output. The name is replaced, while the
     * three floating values are set on the session bean's existing setting objects.
     */
    protected void updateOutputConfig(BOutputBean pageOutput, BOutputBean sessionOutput)
    {
        UtilityClass.LOG.trace(new StringBuffer("Output name: ").append(pageOutput.getOutputName().getValue()).toString());
        // The session gets the result of newCopy() instead of the page bean's own name object.
        sessionOutput.setOutputName((BHonString)pageOutput.getOutputName().newCopy());
        sessionOutput.getFloatingOutputSettings().getFloatingMotorTravelTime().
            setValue(pageOutput.getFloatingOutputSettings().getFloatingMotorTravelTime().getValue());
        sessionOutput.getFloatingOutputSettings().getStartupDelay().
            setValue(pageOutput.getFloatingOutputSettings().getStartupDelay().getValue());
        sessionOutput.getFloatingOutputSettings().getAutoSyncInterval().
            setValue(pageOutput.getFloatingOutputSettings().getAutoSyncInterval().getValue());
    }
    
    /**
     * Runs ten checks, one per additional output. Each puts the output's name under
     * "_Context.outputName" before constructing its validator; because every validator reads that
     * one key, the put must come first each time. A failing check sets the result to false and
     * appends its error bean.
     */
    private final boolean validateOutputNames(final BVector errorMessages, final BCvahuOutputsConfigurationBean outputsPageBean, final Map contextMap)
        throws Exception
    {
        boolean isValidationSuccess = true;
        try
        {
            // Each later check overwrites this key, so a validator sees only the name written just
            // before it.
            contextMap.put("_Context.outputName", outputsPageBean.getAuxEconomizer().getOutputName().getValue());
            new OutputsCfgAuxEconomizerOutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getAuxDigitalOutput().getOutputName().getValue());
            new OutputsCfgAuxDigitalOutputOutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getAuxPulseOn().getOutputName().getValue());
            new OutputsCfgAuxPulseOnOutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getAuxPulseOff().getOutputName().getValue());
            new OutputsCfgAuxPulseOffOutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getFreeDigitalOutput1().getOutputName().getValue());
            new OutputsCfgFreeDigitalOutput1OutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getFreeDigitalOutput2().getOutputName().getValue());
            new OutputsCfgFreeDigitalOutput2OutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getFreePulseOn().getOutputName().getValue());
            new OutputsCfgFreePulseOnOutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getFreePulseOff().getOutputName().getValue());
            new OutputsCfgFreePulseOffOutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getFreeAnalogOutput1().getOutputName().getValue());
            new OutputsCfgFreeAnalogOutput1OutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsPageBean.getFreeAnalogOutput2().getOutputName().getValue());
            new OutputsCfgFreeAnalogOutput2OutputName(contextMap).validate();
        }
        catch(LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            errorMessages.add(null, ActionsUtil.getErrorBean(e));
        }
        // Returns true only if all ten name validators passed without throwing a
        // LocalizableRuntimeException.
        return isValidationSuccess;
    }      
    
    /**
     * Overwrites seven fixed output names and the cooling and heating labels on the page bean with
     * values from the session. Each value comes from newCopy() rather than the session bean's own
     * object.
     */
    private final void populateAdditionalOutputNamesFromSession(final BCvahuOutputsConfigurationBean outputsPageBean, final BCvahuOutputsConfigurationBean outputsSession)
    {
        outputsPageBean.getCoolingOutputCfg().setOutputName((BHonString)outputsSession.getCoolingOutputCfg().getOutputName().newCopy());
        outputsPageBean.getHeatingOutputCfg().setOutputName((BHonString)outputsSession.getHeatingOutputCfg().getOutputName().newCopy());
        outputsPageBean.getFanOutputCfg().setOutputName((BHonString)outputsSession.getFanOutputCfg().getOutputName().newCopy());
        outputsPageBean.getChangeOverRelayOutputCfg().setOutputName((BHonString)outputsSession.getChangeOverRelayOutputCfg().getOutputName().newCopy());
        outputsPageBean.getEconomizerOutputCfg().setOutputName((BHonString)outputsSession.getEconomizerOutputCfg().getOutputName().newCopy());
        outputsPageBean.getWallModuleOccStatusLED().setOutputName((BHonString)outputsSession.getWallModuleOccStatusLED().getOutputName().newCopy());
        outputsPageBean.getDehumidOutputCfg().setOutputName((BHonString)outputsSession.getDehumidOutputCfg().getOutputName().newCopy());
        outputsPageBean.setCoolingLabel((BHonString)outputsSession.getCoolingLabel().newCopy());
        outputsPageBean.setHeatingLabel((BHonString)outputsSession.getHeatingLabel().newCopy());
    }
}
