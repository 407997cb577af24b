/*
 * Keeps the fan output assignment choice of a device configuration consistent with the flow type,
 * and pushes changes on to the settings that depend on it. Both the wizard-load path
 * (enableDisableWidget) and the field-change path (onLoadDuringFieldChange) handle the flow type
 * the same way. Under flow tracking they force the choice to NoFan and disable it; otherwise they
 * enable it and resolve the current tag to a fan type value. The field-change path also syncs the
 * request's Outputs bean, records the parameter as modified and re-runs every dependent rule set
 * through the three-argument validate. The no-argument validate applies a user edit taken from the
 * request's ChangedBean, and validateOnUnload warns about a series fan under a pressure dependent
 * configuration.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFanTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.flowstpts.FanFlowSetpointRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Validator class for the output assignment.
 * 
 * 
 */
public class OutputAssignmentRules extends AscotValidator
{

	/**
	 * Holds BFacets.DEFAULT until validateOnUnload replaces it with the output assignment's
	 * facets.
	 */
	BFacets facets;
	/**
	 * Only ever given BUnit.DEFAULT by initFields within this class.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Constructor OutputAssignmentRules
	 * 
	 * 
	 */
	public OutputAssignmentRules()
	{
		// Gives facets, oUnit and symbol their defaults before any rule method runs.
		initFields();
	}

	/**
	 * Method enableDisableWidget
	 * 
	 * 
	 * @param configBean
	 * 
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 * 
	 */
	public void enableDisableWidget(BAscotBean configBean) throws LocalizableRuntimeException,
		InvalidParamException, Exception
	{
		// Wizard-load path: with false, the tag is rebuilt with BFanTypeEnum.make instead of being
		// looked up by reflection. No modified-param tracking or dependent validation runs on this
		// path.
		boolean searchFanTypes = false;
		// A null warning map is harmless here because onLoadForWizardLoad never reads it.
		BWarningMap warningMap = null;
		onLoadForWizardLoad(configBean, searchFanTypes, warningMap);
	}

	/**
	 * 
	 * @param configBean
	 * @param searchFanTypes
	 * @param warningMap
	 * @param request
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean configBean, boolean searchFanTypes,
		BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
		InvalidParamException, Exception
	{
		Object oUnitObj = null;
		Object bAxWidgetDefinitionObj = null;
	
		BAscotBean outputsBean = null;
		// The path carries the Outputs prefix because configBean is addressed from the top of the
		// configuration; the Outputs bean below uses the same path without that prefix.
		BHonEnum outputAssignment = configBean
			.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");

		/**
		 * Take the current output assignment value from the Outputs bean of the request, if any.
		 */
		if(request != null && request.getBean("Outputs") != null)
		{
			// The request's Outputs bean holds what the page currently shows, so its value
			// overrides the one in configBean before any rule is applied.
			outputsBean = (BAscotBean) request.getBean("Outputs");
			outputAssignment.setValue(outputsBean.getParamAsEnum(
				"FanMotorConfiguration.OutputAssignment").getValue());
		}
		
		// This tag is captured after that override, and it is what the reflection lookup below
		// tries to find in the fan type range.
		String fanTypeEnum = outputAssignment.getValue().getTag();
		int count = 0;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		
		// Becomes true when the value or its enabled or visible state changes in a way the session
		// must be told about.
		boolean needRevert = false;
		boolean tempB = false;
		boolean statusChecked = false;
		
		// initVal, oldEnabled and oldVisible snapshot the state before the rules run, so the
		// change check after them has something to compare against.
		String initVal = outputAssignment.getValue().getTag();
		String oldLabel = null;
		boolean oldEnabled = outputAssignment.getIsEnabled();
		boolean oldVisible = outputAssignment.getIsVisible();
	
