/*
 * Validation rules for the fan motor configuration's Pin integer parameter in a configuration
 * wizard. On wizard load and on field change, the Pin parameter in the device configuration bean
 * is hidden and disabled. On field change, Pin is also forced to -1 when the output assignment is
 * "NoFan", mirrored into the request's "Outputs" bean, and recorded in the session's
 * modified-params bean when it changed. The no-argument validate copies the request's changed bean
 * into the configuration, records the change, and returns the updated Outputs bean in the
 * response; any exception becomes an error message bean with a "failure" forward. validateOnUnload
 * records a change when the outgoing field's units or value differ from the stored configuration
 * value.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration;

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
 * Validation rules for the Pin field of the fan motor configuration.
 */

public class PinRules extends AscotValidator {

	/**
	 * The facets, display unit and unit name are shared state that each load, unload and the
	 * constructor overwrite; initFields resets them to defaults.
	 */
	BFacets facets;

	BUnit oUnit;

	String symbol;

	/**
	 * Hides and disables the Pin field when the wizard loads.
	 * 
	 * @param deviceConfigBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */

	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// No request or warning map is passed, so only the hide-and-disable steps run and nothing
		// is validated.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	private final void onLoad(BAscotBean deviceConfigBean, boolean isOnFieldChange, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean cbPinAscotBean = null;
		BHonInteger bPin = null;
		BHonInteger bPinCurrentValue = null;
		String strPinBeanArgumentAC = "Outputs.FanMotorConfiguration.Pin";
		// bPin is the parameter object held by deviceConfigBean, so the enable, visibility and
		// value setters below change the configuration itself.
		bPin = deviceConfigBean.getParamAsInteger(strPinBeanArgumentAC);
		if (request != null) {
			if (request.getBean("Outputs") != null) {
				cbPinAscotBean = ((BAscotBean) request.getBean("Outputs"));
				// Reads the value the user currently sees before the request's Pin is replaced
				// with the configuration copy further down.
				bPinCurrentValue = cbPinAscotBean.getParamAsInteger("FanMotorConfiguration.Pin");
			}
		}
		facets = bPin.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		boolean disableNow = false;
		BDeviceInfo deviceInfo = request != null ? (BDeviceInfo) request.getSession().getBean("DeviceInfo") : null;
		boolean hasBeenModified = false;
		// true until the value is forced to -1 for "NoFan"
		boolean faultOrValueCheck = true;
		boolean oldWidgetStatus = true;
		BUnit oldUnits = null;
		BHonInteger bLimitHi = null;
		oldUnits = (BUnit) bPin.getFacets().get("units");
		boolean metricUnit = false;
		double capitalPLimit = 0.0;
		// Value, enabled and visible state are captured before Pin is forced hidden and disabled,
		// so the field-change checks can compare before and after.
		int oldVal = bPin.getValue();
		oldWidgetStatus = bPin.getIsEnabled();
		boolean oldWidgetVisibility = bPin.getIsVisible();
		// Pin is hidden and disabled whatever the output assignment is.
		bPin.setIsEnabled(false);
		bPin.setIsVisible(false);
		String outputAssignment = deviceConfigBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag();
		// The match ignores case, so "nofan" also forces the value to -1.
		if (outputAssignment.equalsIgnoreCase("NoFan")) {
			bPin.setValue(-1);
			if (faultOrValueCheck == true) {
				faultOrValueCheck = false;
			}
		}
		if (request != null) {
			if (request.getBean("Outputs") != null) {
				cbPinAscotBean = ((BAscotBean) request.getBean("Outputs"));
				// The request gets a copy of the configuration Pin carrying the new hidden and
				// disabled flags. Unless the value was forced, the user's earlier value is then
				// written back. For example, with assignment "NoFan" the request's Pin stays -1,
				// while any other assignment keeps the number the user entered.
				cbPinAscotBean.setParam("FanMotorConfiguration.Pin", bPin.newCopy());
				if (faultOrValueCheck == true) {
					((BHonInteger) cbPinAscotBean.getParam("FanMotorConfiguration.Pin")).setValue(bPinCurrentValue.getValue());
				}
			}
		}
		if (isOnFieldChange) {
			// Units are compared by reference, so only a different unit object counts as a change.
			if ((BUnit) bPin.getFacets().get("units") != oldUnits) {
				hasBeenModified = true;
			} else if (oldVal != bPin.getValue() && bPin.getIsEnabled()) {
				hasBeenModified = true;
			} else if (oldWidgetStatus != bPin.getIsEnabled() && bPin.getIsEnabled()) {
				hasBeenModified = true;
			} else if (oldWidgetVisibility != bPin.getIsVisible() && bPin.getIsVisible()) {
				hasBeenModified = true;
			}
			if (hasBeenModified) {
				LOG.trace(new StringBuffer("fieldName Pin initVal ").append(oldVal).append(" newVal ").append(
						bPin.getValue()).append(" oldEnabled ").append(oldWidgetStatus).append(" newEnabled: ").append(
						bPin.getIsEnabled()).toString());
				hasBeenModified = true;
			}
			if (hasBeenModified) {
				String beanRef1 = ((BAscotBean) deviceConfigBean.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
				BModifiedParamsBean modifiedParamsBean = null;
				if (beanRef1 != null) {
					// The modified-param key is the panel's bean ref plus "_Pin", so a ref of R
					// gives R_Pin; a null ref records nothing.
					String tempRef = beanRef1.concat("_Pin");
					if (request != null) {
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(tempRef).toString());
						modifiedParamsBean.addModifiedParam(tempRef);
					}
				}
				// The step-modified flag is set only when the request had no Outputs bean and Pin
				// is enabled.
				if (cbPinAscotBean == null && bPin.getIsEnabled()) {
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try {
						deviceConfigBean.setParam("Outputs.isStepModified", isStepModified);
					} catch (InvalidParamException ex) {
						// DO nothing
					}
				}
			}
			// Validation runs on every field change, whether or not a change was detected.
			validate(deviceConfigBean, warningMap, request);
		}
	}

	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isOnFieldChange,
			BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		String strPinBeanArgumentAC = "Outputs.FanMotorConfiguration.Pin";
		BHonInteger bPin;
		bPin = deviceConfigBean.getParamAsInteger(strPinBeanArgumentAC);
		facets = bPin.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		bPin.setIsEnabled(false);
		bPin.setIsVisible(false);
	}

	/**
	 * Applies the changed Pin value to the device configuration and marks it as modified.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean validate() {
		// flag stays false if an exception is thrown before the three-argument validate returns.
		boolean flag = false;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			String strPinBeanArgumentAC = "Outputs.FanMotorConfiguration.Pin";
			BHonInteger bPin = (BHonInteger) request.getBean("ChangedBean");
			// The changed bean is written into the configuration before validation, so validation
			// and change tracking see the new value.
			deviceConfigBean.setParam(strPinBeanArgumentAC, bPin);
			flag = validate(deviceConfigBean, warningMap, request);
			BAscotBean cbPinAscotBean = (BAscotBean) (request.getBean("Outputs"));
			String strModulePinArgument = "Outputs.FanMotorConfiguration";
			BAscotBean panelTarget = (BAscotBean) deviceConfigBean.getParam(strModulePinArgument);
			String beanRef1 = panelTarget.getBeanRef();
			if (beanRef1 != null) {
				String tempRef = beanRef1.concat("_Pin");
				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null) {
					modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(tempRef).toString());
					modifiedParamsBean.addModifiedParam(tempRef);
				}
			}
			// The updated Outputs bean is returned only when the request carried one.
			if (cbPinAscotBean != null) {
				cbPinAscotBean.setParam("FanMotorConfiguration.Pin", bPin.newCopy());
				getResponse().addBean("Outputs", cbPinAscotBean);
			}
		} catch (LocalizableRuntimeException locEx) {
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			// Localizable errors report their lexicon key, while other exceptions report their
			// localized message.
			message.setErrorMessage(locEx.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", message);
			// Both error paths forward to "failure" and return false instead of the validation
			// result.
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
		return flag;
	}

	/**
	 * 
	 * @param deviceConfigBean
	 * @param warningMap
	 * @param request
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	@Override
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Field changes go through the full load path with change detection and validation
		// enabled.
		onLoad(deviceConfigBean, true, warningMap, request);
	}

	/**
	 * Always accepts the value.
	 * 
	 * @param channelConfig
	 * @param warningMap
	 * @param request
	 * @return true
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public boolean validate(BAscotBean channelConfig, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Pin has no range or consistency rule here, so the result is always true.
		return true;
	}

	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean oldFieldValue) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean deviceConfigBean = ((BAscotBean) session.getBean("DeviceConfigBean"));
		BHonInteger bPin = oldFieldValue.getParamAsInteger("FanMotorConfiguration.Pin");
		// Only an enabled Pin is compared with the stored value; a hidden, disabled Pin records
		// nothing.
		if (bPin.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean tempDeviceConfigBean = (BAscotBean) deviceConfigBean.newCopy();
			facets = bPin.getFacets();
			BEngineeringUnitBean bEngUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Missing min or max facets default to 0.0; with real storage units, both limits are
			// converted to DISPLAY_UNIT at the facet's precision, defaulting to 0.
			double minLimit = facets.getf("min", 0.0f);
			double maxLimit = facets.getf("max", 0.0f);
			if (facets.get("units") != null && !(facets.get("units") == BUnit.NULL)) {
				minLimit = UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets
						.get("DISPLAY_UNIT"), facets.geti("precision", 0), minLimit);
				maxLimit = UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets
						.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxLimit);
			}
			facets = bPin.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			boolean hasBeenModified = false;
			// The outgoing field is compared with the value stored in the configuration. For
			// example, an outgoing value of 3 against a stored 5 marks R_Pin as modified, even
			// with the same unit object.
			BHonInteger bPinActual = (BHonInteger) deviceConfigBean.getParam("Outputs.FanMotorConfiguration.Pin");
			BUnit oldUnits = (BUnit) bPinActual.getFacets().get("units");
			BUnit newUnits = (BUnit) bPin.getFacets().get("units");
			if (newUnits != oldUnits) {
				hasBeenModified = true;
			} else if (bPin.getValue() != bPinActual.getValue()) {
				hasBeenModified = true;
			}
			if (hasBeenModified) {
				String beanRef1 = ((BAscotBean) deviceConfigBean.getParam("Outputs.FanMotorConfiguration"))
						.getBeanRef();
				if (beanRef1 != null) {
					String tempRef = beanRef1.concat("_Pin");
					BModifiedParamsBean modifiedParamsBean = null;
					modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(tempRef).toString());
						modifiedParamsBean.addModifiedParam(tempRef);
					}
				}
			}
		}
	}

	private final void initFields() {
		// Defaults are set so the shared fields hold non-null values before any load runs.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public PinRules() {
		super();
		initFields();
	}
}
