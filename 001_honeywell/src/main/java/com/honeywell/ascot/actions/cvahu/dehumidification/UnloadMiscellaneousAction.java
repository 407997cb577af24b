package com.honeywell.ascot.actions.cvahu.dehumidification;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuMiscellaneousCfg;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.AscFieldRules;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgCoolCycleMinOnTime;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgDehumClValveMinPos;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgRetOrSpaceHumHiLimit;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComplex;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Validates the Miscellaneous (Dehumidify) step of the CVAHU wizard. If the three limits are in
 * range, the seven values the tab shows are copied into the session's miscellaneous configuration
 * (the freeze-stat values of the same bean belong to another tab and are kept) and the request
 * forwards to "success"; otherwise the error messages go back with "failure".
 */
public class UnloadMiscellaneousAction extends UnloadCvahuStepAction {

  /** The properties of BCvahuMiscellaneousCfg the tab edits. */
  private static final String[] TAB_FIELDS = {
    BCvahuMiscellaneousCfg.actMinClCompOnTimeForDehumid.getName(),
    BCvahuMiscellaneousCfg.actCascdTempCtrlForDehumid.getName(),
    BCvahuMiscellaneousCfg.actStageReheat.getName(),
    BCvahuMiscellaneousCfg.actModReheat.getName(),
    BCvahuMiscellaneousCfg.retOrSpaceHumHiLimit.getName(),
    BCvahuMiscellaneousCfg.dehumClValveMinPos.getName(),
    BCvahuMiscellaneousCfg.coolCycleMinOnTime.getName() };

  public void execute() throws Exception {
    final IUIFwRequest req = getRequest();
    final IUIFwSession session = req.getSession();
    final IUIFwResponse resp = getResponse();
    final BCvahuMiscellaneousCfg miscBean = (BCvahuMiscellaneousCfg) req.getBean("CvahuMiscellaneousBean");
    final BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

    // Collects one message per refused value, so that every refusal is returned together.
    final BVector errBeans = new BVector();
    final Map model = new HashMap();
    model.put("SessionBean", deviceConfigBean);
    // The checks are combined with &= rather than &&. Every enabled field is still checked after
    // one fails, and all the messages are returned.
    boolean isValid = true;
    // Only the fields the tab lets the user edit (enabled) are range checked.
    if (miscBean.getRetOrSpaceHumHiLimit().getIsEnabled()) {
      // One model map is reused. The current value is replaced for each rule, and that rule is
      // checked at once, before the next value is put in.
      model.put("_Context.currentValue", Float.toString(miscBean.getRetOrSpaceHumHiLimit().getValue()));
      isValid &= check(new MiscellaneousCfgRetOrSpaceHumHiLimit(model), errBeans);
    }
    if (miscBean.getDehumClValveMinPos().getIsEnabled()) {
      model.put("_Context.currentValue", Float.toString(miscBean.getDehumClValveMinPos().getValue()));
      isValid &= check(new MiscellaneousCfgDehumClValveMinPos(model), errBeans);
    }
    if (miscBean.getCoolCycleMinOnTime().getIsEnabled()) {
      model.put("_Context.currentValue", Float.toString(miscBean.getCoolCycleMinOnTime().getValue()));
      isValid &= check(new MiscellaneousCfgCoolCycleMinOnTime(model), errBeans);
    }
    if (!isValid) {
      resp.addBean("ErrorMessageBean", errBeans);
      resp.setForward("failure");
      // On failure nothing is copied into the session, and the step flag is left as it is.
      return;
    }

    final BCvahuMiscellaneousCfg sessionMisc = deviceConfigBean.getMiscellaneousCfg();
    final BModifiedParamsBean modParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
    // Only values that differ from the session are recorded as modified and copied. An unchanged
    // value leaves the session bean untouched.
    for (int i = 0; i < TAB_FIELDS.length; i++) {
      BComplex value = (BComplex) miscBean.get(TAB_FIELDS[i]);
      if (!value.equivalent(sessionMisc.get(TAB_FIELDS[i]))) {
        // The path takes the form used in the session: the configuration's property name, a dot,
        // then the field name.
        modParams.addModifiedParam(BCvahuDeviceConfigBean.miscellaneousCfg.getName() + '.' + TAB_FIELDS[i]);
        // A copy, so the session and the step bean do not share one value object.
        sessionMisc.set(TAB_FIELDS[i], value.newCopy());
      }
    }
    sessionMisc.getIsStepModified().setValue(false);
    resp.setForward("success");
  }

  /** Runs one range check; a refused value adds its message to errBeans and gives false. */
  private static boolean check(AscFieldRules rule, BVector errBeans) throws Exception {
    // Only LocalizableRuntimeException becomes a message. Any other exception propagates out of
    // execute.
    try {
      rule.validate();
      return true;
    } catch (LocalizableRuntimeException ex) {
      errBeans.add(null, ActionsUtil.getErrorBean(ex));
      return false;
    }
  }
}
