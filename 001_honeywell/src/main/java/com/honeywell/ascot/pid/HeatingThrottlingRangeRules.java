/*
 * Applies the rules for one float wizard parameter, the Pid heating throttling range. The load
 * methods set its enabled and visible state from the flow type and, on a field change, may reset
 * its value to a default chosen by reheat output assignment and unit conversion type. When a
 * request carries a "Pid" bean, onLoad and validate() mirror the parameter into it, and every path
 * that detects a change records a modified-parameter id in the session. validateOnUnload
 * range-checks the edited value against min/max facets converted to the display unit. All methods
 * share the facets, oUnit and symbol fields, and each call overwrites them.
 */
package com.honeywell.ascot.pid;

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
 * Rule set for "Pid.HeatingThrottlingRange": enableDisableWidget and onLoadDuringFieldChange
 * prepare the field, validate() applies an edit, and validateOnUnload checks the range before data
 * is flushed.
 */
public class HeatingThrottlingRangeRules extends AscotValidator {
	/**
	 * Facets of the parameter read most recently; reassigned at the start of each load and unload
	 * method and reset to BFacets.DEFAULT by the constructor.
	 */
	BFacets          facets;
	/**
	 * Unit name of the DISPLAY_UNIT facet. validateOnUnload compares it with "fahrenheit degrees"
	 * and "celsius degrees", and it starts as "", so it matches neither until a DISPLAY_UNIT facet
	 * has been seen.
	 */
	String          symbol;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; its symbol becomes the third argument of the
	 * range error message.
	 */
	BUnit           oUnit;

	/**
	 * Sets the enabled/visible state of the field without changing its value.
	 */
	public void enableDisableWidget(BAscotBean ascotBean)
		throws LocalizableRuntimeException, InvalidParamException, Exception {

		// Delegates to the wizard-load variant with validate false and no warning map, so only the
		// enabled and visible flags change: no default value is written, no Pid bean is touched
		// and nothing is recorded as modified.
		onLoadForWizardLoad(ascotBean, false, null);

	}

	/* *****************************************************************************
	 *  Rules for the onLoad method
	 *
	 ********************************************************************************/

