/*
 * Applies a changed clock format. The ChangedBean enum is written into the session device config
 * bean under Configuration.zioClockFormat and that path is added to the session's modified-params
 * list. The request's Configuration bean is then returned with a success forward, and no
 * validation runs.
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

public class OnChangeOfZioClockFormat extends AbstractAction{

    public void execute() throws Exception {

        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        
        BCvahuDeviceConfigBean deviceConfigBean;
        BHonEnum zioClocklParam;
        BCvahuConfigurationBean cvahuConfigurationBean;
        
        // Cast to BHonEnum, so the UI must send an enum bean for the clock format.
        zioClocklParam = (BHonEnum)request.getBean("ChangedBean");
        deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        deviceConfigBean.setParam("Configuration.zioClockFormat", zioClocklParam);
        
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // Same upper-case path as the setParam call above; the two must stay identical.
        modifiedParamsBean.addModifiedParam("Configuration.zioClockFormat");

        cvahuConfigurationBean = (BCvahuConfigurationBean) request.getBean("Configuration");
        response.addBean("Configuration", cvahuConfigurationBean);
        
        response.setForward("success");
    }

}
