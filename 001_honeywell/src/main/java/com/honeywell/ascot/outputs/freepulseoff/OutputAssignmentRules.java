package com.honeywell.ascot.outputs.freepulseoff;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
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
 * This class is used to validate Additional Output Assignment parameter of Outputs -> Free Pulse Off.
 */
public class OutputAssignmentRules extends AscotValidator {

	/**
	 * This method decides whether the widget in place is to be enabled or disabled
	 * 
	 * @param devConfigBean
	 *            - Online device configuration
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean devConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		onLoadForWizardLoad(devConfigBean, false, null);
	}

	/**
	 * This method is called on page load. It enables and shows the OutputAssignment parameter, copies it to the
	 * Outputs bean of the request and, during a field change, records the modification and validates.
	 * 
	 * @param devConfig
	 *            - device configuration
	 * @param duringFieldChange
	 * @param warningMap
	 *            - holds all warnings
	 * @param request
	 *            - interface to UI
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean devConfig, boolean duringFieldChange, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean outputAssignmentParentBean = null;
		BAscotBean av = null;
		BAscotBean vav = null;

		BHonEnum freePulseOffBean = devConfig
				.getParamAsEnum("Outputs.FreePulseOff.OutputAssignment");
		BAscotBean FreePulseOffBean = null;
		if (request != null && request.getBean("Outputs") != null) {
			outputAssignmentParentBean = (BAscotBean) request.getBean("Outputs");
			// The request's Outputs bean overrides the stored value before the tag is read, so the
			// value shown on the page wins over the device configuration.
			freePulseOffBean.setValue(outputAssignmentParentBean
					.getParamAsEnum("FreePulseOff.OutputAssignment").getValue());

		}
		String outputAssignmentName = freePulseOffBean.getValue().getTag();
		int count = 0;
		// request is dereferenced here without a null check, so the later request != null tests
		// cannot protect a null request; onLoad effectively requires a non-null request.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean needToSaveBean = false;
		boolean reset = false;

		Object beanFacets = null;
		String initVal = null;
		boolean oldEnabled;
		boolean oldVisible;
		String labelName = null;

		initVal = freePulseOffBean.getValue().getTag();
		oldEnabled = freePulseOffBean.getIsEnabled();
		oldVisible = freePulseOffBean.getIsVisible();
		// Enabling and showing happen before the copy below, so the Outputs bean always receives
		// an enabled, visible parameter.
		freePulseOffBean.setIsEnabled(true);
		freePulseOffBean.setIsVisible(true);

		if (request != null && request.getBean("Outputs") != null) {
			outputAssignmentParentBean = (BAscotBean) request.getBean("Outputs");
			// newCopy is stored so later edits to the Outputs bean do not change the device
			// configuration's parameter object and vice versa.
			outputAssignmentParentBean.setParam("FreePulseOff.OutputAssignment", freePulseOffBean
					.newCopy());
		}

		if (duringFieldChange) {
			/*
			 * If at OutputAssignment parameter value initial and new values are not same or it became enabled or
			 * visible, mark the parameter as changed
			 */
			if (!initVal.equals(freePulseOffBean.getValue().getTag())
					|| (oldEnabled != freePulseOffBean.getIsEnabled() && freePulseOffBean.getIsEnabled())
					|| (oldVisible != freePulseOffBean.getIsVisible() && freePulseOffBean.getIsVisible())) {
				LOG.trace(new StringBuffer("fieldName ").append("OutputAssignment").append(" initVal ")
						.append(initVal).append(" newVal ").append(
								freePulseOffBean.getValue().getTag()).append(" oldEnabled ").append(
								oldEnabled).append(" newEnabled: ").append(
								freePulseOffBean.getIsEnabled()).toString());

				needToSaveBean = true;
			}

