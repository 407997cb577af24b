/*
 * Prepares the economizer tab on load. The economizer configuration held in the session's device
 * configuration bean is marked unmodified and handed to the view as CvahuEconomizerBean with a
 * success forward.
 */
package com.honeywell.ascot.actions.cvahu.economizer;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEconomizerCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * LoadEconomizerAction is called when the Economizer Tab gets loaded
 * 
 */
public class LoadEconomizerAction extends AbstractAction {

  public void execute() throws Exception {
    IUIFwRequest request = getRequest();
    IUIFwResponse response = getResponse();
    IUIFwSession session = request.getSession();
    BCvahuDeviceConfigBean deviceConfigBean = ((BCvahuDeviceConfigBean) session
        .getBean("DeviceConfigBean"));

    BCvahuEconomizerCfgBean economizerBean = deviceConfigBean.getEconomizerCfg();
    // The flag is reset on the same object that is added to the response, so the tab starts out
    // unmodified each time it loads.
    economizerBean.setIsStepModified(new BHonBoolean(false));

    response.addBean("CvahuEconomizerBean", economizerBean);
    response.setForward("success");
  }
}
