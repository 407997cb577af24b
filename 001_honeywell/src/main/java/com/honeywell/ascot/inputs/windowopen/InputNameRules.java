/*
 * Enforces the rules for the window open input's display name in a configuration wizard. The
 * wizard-load and field-change paths set the name field's enabled and visible flags from the
 * configured pin. The field-change path also forces a default name when no pin is set, and copies
 * the parameter into the request's "Inputs" bean. validate() stores the edited name into the
 * session's device config, records it as modified, and turns exceptions into an error message bean
 * with a "failure" forward. validateOnUnload checks length, duplicates and characters, and throws
 * LocalizableRuntimeException on the first broken rule.
 */
package com.honeywell.ascot.inputs.windowopen;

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
 * Validator for the window open input name. It relies on the inherited getRequest, getResponse,
 * LOG and hasInvalidCharacters, which it calls unqualified. The session beans it reads
 * ("DeviceConfigBean", "warningMap", "DeviceInfo", "ModifiedParamsInfo", "EngineeringUnitBean")
 * are looked up by name, so those names must match what the rest of the wizard stores.
 */
public class InputNameRules 
    extends AscotValidator
{

      /**
       * Wizard-load entry point. It only recomputes the name field's enabled and visible flags on
       * the device config. No request is available, so no Inputs bean is synced, no default name
       * is forced and no validation runs.
       */
      public void enableDisableWidget(BAscotBean deviceConfig)
                                      throws LocalizableRuntimeException, 
                                      InvalidParamException, Exception
      {
        // Passes false and null because onLoadForWizardLoad reads neither the validate flag nor
        // the warning map.
        onLoadForWizardLoad(deviceConfig, false, null);
      }
     
      /**
      * <p>This method is responsible for loading any data into objects when
      * radio buttons and/or Check boxes are clicked on web co-ordinator.
      *@param deviceConfig DeviceConfigBean
      *@param validate boolean for validate method
      *@param warningBean WarningMap bean depending on jump to step action
      *@param request for checking whether the method is called from
      *onLoadDuringFieldChange() or Validate() method of UI framework.
      */
      private final void onLoad(BAscotBean deviceConfig,boolean validate, 
                                BWarningMap warningBean,IUIFwRequest request) 
                                throws LocalizableRuntimeException, 
                                InvalidParamException, Exception
      {
        // These locals are filled only on the validate path, and only when nameChanged is true.
        BAscotBean inputs = null;
        BModifiedParamsBean modifiedParamsBean = null;
        String beanRef = null;
        String paramName = null;
 
       // The returned parameter object is changed in place below, so every flag and value set on
       // inputName is seen by the device config itself.
       BHonString inputName = deviceConfig.getParamAsString("Inputs.WindowOpen.InputName");
       BHonString oldInputName = null;       
        // The request's "Inputs" bean is the page-side copy of the inputs. Its current name is
        // saved here because the parameter is replaced further down and the earlier value may need
        // to be written back.
        if (request != null && request.getBean("Inputs") != null)
        {
          inputs = (BAscotBean)request.getBean("Inputs");
          oldInputName = inputs.getParamAsString("WindowOpen.InputName");
        }      
        
        BDeviceInfo deviceInfo =
                   (BDeviceInfo) request.getSession()
                                        .getBean("DeviceInfo");
        boolean nameChanged = false;
        // nameDefaulted turns true once the default name has been forced for an unassigned pin. It
        // then stops the previous name from being restored into the Inputs bean.
        boolean nameDefaulted = false;
        boolean disBecauseOfTempSensor = false;
       
        // Debug Statements
        @SuppressWarnings("unused")
        boolean isEnabled = inputName.getIsEnabled();
        @SuppressWarnings("unused")
        boolean isVisible = inputName.getIsVisible();
      
        // A pin of zero or less means the input is not assigned to a terminal, so the name cannot
        // be edited. For example, pin 0 disables the field and pin 3 enables it.
        int pin = deviceConfig.getParamAsInteger("Inputs.WindowOpen.Pin").getValue();
        if(pin <= 0)
          inputName.setIsEnabled(false);
        else
          inputName.setIsEnabled(true);
        
        // Visibility is set without any condition, so the name is always shown, even when it is
        // read-only.
        inputName.setIsVisible(true);
      
            // Reads the same pin again. An unassigned input always carries "Open window", so an
            // old custom name does not remain on a disabled field.
            if (deviceConfig.getParamAsInteger("Inputs.WindowOpen.Pin").getValue()<=0)
            {
              inputName.setValue("Open window");
              if(!nameDefaulted)
                nameDefaulted = true;            
            }
            
        // Replacing the Inputs bean's parameter with a copy of the device config's one carries the
        // new enabled and visible flags over to the page. Unless the name was defaulted, the value
        // is then set back to the name saved earlier. In the normal case only the flags change,
        // and a defaulted name is the one case where the page value changes too.
        if (request != null && request.getBean("Inputs") != null)
        {            
          inputs = (BAscotBean)request.getBean("Inputs");
          // The result of newCopy() is stored instead of the device config's own parameter object,
          // and that copy is what the cast on the next lines edits.
          inputs.setParam("WindowOpen.InputName",inputName.newCopy());
          // Keep the previous name unless it was reset to the default
          if(!nameDefaulted)
          {
            ((BHonString)inputs.getParam("WindowOpen.InputName")).setValue(oldInputName.getValue());
          }
        }      
  
        // Only the field-change path passes true here. It optionally records the name as modified
        // and then delegates to the three-argument validate.
        if (validate)
        {
         if(nameChanged)
          {
            // The modified-parameter key is the Inputs bean's beanRef joined to the parameter
            // path. For example, a beanRef "In1" gives "In1_WindowOpen.InputName". With no
            // beanRef, nothing is recorded.
            beanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
            if(beanRef != null)
            {
                paramName = beanRef.concat("_WindowOpen.InputName");
                modifiedParamsBean = null;
                // The "ModifiedParamsInfo" session bean collects changed parameter keys. When it
                // is absent, the change is simply not recorded.
                if (request != null)
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                if (modifiedParamsBean != null)
                {
                    LOG.trace(new StringBuffer("bean ref   ").append(paramName).toString());
                    modifiedParamsBean.addModifiedParam(paramName);
                }
            }  
           
            // The step is marked modified in the device config only when the request carried no
            // Inputs bean and the name field is currently enabled.
            if(inputs == null && inputName.getIsEnabled()  )
            {               
              BHonBoolean isStepModified = new BHonBoolean();
              isStepModified.setValue(true);
              try
              {
                // An InvalidParamException from this write is swallowed, so loading still reaches
                // validation.
                deviceConfig.setParam("Inputs.isStepModified",isStepModified);
              }
              catch (InvalidParamException ipe)
              {                 
              }          
            }
                      
          }       
          // The three-argument validate returns true without checks, so its result is not kept
          // here.
          validate(deviceConfig, warningBean,request);         
        } 
      }
      
      /**
      * <p>This method is responsible for loading any data into objects when
      * radio buttons and/or Check boxes are clicked on web co-ordinator.
      *@param deviceConfig DeviceConfigBean
      *@param validate boolean for validate method
      *@param warningBean WarningMap bean depending on jump to step action
      */
      private final void onLoadForWizardLoad(BAscotBean deviceConfig,
                                             boolean validate, 
                                             BWarningMap warningBean) 
                                             throws LocalizableRuntimeException, 
                                             InvalidParamException, Exception
      {
 
       // Applies the same pin rule as onLoad: disabled when the pin is zero or less, always
       // visible. It leaves the value and every other bean untouched.
       BHonString inputName = deviceConfig.getParamAsString("Inputs.WindowOpen.InputName");
     
        int pin = deviceConfig.getParamAsInteger("Inputs.WindowOpen.Pin").getValue();
        if(pin <= 0)
          inputName.setIsEnabled(false);
        else
          inputName.setIsEnabled(true);
        
        inputName.setIsVisible(true);
      }     

    /**
     * Framework validation for an edited name. It writes the changed bean into the session's
     * device config, records the parameter as modified and pushes the page's Inputs bean back into
     * the response. It returns true unless an exception occurs, in which case an error bean is
     * added, the forward becomes "failure" and the method returns false.
     */
    public boolean validate()
    {
        try {
             IUIFwRequest uiRequest = getRequest();
             IUIFwSession uiSession = uiRequest.getSession();
             // Both beans come from the session by name. A missing "DeviceConfigBean" fails at the
             // setParam below and ends up in the generic exception handler.
             BAscotBean devConfigBean =(BAscotBean) uiSession.getBean("DeviceConfigBean");
             BWarningMap warningBean =  (BWarningMap) uiSession.getBean("warningMap");
             
             // The edited field arrives as the request's "ChangedBean". That object itself becomes
             // the device config's parameter, so later edits to it are seen there as well.
             BHonString inputName = (BHonString)uiRequest.getBean("ChangedBean");
             devConfigBean.setParam("Inputs.WindowOpen.InputName",inputName);
             // The three-argument validate always returns true as shown, so valid is true whenever
             // this line is reached.
             boolean valid = this.validate(devConfigBean,warningBean,uiRequest);
             BAscotBean inputsBean = (BAscotBean)uiRequest.getBean("Inputs");
             
            // Every call that gets this far records the name as modified, whether or not the value
            // actually differs, using the same beanRef-prefixed key as onLoad.
            String beanRef = ((BAscotBean)devConfigBean.getParam("Inputs")).getBeanRef();
            if(beanRef != null)
            {
                String paramName = beanRef.concat("_WindowOpen.InputName");
                BModifiedParamsBean modifiedParamsBean = null;
                if (uiRequest != null)
                    modifiedParamsBean = (BModifiedParamsBean) uiRequest.getSession().getBean("ModifiedParamsInfo");
                if (modifiedParamsBean != null)
                {
                    LOG.trace(new StringBuffer("bean ref   ").append(paramName).toString());
                    modifiedParamsBean.addModifiedParam(paramName);
                }
            }
          // When the page sent its Inputs bean, that bean gets a copy of the new name and is added
          // to the response under "Inputs" so the page shows the updated value.
          if(inputsBean!= null)
          {
              inputsBean.setParam("WindowOpen.InputName",inputName.newCopy());
              getResponse().addBean("Inputs",inputsBean);
          }
            
          return valid;
         }//end of try block

         catch(LocalizableRuntimeException e)
         {
            // A LocalizableRuntimeException carries a lexicon key rather than text, so the key
            // itself is handed to the error bean. The page is sent to the "failure" forward.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);            
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",errorMessageBean);
            getResponse().setForward("failure");
            return false;       

         }
         catch(Exception e)
         {
            // Any other exception prints its stack trace and uses its localized message text
            // directly as the error. It ends in the same "failure" forward with false returned.
            LOG.trace("In the CATCH of validate");
            
            e.printStackTrace();  
            
             BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
             errorMessageBean.setMessageType(BMessageType.error);            
             errorMessageBean.setErrorMessage(e.getLocalizedMessage());
             getResponse().addBean("ErrorMessageBean",errorMessageBean);
             getResponse().setForward("failure");
             return false;
         }
    }
    
    /**
     * Field-change entry point. It runs onLoad with validate set to true, so the flags are reset,
     * the default name is applied for an unassigned pin, the Inputs bean is synced and validation
     * is called.
     */
    public void onLoadDuringFieldChange(BAscotBean devConfigBean,
                                        BWarningMap wmBean, 
                                        IUIFwRequest request) throws 
                                        LocalizableRuntimeException, 
                                        InvalidParamException, Exception 
    { 
	onLoad(devConfigBean,true,wmBean,request);
    }  

    /**
     * Always returns true without inspecting anything. The actual name rules live in
     * validateOnUnload.
     */
    public boolean validate(BAscotBean devConfigBean, 
                            BWarningMap wmBean,
                            IUIFwRequest request) 
                            throws LocalizableRuntimeException, 
                            InvalidParamException, Exception 
    {       
      return true;
    } 
         
    //Facets for InputName
    BFacets facets ;
    /**
     * oUnit and symbol are only assigned by initFields. The facets field is instance state: it is
     * overwritten with the name parameter's facets on each validateOnUnload call, so concurrent
     * calls on one instance would share it.
     */
    BUnit oUnit ;
    String symbol ;      
      
    
    /**
     * Checks the window open name when its step is left, and only when the name field is enabled.
     * A disabled, unassigned input is never checked. The order is: length bounds, case-insensitive
     * duplicates against the Inputs bean's names, then the accessory loop names in the device
     * config, then invalid characters. The first broken rule throws. If all pass and the name
     * equals the device config's stored one ignoring case, the parameter is recorded as modified.
     */
    public void validateOnUnload(IUIFwSession session,BAscotBean inputBean) throws LocalizableRuntimeException, 
                                               InvalidParamException, Exception
    {
          BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
          BHonString param = inputBean.getParamAsString("WindowOpen.InputName");
          
          if(param.getIsEnabled()) 
          {      
            BDeviceInfo deviceInfo =
                     (BDeviceInfo) session.getBean(
                                          "DeviceInfo");
           BAscotBean originalDevConfig = (BAscotBean)deviceConfig.newCopy();
            facets = param.getFacets();
            BEngineeringUnitBean engUnitBean =  (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");	 
            // A missing min or max facet reads as 0.0. A NaN bound is skipped by the comparison
            // below, so NaN acts as "no limit".
            Float minFacet = facets.getf("min",0.0f);
            Float maxFacet = facets.getf("max",0.0f); 
            // When the facets carry a non-NULL units value, both bounds are converted from those
            // units to the "DISPLAY_UNIT" facet with the "precision" facet (default 0) before
            // being compared with the name's length.
            if(facets.get("units")!=null &&facets.get("units") != BUnit.NULL)
            {
              minFacet = new Float((float)UnitsConverterUtility.convertTo(
                                                                (BUnit)facets.get("units"),
                                                                (BUnit)facets.get("DISPLAY_UNIT"),
                                                                facets.geti("precision", 0),
                                                                minFacet.floatValue()));
              maxFacet = new Float((float)UnitsConverterUtility.convertTo(
                                                                (BUnit)facets.get("units"),
                                                                (BUnit)facets.get("DISPLAY_UNIT"),
                                                                facets.geti("precision", 0),
                                                                maxFacet.floatValue()));
            }
            
            // The name's character count is compared with the bounds. With min 1 and max 18, an
            // empty name fails and a 19-character name fails, while 18 characters pass. Both the
            // too-short and the too-long cases throw the same key, with the label and a fixed 18
            // as message arguments.
            if( (!(Double.isNaN(minFacet.doubleValue()))) && (param.getValue().length() < minFacet.floatValue()) 
              || ( (!(Double.isNaN(maxFacet.doubleValue()))) && (param.getValue().length() > maxFacet.floatValue()) ))
            {
                throw new LocalizableRuntimeException("error","Inputs.InputName.LengthGreater",
                  new Object[] {
                                "Window Open",
                                new Integer(18) 
                               });

            }
             // Each duplicate check compares the names case-insensitively, and only when the other
             // input is enabled. For example, "Window" clashes with an enabled "WINDOW", but not
             // with a disabled one. The message names this input and the clashing value. Every
             // listed key must resolve to a BHonString, or the cast fails.
             if((((BHonString)inputBean.getParam("SpaceTemp.InputName")).getIsEnabled()) 
                 && (param.getValue().equalsIgnoreCase(((BHonString)inputBean.getParam("SpaceTemp.InputName")).getValue()))
               )
             {
              throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                      new Object[] {
                                                    "Window Open",                                                
                                                    ((BHonString)inputBean.getParam("SpaceTemp.InputName")).getValue()
                                                   });
             }
          
             // This check and the ones after it repeat the same pattern for each other input in
             // the Inputs bean. Each is guarded by that input's enabled flag, so only names
             // currently in use can clash.
             if(((BHonString)inputBean.getParam("SpaceTempSetPoint.InputName")).getIsEnabled())  
             {
                if(param.getValue().equalsIgnoreCase(
                                                     ((BHonString)inputBean.getParam("SpaceTempSetPoint.InputName")).getValue()))
                {
                  throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                      new Object[] {
                                                    "Window Open",
                                                    ((BHonString)inputBean.getParam("SpaceTempSetPoint.InputName")).getValue()
                                                   });
                }
             }    
                 
                 if(((BHonString)inputBean.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled())  
                 {
                    if(param.getValue().equalsIgnoreCase(
                                                        ((BHonString)inputBean.getParam("AirFlowVelocitySensor.InputName")).getValue()))
                    {
                      throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                          new Object[] {
                                                        "Window Open",
                                                        ((BHonString)inputBean.getParam("AirFlowVelocitySensor.InputName")).getValue()
                                                       });
                    }
                 }   
                     
                 if(((BHonString)inputBean.getParam("DischargeTemp.InputName")).getIsEnabled())  
                 {
                  if(param.getValue().equalsIgnoreCase(
                                                       ((BHonString)inputBean.getParam("DischargeTemp.InputName")).getValue()))
                  {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("DischargeTemp.InputName")).getValue()
                                                     });
                  }
                 }
                     
                 if(((BHonString)inputBean.getParam("SupplyTemp.InputName")).getIsEnabled())  
                 {
                   if(param.getValue().equalsIgnoreCase(
                                                        ((BHonString)inputBean.getParam("SupplyTemp.InputName")).getValue()))
                   {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("SupplyTemp.InputName")).getValue()
                                                     });
                   }
                 }
                     
                 if(((BHonString)inputBean.getParam("OutdoorAirTemp.InputName")).getIsEnabled())  
                 {
                   if(param.getValue().equalsIgnoreCase(
                                                        ((BHonString)inputBean.getParam("OutdoorAirTemp.InputName")).getValue()))
                   {
                   throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("OutdoorAirTemp.InputName")).getValue()
                                                     });
                   }
                 }
                     
                 if(((BHonString)inputBean.getParam("SpaceCO2Sensor.InputName")).getIsEnabled())  
                 {
                  if(param.getValue().equalsIgnoreCase(
                                                       ((BHonString)inputBean.getParam("SpaceCO2Sensor.InputName")).getValue()))
                  {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("SpaceCO2Sensor.InputName")).getValue()
                                                     });
                  }
                 }
                     
                 if(((BHonString)inputBean.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled())  
                 {
                  if(param.getValue().equalsIgnoreCase(
                                                       ((BHonString)inputBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()))
                  {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()
                                                     });
                  }
                 }
                     
                 if(((BHonString)inputBean.getParam("OverrideInput.InputName")).getIsEnabled())  
                 {
                  if(param.getValue().equalsIgnoreCase(
                                                       ((BHonString)inputBean.getParam("OverrideInput.InputName")).getValue()))
                  {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("OverrideInput.InputName")).getValue()
                                                     });
                  }
                 }
                     
                                       
                       
                 if(((BHonString)inputBean.getParam("HeatCoolChangeover.InputName")).getIsEnabled())  
                 {               
                  if(param.getValue().equalsIgnoreCase(
                                                       ((BHonString)inputBean.getParam("HeatCoolChangeover.InputName")).getValue()))
                  {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("HeatCoolChangeover.InputName")).getValue()
                                                     });
                  }
                 }
           
                 if(((BHonString)inputBean.getParam("MonitorSwitch.InputName")).getIsEnabled())  
                 {  
                  if(param.getValue().equalsIgnoreCase(
                                                       ((BHonString)inputBean.getParam("MonitorSwitch.InputName")).getValue()))
                  {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("MonitorSwitch.InputName")).getValue()
                                                     });
                  }
                 }
                     
                 if(((BHonString)inputBean.getParam("OccupancySensor.InputName")).getIsEnabled())  
                 { 
                  if(param.getValue().equalsIgnoreCase(
                                                       ((BHonString)inputBean.getParam("OccupancySensor.InputName")).getValue()))
                  {
                    throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("OccupancySensor.InputName")).getValue()
                                                     });
                  }
                 }
                                     
                  
                 if(((BHonString)inputBean.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled())  
                 {
                     if(param.getValue().equalsIgnoreCase(
                                                          ((BHonString)inputBean.getParam("GeneralInputToReportNetwork.InputName")).getValue()))
                     {
                      throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                        new Object[] {
                                                      "Window Open",
                                                      ((BHonString)inputBean.getParam("GeneralInputToReportNetwork.InputName")).getValue()
                                                     });
                   }
                 }
         
                  if(((BHonString)inputBean.getParam("PeripheralMinPos.InputName")).getIsEnabled())  
                  {
                    if(param.getValue().equalsIgnoreCase(
                                                         ((BHonString)inputBean.getParam("PeripheralMinPos.InputName")).getValue()))
                    {
                      throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                          new Object[] {
                                                        "Window Open",
                                                        ((BHonString)inputBean.getParam("PeripheralMinPos.InputName")).getValue()
                                                       });
                    }
                  }
                     
                  if(((BHonString)inputBean.getParam("OutdoorHumidityValue.InputName")).getIsEnabled())  
                  {
                    if(param.getValue().equalsIgnoreCase(
                                                         ((BHonString)inputBean.getParam("OutdoorHumidityValue.InputName" )).getValue()))
                     {
                       throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                          new Object[] {
                                                        "Window Open",
                                                        ((BHonString)inputBean.getParam("OutdoorHumidityValue.InputName")).getValue()
                                                       });
                     }                
                  }  
                     
                  if(((BHonString)inputBean.getParam("StaticPressure.InputName")).getIsEnabled())  
                  {
                    if(param.getValue().equalsIgnoreCase(
                                                         ((BHonString)inputBean.getParam("StaticPressure.InputName")).getValue()))
                     {
                      throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                          new Object[] {
                                                        "Window Open",
                                                        ((BHonString)inputBean.getParam("StaticPressure.InputName")).getValue()
                                                       });
                     }
                   }      
                  // From here the other names come from the session's device config rather than
                  // the Inputs bean. These are the accessory loop inputs: five for Loop1, then the
                  // same five for Loop2 in a different order.
                  if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled())  
                  {
                    if(param.getValue().equalsIgnoreCase(
                                                         ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()))
                     {                     
                      throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                          new Object[] {
                                                        "Window Open",                                 
                                                        ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()
                                                       });
                     }
                   }
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()))
                       {
                         throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()
                                                         });
                       }
                    }
                     
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()
                                                         });
                       }
                    }
                    
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase( 
                                                            ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()
                                                         });
                       }
                    }
                       
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()
                                                         });
                       }
                    }
                       
                    // The Loop2 checks cover the same five input names as Loop1, so a name already
                    // used by either loop is rejected.
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()
                                                         });
                       }
                    }    
                    
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()
                                                         });
                       }
                    }      
                       
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()
                                                         });
                       }
                    }    
                      
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()
                                                         });
                       }
                    }      
                       
                    if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled())  
                    {
                      if(param.getValue().equalsIgnoreCase(
                                                           ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
                       {
                        throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",
                                            new Object[] {
                                                          "Window Open",
                                                          ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()
                                                         });
                       }
                    }
            // The inherited character check runs only after the length and every duplicate check
            // have passed. It gets the label for its message.
            hasInvalidCharacters(param.getValue(),"Window Open");
                // oldName is the name currently held by the device config, which validate() and
                // onLoad keep up to date.
                BHonString oldName = 
                                (BHonString)deviceConfig.getParam("Inputs.WindowOpen.InputName");
                // The compare ignores case, so for example "Open window" against "open WINDOW"
                // counts as equal and the parameter is recorded as modified under the usual
                // beanRef-prefixed key.
                if(param.getValue().equalsIgnoreCase(oldName.getValue()))
                {
                    String beanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
                    if(beanRef != null)
                    {
                        String paramName = beanRef.concat("_WindowOpen.InputName");
                        BModifiedParamsBean modifiedParamsBean = null;
                        modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                        if (modifiedParamsBean != null)
                        {
                            LOG.trace(new StringBuffer("bean ref   ").append(paramName).toString());
                            modifiedParamsBean.addModifiedParam(paramName);
                        }
                    }  
                }
         }//end of if
   }//end of method    
    /**
     * Sets the facet, unit and symbol fields to their library defaults and an empty string, so
     * none of them is null before validateOnUnload replaces the facets.
     */
    private final void initFields()
    {
        //Facets for InputName
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
     } 
     
     /**
      * The constructor only runs initFields. The framework objects (request, response, session
      * beans) are reached later through inherited getters, not injected here.
      */
     public InputNameRules()
    {
          initFields();
    }   
}
