/*
 * Keeps the fan motor's analog output control setting in line with the output assignment and the
 * analog output mode. The setting is enabled only when the output assignment tag is
 * ParallelSpeedControlAnalog, and it is always visible. Its value is rebuilt from the current enum
 * when the mode tag is "current" and from the voltage enum otherwise. enableDisableWidget runs the
 * light wizard-load variant. onLoadDuringFieldChange runs the full onLoad, which also mirrors the
 * value into the request's Outputs bean, records modified parameters in the session and then calls
 * validate. The no-argument validate applies a changed value sent with the request.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class AnalogOpCtrlRules
    extends AscotValidator
{
  /**
   * facets, oUnit and symbol start as library defaults and an empty string in initFields; only
   * facets is changed later, by validateOnUnload.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;

  /**
   * Passes fieldChange false, so each value is rebuilt through make from its current tag and no
   * request beans, warnings or modified-parameter records are touched.
   */
  public void enableDisableWidget(BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(bean, false, null);
  }

  /**
   * When the request carries an Outputs bean, its control value is copied in first, so that tag
   * wins over the device configuration's. The enable state, visibility and value are rebuilt, a
   * named default tag is applied if needed, and the result is copied back into Outputs; with
   * fieldChange set, a real change is recorded before validate runs.
   */
  private final void onLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean outputs = null;
    Object source = null;
    Object target = null;
    BHonEnum analogOpCtrl = bean.getParamAsEnum("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl");
    if ((request != null) && (request.getBean("Outputs") != null))
    {
      outputs = (BAscotBean)request.getBean("Outputs");
      analogOpCtrl.setValue(outputs.getParamAsEnum("FanMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl").getValue());
    }
    // Captured after the Outputs copy, so this is the tag the range lookups below try to keep.
    String tag = analogOpCtrl.getValue().getTag();
    int offset = 0;
    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    int modified = 0;
    int start = 0;
    int end = 0;
    Object extra = null;
    // Snapshot of tag, enabled and visible state before any change, compared at the end to decide
    // whether the field counts as modified.
    String initialTag = analogOpCtrl.getValue().getTag();
    boolean wasEnabled = analogOpCtrl.getIsEnabled();
    boolean wasVisible = analogOpCtrl.getIsVisible();
    // The assignment tag is matched ignoring case; any other assignment disables the control.
    if (bean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlAnalog")) {
      analogOpCtrl.setIsEnabled(true);
    } else {
      analogOpCtrl.setIsEnabled(false);
    }
    analogOpCtrl.setIsVisible(true);
    // Only a mode tag of "current", in any case, selects the current enum; every other mode tag
    // falls to the voltage branches.
    if (bean.getParamAsEnum("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current"))
    {
      if (!fieldChange)
      {
        // Without a field change the existing tag is kept and only re-made as a current enum
        // value.
        analogOpCtrl.setValue(BAnalogOutputCurrentEnum.make(tag));
      }
      else
      {
        Object enumClass = null;
        // Resolves the enum class on first use and caches it in the shared static field, so later
        // calls skip the class lookup.
        if (currentEnumClass == null)
        {
          enumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false);
          currentEnumClass = (Class)enumClass;
        }
        else
        {
          enumClass = currentEnumClass;
        }
        // The enum's range is taken from its first static field of its own type
        Field[] fields = ((Class)enumClass).getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
        {
          Class fieldType = fields[i].getType();
          // The ternary resolves the class again only if the cache is still null, which cannot
          // happen after the block above sets it.
          if (fieldType.equals(currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false)) : currentEnumClass))
          {
            BEnumRange range = ((BEnum)fields[i].get(null)).getRange();
            // A tag that exists in the enum's range is kept. Otherwise the range's first ordinal
            // is chosen, e.g. a voltage tag left over after switching the mode to current becomes
            // the first current option.
            if (range.isTag(tag))
            {
              analogOpCtrl.setValue(range.get(tag));
            }
            else
            {
              analogOpCtrl.setValue(range.get(range.getOrdinals()[0]));
            }
            // Only the first field of the enum's own type is used.
            break;
          }
        }
      }
    }
    else if (!fieldChange)
    {
      analogOpCtrl.setValue(BAnalogOutputVoltageEnum.make(tag));
    }
    else
    {
      Object enumClass = null;
      if (voltageEnumClass == null)
      {
        enumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false);
        voltageEnumClass = (Class)enumClass;
      }
      else
      {
        enumClass = voltageEnumClass;
      }
      Field[] fields = ((Class)enumClass).getDeclaredFields();
      for (int k = 0; k < fields.length; k++)
      {
        Class fieldType = fields[k].getType();
        if (fieldType.equals(voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false)) : voltageEnumClass))
        {
          BEnumRange range = ((BEnum)fields[k].get(null)).getRange();
          if (range.isTag(tag))
          {
            analogOpCtrl.setValue(range.get(tag));
          }
          else
          {
            analogOpCtrl.setValue(range.get(range.getOrdinals()[0]));
          }
          break;
        }
      }
    }
    // If the value's range still lacks the original tag, the named default AO_0_20maDir or
    // AO_0_10vdcDir is set. In the field-change path this replaces the first-ordinal choice made
    // above.
    if (bean.getParamAsEnum("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current"))
    {
      if (!analogOpCtrl.getValue().getRange().isTag(tag)) {
        analogOpCtrl.setValue(analogOpCtrl.getValue().getRange().get("AO_0_20maDir"));
      }
    }
    else if (!analogOpCtrl.getValue().getRange().isTag(tag)) {
      analogOpCtrl.setValue(analogOpCtrl.getValue().getRange().get("AO_0_10vdcDir"));
    }
    // Writes analogOpCtrl.newCopy() into the request's Outputs bean so it holds the adjusted
    // value.
    if ((request != null) && (request.getBean("Outputs") != null)) {
      (outputs = (BAscotBean)request.getBean("Outputs")).setParam("FanMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl", analogOpCtrl.newCopy());
    }
    if (fieldChange)
    {
      // Modified means the tag changed, the field went from disabled to enabled, or it went from
      // hidden to visible; becoming disabled or hidden alone does not count.
      if ((!initialTag.equals(analogOpCtrl.getValue().getTag())) || (((wasEnabled != analogOpCtrl.getIsEnabled()) && (analogOpCtrl.getIsEnabled())) || ((wasVisible != analogOpCtrl.getIsVisible()) && (analogOpCtrl.getIsVisible()))))
      {
        LOG.trace(new StringBuffer().append("fieldName ").append("AnalogOutputSettings.AnalogOpCtrl").append(" initVal ").append(initialTag).append(" newVal ").append(analogOpCtrl.getValue().getTag()).append(" oldEnabled ").append(wasEnabled).append(" newEnabled: ").append(analogOpCtrl.getIsEnabled()).toString());
        modified = 1;
      }
      if (modified != 0)
      {
        Object beanRef = ((BAscotBean)bean.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
        if (beanRef != null)
        {
          // The key is the FanMotorConfiguration bean reference, an underscore and the parameter
          // path, e.g. a ref of fan1 gives fan1_AnalogOutputSettings.AnalogOpCtrl.
          Object paramKey = new StringBuffer().append((String)beanRef).append("_").append("AnalogOutputSettings.AnalogOpCtrl").toString();
          Object modifiedParams = null;
          if (request != null) {
            modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedParams != null)
          {
            LOG.trace("bean ref   " + (String)paramKey);
            ((BModifiedParamsBean)modifiedParams).addModifiedParam((String)paramKey);
          }
        }
        // Outputs.isStepModified is set true only when no Outputs bean came with the request and
        // the field is enabled; an InvalidParamException from setParam is swallowed.
        if ((outputs == null) && (analogOpCtrl.getIsEnabled()))
        {
          BHonBoolean isStepModified = new BHonBoolean();
          isStepModified.setValue(true);
          try {
            bean.setParam("Outputs.isStepModified", isStepModified);
          } catch (InvalidParamException ipe) {}
        }
      }
      // validate runs on every field-change call, whether or not the field was modified.
      validate(bean, warningMap, request);
    }
  }

  /**
   * Same enable, visibility and value rules as onLoad, but reads only the given bean and applies
   * no named default tag. It returns as soon as a matching enum field is found.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum analogOpCtrl = bean.getParamAsEnum("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl");
    String tag = analogOpCtrl.getValue().getTag();
    if (bean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlAnalog")) {
      analogOpCtrl.setIsEnabled(true);
    } else {
      analogOpCtrl.setIsEnabled(false);
    }
    analogOpCtrl.setIsVisible(true);
    if (bean.getParamAsEnum("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current"))
    {
      if (!fieldChange)
      {
        analogOpCtrl.setValue(BAnalogOutputCurrentEnum.make(tag));
      }
      else
      {
        Object enumClass = null;
        if (currentEnumClass == null)
        {
          enumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false);
          currentEnumClass = (Class)enumClass;
        }
        else
        {
          enumClass = currentEnumClass;
        }
        Field[] fields = ((Class)enumClass).getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
        {
          Class fieldType = fields[i].getType();
          if (fieldType.equals(currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false)) : currentEnumClass))
          {
            BEnumRange range = ((BEnum)fields[i].get(null)).getRange();
            if (range.isTag(tag)) {
              analogOpCtrl.setValue(range.get(tag));
            } else {
              analogOpCtrl.setValue(range.get(range.getOrdinals()[0]));
            }
            return;
          }
        }
      }
    }
    else if (!fieldChange)
    {
      analogOpCtrl.setValue(BAnalogOutputVoltageEnum.make(tag));
    }
    else
    {
      Object enumClass = null;
      if (voltageEnumClass == null)
      {
        enumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false);
        voltageEnumClass = (Class)enumClass;
      }
      else
      {
        enumClass = voltageEnumClass;
      }
      Field[] fields = ((Class)enumClass).getDeclaredFields();
      for (int j = 0; j < fields.length; j++)
      {
        Class fieldType = fields[j].getType();
        if (fieldType.equals(voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false)) : voltageEnumClass))
        {
          BEnumRange range = ((BEnum)fields[j].get(null)).getRange();
          if (range.isTag(tag)) {
            analogOpCtrl.setValue(range.get(tag));
          } else {
            analogOpCtrl.setValue(range.get(range.getOrdinals()[0]));
          }
          return;
        }
      }
    }
  }

  /**
   * Handles a changed value sent with the request: it stores the ChangedBean enum into the
   * session's DeviceConfigBean and runs validate. It then records the parameter as modified and
   * mirrors a copy into the request's Outputs bean, which is added to the response.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
      // Stored before validation, so the new value stays in the configuration even if a later step
      // throws.
      deviceConfig.setParam("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl", changedBean);
      boolean valid = validate(deviceConfig, warningMap, request);
      BAscotBean outputs = (BAscotBean)request.getBean("Outputs");
      String paramRef = ((BAscotBean)deviceConfig.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
      if (paramRef != null)
      {
        paramRef = new StringBuffer().append(paramRef).append("_").append("AnalogOutputSettings.AnalogOpCtrl").toString();
        BModifiedParamsBean modifiedParams = null;
        if (request != null) {
          modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParams != null)
        {
          LOG.trace("bean ref   " + paramRef);
          modifiedParams.addModifiedParam(paramRef);
        }
      }
      if (outputs != null)
      {
        outputs.setParam("FanMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl", changedBean.newCopy());
        getResponse().addBean("Outputs", outputs);
      }
      return valid;
    }
    catch (LocalizableRuntimeException lre)
    {
      BAxWzMessageBean err = new BAxWzMessageBean();
      err.setMessageType(BMessageType.error);
      err.setErrorMessage(lre.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", err);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception e)
    {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean err = new BAxWzMessageBean();
      err.setMessageType(BMessageType.error);
      err.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", err);
      getResponse().setForward("failure");
      return false;
    }
  }

  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(bean, true, warningMap, request);
  }

  /**
   * Returns true without examining its arguments, so every caller sees the value as valid.
   */
  public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean valid = true;
    return valid;
  }

  /**
   * Acts only when the control is enabled; the only change it makes to this object is copying the
   * control's facets into the facets field.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonEnum analogOpCtrl = bean.getParamAsEnum("FanMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl");
    if (analogOpCtrl.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      BAscotBean configCopy = (BAscotBean)deviceConfig.newCopy();
      this.facets = analogOpCtrl.getFacets();
      BEngineeringUnitBean unitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }

  // Loads the named class; for an array name, returns its component type unless keepArray is set
  static Class classForName(String className, boolean keepArray)
  {
    try
    {
      // With keepArray false, an array class name such as "[Lpkg.Type;" yields pkg.Type, the
      // element class.
      Class cls = Class.forName(className);
      if (!keepArray) {
        cls = cls.getComponentType();
      }
      return cls;
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as NoClassDefFoundError with the same message, so callers
      // handle no checked exception.
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }

  /**
   * Each new instance starts with default facets, a default unit and an empty symbol.
   */
  public AnalogOpCtrlRules()
  {
    initFields();
  }

  /**
   * Enum classes resolved on first use by onLoad and onLoadForWizardLoad and shared by every
   * instance.
   */
  static Class currentEnumClass;
  static Class voltageEnumClass;
}
