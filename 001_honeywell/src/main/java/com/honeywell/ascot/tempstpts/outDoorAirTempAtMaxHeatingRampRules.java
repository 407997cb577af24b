/*
 * Decides when the outdoor-air-temperature-at-max-heating-ramp setpoint field is enabled, and
 * checks that field against its range. Enabling depends only on whether Configuration.FlowType is
 * FlowTracking. enableDisableWidget applies that rule at wizard load. onLoadDuringFieldChange
 * applies it when a dependent field changes, then records the field as modified if its units,
 * value, enabled or visible state moved. validate() writes the changed value from the request into
 * the device configuration bean and records it in ModifiedParamsInfo, while validateOnUnload
 * enforces the min/max facets for Fahrenheit or Celsius display units before recording it; facets,
 * oUnit and symbol are scratch fields that these paths overwrite.
 */
package com.honeywell.ascot.tempstpts;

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
* This class outDoorAirTempAtMaxHeatingRampRules does the external validations for
* TempStpts pages.
*/
public class outDoorAirTempAtMaxHeatingRampRules extends AscotValidator {
	/**
	 * Facets of the parameter most recently read; every method that uses them assigns them first,
	 * starting from BFacets.DEFAULT.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; it is only overwritten when that facet
	 * exists, so it can keep a unit from an earlier call.
	 */
	BUnit oUnit;
	/**
	 * Name of oUnit, matched case-insensitively against "fahrenheit" and "celsius" in
	 * validateOnUnload; it starts as "", so no range check can match until a DISPLAY_UNIT facet
	 * has been read.
	 */
	String symbol;

	/**
	 * Wizard-load entry point: applies the FlowType enable rule to the field in deviceBean without
	 * a request, so nothing is compared or recorded as modified.
	 */
	public void enableDisableWidget(BAscotBean deviceBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoadForWizardLoad(deviceBean, false, null);
	}

