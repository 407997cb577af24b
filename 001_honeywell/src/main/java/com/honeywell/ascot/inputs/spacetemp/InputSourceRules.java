/*
 * Keeps the space-temperature input-source parameter consistent with the configured flow type and
 * wall module type, and checks it against the rest of the device configuration. On a field change,
 * onLoad starts from the value in the request's Inputs bean if there is one, fits the tag into the
 * enum family chosen by the wall module type, forces "Undefined" where needed, writes a copy back
 * to the request, records the parameter as modified, and calls validate. validate then calls
 * onLoadDuringFieldChange on eleven dependent rule objects in a fixed order. The no-argument
 * validate applies a ChangedBean from the request to the session's device configuration, and
 * validateOnUnload throws localized errors for custom-sensor and snapshot choices the
 * configuration cannot support. The three static Class fields are shared by all instances and
 * cache each enum class the first time it is resolved by name.
 */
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
  /**
   * Set to BFacets.DEFAULT by initFields; validateOnUnload overwrites it with the facets of the
   * input source it checks.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
  /**
   * Filled on first use by componentClassFor and then reused, so later field changes skip the
   * lookup by name.
   */
  static Class spaceTempEnumClass;
  static Class conventionalEnumClass;
  static Class zioEnumClass;

  /**
   * Runs the wizard-load path with fieldChange false, so each branch rebuilds the value with
   * make(tag) and does no range search, no "Undefined" check, no write-back, no modified tracking
   * and no validation.
   */
  public void enableDisableWidget(BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(bean, false, null);
  }

  /**
   * Full field-change handler; onLoadDuringFieldChange is the only caller shown, and it always
   * passes fieldChange true.
   */
  private final void onLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean inputsBean = null;
    BHonEnum inputSource = bean.getParamAsEnum("Inputs.SpaceTemp.InputSource");

    // When the request carries an Inputs bean, the value edited on that page wins over the one in
    // the device configuration; note the shorter param path inside the Inputs bean.
    if ((request != null) && (request.getBean("Inputs") != null))
    {
      inputsBean = (BAscotBean)request.getBean("Inputs");

      inputSource.setValue(inputsBean.getParamAsEnum("SpaceTemp.InputSource").getValue());
    }

    // Captured after any request override, so both the range lookup and the later "Undefined"
    // check use the value the page sent.
    String tag = inputSource.getValue().getTag();

    boolean changed = false;

    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

    boolean modified = false;
    // initialTag, wasEnabled and wasVisible are snapshots taken before any rule runs; the block at
    // the end compares against them to decide whether to mark the parameter as modified.
    String initialTag = inputSource.getValue().getTag();

    boolean wasEnabled = inputSource.getIsEnabled();
    boolean wasVisible = inputSource.getIsVisible();

    // A shared wall module disables the field, but it stays visible in every case.
    if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
      inputSource.setIsEnabled(false);
    else {
      inputSource.setIsEnabled(true);
    }
    inputSource.setIsVisible(true);
    Class enumClass;
    Field[] fields;
    Class fieldType;
    BEnumRange range;
    // Take the current tag from the matching enum range, or the range's first entry when the tag is not in it.
    if (bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor")) {
      // Only a field change searches the enum range; otherwise the tag is passed straight to make.
      if (fieldChange) {
        enumClass = spaceTempEnumClass;
        if (enumClass == null) {
          // The array descriptor is loaded and its component type returned, which gives the
          // BSpaceTemperatureEnum class itself.
          enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureEnum;", false);
          spaceTempEnumClass = enumClass;
        }
        // Looks for the first declared field whose type is the enum class itself, a static
        // constant from which the full range of tags can be read.
        fields = enumClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
          fieldType = fields[i].getType();

          enumClass = spaceTempEnumClass;
          if (enumClass == null) {
            enumClass = componentClassFor("[Lcom.honeywell.ascot.enums.BSpaceTemperatureEnum;", false);
            spaceTempEnumClass = enumClass;
          }
          if (fieldType.equals(enumClass)) {
            // get(null) reads the static field, so no instance is needed.
            range = ((BEnum)fields[i].get(null)).getRange();
            if (range.isTag(tag)) {
              inputSource.setValue(range.get(tag));
            }
            else {
              // Falls back to the range's first ordinal when the tag belongs to another family;
              // for example, a tag kept from a conventional module is not in this range.
              inputSource.setValue(range.get(range.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        // Without a field change the tag is only turned back into this family's value.
        inputSource.setValue(BSpaceTemperatureEnum.make(tag));
      }
    }
    else if (bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))
    {
      if (fieldChange) {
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
            range = ((BEnum)fields[i].get(null)).getRange();
            if (range.isTag(tag)) {
              inputSource.setValue(range.get(tag));
            }
            else {
              inputSource.setValue(range.get(range.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        inputSource.setValue(BSpaceTemperatureConventionalEnum.make(tag));
      }
    }
    else if (fieldChange) {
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
          range = ((BEnum)fields[i].get(null)).getRange();
          if (range.isTag(tag)) {
            inputSource.setValue(range.get(tag));
          }
          else {
            inputSource.setValue(range.get(range.getOrdinals()[0]));
          }
          break; 
        }
      }
    } else {
      inputSource.setValue(BSpaceTemperatureZioEnum.make(tag));
    }

    // A shared wall module replaces both the value and the local tag with "Undefined", so the
    // range check below tests "Undefined" rather than the old tag.
    if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule")) {
      tag = "Undefined";

      if ((tag != null) && (tag != ""))
        inputSource.setValue(BSpaceTemperatureEnum.make(tag));
      inputSource.setValue(BSpaceTemperatureEnum.make(tag));
      if (!changed) {
        changed = true;
      }
    }
    // tag was not updated by the range fallback above, so a tag outside the family still ends up
    // here; for example, NoSensor with a tag missing from the BSpaceTemperatureEnum range is set
    // to "Undefined", which overrides the first-ordinal choice.
    if (bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor")) {
      if (!BSpaceTemperatureEnum.make("Undefined").getRange().isTag(tag)) {
        inputSource.setValue(BSpaceTemperatureEnum.make("Undefined"));
        if (!changed) changed = true;
      }
    }
    else if (bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))
    {
      if (!BSpaceTemperatureConventionalEnum.make("Undefined").getRange().isTag(tag)) {
        inputSource.setValue(BSpaceTemperatureConventionalEnum.make("Undefined"));
        if (!changed) changed = true;
      }
    }
    else if (!BSpaceTemperatureZioEnum.make("Undefined").getRange().isTag(tag)) {
      inputSource.setValue(BSpaceTemperatureZioEnum.make("Undefined"));
      if (!changed) changed = true;
    }
    // Writes newCopy() of the value into the request's Inputs bean instead of the same object, so
    // the page and the device configuration each hold their own value.
    if ((request != null) && (request.getBean("Inputs") != null)) {
      inputsBean = (BAscotBean)request.getBean("Inputs");

      inputsBean.setParam("SpaceTemp.InputSource", inputSource.newCopy());
    }

    if (fieldChange) {
      // Counts as modified when the tag changed, or when the field went from disabled to enabled,
      // or from hidden to visible; becoming disabled or hidden does not count.
      if ((!initialTag.equals(inputSource.getValue().getTag())) || ((wasEnabled != inputSource.getIsEnabled()) && (inputSource.getIsEnabled())) || ((wasVisible != inputSource.getIsVisible()) && (inputSource.getIsVisible())))
      {
        LOG.trace(new StringBuffer().append("fieldName SpaceTemp.InputSource initVal ").append(initialTag).append(" newVal ").append(inputSource.getValue().getTag()).append(" oldEnabled ").append(wasEnabled).append(" newEnabled: ").append(inputSource.getIsEnabled()).toString());

        modified = true;
      }
      if (modified) {
        // The session key is the Inputs bean's reference joined to the param name, for example
        // "Ref1" gives "Ref1_SpaceTemp.InputSource"; nothing is recorded when the reference is
        // null.
        String beanRef = ((BAscotBean)bean.getParam("Inputs")).getBeanRef();
        if (beanRef != null) {
          String modifiedParamName = new StringBuffer().append(beanRef).append("_").append("SpaceTemp.InputSource").toString();

          BModifiedParamsBean modifiedParamsBean = null;
          if (request != null) {
            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsBean != null) {
            LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParamName).toString());

            modifiedParamsBean.addModifiedParam(modifiedParamName);
          }
        }
        // Marks the step modified on the device configuration only when there was no Inputs bean
        // in the request and the field is enabled; an InvalidParamException from setParam is
        // caught and ignored so it does not stop validation.
        if ((inputsBean == null) && (inputSource.getIsEnabled()))
        {
          BHonBoolean localBHonBoolean = new BHonBoolean();
          localBHonBoolean.setValue(true);
          try
          {
            bean.setParam("Inputs.isStepModified", localBHonBoolean);
          } catch (InvalidParamException e) {
          }
        }
      }
      // The dependent rules run only on a field change, after the value, write-back and tracking
      // above are complete.
      validate(bean, warningMap, request);
    }
  }

  /**
   * Applies the same enable, visibility and per-family value mapping as onLoad, but reads only the
   * device configuration, with no request override and no "Undefined" forcing.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum inputSource = bean.getParamAsEnum("Inputs.SpaceTemp.InputSource");

    String tag = inputSource.getValue().getTag();

    Class enumClass;
    Field[] fields;
    Class fieldType;

    if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
      inputSource.setIsEnabled(false);
    else {
      inputSource.setIsEnabled(true);
    }
    inputSource.setIsVisible(true);
    if (bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor")) {
      if (fieldChange) {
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
            BEnumRange range = ((BEnum)fields[i].get(null)).getRange();
            if (range.isTag(tag))
              inputSource.setValue(range.get(tag));
            else {
              inputSource.setValue(range.get(range.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        inputSource.setValue(BSpaceTemperatureEnum.make(tag));
      }
    }
    else if (bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))
    {
      if (fieldChange) {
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
            BEnumRange range = ((BEnum)fields[i].get(null)).getRange();
            if (range.isTag(tag))
              inputSource.setValue(range.get(tag));
            else {
              inputSource.setValue(range.get(range.getOrdinals()[0]));
            }
            break; 
          }
        }
      } else {
        inputSource.setValue(BSpaceTemperatureConventionalEnum.make(tag));
      }
    }
    else if (fieldChange) {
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
          BEnumRange range = ((BEnum)fields[i].get(null)).getRange();
          if (range.isTag(tag))
            inputSource.setValue(range.get(tag));
          else {
            inputSource.setValue(range.get(range.getOrdinals()[0]));
          }
          break; 
        }
      }
    } else {
      inputSource.setValue(BSpaceTemperatureZioEnum.make(tag));
    }
  }

  /**
   * Handles a change posted from the page: the request's ChangedBean replaces the value in the
   * session's DeviceConfigBean, the dependent rules run, the change is recorded and the Inputs
   * bean is returned in the response.
   */
  public boolean validate()
  {
    try {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");

      deviceConfigBean.setParam("Inputs.SpaceTemp.InputSource", changedBean);
      // The three-argument validate always returns true unless it throws, so valid is true
      // whenever this line completes.
      boolean valid = validate(deviceConfigBean, warningMap, request);

      BAscotBean inputsBean = (BAscotBean)request.getBean("Inputs");

      // Here the parameter is recorded as modified every time, without the before/after comparison
      // that onLoad makes.
      String beanRef = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
      if (beanRef != null) {
        String modifiedParamName = new StringBuffer().append(beanRef).append("_").append("SpaceTemp.InputSource").toString();

        BModifiedParamsBean modifiedParamsBean = null;
        if (request != null) {
          modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBean != null) {
          LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParamName).toString());

          modifiedParamsBean.addModifiedParam(modifiedParamName);
        }
      }
      if (inputsBean != null) {
        // A copy goes into the Inputs bean so the page and the device configuration do not share
        // the ChangedBean object.
        inputsBean.setParam("SpaceTemp.InputSource", changedBean.newCopy());

        getResponse().addBean("Inputs", inputsBean);
      }
      return valid;
    } catch (LocalizableRuntimeException localLocalizableRuntimeException) {
      BAxWzMessageBean messageBean = new BAxWzMessageBean();
      messageBean.setMessageType(BMessageType.error);
      messageBean.setErrorMessage(localLocalizableRuntimeException.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", messageBean);
      getResponse().setForward("failure");
      return false;
    } catch (Exception e) {
      // Any other exception reports its localized message in the same way and also forwards to
      // "failure".
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errorBean = new BAxWzMessageBean();
      errorBean.setMessageType(BMessageType.error);
      errorBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorBean);
      getResponse().setForward("failure"); }
    // Reached only after the generic exception branch, so the method returns false for every
    // caught failure.
    return false;
  }

  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(bean, true, warningMap, request);
  }

  /**
   * Calls the dependent rules in order and returns true; a failing rule throws, and the rules
   * after it are not run.
   */
  public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    new BHonBoolean().setValue(true);

    new PinRules().onLoadDuringFieldChange(bean, warningMap, request);
    new InputNameRules().onLoadDuringFieldChange(bean, warningMap, request);
    new spaceTempAlarmHighLimitRules().onLoadDuringFieldChange(bean, warningMap, request);
    new spaceTempAlarmLowLimitRules().onLoadDuringFieldChange(bean, warningMap, request);
    new spaceTempAlarmDisableDelayRules().onLoadDuringFieldChange(bean, warningMap, request);
    // The six accessory-loop rules share this class's simple name, so fully qualified names pick
    // the class for each loop and input.
    new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules().onLoadDuringFieldChange(bean, warningMap, request);
    new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules().onLoadDuringFieldChange(bean, warningMap, request);
    new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules().onLoadDuringFieldChange(bean, warningMap, request);
    new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules().onLoadDuringFieldChange(bean, warningMap, request);
    new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules().onLoadDuringFieldChange(bean, warningMap, request);
    new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules().onLoadDuringFieldChange(bean, warningMap, request);

    return true;
  }

  /**
   * Takes the Inputs-level bean, hence the param path without the "Inputs." prefix; the checks
   * apply only to an enabled field, and the first failing one throws.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

    BHonEnum inputSource = bean.getParamAsEnum("SpaceTemp.InputSource");

    if (inputSource.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

      BAscotBean configCopy = (BAscotBean)deviceConfigBean.newCopy();

      facets = inputSource.getFacets();

      BEngineeringUnitBean unitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

      // Choosing custom sensor 1 or 2 requires that sensor's type to be set to something other
      // than "Undefined".
      if ((bean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")) && (deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")))
      {
        throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { inputSource.getValue() });
      }if ((bean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")) && (deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")))
      {
        throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { inputSource.getValue() });
      }if ((bean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")) && ((!deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) || (!deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Fahrenheit"))))
      {
        throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { inputSource.getValue() });
      }if ((bean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")) && ((!deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) || (!deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Fahrenheit"))))
      {
        throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { inputSource.getValue() });
      }if ((bean.getParamAsEnum("SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) && ((deviceConfigBean.getParamAsEnum("Inputs.SupplyTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) || (deviceConfigBean.getParamAsEnum("Inputs.OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")) || (deviceConfigBean.getParamAsEnum("Inputs.OutdoorAirTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) || (deviceConfigBean.getParamAsEnum("Inputs.DischargeTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot"))))
      {
        throw new LocalizableRuntimeException("error", "Inputs.C7400.configured", new Object[] { inputSource.getValue() });
      }
    }
  }

  // Loads the named class; for an array type name, returns its component type unless keepArray is set.
  static Class componentClassFor(String className, boolean keepArray)
  {
    try {
      Class loaded = Class.forName(className);
      if (!keepArray) {
        // For example, "[Lcom.honeywell.ascot.enums.BSpaceTemperatureEnum;" names an array class,
        // and its component type is BSpaceTemperatureEnum.
        loaded = loaded.getComponentType();
      }
      return loaded;
    } catch (ClassNotFoundException e) {
      String message = e.getMessage();
      // The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError with
      // the same message, so callers need no catch.
      throw new NoClassDefFoundError(message);
    }
  }

  /**
   * Gives the unit fields their framework defaults and an empty symbol before any rule runs.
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
