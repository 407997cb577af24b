/*
 * Validates output settings submitted from the UI against rules and name uniqueness, then copies
 * them into the device configuration held in the session. execute reads both the submitted outputs
 * bean and the session's device config, runs four validation passes that gather every error into
 * one vector, and forwards to "failure" with those errors if any pass fails. Only on success does
 * it record modified parameters, copy each output's floating settings, name and fan timing values
 * into the session beans, and clear the step's modified flags. The validators share one context
 * map whose current-value or output-name entry is overwritten just before each validator is built.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BFanOutputSettingsBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.UniqueNameValidator;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgChangeOverRelayOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgDehumidOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgEconomizerOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFanOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgWallModuleOccStatusLEDOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanFailDetectionTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupDelay;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Action to update output configuration bean from bean updated from UI
 *
 */
public class UnloadOutputsAction extends UnloadCvahuStepAction
{
    /**
     * Entry point for the step. Nothing is written to the session unless every validation pass
     * succeeds, so a rejected submission leaves the stored configuration as it was.
     */
    @Override
    public void execute()
            throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();

        // Starts true but is replaced by the first pass's result; each later pass is combined with
        // &=, which is not short-circuit, so every pass still runs and reports its errors even
        // after one has failed.
        boolean isValidationSuccess = true;

        // Collects one error bean per failed check, so the user sees all problems at once rather
        // than only the first.
        BVector msg = new BVector();
        // The session device config is the store that is updated on success. The outputs bean on
        // the next line is the part of it that receives the copied values.
        BCvahuDeviceConfigBean ascotDevCfgSession = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
        BCvahuOutputsConfigurationBean outputsCfgSession = (BCvahuOutputsConfigurationBean)ascotDevCfgSession.getOutputsConfigurationBean();
        // Bean bound from the submitted form; it holds the user's new values and is only read
        // from, except for the extra names copied into it below.
        BCvahuOutputsConfigurationBean outputsCfgUi = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");

        Map contextMap = new HashMap();
        // The whole session device config goes into the context under "SessionBean", and stays
        // there for every validator. Per-check entries are added beside it later.
        contextMap.put("SessionBean", ascotDevCfgSession);

        // Combining example: if names fail (false) and floating settings pass (true), false & true
        // keeps the result false, so one failure is enough to reject the submission.
        isValidationSuccess = validateOutputNames(msg, outputsCfgUi, contextMap);
        isValidationSuccess &= validateFloatingOutputSettings(msg, outputsCfgUi, contextMap);
        // Copy the additional output names from the session bean into the UI bean (they're not on the UI)
        populateAdditionalOutputNamesFromSession(outputsCfgUi, outputsCfgSession);

        // Output names must be unique across these outputs and both accessory loops
        BAccessoryLoopBean loop1 = (BAccessoryLoopBean)((IDeviceBean)ascotDevCfgSession).getAccessoryLoop("loop1");
        // Both accessory loops are read from the session, not the UI, because this step only edits
        // the main outputs.
        BAccessoryLoopBean loop2 = (BAccessoryLoopBean)((IDeviceBean)ascotDevCfgSession).getAccessoryLoop("loop2");

        // The UI bean goes in after the additional names from the session were copied into it, so
        // those names take part in the uniqueness check too. Running this before the copy would
        // check whatever those fields held in the submitted bean instead.
        isValidationSuccess &= UniqueNameValidator.validateUniqueOutputNames(new BOutputsConfigurationBean[] { outputsCfgUi, loop1.getOutputs(), loop2.getOutputs() }, msg, UtilityClass.getLexicon(this.getClass()));

        // Fan timing checks run last but are still combined with &=, so their errors are added to
        // the same vector as the others.
        isValidationSuccess &= validateFanOutputSettings(msg, outputsCfgUi, contextMap);