	/**
	 * Field-change path. The field in deviceConfigBean is enabled or disabled. If the request
	 * carries a tempStPts bean, that bean gets a new copy of the field, with its value set back to
	 * the one it held before. When isOnLoadDuringFieldChange is true, a before/after snapshot
	 * decides whether the change is recorded, and then validate runs.
	 */
	private final void onLoad(BAscotBean deviceConfigBean,
			boolean isOnLoadDuringFieldChange, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean tempStPts = null;
		int enablefields = 0;
		BHonFloat existingOutDoorAirTemp = null;
		BHonFloat fieldToValidate = deviceConfigBean
				.getParamAsFloat("tempStPts.outDoorAirTempAtMaxHeatingRamp");

		// Value held by the request's tempStPts bean before this load; it is read first because
		// the setParam further down replaces that param.
		if ((request != null) && (request.getBean("tempStPts") != null)) {
			tempStPts = (BAscotBean) request.getBean("tempStPts");
			existingOutDoorAirTemp = tempStPts
					.getParamAsFloat("outDoorAirTempAtMaxHeatingRamp");
		}
		/**
		 * set UI widget facets
		 */
		facets = fieldToValidate.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		/**
		 * start of validations
		 */
		BDeviceInfo di = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		boolean modified = false;
		boolean refresh = false;

		/**
		 * to check if value of UI widget is changes during dependant fields
		 * change and if found modified set to true
		 */
		BUnit oldUnit = (BUnit) fieldToValidate.getFacets().get(
				BFacets.UNITS);
		float oldVal = 0;
		// Snapshot taken before the enable rule below is applied; it is compared afterwards to
		// detect a change caused by the dependent field.
		float oldValue = fieldToValidate.getValue();
		boolean oldEnabled = fieldToValidate.getIsEnabled();
		boolean oldVisible = fieldToValidate.getIsVisible();
		/**
		 * disable the UI field when the flow type is flow tracking
		 */
		if (deviceConfigBean.getParamAsEnum("Configuration.FlowType")
				.getValue().getTag()
				.equalsIgnoreCase("FlowTracking")) {
			// Only the FlowTracking tag, in any letter case, disables the field; every other
			// FlowType value enables it.
			fieldToValidate.setIsEnabled(false);
		} else {
			fieldToValidate.setIsEnabled(true);
		}
		fieldToValidate.setIsVisible(true);

		if ((request != null) && (request.getBean("tempStPts") != null)) {
			tempStPts = (BAscotBean) request.getBean("tempStPts");
			// enablefields stays 0, so the branch below always runs. The request bean takes the
			// field's current facets and flags but keeps its earlier value, so
			// existingOutDoorAirTemp must be non-null here.
			tempStPts.setParam("outDoorAirTempAtMaxHeatingRamp",
					fieldToValidate.newCopy());
			if (enablefields == 0) {
				((BHonFloat) tempStPts
						.getParam("outDoorAirTempAtMaxHeatingRamp"))
						.setValue(existingOutDoorAirTemp
								.getValue());
			}
		}
		/**
		 * to check if value of UI widget is changes during dependant fields
		 * change and if found mofified set to true
		 */

		if (isOnLoadDuringFieldChange) {
			// Units are compared by reference. Value and enabled changes count only when the field
			// ends up enabled, and visibility changes only when it ends up visible. Example:
			// FlowType leaves FlowTracking, so enabled goes from false to true and the change is
			// recorded. Moving into FlowTracking turns enabled from true to false, which by itself
			// records nothing.
			if ((((BUnit) fieldToValidate.getFacets().get(BFacets.UNITS)) != oldUnit)
					|| ((oldValue != fieldToValidate.getValue()) && (fieldToValidate
							.getIsEnabled()))
					|| ((oldEnabled != fieldToValidate.getIsEnabled()) && (fieldToValidate
							.getIsEnabled()))
					|| ((oldVisible != fieldToValidate.getIsVisible()) && (fieldToValidate
							.getIsVisible()))) {
				LOG.trace("fieldName outDoorAirTempAtMaxHeatingRamp initVal "
						+ oldValue + " newVal " + fieldToValidate.getValue()
						+ " oldEnabled " + oldEnabled + " newEnabled: "
						+ fieldToValidate.getIsEnabled());
				modified = true;
			}

			/*
			 * Update the Modified Param for Configuration
			 */
			BModifiedParamsBean mpinfo = null;
			String beanRef1 = null;

			if (modified) {
				// The modified key is the tempStPts bean reference plus
				// "_outDoorAirTempAtMaxHeatingRamp"; with no bean reference, nothing is added to
				// ModifiedParamsInfo.
				BAscotBean tempStPtsBean = (BAscotBean) deviceConfigBean
						.getParam("tempStPts");
				beanRef1 = tempStPtsBean.getBeanRef();
				if (beanRef1 != null) {
					beanRef1 = beanRef1.concat("_outDoorAirTempAtMaxHeatingRamp");
					mpinfo = null;
					if (request != null) {
						mpinfo = (BModifiedParamsBean) request.getSession()
								.getBean("ModifiedParamsInfo");
					}

					if (mpinfo != null) {
						LOG.trace("bean ref   " + beanRef1);
						mpinfo.addModifiedParam(beanRef1);
					}
				}
				// Without a tempStPts request bean, the step itself is flagged through
				// tempStPts.isStepModified, but only for an enabled field; a failure to set that
				// flag is ignored.
				if ((tempStPts == null) && (fieldToValidate.getIsEnabled())) {
					BHonBoolean outDoorAirTempAtMaxHeatingRampModified = new BHonBoolean();
					outDoorAirTempAtMaxHeatingRampModified.setValue(true);
					try {
						deviceConfigBean
								.setParam(
										"tempStPts.isStepModified",
										outDoorAirTempAtMaxHeatingRampModified);
					} catch (InvalidParamException invalidParam) {
					}
				}
			}
			// Runs only on the field-change path; the three-argument validate returns true, so its
			// result is not used here.
			validate(deviceConfigBean, warningMap, request);
		}
	}
	
