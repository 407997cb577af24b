/*
 * Manages the damper motor output-name field of a device configuration wizard. The field is
 * enabled only when the damper motor's output assignment is not Undefined, and the name is
 * mirrored into a request-scoped Outputs bean. When the field changes, onLoad resets an unassigned
 * output to a default name and then calls the three-argument validate. The no-argument validate
 * takes the edited value from the request's ChangedBean and writes it into the session's
 * DeviceConfigBean, while validateOnUnload enforces facet length limits, rejects names that match
 * other enabled outputs ignoring case, and checks characters. Changed parameters are recorded in
 * the session's ModifiedParamsInfo bean under the damper bean's reference plus "_OutputName".
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration;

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
 * Builds on AscotValidator, taking LOG, getRequest, getResponse and the static
 * hasInvalidCharacters check from it; its facets field is shared state that validateOnUnload
 * overwrites with the name's facets on each call.
 */
public class OutputNameRules extends AscotValidator
{

  /**
   * Initial wizard load: delegates to onLoadForWizardLoad with no validation and no warning map,
   * so only the enabled and visible flags of the name in deviceConfigBean change; no default name
   * is written and no Outputs bean is touched.
   */
  public void enableDisableWidget( BAscotBean deviceConfigBean )
                                                                                                                  throws LocalizableRuntimeException,
                                                                                                                  InvalidParamException,
                                                                                                                  Exception
{

onLoadForWizardLoad( deviceConfigBean , false ,  null  );
	}
 
 
  /**
   * Field-change work behind onLoadDuringFieldChange; paths on deviceConfigBean begin with
   * "Outputs." while paths on the request's Outputs bean are relative to that bean.
   */
  private final void onLoad( BAscotBean deviceConfigBean ,  final boolean isValidateCall ,  BWarningMap warningMap ,  IUIFwRequest request  )
                                                                                                                  throws LocalizableRuntimeException,
                                                                                                                  InvalidParamException,
                                                                                                                  Exception
{
  BAscotBean  outputsBean       = null;

  
    	BHonString outputName =  null; 
		
  	BHonString outputNameTemp = null;
	
outputName = deviceConfigBean.getParamAsString(
"Outputs.DamperMotorConfiguration.OutputName" );
if( request != null && request.getBean("Outputs") != null)
{
   outputsBean       =  (BAscotBean) request.getBean("Outputs");
  // The Outputs bean's current name is captured before the copy below replaces it, so the value
  // can be written back afterwards.
  outputNameTemp = outputsBean.getParamAsString( "DamperMotorConfiguration.OutputName" );
}

  // set once the name is reset to its default, so the previous name is not restored
  boolean  isDefaultName  =  false;
  // The request is dereferenced here without a null test, so this method needs a non-null request
  // even though other steps test for one.
  BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
boolean isModified = false;
	
  
  // An Undefined output assignment, compared ignoring case, disables the field; any other tag
  // enables it, and the name stays visible in both cases.
  if( deviceConfigBean.getParamAsEnum( "Outputs.DamperMotorConfiguration.OutputAssignment" ).getValue().getTag().equalsIgnoreCase( "Undefined" ) )
	  {
outputName.setIsEnabled( false );
	  }
else{
	    outputName.setIsEnabled( true );
		}  
 
outputName.setIsVisible(true);

// For an unassigned output the name falls back to "Damper motor", and isDefaultName then stops the
// previous Outputs value from being put back below.
if( deviceConfigBean.getParamAsEnum( "Outputs.DamperMotorConfiguration.OutputAssignment" ).getValue().getTag().equalsIgnoreCase( "Undefined" ) )
{	      
 outputName.setValue("Damper motor");
 isDefaultName = true;
 }

if(request!=null && request.getBean("Outputs")!=null)
{
  
 outputsBean       =  (BAscotBean) request.getBean("Outputs");
 // The Outputs bean receives a copy of outputName carrying its flags and value, so changing the
 // copy's value next leaves deviceConfigBean's name as set above.
 outputsBean.setParam( "DamperMotorConfiguration.OutputName", (BHonString) outputName.newCopy() );
   

 // Unless the name was just reset, the value captured earlier is restored, so the Outputs bean
 // keeps its own name and only takes the new flags; for example, switching the assignment from
 // Undefined to a defined tag enables the field while the Outputs name stays as it was.
 if( !isDefaultName )
 {
    
    ((BHonString)outputsBean.getParam( "DamperMotorConfiguration.OutputName" )).setValue(outputNameTemp.getValue());
	  }
}

   
		// Only the field-change path passes true here, so validation runs after the flags and
		// default name are in place.
		if(isValidateCall)
		{
// When isModified is set, the change is recorded: the damper bean's key goes into
// ModifiedParamsInfo and, if there is no Outputs bean and the field is enabled,
// Outputs.isStepModified is set to true.
if(isModified)
 {


	
	BAscotBean   DamperMotorConfiguration   =  null;
	String     bRef       =  null;
  String     paramName     =  null;
  	 BModifiedParamsBean changedParam = null;
  	 
  	 
        DamperMotorConfiguration =  ( BAscotBean )deviceConfigBean.getParam( "Outputs.DamperMotorConfiguration");	
  	bRef     =  DamperMotorConfiguration.getBeanRef();


         if( bRef != null  )
                    {
                    // The key joins the bean reference and the field name; a reference "X" gives
                    // "X_OutputName".
                    paramName  =   bRef + "_" + "OutputName";
   
  // add to modified param list
  	changedParam = null;
  	// Without the ModifiedParamsInfo session bean the key is simply not recorded.
  	if( request != null )changedParam = (BModifiedParamsBean)request.getSession().getBean( "ModifiedParamsInfo" );
 	if(changedParam != null  )
{ 
    	LOG.trace("bean ref   " + paramName );
    	changedParam.addModifiedParam( paramName );
  	 	}	

	}
		 
if(outputsBean == null)
{
   
   if(outputName.getIsEnabled())
    {
  	BHonBoolean  boolmodif =  new BHonBoolean();
	boolmodif.setValue(true);
	// An InvalidParamException from setting the step flag is ignored, so the validate call below
	// still runs.
	try	{
    		deviceConfigBean.setParam( "Outputs.isStepModified" , boolmodif );
   		}
      	catch	( InvalidParamException ipe)
		{
		}
	}

}	
 }
	
 // The three-argument validate returns true without checking anything, and its result is not used
 // here.
 validate( deviceConfigBean, warningMap,  request );
 }


  
  
  
}
  /**
   * Wizard-load variant that only sets the enabled flag from the output assignment and makes the
   * name visible; isValidateCall and warningMap are not read.
   */
  private final void onLoadForWizardLoad( BAscotBean deviceConfigBean ,  final boolean isValidateCall ,  BWarningMap warningMap   )
                                                                                                                  throws LocalizableRuntimeException,
                                                                                                                  InvalidParamException,
                                                                                                                  Exception
{
  
  	BHonString outputName =  null; 
	
  outputName = deviceConfigBean.getParamAsString(
"Outputs.DamperMotorConfiguration.OutputName" );
  
  if( deviceConfigBean.getParamAsEnum( "Outputs.DamperMotorConfiguration.OutputAssignment" ).getValue().getTag().equalsIgnoreCase( "Undefined" ) )
	  {
outputName.setIsEnabled( false );
	  }
else{
	    outputName.setIsEnabled( true );
		}  
 
outputName.setIsVisible(true);
  
}
 
