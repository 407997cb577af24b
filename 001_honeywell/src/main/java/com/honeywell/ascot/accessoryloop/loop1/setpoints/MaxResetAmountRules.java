/*
 * Applies the wizard rules for the Loop1 maximum reset amount setpoint of the accessory loop. On a
 * field change, onLoad rebuilds the value's unit facets from the main input's native unit, swaps a
 * temperature unit for its difference unit and converts the value into the new display unit. It
 * then copies the result into the request's AccessoryLoop bean and records the parameter as
 * modified when something changed. validate() stores the edited bean and reports failures as an
 * error message bean with a "failure" forward. validateOnUnload range-checks the value against its
 * min and max facets, and the three fields are scratch state that each method overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop1.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 * All conversion and range checks act on one BHonFloat parameter, reached under different bean
 * paths depending on which bean the caller passes.
 */
public class MaxResetAmountRules
  extends AscotValidator
{
  /**
   * Working facets of the parameter; methods reload it from the parameter, extend it with
   * BFacets.make and push it back with setFacets, so the parameter only sees a change after
   * setFacets.
   */
  BFacets facets;
  /**
   * Display unit read before any unit change, used as the source unit for value conversion; starts
   * as BUnit.DEFAULT and keeps an earlier call's unit when the DISPLAY_UNIT facet is absent.
   */
  BUnit oUnit;
  /**
   * Name of oUnit, assigned together with it.
   */
  String symbol;
  
  /**
   * Takes the light wizard-load path: no request, no unit rebuild, no conversion; it only captures
   * the display unit and forces the field enabled and visible.
   */
  public void enableDisableWidget(BAscotBean deviceConfig)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(deviceConfig, false, null);
  }
  
  /**
   * Does the full reload; the request supplies the session beans (DeviceInfo, EngineeringUnitBean,
   * ModifiedParamsInfo) and the optional AccessoryLoop copy that mirrors this parameter.
   */
  private final void onLoad(BAscotBean deviceConfig, boolean onFieldChange, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    double convertedValue;
    BAscotBean accessoryLoop = null;
    // Holds the AccessoryLoop copy's value as it was before this call, so it can be put back when
    // no unit change happens.
    BHonFloat accessoryLoopMaxResetAmount = null;
    BHonFloat maxResetAmount = deviceConfig.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MaxResetAmount");
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
      accessoryLoopMaxResetAmount = accessoryLoop.getParamAsFloat("Loop1.SetPoints.MaxResetAmount");
    }
    // The display unit must be captured before the facets are rewritten, because it is the "from"
    // unit of the later conversion.
    this.facets = maxResetAmount.getFacets();
    if (this.facets.get("DISPLAY_UNIT") != null)
    {
      this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.oUnit.getUnitName();
    }
    
    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    
    boolean modified = false;
    boolean fieldNameBool = false;
    // Unit before this call; compared by reference in the change test below.
    BUnit originalUnit = (BUnit)maxResetAmount.getFacets().get("units");
    
    // Snapshot taken before forcing enabled and visible, so the change test compares against the
    // pre-load state; a field hidden before load counts as changed once made visible.
    float initVal = maxResetAmount.getValue();
    boolean initEnabled = maxResetAmount.getIsEnabled();
    boolean initVisible = maxResetAmount.getIsVisible();
    maxResetAmount.setIsEnabled(true);
    maxResetAmount.setIsVisible(true);
    
    // The units facet follows the main sensor input's native unit, with BUnit.DEFAULT when the
    // input reports none.
    BInputBean inpBean = (BInputBean)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
    BUnit nativeUnit = inpBean.getNativeUnit("", deviceInfo);
    if (nativeUnit == null) {
      nativeUnit = BUnit.DEFAULT;
    }
    this.facets = BFacets.make(this.facets, BFacets.make("units", nativeUnit));
    maxResetAmount.setFacets(this.facets);
    
    BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
    BUnit displayUnit;
    // The display unit is derived from the units facet and the session's unit-conversion type; a
    // missing or NULL unit gives a NULL display unit.
    if (((BUnit)this.facets.get("units") != null) && (!((BUnit)this.facets.get("units")).equals(BUnit.NULL)))
    {
      displayUnit = UnitsConverterUtility.getDisplayUnit((BUnit)this.facets.get("units"), engUnitBean.getUnitConversionType());
      this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", displayUnit));
    }
    else
    {
      this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
    }
    maxResetAmount.setFacets(this.facets);
    // A temperature sensor switches the reset amount to the matching temperature-difference unit
    // and converts the value into the resulting display unit.
    if (nativeUnit.getUnitName().equals("fahrenheit"))
    {
      // Each temperature branch (fahrenheit, celsius, kelvin) replaces the unit with its "degrees"
      // form; any other native unit skips all three, leaving modified false.
      BUnit newUnit = BUnit.getUnit("fahrenheit degrees");
      
      this.facets = BFacets.make(this.facets, BFacets.make("units", newUnit));
      maxResetAmount.setFacets(this.facets);
      // A units swap alone marks the value modified, even when no numeric conversion follows.
      if (!modified) {
        modified = true;
      }
      // Repeats the display-unit derivation for the new difference unit, overwriting the one set
      // just above.
      BEngineeringUnitBean engUnitBean2 = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
      if (((BUnit)this.facets.get("units") != null) && (!((BUnit)this.facets.get("units")).equals(BUnit.NULL)))
      {
        BUnit displayUnit2 = UnitsConverterUtility.getDisplayUnit((BUnit)this.facets.get("units"), engUnitBean2.getUnitConversionType());
        
        this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", displayUnit2));
        
        maxResetAmount.setFacets(this.facets);
        // Converts only when the old display unit is not NULL, is convertible to the new one and
        // has a different name; e.g. "fahrenheit degrees" to "celsius degrees" converts, while
        // equal names (ignoring case) leave the value untouched.
        if ((this.oUnit != BUnit.NULL) && (this.oUnit.isConvertible(displayUnit2)) && (!this.oUnit.getUnitName().equalsIgnoreCase(displayUnit2.getUnitName())) && (!displayUnit2.getDimension().toString().equals("")))
        {
          // Rounding uses the precision facet, defaulting to 0, and the result is narrowed back to
          // float.
          convertedValue = UnitsConverterUtility.convertTo(this.oUnit, displayUnit2, this.facets.geti("precision", 0), maxResetAmount.getValue());
          maxResetAmount.setValue((float)convertedValue);
          if (!modified) {
            modified = true;
          }
        }
      }
    }
    else if (nativeUnit.getUnitName().equals("celsius"))
    {
      // Same steps as the fahrenheit branch, with "celsius degrees" as the new unit.
      BUnit newUnit = BUnit.getUnit("celsius degrees");
      
      this.facets = BFacets.make(this.facets, BFacets.make("units", newUnit));
      maxResetAmount.setFacets(this.facets);
      if (!modified) {
        modified = true;
      }
      BEngineeringUnitBean engUnitBean2 = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
      if (((BUnit)this.facets.get("units") != null) && (!((BUnit)this.facets.get("units")).equals(BUnit.NULL)))
      {
        BUnit displayUnit2 = UnitsConverterUtility.getDisplayUnit((BUnit)this.facets.get("units"), engUnitBean2.getUnitConversionType());
        
        this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", displayUnit2));
        maxResetAmount.setFacets(this.facets);
        if ((this.oUnit != BUnit.NULL) && (this.oUnit.isConvertible(displayUnit2)) && (!this.oUnit.getUnitName().equalsIgnoreCase(displayUnit2.getUnitName())) && (!displayUnit2.getDimension().toString().equals("")))
        {
          convertedValue = UnitsConverterUtility.convertTo(this.oUnit, displayUnit2, this.facets.geti("precision", 0), maxResetAmount.getValue());
          maxResetAmount.setValue((float)convertedValue);
          if (!modified) {
            modified = true;
          }
        }
      }
    }
    else if (nativeUnit.getUnitName().equals("kelvin"))
    {
      // Same steps as the fahrenheit branch, with "kelvin degrees" as the new unit.
      BUnit newUnit = BUnit.getUnit("kelvin degrees");
      
      this.facets = BFacets.make(this.facets, BFacets.make("units", newUnit));
      maxResetAmount.setFacets(this.facets);
      if (!modified) {
        modified = true;
      }
      BEngineeringUnitBean engUnitBean2 = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
      if (((BUnit)this.facets.get("units") != null) && (!((BUnit)this.facets.get("units")).equals(BUnit.NULL)))
      {
        BUnit displayUnit2 = UnitsConverterUtility.getDisplayUnit((BUnit)this.facets.get("units"), engUnitBean2.getUnitConversionType());
        
        this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", displayUnit2));
        maxResetAmount.setFacets(this.facets);
        if ((this.oUnit != BUnit.NULL) && (this.oUnit.isConvertible(displayUnit2)) && (!this.oUnit.getUnitName().equalsIgnoreCase(displayUnit2.getUnitName())) && (!displayUnit2.getDimension().toString().equals("")))
        {
          convertedValue = UnitsConverterUtility.convertTo(this.oUnit, displayUnit2, this.facets.geti("precision", 0), maxResetAmount.getValue());
          maxResetAmount.setValue((float)convertedValue);
          if (!modified) {
            modified = true;
          }
        }
      }
    }
    // The AccessoryLoop copy receives a fresh copy of the parameter with the rebuilt facets; only
    // its value may be restored afterward.
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
      
      accessoryLoop.setParam("Loop1.SetPoints.MaxResetAmount", maxResetAmount.newCopy());
      // Without a unit change the wizard copy keeps its previous value.
      if (!modified) {
        ((BHonFloat)accessoryLoop.getParam("Loop1.SetPoints.MaxResetAmount")).setValue(accessoryLoopMaxResetAmount.getValue());
      }
    }
    // Change detection and validation run only on a field change, not on plain loads.
    if (onFieldChange)
    {
      // Counts as changed when the unit object differs, the value differs while enabled, or
      // enabled or visible went from false to true; because both were forced true above, a field
      // that was disabled before load always counts as changed.
      if ((((BUnit)maxResetAmount.getFacets().get("units") != originalUnit) || ((initVal != maxResetAmount.getValue()) && (maxResetAmount.getIsEnabled())) || ((initEnabled != maxResetAmount.getIsEnabled()) && (maxResetAmount.getIsEnabled())) || ((initVisible != maxResetAmount.getIsVisible()) && (maxResetAmount.getIsVisible()))))
      {
        LOG.trace(new StringBuffer().append("fieldName MaxResetAmount initVal ").append(initVal).append(" newVal ").append(maxResetAmount.getValue()).append(" oldEnabled ").append(initEnabled).append(" newEnabled: ").append(maxResetAmount.getIsEnabled()).toString());
        fieldNameBool = true;
      }
      if (fieldNameBool)
      {
        // The modified key is the SetPoints bean ref plus "_MaxResetAmount", e.g. ref "R" gives
        // "R_MaxResetAmount"; nothing is recorded when the bean ref is null or the session has no
        // ModifiedParamsInfo.
        BAscotBean deviceParamBean21 = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.SetPoints");
        
        String beanPath2 = deviceParamBean21.getBeanRef();
        if (beanPath2 != null)
        {
          String modifiedParam2 = beanPath2.concat("_MaxResetAmount");
          
          BModifiedParamsBean modParamsBean2 = null;
          if (request != null) {
            modParamsBean2 = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modParamsBean2 != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParam2).toString());
            modParamsBean2.addModifiedParam(modifiedParam2);
          }
        }
        // The step-modified flag is set only when there is no AccessoryLoop copy and the field is
        // enabled; an InvalidParamException while setting it is ignored so the load continues.
        if ((accessoryLoop == null) && (maxResetAmount.getIsEnabled())) {
          try
          {
            BHonBoolean stepModifyedValid = new BHonBoolean();
            stepModifyedValid.setValue(true);
            deviceConfig.setParam("AccessoryLoop.isStepModified", stepModifyedValid);
          }
          catch (InvalidParamException invalidParamException) {}
        }
      }
      // Validation runs after the modified bookkeeping, whether or not a change was found.
      validate(deviceConfig, warningMap, request);
    }
  }
  
  /**
   * Captures the display unit into the fields and makes the field enabled and visible; it reads no
   * request and does not touch the unit facets or value.
   */
  private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean onFieldChange, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonFloat maxResetAmount = deviceConfig.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MaxResetAmount");
    this.facets = maxResetAmount.getFacets();
    if (this.facets.get("DISPLAY_UNIT") != null)
    {
      this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.oUnit.getUnitName();
    }
    maxResetAmount.setIsEnabled(true);
    maxResetAmount.setIsVisible(true);
  }
  
  /**
   * Handles a submitted edit. The session's DeviceConfigBean takes the request's ChangedBean
   * before validation so the checks see the new value. The modified key is recorded for every
   * call, with no comparison to the old value. When an AccessoryLoop copy exists it gets its own
   * copy of ChangedBean and is returned in the response.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");
      deviceConfig.setParam("AccessoryLoop.Loop1.SetPoints.MaxResetAmount", changedBean);
      boolean result = validate(deviceConfig, warningMap, request);
      BAscotBean copyAccessoryBean = (BAscotBean)request.getBean("AccessoryLoop");
      BAscotBean deviceParamBean1 = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.SetPoints");
      String beanPath = deviceParamBean1.getBeanRef();
      if (beanPath != null)
      {
        String modifiedParam = beanPath.concat("_MaxResetAmount");
        
        BModifiedParamsBean modParamsBean = null;
        if (request != null) {
          modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (modParamsBean != null)
        {
          LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParam).toString());
          modParamsBean.addModifiedParam(modifiedParam);
        }
      }
      if (copyAccessoryBean != null)
      {
        copyAccessoryBean.setParam("Loop1.SetPoints.MaxResetAmount", changedBean.newCopy());
        getResponse().addBean("AccessoryLoop", copyAccessoryBean);
      }
      return result;
    }
    catch (LocalizableRuntimeException ex)
    {
      // A localizable failure reports its lexicon key, while other exceptions report their
      // localized message; both forward to "failure" and return false.
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(ex.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception ex)
    {
      LOG.trace("In the CATCH of validate");
      ex.printStackTrace();
      // Same error handling as above, using the exception's localized message and printing the
      // stack trace.
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(ex.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
      return false;
    }
  }
  
  /**
   * Runs onLoad with onFieldChange set, enabling change detection, modified tracking and
   * validation.
   */
  public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(deviceConfig, true, warningMap, request);
  }
  
  /**
   * Returns true without inspecting its arguments, so callers get false only through an exception.
   */
  public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean result = true;
    return result;
  }
  
  /**
   * Runs when the page is left. deviceConfig is addressed here with the loop-relative path, while
   * the session's DeviceConfigBean uses the full AccessoryLoop path. A disabled parameter skips
   * the range check and the modified tracking.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean wizardSession = (BAscotBean)session.getBean("DeviceConfigBean");
    
    BHonFloat maxResetAmount = deviceConfig.getParamAsFloat("Loop1.SetPoints.MaxResetAmount");
    if (maxResetAmount.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      
      // The session configuration is copied, and the stored value is read from that copy for
      // comparison.
      BAscotBean wizardDeviceConfig = (BAscotBean)wizardSession.newCopy();
      this.facets = maxResetAmount.getFacets();
      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
      
      // Missing min or max facets default to 0, so without them any positive value fails; e.g. a
      // value of 5 exceeds max 0 and throws.
      float min = this.facets.getf("min", 0.0F);
      float max = this.facets.getf("max", 0.0F);
      this.facets = maxResetAmount.getFacets();
      if (this.facets.get("DISPLAY_UNIT") != null)
      {
        this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
        this.symbol = this.oUnit.getUnitName();
      }
      // The error arguments are min, max and the unit symbol. With precision 0 the bounds are
      // truncated to integers (min 2.7 gives "2"); otherwise the float's decimal text is rounded
      // with adjustPrecision. A symbol spelled "null" in any case is sent as an empty third
      // argument.
      if (maxResetAmount.getValue() < min)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }
        throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), "" });
      }
      // A value above max raises the same message key with the same arguments.
      if (maxResetAmount.getValue() > max)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }
        throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), "" });
      }
      if (maxResetAmount.getValue() < min)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }
        throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), "" });
      }
      if (maxResetAmount.getValue() > max)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }
        throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0))).toString(), "" });
      }
      // Once the range passes, a unit object or value differing from the stored session copy
      // registers the "_MaxResetAmount" modified key under the stored SetPoints bean ref.
      BHonFloat storedMaxResetAmount = (BHonFloat)wizardDeviceConfig.getParam("AccessoryLoop.Loop1.SetPoints.MaxResetAmount");
      if (((BUnit)storedMaxResetAmount.getFacets().get("units") != (BUnit)maxResetAmount.getFacets().get("units")) || (maxResetAmount.getValue() != storedMaxResetAmount.getValue()))
      {
        BAscotBean deviceParamBean1 = (BAscotBean)wizardDeviceConfig.getParam("AccessoryLoop.Loop1.SetPoints");
        
        String beanPath = deviceParamBean1.getBeanRef();
        if (beanPath != null)
        {
          String modifiedParam = beanPath.concat("_MaxResetAmount");
          
          BModifiedParamsBean modParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
          if (modParamsBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParam).toString());
            modParamsBean.addModifiedParam(modifiedParam);
          }
        }
      }
    }
  }
  
  /**
   * Resets the shared fields to neutral defaults, so oUnit is never null before the first facet
   * read.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }
  
  public MaxResetAmountRules()
  {
    initFields();
  }
}