	/**
	 * Wizard-load counterpart of onLoad: the same facet and enable/visible handling, without
	 * snapshots, modified tracking or validation; isOnLoadDuringFieldChange and warningMap are not
	 * read.
	 */
	private final void onLoadForWizardLoad(
			BAscotBean deviceConfigBean,
			boolean isOnLoadDuringFieldChange,
			BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonFloat floatParam = null;
		floatParam = deviceConfigBean
				.getParamAsFloat("tempStPts.outDoorAirTempAtMaxHeatingRamp");
		/**
		 * set UI widget facets *
		 */
		facets = floatParam.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		/**
		 * disable the UI field when the flow type is flow tracking
		 */
		if (deviceConfigBean.getParamAsEnum("Configuration.FlowType")
				.getValue().getTag()
				.equalsIgnoreCase("FlowTracking")) {
			floatParam.setIsEnabled(false);
		} else {
			floatParam.setIsEnabled(true);
		}
		floatParam.setIsVisible(true);

	}
	
	/**
	 * Request entry point for a changed value. The ChangedBean float from the request replaces
	 * tempStPts.outDoorAirTempAtMaxHeatingRamp in the session's DeviceConfigBean. The field is
	 * recorded in ModifiedParamsInfo whether or not its value differs, and a tempStPts request
	 * bean, if present, gets a new copy. Returns the three-argument validate result, or false
	 * after posting an error message bean and forwarding to "failure".
	 */
	public boolean validate() {
		try {
			/** set request session and deviceBean to validate **/
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session
					.getBean("warningMap");
			BHonFloat outDoorAirTemp = (BHonFloat) request
					.getBean("ChangedBean");
			// The configuration bean is updated before any later step, so an exception raised
			// afterwards still leaves the new value stored.
			deviceConfigBean.setParam(
					"tempStPts.outDoorAirTempAtMaxHeatingRamp",
					outDoorAirTemp);
			/** call validate for rules for specific validation for field **/
			boolean valid = validate(deviceConfigBean, warningMap,
					request);

			BAscotBean tempStPts = (BAscotBean) request
					.getBean("tempStPts");
			String beanRef = null;
			/**
			 * Update Modified params for this field
			 */
			BAscotBean tempStPtsBean = (BAscotBean) deviceConfigBean
					.getParam("tempStPts");
			beanRef = tempStPtsBean.getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_outDoorAirTempAtMaxHeatingRamp");
				BModifiedParamsBean mpinfo = null;
				if (request != null) {
					mpinfo = (BModifiedParamsBean) request.getSession()
							.getBean("ModifiedParamsInfo");
				}

				if (mpinfo != null) {
					LOG.trace("bean ref   " + beanRef);
					mpinfo.addModifiedParam(beanRef);

				}
			}
			// The response carries tempStPts only when the request supplied one.
			if (tempStPts != null) {
				tempStPts.setParam("outDoorAirTempAtMaxHeatingRamp",
						outDoorAirTemp.newCopy());
				getResponse().addBean("tempStPts", tempStPts);
			}
			
			return valid;
		} catch (LocalizableRuntimeException pte) {
			// A localizable error carries its lexicon key as the message; any other exception
			// falls back to its localized message text.
			BAxWzMessageBean msg = new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(pte.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msg);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean msg = new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msg);
			getResponse().setForward("failure");
			return false;
		}
	}
	@Override
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(deviceConfigBean, true, warningMap, request);
	}

	/**
	 * The range check for this field sits in validateOnUnload; this hook always returns true, so
	 * neither the field-change path nor validate() fails here.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap map,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		return true;
	}

	/**
	 * Unload check for the step bean's value, skipped entirely when the field is disabled. The
	 * limits come from the min and max facets, defaulting to 0. When a real unit is set, they are
	 * converted from UNITS to DISPLAY_UNIT at the facet precision. Values strictly outside the
	 * limits throw a LocalizableRuntimeException; a value equal to a limit passes.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean stepBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BAscotBean tmp = stepBean;
		BHonFloat outDoorAirTemp = tmp
				.getParamAsFloat("outDoorAirTempAtMaxHeatingRamp");
		if (outDoorAirTemp.getIsEnabled()){
			BDeviceInfo di = (BDeviceInfo) session.getBean("DeviceInfo");
			// di, deviceConfigCopy and engBean are never used.
			BAscotBean deviceConfigCopy = (BAscotBean) deviceConfigBean.newCopy();
			facets = outDoorAirTemp.getFacets();
			BEngineeringUnitBean engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			float minimumVal  = facets.getf("min", 0);
			float maximumVal = facets.getf("max", 0);

			// Conversion is skipped when UNITS is absent or BUnit.NULL, leaving the raw facet
			// limits.
			if (facets.get(BFacets.UNITS)!=null && facets.get(BFacets.UNITS)!=BUnit.NULL){

				minimumVal  = 
					(float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), minimumVal);
				maximumVal = 
					(float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), maximumVal);
				
			}				
		
			// The display unit is read again here, and its name selects the lexicon key: ForFarh
			// for Fahrenheit, ForCent for Celsius; with any other unit name, no range check
			// happens at all.
			facets = outDoorAirTemp.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			if (symbol.equalsIgnoreCase("fahrenheit")){
				// The message arguments are min, max and the unit symbol, or "" when the symbol
				// reads "null". At precision 0 the limits are truncated to int, so 39.8 becomes
				// "39". Otherwise Float.toString before Double.parseDouble keeps the short float
				// text, so 0.1f stays 0.1 rather than 0.10000000149011612 before adjustPrecision
				// rounds it. Example: min 40, max 90, precision 0 and value 95 give "40", "90" and
				// the symbol.
				if(outDoorAirTemp.getValue() < minimumVal){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error"
							,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForFarh",new Object[]{
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),oUnit.getSymbol()});
					}
					
					else{
						throw new LocalizableRuntimeException("error"
								,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForFarh",new Object[]{
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),""});

					}
					
				}

				else if (outDoorAirTemp.getValue() > maximumVal){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error"
							,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForFarh",new Object[]{
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),oUnit.getSymbol()});
					}

					else{
						throw new LocalizableRuntimeException("error"
								,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForFarh",new Object[]{
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),""});

					}
				}
			}
			
			// Same four throws as the Fahrenheit block, using the Celsius lexicon key.
			if (symbol.equalsIgnoreCase("celsius")){
				if(outDoorAirTemp.getValue() < minimumVal){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error"
							,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForCent",new Object[]{
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error"
								,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForCent",new Object[]{
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),""});
					}
				}

				else if (outDoorAirTemp.getValue() > maximumVal){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error"
							,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForCent",new Object[]{
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
									(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),oUnit.getSymbol()});
					}else{
						throw new LocalizableRuntimeException("error"
								,"tempStPts.outDoorAirTempAtMaxHeatingRamp.DataNotWithinRangeForCent",new Object[]{
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)minimumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),
										(facets.geti(BFacets.PRECISION, 0)==0?((new Integer((int)maximumVal)).toString()):(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumVal)), facets.geti(BFacets.PRECISION, 0))).toString())),""});
					}

				}
			}
			
			
			

			/*
			 * Update the Modified Param for Configuration
			 */
			BHonFloat outdoorTemp = null;
			String beanRef2 = null;
			
			// Reached only when the value is in range or no range applied. The configuration
			// bean's param is compared with the step bean's by unit reference and by value. Only a
			// difference records the field in ModifiedParamsInfo, keyed as in validate().
			outdoorTemp = (BHonFloat) deviceConfigBean.getParam("tempStPts.outDoorAirTempAtMaxHeatingRamp");
			if(((BUnit)outdoorTemp.getFacets().get(BFacets.UNITS))!=((BUnit)outDoorAirTemp.getFacets().get(BFacets.UNITS)) || 
					outDoorAirTemp.getValue()!=outdoorTemp.getValue())
			{
				BAscotBean tempStPtsBean = (BAscotBean) deviceConfigBean.getParam("tempStPts");
				beanRef2 = tempStPtsBean.getBeanRef();
				if (beanRef2 != null) {
					beanRef2 = beanRef2.concat("_outDoorAirTempAtMaxHeatingRamp");
					BModifiedParamsBean mpinfo = null;
					mpinfo = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (mpinfo != null) {
						LOG.trace("bean ref   " + beanRef2);
						mpinfo.addModifiedParam(beanRef2);

					}
				}
			}
			
		}
		
	}


	/**
	 * Starting state for the shared fields, applied by the constructor.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public outDoorAirTempAtMaxHeatingRampRules() {
		initFields();
	}
	
}
