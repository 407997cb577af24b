/*
 * Keeps loop 1's reset sensor main application output setting in line with the reset sensor input
 * source, and records when it changes. When the input source tag is anything other than
 * "MainApplicationOutput" (compared ignoring case), the enum parameter is disabled, hidden and set
 * to "Undefined". Otherwise it is enabled, shown and its value is resolved again from its current
 * tag. On page load, onLoad copies the value into an optional "AccessoryLoop" request bean, adds
 * it to the session's modified-parameter list and then runs the dependent rules through validate.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;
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
 * Holds facets, oUnit and symbol as instance state, set to defaults by the constructor. The
 * resolved enum class is static and shared by all instances.
 */
public class MainApplicationOutputRules extends AscotValidator {


	/**
	 * Runs only the enable, visibility and value part with isOnPageLoad false. The value is
	 * rebuilt with BResetSensorMainAppOutputEnum.make from its own tag, and nothing is copied,
	 * recorded or validated.
	 */
	public void enableDisableWidget(BAscotBean alRootBean) 
			throws LocalizableRuntimeException, InvalidParamException,
			Exception{
		onLoadForWizardLoad(alRootBean, false, null);
	}

	/**
	 * Reads the parameter from the root bean, but a request "AccessoryLoop" bean, when present,
	 * overrides its value first. The DeviceInfo lookup goes through request.getSession(), so this
	 * path needs a non-null request.
	 */
	private final void onLoad(BAscotBean alRootBean, boolean isOnPageLoad,  BWarningMap warningMap, IUIFwRequest request)

			throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BAscotBean aclCommonBean = null;
		BAscotBean aclCommonBeanVal = null;
		BHonEnum aclCommonValue = alRootBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.MainApplicationOutput");
		if(request!=null&&request.getBean("AccessoryLoop")!=null)
		{
			aclCommonBean=(BAscotBean)request.getBean("AccessoryLoop");
			// The AccessoryLoop bean uses paths relative to the AccessoryLoop prefix, so its key
			// starts at "Loop1" rather than "AccessoryLoop.Loop1".
			aclCommonValue.setValue(aclCommonBean.getParamAsEnum("Loop1.Inputs.ResetSensor.MainApplicationOutput").getValue());
		}
		// The tag is taken after any override, and it is the tag that the page-load branch looks
		// up in the enum range.
		String LocaleValue = aclCommonValue.getValue().getTag();
		boolean message = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean isThisStateModified = false;
		boolean wasThisStateModified = false;
		double deviceVersion = 0;
		BModifiedParamsBean pageModifiedInfo=null;
		boolean isModifiedParamAdded = false; 
		// These snapshots are taken before any change and are compared after the update to decide
		// whether the step counts as modified.
		String initVal = aclCommonValue.getValue().getTag();
		boolean oldEnabled = aclCommonValue.getIsEnabled();
		boolean oldVisibleStatus = aclCommonValue.getIsVisible();


