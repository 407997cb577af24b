/*
 * Records a new zio engineering unit chosen on the configuration screen. The changed enum from the
 * request is written into the session's device configuration, its parameter path is added to the
 * session's modified-parameter list, and the request's Configuration bean is returned with a
 * success forward.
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

/**
 * OnChangeOfZioEnggUnits class is the entry class called by the Bajaui framework
 * when the zio engineering units value has been changed
 */
public class OnChangeOfZioEnggUnits extends AbstractAction {

  public void execute() throws Exception {
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
        .getBean("DeviceConfigBean");

    // ChangedBean holds the value the user just picked, cast to the enum type this field uses.
    BHonEnum zioEnggUnits = (BHonEnum) request.getBean("ChangedBean");

    deviceConfigBean.setParam("Configuration.zioEngineeringUnit", zioEnggUnits);

    BModifiedParamsBean modifiedParamsInfo = ((BModifiedParamsBean) session
        .getBean("ModifiedParamsInfo"));
    // Uses the same path string as setParam, so the modified list names the exact parameter
    // written.
    modifiedParamsInfo.addModifiedParam("Configuration.zioEngineeringUnit");

    response.addBean("Configuration", (BCvahuConfigurationBean) request
        .getBean("Configuration"));
    response.setForward("success");
  }

}
