/*
 * Decides whether the outdoor-humidity input's name field can be edited, what default it falls
 * back to, and whether a name the user enters is accepted. The field is enabled only when the
 * input's pin param is above zero, and it always stays visible. During a field change, a name
 * without a pin is reset to a fixed default. validate() handles a changed name coming from a
 * request: it stores the name in the session's device config bean, records the param as modified,
 * sends a copy back in the Inputs bean, and turns any exception into an error message bean with a
 * "failure" forward. validateOnUnload checks an enabled name in this order: length bounds from its
 * facets, case-insensitive duplicates against enabled names, then invalid characters. It throws a
 * LocalizableRuntimeException at the first failure.
 */
package com.honeywell.ascot.inputs.outdoorhumidityvalue;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * Uses LOG, getRequest, getResponse and the static hasInvalidCharacters check from AscotValidator,
 * which it extends.
 */
public class InputNameRules extends AscotValidator {

	/**
	 * Holds BFacets.DEFAULT until validateOnUnload meets an enabled name, then holds that name's
	 * facets. Because it is an instance field, the value carries over to later calls on the same
	 * object.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";

	/**
	 * Only sets the enabled and visible flags. No request is passed, so neither the Inputs bean
	 * nor the default text is touched here.
	 */
	public void enableDisableWidget(BAscotBean baseBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		onLoadForWizardLoad(baseBean, false, null);
	}

