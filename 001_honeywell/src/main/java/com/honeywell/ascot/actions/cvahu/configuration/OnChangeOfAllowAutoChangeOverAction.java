/*
 * Applies a changed allow-auto-changeover flag. The request's ChangedBean is written into the
 * session device config bean at configuration.allowAutoChangeover, and that path is added to the
 * session's modified-params list. The request's Configuration bean is then returned with a success
 * forward. No validation or dependent-field rule runs.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnChangeOfAllowAutoChangeOverAction extends AbstractAction{

    @Override
    public void execute() throws Exception {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        
        BCvahuDeviceConfigBean deviceConfigBean;        
        BCvahuConfigurationBean cvahuConfigurationBean;
        BHonBoolean allowAutoChngOverParam;
        
        // Cast to BHonBoolean, so the UI must send a boolean bean for this field.
        allowAutoChngOverParam = (BHonBoolean)request.getBean("ChangedBean");
        deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        deviceConfigBean.setParam("configuration.allowAutoChangeover", allowAutoChngOverParam);
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // Must match the path passed to setParam so the modified list names the field actually
        // written.
        modifiedParamsBean.addModifiedParam("configuration.allowAutoChangeover");
        
        // Returned as received; only the session bean is updated by this action.
        cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");
        response.addBean("Configuration", cvahuConfigurationBean);

        response.setForward("success");
    } 
}
