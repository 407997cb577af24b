/*
 * Keeps the static-pressure input-source enum field of a wizard step in step with the page and
 * checks it against the custom-sensor settings. At wizard load, enableDisableWidget shows and
 * enables the field. On a field change, onLoadDuringFieldChange copies the value held in the
 * request's "Inputs" bean into the device bean and records a detected change in the session's
 * "ModifiedParamsInfo" and the step-modified flag. It then calls validate(dv, ...), which re-runs
 * the field-change handlers of the input-name rules and of six accessory-loop input-source rules.
 * The no-argument validate applies a user's "ChangedBean" to "DeviceConfigBean" and returns the
 * updated "Inputs" bean, turning any exception into an error bean and a "failure" forward.
 * validateOnUnload rejects a custom-sensor source that is undefined or not set to pressure in
 * inches of water.
 */
package com.honeywell.ascot.inputs.staticpressure;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStaticPressureValue;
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
 * initFields runs here so facets, oUnit and symbol hold defaults before any handler reads or
 * overwrites them.
 */
public InputSourceRules()
  {
    initFields();
  }

  /**
   * Takes the wizard-load path with duringFieldChange false, so the field is enabled and shown and
   * its value is rebuilt from its own tag by BStaticPressureValue.make.
   */
  public void enableDisableWidget(BAscotBean variable) 
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(variable, false, null);
  }

  private final void onLoad(BAscotBean variable, boolean duringFieldChange, BWarningMap warnings, IUIFwRequest request )
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean Inputs = null;
    boolean bEnable = true;
    boolean bProcessFieldChange = false;
    
    // The device bean is addressed by the full path "Inputs.StaticPressure.InputSource", while the
    // request's Inputs bean uses the relative path "StaticPressure.InputSource".
    BHonEnum newVal = variable.getParamAsEnum("Inputs.StaticPressure.InputSource");
    BHonEnum oldVal = null;

    // When the page sent an Inputs bean, its value wins: it is copied into the device bean's field
    // before anything else reads the field.
    if(request != null && request.getBean("Inputs") != null) {
      Inputs = (BAscotBean)request.getBean("Inputs");
      oldVal = Inputs.getParamAsEnum("StaticPressure.InputSource");
      newVal.setValue(oldVal.getValue());
    } /*if ends*/

    newVal.getValue().getTag();
    
    BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    
    // Tag, enabled flag and visibility are captured before the flags are forced on below; the
    // change test compares against these snapshots.
    String initVal = newVal.getValue().getTag();
    
    boolean oldEnabled    = newVal.getIsEnabled();
    boolean oldVisibility = newVal.getIsVisible();
    
    newVal.setIsEnabled(bEnable);
    newVal.setIsVisible(true);


    if(request != null && request.getBean("Inputs") != null) {
        
      Inputs = (BAscotBean)request.getBean("Inputs");
      // The Inputs bean receives newCopy() of the field rather than the device bean's own
      // instance, so later edits to one do not reach the other.
      Inputs.setParam("StaticPressure.InputSource", newVal.newCopy());
    } /*if ends*/

    if(duringFieldChange)  {

      //----------------------------------------------------------------------------------------
      // check if value of enum field, enabled flag or visibility has changed
      // ---------------------------------------------------------------------------------------  
      if ( ( !initVal.equals(newVal.getValue().getTag()) )|| 
            ((oldEnabled != newVal.getIsEnabled()) && newVal.getIsEnabled()) || 
            ((oldVisibility != newVal.getIsVisible()) && newVal.getIsVisible()) ) {
         
        LOG.trace("fieldName " + "StaticPressure.InputSource" + " initVal " + initVal + " newVal " + newVal.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " +newVal.getIsEnabled());
        
        bProcessFieldChange = true;
      }

      //----------------------------------------------------------------------------------------
      // if the field has changed record it as modified and set the step modified flag
      // ---------------------------------------------------------------------------------------  
      if( bProcessFieldChange) {
        // The modified-param key is the Inputs bean reference plus a suffix, e.g. reference "R"
        // gives "R_StaticPressure.InputSource".
        String beanRef = ((BAscotBean)variable.getParam("Inputs")).getBeanRef();
        if (beanRef != null) {
          String modifiedParamName = beanRef.concat("_StaticPressure.InputSource");
          BModifiedParamsBean modParamsBean = null;
          if (request != null) {
            modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modParamsBean != null) {
            LOG.trace("bean ref   " + modifiedParamName);
            modParamsBean.addModifiedParam(modifiedParamName);
          }
        }

        // Handle change to the step modified flag
        if (Inputs == null && newVal.getIsEnabled()) {
          BHonBoolean stepModified = new BHonBoolean();
          stepModified.setValue(true);
          try {
            variable.setParam("Inputs.isStepModified", stepModified);
          } catch (InvalidParamException e) {
            // ignored
          }
        }
      }

      // The dependent rules are refreshed on every field-change call, whether or not a change was
      // detected above.
      validate(variable, warnings, request);
    }
  }


  /**
   * Only this path, not onLoad, reconciles the value against the enum range; warnings is not read
   * here.
   */
  private final void onLoadForWizardLoad(BAscotBean variable, boolean duringFieldChange, BWarningMap warnings)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BEnumRange r = null;
    BHonEnum newVal = variable.getParamAsEnum("Inputs.StaticPressure.InputSource");

    //get enum name
    String enumTag = newVal.getValue().getTag();

    newVal.setIsEnabled(true);
    newVal.setIsVisible(true);
    
    if (duringFieldChange)
    {

    // The enum type is resolved once and kept in a static cache: the array signature is loaded,
    // and loadClass with classType false returns its component type.
    Class theClass = cachedStaticPressureValueClass;

    if (theClass == null) {
      theClass = loadClass("[Lcom.honeywell.ascot.enums.BStaticPressureValue;", false);
      cachedStaticPressureValueClass = theClass;
    }

    // Scans the enum class for a declared static field of its own type and takes that field's
    // range; the method returns after the first such field.
    Field[] fields = theClass.getDeclaredFields();

        for (int iCount = 0; iCount < fields.length; iCount++) {
          Class fType = fields[iCount].getType();
          Class wType = cachedStaticPressureValueClass;
          if (wType == null) {
            wType = loadClass("[Lcom.honeywell.ascot.enums.BStaticPressureValue;", false);
            cachedStaticPressureValueClass = wType;
          }
          if (fType.equals(wType)) {
            r = ((BEnum) fields[iCount].get(null)).getRange();
           /*
             * Get a handle to the enum DDRange and then see if the
             * default value is in the list of range.
             */
            if (r.isTag(enumTag))
              newVal.setValue(r.get(enumTag));
            else {
              // A tag that is not in the range falls back to the entry of the first ordinal
              // reported by getOrdinals().
              newVal.setValue(r.get(r.getOrdinals()[0]));
            }
return;
    }
        }
    }
   else
    {
     // Outside a field change the value is re-made from its current tag as a BStaticPressureValue.
     newVal.setValue(BStaticPressureValue.make(enumTag));
    }
  }
  
  /**
   * Handles a direct user edit: the request's "ChangedBean" is written into the session's
   * "DeviceConfigBean" first, so the dependent rules run against the new value.
   */
  public boolean validate()
  {
    BAscotBean deviceConfig;
    IUIFwSession session;
    IUIFwRequest request;

    try {
      request = getRequest();
      session = request.getSession();
      deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap warnings = (BWarningMap)session.getBean("warningMap");
      
      BHonEnum changedBean=null;

        changedBean = (BHonEnum)request.getBean("ChangedBean");
        deviceConfig.setParam("Inputs.StaticPressure.InputSource", changedBean);
        // validate(dv, ...) returns true in every path that completes, so a successful call
        // returns true.
        boolean isStepModified = validate(deviceConfig, warnings, request);

        BAscotBean inputs = (BAscotBean)request.getBean("Inputs");

        String beanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
        if (beanRef != null) {
          String modifiedParamName = beanRef.concat("_StaticPressure.InputSource");
          BModifiedParamsBean modParamsBean = null;
          if (request != null) {
            modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modParamsBean != null) {
            LOG.trace("bean ref   " + modifiedParamName);
            modParamsBean.addModifiedParam(modifiedParamName);
          }
        }

        // Without an Inputs bean in the request, nothing is returned to the page, though the
        // change is still recorded as modified.
        if (inputs != null) {
          inputs.setParam("StaticPressure.InputSource", changedBean.newCopy());
          getResponse().addBean("Inputs", inputs);
        }
        return isStepModified;
    }
    catch(LocalizableRuntimeException lre) {
      BAxWzMessageBean  errMsgBean = new BAxWzMessageBean();
      errMsgBean.setMessageType(BMessageType.error);
      errMsgBean.setErrorMessage(lre.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errMsgBean);
      getResponse().setForward("failure"); 
      return false;
    }
    
    catch (Exception exception) {
      LOG.trace("In the CATCH of validate");
      exception.printStackTrace();
      BAxWzMessageBean  errMsgBean = new BAxWzMessageBean();
      errMsgBean.setMessageType(BMessageType.error);
      errMsgBean.setErrorMessage(exception.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errMsgBean);
      getResponse().setForward("failure");
      return false;
    }   

  }