			// Record the parameter as modified.
			if (needToSaveBean) {

				String beanRef = null;
				BAscotBean FreePulseOff = (BAscotBean) devConfig.getParam("Outputs.FreePulseOff");
				beanRef = FreePulseOff.getBeanRef();
				if (beanRef != null) {
					// The modified-parameter key is the parent's bean reference joined with
					// "_OutputAssignment"; no key is recorded when the parent has no bean
					// reference.
					beanRef = beanRef.concat("_").concat("OutputAssignment");
					BModifiedParamsBean modParamBean = null;
					if (request != null) {
						modParamBean = (BModifiedParamsBean) request.getSession().getBean(
								"ModifiedParamsInfo");
					}
					if (modParamBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modParamBean.addModifiedParam(beanRef);
					}
				}

				// outputAssignmentParentBean is null only when the request has no Outputs bean, so
				// the step-modified flag is set only outside that page context.
				if (outputAssignmentParentBean == null && freePulseOffBean.getIsEnabled()) {
					BHonBoolean value = new BHonBoolean();
					value.setValue(true);
					try {
						// A failure to set the flag is ignored so that validation below still
						// runs.
						devConfig.setParam("Outputs.isStepModified", value);
					}
					catch (InvalidParamException ipe) {
					}
				}
			}

