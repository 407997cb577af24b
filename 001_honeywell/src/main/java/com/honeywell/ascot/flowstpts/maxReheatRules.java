/*
 * Applies the rules for the integer parameter at "flowStPts.maxReheat" in a device configuration
 * bean: when it is enabled, what unit it is shown in, whether it has changed, and whether it is in
 * range. enableDisableWidget and onLoadForWizardLoad only set the enabled and visible flags.
 * onLoadDuringFieldChange runs onLoad, which also rescales the value into a display unit, copies
 * it into the request's "flowStPts" bean when one is present, and records changes in the session's
 * "ModifiedParamsInfo" bean. The no-argument validate writes a request's edited widget into the
 * session's device config bean, and validateOnUnload checks limits before the value is left. The
 * fields facets, oUnit and symbol are shared by every method and are overwritten on each call.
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
 * Validator for the maximum reheat flow widget; LOG, getRequest and getResponse come from
 * AscotValidator.
 */
public class maxReheatRules extends AscotValidator
{

	/**
	 * Working facets of the maxReheat parameter; each entry method reloads them, and onLoad
	 * replaces them with merged facets whenever DISPLAY_UNIT is rewritten.
	 */
	BFacets facets;
	/**
	 * Display unit read from the DISPLAY_UNIT facet; when that facet is absent it keeps the value
	 * from an earlier call, or BUnit.DEFAULT set by initFields.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, compared against unit names to decide whether to convert and which range
	 * message to raise.
	 */
	String symbol;

	/**
	 * Refreshes only the enabled and visible flags; there is no request here, so no unit
	 * conversion or change tracking takes place.
	 */
	public void enableDisableWidget(BAscotBean oBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		// The false and null arguments are not read by onLoadForWizardLoad.
		onLoadForWizardLoad(oBean, false, null);
	}

