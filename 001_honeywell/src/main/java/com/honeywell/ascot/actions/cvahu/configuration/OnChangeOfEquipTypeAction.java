/*
 * Applies a new equipment type and lets the equipment-type rule react to it. The ChangedBean enum
 * is written into the session device config bean at configuration.equipmentType. Then
 * ConfigurationEquipmentType.valueChanged runs on a map with the session bean, the request and the
 * step bean name Configuration. Afterwards the outputs configuration is traced, the path is
 * recorded as modified, and the request's Configuration bean is returned with a success forward.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationEquipmentType;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfEquipTypeAction extends AbstractAction{

    @Override
    public void execute() throws Exception {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        
        BCvahuDeviceConfigBean deviceConfigBean;        
        BHonEnum equipTypeParam;
        BCvahuConfigurationBean cvahuConfigurationBean;
    
        equipTypeParam = (BHonEnum)request.getBean("ChangedBean");
        deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        // Must come before the rule call so valueChanged sees the new type in the session bean.
        deviceConfigBean.setParam("configuration.equipmentType", equipTypeParam);

        
        Map<String, Object> configParams = new HashMap<String, Object>();
        configParams.put("SessionBean", deviceConfigBean);  
        configParams.put("Request", request);   
        configParams.put("StepBeanName", "Configuration");
        // Any exception propagates out of execute, leaving the session bean changed but the path
        // unrecorded in the modified list.
        new ConfigurationEquipmentType(configParams).valueChanged();
        
        // Traces the outputs configuration as it stands after the rule; the string is built even
        // when trace is off.
        UtilityClass.LOG.trace(new StringBuffer("Output bean in session(after equipment type has changed): ").append( deviceConfigBean.getOutputsCfg()).toString());
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // Same path string as the setParam call above, so the modified list names the field that
        // was written.
        modifiedParamsBean.addModifiedParam("configuration.equipmentType");
        
        cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");        
        response.addBean("Configuration", cvahuConfigurationBean);
        response.setForward("success");
    }

}
