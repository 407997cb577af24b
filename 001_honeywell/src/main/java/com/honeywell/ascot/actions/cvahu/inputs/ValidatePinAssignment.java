/*
 * Applies the pin assignment for one changed input and reports whether it succeeded. The input is
 * found by name in the session's device configuration, trying the modulating inputs first and then
 * the binary inputs. A handler then assigns the pin, and the input is looked up again to compare
 * pins from before and after. A change in pin value marks the custom wiring step as modified. A
 * LocalizableRuntimeException from this work becomes an error bean with a "failure" forward;
 * otherwise the result is "success".
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.HierarchicalTerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * This class to process actions defined in ValidatePinAssignment form.
 */
public class ValidatePinAssignment extends AbstractValidator
{
    /**
     * Assigns the pin for the changed input and marks the custom wiring step as
     * modified when the pin changes.
     */
    public boolean validate() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();
        BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        BDeviceInfo deviceBeanInfo = (BDeviceInfo) session.getBean("DeviceInfo");
        BOffsetMap offsetMap = (BOffsetMap) session.getBean("OffsetMap");
        // Store previous input source
        request.addBean("PreviousInput", deviceBean.getParamAsEnum("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputSource").newCopy());

        BInputBean changedInput = (BInputBean) request.getBean("ChangedInput");
        BHonString changedBeanName = (BHonString) request.getBean("ChangedBeanName");
        try 
        {
            // The lookup happens before the pin assignment, so the comparison below pairs the bean
            // found now with the one found after the handler runs.
            BInputBean prevIn = (BInputBean) deviceBean.getInputsCfg().getModulatingInputsConfiguration().get(changedBeanName.getValue());
            if (prevIn == null)
            {
                prevIn = (BInputBean) deviceBean.getInputsCfg().getBinaryInputsConfiguration().get(changedBeanName.getValue());
            }
            // The handler receives the changed input from the request together with the device
            // info and offset map read from the session.
            HierarchicalTerminalAssignmentHandler.getInstance().setPinAssignment(deviceBean, changedBeanName.getValue(), changedInput,
                    -1, deviceBeanInfo, offsetMap, getSession());
            BInputBean currIn = (BInputBean) deviceBean.getInputsCfg().getModulatingInputsConfiguration().get(changedBeanName.getValue());
            if (currIn == null)
            {
                currIn = (BInputBean) deviceBean.getInputsCfg().getBinaryInputsConfiguration().get(changedBeanName.getValue());
            }

            // Only a difference sets the flag; an unchanged pin leaves it as it was rather than
            // clearing it.
            if (prevIn.getPin().getValue() != currIn.getPin().getValue())
            {
                ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean()).getIsCustomWiringStepModified().setValue(true);
            }
        } catch (LocalizableRuntimeException mcre) 
        {
            mcre.printStackTrace();
            // The exception becomes the single ErrorMessageBean shown to the user.
            BAxWzMessageBean message = ActionsUtil.getErrorBean(mcre);
            response.addBean("ErrorMessageBean", message);
            response.setForward("failure");
            // Returning false signals the failed validation; the "failure" forward is set just
            // before.
            return false;
        }
        response.setForward("success");
        return true;
    }
}
