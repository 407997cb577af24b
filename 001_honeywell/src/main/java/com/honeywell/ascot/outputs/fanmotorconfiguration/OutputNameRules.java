/*
 * Enforces the rules for the fan output's name field in an outputs configuration step. When the
 * fan assignment tag is "NoFan", the field is disabled and its value is forced to "Fan"; otherwise
 * it is enabled. The field is then copied into the request's "Outputs" bean. validate() takes the
 * changed name from the request, stores it in the session's "DeviceConfigBean", records a
 * modified-parameter key and hands the updated Outputs bean back in the response. validateOnUnload
 * checks an enabled name against the length limits in its facets, against the names of the other
 * enabled outputs and for invalid characters, and throws a LocalizableRuntimeException at the
 * first failure.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Relies on AscotValidator for getRequest, getResponse, LOG and hasInvalidCharacters; the
 * constructor fills the facets, oUnit and symbol fields with defaults.
 */
public class OutputNameRules extends AscotValidator
{
	
	/**
	 * Refreshes only the enabled and visible flags, through the wizard-load variant that needs no
	 * request, so no default value is written, no Outputs bean is touched and no validation runs.
	 */
	public void enableDisableWidget(BAscotBean data) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(data, false, null);
	}
	
	/**
	 * Called only through onLoadDuringFieldChange, always with validate true. The order matters:
	 * the previous name in the Outputs bean is read before that bean's param is replaced, flags
	 * and default are applied to the data field, the field is copied into Outputs, and validate
	 * runs last.
	 */
	private final void onLoad(BAscotBean data, boolean validate, BWarningMap warnings, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{    
		// Enable/Disable Output Name based on the value chosen in the Fan Motor Configuration field.
		// If Fan Motor Configuration is "No Fan" this field should be Disabled.
		// It should be Enabled, if Fan Motor Configuration has value.
		
		
		BAscotBean outputBean = null;
		Object modParambeanObj=null;
		BHonString defBHonString=null;
		// Enable, visible and value changes below are made on this object; there is no later
		// setParam on data to store them.
		BHonString fanNameField = data.getParamAsString("Outputs.FanMotorConfiguration.OutputName");

		if(request!=null && request.getBean("Outputs")!=null)
		{
			outputBean =  (BAscotBean)request.getBean("Outputs");

			defBHonString = outputBean.getParamAsString("FanMotorConfiguration.OutputName");
			
		
		}

		boolean isDefaulted = false;

		BDeviceInfo deviceInfo = request != null ? (BDeviceInfo)request.getSession().getBean("DeviceInfo") : null;

		boolean wasStepModified = false;

		boolean previousCharAlignValue=false;

		boolean previousVisibleValue=false;

        //saving previous enabled state
		boolean wasFieldEnabledPreviously = fanNameField.getIsEnabled();

        
        //saving previous state
		boolean wasFieldVisibile= fanNameField.getIsVisible();
      
		
		// The tag is compared case-insensitively, so any casing of "NoFan" disables the name;
		// every other assignment enables it.
		if(data.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoFan")){
			fanNameField.setIsEnabled(false);
		}
		else
		{
			fanNameField.setIsEnabled(true);
		}
		
		// Visibility does not depend on the assignment; the name is shown even when it is
		// disabled.
		fanNameField.setIsVisible(true);

			// with no fan the name falls back to the default "Fan"
			if((data.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoFan") )){

				fanNameField.setValue("Fan");
				if (!isDefaulted){
					isDefaulted = true;
				}
			}

		if(request!=null && request.getBean("Outputs")!=null)
		{
			outputBean = (BAscotBean)request.getBean("Outputs");

			outputBean.setParam("FanMotorConfiguration.OutputName",fanNameField.newCopy());
			// When no default was applied, the Outputs copy takes the data field's flags but gets
			// its earlier text back. For example, with data name "Supply", previous Outputs name
			// "Fan1" and a non-"NoFan" assignment, Outputs ends up enabled with "Fan1".
			if(isDefaulted == false)
			{

				((BHonString)(outputBean.getParam("FanMotorConfiguration.OutputName"))).setValue(defBHonString.getValue());

			}
		}

		if(validate)
		{
			//if field was step modified previously then any modification in it should cause wasStepModified to become true
			if(wasStepModified)
			{
				String paramName = "Outputs.FanMotorConfiguration";  
				String beanRef = "";
				BAscotBean unreachedParamBean = (BAscotBean)data.getParam(paramName);
				beanRef = unreachedParamBean.getBeanRef();
				if(beanRef != null)
				{
					String propertyName = "_OutputName";  //$wsdont$ser$
					String property = beanRef.concat(propertyName);
					String key = property; 
                    BModifiedParamsBean modifiedBean =null;
					if(request!=null)
					modifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(modifiedBean!=null){
						LOG.trace(new StringBuffer().append("bean ref   ").append(key).toString());
						modifiedBean.addModifiedParam(key);
					}

				}
				if(outputBean==null)
				{
					if(fanNameField.getIsEnabled())
					{
						BHonBoolean isStepModifiedBool = new BHonBoolean();
						isStepModifiedBool.setValue(true);
						try
						{
							data.setParam("Outputs.isStepModified",isStepModifiedBool);
						}
						catch(InvalidParamException invalidParamExp)
						{
						}   
					}
				}
			}
			// validate(data, warnings, request) in this class always returns true, and its result
			// is not used here.
			validate(data, warnings, request);		

		}
	}
	
	/**
	 * Applies the same enable and visible rule as onLoad but writes no value and touches no
	 * Outputs bean; the validate and warnings arguments are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean data, boolean validate, BWarningMap warnings)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		

		BHonString fanNameField = data.getParamAsString("Outputs.FanMotorConfiguration.OutputName");

		if(data.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoFan")){
			fanNameField.setIsEnabled(false);
		}
		else
		{
			fanNameField.setIsEnabled(true);
		}
		
		fanNameField.setIsVisible(true);

	}


	/**
	 * Framework entry point for a changed name: everything is read from the current request and
	 * session rather than from arguments, and errors become an ErrorMessageBean plus a "failure"
	 * forward instead of propagating.
	 */
	public boolean validate()
	{

		try
		{
			IUIFwRequest request = getRequest();    
			IUIFwSession session = request.getSession();
			BAscotBean outputData = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warnings = (BWarningMap)session.getBean("warningMap");
			BHonString fanname = (BHonString) request.getBean("ChangedBean");

			// The changed bean itself is stored, not a copy, so DeviceConfigBean and the request
			// share this instance from here on.
			outputData.setParam("Outputs.FanMotorConfiguration.OutputName",fanname);

			boolean validate = validate(outputData,warnings,request);

			BAscotBean temp = (BAscotBean)request.getBean("Outputs");
			String paramName = "Outputs.FanMotorConfiguration";  
			String beanRef = "";
			BAscotBean unreachedParamBean = (BAscotBean)outputData.getParam(paramName);
			beanRef = unreachedParamBean.getBeanRef();
			// The modified key is the bean reference with "_OutputName" appended; for a bean
			// reference "X" the key is "X_OutputName". When there is no reference, nothing is
			// recorded.
			if(beanRef != null)
			{
				String propertyName = "_OutputName";  //$wsdont$ser$
				String property = beanRef.concat(propertyName);
				String key = property; 
				BModifiedParamsBean modifiedBean =null;
				if(request!=null)
					modifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if(modifiedBean!=null){
					LOG.trace(new StringBuffer().append("bean ref   ").append(key).toString());
					modifiedBean.addModifiedParam(key);
				}
			}

			// Only when the request carries an Outputs bean is it updated with a copy of the new
			// name and added to the response under "Outputs"; otherwise only DeviceConfigBean
			// changes.
			if(temp!=null)
			{
				temp.setParam("FanMotorConfiguration.OutputName",fanname.newCopy());
				getResponse().addBean("Outputs", temp);
			}

			return  validate;
		}
		catch(LocalizableRuntimeException le)
		{
			// A localizable failure reports its lexicon key as the error message, so the UI can
			// look up translated text.
			BAxWzMessageBean msg = new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(le.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",msg);
			getResponse().setForward("failure");
			return false;
			
		}
		catch(Exception e)
		{
			// Any other failure is reported with its localized message and its stack trace is
			// printed, and the method returns false just as for a localizable failure.
			LOG.trace("In the CATCH of validate");

			e.printStackTrace();
			BAxWzMessageBean msg = new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",msg);
			getResponse().setForward("failure");
			return false;
		}


	}

	public void onLoadDuringFieldChange(BAscotBean data, BWarningMap warnings,IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(data, true, warnings,request);

	}

	/**
	 * Always returns true. Rule failures in this class surface as exceptions from
	 * validateOnUnload, not as a false result here.
	 */
	public boolean validate(BAscotBean data, BWarningMap warnings, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		return true;
	}

	/**
	 * Paths on data lack the "Outputs." prefix, so data is the outputs-level bean, while
	 * deviceConfigBean from the session is the whole configuration and is read with full paths.
	 * When the fan name is disabled (the "NoFan" case), no check runs at all.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean data )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");


		BHonString outputNameProp = data.getParamAsString("FanMotorConfiguration.OutputName");


		
		if(outputNameProp.getIsEnabled()){

			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

			BAscotBean clonedDataForValidateOn = (BAscotBean)deviceConfigBean.newCopy();

			//the Output Name is enabled

			facets = outputNameProp.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			// A limit missing from the facets defaults to 0.
			float minValue = facets.getf(BFacets.MIN, 0.0F);
			float maxValue = facets.getf(BFacets.MAX, 0.0F);

			//converting the length limits to the display unit
			if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
			{
				// Both limits are converted from the facets' stored unit to their DISPLAY_UNIT at
				// the facets' precision, but only when a non-null unit is set; otherwise the raw
				// facet values are compared.
				minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), minValue);
				maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), maxValue);
			}

				// Because && binds tighter than ||, this fails when the length is below min or
				// above max, and a NaN limit skips its own side. For example, with min 1 and max
				// 18, "Fan" (length 3) passes, while an empty name fails.
				if(!Double.isNaN(minValue) && outputNameProp.getValue().length()<minValue || !Double.isNaN(maxValue) && outputNameProp.getValue().length()>maxValue)
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[] {"Fan" , new Integer(18)});
				}

			// Each duplicate check applies only while the other output's name is enabled, and
			// compares case-insensitively: "FAN" clashes with "fan". The first clash throws, and
			// the exception carries "Fan" and the clashing name.
			if(  ((BHonString)data.getParam("DamperMotorConfiguration.OutputName")  ).getIsEnabled())
			{
					if(  outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("DamperMotorConfiguration.OutputName")  ).getValue()  ) )
					{
					
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" ,((BHonString)data.getParam("DamperMotorConfiguration.OutputName")  ).getValue()  });
			}
				
			}
			if(   ((BHonString)data.getParam("ReheatMotorConfiguration.OutputName")  ).getIsEnabled())
			{
					if( outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("ReheatMotorConfiguration.OutputName")  ).getValue()  )  )
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("ReheatMotorConfiguration.OutputName")  ).getValue()  });
			}
				
			}

			if((  (  (BHonString)data.getParam("PeripheralHeat.OutputName")   ).getIsEnabled() ))
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("PeripheralHeat.OutputName")  ).getValue()  ))
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("PeripheralHeat.OutputName")  ).getValue()  });
			}
			}
			if( (    (  (BHonString)data.getParam("AuxDigital.OutputName")   ).getIsEnabled()  )  )
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("AuxDigital.OutputName")  ).getValue()  ) )
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("AuxDigital.OutputName") ).getValue()  });
			}
			}
			if( (     (  (BHonString)data.getParam("AuxPulseOn.OutputName")   ).getIsEnabled()  )  )
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("AuxPulseOn.OutputName")  ).getValue() ))
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("AuxPulseOn.OutputName")  ).getValue()   });
			}
			}
			if( (    (  (BHonString)data.getParam("AuxPulseOff.OutputName")   ).getIsEnabled()  ))
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("AuxPulseOff.OutputName")  ).getValue()  ))
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("AuxPulseOff.OutputName") ).getValue()  });
			}
			}
			if( (    (  (BHonString)data.getParam("FreeDigital.OutputName")   ).getIsEnabled()  )  )
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("FreeDigital.OutputName")  ).getValue()  ))
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("FreeDigital.OutputName")  ).getValue()  });
			}
			}
			if( (    (  (BHonString)data.getParam("FreeAnalog.OutputName")   ).getIsEnabled()  ))
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("FreeAnalog.OutputName")  ).getValue()  )   )
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("FreeAnalog.OutputName") ).getValue()  });
			}
			}
			if( (    (  (BHonString)data.getParam("FreePulseOn.OutputName")   ).getIsEnabled()   ))
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("FreePulseOn.OutputName")  ).getValue()   )  )
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("FreePulseOn.OutputName")  ).getValue() });
			}
			}
			if( (    (  (BHonString)data.getParam("FreePulseOff.OutputName")   ).getIsEnabled()   )  )
			{
					if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)data.getParam("FreePulseOff.OutputName") ).getValue()   )  )
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Fan" , ((BHonString)data.getParam("FreePulseOff.OutputName")  ).getValue() });
			}
			}




			// Accessory loop output names are read from the full configuration rather than from
			// data, and their duplicate errors carry "FanMotorConfiguration" instead of "Fan" as
			// the first argument.
			if( (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")   ).getIsEnabled()   ))
			{
			if( outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")  ).getValue() )  )
			{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
			}
			}

			if( (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")   ).getIsEnabled()  )   )
			{
			if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")  ).getValue()  ))
			{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()});
			}	}

			if( (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")   ).getIsEnabled()  ))
			{ if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")  ).getValue()  ))
					{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()});
			} }

			if( (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName"   ) ).getIsEnabled()  ) )
			{ if( outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName"  ) ).getValue()   )  ) 
			{throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()});
			} }

			if(  (        (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")   ).getIsEnabled()  )  )
			{ if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")  ).getValue()  )   ) 
			{ throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()});
			}}

			if(  (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName"  ) ).getIsEnabled()  ) )
			{ if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName"  ) ).getValue()   )  ) 
			{ throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
			} }


			if(   (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName"  ) ).getIsEnabled()  )   )
			{ if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName"   ) ).getValue()   )  ) 
			{ throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()});
			} }

			if(     (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName"  ) ).getIsEnabled()  ))
			{ if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName"   ) ).getValue()   ))  
			{ throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()});
			} }

			if(    (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName"   ) ).getIsEnabled()  ))
			{if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName"  ) ).getValue()   )  )
			{ throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()});
			} }

			if(   (    (  (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName"  ) ).getIsEnabled()  )  )

			{ if(outputNameProp.getValue().equalsIgnoreCase(  ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName" ) ).getValue()   )  ) 
			{throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FanMotorConfiguration" , ((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()});
			} }


			// Runs only after the length and every duplicate check pass; "Fan" is passed as the
			// label along with the name.
			hasInvalidCharacters(outputNameProp.getValue(), "Fan");


			// The name currently stored in the full configuration; validate() puts the changed
			// bean there, so that value and the one checked here can match.
			BHonString prevFanNameProp = (BHonString) deviceConfigBean.getParam("Outputs.FanMotorConfiguration.OutputName");

			// The modified key is recorded only on a case-insensitive match with the stored name.
			// For example, stored "Fan" and checked "FAN" records the key, while "Blower" records
			// nothing.
			if (outputNameProp.getValue().equalsIgnoreCase(prevFanNameProp.getValue())) {

				String paramName = "Outputs.FanMotorConfiguration";  
				String beanRef = "";
				BAscotBean unreachedParamBean = (BAscotBean)deviceConfigBean.getParam(paramName);
				beanRef = unreachedParamBean.getBeanRef();
				if(beanRef != null)
				{
					String propertyName = "_OutputName";  //$wsdont$ser$
					String property = beanRef.concat(propertyName);
					String key = property; 
					Object modParambeanObj=null;
					BModifiedParamsBean modifiedBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedBean!=null){
						LOG.trace(new StringBuffer().append("bean ref   ").append(key).toString());
						modifiedBean.addModifiedParam(key);
					}
				}
			}

		}   


	}

	/**
	 * Gives the fields their defaults before any call, so facets is never null even before
	 * validateOnUnload reassigns it.
	 */
	private final void initFields(){

		facets = BFacets.DEFAULT;
		oUnit =  BUnit.DEFAULT;  
		symbol = "";  
	}  


	/**
	 * Reassigned from the name field's facets on each enabled unload check and read by the limit
	 * conversion there.
	 */
	BFacets facets;

	BUnit oUnit;

	String symbol;



	/**
	 * Fields are initialised here, so every instance starts with default facets, a default unit
	 * and an empty symbol.
	 */
	public OutputNameRules(){
		initFields();
	}
}