  /**
   * Framework validation entry for an edited name. It stores ChangedBean in the session's
   * DeviceConfigBean, records the change in ModifiedParamsInfo and, when the request carries an
   * Outputs bean, returns a copy in the response. Any exception becomes an error message bean with
   * a "failure" forward and a false result; otherwise the three-argument validate's result is
   * returned.
   */
  public boolean validate()
  {
	 
	 boolean validateStatus = true;
	 BAscotBean deviceConfigBean       =  null;
	BAxWzMessageBean axMessageBean  =   null;
	
	 
	 try 
	{
		IUIFwRequest request    = getRequest();
  		IUIFwSession session    = request.getSession(); 
	
  		 deviceConfigBean = ( BAscotBean )session.getBean( "DeviceConfigBean" );
		 BWarningMap warningMap    = ( BWarningMap )session.getBean( "warningMap" );
		
	
	
		 // ChangedBean must be a BHonString; any other type raises ClassCastException, which the
		 // generic catch below turns into a failure response.
		 BHonString   changedOutputNameBean = (BHonString) request.getBean("ChangedBean");
	 
	 
		   deviceConfigBean.setParam("Outputs.DamperMotorConfiguration.OutputName", changedOutputNameBean);
		
		
		// Validation runs after the new value is stored, so it sees the edited name.
		validateStatus =  validate( deviceConfigBean,  warningMap,  request );
		
	 		BAscotBean   damperMotorOutputsBean   =  null;
	String     bRef       =  null;
  	String     paramName     =  null;
  	 BModifiedParamsBean changedParam = null;
  	BAscotBean outputBean = null;
	     
  	
// The request was already used above, so this test only guards the Outputs lookup; the braces that
// follow form a plain block that runs every time.
if(request!=null)
{
  outputBean = (BAscotBean) request.getBean("Outputs");
  
}
{
	 
   damperMotorOutputsBean          =  ( BAscotBean )deviceConfigBean.getParam( "Outputs.DamperMotorConfiguration");	
   bRef     =  damperMotorOutputsBean.getBeanRef();
         
// Without a bean reference the name is not recorded as modified.
if( bRef != null  )
                    {
                    paramName  =   bRef + "_" + "OutputName";

   
  // add to modified param list
  	   
  	changedParam = null;
  	if( request != null )changedParam = (BModifiedParamsBean)request.getSession().getBean( "ModifiedParamsInfo" );
 	if(changedParam != null  )
{ 
    	LOG.trace("bean ref   " + paramName );
    	
    	changedParam.addModifiedParam( paramName );
  	 	}	

	}
}



if(outputBean != null)
  {
  // A copy is stored so the Outputs bean and DeviceConfigBean do not share one parameter object;
  // the updated Outputs bean is then added to the response.
  outputBean.setParam( "DamperMotorConfiguration.OutputName", (BHonString) changedOutputNameBean.newCopy() );
    
 
		
	
	  getResponse().addBean( "Outputs", outputBean );
}
 }
	catch(LocalizableRuntimeException lre)
	{
		// A localizable error carries a lexicon key, which becomes the message shown to the user.
		axMessageBean = new BAxWzMessageBean();  		
				axMessageBean.setMessageType( BMessageType.error );
				 axMessageBean.setErrorMessage( lre.getLexiconKey() ) ;
				getResponse().addBean( "ErrorMessageBean", axMessageBean );
				getResponse().setForward( "failure" );
return false; 
}
catch( Exception ipe )
{
// Any other exception, such as a NullPointerException from a missing session bean, is reported the
// same way but with its localized message text.
LOG.trace("In the CATCH of validate");
	ipe.printStackTrace();
	 	axMessageBean = new BAxWzMessageBean();  		
				axMessageBean.setMessageType( BMessageType.error );
				 axMessageBean.setErrorMessage( ipe.getLocalizedMessage() ) ;
				getResponse().addBean( "ErrorMessageBean", axMessageBean );
				getResponse().setForward( "failure" );
return false; 
}
return validateStatus;
}
  /**
   * Field-change hook that runs the full onLoad with validation switched on.
   */
  public void onLoadDuringFieldChange( BAscotBean basclBean,  BWarningMap warningMap,  IUIFwRequest request ) throws
                                                                                                                  LocalizableRuntimeException,
                                                                                                                  InvalidParamException,
                                                                                                                  Exception
  {
  onLoad(basclBean , true ,  warningMap , request );
  }
  
  
  /**
   * Returns true without reading any argument, so callers that use its result treat the damper
   * name as valid; the length, duplicate and character rules live in validateOnUnload.
   */
  public boolean validate( BAscotBean deviceConfigBean,  BWarningMap warningMap ,  IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
   {
  boolean  validateStatus   =  true;

return validateStatus;
}
/**
 * Runs when the page is left and throws a LocalizableRuntimeException at the first failing rule,
 * so at most one error is raised per call. deviceOutputBean is addressed with paths relative to
 * Outputs, while outputBean, the session's DeviceConfigBean, holds the accessory loop names. A
 * disabled name skips every check.
 */
public void validateOnUnload( IUIFwSession session,  BAscotBean deviceOutputBean ) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean outputBean = (BAscotBean)session.getBean( "DeviceConfigBean" );
	
    BHonString outputName = deviceOutputBean.getParamAsString("DamperMotorConfiguration.OutputName");
    

   if(outputName.getIsEnabled())
   {




   // Get the reference to the device info bean from the session
	BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean( "DeviceInfo" );
	BAscotBean tmpBean = (BAscotBean)outputBean.newCopy();
	
	// The shared facets field is replaced with this name's facets; min and max fall back to 0.0
	// when the facets lack them.
	facets = outputName.getFacets();
	BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean( "EngineeringUnitBean" );

	float minLength = facets.getf( "min",  0.0f );
	float maxLength = facets.getf( "max",  0.0f );
	// convert the length limits into the display unit
	if( facets.get( "units" ) != null && facets.get( "units" ) != BUnit.NULL )
	{
		// Conversion uses both the units and DISPLAY_UNIT facets, with precision defaulting to 0.
		minLength = (float) UnitsConverterUtility.convertTo( (BUnit) facets.get( "units" ), (BUnit) facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ), minLength );
		maxLength = (float) UnitsConverterUtility.convertTo( (BUnit) facets.get( "units" ), (BUnit) facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ), maxLength );
	}

// The name's character count is compared with the float limits, and a NaN limit switches its side
// off because && binds before ||; for example, with min 1 and max 10 a 12-character name fails the
// upper test and an empty name fails the lower one.
if( !Double.isNaN( minLength ) && outputName.getValue().length() < minLength  || !Double.isNaN( maxLength ) && outputName.getValue().length() > maxLength )
     		{
				// The message arguments are fixed values and are not taken from the facets.
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[]{ "Damper Motor", new Integer(18)});
       	    	
   		}          

 // Each duplicate check compares the name, ignoring case, with another output's name only when
 // that name is enabled, and reports the clashing name; the checks run in order, so the first
 // match decides the error.
 if( ((BHonString)deviceOutputBean.getParam("FanMotorConfiguration.OutputName")).getIsEnabled()  && outputName.getValue() .equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("FanMotorConfiguration.OutputName")).getValue()))
 		{
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("FanMotorConfiguration.OutputName")).getValue()});
 		}
		
		
	
	
         


