/*
 * Applies UI rules to the integer parameter AuxOutputRunOnTime of one accessory loop. On load, the
 * field is enabled unless the loop's aux output assignment is tagged "Undefined", and it is always
 * shown. During a field change, the field is also copied into the request's AccessoryLoop bean,
 * and any real change is recorded in the session's ModifiedParamsInfo. validate() writes the
 * edited value from the request into DeviceConfigBean and reports failures through an
 * ErrorMessageBean. validateOnUnload range-checks the value against its facet limits, converted to
 * the display unit. The fields facets, oUnit and symbol are shared and are overwritten by every
 * load or unload pass.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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

/**
 * Every parameter path is built from loopNumber(), so a subclass that overrides it retargets all
 * of these rules to another loop.
 */
public class AuxOutputRunOnTimeRules extends AscotValidator
{
  /**
   * Reset by init() and reassigned on each pass from the parameter's facets; oUnit and symbol
   * change only when a DISPLAY_UNIT facet is present, otherwise they keep the values from the
   * previous pass.
   */
  BFacets facets;
  BUnit   oUnit;
  String  symbol;

  /**
   * Runs the wizard-load path with no field change and no warning map, so it only sets the enabled
   * and visible flags, without validation or modified tracking.
   */
  public void enableDisableWidget(BAscotBean oDeviceBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception 
  {
    onLoadForWizardLoad(oDeviceBean, false, null);
  }
  
  private final void onLoad(BAscotBean oDeviceBean, boolean fieldChange, BWarningMap oWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception 
  {
    BAscotBean paramAsBean = null;
    String ref = null;
    BHonInteger copy = null;
    BHonInteger runOnTime = oDeviceBean.getParamAsInteger("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime");
    if (request != null && request.getBean("AccessoryLoop") != null)
    {
      paramAsBean = (BAscotBean)request.getBean("AccessoryLoop");
      copy = paramAsBean.getParamAsInteger("Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime");
    }
    facets = runOnTime.getFacets();
    if(facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }
    boolean skipRestore = false;
    BDeviceInfo oDeviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo"); 
    boolean modified = false;
    int count = 0;
    boolean changedFlag = false;
    BUnit oldUnit = (BUnit)runOnTime.getFacets().get("units");
    int index = 0;
    int initValue = runOnTime.getValue();
    boolean oldEnabled = runOnTime.getIsEnabled();
    boolean oldVisible = runOnTime.getIsVisible();
    // The tag test ignores case, so "undefined" or "UNDEFINED" also disables the field; any other
    // assignment enables it.
    if( oDeviceBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined") )
      runOnTime.setIsEnabled(false);
    else
      runOnTime.setIsEnabled(true);
    runOnTime.setIsVisible(true);
    if(request != null && request.getBean("AccessoryLoop") != null)
    {
      paramAsBean = (BAscotBean)request.getBean("AccessoryLoop");
      paramAsBean.setParam("Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime", runOnTime.newCopy());
      if(!skipRestore)
        ((BHonInteger)paramAsBean.getParam("Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime")).setValue(copy.getValue());
    }
    if(fieldChange)
    {
      // Because && binds tighter than ||, this reads as: the units object changed, or the value
      // changed while enabled, or the field became enabled, or it became visible. For example,
      // enabled going from true to false with the same value does not count as modified.
      if( (BUnit)runOnTime.getFacets().get("units") != oldUnit || initValue != runOnTime.getValue() && runOnTime.getIsEnabled() || oldEnabled != runOnTime.getIsEnabled() && runOnTime.getIsEnabled() || oldVisible != runOnTime.getIsVisible() && runOnTime.getIsVisible() )
      {
        LOG.trace((new StringBuffer()).append("fieldName AuxOutputRunOnTime initVal ").append(initValue).append(" newVal ").append(runOnTime.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(runOnTime.getIsEnabled()).toString());
        modified = true;
      }
      if(modified)
      {
        // The key recorded in ModifiedParamsInfo is the ControlParameters bean's ref with
        // "_AuxOutputRunOnTime" appended; nothing is recorded when that ref is null.
        String beanRef = ((BAscotBean)oDeviceBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters")).getBeanRef();
        if(beanRef != null)
        {
          String modifiedRef = beanRef.concat("_AuxOutputRunOnTime");
          BModifiedParamsBean modifiedParams = null; 
          if(request != null)
            modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

          if(modifiedParams != null)
          {
            LOG.trace((new StringBuffer()).append("bean ref   ").append(modifiedRef).toString());
            modifiedParams.addModifiedParam(modifiedRef);
          }
        }
        // The AccessoryLoop step is flagged as modified only when the request carried no
        // AccessoryLoop bean and the field is enabled. An InvalidParamException from setting the
        // flag is ignored.
        if(paramAsBean == null && runOnTime.getIsEnabled())
        {
          BHonBoolean stepModified = new BHonBoolean();
          stepModified.setValue(true);
          try
          {
            oDeviceBean.setParam("AccessoryLoop.isStepModified", stepModified);
          }
          catch(InvalidParamException ignored) { }
        }
      }
      // Runs on every field change, whether or not anything was modified.
      validate(oDeviceBean, oWarningMap, request);
    }
  }
  
  /**
   * Applies the same enable and visible rule as onLoad, but without a request, so no request bean
   * is synced and nothing is recorded.
   */
  private final void onLoadForWizardLoad(BAscotBean oDeviceBean, boolean fieldChange, BWarningMap oWarningMap)  throws LocalizableRuntimeException, InvalidParamException, Exception 
  {
    BHonInteger runOnTime = oDeviceBean.getParamAsInteger("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime");
    facets = runOnTime.getFacets();
    if(facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }    
    if( oDeviceBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined") )
      runOnTime.setIsEnabled(false);
    else
      runOnTime.setIsEnabled(true);
    runOnTime.setIsVisible(true);
  }
  
  /**
   * Order matters here. The changed bean is stored first, then validated, then recorded as
   * modified, and only then mirrored into the response's AccessoryLoop bean.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean oDeviceBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap oWarningMap = (BWarningMap)session.getBean("warningMap");
      BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");
      // Stored before validate runs, so the validator and later reads of DeviceConfigBean see the
      // edited value rather than the previous one.
      oDeviceBean.setParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime", changedBean);
      boolean valid = validate(oDeviceBean, oWarningMap, request);
      BAscotBean paramAsBean = (BAscotBean)request.getBean("AccessoryLoop");
      String beanRef = ((BAscotBean)oDeviceBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters")).getBeanRef();
      if(beanRef != null)
      {
        String modifiedRef = beanRef.concat("_AuxOutputRunOnTime");
        BModifiedParamsBean modifiedParams = null;
        if(request != null)
          modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        if(modifiedParams != null)
        {
          LOG.trace((new StringBuffer()).append("bean ref   ").append(modifiedRef).toString());
          modifiedParams.addModifiedParam(modifiedRef);
        }
      }
      // The AccessoryLoop bean is returned in the response only if the request supplied one; it
      // receives a copy of the changed bean, not the same object.
      if(paramAsBean != null)
      {
        paramAsBean.setParam("Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime", changedBean.newCopy());
        getResponse().addBean("AccessoryLoop", paramAsBean);
      }
      return valid;
    }
    catch(LocalizableRuntimeException localizableRuntimeException)
    {
      // A localizable error is reported by its lexicon key rather than by formatted text, and the
      // response is forwarded to "failure".
      BAxWzMessageBean messageBean = new BAxWzMessageBean();
      messageBean.setMessageType(BMessageType.error);
      String errorMessage = localizableRuntimeException.getLexiconKey();
      messageBean.setErrorMessage(errorMessage);
      getResponse().addBean("ErrorMessageBean", messageBean);
      getResponse().setForward("failure");
      return false;
    }
    catch(Exception exception)  {
      LOG.trace("In the CATCH of validate");
      exception.printStackTrace();
      BAxWzMessageBean errorBean = new BAxWzMessageBean();
      errorBean.setMessageType(BMessageType.error);
      String errorMessage = exception.getLocalizedMessage();
      errorBean.setErrorMessage(errorMessage);
      getResponse().addBean("ErrorMessageBean", errorBean);
      getResponse().setForward("failure");
    }
    return false;
  }

  public void onLoadDuringFieldChange(BAscotBean oDeviceBean, BWarningMap oWarningMap, IUIFwRequest request)  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(oDeviceBean, true, oWarningMap, request);
  }

  /**
   * Accepts every value. Range enforcement for this field happens in validateOnUnload.
   */
  public boolean validate(BAscotBean oDeviceBean, BWarningMap oWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }

  /**
   * Range-checks the parameter and, if it differs from the copy stored in DeviceConfigBean,
   * records it as modified. Out-of-range values raise a LocalizableRuntimeException with the key
   * NotWithinRange.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean oDeviceBean)    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean oDeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonInteger runOnTime = oDeviceBean.getParamAsInteger("Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime");
    // A disabled field is neither range-checked nor recorded as modified.
    if(runOnTime.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      BAscotBean oDeviceConfigBeanTemp = (BAscotBean)oDeviceConfigBean.newCopy();
      facets = runOnTime.getFacets();
      // When the facets define no min or max, the missing limit becomes 0, so for example a
      // missing max with a value of 5 fails the upper check.
      float defaultMin = 0.0F;
      float defaultMax = 0.0F;
      BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
      float min = facets.getf("min", defaultMin);
      float max = facets.getf("max", defaultMax);
      // Limits are stored in the base unit; convert them to the display unit
      if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
      {
        min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
        max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
      }
      facets = runOnTime.getFacets();
      if( facets.get("DISPLAY_UNIT") != null)
      {
        oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        symbol = oUnit.getUnitName();
      }
      // The three message arguments are min, max and the unit symbol. With precision 0 the limits
      // are truncated to integers, so 2.7 becomes "2". Otherwise the float is rounded by
      // adjustPrecision after passing through its string form.
      if(runOnTime.getValue() < min)
      {
        // When the unit symbol is the literal text "null", in any case, an empty string is passed
        // as the third argument instead.
        if(!oUnit.getSymbol().equalsIgnoreCase("null"))
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()
          });
        else
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), ""
          });
      }
      // The upper bound gets the same message, with both limits included, as the lower bound.
      if(runOnTime.getValue() > max)
      {
        if(!oUnit.getSymbol().equalsIgnoreCase("null"))
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()
          });
        else
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), ""
          });
      }
      if(runOnTime.getValue() < min)
      {
        if(!oUnit.getSymbol().equalsIgnoreCase("null"))
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()
          });
        else
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), ""
          });
      }
      if(runOnTime.getValue() > max)
      {
        if(!oUnit.getSymbol().equalsIgnoreCase("null"))
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()
          });
        else
          throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputRunOnTime.NotWithinRange", new Object[] {
            facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString(), facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString(), ""
          });
      }
      // Units are compared by reference, and values as plain integers. Either difference causes
      // the parameter to be recorded under the same "_AuxOutputRunOnTime" key used elsewhere in
      // this class.
      BHonInteger storedRunOnTime = (BHonInteger)oDeviceConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters.AuxOutputRunOnTime");
      if( (BUnit)storedRunOnTime.getFacets().get("units") != (BUnit)runOnTime.getFacets().get("units") || runOnTime.getValue() != storedRunOnTime.getValue() )
      {
        String beanRef = ((BAscotBean)oDeviceConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters")).getBeanRef();
        if(beanRef != null)
        {
          String modifiedRef = beanRef.concat("_AuxOutputRunOnTime");
          BModifiedParamsBean modifiedParams = null;
          modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
          if(modifiedParams != null)
          {
            LOG.trace((new StringBuffer()).append("bean ref   ").append(modifiedRef).toString());
            modifiedParams.addModifiedParam(modifiedRef);
          }
        }
      }
    }
  }

  /**
   * Sets neutral defaults, so facets, oUnit and symbol hold BFacets.DEFAULT, BUnit.DEFAULT and ""
   * until a load or unload pass assigns them.
   */
  private final void init()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public AuxOutputRunOnTimeRules()
  {
    init();
  }

  /**
   * Number of the loop whose run-on time these rules handle; its bean paths are built from it.
   */
  protected int loopNumber()
  {
    // Fixed at 1, so every path in this class resolves to Loop1.
    return 1;
  }
}
