/*
 * Drives the accessory-loop Loop2 main-sensor pin field in a configuration wizard: it hides and
 * disables the field, clears it when the input source leaves the pin unused, and keeps the pin
 * inside a request-scoped "AccessoryLoop" bean in step with the main configuration bean.
 * onLoadDuringFieldChange runs the load logic and, when something changed, registers the parameter
 * in the session's "ModifiedParamsInfo" bean. The no-argument validate applies a changed bean from
 * the request, and validateOnUnload registers the pin on exit when it differs from
 * "DeviceConfigBean". The fields facets, oUnit and symbol are shared scratch state that several
 * methods overwrite from the pin bean.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor;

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
 * Program code for pin rules validator.
 */
public class PinRules extends AscotValidator {

	/**
	 * Reloaded from the pin bean's facets by each load and unload path. oUnit and symbol change
	 * only when a "DISPLAY_UNIT" facet exists, so otherwise they keep the previous or init values.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * This method is used by PinRules object to enable or disable the widget.
	 * 
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean mainB)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Wizard load path: no edits, no warning map and no validation, so the field is only
		// hidden and disabled.
		onLoadForWizardLoad(mainB, false, null);
	}

	/**
	 * This method is used by PinRules object on each onload call.
	 * 
	 * @throws Exception
	 */

	private final void onLoad(BAscotBean mainB, boolean validate,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BAscotBean loop = null;
		BHonInteger actBean = null;
		BHonInteger oBean = mainB
				.getParamAsInteger("AccessoryLoop.Loop2.Inputs.MainSensor.Pin");
		if (request != null && request.getBean("AccessoryLoop") != null) {
			loop = (BAscotBean) request.getBean("AccessoryLoop");
			actBean = loop.getParamAsInteger("Loop2.Inputs.MainSensor.Pin");
		}
		facets = oBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) (facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}
		// set when the pin is cleared because the input source does not use it
		int pinReset = 0;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		BUnit initUnits = (BUnit) oBean.getFacets().get("units");
		int initVal = oBean.getValue();
		boolean oldEnabled = false;
		oldEnabled = oBean.getIsEnabled();
		// The pin field is always disabled and hidden on load, whatever the input source.
		oBean.setIsEnabled(false);
		boolean oldVisib = oBean.getIsVisible();
		oBean.setIsVisible(false);
		// Tags are compared case-insensitively. The pin is set to -1 when the source is
		// "SharedInput" with shared input "Undefined", or when it is "MainApplicationOutput" or
		// "Undefined". For example, "SharedInput" with any other shared-input tag leaves the value
		// and pinReset unchanged.
		if (mainB.getParamAsEnum(
				"AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue()
				.getTag().equalsIgnoreCase("SharedInput")) {
			if (mainB
					.getParamAsEnum(
							"AccessoryLoop.Loop2.Inputs.MainSensor.SharedInput")
					.getValue().getTag().equalsIgnoreCase("Undefined")) {

				oBean.setValue(-1);
				if (pinReset == 0) {
					pinReset = 1;
				}
			}
		}

		else if (mainB
				.getParamAsEnum(
						"AccessoryLoop.Loop2.Inputs.MainSensor.InputSource")
				.getValue()
				.getTag()
				.equalsIgnoreCase(
						"MainApplicationOutput")) {
			oBean.setValue(-1);
			if (pinReset == 0) {
				pinReset = 1;
			}

		} else if (mainB
				.getParamAsEnum(
						"AccessoryLoop.Loop2.Inputs.MainSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("Undefined")) {
			oBean.setValue(-1);
			if (pinReset == 0) {
				pinReset = 1;
			}

		}
		if (request != null && request.getBean("AccessoryLoop") != null) {
			loop = (BAscotBean) request.getBean("AccessoryLoop");
			// The loop receives a copy of the main pin bean. Unless the pin was reset, its value
			// is then replaced by the loop's earlier value, so a source such as
			// "MainApplicationOutput" leaves -1 in the loop and other sources keep the loop's own
			// pin.
			loop.setParam("Loop2.Inputs.MainSensor.Pin", oBean.newCopy());
			if (pinReset == 0) {

				((BHonInteger) loop
						.getParam("Loop2.Inputs.MainSensor.Pin"))
						.setValue(actBean.getValue());
			}
		}

		if (validate) {
			boolean paraChanged = false;

			// Units are compared by reference. A value change counts only while the bean is
			// enabled, and enabled or visible changes count only when they turn the flag on.
			if ((BUnit) oBean.getFacets().get("units") != initUnits
					|| ((initVal != oBean.getValue()) && oBean.getIsEnabled())
					|| (((oldEnabled != oBean.getIsEnabled()) && oBean
							.getIsEnabled()))

					|| (((oldVisib != oBean.getIsVisible()) && oBean
							.getIsVisible()))) {
				LOG.trace(new StringBuffer("fieldName MainSensor.Pin")
						.append(" initVal ").append(initVal).append(" newVal ")
						.append(oBean.getValue()).append(" oldEnabled ")
						.append(oldEnabled).append(" newEnabled: ")
						.append(oBean.getIsEnabled()).toString());
				paraChanged = true;
			}
			if (paraChanged) {
				String paramName = ((BAscotBean) mainB
						.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
				if (paramName != null) {
					// The registered name is the Inputs bean reference plus a suffix, for example
					// a reference "In2" gives "In2_MainSensor.Pin". With no reference, nothing is
					// registered.
					paramName = paramName.concat("_" + "MainSensor.Pin");
					BModifiedParamsBean modifiedParams = null;
					if (request != null) {
						modifiedParams = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								paramName).toString());
						modifiedParams.addModifiedParam(paramName);
					}
				}
				// With no AccessoryLoop bean in the request, the step is flagged as modified on
				// the main bean. An InvalidParamException from that set is swallowed so validation
				// still runs.
				if (loop == null && oBean.getIsEnabled()) {
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try {
						mainB.setParam("AccessoryLoop.isStepModified",
								isStepModified);
					} catch (InvalidParamException ex) {
					}
				}
			}

			// Runs the cross validation, whose result this void path does not use.
			validate(mainB, warningMap, request);
		}
	}

