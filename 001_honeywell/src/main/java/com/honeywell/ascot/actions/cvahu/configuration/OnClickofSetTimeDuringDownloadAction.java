/*
 * Applies the set-time-during-download checkbox. The clicked boolean is copied into the request's
 * Configuration bean and into the config state of the session's DeviceInfo, then the Configuration
 * bean is returned with a success forward.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

/**
 * Set time during download click behaviour
 * 
 */
public class OnClickofSetTimeDuringDownloadAction extends AbstractAction {

  public void execute() {
    IUIFwRequest request = getRequest();
    IUIFwResponse response = getResponse();
    BHonBoolean setTimeAtDownload = ((BHonBoolean) request.getBean("ChangedBean"));

    BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

    BCvahuConfigurationBean configurationBean = (BCvahuConfigurationBean) request
        .getBean("Configuration");

    // Copies the value into both the step bean and the device config state, so the screen and the
    // download flag agree; no modified-parameter entry is added here.
    configurationBean.getSetTimeAtDownload().setValue(setTimeAtDownload.getValue());
    deviceInfo.getDeviceState().getConfigState().setTimeToBeSetDuringDownload(
        setTimeAtDownload.getValue());

    response.addBean("Configuration", configurationBean);
    response.setForward("success");
  }

}
