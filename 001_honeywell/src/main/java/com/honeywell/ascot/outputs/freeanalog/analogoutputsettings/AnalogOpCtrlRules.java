/*
 * Keeps the free analog output's control setting in step with the rest of the outputs
 * configuration. On wizard load, and on each field change, the setting is enabled only when the
 * output is assigned to FreeAnalog and is always made visible. Its value is re-typed as a current
 * or voltage enum according to the operating mode, keeping the saved tag when that type knows it.
 * When a field changes, the result is also copied into the request's Outputs bean, and a change is
 * recorded in the session's modified-parameter list. When the user edits the setting, validate()
 * writes the changed bean into the device configuration and the Outputs bean.
 */
package com.honeywell.ascot.outputs.freeanalog.analogoutputsettings;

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

/**
 * Rules controlling the behaviour of the AnalogOpCtrl widget.
 */

public class AnalogOpCtrlRules extends AscotValidator {
	
    
    /**
     * Facets, unit and symbol start from the defaults set in initDefaults(); validateOnUnload()
     * replaces facets with the enabled field's facets.
     */
    BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Element classes of the current and voltage enums, resolved lazily by loadClass() and then
	 * shared by every instance of these rules.
	 */
	static Class currentEnumClass;
	static Class voltageEnumClass;

	/**
	 * Sets the enabled state, visibility and value of the widget when the
	 * wizard is loaded.
	 * 
	 * @param deviceConfigBean
	 *            - The current device config bean
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// Passes false for loadForFlake, so the value is rebuilt with make(savedTag) and no
		// modification tracking or validation takes place.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Invoked by onLoadDuringFieldChange() when a field changes.
	 * 
	 * @param deviceConfigBean
	 *            - The current device config bean
	 * @param loadForFlake
	 *            - Resolve the value through the enum range and track
	 *            modifications
	 * @param warningMapBean
	 *            - Warning map Bean.
	 * @param request
	 *            - The current request
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean deviceConfigBean,
			boolean loadForFlake, BWarningMap warningMapBean,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean isModified = false;
		String initVal = null;
		boolean oldEnabled = false;
		boolean oldVisible = false;

		String fieldName = "AnalogOutputSettings.AnalogOpCtrl";

		String beanRef = null;
		String paramRef = null;

		BModifiedParamsBean modifiedParamsBean = null;

		BAscotBean temp = null;

		BAscotBean outputsBean = null;

		// The setting is read from the device configuration, but a value already on the request's
		// Outputs bean takes its place below.
		BHonEnum newBean = deviceConfigBean
				.getParamAsEnum("Outputs.FreeAnalog." + fieldName);

		if (request != null) {
			temp = (BAscotBean) request.getBean("Outputs");
			if (temp != null) {
				outputsBean = (BAscotBean) request.getBean("Outputs");
				newBean.setValue(outputsBean.getParamAsEnum(
						"FreeAnalog.AnalogOutputSettings.AnalogOpCtrl")
						.getValue());
			}
		}

		// Read after the Outputs override, so the tag kept across the type switch is the one the
		// Outputs page holds.
		String savedTag = newBean.getValue().getTag();

		BDeviceInfo deviceInfo = request != null ? (BDeviceInfo) request
				.getSession().getBean("DeviceInfo") : null;

		BEnum foo;
		BEnumRange range;

		// initVal, oldEnabled and oldVisible capture the state before any rule runs, for the
		// modification test further down.
		initVal = newBean.getValue().getTag();
		oldEnabled = newBean.getIsEnabled();
		oldVisible = newBean.getIsVisible();

		// Enabled only when the output assignment tag is "FreeAnalog", compared without case; any
		// other assignment disables the setting.
		if (deviceConfigBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment")
				.getValue().getTag().equalsIgnoreCase("FreeAnalog")) {
			newBean.setIsEnabled(true);
		} else {
			newBean.setIsEnabled(false);
		}

		newBean.setIsVisible(true);


		// A mode tag of "current" (any case) selects the current enum; every other mode tag falls
		// to the voltage enum.
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.FreeAnalog.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current")) {

			if (loadForFlake == false) {
				newBean.setValue(BAnalogOutputCurrentEnum.make(savedTag));
			} else {
				Class class2load = null;
				Field[] fields = null;

				// Class.forName is given the array descriptor of the enum class, and
				// loadClass(..., false) then takes its component type, which yields the enum class
				// itself.
				if (currentEnumClass == null) {
					currentEnumClass = loadClass(
							"[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;",
							false);
				}
				class2load = currentEnumClass;
				fields = class2load.getDeclaredFields();

				// find the enum's own static instance to reach its range
				for (int i = 0; i < fields.length; i++) {
					// The first declared field whose type is the enum class itself is read
					// statically with get(null), giving an instance whose range lists every tag of
					// that type.
					if (fields[i].getType().equals(currentEnumClass)) {
						foo = (BEnum) fields[i].get(null);
						range = foo.getRange();

						// A saved tag unknown to the range falls back to the range's first
						// ordinal. For example, a voltage tag saved before the mode switched to
						// current becomes the first current entry.
						if (range.isTag(savedTag)) {

							newBean.setValue(range.get(savedTag));
						} else {
							newBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			}
		} else {
			if (loadForFlake == false) {
				newBean.setValue(BAnalogOutputVoltageEnum.make(savedTag));
			} else {
				Class class2load = null;
				Field[] fields = null;

				if (voltageEnumClass == null) {
					voltageEnumClass = loadClass(
							"[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;",
							false);
				}
				class2load = voltageEnumClass;

				fields = class2load.getDeclaredFields();

				// find the enum's own static instance to reach its range
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getType().equals(voltageEnumClass)) {
						foo = (BEnum) fields[i].get(null);
						range = foo.getRange();

						if (range.isTag(savedTag)) {
							newBean.setValue(range.get(savedTag));
						} else {
							newBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			}
		}

		// Second guard on the final value: if its range still lacks the saved tag, a fixed default
		// is used, "AO_0_20maDir" for current and "AO_0_10vdcDir" for voltage.
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.FreeAnalog.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current")) {

			if (newBean.getValue().getRange().isTag(savedTag)) {
				// ok
			} else {

				newBean.setValue(newBean.getValue().getRange()
						.get("AO_0_20maDir"));
			}
		} else {

			if (newBean.getValue().getRange().isTag(savedTag)) {
				// ok
			} else {
				newBean.setValue(newBean.getValue().getRange()
						.get("AO_0_10vdcDir"));
			}
		}

		// Writes a copy of the resolved value back to the Outputs bean, so the page shows the same
		// value as the device configuration.
		if (request != null) {
			temp = (BAscotBean) request.getBean("Outputs");
			if (temp != null) {
				outputsBean = (BAscotBean) request.getBean("Outputs");
				outputsBean.setParam(
						"FreeAnalog.AnalogOutputSettings.AnalogOpCtrl",
						newBean.newCopy());
			}
		}

		if (loadForFlake) {
			// modified when the value changed or the field became enabled or visible
			if (initVal.equals(newBean.getValue().getTag())
					&& (oldEnabled == newBean.getIsEnabled() || !newBean.getIsEnabled())
					&& (oldVisible == newBean.getIsVisible() || !newBean.getIsVisible())) {
				isModified = false;
			} else {
				LOG.trace("fieldName " + fieldName + " initVal " + initVal
						+ " newVal " + newBean.getValue().getTag()
						+ " oldEnabled " + oldEnabled + " newEnabled: "
						+ newBean.getIsEnabled());
				isModified = true;
			}

			if (isModified) {				//add new param to ModifyParam bean
				// The modified entry is keyed as beanRef + "_" + fieldName. A beanRef of "X" gives
				// "X_AnalogOutputSettings.AnalogOpCtrl", and no entry is added when the FreeAnalog
				// bean has no reference.
				beanRef = ((BAscotBean) deviceConfigBean
						.getParam("Outputs.FreeAnalog")).getBeanRef();
				if (beanRef != null) {
					paramRef = beanRef + "_" + fieldName;

					if (request != null) {
						modifiedParamsBean = ((BModifiedParamsBean) request
								.getSession().getBean(
										"ModifiedParamsInfo"));
					} 

					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + paramRef);
						modifiedParamsBean.addModifiedParam(paramRef);
					}
				}


				// The step flag is set only when no Outputs bean came with the request and the
				// setting is enabled; an InvalidParamException from setParam is swallowed so
				// loading continues.
				if (outputsBean == null) {
					if (newBean.getIsEnabled()) {

						// mark the step as modified
						BHonBoolean isModifiedNote = new BHonBoolean();

						isModifiedNote.setValue(true);
						try {
							deviceConfigBean.setParam("Outputs.isStepModified",
									isModifiedNote);
						} catch (InvalidParamException e) {
							// ignored
						}
					}
				}

			}

			// Runs only on the field-change path, after the value and flags are final.
			validate(deviceConfigBean, warningMapBean, request);
		}

	}

/**
 * Wizard-load variant of onLoad: it applies the same enable, visibility and type rules, but works
 * only on the device configuration and records no changes.
 */
private final void onLoadForWizardLoad (BAscotBean deviceConfigBean,
			boolean loadForFlake, BWarningMap warningMapBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		String fieldName = "AnalogOutputSettings.AnalogOpCtrl";

		
		BHonEnum newBean = deviceConfigBean
				.getParamAsEnum("Outputs.FreeAnalog." + fieldName);
	
		String savedTag = newBean.getValue().getTag();

		BEnum foo;
		BEnumRange range;

		if (deviceConfigBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment")
				.getValue().getTag().equalsIgnoreCase("FreeAnalog")) {
			newBean.setIsEnabled(true);
		} else {
			newBean.setIsEnabled(false);
		}

		newBean.setIsVisible(true);


		if (deviceConfigBean.getParamAsEnum(
				"Outputs.FreeAnalog.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current")) {

			if (loadForFlake == false) {
				newBean.setValue(BAnalogOutputCurrentEnum.make(savedTag));
			} else {
				Class class2load = null;
				Field[] fields = null;

				if (currentEnumClass == null) {
					currentEnumClass = loadClass(
							"[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;",
							false);
				}
				class2load = currentEnumClass;
				fields = class2load.getDeclaredFields();

				// find the enum's own static instance to reach its range
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getType().equals(currentEnumClass)) {
						foo = (BEnum) fields[i].get(null);
						range = foo.getRange();

						if (range.isTag(savedTag)) {

							newBean.setValue(range.get(savedTag));
						} else {
							newBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			}
		} else {
			if (loadForFlake == false) {
				newBean.setValue(BAnalogOutputVoltageEnum.make(savedTag));
			} else {
				Class class2load = null;
				Field[] fields = null;

				if (voltageEnumClass == null) {
					voltageEnumClass = loadClass(
							"[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;",
							false);
				}
				class2load = voltageEnumClass;

				fields = class2load.getDeclaredFields();

				// find the enum's own static instance to reach its range
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getType().equals(voltageEnumClass)) {
						foo = (BEnum) fields[i].get(null);
						range = foo.getRange();

						if (range.isTag(savedTag)) {
							newBean.setValue(range.get(savedTag));
						} else {
							newBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			}
		}


	}

	/**
	 * Handles an edit of this setting. It stores the request's ChangedBean in the device
	 * configuration, validates it, records the change in the session's modified list, and mirrors
	 * the change to the Outputs bean, which is then added to the response.
	 */
	public boolean validate() {
		IUIFwRequest request = null;
		IUIFwSession session = null;
		BAscotBean deviceConfigBean = null;
		BAscotBean outputs = null;
		BWarningMap w_wizMap = null;

		String resp_bean_name = "ErrorMessageBean";

		String resp_failure = "failure";

		String beanRef = null;
		String paramRef = null;
		BModifiedParamsBean modifiedParamsBean = null;
		boolean retVal = false;
		String fieldName = "AnalogOutputSettings.AnalogOpCtrl";
		try {
			request = getRequest();

			session = request.getSession();

			// The device configuration and warning map come from the session, not from parameters,
			// so both must be registered there before this runs.
			deviceConfigBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
 
			w_wizMap = (BWarningMap) session.getBean("warningMap");

			BHonEnum thisBean = (BHonEnum) request.getBean("ChangedBean");
			
			
			// Stored before validation, so validate sees the user's new value.
			deviceConfigBean.setParam("Outputs.FreeAnalog." + fieldName, thisBean);

			retVal = validate(deviceConfigBean, w_wizMap, request);
			
			outputs = (BAscotBean) request.getBean("Outputs");
			
			
			
			beanRef = ((BAscotBean) deviceConfigBean
					.getParam("Outputs.FreeAnalog")).getBeanRef();
			if (beanRef != null) {
				paramRef = beanRef + "_" + fieldName;

				modifiedParamsBean = null;
				if (request != null) {
					modifiedParamsBean = ((BModifiedParamsBean) request
							.getSession().getBean(
									"ModifiedParamsInfo"));
				}

				if (modifiedParamsBean != null) {
					LOG.trace("bean ref   " + paramRef);
					
					modifiedParamsBean.addModifiedParam(paramRef);
				}
			}

			// With no Outputs bean on the request, the change stays in the device configuration
			// only and nothing is added to the response.
			if (outputs != null) {
				outputs.setParam(
						"FreeAnalog.AnalogOutputSettings.AnalogOpCtrl",
						thisBean.newCopy());
				getResponse().addBean("Outputs", outputs);
			}
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean(resp_bean_name, errorMessageBean);
			getResponse().setForward(resp_failure);
			retVal = false;
		} catch (Exception e) { 
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();

			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean(resp_bean_name, errorMessageBean);
			getResponse().setForward(resp_failure);
			retVal = false;
		}
		

		return retVal;

	}

	/**
	 * Field-change entry point: runs onLoad with loadForFlake true, so the enum range is resolved
	 * by reflection, changes are tracked and validation runs.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMapBean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(deviceConfigBean, true, warningMapBean,request);
	}

	/**
	 * Always returns true, so validate() ends with true unless an exception is thrown.
	 */
	public boolean validate(BAscotBean aBean, BWarningMap warningMapBean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		return true;
	}

	/**
	 * Reads the control setting from the given Outputs-style bean; only when it is enabled does it
	 * copy the device configuration and take the field's facets into the facets field.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean aBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BAscotBean deviceConfigBean = null;

		BHonEnum Field = null;

		BDeviceInfo deviceInfo = null;
		BAscotBean deviceConfigBeanCopy = null;
		BEngineeringUnitBean unitBean;

		deviceConfigBean = (BAscotBean) session
				.getBean("DeviceConfigBean");

		Field = aBean.getParamAsEnum("FreeAnalog.AnalogOutputSettings.AnalogOpCtrl");

		if (Field.getIsEnabled() == true) {
			deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			deviceConfigBeanCopy = (BAscotBean) deviceConfigBean.newCopy();

			facets = Field.getFacets();

			unitBean = ((BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean"));

		}

	}


	public AnalogOpCtrlRules() {
		initDefaults();
	}

	/**
	 * Resolves a class by name; with array false it returns the component type of the named array
	 * class. A missing class is rethrown as NoClassDefFoundError carrying the original message.
	 */
	static Class loadClass(String classSpec, boolean array) {
		try {
			Class cls = Class.forName(classSpec);
			if (!array)
				cls = cls.getComponentType();
			return cls;
		} catch (ClassNotFoundException e) {
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	/**
	 * Called from the constructor so the fields are never null before validateOnUnload() replaces
	 * facets.
	 */
	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

}
