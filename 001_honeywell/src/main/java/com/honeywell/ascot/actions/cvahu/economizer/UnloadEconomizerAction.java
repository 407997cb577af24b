/*
 * Validates an economizer configuration step that a CVAHU setup wizard submits, and saves it only
 * when every field passes. The submitted bean comes from the request and the device configuration
 * from the session. Twenty-four field validators, split into three groups, read one shared model
 * map and add their error beans to one vector. Any failure sends the errors back with a "failure"
 * forward and leaves the session untouched. Otherwise the change is recorded in the session's
 * modified-parameter tracker, the new bean replaces the stored economizer settings, and the action
 * forwards to "success".
 */
package com.honeywell.ascot.actions.cvahu.economizer;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEconomizerCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDcvSetpoint;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDePressurize;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffDryBlbTemp;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffEnthalpyStptBtu;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffEnthalpyStptMa;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgFreeCoolMinOn;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgFreezeProtectionSetpoint;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitDB;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitMaxAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitMinAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitSetPoint;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitTR;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPos;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPosDuringIAQOvrd;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempDB;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempMaxAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempMinAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempSetpoint;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempTR;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgOaEnthalpyStptBtu;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgOaEnthalpyStptMa;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgOatHiLim;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgPressurize;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgVentTimeBeforeOcc;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Inherits getRequest, getResponse and addToModifiedParams from UnloadCvahuStepAction. It keeps no
 * fields of its own, so all state for one submission lives in locals and in the request, response
 * and session beans.
 */
