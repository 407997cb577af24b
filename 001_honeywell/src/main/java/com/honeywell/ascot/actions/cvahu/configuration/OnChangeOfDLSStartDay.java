/*
 * Concrete daylight-saving action for the start day. It names the startDay property, routes
 * validation to the shared start-date check, and runs the start-day rule validator on the map the
 * base class builds.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsStartDay;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.Map;

public class OnChangeOfDLSStartDay extends DaylightSavingsCommon {

    @Override
    protected String getBeanReference() {
        return BDayLightSavingBean.startDay.getName();}

    @Override
    protected boolean doDateValidation(IUIFwResponse response, BCvahuDeviceConfigBean deviceConfigBean,
            BDayLightSavingBean dayLightSavingBean) throws Exception {
        return doStartDateValidation(response, deviceConfigBean, dayLightSavingBean);}

    @Override
    protected void callRulesValidate(Map<String, Object> configParams) throws Exception {
        // The map passed here holds _Context.startDay, _Context.startMonth and SessionBean; a rule
        // violation is expected as LocalizableRuntimeException.
        new ConfigurationDayLightSavingsStartDay(configParams).validate();}
}
