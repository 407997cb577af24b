/*
 * Checks the twelve binary input names edited on the digital inputs form, and if they all pass,
 * stores them in the device configuration held in the session. Each name is checked by its own
 * validator. Then a single check confirms the names are unique across the modulating inputs, these
 * binary inputs and the inputs of the two accessory loops. Every failure is collected rather than
 * stopping at the first one, so the form can show all errors together. Only a clean run copies the
 * names, clears the step's modified flags and forwards to "success". Any failure forwards to
 * "failure" with the collected messages.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.UniqueNameValidator;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoilFreezeInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationDirtyFilterInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * This class is to process actions defined in UnloadDigitalInputsAction form.
 */
public class UnloadDigitalInputsAction extends AbstractAction {

    /**
     * An Abstract method all actions must define.
     */
    public void execute() throws Exception {

        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();
        boolean isValidationSuccess = true;
        // Collects one message per failed check; each validator runs in its own try block, so one
        // bad name does not skip the checks that follow it.
        BVector newErrors = new BVector();
        BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        // Target of the final copy: the configuration reached through the session's device bean,
        // as opposed to the edited values read from the request on the next line.
        BCvahuInputsConfigurationBean inputsConfigurationBean = (BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean();
        BCvahuBinaryInputsCfgBean digitalInputBean = (BCvahuBinaryInputsCfgBean) request.getBean("CvahuDigitalInputsConfigurationBean");
        // One map is shared by all twelve validators. "SessionBean" stays fixed, while
        // "_Context.inputName" is overwritten just before each validator is built, so each
        // validator is given the map holding the name it is meant to check.
        Map propertyMap = new HashMap();
        propertyMap.put("SessionBean", deviceBean);

        try {
            // Only LocalizableRuntimeException is caught here and in the blocks below; any other
            // exception, such as one from a missing input bean in this getter chain, leaves
            // execute at once.
            propertyMap.put("_Context.inputName", digitalInputBean.getWmOccOverrideInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            // Converts the exception into a message bean for the form; the failure flag is cleared
            // for good, since no later block sets it back to true.
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        // The remaining blocks repeat the same pattern for fan status, shutdown, dirty filter,
        // smoke alarm, occupancy sensor, coil freeze, window open sensor, WSHP enable, IAQ
        // override, monitor switch and economizer enable, in that order.
        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getFanStatusInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getShutdownInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getDirtyFilterInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationDirtyFilterInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationDirtyFilterInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getSmokeAlarmInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getOccSensorInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getCoilFreezeInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationCoilFreezeInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationCoilFreezeInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getWindowOpenSensorInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getWshpEnableInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getIaqOverrideInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
            propertyMap.put("_Context.inputName", digitalInputBean.getMonitorSwitchInputCfg().getInputName().getValue());
            InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName nameValidator = new InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName(propertyMap);
            nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }

        try {
             propertyMap.put("_Context.inputName",
             digitalInputBean.getEconEnableInputCfg().getInputName().getValue());
             InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName
             nameValidator = new
             InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName(propertyMap);
             nameValidator.validate();
        } catch (LocalizableRuntimeException mcre) {
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            isValidationSuccess = false;
            newErrors.add(null, message);
        }
        
        // The inputs of both accessory loops take part in the uniqueness check below, so a binary
        // input name may not repeat a name used on either loop.
        BAccessoryLoopBean loop1Bean = (BAccessoryLoopBean) ((IDeviceBean) deviceBean).getAccessoryLoop("loop1");
        BAccessoryLoopBean loop2Bean = (BAccessoryLoopBean) ((IDeviceBean) deviceBean).getAccessoryLoop("loop2");

        // Check unique name among accessory loop,binary digital inputs and modulating
        // inputs configuration
        isValidationSuccess &= UniqueNameValidator.validateUniqueInputNames(new BInputsConfigurationBean[] {
            deviceBean.getInputsCfg().getModulatingInputsConfiguration(), digitalInputBean, loop1Bean.getInputs(),
            loop2Bean.getInputs() }, newErrors, UtilityClass.getLexicon(getClass()));
        // At this point the flag reflects both the per-input validators and the uniqueness check.
        // Because the check result is combined with &=, a passing uniqueness check cannot clear an
        // earlier failure. The check is also given newErrors along with the four input sets.
        UtilityClass.LOG.trace("isValidationSuccess: " + isValidationSuccess);

        // On failure the whole vector, holding every collected message, goes out as the single
        // ErrorMessageBean.
        if (!isValidationSuccess) {
            response.addBean("ErrorMessageBean", newErrors);
            response.setForward("failure");
        } else {

            // Even with every check passed, a bean already placed on the response under
            // "ErrorMessageBean" blocks the copy and leads to the "failure" forward below.
            if (response.getBean("ErrorMessageBean") == null) {
                // Copies each of the twelve edited names into the matching input of the session's
                // binary configuration; only the name moves, as updateInputConfig touches nothing
                // else on the target.
                this.updateInputConfig(digitalInputBean.getWmOccOverrideInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getWmOccOverrideInputCfg());
                this.updateInputConfig(digitalInputBean.getFanStatusInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getFanStatusInputCfg());
                this.updateInputConfig(digitalInputBean.getShutdownInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getShutdownInputCfg());
                this.updateInputConfig(digitalInputBean.getDirtyFilterInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getDirtyFilterInputCfg());
                this.updateInputConfig(digitalInputBean.getSmokeAlarmInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getSmokeAlarmInputCfg());
                this.updateInputConfig(digitalInputBean.getOccSensorInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getOccSensorInputCfg());
                this.updateInputConfig(digitalInputBean.getCoilFreezeInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getCoilFreezeInputCfg());
                this.updateInputConfig(digitalInputBean.getWindowOpenSensorInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getWindowOpenSensorInputCfg());
                this.updateInputConfig(digitalInputBean.getWshpEnableInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getWshpEnableInputCfg());
                this.updateInputConfig(digitalInputBean.getIaqOverrideInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getIaqOverrideInputCfg());
                this.updateInputConfig(digitalInputBean.getMonitorSwitchInputCfg(),
                        inputsConfigurationBean.getBinaryInputsConfiguration().getMonitorSwitchInputCfg());
                this.updateInputConfig(digitalInputBean.getEconEnableInputCfg(),
                         inputsConfigurationBean.getBinaryInputsConfiguration().getEconEnableInputCfg());

                // Cleared only after all twelve names have been copied, so the step reads as
                // unmodified only once the session configuration matches what was validated.
                deviceBean.getInputsCfg().getIsCustomWiringStepModified().setValue(false);
                deviceBean.getInputsCfg().getIsStepModified().setValue(false);
                response.setForward("success");

            } else {
                // No names are copied on this path, so the session configuration keeps its earlier
                // values.
                response.setForward("failure");
            }
        }
    }

    /**
     * Copies the input name of the first bean into the second bean.
     * 
     * @param bean1 source input
     * @param bean2 target input
     */
    protected void updateInputConfig(BInputBean bean1, BInputBean bean2) {
        // The trace logs the source name before it is copied.
        UtilityClass.LOG.trace("Input name: " + bean1.getInputName().getValue());
        // newCopy gives the target its own string object instead of the one still held by the
        // source bean from the request.
        BHonString hs1 = (BHonString) bean1.getInputName().newCopy();
        // Replaces the target's name outright; the target's other properties are left unchanged.
        bean2.setInputName(hs1);
    }
}