        UtilityClass.LOG.trace("isValidationSuccess: " + isValidationSuccess);
        // On failure the gathered errors are put on the response under "ErrorMessageBean" and
        // control returns before any session bean is touched.
        if (isValidationSuccess == false)
        {
            response.addBean("ErrorMessageBean", msg);
            response.setForward("failure");
            return;
        }
        // Continues only when no error bean is already on the response; otherwise it forwards to
        // "failure" without copying anything.
        if (response.getBean("ErrorMessageBean") == null)
        {
            BOutputBean heatingOutputCfgUI = outputsCfgUi.getHeatingOutputCfg(); // Get the new settings for heat modulation output
            BOutputBean coolingOutputCfgUI = outputsCfgUi.getCoolingOutputCfg(); // Get the new settings for cool modulation output
            BOutputBean fanOutputCfgUI = outputsCfgUi.getFanOutputCfg(); // Get the new settings for fan output
            BOutputBean changeOverRelayOutputCfgUI = outputsCfgUi.getChangeOverRelayOutputCfg(); // Get the new settings for change over
                                                                                                // relay output
            BOutputBean economizerOutputCfgUI = outputsCfgUi.getEconomizerOutputCfg(); // Get the new settings for economizer output
            BOutputBean wallModuleOccStatusLEDUI = outputsCfgUi.getWallModuleOccStatusLED(); // Get the new settings for Wall module
                                                                                             // output
            BFanOutputSettingsBean fanOutputSettingsCfgCtUI = outputsCfgUi.getFanOutputSettingsCfg();

            BOutputBean heatingOutputCfgSession = outputsCfgSession.getHeatingOutputCfg(); // Get the old settings for heat modulation
                                                                                            // output
            BOutputBean coolingOutputCfgSession = outputsCfgSession.getCoolingOutputCfg(); // Get the old settings for cool modulation
                                                                                            // output
            BOutputBean fanOutputCfgSession = outputsCfgSession.getFanOutputCfg(); // Get the old settings for fan output
            BOutputBean changeOverRelayOutputCfgSession = outputsCfgSession.getChangeOverRelayOutputCfg(); // Get the old settings for
                                                                                                           // change over relay output
            BOutputBean economizerOutputCfgSession = outputsCfgSession.getEconomizerOutputCfg(); // Get the old settings for economizer
                                                                                                 // output
            BOutputBean wallModuleOccStatusLEDOutputSession = outputsCfgSession.getWallModuleOccStatusLED(); // Get the old settings for
                                                                                                               // Wall module output
            BFanOutputSettingsBean fanOutputSettingsCfgCtSession = outputsCfgSession.getFanOutputSettingsCfg();

            // Both calls get the session's outputs config while it still holds the old values,
            // because the updateOutputConfig calls below overwrite them. Moving these calls after
            // the copies would pass session values that already match the UI.
            addToModifiedParams(ascotDevCfgSession.getOutputsCfg(), outputsCfgUi, (BModifiedParamsBean)session.getBean("ModifiedParamsInfo"));

            // The fan output settings are passed separately from the outputs config above. Both
            // calls share the "ModifiedParamsInfo" session bean.
            addToModifiedParams(ascotDevCfgSession.getOutputsCfg().getFanOutputSettingsCfg(), fanOutputSettingsCfgCtUI, (BModifiedParamsBean)session.getBean("ModifiedParamsInfo"));

            // Each pair is copied UI to session in place. The session objects stay the same
            // instances, so anything holding a reference to them sees the new values.
            updateOutputConfig(coolingOutputCfgUI, coolingOutputCfgSession);
            updateOutputConfig(heatingOutputCfgUI, heatingOutputCfgSession);
            updateOutputConfig(fanOutputCfgUI, fanOutputCfgSession);
            updateOutputConfig(changeOverRelayOutputCfgUI, changeOverRelayOutputCfgSession);
            updateOutputConfig(economizerOutputCfgUI, economizerOutputCfgSession);
            updateOutputConfig(wallModuleOccStatusLEDUI, wallModuleOccStatusLEDOutputSession);
            // Fan timing values are kept in their own bean and copied by a separate method, since
            // updateOutputConfig only handles floating settings and output names.
            updateFanOutputSettingsConfig(fanOutputSettingsCfgCtUI, fanOutputSettingsCfgCtSession);
            // The dehumidify output is copied here too, although its UI and session beans are
            // looked up inline rather than in the variables above.
            updateOutputConfig(outputsCfgUi.getDehumidOutputCfg(), outputsCfgSession.getDehumidOutputCfg());

            // Once the values are committed, both modified flags on the session outputs config are
            // cleared, marking the step as saved.
            ascotDevCfgSession.getOutputsCfg().getIsCustomWiringStepModified().setValue(false);
            ascotDevCfgSession.getOutputsCfg().getIsStepModified().setValue(false);

            response.setForward("success");
        }
        else
        {
            response.setForward("failure");
        }
    }

    /**
     * Checks motor travel time, startup delay and auto sync interval for the heating, cooling and
     * economizer outputs, nine checks in all. Each float is turned into text with Float.toString
     * before the validator is built; for example 120.0f goes into the context as "120.0". A
     * LocalizableRuntimeException from one check is turned into an error bean and the method moves
     * on to the next check. Any other exception leaves the method.
     */
    private final boolean validateFloatingOutputSettings(BVector msg, BCvahuOutputsConfigurationBean outputsCfgUi, Map contextMap)
            throws InvalidParamException
    {
        boolean isValidationSuccess = true;
        try
        {
            // The "_Context.currentValue" key is overwritten before each validator is constructed,
            // so each validator sees only the value put just before it.
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getHeatingOutputCfg().getFloatingOutputSettings().
                    getFloatingMotorTravelTime().getValue()));
            new OutputsCfgHeatingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            // The flag is cleared but not reset later, so one failed check makes the whole method
            // return false.
            isValidationSuccess = false;
            // The error bean is added with a null name, so each failure becomes its own entry in
            // the vector.
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getHeatingOutputCfg().getFloatingOutputSettings().
                    getStartupDelay().getValue()));
            new OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupDelay(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getHeatingOutputCfg().getFloatingOutputSettings().
                    getAutoSyncInterval().getValue()));
            new OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncInterval(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            // The cooling checks have the same three parts and order as the heating ones above,
            // and they reuse the same context key.
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getCoolingOutputCfg().getFloatingOutputSettings().
                    getFloatingMotorTravelTime().getValue()));
            new OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getCoolingOutputCfg().getFloatingOutputSettings().
                    getStartupDelay().getValue()));
            new OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getCoolingOutputCfg().getFloatingOutputSettings().
                    getAutoSyncInterval().getValue()));
            new OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            // The economizer is the last of the three outputs whose floating settings are checked
            // here. The fan, change over relay, wall module and dehumidify outputs are not checked
            // in this method.
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getEconomizerOutputCfg().getFloatingOutputSettings().
                    getFloatingMotorTravelTime().getValue()));
            new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getEconomizerOutputCfg().getFloatingOutputSettings().
                    getStartupDelay().getValue()));
            
            new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupDelay(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getEconomizerOutputCfg().getFloatingOutputSettings().
                    getAutoSyncInterval().getValue()));
            new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncInterval(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }

        // Returns true only when none of the nine validators threw.
        return isValidationSuccess;
    }

    /**
     * Checks the three fan timing values: on-time in heating mode, on-time in cooling mode and
     * fail detection time. It uses the same context key and the same collect-and-continue pattern
     * as the floating settings checks. The values are read from the UI bean, not the session,
     * since these are the values about to be saved.
     */
    private final boolean validateFanOutputSettings(BVector msg, BCvahuOutputsConfigurationBean outputsCfgUi, Map contextMap)
            throws InvalidParamException
    {
        boolean isValidationSuccess = true;
        try
        {
            // Float.toString keeps the decimal form, so a duration of 30 arrives as "30.0", and
            // the validator must accept that format.
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getFanOutputSettingsCfg().getFanOnHeatingModeDuration().getValue()));
            new OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }

        try
        {
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getFanOutputSettingsCfg().getFanOnCoolingModeDuration().getValue()));
            new OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            // Fail detection time is checked last, after the two mode durations. A failure in an
            // earlier check does not stop this one from running.
            contextMap.put("_Context.currentValue", Float.toString(outputsCfgUi.getFanOutputSettingsCfg().getFanFailDetectionTime().getValue()));
            new OutputsCfgFanOutputSettingsCfgFanFailDetectionTime(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }

        return isValidationSuccess;
    }

    /**
     * Validates the names of seven outputs: heating, cooling, fan, change over relay, economizer,
     * wall module LED and dehumidify. Each name is placed in the context under
     * "_Context.outputName" before its validator is built. Uniqueness across outputs is checked
     * separately in execute; this method judges each name on its own.
     */
    private final boolean validateOutputNames(BVector msg, BCvahuOutputsConfigurationBean outputsCfgUi, Map contextMap)
            throws Exception
    {
        boolean isValidationSuccess = true;
        try
        {
            contextMap.put("_Context.outputName", outputsCfgUi.getHeatingOutputCfg().getOutputName().getValue());
            new OutputsCfgHeatingOutputCfgOutputName(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            // For heating and cooling, argument 0 of the error message is replaced with the
            // output's label taken from the UI bean, so the message names the output as the user
            // sees it.
            BAxWzMessageBean errBean = ActionsUtil.getErrorBean(e);
            ActionsUtil.replaceArg(errBean, 0, outputsCfgUi.getHeatingLabel().getValue());
            isValidationSuccess = false;
            msg.add(null, errBean);
        }
        try
        {
            contextMap.put("_Context.outputName", outputsCfgUi.getCoolingOutputCfg().getOutputName().getValue());
            new OutputsCfgCoolingOutputCfgOutputName(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            BAxWzMessageBean errBean = ActionsUtil.getErrorBean(e);
            // The cooling label is used here in the same way, so the heating and cooling errors
            // can be told apart in the message list.
            ActionsUtil.replaceArg(errBean, 0, outputsCfgUi.getCoolingLabel().getValue());
            isValidationSuccess = false;
            msg.add(null, errBean);
        }
        try
        {
            contextMap.put("_Context.outputName", outputsCfgUi.getFanOutputCfg().getOutputName().getValue());
            new OutputsCfgFanOutputCfgOutputName(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            // The remaining outputs keep the error bean exactly as built from the exception, with
            // no label substituted.
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsCfgUi.getChangeOverRelayOutputCfg().getOutputName()
                    .getValue());
            new OutputsCfgChangeOverRelayOutputCfgOutputName(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsCfgUi.getEconomizerOutputCfg().getOutputName()
                    .getValue());
            new OutputsCfgEconomizerOutputCfgOutputName(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            contextMap.put("_Context.outputName", outputsCfgUi.getWallModuleOccStatusLED().getOutputName()
                    .getValue());
            new OutputsCfgWallModuleOccStatusLEDOutputName(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }
        try
        {
            // The dehumidify name is checked last among the seven. As with the others, a failure
            // here still returns a result rather than throwing.
            contextMap.put("_Context.outputName", outputsCfgUi.getDehumidOutputCfg().getOutputName().getValue());
            new OutputsCfgDehumidOutputCfgOutputName(contextMap).validate();
        }
        catch (LocalizableRuntimeException e)
        {
            isValidationSuccess = false;
            msg.add(null, ActionsUtil.getErrorBean(e));
        }

        // False if at least one of the seven name validators threw a LocalizableRuntimeException.
        return isValidationSuccess;
    }

    /**
     * Copies the floating output settings and the output name from the UI bean to the session bean.
     *
     * @param outputBeanUI
     * @param outputBeanSession
     */
    protected void updateOutputConfig(BOutputBean outputBeanUI, BOutputBean outputBeanSession)
    {
        // The three floating settings are copied value by value with setValue into the session's
        // existing objects, rather than by replacing those objects.
        outputBeanSession.getFloatingOutputSettings().getFloatingMotorTravelTime().setValue(outputBeanUI.getFloatingOutputSettings()
                .getFloatingMotorTravelTime().getValue());
        outputBeanSession.getFloatingOutputSettings().getStartupDelay().setValue(outputBeanUI.getFloatingOutputSettings().getStartupDelay()
                .getValue());
        outputBeanSession.getFloatingOutputSettings().getAutoSyncInterval().setValue(outputBeanUI.getFloatingOutputSettings().getAutoSyncInterval()
                .getValue());
        // The name is logged before the copy, so the trace shows the value that will be stored.
        UtilityClass.LOG.trace("Output name: " + outputBeanUI.getOutputName().getValue());
        // The name is stored as a newCopy of the UI value, so the session and UI beans each hold
        // their own string instance instead of sharing one.
        outputBeanSession.setOutputName((BHonString)outputBeanUI.getOutputName().newCopy());
    }

    /**
     * Copies the three fan timing values from the UI bean into the session bean in place, with
     * setValue. It does no checking of its own, so execute calls it only after
     * validateFanOutputSettings and the other passes have succeeded.
     */
    protected void updateFanOutputSettingsConfig(BFanOutputSettingsBean fanOutputSettingsCfgCtUI, BFanOutputSettingsBean fanOutputSettingsCfgCtSession)
    {
        fanOutputSettingsCfgCtSession.getFanOnHeatingModeDuration().setValue(fanOutputSettingsCfgCtUI.getFanOnHeatingModeDuration().getValue());
        fanOutputSettingsCfgCtSession.getFanOnCoolingModeDuration().setValue(fanOutputSettingsCfgCtUI.getFanOnCoolingModeDuration().getValue());
        fanOutputSettingsCfgCtSession.getFanFailDetectionTime().setValue(fanOutputSettingsCfgCtUI.getFanFailDetectionTime().getValue());
    }

    /**
     * Fills the UI bean with the names of ten auxiliary and free outputs taken from the session:
     * aux economizer, aux digital, aux pulse on and off, free pulse on and off, two free digital
     * and two free analog outputs. The submitted form does not carry these names, and the
     * uniqueness check needs them. Each name is set as a newCopy, so the UI bean never holds the
     * session's own instances. The session beans are only read here.
     */
    private final void populateAdditionalOutputNamesFromSession(BCvahuOutputsConfigurationBean outputsCfgUi, BCvahuOutputsConfigurationBean outputsCfgSession)
    {
        outputsCfgUi.getAuxEconomizer().setOutputName((BHonString)outputsCfgSession.getAuxEconomizer().getOutputName().newCopy());
        outputsCfgUi.getAuxDigitalOutput().setOutputName((BHonString)outputsCfgSession.getAuxDigitalOutput().getOutputName().newCopy());
        outputsCfgUi.getAuxPulseOn().setOutputName((BHonString)outputsCfgSession.getAuxPulseOn().getOutputName().newCopy());
        outputsCfgUi.getAuxPulseOff().setOutputName((BHonString)outputsCfgSession.getAuxPulseOff().getOutputName().newCopy());
        outputsCfgUi.getFreePulseOn().setOutputName((BHonString)outputsCfgSession.getFreePulseOn().getOutputName().newCopy());
        outputsCfgUi.getFreePulseOff().setOutputName((BHonString)outputsCfgSession.getFreePulseOff().getOutputName().newCopy());
        outputsCfgUi.getFreeDigitalOutput1().setOutputName((BHonString)outputsCfgSession.getFreeDigitalOutput1().getOutputName().newCopy());
        outputsCfgUi.getFreeDigitalOutput2().setOutputName((BHonString)outputsCfgSession.getFreeDigitalOutput2().getOutputName().newCopy());
        outputsCfgUi.getFreeAnalogOutput1().setOutputName((BHonString)outputsCfgSession.getFreeAnalogOutput1().getOutputName().newCopy());
        outputsCfgUi.getFreeAnalogOutput2().setOutputName((BHonString)outputsCfgSession.getFreeAnalogOutput2().getOutputName().newCopy());
    }
}
