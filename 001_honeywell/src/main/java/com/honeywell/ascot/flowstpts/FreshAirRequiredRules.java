/*
 * Validates and prepares the fresh-air-required flow setpoint, an integer parameter whose facets
 * carry an engineering unit ("units"), a shown unit ("DISPLAY_UNIT"), a precision and min/max
 * limits. On load or field change, onLoad sets whether the field is enabled and picks its display
 * unit. When that unit changes it converts the value, then copies the result into the request's
 * "flowStPts" wizard bean and records the parameter in the session's "ModifiedParamsInfo" bean if
 * it changed. validateOnUnload range-checks the value in its display unit. The methods share the
 * facets, oUnit and symbol fields, so each call can read values an earlier call left behind.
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

public class FreshAirRequiredRules extends AscotValidator
{
	/**
	 * Facets of the parameter as last read by any method; onLoad replaces it with a merged copy
	 * holding a new DISPLAY_UNIT, and later steps of the same call read that copy.
	 */
	BFacets facets;
	/**
	 * Display unit last read from the DISPLAY_UNIT facet; when a parameter lacks that facet, the
	 * unit from an earlier call, or BUnit.DEFAULT from the constructor, stays. In onLoad it holds
	 * the unit the value was shown in before conversion.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, matched against three names in validateOnUnload; it starts as "" so the
	 * equalsIgnoreCase calls never run on null.
	 */
	String symbol;
	
	/**
	 * Handles a change of the field by writing the changed integer into the session's device
	 * configuration and mirroring it into the wizard bean. The result tells the framework whether
	 * validation passed. Every exception ends in false with an error bean and a "failure" forward
	 * instead of propagating.
	 */
	@Override
	public boolean validate() 
	{
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			// A session bean of the wrong type throws ClassCastException here, which the generic
			// catch below turns into an error message.
			BAscotBean configPicklist = (BAscotBean) session.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonInteger value = (BHonInteger)request.getBean("ChangedBean");

			// The device configuration bean takes the full dotted path, whereas the wizard bean
			// below takes the short name "FreshAirRequired".
			configPicklist.setParam("flowStPts.FreshAirRequired", value);
			
			// The three-argument overload returns true for every input, so retStatus is true
			// whenever this point is reached.
			boolean retStatus = validate(configPicklist, warningMap, request);
			
			BAscotBean wizFlowStptBean = (BAscotBean) request.getBean("flowStPts");
			// The parameter is marked as modified on every field change, without comparing it to
			// an earlier value.
			String fullBeanNameForPopup = ((BAscotBean)configPicklist.getParam("flowStPts")).getBeanRef();
			if(fullBeanNameForPopup != null)
			{
				
				// The flowStPts group reference plus the "_FreshAirRequired" suffix names this
				// parameter in the modified-parameters list; a null reference skips the marking.
				String beanRef = fullBeanNameForPopup.concat("_FreshAirRequired");

				BModifiedParamsBean modParamInfoBean = null;
				if(request != null)
				{
					modParamInfoBean	= (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modParamInfoBean != null)
				{
					LOG.trace("bean ref   "+beanRef);
					modParamInfoBean.addModifiedParam(beanRef);
				}
			}	
			
			// The wizard bean is updated and sent back in the response under the same "flowStPts"
			// name only when the request carries one.
			if(wizFlowStptBean != null)
			{
				wizFlowStptBean.setParam("FreshAirRequired", value.newCopy());
				getResponse().addBean("flowStPts", wizFlowStptBean);
			}
			return retStatus;
		}
		catch (LocalizableRuntimeException e) {
			// The lexicon key, not a rendered text, goes into the error bean, so the message can
			// be localized where it is shown.
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			// Any other exception reports its localized message text in place of a lexicon key.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
		

		
	}

	/**
	 * Runs the full onLoad with the field-change flag set, so the change detection,
	 * modified-parameter marking and validate call at its end take place.
	 */
	@Override
	public void onLoadDuringFieldChange(BAscotBean newBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(newBean, true, warningMap, request);	

	}

	/**
	 * Returns true for every input, so callers never get a validation failure from it.
	 */
	public boolean validate(BAscotBean configPicklist, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
			return true;
	}


	/**
	 * Range-checks the value when the step is left, and only if the field is enabled; a disabled
	 * field passes with no checks and no marking. The limits come from the min and max facets and
	 * are converted from the engineering unit to the display unit, so they match the shown value.
	 * A violation throws a LocalizableRuntimeException whose key depends on the display unit.
	 * Otherwise, a value or unit that differs from the device configuration marks the parameter as
	 * modified.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session,
			BAscotBean pickListMasterBean) throws LocalizableRuntimeException, InvalidParamException,
			Exception 
			{

				BAscotBean initalsSetting = (BAscotBean)session.getBean("DeviceConfigBean");
				
				// The short param name is read from the passed bean, while the baseline below
				// comes from DeviceConfigBean under the full path.
				BHonInteger freshAirRequired = pickListMasterBean.getParamAsInteger("FreshAirRequired");
				
				if(freshAirRequired.getIsEnabled() == true)
				{
					BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
					
					BAscotBean oBean = (BAscotBean)initalsSetting.newCopy();
					
					facets = freshAirRequired.getFacets();
					
					BEngineeringUnitBean unitsConvEnttBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
					// With no min or max facet both limits are 0, so any nonzero value fails when
					// the display unit is one of the three checked units.
					float min=facets.getf("min", 0.0f);
					float max=facets.getf("max", 0.0f);
					
					
					// Only the limits are converted; getValue is compared as it stands, since
					// onLoad converts the stored value whenever it changes the display unit.
					if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
					{
						
						min = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),(facets.geti("precision", 0)),min);
						max = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),(facets.geti("precision", 0)),max);
					}
					
					//Check the validations for fresh required if cfm units are selected
					facets = freshAirRequired.getFacets();
					
					// Without a DISPLAY_UNIT facet, oUnit and symbol keep earlier values or the
					// constructor defaults. With the defaults, symbol is "" and none of the three
					// branches below matches.
					if(facets.get("DISPLAY_UNIT") != null){
						oUnit = (BUnit)facets.get("DISPLAY_UNIT");
						symbol = oUnit.getUnitName();
					}
					
					
					// Only three display units are range-checked, each with its own lexicon key;
					// any other unit name skips the check entirely.
					if(symbol.equalsIgnoreCase("cubic feet per minute")){
					if(freshAirRequired.getValue()<min){
						// A unit whose symbol reads "null" in any case is passed as an empty
						// string, so the message shows no unit.
						if(!oUnit.getSymbol().equalsIgnoreCase("null")){
							// Arguments are min, max and the unit symbol. With precision 0 each
							// limit is cast to int, which truncates, so a min of 12.9 shows as
							// "12". Otherwise Float.toString gives the shortest decimal text of
							// the float, which is parsed to double and adjusted to the precision.
							// This avoids the extra digits that widening the float straight to
							// double would show.
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForCFM",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
											     ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
													oUnit.getSymbol()});
							}else{
								   throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForCFM", 
										new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												      ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
												           "" });
							  
							} 
						}
					
					// The upper bound is checked separately; a value equal to min or max passes
					// both checks.
					if(freshAirRequired.getValue()>max){
						if(!oUnit.getSymbol().equalsIgnoreCase("null")){
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForCFM",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
												  oUnit.getSymbol()});
						}else{
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForCFM",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
										          ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
										           "",});
						}
								}
					}

					//Check the validations for fresh required if cu. m/Hr units are selected
					if(symbol.equalsIgnoreCase("cubic meters per hour")){
					// Same two checks and argument layout, with the cubic meters per hour lexicon
					// key.
					if(freshAirRequired.getValue()<min){
						if(!oUnit.getSymbol().equalsIgnoreCase("null")){
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForm3Hr",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      oUnit.getSymbol()});
						}else{
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForm3Hr",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      ""});
						}
						}
					
					if(freshAirRequired.getValue()>max){
						if(!oUnit.getSymbol().equalsIgnoreCase("null")){
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForm3Hr",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      oUnit.getSymbol()});
						}else{
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForm3Hr",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      ""});
						}
						}
					}

					//Check the validations for fresh required if L/s units are selected
					if(symbol.equalsIgnoreCase("liters per second")){
					// Same two checks and argument layout, with the liters per second lexicon key.
					if(freshAirRequired.getValue()<min){
						if(!oUnit.getSymbol().equalsIgnoreCase("null")){
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForls",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      oUnit.getSymbol()});
						}
						else{
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForls",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      ""});
						}
				    }
					if(freshAirRequired.getValue() > max){
						if(!oUnit.getSymbol().equalsIgnoreCase("null")){
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForls",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      oUnit.getSymbol()});
						}
						else{
							throw new LocalizableRuntimeException("error", "flowStPts.FreshAirRequired.DataNotWithinRangeForls",
									new Object[] {((facets.geti("precision", 0)) == 0)? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
												  ((facets.geti("precision", 0)) == 0)? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),
											      ""});
						}
				    }
					}
					
					// The value last stored in the device configuration is the baseline;
					// validate() writes each changed field value into this bean.
					BHonInteger oldFreshAirRequired = (BHonInteger)initalsSetting.getParam("flowStPts.FreshAirRequired");
					
					BUnit oldFacet = (BUnit) oldFreshAirRequired.getFacets().get("units");
					BUnit newFacet = (BUnit) freshAirRequired.getFacets().get("units");
					
					// A different engineering unit object or a different integer flags the
					// parameter; an equal value with the same unit leaves the list as it is.
					if(!(oldFacet == newFacet) || !(freshAirRequired.getValue()== oldFreshAirRequired.getValue()))
					{
						String fullBeanNameForPopup = ((BAscotBean)initalsSetting.getParam("flowStPts")).getBeanRef();
						if(fullBeanNameForPopup != null)
						{
							
							String beanRef = fullBeanNameForPopup.concat("_FreshAirRequired");

							BModifiedParamsBean modParamInfoBean = null;
							
							modParamInfoBean	= (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
							
							if(modParamInfoBean != null)
							{
								LOG.trace("bean ref   "+beanRef);
								modParamInfoBean.addModifiedParam(beanRef);
							}
						}	
					}
					
				}
			}
	/**
	 * Applies only the enable and visibility rules, with no unit conversion, wizard-bean copy or
	 * change tracking, since no request is passed on.
	 */
	@Override
	public void enableDisableWidget(BAscotBean pickListMasterBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		
		onLoadForWizardLoad(pickListMasterBean, false, null);
	}
	
	/**
	 * Brings the parameter in line with the current configuration by setting its enabled state and
	 * choosing its display unit. The value is converted when that unit changes, and a copy is
	 * stored in the request's wizard bean. With isFieldChangeEvent set, it then compares the
	 * result with the state held on entry and marks the parameter if they differ. request must be
	 * non-null, since the session is read from it without a check.
	 */
	private final void onLoad(BAscotBean newBean, boolean isFieldChangeEvent, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean wizBean = null;
		BHonInteger oldFreshAirRequired = null;
		BHonInteger freshAirRequired = newBean.getParamAsInteger("flowStPts.FreshAirRequired");
		// Set true whenever the special SI path runs or the value is converted; while it stays
		// false the wizard bean keeps its earlier value.
		boolean isStepModified = false;
		// set when the value differs from the one the step was loaded with
		boolean isPrecisionChanged = false;
		
		// oldFreshAirRequired stays null without a wizard bean; it is only read later under the
		// same wizard-bean check.
		if(request != null && request.getBean("flowStPts") != null ){
			wizBean = (BAscotBean) request.getBean("flowStPts");
			oldFreshAirRequired = wizBean.getParamAsInteger("FreshAirRequired");
		}
		
		// After this, oUnit holds the display unit from before this call, and the conversions
		// below use it as their source unit.
		facets = freshAirRequired.getFacets();
		
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		
		BUnit newConfigUnits = (BUnit)freshAirRequired.getFacets().get("units");
		// Snapshot of the state on entry; the field-change branch compares against it after the
		// rules below have run.
		boolean oldFreshAirRequiredIsEnabled = freshAirRequired.getIsEnabled();
		boolean oldFreshAirRequiredIsVisible = freshAirRequired.getIsVisible();
		BUnit currentParamUnits = newConfigUnits;
		int initialValue=freshAirRequired.getValue();
			
		// The field is enabled only when the flow type is not FlowTracking and the pressure type
		// is PressureIndependent; tags are compared ignoring case.
		if(newBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			freshAirRequired.setIsEnabled(false);
		}else if(newBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent")) {
			freshAirRequired.setIsEnabled(true);
		}else{
			freshAirRequired.setIsEnabled(false);
		}
		
		// With special SI units set, cubic meters per hour becomes the display unit regardless of
		// the session's unit conversion type.
		if (newBean.getParamAsBoolean("flowStPts.SpecialSIUnits").getValue()) {
			
			
			BUnit oUnit1 = BUnit.getUnit("cubic meters per hour");
			// The value is converted only when the current display unit converts to cubic meters
			// per hour and the target has a non-empty dimension. Otherwise the unit is relabelled
			// and the number kept as is.
			if(oUnit.isConvertible(oUnit1) && !((oUnit1.getDimension()).toString().equals(""))) {
				if (!(oUnit1.getUnitName().equals(symbol))) {
					
					// The converted double is cast to int, which truncates, so a result of 12.8 is
					// stored as 12.
					double freshAirRequired_unit=UnitsConverterUtility.convertTo(oUnit, oUnit1, (facets.geti("precision", 0)),(double)freshAirRequired.getValue());

					freshAirRequired.setValue((int)freshAirRequired_unit);
					
					facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", oUnit1));
					 freshAirRequired.setFacets(facets);
					
				}
				// The step counts as modified on this path even when the unit was already cubic
				// meters per hour and nothing was converted.
				if (isStepModified == false) {
					isStepModified = true;
				}
			} else {
				// The number is kept unchanged here, though it is now shown in the new unit.
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", oUnit1));
				freshAirRequired.setFacets(facets);
				if (isStepModified == false) {
					isStepModified = true;
				}
			}
		} else {
			// Without special SI units, the display unit is derived from the engineering unit and
			// the session's unit conversion type.
			BEngineeringUnitBean unitsConvEnttBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
			 BUnit oUnit1 = (BUnit) facets.get("units");
			 
				// With no engineering unit, or BUnit.NULL, the facets and value stay as they were.
				if (oUnit1 != null && !oUnit1.equals(BUnit.NULL)) {
     		    	oUnit1 = UnitsConverterUtility.getDisplayUnit(oUnit1, unitsConvEnttBean
                            .getUnitConversionType());
                    facets = BFacets.make(facets, BFacets
                            .make("DISPLAY_UNIT", oUnit1));
                    freshAirRequired.setFacets(facets);
                    // The value is converted only when the previous display unit is set and
                    // convertible, and has a different name from the new one. The new unit must
                    // also have a non-empty dimension. A matching unit name leaves the value and
                    // isStepModified untouched.
                    if ((oUnit != BUnit.NULL) && (oUnit.isConvertible(oUnit1))
                    		&&!(oUnit.getUnitName().equalsIgnoreCase(oUnit1.getUnitName()))
                            && !((oUnit1.getDimension()).toString().equals(""))) {
                      	
                    	freshAirRequired.setValue((int)UnitsConverterUtility.convertTo(oUnit,oUnit1,(facets.geti("precision", 0)),(double)freshAirRequired.getValue()));
                    	if (isStepModified == false) {
                            isStepModified = true;
                    	}
                	}
                }
		}  
			// Visible in every configuration, so the field-change check below sees a visibility
			// change only if the field was hidden on entry.
			freshAirRequired.setIsVisible(true);
		
		if (request != null && request.getBean("flowStPts") != null ){
			wizBean = (BAscotBean) request.getBean("flowStPts");
			// keep the wizard's previous value unless the units were converted above
			wizBean.setParam("FreshAirRequired", freshAirRequired.newCopy());
			// Only the value is restored; enabled state, visibility and facets come from the newly
			// computed parameter.
			if(isStepModified == false)
				((BHonInteger) wizBean.getParam("FreshAirRequired")).setValue(oldFreshAirRequired.getValue());
		}
		
		
		
		//On field change event, set flag if it's true
		if(isFieldChangeEvent)
		{
			BEngineeringUnitBean unitsConvEnttBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
			// A state change counts only when the field becomes enabled or becomes visible;
			// becoming disabled or hidden is not counted.
			boolean isStateChanged = false;
			
			 //Check whether the enable or visible state has been changed
		      if(((oldFreshAirRequiredIsEnabled != freshAirRequired.getIsEnabled()) && freshAirRequired.getIsEnabled())
		    		  || ((oldFreshAirRequiredIsVisible != freshAirRequired.getIsVisible()) && freshAirRequired.getIsVisible()))
		      	{
					isStateChanged = true;
		      	}
	
		/*Get the current precision & configured engg unit AND check if it varies from new configuration*/
		BUnit oUnit1 =  (BUnit) (freshAirRequired.getFacets()).get("units");
		// The comparison runs only when the engineering unit is the same object as on entry;
		// otherwise nothing is flagged here.
		if (oUnit1 == currentParamUnits) {
		// Without an engineering unit there is nothing to convert to, so the raw integers are
		// compared and isStateChanged is ignored.
		if ((oUnit1 == null) || (oUnit1 == BUnit.DEFAULT))
		{
			if((freshAirRequired.getValue()) != initialValue){
				isPrecisionChanged = true;
			}
			
		}
		else
		{
			// facets is the merged copy built above, so DISPLAY_UNIT is the new unit while oUnit
			// still holds the old one.
			BUnit Config1 =(BUnit) facets.get("units");
			// Both values are brought to the engineering unit, the current one from the new
			// display unit and the initial one from the old. A change of display unit alone
			// therefore counts only when the converted figures differ, as the int truncation
			// during conversion can make them.
			double valueConvToSIUnits = UnitsConverterUtility.convertTo((BUnit) facets.get("DISPLAY_UNIT"),Config1,facets.geti("precision", 0),freshAirRequired.getValue());
			double params_old_value = UnitsConverterUtility.convertTo(oUnit,Config1,facets.geti("precision", 0),initialValue);
			if (isStateChanged || valueConvToSIUnits != params_old_value){
			   isPrecisionChanged=true;
			}
			
		}
		}
		 // The marking uses the flowStPts reference of newBean, whereas validate() reads it from
		 // the session's device configuration.
		 if (isPrecisionChanged == true) {

			// If any value has been changed inside the step, flag the corresponding bean reference here
			String fullBeanNameForPopup = ((BAscotBean)newBean.getParam("flowStPts")).getBeanRef();
			if(fullBeanNameForPopup != null)
			{
				
				String beanRef = fullBeanNameForPopup.concat("_FreshAirRequired");

				BModifiedParamsBean modParamInfoBean = null;
				if(request != null)
				{
					modParamInfoBean	= (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modParamInfoBean != null)
				{
					LOG.trace("bean ref   "+beanRef);
					modParamInfoBean.addModifiedParam(beanRef);
				}
			}	
			
			// Without a wizard bean the step itself is flagged through flowStPts.isStepModified,
			// and only when the field is enabled.
			if (wizBean == null && freshAirRequired.getIsEnabled()) {
				BHonBoolean isModifiedbean = new BHonBoolean();
				isModifiedbean.setValue(true);
				// An InvalidParamException from setParam is swallowed, so a bean without this
				// parameter still finishes the load.
				try {
				newBean.setParam("flowStPts.isStepModified", isModifiedbean);
				} catch (InvalidParamException ivdp) {
				
				}
				
			}
			
		}
		     // Runs on the field-change path only; its result is discarded.
		     validate(newBean, warningMap, request);
		}
	}
	
	
	/**
	 * Wizard-load variant that sets the shared facet fields, applies the same enable rule as
	 * onLoad and makes the field visible; isFieldChangeEvent and warningMap are not used.
	 */
	private final void onLoadForWizardLoad(BAscotBean newBean, boolean isFieldChangeEvent, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BHonInteger freshAirRequired = newBean.getParamAsInteger("flowStPts.FreshAirRequired");
		facets = freshAirRequired.getFacets();
		
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		// Must match the rule in onLoad, or loading the wizard and changing a field would leave
		// the field in different enabled states.
		if(newBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			freshAirRequired.setIsEnabled(false);
		}else if(newBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent")) {
			freshAirRequired.setIsEnabled(true);
		}else{
			freshAirRequired.setIsEnabled(false);
		}
		
		freshAirRequired.setIsVisible(true);
		}
	
	//This initialization is done to ensure that symbol variables should never be null
	private final void initDefaults()
	{
		facets=BFacets.DEFAULT;
		oUnit=BUnit.DEFAULT;
		symbol="";	
	}

	/**
	 * The defaults are set here so the first call finds non-null facets, oUnit and symbol even if
	 * the parameter lacks a DISPLAY_UNIT facet.
	 */
	public FreshAirRequiredRules(){
		initDefaults();
	}
}
