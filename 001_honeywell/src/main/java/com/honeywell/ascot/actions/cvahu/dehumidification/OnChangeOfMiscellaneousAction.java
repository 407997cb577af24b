package com.honeywell.ascot.actions.cvahu.dehumidification;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuMiscellaneousCfg;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.validator.AscFieldRules;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActCascdTempCtrlForDehumid;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActMinClCompOnTimeForDehumid;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActModReheat;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActStageReheat;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a change of one of the Active/Inactive radio pairs of the Miscellaneous (Dehumidify)
 * tab. "ChangedBeanName" holds the full path of the changed flag (e.g.
 * "miscellaneousCfg.actStageReheat") and "ChangedBean" its new value. The value is stored in the
 * session device configuration and in the step bean, then the field's rule re-evaluates the
 * fields that depend on it, and the step bean is sent back.
 */
public class OnChangeOfMiscellaneousAction extends AbstractAction {

  public void execute() throws Exception {
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    try {
      BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
          .getBean("DeviceConfigBean");
      BHonBoolean changedValue = (BHonBoolean) request.getBean("ChangedBean");
      // The full path, for example "miscellaneousCfg.actStageReheat". The session is keyed by the
      // full path, and the step bean by the part after the first dot.
      String changedPath = ((BHonString) request.getBean("ChangedBeanName")).getValue();

      // The session is updated and the path recorded as modified before any rule runs. A later
      // failure still leaves the new value in the session.
      deviceConfigBean.setParam(changedPath, changedValue);
      ((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(changedPath);

      // The name relative to the step bean: everything after the first dot.
      String fieldName = changedPath.substring(changedPath.indexOf('.') + 1);
      BCvahuMiscellaneousCfg miscellaneousBean = (BCvahuMiscellaneousCfg) request
          .getBean("CvahuMiscellaneousBean");
      // Each bean gets its own value object, because the original was just placed in the session
      // configuration.
      miscellaneousBean.setParam(fieldName, changedValue.newCopy());

      // These are the context the rules read: the session configuration, the request, and the name
      // of the step bean whose fields they update.
      Map parameters = new HashMap();
      parameters.put("SessionBean", deviceConfigBean);
      parameters.put("Request", request);
      parameters.put("StepBeanName", "CvahuMiscellaneousBean");
      // A field with no matching rule is stored without any dependent field being re-evaluated.
      AscFieldRules rule = null;
      if (fieldName.equals(BCvahuMiscellaneousCfg.actMinClCompOnTimeForDehumid.getName()))
        rule = new MiscellaneousCfgActMinClCompOnTimeForDehumid(parameters);
      else if (fieldName.equals(BCvahuMiscellaneousCfg.actCascdTempCtrlForDehumid.getName()))
        rule = new MiscellaneousCfgActCascdTempCtrlForDehumid(parameters);
      else if (fieldName.equals(BCvahuMiscellaneousCfg.actStageReheat.getName()))
        rule = new MiscellaneousCfgActStageReheat(parameters);
      else if (fieldName.equals(BCvahuMiscellaneousCfg.actModReheat.getName()))
        rule = new MiscellaneousCfgActModReheat(parameters);
      // Re-evaluates the fields that depend on the changed flag; they are updated in the step bean.
      if (rule != null)
        rule.valueChanged();

      response.addBean("CvahuMiscellaneousBean", miscellaneousBean);
      response.setForward("success");
    } catch (Exception e) {
      e.printStackTrace();
      response.setForward("failure");
    }
  }
}
