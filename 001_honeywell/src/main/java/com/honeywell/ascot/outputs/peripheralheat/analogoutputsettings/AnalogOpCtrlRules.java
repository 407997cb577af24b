/*
 * Keeps the analog output control parameter for peripheral heat consistent with the chosen output
 * assignment and output mode. The field-change path enables the control only for the
 * AnalogPeripheralHeat assignment and rebuilds its value against the current or voltage enum
 * range. It then copies the value into any "Outputs" request bean and, when the value or state
 * changed, records it in the session's modified-parameter list. The wizard-load path does the same
 * range work without reading the request or session. validate() stores the request's changed bean
 * into the device configuration and mirrors it into the Outputs bean and the response.
 */
package com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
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

public class AnalogOpCtrlRules extends AscotValidator {

	private final void onLoad(BAscotBean deviceConfigBean, boolean flag,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BAscotBean outputsBean = null;
		BAscotBean bascotbean2 = null;
		BHonEnum analogOpCtrl = deviceConfigBean
				.getParamAsEnum(
						"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl");
		// When the request carries an Outputs bean, its value for the control wins over the stored
		// one, so the tag read below is what the page currently holds.
		if (request != null && request.getBean("Outputs") != null) {
			outputsBean = (BAscotBean) request.getBean("Outputs");
			analogOpCtrl
					.setValue(outputsBean
							.getParamAsEnum("PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl")
							.getValue());
		}
		BEnumRange opRange = null;
		String name = analogOpCtrl.getValue().getTag();
		Field af[] = null;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession()
				.getBean("DeviceInfo");
		boolean gotThisItem = false;
		java.lang.Class class1 = null;
		// Tag, enabled and visible state are captured before any change so the check near the end
		// can tell whether this call altered the control.
		String oldVal = analogOpCtrl.getValue().getTag();
		boolean oldEnabled = analogOpCtrl.getIsEnabled();
		boolean oldVisible = analogOpCtrl.getIsVisible();
		// The tag is compared ignoring case; visibility is switched on whatever the assignment is.
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.PeripheralHeat.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("AnalogPeripheralHeat"))
			analogOpCtrl.setIsEnabled(true);
		else
			analogOpCtrl.setIsEnabled(false);
		analogOpCtrl.setIsVisible(true);

