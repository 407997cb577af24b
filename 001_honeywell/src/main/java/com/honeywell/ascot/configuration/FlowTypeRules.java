/*
 * Keeps the FlowType parameter of a device configuration consistent with its PressureType, then
 * re-runs the dependent parameter rules. When the pressure type tag is PressureDependent, the
 * value is checked against the single-duct flow type enum range; for any other tag it is checked
 * against the general flow type enum range. If the current tag is not in the chosen range, the
 * value falls back to the range's first entry. During a field change the corrected value is
 * written back to the wizard's Configuration bean, and the change is recorded in the session's
 * modified-params list. validate(bean, map, request) then calls onLoadDuringFieldChange on a fixed
 * sequence of other rule objects, all sharing the same bean, warning map and request.
 */
package com.honeywell.ascot.configuration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.controlparameters.MorningWarmupRules;
import com.honeywell.ascot.controlparameters.MorningWarmupTypeRules;
import com.honeywell.ascot.controlparameters.NightPurgeRules;
import com.honeywell.ascot.controlparameters.TerminalLoadCalculationRules;
import com.honeywell.ascot.controlparameters.WindowRules;
import com.honeywell.ascot.controlparameters.flowTrackingOffsetRules;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFlowTypeEnum;
import com.honeywell.ascot.enums.BFlowTypeSingleDuctEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.flowstpts.FractionOfMaximumAirFlowRules;
import com.honeywell.ascot.flowstpts.FreshAirRequiredRules;
import com.honeywell.ascot.flowstpts.HighRoomCO2LevelRules;
import com.honeywell.ascot.flowstpts.LowRoomCO2LevelRules;
import com.honeywell.ascot.flowstpts.MinCoolingFlowSetptUnOccRules;
import com.honeywell.ascot.flowstpts.maxReheatRules;
import com.honeywell.ascot.flowstpts.minimumRules;
import com.honeywell.ascot.flowstpts.standbyRules;
import com.honeywell.ascot.inputs.overrideinput.InputNameRules;
import com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules;
import com.honeywell.ascot.outputs.HeatingSequenceRules;
import com.honeywell.ascot.outputs.peripheralheat.OutputNameRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.OutputAssignmentRules;
import com.honeywell.ascot.pid.CoolingThrottlingRangeRules;
import com.honeywell.ascot.pid.HeatingThrottlingRangeRules;
import com.honeywell.ascot.pid.coolingDerivativeActionRules;
import com.honeywell.ascot.pid.coolingIntegralActionRules;
import com.honeywell.ascot.pid.heatingDerivativeActionRules;
import com.honeywell.ascot.pid.heatingIntegralActionRules;
import com.honeywell.ascot.tempstpts.CoolingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.CoolingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.CoolingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.DlcSetpointBumpRules;
import com.honeywell.ascot.tempstpts.HeatingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.HeatingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.HeatingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointHighLimitRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointLowLimitRules;
import com.honeywell.ascot.tempstpts.maxCoolingSetpointRampRules;
import com.honeywell.ascot.tempstpts.maxHeatingSetpointRampRules;
import com.honeywell.ascot.tempstpts.minCoolingSetpointRampRules;
import com.honeywell.ascot.tempstpts.minHeatingSetpointRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMaxCoolingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMaxHeatingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMinCoolingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMinHeatingRampRules;
import com.honeywell.ascot.tempstpts.spaceFreezeProtectionSetpointRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class FlowTypeRules extends AscotValidator
{
  /**
   * Set to BFacets.DEFAULT by initDefaults and overwritten with the FlowType facets in
   * validateOnUnload when that parameter is enabled; oUnit and symbol are set only by
   * initDefaults.
   */
  BFacets facets;
  BUnit   oUnit;
  String  symbol;
  /**
   * Cached enum class for the pressure-dependent range, loaded on first use by classForName. It is
   * static, so every instance of this validator shares the same cached value.
   */
  static Class s_Class_1;
  /**
   * Cached enum class for the non-pressure-dependent range, loaded lazily in the same way as
   * s_Class_1 and shared by all instances.
   */
  static Class s_Class_2;

  /**
   * @param bean
   * @throws LocalizableRuntimeException,InvalidParamException,Exception
   */
  @Override
  public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,
    InvalidParamException, Exception
  {
    // Passes false for useRangeLookup, so FlowType is rebuilt through the enum's make(tag) instead
    // of the range lookup. No request is given, so the wizard override, the write-back, change
    // tracking and the dependent-rule cascade do not run on this path.
    this.onLoadForWizardLoad(bean, false, null);
  }

  /**
   * @param bean
   *          , useRangeLookup, IUIFwRequest request
   * @throws LocalizableRuntimeException,InvalidParamException,Exception
   */
  private final void onLoad(BAscotBean bean, boolean useRangeLookup, BWarningMap map,
    IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Field-change path. It takes the current FlowType, lets the wizard's Configuration bean
    // override it, normalizes it against the range that matches the pressure type, and writes it
    // back to the wizard. When useRangeLookup is true, it also detects a real change, records it,
    // and runs validate(bean, map, request) so the dependent rules see the new flow type.
    BAscotBean wizardBean = null;
    BHonEnum hEnum = null;
    hEnum = bean.getParamAsEnum("Configuration.FlowType");

    // If the request carries a Configuration bean, its FlowType value replaces the device config's
    // value. The wizard's pending choice is therefore the one that gets normalized.
    if (request != null)
    {
      if (request.getBean("Configuration") != null)
      {
        wizardBean = (BAscotBean) request.getBean("Configuration");
        hEnum.setValue(wizardBean.getParamAsEnum("FlowType").getValue());
      }
    }

    // The tag is read after the wizard override, so normalization checks the wizard's value, not
    // the stored one.
    String validatedFlowType = hEnum.getValue().getTag();

    BDeviceInfo deviceInfo = null;
    boolean newValSet = false;
    boolean oldEnabledInd = false;
    boolean oldVisibleInd = false;
    // Snapshot of the tag and the enabled/visible flags taken before normalization. The change
    // detection further down compares against these values.
    String initValTag = hEnum.getValue().getTag();
    oldEnabledInd = hEnum.getIsEnabled();
    oldVisibleInd = hEnum.getIsVisible();

    deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
    /** Begin Check Pressure Type **/

    if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag()
      .equalsIgnoreCase("PressureDependent"))
    {
      // PressureDependent branch, compared case-insensitively. With range lookup, the tag is
      // checked against the single-duct enum's range so that an incompatible flow type is
      // replaced.
      if (useRangeLookup == true)
      {
        Class fieldClassType = null;
        Field[] fieldArray = null;

        // Uses the cached class when present. Otherwise it loads it once: the array descriptor is
        // loaded and classForName(..., false) returns its component type, which is the enum class
        // itself.
        fieldClassType = s_Class_1;

        if (fieldClassType == null)
        {
          fieldClassType = classForName("[Lcom.honeywell.ascot.enums.BFlowTypeSingleDuctEnum;",
            false);
          s_Class_1 = fieldClassType;
        }
        // Scans the enum class's own fields for the first one whose type is that enum class. Its
        // static value is read with get(null), which needs no instance, and supplies the
        // BEnumRange to check against. If several fields match, the one getDeclaredFields lists
        // first is used.
        fieldArray = fieldClassType.getDeclaredFields();

        for (int fieldCount = 0; fieldCount < fieldArray.length; ++fieldCount)
        {
          Class tempFieldClass = fieldArray[fieldCount].getType();

          if (tempFieldClass.equals(s_Class_1 != null ? s_Class_1
            : (s_Class_1 = classForName("[Lcom.honeywell.ascot.enums.BFlowTypeSingleDuctEnum;",
              false))))
          {
            BEnum instance = (BEnum) fieldArray[fieldCount].get(null);
            BEnumRange m_range2 = instance.getRange();

            // The tag is kept when the range defines it. Otherwise the value becomes the entry for
            // the first ordinal in getOrdinals(). For example, with ordinals {3, 5}, an unknown
            // tag resolves to the entry with ordinal 3.
            if (m_range2.isTag(validatedFlowType))
            {
              hEnum.setValue(m_range2.get(validatedFlowType));
            }
            else
            {

              hEnum.setValue(m_range2.get(m_range2.getOrdinals()[0]));

            }
            // Stops after the first matching field, so only one range instance is ever consulted.
            break;
          }
        }
      }
      else
      {
        // Without range lookup, the value is rebuilt from the same tag through the single-duct
        // enum's factory. No fallback to the first entry happens on this path.
        hEnum.setValue(BFlowTypeSingleDuctEnum.make(validatedFlowType));
      }
    }

    /*
     * else any other pressure type
     */
    else
    {
      // Every pressure type other than PressureDependent goes here. It uses the general flow type
      // enum, with the same lazy class caching, field scan and first-ordinal fallback as the
      // branch above.
      if (useRangeLookup == true)
      {
        Class fieldClassType = null;
        Field[] fieldArray = null;

        fieldClassType = s_Class_2;

        if (fieldClassType == null)
        {
          fieldClassType = classForName("[Lcom.honeywell.ascot.enums.BFlowTypeEnum;", false);
          s_Class_2 = fieldClassType;
        }
        fieldArray = fieldClassType.getDeclaredFields();

        for (int fieldCount = 0; fieldCount < fieldArray.length; ++fieldCount)
        {
          Class tempFieldClass = fieldArray[fieldCount].getType();

          // The lazy load is repeated inline, so the comparison still works if the cache was never
          // filled.
          if (tempFieldClass.equals(s_Class_2 != null ? s_Class_2 : (s_Class_2 = classForName(
            "[Lcom.honeywell.ascot.enums.BFlowTypeEnum;", false))))
          {
            BEnum instance = (BEnum) fieldArray[fieldCount].get(null);
            BEnumRange m_range2 = instance.getRange();

            // For example, a tag that is defined only in the single-duct range is replaced by this
            // range's first-ordinal entry.
            if (m_range2.isTag(validatedFlowType))
            {
              hEnum.setValue(m_range2.get(validatedFlowType));
            }
            else
              hEnum.setValue(m_range2.get(m_range2.getOrdinals()[0]));

            break;
          }
        }
      }
      else
      {
        // Factory path for non-pressure-dependent types, used when useRangeLookup is false.
        hEnum.setValue(BFlowTypeEnum.make(validatedFlowType));
      }

    }
    // Always made visible. If the parameter was hidden before, this alone counts as a change
    // below, even when the tag stays the same.
    hEnum.setIsVisible(true);
    if (request != null)
    {
      // Writes the normalized value back to the wizard's Configuration bean. It stores the result
      // of newCopy(), not hEnum itself, so the page shows the corrected flow type.
      if (request.getBean("Configuration") != null)
      {
        wizardBean = (BAscotBean) request.getBean("Configuration");
        wizardBean.setParam("FlowType", hEnum.newCopy());
      }
    }
    /** End Check Pressure Type **/
    if (useRangeLookup)
    {

      // The value counts as changed when its tag differs from the snapshot. With the same tag, it
      // counts only when the enabled or visible flag flipped to true. For example,
      // oldVisible=false followed by setIsVisible(true) gives newValSet=true, while enabled going
      // from true to false alone does not.
      if (initValTag.equals(hEnum.getValue().getTag()))
      {
        if (oldEnabledInd != hEnum.getIsEnabled()
          || oldVisibleInd != hEnum.getIsVisible())
        {
          if (oldEnabledInd != hEnum.getIsEnabled() && hEnum.getIsEnabled() || oldVisibleInd != hEnum.getIsVisible() && hEnum.getIsVisible())
          {
            newValSet = true;
          }
        }
      }
      else
      {
        newValSet = true;
      }

      if (newValSet)
      {
        LOG.trace("fieldName FlowType initVal " + initValTag + " newVal "
          + hEnum.getValue().getTag() + " oldEnabled " + oldEnabledInd + " newEnabled: "
          + hEnum.getIsEnabled());

        // record the changed parameter in the modified params list
        String beanReference = ((BAscotBean) bean.getParam("Configuration")).getBeanRef();

        // The change is tracked under the Configuration bean's reference plus "_FlowType"; for
        // example, a reference "cfg" gives "cfg_FlowType". Nothing is recorded when the reference
        // is null or the session has no ModifiedParamsInfo bean.
        if (beanReference != null)
        {
          String beanRef1 = beanReference.concat("_FlowType");

          BModifiedParamsBean modifiedParams = null;

          if (request != null)
          {
            modifiedParams = (BModifiedParamsBean) request.getSession().getBean(
              "ModifiedParamsInfo");
          }

          if (modifiedParams != null)
          {
            LOG.trace("bean ref   ".concat(beanRef1));
            modifiedParams.addModifiedParam(beanRef1);
          }
        }
        // The step is flagged as modified only outside the wizard (no Configuration bean in the
        // request) and only while FlowType is enabled.
        if (wizardBean == null)
        {
          if (hEnum.getIsEnabled())
          {
            BHonBoolean isStepModBool = new BHonBoolean();
            isStepModBool.setValue(true);



            // An InvalidParamException while setting the flag is ignored, so a bean without
            // isStepModified does not stop the validation that follows.
            try
            {
              bean.setParam("Configuration.isStepModified", isStepModBool);

            }
            catch (InvalidParamException excep)
            {
            }

          }
        }
      }
      /** method to validate module parameters **/
      validate(bean, map, request);
    }
  }

  /**
   * @param bean
   *          , useRangeLookup
   * @throws LocalizableRuntimeException,InvalidParamException,Exception
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean useRangeLookup, BWarningMap map)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    // Same normalization as onLoad, but without the wizard override, the write-back, change
    // tracking or dependent validation. It only adjusts FlowType's value and makes it visible.
    BHonEnum hEnum = null;
    hEnum = bean.getParamAsEnum("Configuration.FlowType");

    String validatedFlowType = hEnum.getValue().getTag();

    if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag()
      .equalsIgnoreCase("PressureDependent"))
    {
      // Range lookup against the single-duct enum, with the same first-ordinal fallback as onLoad.
      // enableDisableWidget passes false, so that caller never reaches this block.
      if (useRangeLookup == true)
      {
        Class fieldClassType = null;
        Field[] fieldArray = null;

        fieldClassType = s_Class_1;

        if (fieldClassType == null)
        {
          fieldClassType = classForName("[Lcom.honeywell.ascot.enums.BFlowTypeSingleDuctEnum;",
            false);
          s_Class_1 = fieldClassType;
        }
        fieldArray = fieldClassType.getDeclaredFields();

        for (int fieldCount = 0; fieldCount < fieldArray.length; ++fieldCount)
        {
          Class tempFieldClass = fieldArray[fieldCount].getType();

          if (tempFieldClass.equals(s_Class_1 != null ? s_Class_1
            : (s_Class_1 = classForName("[Lcom.honeywell.ascot.enums.BFlowTypeSingleDuctEnum;",
              false))))
          {
            BEnum instance = (BEnum) fieldArray[fieldCount].get(null);
            BEnumRange m_range2 = instance.getRange();

            if (m_range2.isTag(validatedFlowType))
            {
              hEnum.setValue(m_range2.get(validatedFlowType));
            }
            else
            {
              hEnum.setValue(m_range2.get(m_range2.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // The path that enableDisableWidget takes for PressureDependent.
        hEnum.setValue(BFlowTypeSingleDuctEnum.make(validatedFlowType));
      }
    }
    /*
     * else any other pressure type
     */
    else
    {
      if (useRangeLookup == true)
      {
        Class fieldClassType = null;
        Field[] fieldArray = null;

        fieldClassType = s_Class_2;

        if (fieldClassType == null)
        {
          fieldClassType = classForName("[Lcom.honeywell.ascot.enums.BFlowTypeEnum;", false);
          s_Class_2 = fieldClassType;
        }
        fieldArray = fieldClassType.getDeclaredFields();

        for (int fieldCount = 0; fieldCount < fieldArray.length; ++fieldCount)
        {
          Class tempFieldClass = fieldArray[fieldCount].getType();

          if (tempFieldClass.equals(s_Class_2 != null ? s_Class_2 : (s_Class_2 = classForName(
            "[Lcom.honeywell.ascot.enums.BFlowTypeEnum;", false))))
          {
            BEnum instance = (BEnum) fieldArray[fieldCount].get(null);
            BEnumRange m_range2 = instance.getRange();

            if (m_range2.isTag(validatedFlowType))
            {
              hEnum.setValue(m_range2.get(validatedFlowType));
            }
            else
            {
              hEnum.setValue(m_range2.get(m_range2.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // The path that enableDisableWidget takes for every other pressure type.
        hEnum.setValue(BFlowTypeEnum.make(validatedFlowType));
      }

    }
    // Always made visible, in the same way as onLoad.
    hEnum.setIsVisible(true);

  }

  /**
   * Applies the changed flow type from the request and revalidates dependent parameters.
   */
  @Override
  public boolean validate()
  {
    // Request-driven entry point. It applies the changed FlowType to the session's device config,
    // runs the dependent-rule cascade, records the change, and echoes the value to the response.
    // Any exception is turned into an error message bean and a "failure" forward with a false
    // result.
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap map = (BWarningMap) session.getBean("warningMap");
      // The new value arrives as the request's ChangedBean. It is stored under
      // Configuration.FlowType before the cascade, so every dependent rule reads the new flow
      // type.
      BHonEnum flowType = (BHonEnum) request.getBean("ChangedBean");
      deviceConfigBean.setParam("Configuration.FlowType", flowType);
      // The result comes from validate(bean, map, request), which in the shown code returns true
      // unless a rule throws.
      boolean validationResult = this.validate(deviceConfigBean, map, request);

      BAscotBean configBean = (BAscotBean) request.getBean("Configuration");
      // record the changed parameter in the modified params list
      String beanReference = ((BAscotBean) deviceConfigBean.getParam("Configuration")).getBeanRef();

      // Same modified-param key as in onLoad, built from the device config's Configuration
      // reference plus "_FlowType".
      if (beanReference != null)
      {
        String beanRef1 = beanReference.concat("_FlowType");

        BModifiedParamsBean modifiedParams = null;

        if (request != null)
        {
          modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
        }

        if (modifiedParams != null)
        {
          LOG.trace("bean ref   ".concat(beanRef1));
          modifiedParams.addModifiedParam(beanRef1);
        }
      }
      // When the request has a Configuration bean, it gets the result of newCopy() of the new flow
      // type and is added back to the response under the same name.
      if (configBean != null)
      {
        configBean.setParam("FlowType", flowType.newCopy());
        getResponse().addBean("Configuration", configBean);
      }
      return validationResult;
    }
    catch (LocalizableRuntimeException e)
    {

      // A localizable exception is reported by its lexicon key, so the page can look up the
      // message text.
      BAxWzMessageBean exceptionBean = new BAxWzMessageBean();
      exceptionBean.setMessageType(BMessageType.error);
      exceptionBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", exceptionBean);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception e)
    {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();

      // Any other exception is reported by its localized message text instead of a lexicon key.
      BAxWzMessageBean exceptionBean = new BAxWzMessageBean();
      exceptionBean.setMessageType(BMessageType.error);
      exceptionBean.setErrorMessage(e.getLocalizedMessage());


      getResponse().addBean("ErrorMessageBean", exceptionBean);
      // Both catch blocks forward to "failure" and return false, so the caller sees a failed
      // validation instead of an exception.
      getResponse().setForward("failure");
      return false;
    }
  }

  /**
   * @param bean
   *          , BWarningMap, IUIFwRequest request
   * @throws LocalizableRuntimeException,InvalidParamException,Exception
   */
  @Override
  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap map, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Field changes always use range lookup, so the full onLoad path runs, including the dependent
    // validation.
    this.onLoad(bean, true, map, request);

  }

  /**
   * @param bean
   *          , BWarningMap, IUIFwRequest request
   * @throws LocalizableRuntimeException, InvalidParamException, Exception
   */
  @Override
  public boolean validate(BAscotBean bean, BWarningMap map, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // This status object is never read; the method returns true on every path that completes
    // without an exception.
    BHonBoolean status = new BHonBoolean();

    status.setValue(true);


    // The wall module type is re-evaluated first, before the input rules that follow.
    WallModuleTypeRules wallModuleTypeRules = new WallModuleTypeRules();
    wallModuleTypeRules.onLoadDuringFieldChange(bean, map, request);


    // Input source and name rules are run for space temperature setpoint, space temperature and
    // override inputs. Each uses its own package's class with the same simple name.
    InputSourceRules spaceTempSetpointInputsSourceRules = new InputSourceRules();
    spaceTempSetpointInputsSourceRules.onLoadDuringFieldChange(bean, map, request);

    com.honeywell.ascot.inputs.spacetemp.InputSourceRules spaceTempInputsSourceRules =
      new com.honeywell.ascot.inputs.spacetemp.InputSourceRules();
    spaceTempInputsSourceRules.onLoadDuringFieldChange(bean, map, request);

    com.honeywell.ascot.inputs.overrideinput.InputNameRules overrideInput = new InputNameRules();
    overrideInput.onLoadDuringFieldChange(bean, map, request);

    com.honeywell.ascot.inputs.overrideinput.InputSourceRules overrideInputsSourceRules =
      new com.honeywell.ascot.inputs.overrideinput.InputSourceRules();
    overrideInputsSourceRules.onLoadDuringFieldChange(bean, map, request);


    com.honeywell.ascot.inputs.spacetemp.InputNameRules spaceTemp =
      new com.honeywell.ascot.inputs.spacetemp.InputNameRules();
    spaceTemp.onLoadDuringFieldChange(bean, map, request);

    com.honeywell.ascot.inputs.spacetempsetpoint.InputNameRules spaceTempSetpt =
      new com.honeywell.ascot.inputs.spacetempsetpoint.InputNameRules();
    spaceTempSetpt.onLoadDuringFieldChange(bean, map, request);



    // Occupied, unoccupied and standby setpoints are re-evaluated for cooling and then for
    // heating, followed by the wall module setpoint low and high limits.
    CoolingOccupiedSetpointRules coolingOccupiedSetpointRules =
      new CoolingOccupiedSetpointRules();
    coolingOccupiedSetpointRules.onLoadDuringFieldChange(bean, map, request);



    CoolingUnoccupiedSetpointRules coolingUnoccupiedSetpointRules =
      new CoolingUnoccupiedSetpointRules();
    coolingUnoccupiedSetpointRules.onLoadDuringFieldChange(bean, map, request);

    CoolingStandbySetpointRules coolingStandbySetpointRules =
      new CoolingStandbySetpointRules();
    coolingStandbySetpointRules.onLoadDuringFieldChange(bean, map, request);


    HeatingOccupiedSetpointRules heatingOccupiedSetpointRules =
      new HeatingOccupiedSetpointRules();
    heatingOccupiedSetpointRules.onLoadDuringFieldChange(bean, map, request);


    HeatingUnoccupiedSetpointRules heatingUnoccupiedSetpointRules =
      new HeatingUnoccupiedSetpointRules();
    heatingUnoccupiedSetpointRules.onLoadDuringFieldChange(bean, map, request);


    HeatingStandbySetpointRules heatingStandbySetpointRules =
      new HeatingStandbySetpointRules();
    heatingStandbySetpointRules.onLoadDuringFieldChange(bean, map, request);


    WallModuleSetpointLowLimitRules wallModuleSetpointLowLimitRules =
      new WallModuleSetpointLowLimitRules();
    wallModuleSetpointLowLimitRules.onLoadDuringFieldChange(bean, map, request);


    WallModuleSetpointHighLimitRules wallModuleSetpointHighLimitRules =
      new WallModuleSetpointHighLimitRules();
    wallModuleSetpointHighLimitRules.onLoadDuringFieldChange(bean, map, request);


    // Output assignment rules come next: reheat motor and fan motor configuration, then flow
    // tracking offset and heating sequence.
    OutputAssignmentRules outputAssignmentRules = new OutputAssignmentRules();
    outputAssignmentRules.onLoadDuringFieldChange(bean, map, request);




    com.honeywell.ascot.outputs.fanmotorconfiguration.OutputAssignmentRules fanMotorConfigurationOutputAssignmentRules =
      new com.honeywell.ascot.outputs.fanmotorconfiguration.OutputAssignmentRules();
    fanMotorConfigurationOutputAssignmentRules.onLoadDuringFieldChange(bean, map, request);



    flowTrackingOffsetRules flowTrackingOffsetRules = new flowTrackingOffsetRules();
    flowTrackingOffsetRules.onLoadDuringFieldChange(bean, map, request);



    HeatingSequenceRules heatingSequenceRules = new HeatingSequenceRules();
    heatingSequenceRules.onLoadDuringFieldChange(bean, map, request);



    // Flow setpoint rules for standby and minimum run before the peripheral heat output rules.
    standbyRules standbyRules = new standbyRules();
    standbyRules.onLoadDuringFieldChange(bean, map, request);



    minimumRules minimumRules = new minimumRules();
    minimumRules.onLoadDuringFieldChange(bean, map, request);


    com.honeywell.ascot.outputs.peripheralheat.OutputAssignmentRules peripheralHeatOutputAssignmentRules =
      new com.honeywell.ascot.outputs.peripheralheat.OutputAssignmentRules();
    peripheralHeatOutputAssignmentRules.onLoadDuringFieldChange(bean, map, request);

    OutputNameRules peripheralHeatouputNameRules = new OutputNameRules();
    peripheralHeatouputNameRules.onLoadDuringFieldChange(bean, map, request);



    // Supply temperature input source and name rules, followed by the setpoint bump and the eight
    // setpoint ramp rules.
    com.honeywell.ascot.inputs.supplytemp.InputSourceRules supplyTempInputSourceRules =
      new com.honeywell.ascot.inputs.supplytemp.InputSourceRules();
    supplyTempInputSourceRules.onLoadDuringFieldChange(bean, map, request);

    com.honeywell.ascot.inputs.supplytemp.InputNameRules supplyTempInputNameRules =
      new com.honeywell.ascot.inputs.supplytemp.InputNameRules();
    supplyTempInputNameRules.onLoadDuringFieldChange(bean, map, request);


    DlcSetpointBumpRules dlcSetpointBumpRules = new DlcSetpointBumpRules();
    dlcSetpointBumpRules.onLoadDuringFieldChange(bean, map, request);


    minCoolingSetpointRampRules minCoolingSetpointRampRules =
      new minCoolingSetpointRampRules();
    minCoolingSetpointRampRules.onLoadDuringFieldChange(bean, map, request);


    maxCoolingSetpointRampRules maxCoolingSetpointRampRules =
      new maxCoolingSetpointRampRules();
    maxCoolingSetpointRampRules.onLoadDuringFieldChange(bean, map, request);


    minHeatingSetpointRampRules minHeatingSetpointRampRules =
      new minHeatingSetpointRampRules();
    minHeatingSetpointRampRules.onLoadDuringFieldChange(bean, map, request);


    maxHeatingSetpointRampRules maxHeatingSetpointRampRules =
      new maxHeatingSetpointRampRules();
    maxHeatingSetpointRampRules.onLoadDuringFieldChange(bean, map, request);

    outDoorAirTempAtMaxCoolingRampRules outDoorAirTempAtMaxCoolingRampRules =
      new outDoorAirTempAtMaxCoolingRampRules();
    outDoorAirTempAtMaxCoolingRampRules.onLoadDuringFieldChange(bean, map, request);

    outDoorAirTempAtMinCoolingRampRules outDoorAirTempAtMinCoolingRampRules =
      new outDoorAirTempAtMinCoolingRampRules();
    outDoorAirTempAtMinCoolingRampRules.onLoadDuringFieldChange(bean, map, request);

    outDoorAirTempAtMaxHeatingRampRules outDoorAirTempAtMaxHeatingRampRules =
      new outDoorAirTempAtMaxHeatingRampRules();
    outDoorAirTempAtMaxHeatingRampRules.onLoadDuringFieldChange(bean, map, request);


    outDoorAirTempAtMinHeatingRampRules outDoorAirTempAtMinHeatingRampRules =
      new outDoorAirTempAtMinHeatingRampRules();
    outDoorAirTempAtMinHeatingRampRules.onLoadDuringFieldChange(bean, map, request);

    // Freeze protection, maximum reheat, CO2 levels and fresh-air flow rules follow the ramps.
    spaceFreezeProtectionSetpointRules spaceFreezeProtectionSetpointRules =
      new spaceFreezeProtectionSetpointRules();
    spaceFreezeProtectionSetpointRules.onLoadDuringFieldChange(bean, map, request);

    maxReheatRules maxReheatRules = new maxReheatRules();
    maxReheatRules.onLoadDuringFieldChange(bean, map, request);

    LowRoomCO2LevelRules lowRoomCO2LevelRules = new LowRoomCO2LevelRules();
    lowRoomCO2LevelRules.onLoadDuringFieldChange(bean, map, request);


    HighRoomCO2LevelRules highRoomCO2LevelRules = new HighRoomCO2LevelRules();
    highRoomCO2LevelRules.onLoadDuringFieldChange(bean, map, request);

    FractionOfMaximumAirFlowRules fractionOfMaximumAirFlowRules =
      new FractionOfMaximumAirFlowRules();
    fractionOfMaximumAirFlowRules.onLoadDuringFieldChange(bean, map, request);

    FreshAirRequiredRules freshAirRequiredRules = new FreshAirRequiredRules();
    freshAirRequiredRules.onLoadDuringFieldChange(bean, map, request);

    MinCoolingFlowSetptUnOccRules minCoolingFlowSetptUnOccRules =
      new MinCoolingFlowSetptUnOccRules();
    minCoolingFlowSetptUnOccRules.onLoadDuringFieldChange(bean, map, request);

    // PID rules for cooling and then heating: throttling range, integral action and derivative
    // action.
    CoolingThrottlingRangeRules coolingThrottlingRangeRules =
      new CoolingThrottlingRangeRules();
    coolingThrottlingRangeRules.onLoadDuringFieldChange(bean, map, request);

    coolingIntegralActionRules coolingIntegralActionRules =
      new coolingIntegralActionRules();
    coolingIntegralActionRules.onLoadDuringFieldChange(bean, map, request);

    coolingDerivativeActionRules coolingDerivativeActionRules =
      new coolingDerivativeActionRules();
    coolingDerivativeActionRules.onLoadDuringFieldChange(bean, map, request);


    HeatingThrottlingRangeRules heatingThrottlingRangeRules =
      new HeatingThrottlingRangeRules();
    heatingThrottlingRangeRules.onLoadDuringFieldChange(bean, map, request);


    heatingIntegralActionRules heatingIntegralActionRules =
      new heatingIntegralActionRules();
    heatingIntegralActionRules.onLoadDuringFieldChange(bean, map, request);


    heatingDerivativeActionRules heatingDerivativeActionRules =
      new heatingDerivativeActionRules();
    heatingDerivativeActionRules.onLoadDuringFieldChange(bean, map, request);

    // Control parameter rules close the sequence: warmup type and warmup, window, night purge and
    // terminal load calculation.
    MorningWarmupTypeRules morningWarmupTypeRules = new MorningWarmupTypeRules();
    morningWarmupTypeRules.onLoadDuringFieldChange(bean, map, request);

    MorningWarmupRules morningWarmupRules = new MorningWarmupRules();
    morningWarmupRules.onLoadDuringFieldChange(bean, map, request);

    WindowRules windowRules = new WindowRules();
    windowRules.onLoadDuringFieldChange(bean, map, request);

    NightPurgeRules nightPurgeRules = new NightPurgeRules();
    nightPurgeRules.onLoadDuringFieldChange(bean, map, request);

    TerminalLoadCalculationRules terminalLoadCalculationRules =
      new TerminalLoadCalculationRules();
    terminalLoadCalculationRules.onLoadDuringFieldChange(bean, map, request);

    // Any exception thrown by a rule above propagates out of this method before this line is
    // reached.
    return true;

  }

  /**
   * @param session
   *          , bean
   * @throws LocalizableRuntimeException,InvalidParamException,Exception
   */
  @Override
  public void validateOnUnload(IUIFwSession session, BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // The device config bean is read from the session but not used below.
    BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");


    BHonEnum hEnum = bean.getParamAsEnum("FlowType");


    // A disabled FlowType leaves everything unchanged. When enabled, the parameter's facets are
    // stored in the facets field.
    if (hEnum.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
      BAscotBean tempDeviceConfigBean = (BAscotBean) deviceConfigBean.newCopy();
      this.facets = hEnum.getFacets();
      BEngineeringUnitBean bean_EngineeringUnit =
        (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Class utilities
  // ///////////////////////////////////////////////////////////////////////////

  static Class classForName(String typeName, boolean datatype)
  {
    // Used with array descriptors such as "[Lpkg.E;". With datatype false, the loaded array class
    // E[] is reduced to its component type, E. With datatype true, the class is returned as
    // loaded.
    try
    {
      /*
       * Loads the named type; unless datatype is set, the component type of the array is returned.
       */
      Class clas = null;
      clas = Class.forName(typeName);
      if (datatype == false)
        clas = clas.getComponentType();
      return clas;
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as NoClassDefFoundError with the same message. This is an
      // unchecked error, so callers do not declare it.
      String m = e.getMessage();
      throw new NoClassDefFoundError(m);
    }
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Initialization
  // ///////////////////////////////////////////////////////////////////////////
  private final void initDefaults()
  {
    // Starting values for the instance fields. Only facets is changed later, in validateOnUnload.
    facets = BFacets.DEFAULT;

    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Constructors
  // ///////////////////////////////////////////////////////////////////////////
  public FlowTypeRules()
  {
    // The no-argument constructor only applies the defaults set in initDefaults.
    initDefaults();
  }
}