	/**
	 * This method is used by PinRules object on each onload call.
	 * 
	 * @throws Exception
	 */

	private final void onLoadForWizardLoad(BAscotBean mainB,
			boolean allowEdits, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BHonInteger oBean = mainB
				.getParamAsInteger("AccessoryLoop.Loop2.Inputs.MainSensor.Pin");
		facets = oBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) (facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}

		// Unlike onLoad, this leaves the value untouched and touches no request or loop bean.
		oBean.setIsEnabled(false);
		oBean.setIsVisible(false);
	}

	/**
	 * Applies the changed pin value to the device configuration and
	 * validates it.
	 */

	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean mainB = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session
					.getBean("warningMap");
			BHonInteger newBean = (BHonInteger) request
					.getBean("ChangedBean");

			// The changed bean is written into the device configuration before validating, so the
			// validation and later steps see the new value.
			mainB.setParam("AccessoryLoop.Loop2.Inputs.MainSensor.Pin",
					newBean);

			// Registration of the modified parameter below happens whatever status this returns.
			boolean status = validate(mainB, warningMap, request);

			BAscotBean loop = (BAscotBean) request.getBean("AccessoryLoop");
			String paramName = ((BAscotBean) mainB
					.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
			if (paramName != null) {
				paramName = paramName.concat("_" + "MainSensor.Pin");
				BModifiedParamsBean modifiedParams = null;
				if (request != null) {
					modifiedParams = (BModifiedParamsBean) request.getSession()
							.getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(paramName)
							.toString());
					modifiedParams.addModifiedParam(paramName);
				}
			}
			if (loop != null) {
				// The loop gets a copy rather than the request's bean itself, and the updated loop
				// is returned in the response.
				loop.setParam("Loop2.Inputs.MainSensor.Pin",
						newBean.newCopy());
				getResponse().addBean("AccessoryLoop", loop);
			}

			return status;
		} catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		} catch (Exception ex) {
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Field-change entry point: the full load logic with validate set to true.
	 */
	public void onLoadDuringFieldChange(BAscotBean mainB,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(mainB, true, warningMap, request);
	}

	/**
	 * Cross validation rules for this field; currently there are none, so it
	 * always succeeds.
	 * 
	 * @throws Exception
	 */

	public boolean validate(BAscotBean mainB, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Cross validation has no rules, so it returns true for any input, including null
		// arguments.
		boolean bValidateSuccess = true;
		return bValidateSuccess;
	}

	/**
	 * This method is called during exit of the screen. It registers the pin
	 * as modified when it differs from the device configuration.
	 * 
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean mainB)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BAscotBean deviceConfig = (BAscotBean) session
				.getBean("DeviceConfigBean");
		// The pin is read by a path relative to mainB, but it is compared against the full
		// "AccessoryLoop..." path in the device configuration.
		BHonInteger oBean = mainB.getParamAsInteger("Loop2.Inputs.MainSensor.Pin");
		// A disabled pin is never registered on exit.
		if (oBean.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");

			BAscotBean deviceConfigCopy = (BAscotBean) deviceConfig.newCopy();
			facets = oBean.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
			float min = facets.getf("min", 0.0f);
			float max = facets.getf("max", 0.0f);
			float precision = facets.geti("precision", 0);
			// convert max/min from existing engineering unit to desired
			// engineering unit
			if (facets.get(BFacets.UNITS) != null
					&& facets.get(BFacets.UNITS) != BUnit.NULL) {
				min = (float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get(BFacets.UNITS),
						(BUnit) facets.get("DISPLAY_UNIT"),
						(int) precision, min);
				max = (float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get(BFacets.UNITS),
						(BUnit) facets.get("DISPLAY_UNIT"),
						(int) precision, max);
			}
			facets = oBean.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) (facets.get("DISPLAY_UNIT"));
				symbol = oUnit.getUnitName();
			}
			// Check if units or value have changed; if yes -> register
			BHonInteger oBeanOld = (BHonInteger) deviceConfig
					.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.Pin");
			// Units are compared by reference. A differing unit or integer value registers the pin
			// under the same name format as onLoad.
			if ((BUnit) oBeanOld.getFacets().get(BFacets.UNITS) != (BUnit) oBean
					.getFacets().get(BFacets.UNITS)
					|| oBean.getValue() != oBeanOld.getValue()) {
				String paramName = ((BAscotBean) deviceConfig
						.getParam("AccessoryLoop.Loop2.Inputs"))
						.getBeanRef();
				if (paramName != null) {
					paramName = paramName.concat("_" + "MainSensor.Pin");
					BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session
							.getBean("ModifiedParamsInfo");
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								paramName).toString());
						modifiedParams.addModifiedParam(paramName);
					}
				}
			}

		}
	}

	/**
	 * Sets the initial field values, such as facets, used by all methods.
	 */
	private final void init() {

		// Gives the shared fields non-null defaults before any load path overwrites them.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}

	/**
	 * Every instance starts from the init defaults.
	 */
	public PinRules() {
		init();
	}
}
