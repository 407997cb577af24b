/*
 * Keeps the fan motor's analog output mode parameter enabled only when the output assignment tag
 * is "ParallelSpeedControlAnalog", keeps it visible, and mirrors it into the request's "Outputs"
 * bean. onLoadDuringFieldChange runs onLoad, which compares the value and the enabled and visible
 * states before and after. On a change it records the parameter in the session's
 * ModifiedParamsInfo bean, and in every case it cascades to AnalogOpCtrlRules through validate.
 * The no-argument validate handles a user edit: it stores the changed bean in the session's
 * DeviceConfigBean, runs the same cascade, marks the parameter modified and returns the refreshed
 * Outputs bean. enableDisableWidget only refreshes the enabled and visible flags and rebuilds the
 * value from its own tag.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings;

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
	 * The constructor sets these to platform defaults; validateOnUnload later overwrites facets
	 * with the mode parameter's facets.
	 */
	BFacets facets; BUnit oUnit; String symbol;
	/**
	 * Static cache of the resolved enum class, shared by every instance and filled lazily on the
	 * first reflective lookup.
	 */
	static Class analogOutputModeEnumClass;

	/**
	 * Passing false makes onLoadForWizardLoad rebuild the value with BAnalogOutputModeEnum.make
	 * from its current tag instead of the reflective range lookup; no warning map is needed on
	 * that path.
	 */
	public void enableDisableWidget(BAscotBean invokingBean)throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(invokingBean, false, null);
	}

	private final void onLoad(BAscotBean invokingBean, boolean fInitiatedFromOnload, BWarningMap warningMap, IUIFwRequest uiFwRequest) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean configBean = null;BAscotBean changedBean = null;
		BHonEnum analogOpMode = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		// When the request carries an "Outputs" bean, its value replaces the invoking bean's, so
		// the change test below starts from what the page currently holds.
		if(uiFwRequest != null && uiFwRequest.getBean("Outputs") != null){
			configBean = (BAscotBean) uiFwRequest.getBean("Outputs");
			analogOpMode.setValue(configBean.getParamAsEnum("FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode").getValue());
		}
		String initAnalogOpModeVal = analogOpMode.getValue().getTag();
		int minHistDelt = 0;int deltaStartStatic = 0;
		BDeviceInfo deviceBean = (BDeviceInfo)uiFwRequest.getSession().getBean("DeviceInfo");
		int triggerFieldChange = 0;int updateReq = 0;int enableChecks = 0;String retval = null;
		String fieldName = "AnalogOutputSettings.AnalogOpMode";
		String oldVal = analogOpMode.getValue().getTag();
		boolean oldEnabled = analogOpMode.getIsEnabled();
		boolean oldVisible = analogOpMode.getIsVisible();

		BHonEnum outputAssignmentBHonEnum = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");
		// The match ignores case; any other assignment disables the field, but it stays visible
		// either way.
		if(outputAssignmentBHonEnum.getValue().getTag().equalsIgnoreCase("ParallelSpeedControlAnalog")){
			analogOpMode.setIsEnabled(true);
		} else{
			analogOpMode.setIsEnabled(false);
		}
		analogOpMode.setIsVisible(true);
		// The recomputed enabled state is written back into the Outputs bean so that the page and
		// the configuration agree.
		if(uiFwRequest != null && (uiFwRequest.getBean("Outputs") != null)){
			configBean = (BAscotBean) uiFwRequest.getBean("Outputs");
			configBean.setParam("FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode", analogOpMode.newCopy());
		}
		if(fInitiatedFromOnload){
			// && binds tighter than ||, so a change is flagged when the tag differs, the field
			// went from disabled to enabled, or it went from hidden to visible. Example: same tag
			// with enabled going true to false leaves triggerFieldChange at 0.
			if(!oldVal.equals(analogOpMode.getValue().getTag()) || oldEnabled != analogOpMode.getIsEnabled() && analogOpMode.getIsEnabled() || oldVisible != analogOpMode.getIsVisible() && analogOpMode.getIsVisible()){	
				LOG.trace(new StringBuffer ("fieldName ")
						.append(fieldName).append(" initVal ").append(oldVal).append(" newVal ").append(analogOpMode.getValue().getTag())
						.append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(analogOpMode.getIsEnabled()).toString());
				triggerFieldChange = 1;
			}
			if(triggerFieldChange == 1) {
				BAscotBean mainBean = (BAscotBean) invokingBean.getParam("Outputs.FanMotorConfiguration");
				String beanRef = mainBean.getBeanRef();
				if(beanRef!= null){
					// The modified-parameter key is the configuration bean's reference plus a
					// fixed suffix, e.g. reference "FM1" gives
					// "FM1_AnalogOutputSettings.AnalogOpMode".
					beanRef = beanRef.concat("_AnalogOutputSettings.AnalogOpMode");
					BModifiedParamsBean modifiedParamsBean= null;	
					if(uiFwRequest != null ){
						IUIFwSession session = uiFwRequest.getSession();
						modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsBean != null){
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParamsBean.addModifiedParam(beanRef);
					}				}

				// The step is flagged modified only when no Outputs bean came with the request and
				// the field is enabled. An InvalidParamException here is swallowed so the cascade
				// below still runs.
				if(configBean== null){
					if(analogOpMode.getIsEnabled()){
						BHonBoolean onLoadAnalogImmOnChange = new BHonBoolean();
						onLoadAnalogImmOnChange.setValue(true);
						try{
							invokingBean.setParam("Outputs.isStepModified", onLoadAnalogImmOnChange);
						}catch(InvalidParamException e){}
					}
				}
			}
			// This runs whether or not a change was flagged, so the dependent control rules are
			// re-evaluated on every field-change load.
			validate(invokingBean, warningMap, uiFwRequest);
		}

	}

	private final void onLoadForWizardLoad(BAscotBean invokingBean, boolean fInitiatedFromOnload, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BHonEnum analogOpMode = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		String initAnalogOpModeVal = analogOpMode.getValue().getTag();
		BHonEnum outputAssignmentBHonEnum = invokingBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");
		if(outputAssignmentBHonEnum.getValue().getTag().equalsIgnoreCase("ParallelSpeedControlAnalog")){
			analogOpMode.setIsEnabled(true);
		}
		else{
			analogOpMode.setIsEnabled(false);
		}
		analogOpMode.setIsVisible(true);

		if(fInitiatedFromOnload){
			// The first call resolves the class from its array descriptor through loadClass and
			// stores it in the static cache for later calls.
			Class classBAnalogOutputModeEnum = analogOutputModeEnumClass;
			if(classBAnalogOutputModeEnum == null) {
				classBAnalogOutputModeEnum = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false);	
				analogOutputModeEnumClass = classBAnalogOutputModeEnum;	
			}
			// the range of the first enum constant field resolves the tag
			Field arrClassBAnalogOutputModeEnum[] = classBAnalogOutputModeEnum.getDeclaredFields();
			// Only a field whose type is the enum class itself counts, such as a static constant
			// of that enum; the loop stops at the first one.
			for (int i = 0; i < arrClassBAnalogOutputModeEnum.length; i++) {
				if (!(arrClassBAnalogOutputModeEnum[i].getType().equals(analogOutputModeEnumClass == null ? (analogOutputModeEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false)) : analogOutputModeEnumClass))) {
					continue;
				}

				BEnum enumFieldEnum = (BEnum)arrClassBAnalogOutputModeEnum[i].get(null);
				BEnumRange range = enumFieldEnum.getRange();
				// A stored tag that the range knows is kept. Any other tag is replaced by the
				// entry at the range's first listed ordinal.
				if (range.isTag(initAnalogOpModeVal)){
					analogOpMode.setValue(range.get(initAnalogOpModeVal));
				}
				else{
					analogOpMode.setValue(range.get(range.getOrdinals()[0]));
				}
				break;
			}
		}

		else{
			analogOpMode.setValue(BAnalogOutputModeEnum.make(initAnalogOpModeVal));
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
			// "ChangedBean" carries the edited enum. It goes into the session's DeviceConfigBean
			// before validation so the cascade sees the new value.
			BHonEnum analogOpMode = (BHonEnum) uiFwRequest.getBean("ChangedBean");
			deviceConfigBean.setParam("Outputs.FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode", analogOpMode);

			boolean bool = validate(deviceConfigBean, warningMap, uiFwRequest);

			BAscotBean outputs = null;
			outputs = (BAscotBean) uiFwRequest.getBean("Outputs");
			BAscotBean mainBean = (BAscotBean) deviceConfigBean.getParam("Outputs.FanMotorConfiguration");
			String beanRef = mainBean.getBeanRef();
			if(beanRef != null){
				beanRef = beanRef.concat("_AnalogOutputSettings.AnalogOpMode");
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
			// The Outputs bean is updated and returned in the response only when the request
			// supplied one.
			if(outputs != null){
				outputs.setParam("FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode", analogOpMode.newCopy());
				getResponse().addBean("Outputs", outputs);
			}

			return bool ;
		}
		catch (LocalizableRuntimeException lre)
		{
			// Localizable failures report their lexicon key and other exceptions report their
			// localized message. Both forward to "failure" and return false.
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
	 * Delegates to a new AnalogOpCtrlRules's field-change load. It returns true unless that call
	 * throws.
	 */
	public boolean validate(BAscotBean invokingBean, BWarningMap warningMap, IUIFwRequest uiFwRequest)throws LocalizableRuntimeException, InvalidParamException, Exception{
		BHonBoolean trueBoolean = new BHonBoolean();
		trueBoolean.setValue(true);
		AnalogOpCtrlRules rulesValidator = new AnalogOpCtrlRules();
		rulesValidator.onLoadDuringFieldChange(invokingBean, warningMap, uiFwRequest);
		return true;
	}

	/**
	 * Disabled fields return at once; otherwise the mode parameter's facets are kept in the facets
	 * field.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean invokingBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum analogOpMode = invokingBean.getParamAsEnum("FanMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		if(!analogOpMode.getIsEnabled())
		{
			return;
		}
		BDeviceInfo deviceBean = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean currentOutputBean = (BAscotBean) deviceConfigBean.newCopy();

		facets = analogOpMode.getFacets(); 
		BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	}

	/**
	 * With keepArrayType false, the component type is returned, e.g.
	 * "[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;" resolves to BAnalogOutputModeEnum
	 * itself.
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
			// NoClassDefFoundError is an Error, so catch (Exception) blocks such as the one in
			// validate do not intercept it.
			throw new NoClassDefFoundError(message);
		}
	}

	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public AnalogOpModeRules()
	{
		initFields();
	}
}