if( ((BHonString)deviceOutputBean.getParam("ReheatMotorConfiguration.OutputName")).getIsEnabled()  && outputName.getValue() .equalsIgnoreCase
(((BHonString)deviceOutputBean.getParam("ReheatMotorConfiguration.OutputName")).getValue()))
 {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("ReheatMotorConfiguration.OutputName")).getValue()});
 		}
		
		if(((BHonString)deviceOutputBean.getParam("PeripheralHeat.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase
			(((BHonString)deviceOutputBean.getParam("PeripheralHeat.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("PeripheralHeat.OutputName")).getValue()});
       }
		
		
		

if((  ((BHonString)deviceOutputBean.getParam("AuxDigital.OutputName")).getIsEnabled()  && outputName.getValue( ).equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("AuxDigital.OutputName")).getValue())))
 {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", 
((BHonString)deviceOutputBean.getParam("AuxDigital.OutputName")).getValue()});
      	       
 		}

		if(((BHonString)deviceOutputBean.getParam("AuxPulseOn.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("AuxPulseOn.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("AuxPulseOn.OutputName")).getValue()});
       }


		if(((BHonString)deviceOutputBean.getParam("AuxPulseOff.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("AuxPulseOff.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("AuxPulseOff.OutputName")).getValue()});
       }

   if( ((BHonString)deviceOutputBean.getParam("FreeDigital.OutputName")).getIsEnabled()  && outputName.getValue().equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("FreeDigital.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("FreeDigital.OutputName")).getValue()});
       
       }

if((((BHonString)deviceOutputBean.getParam("FreeAnalog.OutputName")).getIsEnabled()) && outputName.getValue().equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("FreeAnalog.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("FreeAnalog.OutputName")).getValue()});
       }
		
		if(((BHonString)deviceOutputBean.getParam("FreePulseOn.OutputName")).getIsEnabled() &&  outputName.getValue( ).equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("FreePulseOn.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("FreePulseOn.OutputName")).getValue()});
       }
		
		if(((BHonString)deviceOutputBean.getParam("FreePulseOff.OutputName")).getIsEnabled()   && outputName.getValue().equalsIgnoreCase(((BHonString)deviceOutputBean.getParam("FreePulseOff.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "Damper Motor", ((BHonString)deviceOutputBean.getParam("FreePulseOff.OutputName")).getValue()});
       }
		
		// Accessory loop names are read from DeviceConfigBean rather than deviceOutputBean, Loop2
		// before Loop1, and their messages label the section "DamperMotorConfiguration" instead of
		// "Damper Motor".
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});

       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled() && outputName.getValue( ).equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled()  && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled() && outputName.getValue( ).equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()});
       }
		
		if(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled()  && outputName.getValue().equalsIgnoreCase(((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()))
   {
		    	throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{ "DamperMotorConfiguration", ((BHonString)outputBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()});
       }
		
		
		
		

		
		//Check for Invalid Characters
	AscotValidator.hasInvalidCharacters(outputName.getValue(), "Damper Motor");

	// The saved name comes from DeviceConfigBean; when it equals the checked name ignoring case,
	// for example "Damper motor" and "DAMPER MOTOR", the damper key is added to
	// ModifiedParamsInfo.
	BHonString savedOutputName = (BHonString) outputBean.getParam( "Outputs.DamperMotorConfiguration.OutputName" );
	if( outputName.getValue().equalsIgnoreCase( savedOutputName.getValue() ) )
	{
	String     bRef       =  null;
  	String     paramName     =  null;
  	 BModifiedParamsBean changedParam = null;

  	// The bean reference comes from DeviceConfigBean, so the key matches the one built in onLoad
  	// and in validate.
  	bRef     =  ( ( BAscotBean )outputBean.getParam( "Outputs.DamperMotorConfiguration") ).getBeanRef();
         
if( bRef != null  )
                    {
                    paramName  =   bRef + "_" + "OutputName";
   
  // add to modified param list
  	changedParam = (BModifiedParamsBean)session.getBean( "ModifiedParamsInfo" );
 	// Without the ModifiedParamsInfo session bean nothing is recorded and the method returns
 	// normally.
 	if(changedParam != null  )
{ 
    	LOG.trace("bean ref   " + paramName );
    
    	changedParam.addModifiedParam( paramName );
  	 	}	

	}
	}
	
		
}

}


  //****************************** End Method  ************************************//
  //************************Constructor ******************************//
  
  
  public OutputNameRules()
  {
	// Defaults are set at construction so facets holds a value before validateOnUnload first
	// replaces it.
	this.initFields();
  }

/**
 * Resets the facets, unit and symbol fields to their defaults.
 */
private final void initFields()
{
		
	facets   =  BFacets.DEFAULT;
	oUnit    =  BUnit.DEFAULT;
	symbol   =  "";
}


  //******************************* Fields******************************//

BFacets facets;
/**
 * Unit field, set to BUnit.DEFAULT by initFields.
 */
BUnit oUnit;
/**
 * Symbol text, set to an empty string by initFields.
 */
String symbol;



}
