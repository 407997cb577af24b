/*
 * Validates and saves the temperature setpoints submitted from the page. The request's
 * "VavTemperatureSetpointsBean" and the session are passed, in a fixed order, to validateOnUnload
 * on 24 rule objects. A rule reports a warning by throwing WarningException and an error by
 * throwing LocalizableRuntimeException. Warnings become message beans plus entries in the
 * session's "WarningsMapBean", and errors become message beans. Any error sends the action to
 * "failure" with the error list. Otherwise the bean is stored in the device configuration and the
 * action forwards to "success", with the warnings attached if there are any.
 */
package com.honeywell.ascot.actions.tempstpts;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavTemperatureSetpointsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.tempstpts.CoolingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.CoolingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.CoolingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.DlcSetpointBumpRules;
import com.honeywell.ascot.tempstpts.HeatingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.HeatingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.HeatingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.MaxReheatDatSetpointRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointHighLimitRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointLowLimitRules;
import com.honeywell.ascot.tempstpts.maxCoolingSetpointRampRules;
import com.honeywell.ascot.tempstpts.maxHeatingSetpointRampRules;
import com.honeywell.ascot.tempstpts.minCoolingSetpointRampRules;
import com.honeywell.ascot.tempstpts.minHeatingSetpointRampRules;
import com.honeywell.ascot.tempstpts.occCoolingSetpointHighLimitOnZioRules;
import com.honeywell.ascot.tempstpts.occHeatingSetpointLowLimitOnZioRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMaxCoolingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMaxHeatingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMinCoolingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMinHeatingRampRules;
import com.honeywell.ascot.tempstpts.spaceFreezeProtectionSetpointRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmDisableDelayRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmHighLimitRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmLowLimitRules;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class UnloadTemperatureSetpointsAction extends AbstractAction
{

  public void execute()
    throws Exception
  {
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();
    IUIFwResponse response = getResponse();

    // The session must hold the VAV device configuration. Its setpoints are replaced only on the
    // success branch at the end.
    BVavDeviceConfigBean deviceConfigBean = (BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
    // This is the bean the Load action published, as filled in by the page; every rule below
    // validates this same instance.
    BVavTemperatureSetpointsBean temperatureSetpointsBean = (BVavTemperatureSetpointsBean)
      request.getBean("VavTemperatureSetpointsBean");
    // The session must hold "WarningsMapBean" whenever a rule warns. Otherwise the putWarning call
    // inside a catch has a null receiver, and execute throws before the remaining rules run.
    BWarningMap warningMapBean = (BWarningMap)session.getBean("WarningsMapBean");

    // Every rule is run; warnings are collected, any error blocks saving the setpoints
    boolean noErrors = true;
    // Starts true and is only ever set to false, so after the last rule it tells whether at least
    // one rule warned.
    boolean noWarnings = true;
    // Error message beans, appended in the order the rules run. The list goes to the response only
    // when it is non-empty.
    BVector errorMessages = new BVector();
    // Warning message beans, kept in rule order. They are reported only when no rule raised an
    // error.
    BVector warningMessages = new BVector();

    // Each rule has its own try block, so a problem in one rule is recorded and the next rule
    // still runs. An exception of any other type leaves execute at once and skips every later
    // rule.
    try
    {
      // A new rule object is made for each call, and it receives the session along with the
      // submitted bean.
      CoolingOccupiedSetpointRules coolingOccupiedSetpointRules = new CoolingOccupiedSetpointRules();
      // A normal return means the rule passed. Because a throw ends the call, each rule
      // contributes at most one warning or one error per submission.
      coolingOccupiedSetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      // AND-ing with false is the same as assigning false. The flag can go from true to false but
      // never back.
      noWarnings &= false;
      // VAVActionsUtil.getWarningBean turns the exception into a message bean, which is appended
      // to the list without a name.
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      // Dots in the lexicon key become underscores before it is used as the map key; for example
      // "a.b.c" is stored as "a_b_c" with an empty value. This write happens immediately, so the
      // entry stays in the session even if a later rule errors and the setpoints are not saved.
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      // An error does not stop validation. The remaining rules still run, so one submission can
      // report every failing rule at once.
      noErrors &= false;
      // VAVActionsUtil.getErrorBean builds the message bean from the runtime exception.
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      CoolingStandbySetpointRules coolingStandbySetpointRules = new CoolingStandbySetpointRules();
      coolingStandbySetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      CoolingUnoccupiedSetpointRules coolingUnoccupiedSetpointRules = new CoolingUnoccupiedSetpointRules();
      coolingUnoccupiedSetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      HeatingOccupiedSetpointRules heatingOccupiedSetpointRules = new HeatingOccupiedSetpointRules();
      heatingOccupiedSetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      HeatingStandbySetpointRules heatingStandbySetpointRules = new HeatingStandbySetpointRules();
      heatingStandbySetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      HeatingUnoccupiedSetpointRules heatingUnoccupiedSetpointRules = new HeatingUnoccupiedSetpointRules();
      heatingUnoccupiedSetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
          MaxReheatDatSetpointRules maxReheatDatSetpointRules = new MaxReheatDatSetpointRules();
          maxReheatDatSetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    // The low and high wall module limits are checked by two separate rules, so one submission can
    // produce a message from each.
    try
    {
      WallModuleSetpointLowLimitRules wallModSetpointLowLimitRules = new WallModuleSetpointLowLimitRules();
      wallModSetpointLowLimitRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      WallModuleSetpointHighLimitRules wallModSetpointHighLimitRules = new WallModuleSetpointHighLimitRules();
      wallModSetpointHighLimitRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      DlcSetpointBumpRules dlcSetpointBumpRules = new DlcSetpointBumpRules();
      dlcSetpointBumpRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    // The next eight rules each check one ramp value on their own; a problem in one ramp rule does
    // not keep the others from reporting.
    try
    {
      minCoolingSetpointRampRules minCoolingSetpointRampRules = new minCoolingSetpointRampRules();
      minCoolingSetpointRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      maxCoolingSetpointRampRules maxCoolingSetpointRampRules = new maxCoolingSetpointRampRules();
      maxCoolingSetpointRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      outDoorAirTempAtMaxCoolingRampRules outDoorAirTempAtMaxCoolingRampRules =
        new outDoorAirTempAtMaxCoolingRampRules();
      outDoorAirTempAtMaxCoolingRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      outDoorAirTempAtMinCoolingRampRules outDoorAirTempAtMinCoolingRampRules =
        new outDoorAirTempAtMinCoolingRampRules();
      outDoorAirTempAtMinCoolingRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      minHeatingSetpointRampRules minHeatingSetpointRampRules = new minHeatingSetpointRampRules();
      minHeatingSetpointRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      maxHeatingSetpointRampRules maxHeatingSetpointRampRules = new maxHeatingSetpointRampRules();
      maxHeatingSetpointRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      outDoorAirTempAtMaxHeatingRampRules outDoorAirTempAtMaxHeatingRampRules =
        new outDoorAirTempAtMaxHeatingRampRules();
      outDoorAirTempAtMaxHeatingRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      outDoorAirTempAtMinHeatingRampRules outDoorAirTempAtMinHeatingRampRules =
        new outDoorAirTempAtMinHeatingRampRules();
      outDoorAirTempAtMinHeatingRampRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    // Like every rule above, this receives the same bean instance and the same session.
    try
    {
      spaceFreezeProtectionSetpointRules spaceFreezeProtectionSetpointRules =
        new spaceFreezeProtectionSetpointRules();
      spaceFreezeProtectionSetpointRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      occHeatingSetpointLowLimitOnZioRules occHeatingSetpointLowLimitOnZioRules =
        new occHeatingSetpointLowLimitOnZioRules();
      occHeatingSetpointLowLimitOnZioRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      occCoolingSetpointHighLimitOnZioRules occCoolingSetpointHighLimitOnZioRules =
        new occCoolingSetpointHighLimitOnZioRules();
      occCoolingSetpointHighLimitOnZioRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      spaceTempAlarmHighLimitRules spaceTempAlarmHighLimitRules =
        new spaceTempAlarmHighLimitRules();
      spaceTempAlarmHighLimitRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    try
    {
      spaceTempAlarmLowLimitRules spaceTempAlarmLowLimitRules =
        new spaceTempAlarmLowLimitRules();
      spaceTempAlarmLowLimitRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    // This is the last rule. After it, both flags and both lists are final, and they decide the
    // outcome below.
    try
    {
      spaceTempAlarmDisableDelayRules spaceTempAlarmDisableDelayRules =
        new spaceTempAlarmDisableDelayRules();
      spaceTempAlarmDisableDelayRules.validateOnUnload(session, temperatureSetpointsBean);
    }
    catch (WarningException wex)
    {
      noWarnings &= false;
      warningMessages.add(null,VAVActionsUtil.getWarningBean(wex));
      warningMapBean.putWarning(wex.getLexiconKey().replace('.','_'),"");
    }
    catch (LocalizableRuntimeException lre)
    {
      noErrors &= false;
      errorMessages.add(null,VAVActionsUtil.getErrorBean(lre));
    }
    // Only errors decide the branch; warnings never block saving. For example, three warnings and
    // no errors give "success" with three warning beans, while one error and three warnings give
    // "failure" with one error bean.
    if (noErrors == false)
    {
      // Only the error list is sent on failure. Collected warnings are dropped from the response,
      // though their "WarningsMapBean" entries remain.
      response.addBean("ErrorMessageBean",errorMessages);
      // The device configuration is not touched on this branch, so it keeps the setpoints it held
      // before this submission.
      response.setForward("failure");
    }
    else
    {
      // The flag is reset on the bean's existing BHonBoolean, so getIsStepModified must not return
      // null here.
      temperatureSetpointsBean.getIsStepModified().setValue(false);
      // The submitted request bean itself becomes the device configuration's setpoints, replacing
      // what the Load action published.
      deviceConfigBean.setTempStPts(temperatureSetpointsBean);
      if (noWarnings == false)
      {
        // Warnings are attached only on this branch, since the failure branch returns errors
        // alone.
        response.addBean("WarningMessageBean",warningMessages);
      }
      // "success" is forwarded both when there are no warnings and when warnings were attached.
      response.setForward("success");
    }
  }

}
