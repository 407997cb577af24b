/*
 * Rules for the modulating output's output-assignment enum. Loading the field turns it on, makes
 * it visible and settles its value, and a change to it is recorded and passed on to the dependent
 * output-setting rules. The field lives at
 * "AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment" in the device configuration
 * bean. When a request carries an "AccessoryLoop" bean, the field is also copied there under the
 * relative path "Loop1.Outputs.ModulatingOutput.OutputAssignment". A field change goes from
 * onLoadDuringFieldChange to onLoad, then to the three-argument validate, which re-runs fourteen
 * other rule classes in a fixed order. The no-argument validate does the same from session and
 * request beans and reports failures through an error message bean and a "failure" forward.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput;

import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BModulatingOutputDestinationEnum;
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

public class  OutputAssignmentRules extends AscotValidator  
{
	/**
	 * Set to BFacets.DEFAULT by initDefaults, and replaced by the enum's facets in
	 * validateOnUnload when the field is enabled.
	 */
	BFacets					facets;
	/**
	 * Starts as BUnit.DEFAULT through initDefaults.
	 */
	BUnit					oUnit;
	/**
	 * Starts as an empty string through initDefaults.
	 */
	String                  symbol;
	/**
	 * Cache of the destination enum's Class, filled on first use by onLoadForWizardLoad through
	 * loadClass. Because it is static, every instance shares it.
	 */
	static Class modulatingOutputDestinationEnumClass;
	
	/**
	* Method enableDisableWidget
	*
	* @param bAscotBean bAscotBean
	*
	* @throws LocalizableRuntimeException
	* @throws InvalidParamException 
	* @throws Exception 
	*/
	public  void enableDisableWidget(BAscotBean bAscotBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Passes validatePressed false, so only the branch that re-sets the value from its own tag
		// runs, and no warning map is needed.
		onLoadForWizardLoad( bAscotBean, false, null );
	}
	
	private final void onLoad(
		BAscotBean		bAscotBean,
		boolean			validatePressed,
		BWarningMap		warningMap, 		// inputs
		IUIFwRequest	request
		)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean          accessoryLoop       = null;
		IUIFwSession        session             = null;
		BModifiedParamsBean modifiedParamsBean  = null;
		boolean             enableNext          = true;
		String              fieldName		    = "ModulatingOutput.OutputAssignment";
		
		// Full path from the device configuration root. The AccessoryLoop bean below is addressed
		// with the path relative to its own root.
		BHonEnum bHonEnum = bAscotBean.getParamAsEnum( "AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment" );
		if( ( request != null ) && ( ( request.getBean( "AccessoryLoop" ) ) != null ) )
		{
			accessoryLoop = (BAscotBean) request.getBean( "AccessoryLoop" );
			// A value held in the request's AccessoryLoop bean takes precedence over the one in
			// bAscotBean.
			bHonEnum.setValue( accessoryLoop.getParamAsEnum( "Loop1.Outputs.ModulatingOutput.OutputAssignment" ).getValue());
		}
		if(bHonEnum.getValue().getTag()!=null){
			String s = bHonEnum.getValue().getTag();
		}
		boolean fieldChanged = false;
		BAscotBean outputsBean = null;
		BHonEnum assignedEnum = null;
		
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		int widgetIndex = 0;
		int warningMapIndex = 0;
		int listIndex = 0;
		
		// Tag, enabled and visible state are captured before the field is forced on. This lets the
		// check under validatePressed notice a field that was hidden or disabled before this load.
		String fieldNameValue = bHonEnum.getValue().getTag();
		boolean oldEnabled = bHonEnum.getIsEnabled();
		boolean oldVisible = bHonEnum.getIsVisible();
		
		bHonEnum.setIsEnabled(true);
		bHonEnum.setIsVisible(true);
		
		if( ( request != null ) && ( ( request.getBean( "AccessoryLoop" ) ) != null ) )
		{
			accessoryLoop = (BAscotBean) request.getBean( "AccessoryLoop" );
			// Written back after both flags are set, so the AccessoryLoop copy also carries
			// enabled and visible as true.
			accessoryLoop.setParam( "Loop1.Outputs.ModulatingOutput.OutputAssignment", bHonEnum.newCopy() );
		}		
		if (validatePressed==true)
		{
			// Example: a field that was disabled (oldEnabled false) is now enabled, so the second
			// clause holds and the field counts as changed even though its tag is unchanged.
			if(
			( fieldNameValue.equals( bHonEnum.getValue().getTag() ) == false ) || 
				(( oldEnabled != bHonEnum.getIsEnabled() ) && ( bHonEnum.getIsEnabled() == true )) ||
				(( oldVisible != bHonEnum.getIsVisible() ) && ( bHonEnum.getIsVisible() == true ))
			)
			{
				LOG.trace( "fieldName " + fieldName + " " + "initVal " + fieldNameValue + " " + "newVal " + bHonEnum.getValue().getTag() +  " " + "oldEnabled " + oldEnabled + " newEnabled: " + bHonEnum.getIsEnabled());
				fieldChanged = true;
			}
		
			// try to append bean reference.
			if( fieldChanged )
			{
				outputsBean     = (BAscotBean)bAscotBean.getParam("AccessoryLoop.Loop1.Outputs");
				String beanName = outputsBean.getBeanRef();
						
				if(  beanName != null )
				{
					BModifiedParamsBean  modifiedParamsInfoBean  = null;
					// Example: a bean reference of "Outputs1" gives the key
					// "Outputs1_ModulatingOutput.OutputAssignment".
					String              lastModeBeanMapKey = beanName.concat("_"+fieldName);
					
					if(request != null){
						modifiedParamsInfoBean = (BModifiedParamsBean)request.getSession().getBean( "ModifiedParamsInfo" );	
					}					
					if(  modifiedParamsInfoBean != null )
				    {
						LOG.trace( "bean ref   "+ lastModeBeanMapKey );
						modifiedParamsInfoBean.addModifiedParam( lastModeBeanMapKey );
				    }
				}	

					
				// isStepModified is flagged on bAscotBean only when no AccessoryLoop bean came
				// with the request. An InvalidParamException from setParam is ignored so that
				// validate still runs.
				if( ( accessoryLoop == null ) && ( bHonEnum.getIsEnabled() ) )
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try{
						bAscotBean.setParam("AccessoryLoop"+"."+"isStepModified", isStepModified);
					}
					catch(InvalidParamException e)
					{
					}
				}
			}			
			// Runs on every call with validatePressed true, whether or not the field changed, so
			// the dependent rules are refreshed each time.
			validate(bAscotBean, warningMap, request);
		}
	}

	private final void onLoadForWizardLoad(
		BAscotBean		bAscotBean,
		boolean			validatePressed,
		BWarningMap		warningMap
	)
