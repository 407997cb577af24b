/*
 * Validates the free analog output assignment setting in a configuration wizard and re-runs the
 * rules of every setting that depends on it. The no-argument validate is driven by the UI
 * framework: it stores the request's ChangedBean into the session's DeviceConfigBean, runs the
 * rule cascade, records the parameter as modified, and pushes an updated "Outputs" level bean into
 * the response. The public onLoadDuringFieldChange goes through onLoad, which syncs the value from
 * the "Outputs" bean, enables and shows the widget, flags any change, and then runs the same
 * cascade. The resolved enum class is cached in a static field that all instances share.
 */
package com.honeywell.ascot.outputs.freeanalog;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFreeAnalogOutputEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.outputs.freeanalog.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.outputs.freeanalog.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmZeroScaleRules;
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
 * The validate, getRequest, getResponse and LOG members used here come from AscotValidator; the
 * constructor resets the three fields below.
 */
public class OutputAssignmentRules extends AscotValidator {
	
	/**
	 * Reassigned by validateOnUnload from the parameter's facets; oUnit and symbol are set only by
	 * initDefaults.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Runs on wizard load with defaulting off, so the stored tag is rebuilt with
	 * BFreeAnalogOutputEnum.make and is not checked against the enum range.
	 */
	public void enableDisableWidget(BAscotBean inputBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception{
		onLoadForWizardLoad (inputBean, false, null); 
	}
	
	/**
	 * With callValidate false, this only syncs the value and forces the widget on; with true, it
	 * also detects a change, records it, and runs the cascade.
	 */
	private final void onLoad(BAscotBean inputBean, boolean callValidate, BWarningMap  warningMap,IUIFwRequest iuiFwRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception{
		
		BHonEnum lvl1OutputAssignement ;
		BAscotBean lvl2Bean = null;
		
		/*AUTO RELOAD OF WIZARD */
		
		lvl1OutputAssignement = inputBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment");
		
		// The "Outputs" level bean holds the value the page shows, and its paths drop the
		// "Outputs." prefix; its value overwrites the config value before the snapshot below is
		// taken.
		if(iuiFwRequest!= null && iuiFwRequest.getBean("Outputs") != null) {
									
			lvl2Bean = (BAscotBean)iuiFwRequest.getBean("Outputs");
			lvl1OutputAssignement.setValue(lvl2Bean.getParamAsEnum("FreeAnalog.OutputAssignment").getValue());
			
		}
		
		lvl1OutputAssignement.getValue().getTag();
		
		BDeviceInfo deviceInfoBean = (BDeviceInfo) iuiFwRequest.getSession().getBean("DeviceInfo");
		
		/*
		 * A delta variable is defined with the following characteristics:-
		 * 1. When the display is launched, a copy of the display parameter is initialized.
		 * 2. When the validate is invoked, a copy of the current display parameter is initialized.
		 *
		 */
		
		String o_paramVal 	= lvl1OutputAssignement.getValue().getTag();
		boolean o_paramEnabled = lvl1OutputAssignement.getIsEnabled();
		boolean o_paramVisible = lvl1OutputAssignement.getIsVisible();
		
		lvl1OutputAssignement.setIsEnabled(true);
		lvl1OutputAssignement.setIsVisible(true);
		
		// Writes the enabled, visible parameter back so the level bean matches the config bean.
		if (iuiFwRequest!= null && iuiFwRequest.getBean("Outputs") != null) 	{
									
			lvl2Bean = (BAscotBean)iuiFwRequest.getBean("Outputs");
			lvl2Bean.setParam("FreeAnalog.OutputAssignment", lvl1OutputAssignement.newCopy());
		}
		
		if(callValidate)
		{
			/*
			 * During the validate we compare a delta of the Display values. If it varies only then we set the flag for this parameter.
			 * 
			 */
		
			int fieldChanged = 0;
			
			// Only a move to enabled or to visible counts, not the reverse: enabled false before
			// and true now gives 1; true both times gives 0.
			if (!o_paramVal.equals(lvl1OutputAssignement.getValue().getTag()))
			{
				fieldChanged = 1;
			}
			else if(o_paramEnabled != lvl1OutputAssignement.getIsEnabled() && lvl1OutputAssignement.getIsEnabled())
			{
				fieldChanged = 1;
			}
			else if(o_paramVisible != lvl1OutputAssignement.getIsVisible() && lvl1OutputAssignement.getIsVisible())
			{
				fieldChanged = 1;
			}
		
			if(fieldChanged != 0)
			{						
				// get Outputs.FreeAnalog object from bean map
				BAscotBean beanMapEntry = (BAscotBean)inputBean.getParam("Outputs.FreeAnalog");
				// The modified-parameter key is the FreeAnalog bean ref plus "_OutputAssignment",
				// so ref "X" gives "X_OutputAssignment"; a null ref records nothing.
				String beanRef = beanMapEntry.getBeanRef();
				if(beanRef !=null)
				{
					beanRef = beanRef.concat("_OutputAssignment");

					BModifiedParamsBean modifiedParamsInfo = null;		

					// get bean ModifiedParamsInfo from request	
					if(iuiFwRequest != null)	
					modifiedParamsInfo = (BModifiedParamsBean) iuiFwRequest.getSession().getBean("ModifiedParamsInfo");
				
					//		put updated "OutputAssignment" into ModifiedParamsInfo bean		
					if(modifiedParamsInfo != null)
					{
						LOG.trace("bean ref   " + beanRef);
						modifiedParamsInfo.addModifiedParam(beanRef);
					}
				}
			
				/*
				 * If the control reaches here, it means the field was changed and the delta value is hence valid. 
				 */
				
				if(lvl2Bean==null && lvl1OutputAssignement.getIsEnabled())
				{
					BHonBoolean booleanVal = new BHonBoolean();
					booleanVal.setValue(true);
					try {
				     inputBean.setParam("Outputs.isStepModified",booleanVal);
					}
					catch(InvalidParamException e)
					{
						//	do nothing						
					}
				}
			}
			
			// The cascade runs whenever callValidate is true, whether or not a change was
			// detected.
			validate(inputBean,warningMap,iuiFwRequest);

		}
	}
	
	/**
	 * With defaulting on, this finds the first declared field whose type is BFreeAnalogOutputEnum,
	 * reads it as a static value, and uses its range to keep or replace the stored tag, then
	 * returns. If no field matches, the value is left as it was.
	 */
	private final void onLoadForWizardLoad(BAscotBean inputBean, boolean shouldDefaultAlso, BWarningMap warningMap)
	   throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonEnum lvl1OutputAssignement ;
		lvl1OutputAssignement = inputBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment");
		
		String strOutputAssignment = lvl1OutputAssignement.getValue().getTag();
		
		// Enable and show the widget
		lvl1OutputAssignement.setIsEnabled(true);
		lvl1OutputAssignement.setIsVisible(true);
		
		if(shouldDefaultAlso) {
			// The enum class is resolved once and kept in the shared static cache for later calls
			// and instances.
			Class clazz = enumClassCache;
			
			if(clazz == null)
			{
				// With flag false, loadClass returns the component type of this array class, which
				// is the enum class itself.
				clazz = loadClass("[Lcom.honeywell.ascot.enums.BFreeAnalogOutputEnum;", false);
				enumClassCache = clazz;
			}
			
			BEnumRange range = null;
			BEnum bEnum = null;
			Field fields[] = clazz.getDeclaredFields();
			for(int i = 0; i < fields.length; i++)
			{
				Class typeClass = fields[i].getType();
				Class clsClass = enumClassCache;
				
				if(clsClass == null)
				{
					clsClass = loadClass("[Lcom.honeywell.ascot.enums.BFreeAnalogOutputEnum;", false);
					enumClassCache = clsClass;									
				}
				
				// Only fields declared with exactly the enum type are used; other fields of the
				// class are skipped.
				if(typeClass.equals(clsClass))
				{
					bEnum = (BEnum)fields[i].get(null);
					range = bEnum.getRange();
					// If the stored tag is in the range, it is kept. For example, a known tag
					// stays as it is, and an unknown tag falls through to the first ordinal.
					if(range.isTag(strOutputAssignment))
					{
						lvl1OutputAssignement.setValue(range.get(strOutputAssignment));
						return;
					}
					else
					{
						// The first entry of getOrdinals picks the fallback; if the ordinals are
						// {0,1,2}, the value becomes the entry for ordinal 0.
						int ordinalValues[] = range.getOrdinals();
						lvl1OutputAssignement.setValue(range.get(ordinalValues[0]));
						return;
					}
				}
			}
		}
		else
		{
			lvl1OutputAssignement.setValue(BFreeAnalogOutputEnum.make(strOutputAssignment));
		}
	}
	
	/**
	 * Returns the cascade's result, or false after any exception. On failure the response gets an
	 * error ErrorMessageBean and the "failure" forward.
	 */
	public boolean validate() {
		
		BAscotBean inputBean,outputBean ;
		BWarningMap  warningMap ;
		try{
			IUIFwRequest iuiFwRequest = getRequest();
			IUIFwSession iuiFwSession = iuiFwRequest.getSession();
			inputBean = (BAscotBean)iuiFwSession.getBean("DeviceConfigBean");
			warningMap = (BWarningMap)iuiFwSession.getBean("warningMap");
			BHonEnum changedBean = (BHonEnum)iuiFwRequest.getBean("ChangedBean");		
			// The new value must be in the config bean before the cascade, so the dependent rules
			// read the new assignment.
			inputBean.setParam("Outputs.FreeAnalog.OutputAssignment",changedBean);
			boolean isSuccess = validate(inputBean,warningMap,iuiFwRequest);
			/*The below code is for the OutputAssignment, as there is a Level Bean (Outputs) It needs to be done */ 
			outputBean = (BAscotBean)iuiFwRequest.getBean("Outputs")	;
			
			// get Outputs.FreeAnalog object from bean map
			BAscotBean beanMapEntry = (BAscotBean)inputBean.getParam("Outputs.FreeAnalog");
			String beanRef = beanMapEntry.getBeanRef();
			if(beanRef !=null)
			{
				beanRef = beanRef.concat("_OutputAssignment");
			
				BModifiedParamsBean modifiedParamsInfo = null;
				
				// get bean ModifiedParamsInfo from request	
				if(iuiFwRequest != null)	
				modifiedParamsInfo = (BModifiedParamsBean) iuiFwRequest.getSession().getBean("ModifiedParamsInfo");
			
				//	put updated values into ModifiedParamsInfo bean		
				if(modifiedParamsInfo != null)
				{
					LOG.trace("bean ref   " + beanRef);
					modifiedParamsInfo.addModifiedParam(beanRef);
				}
			}
						
			// A page without an "Outputs" level bean gets no "Outputs" bean in the response.
			if(outputBean!= null) {
				outputBean.setParam("FreeAnalog.OutputAssignment",changedBean.newCopy());
				getResponse().addBean("Outputs",outputBean);
			}
			
			return isSuccess ;
		}
		catch(LocalizableRuntimeException e) {
			BAxWzMessageBean errMsgBean = new BAxWzMessageBean() ;
			errMsgBean.setMessageType(BMessageType.error);
			errMsgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errMsgBean);
			this.getResponse().setForward("failure");
		}	
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errMsgBean = new BAxWzMessageBean() ;
			errMsgBean.setMessageType(BMessageType.error);
			errMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errMsgBean);
			this.getResponse().setForward("failure");
		}
    	return false ;
	}
	
	public void onLoadDuringFieldChange(BAscotBean inputBean,BWarningMap  warningMap,IUIFwRequest iuiFwRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception{
		
		onLoad(inputBean, true, warningMap, iuiFwRequest);
	}
	
	/**
	 * Each dependent rule reads and updates the same inputBean and warningMap in this fixed order:
	 * output name, analog, floating, then PWM settings. An exception from any rule stops the rest
	 * and reaches the caller. The method returns true once every rule has run.
	 */
	public boolean validate(BAscotBean inputBean,BWarningMap  warningMap,IUIFwRequest iuiFwRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		BHonBoolean isCallValidateSuccess = new BHonBoolean();
		isCallValidateSuccess.setValue(true);
		
		OutputNameRules outputNameRules = new OutputNameRules();
		outputNameRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		AnalogOpCtrlRules analogOpCtrlRules = new AnalogOpCtrlRules();
		analogOpCtrlRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
	
		AnalogOpModeRules analogOpModeRules = new AnalogOpModeRules();
		analogOpModeRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		FloatingMotorTravelTimeRules floatingMotorTravelTimeRules = new FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		StartupSyncPositionRules startupSyncPositionRules = new StartupSyncPositionRules();
		startupSyncPositionRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		StartupDelayRules startupDelayRules = new StartupDelayRules();
		startupDelayRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		AutoSyncPositionRules autoSyncPositionRules = new AutoSyncPositionRules();
		autoSyncPositionRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		AutoSyncIntervalRules autoSyncIntervalRules = new AutoSyncIntervalRules();
		autoSyncIntervalRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		ActionRules actionRules = new ActionRules();
		actionRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		UnoccSyncRules unoccSyncRules = new UnoccSyncRules();
		unoccSyncRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		NetworkSyncRules networkSyncRules = new NetworkSyncRules();
		networkSyncRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		PwmPeriodRules pwmPeriodRules = new PwmPeriodRules();
		pwmPeriodRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		PwmZeroScaleRules pwmZeroScaleRules = new PwmZeroScaleRules();
		pwmZeroScaleRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		PwmFullScaleRules pwmFullScaleRules = new PwmFullScaleRules();
		pwmFullScaleRules.onLoadDuringFieldChange(inputBean, warningMap, iuiFwRequest);
		
		return true;
	}

	/**
	 * Reads the parameter by its path under the "Outputs" level, so inputBean is that level's
	 * bean. Only when the parameter is enabled are its facets stored in the facets field.
	 */
	public void validateOnUnload(IUIFwSession sessionObj, BAscotBean inputBean) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		
		BAscotBean deviceConfigBean = (BAscotBean) sessionObj.getBean("DeviceConfigBean");
		
		BHonEnum outputAssignmentParam = inputBean.getParamAsEnum("FreeAnalog.OutputAssignment");
		
		if (outputAssignmentParam.getIsEnabled()) {
			BDeviceInfo deviceInfoBean = (BDeviceInfo) sessionObj
			.getBean( "DeviceInfo");

			BAscotBean tempClonedConfigBean = (BAscotBean)deviceConfigBean.newCopy();
			facets = outputAssignmentParam.getFacets();
			final BEngineeringUnitBean engParam = (BEngineeringUnitBean) sessionObj
			.getBean( "EngineeringUnitBean");
		}
		
		
	}
	
	/**
	 * Class.forName loads the named class. With flag false, the array's element type is returned
	 * instead. A missing class becomes a NoClassDefFoundError that carries the same message.
	 */
	static Class loadClass(String className, boolean flag)
	{
		Class cls;
		try
		{
			cls = Class.forName(className);
			if(!flag)
				cls = cls.getComponentType();
		}
		catch(ClassNotFoundException e)
		{
			String s = e.getMessage();
			throw new NoClassDefFoundError(s);
		}
		return cls;
	}
	
	static Class enumClassCache;
	/**
	 * Called from the constructor, so facets, oUnit and symbol start at the platform defaults and
	 * an empty symbol.
	 */
	private final void initDefaults()
	{
		facets 							= BFacets.DEFAULT;
		oUnit 							= BUnit.DEFAULT;
		symbol 							= "";
	}

	public OutputAssignmentRules()
	{
		initDefaults();
	}
}
