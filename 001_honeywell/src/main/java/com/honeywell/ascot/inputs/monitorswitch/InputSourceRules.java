/*
 * Keeps the monitor-switch input-source enum of the device configuration in step with the wizard's
 * "Inputs" step bean, and passes each change on to dependent rules. A field change goes through
 * onLoadDuringFieldChange into onLoad. onLoad takes the value from the request's "Inputs" bean,
 * enables and shows the field, and writes it back. When it detects a change it records
 * "beanRef_MonitorSwitch.InputSource" in the session's ModifiedParamsInfo, then runs the
 * three-argument validate. That validate re-runs the field-change handling of the input-name rules
 * and of the loop-disable and occupancy-status source rules for accessory loops 1 and 2. The
 * no-argument validate is the request entry point, and it first writes ChangedBean into the
 * session's DeviceConfigBean.
 */
package com.honeywell.ascot.inputs.monitorswitch;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BMonitorSwitchEnum;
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

public class InputSourceRules extends AscotValidator
{
  /**
   * Only validateOnUnload reassigns facets in this class; displayUnit and symbol keep the defaults
   * that initFields sets.
   */
  BFacets facets;
  BUnit displayUnit;

  String symbol;

  /**
   * Wizard-load path: it passes fieldChanged=false and no warning map, so the field is enabled and
   * shown and its value is rebuilt with BMonitorSwitchEnum.make from its current tag.
   */
  public void enableDisableWidget(BAscotBean param)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(param, false, null);
  }

  /**
   * Precondition: request must be non-null, because its session is read for DeviceInfo below
   * without a check, although later steps do test request for null.
   */
  private final void onLoad(BAscotBean param, boolean fieldChanged, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean Inputs = null;
    String initVal = null;

    BHonEnum object = param.getParamAsEnum("Inputs.MonitorSwitch.InputSource");
    // When the step bean is present, its value replaces the one in param, so initVal below is
    // taken from the step's current selection.
    if ((request != null) && (request.getBean("Inputs") != null)) {
      Inputs = (BAscotBean)request.getBean("Inputs");
      object.setValue(Inputs.getParamAsEnum("MonitorSwitch.InputSource").getValue());
    }

    String fieldName = "MonitorSwitch.InputSource";
    object.getValue().getTag();
    int isStepModified = 0;

    BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

    boolean enabledChanged = false;
    boolean visibleChanged = false;
    boolean objectValueChanged = false;

    initVal = object.getValue().getTag();

    boolean oldEnabled = object.getIsEnabled();
    boolean oldVisible = object.getIsVisible();

    // This rule always enables and shows the input source; the old flags saved above let the
    // change test notice a switch from off to on.
    object.setIsEnabled(true);
    object.setIsVisible(true);

    if ((request != null) && (request.getBean("Inputs") != null)) {
      Inputs = (BAscotBean)request.getBean("Inputs");
      // Writes the field back into the step bean under the key without the "Inputs." prefix.
      Inputs.setParam("MonitorSwitch.InputSource", object.newCopy());
    }

    if (fieldChanged)
    {
      // A change is logged and recorded when the tag differs from initVal, or when enabled or
      // visible goes from false to true, for example a field that was hidden and is now shown.
      if ((!initVal.equals(object.getValue().getTag())) || ((oldEnabled != object.getIsEnabled()) && 
        object.getIsEnabled()) || ((oldVisible != object.getIsVisible()) && 
        (object.getIsVisible()))) {
        LOG.trace(new StringBuffer().append("fieldName ").append(fieldName).append(" initVal ").append(initVal).append(" newVal ").append(object.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(object.getIsEnabled()).toString());
        objectValueChanged = true;
      }
      if (objectValueChanged) {
        String objectBeanRef = ((BAscotBean)param.getParam("Inputs")).getBeanRef();
        if (objectBeanRef != null) {
          // Key example: a beanRef of "Step1" gives "Step1_MonitorSwitch.InputSource"; the key is
          // recorded only if the session holds ModifiedParamsInfo.
          objectBeanRef = objectBeanRef.concat(new StringBuffer().append("_").append(fieldName).toString());
          BModifiedParamsBean modifiedParamsBean = null;
          if (request != null) {
            modifiedParamsBean = (BModifiedParamsBean)
              request.getSession()
              .getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsBean != null) {
            LOG.trace(new StringBuffer().append("bean ref   ").append(objectBeanRef).toString());
            modifiedParamsBean.addModifiedParam(objectBeanRef);
          }
        }
        // Without a step bean the change is flagged on param itself as Inputs.isStepModified=true;
        // an InvalidParamException from that write is ignored, so the validation below still runs.
        if ((Inputs == null) && (object.getIsEnabled())) {
          BHonBoolean b = new BHonBoolean();
          b.setValue(true);
          try
          {
            param.setParam("Inputs.isStepModified", b);
          }
          catch (InvalidParamException ipe)
          {
          }
        }
      }
      // The dependent-rule cascade runs only on field changes, and its boolean result is not used
      // here.
      validate(param, warningMap, request);
    }
  }

  /**
   * fieldName here holds the current enum tag, not a parameter path.
   */
  private final void onLoadForWizardLoad(BAscotBean param, boolean fieldChanged, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum baseObj = param.getParamAsEnum("Inputs.MonitorSwitch.InputSource");
    String fieldName = baseObj.getValue().getTag();

    baseObj.setIsEnabled(true);

    baseObj.setIsVisible(true);

    if (fieldChanged)
    {
      // Resolve the tag against the range of the first BMonitorSwitchEnum constant, else fall back to its first ordinal
      Field[] arr = BMonitorSwitchEnum.class.getDeclaredFields();

      boolean fieldUpdated = false;

      for (
        int i = 0; 
        (i < arr.length) && (!fieldUpdated); 
        i++) {
        if (arr[i].getType().equals(BMonitorSwitchEnum.class)) {
          // Field.get(null) reads the field as a static constant, and the cast to BEnum gives
          // access to its range.
          BEnumRange dynEnumRange = ((BEnum)arr[i].get(null)).getRange();

          if (dynEnumRange.isTag(fieldName))
            baseObj.setValue(dynEnumRange.get(fieldName));
          else {
            baseObj.setValue(dynEnumRange.get(dynEnumRange.getOrdinals()[0]));
          }

          fieldUpdated = true;
        }
      }
    }
    else {
      // Outside a field change, the tag is re-made through BMonitorSwitchEnum.make without a check
      // against any range.
      baseObj.setValue(BMonitorSwitchEnum.make(fieldName));
    }
  }

  /**
   * ChangedBean is written into the session's DeviceConfigBean before the cascade, so dependent
   * rules see the new source. Failures produce an ErrorMessageBean, forward "failure" and return
   * false; localizable errors carry their lexicon key and others their localized message.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean DeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
      DeviceConfigBean.setParam("Inputs.MonitorSwitch.InputSource", changedBean);
      boolean validOutput = validate(DeviceConfigBean, warningMap, request);
      BAscotBean Inputs = (BAscotBean)request.getBean("Inputs");

      String objectBeanRef = ((BAscotBean)DeviceConfigBean.getParam("Inputs")).getBeanRef();
      if (objectBeanRef != null) {
        String oBeanRef = objectBeanRef.concat("_MonitorSwitch.InputSource");
        BModifiedParamsBean modifiedParamsBean = null;
        if (request != null) {
          modifiedParamsBean = (BModifiedParamsBean)
            request.getSession()
            .getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBean != null) {
          LOG.trace(new StringBuffer().append("bean ref   ").append(oBeanRef).toString());
          modifiedParamsBean.addModifiedParam(oBeanRef);
        }
      }
      if (Inputs != null) {
        // This runs after the cascade, so any value the dependent rules left in the step bean for
        // this key is replaced by ChangedBean before the step bean is added to the response.
        Inputs.setParam("MonitorSwitch.InputSource", changedBean.newCopy());
        getResponse().addBean("Inputs", Inputs);
      }

      return validOutput;
    }
    catch (LocalizableRuntimeException lre)
    {
      BAxWzMessageBean msgBean = new BAxWzMessageBean();
      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(lre.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", msgBean);
      getResponse().setForward("failure");

      return false;
    }
    catch (Exception e) {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean msgBean = new BAxWzMessageBean();
      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", msgBean);
      getResponse().setForward("failure");

      return false;
    }
  }

  public void onLoadDuringFieldChange(BAscotBean param, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(param, true, warningMap, request);
  }

  /**
   * Calls each dependent rule's field-change handler in turn: input name first, then loop 1
   * loop-disable and occupancy-status, then the same pair for loop 2. Their exceptions propagate
   * to the caller; otherwise the result is always true.
   */
  public boolean validate(BAscotBean param, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean validOutput = true;

    BHonBoolean flag = new BHonBoolean();
    flag.setValue(true);

    InputNameRules inputNameRulesObj = new InputNameRules();
    inputNameRulesObj.onLoadDuringFieldChange(param, warningMap, request);

    com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules _inputSourceRulesObj = new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules();
    _inputSourceRulesObj.onLoadDuringFieldChange(param, warningMap, request);

    com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules inputSourceRulesObj = new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules();
    inputSourceRulesObj.onLoadDuringFieldChange(param, warningMap, request);

    com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules _inputSourceRulesObj1 = new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules();
    _inputSourceRulesObj1.onLoadDuringFieldChange(param, warningMap, request);

    com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules inputSourceRulesObj1 = new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules();
    inputSourceRulesObj1.onLoadDuringFieldChange(param, warningMap, request);

    return validOutput;
  }

  /**
   * Acts only when the field is enabled, and then only refreshes the facets field; param is read
   * with the key that lacks the "Inputs." prefix, as used for the step bean.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean param)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean DeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonEnum object = param.getParamAsEnum("MonitorSwitch.InputSource");
    if (object.getIsEnabled())
    {
      BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");

      BAscotBean DeviceConfigBeanCopy = (BAscotBean)DeviceConfigBean.newCopy();
      this.facets = object.getFacets();
      BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }

  /**
   * Defaults that stay in place until a rule reads real facets.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.displayUnit = BUnit.DEFAULT;
    this.symbol = "";
  }

  public InputSourceRules()
  {
    initFields();
  }
}