public class UnloadEconomizerAction extends UnloadCvahuStepAction
{
   /**
    * Runs the three validation groups in a fixed order before any write. If any field fails, it
    * returns with no change to the session. On success it writes to the modified-parameter tracker
    * before it replaces the stored configuration.
    */
   @Override
   public void execute() throws Exception
   {

      final IUIFwRequest req = this.getRequest();
      final IUIFwSession session = req.getSession();
      final IUIFwResponse resp = this.getResponse();
      // The step's edited values come from the request under "CvahuEconomizerBean". The cast
      // assumes the bean has that type.
      final BCvahuEconomizerCfgBean economizerCfgBean =
            (BCvahuEconomizerCfgBean) req.getBean("CvahuEconomizerBean");
      // The device configuration from the session holds the economizer settings that were last
      // accepted. It is both the source of the old values and where the new ones are stored.
      final BCvahuDeviceConfigBean deviceConfigBean =
            (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

      // Starts true. Each group can only clear it through &=, never set it back to true.
      boolean isValid = true;
      // Collects one error bean per failed field from all three groups, in validation order, so
      // the user sees every error in a single round trip.
      final BVector errBeans = new BVector();
      // All validators share this one map. "_Context.currentValue" is overwritten before each
      // check, and "SessionBean" stays put so every validator has the device configuration at
      // hand.
      final Map model = new HashMap();
      model.put("SessionBean", deviceConfigBean);
      // Each group gets the running isValid and returns false if it was already false or if one of
      // its own fields fails. For example, if the low-limit group fails, the later groups still
      // run and add their errors, but they return false even when their own fields pass.
      isValid &= this.validateLowLimitSetpoints(economizerCfgBean, isValid, errBeans, model);
      // Runs second even though it is declared last. Its errors therefore sit between the
      // low-limit errors and the IAQ errors in errBeans.
      isValid &=
            this.validateEconomizerControlSettings(economizerCfgBean, isValid, errBeans, model);
      // Runs last, so its errors come last in errBeans.
      isValid &= this.validateIAQControlSettings(economizerCfgBean, isValid, errBeans, model);
      // Runs only after all three groups finish. A failure in the first field still lets the other
      // 23 validators report.
      if (!isValid)
      {
         // The whole vector goes under one name, so the failure view gets every message at once.
         // The device configuration has not been touched yet, and the previous settings stay in
         // force.
         resp.addBean("ErrorMessageBean", errBeans);
         resp.setForward("failure");
         return;
      }
      // The first argument is the configuration stored before this submission, because
      // setEconomizerCfg runs only after this call. Reversing the two lines would compare the new
      // bean with itself.
      this.addToModifiedParams(deviceConfigBean.getEconomizerCfg(), economizerCfgBean,
            (BModifiedParamsBean) session.getBean("ModifiedParamsInfo"));
      // Clears the step's modified flag once its changes are recorded, so the bean that is stored
      // is marked as not pending.
      economizerCfgBean.setIsStepModified(new BHonBoolean(false));
      // Replaces the session's economizer configuration with the submitted bean itself. Later
      // changes to that bean are seen through the device configuration.
      deviceConfigBean.setEconomizerCfg(economizerCfgBean);
      resp.setForward("success");
   }

   /**
    * Checks the six low-limit and freeze-protection values one at a time. Each check is wrapped in
    * its own try, so a failure is recorded and the next field still gets checked. Only
    * LocalizableRuntimeException is caught. Any other exception, including the declared
    * InvalidParamException, leaves the method and, with it, execute before any forward is set.
    */
   private final boolean validateLowLimitSetpoints(final BCvahuEconomizerCfgBean economizerCfgBean,
         boolean isValid, final BVector errBeans, final Map model) throws InvalidParamException
   {
      try
      {
         // Each value is turned into text with Float.toString before the validator sees it, so
         // 55.0f arrives as "55.0". The put comes before the validator is constructed because the
         // validator takes the model at construction.
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getLowLimitSetPoint().getValue())));
         final EconomizerCfgLowLimitSetPoint cvahuEconomizerLowLimitSetpoint =
               new EconomizerCfgLowLimitSetPoint(model);
         cvahuEconomizerLowLimitSetpoint.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         // ActionsUtil turns the exception into a message bean. The validator throws this
         // exception to report a value it rejects.
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      // Puts the next value under the same key, which replaces the previous field's value. Each
      // validate call runs before the following put, so every validator checks only its own field.
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getLowLimitTR().getValue())));
         final EconomizerCfgLowLimitTR cvahuEconomizerLowLimitTR = new EconomizerCfgLowLimitTR(model);
         cvahuEconomizerLowLimitTR.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getLowLimitDB().getValue())));
         final EconomizerCfgLowLimitDB cvahuEconomizerLowLimitDB = new EconomizerCfgLowLimitDB(model);
         cvahuEconomizerLowLimitDB.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getLowLimitMaxAOChng().getValue())));
         final EconomizerCfgLowLimitMaxAOChng cvahuEconomizerLowLimitMaxAOChng =
               new EconomizerCfgLowLimitMaxAOChng(model);
         cvahuEconomizerLowLimitMaxAOChng.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getLowLimitMinAOChng().getValue())));
         final EconomizerCfgLowLimitMinAOChng cvahuEconomizerLowLimitMinAOChng =
               new EconomizerCfgLowLimitMinAOChng(model);
         cvahuEconomizerLowLimitMinAOChng.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getFreezeProtectionSetpoint().getValue())));
         // The freeze-protection setpoint is checked after the low-limit settings in this group,
         // so its error, if any, follows theirs in errBeans.
         final EconomizerCfgFreezeProtectionSetpoint cvahuEconomizerFreezeProtectionDoubleValidator =
               new EconomizerCfgFreezeProtectionSetpoint(model);
         cvahuEconomizerFreezeProtectionDoubleValidator.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }

      // False if isValid came in false or if any of the six checks threw. True only when it came
      // in true and all six passed.
      return isValid;

   }

   /**
    * Checks the four IAQ and ventilation values: minimum outdoor-air damper position, the same
    * position during IAQ override, ventilation time before occupancy, and the DCV setpoint. It
    * records failures exactly as the low-limit group does.
    */
   private final boolean validateIAQControlSettings(final BCvahuEconomizerCfgBean economizerCfgBean,
         boolean isValid, final BVector errBeans, final Map model) throws InvalidParamException
   {
      try
      {
         // By this point the key holds the last value of the previous group, so this put has to
         // come first or the validator would check the wrong field.
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getMinOADamperPos().getValue())));
         final EconomizerCfgMinOADamperPos cvahuEconomizerMinOADamperPos =
               new EconomizerCfgMinOADamperPos(model);
         cvahuEconomizerMinOADamperPos.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         // Reads the damper position used during IAQ override, a separate field from the one just
         // checked. The same key is overwritten again.
         model.put(
               "_Context.currentValue",
               Float.toString((economizerCfgBean.getMinOADamperPosDuringIAQOvrd()
                     .getValue())));
         final EconomizerCfgMinOADamperPosDuringIAQOvrd cvahuEconomizerMinOADamperPosDuringIAQOvrd =
               new EconomizerCfgMinOADamperPosDuringIAQOvrd(model);
         cvahuEconomizerMinOADamperPosDuringIAQOvrd.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getVentTimeBeforeOcc().getValue())));
         final EconomizerCfgVentTimeBeforeOcc cvahuEconomizerVentTimeBeforeOcc =
               new EconomizerCfgVentTimeBeforeOcc(model);
         cvahuEconomizerVentTimeBeforeOcc.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         // The DCV setpoint is the last field in this group. After it, the model's current value
         // stays at this value until the next put.
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getDcvSetpoint().getValue())));
         final EconomizerCfgDcvSetpoint cvahuEconomizerDcvSetpoint =
               new EconomizerCfgDcvSetpoint(model);
         cvahuEconomizerDcvSetpoint.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      // Carries forward a false that came in from the earlier groups, even when all four IAQ
      // checks pass.
      return isValid;

   }

   /**
    * Checks the fourteen economizer control values: outdoor-air high limit, differential and
    * outdoor enthalpy setpoints in both Btu and mA forms, differential dry-bulb, free-cooling
    * minimum on time, the mixed-air loop settings, and the pressurize and depressurize values.
    */
   private final boolean validateEconomizerControlSettings(
         final BCvahuEconomizerCfgBean economizerCfgBean, boolean isValid, final BVector errBeans,
         final Map model) throws InvalidParamException
   {
      try
      {
         // The outdoor-air high limit is this group's first check. It replaces the
         // freeze-protection value left in the model by the low-limit group.
         model.put("_Context.currentValue", Float.toString((economizerCfgBean.getOatHiLim().getValue())));
         final EconomizerCfgOatHiLim cvahuEconomizerOatHiLim = new EconomizerCfgOatHiLim(model);
         cvahuEconomizerOatHiLim.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         // The Btu and mA forms of the differential enthalpy setpoint are separate fields, each
         // with its own validator and its own possible error bean. One submission can produce two
         // errors here.
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getDiffEnthalpyStptBtu().getValue())));
         final EconomizerCfgDiffEnthalpyStptBtu cvahuEconomizerDiffEnthalpyStptBtu =
               new EconomizerCfgDiffEnthalpyStptBtu(model);
         cvahuEconomizerDiffEnthalpyStptBtu.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getDiffEnthalpyStptMa().getValue())));
         final EconomizerCfgDiffEnthalpyStptMa cvahuEconomizerDiffEnthalpyStptMa =
               new EconomizerCfgDiffEnthalpyStptMa(model);
         cvahuEconomizerDiffEnthalpyStptMa.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getDiffDryBlbTemp().getValue())));
         final EconomizerCfgDiffDryBlbTemp cvahuEconomizerDiffByDryBulbTemp =
               new EconomizerCfgDiffDryBlbTemp(model);
         cvahuEconomizerDiffByDryBulbTemp.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getOaEnthalpyStptBtu().getValue())));
         final EconomizerCfgOaEnthalpyStptBtu cvahuEconomizerOaEnthalpyByEnthalpySetPoint =
               new EconomizerCfgOaEnthalpyStptBtu(model);
         cvahuEconomizerOaEnthalpyByEnthalpySetPoint.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getOaEnthalpyStptMa().getValue())));
         final EconomizerCfgOaEnthalpyStptMa cvahuEconomizerOaEnthalpyStptMa =
               new EconomizerCfgOaEnthalpyStptMa(model);
         cvahuEconomizerOaEnthalpyStptMa.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         // The free-cooling minimum on value is converted with Float.toString like every other
         // field, even if it holds a whole number. For example, 5.0f becomes "5.0".
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getFreeCoolMinOn().getValue())));
         final EconomizerCfgFreeCoolMinOn cvahuEconomizerFreeCoolMinOn =
               new EconomizerCfgFreeCoolMinOn(model);
         cvahuEconomizerFreeCoolMinOn.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }

      try
      {
         // Begins the five mixed-air temperature checks: setpoint, TR, DB, and maximum and minimum
         // AO change. They mirror the five low-limit checks and use separate validator classes.
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getMixedAirTempSetpoint().getValue())));
         final EconomizerCfgMixedAirTempSetpoint cvahuEconomizerMixedAirTempSetpoint =
               new EconomizerCfgMixedAirTempSetpoint(model);
         cvahuEconomizerMixedAirTempSetpoint.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getMixedAirTempTR().getValue())));
         final EconomizerCfgMixedAirTempTR cvahuEconomizerMixedAirTempTR =
               new EconomizerCfgMixedAirTempTR(model);
         cvahuEconomizerMixedAirTempTR.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getMixedAirTempDB().getValue())));
         final EconomizerCfgMixedAirTempDB cvahuEconomizerMixedAirTempDBDoubleValidator =
               new EconomizerCfgMixedAirTempDB(model);
         cvahuEconomizerMixedAirTempDBDoubleValidator.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getMixedAirTempMaxAOChng().getValue())));
         final EconomizerCfgMixedAirTempMaxAOChng cvahuEconomizerMixedAirTempMaxAOChng =
               new EconomizerCfgMixedAirTempMaxAOChng(model);
         cvahuEconomizerMixedAirTempMaxAOChng.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getMixedAirTempMinAOChng().getValue())));
         final EconomizerCfgMixedAirTempMinAOChng cvahuEconomizerMixedAirTempMinAOChng =
               new EconomizerCfgMixedAirTempMinAOChng(model);
         cvahuEconomizerMixedAirTempMinAOChng.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         // Pressurize and depressurize are checked as two separate fields. A failure in one does
         // not skip the other.
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getPressurize().getValue())));
         final EconomizerCfgPressurize cvahuEconomizerPressurizeTime =
               new EconomizerCfgPressurize(model);
         cvahuEconomizerPressurizeTime.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }
      try
      {
         // This is the last of the twenty-four checks. After it, "_Context.currentValue" holds the
         // depressurize value, and the model is not used again once the groups return.
         model.put("_Context.currentValue",
               Float.toString((economizerCfgBean.getDePressurize().getValue())));
         final EconomizerCfgDePressurize cvahuEconomizerDePressurizeTime =
               new EconomizerCfgDePressurize(model);
         cvahuEconomizerDePressurizeTime.validate();
      }
      catch (final LocalizableRuntimeException ex)
      {
         BAxWzMessageBean errorBean = null;
         errorBean = ActionsUtil.getErrorBean(ex);
         isValid = false;
         errBeans.add(null, errorBean);
      }

      // Returns the running result to execute, where it is ANDed with the other groups' results.
      return isValid;
   }

}