/**
 * Public entry used by other rules' cascades; it always runs onLoad in field-change mode.
 */
public void onLoadDuringFieldChange(BAscotBean variable, BWarningMap warnings, IUIFwRequest request)
throws LocalizableRuntimeException, InvalidParamException, Exception {
  
   onLoad(variable, true, warnings, request); 
  
}
  
  /**
   * Dependents are refreshed in a fixed order: input names, then loop 1 main sensor, reset sensor
   * and setpoint, then the same three for loop 2. Each rule is a fresh instance, so no state
   * carries between them; the method always returns true.
   */
  public boolean validate(BAscotBean dv, BWarningMap warnings, IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
        boolean isStepModified = true;

    BHonBoolean falseValue = new BHonBoolean();
    if(isStepModified)
      falseValue.setValue(true);

		// Refresh the rules that depend on this input source
		InputNameRules inputNomgainChg = new InputNameRules();
		inputNomgainChg.onLoadDuringFieldChange(dv,warnings, request);

		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules acc_loop1_mainInput= new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
        acc_loop1_mainInput.onLoadDuringFieldChange(dv, warnings, request);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules acc_loop1_reset= new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules();
        acc_loop1_reset.onLoadDuringFieldChange(dv, warnings,request);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules acc_loop1_sp= new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules();
        acc_loop1_sp.onLoadDuringFieldChange(dv, warnings, request);
	 	
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules acc_loop2_mainInput= new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
        acc_loop2_mainInput.onLoadDuringFieldChange(dv, warnings, request);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules acc_loop2_reset= new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
        acc_loop2_reset.onLoadDuringFieldChange(dv, warnings,request);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules acc_loop2_sp= new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
        acc_loop2_sp.onLoadDuringFieldChange(dv, warnings, request);
 
    return true;
  }



  
  /**
   * The checks run only while the field is enabled; a disabled field passes with no exception.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean device)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonEnum newVal = device.getParamAsEnum("StaticPressure.InputSource");
    if (newVal.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      BAscotBean deviceUnit = (BAscotBean)deviceConfig.newCopy();
      
      // Overwrites the shared facets field with this field's facets.
      facets = newVal.getFacets();
      
      BEngineeringUnitBean engineeringunitbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
                  
      // A selected custom sensor must be configured
      if( device.getParamAsEnum("StaticPressure.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")){
        
        // The undefined-sensor check comes before the unit check, so an unconfigured custom sensor
        // reports "Inputs.CustomSensorUnconfigured" rather than a unit mismatch.
        if(deviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")) {
        
         throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured",new Object[]{newVal.getValue()});
       }
      }
      
      else if( device.getParamAsEnum("StaticPressure.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")){
        
        if(deviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")) {
        
         throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured",new Object[]{newVal.getValue()});
       }
      }
      
      //------------------------------------------------------------------
      // If CS is selected on FBPage, Unit Measure and Pressure unit Bean Must be Pressure and "InchesWater" respectively
      
      if( device.getParamAsEnum("StaticPressure.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")){
        
        // Both conditions must hold, compared case-insensitively: UnitMeasure "Pressure" and
        // ApplicationUnitType "InchesOfWater"; either one differing throws the mismatch error.
        if(!(deviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) ||
          !(deviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("InchesOfWater"))) {
        
         throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",new Object[]{newVal.getValue()});
       }
      }
      
      else if( device.getParamAsEnum("StaticPressure.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")){
        
        if(!(deviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) ||
           !(deviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("InchesOfWater"))) {
        
         throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",new Object[]{newVal.getValue()});
       }
      }
    }
  }     
     /**
      * With classType false the component type of the loaded array class is returned; a
      * ClassNotFoundException becomes an unchecked NoClassDefFoundError with the same message.
      */
     static Class loadClass(String typeSignature, boolean classType)
  {
    Class res;
    try
    {
        res = Class.forName(typeSignature);
        if (!classType) // if not a class type, then it's a component type
            res = res.getComponentType(); 
    } catch (ClassNotFoundException ex)
    {
        String message = ex.getMessage();
        throw new NoClassDefFoundError(message);
    }

    return res;
  }

  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  BFacets facets;
  BUnit   oUnit;
  String   symbol;         
  /**
   * Static, so it is shared by every instance and filled on the first field-change wizard load.
   */
  static Class cachedStaticPressureValueClass; 
  
}