	/**
	 * Full load used on a field change: applies the enable rule, rescales the value into the
	 * chosen display unit, syncs the wizard copy, and then detects and records a change. The
	 * request must not be null, because its session supplies the device info and engineering unit
	 * beans.
	 */
	private final void onLoad(BAscotBean oBean, boolean isFieldChange, BWarningMap oWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// paramsClone is set only when the request carries a "flowStPts" bean, which marks a
		// wizard load; unitsConverted decides later whether the user's on-screen value is put
		// back.
		BAscotBean paramsClone = null;
		BHonInteger oldMaxReheat = null;
		boolean unitsConverted = false;
		boolean valueChanged = false;
		// if request contains flowStPts get this copy and retain the units and values and put it in paramsClone
		// and put back into the cloned bean at the end of onload

		BHonInteger oMaxReheat = oBean.getParamAsInteger("flowStPts.maxReheat");

		// get the reheat bean with user changed units and value
		// we will now set this into the cloned bean and at the end of onload we will put back it again in the request
		if (request != null && request.getBean("flowStPts") != null)
		{
			// The user's current wizard value is captured before any conversion, so it can be put
			// back if the number ends up not being rescaled.
			paramsClone = (BAscotBean) request.getBean("flowStPts");
			oldMaxReheat = paramsClone.getParamAsInteger("maxReheat");
		}

		//Getting the Facets
		facets = oMaxReheat.getFacets();

		//Getting the Display Unit
		if (facets.get("DISPLAY_UNIT") != null)
		{
			// Remembers the unit the value is currently shown in; later conversions treat
			// oMaxReheat's value as being in this unit.
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// Checking the conditions for disable the field
		BDeviceInfo oDeviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		// Flags before the rules run; they are compared afterwards to tell whether the field has
		// just become enabled or visible.
		boolean IsEnabledForBean = false;
		boolean IsVisibleForBean = false;

		// Snapshot of the storage units facet; after conversion it is compared by reference to
		// decide whether change detection runs at all.
		BUnit oMaxReheatUnits = (BUnit) oMaxReheat.getFacets().get("units");
		int oMaxReheatPrecision = 0;
		// Value before any rescaling, expressed in oUnit.
		int oOldMaxReheatValue = oMaxReheat.getValue();

		IsEnabledForBean = oMaxReheat.getIsEnabled();
		IsVisibleForBean = oMaxReheat.getIsVisible();
		// Enable rule: a PressureDependent pressure type disables the field whatever the flow type
		// is; otherwise FlowTracking disables it, and any other flow type enables it. Tags are
		// compared ignoring case.
		if ((oBean.getParamAsEnum("Configuration.PressureType").getValue().getTag()).equalsIgnoreCase("PressureDependent"))
		{
			oMaxReheat.setIsEnabled(false);
		}
		else
		{
			if ((oBean.getParamAsEnum("Configuration.FlowType").getValue().getTag()).equalsIgnoreCase("FlowTracking"))
			{
				oMaxReheat.setIsEnabled(false);
			}
			else
			{
				oMaxReheat.setIsEnabled(true);
			}
		}
		BUnit cubicMetresPerHour = null;
		BHonBoolean BUseSIUnits = null;

		// Assigns and tests the SpecialSIUnits flag in one step; when it is true, cubic meters per
		// hour is forced as the display unit.
		if ((BUseSIUnits = oBean.getParamAsBoolean("flowStPts.SpecialSIUnits")).getValue())
		{
			// M3H
			cubicMetresPerHour = BUnit.getUnit("cubic meters per hour");
			// The number is rescaled only when the current display unit converts to m3/h and the
			// target has a non-empty dimension; otherwise only the DISPLAY_UNIT label changes.
			if (oUnit.isConvertible(cubicMetresPerHour) && !((CharSequence) cubicMetresPerHour.getDimension().toString()).equals(""))
			{
				// Skips the conversion when the value is already shown in m3/h, but unitsConverted
				// is still set below.
				if (!(cubicMetresPerHour.getUnitName()).equals(symbol))
				{
					// The converted double is cast to int, which truncates toward zero; for
					// example, a conversion result of 169.9 is stored as 169.
					oMaxReheat.setValue((int) (UnitsConverterUtility.convertTo(oUnit, cubicMetresPerHour, facets.geti("precision", 0), oMaxReheat.getValue())));
					facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", cubicMetresPerHour));
					oMaxReheat.setFacets(facets);
				}
				// Every path through the SI branch sets unitsConverted, so the on-screen value is
				// never put back while SI units are on.
				if (unitsConverted == false)
					unitsConverted = true;
			}
			else
			{
				// Unit not convertible: the label becomes m3/h while the number is left unchanged.
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", cubicMetresPerHour));
				oMaxReheat.setFacets(facets);
				if (unitsConverted == false)
					unitsConverted = true;
			}
		}
		else
		{
			// Non-SI path: the display unit is derived from the storage units facet and the
			// session's conversion type.
			BEngineeringUnitBean unitBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
			BUnit oFacetUnits = (BUnit) facets.get("units");
			// With no units, or with BUnit.NULL, the facets and the value stay as they are and
			// unitsConverted stays false.
			if (oFacetUnits != null && !oFacetUnits.equals(BUnit.NULL))
			{
				// DISPLAY_UNIT is rewritten before the conversion check, so the label can change
				// even when the number is not rescaled.
				BUnit oDisplayUnits = UnitsConverterUtility.getDisplayUnit(oFacetUnits, unitBean.getUnitConversionType());
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", oDisplayUnits));
				oMaxReheat.setFacets(facets);

				// Rescales only when oUnit is a real unit, converts to the new display unit,
				// differs from it by name, and the target dimension is non-empty; the result is
				// truncated to int as in the SI branch.
				if (oUnit != BUnit.NULL && oUnit.isConvertible(oDisplayUnits) && !oUnit.getUnitName().equalsIgnoreCase(oDisplayUnits.getUnitName()) && !((CharSequence) oDisplayUnits.getDimension().toString()).equals(""))
				{
					oMaxReheat.setValue((int) (UnitsConverterUtility.convertTo(oUnit, oDisplayUnits, facets.geti("precision", 0), oMaxReheat.getValue())));
					if (unitsConverted == false)
						unitsConverted = true;
				}
			}
		}
		// Making the "Maximum Reheat Flow" field visible
		oMaxReheat.setIsVisible(true);
		// Wizard case: the request's "flowStPts" bean receives a copy of the converted widget. If
		// no rescaling took place, the value captured from the wizard earlier overrides the bean's
		// value, so the user's edit survives the reload.
		if (request != null && request.getBean("flowStPts") != null)
		{
			paramsClone = (BAscotBean) request.getBean("flowStPts");
			// set the new oMaxReheat into the flowstpts
			paramsClone.setParam("maxReheat", oMaxReheat.newCopy());
			// earlier oldMaxReheat was set with user Changed value. 
			// if the units were not converted then restore the value which was there on screen
			if (unitsConverted == false)
			{
				((BHonInteger) paramsClone.getParam("maxReheat")).setValue(oldMaxReheat.getValue());
			}
		}

		// Change detection and validation run only on a field change.
		if (isFieldChange)
		{
			BEngineeringUnitBean unitBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
			boolean isModified = false;
			// && binds tighter than ||, so this is true when the field has just become enabled or
			// has just become visible; for example, disabled before and enabled now gives true.
			if (IsEnabledForBean != oMaxReheat.getIsEnabled() && oMaxReheat.getIsEnabled() || (IsVisibleForBean != oMaxReheat.getIsVisible() && oMaxReheat.getIsVisible()))
			{
				isModified = true;
			}
			else
				isModified = false;
			// Reference comparison: if the units facet object is not the one captured at the
			// start, valueChanged stays false.
			BUnit oNewMaxReheatUnits = (BUnit) oMaxReheat.getFacets().get("units");
			// only if the units are the same as at the start of onLoad
			if (oNewMaxReheatUnits == oMaxReheatUnits)
			{
				// With real units, both values are converted back to the storage units before
				// comparing: the new value from the current DISPLAY_UNIT, and the old value from
				// oUnit. The same flow shown in two different units therefore compares equal
				// unless isModified is set.
				if ((oNewMaxReheatUnits != null) && (oNewMaxReheatUnits != BUnit.DEFAULT))
				{
					BUnit oDefaultMaxReheatUnits = (BUnit) facets.get("units");
					double newMaxReheatWithOldUnits = UnitsConverterUtility.convertTo((BUnit) facets.get("DISPLAY_UNIT"), oDefaultMaxReheatUnits, facets.geti("precision", 0), oMaxReheat.getValue());
					double oOldMaxReheat = UnitsConverterUtility.convertTo(oUnit, oDefaultMaxReheatUnits, facets.geti("precision", 0), oOldMaxReheatValue);
					if (isModified || newMaxReheatWithOldUnits != oOldMaxReheat)
						valueChanged = true;
					else
						valueChanged = false;
				}
				else
				{
					// Without units, the raw integers are compared and an enable or visibility
					// change is not taken into account.
					if (oOldMaxReheatValue != oMaxReheat.getValue())
						valueChanged = true;
					else
						valueChanged = false;
				}
			}

			// A detected change is recorded as "<beanRef>_maxReheat" in the session's
			// modified-params bean; a null beanRef records nothing.
			if (valueChanged)
			{
				// get the reference string for this params
				String beanRef = ((BAscotBean) oBean.getParam("flowStPts")).getBeanRef();
				// if this reference doesn't exist don't set values in Modified Params Bean
				if (beanRef != null)
				{
					String modifiedFieldRef = beanRef.concat("_maxReheat");

					BModifiedParamsBean modifiedParamsBean = null;

					if (request != null)
					{
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}

					if (modifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(modifiedFieldRef).toString());
						modifiedParamsBean.addModifiedParam(modifiedFieldRef);
					}
				}
				// When request contains the bean "flowStPts" it is in wizard.
				// We don't want to set the isStepModified flag when this card is loaded in wizard.
				if ((paramsClone == null) && oMaxReheat.getIsEnabled())
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try
					{
						// If setting isStepModified throws InvalidParamException, the load goes on
						// without the flag.
						oBean.setParam("flowStPts.isStepModified", isStepModified);
					}
					catch (InvalidParamException invalidEx)
					{
					}
				}
			}
			// end of - if(valueChanged)
			validate(oBean, oWarningMap, request);
		}
	}
	/**
	 * Entry point for a field change; it always runs the full onLoad with change detection.
	 */
	public void onLoadDuringFieldChange(BAscotBean oBean, BWarningMap oWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(oBean, true, oWarningMap, request);
	}

	/**
	 * Sets the same enable rule and visibility as onLoad, without unit conversion, wizard syncing
	 * or change tracking; isFieldChange and oWarningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean oBean, boolean isFieldChange, BWarningMap oWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		//Getting the Reheat Flow from the Bean
		BHonInteger oMaxReheat = oBean.getParamAsInteger("flowStPts.maxReheat");

		//Getting the Facets
		facets = oMaxReheat.getFacets();

		//Getting the Display Unit
		if (facets.get("DISPLAY_UNIT") != null)
		{
			// Refreshes the shared oUnit and symbol fields the same way onLoad does, so later
			// calls see this unit.
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		//	Checking the conditions for disable the field
		if ((oBean.getParamAsEnum("Configuration.PressureType").getValue().getTag()).equalsIgnoreCase("PressureDependent"))
		{
			oMaxReheat.setIsEnabled(false);
		}
		else
		{
			if ((oBean.getParamAsEnum("Configuration.FlowType").getValue().getTag()).equalsIgnoreCase("FlowTracking"))
			{
				oMaxReheat.setIsEnabled(false);
			}
			else
			{
				oMaxReheat.setIsEnabled(true);
			}
		}

		// Making the "Maximum Reheat Flow" field visible
		oMaxReheat.setIsVisible(true);

	}

	/**
	 * Handles a request carrying the edited widget: stores it, validates it, records it as
	 * modified, and returns the edit to a wizard page.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest oUIFwRequest = getRequest();
			IUIFwSession oUIFwSession = oUIFwRequest.getSession();
			BAscotBean oBean = (BAscotBean) oUIFwSession.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap) oUIFwSession.getBean("warningMap");
			// The request's "ChangedBean" replaces the maxReheat parameter in the session's device
			// config bean before validation.
			BHonInteger maxReheatBean = (BHonInteger) oUIFwRequest.getBean("ChangedBean");
			oBean.setParam("flowStPts.maxReheat", maxReheatBean);
			// The three-argument validate in this class always returns true, so the result here is
			// true unless an exception is thrown.
			boolean validateSuccess = validate(oBean, oWarningMap, oUIFwRequest);
			BAscotBean mapDeviceConfigBean = (BAscotBean) oUIFwRequest.getBean("flowStPts");
			BModifiedParamsBean modifiedParamsBean = null;
			// Unlike onLoad, this records the parameter as modified without checking whether its
			// value actually changed.
			String beanRef = ((BAscotBean) oBean.getParam("flowStPts")).getBeanRef();
			// if this reference doesn't exist don't set values in Modified Params Bean
			if (beanRef != null)
			{
				String modifiedFieldRef = beanRef.concat("_maxReheat");
				if (oUIFwRequest != null)
				{
					modifiedParamsBean = (BModifiedParamsBean) oUIFwRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(modifiedFieldRef).toString());
					modifiedParamsBean.addModifiedParam(modifiedFieldRef);
				}
			}
			// Wizard case: a copy of the edited widget goes into the "flowStPts" bean, which is
			// added to the response.
			if (mapDeviceConfigBean != null)
			{
				mapDeviceConfigBean.setParam("maxReheat", maxReheatBean.newCopy());
				this.getResponse().addBean("flowStPts", mapDeviceConfigBean);
			}
			return validateSuccess;
		}
		catch (LocalizableRuntimeException locEx)
		{
			// A LocalizableRuntimeException becomes an error message bean built from its lexicon
			// key, and the response is forwarded to "failure".
			BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
			oAxWzMessageBean.setMessageType(BMessageType.error);
			oAxWzMessageBean.setErrorMessage(locEx.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
			this.getResponse().setForward("failure");
			return false;
		}
		catch (Exception oException)
		{
			// Any other exception is reported with its localized message and also forwards to
			// "failure".
			LOG.trace("In the CATCH of validate");
			BAxWzMessageBean oAxWzMsgBean;
			oException.printStackTrace();

			oAxWzMsgBean = new BAxWzMessageBean();
			oAxWzMsgBean.setMessageType(BMessageType.error);
			oAxWzMsgBean.setErrorMessage(oException.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", oAxWzMsgBean);
			this.getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Validation hook called by onLoad and by the no-argument validate; here it accepts every
	 * value.
	 */
	public boolean validate(BAscotBean oBean, BWarningMap oWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}

	/**
	 * Checks run when the widget is left, and only while it is enabled: maxReheat must exceed
	 * minimum and lie within the min and max facets, and a difference from the device config bean
	 * is recorded as modified. A failed check throws LocalizableRuntimeException with a lexicon
	 * key and arguments.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// get the device config from the session
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonInteger maxReheatWidget = bean.getParamAsInteger("maxReheat");
        if(maxReheatWidget.getIsEnabled())
        {
    		
            BDeviceInfo oDeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean mapDeviceConfigBean =(BAscotBean)deviceConfigBean.newCopy();

            //Getting the Facets
            facets = maxReheatWidget.getFacets();
    
            BEngineeringUnitBean unitBean =(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
            // Missing min or max facets default to 0. The limits are in storage units and are
            // converted to the display unit so they can be compared with the shown value.
            float minVal = facets.getf("min", 0f);
            float maxVal = facets.getf("max", 0f);
            // Comparison with BUnit.NULL is by reference; when there are no units, the limits are
            // used as stored.
            if (facets.get("units") !=  null && facets.get("units") != BUnit.NULL)
            {
            	minVal=(float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minVal);
            	maxVal=(float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxVal);
    	       
            }
            
            facets = maxReheatWidget.getFacets();
            // As in onLoad, oUnit and symbol keep their earlier values when DISPLAY_UNIT is
            // absent.
            if (facets.get("DISPLAY_UNIT") !=  null)
            {
                oUnit = (BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            
           // Condition for comparing the values of Maximum Flow
            if(bean.getParamAsInteger("maxReheat").getValue() <= bean.getParamAsInteger("minimum").getValue())
            {
                throw new LocalizableRuntimeException("error","flowStPts.minimum.should.be.less.than.flowStPts.maxReheat",new Object[] { new Integer(maxReheatWidget.getValue()) });
            }
    
            // Range checks are chosen by display unit name; only the three names tested here are
            // checked, and any other unit skips the range check. Each unit has its own lexicon
            // key.
            if (symbol.equalsIgnoreCase("cubic meters per hour"))
            {
    			if (maxReheatWidget.getValue() < minVal )
    			{
        			// A unit symbol of "null" (ignoring case) is passed as an empty unit label.
        			if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
        			{
        				// Message arguments are min, max and the unit symbol. With precision 0 a
        				// limit is shown truncated, so 12.7 becomes "12". Otherwise the float
        				// passes through its decimal string before widening, so 0.1f becomes 0.1
        				// rather than 0.10000000149, and is then adjusted to the precision.
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCMH",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),oUnit.getSymbol()  });
        			}
        			else
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCMH",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),""  });
        			}


                }
    			// The upper bound raises the same message as the lower bound.
    			if (maxReheatWidget.getValue() > maxVal )
    			{
        			if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCMH",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),oUnit.getSymbol()  });
        			}
        			else
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCMH",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),""  });
        			}


                }
            }
            // Same two checks and message format for cubic feet per minute, with its own lexicon
            // key.
            if (symbol.equalsIgnoreCase("cubic feet per minute"))
            {
    			if (maxReheatWidget.getValue() < minVal )
    			{
        			if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCFM",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),oUnit.getSymbol()  });
        			}
        			else
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCFM",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),""  });
        			}


                }
    			if (maxReheatWidget.getValue() > maxVal )
    			{
        			if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCFM",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),oUnit.getSymbol()  });
        			}
        			else
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForCFM",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),""  });
        			}


                }
            }
            // Same two checks and message format for liters per second, with its own lexicon key.
            if (symbol.equalsIgnoreCase("liters per second"))
            {
    			if (maxReheatWidget.getValue() < minVal )
    			{
        			if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForLS",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),oUnit.getSymbol()  });
        			}
        			else
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForLS",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),""  });
        			}


                }
    			if (maxReheatWidget.getValue() > maxVal )
    			{
        			if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForLS",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),oUnit.getSymbol()  });
        			}
        			else
        			{
        				throw new LocalizableRuntimeException("error","flowStPts.maxReheat.DataNotWithinRangeForLS",new Object[] { facets.geti("precision",0)==0? new Integer((int)minVal).toString():new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0? new Integer((int)maxVal).toString(): new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(),""  });
        			}


                }
            }		
            // The stored parameter in the session's device config bean is compared with the widget
            // to detect a change.
            BHonInteger maxReheatWidgetInBean = (BHonInteger) deviceConfigBean.getParam("flowStPts.maxReheat");

            BUnit maxReheatWidgetInBeanUnits = (BUnit)(maxReheatWidgetInBean.getFacets().get("units"));
            BUnit maxReheatWidgetUnits = (BUnit)(maxReheatWidget.getFacets().get("units"));

            // Units are compared by reference, values by integer equality; either difference
            // records "<beanRef>_maxReheat" in the session's modified-params bean.
            if ((maxReheatWidgetInBeanUnits != maxReheatWidgetUnits) || (maxReheatWidget.getValue() != maxReheatWidgetInBean.getValue()) ) 
            {
                // get the reference string for this params
                String beanRef = ((BAscotBean)deviceConfigBean.getParam("flowStPts")).getBeanRef();
                // if this reference doesn't exist don't set values in Modified Params Bean
                if (beanRef != null) {
    				String modifiedFieldRef = beanRef.concat("_maxReheat");
    				BModifiedParamsBean modifiedParamsBean  = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
    				if (modifiedParamsBean != null){
    					LOG.trace(new StringBuffer("bean ref   ").append(modifiedFieldRef).toString());
    				    modifiedParamsBean.addModifiedParam(modifiedFieldRef);
    				}
                }
            }
        }
		
	}

	/**
	 * Sets defaults, so a load before any DISPLAY_UNIT facet is seen works with BUnit.DEFAULT and
	 * an empty symbol.
	 */
	private final void initFields()
	{

		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}
	/**
	 * Every new instance starts from the defaults in initFields.
	 */
	public maxReheatRules()
	{
		initFields();
	}
}
