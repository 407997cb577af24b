/*
 * Keeps the floating output action field of the reheat/motor configuration in step with the output
 * assignment. The field is enabled only when the assignment tag is FloatReheat and is always made
 * visible. enableDisableWidget applies the rule with no request, and onLoadDuringFieldChange
 * applies it during an edit, syncing the request's Outputs bean and recording a changed field as
 * modified. The no-argument validate writes a UI change into the session's DeviceConfigBean, marks
 * it modified and returns the Outputs bean in the response. The three-argument validate always
 * accepts.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFloatActionEnum;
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

public class ActionRules extends AscotValidator {
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Enum class shared by all instances; filled lazily on first reflective lookup and reused
	 * after that.
	 */
	static Class floatActionEnumClass;

	/**
	 * With allowAllEnums false, the stored value is rebuilt through BFloatActionEnum.make from its
	 * current tag.
	 */
	public void enableDisableWidget(BAscotBean reference) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(reference, false, (BWarningMap)null);
	}

	/**
	 * With method false, only the enabled/visible state and the Outputs copy change; with it true,
	 * change detection and validate also run.
	 */
	private final void onLoad(BAscotBean referenceBean, boolean method, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean outputBean = null;
		Object dependentMsgBean = null;
		BWarningMap dependentBean = null;
		BHonEnum curFloatActionEnum = null;
		curFloatActionEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.Action");
		// The request's Outputs bean, if any, supplies the latest value; its paths omit the
		// Outputs prefix because the bean is rooted there.
		if (request != null && request.getBean("Outputs")!= null) {
			outputBean = (BAscotBean)request.getBean("Outputs");
			curFloatActionEnum.setValue(outputBean.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.Action").getValue());
		}
		String tag = curFloatActionEnum.getValue().getTag();
		String tagName = (String)null;
		int warningCount = 0;
		BDeviceInfo lDevInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean valueChanged = false;
		boolean isValueEnabled = false;
		boolean isValueVisible = false;
		Object timeStamp = null;
		// Values captured before the rule runs, for the comparison further down.
		String initVal = curFloatActionEnum.getValue().getTag();
		boolean oldEnabled = curFloatActionEnum.getIsEnabled();
		boolean oldVisible = curFloatActionEnum.getIsVisible();
		BHonEnum ouputAssignmentEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
		tagName = ouputAssignmentEnum.getValue().getTag();
		// Case-insensitive match; any other assignment, including AnalogReheat, disables the
		// field.
		if (tagName.equalsIgnoreCase("FloatReheat")) {
			curFloatActionEnum.setIsEnabled(true);
		} else {
			curFloatActionEnum.setIsEnabled(false);
		}
		curFloatActionEnum.setIsVisible(true);
		// Keeps the request's Outputs bean consistent with the enabled/visible state just set.
		if(request != null && request.getBean("Outputs")!= null) {
			outputBean = (BAscotBean)request.getBean("Outputs");
			outputBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.Action", curFloatActionEnum.newCopy());
		}
		if (method) {
			// Only a tag change, or a move to enabled or to visible, counts; for example, enabled
			// going from true to false leaves valueChanged false.
			if ((initVal.equals(curFloatActionEnum.getValue().getTag()) == false) || (oldEnabled != curFloatActionEnum.getIsEnabled() && curFloatActionEnum.getIsEnabled()) || (oldVisible != curFloatActionEnum.getIsVisible() && curFloatActionEnum.getIsVisible())) {
				LOG.trace(new StringBuffer("fieldName ").append("FloatingOutputSettings.Action").append(" initVal ").append(initVal).append(" newVal ").append(curFloatActionEnum.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(curFloatActionEnum.getIsEnabled()).toString());
				valueChanged = true;
			}
			if (valueChanged == true) {
				BAscotBean outputsBean = (BAscotBean)referenceBean.getParam("Outputs.ReheatMotorConfiguration");
				String sBeanRef = outputsBean.getBeanRef();
				if(sBeanRef != null) {
					// Key format is bean ref, underscore, field path; ref R yields
					// R_FloatingOutputSettings.Action.
					String sParam = sBeanRef.concat("_FloatingOutputSettings.Action");
					BModifiedParamsBean lModBean = null;
					if(request != null) {
						lModBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(lModBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(sParam).toString());
						lModBean.addModifiedParam(sParam);
					}
				}
				// Marks the whole step modified only when no request Outputs bean exists and the
				// field is enabled; a failed setParam is swallowed.
				if (outputBean == null && curFloatActionEnum.getIsEnabled()) {
					BHonBoolean lModBool = new BHonBoolean();
					lModBool.setValue(true);
					try {
						referenceBean.setParam("Outputs.isStepModified", lModBool);
					} catch (InvalidParamException e) {
					}
				}
			}
			// Called regardless of valueChanged, and it returns true without further checks.
			validate(referenceBean, warningMap, request);
		}
		return;
	}

	private final void onLoadForWizardLoad(BAscotBean referenceBean, boolean allowAllEnums, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum curFloatActionEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.Action");
		String tagName = curFloatActionEnum.getValue().getTag();
		BHonEnum ouputAssignmentEnum = referenceBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
		String outputAssignmentName = ouputAssignmentEnum.getValue().getTag();
		if (outputAssignmentName.equalsIgnoreCase("FloatReheat")) {
			curFloatActionEnum.setIsEnabled(true);
		} else {
			curFloatActionEnum.setIsEnabled(false);		}
		curFloatActionEnum.setIsVisible(true);
		// Chooses between the reflective range lookup and a direct make from the tag.
		if (allowAllEnums == true) {
			Class class51 = floatActionEnumClass;
			if (class51 == null) {
				// Because isArray is false, the component type of the array descriptor is
				// returned, which is the enum class.
				class51 = classForName("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false);
				floatActionEnumClass = class51;
			}
			// Find the static enum constant field to get the full range of tags
			Field[] fields = class51.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Class class52 = fields[i].getType();
				Class class53 = floatActionEnumClass;
				if (class53 == null) {
					class53 = classForName("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false);
					floatActionEnumClass = class53;
				}
				// The first declared field typed as the enum class is read statically with
				// get(null), and its range is used; the method then returns.
				if (class52.equals(class53) == true) {
					BEnum lEnum = (BEnum)fields[i].get((Object)null);
					BEnumRange lEnumRange = lEnum.getRange();
					if (lEnumRange.isTag(tagName) == true) {
						curFloatActionEnum.setValue(lEnumRange.get(tagName));
					} else {
						int[] ordinals = lEnumRange.getOrdinals();
						// If the current tag is unknown to the range, the entry at its first
						// ordinal is used instead.
						curFloatActionEnum.setValue(lEnumRange.get(ordinals[0]));
					}
					return;
				}
			}
		} else {
			curFloatActionEnum.setValue(BFloatActionEnum.make(tagName));
		}
		return;
	}

	/**
	 * Handles a UI change: the ChangedBean value replaces the action in the session's
	 * DeviceConfigBean before anything else runs.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBeanObj = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningBeanObj = (BWarningMap)session.getBean("warningMap");
			BHonEnum enumParam = (BHonEnum)request.getBean("ChangedBean");
			deviceConfigBeanObj.setParam("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.Action", enumParam);
			boolean validVal = validate(deviceConfigBeanObj, warningBeanObj, request);
			BAscotBean outBean = (BAscotBean)request.getBean("Outputs");
			BAscotBean outputsBean = (BAscotBean)deviceConfigBeanObj.getParam("Outputs.ReheatMotorConfiguration");
			String sBeanRef = outputsBean.getBeanRef();
			// The field is recorded as modified on every call that finds a bean ref, with no
			// old/new comparison.
			if(sBeanRef != null) {
				String sParam = sBeanRef.concat("_FloatingOutputSettings.Action");
				BModifiedParamsBean lModBean = null;
				if(request != null) {
					lModBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(lModBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(sParam).toString());
					lModBean.addModifiedParam(sParam);
				}
			}
			// Only when the request carried an Outputs bean is it updated and sent back in the
			// response.
			if(outBean != null) {
				outBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.Action", enumParam.newCopy());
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
	 * Accepts any value and triggers no dependent rule.
	 */
	public boolean validate(BAscotBean deviceConfigBeanObj, BWarningMap warningBeanObj, IUIFwRequest reqObj) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean retVal = true;
		return retVal;
	}

	/**
	 * When the copied bean's action is enabled, the enum's facets replace the facets field; the
	 * copied bean's paths start at ReheatMotorConfiguration.
	 */
	public void validateOnUnload(IUIFwSession sessionObj, BAscotBean copiedDeviceConfigBeanObj) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBeanObj = (BAscotBean)sessionObj.getBean("DeviceConfigBean");
		BHonEnum enumParam = copiedDeviceConfigBeanObj.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.Action");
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
			// Wraps the checked ClassNotFoundException in an unchecked error so classForName
			// declares no exception.
			throw new NoClassDefFoundError(cnfMessage);
		}
	}

	/**
	 * Starting values for the instance fields, set once by the constructor.
	 */
	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public ActionRules() {
		initDefaults();
	}
}
