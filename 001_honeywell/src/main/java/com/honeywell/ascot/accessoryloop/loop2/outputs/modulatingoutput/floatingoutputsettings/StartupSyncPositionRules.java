/*
 * Keeps the loop-2 floating-output startup sync position enum in step with the modulating output
 * assignment and records user edits to it. The field is enabled only when the output assignment
 * tag equals "FloatingControl", ignoring case, and it is always made visible. On a field change,
 * onLoad first takes the value from the request's "AccessoryLoop" step bean when there is one. It
 * then applies the rule, writes a copy back to that step bean and flags the field in the session's
 * modified-params bean. validate() stores a submitted "ChangedBean" in the session's device config
 * bean and reports any exception through an error message bean and a "failure" forward. The enum
 * class is looked up once by reflection and kept in a static field shared by all instances.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;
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

public class StartupSyncPositionRules extends AscotValidator {
	/**
	 * Set to BFacets.DEFAULT by initFields; validateOnUnload replaces it with the parameter's
	 * facets when that parameter is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Static, so one lookup serves every instance; it is filled on the first field-change pass
	 * through onLoadForWizardLoad.
	 */
	static Class enumClassCache;

	/**
	 * Field-change path. The device bean addresses the parameter as "AccessoryLoop.Loop2.Outputs."
	 * + fieldName, while the step bean uses the same path without the "AccessoryLoop." prefix.
	 */
	private final void onLoad(BAscotBean _bean, boolean _isFieldChangeCalling, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		String fieldName = "ModulatingOutput.FloatingOutputSettings.StartupSyncPosition";
		String beansRef = null;
		Object _parambeanCopy = null;
		Object _stepBeanCopy = null;

		BHonEnum honLon = _bean.getParamAsEnum("AccessoryLoop." + "Loop2.Outputs." + fieldName);
		BAscotBean accessoryLoopBean = null;
		int isStepBean = 0;

		if (request != null) {
			if (request.getBean("AccessoryLoop") != null) {

				accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");

				BHonEnum _stepBeanhonVal = accessoryLoopBean.getParamAsEnum("" + "Loop2.Outputs" + "."
						+ "ModulatingOutput" + "." + "FloatingOutputSettings" + "." + "StartupSyncPosition");

				// When a step bean is present, its value replaces the device bean's value, so the
				// rule works from what the wizard step currently holds.
				honLon.setValue(_stepBeanhonVal.getValue());
			}
		}

		// Tag snapshot taken before the rule runs; it is compared below to decide whether the
		// field counts as modified.
		String oldStrVal = honLon.getValue().getTag();

		// request is dereferenced here without a null check, so callers must pass a non-null
		// request.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean modified = false;

		final String initVal = oldStrVal;
		// The enabled and visible flags are captured before being reapplied, so the later
		// comparison sees only what this rule changed.
		final boolean oldEnabled = honLon.getIsEnabled();
		final boolean oldVisible = honLon.getIsVisible();

		String outputAssignmentValue = _bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment")
				.getValue().getTag();
		// For example, "FloatingControl" or "floatingcontrol" enables the field; any other
		// assignment tag disables it.
		if (outputAssignmentValue.equalsIgnoreCase("FloatingControl")) {

			honLon.setIsEnabled(true);
		} else {
			honLon.setIsEnabled(false);
		}
		honLon.setIsVisible(true);

		if (request != null) {
			if (request.getBean("AccessoryLoop") != null) {
				accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
				// The copy written back carries the freshly applied enabled and visible flags into
				// the step bean.
				BHonEnum _stepBeanhonVal = (BHonEnum) honLon.newCopy();
				accessoryLoopBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition", _stepBeanhonVal);

			}
		}

		if (_isFieldChangeCalling) {
			// && binds tighter than ||. The field is therefore flagged when its tag changed, when
			// it went from disabled to enabled, or when it went from hidden to visible. Being
			// disabled alone does not flag it: oldEnabled true and new false gives false.
			if (!(initVal.equals(honLon.getValue().getTag())) || oldEnabled != honLon.getIsEnabled()
					&& honLon.getIsEnabled() || oldVisible != honLon.getIsVisible() && honLon.getIsVisible()) {

				LOG.trace("fieldName " + fieldName + " initVal " + initVal + " newVal " + honLon.getValue().getTag()
						+ " oldEnabled " + oldEnabled + " newEnabled: " + honLon.getIsEnabled());
				modified = true;
			}
			String beanRefValue = null;
			if (modified) {
				BAscotBean beansParamBean = (BAscotBean) _bean.getParam("AccessoryLoop.Loop2.Outputs");
				beanRefValue = beansParamBean.getBeanRef();
				if (beanRefValue != null) {
					// Builds the modified-param key, e.g. beanRef "R" gives
					// "R_ModulatingOutput.FloatingOutputSettings.StartupSyncPosition".
					beansRef = beanRefValue.concat("_" + fieldName);
					BModifiedParamsBean _parambean = null;
					if (request != null) {
						_parambean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (_parambean != null) {
						LOG.trace("bean ref   " + beansRef);

						_parambean.addModifiedParam(beansRef);

					}
				}
				// Without a step bean, the change is marked directly on the validating bean, and
				// only while the field is enabled.
				if (accessoryLoopBean == null) {
					// The bean to be set is the validating bean,so set isStepModified param in validating bean

					if (honLon.getIsEnabled()) {
						BHonBoolean isStepBeanField = new BHonBoolean();
						isStepBeanField.setValue(true);

						// An InvalidParamException from setting the flag is swallowed, so the load
						// continues.
						try {
							_bean.setParam("AccessoryLoop.isStepModified", isStepBeanField);
						} catch (InvalidParamException e) {
						}
					}
				}

			}
			// Runs whether or not anything was flagged; the result is ignored here.
			validate(_bean, warningMap, request);
		}
	}

	/**
	 * Reapplies the enable and visible rule and re-sets the value from its own tag. The false flag
	 * used by enableDisableWidget takes the make(tag) branch.
	 */
	private final void onLoadForWizardLoad(BAscotBean _bean, boolean _isFieldChangeCalling, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		// Get the corresponding parameter from bean associated with this rule
		String fieldName = "ModulatingOutput.FloatingOutputSettings.StartupSyncPosition";
		BHonEnum honLon = _bean.getParamAsEnum("AccessoryLoop." + "Loop2.Outputs." + fieldName);
		String oldStrVal = honLon.getValue().getTag();

		String outputAssignmentValue = _bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment")
				.getValue().getTag();
		if (outputAssignmentValue.equalsIgnoreCase("FloatingControl")) {
			
			honLon.setIsEnabled(true);
		}else
			honLon.setIsEnabled(false);

		honLon.setIsVisible(true);

		if (_isFieldChangeCalling) {
			if (enumClassCache == null) {
				// The descriptor names an array type, and classForName returns its component,
				// which is the enum class itself.
				enumClassCache = classForName("[Lcom.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;", false);
			}
			Class enumClass = enumClassCache;
			// Look for a special field that points to the range
			Field[] fields = enumClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Field range = null;
				// Only a field whose type is the enum class is used, and get(null) requires it to
				// be static. Its range checks the old tag, and the loop stops after the first
				// match.
				if (fields[i].getType().equals(enumClass)) {
					range = fields[i];
				}
				if (range != null) {
					// Get the BEnumRange
					BEnumRange enumRange = ((BEnum) range.get(null)).getRange();
					if (enumRange.isTag(oldStrVal)) {
						honLon.setValue(enumRange.get(oldStrVal));
					} else {
						// An unknown tag falls back to the range's first ordinal; for example, a
						// stale tag maps to enumRange.get(ordinals[0]).
						int[] enumOrd = enumRange.getOrdinals();
						honLon.setValue(enumRange.get(enumOrd[0]));
					}
					break;
				}
			}
		} else {
			// Rebuilds the enum value from the stored tag.
			BStartUpSynchronizationPositionEnum bHon = BStartUpSynchronizationPositionEnum.make(oldStrVal);
			honLon.setValue(bHon);
		}

	}

	/**
	 * Called with field-change false and no warning map, so only the enable and visible rule and
	 * the value re-set apply.
	 */
	public void enableDisableWidget(BAscotBean _bean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoadForWizardLoad(_bean, false, null);

	}

	/**
	 * Always runs onLoad in field-change mode, so modification tracking and validate are included.
	 */
	public void onLoadDuringFieldChange(BAscotBean _bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(_bean, true, warningMap, request);

	}

	/**
	 * Performs no checks and returns true for any input.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean isInvalid = true;

		return isInvalid;
	}

	/**
	 * Handles a submitted value in this order: store it in the device config bean, run validate,
	 * flag it as modified, then copy it to the step bean.
	 */
	public boolean validate() {
		boolean isValid = true;
		try {

			// get current request
			IUIFwRequest request = getRequest();
			// get from current session beans
			IUIFwSession _session = request.getSession();
			BAscotBean DeviceConfigBean = ((BAscotBean) _session.getBean("DeviceConfigBean"));

			BWarningMap warningMap = ((BWarningMap) _session.getBean("warningMap"));

			BHonEnum changedVal = ((BHonEnum) request.getBean("ChangedBean"));
			DeviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition", changedVal);

			isValid = validate(DeviceConfigBean, warningMap, request);

			BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
			BAscotBean beansParamBean = (BAscotBean) DeviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
			String beanRefValue = null;
			String beansRef = null;
			beanRefValue = beansParamBean.getBeanRef();
			// Unlike onLoad, the field is flagged on every submission, even if the value is
			// unchanged.
			if (beanRefValue != null) {
				beansRef = beanRefValue.concat("_" + "ModulatingOutput.FloatingOutputSettings.StartupSyncPosition");
				BModifiedParamsBean _parambean = null;
				if (request != null) {
					_parambean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (_parambean != null) {
					LOG.trace("bean ref   " + beansRef);
					_parambean.addModifiedParam(beansRef);
				}
			}

			if (accessoryLoopBean != null) {
				// Copy the changed value into the step bean

				accessoryLoopBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition",
						changedVal.newCopy());
				// The updated step bean is added to the response so the next view receives the new
				// value.
				getResponse().addBean("AccessoryLoop", accessoryLoopBean);

			}

		} catch (LocalizableRuntimeException oe) {

			// For LocalizableRuntimeException, the lexicon key becomes the error text. The general
			// catch below uses getLocalizedMessage instead. Both forward to "failure" and return
			// false.
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(oe.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			isValid = false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			isValid = false;
		}
		return isValid;

	}

	/**
	 * Reads the parameter by the step-bean path, without the "AccessoryLoop." prefix; when it is
	 * enabled, its facets are kept in the facets field.
	 */
	public void validateOnUnload(IUIFwSession _oSession, BAscotBean _bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean ascotbean = ((BAscotBean) _oSession.getBean("DeviceConfigBean"));
		BHonEnum _parambeanCopy = _bean.getParamAsEnum("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition");
		if (_parambeanCopy.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) _oSession.getBean("DeviceInfo");
			BAscotBean cfgBeanCopy = (BAscotBean) ascotbean.newCopy();
			facets = _parambeanCopy.getFacets();

			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) _oSession.getBean("EngineeringUnitBean");
		}

	}

	/**
	 * With keepArrayType false, name must be an array descriptor such as "[Lpkg.Cls;"; a non-array name
	 * would give a null component type. A missing class is rethrown as NoClassDefFoundError.
	 */
	static Class classForName(String name, boolean keepArrayType) {
		try {
			Class c = Class.forName(name);
			if (!keepArrayType) {
				c = c.getComponentType();
			}
			return c;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Resets the unit-related fields to their defaults; the constructor calls it.
	 */
	private final void initFields() {

		this.facets = BFacets.DEFAULT;

		this.oUnit = BUnit.DEFAULT;

		this.symbol = "";

	}

	public StartupSyncPositionRules() {
		this.initFields();

	}
}
