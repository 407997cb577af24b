/*
 * Keeps the Loop2 floating output action parameter in step with the output assignment: the action
 * is enabled only when the assignment tag equals "FloatingControl" (case ignored), and both load
 * paths set it visible. enableDisableWidget only resets the flags and rebuilds the value from its
 * tag. onLoadDuringFieldChange also reads from and writes back to a stepper bean named
 * "AccessoryLoop" on the request, and records a change in the session's modified-params bean. The
 * no-argument validate stores the request's "ChangedBean" in the session config bean and reports
 * any exception as an error message bean with a "failure" forward. Validation itself always
 * accepts the value.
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
	/**
	 * Default facets until validateOnUnload copies the action parameter's facets while it is
	 * enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * @param inBean
	 */
	public void enableDisableWidget(BAscotBean inBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Non-wizard branch with a null warning map: no reflection, no change tracking and no
		// validation.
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
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.Action");

		// A stepper bean on the request overrides the stored value. The stepper key lacks the
		// AccessoryLoop prefix because it is read from that bean directly.
		if(theRequest != null && theRequest.getBean("AccessoryLoop") != null) {
			stepperBean = (BAscotBean)theRequest.getBean("AccessoryLoop");
			curParamValue.setValue(stepperBean.getParamAsEnum(
					"Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.Action").getValue());
		}

		String curParamTag = curParamValue.getValue().getTag();
		BHonBoolean theParam = null;
		BDeviceInfo deviceInfo = (BDeviceInfo) theRequest.getSession().getBean("DeviceInfo");

		boolean valueChanged = false;
		// Tag and flags are captured here, before the enabled flag is recomputed, so the later
		// comparison sees the prior state.
		String initVal = curParamValue.getValue().getTag();

		boolean oldEnabled = curParamValue.getIsEnabled();
		boolean oldVisible = curParamValue.getIsVisible();

		String outAssnCurParamTag = null;
		outAssnCurParamTag = bean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
		// For example, a tag of "floatingcontrol" enables the action, while "AnalogControl"
		// disables it.
		if (outAssnCurParamTag.equalsIgnoreCase("FloatingControl"))
			curParamValue.setIsEnabled(true);
		else
			curParamValue.setIsEnabled(false);
		curParamValue.setIsVisible(true);
		// The stepper gets newCopy of the parameter so it reflects the recomputed enabled and
		// visible flags.
		if(theRequest != null && theRequest.getBean("AccessoryLoop") != null) {
			stepperBean = (BAscotBean)theRequest.getBean("AccessoryLoop");
			stepperBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.Action",
                    curParamValue.newCopy());
		}

		/**
		 * Cross Reference Page Update Mechanism
		 * A flag is set to indicate whether the field changed or if it remained the same
		 */

		if(forOnload) {
			// Only a tag difference or a rise from disabled to enabled or from hidden to visible
			// counts as a change. For example, going from enabled to disabled alone leaves
			// valueChanged false.
			if((!initVal.equals(curParamValue.getValue().getTag())) || (oldEnabled != curParamValue.getIsEnabled() && curParamValue.getIsEnabled()) || (oldVisible != curParamValue.getIsVisible() && curParamValue.getIsVisible())) {
				LOG.trace(new StringBuffer()
				.append("fieldName ")
				.append("ModulatingOutput.FloatingOutputSettings.Action")
				.append(" initVal ").append(initVal)
				.append(" newVal ").append(curParamValue.getValue().getTag())
				.append(" oldEnabled ").append(oldEnabled)
				.append(" newEnabled: ").append(curParamValue.getIsEnabled()).toString());
				valueChanged = true;
			}
			if(valueChanged) {
				// The key is the Outputs bean ref with
				// "_ModulatingOutput.FloatingOutputSettings.Action" appended. A null ref or a
				// missing ModifiedParamsInfo bean skips recording.
				String modBeanRef = ((BAscotBean) bean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				if(modBeanRef != null) {
					modBeanRef += "_ModulatingOutput.FloatingOutputSettings.Action";
					BModifiedParamsBean mParam = null;
					if(theRequest != null) {
						mParam = (BModifiedParamsBean) theRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if(mParam != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(modBeanRef).toString());
						mParam.addModifiedParam(modBeanRef);
					}
				}
				// Outside the stepper and while enabled, the step-modified flag is set true.
				// InvalidParamException from the write is swallowed.
				if(stepperBean == null && curParamValue.getIsEnabled()) {
					// not in the stepper: mark the step as modified
					theParam = new BHonBoolean();
					theParam.setValue(true);
					try {
						bean.setParam("AccessoryLoop.isStepModified", theParam);
					} catch(InvalidParamException e) {}
				}
			}
			// Called whether or not a change was found.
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
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.Action");
		String curParamTag = curParamValue.getValue().getTag();
		// Get value of Output Assignment parameter and based on that set the enabled property of this parameter
		String outAssnCurParamTag = null;
		outAssnCurParamTag = deviceConfigBean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
		if (outAssnCurParamTag.equalsIgnoreCase("FloatingControl"))
			curParamValue.setIsEnabled(true);
		else
			curParamValue.setIsEnabled(false);

		curParamValue.setIsVisible(true);
		// The wizard path resolves the enum class, locates its first declared field of that same
		// type, and uses that constant's range. An unknown tag is replaced by the entry at the
		// range's first ordinal.
		if(isWZLoading){
			Class cls = null;
			if(floatActionEnumClass != null) {
				cls = floatActionEnumClass;
			} else {
				// Loads the array descriptor and keeps its component type, which is
				// BFloatActionEnum. The static cache spares later calls the lookup.
				cls = loadClassForName("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false);
				floatActionEnumClass = cls;
			}
			Field fields[] = cls.getDeclaredFields();
			for(int i = 0; i < fields.length; i++) {
				Class fieldType = fields[i].getType();
				if (floatActionEnumClass != null) {
					cls=floatActionEnumClass;
				} else {
					cls=loadClassForName("[Lcom.honeywell.ascot.enums.BFloatActionEnum;",false);
					floatActionEnumClass=cls;
				}
				if(fieldType.equals(cls)) {
					// The field is static, so get(null) needs no instance.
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
			// Without wizard load, make rebuilds the value from the current tag.
			curParamValue.setValue(BFloatActionEnum.make(curParamTag));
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

			// The new value goes into the config bean before validate is called.
			deviceConfigBean.setParam(
					"AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.Action",
					parameterBean);
			boolean validateresult = validate(deviceConfigBean, warningMap, theRequest);
			BAscotBean stepperBean = (BAscotBean) theRequest.getBean("AccessoryLoop");
			// Here the parameter is always recorded as modified, without the change test used by
			// onLoad.
			String modBeanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
			if(modBeanRef != null) {
				modBeanRef += "_ModulatingOutput.FloatingOutputSettings.Action";
				BModifiedParamsBean mParam = null;
				if(theRequest != null) {
					mParam = (BModifiedParamsBean) theRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if(mParam != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(modBeanRef).toString());
					mParam.addModifiedParam(modBeanRef);
				}
			}
			// The stepper is updated and added to the response only if it is present on the
			// request.
			if(stepperBean != null) {
				// do this only in case of stepper
				stepperBean.setParam(
						"Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.Action",
						parameterBean.newCopy());
				getResponse().addBean("AccessoryLoop", stepperBean);
			}
			return validateresult;
		} catch(LocalizableRuntimeException l) {
			// The lexicon key is used for localizable errors and the localized message for others.
			// Either way the response forwards to "failure" and the method returns false.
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
		// Accepts every value: it returns true and triggers no further rules.
		boolean returnValue = true;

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
		// The key has no AccessoryLoop prefix, so the bean passed in is the AccessoryLoop bean
		// rather than the full config.
		BHonEnum curParam = deviceConfigBean.getParamAsEnum(
				"Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.Action");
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
		// keepArrayType false turns an array descriptor into its element class, and a non-array
		// name then yields null. ClassNotFoundException becomes NoClassDefFoundError carrying the
		// original message.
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
		// Run by the constructor, so facets and unit begin at their defaults.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public ActionRules()
	{
		initFields();
	}
	/**
	 * cached enum class
	 */
	static Class floatActionEnumClass;
}
