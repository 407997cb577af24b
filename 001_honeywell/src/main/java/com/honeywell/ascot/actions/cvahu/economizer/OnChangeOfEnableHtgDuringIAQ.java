/*
 * Records a change to the heating-during-IAQ option on the economizer tab. The new boolean from
 * the request is written into the session's device configuration under
 * economizerCfg.enableHtgDuringIAQ, that path is added to the session's modified-parameter list,
 * and the request's CvahuEconomizerBean is returned with a success forward.
 */
package com.honeywell.ascot.actions.cvahu.economizer;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEconomizerCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnChangeOfEnableHtgDuringIAQ extends AbstractAction {

  public void execute() throws Exception {
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
        .getBean("DeviceConfigBean");

    BHonBoolean bHonboolean = (BHonBoolean) request.getBean("ChangedBean");

    deviceConfigBean.setParam("economizerCfg.enableHtgDuringIAQ", bHonboolean);

    BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session
        .getBean("ModifiedParamsInfo");
    // The entry matches the path given to setParam, so the modified list names the parameter just
    // written.
    modifiedParams.addModifiedParam("economizerCfg.enableHtgDuringIAQ");

    BCvahuEconomizerCfgBean economizerBean = (BCvahuEconomizerCfgBean) request
        .getBean("CvahuEconomizerBean");

    response.addBean("CvahuEconomizerBean", economizerBean);
    response.setForward("success");
  }

}
