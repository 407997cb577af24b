/*
 * Applies the enable, default-value and range rules to loop 2's floating motor travel time
 * parameter in a device configuration bean. Its enabled flag follows whether the output assignment
 * tag equals FloatingControl, and the parameter is always made visible. A field change also writes
 * a default value, copies the parameter into the request's AccessoryLoop bean, records the
 * parameter in the session's ModifiedParamsInfo and, when no AccessoryLoop bean is present, marks
 * the step modified. validate() stores a changed bean sent with the request and turns any
 * exception into an error message bean with a "failure" forward. validateOnUnload range-checks the
 * value against min/max facets converted to the display unit. The fields facets, oUnit and symbol
 * are shared state that each load or unload call overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings;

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

/**
 * Entry points are enableDisableWidget for wizard load, onLoadDuringFieldChange for field changes,
 * validate() for a changed bean in the request, and validateOnUnload when the step is left.
 */
public class FloatingMotorTravelTimeRules extends AscotValidator
{
	/**
	 * Set to defaults by the constructor, then overwritten from the parameter's facets on every
	 * load or unload call, so their values depend on the most recent call on this instance.
	 */
	BFacets facets;
	 BUnit oUnit;
	 String symbol;
	/**
	 * Only refreshes the enabled and visible flags: it passes false and a null warning map, so no
	 * default value, AccessoryLoop sync or validation takes place.
	 */
	public void enableDisableWidget(BAscotBean ascotBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		onLoadForWizardLoad(ascotBean,false/* Validate changes false as onLoad request is called as a result of some field change*/,null);
	}
	/**
	 * Runs on a field change: sets the flags, applies a default value, mirrors the parameter into
	 * the AccessoryLoop bean, and when doValidateChanges is true detects changes, records them and
	 * calls validate.
	 */
	private final void onLoad(BAscotBean attributeBean, boolean doValidateChanges, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		BAscotBean oAccessoryLoop = null;
		BHonFloat oAccessoryLoopParam = null;
		BHonFloat oFloatingMotorTravelTime = attributeBean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");

		// Captures the AccessoryLoop bean's value before anything changes, so the sync step
		// further down can put it back when no default value is applied.
		if(request != null)
		{
			if((oAccessoryLoop = (BAscotBean)request.getBean("AccessoryLoop")) != null)
			{
				oAccessoryLoopParam = oAccessoryLoop.getParamAsFloat("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");
			}
		}
		//Param for validation check
		facets = oFloatingMotorTravelTime.getFacets();
		// DISPLAY_UNIT is optional; without it oUnit and symbol keep whatever the constructor or
		// an earlier call left in them.
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// set flag to remember if value or facet changed
		int fieldChanged = 0;
		// Both flags are used as 0/1 booleans: valueSet marks that this call wrote a value,
		// fieldChanged that a visible change was detected.
		int valueSet = 0;
		String strDisplayName = "ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime";
		BDeviceInfo di = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		// store existing values to detect field changes
		BUnit existingUnit = (BUnit) oFloatingMotorTravelTime.getFacets().get("units");
		float existingVal = oFloatingMotorTravelTime.getValue();
		boolean existingEnabled = oFloatingMotorTravelTime.getIsEnabled();
		boolean existingVisible = oFloatingMotorTravelTime.getIsVisible();

		// The tag comparison ignores case; any other assignment disables the parameter, while
		// visibility is set to true either way.
		if(attributeBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
		{
			oFloatingMotorTravelTime.setIsEnabled(true);
		}
		else
		{
			oFloatingMotorTravelTime.setIsEnabled(false);
		}
		oFloatingMotorTravelTime.setIsVisible(true);
		// apply default travel time for floating control, reset otherwise
		if(attributeBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
		{
			// Reads the same parameter object as oFloatingMotorTravelTime, so this is its current
			// value. Example: with FloatingControl, a value of 0 becomes 90 and valueSet is 1,
			// while 45 is kept and valueSet stays 0; any other assignment forces 0.
			if(attributeBean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime").getValue() == 0)
			{
				oFloatingMotorTravelTime.setValue(Float.parseFloat("90"));
				valueSet = 1;
			}

		}
		else
		{
			oFloatingMotorTravelTime.setValue(Float.parseFloat("0"));
			valueSet = 1;
		}
		//sync accessoryloop bean
		if(request != null)
		{
			if((oAccessoryLoop = (BAscotBean)request.getBean("AccessoryLoop")) != null)
			{
				oAccessoryLoop.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime", oFloatingMotorTravelTime.newCopy());
				// keep the previous AccessoryLoop value unless a value was applied above
				if(valueSet == 0)
				{
					((BHonFloat)oAccessoryLoop.getParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime")).setValue(oAccessoryLoopParam.getValue());
				}
			}
		}



		// Units are compared by reference. A value or enabled change counts only if the parameter
		// is now enabled, and a visibility change only if it is now visible. Example: leaving
		// FloatingControl sets the value to 0 and disables the parameter, so neither of those
		// clauses fires and only a unit or visibility change would count.
		if (doValidateChanges)
		{
			// determine if any attribute fields changed. If so, then setup to get deltas
			if ((((BUnit) oFloatingMotorTravelTime.getFacets().get("units") != existingUnit)
					|| ((existingVal != (oFloatingMotorTravelTime.getValue())) && (oFloatingMotorTravelTime.getIsEnabled()))
					|| ((existingEnabled != (oFloatingMotorTravelTime.getIsEnabled())) && (oFloatingMotorTravelTime.getIsEnabled()))
					|| ((existingVisible != (oFloatingMotorTravelTime.getIsVisible())) && (oFloatingMotorTravelTime.getIsVisible()))))
			{
				// This is the case to process delta data
				String msg = new StringBuffer("fieldName ")
				.append(strDisplayName)
				.append(" initVal ")
				.append(existingVal)
				.append(" newVal ")
				.append(oFloatingMotorTravelTime.getValue())
				.append(" oldEnabled ")
				.append(existingEnabled)
				.append(" newEnabled: ")
				.append(oFloatingMotorTravelTime.getIsEnabled()).toString();
				AscotValidator.LOG.trace(msg);

				// Set flag to generate deltas for this field change
				fieldChanged = 1;
			}
			//
			// If this field changed then output deltas for all widgets necessary
			//
			if (fieldChanged == 1)
			{
				// The modified-parameter key is the Outputs bean reference joined by "_" to the
				// parameter's relative path; with no bean reference nothing is recorded.
				String strBeanRef = ((BAscotBean)attributeBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				//Modified params capture to read all modified params.
				if(strBeanRef != null)
				{
					strBeanRef += "_" + "ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime";
					BModifiedParamsBean oModifiedParamsInfo = null;
					if(request != null)
						oModifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					if(oModifiedParamsInfo != null ) {
						AscotValidator.LOG.trace("bean ref "+ "  " + strBeanRef);
						oModifiedParamsInfo.addModifiedParam(strBeanRef);
					}
				}
				// oAccessoryLoop is null here when the request is null or carries no AccessoryLoop
				// bean; only then, and only while enabled, is AccessoryLoop.isStepModified set to
				// true. An InvalidParamException from setParam is swallowed so the call continues
				// to validate.
				if(oAccessoryLoop == null /*request is from field change else accessoryloop is already copied*/&& oFloatingMotorTravelTime.getIsEnabled())
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try { attributeBean.setParam("AccessoryLoop.isStepModified", isStepModified);}
					catch(InvalidParamException e){}
				}
			}
			// Reached whenever doValidateChanges is true, whether or not a change was detected.
			validate(attributeBean,warningMap, request);
		}	
	}

	/**
	 * Wizard-load variant of onLoad: it refreshes the display unit fields and the enabled and
	 * visible flags but never changes the value, syncs beans or validates.
	 */
	private final void onLoadForWizardLoad(BAscotBean attributeBean, boolean doValidateChanges, BWarningMap warningMap) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		BHonFloat oFloatingMotorTravelTime = attributeBean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");

		//Param for validation check
		facets = oFloatingMotorTravelTime.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		if(attributeBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
		{
			oFloatingMotorTravelTime.setIsEnabled(true);
		}
		else
		{
			oFloatingMotorTravelTime.setIsEnabled(false);
		}
		oFloatingMotorTravelTime.setIsVisible(true);
	}

	/**
	 * Takes the changed parameter from the request's "ChangedBean", stores it in the session's
	 * DeviceConfigBean, runs validate, records the parameter as modified, and returns a copy in
	 * the response's AccessoryLoop bean.
	 */
	public boolean validate()
	{
		try{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonFloat oFloatingMotorTravelTime = (BHonFloat)request.getBean("ChangedBean");
			deviceBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime",oFloatingMotorTravelTime);
			// The overload below returns true, so retStatus is true unless an exception is thrown
			// first.
			boolean retStatus = validate(deviceBean, warningMap, request);
			BAscotBean oAccessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
			//Modified params capture to read all modified params.
			String strBeanRef = ((BAscotBean)deviceBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
			// Unlike validateOnUnload, this path records the parameter as modified without
			// comparing it with the previous value.
			if(strBeanRef != null)
			{
				strBeanRef += "_" + "ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime";
				BModifiedParamsBean oModifiedParamsInfo = null;
				if(request != null)
					oModifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				if(oModifiedParamsInfo != null ) {
					AscotValidator.LOG.trace("bean ref "+ "  " + strBeanRef);
					oModifiedParamsInfo.addModifiedParam(strBeanRef);
				}
			}
			if(oAccessoryLoop != null)
			{
				oAccessoryLoop.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime", oFloatingMotorTravelTime.newCopy());
				// The updated AccessoryLoop bean is added to the response only when the request
				// carried one.
				getResponse().addBean("AccessoryLoop", oAccessoryLoop);
			}

			return retStatus;
		}
		catch(LocalizableRuntimeException lex){
			BAxWzMessageBean ascotMsgBean= new BAxWzMessageBean();
			ascotMsgBean.setMessageType(BMessageType.error);
			ascotMsgBean.setErrorMessage(lex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",ascotMsgBean);
			getResponse().setForward("failure");
			return false;
		}

		catch (Exception e) {
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean ascotMsgBean= new BAxWzMessageBean();
			ascotMsgBean.setMessageType(BMessageType.error);
			ascotMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",ascotMsgBean);
			getResponse().setForward("failure");
			return false;
		}//catch ends
	}

	public void onLoadDuringFieldChange(BAscotBean deviceBean, BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(deviceBean, true/* DoValidateChanges - true to do so */,warningMap, request);
	}

	/**
	 * Performs no checks and returns true; the range check for this parameter is in
	 * validateOnUnload.
	 */
	public boolean validate(BAscotBean deviceBean, BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{		
		return true;
	}

	/**
	 * deviceBean is read with paths relative to AccessoryLoop, while the session's
	 * DeviceConfigBean is read with full paths; the two values are compared at the end to decide
	 * whether to record a modification.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean devCfgBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat oFloatingMotorTravelTime = deviceBean.getParamAsFloat("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");
		// A disabled parameter skips both the range check and modification tracking.
		if(oFloatingMotorTravelTime.getIsEnabled())
		{
			BDeviceInfo di = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean oClonBean = (BAscotBean)devCfgBean.newCopy();
			facets = oFloatingMotorTravelTime.getFacets();
			BEngineeringUnitBean eng = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// A missing min or max facet reads as 0. Example: with neither facet present the range
			// is 0 to 0, so any positive value fails the max check.
			float nmin = facets.getf("min",0.0f);
			float nmax = facets.getf("max", 0.0f);
			// convert the range into display units
			if(facets.get("units")!=null && facets.get("units") != BUnit.NULL)
			{
				nmin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
						(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),
						nmin);

				nmax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
						(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),
						nmax);
			}
			facets = oFloatingMotorTravelTime.getFacets();
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// The message arguments are min, max and unit symbol. At precision 0 the bounds are
			// cast to int, so 89.9 shows as "89"; otherwise adjustPrecision rounds them. A symbol
			// whose text is "null" is replaced by an empty string.
			if(oFloatingMotorTravelTime.getValue() < nmin )
			{
				// oUnit may still hold the unit from an earlier call or the constructor's
				// BUnit.DEFAULT when the parameter has no DISPLAY_UNIT facet.
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						"" });
				}
			}

			// Above the maximum, the same message key and arguments are thrown as for below the
			// minimum.
			if(oFloatingMotorTravelTime.getValue() > nmax)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						"" });
				}
			}

			if(oFloatingMotorTravelTime.getValue() < nmin)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						"" });
				}
			}

			if(oFloatingMotorTravelTime.getValue() > nmax)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]
					                                                                                                																			{
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmin))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmin)),facets.geti("precision", 0))).toString()),
						(facets.geti("precision", 0) == 0 ? new Integer(((int)(nmax))).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(nmax)),facets.geti("precision", 0))).toString()),
						"" });
				}
			}

			// The stored value and the unloading value are compared by unit reference and by exact
			// float value; the parameter is recorded as modified only when one of them differs.
			BHonFloat oldFloatingMotorTravelTime = (BHonFloat)devCfgBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");
			if(((BUnit)oldFloatingMotorTravelTime.getFacets().get("units") != (BUnit)oFloatingMotorTravelTime.getFacets().get("units")) || (oFloatingMotorTravelTime.getValue() != oldFloatingMotorTravelTime.getValue()))
			{
				String strBeanRef = ((BAscotBean)devCfgBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				//Modified params capture to read all modified params.
				if(strBeanRef != null)
				{
					strBeanRef += "_" + "ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime";
					BModifiedParamsBean oModifiedParamsInfo = null;
					oModifiedParamsInfo = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if(oModifiedParamsInfo != null ) {
						AscotValidator.LOG.trace("bean ref "+ "  " + strBeanRef);
						oModifiedParamsInfo.addModifiedParam(strBeanRef);
					}
				}
			}
		}
	}
	/**
	 * Starting values for the shared fields so they are never null before the first load call:
	 * default facets, the default unit and an empty symbol.
	 */
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	/**
	 * Each instance starts with the defaults from initDefaults.
	 */
	public FloatingMotorTravelTimeRules() { initDefaults(); }
}
