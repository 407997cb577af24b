/*
 * Applies the rules for the standby flow setpoint of a device configuration wizard. It enables or
 * disables the field from the pressure and flow type selections, converts its value between
 * storage and display units, checks it against its min/max facets and records it as modified. The
 * wizard-load path only sets enabled and visible state. The field-change path also converts units,
 * mirrors the value into the request's flowStPts bean and flags modifications. The facets, oUnit
 * and symbol fields carry state between calls, so each method re-reads them from the standby
 * facets before using them.
 */
package com.honeywell.ascot.flowstpts;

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
 * Validator for the standby rules; the cached display-unit fields persist across calls on the same
 * instance, while the standby parameter is fetched afresh by every entry point.
 */
public class standbyRules extends AscotValidator
{
  /**
   * Facets of the standby parameter most recently read; replaced by new facets carrying an updated
   * DISPLAY_UNIT whenever the display unit is switched.
   */
  BFacets facets;

  /**
   * Display unit read from the DISPLAY_UNIT facet before any conversion; if that facet is absent
   * it keeps the unit from an earlier call, or BUnit.DEFAULT after construction.
   */
  BUnit oUnit;

  /**
   * Name of oUnit, compared against unit names such as cubic meters per hour to pick a conversion
   * or a range message; it starts empty, which matches none of them.
   */
  String symbol;

  /**
   * Wizard-load entry point: applies only the enable and visibility rules, with no unit
   * conversion, change tracking or validation.
   */
  public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {
    onLoadForWizardLoad(bean, false, null);
  }

  /**
   * Field-change handler: recomputes the enabled state, moves the standby value into the display
   * unit chosen by the SpecialSIUnits flag or the session's engineering unit system, mirrors it
   * into the request's flowStPts bean, and flags it as modified when its value or enabled state
   * changed.
   */
  private final void onLoad(BAscotBean bean, boolean isFieldChange,
    BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {
    // the "flowStPts" bean held in the request
    BAscotBean beanSize = null;
    // Value of standby held in the request's flowStPts bean before this method changes anything;
    // used to restore that value when no unit conversion happens.
    BHonInteger standbyGotFromDeviceBeforeWidgetInitialisedToFlowStBean = null;
    BHonInteger standby = bean.getParamAsInteger("flowStPts.standby");
    if (request != null && request.getBean("flowStPts") != null)
    {
      beanSize = (BAscotBean) request.getBean("flowStPts");
      standbyGotFromDeviceBeforeWidgetInitialisedToFlowStBean = beanSize.getParamAsInteger("standby");

    }
    facets = standby.getFacets();

    // Caches the current display unit so later conversions know which unit the stored integer is
    // expressed in.
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit) facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }

    BDeviceInfo deviceInfo = null;
    deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
    // Set to 1 whenever the display unit is switched by the SpecialSIUnits path or the value is
    // converted; it decides whether the flowStPts copy keeps this bean's value or the earlier one.
    int unitSystemChanged = 0;
    // Snapshot of the storage unit, value, enabled and visible flags before the rules run,
    // compared afterwards to detect a change.
    BUnit oldDisplayUnit = (BUnit) standby.getFacets().get("units");
    int oldValue = standby.getValue();
    boolean wasEnabled = standby.getIsEnabled();
    boolean wasVisible = standby.getIsVisible();

