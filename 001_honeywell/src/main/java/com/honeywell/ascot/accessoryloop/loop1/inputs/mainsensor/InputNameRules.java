/*
 * Manages the name field of loop 1's main sensor input in the accessory loop screens: whether it
 * is shown and editable depends on the chosen input source, and it is checked when the user leaves
 * the step. onLoad (reached through onLoadDuringFieldChange) and onLoadForWizardLoad (reached
 * through enableDisableWidget) read the InputSource enum tag from the device configuration bean
 * and set the name's enabled and visible flags. onLoad also applies a fixed default name and
 * mirrors the result into the request's AccessoryLoop bean. The no-argument validate stores the
 * edited value from the request's ChangedBean in both beans and records it in the session's
 * ModifiedParamsInfo. validateOnUnload checks length, duplicates and characters, throwing a
 * LocalizableRuntimeException at the first failure.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor;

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
 * Rules for the input name of the main sensor of accessory loop 1.
 */
public class InputNameRules extends AscotValidator
{

  /**
  * Sets visibility and default name of the main sensor input name depending on its input source
  * and copies it into the AccessoryLoop bean of the request.
  * @param bean the device configuration bean
  * @param isRollback whether the name is also marked as modified and validated
  * @param warningMap the warning map
  * @param request the current request
  */
  private final void onLoad(BAscotBean bean, boolean isRollback, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
  
      BAscotBean linkBean = null;
      BDeviceInfo deviceInfo = null;
      BHonString inputName=null;
      BHonString wizardInputName = null;
      // The parameter is read from the device configuration bean under its full "AccessoryLoop."
      // path, while the request's AccessoryLoop bean uses the shorter "Loop1..." path for the same
      // name.
      inputName = bean.getParamAsString("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"); 
      // Both the request and its AccessoryLoop bean may be absent, so the wizard's current name is
      // read only when the bean exists; otherwise wizardInputName stays null and linkBean stays
      // null, which later decides the rollback branch.
      if ((null != request) && (null != request.getBean("AccessoryLoop")))
      {
        linkBean = (BAscotBean)request.getBean("AccessoryLoop");
        wizardInputName = linkBean.getParamAsString("Loop1.Inputs.MainSensor.InputName");
     }
      // This flag becomes true only when one of the fixed-name tags below applies; it then stops
      // the wizard's name from overwriting that fixed name in the AccessoryLoop bean.
      boolean isNameSet = false;
  
     deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
  
       // Each branch reads the InputSource enum tag again and compares it case-insensitively, so
       // "sharedinput" selects the same branch as "SharedInput"; the first matching tag wins.
       if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
       {  
           // MainApplicationOutput and SharedInput both hide and lock the name, because the sensor
           // is not a separate named input in those cases.
           inputName.setIsEnabled(false);
    
            
           inputName.setIsVisible(false);
       }
     else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
    {
           inputName.setIsEnabled(false);
           inputName.setIsVisible(false);   
    }
    else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
     {
      // The four snapshot-style tags starting here leave the name visible but read-only; the
      // second chain below gives them the fixed name "L1_Main Sensor".
      inputName.setIsEnabled(false);
    
            
           inputName.setIsVisible(true);
     }
     else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot"))
         {
          inputName.setIsEnabled(false);
    
            
           inputName.setIsVisible(true);
     }
    else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot"))
        {
          inputName.setIsEnabled(false);
    
            
           inputName.setIsVisible(true);
     }
     else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))      
      {     
          inputName.setIsEnabled(false);
         
            
           inputName.setIsVisible(true); 
      }
     else
    {
     // Any tag not listed above, which includes every physical input source, makes the name
     // editable and visible, and its value is left as stored.
     inputName.setIsEnabled(true);
    
    
     inputName.setIsVisible(true);
    }
    
     // Only the four visible-but-read-only tags get the fixed name; for MainApplicationOutput,
     // SharedInput and editable sources the stored value is kept and isNameSet stays false.
     if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
{
// Example: a source tag of "C7400sRHYSnapshot" lands in the third branch, the name becomes
// "L1_Main Sensor" and isNameSet turns true, so the wizard value is not restored below.
inputName.setValue("L1_Main Sensor");
if (isNameSet == false)
{
isNameSet = true;
}
}else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot"))
{
  inputName.setValue("L1_Main Sensor");
  if (isNameSet == false)
{
isNameSet = true;
 }
 }else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot"))
{
    inputName.setValue("L1_Main Sensor");
   if (isNameSet == false)
{
isNameSet = true;
}
}else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))
  {
    inputName.setValue("L1_Main Sensor");
    if (isNameSet == false)
     {
      isNameSet = true;
     }
  }
  
       if ((null != request) && (null != request.getBean("AccessoryLoop")))
       {
        linkBean = (BAscotBean)request.getBean("AccessoryLoop");
  
        // The AccessoryLoop bean receives a newCopy of the device configuration parameter, taking
        // its enabled and visible flags as well as its value.
        linkBean.setParam("Loop1.Inputs.MainSensor.InputName", inputName.newCopy());
        // keep the name from the wizard unless a fixed name was applied above
  
         if(isNameSet == false) {
         ((BHonString)linkBean.getParam("Loop1.Inputs.MainSensor.InputName")).setValue(wizardInputName.getValue());
         }
       }
  
      // Rollback is the path taken by onLoadDuringFieldChange, which always passes true; it marks
      // the step modified and runs validation after the flags are set.
      if (isRollback)
      {
        boolean named = false;
  
        if (named)
        {
          String beanRef = null;
  
           beanRef = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
  
          if(beanRef!=null)
          {
          beanRef  = beanRef+"_MainSensor.InputName";
          BModifiedParamsBean modifiedParamsInfo = null;
          if(request!=null)
           modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
  
          if(modifiedParamsInfo!=null)
          {
            LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                 modifiedParamsInfo.addModifiedParam(beanRef);
          }
         } //if stmt for bean reference  
  
  
        }
        // The step-modified flag is set on the device configuration bean only when no
        // AccessoryLoop bean was found in the request and the name ended up editable; an
        // InvalidParamException from setParam is dropped so validation still runs.
        if(linkBean==null)
        {
          if((inputName.getIsEnabled()))
          {
            BHonBoolean stepParam = new BHonBoolean();
            stepParam.setValue(true);
            try
            {
               bean.setParam("AccessoryLoop.isStepModified", stepParam);
            }
            catch(InvalidParamException ipe){}
         
          }
        }
        // This calls the four-argument validate, which returns true and has no side effects.
        validate(bean, warningMap, request);
      }//End of IS Rollback
    }
   /**
  * Sets visibility of the main sensor input name depending on its input source.
  * @param bean the device configuration bean
  * @param isRollback unused
  * @param warningMap unused
  */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean isRollback, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
  
        // Unlike onLoad, this works directly on the device configuration parameter, applies no
        // default name and touches no request bean; isRollback and warningMap are not read.
        BHonString wizardInputName = bean.getParamAsString("AccessoryLoop.Loop1.Inputs.MainSensor.InputName");
  
       // The branches match onLoad's first chain: hidden and locked for MainApplicationOutput and
       // SharedInput, visible and locked for the four listed snapshot-style tags, editable
       // otherwise.
       if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) 
       {  
           wizardInputName.setIsEnabled(false);
   
           
           wizardInputName.setIsVisible(false);
       }

     
     else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
     {
          wizardInputName.setIsEnabled(false);
  
           
           wizardInputName.setIsVisible(false);   
     }
     else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
     {
      wizardInputName.setIsEnabled(false);
 
           
           wizardInputName.setIsVisible(true);
 
     }
     else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot"))
     {
 
          wizardInputName.setIsEnabled(false);
  
           
           wizardInputName.setIsVisible(true);
     }
    else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot"))
     {
      wizardInputName.setIsEnabled(false);
 
           
           wizardInputName.setIsVisible(true);
 
     }
     else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))    
     {
    
    wizardInputName.setIsEnabled(false);
        
           wizardInputName.setIsVisible(true); 
   
     }
    else
    {
    wizardInputName.setIsEnabled(true);
   
           
         
     wizardInputName.setIsVisible(true); 
    }

  }
  /**
  * Validates the changed input name and copies it into the AccessoryLoop bean
  * @return result of the property values validation
  */
  public boolean validate()
  {
      try
      {
          // All inputs come from the framework request and session: the device configuration bean,
          // the warning map and the edited name sent as ChangedBean.
          IUIFwRequest request = getRequest();
          IUIFwSession session = request.getSession();
          BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
          BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
        BHonString changedBeanVal = (BHonString)request.getBean("ChangedBean");
        
        // The edited value is written into the device configuration bean before validation, so the
        // stored name changes even though validation runs afterwards.
        bean.setParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName", changedBeanVal);
        
  // The result is always true, so any false return from this method comes from the catch blocks.
  boolean booleanValue = validate(bean, warningMap, request);
          BAscotBean linkBean = null;
          linkBean = (BAscotBean)request.getBean("AccessoryLoop");
         
         String beanRef = null;
  
           // The Inputs sub-bean's reference plus "_MainSensor.InputName" identifies this
           // parameter in the modified list. Example: a reference "L1In" yields
           // "L1In_MainSensor.InputName". When the reference is null, nothing is recorded.
           beanRef = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
  
          if(beanRef!=null)
          {
          beanRef  = beanRef+"_MainSensor.InputName";
          BModifiedParamsBean modifiedParamsInfo = null;
          if(request!=null)
           modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
  
          if(modifiedParamsInfo!=null)
          {
            LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                 modifiedParamsInfo.addModifiedParam(beanRef);
          }
         } //if stmt for bean reference  
          
          // The AccessoryLoop bean is updated and returned in the response only when the request
          // carried one; the device configuration bean was already updated in either case.
          if (null != linkBean)
          {
              linkBean.setParam("Loop1.Inputs.MainSensor.InputName", changedBeanVal.newCopy());
              getResponse().addBean("AccessoryLoop", linkBean);
          }
          return booleanValue;
      }
      catch (LocalizableRuntimeException lre)
      {
          // A localized rule failure is reported by its lexicon key as an error message bean, and
          // the response is forwarded to "failure" so the view can show it.
          BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
          errorMessageBean.setMessageType(BMessageType.error);
          errorMessageBean.setErrorMessage(lre.getLexiconKey());
          
          getResponse().addBean("ErrorMessageBean", errorMessageBean);
          getResponse().setForward("failure");
          return false;
      }
      catch (Exception e)
      {
          // Any other exception is reported by its localized message through the same error bean
          // and "failure" forward, and the method returns false instead of rethrowing.
          LOG.trace("In the CATCH of validate");
          e.printStackTrace();
          BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
          errorMessageBean.setMessageType(BMessageType.error);
          errorMessageBean.setErrorMessage(e.getLocalizedMessage());
          getResponse().addBean("ErrorMessageBean", errorMessageBean);
          getResponse().setForward("failure");
          return false;
      }
  }
  
  /**
  * Called during a field change
  * @param bean the device configuration bean
  * @param warningMap the warning map
  * @param request the current request
  */
  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Field changes always take the rollback path, so the step-modified flag and validation run
    // after the visibility update.
    onLoad(bean, true, warningMap, request);
  }
  
  /**
  * Validates the property values; always valid
  * @return true
  */
  public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // No rule applies at this level; the length, duplicate and character checks run only in
    // validateOnUnload.
    return true;
  }
  
  
  /**
  * Sets the visibility of the input name widget
  * @param bean the device configuration bean
  */
  public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
  {  
    // Only the visibility and editability flags are refreshed here; no name is assigned and no
    // request bean is involved.
    onLoadForWizardLoad(bean,false,null);
  }
  
  /**
  * Called to validate on unload
  * @param session the current session
  * @param bean the AccessoryLoop bean
  */
  public void validateOnUnload( IUIFwSession session, BAscotBean bean ) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
      // Two beans are in play: the argument is the AccessoryLoop bean holding loop-level names
      // under "Loop1..."/"Loop2..." paths, and the session's device configuration bean holds the
      // top-level input names.
      BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
      BHonString inputNameBean = null;

          inputNameBean = bean.getParamAsString("Loop1.Inputs.MainSensor.InputName");
  
      // All checks are skipped when the name is not editable, so hidden sources and the fixed
      // "L1_Main Sensor" name are never length-checked or duplicate-checked.
      if (inputNameBean.getIsEnabled())
      {
 
          BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
          BAscotBean deviceConfigCp = (BAscotBean)deviceConfig.newCopy();
  
                  // This reassigns the shared facets field, so after the call it holds the facets
                  // of the last name checked.
                  facets = inputNameBean.getFacets();
                  BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
                  // The bounds come from the name parameter's facets and are compared with the
                  // character count of the name.
                  float min = facets.getf("min", 0.0f);
                  float max = facets.getf("max", 0.0f);
                  Object value = facets.get("units");//unit value
                  // When a unit facet is present and not BUnit.NULL, both bounds are converted
                  // from the stored unit to the DISPLAY_UNIT facet, rounded with the precision
                  // facet, defaulting to 0.
                  if (value != null && value != BUnit.NULL)
                  {
                      //Convert from as-stored-in-db units to display units
                      min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
                      max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
                  }
                  
                                          // A bound is applied only when it is not NaN. Example:
                                          // with min 1 and max 18, a 19-character name throws, and
                                          // so does an empty name; the message always carries
                                          // "Main Sensor" and the fixed number 18, whatever the
                                          // facet bounds are.
                                          if (!(Double.isNaN(min)) && inputNameBean.getValue().length() < min || !(Double.isNaN(max)) && inputNameBean.getValue().length() > max )
                  {
                         throw new LocalizableRuntimeException("error", "AccessoryLoop.Loop1.Inputs.MainSensor.InputName.LengthGreater",new Object[]{"Main Sensor", new Integer(18)});
                  }
  
           BHonString resetsensor = null;
           BHonString Disable = null;
           BHonString wizardsensor = null;
           BHonString foundationsensor = null;
           BHonString resetsensor1 = null;
           BHonString Disable1 = null;
           BHonString foundationsensor1 = null;
           BHonString boilersensor1 = null;
           BHonString setpointsensor1 = null;
           BHonString monitorsensor = null;
           BHonString occupancysensor = null;
           BHonString spacetempsensor = null;
           BHonString spacetempsetpoint =  null;
           BHonString dischargetempsensor = null;
           BHonString supplytempsensor = null;
           BHonString outdoortempsensor = null;
           BHonString spacecosensor = null;
           BHonString spaceRHsensor = null;
           BHonString overridesensor = null;
           BHonString heatcoolsensor = null;
           BHonString staticPressure = null;
           BHonString PeripheralMinimumPosition = null;
           BHonString AirFlowVelocitySensor = null;
           BHonString OutdoorHumidityValue = null;
              
                     // Loop 1's other input names are read from the AccessoryLoop bean; the main
                     // sensor itself is excluded, since it is the name being checked.
                     resetsensor = (BHonString)bean.getParam("Loop1.Inputs.ResetSensor.InputName");
                     Disable = (BHonString)bean.getParam("Loop1.Inputs.LoopDisable.InputName");
            wizardsensor = (BHonString)bean.getParam("Loop1.Inputs.OccupancyStatus.InputName");
            foundationsensor = (BHonString)bean.getParam("Loop1.Inputs.SetPoint.InputName");
            
                     // All of loop 2's input names, including its main sensor, are read from the
                     // same AccessoryLoop bean so the two loops cannot share a name.
                     resetsensor1 = (BHonString)bean.getParam("Loop2.Inputs.ResetSensor.InputName");
                     Disable1 = (BHonString)bean.getParam("Loop2.Inputs.LoopDisable.InputName");
            foundationsensor1 = (BHonString)bean.getParam("Loop2.Inputs.MainSensor.InputName");
            boilersensor1 = (BHonString)bean.getParam("Loop2.Inputs.OccupancyStatus.InputName");
            setpointsensor1 = (BHonString)bean.getParam("Loop2.Inputs.SetPoint.InputName");
          
            // The remaining names belong to the device's top-level inputs and come from the device
            // configuration bean rather than the AccessoryLoop bean.
            spacetempsensor = (BHonString)deviceConfig.getParam("Inputs.SpaceTemp.InputName");
            spacetempsetpoint = (BHonString)deviceConfig.getParam("Inputs.SpaceTempSetPoint.InputName");
            dischargetempsensor = (BHonString)deviceConfig.getParam("Inputs.DischargeTemp.InputName");
            supplytempsensor = (BHonString)deviceConfig.getParam("Inputs.SupplyTemp.InputName");
            outdoortempsensor = (BHonString)deviceConfig.getParam("Inputs.OutdoorAirTemp.InputName");
            spacecosensor = (BHonString)deviceConfig.getParam("Inputs.SpaceCO2Sensor.InputName");
            spaceRHsensor = (BHonString)deviceConfig.getParam("Inputs.SpaceRelativeHumidityCenter.InputName");
            overridesensor = (BHonString)deviceConfig.getParam("Inputs.OverrideInput.InputName");
            heatcoolsensor = (BHonString)deviceConfig.getParam("Inputs.HeatCoolChangeover.InputName");
            occupancysensor = (BHonString)deviceConfig.getParam("Inputs.OccupancySensor.InputName");
            monitorsensor = (BHonString)deviceConfig.getParam("Inputs.MonitorSwitch.InputName");
            BHonString windowsensor = (BHonString)deviceConfig.getParam("Inputs.WindowOpen.InputName");
            BHonString genInputToReportWeb = (BHonString)deviceConfig.getParam("Inputs.GeneralInputToReportNetwork.InputName");
        staticPressure = (BHonString)deviceConfig.getParam("Inputs.StaticPressure.InputName");
        PeripheralMinimumPosition = (BHonString)deviceConfig.getParam("Inputs.PeripheralMinPos.InputName");
        AirFlowVelocitySensor = (BHonString)deviceConfig.getParam("Inputs.AirFlowVelocitySensor.InputName");
        OutdoorHumidityValue = (BHonString)deviceConfig.getParam("Inputs.OutdoorHumidityValue.InputName");

             
            // Duplicate checks compare case-insensitively and only against enabled names, so "Zone
            // Temp" clashes with an enabled "zone temp" but not with a disabled one; the first
            // clash throws and names the other input's value.
            if (resetsensor.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(resetsensor.getValue()))
            {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", resetsensor.getValue()});
            }
            else if (Disable.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(Disable.getValue()))
            {
                 throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", Disable.getValue()});
            }
            else if (wizardsensor.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(wizardsensor.getValue()))
            {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", wizardsensor.getValue()});
            }
            else if (foundationsensor.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(foundationsensor.getValue()))
            {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", foundationsensor.getValue()});
            }
            
            // The loop 2 chain starts a separate if only to begin a new group; since every branch
            // throws, the first clash across all groups ends the method either way.
            if (resetsensor1.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(resetsensor1.getValue()))
            {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", resetsensor1.getValue()});
            }
            else if (Disable1.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(Disable1.getValue()))
            {
                 throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", Disable1.getValue()});
            }
            else if (foundationsensor1.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(foundationsensor1.getValue()))
            {
                 throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", foundationsensor1.getValue()});
            }
            else if (boilersensor1.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(boilersensor1.getValue()))
            {
                 throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", boilersensor1.getValue()});
            }
            else if (setpointsensor1.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(setpointsensor1.getValue()))
            {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", setpointsensor1.getValue()});
            }
            
              // The top-level inputs are checked in a fixed order, and the first one whose name
              // matches decides which value appears in the error message.
              if (spacetempsensor.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(spacetempsensor.getValue()))
            {
                 throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", spacetempsensor.getValue()});
            }
            
             else if (spacetempsetpoint.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(spacetempsetpoint.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", spacetempsetpoint.getValue()});
             }
              else if (dischargetempsensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(dischargetempsensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", dischargetempsensor.getValue()});
             }
               else if (supplytempsensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(supplytempsensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", supplytempsensor.getValue()});
             }
                else if (outdoortempsensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(outdoortempsensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", outdoortempsensor.getValue()});
             }
                else if (spacecosensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(spacecosensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", spacecosensor.getValue()});
             }
                else if (spaceRHsensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(spaceRHsensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", spaceRHsensor.getValue()});
             }
                else if (overridesensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(overridesensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", overridesensor.getValue()});
             }
                else if (heatcoolsensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(heatcoolsensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", heatcoolsensor.getValue()});
             }
                else if (monitorsensor.getIsEnabled()&& (inputNameBean.getValue()).equalsIgnoreCase(monitorsensor.getValue()))
             {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", monitorsensor.getValue()});
             }
              
                  
  
                else if (occupancysensor.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(occupancysensor.getValue()))
                {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",    new Object[]{"MainSensor", occupancysensor.getValue()});
                }
                else if (windowsensor.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(windowsensor.getValue()))
                {
                  throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", windowsensor.getValue()});
                }
                else if (genInputToReportWeb.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(genInputToReportWeb.getValue()))
                {
                      throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", genInputToReportWeb.getValue()});
                }
                else if (staticPressure.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(staticPressure.getValue()))
                  {
                        throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", staticPressure.getValue()});
                  }
                else if (PeripheralMinimumPosition.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(PeripheralMinimumPosition.getValue()))
                  {
                        throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", PeripheralMinimumPosition.getValue()});
                  }
                else if (AirFlowVelocitySensor.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(AirFlowVelocitySensor.getValue()))
                  {
                        throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", AirFlowVelocitySensor.getValue()});
                  }
                else if (OutdoorHumidityValue.getIsEnabled() && (inputNameBean.getValue()).equalsIgnoreCase(OutdoorHumidityValue.getValue()))
                  {
                        throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor", OutdoorHumidityValue.getValue()});
                  }
           // The inherited character check runs only after the length check and every duplicate
           // check have passed, and is given "MainSensor" as the label for its message.
           hasInvalidCharacters (inputNameBean.getValue(), "MainSensor");
            BHonString accessoryLoopInputName = null;
     
                  // The name is compared with the value stored in the device configuration bean
                  // under the full AccessoryLoop path, which validate and onLoad keep updated.
                  accessoryLoopInputName = (BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName");
                  // The parameter is added to the session's modified list only when the
                  // AccessoryLoop value equals the stored value, ignoring case; otherwise nothing
                  // is recorded.
                  if(inputNameBean.getValue().equalsIgnoreCase(accessoryLoopInputName.getValue()))
                  {
  String beanRef = null;
  
  // The reference is formed the same way as in validate, so both places add the same
  // "_MainSensor.InputName" entry to ModifiedParamsInfo.
  beanRef = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
  
          if(beanRef!=null)
{
  beanRef  = beanRef+"_MainSensor.InputName";
  BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
  
  if(modifiedParamsInfo!=null)
  {
  LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
modifiedParamsInfo.addModifiedParam(beanRef);
}
} //if stmt for bean reference
}
          }
    }
  
  /**
   * Set by initFields at construction and overwritten by each validateOnUnload call with the
   * checked name's facets.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
  
  /**
   * Gives the instance fields known starting values; the constructor calls it after the superclass
   * constructor.
   */
  private final void initFields()
  {
          facets = BFacets.DEFAULT;
      oUnit = BUnit.DEFAULT;
      symbol = "";
  }
  
  /**
  * Validator's default constructor
  */
  public InputNameRules()
  {
      super();
      initFields();
  }
}
