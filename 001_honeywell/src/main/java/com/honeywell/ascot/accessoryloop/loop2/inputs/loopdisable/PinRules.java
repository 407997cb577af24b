package com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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
 * Rules class for Loop2.'Inputs'.'Loop Disable'.Pin. This parameter stores the
 * pin number of the loop disable input.
 */
public class PinRules extends AscotValidator
{

  /**
   * Facets of the pin parameter, refreshed on every load so later reads use the parameter's
   * current facets rather than the defaults set by initFields.
   */
  BFacets facets;

  BUnit oUnit;

  /**
   * Unit name taken from the DISPLAY_UNIT facet; stays at its previous value when that facet is
   * absent.
   */
  String symbol;

  /**
   * Hides and disables the pin when the wizard is loaded.
   */
  public void enableDisableWidget(BAscotBean changedBean)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Wizard load has no request, so the request-based path in onLoad cannot be used here; the pin
    // is only hidden and disabled.
    onLoadForWizardLoad(changedBean, false, null);
  }


  /**
   * Field-change handler for the pin. The pin is always hidden and disabled here; it is forced to
   * -1 for some input sources, copied into the AccessoryLoop bean of the request, and flagged as
   * modified when the change is visible to the user.
   */
  private final void onLoad(BAscotBean changedBean, boolean fromFieldChanged, BWarningMap warnings, IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfigLocal = null;
    BHonInteger changedValue = null;
    BAscotBean deviceConfig = null;
    BHonInteger oldValue = null;
    boolean recomputeFromScratch = false;

    // Retrieve the changedbean
    oldValue = changedBean.getParamAsInteger("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.Pin");

    // Retrieve the accessory loop bean from request
    if( (request != null) && (request.getBean("AccessoryLoop") != null) )
    {
      deviceConfig = (BAscotBean)request.getBean("AccessoryLoop");
      // Pin value held in the request's AccessoryLoop bean; it is restored later when the pin is
      // not forced to -1. It stays null when the request carries no such bean.
      changedValue  = deviceConfig.getParamAsInteger("Loop" + loopNumber() + ".Inputs.LoopDisable.Pin");
    }

    // The parameter is read before the null check on request, so a missing pin parameter fails
    // here.
    facets = oldValue.getFacets();
    if(facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }


    boolean isFacetChanged = false;
    boolean dialChanged = false;
    boolean tempFlag = false;
    // request is dereferenced without a null check, so this method needs a non-null request
    // despite the checks above and below.
    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    /*-------------------------------------------------------------------------
      Remember the current "units" facet so a later change can be detected.
    -------------------------------------------------------------------------*/

    BUnit oldUnit = (BUnit)oldValue.getFacets().get(BFacets.UNITS);
    // get the old value
    int oldVal = oldValue.getValue();

    // get isEnabled property
    boolean oldEnabled = oldValue.getIsEnabled();
    // Enabled and visible state are captured before they are forced off, so the change test below
    // can compare old against new.
    boolean oldVisible = oldValue.getIsVisible();

    // The pin is never shown in this wizard step, whatever the input source.
    oldValue.setIsEnabled(false);
    oldValue.setIsVisible(false);

    /**
     * The pin is always -1 when the InputSource is an undefined Shared Input,
     * MainApplicationOutput or Undefined
     */
    if(changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")){
      // Only an Undefined shared input forces -1; any other shared input keeps the pin value.
      if(changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")){
        oldValue.setValue(-1);
        if(!recomputeFromScratch){
          recomputeFromScratch = true;
        }
      }
    }else if(changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){
      oldValue.setValue(-1);
      if(!recomputeFromScratch){
        recomputeFromScratch = true;
      }
    }else if(changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
      oldValue.setValue(-1);
      if(!recomputeFromScratch){
        recomputeFromScratch = true;
      }
    }
    // A copy is stored, so later changes to oldValue do not reach the AccessoryLoop bean.
    if((request != null) && (request.getBean("AccessoryLoop") != null)){
      // Retrieve the accessory loop bean from request
      deviceConfigLocal = (BAscotBean)request.getBean("AccessoryLoop");

      // set the modified value
      deviceConfigLocal.setParam("Loop" + loopNumber() + ".Inputs.LoopDisable.Pin", oldValue.newCopy());

      // if the pin was not forced to -1 then restore the value
      // by checking recomputeFromScratch flag
      if (!recomputeFromScratch){
        ((BHonInteger)deviceConfigLocal.getParam("Loop" + loopNumber() + ".Inputs.LoopDisable.Pin")).setValue(changedValue.getValue());
      }  
    }// end if - accessory loop bean not null


    // Modification tracking and validation run only on a field change, not on plain load.
    if(fromFieldChanged)
    {
      // A change counts only when it is visible: a different units facet object, a new value while
      // enabled, or a turn to enabled or visible. Since the pin was just disabled and hidden, in
      // practice only a units change can trigger this.
      if( (((BUnit)oldValue.getFacets().get(BFacets.UNITS)) != oldUnit) ||
       ((oldVal != oldValue.getValue()) && (oldValue.getIsEnabled())) ||
       ( (oldEnabled != oldValue.getIsEnabled()) && (oldValue.getIsEnabled())) ||
       ( (oldVisible != oldValue.getIsVisible()) && (oldValue.getIsVisible())) )
      {
        LOG.trace("fieldName LoopDisable.Pin initVal " + oldVal+ " newVal "  + oldValue.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + oldValue.getIsEnabled());
        tempFlag = true;
      }

      if(tempFlag){
       // set the path in hash map for modified parameter 
       String beanName1 = ((BAscotBean)changedBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs")).getBeanRef();
       // A null bean reference skips tracking; the stored key is the reference plus
       // "_LoopDisable.Pin".
       if(beanName1 != null){
         beanName1 = beanName1.concat("_LoopDisable.Pin");
         BModifiedParamsBean modifiedParamsBean = null;
         
         if (request != null){
           modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
         }//end if 
         
         if(modifiedParamsBean != null){
           LOG.trace("bean ref   " + beanName1);
           modifiedParamsBean.addModifiedParam(beanName1);
         }
       }//end if
       
       // make isStepModified parameter of device true that gets used
       // in global validate
       if( (deviceConfigLocal == null) && oldValue.getIsEnabled()){
         BHonBoolean isStepModified;
         isStepModified = new BHonBoolean();
         isStepModified.setValue(true);
         try{
           // A rejected isStepModified parameter is ignored, so the step stays unmarked without an
           // error.
           changedBean.setParam("AccessoryLoop.isStepModified",isStepModified);
         } catch(InvalidParamException e){}                     
       }//end if  
     }//end if

     validate(changedBean, warnings, request);

   }//end if
 }
 
 /**
  * Wizard-load variant with no request: it refreshes the facet fields and hides the pin, with no
  * value or source checks.
  */
 private final void onLoadForWizardLoad(BAscotBean changedBean, boolean fromFieldChanged, BWarningMap warnings)
 throws LocalizableRuntimeException, InvalidParamException, Exception
 {
    
     // Retrieve the changedbean
  BHonInteger oldValue = changedBean.getParamAsInteger("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.Pin");
  facets = oldValue.getFacets();
  if(facets.get("DISPLAY_UNIT") != null)
  {
    oUnit = (BUnit)facets.get("DISPLAY_UNIT");
    symbol = oUnit.getUnitName();
  }
  oldValue.setIsEnabled(false);
  oldValue.setIsVisible(false);
}

/**
 * Commit handler for the pin: writes the changed bean into the session's device configuration,
 * runs step validation, records the modified key and mirrors a copy into the AccessoryLoop bean
 * for the response.
 */
public boolean validate()
{
  try
  {
    // Fetching the required variables
    IUIFwRequest request = getRequest();
    IUIFwSession session = request.getSession();

    BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");

    BWarningMap warnings = (BWarningMap)session.getBean("warningMap");

    BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");
    
    // The changed bean itself is stored, not a copy; a copy goes only to the AccessoryLoop bean
    // below.
    deviceConfig.setParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.Pin", changedBean);
    boolean flag = validate(deviceConfig,warnings,request);
    BAscotBean deviceConfigLocal = (BAscotBean)request.getBean("AccessoryLoop");
    
    // set the path in hash map for modified parameter 
    String beanName1 = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs")).getBeanRef();
    if(beanName1 != null){
      beanName1 = beanName1.concat("_LoopDisable.Pin");
      BModifiedParamsBean modifiedParamsBean = null;
      
      // request has already been dereferenced above, so this check is always true at this point.
      if (request != null){
        modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
      }//end if 
      
      if(modifiedParamsBean != null){
        LOG.trace("bean ref   " + beanName1);
        modifiedParamsBean.addModifiedParam(beanName1);
      }
    }//end if

    if(deviceConfigLocal != null){
      deviceConfigLocal.setParam("Loop" + loopNumber() + ".Inputs.LoopDisable.Pin", changedBean.newCopy());
      getResponse().addBean("AccessoryLoop", deviceConfigLocal);
    } // end if - accessory loop bean not null

    return flag;
  }
  catch(LocalizableRuntimeException e)
  {
    BAxWzMessageBean errorMessageBean =new BAxWzMessageBean();
    errorMessageBean.setMessageType(BMessageType.error);
    errorMessageBean.setErrorMessage(e.getLexiconKey());
    getResponse().addBean("ErrorMessageBean", errorMessageBean);
    getResponse().setForward("failure");
    return false;
  }
  catch(Exception e)
  {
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

public void onLoadDuringFieldChange(BAscotBean changedBean, BWarningMap warnings, IUIFwRequest request)
throws LocalizableRuntimeException, InvalidParamException, Exception
{
  // Pass the control to onLoad method
  onLoad(changedBean, true, warnings, request);
}

/**
 * Step validation for the pin; always passes.
 */
public boolean validate(BAscotBean deviceConfig, BWarningMap warnings, IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
{
  boolean boolVal = true;
  
  return boolVal;
  
}

 /**
  * Marks the pin as modified when it differs from the device configuration.
  */
 public void validateOnUnload(IUIFwSession session, BAscotBean changedBean) throws LocalizableRuntimeException, InvalidParamException, Exception
 {
  // On unload the pin is marked modified only if it is enabled and differs from the session
  // configuration in units object or value.
  BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
  BHonInteger oldValue = changedBean.getParamAsInteger("Loop" + loopNumber() + ".Inputs.LoopDisable.Pin");
  if( oldValue.getIsEnabled() )
  {
   BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
   BAscotBean configBean = (BAscotBean)deviceConfig.newCopy();
   facets = oldValue.getFacets();
   BEngineeringUnitBean engUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
   /*
     Retrieve the old "min" and "max" values before any unit conversions.
   */
   float newMin = facets.getf(BFacets.MIN, 0.0f);
   float newMax = facets.getf(BFacets.MAX, 0.0f);

   // Conversion runs only when a real units facet is set; BUnit.NULL is treated the same as no
   // unit.
   if( (facets.get(BFacets.UNITS) != null) && (facets.get(BFacets.UNITS) != BUnit.NULL))
   {
     newMin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), newMin);
     newMax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), newMax);
   }

   facets = oldValue.getFacets();
   if(facets.get("DISPLAY_UNIT") != null)
   {
     oUnit = (BUnit)facets.get("DISPLAY_UNIT");
     symbol = oUnit.getUnitName();
   }

   // Fetching the required variables
   BHonInteger prevValue = (BHonInteger)deviceConfig.getParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.Pin");

   // Units are compared by reference, so two equal but distinct unit objects still count as a
   // change.
   if((((BUnit)prevValue.getFacets().get("units")) != ((BUnit)oldValue.getFacets().get("units"))) || oldValue.getValue() != prevValue.getValue())
   {
    // set the path in hash map for modified parameter 
    BModifiedParamsBean modifiedParamsBean = null;
    String beanName1 = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs")).getBeanRef();
    if(beanName1 != null){
     beanName1 = beanName1.concat("_LoopDisable.Pin");
     
     modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
     
     if(modifiedParamsBean != null){
      LOG.trace("bean ref   " + beanName1);
      modifiedParamsBean.addModifiedParam(beanName1);
     }
    }//end if
   }//end if
  }//end if - Is Enabled
 } //end of method validateOnUnload

 /**
  * Set the default values of the member variables.
  */
 private final void initFields()
 {
  // Defaults keep the fields non-null before the first load.
  facets = BFacets.DEFAULT;
  oUnit = BUnit.DEFAULT;
  symbol = "";
}

 /**
  * Number of the accessory loop whose rules these are; the loop's bean paths are built from it.
  */
 protected int loopNumber()
 {
  return 2;
 }

 /**
  * Default constructor, sets all member variables to default values.
  */
 public PinRules()
 {
  initFields();
}
}
