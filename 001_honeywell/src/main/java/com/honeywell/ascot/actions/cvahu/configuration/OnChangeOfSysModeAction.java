/*
 * Applies a changed system mode. The ChangedBean enum is written into the session device config
 * bean under Configuration.zioSystemMode and the same path is added to the modified-params list.
 * The request's Configuration bean is then returned with a success forward, with no validation or
 * rule call.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnChangeOfSysModeAction extends AbstractAction{

    @Override
    public void execute() throws Exception {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        
        BCvahuDeviceConfigBean deviceConfigBean;
        BCvahuConfigurationBean cvahuConfigurationBean;
        BHonEnum systemModeParam ;
        
        systemModeParam = (BHonEnum)request.getBean("ChangedBean");
        deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        // This key begins with an upper-case Configuration, as in the clock-format and wall-module
        // actions, while the fan and equipment actions use configuration.
        deviceConfigBean.setParam("Configuration.zioSystemMode", systemModeParam);
        
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // Uses the same spelling as the setParam key above so both name the same parameter.
        modifiedParamsBean.addModifiedParam("Configuration.zioSystemMode");
        
        cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");
        response.addBean("Configuration", cvahuConfigurationBean);
        
        response.setForward("success");
    }
}