	private final void onLoad(BAscotBean ascotBean, boolean validate, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception {


		// Holds the request's "Pid" bean when one is present and stays null otherwise; that null
		// decides later whether the step-modified flag is set.
		BAscotBean    dependencyBean          = null;
		Object        unknown                 = null;
		BHonFloat     pidHeatingThrottlingRangeParam   = null;
		// The full device bean addresses the field by its dotted path, while the Pid bean uses the
		// short name "HeatingThrottlingRange".
		BHonFloat     ascotBeanHeatingThrottlingRangeParam   = ascotBean.getParamAsFloat("Pid.HeatingThrottlingRange");
		// The Pid bean's current value is captured here, before any default is applied, so it can
		// be written back after the parameter is copied in further down.
		if (request != null && request.getBean("Pid") != null) {
			dependencyBean 					= (BAscotBean) request.getBean("Pid");
			pidHeatingThrottlingRangeParam           = dependencyBean.getParamAsFloat("HeatingThrottlingRange");
		}
		// symbol and oUnit are updated only when a DISPLAY_UNIT facet exists; otherwise they keep
		// whatever an earlier call left.
		facets = ascotBeanHeatingThrottlingRangeParam .getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// Becomes true once any branch of the default-value cascade writes a value, which stops
		// the Pid bean from being given its captured value back.
		boolean newPidObj = false;
		BDeviceInfo  info = (BDeviceInfo)request.getSession().getBean("DeviceInfo");



		// Initialize
		boolean         changed         = false;
		// Snapshot of the value, unit and flags before the rules run; the change test compares the
		// final state against it.
		float           prevVal         = 0;
		boolean         prevEnabled     = false;
		boolean         prevVisible     = false;
		BUnit           prevUnit        = null;


		// *******************************************************************************
		// Set enable/disable logic based on, dependencies
		// -------------------------------------------------------------------------------
		//
		// Initialize
		prevUnit = (BUnit)ascotBeanHeatingThrottlingRangeParam.getFacets().get("units");
		prevVal        = ascotBeanHeatingThrottlingRangeParam.getValue();
		prevEnabled    = ascotBeanHeatingThrottlingRangeParam.getIsEnabled();
		prevVisible    = ascotBeanHeatingThrottlingRangeParam.getIsVisible();

		// Config.FlowType
		// Disable if the FlowType drop-down is in Flow Tracking
		if (ascotBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			ascotBeanHeatingThrottlingRangeParam.setIsEnabled(false);
		}
		else {
			ascotBeanHeatingThrottlingRangeParam.setIsEnabled(true);
		}
		//
		// Default value depends on the reheat output assignment and the unit conversion type
		if (ascotBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("OneStageReheat")) {

						/*
						 *   For unit conversion type 1 hardcode initial value to 1.7
						 */

			if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
				// Float.parseFloat("1.7") yields the float nearest 1.7, so later equality tests
				// compare against that float and not an exact decimal.
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("1.7"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
			/*
			 *   For unit conversion type 2 or 0 hardcode initial value to 3
			 */
			else if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2 || ((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("3"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
		}
		else if (ascotBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("TwoStageReheat")) {

						/*
						 *   For unit conversion type 1 hardcode initial value to 2.2
						 */

			if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("2.2"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
			/*
			 *   For unit conversion type 2 or 0 hardcode initial value to 4
			 */
			else if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2 || ((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("4"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
		}
		else if (ascotBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ThreeStageReheat")) {

						/*
						 *   For unit conversion type 1 hardcode initial value to 3.9
						 */

			if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("3.9"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
			else if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2 || ((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0) {
				// ThreeStageReheat under conversion type 2 or 0 receives 7, the largest default in
				// the cascade.
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("7"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
		} // Analog Reheat
		else if (ascotBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogReheat")) {

						/*
						 *   For unit conversion type 1 hardcode initial value to 2.8
						 */

			if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
				// AnalogReheat, PWMReheat and FloatReheat share the same pair of defaults, 2.8 for
				// type 1 and 5 for types 2 or 0.
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("2.8"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
			/*
			 *   For unit conversion type 2 or 0 hardcode initial value to 5
			 */
			else if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2 || ((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("5"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
		} // PWM Reheat
		else if (ascotBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMReheat")) {

						/*
						 *   For unit conversion type 1 hardcode initial value to 2.8
						 */

			if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("2.8"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
			/*
			 *   For unit conversion type 2 or 0 hardcode initial value to 5
			 */
			else if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2 || ((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("5"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
		} // Float Reheat
		else if (ascotBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatReheat")) {

						/*
						 *   For unit conversion type 1 hardcode initial value to 2.8
						 */

			if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("2.8"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
			/*
			 *   For unit conversion type 2 or 0 hardcode initial value to 5
			 */
			else if (((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2 || ((BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0) {
				ascotBeanHeatingThrottlingRangeParam.setValue(Float.parseFloat("5"));
				// a default was applied, so the Pid bean's original value is not restored below
				if (!newPidObj) {
					newPidObj = true;
				}
			}
		}

		// Visibility is always forced on, so the visibility part of the change test can fire only
		// when the field was hidden before this call.
		ascotBeanHeatingThrottlingRangeParam.setIsVisible(true);

		if (request != null && request.getBean("Pid") != null) {
			dependencyBean = (BAscotBean) request.getBean("Pid");
			// The Pid bean is given newCopy() of the parameter, carrying the enabled, visible and
			// value state just computed; when no default applied, the value is then set back to
			// the one captured at entry.
			dependencyBean.setParam("HeatingThrottlingRange", ascotBeanHeatingThrottlingRangeParam.newCopy());
			// When no default was applied, set the Pid bean back to its original value
			if (!newPidObj) {
				((BHonFloat)
				dependencyBean.getParam("HeatingThrottlingRange"))
					.setValue(pidHeatingThrottlingRangeParam.getValue());
			}
		}

		// **********************************************************************
		// Decide whether the unit, value or state changed and set a marker
		// ----------------------------------------------------------------------

		if (validate) {
			// A change counts when the unit object differs, or when the value, enabled flag or
			// visible flag differs and the field is now enabled or visible. For example, a value
			// going from 3 to 4 counts only while the field is enabled, so a value reset under
			// FlowTracking is not reported.
			if (((BUnit) ascotBeanHeatingThrottlingRangeParam.getFacets().get("units")) != prevUnit                                  		// Unitconversion needed???
				|| (prevVal != ascotBeanHeatingThrottlingRangeParam.getValue() && ascotBeanHeatingThrottlingRangeParam.getIsEnabled())        		// did the facet value change and enabled???
				|| (prevEnabled != ascotBeanHeatingThrottlingRangeParam.getIsEnabled() && ascotBeanHeatingThrottlingRangeParam.getIsEnabled())  	// did the state  change  and enabled???
				|| (prevVisible != ascotBeanHeatingThrottlingRangeParam.getIsVisible() && ascotBeanHeatingThrottlingRangeParam.getIsVisible())) { 	// did the state change  and visible???
				LOG.trace(new StringBuffer().append("fieldName HeatingThrottlingRange").append(" initVal ").append(prevVal).append(" newVal ").append(ascotBeanHeatingThrottlingRangeParam.getValue()).append(" oldEnabled ").append(prevEnabled).append(" newEnabled: ").append(ascotBeanHeatingThrottlingRangeParam.getIsEnabled()).toString());
				changed = true;
			}


			// *************************************************************************
			// Record the parameter as modified and flag the step as modified.
			// -------------------------------------------------------------------------

			if (changed) {
				// The modified-parameter id is the Pid bean's reference followed by
				// "_HeatingThrottlingRange", for example "ref" becomes
				// "ref_HeatingThrottlingRange"; when the reference is null nothing is recorded.
				String beanRef = ((BAscotBean) ascotBean.getParam("Pid")).getBeanRef();
				if (beanRef != null) {
					String paramRef = beanRef.concat("_HeatingThrottlingRange");
					BModifiedParamsBean oModifiedParamsBean = null;
					if (request != null) {
						oModifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (oModifiedParamsBean != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(paramRef).toString());
						oModifiedParamsBean.addModifiedParam(paramRef);
					}
				}
				// The step is flagged only when no Pid bean came with the request, and only for an
				// enabled field; an InvalidParamException from setParam is swallowed so the load
				// still finishes.
				if (dependencyBean == null) {

					// Only flag the step for enabled parameters
					if (ascotBeanHeatingThrottlingRangeParam.getIsEnabled()) {
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try {
							ascotBean.setParam("Pid.isStepModified", isStepModified);
						} catch (InvalidParamException ie) {}
					}
				}
			}

			// Validate
			validate(ascotBean, warningMap, request);
		}
	}


	/* *****************************************************************************
	 *  Rules for the onLoad method with no changes  allowed, needed during wizard load mostly
	 *
	 ********************************************************************************/

	private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean validate, BWarningMap warningMap)
		throws LocalizableRuntimeException, InvalidParamException, Exception {


		// Same enable and visibility rule as onLoad, but it reads no request, writes no value and
		// records nothing, so it can run while the wizard is first loading.
		BHonFloat     ascotBeanHeatingThrottlingRangeParam   = ascotBean.getParamAsFloat("Pid.HeatingThrottlingRange");
		// Updates the shared facets and, when DISPLAY_UNIT is present, oUnit and symbol, just as
		// onLoad does.
		facets = ascotBeanHeatingThrottlingRangeParam.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// *******************************************************************************
		// Set enable/disable logic based on, dependencies
		// -------------------------------------------------------------------------------
		//
		// Config.FlowType
		// Disable if the FlowType drop-down is in Flow Tracking
		if (ascotBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			ascotBeanHeatingThrottlingRangeParam.setIsEnabled(false);
		}
		else {
			ascotBeanHeatingThrottlingRangeParam.setIsEnabled(true);
		}

		// Visibility is forced on here too, so both load paths leave the field visible.
		ascotBeanHeatingThrottlingRangeParam.setIsVisible(true);
	}

	// *****************************************************************
	// Postvalidate - applies the changed value and records it as modified
	// ******************************************************************

	public boolean validate() {
		// Post-validation writes the request's "ChangedBean" into the device config bean, runs the
		// three-argument validate, records the parameter as modified with no value comparison, and
		// mirrors the value into the Pid bean when one is present.
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonFloat changedParam = (BHonFloat) request.getBean("ChangedBean");
			// The stored parameter is replaced by the object from the request, so later reads of
			// the device config bean see the edited value and its facets.
			deviceConfigBean.setParam("Pid.HeatingThrottlingRange", changedParam);
			// The three-argument validate returns true, so ok is true whenever this point is
			// reached; failures reach the caller only through the catch blocks.
			boolean ok = validate(deviceConfigBean, warningMap, request);
			BAscotBean dependencyBean = (BAscotBean) request.getBean("Pid");
			String beanRef = ((BAscotBean) deviceConfigBean.getParam("Pid")).getBeanRef();
			if (beanRef != null) {
				String paramRef = beanRef.concat("_HeatingThrottlingRange");
				BModifiedParamsBean oModifiedParamsBean = null;
				if (request != null) {
					oModifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (oModifiedParamsBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(paramRef).toString());
					oModifiedParamsBean.addModifiedParam(paramRef);
				}
			}
			// When the request carries a Pid bean, that bean gets newCopy() of the changed
			// parameter and is added to the response under "Pid".
			if (dependencyBean != null) {
				dependencyBean.setParam("HeatingThrottlingRange", changedParam.newCopy());
				getResponse().addBean("Pid", dependencyBean);
			}
			return (ok);

		} catch (LocalizableRuntimeException le) {
			// A localizable failure is reported by its lexicon key as the error message, and the
			// response is forwarded to "failure".
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(le.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Any other exception is reported with its localized message, which can be null, and
			// also forwards to "failure" with a false result.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
	}


	/* *****************************************************************************
	 *  Rules for the onLoad method
	 *
	 ********************************************************************************/

	public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Runs the full load with validate true, so the defaults, the Pid mirroring, change
		// detection and modified recording all take place.
		onLoad(ascotBean, true, warningMap, request);
	}


	/* *****************************************************************************
	 * No additional validation for this field; always passes.
	 ********************************************************************************/

	public boolean validate(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		// No cross-field checks exist for this parameter; callers that use the result therefore
		// always see success.
		return true;

	}


	/* *****************************************************************************
	 * Range check before data is flushed, and records the parameter as modified
	 * when its value or units differ from the device config bean.
	 ********************************************************************************/
	public void validateOnUnload(IUIFwSession uiFwSession, BAscotBean baseBean) throws LocalizableRuntimeException, InvalidParamException, Exception {


		// The device config bean holds the value the edited one is compared against; baseBean
		// holds the edited parameter under its short name.
		BAscotBean              controlParamsBean                       = (BAscotBean) uiFwSession.getBean("DeviceConfigBean");
		BHonFloat       deviceHeatingThrottlingRangeParam            = baseBean.getParamAsFloat("HeatingThrottlingRange");
		// Only range if this field is Enabled
		if (deviceHeatingThrottlingRangeParam.getIsEnabled()) {

			BDeviceInfo     deviceInfo =(BDeviceInfo)
				uiFwSession.getBean("DeviceInfo");
			BAscotBean controlParamsBeanCopy =(BAscotBean)controlParamsBean.newCopy();
			facets = deviceHeatingThrottlingRangeParam.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) uiFwSession.getBean("EngineeringUnitBean");
			// A missing min or max facet defaults to 0, so with no max facet any value above 0
			// fails the range check in the branches below.
			float pidHeatingThrottlingRangedeviceParamMinFacetVal = facets.getf("min", 0);
			float pidHeatingThrottlingRangedeviceParamMaxFacetVal = facets.getf("max", 0);
			// Min and max are converted from the stored "units" to DISPLAY_UNIT at the facet
			// precision; when units is null or BUnit.NULL the raw facet values are used.
			if(facets.get("units")!=null){
				if (facets.get("units") != BUnit.NULL) {
					pidHeatingThrottlingRangedeviceParamMinFacetVal = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),pidHeatingThrottlingRangedeviceParamMinFacetVal);
					pidHeatingThrottlingRangedeviceParamMaxFacetVal = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),pidHeatingThrottlingRangedeviceParamMaxFacetVal);
				}
			}

			// Reloads the same facets object before the display unit is read.
			facets = deviceHeatingThrottlingRangeParam.getFacets();

			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}




			// do only if Fahrenheit
			if(symbol.equalsIgnoreCase("fahrenheit degrees")){
				// Range checks run only when the display unit name is "fahrenheit degrees"; below
				// min throws with the DDF lexicon key, and the message carries min, max and the
				// unit symbol.
				if (deviceHeatingThrottlingRangeParam.getValue() < pidHeatingThrottlingRangedeviceParamMinFacetVal) {
					// Bounds are formatted for the message: with precision 0 they are truncated to
					// integers, so 1.7 shows as "1"; otherwise adjustPrecision rounds the double
					// parsed from the float text. A unit symbol whose text is "null" is replaced
					// by "".
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDF",new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							oUnit.getSymbol()});
					}
					else {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDF", new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							""});

					}
				}
				// The same message is raised when the value is above max; a value exactly equal to
				// min or max passes.
				if (deviceHeatingThrottlingRangeParam.getValue() > pidHeatingThrottlingRangedeviceParamMaxFacetVal) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDF", new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							oUnit.getSymbol()});
					}
					else {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDF", new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							""});

					}
				}
			}

			// do only if Centigrade
			if(symbol.equalsIgnoreCase("celsius degrees")){
				// For a display unit named "celsius degrees" the same checks apply with the DDC
				// lexicon key; any other unit name skips range checking entirely.
				if (deviceHeatingThrottlingRangeParam.getValue() < pidHeatingThrottlingRangedeviceParamMinFacetVal) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDC", new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							oUnit.getSymbol()});
					}
					else {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDC", new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							""});

					}
				}
			
				// Above-max check for celsius, with message arguments built the same way as for
				// the below-min case.
				if (deviceHeatingThrottlingRangeParam.getValue() > pidHeatingThrottlingRangedeviceParamMaxFacetVal) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDC", new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							oUnit.getSymbol()});
					}
					else {
						throw new LocalizableRuntimeException("error", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDC", new Object[] {
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMinFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMinFacetVal)),facets.geti("precision", 0))).toString()),
							(facets.geti("precision", 0) == 0
							? new Integer((int) pidHeatingThrottlingRangedeviceParamMaxFacetVal).toString()
							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(pidHeatingThrottlingRangedeviceParamMaxFacetVal)),facets.geti("precision", 0))).toString()),
							""});

					}
				}

			}




			BHonFloat deviceParam;
			/*
			 * Evaluate the changable field to see if its value and/or units have
			 * changed
			 */
			deviceParam = (BHonFloat )controlParamsBean.getParam("Pid.HeatingThrottlingRange");
			// The edited parameter is recorded as modified when its unit object differs by
			// reference, or its value differs, from the one in the device config bean; equal
			// values and units record nothing.
			if ((((BUnit) deviceParam.getFacets().get("units")) != ((BUnit)deviceHeatingThrottlingRangeParam.getFacets().get("units"))) ||
				(deviceHeatingThrottlingRangeParam.getValue() != deviceParam.getValue())) {
				// The id is built from the device config bean's Pid reference, the same way as in
				// onLoad and validate(), so all three paths record the same modified-parameter id.
				String beanRef = ((BAscotBean)
					controlParamsBean.getParam("Pid")).getBeanRef();

				if (beanRef != null) {
					String paramRef = beanRef.concat("_HeatingThrottlingRange");
					BModifiedParamsBean oModifiedParamsBean = null;
					oModifiedParamsBean = (BModifiedParamsBean) uiFwSession.getBean("ModifiedParamsInfo");

					// Recording is skipped silently when the session has no "ModifiedParamsInfo"
					// bean.
					if (oModifiedParamsBean != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(paramRef).toString());
						oModifiedParamsBean.addModifiedParam(paramRef);
					}
				}
			}
		}
	}
	/**
	 * Initializes the members to their defaults.
	 */
	private final void initDefaults() {
		// Defaults keep the shared fields non-null before any load or unload call; the empty
		// symbol matches neither unit name checked in validateOnUnload.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	/**
	 * The constructor only sets the shared fields to their defaults; all parameter state is read
	 * from beans at call time.
	 */
	public HeatingThrottlingRangeRules() {
		initDefaults();
	}

}
