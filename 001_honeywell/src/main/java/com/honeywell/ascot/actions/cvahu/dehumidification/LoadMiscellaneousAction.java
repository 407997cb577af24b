/*
 * Sends the session's CVAHU miscellaneous configuration to the Miscellaneous (Dehumidify) tab,
 * first clearing its step-modified flag.
 */
package com.honeywell.ascot.actions.cvahu.dehumidification;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuMiscellaneousCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * LoadMiscellaneousAction is called when the Miscellaneous (Dehumidify) tab gets loaded: it sends
 * the session's miscellaneous configuration back as "CvahuMiscellaneousBean".
 */
public class LoadMiscellaneousAction extends AbstractAction {

  public void execute() throws Exception {
    IUIFwRequest request = getRequest();
    IUIFwResponse response = getResponse();
    IUIFwSession session = request.getSession();
    // The cast and the calls after it assume the session holds a CVAHU device configuration under
    // this name; with no catch here, any exception leaves execute before a forward is set.
    BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
        .getBean("DeviceConfigBean");

    BCvahuMiscellaneousCfg miscellaneousBean = deviceConfigBean.getMiscellaneousCfg();
    // Cleared on every load, as UnloadMiscellaneousAction also does after saving, so each visit to
    // the tab starts unmodified.
    miscellaneousBean.getIsStepModified().setValue(false);

    response.addBean("CvahuMiscellaneousBean", miscellaneousBean);
    response.setForward("success");
  }
}
