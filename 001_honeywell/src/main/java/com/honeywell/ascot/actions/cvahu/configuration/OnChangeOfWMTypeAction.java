/*
 * Applies a new wall module type and runs the wall-module rule's onFieldChange. The ChangedBean
 * enum is written into the session device config bean first. The rule then gets the session bean,
 * the request, the step bean name and a unit-conversion context taken from the session's
 * engineering unit bean. On success the path is recorded as modified and the request's
 * Configuration bean is returned. Every exception in the body is caught here and turned into a
 * failure forward.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationWallModuleType;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfWMTypeAction extends AbstractAction {

    @Override
    public void execute() throws Exception {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try {

            BCvahuDeviceConfigBean deviceConfigBean;
            BHonEnum wmTypeParam ;
            BCvahuConfigurationBean cvahuConfigurationBean;

            wmTypeParam = (BHonEnum)request.getBean("ChangedBean");
            deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
            deviceConfigBean.setParam("Configuration.WallModuleType", wmTypeParam);

            // Read from the session, so an engineering unit bean must already be stored there
            // before this action runs.
            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
            Map<String, Object> configParams = new HashMap<String, Object>();
            configParams.put("SessionBean", deviceConfigBean);
            configParams.put("Request", request);
            configParams.put("StepBeanName", "Configuration");
            // A conversion type of 1 selects Metric; any other value, 0 for example, selects
            // English.
            if(engineeringUnitBean.getUnitConversionType()== 1)
                configParams.put("_Context.UnitConversion", "Metric");
            else
                configParams.put("_Context.UnitConversion", "English");
            // This rule is driven through onFieldChange, not the valueChanged call used by the
            // other rule-backed actions.
            new ConfigurationWallModuleType(configParams).onFieldChange();
            
            BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
            modifiedParamsBean.addModifiedParam("Configuration.WallModuleType");

            cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");
            response.addBean("Configuration", cvahuConfigurationBean);

            response.setForward("success");

        } catch (Exception e) {

            // The stack trace is printed and no error bean is added. If the failure comes after
            // setParam, the session bean keeps the new type.
            e.printStackTrace();
            response.setForward("failure");
        }

    }

}
