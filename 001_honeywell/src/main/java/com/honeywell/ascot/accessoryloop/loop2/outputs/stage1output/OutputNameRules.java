/*
 * Keeps the Stage 1 output name of accessory loop 2 in step with its output assignment and checks
 * the name a user enters. The name is enabled only when OutputAssignment is not 'Undefined'.
 * onLoad also resets an unassigned name to its default and copies the parameter into the request's
 * AccessoryLoop bean, keeping the user's text when no reset happened. validate() writes the
 * submitted ChangedBean into the session's DeviceConfigBean, records the parameter in
 * ModifiedParamsInfo and returns the AccessoryLoop bean in the response; any exception becomes an
 * ErrorMessageBean with a 'failure' forward. validateOnUnload enforces facet length limits and
 * case-insensitive uniqueness against enabled output names, throwing LocalizableRuntimeException
 * on the first problem.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output;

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
 * Uses getRequest(), getResponse(), LOG and hasInvalidCharacters from AscotValidator, and builds
 * every bean path from loopNumber().
 */
public class OutputNameRules extends AscotValidator {
    
    /**
     * Facets of the name parameter, replaced on each enabled pass of validateOnUnload and read
     * there for min, max, units, DISPLAY_UNIT and precision; it starts as BFacets.DEFAULT.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Sets only the enablement and visibility of the name, through onLoadForWizardLoad, with no
     * request; the name value, the request's AccessoryLoop bean and modified-param tracking are
     * left untouched.
     */
    public void enableDisableWidget(BAscotBean obj) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(obj,false,null);
    }

    /**
     * Refreshes the name parameter in inputObj and mirrors it into the request's AccessoryLoop
     * bean. Paths on inputObj carry the 'AccessoryLoop.' prefix, while paths on the AccessoryLoop
     * bean start at 'LoopN' because that bean is the accessory-loop subtree. Reached through
     * onLoadDuringFieldChange, which passes readOnly as true.
     */
    private final void onLoad(BAscotBean inputObj, boolean readOnly,BWarningMap warnings, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception {
        
        BAscotBean changedBean=null;
        Object errorText=null;
        BHonString modifiedName=null;
        BHonString outputName=inputObj.getParamAsString("AccessoryLoop.Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName");
        // modifiedName captures the user's pending text from the request bean before the copy step
        // further down overwrites that parameter.
        if(request!=null&&request.getBean("AccessoryLoop")!=null){
            changedBean=(BAscotBean)request.getBean("AccessoryLoop");
            modifiedName=changedBean.getParamAsString("Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName");                
        }
        // Set only when the name is reset to its default, so the copy step knows not to restore
        // modifiedName.
        boolean nameNotUpdated=false;
        BDeviceInfo device= (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean invalidName=false;
        boolean duplicateName=false;
        boolean greaterName=false;
      
        outputName.getIsEnabled();
        outputName.getIsVisible();
        
        // The name is editable only when an output is assigned: the tag 'Undefined', in any case,
        // disables it and any other tag enables it.
        if(inputObj.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            outputName.setIsEnabled(false);
        }
        else
            outputName.setIsEnabled(true);
        
        
        
        // Same condition again: an unassigned output gets the default name, discarding whatever
        // was typed.
        if(inputObj.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
            
            // With loopNumber() returning 2 this yields 'L2_Stage1 Output'.
            outputName.setValue("L" + loopNumber() + "_Stage1 Output");
            
            if(!nameNotUpdated)
                nameNotUpdated=true;
            
        }      
        outputName.setIsVisible(true);
        // changedBean is read again here; if the request has no AccessoryLoop bean, the refreshed
        // name stays only in inputObj.
        if(request!=null&&request.getBean("AccessoryLoop")!=null){
            changedBean=(BAscotBean)request.getBean("AccessoryLoop");
            // Stores a copy of the refreshed parameter so the request bean picks up the enabled
            // and visible flags set above.
            changedBean.setParam("Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName",outputName.newCopy());
            // When the name was not reset, the copied value is replaced by the text captured as
            // modifiedName, so the user's entry survives while the flags come from inputObj.
            // Example: assignment set and the user typed 'Pump A' gives 'Pump A' in the request
            // bean; assignment 'Undefined' gives 'L2_Stage1 Output'.
            if(!nameNotUpdated)
                ((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName")).setValue(modifiedName.getValue());
        }
        if(readOnly){
            if(invalidName){
                String beanRef=((BAscotBean)inputObj.getParam("AccessoryLoop.Loop" + loopNumber() + ".Outputs")).getBeanRef();
                if(beanRef!=null){
                    // The tracked key is the outputs bean's reference plus
                    // '_Stage1Output.OutputName', so a reference 'R' gives
                    // 'R_Stage1Output.OutputName'; a null reference skips tracking.
                    String outputNameParam=beanRef.concat("_Stage1Output.OutputName");
                    BModifiedParamsBean beanInfo=null;
                    if(request!=null){
                        beanInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if(beanInfo!=null){
                        AscotValidator.LOG.trace("bean ref   "+outputNameParam);
                        beanInfo.addModifiedParam(outputNameParam);
                    }
                }
                // Without a request bean, an enabled name marks the whole accessory-loop step as
                // modified in inputObj; an InvalidParamException from that write is swallowed so
                // loading continues.
                if(changedBean==null)
                    if(outputName.getIsEnabled()){
                        BHonBoolean isStepModified= new BHonBoolean();
                        isStepModified.setValue(true);
                        try{
                        inputObj.setParam("AccessoryLoop.isStepModified",isStepModified);
                        }
                        catch (InvalidParamException e) {
                        }
                    }
            }
            // The bean-level validate returns true and adds nothing to warnings.
            validate(inputObj, warnings, request);
        }
    }

    /**
     * Applies only the enable rule and visibility to inputObj, leaving the value, request beans
     * and validation untouched; readOnly and warnings are not read.
     */
    private final void onLoadForWizardLoad(BAscotBean inputObj, boolean readOnly,BWarningMap warnings) throws LocalizableRuntimeException, InvalidParamException, Exception  {
        BHonString outputName=null;
        outputName=inputObj.getParamAsString("AccessoryLoop.Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName");
       
        
        if(inputObj.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            outputName.setIsEnabled(false);
        }
        else
            outputName.setIsEnabled(true);
        
        
        
        outputName.setIsVisible(true);
        
}

    /**
    *@return The current state of validation result of the business rules 
    */
    public boolean validate() {

        // Order matters: the submitted name is written into the session's config bean before
        // validate runs, so the rules see the new value, and the response bean is built from it
        // afterwards.
        try {
            IUIFwRequest request=getRequest();
            IUIFwSession session=request.getSession();
            BAscotBean inputConfigBean=(BAscotBean)session.getBean("DeviceConfigBean");
            // The warning map is only passed through to the bean-level validate.
            BWarningMap warnings=(BWarningMap)session.getBean("warningMap");
     
            BHonString changedName=null;
            //Send the changed bean and get the validation results.

            changedName=(BHonString)request.getBean("ChangedBean");
            // Writes the submitted name object at the full 'AccessoryLoop.' path so the session
            // config holds the new name.
            inputConfigBean.setParam("AccessoryLoop.Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName", changedName);
           
                 
            boolean result = validate(inputConfigBean,warnings,request); 
            // Optional wrapper bean; when present it is sent back holding the new name.
            BAscotBean _beanWrapper = (BAscotBean)request.getBean("AccessoryLoop");
           //Add modified bean params to the modified params info
            String beanRef=((BAscotBean)inputConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".Outputs")).getBeanRef();
            // Same modified-param tracking as in onLoad, keyed by the outputs bean reference plus
            // '_Stage1Output.OutputName'.
            if(beanRef!=null){
                String outputNameParam=beanRef.concat("_Stage1Output.OutputName");
                BModifiedParamsBean beanInfo=null;
                if(request!=null){
                    beanInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                if(beanInfo!=null){
                    AscotValidator.LOG.trace("bean ref   "+outputNameParam);
                    beanInfo.addModifiedParam(outputNameParam);
                }
            }
            //If Changed Bean is not null return changed bean
            if(_beanWrapper!=null){
                // Puts a copy of the submitted name into the wrapper; the wrapper itself is then
                // added under 'AccessoryLoop', since the Copy variable refers to the same object.
                _beanWrapper.setParam("Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName",changedName.newCopy());
                BAscotBean   _beanWrapperCopy= _beanWrapper;
                getResponse().addBean("AccessoryLoop",_beanWrapperCopy);
            }
            // Equals the bean-level validate result, which is true.
            return result;
            
        }
        catch (LocalizableRuntimeException lre) {
            // A localizable rule failure is reported by its lexicon key and the response forward
            // is set to 'failure'.
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(lre.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure");
            
            return false;
            
        } catch (Exception e) {
            // Any other exception is traced, printed, and reported by its localized message text
            // instead of a lexicon key.
            AscotValidator.LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure");
            
            return false;      
        }
    }
     
    /**
     * Field-change entry point: runs the full onLoad with readOnly true, so the bean-level
     * validate at its end runs.
     */
    public void onLoadDuringFieldChange(BAscotBean inputConfigBean,BWarningMap bWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(inputConfigBean,true,bWarningMap,request);
       
    }

/**
 * Performs no checks and returns true; both onLoad and validate() call it.
 */
public boolean validate(BAscotBean inputConfigBean,BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    return true;
}

/**
 * Checks the submitted name and throws LocalizableRuntimeException on the first rule it breaks; a
 * disabled name is not checked at all. changedBean holds the AccessoryLoop subtree, with paths
 * starting at 'LoopN', while other device outputs are read from the session's DeviceConfigBean.
 */
public void validateOnUnload(IUIFwSession session,BAscotBean changedBean)throws LocalizableRuntimeException, InvalidParamException, Exception{
    BAscotBean inputObj=(BAscotBean)session.getBean("DeviceConfigBean");
            BHonString outputName=changedBean.getParamAsString("Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName");
  if(outputName.getIsEnabled()){
        BDeviceInfo device= (BDeviceInfo)session.getBean("DeviceInfo");
        BAscotBean beanCopy=(BAscotBean)inputObj.newCopy();
   
        // get the facets of the parameter
        facets = outputName.getFacets();
        // get the engineering Unit bean
        BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");         
        // Length limits come from the name's min and max facets; a missing facet reads as 0.
        float min =facets.getf("min", 0);
        float max =facets.getf("max", 0);

            // When the facets name a real unit, both limits are converted to DISPLAY_UNIT at the
            // facet precision before they are compared with the name length.
            if(facets.get("units") !=null && facets.get("units") !=BUnit.NULL)
            {
                min =(float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),min);
                max =(float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),max);
            }
          // A limit applies only when it is a number; a name shorter than min or longer than max
          // fails. Example: max 18 and a 20-character name gives 20 > 18, so it throws.
          if(!Double.isNaN(min) &&(outputName.getValue().length()<min) ||
                  !Double.isNaN(max) &&(outputName.getValue().length() > max)){
            // The message arguments are the label 'Stage 1' and 18. Past the length check, the
            // else-if chain below compares the name case-insensitively with each enabled name: all
            // five outputs of the other loop (Loop1, from 3 - 2), the four other outputs of this
            // loop, then the device-wide outputs in inputObj, whose clashes use the
            // 'AccessoryLoop.'-prefixed key. The first match throws a Duplicate error naming the
            // clashing value; 'fan' clashes with an enabled 'FAN' but not a disabled one.
            throw new LocalizableRuntimeException( "error", "Outputs.OutputName.LengthGreater", new Object[]{"Stage 1",Integer.valueOf(18)});
           
        }

        else if((((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.ModulatingOutput.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.ModulatingOutput.OutputName")).getValue())))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.ModulatingOutput.OutputName")).getValue()});
        else if(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.AuxOutput.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.AuxOutput.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.AuxOutput.OutputName")).getValue()});
        else if(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage2Output.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage2Output.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage2Output.OutputName")).getValue()});
        else if(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage3Output.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage3Output.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage3Output.OutputName")).getValue()});
        else if(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage1Output.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage1Output.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + (3 - loopNumber()) + ".Outputs.Stage1Output.OutputName")).getValue()});
        else if(((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.ModulatingOutput.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.ModulatingOutput.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.ModulatingOutput.OutputName")).getValue()});
        else if( ((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.AuxOutput.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.AuxOutput.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.AuxOutput.OutputName")).getValue()});
        else if(((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.Stage2Output.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.Stage2Output.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.Stage2Output.OutputName")).getValue()});
        else if(((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.Stage3Output.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.Stage3Output.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)changedBean.getParam("Loop" + loopNumber() + ".Outputs.Stage3Output.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.PeripheralHeat.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.PeripheralHeat.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.AuxDigital.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.AuxDigital.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.AuxPulseOn.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.AuxPulseOn.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.AuxPulseOff.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.AuxPulseOff.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.FreeDigital.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.FreeDigital.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.FreeAnalog.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.FreeAnalog.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.FreePulseOn.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.FreePulseOn.OutputName")).getValue()});
        else if(((BHonString)inputObj.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled()&&
                      outputName.getValue().equalsIgnoreCase(((BHonString)inputObj.getParam("Outputs.FreePulseOff.OutputName")).getValue()))
                      throw new LocalizableRuntimeException( "error", "AccessoryLoop.Outputs.OutputName.Duplicate",
                      new Object[]{"Stage 1", ((BHonString)inputObj.getParam("Outputs.FreePulseOff.OutputName")).getValue()});
        // Reached only when no duplicate was thrown; the character check gets the name and the
        // 'Stage 1' label.
        AscotValidator.hasInvalidCharacters(outputName.getValue(),"Stage 1");
        // Stored name from the session config, read after all checks pass.
        BHonString changedName=((BHonString)inputObj.getParam("AccessoryLoop.Loop" + loopNumber() + ".Outputs.Stage1Output.OutputName"));
        // When the submitted name equals the stored one ignoring case, the outputs bean reference
        // plus '_Stage1Output.OutputName' is recorded in ModifiedParamsInfo if that session bean
        // exists; a null reference skips it.
        if(outputName.getValue().equalsIgnoreCase(changedName.getValue())){
            String outputNameParam=((BAscotBean)inputObj.getParam("AccessoryLoop.Loop" + loopNumber() + ".Outputs")).getBeanRef();
            if(outputNameParam!=null){
                outputNameParam=outputNameParam.concat("_Stage1Output.OutputName");
                changedName=null;
                BModifiedParamsBean beanInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                if(beanInfo!=null){
                    AscotValidator.LOG.trace("bean ref   "+outputNameParam);
                    beanInfo.addModifiedParam(outputNameParam);
                }
            }
        }

  }
}

/**
 * Number of the accessory loop whose rules these are; the loop's bean paths and default output
 * name are built from it, and the other loop's number is 3 - loopNumber().
 */
protected int loopNumber() {
    // Fixed at 2, so paths read 'Loop2' and the other loop in duplicate checks resolves to Loop1.
    return 2;
}

/////////////////////////////////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////////////////////////////////
private final void initFields()
{   
facets = BFacets.DEFAULT;
oUnit  = BUnit.DEFAULT;
symbol = "";

}
/////////////////////////////////////////////////////////////////////////////////////
// Constructor
/////////////////////////////////////////////////////////////////////////////////////
public OutputNameRules()
{
 // Gives facets, oUnit and symbol their starting values before any rule method runs.
 initFields();

}
}
