/*
 * Decides whether the flow-tracking offset field is enabled, converts its displayed value into the
 * display unit in force, records when the value was changed, and range-checks it when the page is
 * left. Enable state follows one rule in both onLoad and onLoadForWizardLoad: disabled for a
 * pressure-dependent pressure type, enabled for the flow-tracking flow type, disabled otherwise,
 * and always visible. The fields facets, oUnit and symbol are shared scratch state that each entry
 * point refills from the parameter's facets before use, so an instance carries values from one
 * call into the next. Changes are reported by adding the ControlParameters bean reference plus
 * "_flowTrackingOffset" to the session's ModifiedParamsInfo bean.
 */
package com.honeywell.ascot.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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

public class flowTrackingOffsetRules
  extends AscotValidator
{
  /**
   * Facets of the offset parameter as last read or rebuilt; each entry point reassigns it from the
   * parameter before reading it, and onLoad replaces it with a merged copy carrying a new
   * DISPLAY_UNIT.
   */
  BFacets facets;
  /**
   * Display unit the value was in before any conversion; reassigned only when the parameter has a
   * DISPLAY_UNIT facet, so otherwise it keeps the previous call's unit or BUnit.DEFAULT from
   * initFields.
   */
  BUnit oUnit;
  /**
   * Name of oUnit, compared against full unit names such as "cubic meters per hour"; it stays
   * empty until a DISPLAY_UNIT facet has been seen, and while empty validateOnUnload matches no
   * unit and skips its range check.
   */
  String symbol;

  /**
   * Sets only the enabled and visible flags; no request is passed, so none of onLoad's unit
   * conversion or change tracking runs.
   */
  public void enableDisableWidget(BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(bean, false, null);
  }

  /**
   * Runs on load or field change: sets enable and visibility, converts the displayed value into
   * the display unit chosen for the current unit system, mirrors the result into the request's
   * ControlParameters bean, and, for a change, records whether the value really changed. The
   * request's session is read without a null check, so request must be non-null.
   */
  private final void onLoad(BAscotBean baoParam, boolean isFromOnchange, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean controlParameters = null;
    BAscotBean configuration = null;
    BHonFloat cloneBean = null;
    // Works on the parameter held inside baoParam, so the flag, facet and value changes below land
    // in the caller's configuration.
    BHonFloat beanParam = baoParam.getParamAsFloat("ControlParameters.flowTrackingOffset");
    if ((request != null) && (request.getBean("ControlParameters") != null)) {
      controlParameters = (BAscotBean)request.getBean("ControlParameters");
      // Value the request's copy held before this load; used below to undo the result when no
      // display conversion took place.
      cloneBean = controlParameters.getParamAsFloat("flowTrackingOffset");
    }

    this.facets = beanParam.getFacets();

    if (this.facets.get("DISPLAY_UNIT") != null) {
      this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.oUnit.getUnitName();
    }

    // 0 until the displayed value has been converted; if it stays 0 the previous value is restored
    int calculateBy = 0;
    BDeviceInfo oInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

    boolean isModified = false;
    boolean isEnableModified = false;
    boolean isExceptionCheckForCalKey = false;
    // Snapshots of unit, value and flags taken before this method changes them; the change check
    // further down compares against these.
    BUnit unit = (BUnit)beanParam.getFacets().get("units");
    float modifyValue = 0.0F;
    float value = beanParam.getValue();
    boolean isEnable = beanParam.getIsEnabled();
    boolean isVisible = beanParam.getIsVisible();

    // Pressure type is checked first, so a pressure-dependent type disables the field even when
    // the flow type is flow tracking.
    if (baoParam.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent")) {
      beanParam.setIsEnabled(false);
    }
    else if (baoParam.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
      beanParam.setIsEnabled(true);
    }
    else {
      beanParam.setIsEnabled(false);
    }

    // Visibility is forced on in every case, so the visibility part of the change check can only
    // see a switch from hidden to shown.
    beanParam.setIsVisible(true);

    // With special SI units the display unit is pinned to cubic meters per hour, whatever the
    // engineering unit setting.
    boolean _isSpecialSIUnits = baoParam.getParamAsBoolean("flowStPts.SpecialSIUnits").getValue();
    if (_isSpecialSIUnits) {
      BUnit cmhUnit = BUnit.getUnit("cubic meters per hour");
      // If the old display unit cannot be converted to m³/h, or m³/h reports an empty dimension,
      // only the display unit facet is swapped and the number is left as it was.
      if ((!this.oUnit.isConvertible(cmhUnit)) || (cmhUnit.getDimension().toString().equals(""))) {
        this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", cmhUnit));
        beanParam.setFacets(this.facets);
        if (calculateBy == 0) {
          calculateBy = 1;
        }
      }
      else {
        // Converts only when the unit name differs, so a value already in m³/h is not rounded
        // again; the precision facet (default 0) sets the rounding.
        if (!cmhUnit.getUnitName().equals(this.symbol))
        {
          beanParam.setValue((float)UnitsConverterUtility.convertTo(this.oUnit, cmhUnit, this.facets.geti("precision", 0), beanParam.getValue()));

          this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", cmhUnit));

          beanParam.setFacets(this.facets);
        }

        if (calculateBy == 0) {
          calculateBy = 1;
        }
      }
    }
    else {
      // Otherwise the display unit is derived from the base units facet and the unit conversion
      // type held by the session's engineering unit bean.
      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
      BUnit Unit = (BUnit)this.facets.get("units");

      // With no base unit, or BUnit.NULL, facets and value are left alone and calculateBy stays 0.
      if ((Unit != null) && (!Unit.equals(BUnit.NULL))) {
        BUnit dispUnit = UnitsConverterUtility.getDisplayUnit(Unit, engUnitBean.getUnitConversionType());

        this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", dispUnit));
        beanParam.setFacets(this.facets);

        // Converts only when the old display unit is set, convertible, named differently and the
        // new unit has a dimension; the facet has already been swapped, so when any test fails the
        // number stays as it was under the new unit.
        if ((this.oUnit != BUnit.NULL) && (this.oUnit.isConvertible(dispUnit)) && (!this.oUnit.getUnitName().equalsIgnoreCase(dispUnit.getUnitName())) && (!dispUnit.getDimension().toString().equals(""))) {
          beanParam.setValue((float)UnitsConverterUtility.convertTo(this.oUnit, dispUnit, this.facets.geti("precision", 0), beanParam.getValue()));

          if (calculateBy == 0)
          {
            calculateBy = 1;
          }
        }
      }
    }

    if ((request != null) && (request.getBean("ControlParameters") != null)) {
      controlParameters = (BAscotBean)request.getBean("ControlParameters");

      // Publishes the parameter, with its new facets, into the request's ControlParameters bean.
      controlParameters.setParam("flowTrackingOffset", beanParam.newCopy());

      // When no conversion happened, the published copy gets back the value the request held
      // before this load instead of the configuration's value.
      if (calculateBy == 0)
      {
        ((BHonFloat)controlParameters.getParam("flowTrackingOffset")).setValue(cloneBean.getValue());
      }

    }

    // Only field-change calls go on to detect modification and run validation; page loads end
    // here.
    if (isFromOnchange)
    {
      BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");

      boolean isDisable = false;

      // isDisable is true only when the field turned from disabled to enabled or from hidden to
      // visible; e.g. isEnable false and now enabled gives true, while enabled to disabled gives
      // false.
      if (((isEnable == beanParam.getIsEnabled()) || (!beanParam.getIsEnabled())) && 
        ((isVisible == beanParam.getIsVisible()) || (!beanParam.getIsVisible()))) {
        isDisable = false;
      }
      else isDisable = true;

      BUnit currentUnit = (BUnit)beanParam.getFacets().get("units");
      // Only DISPLAY_UNIT is set above; if the units facet no longer matches the snapshot as an
      // object, isModified stays false.
      if (currentUnit == unit) {
        // Without a real unit the raw floats are compared directly.
        if ((currentUnit == null) || (currentUnit == BUnit.DEFAULT)) {
          if (value != beanParam.getValue())
            isModified = true;
        }
        else {
          // Both the new display value and the value captured before conversion are taken back to
          // the base unit, so a pure unit change, such as 100 in the old display unit converted to
          // the new one, compares equal unless precision rounding separates them; a newly enabled
          // or shown field counts as modified regardless.
          BUnit baseUnit = (BUnit)this.facets.get("units");
          double value_Modify = UnitsConverterUtility.convertTo((BUnit)this.facets.get("DISPLAY_UNIT"), baseUnit, this.facets.geti("precision", 0), beanParam.getValue());

          double paramValue = UnitsConverterUtility.convertTo(this.oUnit, baseUnit, this.facets.geti("precision", 0), value);

          if ((isDisable) || (value_Modify != paramValue)) isModified = true; 
        }
      }

      if (isModified)
      {
        // The modified-params key is the ControlParameters bean reference with
        // "_flowTrackingOffset" appended; nothing is recorded when the reference is null.
        String retVal = ((BAscotBean)baoParam.getParam("ControlParameters")).getBeanRef();
        if (retVal != null) {
          String beanRef = retVal.concat("_flowTrackingOffset");

          BModifiedParamsBean modifiedParamsBean = null;

          if (null != request)
          {
            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (null != modifiedParamsBean) {
            LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());

            modifiedParamsBean.addModifiedParam(beanRef);
          }
        }

        // Without a ControlParameters bean in the request, an enabled field marks the step as
        // modified in the configuration instead; an InvalidParamException from that set is
        // ignored.
        if ((controlParameters == null) && (beanParam.getIsEnabled())) {
          BHonBoolean modified = new BHonBoolean();
          modified.setValue(true);
          try {
            baoParam.setParam("ControlParameters.isStepModified", modified);
          }
          catch (InvalidParamException e)
          {
          }
        }
      }
      // Calls the three-argument validate, which in this class returns true; the result is not
      // used.
      validate(baoParam, warningMap, request);
    }
  }

  /**
   * Applies the same enable and visibility rules as onLoad and caches the display unit and symbol,
   * with no unit conversion, request or change tracking; isFromOnchange and warningMap are not
   * read.
   */
  private final void onLoadForWizardLoad(BAscotBean baoParam, boolean isFromOnchange, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonFloat beanParam = baoParam.getParamAsFloat("ControlParameters.flowTrackingOffset");
    this.facets = beanParam.getFacets();

    if (this.facets.get("DISPLAY_UNIT") != null) {
      this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.oUnit.getUnitName();
    }

    if (baoParam.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent")) {
      beanParam.setIsEnabled(false);
    }
    else if (baoParam.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
      beanParam.setIsEnabled(true);
    }
    else {
      beanParam.setIsEnabled(false);
    }

    beanParam.setIsVisible(true);
  }

  /**
   * Handles a submitted change: the request's ChangedBean replaces the offset in the session
   * configuration, is validated, is recorded as modified, and is copied into the request's
   * ControlParameters bean, which is added to the response. Any exception becomes an error message
   * bean on the response with a forward to "failure" and a false result.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean baoConfig = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BAscotBean controlParameters = null;
      BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");
      // The parameter is set before validation, so the configuration holds the new value even if
      // validation then throws.
      baoConfig.setParam("ControlParameters.flowTrackingOffset", changedBean);
      boolean result = validate(baoConfig, warningMap, request);
      controlParameters = (BAscotBean)request.getBean("ControlParameters");
      // Recorded as modified without comparing to the old value, unlike onLoad and
      // validateOnUnload.
      String retVal = ((BAscotBean)baoConfig.getParam("ControlParameters")).getBeanRef();
      if (retVal != null) {
        String beanRef = retVal.concat("_flowTrackingOffset");

        BModifiedParamsBean modifiedParamsBean = null;

        if (null != request) {
          modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (null != modifiedParamsBean) {
          LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());

          modifiedParamsBean.addModifiedParam(beanRef);
        }

      }

      if (controlParameters != null) {
        controlParameters.setParam("flowTrackingOffset", changedBean.newCopy());
        getResponse().addBean("ControlParameters", controlParameters);
      }
      return result;
    }
    catch (LocalizableRuntimeException lre) {
      // A localized error carries a lexicon key, which becomes the message so the UI can look up
      // its text; other exceptions pass their localized message text instead.
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(lre.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
    }
    catch (Exception e) {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
    }
    // Reached only after a caught exception.
    return false;
  }

  /**
   * Entry point for field changes: runs onLoad with isFromOnchange set, so change tracking and
   * validation take place.
   */
  public void onLoadDuringFieldChange(BAscotBean baoParam, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(baoParam, true, warningMap, request);
  }

  /**
   * Performs no checks and returns true; range checking for this parameter happens in
   * validateOnUnload.
   */
  public boolean validate(BAscotBean paramBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }

  /**
   * Checks when the page is left: an enabled offset must lie within the min and max facets shown
   * in the display unit, and a value or unit differing from the session configuration is recorded
   * as modified. A disabled field is neither checked nor recorded.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean beanParams)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean baoConfig = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonFloat beanParam = beanParams.getParamAsFloat("flowTrackingOffset");
    if (!beanParam.getIsEnabled()) {
      return;
    }

    BDeviceInfo oInfo = (BDeviceInfo)session.getBean("DeviceInfo");
    BAscotBean dataBean = (BAscotBean)baoConfig.newCopy();
    this.facets = beanParam.getFacets();
    BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

    // Limits come from the min and max facets, 0 when absent, in base units; they are converted to
    // the display unit so they can be compared with the displayed value.
    float MinimumValue = this.facets.getf("min", 0.0F);
    float MaximumValue = this.facets.getf("max", 0.0F);
    if ((this.facets.get("units") != null) && (this.facets.get("units") != BUnit.NULL))
    {
      MinimumValue = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), MinimumValue);

      MaximumValue = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), MaximumValue);
    }

    // Reloads display unit and name; if the parameter has no DISPLAY_UNIT, the values from the
    // previous call stay in use.
    this.facets = beanParam.getFacets();
    if (this.facets.get("DISPLAY_UNIT") != null) {
      this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.oUnit.getUnitName();
    }

    // Range checks run only for these three unit names; any other display unit passes unchecked.
    // Below min and above max throw the same message key, with limits and symbol as arguments.
    if (this.symbol.equalsIgnoreCase("cubic meters per hour")) {
      if (beanParam.getValue() < MinimumValue)
      {
        // The unit symbol is passed as third argument unless it is the literal text "null", in
        // which case an empty string is passed.
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          // With precision 0 each limit is truncated to an integer, so 12.7 becomes "12";
          // otherwise Float.toString then parseDouble keeps the float's short decimal form (0.1f
          // stays 0.1 instead of widening to 0.10000000149011612) before adjustPrecision rounds
          // it.
          throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCMH", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }

        throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCMH", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), "" });
      }

      if (beanParam.getValue() > MaximumValue)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCMH", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }

        throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCMH", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), "" });
      }

    }

    // Same check with the message key for cubic feet per minute.
    if (this.symbol.equalsIgnoreCase("cubic feet per minute")) {
      if (beanParam.getValue() < MinimumValue)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCFM", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }

        throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCFM", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), "" });
      }

      if (beanParam.getValue() > MaximumValue)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCFM", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }

        throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForCFM", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), "" });
      }

    }

    // Same check with the message key for liters per second.
    if (this.symbol.equalsIgnoreCase("liters per second")) {
      if (beanParam.getValue() < MinimumValue)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForLS", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }

        throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForLS", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), "" });
      }

      if (beanParam.getValue() > MaximumValue)
      {
        if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
          throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForLS", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), this.oUnit.getSymbol() });
        }

        throw new LocalizableRuntimeException("error", "tempStPts.flowTrackingOffset.DataNotWithinRangeForLS", new Object[] { this.facets.geti("precision", 0) == 0 ? new Integer((int)MinimumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinimumValue)), this.facets.geti("precision", 0))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int)MaximumValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaximumValue)), this.facets.geti("precision", 0))).toString(), "" });
      }

    }

    // Compares with the offset still held in the session configuration: unit by object identity
    // and value exactly.
    BHonFloat configParam = (BHonFloat)baoConfig.getParam("ControlParameters.flowTrackingOffset");
    BUnit paramUnit = (BUnit)configParam.getFacets().get("units");
    float paramValue = configParam.getValue();

    // Either difference records the change under the same key scheme as onLoad; nothing is thrown
    // or reverted.
    if (((BUnit)beanParam.getFacets().get("units") != paramUnit) || (beanParam.getValue() != paramValue)) {
      String retVal = ((BAscotBean)baoConfig.getParam("ControlParameters")).getBeanRef();
      if (retVal != null) {
        String beanRef = retVal.concat("_flowTrackingOffset");

        BModifiedParamsBean modifiedParamsBean = null;

        Object oldbean = null;
        modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

        if (null != modifiedParamsBean) {
          LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());

          modifiedParamsBean.addModifiedParam(beanRef);
        }
      }
    }
  }

  /**
   * Gives the shared fields non-null defaults so unit and symbol comparisons work before any
   * DISPLAY_UNIT has been read.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;

    this.oUnit = BUnit.DEFAULT;

    this.symbol = "";
  }

  public flowTrackingOffsetRules()
  {
    initFields();
  }
}
