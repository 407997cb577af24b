package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class validates the user Inputs selections for Space Temp 1 - Space Temp
 * 5.
 */

public abstract class ValidateMultiSpaceTempInputSourceUsage extends AbstractValidator
{

    /**
     * @return false when the changed input's selection is already used by
     *         another Space Temp input, true otherwise.
     */
    public boolean validate() throws Exception
    {
        // A base for checks that stop two Space Temp inputs from sharing a source; subclasses
        // decide what counts as a clash and which error to show.
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();

        BInputBean inputBean = (BInputBean) request.getBean("ChangedInput");

        // Currently we will use only tags to determine this:
        // extract the tag from the changed input's inputSource
        final String selectedTag = inputBean.getInputSource().getValue().getTag();
        UtilityClass.LOG.trace("ValidateMultiSpaceTempInputSourceUsage: inputBean: " + inputBean);

        final List inputBeans = getMultiSpaceTemperatureInputBeans();
        Iterator it = inputBeans.iterator();
        BInputBean oldInputBean = null;

        while (it.hasNext())
        {
            oldInputBean = (BInputBean) it.next();

            final String otherInputSlotName = oldInputBean.getBeanRef();
            final String oldInputName = oldInputBean.getName();

            UtilityClass.LOG.trace("ValidateMultiSpaceTempInputSourceUsage: Other inputSlotName: " + otherInputSlotName);

            // Skip the changed input itself
            if (oldInputName.equals(inputBean.getName()))
            {
                continue;
            }

            // Check if changed input's selected tag is same as any other input's tag
            final String otherSelectedTag = oldInputBean.getInputSource().getValue().getTag();

            UtilityClass.LOG.trace("ValidateMultiSpaceTempInputSourceUsage: Other selectedTag: " + otherSelectedTag);
            // Stops at the first clash, so only one conflicting input is reported even when
            // several share the tag.
            if (isSelectionAlreadyUsed(selectedTag, otherSelectedTag))
            {
                // More than one Inputs has been configured to use same Value
                // Raise an error
                UtilityClass.LOG.trace("ValidateMultiSpaceTempInputSourceUsage: Throwing error");

                // The error names the other input's slot rather than the changed one.
                response.addBean("ErrorMessageBean", getErrorBean(otherInputSlotName));
                response.setForward("failure");
                return false;
            }
        }

        return true;
    }

    protected abstract Object getErrorBean(String otherInputSlotName);

    protected boolean isSelectionAlreadyUsed(String selectedTag, String otherSelectedTag)
    {
        // Called on the other input's tag, so a null tag there throws; a null selected tag just
        // gives false.
        return otherSelectedTag.equals(selectedTag);
    }

    protected List getMultiSpaceTemperatureInputBeans()
    {
        // Always returns the five Space Temp inputs, in order 1 to 5, from the session device
        // bean.
        IUIFwSession session = getSession();
        BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        final BCvahuModulatingInputsCfgBean cfg = deviceBean.getInputsCfg().getModulatingInputsConfiguration();
        List inputBeans = new ArrayList();

        inputBeans.add(cfg.getSpaceTemp1InputCfg());

        inputBeans.add(cfg.getSpaceTemp2InputCfg());

        inputBeans.add(cfg.getSpaceTemp3InputCfg());

        inputBeans.add(cfg.getSpaceTemp4InputCfg());

        inputBeans.add(cfg.getSpaceTemp5InputCfg());
        return inputBeans;
    }
}
