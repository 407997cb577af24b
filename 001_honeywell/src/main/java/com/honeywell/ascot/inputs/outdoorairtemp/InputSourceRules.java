/*
 * Keeps the outdoor-air-temperature input source enum parameter in step between the wizard bean,
 * the request's Inputs bean and the session's device configuration, and checks it against custom
 * sensor and C7400 settings. A field change enters through onLoadDuringFieldChange, which runs
 * onLoad. onLoad copies the value, may record the parameter as modified, and ends with the
 * three-argument validate, which reruns the field-change rules of InputNameRules and six
 * accessory-loop input source rules. The no-argument validate first writes the request's
 * ChangedBean into the device configuration, and validateOnUnload throws a localized error for a
 * conflicting selection.
 */
package com.honeywell.ascot.inputs.outdoorairtemp;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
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

public class InputSourceRules extends AscotValidator 
{

	/**
 	* Enables and shows the field and re-applies its current value.
 	*/
	public void enableDisableWidget( BAscotBean fwBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// False selects the branch of onLoadForWizardLoad that rebuilds the value with
		// BOutdoorAirtemperatureEnum.make from its current tag and skips the reflective range
		// lookup; no warning map is needed on that path, so null is passed.
		boolean fieldChange = false;

		onLoadForWizardLoad( fwBean, fieldChange, null );
	}

    /**
     * Set to BFacets.DEFAULT by the constructor and replaced with the parameter's facets in
     * validateOnUnload when the field is enabled.
     */
    BFacets	facets;
    /**
     * oUnit and symbol are set only by initDefaults.
     */
    BUnit	oUnit;
    String	symbol;
    // Cached enum class used by onLoadForWizardLoad
    static Class cachedOutdoorAirtemperatureEnumClass;

