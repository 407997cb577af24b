/*
 * Drives the override input's name field in a configuration wizard. It decides when the field is
 * enabled, keeps a copy of the field in the request's Inputs bean, and checks a submitted name
 * before accepting it. The load entry points set the enabled state from the flow type and the pin
 * number. onLoad also copies the value into the request and, on field changes, runs the per-field
 * validate. The no-argument validate stores a changed value into the session's device
 * configuration and records it as modified. validateOnUnload applies length limits from the
 * field's facets, rejects a name equal to any other enabled input name, and then records the
 * change.
 */
package com.honeywell.ascot.inputs.overrideinput;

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
 * Validator for one name parameter. It reads the device configuration, warning map and
 * modified-parameter list from the UI session. It reports failures either by throwing
 * LocalizableRuntimeException or, in validate(), through an error bean on the response.
 */
public class InputNameRules extends AscotValidator {

	/**
	 * Instance state: each validateOnUnload run on an enabled field replaces facets with that
	 * field's facets, so the value held here is whatever the last such run read.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Sets the three fields to the library's DEFAULT values and the symbol to an empty string so
	 * none of them starts out null; the constructor calls it once.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public InputNameRules() {
		initFields();
	}

	/**
	 * Wizard-load entry point. It passes no request, so only the enabled and visible flags are
	 * recomputed; the value, the request beans and validation are left untouched.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig)
	throws LocalizableRuntimeException,InvalidParamException,Exception {
		onLoadForWizardLoad(deviceConfig, false, null);
	}

	/**
	 * Field-change path. It sets the enabled and visible flags, forces the default name when no
	 * pin is assigned, and mirrors the field into the request's Inputs bean. When fieldChange is
	 * true it ends by calling the three-argument validate. The session is read through request for
	 * the DeviceInfo lookup, so request must be non-null by then.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean fieldChange,
			BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException,InvalidParamException,Exception {
		BHonString inputName = deviceConfig
		.getParamAsString("Inputs.OverrideInput.InputName");
		BAscotBean inputs = null;
		BUnit directBacnet = null;
		BHonString inputInfo = null;
		// Reads the name already held in the request's Inputs bean now, before the later setParam
		// replaces that parameter with a copy of the configuration's field, so the old name can be
		// put back afterwards.
		if (request != null && request.getBean("Inputs") != null) {
			inputs = (BAscotBean) request.getBean("Inputs");
			inputInfo = inputs
			.getParamAsString("OverrideInput.InputName");
		}
		// Becomes true only when the pin check below forces the default name. It decides whether
		// the request copy keeps the default or gets its earlier name back.
		boolean nameDefaulted = false;

		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean(
				"DeviceInfo");

		boolean validate123 = false;
		boolean x = false;
		boolean y = false;

		inputName.getIsEnabled();
		inputName.getIsVisible();

		/**
		 * Enable inputName only if:
		 * FlowType is not a shared wall module
		 * A physical pin is assigned (Pin > 0)
		 */
		if(deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule")){
			// The flow type tag is compared ignoring case, so a tag such as sharewallmodule also
			// disables the field. The pin test runs only when the flow type does not match.
			inputName.setIsEnabled(false);
		}
		else if (deviceConfig.getParamAsInteger("Inputs.OverrideInput.Pin").getValue() <= 0){
			inputName.setIsEnabled(false);
		}
		else{
			inputName.setIsEnabled(true);
		}
		/** 
		 * The inputName is always visible
		 */
		inputName.setIsVisible(true);

		/**
		 * No pin assigned: fall back to the default inputName
		 */
		if (deviceConfig
				.getParamAsInteger("Inputs.OverrideInput.Pin").getValue() <= 0) {
			// For a pin of 0 or less the value is overwritten with the fixed default. The enable
			// check above used the same pin test, so the field is also disabled at this point.
			inputName.setValue("Zone override");
			if (nameDefaulted == false)
				nameDefaulted = true;
		}

		/**
		 * Copy the inputName into the Inputs bean of the request,
		 * keeping the previous name there unless it was defaulted
		 */

