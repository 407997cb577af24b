/*
 * Handles a new IAQ control type on the economizer tab. The chosen enum is written into the
 * session's device configuration, then the IAQ control type validator's valueChanged is run with
 * the session bean, the request and the step bean name, so it can act on the economizer settings
 * after the change. The result is trace-logged, the path is marked modified, and the request's
 * economizer bean is returned with a success forward.
 */
package com.honeywell.ascot.actions.cvahu.economizer;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEconomizerCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgIaqControlType;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfIAQControlType extends AbstractAction {

  public void execute() throws Exception {
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
        .getBean("DeviceConfigBean");

    BHonEnum iaqControlTypeBean = (BHonEnum) request.getBean("ChangedBean");

    // Written before valueChanged runs, so the validator is handed a session bean that already
    // holds the new control type.
    deviceConfigBean.setParam("economizerCfg.iaqControlType", iaqControlTypeBean);

    final Map m = new HashMap();
    m.put("SessionBean", deviceConfigBean);
    m.put("Request", request);
    m.put("StepBeanName", "CvahuEconomizerBean");

    new EconomizerCfgIaqControlType(m).valueChanged();
    UtilityClass.LOG.trace(new StringBuffer(
        "Economizer bean in session(after IAQ Control type has changed): ").append(
        deviceConfigBean.getEconomizerCfg()).toString());

    BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session
        .getBean("ModifiedParamsInfo");
    modifiedParams.addModifiedParam("economizerCfg.iaqControlType");

    BCvahuEconomizerCfgBean economizerBean = (BCvahuEconomizerCfgBean) request
        .getBean("CvahuEconomizerBean");

    response.addBean("CvahuEconomizerBean", economizerBean);
    response.setForward("success");
  }
}
