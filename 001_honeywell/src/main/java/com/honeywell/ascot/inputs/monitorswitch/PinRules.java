/*
 * Keeps the monitor-switch pin integer of the device configuration hidden and disabled while
 * carrying its value between the configuration and the wizard's "Inputs" step bean. On a field
 * change, onLoad caches the parameter's facets, display unit and unit name in the fields. It then
 * hides the pin, copies it into the step bean with the step's own value restored, and records a
 * modified-param key when it detects a change. The no-argument validate handles a direct edit from
 * the request. validateOnUnload compares the step value with the configuration to record a pending
 * change. The three-argument validate has no dependent rules and always returns true.
 */
package com.honeywell.ascot.inputs.monitorswitch;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class PinRules extends AscotValidator
{
  /**
   * These hold the facets, display unit and unit name last cached by onLoad, onLoadForWizardLoad
   * or validateOnUnload. displayUnit and symbol change only when the facets carry DISPLAY_UNIT;
   * otherwise they keep their earlier or initFields values.
   */
  BFacets facets;
  BUnit displayUnit;

  String symbol;

  /**
   * Wizard-load path: it only caches facets and hides and disables the pin, leaving the value
   * untouched.
   */
  public void enableDisableWidget(BAscotBean param)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(param, false, null);
  }

  /**
   * Precondition: request must be non-null, because its session is read below for DeviceInfo
   * without a check.
   */
  private final void onLoad(BAscotBean param, boolean fieldChanged, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean Inputs = null;
    BHonInteger newVal = null;
    // Also forms the modified-param key suffix, as in "&lt;beanRef&gt;_MonitorSwitch.Pin".
    String fieldName = "MonitorSwitch.Pin";

    BHonInteger object = param.getParamAsInteger("Inputs.MonitorSwitch.Pin");
    if ((request != null) && (request.getBean("Inputs") != null)) {
      Inputs = (BAscotBean)request.getBean("Inputs");
      // Saved before the step bean is overwritten, so the step's own value can be put back after
      // the copy below.
      newVal = Inputs.getParamAsInteger("MonitorSwitch.Pin");
    }
    this.facets = object.getFacets();
    if (this.facets.get("DISPLAY_UNIT") != null) {
      this.displayUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.displayUnit.getUnitName();
    }

    int skipValue = 0;

    BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

    boolean enabledChanged = false;
    boolean visibleChanged = false;
    boolean objectValueChanged = false;

    BUnit initUnit = null;

    // The initial units facet, compared by reference below to detect a change of unit.
    initUnit = (BUnit)object.getFacets().get("units");
    int initVal = object.getValue();

    boolean oldEnabled = object.getIsEnabled();
    boolean oldVisible = object.getIsVisible();

    // This rule always disables and hides the pin.
    object.setIsEnabled(false);
    object.setIsVisible(false);
    if ((request != null) && (request.getBean("Inputs") != null)) {
      Inputs = (BAscotBean)request.getBean("Inputs");
      Inputs.setParam("MonitorSwitch.Pin", object.newCopy());
      // skipValue stays 0, so the step value is always restored; for example, a step value of 3
      // stays 3 even when param holds 5.
      if (skipValue == 0) {
        ((BHonInteger)Inputs.getParam("MonitorSwitch.Pin"))
          .setValue(newVal.getValue());
      }
    }

    if (fieldChanged)
    {
      // Because the pin was disabled and hidden above, the value, enabled and visible clauses each
      // also need an enabled or visible pin, so in practice a changed units facet reference is
      // what marks the field modified.
      if (((BUnit)object.getFacets().get("units") != initUnit) || ((initVal != object.getValue()) && 
        (object.getIsEnabled())) || ((oldEnabled != object.getIsEnabled()) && 
        (object.getIsEnabled())) || ((oldVisible != object.getIsVisible()) && 
        (object.getIsVisible()))) {
        LOG.trace(new StringBuffer().append("fieldName ").append(fieldName).append(" initVal ").append(initVal).append(" newVal ").append(object.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(object.getIsEnabled()).toString());
        objectValueChanged = true;
      }
      if (objectValueChanged) {
        String objectBeanRef = ((BAscotBean)param.getParam("Inputs")).getBeanRef();
        if (objectBeanRef != null) {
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
        // isStepModified is set only when there is no step bean and the pin is enabled; a rejected
        // write is ignored.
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
      // Calls the three-argument validate, which here performs no checks and returns true.
      validate(param, warningMap, request);
    }
  }

  private final void onLoadForWizardLoad(BAscotBean param, boolean fieldChanged, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonInteger object = param.getParamAsInteger("Inputs.MonitorSwitch.Pin");

    this.facets = object.getFacets();
    if (this.facets.get("DISPLAY_UNIT") != null) {
      this.displayUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.displayUnit.getUnitName();
    }

    object.setIsEnabled(false);
    object.setIsVisible(false);
  }

  /**
   * Request-driven validation: writes ChangedBean into DeviceConfigBean, records
   * "&lt;beanRef&gt;_MonitorSwitch.Pin", and returns a copy of the value in "Inputs".
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean DeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      // ChangedBean must be a BHonInteger; any other type raises ClassCastException, which the
      // generic catch turns into an error message and forward "failure".
      BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");
      DeviceConfigBean.setParam("Inputs.MonitorSwitch.Pin", changedBean);
      // The result here is always true, because the three-argument validate has no checks; false
      // comes only from the catch blocks below.
      boolean validOutput = validate(DeviceConfigBean, warningMap, request);
      BAscotBean Inputs = (BAscotBean)request.getBean("Inputs");

      String objectBeanRef = ((BAscotBean)DeviceConfigBean.getParam("Inputs")).getBeanRef();
      if (objectBeanRef != null) {
        String oBeanRef = objectBeanRef.concat("_MonitorSwitch.Pin");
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
        Inputs.setParam("MonitorSwitch.Pin", changedBean.newCopy());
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
   * There are no range or dependency checks for the pin, so it is always valid.
   */
  public boolean validate(BAscotBean param, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }

  /**
   * Runs only for an enabled pin; param is read with the key that lacks the "Inputs." prefix, as
   * used for the step bean.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean param)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean DeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonInteger object = param.getParamAsInteger("MonitorSwitch.Pin");
    if (object.getIsEnabled())
    {
      BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");

      BAscotBean DeviceConfigBeanCopy = (BAscotBean)DeviceConfigBean.newCopy();
      this.facets = object.getFacets();
      BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

      float convVal = 0.0F;

      float min = 0.0F; float max = 0.0F;
      // min and max default to 0 when the facets lack them.
      min = this.facets.getf("min", 0.0F);
      max = this.facets.getf("max", 0.0F);

      // Without a units facet (null or BUnit.NULL), no conversion is done and convVal stays 0.
      if ((this.facets.get("units") == null) || 
        (this.facets.get("units") == BUnit.NULL)) {
        convVal = 0.0F;
      } else {
        // Converts from the stored units to DISPLAY_UNIT at the facet's precision, defaulting to 0
        // decimals; the max conversion below replaces this result, so convVal ends up holding the
        // converted max.
        convVal = 
          (float)UnitsConverterUtility.convertTo((BUnit)
          this.facets
          .get("units"), 
          (BUnit)
          this.facets
          .get("DISPLAY_UNIT"), 
          this.facets
          .geti("precision", 0), 
          min);

        convVal = 
          (float)UnitsConverterUtility.convertTo((BUnit)
          this.facets
          .get("units"), 
          (BUnit)
          this.facets
          .get("DISPLAY_UNIT"), 
          this.facets
          .geti("precision", 0), 
          max);
      }

      this.facets = object.getFacets();
      if (this.facets.get("DISPLAY_UNIT") != null) {
        this.displayUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
        this.symbol = this.displayUnit.getUnitName();
      }

      // The stored configuration value is compared with the step value both by units facet
      // reference and by integer value; for example, a step value of 4 against a stored 2 records
      // the key.
      BHonInteger objectCurr = (BHonInteger)DeviceConfigBean.getParam("Inputs.MonitorSwitch.Pin");
      if (((BUnit)objectCurr.getFacets().get("units") != 
        (BUnit)object.getFacets().get("units")) || (object.getValue() != 
        objectCurr.getValue())) {
        String objectBeanRef = ((BAscotBean)DeviceConfigBean.getParam("Inputs")).getBeanRef();
        if (objectBeanRef != null) {
          // Uses the same key form as onLoad, and records it only if the session holds
          // ModifiedParamsInfo.
          objectBeanRef = objectBeanRef.concat(new StringBuffer().append("_").append("MonitorSwitch.Pin").toString());
          BAscotBean Inputs = null;

          BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)
            session.getBean("ModifiedParamsInfo");
          if (modifiedParamsBean != null) {
            LOG.trace(new StringBuffer().append("bean ref   ").append(objectBeanRef).toString());
            modifiedParamsBean.addModifiedParam(objectBeanRef);
          }
        }
      }
    }
  }

  /**
   * Defaults that stay in place until facets are read; symbol stays empty until a DISPLAY_UNIT
   * facet is seen.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.displayUnit = BUnit.DEFAULT;
    this.symbol = "";
  }

  public PinRules()
  {
    initFields();
  }
}
