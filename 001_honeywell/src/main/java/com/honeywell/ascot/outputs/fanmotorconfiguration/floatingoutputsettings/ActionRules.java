/*
 * Keeps the fan motor's floating output action parameter enabled only when the output assignment
 * tag is "ParallelSpeedControlFloat", keeps it visible, and mirrors it into the request's
 * "Outputs" bean. onLoadDuringFieldChange runs onLoad, which compares the value and the enabled
 * and visible states before and after, then records a change in the session's ModifiedParamsInfo
 * bean. The no-argument validate handles a user edit: it stores the changed bean in the session's
 * DeviceConfigBean, marks it modified and returns the refreshed Outputs bean. The three-argument
 * validate does no checks and returns true, so no further rules are triggered from here.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings;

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
	 * The constructor sets these to platform defaults; validateOnUnload overwrites facets with the
	 * action parameter's facets.
	 */
	BFacets facets; BUnit oUnit; String symbol;
	/**
	 * Static cache of the resolved action enum class, shared by every instance and filled on the
	 * first reflective lookup.
	 */
	static Class floatActionEnumClass;

	/**
	 * Passing false makes the value be rebuilt with BFloatActionEnum.make from its current tag,
	 * without a request or warning map.
	 */
	public void enableDisableWidget(BAscotBean invokingBean)throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(invokingBean, false, null);
	}

	private final void onLoad(BAscotBean invokingBean, boolean fInitiatedFromOnload, BWarningMap warningMap, IUIFwRequest uiFwRequest) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean configBean = null;BAscotBean changedBean = null;
		BHonEnum floatAction = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.FloatingOutputSettings.Action");
		// An Outputs bean in the request supplies the current value, so the change test starts
		// from the page's state.
		if(uiFwRequest != null && uiFwRequest.getBean("Outputs") != null){
			configBean = (BAscotBean) uiFwRequest.getBean("Outputs");
			floatAction.setValue(configBean.getParamAsEnum("FanMotorConfiguration.FloatingOutputSettings.Action").getValue());
		}
		String initFloatActionVal = floatAction.getValue().getTag();
		int minHistDelt = 0;int deltaStartStatic = 0;
		BDeviceInfo deviceBean = (BDeviceInfo)uiFwRequest.getSession().getBean("DeviceInfo");
		int triggerFieldChange = 0;int updateReq = 0;int enableChecks = 0;String retval = null;
		String fieldName = "FloatingOutputSettings.Action";
		String oldVal = floatAction.getValue().getTag();
		boolean oldEnabled = floatAction.getIsEnabled();
		boolean oldVisible = floatAction.getIsVisible();

		BHonEnum outputAssignmentBHonEnum = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");
		// The comparison ignores case; any other assignment disables the action, while visibility
		// is forced on.
		if(outputAssignmentBHonEnum.getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat")){
			floatAction.setIsEnabled(true);
		} else{
			floatAction.setIsEnabled(false);
		}
		floatAction.setIsVisible(true);
		// The recomputed enabled state is written back into the Outputs bean.
		if(uiFwRequest != null && (uiFwRequest.getBean("Outputs") != null)){
			configBean = (BAscotBean) uiFwRequest.getBean("Outputs");
			configBean.setParam("FanMotorConfiguration.FloatingOutputSettings.Action", floatAction.newCopy());
		}
		if(fInitiatedFromOnload){
			// Because && binds tighter than ||, the change test fires on a different tag, on
			// disabled turning enabled, or on hidden turning visible; becoming disabled alone does
			// not fire it.
			if(!oldVal.equals(floatAction.getValue().getTag()) || oldEnabled != floatAction.getIsEnabled() && floatAction.getIsEnabled() || oldVisible != floatAction.getIsVisible() && floatAction.getIsVisible()){	
				LOG.trace(new StringBuffer ("fieldName ")
						.append(fieldName).append(" initVal ").append(oldVal).append(" newVal ").append(floatAction.getValue().getTag())
						.append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(floatAction.getIsEnabled()).toString());
				triggerFieldChange = 1;
			}
			if(triggerFieldChange == 1) {
				BAscotBean mainBean = (BAscotBean) invokingBean.getParam("Outputs.FanMotorConfiguration");
				String beanRef = mainBean.getBeanRef();
				if(beanRef!= null){
					// The key is the configuration bean's reference with
					// "_FloatingOutputSettings.Action" appended, e.g. "FM1" gives
					// "FM1_FloatingOutputSettings.Action".
					beanRef = beanRef.concat("_FloatingOutputSettings.Action");
					BModifiedParamsBean modifiedParamsBean= null;	
					if(uiFwRequest != null ){
						IUIFwSession session = uiFwRequest.getSession();
						modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsBean != null){
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParamsBean.addModifiedParam(beanRef);
					}				}

				// The step is flagged modified only without an Outputs bean and with the action
				// enabled; an InvalidParamException is ignored.
				if(configBean== null){
					if(floatAction.getIsEnabled()){
						BHonBoolean onLoadFloatImmOnChange = new BHonBoolean();
						onLoadFloatImmOnChange.setValue(true);
						try{
							invokingBean.setParam("Outputs.isStepModified", onLoadFloatImmOnChange);
						}catch(InvalidParamException e){}
					}
				}
			}
			// Called on every field-change load; it currently just returns true.
			validate(invokingBean, warningMap, uiFwRequest);
		}

	}

	private final void onLoadForWizardLoad(BAscotBean invokingBean, boolean fInitiatedFromOnload, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BHonEnum floatAction = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.FloatingOutputSettings.Action");
		String initFloatActionVal = floatAction.getValue().getTag();
		BHonEnum outputAssignmentBHonEnum = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");
		if(outputAssignmentBHonEnum.getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat")){
			floatAction.setIsEnabled(true);
		}
		else{
			floatAction.setIsEnabled(false);
		}
		floatAction.setIsVisible(true);

		if(fInitiatedFromOnload){
			// The first call resolves the class from its array descriptor via loadClass and caches
			// it.
			Class classBFloatActionEnum = floatActionEnumClass;
			if(classBFloatActionEnum == null) {
				classBFloatActionEnum = loadClass("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false);	
				floatActionEnumClass = classBFloatActionEnum;	
			}
			// the range of the first enum constant field resolves the tag
			Field arrClassBFloatActionEnum[] = classBFloatActionEnum.getDeclaredFields();
			// The loop picks the first declared field whose type is the enum class, reads its
			// static value and stops.
			for (int i = 0; i < arrClassBFloatActionEnum.length; i++) {
				if (!(arrClassBFloatActionEnum[i].getType().equals(floatActionEnumClass == null ? (floatActionEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false)) : floatActionEnumClass))) {
					continue;
				}

				BEnum enumFieldEnum = (BEnum)arrClassBFloatActionEnum[i].get(null);
				BEnumRange range = enumFieldEnum.getRange();
				// A known tag is kept, otherwise the value falls back to the entry at the range's
				// first listed ordinal.
				if (range.isTag(initFloatActionVal)){
					floatAction.setValue(range.get(initFloatActionVal));
				}
				else{
					floatAction.setValue(range.get(range.getOrdinals()[0]));
				}
				break;
			}
		}

		else{
			floatAction.setValue(BFloatActionEnum.make(initFloatActionVal));
		}
	}

	public boolean validate()
	{
		try
		{
			IUIFwRequest uiFwRequest = getRequest();
			IUIFwSession session = uiFwRequest.getSession();

			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			// The edited enum arrives as "ChangedBean" and is stored in the session's
			// DeviceConfigBean before validation.
			BHonEnum floatAction = (BHonEnum) uiFwRequest.getBean("ChangedBean");
			deviceConfigBean.setParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.Action", floatAction);

			boolean bool = validate(deviceConfigBean, warningMap, uiFwRequest);

			BAscotBean outputs = null;
			outputs = (BAscotBean) uiFwRequest.getBean("Outputs");
			BAscotBean mainBean = (BAscotBean) deviceConfigBean.getParam("Outputs.FanMotorConfiguration");
			String beanRef = mainBean.getBeanRef();
			if(beanRef != null){
				beanRef = beanRef.concat("_FloatingOutputSettings.Action");
				BModifiedParamsBean modifiedParamsBean= null;	
				if(uiFwRequest != null ){
					session = uiFwRequest.getSession();
					modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsBean != null){
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}
			// The response carries the Outputs bean only when the request provided one.
			if(outputs != null){
				outputs.setParam("FanMotorConfiguration.FloatingOutputSettings.Action", floatAction.newCopy());
				getResponse().addBean("Outputs", outputs);
			}

			return bool ;
		}
		catch (LocalizableRuntimeException lre)
		{
			// Lexicon-keyed and generic failures both produce an error message bean, forward to
			// "failure" and yield false.
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception exception)
		{
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(exception.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean invokingBean, BWarningMap warningMap, IUIFwRequest uiFwRequest) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad(invokingBean, true, warningMap, uiFwRequest);
	}

	/**
	 * Has no conditions to check, so the field-change and edit paths always succeed here.
	 */
	public boolean validate(BAscotBean invokingBean, BWarningMap warningMap, IUIFwRequest uiFwRequest)throws LocalizableRuntimeException, InvalidParamException, Exception{
		return true;
	}

	/**
	 * Returns early for a disabled action; otherwise the action's facets replace the facets field.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean invokingBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum floatAction = invokingBean.getParamAsEnum("FanMotorConfiguration.FloatingOutputSettings.Action");
		if(!floatAction.getIsEnabled())
		{
			return;
		}
		BDeviceInfo deviceBean = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean currentOutputBean = (BAscotBean) deviceConfigBean.newCopy();

		facets = floatAction.getFacets(); 
		BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	}

	/**
	 * With keepArrayType false, an array descriptor such as
	 * "[Lcom.honeywell.ascot.enums.BFloatActionEnum;" yields its element class BFloatActionEnum.
	 */
	static Class loadClass(String className, boolean keepArrayType)
	{
		try
		{
			Class loadedClass = Class.forName(className);
			if(!keepArrayType) loadedClass = loadedClass.getComponentType();
			return loadedClass;
		}
		catch(ClassNotFoundException classNotFoundException)
		{
			String message = classNotFoundException.getMessage();
			// The checked lookup failure becomes an Error carrying the same message.
			throw new NoClassDefFoundError(message);
		}
	}

	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public ActionRules()
	{
		initFields();
	}
}
