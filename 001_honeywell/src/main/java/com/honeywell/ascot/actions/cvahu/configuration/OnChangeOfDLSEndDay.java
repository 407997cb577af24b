/*
 * Concrete daylight-saving action for the end day. It names the endDay property, routes validation
 * to the shared end-date check, and runs the end-day rule validator on the context map the base
 * class builds. The base class's execute drives the whole flow.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsEndDay;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.Map;

public class OnChangeOfDLSEndDay extends DaylightSavingsCommon
{

    @Override
    protected String getBeanReference()
    {
        return BDayLightSavingBean.endDay.getName();
    }

    @Override
    protected boolean doDateValidation(IUIFwResponse response, BCvahuDeviceConfigBean deviceConfigBean, BDayLightSavingBean dayLightSavingBean) throws Exception
    {
        return doEndDateValidation(response, deviceConfigBean, dayLightSavingBean);
    }

    @Override
    protected void callRulesValidate(Map<String, Object> configParams) throws Exception
    {
        // A new validator is built for each call from the map holding _Context.endDay,
        // _Context.endMonth and SessionBean.
        new ConfigurationDayLightSavingsEndDay(configParams).validate();
    }
    
}