    // disable the standby field if either Flow Tracking or Pressure dependent is selected
    if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))
        standby.setIsEnabled(false);
    else if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
      standby.setIsEnabled(false);
    else
      standby.setIsEnabled(true);

    BUnit cmhUnit = BUnit.getUnit("cubic meters per hour");

	// SpecialSIUnits forces cubic meters per hour as the display unit regardless of the session
	// unit system.
	if ( bean.getParamAsBoolean("flowStPts.SpecialSIUnits").getValue() )
	{
		// Converts only when oUnit can be converted to cubic meters per hour and that unit reports
		// a non-empty dimension; otherwise the display unit is just relabelled.
		if( ((oUnit).isConvertible( cmhUnit )) && !cmhUnit.getDimension().toString().equals(""))
		{
			if ( !cmhUnit.getUnitName().equals( symbol ) )
			{
			    // The converted double is cast to int, truncating toward zero: 10 liters per
			    // second is 36 cubic meters per hour, but a result such as 35.9 would be stored as
			    // 35.
			    standby.setValue( (int)UnitsConverterUtility.convertTo
					   ( oUnit, cmhUnit, facets.geti("precision", 0), standby.getValue() ) );

				facets = BFacets.make( facets, BFacets.make( "DISPLAY_UNIT", cmhUnit ) );
				standby.setFacets( facets );
			}
			 // The flag is raised even when the unit already was cubic meters per hour, so the
			 // flowStPts copy then keeps this bean's value.
			 if ( unitSystemChanged == 0 )
        	     unitSystemChanged = 1;
        }
		else
		{
		 // Only the DISPLAY_UNIT facet changes here; the integer value stays as it was,
		 // unconverted.
		 facets = BFacets.make( facets, BFacets.make( "DISPLAY_UNIT", cmhUnit ) );
         standby.setFacets( facets );
		 if ( unitSystemChanged == 0 )
             unitSystemChanged = 1;
        }
	}
	else
	{
	// Normal path: the display unit is derived from the storage unit and the session's unit
	// conversion type.
	BEngineeringUnitBean unitBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");

    BUnit storageUnit = (BUnit) facets.get("units");
    // With no storage unit, or BUnit.NULL, nothing is converted and the flag stays 0.
    if ( storageUnit != null && !storageUnit.equals( BUnit.NULL ) )
    {
      BUnit displayUnit = UnitsConverterUtility.getDisplayUnit(storageUnit, unitBean.getUnitConversionType());

      facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", displayUnit));
      standby.setFacets(facets);
      // The value is converted only when the old display unit can be converted to the new one and
      // differs from it by name, ignoring case; a relabel to the same unit leaves the flag at 0.
      if (oUnit != BUnit.NULL && (oUnit).isConvertible(displayUnit))
      {
        if (!((oUnit).getUnitName().equalsIgnoreCase(displayUnit.getUnitName()))
            && !displayUnit.getDimension().toString().equals(""))
        {
          standby.setValue((int) UnitsConverterUtility.convertTo(oUnit,
            displayUnit, facets.geti("precision", 0), standby.getValue()));
          if (unitSystemChanged == 0)
            unitSystemChanged = 1;
        }
      }
    }
	}

	standby.setIsVisible(true);
    // Replaces the request bean's standby with the result of newCopy, carrying the facets and
    // value just computed.
    if (request != null && request.getBean("flowStPts") != null)
    {
      beanSize = (BAscotBean) request.getBean("flowStPts");
      beanSize.setParam("standby",standby.newCopy());

      // keep the device value unless the unit system was changed
      if (unitSystemChanged == 0)
        ((BHonInteger) beanSize.getParam("standby")).setValue(standbyGotFromDeviceBeforeWidgetInitialisedToFlowStBean.getValue());
    }

    // Only the field-change path detects changes and runs validation; onLoadDuringFieldChange
    // always passes true.
    if (isFieldChange)
    {
      BEngineeringUnitBean unitBean = null;

      unitBean = (BEngineeringUnitBean) request.getSession().getBean(
        "EngineeringUnitBean");
      boolean stateChanged = false;
      boolean valueChanged = false;
      // A state change counts only when the field became enabled or became visible, not when it
      // was disabled or hidden.
      if ((wasEnabled != standby.getIsEnabled() && standby.getIsEnabled())
          || (wasVisible != standby.getIsVisible() && standby.getIsVisible()))
        stateChanged = true;

      BUnit currentUnit = (BUnit) standby.getFacets().get("units");

      // Units are compared by reference; if the units facet now holds a different object,
      // valueChanged stays false and nothing is flagged.
      if (currentUnit == oldDisplayUnit)
      {
        // With a real unit, both the new and the old value are brought to the storage unit before
        // comparing, so a pure display-unit switch is not taken as an edit: 10 in liters per
        // second and 36 in cubic meters per hour map to equal base values when the conversion
        // rounds them alike.
        if (currentUnit != null && currentUnit != BUnit.DEFAULT )
        {
          BUnit baseUnit;
          baseUnit = (BUnit) facets.get("units");
          double num_1 = UnitsConverterUtility.convertTo((BUnit) facets.get("DISPLAY_UNIT"),
            baseUnit, facets.geti("precision", 0), standby.getValue());
          // oUnit still holds the display unit read before conversion, so the old value is
          // converted from the unit it was entered in.
          double num_2 = UnitsConverterUtility.convertTo(oUnit, baseUnit, facets.geti(
            "precision", 0), oldValue);
          if (stateChanged || num_1 != num_2)
            valueChanged = true; // true indicates the value is changed either by user or the application
        }
        else if (oldValue != standby.getValue())
        {
          valueChanged = true;
        }

      }
      if (valueChanged)
      {
        // The modified-parameter key is the flowStPts bean reference plus _standby; without a
        // reference or a ModifiedParamsInfo session bean nothing is recorded.
        BAscotBean flowStPtsBean = (BAscotBean) bean.getParam("flowStPts");
        String beanRef = flowStPtsBean.getBeanRef();
        if (beanRef != null)
        {
          String modifiedParamRef = beanRef.concat("_standby");

          BModifiedParamsBean modifiedParamsBean = null;
          if (request != null)
            modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean(
              "ModifiedParamsInfo");
          if (modifiedParamsBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParamRef).toString());
            modifiedParamsBean.addModifiedParam(modifiedParamRef);
          }
        }

        // When the request carried no flowStPts bean and the field is enabled, the step is marked
        // modified on the main bean; an InvalidParamException from that set is ignored.
        if (beanSize == null && standby.getIsEnabled())
        {
          BHonBoolean bhb = new BHonBoolean();
          bhb.setValue(true);
          try
          {
            bean.setParam("flowStPts.isStepModified",bhb);
          }
          catch(InvalidParamException inpex)
          {

          }
        }
      }

      // The bean-level validate always returns true, and its result is not used here.
      validate(bean, warningMap, request);
    }
  }

  /**
   * Sets the enabled state from the configuration selections and shows the field; of its
   * parameters only the bean is read.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean isFieldChange,
    BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,
      Exception
  {
    BHonInteger standby = bean.getParamAsInteger("flowStPts.standby");

    facets = standby.getFacets();

    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit) facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }
    // disable the standby field if either Flow Tracking or Pressure dependent is selected
    if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))
        standby.setIsEnabled(false);
    else if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
      standby.setIsEnabled(false);
    else
      standby.setIsEnabled(true);

    standby.setIsVisible(true);
  }

  /**
   * Request entry point: takes the changed standby value from the request's ChangedBean, writes it
   * into the session's DeviceConfigBean, records it as modified and returns it in the response's
   * flowStPts bean. Any exception becomes an error message bean with a failure forward and a false
   * result.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");

      BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
      BHonInteger  astandby = (BHonInteger) request.getBean("ChangedBean");
      // The changed value replaces flowStPts.standby before validation, so validation sees the
      // user's value.
      bean.setParam("flowStPts.standby", astandby);

      // The bean-level validate always returns true, so isValid is true unless an exception occurs
      // first.
      boolean isValid = validate(bean, warningMap, request);
      BAscotBean flowStBean = null;
      flowStBean = (BAscotBean)request.getBean("flowStPts");

      BAscotBean flowStPtsBean = (BAscotBean) bean.getParam("flowStPts");
      String beanRef = flowStPtsBean.getBeanRef();
      /* mark the standby parameter as modified */
      if (beanRef != null)
      {
        String modifiedParamRef = beanRef.concat("_standby");

        BModifiedParamsBean modifiedParamsBean = null;
        if (request != null)
          modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
        if (modifiedParamsBean != null)
        {
          LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParamRef).toString());
          modifiedParamsBean.addModifiedParam(modifiedParamRef);
        }
      }

      // The response gets the flowStPts bean only if the request carried one.
      if( flowStBean != null )
      {
        flowStBean.setParam("standby",astandby.newCopy());
        getResponse().addBean("flowStPts", flowStBean);
      }

      return isValid;
    }
    catch (LocalizableRuntimeException e)
    {
      // Localized failures pass their lexicon key so the message can be looked up; other
      // exceptions pass their localized text instead.
      BAxWzMessageBean messageBean = new BAxWzMessageBean();
      messageBean.setMessageType(BMessageType.error);
      messageBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", messageBean);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception exception)
    {
      // After forwarding to failure this branch falls through to the final return false.
      LOG.trace("In the CATCH of validate");
      exception.printStackTrace();
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(exception.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
    }
    return false;
  }

  /**
   * Field-change entry point; runs the full onLoad with change detection and validation.
   */
  public void onLoadDuringFieldChange(BAscotBean bean,
    BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {
    onLoad(bean, true, warningMap, request);
  }

  /**
   * Bean-level validation: accepts every value by returning true.
   */
  public boolean validate(BAscotBean bean, BWarningMap warningMap,
    IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
      Exception
  {

    return true;
  }

  /**
   * Unload check: if standby is enabled, converts its min and max facets to the display unit and,
   * for three flow units, throws a LocalizableRuntimeException when the value lies outside them;
   * then flags the parameter as modified when its unit or value differs from DeviceConfigBean. A
   * disabled field skips all of this.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {
    BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

    // The given bean is read with the key standby, not flowStPts.standby.
    BHonInteger standby = bean.getParamAsInteger("standby");
    if(standby.getIsEnabled())
    {
    BDeviceInfo deviceInfo = null;
    deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
    BAscotBean ascotforclone  = (BAscotBean)deviceConfigBean.newCopy();

    facets = standby.getFacets();
    BEngineeringUnitBean unitBean = null;

    unitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
    // Missing min or max facets default to 0, so a field without them accepts only 0 when its unit
    // is one of the three checked.
    float temp1 = facets.getf("min",0.0F);
    float temp2 = facets.getf("max",0.0F);

    // The bounds are converted from the storage unit to the display unit so they compare with the
    // displayed value, using the facet precision.
    if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
	{
		temp1 = (float)UnitsConverterUtility.convertTo
		( (BUnit)facets.get( "units" ), (BUnit)facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ), temp1 );

		temp2 = (float)UnitsConverterUtility.convertTo
		( (BUnit)facets.get( "units" ), (BUnit)facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ), temp2 );
	}
     // The facets and display unit are read again so symbol reflects this bean rather than an
     // earlier call.
     facets = standby.getFacets();

    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit) facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }
    // Each unit name selects its own message key; the names are exclusive, so at most one block
    // can throw, and any other unit skips the range check.
    if(symbol.equalsIgnoreCase("cubic meters per hour"))
    {
      // The int value is widened to float for the comparison; with a min of 10, a value of 9
      // throws while 10 passes.
      if(standby.getValue()< temp1)
      {
        // Message arguments are min, max and the unit symbol, with an empty string when the symbol
        // is the text null in any case. With precision 0 the bounds are truncated to int;
        // otherwise each float goes through Float.toString, so 0.1f becomes 0.1 rather than
        // 0.10000000149011612 before adjustPrecision.
        if (!oUnit.getSymbol().equalsIgnoreCase("null"))
        throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCMH",
         new Object[]
         {
           (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
           (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
           oUnit.getSymbol() });
        else
        throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCMH",
            new Object[]
            {
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
              "" });

      }
      else if(standby.getValue()> temp2)
      {
        if (!(oUnit).getSymbol().equalsIgnoreCase("null"))
        throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCMH",
          new Object[]
          {
            (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
            (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
            oUnit.getSymbol() });
        else
        throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCMH",
            new Object[]
            {
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
              "" });

      }
    }
    // Same range check as above, reported with the cubic feet per minute message key.
    if(symbol.equalsIgnoreCase("cubic feet per minute"))
      {
        if(standby.getValue()< temp1)
        {
          if (!(oUnit).getSymbol().equalsIgnoreCase("null"))
          throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCFM",
            new Object[]
            {
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
              oUnit.getSymbol() });
          else
          throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCFM",
              new Object[]
              {
                (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
                (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
                "" });

        }
        else if(standby.getValue()> temp2)
        {
          if (!(oUnit).getSymbol().equalsIgnoreCase("null"))
          throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCFM",
            new Object[]
            {
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
              (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
              oUnit.getSymbol() });
          else
          throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForCFM",
              new Object[]
              {
                (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
                (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
                "" });

        }
      }
    // Same range check again, reported with the liters per second message key.
    if(symbol.equalsIgnoreCase("liters per second"))
          {
            if(standby.getValue()< temp1)
            {
              if (!(oUnit).getSymbol().equalsIgnoreCase("null"))
              throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForLS",
                new Object[]
                {
                  (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
                  (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
                  oUnit.getSymbol() });
              else
              throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForLS",
                  new Object[]
                  {
                    (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
                    (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
                    "" });

            }
            else if(standby.getValue()> temp2)
            {
              if (!(oUnit).getSymbol().equalsIgnoreCase("null"))
              throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForLS",
                new Object[]
                {
                  (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
                  (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
                  oUnit.getSymbol() });
              else
              throw new LocalizableRuntimeException("error", "flowStPts.standby.DataNotWithinRangeForLS",
                  new Object[]
                  {
                    (facets.geti("precision", 0) == 0) ? new Integer((int)temp1).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp1)),facets.geti("precision", 0))).toString(),
                    (facets.geti("precision", 0) == 0) ? new Integer((int)temp2).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(temp2)),facets.geti("precision", 0))).toString(),
                    "" });

            }
          }

     // Compares against the copy in DeviceConfigBean: a different units object by reference, or a
     // different integer, marks the parameter modified under the flowStPts reference plus
     // _standby.
     BHonInteger temp = (BHonInteger)deviceConfigBean.getParam("flowStPts.standby");
     BUnit unit = (BUnit)(temp.getFacets().get("units"));
     BUnit changedunit = (BUnit)(standby.getFacets().get("units"));
     if((unit != changedunit) || ((standby.getValue() != temp.getValue())))

     {
     BAscotBean flowStPtsBean = (BAscotBean) deviceConfigBean.getParam("flowStPts");
        String beanRef = flowStPtsBean.getBeanRef();

        if (beanRef != null)
        {
          String modifiedParamRef = beanRef.concat("_standby");

          BModifiedParamsBean modifiedParamsBean = null;
          modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
          if (modifiedParamsBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(modifiedParamRef).toString());
            modifiedParamsBean.addModifiedParam(modifiedParamRef);
          }
        }
     }
    }
    }



  /**
   * Resets the shared fields so a first call without a DISPLAY_UNIT facet has a non-null unit and
   * an empty name.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  /**
   * Starts every instance with default facets and unit through initFields.
   */
  public standbyRules()
  {
    initFields();
  }
}