			// Validation runs on every field change, whether or not anything was recorded as
			// modified.
			validate(devConfig, warningMap, request);
		}
	}

	/**
	 * This method enables and shows the OutputAssignment parameter and sets its value as an
	 * additional output enum.
	 * 
	 * @param bean
	 *            - Online device configuration
	 * @param wizardWidget
	 *            - when true, the value is looked up in the range of the enum class
	 * @param warningMap
	 *            - holds all warnings
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean wizardWidget, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonEnum beanFacetsObj = bean
				.getParamAsEnum("Outputs.FreePulseOff.OutputAssignment");

		String enumName = null;
		enumName = beanFacetsObj.getValue().getTag();
		beanFacetsObj.setIsEnabled(true);
		beanFacetsObj.setIsVisible(true);

		if (wizardWidget) {
			Class inputClass = enumClassCache;
			if (inputClass == null) {
				// Class.forName on the array descriptor plus initialize=false makes loadClass
				// return the component type, BAdditionalOutputEnum, without naming the class
				// directly. The result is cached in a static field shared by all instances.
				inputClass = loadClass("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false);
				enumClassCache = inputClass;
			}
			Field[] enumFields = inputClass.getDeclaredFields();
			Field field = null;
			for (int i = 0; i < enumFields.length; i++) {
				field = enumFields[i];
				Class clazz = field.getType();
				// enumClassCache was already set before the loop, so this reload only runs if
				// another thread cleared the static cache in between.
				Class inputEnumClassCache = enumClassCache;
				if (inputEnumClassCache == null) {
					inputEnumClassCache = loadClass("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false);
					enumClassCache = inputEnumClassCache;
				}

				// Only static fields whose declared type is exactly the enum class are read;
				// field.get(null) works because such fields are static constants.
				if (clazz.equals(inputEnumClassCache)) {
					BEnumRange range = ((BEnum) field.get(null)).getRange();
					// The first matching constant decides the outcome: a known tag keeps its
					// value, any other tag falls back to the range's first ordinal. Either branch
					// returns, so later fields are never examined.
					if (range.isTag(enumName)) {
						beanFacetsObj.setValue(range.get(enumName));
						return;
					}
					else {
						// An unknown tag, including an empty one, resets the parameter to the
						// range's first ordinal rather than failing.
						beanFacetsObj.setValue(range.get(range.getOrdinals()[0]));
						return;
					}
				}
			}
		}
		else {
			// Outside the wizard the stored tag is rebuilt as an additional output enum; the tag
			// is passed straight to make.
			beanFacetsObj.setValue(BAdditionalOutputEnum.make(enumName));
		}

	}

	/**
	 * This method is called when Ok button is clicked.
	 * 
	 * @return boolean
	 */
	public boolean validate() {
		try {
			BAscotBean outputAssignParentBean = null;
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			BHonEnum freePulseOffBean = (BHonEnum) request.getBean("ChangedBean");

			// The changed bean is written into the device configuration before validating, so the
			// name rules see the new assignment.
			devConfigBean.setParam("Outputs.FreePulseOff.OutputAssignment", freePulseOffBean);
			boolean s = validate(devConfigBean, warningMap, request);

			outputAssignParentBean = (BAscotBean) request.getBean("Outputs");

			String beanRef = null;
			BAscotBean FreePulseOff = (BAscotBean) devConfigBean.getParam("Outputs.FreePulseOff");
			beanRef = FreePulseOff.getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_").concat("OutputAssignment");
				BModifiedParamsBean modParamBean = null;
				if (request != null) {
					modParamBean = (BModifiedParamsBean) request.getSession().getBean(
							"ModifiedParamsInfo");
				}
				if (modParamBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modParamBean.addModifiedParam(beanRef);
				}
			}

			// The Outputs bean is returned to the response only when the request carried one; it
			// receives a copy of the changed bean.
			if (outputAssignParentBean != null) {
				outputAssignParentBean.setParam("FreePulseOff.OutputAssignment", freePulseOffBean
						.newCopy());
				getResponse().addBean("Outputs", outputAssignParentBean);
			}
			return s;

		}
		catch (LocalizableRuntimeException lre) {
			BAxWzMessageBean baxWzMessageBeanBean = new BAxWzMessageBean();
			baxWzMessageBeanBean.setMessageType(BMessageType.error);
			baxWzMessageBeanBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", baxWzMessageBeanBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean baxWzMessageBeanBean = new BAxWzMessageBean();
			baxWzMessageBeanBean.setMessageType(BMessageType.error);
			baxWzMessageBeanBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", baxWzMessageBeanBean);
			getResponse().setForward("failure");
			return false;
		}

	}

	/**
	 * This method is called on page load during a field change.
	 * 
	 * @param bean
	 *            - device configuration
	 * @param warningMap
	 *            - holds all warnings
	 * @param request
	 *            - interface to UI
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bean, true, warningMap, request);
	}

	/**
	 * This method calls OutputNameRules.onLoadDuringFieldChange(BAscotBean, BWarningMap, IUIFwRequest)
	 * 
	 * @param bean
	 *            - device configuration
	 * @param warningMap
	 *            - holds all warnings
	 * @param request
	 *            - interface to UI
	 * @return always true
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonBoolean resetBean = new BHonBoolean();
		resetBean.setValue(true);
		OutputNameRules onLoadNameRules = new OutputNameRules();
		// Validation delegates entirely to the output name rules and does not itself add warnings;
		// the result is always true, so only an exception signals failure.
		onLoadNameRules.onLoadDuringFieldChange(bean, warningMap, request);
		return true;
	}

	/**
	 * This method is called on page clean up. If the parameter is enabled, it takes over its facets.
	 * 
	 * @param session
	 *            - current session of the user
	 * @param bean
	 *            - device configuration
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum beanToValidate = bean.getParamAsEnum("FreePulseOff.OutputAssignment");
		boolean isEnabledBeanTemp = beanToValidate.getIsEnabled();
		// Only an enabled parameter takes over its facets; a disabled one leaves the facets at
		// their current value.
		if (isEnabledBeanTemp) {
			BDeviceInfo dInfo = (BDeviceInfo) session.getBean("DeviceInfo");

			BAscotBean referenceBean = (BAscotBean) devConfigBean.newCopy();

			facets = beanToValidate.getFacets();

			BEngineeringUnitBean unit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

		}
	}

	/**
	 * This method loads the specified class with the specified name.
	 * 
	 * @param name
	 *            - class name; an array descriptor when its component type is wanted
	 * @param initialize
	 *            - when false, the component type of the loaded class is returned
	 * @return Class
	 * @throws NoClassDefFoundError
	 */
	static Class loadClass(String name, boolean initialize) {
		try {
			// The class is resolved through the caller's class loader; a missing class surfaces as
			// NoClassDefFoundError carrying the original message, so callers get an Error rather
			// than a checked exception.
			Class clazz = Class.forName(name);
			if (!initialize)
				clazz = clazz.getComponentType();
			return clazz;
		}
		catch (ClassNotFoundException x) {
			String message = x.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * This method sets the class variables to default values.
	 */
	private final void initFields() {
		// Defaults are applied once per instance in the constructor; validateOnUnload may later
		// replace facets.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Constructor; sets the class variables to default values.
	 */
	public OutputAssignmentRules() {
		initFields();
	}

	BFacets facets;

	BUnit oUnit;

	String symbol;

	static Class enumClassCache;

}
