/*
 * Applies a change to the daylight-savings enable flag. The boolean ChangedBean is written into
 * the session device config bean at configuration.dayLightSavings.isDayLightSavingsSelected, a
 * path built from the bean property names. The matching rule's valueChanged then runs with the
 * session bean, the request and the step bean name. This action adds no entry to the
 * modified-params list; it returns the request's Configuration bean and forwards to success.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsIsDayLightSavingsSelected;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfEnableDLS extends AbstractAction
{

    @Override
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        BCvahuDeviceConfigBean deviceConfigBean;
        BHonBoolean bhonBooleanParam;
        BCvahuConfigurationBean cvahuConfigurationBean;

        deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        bhonBooleanParam = (BHonBoolean)request.getBean("ChangedBean");
        // Built from the three property names rather than a literal, so the path follows those
        // names.
        String configParamPath = new StringBuffer()
                .append(BCvahuDeviceConfigBean.configuration.getName())
                .append('.')
                .append(BCvahuConfigurationBean.dayLightSavings.getName())
                .append('.')
                .append(BDayLightSavingBean.isDayLightSavingsSelected.getName())
                .toString();
        // Set before the rule runs so valueChanged reads the new flag from the session bean.
        deviceConfigBean.setParam(configParamPath, bhonBooleanParam);

        Map<String, Object> configParams = new HashMap<String, Object>();
        configParams.put("SessionBean", deviceConfigBean);
        configParams.put("Request", request);
        configParams.put("StepBeanName", "Configuration");
        
        ConfigurationDayLightSavingsIsDayLightSavingsSelected obj =
            new ConfigurationDayLightSavingsIsDayLightSavingsSelected(configParams);
        // An exception here propagates out of execute after the session bean has already been
        // updated, and no forward is set.
        obj.valueChanged();

        cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");
        response.addBean("Configuration", cvahuConfigurationBean);
        response.setForward("success");
    }

}
