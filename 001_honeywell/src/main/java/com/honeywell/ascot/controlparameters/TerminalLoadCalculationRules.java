/*
 * Sets the enabled and visible state and the value of the terminal-load-calculation enum parameter
 * on a device configuration bean: it is disabled when the configured flow type is FlowTracking or
 * ShareWallModule, enabled otherwise, and always made visible. enableDisableWidget runs the
 * wizard-load path, which rebuilds the value from its tag without a request.
 * onLoadDuringFieldChange takes the value from the request's ControlParameters bean and applies
 * the same rules. When the field newly becomes visible or enabled, it records the change in the
 * session's ModifiedParamsInfo bean. The no-argument validate stores the request's ChangedBean
 * into the session configuration, records it the same way and returns a copy in the response.
 */
package com.honeywell.ascot.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BTerminalLoadCalculationTypeEnum;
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

public class TerminalLoadCalculationRules extends AscotValidator {

	/**
	 * Starts as BFacets.DEFAULT and is replaced in validateOnUnload by the facets of an enabled
	 * terminal-load parameter.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Passes useEnumRange false, so the value is rebuilt with
	 * BTerminalLoadCalculationTypeEnum.make and no warning map is used.
	 */
	public void enableDisableWidget(BAscotBean bean)
		throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * Changes the BHonEnum held by the bean in place, so the new enabled and visible flags land on
	 * the configuration itself.
	 */
	private final void onLoad(BAscotBean bean, boolean duringFieldChange, BWarningMap warningMap,
		IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean controlParameters = null;
		BHonBoolean oldStepModified = (BHonBoolean) null;
		BHonBoolean newStepModified = (BHonBoolean) null;
		BHonEnum terminalLoad = bean.getParamAsEnum("ControlParameters.TerminalLoadCalculation");
		// A ControlParameters bean in the request overrides the stored value, so the rules apply
		// to the value shown on screen.
		if ((request != null) && (request.getBean("ControlParameters") != null)) {
			controlParameters = (BAscotBean) request.getBean("ControlParameters");
			terminalLoad.setValue(controlParameters.getParamAsEnum("TerminalLoadCalculation"). getValue());
		}
		terminalLoad.getValue().getTag();
		BEnumRange enumRange = (BEnumRange) null;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean reserved1 = false;
		boolean reserved2 = false;
		boolean modified = false;
		BFacets reservedFacets = (BFacets) null;
		String initialTag = "";
		// The tag and both flags are captured before the rules run so the comparison below can
		// detect what the rules changed.
		initialTag = terminalLoad.getValue().getTag();
		boolean wasEnabled = terminalLoad.getIsEnabled();
		boolean wasVisible = terminalLoad.getIsVisible();
		// The tag test ignores case, so "flowtracking" also disables the field.
		if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			terminalLoad.setIsEnabled(false);
		} else if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase(
			"ShareWallModule")) {
			terminalLoad.setIsEnabled(false);
		} else {
			terminalLoad.setIsEnabled(true);
		}
		terminalLoad.setIsVisible(true);
		if ((request != null) && (request.getBean("ControlParameters") != null)) {
			controlParameters = (BAscotBean) request.getBean("ControlParameters");
			// A copy is stored so the request bean gets the new flags without sharing the instance
			// held by the configuration.
			controlParameters.setParam("TerminalLoadCalculation", terminalLoad.newCopy());
		}
		if (duringFieldChange) {
			// Turning off does not count as a change. No new value is set after initialTag is
			// taken, so this fires when the field goes from hidden to visible or from disabled to
			// enabled, e.g. wasEnabled false and now true.
			if ((!initialTag.equals(terminalLoad.getValue().getTag())) || ((wasVisible != terminalLoad.getIsVisible())
				&& terminalLoad.getIsVisible()) || ((wasEnabled != terminalLoad.getIsEnabled()) && terminalLoad.
				getIsEnabled())) {
				LOG.trace(new StringBuffer(
					"fieldName TerminalLoadCalculation initVal ").append(initialTag).append(" newVal ").append(terminalLoad.
						getValue().getTag()).append(" oldEnabled ").append(wasEnabled).append(" newEnabled: ").
					append(terminalLoad.getIsEnabled()).toString());
				modified = true;
			}
			if (modified) {
				String beanRef = ((BAscotBean) bean.getParam("ControlParameters")).getBeanRef();
				if (beanRef != null) {
					// The key is the bean reference plus a suffix, e.g. "ref" becomes
					// "ref_TerminalLoadCalculation", and is added to the session's
					// ModifiedParamsInfo bean.
					beanRef = beanRef.concat("_TerminalLoadCalculation");
					BModifiedParamsBean modifiedParams = null;
					if (request != null) {
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean(
							"ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParams.addModifiedParam(beanRef);
					}
				}
				// The step flag is set only when no ControlParameters bean came with the request
				// and the field is enabled. An InvalidParamException from setParam is swallowed,
				// so a missing path does not stop the load.
				if ((controlParameters == null) && terminalLoad.getIsEnabled()) {
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
					try {
						bean.setParam("ControlParameters.isStepModified", stepModified);
					} catch (InvalidParamException e) {
					}
				}
			}
			validate(bean, warningMap, request);
		}
	}

	private final void onLoadForWizardLoad(BAscotBean bean, boolean useEnumRange, BWarningMap warningMap)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum terminalLoad = bean.getParamAsEnum("ControlParameters.TerminalLoadCalculation");
		String tag = terminalLoad.getValue().getTag();
		if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			terminalLoad.setIsEnabled(false);
		} else if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase(
			"ShareWallModule")) {
			terminalLoad.setIsEnabled(false);
		} else {
			terminalLoad.setIsEnabled(true);
		}
		terminalLoad.setIsVisible(true);
		if (useEnumRange) {
			// The enum class is resolved lazily through its array descriptor and cached.
			Class enumClass = (Class) null;
			enumClass = terminalLoadCalculationTypeEnumClass;
			if (enumClass == null) {
				enumClass = loadClass("[Lcom.honeywell.ascot.enums.BTerminalLoadCalculationTypeEnum;", false);
				terminalLoadCalculationTypeEnumClass = enumClass;
			}
			Field[] fields = enumClass.getDeclaredFields();
			// Take the range from the first static field that holds an instance of the enum type.
			for (int i = 0; i < fields.length; ++i) {
				Class fieldType = (Class) null;
				fieldType = fields[i].getType();
				enumClass = terminalLoadCalculationTypeEnumClass;
				if (enumClass == null) {
					enumClass = loadClass("[Lcom.honeywell.ascot.enums.BTerminalLoadCalculationTypeEnum;", false);
					terminalLoadCalculationTypeEnumClass = enumClass;
				}
				// enumClass is the component type of the array descriptor, i.e.
				// BTerminalLoadCalculationTypeEnum itself, so this picks fields declared with that
				// type.
				if (fieldType.equals(enumClass)) {
					Field field = (Field) null;
					BEnum enumValue = (BEnum) null;
					field = fields[i];
					Object fieldValue = (Object) null;
					// get(null) reads a static field; on an instance field it would throw
					// NullPointerException.
					fieldValue = field.get(null);
					enumValue = (BEnum) fieldValue;
					BEnumRange range = enumValue.getRange();
					// A tag known to the range keeps its entry; an unknown tag falls back to the
					// entry at the range's first ordinal.
					if (range.isTag(tag)) {
						terminalLoad.setValue(range.get(tag));
					} else {
						terminalLoad.setValue(range.get(range.getOrdinals()[0]));
					}
					break;
				}
			}
		} else {
			terminalLoad.setValue(BTerminalLoadCalculationTypeEnum.make(tag));
		}
	}

	public boolean validate() {
		try {
			BAscotBean controlParameters = null;
			BHonEnum changedBean = (BHonEnum) null;
			IUIFwRequest request = null;
			IUIFwSession session = null;
			BWarningMap warningMap = (BWarningMap) null;
			request = getRequest();
			session = request.getSession();
			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			warningMap = (BWarningMap) session.getBean("warningMap");
			// The changed value is written into the session configuration before validation so the
			// rules see it.
			changedBean = (BHonEnum) request.getBean("ChangedBean");
			deviceConfig.setParam("ControlParameters.TerminalLoadCalculation", changedBean);
			boolean result = false;
			result = validate(deviceConfig, warningMap, request);
			controlParameters = (BAscotBean) request.getBean("ControlParameters");
			String beanRef = ((BAscotBean) deviceConfig.getParam("ControlParameters")).getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_TerminalLoadCalculation");
				BModifiedParamsBean modifiedParams = null;
				if (request != null) {
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean(
						"ModifiedParamsInfo");
				}
				if (modifiedParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedParams.addModifiedParam(beanRef);
				}
			}
			if (controlParameters != null) {
				// The request bean receives a copy of the changed value and is sent back in the
				// response under the same name.
				controlParameters.setParam("TerminalLoadCalculation", changedBean.newCopy());
				getResponse().addBean("ControlParameters", controlParameters);
			}
			return result;
		}
		catch (LocalizableRuntimeException e) {
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bean, true, warningMap, request);
	}

	/**
	 * Always returns true, so the callers in this class never see a validation failure from it.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}

	public void validateOnUnload(IUIFwSession session, BAscotBean bean)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
		// The bean is read by its plain parameter name, not a ControlParameters-prefixed path.
		BHonEnum terminalLoad = bean.getParamAsEnum("TerminalLoadCalculation");
		if (terminalLoad.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean configCopy = (BAscotBean) deviceConfig.newCopy();
			facets = terminalLoad.getFacets();
			BEngineeringUnitBean engineeringUnits = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * With keepArrayType false it returns the element class of an array descriptor, e.g. "[La.B;"
	 * gives a.B. A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with
	 * the same message.
	 */
	static Class loadClass(String className, boolean keepArrayType) {
		try {
			Class loadedClass = Class.forName(className);
			return keepArrayType ? loadedClass : loadedClass.getComponentType();
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Runs from the constructor, so facets, unit and symbol never start as null.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public TerminalLoadCalculationRules() {
		initFields();
	}

	/**
	 * Null until the first enum-range load, then caches the element class so later loads skip
	 * Class.forName.
	 */
	static Class terminalLoadCalculationTypeEnumClass;

}
