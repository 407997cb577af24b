package com.honeywell.ascot.inputs.spacetemp;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureZioEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.tempstpts.spaceTempAlarmDisableDelayRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmHighLimitRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmLowLimitRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class InputSourceRules extends AscotValidator {
  BFacets facets;
  BUnit oUnit;
  String symbol;
  static Class spaceTempEnumClass;
  static Class conventionalEnumClass;
  static Class zioEnumClass;

  /**
   * This is run with the mapping flag off, so each branch uses make with the current tag instead
   * of the range lookup.
   */
  public void enableDisableWidget(BAscotBean paramBAscotBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(paramBAscotBean, false, null);
  }

  private final void onLoad(BAscotBean paramBAscotBean, boolean paramBoolean, BWarningMap paramBWarningMap, IUIFwRequest paramIUIFwRequest)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean inputsBean = null;
    // This enum is updated in place. When the request carries an "Inputs" bean, its
    // "SpaceTemp.InputSource" value wins over the configuration value.
    BHonEnum localBHonEnum = paramBAscotBean.getParamAsEnum("Inputs.SpaceTemp.InputSource");

    if ((paramIUIFwRequest != null) && (paramIUIFwRequest.getBean("Inputs") != null))
    {
      inputsBean = (BAscotBean)paramIUIFwRequest.getBean("Inputs");

      localBHonEnum.setValue(inputsBean.getParamAsEnum("SpaceTemp.InputSource").getValue());
    }

    // The tag is captured before any range mapping. Every later membership check tests this
    // original tag, not the value set by the mapping.
    String tag = localBHonEnum.getValue().getTag();

    boolean changed = false;

    // The request is dereferenced here without a null check, so this method needs a non-null
    // request even though the lines above allow null.
    BDeviceInfo localBDeviceInfo = (BDeviceInfo)paramIUIFwRequest.getSession().getBean("DeviceInfo");

    boolean modified = false;
    // The initial tag, enabled flag and visible flag are saved so that the end of the method can
    // detect a change and mark the parameter as modified.
    String initialTag = localBHonEnum.getValue().getTag();

    boolean wasEnabled = localBHonEnum.getIsEnabled();
    boolean wasVisible = localBHonEnum.getIsVisible();

    // A shared wall module makes the input source read-only; every other flow type leaves it
    // editable. It is always made visible.
    if (paramBAscotBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
      localBHonEnum.setIsEnabled(false);
    else {
      localBHonEnum.setIsEnabled(true);
    }
    localBHonEnum.setIsVisible(true);
    Class enumClass;
    Field[] fields;
    Class fieldType;
    BEnumRange localBEnumRange;
    // Take the current tag from the matching enum range, or the range's first entry when the tag is not in it.
    if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor")) {
      if (paramBoolean) {
        enumClass = spaceTempEnumClass;
        if (enumClass == null) {
          // The array-type name is resolved and its component type taken, so this yields the enum
          // class itself; the result is cached in the static field so later calls skip the lookup.
          enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureEnum;", false);
          spaceTempEnumClass = enumClass;
        }
        fields = enumClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
          fieldType = fields[i].getType();

          // The cached class is re-read on every pass; after the first lookup above it is already
          // set, so this only repeats the same comparison target.
          enumClass = spaceTempEnumClass;
          if (enumClass == null) {
            enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureEnum;", false);
            spaceTempEnumClass = enumClass;
          }
          // Only a declared static field whose type is the enum class itself is used. Its range is
          // the full set of allowed tags, and the loop stops at the first such field.
          if (fieldType.equals(enumClass)) {
            // Passing null to get reads a static field. A non-static field of this type would fail
            // here.
            localBEnumRange = ((BEnum)fields[i].get(null)).getRange();
            if (localBEnumRange.isTag(tag)) {
              localBHonEnum.setValue(localBEnumRange.get(tag));
            }
            else {
              // When the stored tag is not in this enum's range, the lowest listed ordinal becomes
              // the value. For example, a tag kept from another wall module type falls back to the
              // range's first entry.
              localBHonEnum.setValue(localBEnumRange.get(localBEnumRange.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        // Without the range lookup, make is given the raw tag directly, so the tag must already
        // belong to this enum.
        localBHonEnum.setValue(BSpaceTemperatureEnum.make(tag));
      }
    }
    else if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))
    {
      if (paramBoolean) {
        enumClass = conventionalEnumClass;
        if (enumClass == null) {
          enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;", false);
          conventionalEnumClass = enumClass;
        }
        fields = enumClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
          fieldType = fields[i].getType();

          enumClass = conventionalEnumClass;
          if (enumClass == null) {
            enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;", false);
            conventionalEnumClass = enumClass;
          }
          if (fieldType.equals(enumClass)) {
            localBEnumRange = ((BEnum)fields[i].get(null)).getRange();
            if (localBEnumRange.isTag(tag)) {
              localBHonEnum.setValue(localBEnumRange.get(tag));
            }
            else {
              localBHonEnum.setValue(localBEnumRange.get(localBEnumRange.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        localBHonEnum.setValue(BSpaceTemperatureConventionalEnum.make(tag));
      }
    }
    else if (paramBoolean) {
      enumClass = zioEnumClass;
      if (enumClass == null) {
        enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureZioEnum;", false);
        zioEnumClass = enumClass;
      }
      fields = enumClass.getDeclaredFields();
      for (int i = 0; i < fields.length; i++) {
        fieldType = fields[i].getType();

        enumClass = zioEnumClass;
        if (enumClass == null) {
          enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureZioEnum;", false);
          zioEnumClass = enumClass;
        }
        if (fieldType.equals(enumClass)) {
          localBEnumRange = ((BEnum)fields[i].get(null)).getRange();
          if (localBEnumRange.isTag(tag)) {
            localBHonEnum.setValue(localBEnumRange.get(tag));
          }
          else {
            localBHonEnum.setValue(localBEnumRange.get(localBEnumRange.getOrdinals()[0]));
          }
          break; 
        }
      }
    } else {
      localBHonEnum.setValue(BSpaceTemperatureZioEnum.make(tag));
    }

    // With a shared wall module the tag is forced to "Undefined", so the range checks below see
    // that tag and not the loaded one.
    if (paramBAscotBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule")) {
      tag = "Undefined";

      if ((tag != null) && (tag != ""))
        localBHonEnum.setValue(BSpaceTemperatureEnum.make(tag));
      localBHonEnum.setValue(BSpaceTemperatureEnum.make(tag));
      if (!changed) {
        changed = true;
      }
    }
    // A tag outside the range for the current wall module type resets the value to that type's
    // "Undefined" entry.
    if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor")) {
      if (!BSpaceTemperatureEnum.make("Undefined").getRange().isTag(tag)) {
        localBHonEnum.setValue(BSpaceTemperatureEnum.make("Undefined"));
        if (!changed) changed = true;
      }
    }
    else if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))
    {
      if (!BSpaceTemperatureConventionalEnum.make("Undefined").getRange().isTag(tag)) {
        localBHonEnum.setValue(BSpaceTemperatureConventionalEnum.make("Undefined"));
        if (!changed) changed = true;
      }
    }
    else if (!BSpaceTemperatureZioEnum.make("Undefined").getRange().isTag(tag)) {
      localBHonEnum.setValue(BSpaceTemperatureZioEnum.make("Undefined"));
      if (!changed) changed = true;
    }
    // The final value is copied back into the request's "Inputs" bean so it matches the
    // configuration bean.
    if ((paramIUIFwRequest != null) && (paramIUIFwRequest.getBean("Inputs") != null)) {
      inputsBean = (BAscotBean)paramIUIFwRequest.getBean("Inputs");

      inputsBean.setParam("SpaceTemp.InputSource", localBHonEnum.newCopy());
    }

    if (paramBoolean) {
      // Only a changed tag, or a flag that went from off to on, counts as a modification. A field
      // that becomes disabled or hidden with the same tag is not recorded.
      if ((!initialTag.equals(localBHonEnum.getValue().getTag())) || ((wasEnabled != localBHonEnum.getIsEnabled()) && (localBHonEnum.getIsEnabled())) || ((wasVisible != localBHonEnum.getIsVisible()) && (localBHonEnum.getIsVisible())))
      {
        LOG.trace(new StringBuffer().append("fieldName SpaceTemp.InputSource initVal ").append(initialTag).append(" newVal ").append(localBHonEnum.getValue().getTag()).append(" oldEnabled ").append(wasEnabled).append(" newEnabled: ").append(localBHonEnum.getIsEnabled()).toString());

        modified = true;
      }
      if (modified) {
        // The modified-parameter key is the bean reference, an underscore and the parameter path.
        // For example, a reference "Inputs1" gives "Inputs1_SpaceTemp.InputSource".
        String beanRef = ((BAscotBean)paramBAscotBean.getParam("Inputs")).getBeanRef();
        if (beanRef != null) {
          String modifiedParamName = new StringBuffer().append(beanRef).append("_").append("SpaceTemp.InputSource").toString();

          BModifiedParamsBean localBModifiedParamsBean = null;
          if (paramIUIFwRequest != null) {
            localBModifiedParamsBean = (BModifiedParamsBean)paramIUIFwRequest.getSession().getBean("ModifiedParamsInfo");
          }
          if (localBModifiedParamsBean != null) {
            LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParamName).toString());

            localBModifiedParamsBean.addModifiedParam(modifiedParamName);
          }
        }
        // The step is flagged as modified only when no request "Inputs" bean was present and the
        // field is editable. A failure to set the flag is ignored.
        if ((inputsBean == null) && (localBHonEnum.getIsEnabled()))
        {
          BHonBoolean localBHonBoolean = new BHonBoolean();
          localBHonBoolean.setValue(true);
          try
          {
            paramBAscotBean.setParam("Inputs.isStepModified", localBHonBoolean);
          } catch (InvalidParamException localInvalidParamException) {
          }
        }
      }
      // The dependent rules run only on field-change loads, not on wizard loads.
      validate(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    }
  }

  /**
   * This repeats the enable, visibility and tag mapping of onLoad for wizard load. It does not
   * read a request, force "Undefined", check ranges, record modifications or run dependent rules.
   */
  private final void onLoadForWizardLoad(BAscotBean paramBAscotBean, boolean paramBoolean, BWarningMap paramBWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum localBHonEnum = paramBAscotBean.getParamAsEnum("Inputs.SpaceTemp.InputSource");

    String tag = localBHonEnum.getValue().getTag();

    Class enumClass;
    Field[] fields;
    Class fieldType;

    if (paramBAscotBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
      localBHonEnum.setIsEnabled(false);
    else {
      localBHonEnum.setIsEnabled(true);
    }
    localBHonEnum.setIsVisible(true);
    if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor")) {
      if (paramBoolean) {
        enumClass = spaceTempEnumClass;
        if (enumClass == null) {
          enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureEnum;", false);
          spaceTempEnumClass = enumClass;
        }
        fields = enumClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
          fieldType = fields[i].getType();

          enumClass = spaceTempEnumClass;
          if (enumClass == null) {
            enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureEnum;", false);
            spaceTempEnumClass = enumClass;
          }
          if (fieldType.equals(enumClass)) {
            BEnumRange localBEnumRange = ((BEnum)fields[i].get(null)).getRange();
            if (localBEnumRange.isTag(tag))
              localBHonEnum.setValue(localBEnumRange.get(tag));
            else {
              localBHonEnum.setValue(localBEnumRange.get(localBEnumRange.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        localBHonEnum.setValue(BSpaceTemperatureEnum.make(tag));
      }
    }
    else if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))
    {
      if (paramBoolean) {
        enumClass = conventionalEnumClass;
        if (enumClass == null) {
          enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;", false);
          conventionalEnumClass = enumClass;
        }
        fields = enumClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
          fieldType = fields[i].getType();

          enumClass = conventionalEnumClass;
          if (enumClass == null) {
            enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;", false);
            conventionalEnumClass = enumClass;
          }
          if (fieldType.equals(enumClass)) {
            BEnumRange localBEnumRange = ((BEnum)fields[i].get(null)).getRange();
            if (localBEnumRange.isTag(tag))
              localBHonEnum.setValue(localBEnumRange.get(tag));
            else {
              localBHonEnum.setValue(localBEnumRange.get(localBEnumRange.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        localBHonEnum.setValue(BSpaceTemperatureConventionalEnum.make(tag));
      }
    }
    else if (paramBoolean) {
      enumClass = zioEnumClass;
      if (enumClass == null) {
        enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureZioEnum;", false);
        zioEnumClass = enumClass;
      }
      fields = enumClass.getDeclaredFields();
      for (int i = 0; i < fields.length; i++) {
        fieldType = fields[i].getType();

        enumClass = zioEnumClass;
        if (enumClass == null) {
          enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureZioEnum;", false);
          zioEnumClass = enumClass;
        }
        if (fieldType.equals(enumClass)) {
          BEnumRange localBEnumRange = ((BEnum)fields[i].get(null)).getRange();
          if (localBEnumRange.isTag(tag))
            localBHonEnum.setValue(localBEnumRange.get(tag));
          else {
            localBHonEnum.setValue(localBEnumRange.get(localBEnumRange.getOrdinals()[0]));
          }
          break; 
        }
      }
    } else {
      localBHonEnum.setValue(BSpaceTemperatureZioEnum.make(tag));
    }
  }

  /**
   * This handles a field change from the UI. It stores the changed enum in the session's
   * configuration bean, runs the dependent rules and always records the parameter as modified when
   * the bean has a reference.
   */
  public boolean validate()
  {
    try {
      IUIFwRequest localIUIFwRequest = getRequest();
      IUIFwSession localIUIFwSession = localIUIFwRequest.getSession();
      BAscotBean localBAscotBean = (BAscotBean)localIUIFwSession.getBean("DeviceConfigBean");
      BWarningMap localBWarningMap = (BWarningMap)localIUIFwSession.getBean("warningMap");
      // The "ChangedBean" is stored as it is in the configuration, and a copy goes into the
      // "Inputs" bean, so the two do not share one instance.
      BHonEnum localBHonEnum = (BHonEnum)localIUIFwRequest.getBean("ChangedBean");

      localBAscotBean.setParam("Inputs.SpaceTemp.InputSource", localBHonEnum);
      boolean valid = validate(localBAscotBean, localBWarningMap, localIUIFwRequest);

      BAscotBean inputsBean = (BAscotBean)localIUIFwRequest.getBean("Inputs");

      String beanRef = ((BAscotBean)localBAscotBean.getParam("Inputs")).getBeanRef();
      if (beanRef != null) {
        String modifiedParamName = new StringBuffer().append(beanRef).append("_").append("SpaceTemp.InputSource").toString();

        BModifiedParamsBean modifiedParamsBean = null;
        if (localIUIFwRequest != null) {
          modifiedParamsBean = (BModifiedParamsBean)localIUIFwRequest.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBean != null) {
          LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParamName).toString());

          modifiedParamsBean.addModifiedParam(modifiedParamName);
        }
      }
      if (inputsBean != null) {
        inputsBean.setParam("SpaceTemp.InputSource", localBHonEnum.newCopy());

        // The updated "Inputs" bean is returned in the response so the page shows the new value.
        getResponse().addBean("Inputs", inputsBean);
      }
      return valid;
    } catch (LocalizableRuntimeException localLocalizableRuntimeException) {
      BAxWzMessageBean localBAxWzMessageBean = new BAxWzMessageBean();
      localBAxWzMessageBean.setMessageType(BMessageType.error);
      localBAxWzMessageBean.setErrorMessage(localLocalizableRuntimeException.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", localBAxWzMessageBean);
      getResponse().setForward("failure");
      return false;
    } catch (Exception localException) {
      LOG.trace("In the CATCH of validate");
      localException.printStackTrace();
      BAxWzMessageBean errorBean = new BAxWzMessageBean();
      errorBean.setMessageType(BMessageType.error);
      errorBean.setErrorMessage(localException.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorBean);
      getResponse().setForward("failure"); }
    return false;
  }

  /**
   * This is the entry point used when another field changes. It runs the full load with range
   * mapping and modification tracking.
   */
  public void onLoadDuringFieldChange(BAscotBean paramBAscotBean, BWarningMap paramBWarningMap, IUIFwRequest paramIUIFwRequest) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(paramBAscotBean, true, paramBWarningMap, paramIUIFwRequest);
  }

  /**
   * Each dependent rule set reloads against the new input source in this fixed order. The method
   * returns true whenever none of them throws.
   */
  public boolean validate(BAscotBean paramBAscotBean, BWarningMap paramBWarningMap, IUIFwRequest paramIUIFwRequest)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    new BHonBoolean().setValue(true);

    new PinRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new InputNameRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new spaceTempAlarmHighLimitRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new spaceTempAlarmLowLimitRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new spaceTempAlarmDisableDelayRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules().onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);

    return true;
  }

  /**
   * This only checks a source that is enabled. The first rule that fails throws, so the user sees
   * one error at a time.
   */
  public void validateOnUnload(IUIFwSession paramIUIFwSession, BAscotBean paramBAscotBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean localBAscotBean = (BAscotBean)paramIUIFwSession.getBean("DeviceConfigBean");

    BHonEnum localBHonEnum = paramBAscotBean.getParamAsEnum("SpaceTemp.InputSource");

    if (localBHonEnum.getIsEnabled())
    {
      BDeviceInfo localBDeviceInfo = (BDeviceInfo)paramIUIFwSession.getBean("DeviceInfo");

      BAscotBean configCopy = (BAscotBean)localBAscotBean.newCopy();

      facets = localBHonEnum.getFacets();

      BEngineeringUnitBean localBEngineeringUnitBean = (BEngineeringUnitBean)paramIUIFwSession.getBean("EngineeringUnitBean");

      // A custom sensor source needs that custom sensor to have a type other than "Undefined".
      if ((paramBAscotBean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")) && (localBAscotBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")))
      {
        throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { localBHonEnum.getValue() });
      }if ((paramBAscotBean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")) && (localBAscotBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")))
      {
        throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { localBHonEnum.getValue() });
      }if ((paramBAscotBean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")) && ((!localBAscotBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) || (!localBAscotBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Fahrenheit"))))
      {
        throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { localBHonEnum.getValue() });
      }if ((paramBAscotBean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")) && ((!localBAscotBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) || (!localBAscotBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Fahrenheit"))))
      {
        throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { localBHonEnum.getValue() });
      }if ((paramBAscotBean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) && ((localBAscotBean.getParamAsEnum("Inputs.SupplyTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) || (localBAscotBean.getParamAsEnum("Inputs.OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")) || (localBAscotBean.getParamAsEnum("Inputs.OutdoorAirTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) || (localBAscotBean.getParamAsEnum("Inputs.DischargeTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot"))))
      {
        throw new LocalizableRuntimeException("error", "Inputs.C7400.configured", new Object[] { localBHonEnum.getValue() });
      }
    }
  }

  // Loads the named class; for an array type name, returns its component type unless keepArray is set.
  static Class componentClassFor(String className, boolean keepArray)
  {
    try {
      Class loaded = Class.forName(className);
      if (!keepArray) {
        loaded = loaded.getComponentType();
      }
      return loaded;
    } catch (ClassNotFoundException e) {
      String message = e.getMessage();
      // A missing class is reported as NoClassDefFoundError, which is unchecked, so callers need
      // no throws clause for it.
      throw new NoClassDefFoundError(message);
    }
  }

  /**
   * These defaults are set on every construction. The facets are replaced by the input enum's
   * facets during unload validation.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public InputSourceRules() {
    initFields();
  }
}