		if (request != null && request.getBean("Inputs") != null) {
			// The request bean receives newCopy() of the field, carrying its just-set enabled and
			// visible flags and its current value.
			inputs = (BAscotBean) request.getBean("Inputs");
			inputs.setParam("OverrideInput.InputName",inputName.newCopy());
			
			// When the name was not defaulted, the request copy's value is set back to the one
			// read before the overwrite, so only the flags change; with pin 0 the request carries
			// the default name instead. inputInfo was set under the same request and Inputs bean
			// condition that guards this block.
			if(nameDefaulted==false)
			(((BHonString)inputs.getParam("OverrideInput.InputName"))).setValue(inputInfo.getValue());
		}

		// Only the field-change entry point passes true. The block below runs only when
		// validate123 is set, while the final validate call runs on every field change.
		if (fieldChange) {

			if(validate123){
				//Mark the param as modified for the device report

				String modified = (((BAscotBean) deviceConfig.getParam("Inputs"))).getBeanRef();
				if (modified != null) {
					// Key for the modified-parameter list: the Inputs bean reference plus a fixed
					// suffix. For example, a reference Inputs_1 gives
					// Inputs_1_OverrideInput.InputName.
					modified = modified.concat("_OverrideInput.InputName");
					BModifiedParamsBean modParam = null;
					if(request!=null){
						modParam = (BModifiedParamsBean)request.getSession().getBean(
						"ModifiedParamsInfo");
					}
					if (modParam != null){
						LOG.trace("bean ref   " + modified);
						modParam.addModifiedParam(modified);
					}
				}

				// The step-modified flag is written only when no Inputs bean came with the request
				// and the field is enabled. A failing setParam is swallowed so the load continues.
				if(inputs==null){
					/**
					 * No Inputs bean in the request: mark the Inputs step as modified
					 */
					
					if(inputName.getIsEnabled()){
						BHonBoolean bhb = new BHonBoolean();
						bhb.setValue(true);
						try {
							deviceConfig.setParam("Inputs.isStepModified", bhb);
						} catch (InvalidParamException e) {} //ignored
					}
				}
			}
			// Calls the three-argument validate, which returns true; its result is not used here.
			validate(deviceConfig,warningMap, request);
		}
	}

	/**
	 * Computes the flags only. The field is disabled for a ShareWallModule flow type or a pin of 0
	 * or less, enabled otherwise, and always visible.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig,
			boolean fieldChange, 
			BWarningMap warningMap) 
	throws LocalizableRuntimeException,InvalidParamException,Exception {
		BHonString inputName = deviceConfig
		.getParamAsString("Inputs.OverrideInput.InputName");
		/**
		 * Enabled only when not a shared wall module and a pin is assigned
		 */
		if(deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule")){
			inputName.setIsEnabled(false);
		}
		else if (deviceConfig.getParamAsInteger("Inputs.OverrideInput.Pin").getValue() <= 0){
			inputName.setIsEnabled(false);
		}
		else{
			inputName.setIsEnabled(true);
		}
		inputName.setIsVisible(true);
	}

	/**
	 * Request-driven save of an edited name. It pulls the device configuration, warning map and
	 * ChangedBean from the session and request, stores ChangedBean as the configuration's name,
	 * and runs the three-argument validate. It then records the parameter as modified and returns
	 * the value in the response's Inputs bean. Any exception becomes an error bean, a failure
	 * forward and a false result; otherwise the method returns what the three-argument validate
	 * returned.
	 */
	public boolean validate() {
		BAscotBean deviceConfig = null;
		BAscotBean inputs = null;

		BWarningMap warningMap = null;
		BHonString changedBean = null;
		boolean validateflag = true;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			warningMap = (BWarningMap) session.getBean("warningMap");
			changedBean = (BHonString) request.getBean("ChangedBean");
			// The configuration is updated before validation runs, so a value whose later steps
			// throw still stays stored in the session's configuration.
			deviceConfig.setParam("Inputs.OverrideInput.InputName",changedBean);
			validateflag = validate(deviceConfig,warningMap, request);

			//Also update the Inputs bean of the request with the new value

			inputs = (BAscotBean)request.getBean("Inputs");

			//modified


			String modified = (((BAscotBean) deviceConfig.getParam("Inputs"))).getBeanRef();
			// Same key as in onLoad: the Inputs bean reference plus _OverrideInput.InputName.
			// Nothing is recorded when the reference or the ModifiedParamsInfo bean is null.
			if (modified != null) {
				modified = modified.concat("_OverrideInput.InputName");
				BModifiedParamsBean modParam = null;
				if(request!=null){
					modParam = (BModifiedParamsBean)request.getSession().getBean(
					"ModifiedParamsInfo");
				}
				if (modParam != null){
					LOG.trace("bean ref   " + modified);
					modParam.addModifiedParam(modified);
				}
			}



			// The request's Inputs bean is optional. When it is present, it gets a copy of the
			// changed value and is added to the response so the client sees the stored name.
			if(inputs!=null){
				inputs.setParam("OverrideInput.InputName",changedBean.newCopy());
				getResponse().addBean("Inputs", inputs);
			}


		} catch (LocalizableRuntimeException le) {
			/*
			 * Report the localized error message
			 */

			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			// A localized failure passes its lexicon key into the error bean, unlike the general
			// branch below, which passes the exception's localized message text.
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(le.getLexiconKey());

			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");

			validateflag = false;
		} catch (Exception e){
			// This broader catch must follow the LocalizableRuntimeException one, because a
			// subclass catch placed after Exception would not compile. Any other failure ends
			// here, including a missing session bean or a failed cast.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			String message = e.getLocalizedMessage();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(message);

			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");

			validateflag = false;
		}
		return validateflag;
	}

	/**
	 * Public field-change hook. It runs onLoad with fieldChange true, so the flag updates, the
	 * request mirroring and the final validate call all happen.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfig,
			BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfig, true, warningMap, request);
	}

	/**
	 * No additional checks; the field is always valid here
	 */
	public boolean validate(BAscotBean deviceConfig,
			BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Always succeeds; the name rules are enforced in validateOnUnload, which reports failures
		// by throwing.
		return true;
	}
	

	/**
	 * Checks the name when the step is left and throws LocalizableRuntimeException on the first
	 * rule it breaks; a disabled name skips every check and the modified marking. The name is read
	 * from the passed deviceConfig under the OverrideInput path, while the loop input names and
	 * the stored value come from the session's DeviceConfigBean.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig)
	throws LocalizableRuntimeException,InvalidParamException,Exception {
		BAscotBean deviceConfigTemp = null;
		// Session configuration, used for the AccessoryLoop name comparisons and for the stored
		// value checked at the end.
		deviceConfigTemp = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonString inputName = deviceConfig
		.getParamAsString("OverrideInput.InputName");
		
		if(inputName.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean(
					"DeviceInfo");
			BAscotBean devCon = (BAscotBean)deviceConfigTemp.newCopy();
			// The name field's facets supply the length bounds. They are kept in the instance
			// field, so they outlive this call.
			facets = inputName.getFacets();
			
			BEngineeringUnitBean eBean = (BEngineeringUnitBean) session
			.getBean("EngineeringUnitBean");
			// Each bound defaults to 0.0 when its facet is missing. A NaN bound is skipped by the
			// test below, so it imposes no limit.
			float min = facets.getf("min", 0.0F);
			float max = facets.getf("max", 0.0F);
			
			
			// When the facets name a unit other than NULL, each bound is converted from units to
			// DISPLAY_UNIT at the facet precision before it is compared with the name length.
			if (facets.get("units") != null && facets.get("units")!= BUnit.NULL) {
				min = (float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get("units"), (BUnit) facets
						.get("DISPLAY_UNIT"), facets.geti("precision",
								0), min);
				max = (float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get("units"), (BUnit) facets
						.get("DISPLAY_UNIT"), facets.geti("precision",
								0), max);
			}

			// Length check, then the name must not duplicate any other enabled input name
			if ((!Double.isNaN(min) && inputName.getValue().length() < min)
					|| (!Double.isNaN(max)&& inputName.getValue().length() > max)) {
				// Length is counted in chars of the value. With min 1 and max 15, the 13-character
				// default name passes and a 20-character name throws. The same LengthGreater key
				// is thrown whether the minimum or the maximum fails.
				throw new LocalizableRuntimeException("error",
						"Inputs.InputName.LengthGreater", new Object[] {
					"Override Input", new Integer(18)
				});
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))
									.getValue())) {
				// The duplicate checks form one else-if chain, so only the first enabled name that
				// equals this one, ignoring case, is reported. A disabled name never counts even
				// when the texts match. The message gets the fixed label and the other name's
				// current value.
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))
										.getValue() });

			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))
										.getValue() });
			} else if ((((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfigTemp
					.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfigTemp
									.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfigTemp
										.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("SpaceTemp.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("SpaceTemp.InputName"))
									.getValue())) {
				// From here on the other names are read from the passed deviceConfig instead of
				// the session copy, so each comparison depends on which configuration holds that
				// name.
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("SpaceTemp.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("SpaceTempSetPoint.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("SpaceTempSetPoint.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("SpaceTempSetPoint.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("AirFlowVelocitySensor.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("AirFlowVelocitySensor.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("AirFlowVelocitySensor.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("DischargeTemp.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("DischargeTemp.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("DischargeTemp.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("SupplyTemp.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("SupplyTemp.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("SupplyTemp.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("OutdoorAirTemp.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("OutdoorAirTemp.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("OutdoorAirTemp.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("SpaceCO2Sensor.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("SpaceCO2Sensor.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("SpaceCO2Sensor.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("SpaceRelativeHumidityCenter.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("SpaceRelativeHumidityCenter.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("SpaceRelativeHumidityCenter.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("HeatCoolChangeover.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("HeatCoolChangeover.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("HeatCoolChangeover.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("MonitorSwitch.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("MonitorSwitch.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("MonitorSwitch.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("OccupancySensor.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("OccupancySensor.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("OccupancySensor.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("WindowOpen.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("WindowOpen.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("WindowOpen.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("GeneralInputToReportNetwork.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("GeneralInputToReportNetwork.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("GeneralInputToReportNetwork.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("PeripheralMinPos.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("PeripheralMinPos.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("PeripheralMinPos.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("OutdoorHumidityValue.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("OutdoorHumidityValue.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("OutdoorHumidityValue.InputName"))
										.getValue() });
			} else if (((BHonString) deviceConfig
					.getParam("StaticPressure.InputName"))
					.getIsEnabled()
					&& inputName
					.getValue()
					.equalsIgnoreCase(
							((BHonString) deviceConfig
									.getParam("StaticPressure.InputName"))
									.getValue())) {
				throw new LocalizableRuntimeException(
						"error",
						"Inputs.InputName.Duplicate",
						new Object[] {
								"Override Input",
								((BHonString) deviceConfig
										.getParam("StaticPressure.InputName"))
										.getValue() });
			}
            // Runs only after the length and duplicate checks have passed, since any of those
            // throws first. It receives the value and the label used in the messages.
            AscotValidator.hasInvalidCharacters(inputName.getValue(), "Override Input");
			
			BHonString checker = null;
			// Stored name from the session configuration. When it matches the checked value,
			// ignoring case, the parameter is recorded as modified.
			checker= (BHonString)deviceConfigTemp.getParam("Inputs.OverrideInput.InputName");

				//Mark the param as modified when the name matches the stored configuration
				if(inputName.getValue().equalsIgnoreCase(checker.getValue())){

					// The key is built from the session configuration's Inputs reference with the
					// same suffix used by onLoad and validate. Nothing is recorded when the
					// reference or ModifiedParamsInfo is missing.
					String modified = (((BAscotBean) deviceConfigTemp.getParam("Inputs"))).getBeanRef();

					if (modified != null) {
						modified = modified.concat("_OverrideInput.InputName");
						BModifiedParamsBean modParam = (BModifiedParamsBean)session.getBean(
							"ModifiedParamsInfo");
						if (modParam != null){
							LOG.trace("bean ref   " + modified);
							modParam.addModifiedParam(modified);
						}
					}
				}
		}
	}
}
