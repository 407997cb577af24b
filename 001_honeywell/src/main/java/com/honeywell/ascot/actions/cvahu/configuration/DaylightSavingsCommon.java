/*
 * Handles a change to one daylight-saving date field (start or end, day or month) in the
 * configuration step. execute first copies the changed enum into the request's daylight-saving
 * bean and asks the subclass to validate the dates. Only when that passes does it write the value
 * into the session device config bean, record its dotted path as modified and forward to success.
 * Subclasses supply three hooks: getBeanReference names the field, doDateValidation picks the
 * start or end check, and callRulesValidate runs the matching rule validator. On a rejected date
 * the shared helpers put an error bean on the response and forward to failure, and the session
 * bean stays unchanged.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.LocalizableRuntimeException;

public abstract class DaylightSavingsCommon extends AbstractAction
{

    @Override
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        BCvahuDeviceConfigBean deviceConfigBean;
        BCvahuConfigurationBean cvahuConfigurationBean;
        BDayLightSavingBean dayLightSavingBean;
        BHonEnum bhonEnumParam;

        // The changed value arrives as the request bean ChangedBean and is cast to BHonEnum, so
        // this field must be enum-valued.
        bhonEnumParam = (BHonEnum)request.getBean("ChangedBean");

        deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");
        dayLightSavingBean = cvahuConfigurationBean.getDayLightSavings();
        // A copy goes onto the request-side bean so that the date checks below, which read day and
        // month from this bean, see the new value. The session bean has not been touched yet.
        dayLightSavingBean.setParam(getBeanReference(), bhonEnumParam.newCopy());
        
        // Validation runs before the session bean or the modified-params list is changed, so a
        // rejected date leaves both as they were.
        if (!doDateValidation(response, deviceConfigBean, dayLightSavingBean)) {
        //if dates are invalid break, error bean & UI forwarding are handled by the date validation
            return;
        }
        // Joins the two property names with a dot. If they are configuration and dayLightSavings
        // and the field is endDay, the key written below is configuration.dayLightSavings.endDay.
        String configParamPath = BCvahuDeviceConfigBean.configuration.getName()
                + '.' + BCvahuConfigurationBean.dayLightSavings.getName();
        deviceConfigBean.setParam(configParamPath + '.' + getBeanReference(),
                                  bhonEnumParam);
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // Records the same dotted path, spelled out literally here, so this string must stay in
        // step with the path built from property names above.
        modifiedParamsBean.addModifiedParam(
            new StringBuffer()
                .append("configuration")
                .append('.')
                .append("dayLightSavings")
                .append('.')
                .append(getBeanReference()) 
                .toString());
        response.addBean("Configuration", cvahuConfigurationBean);

        response.setForward("success");
    }

    /**
     * Name of the daylight-saving property this action edits; it is both the key set on the
     * request bean and the last segment of the session path.
     */
    protected abstract String getBeanReference();
    /**
     * Must return false only after setting the response's error bean and failure forward; true
     * lets execute commit the change.
     */
    protected abstract boolean doDateValidation(IUIFwResponse response, BCvahuDeviceConfigBean deviceConfigBean, BDayLightSavingBean dayLightSavingBean) throws Exception ;
    
    /**
     * Checks the end date only once an end day ordinal in 1..31 is chosen; any other ordinal, such
     * as 0, returns true unchecked. The month is not range-checked: day 15 and month 3 go in as
     * the strings "15" and "3" under _Context keys, with the session config bean as SessionBean. A
     * LocalizableRuntimeException becomes an ErrorMessageBean plus a failure forward with false;
     * other exceptions propagate out of execute.
     */
    protected boolean doEndDateValidation(IUIFwResponse response, BCvahuDeviceConfigBean deviceConfigBean, BDayLightSavingBean dayLightSavingBean) throws Exception {
        
        int endDay = dayLightSavingBean.getEndDay().getValue().getOrdinal();
        //do Validation only if a valid end day is selected
        if (! (endDay >= 1 && endDay <= 31))
            return true;
        int endMonth = dayLightSavingBean.getEndMonth().getValue().getOrdinal();

        try {
            Map<String, Object> configParams = new HashMap<String, Object>();
            configParams.put("_Context.endDay", Integer.toString(endDay));
            configParams.put("_Context.endMonth", Integer.toString(endMonth));
                
            configParams.put("SessionBean", deviceConfigBean);
            callRulesValidate(configParams);
        } catch (LocalizableRuntimeException lre) {
            response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(lre));
            response.setForward("failure");
            return false;
        }
        return true;
    }
    
    /**
     * Runs the subclass's validator on the context map; the helpers treat a
     * LocalizableRuntimeException from it as a rule violation.
     */
    protected abstract void callRulesValidate(Map<String, Object> configParams) throws Exception;
    
    
    /**
     * Same as doEndDateValidation but for the start date: the same 1..31 gate on the day ordinal
     * and the same failure handling, with _Context.startDay and _Context.startMonth keys.
     */
    protected boolean doStartDateValidation(IUIFwResponse response, BCvahuDeviceConfigBean deviceConfigBean, BDayLightSavingBean dayLightSavingBean) throws Exception 
    {
        int startDay = dayLightSavingBean.getStartDay().getValue().getOrdinal();
        //do Validation only if a valid start day is selected
        if (! (startDay >= 1 && startDay <= 31))
            return true;
        int startMonth = dayLightSavingBean.getStartMonth().getValue().getOrdinal();
        

        try {
            Map<String, Object> configParams = new HashMap<String, Object>();
            configParams.put("_Context.startDay", Integer.toString(startDay));
            configParams.put("_Context.startMonth", Integer.toString(startMonth));        
            
            configParams.put("SessionBean", deviceConfigBean);
            callRulesValidate(configParams);
        } catch (LocalizableRuntimeException lre) {
            response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(lre));
            response.setForward("failure");
            return false;
        }
        return true;
    }
   
}
