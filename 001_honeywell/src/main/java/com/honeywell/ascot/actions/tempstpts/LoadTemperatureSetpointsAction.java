/*
 * Prepares the temperature setpoints page by taking the setpoints bean from the session's VAV
 * device configuration, clearing its step-modified flag with a new false BHonBoolean, adding it to
 * the response and forwarding to "success".
 */
package com.honeywell.ascot.actions.tempstpts;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavTemperatureSetpointsBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadTemperatureSetpointsAction extends AbstractAction
{
  public void execute()
    throws Exception
  {
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    BVavDeviceConfigBean deviceConfigBean = (BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
    BVavTemperatureSetpointsBean temperatureSetpointsBean = deviceConfigBean.getTempStPts();
    BHonBoolean bhb = new BHonBoolean();
    bhb.setValue(false);
    temperatureSetpointsBean.setIsStepModified(bhb);

    // UnloadTemperatureSetpointsAction reads a request bean by this same name. The bean passed
    // here is the object the device configuration returned.
    response.addBean("VavTemperatureSetpointsBean",temperatureSetpointsBean);

    response.setForward("success");
  }
}