		// A mode tag of "current" in any case selects the current enum; every other mode tag takes
		// the voltage branch.
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current"))
			if (flag) {
				// With asArray false, classForName loads the array class named here and returns
				// its component type, the enum class itself. The result is cached in a static
				// field, so later calls skip the lookup.
				class1 = (currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
						: currentEnumClass);
				// Searches the enum class's declared fields for the first one typed as that class,
				// a static enum instance, and takes its range as the full set of allowed tags.
				af = class1.getDeclaredFields();
				for (int i = 0; i < af.length; i++) {
					java.lang.Class class2 = af[i].getType();
					if (class2
							.equals(currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
									: currentEnumClass)) {
						// Field.get(null) can only read a static field, which is why a null target
						// is passed.
						opRange = ((BEnum) af[i].get(((java.lang.Object) (null))))
								.getRange();
						// Keeps the old tag when the range contains it, otherwise takes the
						// range's first ordinal. For example, switching from voltage to current
						// mode with a tag that only exists in the voltage range lands on the first
						// current entry.
						if (opRange.isTag(name))
							analogOpCtrl.setValue(opRange
									.get(name));
						else
							analogOpCtrl.setValue(opRange
									.get(opRange.getOrdinals()[0]));
						break;
					}
				}

			} else {
				// Without flag the value is built straight from the tag by make(name), with no
				// range lookup.
				analogOpCtrl.setValue(BAnalogOutputCurrentEnum
						.make(name));
			}
		else if (flag) {
			class1 = (voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
					: voltageEnumClass);
			af = class1.getDeclaredFields();
			for (int j = 0; j < af.length; j++) {
				java.lang.Class class3 = af[j].getType();
				if (class3
						.equals(voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
								: voltageEnumClass)) {
					opRange = ((BEnum) af[j].get(((java.lang.Object) (null))))
							.getRange();
					if (opRange.isTag(name))
						analogOpCtrl.setValue(opRange.get(name));
					else
						analogOpCtrl.setValue(opRange
								.get(opRange.getOrdinals()[0]));
					break;
				}
			}

		} else {
			analogOpCtrl.setValue(BAnalogOutputVoltageEnum.make(name));
		}
		// If the resulting range still lacks the original tag, the value is reset to a named
		// default: AO_0_20maDir in current mode, AO_0_10vdcDir otherwise. This overrides the
		// first-ordinal fallback chosen above.
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current")) {
			if (!analogOpCtrl.getValue().getRange().isTag(name))
				analogOpCtrl.setValue(analogOpCtrl.getValue()
						.getRange().get("AO_0_20maDir"));
		} else if (!analogOpCtrl.getValue().getRange().isTag(name))
			analogOpCtrl.setValue(analogOpCtrl.getValue()
					.getRange().get("AO_0_10vdcDir"));
		if (request != null && request.getBean("Outputs") != null) {
			bascotbean2 = (BAscotBean) request.getBean("Outputs");
			// The Outputs bean gets newCopy() of the control rather than the same object.
			bascotbean2
					.setParam(
							"PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl",
							analogOpCtrl.newCopy());
		}
		if (flag) {
			// Because && binds tighter than ||, a change means the tag differs, or the control
			// became enabled, or it became visible. Becoming disabled or hidden on its own is not
			// counted.
			if (!oldVal.equals(analogOpCtrl.getValue().getTag())
					|| oldEnabled != analogOpCtrl.getIsEnabled()
					&& analogOpCtrl.getIsEnabled() == true
					|| oldVisible != analogOpCtrl.getIsVisible()
					&& analogOpCtrl.getIsVisible() == true) {
				LOG
						.trace((new StringBuffer())
								.append("fieldName ")
								.append("AnalogOutputSettings.AnalogOpCtrl")
								.append(" initVal ").append(oldVal).append(
										" newVal ").append(
										analogOpCtrl.getValue().getTag()).append(
										" oldEnabled ").append(oldEnabled)
								.append(" newEnabled: ").append(
										analogOpCtrl.getIsEnabled()).toString());
				gotThisItem = true;
			}
			if (gotThisItem) {
				// The modified key is the PeripheralHeat bean reference plus a suffix. A reference
				// "R" gives "R_AnalogOutputSettings.AnalogOpCtrl"; a null reference records
				// nothing.
				String s = ((BAscotBean) deviceConfigBean
						.getParam("Outputs.PeripheralHeat")).getBeanRef();
				if (s != null) {
					String paramName = s
							.concat("_AnalogOutputSettings.AnalogOpCtrl");
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null)
						modifiedParamsBean = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null) {
						LOG.trace((new StringBuffer())
								.append("bean ref   ").append(paramName).toString());
						modifiedParamsBean.addModifiedParam(paramName);
					}
				}
				// The step is marked modified only when no Outputs bean came with the request and
				// the control is enabled. A failure to set the flag is ignored.
				if (outputsBean == null
						&& analogOpCtrl.getIsEnabled() == true) {
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try {
						deviceConfigBean
								.setParam("Outputs.isStepModified", isStepModified);
					} catch (InvalidParamException ipe) {
					}
				}
			}
			// Runs on every flagged call, whether or not a change was detected.
			validate(deviceConfigBean, warningMap, request);
		}
	}

	/**
	 * Repeats the enable and range logic of onLoad without the request merge, the named-default
	 * reset or change tracking, so it has no side effects beyond the control itself.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean flag,
			BWarningMap warningMap) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BEnumRange opRange = null;
		BHonEnum analogOpCtrl = deviceConfigBean
				.getParamAsEnum(
						"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl");
		String name = analogOpCtrl.getValue().getTag();
		Field af[] = null;
		java.lang.Class class1 = null;
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.PeripheralHeat.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("AnalogPeripheralHeat"))
			analogOpCtrl.setIsEnabled(true);
		else
			analogOpCtrl.setIsEnabled(false);
		analogOpCtrl.setIsVisible(true);
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current"))
			if (flag) {
				class1 = (currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
						: currentEnumClass);
				af = class1.getDeclaredFields();
				for (int k = 0; k < af.length; k++) {
					java.lang.Class class2 = af[k].getType();
					if (class2
							.equals(currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
									: currentEnumClass)) {
						opRange = ((BEnum) af[k].get(((java.lang.Object) (null))))
								.getRange();
						if (opRange.isTag(name))
							analogOpCtrl.setValue(opRange
									.get(name));
						else
							analogOpCtrl.setValue(opRange
									.get(opRange.getOrdinals()[0]));
						break;
					}
				}

			} else {
				analogOpCtrl.setValue(BAnalogOutputCurrentEnum
						.make(name));
			}
		else if (flag) {
			class1 = (voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
					: voltageEnumClass);
			af = class1.getDeclaredFields();
			for (int l = 0; l < af.length; l++) {
				java.lang.Class class3 = af[l].getType();
				if (class3
						.equals(voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
								: voltageEnumClass)) {
					opRange = ((BEnum) af[l].get(((java.lang.Object) (null))))
							.getRange();
					if (opRange.isTag(name))
						analogOpCtrl.setValue(opRange.get(name));
					else
						analogOpCtrl.setValue(opRange
								.get(opRange.getOrdinals()[0]));
					break;
				}
			}

		} else {
			analogOpCtrl.setValue(BAnalogOutputVoltageEnum.make(name));
		}
	}

	/**
	 * Applies a field change from the request to the session's device configuration. A
	 * LocalizableRuntimeException is reported by its lexicon key and any other exception by its
	 * localized message. Both errors forward to "failure" and return false.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session
					.getBean("warningMap");
			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			deviceConfigBean
					.setParam(
							"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl",
							changedBean);
			// The three-argument validate always returns true, so this method reports true unless
			// an exception is caught.
			boolean flag = validate(deviceConfigBean, warningMap, request);
			BAscotBean outputsBean = (BAscotBean) request
					.getBean("Outputs");
			// Builds the same bean-reference key as onLoad so field edits and load-time changes
			// are tracked under one name.
			String s = ((BAscotBean) deviceConfigBean
					.getParam("Outputs.PeripheralHeat")).getBeanRef();
			if (s != null) {
				String paramName = s
						.concat("_AnalogOutputSettings.AnalogOpCtrl");
				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null)
					modifiedParamsBean = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				if (modifiedParamsBean != null) {
					LOG.trace((new StringBuffer()).append("bean ref   ")
							.append(paramName).toString());
					modifiedParamsBean.addModifiedParam(paramName);
				}
			}
			// Only when the request supplied an Outputs bean is it updated with a copy of the
			// changed value and sent back in the response.
			if (outputsBean != null) {
				outputsBean
						.setParam(
								"PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl",
								changedBean.newCopy());
				getResponse().addBean("Outputs", outputsBean);
			}
			return flag;
		} catch (LocalizableRuntimeException lre) {
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(lre
					.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception exception) {
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(exception.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Runs the full onLoad with flag set: reflective range lookup, change tracking and validation.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(deviceConfigBean, true, warningMap, request);
	}

	/**
	 * Passes flag false and no warning map, so the value is rebuilt only by make(name) and no
	 * validation runs.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Returns true in every case and adds no warnings.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean flag = true;
		return flag;
	}

	/**
	 * Reads the control from the bean being unloaded and, only when it is enabled, stores its
	 * facets into the facets field.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean bean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session
				.getBean("DeviceConfigBean");
		BHonEnum analogOpCtrl = bean
				.getParamAsEnum("PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl");
		if (analogOpCtrl.getIsEnabled() == true) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");
			BAscotBean deviceConfigBeanCopy = (BAscotBean) deviceConfigBean.newCopy();
			facets = analogOpCtrl.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
		}
	}

	// Loads the named class; unless asArray is set, the component type of the array class is returned
	static java.lang.Class classForName(String s, boolean asArray) {
		// A missing class is rethrown as NoClassDefFoundError with the same message.
		try {
			java.lang.Class loadedClass = java.lang.Class.forName(s);
			if (!asArray)
				loadedClass = loadedClass.getComponentType();
			return loadedClass;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Gives the per-instance fields their defaults; called from the constructor before any rule
	 * method runs.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public AnalogOpCtrlRules() {
		initFields();
	}
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Class caches shared by all instances and filled on first use by the reflective lookups.
	 */
	static java.lang.Class currentEnumClass;
	static java.lang.Class voltageEnumClass;
}
