package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BCvahuEquipmentType;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * ValidateEquipmentType class is called when equipment type is changed. When
 * it is changed to heatpump, this class checks for the availability of at
 * least one digital output terminal, so that 'Cooling Changeover' can be
 * assigned to it. If none is available, the equipment type is reverted and a
 * failure message is shown to inform the user that equipment type is not
 * changed.
 * 
 */
public class ValidateEquipmentType extends AbstractValidator {
  /**
   * Only a change to heatPump is checked; every other type always passes.
   */
  public boolean validate() throws Exception {

    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
    String equipType = changedBean.getValue().getTag();

    if (equipType.equals(BCvahuEquipmentType.heatPump.getTag())) {

      BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
          .getBean("DeviceConfigBean");
      BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

      // A fresh output bean is passed only to ask for digital output terminals; an empty list
      // means no terminal is left for the changeover.
      if (TerminalAssignmentHandler.getInstance().getAvailableIOAssignments(
          deviceConfigBean, new BDigitalOutputBean(), deviceInfo).size() == 0) {
        BCvahuConfigurationBean configurationBean = (BCvahuConfigurationBean) request
            .getBean("Configuration");
        // Reverts to a copy of the session's stored type so the tab bean does not share the
        // session's instance.
        configurationBean.setEquipmentType((BHonEnum) deviceConfigBean.getConfiguration()
            .getEquipmentType().newCopy());
        response.addBean("Configuration", configurationBean);
        response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(
            "no.digital.output.pin.for.cor.assignment", null));
        response.setForward("failure");
        return false;
      }
    }
    // Reached for non-heat-pump types and for heat pump with at least one free digital output.
    response.setForward("success");
    return true;
  }
}
