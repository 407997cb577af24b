/*
 * Manages the auxiliary digital output assignment on a wizard page, held under
 * "Outputs.AuxDigital.OutputAssignment" in the device configuration bean. enableDisableWidget
 * resets the enum's enabled and visible flags and rebuilds its value through onLoadForWizardLoad.
 * onLoadDuringFieldChange runs onLoad, which prefers the value from the request's "Outputs" bean,
 * records changes in the session's "ModifiedParamsInfo" bean and then validates. Validation is
 * handed to OutputNameRules, and the no-argument validate reports failures to the response as an
 * error bean with a "failure" forward. The class-level cache additionalOutputEnumClass is shared
 * by all instances.
 */
package com.honeywell.ascot.outputs.auxdigital;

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
 * This class defines the functionality of OutputAssignmentRules page during
 * onLoad of the page, field change or unload (out-focus) of the page.
 */
public class OutputAssignmentRules extends AscotValidator {

	/**
	 * Set to BFacets.DEFAULT by initFields and replaced with the enum's facets by validateOnUnload
	 * when the assignment is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	public OutputAssignmentRules() {
		initFields();
	}

	/**
	 * Passes false for onVersionModified, so the value is rebuilt with BAdditionalOutputEnum.make
	 * from its current tag and the reflection branch is skipped.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Reached only from onLoadDuringFieldChange with fromDependentAssign true, so the change check
	 * and validation below always run on that path.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean fromDependentAssign, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum outputAssignment = null;
		boolean changed = false;
		outputAssignment = deviceConfigBean.getParamAsEnum("Outputs.AuxDigital.OutputAssignment");

		BAscotBean outputs = null;
		
		// When the request carries an "Outputs" bean, its assignment value overrides the one
		// stored in the device configuration.
		if (null != request && null != request.getBean("Outputs")) {
			outputs = (BAscotBean) request.getBean("Outputs");
			outputAssignment.setValue(outputs.getParamAsEnum("AuxDigital.OutputAssignment").getValue());
		}

		String outputTag = outputAssignment.getValue().getTag();

		BDeviceInfo deviceInfo = null;
		deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		int pinCount = 0;
		int engUnit = 0;
		int round = 0;
		String initVal = null;
		String newVal = null;
		initVal = outputAssignment.getValue().getTag();
		// The flags are read before the reset below, so a flag that goes from false to true counts
		// as a change. For example, oldEnabled false followed by setIsEnabled(true) sets changed.
		boolean oldEnabled = outputAssignment.getIsEnabled();
		boolean oldVisible = outputAssignment.getIsVisible();

		outputAssignment.setIsEnabled(true);
		outputAssignment.setIsVisible(true);

		// add changed value to outputs bean in request
		if (null != request && null != request.getBean("Outputs")) {
			outputs = (BAscotBean) request.getBean("Outputs");
			// Writes the reset enum back into the request's Outputs bean, so the bean the page
			// reads holds the enabled and visible state.
			outputs.setParam("AuxDigital.OutputAssignment", outputAssignment.newCopy());
		}

		if (fromDependentAssign) {
			newVal = outputAssignment.getValue().getTag();
			if (!initVal.equals(newVal) || (oldEnabled != outputAssignment.getIsEnabled() && outputAssignment.getIsEnabled())
					|| (oldVisible != outputAssignment.getIsVisible() && outputAssignment.getIsVisible())) {
				LOG.trace(new StringBuffer("fieldName OutputAssignment initVal ").append(initVal).append(" newVal ").append(newVal)
						.append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(outputAssignment.getIsEnabled()).toString());
				changed = true;
			}

			if (changed) {
				// modify buffer
				BAscotBean outputAuxDigBean = (BAscotBean) deviceConfigBean.getParam("Outputs.AuxDigital");
				String beanRef = outputAuxDigBean.getBeanRef();

				if (beanRef != null) {
					// The key joins the bean reference and the field name, so a reference "abc"
					// gives "abc_OutputAssignment" in the modified-params bean.
					String beanRefKey = beanRef + "_" + "OutputAssignment";

					BModifiedParamsBean modParamsBean = null;
					if (request != null) {
						modParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRefKey).toString());
						modParamsBean.addModifiedParam(beanRefKey);
					}
				}

				// The step-modified flag is set in the configuration only when no Outputs bean
				// came with the request. An InvalidParamException here is ignored, so validation
				// still runs.
				if ((outputs == null) && outputAssignment.getIsEnabled()) {
					BHonBoolean changedBool = new BHonBoolean();
					changedBool.setValue(true);
					try {
						deviceConfigBean.setParam("Outputs.isStepModified", changedBool);
					} catch (InvalidParamException ex) {
					}
				}
			}
			// do validate

			validate(deviceConfigBean, warningMap, request);
		}
	}

	/**
	 * Resets the enabled and visible flags and then rebuilds the value. With onVersionModified
	 * true, the tag is kept if the enum range has it, otherwise the first ordinal is used; with
	 * false, the value is made from the tag.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean onVersionModified, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum outputAssignment = null;
		outputAssignment = deviceConfigBean.getParamAsEnum("Outputs.AuxDigital.OutputAssignment");
		String outputTag = outputAssignment.getValue().getTag();

		// reset enable and visible properties
		outputAssignment.setIsEnabled(true);
		outputAssignment.setIsVisible(true);

		if (onVersionModified) {
			// The class is resolved once and kept in the static field, so later calls skip
			// Class.forName.
			if (null == additionalOutputEnumClass) {
				additionalOutputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false);
			}
			Field[] outputEnumFields = additionalOutputEnumClass.getDeclaredFields();

			// Scans the declared fields for the first one typed as the enum class. get(null) reads
			// it as a static field, and its range supplies the allowed tags.
			for (int i = 0; i < outputEnumFields.length; i++) {
				Class fieldType = outputEnumFields[i].getType();
				if (fieldType.equals((null == additionalOutputEnumClass) ? (additionalOutputEnumClass = loadClass(
						"[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false)) : (additionalOutputEnumClass))) {
					BEnum enumObj = (BEnum) outputEnumFields[i].get(null);
					BEnumRange enumRange = enumObj.getRange();
					if (enumRange.isTag(outputTag)) {
						outputAssignment.setValue(enumRange.get(outputTag));
					} else {
						int[] ordinals = enumRange.getOrdinals();
						// If the tag is not in the range, the value falls back to the range's
						// first ordinal.
						outputAssignment.setValue(enumRange.get(ordinals[0]));
					}
					break;
				}
			}
		} else {
			outputAssignment.setValue(BAdditionalOutputEnum.make(outputTag));
		}

	}

	/**
	 * Page-level entry: takes the changed enum from the request bean "ChangedBean", stores it in
	 * the session's configuration, validates it, marks it modified and echoes it back through an
	 * "Outputs" response bean.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			BHonEnum outputAssignment = (BHonEnum) request.getBean("ChangedBean");
			deviceConfigBean.setParam("Outputs.AuxDigital.OutputAssignment", outputAssignment);
			// The result is whatever the three-argument validate returns, which is true unless it
			// throws.
			boolean isSuccess = validate(deviceConfigBean, warningMap, request);

			BAscotBean outputs = (BAscotBean) request.getBean("Outputs");

			// modify bean ref in ModifiedParamsBean
			BAscotBean outputAuxDigBean = (BAscotBean) deviceConfigBean.getParam("Outputs.AuxDigital");
			String beanRef = outputAuxDigBean.getBeanRef();
			if (beanRef != null) {
				String beanRefKey = beanRef + "_" + "OutputAssignment";

				BModifiedParamsBean modParamsBean = null;
				if (request != null) {
					modParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modParamsBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRefKey).toString());
					modParamsBean.addModifiedParam(beanRefKey);
				}
			}

			if (null != outputs) {
				outputs.setParam("AuxDigital.OutputAssignment", outputAssignment.newCopy());
				getResponse().addBean("Outputs", outputs);
			}

			return isSuccess;
		} catch (LocalizableRuntimeException localExp) {
			// Localizable errors send their lexicon key as the message, while other exceptions
			// below send their localized message. Both set the "failure" forward and return false.
			BAxWzMessageBean ascotExcepBean = new BAxWzMessageBean();
			ascotExcepBean.setMessageType(BMessageType.error);
			ascotExcepBean.setErrorMessage(localExp.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", ascotExcepBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();

			BAxWzMessageBean ascotExcepBean = new BAxWzMessageBean();
			ascotExcepBean.setMessageType(BMessageType.error);
			ascotExcepBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", ascotExcepBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		onLoad(deviceConfigBean, true, warningMap, request);
	}

	/**
	 * Runs OutputNameRules' field-change handling on the same configuration, warning map and
	 * request. It returns true unless that call throws.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BHonBoolean onVersionModified = new BHonBoolean();
		onVersionModified.setValue(true);
		new OutputNameRules().onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

		return true;
	}

	/**
	 * Acts only when the unloaded bean's assignment is enabled. It then stores the enum's facets
	 * in the facets field.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonEnum outputEnum = bean.getParamAsEnum("AuxDigital.OutputAssignment");

		if (outputEnum.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean configCopy = (BAscotBean) deviceConfigBean.newCopy();

			facets = outputEnum.getFacets();

			BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

		}

	}

	// Loads a class by name; unless isArray is set, the array's component type is returned
	static Class loadClass(String classname, boolean isArray) {
		// A missing class surfaces as NoClassDefFoundError, an unchecked Error, so callers such as
		// onLoadForWizardLoad need no catch for it.
		try {
			Class clazz = Class.forName(classname);
			if (!isArray) {
				clazz = clazz.getComponentType();
			}
			return clazz;
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Static, so it is shared by every instance. onLoadForWizardLoad fills it on first use.
	 */
	static Class additionalOutputEnumClass;

	/**
	 * Called from the constructor, so facets, oUnit and symbol start at library defaults and an
	 * empty symbol rather than null.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
}
