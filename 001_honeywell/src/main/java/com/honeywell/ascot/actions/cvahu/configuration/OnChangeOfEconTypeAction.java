/*
 * Applies a new economizer type and lets the economizer-type rule react to it. The ChangedBean
 * enum is written into the session device config bean first. Then
 * ConfigurationEconomizerType.valueChanged runs on a map holding the session bean, the request,
 * the step bean name and the IAQ control-type enum-to-bean mapping. Afterwards the outputs
 * configuration is logged at trace level, the path is recorded as modified, and the request's
 * Configuration bean is returned with a success forward.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationEconomizerType;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfEconTypeAction extends AbstractAction{

    @Override
    public void execute() throws Exception 
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        BCvahuDeviceConfigBean deviceConfigBean;       
        BHonEnum economizerTypeParam;
        BCvahuConfigurationBean cvahuConfigurationBean;
    
        economizerTypeParam = (BHonEnum)request.getBean("ChangedBean");
        deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        // Written before the rule runs so valueChanged finds the new type in the session bean.
        deviceConfigBean.setParam("configuration.economizerType", economizerTypeParam);

        
        Map<String, Object> configParams = new HashMap<String, Object>();
        configParams.put("SessionBean", deviceConfigBean);  
        configParams.put("Request", request);   
        // Names Configuration, the same request bean that is returned to the UI below.
        configParams.put("StepBeanName", "Configuration");
        
        // The economizer rule also receives the IAQ control-type mapping taken from the enum
        // class.
        configParams.put("EnumMap", BCvahuIAQControlTypeEnum.getEnumToBeanMapping());
        ConfigurationEconomizerType obj =new ConfigurationEconomizerType(configParams);
        // If this throws, the session bean already holds the new type but the path is never added
        // to the modified list.
        obj.valueChanged();
        // Logs the outputs configuration after the rule has run; the message string is built even
        // when trace logging is off.
        UtilityClass.LOG.trace(new StringBuffer("Output bean in session(after economizer type has changed): ").append( deviceConfigBean.getOutputsCfg()).toString());

        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        modifiedParamsBean.addModifiedParam("configuration.economizerType");
        
        cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");         
        response.addBean("Configuration", cvahuConfigurationBean);    
        response.setForward("success");
    }
}
