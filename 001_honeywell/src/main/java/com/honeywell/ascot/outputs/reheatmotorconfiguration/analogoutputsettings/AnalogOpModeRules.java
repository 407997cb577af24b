/*
 * Keeps the analog output mode field of the reheat/motor configuration in step with the output
 * assignment. The field is enabled only when the assignment tag is AnalogReheat and is always made
 * visible. enableDisableWidget applies this rule without a request. onLoadDuringFieldChange
 * applies it during an edit, syncs the request's Outputs bean, records a changed field as
 * modified, then calls validate, which passes control to AnalogOpCtrlRules. The no-argument
 * validate takes a UI change from the request, stores it in the session's DeviceConfigBean, runs
 * the same validation and returns the Outputs bean in the response.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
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

public class AnalogOpModeRules extends AscotValidator {
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Enum class shared by all instances; filled lazily the first time onLoadForWizardLoad runs
	 * with allowAllEnums set, then reused.
	 */
	static Class analogOutputModeEnumClass;

	/**
	 * Passes false, so the stored value is rebuilt through BAnalogOutputModeEnum.make rather than
	 * checked against the reflective range.
	 */
	public void enableDisableWidget(BAscotBean reference) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(reference, false, (BWarningMap)null);
	}

	/**
	 * The method flag decides whether change tracking and validation run; when it is false, only
	 * the enabled/visible state and the Outputs copy are updated.
	 */
	private final void onLoad(BAscotBean referenceBean, boolean method, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean outputBean = null;
		Object dependentMsgBean = null;
		BWarningMap dependentBean = null;
		BHonEnum curAnalogOutputModeEnum = null;
		curAnalogOutputModeEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		// A request-scoped Outputs bean, when present, overrides the value from the reference
		// bean. Its paths start at ReheatMotorConfiguration because that bean is itself the
		// Outputs node.
		if (request != null && request.getBean("Outputs")!= null) {
			outputBean = (BAscotBean)request.getBean("Outputs");
			curAnalogOutputModeEnum.setValue(outputBean.getParamAsEnum("ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode").getValue());
		}
		String tag = curAnalogOutputModeEnum.getValue().getTag();
		String tagName = (String)null;
		int warningCount = 0;
		BDeviceInfo lDevInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean valueChanged = false;
		boolean isValueEnabled = false;
		boolean isValueVisible = false;
		Object timeStamp = null;
		// Snapshot of the value and flags before the rule is applied, compared below to detect a
		// change.
		String initVal = curAnalogOutputModeEnum.getValue().getTag();
		boolean oldEnabled = curAnalogOutputModeEnum.getIsEnabled();
		boolean oldVisible = curAnalogOutputModeEnum.getIsVisible();
		BHonEnum ouputAssignmentEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
		tagName = ouputAssignmentEnum.getValue().getTag();
		// The match ignores case, so analogreheat also enables the field; any other assignment
		// disables it.
		if (tagName.equalsIgnoreCase("AnalogReheat")) {
			curAnalogOutputModeEnum.setIsEnabled(true);
		} else {
			curAnalogOutputModeEnum.setIsEnabled(false);		}
		curAnalogOutputModeEnum.setIsVisible(true);
		// Pushes the updated enum back into the request's Outputs bean so both beans agree on its
		// state.
		if(request != null && request.getBean("Outputs")!= null) {
			outputBean = (BAscotBean)request.getBean("Outputs");
			outputBean.setParam("ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode", curAnalogOutputModeEnum.newCopy());
		}
		if (method) {
			// Counts as changed when the tag differs, the field went from disabled to enabled, or
			// it went from hidden to visible; becoming disabled alone does not count. For example,
			// oldEnabled false with assignment AnalogReheat makes the second clause true.
			if ((initVal.equals(curAnalogOutputModeEnum.getValue().getTag()) == false) || (oldEnabled != curAnalogOutputModeEnum.getIsEnabled() && curAnalogOutputModeEnum.getIsEnabled()) || (oldVisible != curAnalogOutputModeEnum.getIsVisible() && curAnalogOutputModeEnum.getIsVisible())) {
				LOG.trace(new StringBuffer("fieldName ").append("AnalogOutputSettings.AnalogOpMode").append(" initVal ").append(initVal).append(" newVal ").append(curAnalogOutputModeEnum.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(curAnalogOutputModeEnum.getIsEnabled()).toString());
				valueChanged = true;
			}
			if (valueChanged == true) {
				BAscotBean outputsBean = (BAscotBean)referenceBean.getParam("Outputs.ReheatMotorConfiguration");
				String sBeanRef = outputsBean.getBeanRef();
				if(sBeanRef != null) {
					// The modified-parameter key joins the bean ref and field path with an
					// underscore; for example, ref R gives R_AnalogOutputSettings.AnalogOpMode.
					String sParam = sBeanRef.concat("_AnalogOutputSettings.AnalogOpMode");
					BModifiedParamsBean lModBean = null;
					if(request != null) {
						lModBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(lModBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(sParam).toString());
						lModBean.addModifiedParam(sParam);
					}
				}
				// The step flag is set only when the request carried no Outputs bean and the field
				// is enabled; an InvalidParamException from setParam is ignored so the load
				// continues.
				if (outputBean == null && curAnalogOutputModeEnum.getIsEnabled()) {
					BHonBoolean lModBool = new BHonBoolean();
					lModBool.setValue(true);
					try {
						referenceBean.setParam("Outputs.isStepModified", lModBool);
					} catch (InvalidParamException e) {
					}
				}
			}
			// Runs on every field-change load, whether or not a change was found.
			validate(referenceBean, warningMap, request);
		}
		return;
	}

	private final void onLoadForWizardLoad(BAscotBean referenceBean, boolean allowAllEnums, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum curAnalogOutputModeEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		String tagName = curAnalogOutputModeEnum.getValue().getTag();
		BHonEnum ouputAssignmentEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
		String outputAssignmentName = ouputAssignmentEnum.getValue().getTag();
		if (outputAssignmentName.equalsIgnoreCase("AnalogReheat")) {
			curAnalogOutputModeEnum.setIsEnabled(true);
		} else {
			curAnalogOutputModeEnum.setIsEnabled(false);		}
		curAnalogOutputModeEnum.setIsVisible(true);
		// With allowAllEnums set, the current tag is checked against the range read by reflection;
		// otherwise it is rebuilt via make.
		if (allowAllEnums == true) {
			Class class51 = analogOutputModeEnumClass;
			if (class51 == null) {
				// The array descriptor is resolved and, since isArray is false, its component type
				// is kept, so the cache holds the enum class itself.
				class51 = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false);
				analogOutputModeEnumClass = class51;
			}
			// Find the static enum constant field to get the full range of tags
			Field[] fields = class51.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Class class52 = fields[i].getType();
				Class class53 = analogOutputModeEnumClass;
				if (class53 == null) {
					class53 = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false);
					analogOutputModeEnumClass = class53;
				}
				// Only a field whose type is the enum class matches; get(null) reads it as a
				// static field, and the method returns at the first match. If no field matches,
				// the value is left unchanged.
				if (class52.equals(class53) == true) {
					BEnum lEnum = (BEnum)fields[i].get((Object)null);
					BEnumRange lEnumRange = lEnum.getRange();
					if (lEnumRange.isTag(tagName) == true) {
						curAnalogOutputModeEnum.setValue(lEnumRange.get(tagName));
					} else {
						// A tag not in the range falls back to the entry at the range's first
						// ordinal.
						int[] ordinals = lEnumRange.getOrdinals();
						curAnalogOutputModeEnum.setValue(lEnumRange.get(ordinals[0]));
					}
					return;
				}
			}
		} else {
			curAnalogOutputModeEnum.setValue(BAnalogOutputModeEnum.make(tagName));
		}
		return;
	}

	/**
	 * The ChangedBean value is stored into the session's DeviceConfigBean before validation, so
	 * dependent rules see the new value.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBeanObj = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningBeanObj = (BWarningMap)session.getBean("warningMap");
			BHonEnum enumParam = (BHonEnum)request.getBean("ChangedBean");
			deviceConfigBeanObj.setParam("Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode", enumParam);
			boolean validVal = validate(deviceConfigBeanObj, warningBeanObj, request);
			BAscotBean outBean = (BAscotBean)request.getBean("Outputs");
			BAscotBean outputsBean = (BAscotBean)deviceConfigBeanObj.getParam("Outputs.ReheatMotorConfiguration");
			String sBeanRef = outputsBean.getBeanRef();
			// Unlike onLoad, the parameter is recorded as modified whenever a bean ref exists,
			// without comparing the old and new values.
			if(sBeanRef != null) {
				String sParam = sBeanRef.concat("_AnalogOutputSettings.AnalogOpMode");
				BModifiedParamsBean lModBean = null;
				if(request != null) {
					lModBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(lModBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(sParam).toString());
					lModBean.addModifiedParam(sParam);
				}
			}
			// The Outputs bean is updated and added to the response only if the request carried
			// one.
			if(outBean != null) {
				outBean.setParam("ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode", enumParam.newCopy());
				getResponse().addBean("Outputs",outBean);
			}
			return validVal;
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean lMsgBean = new BAxWzMessageBean();
			lMsgBean.setMessageType(BMessageType.error);
			lMsgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", lMsgBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception localException) {
			LOG.trace("In the CATCH of validate");
			localException.printStackTrace();
			BAxWzMessageBean lMsgBean = new BAxWzMessageBean();
			lMsgBean.setMessageType(BMessageType.error);
			lMsgBean.setErrorMessage(localException.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", lMsgBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBeanObj, BWarningMap warningBeanObj, IUIFwRequest reqObj) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean method = true;
		onLoad(deviceConfigBeanObj,method, warningBeanObj, reqObj);
		return;
	}

	/**
	 * Always returns true; its effect is to run AnalogOpCtrlRules' field-change load with the same
	 * beans and request, so that rule runs after this field changes.
	 */
	public boolean validate(BAscotBean deviceConfigBeanObj, BWarningMap warningBeanObj, IUIFwRequest reqObj) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonBoolean isValidBool = new BHonBoolean();
		isValidBool.setValue(true);
		new AnalogOpCtrlRules().onLoadDuringFieldChange(deviceConfigBeanObj,warningBeanObj, reqObj);
		return true;
	}

	/**
	 * Only when the copied bean's field is enabled are the enum's facets stored in facets; the
	 * copied bean is addressed from ReheatMotorConfiguration, without the Outputs prefix.
	 */
	public void validateOnUnload(IUIFwSession sessionObj, BAscotBean copiedDeviceConfigBeanObj) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBeanObj = (BAscotBean)sessionObj.getBean("DeviceConfigBean");
		BHonEnum enumParam = copiedDeviceConfigBeanObj.getParamAsEnum("ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		if (enumParam.getIsEnabled()) {
			BDeviceInfo addOpDeviceInfo = (BDeviceInfo)sessionObj.getBean("DeviceInfo");
			facets = enumParam.getFacets();
			BEngineeringUnitBean sensorTypeBeanObj = (BEngineeringUnitBean)sessionObj.getBean("EngineeringUnitBean");
		}
	}

	// Loads a class by name; for an array descriptor, returns its component type unless isArray is set
	static Class classForName(String className, boolean isArray) {
		try {
			Class retClass = Class.forName(className);
			if (!(isArray)) {
				retClass = retClass.getComponentType();
			}
			return retClass;
		} catch (ClassNotFoundException cnfe) {
			String cnfMessage = cnfe.getMessage();
			// ClassNotFoundException becomes an unchecked NoClassDefFoundError, so callers need
			// not declare it.
			throw new NoClassDefFoundError(cnfMessage);
		}
	}

	/**
	 * Per-instance defaults set by the constructor; facets may later be replaced by
	 * validateOnUnload.
	 */
	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public AnalogOpModeRules() {
		initDefaults();
	}
}