		BHonEnum flowType = configBean.getParamAsEnum("Configuration.FlowType");
		String flowTypeStr = flowType.getValue().getTag();
		// Flow tracking overrides the tag read above, e.g. a SeriesFan value becomes NoFan. NoFan
		// is taken from the value's own range, so the result stays in the same enum.
		if(flowTypeStr.equalsIgnoreCase("FlowTracking"))
		{
			// If Flow Type is FlowTracking then outputAssignment is disabled
			// and NoFan enum is set.
			outputAssignment.setIsEnabled(false);
			outputAssignment.setValue(outputAssignment.getValue().getRange().get("NoFan"));
		}
		else
		{
			// enable this enumeration field.
			outputAssignment.setIsEnabled(true);
			// Field-change path: finds a static BFanTypeEnum constant by reflection and uses its
			// range to check the tag.
			if(searchFanTypes)
			{
				// Resolve the BFanTypeEnum class through its array type name.
				Class tempClass = (fanTypeEnumClass == null) ? (fanTypeEnumClass = OutputAssignmentRules
					.loadClass("[Lcom.honeywell.ascot.enums.BFanTypeEnum;", false))
					: fanTypeEnumClass;
				// Only declared fields whose type is BFanTypeEnum itself are considered; fields of
				// any other type are skipped.
				Field[] fields = tempClass.getDeclaredFields();
				for(int i = 0; i < fields.length; i++)
				{
					Class propertyType = fields[i].getType();
					tempClass = (fanTypeEnumClass == null) ? (fanTypeEnumClass = OutputAssignmentRules
						.loadClass("[Lcom.honeywell.ascot.enums.BFanTypeEnum;", false))
						: fanTypeEnumClass;
	
					if(propertyType.equals(tempClass))
					{
						// get(null) reads a static field; the constant serves only to reach the
						// enum range.
						Object obj = fields[i].get(null);
						BEnumRange enumList = ((BEnum) obj).getRange();
	
						// Both branches break, so only the first matching constant is examined. A
						// tag that is in the range, e.g. SeriesFan, is kept; an unknown tag falls
						// back to the value at the range's first ordinal.
						if(enumList.isTag(fanTypeEnum))
						{
							outputAssignment.setValue(enumList.get(fanTypeEnum));
							break;
						}
						else
						{
							/*
							 * Set to the first fan type of the range.
							 */
							outputAssignment.setValue(enumList.get(enumList.getOrdinals()[0]));	
							break;
						}
					}
				}
			}
			else
			{
				// Without the search, the tag is turned back into a BFanTypeEnum without first
				// being checked against the range.
				outputAssignment.setValue(BFanTypeEnum.make(fanTypeEnum));
			}
		}
		// The field is shown for every flow type, including flow tracking, where it is only
		// disabled.
		outputAssignment.setIsVisible(true);
		if(request != null && request.getBean("Outputs") != null)
		{
			outputsBean = (BAscotBean) request.getBean("Outputs");
			// Writes the resolved value back so that the Outputs bean of the request matches what
			// the rules decided.
			outputsBean.setParam("FanMotorConfiguration.OutputAssignment",outputAssignment.newCopy());
		}
		if(searchFanTypes)
		{	
			//send modified param.
			String newValue = outputAssignment.getValue().getTag();
            boolean newEnabled = outputAssignment.getIsEnabled();
            boolean newVisible = outputAssignment.getIsVisible();
            // A change counts if the tag differs, or if the field went from disabled to enabled or
            // from hidden to visible. Becoming disabled or hidden alone does not count: switching
            // to flow tracking from a value that is already NoFan only disables the field, so it
            // is not reported.
            if (((!initVal.equals(newValue)) || (((oldEnabled != newEnabled) && (newEnabled == true)) || ((oldVisible != newVisible) && (newVisible == true))))) {
                LOG.trace(new StringBuffer().append("fieldName ").append("OutputAssignment").append(" initVal ").append(initVal).append(" newVal ").append(outputAssignment.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(outputAssignment.getIsEnabled()).toString());
                needRevert = true;
            }
    		if (needRevert) {
				// The modified-param name is the bean reference of the FanMotorConfiguration bean
				// plus _OutputAssignment. Nothing is recorded when that bean has no reference.
				String paramName = ((BAscotBean)configBean.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
				if (paramName != null) {
					paramName= paramName.concat("_OutputAssignment");
	                BModifiedParamsBean modifiedParamsBean =null;
	                if(request!=null){
	                	modifiedParamsBean =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo"); 
	                }
	                
	                // Recording is skipped when the session has no ModifiedParamsInfo bean.
	                if(modifiedParamsBean !=null){
	    				LOG.trace(new StringBuffer().append("bean ref   ").append(paramName).toString());
	                	modifiedParamsBean.addModifiedParam(paramName);	
	                }		
				}
				// When no Outputs bean came with the request and the field is editable, the
				// Outputs step is flagged as modified. A failure to set that flag is ignored so
				// that the rest of the load still runs.
				if((outputsBean == null)&& outputAssignment.getIsEnabled()){
					BHonBoolean isStepModified =new BHonBoolean();
					isStepModified.setValue(true);
					try {
						configBean.setParam("Outputs.isStepModified",isStepModified);
					} catch (InvalidParamException e) {
					}
				}
            	
            }
			// Dependent rules are re-run on every field-change load, whether or not a change was
			// detected above.
			validate(configBean,warningMap,request);
		}
	}

	/**
	 * 
	 * @param configBean
	 * @param searchFanTypes
	 * @param warningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean configBean, boolean searchFanTypes,
		BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,
		Exception
	{
		// Resolves the value the same way onLoad does, but without the Outputs bean override,
		// modified-param tracking or dependent validation.
		BHonEnum outputAssignment = configBean
			.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");
		String fanTypeEnum = outputAssignment.getValue().getTag();
	
		BHonEnum flowType = configBean.getParamAsEnum("Configuration.FlowType");
		String flowTypeStr = flowType.getValue().getTag();
		if(flowTypeStr.equalsIgnoreCase("FlowTracking"))
		{
			// If Flow Type is FlowTracking then outputAssignment is disabled
			// and NoFan enum is set.
			outputAssignment.setIsEnabled(false);
			outputAssignment.setValue(outputAssignment.getValue().getRange().get("NoFan"));
		}
		else
		{
			// enable this enumeration field.
			outputAssignment.setIsEnabled(true);
			// Mirrors the reflection lookup in onLoad. It is reached only when searchFanTypes is
			// true, which enableDisableWidget, the only caller here, never passes.
			if(searchFanTypes)
			{
				// Resolve the BFanTypeEnum class through its array type name.
				Class tempClass = (fanTypeEnumClass == null) ? (fanTypeEnumClass = OutputAssignmentRules
					.loadClass("[Lcom.honeywell.ascot.enums.BFanTypeEnum;", false))
					: fanTypeEnumClass;
				Field[] fields = tempClass.getDeclaredFields();
				for(int i = 0; i < fields.length; i++)
				{
					Class propertyType = fields[i].getType();
					tempClass = (fanTypeEnumClass == null) ? (fanTypeEnumClass = OutputAssignmentRules
						.loadClass("[Lcom.honeywell.ascot.enums.BFanTypeEnum;", false))
						: fanTypeEnumClass;
	
					if(propertyType.equals(tempClass))
					{
						Object obj = fields[i].get(null);
						BEnumRange enumList = ((BEnum) obj).getRange();
	
						if(enumList.isTag(fanTypeEnum))
						{
							outputAssignment.setValue(enumList.get(fanTypeEnum));
							break;
						}
						else
						{
							/*
							 * Set to the first fan type of the range.
							 */
							outputAssignment.setValue(enumList.get(enumList.getOrdinals()[0]));	
							break;
						}
					}
				}
			}
			else
			{
				outputAssignment.setValue(BFanTypeEnum.make(fanTypeEnum));
			}
		}
		// The field is visible in every case, as in onLoad.
		outputAssignment.setIsVisible(true);	
}
	/**
	 * Method validate
	 * 
	 * 
	 * @return the result of the validation, false if an error occurred
	 * 
	 */
	public boolean validate()
	{
		try
		{
			// Handles a user edit: the new value arrives as the request's ChangedBean and is
			// written into the session's DeviceConfigBean before the dependent rules read it.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			// Get the device configuration bean from the session //
			BAscotBean bAscotBeanLocal = ((BAscotBean) session.getBean("DeviceConfigBean"));
			BWarningMap warningMap = null;
			warningMap = (BWarningMap) session.getBean("warningMap");
			BHonEnum newVal = (BHonEnum) request.getBean("ChangedBean");
			bAscotBeanLocal.setParam("Outputs.FanMotorConfiguration.OutputAssignment", newVal);
			// When nothing throws, this status from the three-argument validate is what gets
			// returned.
			boolean status = validate(bAscotBeanLocal, warningMap, request);
			BAscotBean outputsBean  = (BAscotBean) request.getBean("Outputs");
			//send modified param.
                String paramName = ((BAscotBean)bAscotBeanLocal.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
    			// Unlike onLoad, the parameter is recorded as modified on every edit, without
    			// comparing old and new values.
    			if (paramName != null) {
    				paramName= paramName.concat("_OutputAssignment");
                    BModifiedParamsBean modifiedParamsBean =null;
                    if(request!=null){
                    	modifiedParamsBean =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo"); 
                    }
                    if(modifiedParamsBean !=null){
	    				LOG.trace(new StringBuffer().append("bean ref   ").append(paramName).toString());
                    	modifiedParamsBean.addModifiedParam(paramName);	
                    }
    			}
			// The Outputs bean is updated and added to the response only when the request supplied
			// one.
			if (outputsBean != null)
			{
				outputsBean.setParam("FanMotorConfiguration.OutputAssignment",newVal.newCopy());
				getResponse().addBean("Outputs",outputsBean);
			}	
			return status;
		}
		catch(LocalizableRuntimeException e)
		{
			// A localizable error carries a lexicon key, which becomes the error message; the
			// response is forwarded to failure and false is returned.
			BAxWzMessageBean beanResult = new BAxWzMessageBean();
			beanResult.setMessageType(BMessageType.error);
			beanResult.setErrorMessage(e.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", beanResult);
			getResponse().setForward("failure");
		}
		catch(Exception ex)
		{
			// Any other exception reports its localized message instead of a lexicon key, again
			// forwarding to failure.
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean beanResult = new BAxWzMessageBean();
			beanResult.setMessageType(BMessageType.error);
			beanResult.setErrorMessage(ex.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", beanResult);
			getResponse().setForward("failure");
		}
		// Reached only after one of the exceptions above was caught.
		return false;
	}

	/**
	 * Method onLoadDuringFieldChange
	 * 
	 * 
	 * @param configBean
	 * 
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 * 
	 */
	public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warningMap,IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		boolean searchFanTypes = true;
		onLoad(configBean, searchFanTypes, warningMap, request);
	}

	/**
	 * Method validate
	 * 
	 * @param configBean
	 * @param warningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 * 
	 */

	public boolean validate(BAscotBean configBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BHonBoolean Status = new BHonBoolean();
		Status.setValue(true);

		// Each dependent rule set reloads its fields against the updated configuration in this
		// fixed order. An exception from any of them stops the chain and propagates to the caller.
		PinRules pinRulesObj = new PinRules();
		pinRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);

		OutputNameRules outputNameRulesObj = new OutputNameRules();
		outputNameRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);

		AnalogOpCtrlRules analogOpCtrlRulesObj = new AnalogOpCtrlRules();
		analogOpCtrlRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);
		
		AnalogOpModeRules analogOpModeRulesObj = new AnalogOpModeRules();
		analogOpModeRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);
		
		FloatingMotorTravelTimeRules floatingMotorTravelTimeRulesObj = new FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);

		StartupSyncPositionRules startupSyncPositionRulesObj = new StartupSyncPositionRules();
		startupSyncPositionRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);

		StartupDelayRules startupDelayRulesObj = new StartupDelayRules();
		startupDelayRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);

		AutoSyncPositionRules autoSyncPositionRulesObj = new AutoSyncPositionRules();
		autoSyncPositionRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);

		AutoSyncIntervalRules autoSyncIntervalRules = new AutoSyncIntervalRules();
		autoSyncIntervalRules.onLoadDuringFieldChange(configBean, warningMap,request);
		
		ActionRules actionRulesObj = new ActionRules();
		actionRulesObj.onLoadDuringFieldChange(configBean, warningMap,request);

		UnoccSyncRules unoccSyncRules = new UnoccSyncRules();
		unoccSyncRules.onLoadDuringFieldChange(configBean, warningMap,request);

		NetworkSyncRules networkSyncRules = new NetworkSyncRules();
		networkSyncRules.onLoadDuringFieldChange(configBean, warningMap,request);

		PwmPeriodRules pwmPeriodRules = new PwmPeriodRules();
		pwmPeriodRules.onLoadDuringFieldChange(configBean, warningMap,request);

		PwmZeroScaleRules pwmZeroScaleRules = new PwmZeroScaleRules();
		pwmZeroScaleRules.onLoadDuringFieldChange(configBean, warningMap,request);

		PwmFullScaleRules pwmFullScaleRules = new PwmFullScaleRules();
		pwmFullScaleRules.onLoadDuringFieldChange(configBean, warningMap,request);

		
		// The fan flow setpoint rules run last, after every output setting above has been
		// reloaded.
		FanFlowSetpointRules fanFlowSetpointRules = new FanFlowSetpointRules();
		fanFlowSetpointRules.onLoadDuringFieldChange(configBean, warningMap,request);
		
		// Returns true whenever the chain completes; failures surface only as exceptions.
		return true;
	}

	/**
	 * Method:validateOnUnload This method contains code which validates value
	 * changes
	 * 
	 * 
	 * @param session
	 * @param configBean
	 * 
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean configBean)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// The pressure type is read from the session's DeviceConfigBean, while configBean is read
		// with paths that omit the Outputs prefix.
		BAscotBean newValues = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonEnum outputAssignment = configBean
			.getParamAsEnum("FanMotorConfiguration.OutputAssignment");
		// A disabled field, as under flow tracking, is never checked.
		if(outputAssignment.getIsEnabled() == true)
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean tempConfig = (BAscotBean) newValues.newCopy();
			// Stores the field's facets in the shared facets field.
			facets = outputAssignment.getFacets();
			BEngineeringUnitBean engUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			String outputAssignmentStr = configBean.getParamAsEnum("FanMotorConfiguration.OutputAssignment")
				.getValue().getTag();

			// A series fan is not allowed with a pressure dependent configuration.
			if(outputAssignmentStr.equalsIgnoreCase("SeriesFan"))
			{
				String pressureTypeStr = newValues.getParamAsEnum("Configuration.PressureType")
					.getValue().getTag();
				// SeriesFan together with PressureDependent raises a WarningException with the
				// current value as its argument; any other combination passes silently.
				if(pressureTypeStr.equalsIgnoreCase("PressureDependent"))
				{
					throw new WarningException("warning",
						"outputs.FanMotorConfiguration.SeriesFan", new Object[]{outputAssignment.getValue()});
				}
			}
		}
	}

	/**
	 * Loads a class by name; with flag false the component type of the named array type is returned.
	 */
	static Class loadClass(final String s, final boolean flag)
	{
		try
		{
			// With the array name used in this class and flag false, forName yields the array
			// class and getComponentType then returns BFanTypeEnum itself.
			Class loadedClass = Class.forName(s);
			if(!flag)
			{
				loadedClass = loadedClass.getComponentType();
			}
			return loadedClass;
		}
		catch(ClassNotFoundException e)
		{
			// A missing class is turned into an Error, so callers never handle a checked
			// exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Caches the BFanTypeEnum class resolved through loadClass; it is filled on the first lookup
	 * and shared by all instances.
	 */
	static Class fanTypeEnumClass;

	/**
	 * Method : initFields This method initializes the fields.
	 * 
	 * 
	 */
	private final void initFields()
	{
		// These defaults stay in place until validateOnUnload replaces facets.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
}