throws LocalizableRuntimeException, InvalidParamException, Exception
{
	BHonEnum bHonEnum = bAscotBean.getParamAsEnum( "AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment" );
	// The tag is read before anything else changes; both branches below try to keep this value.
	String fieldNameValue = bHonEnum.getValue().getTag();
	bHonEnum.setIsEnabled(true);
	bHonEnum.setIsVisible(true);
	if (!validatePressed) {
		
		
		// Rebuilds the value from its own tag through the enum's make factory.
		bHonEnum.setValue(BModulatingOutputDestinationEnum.make(fieldNameValue));
	}
	else
	{
		// look up the enum range through the enum's own static field
		Class enumClass = modulatingOutputDestinationEnumClass;
		if (enumClass == null)
		{
			// The name is the array descriptor for the enum. loadClass with keepArrayType false
			// returns its component type, which is the enum class itself.
			enumClass = loadClass("[Lcom.honeywell.ascot.enums.BModulatingOutputDestinationEnum;", false);
			modulatingOutputDestinationEnumClass = enumClass;
		}
		// Scans the enum class's declared fields for the first one whose type is the enum class.
		// It reads that field with get(null) as a static field and uses the instance's range, and
		// the loop returns after that first match.
		Field[] fields = enumClass.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Class fieldType = fields[i].getType();
			Class destinationEnumClass = modulatingOutputDestinationEnumClass;
			if (destinationEnumClass == null)
			{
				destinationEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BModulatingOutputDestinationEnum;", false);
				modulatingOutputDestinationEnumClass = destinationEnumClass;
			}
			if (fieldType.equals(destinationEnumClass))
			{
				BEnumRange range = ((BEnum)fields[i].get(null)).getRange();
				// Example: if the stored tag is not one of the range's tags, the value falls back
				// to the entry at the range's first ordinal.
				if (range.isTag(fieldNameValue)) {
					bHonEnum.setValue(range.get(fieldNameValue));
				}
				else
				{
					bHonEnum.setValue(range.get(range.getOrdinals()[0]));
				}
				return;
			}
		}
	}
}

	/**
	* Method validate
	*
	* @return boolean
	*
	*/
	public boolean validate() {
		// Reads the configuration and the warning map from the session and the changed enum from
		// the request's "ChangedBean". It stores the enum into the configuration, then runs the
		// three-argument validate.
		try {
			boolean isValid = true;
			IUIFwRequest request = getRequest();
			IUIFwSession fwSession = request.getSession();
			BAscotBean bAscotBean = (BAscotBean) fwSession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) fwSession.getBean("warningMap");
			BHonEnum bHonEnum = (BHonEnum) request.getBean("ChangedBean");
			bAscotBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment",bHonEnum);
			
			isValid = validate(bAscotBean, warningMap, request);
			BAscotBean accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			// append bean reference for modulating outputs.
			BAscotBean outputsBean = (BAscotBean) bAscotBean.getParam("AccessoryLoop.Loop1.Outputs");
			String beanName = outputsBean.getBeanRef();
			String fieldName = "ModulatingOutput.OutputAssignment";
			// Records the same bean-ref key that onLoad records, so both paths mark the field as
			// modified in "ModifiedParamsInfo".
			if (beanName != null) {
				BModifiedParamsBean modifiedParamsInfoBean = null;
				String lastModeBeanMapKey = beanName.concat("_" + fieldName);
				if (request != null)
					modifiedParamsInfoBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				if (modifiedParamsInfoBean != null) {
					LOG.trace("bean ref   " + lastModeBeanMapKey);
					modifiedParamsInfoBean.addModifiedParam(lastModeBeanMapKey);
				}
			}
			// The updated AccessoryLoop bean is added to the response only when the request
			// supplied one.
			if (accessoryLoop != null) {
				accessoryLoop.setParam("Loop1.Outputs.ModulatingOutput.OutputAssignment",bHonEnum.newCopy());
				getResponse().addBean("AccessoryLoop", accessoryLoop);
			}
			return isValid;
		} catch (LocalizableRuntimeException localizableRuntimeExceptionObj) {
			// A LocalizableRuntimeException is reported by its lexicon key and any other Exception
			// by its localized message. Both forward to "failure" and yield false.
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(localizableRuntimeExceptionObj.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception exceptionObj) {
			LOG.trace("In the CATCH of validate");
			exceptionObj.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(exceptionObj.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
		}
		// Reached only after the general Exception handler, which does not return by itself.
		return false;
	}
	
	/**
	* Method onLoadDuringFieldChange
	*
	* @param bAscotBean 		bAscotBean
	* @param warningMap 		warningMap
	* @param request	 	    request
	*
	* @throws LocalizableRuntimeException
	* @throws InvalidParamException 
	* @throws Exception 
	*/
	public void onLoadDuringFieldChange(
	BAscotBean		bAscotBean,
	BWarningMap		warningMap,
	IUIFwRequest	request
	)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// With validatePressed true, onLoad compares the field's state and then runs validate.
		onLoad( bAscotBean, true, warningMap, request );
	}

	/**
	* Method validate
	*
	* @param bAscotBean         bAscotBean
	* @param warningMap         warningMap
	* @param request		    request
	*
	* @return boolean
	*
	* @throws LocalizableRuntimeException
	* @throws InvalidParamException 
	* @throws Exception 
	*/
	
	public boolean  validate(
	BAscotBean		bAscotBean,
	BWarningMap		warningMap, 		// inputs
	IUIFwRequest	request 		
	)
	throws LocalizableRuntimeException, InvalidParamException, Exception    	        		
	{
		// The result is true whenever no rule throws; failures surface only as exceptions.
		boolean isValid = true;
		
		// create a BHonBoolean for 'true'.
		BHonBoolean    bHonBooleanIsVisible = new BHonBoolean();
		bHonBooleanIsVisible.setValue( true );
				
		//enable widget for output names
		OutputNameRules outputNameRule = new OutputNameRules();
		 outputNameRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		//enable widget for analog output control
		AnalogOpCtrlRules analogOpCtrlRule = new AnalogOpCtrlRules();
		 analogOpCtrlRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for analog output mode
		 AnalogOpModeRules analogOpModeRule = new AnalogOpModeRules();
		 analogOpModeRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for floating motor travel time
		 FloatingMotorTravelTimeRules floatingMotorTravelTimeRule = new FloatingMotorTravelTimeRules();
		 floatingMotorTravelTimeRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for startup sync position
		 StartupSyncPositionRules startupSyncPositionRule = new StartupSyncPositionRules();
		 startupSyncPositionRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for Startup delay
		 StartupDelayRules startupDelayRule = new StartupDelayRules();
		 startupDelayRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for Auto Sync Position 
		 AutoSyncPositionRules autoSyncPositionRule = new AutoSyncPositionRules();
		 autoSyncPositionRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for auto sync interval
		 AutoSyncIntervalRules autoSyncIntervalRule = new AutoSyncIntervalRules();
		 autoSyncIntervalRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for Action 
		 ActionRules actionRule = new ActionRules();
		 actionRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for Unocc Sync
		 UnoccSyncRules unoccSyncRule = new UnoccSyncRules();
		 unoccSyncRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for Network Sync
		 NetworkSyncRules networkSyncRule = new NetworkSyncRules();
		 networkSyncRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for PWM Period
		 PwmPeriodRules pwmPeriodRule = new PwmPeriodRules();
		 pwmPeriodRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for PWM Zero scale
		 PwmZeroScaleRules pwmZeroScaleRule = new PwmZeroScaleRules();
		 pwmZeroScaleRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 //enable widget for Pwm Full Scale
		 PwmFullScaleRules pwmFullScaleRule = new PwmFullScaleRules();
		 pwmFullScaleRule.onLoadDuringFieldChange(bAscotBean, warningMap, request);
		 
		 return isValid;
	}
	
	/**
	* Method validateOnUnload
	*
	* @param bAscotBean     bAscotBean
	* @param session		session
	*
	* @throws LocalizableRuntimeException
	* @throws InvalidParamException 
	* @throws Exception 
	*/
	public void validateOnUnload(
		IUIFwSession	session,
		BAscotBean		bAscotBean 		// inputs
	)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean             deviceConfigBean   = null;
		String                 fieldName          = "Loop1.Outputs.ModulatingOutput.OutputAssignment";
		
		
		// deviceConfigBean comes from the session, while the field is read from the bAscotBean
		// argument at the relative path.
		deviceConfigBean     = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum assignedEnum      = bAscotBean.getParamAsEnum( fieldName );

		// Only when the field is enabled do the enum's facets replace the facets field.
		if( assignedEnum.getIsEnabled() )
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		    BAscotBean      clonedBean   = (BAscotBean) deviceConfigBean.newCopy();
		  	facets = assignedEnum.getFacets();
		  	BEngineeringUnitBean bEnggUnitBean = (BEngineeringUnitBean)session.getBean( "EngineeringUnitBean" );
		}
	}
	
	// loads a class by name; for an array type name the component type is returned unless keepArrayType is set
	static Class loadClass(String className, boolean keepArrayType)
	  {
	    try
	    {
	      // Class.forName on an array name of the form "[Lpackage.Name;" yields the array class,
	      // and getComponentType turns it into the element class.
	      Class loadedClass = Class.forName(className);
	      if (!(keepArrayType)) {
	        loadedClass = loadedClass.getComponentType();
	      }
	      return loadedClass;
	    }
	    catch (ClassNotFoundException e)
	    {
	      // A missing class becomes a NoClassDefFoundError, which is an Error, so callers that
	      // catch Exception do not catch it.
	      String message = e.getMessage();
	      throw new NoClassDefFoundError(message);
	    }
	  }
	
	private final void initDefaults() {

		// The fields start at the library defaults and an empty symbol until a method overrides
		// them.
		facets = BFacets.DEFAULT;
		oUnit  = BUnit.DEFAULT;
		symbol = "";
}
	
	public OutputAssignmentRules()
	{
		super();
		// Runs after super() so the fields hold their defaults before the instance is used.
		initDefaults();
	}
	
	

}
