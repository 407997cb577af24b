/*
 * Validation and display rules for the name of loop 1's modulating output in the accessory loop.
 * The name is enabled only while the output assignment is not "Undefined", and onLoad also resets
 * it to a default label and copies it into the request's AccessoryLoop bean. The no-argument
 * validate takes the edited name from the request and writes it into the session's
 * DeviceConfigBean. It also records a modified-parameter key and mirrors the name back to the
 * response; any exception becomes an error message bean and a "failure" forward. validateOnUnload
 * does the real checks on length, case-insensitive duplicates among other output names, and
 * characters, and raises a LocalizableRuntimeException on the first failure.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput;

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
 * Rule set for the modulating output name: the public methods are entry points for loading, field
 * changes, validation and unloading, and the two private helpers share the enablement logic.
 */
public class OutputNameRules extends AscotValidator {
    /**
     * Refreshes only enablement and visibility; no request is passed, so nothing is mirrored to an
     * AccessoryLoop bean and no validation runs.
     */
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException,
            Exception {
      onLoadForWizardLoad(bean,false,null);
    }
    /**
     * Applies enablement, resets the name when unassigned, and copies the result into the
     * request's AccessoryLoop bean; with flag true it also runs the three-argument validate, whose
     * result is dropped.
     */
    private final void onLoad(BAscotBean bean, boolean flag,
                              BWarningMap warningMap,
                              IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
            Exception 
    {
    	 BAscotBean accessory1 = null;
    	 Object str=null;
    	 BHonString hname1=null;
         BHonString modifiedName = bean.getParamAsString("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName");
         if(request != null && request.getBean("AccessoryLoop") != null)
         {
             accessory1 = (BAscotBean)request.getBean("AccessoryLoop");
             hname1 = accessory1.getParamAsString("Loop1.Outputs.ModulatingOutput.OutputName");
         }
         // True only after the name was reset to its default; it decides whether the AccessoryLoop
         // keeps the default or gets its previous name back.
         boolean resetFlag=false;
         BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo"); 
         boolean isValidFlag=false;
		 boolean isMissingParam=false;
		 boolean validField=false;
         
          
           
         // Set Enablement
          modifiedName.getIsEnabled();
         modifiedName.getIsVisible();

         // The tag is compared ignoring case, so a tag of "undefined" or "UNDEFINED" disables the
         // name just as "Undefined" does.
         if((bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment")).getValue().getTag().equalsIgnoreCase("Undefined"))
         {
          modifiedName.setIsEnabled(false);
         } 
         else 
         {
        	 modifiedName.setIsEnabled(true);
         }
        
         
         // Same test as above: an unassigned output also loses any custom name, falling back to
         // the default label.
         if((bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment")).getValue().getTag().equalsIgnoreCase("Undefined"))
         {
        	 modifiedName.setValue("L1_Mod Output");
	         if(!resetFlag)
	         resetFlag=true;
         }
        

         // Visibility does not depend on the assignment; the name is always shown, only its
         // enabled state changes.
         modifiedName.setIsVisible(true);
         
         if(request != null && request.getBean("AccessoryLoop") != null)
         {
             accessory1 = (BAscotBean)request.getBean("AccessoryLoop");
             // A copy goes into the AccessoryLoop bean, so later edits to modifiedName do not
             // reach it through this call.
             accessory1.setParam("Loop1.Outputs.ModulatingOutput.OutputName",modifiedName.newCopy());
             // Without a reset only the enablement travels across: for example, if the
             // AccessoryLoop held "Pump A" and the bean "Pump B", the AccessoryLoop ends with
             // "Pump A", now enabled.
             if(!resetFlag)
             ((BHonString)accessory1.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).setValue(hname1.getValue());
                            
          }

         
        // flag is true only when called through onLoadDuringFieldChange.
        if(flag)
        { 
		    if(isValidFlag)
		    {
		       //Get the bean reference
			   BAscotBean outputs = (BAscotBean)bean.getParam("AccessoryLoop.Loop1.Outputs");
			   // The internal key joins the outputs bean reference and a fixed suffix, e.g. a
			   // reference "AL1" gives "AL1_ModulatingOutput.OutputName"; with a null reference no
			   // key is recorded.
			   String strRef =outputs.getBeanRef();
		      //Construct the internal name
	           String name=null;
		       if(strRef != null)
		       {
			      name=strRef.concat("_ModulatingOutput.OutputName");
          	  
                 BModifiedParamsBean accessory = null; 
		         if(request != null)
		         {
		           accessory = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
		         }
		         if(accessory != null)
		         {
		           LOG.trace("bean ref   " + name );
		           accessory.addModifiedParam(name);
		         }

		        }
		        // Marks the step as modified only when no AccessoryLoop bean was in the request
		        // and the name is enabled; an InvalidParamException from setting the flag is
		        // swallowed so loading continues.
		        if(accessory1 == null && modifiedName.getIsEnabled())
		        {
	                BHonBoolean  isStpmd = new BHonBoolean();
	                isStpmd.setValue(true);
	                try
	                {
	                  bean.setParam("AccessoryLoop.isStepModified",isStpmd);
	                }
	                catch(InvalidParamException invalidparamexception)
	                {
	                }

		          }
		    }  
           // Calls the three-argument overload, which returns true without checking.
           validate(bean, warningMap, request);
        }
    }
    
  /**
   * Sets only the enabled and visible flags from the output assignment, with the same
   * case-insensitive "Undefined" test as onLoad; it does not touch the value or any other bean.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean flag,
                            BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,
          Exception 
  {
   BHonString modifiedName = bean.getParamAsString("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName");
      
       // Set Enablement
   if((bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment")).getValue().getTag().equalsIgnoreCase("Undefined"))
       {
        modifiedName.setIsEnabled(false);
       } 
       else 
       {
      	 modifiedName.setIsEnabled(true);
       }
      
       modifiedName.setIsVisible(true);
                
  }
    /**
     * Handles an edited name: stores it in DeviceConfigBean, records its modified-parameter key,
     * mirrors a copy to the AccessoryLoop bean in the response, and reports success; errors become
     * a "failure" forward.
     */
    public boolean validate()
    {
        boolean flag = false;
        // Returned result: stays true until overwritten by flag on success or by false in either
        // catch.
        boolean flag1 = true;
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            // The same BHonString object is placed in DeviceConfigBean, while the AccessoryLoop
            // below receives a copy of it.
            BHonString h1=(BHonString)request.getBean("ChangedBean");
            deviceConfigBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName",h1);
            // Always true here, since the three-argument validate performs no checks.
            flag= validate(deviceConfigBean, warningMap, request);
            BAscotBean accessory1 = (BAscotBean)request.getBean("AccessoryLoop");
            
            //Get the bean reference
		      BAscotBean outputs = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs");
		      String strRef =outputs.getBeanRef();
		      //Construct the internal name
		      String name=null;
		      if(strRef != null)
		       {
		      	// Same key format as in onLoad and validateOnUnload, so all three record the same
		      	// entry for this field.
		      	name=strRef.concat("_ModulatingOutput.OutputName");
		       BModifiedParamsBean accessory = null; 
           		if(request != null)
           		{
           	  		accessory = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          		}
          		if(accessory != null)
          		{
          			LOG.trace("bean ref   " + name );
          			accessory.addModifiedParam(name);
          		}

		      }
		      
            // The AccessoryLoop bean is updated and re-added to the response only when the request
            // carried one.
            if(accessory1 != null)
            {
             accessory1.setParam("Loop1.Outputs.ModulatingOutput.OutputName",h1.newCopy());
             getResponse().addBean("AccessoryLoop", accessory1);
            }
            flag1 = flag;

        }
        catch(LocalizableRuntimeException localizableruntimeexception)
        {
            BAxWzMessageBean baxwzmessagebean = new BAxWzMessageBean();
            baxwzmessagebean.setMessageType(BMessageType.error);
            String lexiconKey = localizableruntimeexception.getLexiconKey();
            baxwzmessagebean.setErrorMessage(lexiconKey);
            getResponse().addBean("ErrorMessageBean", baxwzmessagebean);
            getResponse().setForward("failure");
            flag1 = false;
        }
        catch(Exception e)
        {
        	LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean baxwzmessagebean1 = new BAxWzMessageBean();
            baxwzmessagebean1.setMessageType(BMessageType.error);
            baxwzmessagebean1.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", baxwzmessagebean1);
            getResponse().setForward("failure");
            flag1 = false;
        }
        
        return flag1;
    }

    /**
     * The only caller that runs onLoad with flag true, so field changes also reach the validate
     * call at the end of onLoad.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        onLoad(bean, true, warningMap, request);
    }

    /**
     * Accepts every input by returning true; the checks that can reject a name live in
     * validateOnUnload.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception 
    {

        return true;
    }

    /**
     * bascotbean is read with paths beginning "Loop1" or "Loop2", while the session's
     * DeviceConfigBean is read with "Outputs" and "AccessoryLoop" paths. All checks run only when
     * the name is enabled, and the first failing one throws.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bascotbean) throws LocalizableRuntimeException, InvalidParamException,
            Exception 
    {
        BAscotBean bascotbean1 = (BAscotBean)session.getBean("DeviceConfigBean");
        
        BHonString modifiedName = bascotbean.getParamAsString("Loop1.Outputs.ModulatingOutput.OutputName");
        if(modifiedName.getIsEnabled())
        {
        	 BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
             
        BAscotBean bascotbean2 = (BAscotBean)bascotbean1.newCopy();
       // Overwrites the instance field, so after this call facets holds this name's facets rather
       // than the default from initFields.
       facets = modifiedName.getFacets();
        BEngineeringUnitBean engineeringunitbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        // Bounds on the name's length come from the facets and default to 0 when absent.
        float fminoutput = facets.getf("min", 0.0F);
        float fmaxoutput = facets.getf("max", 0.0F);
        // When the facets carry units other than BUnit.NULL, both bounds are converted from
        // "units" to "DISPLAY_UNIT" at the facet's precision before comparison.
        if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
        {
            int precision = facets.geti("precision", 0);
            fminoutput = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), precision,
                  fminoutput);
            fmaxoutput = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), precision,
                  fmaxoutput);
         }
        // && binds tighter than ||, so each bound is tested on its own and a NaN bound skips that
        // side. Example: min 1 and max 18 reject both an empty name (0 < 1) and a 19-character
        // name. With no min/max facets both bounds are 0, so any non-empty name fails the max
        // test.
        if(!Double.isNaN(fminoutput) && modifiedName.getValue().length() < fminoutput || !Double.isNaN(fmaxoutput)
                && modifiedName.getValue().length() > fmaxoutput)
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[] {
                    "Modulating Output", new Integer(18)
            });
        // Duplicate tests compare ignoring case, so "Fan" clashes with "FAN", and a disabled
        // output is skipped. These nine cover loop 1's other outputs and all of loop 2's; this
        // output itself is never compared.
        if(((BHonString)bascotbean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue()
            });
        if(((BHonString)bascotbean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()
            });
        if(((BHonString)bascotbean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue()
            });
        if(((BHonString)bascotbean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue()
            });
        // Loop 2's modulating output has the same relative path shape, so it is checked even
        // though it has the same output type.
        if(((BHonString)bascotbean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue()
            });
        if(((BHonString)bascotbean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue()
            });
        if(((BHonString)bascotbean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()
            });
        if(((BHonString)bascotbean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue()
            });
        if(((BHonString)bascotbean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                    "Modulating Output",
                    ((BHonString)bascotbean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()
            });
        // Outputs outside the accessory loop are read from DeviceConfigBean and use the
        // "AccessoryLoop.Outputs.OutputName.Duplicate" lexicon key; the message argument is that
        // other output's current name.
        if(((BHonString)bascotbean1.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                  new Object[] {
                         "Modulating Output",
                         ((BHonString)bascotbean1.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                  new Object[] {
                                "Modulating Output",
                                ((BHonString)bascotbean1.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()
               });
        if(((BHonString)bascotbean1.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                           "Modulating Output",
                           ((BHonString)bascotbean1.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                              "Modulating Output",
                             ((BHonString)bascotbean1.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.PeripheralHeat.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                                 "Modulating Output",
                                 ((BHonString)bascotbean1.getParam("Outputs.PeripheralHeat.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.AuxDigital.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                               "Modulating Output",
                               ((BHonString)bascotbean1.getParam("Outputs.AuxDigital.OutputName")).getValue()
            });
        // Pulse-on and pulse-off names are separate entries and are each checked.
        if(((BHonString)bascotbean1.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.AuxPulseOn.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                               "Modulating Output",
                               ((BHonString)bascotbean1.getParam("Outputs.AuxPulseOn.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.AuxPulseOff.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                               "Modulating Output",
                               ((BHonString)bascotbean1.getParam("Outputs.AuxPulseOff.OutputName")).getValue()
            });
        // The free outputs follow the same pattern; with the twelve checks here, a clash with any
        // enabled output name listed stops the unload.
        if(((BHonString)bascotbean1.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.FreeDigital.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                               "Modulating Output",
                               ((BHonString)bascotbean1.getParam("Outputs.FreeDigital.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.FreeAnalog.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                               "Modulating Output",
                               ((BHonString)bascotbean1.getParam("Outputs.FreeAnalog.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.FreePulseOn.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                               "Modulating Output",
                               ((BHonString)bascotbean1.getParam("Outputs.FreePulseOn.OutputName")).getValue()
            });
        if(((BHonString)bascotbean1.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled()
                && modifiedName.getValue().equalsIgnoreCase(
                        ((BHonString)bascotbean1.getParam("Outputs.FreePulseOff.OutputName")).getValue()))
            throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                    new Object[] {
                               "Modulating Output",
                               ((BHonString)bascotbean1.getParam("Outputs.FreePulseOff.OutputName")).getValue()
            });
        // The inherited character check runs only after the length and duplicate checks have
        // passed.
        hasInvalidCharacters(modifiedName.getValue(), "Modulating Output");

        // This reads the name stored under the AccessoryLoop path of DeviceConfigBean, not the one
        // in bascotbean being checked.
        BHonString h= (BHonString)bascotbean1.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName");
        // The key is recorded only when the two names match ignoring case, e.g. "Pump" and "pump";
        // differing names record nothing here.
        if( modifiedName.getValue().equalsIgnoreCase( h.getValue()))
        {
        	 //Get the bean reference
		    BAscotBean outputs = (BAscotBean)bascotbean1.getParam("AccessoryLoop.Loop1.Outputs");
		     String strRef =outputs.getBeanRef();
		      //Construct the internal name
		    String name=null;
              Object obj = null;
		      if(strRef != null)
		       {
		      	name=strRef.concat("_ModulatingOutput.OutputName");
		      	
		       // Unlike validate, the ModifiedParamsInfo bean comes straight from the session
		       // passed in, since no request is available here.
		       BModifiedParamsBean accessory = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
		      
          		if(accessory != null)
          		{
          			LOG.trace("bean ref   " + name );
          			accessory.addModifiedParam(name);
          		}

		      }
         }
       }
    }

    /**
     * Gives the fields non-null defaults so facets is usable before validateOnUnload replaces it.
     */
    private final void initFields() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";

    }

    /**
     * Fields are initialized through initFields, so a new instance starts with default facets and
     * unit and an empty symbol.
     */
    public OutputNameRules() {
        initFields();
    }
    	
    /**
     * Instance state shared across calls on one object: validateOnUnload leaves it holding the
     * facets of the last name it checked.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;
   
    
    
}