	// Performs the work needed on a field change event.
	private final void onLoad(BAscotBean fwBean,  boolean onLoadDuringFieldChange, BWarningMap warningMap, IUIFwRequest fwRequest )throws javax.baja.sys.LocalizableRuntimeException, InvalidParamException, Exception
	{   
		BAscotBean 		AscotBean 				= null;
		BHonEnum  		paramName 				;
		paramName = fwBean.getParamAsEnum("Inputs.OutdoorAirTemp.InputSource");
		// When the request carries an Inputs bean, its selection overwrites the value read from
		// fwBean, so the request's choice wins.
		if (fwRequest!=null&&fwRequest.getBean("Inputs")!=null)
		{
			AscotBean = (BAscotBean)fwRequest.getBean("Inputs");
			BHonEnum fwBeanSrc = AscotBean.getParamAsEnum("OutdoorAirTemp.InputSource");
			paramName.setValue(fwBeanSrc.getValue());
		}
		
		
		String changedBeanVal = paramName.getValue().getTag();
		
		String 			fieldName;		
		String 			initVal ="";				
		String 			newVal = "";
		BDeviceInfo 	deviceInfo;
	    boolean 		oldEnableSetting;
	    boolean 		oldVisibleSetting;
		BHonBoolean 	optionalTrue = new BHonBoolean();
		deviceInfo = (BDeviceInfo) fwRequest.getSession().getBean("DeviceInfo");
		
		{						
			fieldName 	= "OutdoorAirTemp.InputSource";

			{
				// The current screen is an enum.
				// Just pull out the current and new values of the referenced value
				initVal = paramName.getValue().getTag();
				// initVal and newVal are read from the same value, so they always match and the
				// test below is met only when enabling or showing the field turned a flag on.
				newVal = paramName.getValue().getTag();					
			}
			// The flags are saved before forcing the field enabled and visible so the test below
			// can tell whether this call turned either one on; a flag that was already true does
			// not count.
			oldEnableSetting = paramName.getIsEnabled();
	        oldVisibleSetting = paramName.getIsVisible();
			paramName.setIsEnabled(true);
			paramName.setIsVisible(true);
	        if (fwRequest!=null&&fwRequest.getBean("Inputs")!=null)
			{
				AscotBean = (BAscotBean)fwRequest.getBean("Inputs");
				// A copy is stored so the Inputs bean does not hold the same object as fwBean.
				AscotBean.setParam(fieldName, paramName.newCopy());
			}
			
			// Did an ambush occur? Do it silently
			if (onLoadDuringFieldChange)
			{
				// Has anything changed?
				if ( !(initVal.equals(newVal)) || 
				oldEnableSetting != paramName.getIsEnabled() && paramName.getIsEnabled() == true ||
				oldVisibleSetting != paramName.getIsVisible() && paramName.getIsVisible() == true)
				{
					this.LOG.trace("fieldName " + fieldName + " initVal " + initVal + " newVal " + newVal + " oldEnabled " + oldEnableSetting + " newEnabled: " +  paramName.getIsEnabled());

					// if this parameter had changed, then we need to update the "counter" variable
					// This is used by the rule to let us know how many edits have been done.
					BAscotBean bsBean  = (BAscotBean) fwBean.getParam( "Inputs");
					// The key recorded is the bean reference, an underscore and the field name, so
					// a reference R gives R_OutdoorAirTemp.InputSource; with no reference nothing
					// is recorded.
					String strURL = bsBean.getBeanRef();

					if (strURL != null)
					{								
						strURL = strURL.concat( "_" + fieldName);

						BModifiedParamsBean m_modifiedParamsBean = null;
						if (fwRequest != null)
						{
							m_modifiedParamsBean = (BModifiedParamsBean) fwRequest.getSession().getBean("ModifiedParamsInfo");
						}
						if (m_modifiedParamsBean != null)
						{
							this.LOG.trace("bean ref   " + strURL); 
							m_modifiedParamsBean.addModifiedParam(strURL);
						}
					}														
					// The step flag is set only when no Inputs bean came with the request; a
					// failure to set it is swallowed so the validate call below still runs.
					if ( AscotBean == null && paramName.getIsEnabled() )
					{
						optionalTrue.setValue(true);
						try
						{
							fwBean.setParam("Inputs.isStepModified", optionalTrue);
						}
						catch( InvalidParamException e )
						{	  }
					}
				}
				// Validate, so that any error messages are refreshed with latest range values
				// determined as a result of ambush
				validate( fwBean, warningMap, fwRequest );
			}
		}
	}// end of onLoad
/**
* onLoadForWizardLoad
*/
	private final void onLoadForWizardLoad( BAscotBean fwBean, boolean onLoadDuringFieldChange, BWarningMap warningMap )throws javax.baja.sys.LocalizableRuntimeException, InvalidParamException, Exception
	{		
		BHonEnum  		paramName 				;
		paramName = fwBean.getParamAsEnum("Inputs.OutdoorAirTemp.InputSource");
		String 			oldTag 					= "";			// The old tag value of the range value
		
		// The tag is read before any change so it can be mapped back onto a fresh enum value
		// below.
		oldTag 		= paramName.getValue().getTag();		

		paramName.setIsEnabled(true);
		paramName.setIsVisible(true);
		
		// True takes the enum's range by reflection and keeps the tag only if the range knows it;
		// false rebuilds the value with make from the tag.
		if (onLoadDuringFieldChange)
		{
			// Look up the range through the static fields of the enum class.
			// Note that we cache the class here
			Class loop1AOTMinEnumClass 			= cachedOutdoorAirtemperatureEnumClass;				
			

			if (loop1AOTMinEnumClass == null)
			{
				// The array class name is loaded and classForName with false returns its component
				// type, the enum class itself; the result is kept in the static cache so later
				// calls on any instance skip the load.
				String className = "[Lcom.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;";
				
				loop1AOTMinEnumClass 						= 
				classForName(className, false );
				cachedOutdoorAirtemperatureEnumClass 	= loop1AOTMinEnumClass;
			}

			// The loop acts on the first field typed as the enum class, read as a static value,
			// and returns there; if no field matches, the parameter keeps its old value.
			Field[] fields = loop1AOTMinEnumClass.getDeclaredFields();

			for (int ii = 0; ii < fields.length; ii++)
			{
				Class testClass = fields[ii].getType();
				Class stubClass = cachedOutdoorAirtemperatureEnumClass;
				
				if (stubClass == null)
				{
					String className = "[Lcom.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;";
							
					stubClass 						= 
					classForName(className, false );
					cachedOutdoorAirtemperatureEnumClass 	= stubClass;

				}		
				
				if (testClass.equals(stubClass))
				{
					BEnum enumConstant;

					enumConstant = (BEnum) fields[ii].get(null);
					BEnumRange lrange = enumConstant.getRange();	
					
					// A tag the range knows is reapplied unchanged; only an unknown tag takes the
					// fallback below.
					if (lrange.isTag(oldTag))
					{
						paramName.setValue(lrange.get(oldTag));	
						return;
					}
					// Unknown tag: fall back to the first ordinal of the range
					paramName.setValue(lrange.get(lrange.getOrdinals()[0]));
					return;
		
				}// end of testClass.equals( stubClass)

			}// end of for ii < fields.length
		}

		else
		{			
			// make turns the saved tag straight into a BOutdoorAirtemperatureEnum value, so the
			// tag is kept whatever enum type held it before.
			paramName.setValue ( BOutdoorAirtemperatureEnum.make(oldTag));
		}		
	}

	
	/**
 	* Validates the changed bean against the device configuration.
	*/
	public boolean validate()
	{
		boolean valid = false;
					
		try
		{
			// Any failure from here on, including a null request or a missing session bean, lands
			// in one of the catches and becomes an error message instead of propagating.
			IUIFwRequest        request                   = getRequest( );
			IUIFwSession        session                   = request.getSession( );
			BAscotBean deviceConfigBean                  = (BAscotBean) session.getBean( "DeviceConfigBean" );
			BWarningMap warningMap                       = (BWarningMap) session.getBean( "warningMap" );

			//Get the changedBean and replace it with the changedBean in deviceConfig.  Then call validate on it.
			BHonEnum changedBeanVal;
    
			changedBeanVal = (BHonEnum) request.getBean( "ChangedBean" );

			// The changed value goes into the device configuration before the three-argument
			// validate, so the dependent rules see the new selection.
			deviceConfigBean.setParam("Inputs.OutdoorAirTemp.InputSource",  changedBeanVal );
			// That validate returns true whenever it finishes without throwing, so valid is false
			// only through a catch.
			valid = validate( deviceConfigBean, warningMap, request );
			BAscotBean AscotBean= (BAscotBean) request.getBean( "Inputs" );
			// The bean reference for the modified-parameter key comes from the device
			// configuration's Inputs bean, not from the request's.
			BAscotBean bsBean  = (BAscotBean) deviceConfigBean.getParam( "Inputs");
			String strURL = bsBean.getBeanRef();

			if (strURL != null)
			{								
				strURL = strURL.concat( "_" + "OutdoorAirTemp.InputSource");

				BModifiedParamsBean m_modifiedParamsBean = null;
				if (request != null)
				{
					m_modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (m_modifiedParamsBean != null)
				{
					this.LOG.trace("bean ref   " + strURL); 
					m_modifiedParamsBean.addModifiedParam(strURL);
				}
			}														
			// Update the Inputs bean with the changed value
			if(AscotBean != null)
			{
				// A copy goes into the request's Inputs bean so it does not share the object just
				// stored in the device configuration; the bean is then added to the response under
				// the name Inputs.
				BHonEnum changedBeanValCopy = (BHonEnum) changedBeanVal.newCopy();
				AscotBean.setParam("OutdoorAirTemp.InputSource",changedBeanValCopy);
				getResponse().addBean("Inputs", AscotBean ); // inputs Bean
			
			}


			}
			
		catch ( javax.baja.sys.LocalizableRuntimeException le )
		{
	       	// A localized exception, such as one thrown by the dependent rules, is reported by its
	       	// lexicon key and forwards to failure.
	       	BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType( com.honeywell.ascot.beans.BMessageType.error );
			messageBean.setErrorMessage(le.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			valid = false;
		}
		catch (Exception e)
		{
			// Any other exception is reported by its localized message text instead of a lexicon
			// key, with the same failure forward.
			this.LOG.trace("In the CATCH of validate");
			
			e.printStackTrace();
	       	BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType( com.honeywell.ascot.beans.BMessageType.error );
			messageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			valid = false;
		}
		
		return valid;
	}



		

	/** 
 	* Method called in Form's onLoad when it is invoked during Field Change. 
 	*/
	public void onLoadDuringFieldChange( BAscotBean fwBean, BWarningMap warningMap, IUIFwRequest fwRequest ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{	
		boolean onLoadDuringFieldChange = true;		// OnLoad is called during a Field Change
		// Passing true makes onLoad test for a change and end with the three-argument validate.
		this.onLoad( fwBean, onLoadDuringFieldChange, warningMap, fwRequest );
	}
	
	
	
	

	/**
	 * Runs the field-change handling of the input-name rules and then the main sensor, reset
	 * sensor and setpoint input source rules of loop 1 and loop 2, in that order, so their fields
	 * follow the new outdoor-air source; it returns true unless one of them throws.
	 */
	public boolean validate(BAscotBean fwBean, BWarningMap warningMap, IUIFwRequest fwRequest) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
		BHonBoolean optionalTrue = new BHonBoolean();
		optionalTrue.setValue(true);
		InputNameRules inputNameRules = new InputNameRules();
		inputNameRules.onLoadDuringFieldChange(fwBean, warningMap, fwRequest);
		
		//Loop1 Input mainsensor
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules thePost =
		new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
		thePost.onLoadDuringFieldChange(fwBean, warningMap, fwRequest);

		//Loop1 Input resetsensor
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules loop1ResetSensorRules =
		new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules();
		loop1ResetSensorRules.onLoadDuringFieldChange(fwBean, warningMap, fwRequest);

		//Loop1 Input setpoint
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules loop1SetPointRules =
		new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules();
		loop1SetPointRules.onLoadDuringFieldChange(fwBean, warningMap, fwRequest);
		
		//Loop2 Input mainsensor
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules loop2MainSensorRules =
		new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
		loop2MainSensorRules.onLoadDuringFieldChange(fwBean, warningMap, fwRequest);

		//Loop2 Input resetsensor
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules thePost2Reset =
		new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
		thePost2Reset.onLoadDuringFieldChange(fwBean, warningMap, fwRequest);

		//Loop2 Input setpoint
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules thePost2SP =
		new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
		thePost2SP.onLoadDuringFieldChange(fwBean, warningMap, fwRequest);
		return true;
}



    public void validateOnUnload( IUIFwSession session, BAscotBean wizardData ) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean( "DeviceConfigBean" );
                BHonEnum paramName = wizardData.getParamAsEnum( "OutdoorAirTemp.InputSource" );
		// The checks run only for an enabled field; each throws a LocalizableRuntimeException and
		// the first one met stops the rest, so an unconfigured custom sensor is reported before a
		// unit mismatch.
		if ( paramName.getIsEnabled() )
		{
	                BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean( "DeviceInfo" );
	                BAscotBean configCopy = (BAscotBean) deviceConfigBean.newCopy();
	
	                // Stores the parameter's facets in the instance field, replacing the default
	                // set by the constructor.
	                facets = paramName.getFacets();
	
	                BEngineeringUnitBean engUnits = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	
	
			// Tags are compared case-insensitively, so ui_custom1 also matches UI_Custom1.
			if( wizardData.getParamAsEnum( "OutdoorAirTemp.InputSource" ).getValue().getTag().equalsIgnoreCase( "UI_Custom1" ) && ( ( deviceConfigBean.getParamAsEnum( "CustomSensors.CustomSensor1.SensorType" ).getValue().getTag()
				).equalsIgnoreCase("Undefined") ))
			{
				throw new javax.baja.sys.LocalizableRuntimeException( "error", "Inputs.CustomSensorUnconfigured", new Object[] { paramName.getValue()  } );
			}
	
			if( wizardData.getParamAsEnum( "OutdoorAirTemp.InputSource" ).getValue().getTag().equalsIgnoreCase( "UI_Custom2" ) && ( ( deviceConfigBean.getParamAsEnum( "CustomSensors.CustomSensor2.SensorType" ).getValue().getTag()
				).equalsIgnoreCase("Undefined") ))
			{
				throw new javax.baja.sys.LocalizableRuntimeException( "error", "Inputs.CustomSensorUnconfigured", new Object[] { paramName.getValue()  } );
			}
	
			// A chosen custom sensor must measure Temperature with ApplicationUnitType Fahrenheit;
			// failing either test alone throws, so Temperature with any other unit type is
			// rejected.
			if( wizardData.getParamAsEnum( "OutdoorAirTemp.InputSource" ).getValue().getTag().equalsIgnoreCase( "UI_Custom1" ) && 
				( ( !deviceConfigBean.getParamAsEnum( "CustomSensors.CustomSensor1.UnitMeasure" ).getValue().getTag().equalsIgnoreCase( "Temperature" )) ||
				( !deviceConfigBean.getParamAsEnum( "CustomSensors.CustomSensor1.ApplicationUnitType" ).getValue().getTag().equalsIgnoreCase( "Fahrenheit" ))
			))
		{
			throw new javax.baja.sys.LocalizableRuntimeException( "error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { paramName.getValue()} );
	    }
			if( wizardData.getParamAsEnum( "OutdoorAirTemp.InputSource" ).getValue().getTag().equalsIgnoreCase( "UI_Custom2" ) && 
				( ( !deviceConfigBean.getParamAsEnum( "CustomSensors.CustomSensor2.UnitMeasure" ).getValue().getTag().equalsIgnoreCase( "Temperature" )) ||
				( !deviceConfigBean.getParamAsEnum( "CustomSensors.CustomSensor2.ApplicationUnitType" ).getValue().getTag().equalsIgnoreCase( "Fahrenheit" ))
			))
		{
			throw new javax.baja.sys.LocalizableRuntimeException( "error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { paramName.getValue()} );
	    }

		// The C7400 temperature snapshot cannot be the outdoor-air source while discharge, supply
		// or space temperature already uses it, or while space relative humidity uses the C7400
		// humidity snapshot; all four are read from the device configuration.
		if(wizardData.getParamAsEnum("OutdoorAirTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot") &&(
		(deviceConfigBean.getParamAsEnum("Inputs.DischargeTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot") ||
		deviceConfigBean.getParamAsEnum("Inputs.SupplyTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot") ||
		deviceConfigBean.getParamAsEnum("Inputs.SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")||
		deviceConfigBean.getParamAsEnum("Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot") 
		)))
		{
				throw new javax.baja.sys.LocalizableRuntimeException( "error", "Inputs.C7400.configured", new Object[] { paramName.getValue()} );
		}

	  }

	}

	// Loads a class by name; unless keepArray is set, returns the component type of the loaded array class.
	static Class classForName(String className, boolean keepArray) 
	{   
		try 
		{      
			// The name "[Lcom.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;" loads the array
			// class, and with keepArray false the result is BOutdoorAirtemperatureEnum; a
			// non-array name would give null.
			Class c = Class.forName(className);
			if ( !keepArray ) 
			{  
				c = c.getComponentType();       
			}
        	return c;    
        }
		catch( ClassNotFoundException e )   
        {        
			String msg = e.getMessage();
			// The checked exception becomes an unchecked error carrying the same message, so
			// callers need no catch.
			throw new NoClassDefFoundError(msg);
		}
	}
	
	
	/**
 	* Initialises the field defaults.
	*/
    private final void initDefaults()
	{ 
		// Fields
		this.facets = BFacets.DEFAULT;
		this.oUnit = BUnit.DEFAULT;
		this.symbol = "";

	}

	/** 
 	* Rule constructor. Initialise fields in this method
	*/	
	public InputSourceRules()
	{		
		// Defaults are set at construction, so facets holds BFacets.DEFAULT until validateOnUnload
		// replaces it.
		this.initDefaults();		
	}
}
