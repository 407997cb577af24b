/*
 * Runs when the configuration step is left. The power-up disable time and contractor mode password
 * from the request's Configuration bean are each checked by their validator, and any failures are
 * gathered into one error vector returned with a failure forward. When both pass, changed fields
 * are recorded in the session's modified-parameter list, the step is marked unmodified, and the
 * session's device configuration takes the edited Configuration bean.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationCntrPwrUpDisableTime;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationContractorModePassword;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * This class is invoked when Configuration sub tab unloads. Basically, It
 * Validates the ContractorModePassword and CntrPwrUpDisableTime step and if
 * valid, updates the deviceConfigBean and adds to list of modified
 * parameters.
 * 
 */
public class UnloadConfigurationAction extends UnloadCvahuStepAction {

  @Override
  public void execute() throws Exception {
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    BCvahuConfigurationBean configurationBean = (BCvahuConfigurationBean) request
        .getBean("Configuration");
    BCvahuDeviceConfigBean deviceConfigBean = ((BCvahuDeviceConfigBean) session
        .getBean("DeviceConfigBean"));

    // Stays true only if neither validator throws; each check runs regardless of the other, so the
    // user sees both errors at once.
    boolean isValid = true;

    BVector errorMsgVector = new BVector();

    // Shared context for both validators: SessionBean gives them the session configuration, and
    // _Context.currentValue is overwritten before each check with the value under test, as a
    // string.
    Map map = new HashMap();
    map.put("SessionBean", deviceConfigBean);

    try {
      map.put("_Context.currentValue", Integer.toString(configurationBean
          .getCntrPwrUpDisableTime().getValue()));
      ConfigurationCntrPwrUpDisableTime cntrPwrUpDisableTime = new ConfigurationCntrPwrUpDisableTime(
          map);
      cntrPwrUpDisableTime.validate();
    } catch (LocalizableRuntimeException e) {
      BAxWzMessageBean errorMessageBean = ActionsUtil.getErrorBean(e);
      isValid = false;
      errorMsgVector.add(null, errorMessageBean);
    }

    try {
      map.put("_Context.currentValue", Integer.toString(configurationBean
          .getContractorModePassword().getValue()));
      ConfigurationContractorModePassword cntrModePassword = new ConfigurationContractorModePassword(
          map);
      cntrModePassword.validate();
    } catch (LocalizableRuntimeException e) {
      BAxWzMessageBean errorMessageBean = ActionsUtil.getErrorBean(e);
      isValid = false;
      errorMsgVector.add(null, errorMessageBean);
    }

    // On failure the session configuration is left unchanged, so none of the edited values are
    // saved.
    if (!isValid) {
      response.addBean("ErrorMessageBean", errorMsgVector);
      response.setForward("failure");
      return;
    }

    // Receives the configuration still held in the session, because it is replaced only
    // afterwards.
    addToModifiedParams(deviceConfigBean.getConfiguration(), configurationBean,
        (BModifiedParamsBean) session.getBean("ModifiedParamsInfo"));

    configurationBean.setIsStepModified(new BHonBoolean(false));
    deviceConfigBean.setConfiguration(configurationBean);
    response.setForward("success");
  }
}