	/**
	 * Runs on a field change. It sets the name's flags from the pin, resets the text when there is
	 * no pin, and then copies the name into the request's Inputs bean while keeping the user's
	 * text. For example, with pin 3 and "OA Hum" in the request, the Inputs bean gets an enabled
	 * name that still reads "OA Hum". With pin 0 it gets a disabled "Outdoor air hum".
	 */
	private final void onLoad(BAscotBean baseBean, boolean isForFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean inputsBean = null;

		BHonString beanInputName = null;
		BHonString backupName = null;
		boolean defaulted = false;
		// The base bean reaches the field through the "Inputs." prefix, while the request's Inputs
		// bean uses the same path without that prefix.
		BHonString baseBeanInputName = baseBean
				.getParamAsString("Inputs.OutdoorHumidityValue.InputName");

		if ((request != null) && (request.getBean("Inputs") != null)) {
			inputsBean = (BAscotBean) request.getBean("Inputs");
			beanInputName = inputsBean
					.getParamAsString("OutdoorHumidityValue.InputName");
			// Keeps the name object read from the request so its text can be put back after the
			// Inputs param is replaced further down.
			backupName = beanInputName;
		}

		boolean stepModified = false;
		// request is dereferenced here, so callers must pass a non-null request even though later
		// steps test it for null.
		IUIFwSession session = request.getSession();
		BDeviceInfo deviceInfo = (BDeviceInfo) session
				.getBean("DeviceInfo");

		boolean parmValue = false;
		
		// A pin of zero or below counts as unassigned. That leaves the name read-only and, in the
		// next block, resets its text.
		if (baseBean.getParamAsInteger("Inputs.OutdoorHumidityValue.Pin").getValue() > 0) {
			parmValue = true;
		} else {

			parmValue = false;

		}

		// Only editability follows the pin; visibility is set to true in both cases.
		baseBeanInputName.setIsEnabled(parmValue);
		baseBeanInputName.setIsVisible(true);

		
		// without an assigned pin the input name falls back to its default
		if(baseBean.getParamAsInteger("Inputs.OutdoorHumidityValue.Pin").getValue() <= 0){
			baseBeanInputName.setValue("Outdoor air hum");
			// Tells the copy step below to keep the default instead of restoring the request's
			// text.
			defaulted = true;
		}

		if ((request != null) && (request.getBean("Inputs") != null)) {
			inputsBean = (BAscotBean) request.getBean("Inputs");
			// Replaces the Inputs bean's param with a copy of the base name, so the Inputs bean
			// gets the enabled flag just computed.
			inputsBean.setParam("OutdoorHumidityValue.InputName", baseBeanInputName.newCopy()); 

			// Puts the user's text back onto the new param. The flags come from the base bean and
			// the text comes from the request, unless the name was defaulted.
			if (!defaulted) {
				((BHonString) inputsBean
						.getParam("OutdoorHumidityValue.InputName"))
						.setValue(backupName.getValue());
			}
		}

		// True only when called through onLoadDuringFieldChange. Both the modified-param tracking
		// and validation sit behind this flag.
		if (isForFieldChange) {
			if (stepModified) {
				BAscotBean deviceConfigBean = (BAscotBean) baseBean
						.getParam("Inputs");

				// The modified-param key is the Inputs bean ref joined by "_" to the relative
				// path, for example "ref_OutdoorHumidityValue.InputName". A null ref skips
				// tracking.
				String beanRef = deviceConfigBean.getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef + "_"
							+ "OutdoorHumidityValue.InputName";
					BModifiedParamsBean modifiedParamsInfoBean = null;

					if (request != null) {
						modifiedParamsInfoBean = (BModifiedParamsBean) (request
								.getSession()
								.getBean(
										"ModifiedParamsInfo"));
					}
					if (modifiedParamsInfoBean != null) {
						LOG.trace("bean ref   " + beanRef);
						modifiedParamsInfoBean.addModifiedParam(beanRef);
					}
				}

				// The step is marked modified only when the request carried no Inputs bean and the
				// name is editable.
				if (inputsBean == null && baseBeanInputName.getIsEnabled()) {
					// Set isStepModified to true
					BHonBoolean isModified = new BHonBoolean();
					isModified.setValue(true);
					try {
						// A missing isStepModified param is swallowed so the load still finishes.
						baseBean.setParam("Inputs.isStepModified", isModified);
					} catch (InvalidParamException e) {
						// ignored
					}
				}
			}
			validate(baseBean, warningMap, request);
		}
	}

	/**
	 * Recomputes only the name's enabled flag from the pin and keeps it visible. It writes no text
	 * and reads neither the request nor the warning map.
	 */
	private final void onLoadForWizardLoad(BAscotBean baseBean, boolean isForFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException,
	InvalidParamException, Exception {

		BHonString baseBeanInputName = baseBean
				.getParamAsString("Inputs.OutdoorHumidityValue.InputName");
		boolean enabled = true;
		if (baseBean.getParamAsInteger("Inputs.OutdoorHumidityValue.Pin").getValue() > 0) 
		{ 
			enabled = true;
		} 
		else 
		{ 
			enabled = false;
		}

		baseBeanInputName.setIsEnabled(enabled);
		baseBeanInputName.setIsVisible(true);
	}

	/**
	 * Request entry point for a changed name. The new BHonString arrives as "ChangedBean", and the
	 * session supplies DeviceConfigBean and warningMap. Its result is the outcome of the
	 * three-argument validate, or false when any step throws.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean modelBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonString baseBeanInputName = (BHonString) request
					.getBean("ChangedBean");
	
			// Stores the changed object itself in the device config under the full path. The
			// Inputs bean further down receives newCopy() instead.
			modelBean.setParam("Inputs.OutdoorHumidityValue.InputName", baseBeanInputName);
	
			// Validation runs after the new name is in the model bean, so it sees the changed
			// value.
			boolean result = validate(modelBean, warningMap, request);
	
			BAscotBean deviceConfigBean = (BAscotBean) request.getBean("Inputs");
	
			BAscotBean modelInputsBean = (BAscotBean) modelBean.getParam("Inputs");
	
			// Tracking uses the model's Inputs bean ref, not the request's, so it still works when
			// the request has no Inputs bean.
			String beanRef = modelInputsBean.getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef + "_" + "OutdoorHumidityValue.InputName";
				BModifiedParamsBean modifiedParamsInfoBean = null;
				if (request != null) {
					modifiedParamsInfoBean = (BModifiedParamsBean) (request.getSession().getBean("ModifiedParamsInfo"));
				}
				if (modifiedParamsInfoBean != null) {
					LOG.trace("bean ref   " + beanRef);
					modifiedParamsInfoBean.addModifiedParam(beanRef);
				}
			}
			
			// The response carries an Inputs bean only when the request supplied one. That bean
			// gets a copy of the new name.
			if (deviceConfigBean != null) {
				deviceConfigBean.setParam("OutdoorHumidityValue.InputName", baseBeanInputName.newCopy());
				getResponse().addBean("Inputs",deviceConfigBean);
			}
	
			return result;
		} catch (LocalizableRuntimeException le) {
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			bean.setErrorMessage(le.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			bean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * accessoryloopBean is passed as onLoad's baseBean. It must therefore hold the
	 * Inputs.OutdoorHumidityValue Pin and InputName params, and request must be non-null.
	 */
	public void onLoadDuringFieldChange(BAscotBean accessoryloopBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(accessoryloopBean, true, warningMap, request);
	}

	/**
	 * Returns true for any input. The real checks on this name run in validateOnUnload.
	 */
	public boolean validate(BAscotBean baseBean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		return true;
	}

	/**
	 * Needs DeviceConfigBean in the session with both accessory loops' input names. It also needs
	 * every compared name in inputsBean, each as a BHonString, or a cast or null error surfaces. A
	 * disabled name skips every check, so a name without a pin is never rejected.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean inputsBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean baseBean = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonString baseBeanInputNameName = inputsBean.getParamAsString("OutdoorHumidityValue.InputName");

		if (baseBeanInputNameName.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");
			BAscotBean configCopy = (BAscotBean) baseBean.newCopy();

			// The length bounds come from the facets of the name param being checked, not from the
			// device config.
			facets = baseBeanInputNameName.getFacets();

			BEngineeringUnitBean eBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// A missing min or max reads as 0. With min 1 and max 18, an empty name fails the
			// lower bound and a 19-character name fails the upper. Without a max facet, only an
			// empty name passes the upper check.
			float lower = facets.getf("min", 0F);
			float upper = facets.getf("max", 0F);

			// When the facets name real units, both bounds are first converted into DISPLAY_UNIT
			// at the facet precision, with 0 as the default precision.
			if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
				lower = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), lower);
				upper = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), upper);
			}

			// Validate minimum length
			if (Double.isNaN(lower) == false
					&& baseBeanInputNameName.getValue().length() < lower) {
				// Reached only when lower is a number and the name is shorter than it. The upper
				// check below raises the same key with the same arguments.
				throw new LocalizableRuntimeException("error",
						"Inputs.InputName.LengthGreater", new Object[] {
								"Outdoor Humidity Value",
								new Integer(18) });
			}

			// Validate maximum length
			if (Double.isNaN(upper) == false
					&& baseBeanInputNameName.getValue().length() > upper) {
				throw new LocalizableRuntimeException("error",
						"Inputs.InputName.LengthGreater", new Object[] {
								"Outdoor Humidity Value",
								new Integer(18) });
			}

			// Validate AccessoryLoop_Loop 1 duplicate values
			if ( 
			((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled() &&
			baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue())) {

				// Duplicate checks ignore case and compare only against enabled names, so disabled
				// fields never clash whatever text they hold. The message names this input and the
				// clashing name.
				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled() && 
			baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue() });
				// Loop 1 is checked in this order: main sensor, reset sensor, loop disable,
				// occupancy status, set point. Only the first match is reported.
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled() && 
			baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled() && 
			baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled() && 
			baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue() });
				throw e;
			}

			// end of comparison with accessory loop1

			// validate accessory loop 2
			if ( 
					((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled() &&
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue())) {

				// Loop 2 is checked in a different order: main sensor, set point, reset sensor,
				// loop disable, occupancy status. A name that clashes in both loops is reported
				// against loop 1.
				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)baseBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue() });
				throw e;
			}
			// end of comparison with accessory loop2

			// Comparison with the other inputs
			if (((BHonString)inputsBean.getParam("SpaceTemp.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("SpaceTemp.InputName")).getValue())) {

				// The remaining inputs are read from inputsBean, not from the device config bean
				// used for the loops. OutdoorHumidityValue is not in this list, so the name is
				// never compared with itself.
				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("SpaceTemp.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("SpaceTempSetPoint.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("SpaceTempSetPoint.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("SpaceTempSetPoint.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("AirFlowVelocitySensor.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("AirFlowVelocitySensor.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("DischargeTemp.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("DischargeTemp.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("DischargeTemp.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("SupplyTemp.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("SupplyTemp.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("SupplyTemp.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("OutdoorAirTemp.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("OutdoorAirTemp.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("OutdoorAirTemp.InputName")).getValue() });
				throw e;
			}

			// Sensor names such as CO2 and humidity are compared the same way. "oa hum" clashes
			// with an enabled "OA HUM" here.
			if (((BHonString)inputsBean.getParam("SpaceCO2Sensor.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("SpaceCO2Sensor.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("SpaceCO2Sensor.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("OverrideInput.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("OverrideInput.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("OverrideInput.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("HeatCoolChangeover.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("HeatCoolChangeover.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("HeatCoolChangeover.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("MonitorSwitch.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("MonitorSwitch.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("MonitorSwitch.InputName")).getValue() });
				throw e;
			}

			// Occupancy and window inputs are compared the same way as the sensors above.
			if (((BHonString)inputsBean.getParam("OccupancySensor.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("OccupancySensor.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("OccupancySensor.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("WindowOpen.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("WindowOpen.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("WindowOpen.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("GeneralInputToReportNetwork.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("GeneralInputToReportNetwork.InputName")).getValue() });
				throw e;
			}

			if (((BHonString)inputsBean.getParam("StaticPressure.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("StaticPressure.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("StaticPressure.InputName")).getValue() });
				throw e;
			}

			// Last duplicate check. Passing it leaves only the character check and the
			// modified-param tracking.
			if (((BHonString)inputsBean.getParam("PeripheralMinPos.InputName")).getIsEnabled() && 
					baseBeanInputNameName.getValue().equalsIgnoreCase(((BHonString)inputsBean.getParam("PeripheralMinPos.InputName")).getValue())) {

				LocalizableRuntimeException e = new LocalizableRuntimeException(
						"error", "Inputs.InputName.Duplicate", new Object[] {
								"Outdoor Humidity Value",
								((BHonString)inputsBean.getParam("PeripheralMinPos.InputName")).getValue() });
				throw e;
			}

			// Validate invalid characters
			AscotValidator.hasInvalidCharacters(baseBeanInputNameName.getValue(), "Outdoor Humidity");

			// Register the input name as modified when it matches the device configuration
			BHonString configInputName = (BHonString) baseBean.getParam("Inputs.OutdoorHumidityValue.InputName");

			// Compares the checked name with the one in the device config, ignoring case. For
			// example, config "OA Hum" and entered "oa hum" match, so the param is recorded as
			// modified.
			if (baseBeanInputNameName.getValue().equalsIgnoreCase(configInputName.getValue())) {
				// Builds the same "ref_OutdoorHumidityValue.InputName" key used elsewhere, but
				// takes the ModifiedParamsInfo bean straight from the session passed in.
				String beanRef = ((BAscotBean) baseBean.getParam("Inputs")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef + "_" + "OutdoorHumidityValue.InputName";
					BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParamsInfoBean != null) {
						LOG.trace("bean ref   " + beanRef);
						modifiedParamsInfoBean.addModifiedParam(beanRef);
					}
				}
			}

		}
	}
}
