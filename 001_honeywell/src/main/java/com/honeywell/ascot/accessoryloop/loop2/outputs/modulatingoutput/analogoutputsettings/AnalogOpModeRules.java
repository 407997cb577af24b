/*
 * Keeps the Loop2 analog output mode parameter in step with the output assignment: the mode is
 * enabled only when the assignment tag equals "AnalogControl" (case ignored), and both load paths
 * set it visible. enableDisableWidget takes the light path, which only resets the flags and
 * rebuilds the value from its tag. onLoadDuringFieldChange also syncs with a stepper bean named
 * "AccessoryLoop" on the request, records a change in the session's modified-params bean, and then
 * calls validate, which reloads AnalogOpCtrlRules. The no-argument validate handles page requests:
 * it stores the request's "ChangedBean" in the session config bean, runs the same cascade and
 * turns any exception into an error message bean with a "failure" forward.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings;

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
	/**
	 * Starts as the default facets and is replaced by the mode parameter's facets when
	 * validateOnUnload finds the parameter enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * @param inBean
	 */
	public void enableDisableWidget(BAscotBean inBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Runs the non-wizard branch with no warning map, so no reflection, change tracking or
		// validation takes place.
		onLoadForWizardLoad(inBean, false, null);
	}

	/**
	 * @param bean
	 * @param forOnload
	 * @param warningMap
	 * @param theRequest
	 */
	private final void onLoad(BAscotBean bean, boolean forOnload,
			BWarningMap warningMap, IUIFwRequest theRequest)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean stepperBean = null;
		BHonEnum curParamValue = bean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode");

		// When a stepper bean is on the request, its value replaces the config bean's value. Its
		// key drops the AccessoryLoop prefix because the lookup is made on that bean itself.
		if(theRequest != null && theRequest.getBean("AccessoryLoop") != null) {
			stepperBean = (BAscotBean)theRequest.getBean("AccessoryLoop");
			curParamValue.setValue(stepperBean.getParamAsEnum(
					"Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode").getValue());
		}

		String curParamTag = curParamValue.getValue().getTag();
		BHonBoolean theParam = null;
		BDeviceInfo deviceInfo = (BDeviceInfo) theRequest.getSession().getBean("DeviceInfo");

		boolean valueChanged = false;
		// Snapshot of the tag and flags before they are recomputed; the change test below compares
		// against these values.
		String initVal = curParamValue.getValue().getTag();

		boolean oldEnabled = curParamValue.getIsEnabled();
		boolean oldVisible = curParamValue.getIsVisible();

		String outAssnCurParamTag = null;
		outAssnCurParamTag = bean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
		// For example, an assignment tag of "analogcontrol" enables the mode, and any other tag
		// disables it.
		if (outAssnCurParamTag.equalsIgnoreCase("AnalogControl"))
			curParamValue.setIsEnabled(true);
		else
			curParamValue.setIsEnabled(false);
		curParamValue.setIsVisible(true);
		// Pushes newCopy of the parameter back to the stepper so the stepper carries the
		// recomputed flags.
		if(theRequest != null && theRequest.getBean("AccessoryLoop") != null) {
			stepperBean = (BAscotBean)theRequest.getBean("AccessoryLoop");
            stepperBean.setParam("Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode",
                    curParamValue.newCopy());
		}

		/**
		 * Cross Reference Page Update Mechanism
		 * A flag is set to indicate whether the field changed or if it remained the same
		 */

		if(forOnload) {
			// A change counts only if the tag differs, the field went from disabled to enabled, or
			// it went from hidden to visible. For example, enabled going from false to true is a
			// change, but true to false is not.
			if((!initVal.equals(curParamValue.getValue().getTag())) || (oldEnabled != curParamValue.getIsEnabled() && curParamValue.getIsEnabled()) || (oldVisible != curParamValue.getIsVisible() && curParamValue.getIsVisible())) {
				LOG.trace(new StringBuffer()
				.append("fieldName ")
				.append("ModulatingOutput.AnalogOutputSettings.AnalogOpMode")
				.append(" initVal ").append(initVal)
				.append(" newVal ").append(curParamValue.getValue().getTag())
				.append(" oldEnabled ").append(oldEnabled)
				.append(" newEnabled: ").append(curParamValue.getIsEnabled()).toString());
				valueChanged = true;
			}
			if(valueChanged) {
				// The key is the Outputs bean ref plus a fixed suffix, so ref R gives
				// "R_ModulatingOutput.AnalogOutputSettings.AnalogOpMode". Nothing is recorded if
				// the ref is null or the session has no ModifiedParamsInfo bean.
				String modBeanRef = ((BAscotBean) bean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				if(modBeanRef != null) {
					modBeanRef += "_ModulatingOutput.AnalogOutputSettings.AnalogOpMode";
					BModifiedParamsBean mParam = null;
					if(theRequest != null) {
						mParam = (BModifiedParamsBean) theRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if(mParam != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(modBeanRef).toString());
						mParam.addModifiedParam(modBeanRef);
					}
				}
				// The step is flagged only outside the stepper and only while the field is
				// enabled. An InvalidParamException from this write is ignored, so a missing flag
				// does not stop the load.
				if(stepperBean == null && curParamValue.getIsEnabled()) {
					// not in the stepper: mark the step as modified
					theParam = new BHonBoolean();
					theParam.setValue(true);
					try {
						bean.setParam("AccessoryLoop.isStepModified", theParam);
					} catch(InvalidParamException e) {}
				}
			}
			// Runs on every field-change load, whether or not a change was detected.
			validate(bean, warningMap, theRequest);
		}
	}

	/**
	 * Used for Wizard Loading
	 * 
	 * @param deviceConfigBean
	 * @param isWZLoading
	 */

	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isWZLoading, BWarningMap warningMap)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum curParamValue = deviceConfigBean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode");
		String curParamTag = curParamValue.getValue().getTag();
		// Get value of Output Assignment parameter and based on that set the enabled property of this parameter
		String outAssnCurParamTag = null;
		outAssnCurParamTag = deviceConfigBean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
		if (outAssnCurParamTag.equalsIgnoreCase("AnalogControl"))
			curParamValue.setIsEnabled(true);
		else
			curParamValue.setIsEnabled(false);

		curParamValue.setIsVisible(true);
		// On wizard load, the stored tag is checked against the enum's range. Reflection finds the
		// first declared field whose type is the enum class and takes that constant's range. The
		// tag is kept if the range has it; otherwise the value falls back to the entry at the
		// range's first ordinal.
		if(isWZLoading){
			Class cls = null;
			if(analogOutputModeEnumClass != null) {
				cls = analogOutputModeEnumClass;
			} else {
				// The array descriptor is loaded and reduced to its component type, which gives
				// the enum class itself. The result is cached in the static field for later calls.
				cls = loadClassForName("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false);
				analogOutputModeEnumClass = cls;
			}
			Field fields[] = cls.getDeclaredFields();
			for(int i = 0; i < fields.length; i++) {
				Class fieldType = fields[i].getType();
				if (analogOutputModeEnumClass != null) {
					cls=analogOutputModeEnumClass;
				} else {
					cls=loadClassForName("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;",false);
					analogOutputModeEnumClass=cls;
				}
				if(fieldType.equals(cls)) {
					// The matched field is static, so get(null) reads the constant without an
					// instance.
					BEnumRange range = ((BEnum)fields[i].get(null)).getRange();
					if(range.isTag(curParamTag))
						curParamValue.setValue(range.get(curParamTag));
					else
						curParamValue.setValue(range.get(range.getOrdinals()[0]));
					break;
				}
			}
		}
		else{
			// Outside wizard load, the value is rebuilt from its own tag through make.
			curParamValue.setValue(BAnalogOutputModeEnum.make(curParamTag));
		}
	}

	/**
	 * For calling Validate from pages
	 */
	public boolean validate() {
		try {
			IUIFwRequest theRequest = getRequest();
			IUIFwSession userSession = theRequest.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) userSession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) userSession.getBean("warningMap");
			BHonEnum parameterBean = (BHonEnum) theRequest.getBean("ChangedBean");

			// The changed value is stored before validation so the cascaded rules see the new
			// mode.
			deviceConfigBean.setParam(
					"AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode",
					parameterBean);
			boolean validateresult = validate(deviceConfigBean, warningMap, theRequest);
			BAscotBean stepperBean = (BAscotBean) theRequest.getBean("AccessoryLoop");
			// Unlike onLoad, the parameter is recorded as modified on every page validation,
			// without comparing old and new values.
			String modBeanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
			if(modBeanRef != null) {
				modBeanRef += "_ModulatingOutput.AnalogOutputSettings.AnalogOpMode";
				BModifiedParamsBean mParam = null;
				if(theRequest != null) {
					mParam = (BModifiedParamsBean) theRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if(mParam != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(modBeanRef).toString());
					mParam.addModifiedParam(modBeanRef);
				}
			}
			// Only when a stepper bean is on the request does it receive the new value, and it is
			// then returned on the response under the same name.
			if(stepperBean != null) {
				// do this only in case of stepper
				stepperBean.setParam(
						"Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode",
						parameterBean.newCopy());
				getResponse().addBean("AccessoryLoop", stepperBean);
			}
			return validateresult;
		} catch(LocalizableRuntimeException l) {
			// A localizable error reports its lexicon key and any other exception reports its
			// localized message. Both forward to "failure" and return false.
			BAxWzMessageBean bMesBean = new BAxWzMessageBean();
			bMesBean.setMessageType(BMessageType.error);
			bMesBean.setErrorMessage(l.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bMesBean);
			getResponse().setForward("failure");
			return false;
		} catch(Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean bMesBean = new BAxWzMessageBean();
			bMesBean.setMessageType(BMessageType.error);
			bMesBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bMesBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/*
	 * the OnLoad method to be called on a field change
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest theRequest)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(deviceConfigBean, true, warningMap, theRequest);
	}

	/**
	 * Validate method to be called on a field change
	 * 
	 * @param deviceConfigBean
	 * @param warningMap
	 * @param theRequest
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest theRequest)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Returns true unless the cascade throws. Its effect is that AnalogOpCtrlRules reloads
		// with the same bean, warning map and request after the mode changes.
		boolean returnValue = true;
		BHonBoolean validateFlag = new BHonBoolean();
		validateFlag.setValue(true);
		AnalogOpCtrlRules analogOpCtrlRules = new AnalogOpCtrlRules();
		analogOpCtrlRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, theRequest);
		return returnValue;
	}

	/**
	 * 
	 * @param userSession
	 * @param deviceConfigBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession userSession,
			BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean parabean = (BAscotBean) userSession.getBean("DeviceConfigBean");
		// Reads the mode from the passed bean with a key that has no AccessoryLoop prefix, so the
		// bean passed in is the AccessoryLoop bean rather than the full config.
		BHonEnum curParam = deviceConfigBean.getParamAsEnum(
				"Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode");
		if(curParam.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo)userSession.getBean("DeviceInfo");
			BAscotBean deviceConfigBeanCopy = (BAscotBean)parabean.newCopy(); // make a copy of the session's device config bean
			facets = curParam.getFacets();
			BEngineeringUnitBean sbean = (BEngineeringUnitBean)userSession.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * @param className
	 * @param keepArrayType
	 * @return
	 */
	static Class loadClassForName(String className, boolean keepArrayType)
	{
		// With keepArrayType false, an array descriptor returns its element class; for example,
		// the BAnalogOutputModeEnum array name yields BAnalogOutputModeEnum. A non-array name with
		// false gives null. A missing class is rethrown as NoClassDefFoundError with the same
		// message.
		try {
			Class class1 = Class.forName(className);
			if(!keepArrayType)
				class1 = class1.getComponentType();
			return class1;
		}
		catch(ClassNotFoundException classnotfoundexception) {
			String s = classnotfoundexception.getMessage();
			throw new NoClassDefFoundError(s);
		}
	}
	
	
	/**
	 * class fields
	 */
	private final void initFields()
	{
		// Called from the constructor, so every instance starts with default facets and unit.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public AnalogOpModeRules()
	{
		initFields();
	}
	/**
	 * cached enum class
	 */
	static Class analogOutputModeEnumClass;
}
