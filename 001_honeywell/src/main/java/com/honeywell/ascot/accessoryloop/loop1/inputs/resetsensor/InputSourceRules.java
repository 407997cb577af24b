/*
 * Keeps the loop 1 reset sensor's input-source enum in step between the device configuration bean
 * and the request's "AccessoryLoop" bean, and reruns the rules of dependent fields when it
 * changes. On wizard load it only rebuilds the value from its tag and makes the enum enabled and
 * visible. On a field change, onLoad may force the value to "Undefined", copies the result into
 * the AccessoryLoop bean, records the field in the session's modified-params list and then calls
 * validate, which runs seven other rule classes in a fixed order. The no-argument validate serves
 * a direct request and reports failures as an error message bean. validateOnUnload rejects a
 * custom-sensor source whose sensor type is still Undefined.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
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
   * Instance state shared across calls; validateOnUnload overwrites facets with the input-source
   * enum's facets, while oUnit and symbol keep these initial values in the code shown.
   */
  BFacets facets = BFacets.DEFAULT;
  BUnit oUnit = BUnit.DEFAULT;
  String symbol = "";

  /**
   * Called on wizard load
   * @param deviceConfigBean
   * @throws LocalizableRuntimeException 
   * @throws InvalidParamException 
   * @throws Exception 
   */
  @Override
  public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // validateAfter is false here, so onLoadForWizardLoad takes its make-from-tag branch and no
    // validation cascade runs on wizard load.
    onLoadForWizardLoad(deviceConfigBean, false, null);

  }

  /** The onLoad method is called after a field change. 
   */
  private final void onLoad(BAscotBean deviceConfigBean, boolean validateAfter,
			  BWarningMap warningMap, IUIFwRequest request) 
    throws LocalizableRuntimeException, InvalidParamException, Exception{

    // Stays null unless the request carries an AccessoryLoop bean; a null value here is one of the
    // conditions for setting AccessoryLoop.isStepModified further down.
    BAscotBean accessoryLoopBean = null;

    BHonEnum paramAsEnum = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource");
    // When the request carries an AccessoryLoop bean, its input source wins: its value is copied
    // into the device config enum first, so initVal below reflects the synchronised value.
    if( request != null && request.getBean("AccessoryLoop") != null)
    {
      accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
       BHonEnum loopInputSourceSyncEnum = 
	       accessoryLoopBean.getParamAsEnum("Loop1.Inputs.ResetSensor.InputSource");
       paramAsEnum.setValue(loopInputSourceSyncEnum.getValue());
    }
    // Tag before this method changes anything; compared after the Undefined rule and inside the
    // validate branch to decide whether the field changed.
    String initVal = paramAsEnum.getValue().getTag();
    // request is dereferenced here without a null check, so this method needs a non-null request
    // even though later steps test for null.
    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    boolean valueChanged = false;

    // Earlier state is kept so that a switch from disabled or hidden to enabled or visible also
    // counts as a change, since the next two lines always set both to true.
    boolean oldEnabled = paramAsEnum.getIsEnabled();
    boolean oldVisible = paramAsEnum.getIsVisible();
    //set enablement and visibility to true
    paramAsEnum.setIsEnabled(true);
    paramAsEnum.setIsVisible(true);

    // Show Undefined as input source when the shared input maps to one of these main application values
      if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")
	  && !deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")
	  && (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("Undefined")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("ZioCntrSP")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("CoolingOnly")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("NoFan")
	      || ((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")))
	{
	  // Reached only when the source is SharedInput, a shared input other than Undefined is
	  // chosen, and the main-application value behind it is Undefined or one of the listed values;
	  // for example SharedInput with main-app value "NoFan" makes the value Undefined, the tag
	  // differs from initVal and valueChanged becomes true. The Undefined entry is taken from the
	  // enum's own range.
	  paramAsEnum.setValue(paramAsEnum.getValue().getRange().get("Undefined"));
	  // Marks a change only if the tag really moved, so a value that was already Undefined does
	  // not count.
	  if (!initVal.equals(paramAsEnum.getValue().getTag()))
	  { 
	    valueChanged = true;
	  }
	}    

    if( request != null && request.getBean("AccessoryLoop") != null)
    {
	
      accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
      // Writes a newCopy of the possibly reset enum back to the AccessoryLoop bean so both beans
      // show the same input source.
      accessoryLoopBean.setParam("Loop1.Inputs.ResetSensor.InputSource", paramAsEnum.newCopy());
    }

    // Only the field-change path (onLoadDuringFieldChange) passes true; the wizard-load path never
    // gets here.
    if(validateAfter == true)
    {
      // A change is a new tag, or the field becoming enabled or visible when it was not before.
      if( ( ! initVal.equals(paramAsEnum.getValue().getTag()) )
                || (oldEnabled != paramAsEnum.getIsEnabled() && paramAsEnum.getIsEnabled()) 
              || (oldVisible != paramAsEnum.getIsVisible() && paramAsEnum.getIsVisible()) )

       {
	 AscotValidator.LOG.trace("fieldName ResetSensor.InputSource initVal " + initVal + " newVal " + paramAsEnum.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + paramAsEnum.getIsEnabled());
	valueChanged = true;
	  }

      if(valueChanged == true)
      {
	// The Inputs bean's beanRef plus "_ResetSensor.InputSource" names this field in the session's
	// ModifiedParamsInfo list; with no beanRef nothing is recorded.
	BAscotBean outputsBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs");	
	String beanRef = outputsBean.getBeanRef();
	if (beanRef != null)
	{

	String newBeanRef = beanRef + "_" + "ResetSensor.InputSource";
	BModifiedParamsBean modifiedParamsInfo = null;
	if(request != null)
	{
	  modifiedParamsInfo =
	    (BModifiedParamsBean)request.getSession().getBean(
		"ModifiedParamsInfo");
	}
	if(modifiedParamsInfo != null)
	{
	  AscotValidator.LOG.trace("bean ref   " + newBeanRef );

	  modifiedParamsInfo.addModifiedParam(newBeanRef);

	}
	}
	// The step flag is set only when no AccessoryLoop bean came with the request and the field is
	// enabled; an InvalidParamException from setParam is ignored so the cascade below still runs.
	if(accessoryLoopBean == null && paramAsEnum.getIsEnabled() == true) 
	{
	  BHonBoolean boolIsStepModified = new BHonBoolean();
	  boolIsStepModified.setValue(true);
	    try
	    {
	  deviceConfigBean.setParam("AccessoryLoop.isStepModified", 
			  boolIsStepModified);
	    }
	    catch(InvalidParamException ipEx)
	    {
	      // ignored
	    }
	}
      }
      // Runs the dependent rules whenever validateAfter is true, whether or not the value changed.
      this.validate(deviceConfigBean, warningMap, request);
    }

  }

  /** onLoad method that is called during the initial load of the wizard */
  private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean validateAfter, BWarningMap warningMap) 
    throws LocalizableRuntimeException, InvalidParamException, Exception {

    BEnum val;
    BHonEnum paramAsEnum; 
    String initVal;
    paramAsEnum = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource");
    initVal = paramAsEnum.getValue().getTag();
    if(validateAfter == true)
    {
      // With validateAfter true, the declared fields of BAnalogHardwareInputSourceEnum are scanned
      // for the first field of that same type; get(null) reads it as a static field and its range
      // is used. If initVal is a tag in that range its entry is taken, otherwise the entry at the
      // range's first ordinal, and the loop stops after the first matching field.
      Field[] enumDataBins =  null;
      Class deviceConfigClass  = BAnalogHardwareInputSourceEnum.class;
      enumDataBins  = deviceConfigClass.getDeclaredFields();
      for(int i = 0; i<enumDataBins.length; i++)
      {
	Class typeClass = enumDataBins[i].getType();
	if(typeClass.equals(BAnalogHardwareInputSourceEnum.class))
	{
	  BEnumRange valEnumRange = ((BEnum)enumDataBins[i].get(null)).getRange();
	  if(valEnumRange.isTag(initVal))
	  {
	    val =  valEnumRange.get(initVal);
	  }
	  else
	  {
	    val =  valEnumRange.get(valEnumRange.getOrdinals()[0]);
	  }
	  paramAsEnum.setValue(val);
	  break;
	}   
      }
    }
    else
    {
      // Rebuilds the value from its tag.
      val = BAnalogHardwareInputSourceEnum.make(initVal);
      paramAsEnum.setValue(val);
    }  
    // On wizard load the field always ends up enabled and visible, whichever branch ran.
    paramAsEnum.setIsEnabled(true);
    paramAsEnum.setIsVisible(true);
  
  }

  public boolean validate() 
  {
        try{
            // Entry point for a direct request: the device config bean and warning map come from
            // the session, the changed enum from the request's "ChangedBean".
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum beanPassed = (BHonEnum) request.getBean("ChangedBean");
           
            BAscotBean accessoryLoopBean;
            // The changed enum replaces the stored input source before validation, so the
            // dependent rules see the new value.
            bean.setParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource", beanPassed );

            // Runs the same cascade as the field-change path; its result is returned after the
            // bookkeeping below.
            boolean isValid =  validate(bean, warningMap, request);
            accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            BAscotBean outputsBean = (BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs");	
            String beanRef = outputsBean.getBeanRef();
            // Same modified-param recording as in onLoad, keyed by the Inputs bean's beanRef.
            if (beanRef != null)
            {

              String newBeanRef = beanRef + "_" + "ResetSensor.InputSource";
              BModifiedParamsBean modifiedParamsInfo = null;
              if(request != null)
              {
                modifiedParamsInfo =
                  (BModifiedParamsBean)request.getSession().getBean(
                      "ModifiedParamsInfo");
              }
              if(modifiedParamsInfo != null)          
              {
                AscotValidator.LOG.trace("bean ref   " + newBeanRef );
      
                modifiedParamsInfo.addModifiedParam(newBeanRef);
              }
            }
            // When the request carried an AccessoryLoop bean, a copy of the changed enum is stored
            // in it and the bean is added to the response so the loop page stays in step.
            if(accessoryLoopBean != null)
            {
              accessoryLoopBean.setParam("Loop1.Inputs.ResetSensor.InputSource", beanPassed.newCopy() );
              getResponse().addBean( "AccessoryLoop", accessoryLoopBean );   
            }
            return isValid;         
        }
        catch (LocalizableRuntimeException lre) 
        {
            // A LocalizableRuntimeException is turned into an error message bean holding its
            // lexicon key, and the response is forwarded to "failure" with false returned.
            BAxWzMessageBean axWzMsgBean = new BAxWzMessageBean();
            axWzMsgBean.setMessageType(BMessageType.error );
            axWzMsgBean.setErrorMessage(lre.getLexiconKey());        
            getResponse().addBean("ErrorMessageBean",axWzMsgBean);
            getResponse().setForward("failure");
            return false;    
        } 
        catch (Exception ex) 
        {

	  // Any other exception is reported the same way, but with its localized message instead of a
	  // lexicon key.
	  AscotValidator.LOG.trace("In the CATCH of validate");
          ex.printStackTrace();
            BAxWzMessageBean axWzMsgBean = new BAxWzMessageBean();
            axWzMsgBean.setMessageType(BMessageType.error);
            axWzMsgBean.setErrorMessage(ex.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",axWzMsgBean);
            getResponse().setForward("failure");  
           return false;
        }

  }

  /** Called after a field change; reloads the input source and validates the dependent fields. */

  public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Field-change entry point: runs onLoad with validation enabled, so the dependent rules are
    // rerun after the input source is settled.
    onLoad(deviceConfigBean, true,warningMap, request);
  }

  /**
   * Calls onLoadDuringFieldChange on the dependent rule classes in the order listed (main
   * application output, input name, shared input, pin, max and min reset sensor values, and the
   * peripheral minimum-position input source) and always returns true; an exception from any of
   * them stops the later ones and propagates to the caller.
   */
  public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    BHonBoolean trueBHonBoolean = new BHonBoolean();
    trueBHonBoolean.setValue(true);
    (new MainApplicationOutputRules()).onLoadDuringFieldChange(bean, warningMap, request);
    (new InputNameRules()).onLoadDuringFieldChange(bean, warningMap, request);
    (new SharedInputRules()).onLoadDuringFieldChange(bean, warningMap, request);
    (new PinRules()).onLoadDuringFieldChange(bean, warningMap, request);
    (new MaxResetSensorValueRules()).onLoadDuringFieldChange(bean, warningMap, request);
    (new MinResetSensorValueRules()).onLoadDuringFieldChange(bean, warningMap, request);
    (new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules()).onLoadDuringFieldChange(bean, warningMap, request);
    return true;
  }
  
  public void validateOnUnload(IUIFwSession session, BAscotBean actualDevCfgBean) throws LocalizableRuntimeException, InvalidParamException, Exception 
  {

     // Custom sensor types are read from the session's DeviceConfigBean, while the input source
     // comes from actualDevCfgBean through a path without the AccessoryLoop prefix.
     BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean"); 
     String fieldName = "Loop1.Inputs.ResetSensor.InputSource";
     BHonEnum paramAsEnum = actualDevCfgBean.getParamAsEnum(fieldName);
     // The custom-sensor checks run only while the field is enabled; a disabled field passes
     // unload without checks.
     if(paramAsEnum.getIsEnabled())
     {
       BDeviceInfo deviceInfo = 
         (BDeviceInfo)session.getBean("DeviceInfo");
    
       BAscotBean clonedBean = (BAscotBean)deviceConfigBean.newCopy();
       facets = paramAsEnum.getFacets();
       BEngineeringUnitBean engUnitBean =    (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");    
       // Choosing UI_Custom1 needs CustomSensor1 to have a sensor type; if it is still Undefined,
       // unload fails with "CustomSensor.is.not.configured" and the current value as argument.
       if(actualDevCfgBean.getParamAsEnum("Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1"))
       {
         if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
         {
	   throw new LocalizableRuntimeException("error","CustomSensor.is.not.configured", new Object[]{paramAsEnum.getValue()});
         }
       }
       // Same rule for UI_Custom2 against CustomSensor2; the two tags are tested independently and
       // without regard to case.
       if(actualDevCfgBean.getParamAsEnum("Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2"))
       {
         if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
         {
	   throw new LocalizableRuntimeException("error","CustomSensor.is.not.configured", new Object[]{paramAsEnum.getValue()});
         }
       }

     }

      
  }

}
