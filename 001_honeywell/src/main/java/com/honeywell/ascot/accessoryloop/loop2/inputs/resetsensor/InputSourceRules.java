/*
 * Keeps the reset-sensor input source of accessory loop 2 consistent between the session's device
 * configuration bean and the AccessoryLoop bean carried on the request. On page load, the stored
 * value is normalised, enabled and shown. On a field change, the code takes the page value, resets
 * certain shared-input choices to Undefined, copies the result back and records the change. Both
 * the validate entry point and a field change end in the three-argument validate, which reruns the
 * field-change logic of dependent rule classes in a fixed order. validateOnUnload rejects a custom
 * sensor source whose sensor type is still Undefined.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor;

import com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class InputSourceRules extends AscotValidator {

	/**
	 * Facets of the input source parameter; initFields sets the default, and validateOnUnload
	 * replaces it with the parameter's own facets.
	 */
	BFacets facets;

	BUnit oUnit;

	String symbol;

	/**
	 * Enum class resolved by classForName for the wizard branch of onLoadForWizardLoad; it is
	 * static, so it is null until the first wizard load and every instance reuses it after that.
	 */
	static Class cachedAnalogEnumClass;

	/*
	 * These methods should be used to initialize the WIDGET's properties i.e.
	 * Enable/Disable, Visibility and range. In case of ENUM Select boxes this
	 * can also be used to Filter/Sort the values to be displayed on the
	 * listbox.
	 */

	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Page-load path: isWizard false sends the stored tag straight to the analog hardware
		// input source enum's make, so no warning map is needed.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Field-change path: isFieldChanged true makes onLoad record any modification and then run
		// the dependent rules.
		onLoad(deviceConfigBean, true, warningMap, request);
	}

	public boolean validate() {
		try {
			// The changed value arrives on the request as ChangedBean and is written into the
			// session's device configuration before the dependent rules run, so they see the new
			// choice.
			IUIFwRequest request = getRequest();
			BAscotBean deviceConfigBean = (BAscotBean) request.getSession()
					.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) request.getSession()
					.getBean("warningMap");
			BHonEnum changedParam = (BHonEnum) request.getBean("ChangedBean");
			deviceConfigBean.setParam(
					"AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource",
					changedParam);
			// Now do the validations
			boolean validationStatus = validate(deviceConfigBean, warningMap,
					request);
			// AccessoryLoop is the page bean, whose params use paths relative to the accessory
			// loop; hence the shorter Loop2 path in the setParam further down.
			BAscotBean wiaLoop2bean = (BAscotBean) request
					.getBean("AccessoryLoop");

			String paramName = "AccessoryLoop.Loop2.Inputs"; // get the
			// beanref
			// here
			BAscotBean loop = (BAscotBean) deviceConfigBean.getParam(paramName);
			// The modified-param id is the Inputs bean reference with a suffix, so a reference R
			// gives R_ResetSensor.InputSource; with no reference nothing is recorded.
			String beanReference = loop.getBeanRef();
			// Now, find out the beanReference for param to check for this id in
			// the ModifiedParams Info
			if (beanReference != null) {
				beanReference = beanReference
						.concat("_ResetSensor.InputSource");
				BModifiedParamsBean wiaModifiedParamsBean = null;
				if (request != null) {
					wiaModifiedParamsBean = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				}
				if (wiaModifiedParamsBean != null) {
					LOG.trace("bean ref   " + beanReference);
					wiaModifiedParamsBean.addModifiedParam(beanReference);
				}
			}

			if (wiaLoop2bean != null)
				wiaLoop2bean.setParam(
						"Loop2.Inputs.ResetSensor.InputSource",
						changedParam.newCopy());

			if (wiaLoop2bean != null)
				getResponse().addBean("AccessoryLoop", wiaLoop2bean);

			// The result comes from the three-argument validate, which returns true whenever it
			// completes without throwing.
			return validationStatus;
		} catch (LocalizableRuntimeException lre) {
			// Localisable errors report their lexicon key and other exceptions their localized
			// message; both forward to failure, and the method then falls through to return false.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
		} catch (Exception exc) {
			LOG.trace("In the CATCH of validate");
			exc.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(exc.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
		}
		return false;
	}

	/**
	 * 
	 * @param deviceConfigBean
	 * @param isFieldChanged
	 * @param warningMap
	 * @param request
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean deviceConfigBean,
			boolean isFieldChanged, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Unlike onLoadForWizardLoad, this path reconciles the session value with the page bean
		// and may change it, so it also tracks whether anything changed.
		BAscotBean accessoryLoopBean = null;

		BAscotBean wiaLoop2bean = null;
		BAscotBean loop2bean = null;
		BHonEnum paramValue = deviceConfigBean
				.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource");

		// When the page sent an AccessoryLoop bean, its value replaces paramValue's value, so the
		// page choice takes precedence over the device configuration.
		if (request != null && request.getBean("AccessoryLoop") != null) {

			accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");

			paramValue.setValue(accessoryLoopBean.getParamAsEnum(
					"Loop2.Inputs.ResetSensor.InputSource").getValue());

		}

		String tag = paramValue.getValue().getTag();
		int parametersCount = 0;

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");

		int modifiedCount = 0;
		int pinCount = 0;
		int newPinCount = 0;
		StringBuffer sb = null;

		// Tag and flags are captured before the field is forced enabled and visible, so the change
		// check further down can tell whether this load altered the value or newly enabled or
		// showed the field.
		String initVal = paramValue.getValue().getTag();
		boolean oldEnabled = paramValue.getIsEnabled();
		boolean oldVisible = paramValue.getIsVisible();
		paramValue.setIsEnabled(true);
		paramValue.setIsVisible(true);
		// Resets the source to Undefined when it is SharedInput, a shared input is chosen, and the
		// reset sensor's main application input value is Undefined or one of the listed names;
		// these checks read the device configuration bean rather than paramValue. Example:
		// SharedInput with main application input ZioCntrSP becomes Undefined, while an unlisted
		// name leaves SharedInput in place.
		if ((deviceConfigBean
				.getParamAsEnum(
						"AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("SharedInput"))
				&& (!(deviceConfigBean
						.getParamAsEnum(
								"AccessoryLoop.Loop2.Inputs.ResetSensor.SharedInput")
						.getValue().getTag().equalsIgnoreCase("Undefined")))
				&& ((((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
						.getSharedInputMainAppInputValue()
						.equals("Undefined"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviDlcShed_stateoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("DLC_Shed_stateoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviSpaceTemp_tempPoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviMonDigOUTPUTSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("ZioTempYSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("ZioCntrSP"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("ZioRHYSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviSpaceCO2_ppmoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviSupplyTemp_tempPoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviOdTemp_tempPoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviSpaceTemp_tempPoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviDschrgAirTemp_tempPoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("C7400sRHYSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("C7400sTempYSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviOdTemp_tempPoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviSpaceHum_levPercentoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("PressOnBrdoutLive"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("nviFree1Mod_levPercentoutSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("CoolingOnly"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("NoPeripheralHeat"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("AccPid1OUTPUTSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("AccPid2OUTPUTSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("Acc1ResetEFF_OUTPUTSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("Acc2ResetEFF_OUTPUTSnapshot"))
						|| (((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
								.getSharedInputMainAppInputValue()
								.equals("NoFan")) || (((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
						.getSharedInputMainAppInputValue()
						.equals("Free1DigOUTPUTSnapshot")))) 
		{
			// Undefined is looked up by tag in the current value's own range, so the value keeps
			// its enum type.
			paramValue.setValue(paramValue.getValue().getRange()
					.get("Undefined"));
			if(parametersCount == 0)
			parametersCount = 1;
		}

		// Writes a copy of the final value back to the page bean so the page shows what onLoad
		// decided.
		if (request != null && request.getBean("AccessoryLoop") != null) {
			accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
			accessoryLoopBean.setParam(
					"Loop2.Inputs.ResetSensor.InputSource",
					paramValue.newCopy());
		}

		if (isFieldChanged) {

			// A modification means the tag changed, or the field went from disabled to enabled or
			// from hidden to visible; because both flags were forced true above, the flag tests
			// fire only when they were false on entry.
			if (!initVal.equals(paramValue.getValue().getTag())
					|| (oldEnabled != paramValue.getIsEnabled() && paramValue
							.getIsEnabled())
							|| (oldVisible != paramValue.getIsVisible() && paramValue
									.getIsVisible())) {
				LOG.trace("fieldName ResetSensor.InputSource initVal "
						+ initVal + " newVal " + paramValue.getValue().getTag()
						+ " oldEnabled " + oldEnabled + " newEnabled: "
						+ paramValue.getIsEnabled());

				modifiedCount = 1;

			}

			if (modifiedCount != 0) {

				String paramName = "AccessoryLoop.Loop2.Inputs"; // get the
				// beanref
				// here
				BAscotBean loop = (BAscotBean) deviceConfigBean
						.getParam(paramName);
				String beanReference = loop.getBeanRef();
				// Now, find out the beanReference for param to check for this id
				// in
				// the
				// ModifiedParams Info
				if (beanReference != null) {
					beanReference = beanReference
							.concat("_ResetSensor.InputSource");
					BModifiedParamsBean wiaModifiedParamsBean = null;
					if (request != null) {
						wiaModifiedParamsBean = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					}
					if (wiaModifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanReference);
						wiaModifiedParamsBean.addModifiedParam(beanReference);
					}
				}

				// The step-modified flag is set only when no page bean came with the request and
				// the field is enabled; a device configuration without the isStepModified param is
				// tolerated.
				if (accessoryLoopBean == null
						&& paramValue.getIsEnabled() == true) {
					BHonBoolean wiaStepChanged = new BHonBoolean();
					wiaStepChanged.setValue(true);
					try {
						deviceConfigBean.setParam("AccessoryLoop.isStepModified",
								wiaStepChanged);
					} catch (InvalidParamException ipe) {
						// the parameter may be absent on this bean
					}
				}
			}
			// Dependent rules run on every field change, whether or not this field was modified.
			validate(deviceConfigBean, warningMap, request);
		}

	}// end onLoad

	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,
			boolean isWizard, BWarningMap warningMap)
					throws LocalizableRuntimeException, InvalidParamException,
					Exception {
		BHonEnum paramValue = deviceConfigBean
				.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource");
		String tag = paramValue.getValue().getTag();
		if (isWizard) {
			// The array type name is resolved and then reduced to its component type by
			// classForName with keepArrayType false, so class1 is BAnalogHardwareInputSourceEnum
			// itself. The result is cached in the static field so later calls skip the lookup.
			Class class1 = cachedAnalogEnumClass != null ? cachedAnalogEnumClass
					: (cachedAnalogEnumClass = classForName(
							"[Lcom.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;",
							false));
			// Scans the enum class's declared fields for the first one typed as that class itself
			// and reads it statically. The stored tag is kept if its range knows that tag;
			// otherwise the range's first ordinal is used. Either way the loop stops at that
			// field.
			Field afield[] = class1.getDeclaredFields();
			for (int i = 0; i < afield.length; i++) {
				Class class2 = afield[i].getType();
				if (class2.equals(cachedAnalogEnumClass != null ? cachedAnalogEnumClass
						: (cachedAnalogEnumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;",
								false)))) {
					BEnum benum = (BEnum) afield[i].get(null);
					BEnumRange benumrange = benum.getRange();
					if (benumrange.isTag(tag)) {
						paramValue.setValue(benumrange.get(tag));
						break;
					}
					paramValue
					.setValue(benumrange.get(benumrange.getOrdinals()[0]));
					break;
				}
			}

		} else {
			// Outside the wizard, the tag is turned directly into the analog hardware input source
			// enum by make.
			paramValue.setValue(BAnalogHardwareInputSourceEnum.make(tag));
		}
		// Both branches leave the field enabled and visible.
		paramValue.setIsEnabled(true);
		paramValue.setIsVisible(true);
	}

	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		// isFieldValid is never cleared, so the result is always true; failures surface only as
		// exceptions thrown by the dependent rules.
		boolean isFieldValid = true;
		BHonBoolean accessorychanged = new BHonBoolean();
		accessorychanged.setValue(true);

		// Each dependent rule runs its field-change load against the same beans in this order, so
		// later rules see whatever earlier ones wrote. The last one is the input source rule of
		// the peripheral minimum position input, a different class with the same simple name.
		MainApplicationOutputRules mainApplicationOutputRules = new MainApplicationOutputRules();
		mainApplicationOutputRules.onLoadDuringFieldChange(deviceConfigBean,warningMap, request);
		InputNameRules inputNameRules = new InputNameRules();
		inputNameRules.onLoadDuringFieldChange(deviceConfigBean,warningMap, request);
		SharedInputRules sharedInputRules = new SharedInputRules();
		sharedInputRules.onLoadDuringFieldChange(deviceConfigBean,warningMap, request);
		PinRules pinRules = new PinRules();
		pinRules.onLoadDuringFieldChange(deviceConfigBean,warningMap, request);
		MaxResetSensorValueRules maxResetSensorValueRules = new MaxResetSensorValueRules();
		maxResetSensorValueRules.onLoadDuringFieldChange(deviceConfigBean,warningMap, request);
		MinResetSensorValueRules minResetSensorValueRules = new MinResetSensorValueRules();
		minResetSensorValueRules.onLoadDuringFieldChange(deviceConfigBean,warningMap, request);
		com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules peripheralminpos = new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
		peripheralminpos.onLoadDuringFieldChange(deviceConfigBean,warningMap, request);

		return isFieldValid;
	}

	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Custom sensor settings come from the session's device configuration, while the passed
		// bean is read with paths starting at Loop2.
		BAscotBean deviceConfigBean1 = (BAscotBean) session
				.getBean("DeviceConfigBean");
		BHonEnum param = deviceConfigBean
				.getParamAsEnum("Loop2.Inputs.ResetSensor.InputSource");
		// A disabled source is not checked.
		if (param.getIsEnabled() == false) {
			return;
		}

		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean getDeviceConfigbean = (BAscotBean) deviceConfigBean1
				.newCopy();
		facets = param.getFacets();
		BEngineeringUnitBean unitBean1 = (BEngineeringUnitBean) session
				.getBean("EngineeringUnitBean");

		// Choosing UI_Custom1 or UI_Custom2 requires the matching custom sensor's type to be set;
		// Undefined raises CustomSensor.is.not.configured with the current value as its argument.
		if ((deviceConfigBean
				.getParamAsEnum(
						"Loop2.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("UI_Custom1"))
				&& (deviceConfigBean1
						.getParamAsEnum(
								"CustomSensors.CustomSensor1.SensorType")
								.getValue().getTag().equalsIgnoreCase("Undefined"))) {
			throw new LocalizableRuntimeException("error",
					"CustomSensor.is.not.configured", new Object[] { param.getValue() });
		} else if ((deviceConfigBean
				.getParamAsEnum(
						"Loop2.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("UI_Custom2"))
				&& (deviceConfigBean1
						.getParamAsEnum(
								"CustomSensors.CustomSensor2.SensorType")
								.getValue().getTag().equalsIgnoreCase("Undefined"))) {
			throw new LocalizableRuntimeException("error",
					"CustomSensor.is.not.configured", new Object[] { param.getValue() });
		}
	}

	// Loads a class by name; unless keepArrayType is set, an array type name
	// yields its component type.
	@SuppressWarnings({ "unchecked" })
	static Class classForName(String typeName, boolean keepArrayType) {
		// Example: the array name used by onLoadForWizardLoad loads the array class, and with
		// keepArrayType false its component, the enum class, is returned; a non-array name with
		// false yields null. A missing class becomes NoClassDefFoundError, an Error that the
		// Exception handlers in validate do not catch.
		try {
			Class class1 = Class.forName(typeName);
			return keepArrayType ? class1 : class1.getComponentType();
		} catch (ClassNotFoundException classnotfoundexception) {
			String msg = classnotfoundexception.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	private final void initFields() {
		// Called from the constructor, so the fields start from library defaults and an empty
		// symbol rather than null.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public InputSourceRules() {
		initFields();
	}

}
