/*
 * Handles a toggle of the "set time during download" option by copying the request's ChangedBean
 * boolean into two places: the configuration's general settings and the device state held in the
 * session's DeviceInfo. The configuration bean is then sent back to the page.
 */
package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * File actions will be handled by this class OnClickofSetTimeDuringDownloadAction
 */
@SuppressWarnings({
		"squid:S1192", 
		"squid:S00112",
		"squid:S1148",
		"squid:S2095"})
public class OnClickofSetTimeDuringDownloadAction extends AbstractAction {

	/** This is a UI framework override method which is invoked from UI framework. */
	public void execute() {

		IUIFwRequest request = this.getRequest();
		IUIFwResponse response = this.getResponse();

		BHonBoolean setTimeDuringDownload = (BHonBoolean) request.getBean("ChangedBean");
		IUIFwSession session = request.getSession();

		BVavDeviceConfigBean deviceConfigBean = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");
		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		
		BVavConfigurationBean vavConfigBean = deviceConfigBean.getConfiguration();
		BHonBoolean timeToBeSet = null;

		// The flag is changed in place with setValue rather than replaced, so the BHonBoolean
		// already held by the general settings carries the new value.
		timeToBeSet = vavConfigBean.getGeneralsettings().getSetTimeForDownload();
		timeToBeSet.setValue(setTimeDuringDownload.getValue());

		// The device-state copy is kept in step with the configuration flag so both read the same
		// value.
		deviceInfo.getDeviceState().getConfigState().setTimeToBeSetDuringDownload(setTimeDuringDownload.getValue());

		response.addBean("VavConfigurationBean", vavConfigBean);

		response.setForward("success");
	}
}
