/*
 * Keeps the peripheral-heat output-assignment parameter in line with the configured flow type and
 * pushes its changes on to other rules. When the Configuration.FlowType tag is FlowTracking, the
 * assignment is forced to NoPeripheralHeat and disabled. Otherwise it is enabled, and in both
 * cases it is made visible. The field-change and request paths copy the value into the request's
 * Outputs bean and record the parameter in the session's ModifiedParamsInfo bean under the
 * PeripheralHeat bean reference plus "_OutputAssignment". They then rerun the dependent output,
 * analog, floating, PWM, heating-sequence, minimum-position and input-source rules in a fixed
 * order. Wizard loading instead rebuilds the value from the BPeripheralHeatTypeEnum range found by
 * reflection.
 */
package com.honeywell.ascot.outputs.peripheralheat;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BPeripheralHeatTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules;
import com.honeywell.ascot.outputs.HeatingSequenceRules;
import com.honeywell.ascot.outputs.peripheralMinPosRules;
import com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class OutputAssignmentRules extends AscotValidator
{

  /**
   * Reapplies the flow-type rule without any request context; because isOnLoad is false, the
   * current tag is rebuilt through BPeripheralHeatTypeEnum.make rather than looked up in the
   * reflected range.
   */
  public void enableDisableWidget(BAscotBean cmdBean)
  	throws LocalizableRuntimeException, InvalidParamException, Exception
  	{
  		 onLoadForWizardLoad(cmdBean, false, null);
  		
  	}

  /**
   * Applies the flow-type rule and mirrors the field into the request's Outputs bean; when
   * validate is set, it also marks the parameter as modified and reruns the dependent rules.
   */
  private final void onLoad(BAscotBean cmdBean, boolean validate, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean outputBean = null;
    String fieldName = null;
    String fieldValue = null;
    cmdBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment");
    BHonEnum outputAssignmentField = cmdBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment");
    String newVal = outputAssignmentField.getValue().getTag();
    int selIndex = 0;
    // The session is taken from request before any of the later null checks on request, so callers
    // of this path pass a non-null request.
    IUIFwSession session = request.getSession();
    BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
    boolean modifiedVal = false;
    boolean validationFailed = false;
    boolean isLockedOut = false;
    BHonBoolean lockFlag = null;
    String initVal = outputAssignmentField.getValue().getTag();
    boolean oldEnabled = outputAssignmentField.getIsEnabled();
    boolean oldVisible = outputAssignmentField.getIsVisible();
    
    
   
    // FlowTracking leaves no room for peripheral heat, so the value is replaced with
    // NoPeripheralHeat from the field's own enum range and the field is locked.
    if(cmdBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
         	outputAssignmentField.setValue(outputAssignmentField.getValue().getRange().get("NoPeripheralHeat")); 
         	outputAssignmentField.setIsEnabled(false);
    }else{
        	 outputAssignmentField.setIsEnabled(true);
        	
        }
    // This second pass of the same rule only resets the value when the tag read before both passes
    // is not in the range; under FlowTracking the first pass has already set NoPeripheralHeat, so
    // here it mainly reasserts the disabled state.
    if(cmdBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
 			if(!outputAssignmentField.getValue().getRange().isTag(newVal)){
    		  outputAssignmentField.setValue(outputAssignmentField.getValue().getRange().get("NoPeripheralHeat")); 
    	  }
    	 outputAssignmentField.setIsEnabled(false);
     }else{
         outputAssignmentField.setIsEnabled(true);
     }	
    outputAssignmentField.setIsVisible(true);
    // The Outputs bean carried by the request stores newCopy() of the field under the relative
    // path PeripheralHeat.OutputAssignment, so the response side sees the rule's result.
    if ((request != null) && (request.getBean("Outputs") != null))
    {
      outputBean = (BAscotBean)request.getBean("Outputs");
      outputBean.setParam("PeripheralHeat.OutputAssignment", outputAssignmentField.newCopy());
    }
    if (validate){
      // A change counts when the tag differs, when the field went from disabled to enabled, or
      // when it went from hidden to visible; becoming disabled alone does not count. Example:
      // initial tag X with FlowTracking set becomes NoPeripheralHeat, so modifiedVal is true even
      // though enablement dropped.
      if((!initVal.equals(outputAssignmentField.getValue().getTag())) || ((oldEnabled != outputAssignmentField.getIsEnabled())&&(outputAssignmentField.getIsEnabled())) || ((oldVisible != outputAssignmentField.getIsVisible())&&(outputAssignmentField.getIsVisible())))
      {
        LOG.trace(new StringBuffer().append("fieldName ").append("OutputAssignment" ).append(" initVal ").append(initVal ).append(" newVal ").append(outputAssignmentField.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(outputAssignmentField.getIsEnabled()).toString());
        modifiedVal = true;
      }

      if (modifiedVal)
      {
        // The modified-parameter key is the PeripheralHeat bean reference with "_OutputAssignment"
        // appended; with no bean reference, or no ModifiedParamsInfo bean in the session, nothing
        // is recorded.
        BAscotBean bsmBean = (BAscotBean)cmdBean.getParam("Outputs.PeripheralHeat");
        String beanReference = bsmBean.getBeanRef();
        if (beanReference != null)
        {
          beanReference = beanReference.concat("_OutputAssignment");
          BModifiedParamsBean mBean = null;
          if (request != null)
          {
            session = request.getSession();
            mBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
          }
          if (mBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(beanReference).toString());

            mBean.addModifiedParam(beanReference);
          }
        }
       
        // With no Outputs bean in the request, the step is flagged through Outputs.isStepModified
        // instead, but only while the field is enabled; an InvalidParamException from that set is
        // swallowed.
        if ((outputBean == null) && (outputAssignmentField.getIsEnabled()))
        {
          BHonBoolean isStepModified = new BHonBoolean();
          isStepModified.setValue(true);
          try
          {
            cmdBean.setParam("Outputs.isStepModified", isStepModified);
          }
          catch (InvalidParamException e)
          {
          }
        }
      }
      
      // The dependent rules run after the modification bookkeeping, so they see the value and
      // enablement just set here.
      validate(cmdBean, warningMap, request);
    }
  }

  /**
   * Wizard-load variant of the flow-type rule. With isOnLoad set, the value is re-resolved against
   * the range of a static BPeripheralHeatTypeEnum field found by reflection; otherwise it is
   * rebuilt with make.
   */
  private final void onLoadForWizardLoad(BAscotBean cmdBean, boolean isOnLoad, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    
    BHonEnum outputAssignmentField = cmdBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment");
    String newVal = outputAssignmentField.getValue().getTag();
    
    if(cmdBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
 		outputAssignmentField.setValue(outputAssignmentField.getValue().getRange().get("NoPeripheralHeat")); 
         outputAssignmentField.setIsEnabled(false);
       }else{
         outputAssignmentField.setIsEnabled(true);
       }
   outputAssignmentField.setIsVisible(true);
   // The tag is re-read because the flow-type rule may just have replaced it with
   // NoPeripheralHeat.
   newVal = outputAssignmentField.getValue().getTag();
      
      if (isOnLoad)
      {
        int i = 0;

        // The enum class is resolved once and cached in the static field; the array descriptor
        // combined with isClass false yields the element type BPeripheralHeatTypeEnum.
        if (peripheralHeatTypeEnumClass == null) {
          peripheralHeatTypeEnumClass = classForName("[Lcom.honeywell.ascot.enums.BPeripheralHeatTypeEnum;", false);
        }
        Field[] flds = peripheralHeatTypeEnumClass.getDeclaredFields();

        // the range of the first field typed as the enum class supplies the selectable values
        for (i = 0; i < flds.length; i++) {
          if (flds[i].getType().equals(peripheralHeatTypeEnumClass == null ? classForName("[Lcom.honeywell.ascot.enums.BPeripheralHeatTypeEnum;", false) : peripheralHeatTypeEnumClass))
          {
            // The field is static, so it is read with a null receiver. A tag that exists in its
            // range is kept; any other tag falls back to the value at the first ordinal the range
            // reports.
            BEnum be = (BEnum)flds[i].get(null);
            BEnumRange bR = be.getRange();
            if (bR.isTag(newVal))
              outputAssignmentField.setValue(bR.get(newVal));
            else {
              outputAssignmentField.setValue(bR.get(bR.getOrdinals()[0]));
            }
            return;
          }
        }
        // No field of the enum type was declared, so the value stays as the flow-type rule left
        // it.
        return;
      }

      // Outside load, the tag is turned back into an enum value through the make factory, without
      // the range check used above.
      outputAssignmentField.setValue(BPeripheralHeatTypeEnum.make(newVal));
  }
  /**
   * Request handler for a changed assignment. It writes the request's ChangedBean into the
   * session's DeviceConfigBean and reruns the dependent rules. It records the modified parameter
   * whenever a bean reference exists, unlike onLoad, which does so only on change, and returns the
   * updated Outputs bean in the response. Any failure becomes an error message bean plus a
   * "failure" forward, and the method returns false.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest req = getRequest();
      IUIFwSession session = req.getSession();
      BAscotBean cmdBean = (BAscotBean)session.getBean("DeviceConfigBean");
       BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonEnum changedBean = (BHonEnum)req.getBean("ChangedBean");
      cmdBean.setParam("Outputs.PeripheralHeat.OutputAssignment", changedBean);
      boolean returnVal =validate(cmdBean, warningMap, req);
      BAscotBean outputBean = (BAscotBean)req.getBean("Outputs");
      BAscotBean bsmBean = (BAscotBean)cmdBean.getParam("Outputs.PeripheralHeat");
      String beanReference = bsmBean.getBeanRef();
      if (beanReference != null)
      {
        beanReference = beanReference.concat("_OutputAssignment");
        BModifiedParamsBean mBean = null;
        if (req != null)
        {
          session = req.getSession();
          mBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        }

        if (mBean != null)
        {
          LOG.trace(new StringBuffer().append("bean ref   ").append(beanReference).toString());

          mBean.addModifiedParam(beanReference);
        }

      }

      
      if (outputBean != null)
      {
        outputBean.setParam("PeripheralHeat.OutputAssignment", changedBean.newCopy());
        getResponse().addBean("Outputs", outputBean);
      }
      return returnVal;
    }
    catch (LocalizableRuntimeException e)
    {
      // Localized failures report their lexicon key as the message, while the general catch below
      // reports the exception's localized message.
      BAxWzMessageBean errMsgBean= new BAxWzMessageBean();
	  errMsgBean.setMessageType(BMessageType.error);
	  errMsgBean.setErrorMessage(e.getLexiconKey());
	  getResponse().addBean("ErrorMessageBean", errMsgBean);
	  getResponse().setForward("failure");
	  return false;
    }
    catch(Exception ex)
    {
    LOG.trace("In the CATCH of validate");
    ex.printStackTrace();
    
    	BAxWzMessageBean errMsgBean= new BAxWzMessageBean();
	  errMsgBean.setMessageType(BMessageType.error);
	  errMsgBean.setErrorMessage(ex.getLocalizedMessage());
	  getResponse().addBean("ErrorMessageBean", errMsgBean);
	  getResponse().setForward("failure");
	  
      return false;
      
    }
  }

  public void onLoadDuringFieldChange(BAscotBean cmdBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(cmdBean, true, warningMap, request);
  }

  /**
   * Calls each dependent rule's field-change hook in order: pin and name, analog output, floating
   * output, PWM, then heating sequence, minimum position and input source. It returns true when
   * none of them throws; an exception from any rule stops the chain and propagates to the caller.
   */
  public boolean validate(BAscotBean cmdBean, BWarningMap warningMap, IUIFwRequest req)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    new BHonBoolean().setValue(true);
    new PinRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new OutputNameRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    
    new AnalogOpCtrlRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new AnalogOpModeRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    
    new FloatingMotorTravelTimeRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new StartupSyncPositionRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new StartupDelayRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new AutoSyncPositionRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new AutoSyncIntervalRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    
    new ActionRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new UnoccSyncRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new NetworkSyncRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    
    
    new PwmPeriodRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new PwmZeroScaleRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new PwmFullScaleRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    
    new HeatingSequenceRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new peripheralMinPosRules().onLoadDuringFieldChange(cmdBean, warningMap, req);
    new InputSourceRules().onLoadDuringFieldChange(cmdBean, warningMap, req);

    return true;
  }

  /**
   * The parameter path lacks the Outputs prefix, matching the path stored in the Outputs bean, so
   * cmdBean here is the Outputs-level bean. When the field is enabled, its facets are stored in
   * the instance facets field.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean cmdBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    
    BHonEnum outputAssignmentField = cmdBean.getParamAsEnum("PeripheralHeat.OutputAssignment");
    
    if (outputAssignmentField.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      BAscotBean tempOutputConfigBean = (BAscotBean)deviceConfigBean.newCopy();
      facets = outputAssignmentField.getFacets();

  
      BEngineeringUnitBean engnUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }

  /**
   * Sets the default facets and unit and an empty symbol; the constructor calls it.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }

  /**
   * Loads a class by name. With isClass false it returns the component type, so an array
   * descriptor yields its element class. A ClassNotFoundException is rethrown as
   * NoClassDefFoundError carrying the same message.
   */
  static Class classForName(String cl, boolean isClass)
  {
    Class k;
    try
    {
      k = Class.forName(cl);
      if (!isClass)
        k = k.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      String s = e.getMessage();
      throw new NoClassDefFoundError(s);
    }
    return k;
  }

  BFacets facets;
  BUnit oUnit;
  String symbol;
  
  /**
   * Cache shared by all instances, filled on the first wizard load that needs the enum's declared
   * fields.
   */
  static Class peripheralHeatTypeEnumClass;

  public OutputAssignmentRules()
  {
    initFields();
  }
}
