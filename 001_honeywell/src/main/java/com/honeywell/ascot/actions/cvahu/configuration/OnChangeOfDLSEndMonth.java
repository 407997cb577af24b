/*
 * Concrete daylight-saving action for the end month. It names the endMonth property and reuses the
 * shared end-date check, which feeds the end-month rule validator through callRulesValidate.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsEndMonth;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.Map;

public class OnChangeOfDLSEndMonth extends DaylightSavingsCommon {

    @Override
    protected String getBeanReference() {
        return BDayLightSavingBean.endMonth.getName();}

    @Override
    protected boolean doDateValidation(IUIFwResponse response, BCvahuDeviceConfigBean deviceConfigBean,
            BDayLightSavingBean dayLightSavingBean) throws Exception {
        // A month change still goes through the day gate: with no end day in 1..31 selected, the
        // new month is accepted without calling the validator.
        return doEndDateValidation(response, deviceConfigBean, dayLightSavingBean);}

    @Override
    protected void callRulesValidate(Map<String, Object> configParams) throws Exception {
        new ConfigurationDayLightSavingsEndMonth(configParams).validate();}
    
}
