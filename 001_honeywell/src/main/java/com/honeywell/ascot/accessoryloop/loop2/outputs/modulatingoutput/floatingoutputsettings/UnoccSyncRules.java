/*
 * Applies the same enable and visibility rule to the loop-2 floating-output unoccupied sync enum
 * and tracks changes to it. The parameter is enabled only when the modulating output assignment
 * tag is "FloatingControl", in any letter case, and it is always shown. During a field change,
 * onLoad prefers the value held by the request's "AccessoryLoop" step bean, reapplies the rule and
 * pushes a copy back there. It flags the field under a bean-ref key in the session's
 * modified-params bean. validate() stores a submitted "ChangedBean" in the session's device config
 * bean, mirrors it into the step bean and turns exceptions into an error message bean with a
 * "failure" forward. A static cache holds the reflected enum class for all instances.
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
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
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

public class UnoccSyncRules extends AscotValidator {
	/**
	 * Defaults to BFacets.DEFAULT; validateOnUnload overwrites it with the enabled parameter's
	 * facets.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Class-wide cache, set lazily on the first field-change pass through onLoadForWizardLoad.
	 */
	static Class enumClassCache;

	/**
	 * Field-change handler. Device-bean paths carry the "AccessoryLoop." prefix, and step-bean
	 * paths omit it.
	 */
	private final void onLoad(BAscotBean _bean, boolean _isFieldChangeCalling, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		String fieldName = "ModulatingOutput.FloatingOutputSettings.UnoccSync";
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
						+ "ModulatingOutput" + "." + "FloatingOutputSettings" + "." + "UnoccSync");

				// A present step bean overrides the device bean's value before any rule is
				// applied.
				honLon.setValue(_stepBeanhonVal.getValue());
			}
		}

		// The pre-rule tag is kept to detect a value change afterwards.
		String oldStrVal = honLon.getValue().getTag();

		// getSession is called on request here unguarded, so request must not be null.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean modified = false;

		final String initVal = oldStrVal;
		// Flags captured before the rule sets them, so the change test below compares before and
		// after this rule.
		final boolean oldEnabled = honLon.getIsEnabled();
		final boolean oldVisible = honLon.getIsVisible();

		String outputAssignmentValue = _bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment")
				.getValue().getTag();
		// Example: an assignment tag of "FLOATINGCONTROL" enables the field; any other tag
		// disables it.
		if (outputAssignmentValue.equalsIgnoreCase("FloatingControl")) {

			honLon.setIsEnabled(true);
		} else {
			honLon.setIsEnabled(false);
		}
		honLon.setIsVisible(true);

		if (request != null) {
			if (request.getBean("AccessoryLoop") != null) {
				accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
				// The step bean gets a copy carrying the updated enabled and visible flags.
				BHonEnum _stepBeanhonVal = (BHonEnum) honLon.newCopy();
				accessoryLoopBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync", _stepBeanhonVal);

			}
		}

		if (_isFieldChangeCalling) {
			// Because && binds before ||, a change is either a new tag, a disabled-to-enabled
			// switch or a hidden-to-visible switch. A switch to disabled or hidden alone is not
			// flagged.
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
					// Key example: beanRef "R" yields
					// "R_ModulatingOutput.FloatingOutputSettings.UnoccSync".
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
				// With no step bean in the request, isStepModified is set on the validating bean
				// instead, but only when the field ended up enabled.
				if (accessoryLoopBean == null) {
					// The bean to be set is the validating bean,so set isStepModified param in validating bean

					if (honLon.getIsEnabled()) {
						BHonBoolean isStepBeanField = new BHonBoolean();
						isStepBeanField.setValue(true);

						// A failure to set isStepModified is ignored and does not stop the load.
						try {
							_bean.setParam("AccessoryLoop.isStepModified", isStepBeanField);
						} catch (InvalidParamException e) {
						}
					}
				}

			}
			// Always invoked in field-change mode; its return value is discarded.
			validate(_bean, warningMap, request);
		}
	}

	/**
	 * Rule pass used when the wizard loads. It re-derives the enabled state and re-sets the value
	 * from its current tag.
	 */
	private final void onLoadForWizardLoad(BAscotBean _bean, boolean _isFieldChangeCalling, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		// Get the corresponding parameter from bean associated with this rule
		String fieldName = "ModulatingOutput.FloatingOutputSettings.UnoccSync";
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
				// getComponentType of this array descriptor gives the enum class used for the
				// field scan.
				enumClassCache = classForName("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false);
			}
			Class enumClass = enumClassCache;
			// Look for a special field that points to the range
			Field[] fields = enumClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Field range = null;
				// Picks the first declared field typed as the enum class and reads it statically
				// to reach its BEnumRange.
				if (fields[i].getType().equals(enumClass)) {
					range = fields[i];
				}
				if (range != null) {
					// Get the BEnumRange
					BEnumRange enumRange = ((BEnum) range.get(null)).getRange();
					if (enumRange.isTag(oldStrVal)) {
						honLon.setValue(enumRange.get(oldStrVal));
					} else {
						// If the old tag is not in the range, the value defaults to the entry at
						// the first ordinal.
						int[] enumOrd = enumRange.getOrdinals();
						honLon.setValue(enumRange.get(enumOrd[0]));
					}
					break;
				}
			}
		} else {
			// Non-field-change branch: the value is rebuilt via make from the existing tag.
			BUnoccupiedSyncEnum bHon = BUnoccupiedSyncEnum.make(oldStrVal);
			honLon.setValue(bHon);
		}

	}

	/**
	 * Triggers only the enable, visible and value re-set pass, with no warning map and no
	 * modification tracking.
	 */
	public void enableDisableWidget(BAscotBean _bean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoadForWizardLoad(_bean, false, null);

	}

	/**
	 * Runs the full field-change load, including change tracking and validate.
	 */
	public void onLoadDuringFieldChange(BAscotBean _bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(_bean, true, warningMap, request);

	}

	/**
	 * Does no checking; any input yields true.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean isInvalid = true;

		return isInvalid;
	}

	/**
	 * Submission handler: store the changed value, validate, record the modified key, then update
	 * the step bean and response.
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
			DeviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync", changedVal);

			isValid = validate(DeviceConfigBean, warningMap, request);

			BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
			BAscotBean beansParamBean = (BAscotBean) DeviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
			String beanRefValue = null;
			String beansRef = null;
			beanRefValue = beansParamBean.getBeanRef();
			// The modified key is recorded on every submission, whether or not the value actually
			// differs.
			if (beanRefValue != null) {
				beansRef = beanRefValue.concat("_" + "ModulatingOutput.FloatingOutputSettings.UnoccSync");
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

				accessoryLoopBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync",
						changedVal.newCopy());
				// Re-adding the step bean puts the submitted value into the response.
				getResponse().addBean("AccessoryLoop", accessoryLoopBean);

			}

		} catch (LocalizableRuntimeException oe) {

			// The localizable exception reports its lexicon key, whereas the generic catch reports
			// getLocalizedMessage. Either way the forward becomes "failure" and false is returned.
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
	 * Looks up the parameter on _bean by its step-bean path; only when enabled does it update the
	 * facets field.
	 */
	public void validateOnUnload(IUIFwSession _oSession, BAscotBean _bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean ascotbean = ((BAscotBean) _oSession.getBean("DeviceConfigBean"));
		BHonEnum _parambeanCopy = _bean.getParamAsEnum("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync");
		if (_parambeanCopy.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) _oSession.getBean("DeviceInfo");
			BAscotBean cfgBeanCopy = (BAscotBean) ascotbean.newCopy();
			facets = _parambeanCopy.getFacets();

			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) _oSession.getBean("EngineeringUnitBean");
		}

	}

	/**
	 * Expects an array descriptor when keepArrayType is false and returns its component type; a missing
	 * class is surfaced as NoClassDefFoundError.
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
	 * Puts the facets, unit and symbol fields back to their defaults; used by the constructor.
	 */
	private final void initFields() {

		this.facets = BFacets.DEFAULT;

		this.oUnit = BUnit.DEFAULT;

		this.symbol = "";

	}

	public UnoccSyncRules() {
		this.initFields();

	}
}
