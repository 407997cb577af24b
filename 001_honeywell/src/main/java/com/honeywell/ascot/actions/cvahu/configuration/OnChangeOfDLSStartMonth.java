/*
 * Concrete daylight-saving action for the start month. It names the startMonth property and reuses
 * the shared start-date check, which feeds the start-month rule validator through
 * callRulesValidate.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsStartMonth;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.Map;

public class OnChangeOfDLSStartMonth extends DaylightSavingsCommon {

    @Override
    protected String getBeanReference() {
        return BDayLightSavingBean.startMonth.getName();}

    @Override
    protected boolean doDateValidation(IUIFwResponse response, BCvahuDeviceConfigBean deviceConfigBean,
            BDayLightSavingBean dayLightSavingBean) throws Exception {
        // With no start day in 1..31 selected, the start-date check returns true and the new month
        // is committed without running the validator.
        return doStartDateValidation(response, deviceConfigBean, dayLightSavingBean);}

    @Override
    protected void callRulesValidate(Map<String, Object> configParams) throws Exception {
        new ConfigurationDayLightSavingsStartMonth(configParams).validate();}
    
}