		if(!(alRootBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
		{
			aclCommonValue.setIsEnabled(false);
			aclCommonValue.setIsVisible(false);
		}
		else
		{
			aclCommonValue.setIsEnabled(true);
			aclCommonValue.setIsVisible(true);
			if(isOnPageLoad)
			{
				// Resolved once and cached in a static field. The array descriptor with keepArrayType false
				// gives the enum class itself, through getComponentType.
				if(resetSensorMainAppOutputEnumClass == null)
					resetSensorMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;",false);

				// Scans the enum class's declared fields for one whose type is the enum class
				// itself and reads its range. Both branches break, so only the first such field is
				// used. If the tag is in the range, that entry is kept; if not, the value falls
				// back as the next comment says.
				Field fieldList[] = resetSensorMainAppOutputEnumClass.getDeclaredFields();
				for(int i = 0; i < fieldList.length; i++) 
				{
					Field field = fieldList[i];
					Class fieldType = field.getType();
					if(!(fieldType.equals(resetSensorMainAppOutputEnumClass)))
					{
						continue;
					}
					BEnum enumval = (BEnum)field.get(null);

					BEnumRange beanRange = enumval.getRange();
					
					if(beanRange.isTag(LocaleValue))
					{
					    aclCommonValue.setValue(beanRange.get(LocaleValue));
						break;
					}
					else
					{
						aclCommonValue.setValue(beanRange.get(beanRange.getOrdinals()[0]));// fall back to the first value of the range
						break;
					}
				}
			}
			else
			{
				// Off page load, the value is rebuilt straight from the tag with make and is not
				// checked against the range.
				aclCommonValue.setValue(BResetSensorMainAppOutputEnum.make(LocaleValue));
			}
		}

		// Checks the same input-source condition a second time, after the enable block. It resets
		// the value to the "Undefined" entry of the value's own range, so a hidden field never
		// keeps its old choice.
		if(!(alRootBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
		{
			aclCommonValue.setValue(aclCommonValue.getValue().getRange().get("Undefined"));
			if(!message)
				message = true;
		}



		if(request!=null&&request.getBean("AccessoryLoop")!=null)
		{
			aclCommonBeanVal=(BAscotBean)request.getBean("AccessoryLoop");
			// Stores a newCopy in the AccessoryLoop bean instead of the instance read from the
			// root bean.
			aclCommonBeanVal.setParam("Loop1.Inputs.ResetSensor.MainApplicationOutput", aclCommonValue.newCopy());
		}

		if(isOnPageLoad)
		{
			boolean isStepModified =false;
			// Counts as modified when the tag changed, or the field turned enabled, or it turned
			// visible. Turning disabled or hidden alone does not count. Example: a disabled
			// "Undefined" field whose input source switches to MainApplicationOutput becomes
			// enabled, so it is modified.
			if(!initVal.equals(aclCommonValue.getValue().getTag())||
					(oldEnabled != aclCommonValue.getIsEnabled() && aclCommonValue.getIsEnabled())
					|| (oldVisibleStatus != aclCommonValue.getIsVisible() && aclCommonValue.getIsVisible()))
			{
				LOG.trace("fieldName "+"ResetSensor.MainApplicationOutput"+" initVal "+initVal+" newVal " +aclCommonValue.getValue().getTag() + " oldEnabled " + oldEnabled  + " newEnabled: " + aclCommonValue.getIsEnabled() );
				isStepModified = true;
			}
			if (isStepModified) {
				// track the modified parameter for the device
				String alParentBeanModifiedParamName1 = ((BAscotBean)alRootBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
				if(alParentBeanModifiedParamName1!=null)
				{
					alParentBeanModifiedParamName1 = alParentBeanModifiedParamName1.concat("_ResetSensor.MainApplicationOutput");
					if(request!=null) pageModifiedInfo=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(pageModifiedInfo!=null)
					{
						LOG.trace("bean ref   "+alParentBeanModifiedParamName1);
						pageModifiedInfo.addModifiedParam(alParentBeanModifiedParamName1);
					}
				}
				// The root bean's AccessoryLoop.isStepModified flag is set only when there was no
				// AccessoryLoop request bean and the field is enabled.
				if (aclCommonBeanVal==null)
				{
					if (aclCommonValue.getIsEnabled())
					{
						BHonBoolean isStepModified1 = new BHonBoolean();
						isStepModified1.setValue(isStepModified);
						try {
							alRootBean.setParam("AccessoryLoop.isStepModified", isStepModified1);
						} catch (InvalidParamException e) {
						}
					}
				}
			}
			// Runs after the value and flags are settled, so the dependent rules see the new
			// value.
			validate(alRootBean, warningMap,request);
		}
	}

	/**
	 * Does the same enable, visibility and value resolution as onLoad, without a request. There is
	 * no override, copying, tracking or validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean alRootBean, boolean isOnPageLoad,BWarningMap warningMap)
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BHonEnum aclCommonValue = alRootBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.MainApplicationOutput");
		String LocaleValue = aclCommonValue.getValue().getTag();
		if(!(alRootBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
		{
			aclCommonValue.setIsEnabled(false);
			aclCommonValue.setIsVisible(false);
		}
		else
		{
			aclCommonValue.setIsEnabled(true);
			aclCommonValue.setIsVisible(true);
			if(isOnPageLoad)
			{
				if(resetSensorMainAppOutputEnumClass == null)
					resetSensorMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;",false);

				Field fieldList[] = resetSensorMainAppOutputEnumClass.getDeclaredFields();
				for(int i = 0; i < fieldList.length; i++) 
				{
					Field field = fieldList[i];
					Class fieldType = field.getType();
					if(!(fieldType.equals(resetSensorMainAppOutputEnumClass)))
					{
						continue;
					}
					BEnum enumval = (BEnum)field.get(null);

					BEnumRange beanRange = enumval.getRange();
					if(beanRange.isTag(LocaleValue))
					{
						aclCommonValue.setValue(beanRange.get(LocaleValue));
						break;	
					}
					else
					{
						aclCommonValue.setValue(beanRange.get(beanRange.getOrdinals()[0]));// fall back to the first value of the range
						break;		
					}
				}
			}
			else
			{
				aclCommonValue.setValue(BResetSensorMainAppOutputEnum.make(LocaleValue));

			}
		}
	}

	/**
	 * Handles a field-change request. It takes "ChangedBean" from the request and stores it in the
	 * session's DeviceConfigBean, then runs the dependent rules. Unlike onLoad, it records the
	 * modified parameter without comparing old and new values. It then copies the value into the
	 * AccessoryLoop bean and returns that bean in the response.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean alRootBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap"); 
			BHonEnum changedStateValue = (BHonEnum) request.getBean("ChangedBean");
			alRootBean.setParam("AccessoryLoop.Loop1.Inputs.ResetSensor.MainApplicationOutput", changedStateValue);
			boolean isSuccess = validate(alRootBean, warningMap,request);

			BAscotBean aclCommBean = (BAscotBean) request.getBean("AccessoryLoop");
			String alBeanModParam = ((BAscotBean)alRootBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
			BModifiedParamsBean modInfo=null;
			if(alBeanModParam!=null)
			{
				alBeanModParam = alBeanModParam.concat("_ResetSensor.MainApplicationOutput");
				if(request!=null) modInfo=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if(modInfo!=null)
				{
					LOG.trace("bean ref   "+alBeanModParam);
					modInfo.addModifiedParam(alBeanModParam);
				}
			}
			if (aclCommBean!=null)
			{
				aclCommBean.setParam("Loop1.Inputs.ResetSensor.MainApplicationOutput", changedStateValue.newCopy());
				getResponse().addBean("AccessoryLoop", aclCommBean);
			}
			return isSuccess;
		} catch (LocalizableRuntimeException exLRT) {
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(exLRT.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean alRootBean, BWarningMap warningMap,  IUIFwRequest req)
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		onLoad(alRootBean,true,warningMap,req);
	}

	/**
	 * Runs the max, then min, reset-sensor value rules and then the peripheral input-source rule,
	 * each through onLoadDuringFieldChange. success is never changed, so this returns true unless
	 * one of them throws.
	 */
	public boolean validate(BAscotBean alRootBean, BWarningMap warningMap,  IUIFwRequest req)
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		boolean success = true;
		MaxResetSensorValueRules maxResetSensor = new MaxResetSensorValueRules();
		maxResetSensor.onLoadDuringFieldChange(alRootBean, warningMap,req);
		MinResetSensorValueRules minResetSensor = new MinResetSensorValueRules();
		minResetSensor.onLoadDuringFieldChange(alRootBean, warningMap,req);
		com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules peripheralInputSourceRule = new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
		peripheralInputSourceRule.onLoadDuringFieldChange(alRootBean, warningMap,req);
		return success;
	}

	/**
	 * @param session
	 * @param alBean
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean alBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// alBean uses AccessoryLoop-relative paths. Only when that parameter is enabled are its
		// facets stored in the facets field.
		BAscotBean alRootBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum aclCommonValue = alBean.getParamAsEnum("Loop1.Inputs.ResetSensor.MainApplicationOutput");
		if(aclCommonValue.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean aclCloneModifiedBean = (BAscotBean) alRootBean.newCopy();
			facets = aclCommonValue.getFacets();
			BEngineeringUnitBean oUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * With keepArrayType true, returns the named class. Otherwise it returns that class's component type,
	 * which is null for a non-array name. A missing class is rethrown as NoClassDefFoundError.
	 */
	static Class classForName(String className, boolean keepArrayType) {
		try {
			// A descriptor such as "[Lpkg.Name;" loads the array class, and its component type is
			// the element class.
			Class newClass = Class.forName(className);
			if(keepArrayType==true)
				return newClass;
			return newClass.getComponentType();
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Called from the constructor, so facets, oUnit and symbol are never null before
	 * validateOnUnload replaces facets.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	BFacets facets;
	BUnit oUnit;
	String symbol;
	public MainApplicationOutputRules(){
		initFields();
	}
	/**
	 * Null until the first page-load path in onLoad or onLoadForWizardLoad fills it; later
	 * instances reuse it.
	 */
	static Class resetSensorMainAppOutputEnumClass; /* synthetic */
}
