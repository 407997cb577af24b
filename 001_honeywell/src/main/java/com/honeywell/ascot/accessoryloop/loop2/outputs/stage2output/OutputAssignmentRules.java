/*
 * Rules for the Stage 2 output assignment field of Loop 2 in the accessory loop, which is kept in
 * a device configuration bean and mirrored in an AccessoryLoop request bean when one is present.
 * onLoad and onLoadForWizardLoad enable and show the field and settle its value. onLoad also
 * copies the value between the beans and, when the field becomes enabled or visible, records the
 * parameter as modified. Both validate entry points end in the three-argument validate, which
 * reloads five dependent rule classes in a fixed order. The enum class used for range lookup is
 * resolved by reflection once and cached in a static field that all instances share.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output;

import com.honeywell.ascot.accessoryloop.loop2.controlparameters.InterStageMinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.MaxOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.StagedControlActionRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStageOutputDestinationEnum;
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

/**
 * LOG, getRequest and getResponse are inherited, since this class declares none of them; the
 * constructor only fills default facets, unit and symbol.
 */
public class OutputAssignmentRules extends AscotValidator
{

  /**
   * Settles the field on a field-change reload: the value comes from the AccessoryLoop request
   * bean when present, the field is forced enabled and visible, and the result is written back to
   * that bean. With isFieldValueValidatingOnLoad true, a false-to-true change of enabled or
   * visible records the parameter as modified, and the dependent rules then rerun through
   * validate.
   */
  private final void onLoad(BAscotBean deviceConfigBean, boolean isFieldValueValidatingOnLoad, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean accessoryBean = null;
    String stageOutput3 = null;

    BEnum oldValue = null;

    BHonEnum newValue = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment");
    // Take the value from the AccessoryLoop bean when the request carries one
    if(request != null && request.getBean("AccessoryLoop") != null)
    {
      accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
      // Only the enum value is copied here; the enabled and visible flags remain those of the
      // config bean's own parameter.
      newValue.setValue(accessoryBean.getParamAsEnum("Loop2.Outputs.Stage2Output.OutputAssignment").getValue()); 
    }
    String fieldValue = newValue.getValue().getTag();
    int isStepFieldChanged = 0;

    BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo"); 
    int isFWVersionEqualHigherToMin = 0 ;
    int numberOfInputs = 0 ;
    boolean clearRuleData = false;
    
    // Store original state to detect changes.
    String initVal = newValue.getValue().getTag();
    boolean oldEnabled = newValue.getIsEnabled();
    boolean oldVisible = newValue.getIsVisible();
    
    // Forcing both flags to true means the flag checks below fire only when the field was disabled
    // or hidden before this call.
    newValue.setIsEnabled(true);
    newValue.setIsVisible(true);
   
    // Write the updated value back to the AccessoryLoop bean
    if(request!= null && request.getBean("AccessoryLoop") != null)
    {
      accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
      accessoryBean.setParam("Loop2.Outputs.Stage2Output.OutputAssignment", newValue.newCopy());
    }
    if (!isFieldValueValidatingOnLoad)
    {
      return;
    }
    // initVal is read after the value was taken from the AccessoryLoop bean, so this compares
    // against that value, not against the config bean's earlier one.
    if (!initVal.equals(newValue.getValue().getTag()))
    { 
      isStepFieldChanged = 1;
      
    }
    // Only a false-to-true transition counts: oldEnabled false with enabled now true sets the
    // flag, while true staying true does not.
    if(oldEnabled != newValue.getIsEnabled() && newValue.getIsEnabled())
    {
      isStepFieldChanged = 1;
    }
    if(oldVisible != newValue.getIsVisible() && newValue.getIsVisible())
    {
      isStepFieldChanged = 1;   
    }
    if (isStepFieldChanged == 1)
    {
      LOG.trace("fieldName Stage2Output.OutputAssignment" + " initVal " + initVal + " newVal " + newValue.getValue().getTag()+" oldEnabled "+oldEnabled+" newEnabled: "+newValue.getIsEnabled());
    }
    
    if(isStepFieldChanged == 1)
    {
      BAscotBean stageBean =(BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
      String beanRef = stageBean.getBeanRef();
      if(beanRef != null)
      {
      // The modified-parameter key joins the Outputs bean's reference and the field path, so a
      // beanRef of "ref1" gives "ref1_Stage2Output.OutputAssignment".
      String paramName= beanRef+"_Stage2Output.OutputAssignment";    
      BModifiedParamsBean modifiedParams=null;
      if(request !=null)
        modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo"); 
      if(modifiedParams != null )
      {
        LOG.trace("bean ref   "+paramName);
       modifiedParams.addModifiedParam(paramName);
      }
      }
    
      // isStepModified is set on the config bean only when the request held no AccessoryLoop bean;
      // an InvalidParamException from setParam is swallowed, so the reload still goes on to
      // validate.
      if (accessoryBean == null && newValue.getIsEnabled() )
      {
        BHonBoolean honBool = new BHonBoolean();
        honBool.setValue(true);
        try
        {
          deviceConfigBean.setParam("AccessoryLoop.isStepModified", honBool);
        }
        catch (InvalidParamException e)
        {
        
        }
      }
    }
    
    // Because of the early return above, this point is reached only with
    // isFieldValueValidatingOnLoad true.
    if (isFieldValueValidatingOnLoad)
      validate(deviceConfigBean, warningMap, request);
  }

  /**
   * Wizard-load variant without a request: enables and shows the field and rebuilds its value from
   * the current tag. When validating, the tag is looked up in the range of a static
   * BStageOutputDestinationEnum instance found by reflection, falling back to the first ordinal;
   * otherwise BStageOutputDestinationEnum.make builds the value from the tag directly.
   */
  private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isFieldValueValidatingOnLoad, BWarningMap warningMap)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    String fieldValue = null;
    // Step1: Read DeviceConfigBean.AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment
    BHonEnum oict = deviceConfigBean.getParamAsEnum(
        "AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment");
    fieldValue = oict.getValue().getTag();

    oict.setIsEnabled(true);
    oict.setIsVisible(true);

    // Step2: Get all values for the field with the above fields value
    if (isFieldValueValidatingOnLoad)
    {
      Class cls = stageOutputEnumClass;
      if (cls == null)
      {
        // The array descriptor "[L...;" is resolved and, with keepArrayType false, unwrapped to
        // its component type, which is the BStageOutputDestinationEnum class itself.
        cls = loadClass("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;", false);
        stageOutputEnumClass =cls;
      }
      Field[] fields = cls.getDeclaredFields();

      // Scans the declared fields for the first one whose type is the enum class itself and reads
      // it with get(null) as a static field; the loop stops after that first match.
      for (int i = 0; i < fields.length; i++)
      {
        Class class1 = fields[i].getType();
        Class cls1 = stageOutputEnumClass;
        if (cls1 == null)
        {
          cls1 = loadClass("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;", false);
          stageOutputEnumClass = cls1;
        }
        if (class1.equals(cls1))
        {

          BEnum oict1 = (BEnum) fields[i].get(null);
          BEnumRange rangeVal = oict1.getRange();
          if (rangeVal.isTag(fieldValue))
            oict.setValue(rangeVal.get(fieldValue));
          else
            // If the value doesnt exist, set to the first value
            oict.setValue(rangeVal.get(rangeVal.getOrdinals()[0]));
          break;
        }
      }

    }
    else
    {
      oict.setValue(BStageOutputDestinationEnum.make(fieldValue));
    }
  }

  /**
   * Enum class cache shared by all instances, filled lazily the first time onLoadForWizardLoad
   * validates.
   */
  static Class stageOutputEnumClass;

  /**
   * UI entry point for a change of this field: takes the changed enum from the request's
   * ChangedBean, stores it in the session's DeviceConfigBean, reruns the dependent rules, records
   * the modification and mirrors the value into the AccessoryLoop bean, which is added to the
   * response. Any exception becomes an error message bean with forward "failure" and a false
   * result.
   */
  public boolean validate()
  {
    BAscotBean loadXmlBean = null;
    BWarningMap warningMap = null;
    BHonEnum newValue = null;
   
    BAxWzMessageBean errMsg;

    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      loadXmlBean = (BAscotBean) session.getBean("DeviceConfigBean");
      warningMap = (BWarningMap) session.getBean("warningMap");
      newValue = (BHonEnum) request.getBean("ChangedBean");
      // Stored before validate, so the dependent rules called there receive a config bean that
      // already holds the new value.
      loadXmlBean.setParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment", newValue);
      boolean validated = validate(loadXmlBean, warningMap, request);
      
      BAscotBean accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
      BAscotBean stageBean =(BAscotBean) loadXmlBean.getParam("AccessoryLoop.Loop2.Outputs");
      String beanRef = stageBean.getBeanRef();
      if(beanRef != null)
      {
      String paramName= beanRef+"_Stage2Output.OutputAssignment";    
      BModifiedParamsBean modifiedParams=null;
      if(request !=null)
        modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo"); 
      if(modifiedParams != null )
      {
        LOG.trace("bean ref   "+paramName);
       modifiedParams.addModifiedParam(paramName);
      }
      }
      if(accessoryBean !=null)
      {
      accessoryBean.setParam("Loop2.Outputs.Stage2Output.OutputAssignment", newValue.newCopy());
      getResponse().addBean("AccessoryLoop", accessoryBean);
      }
      return validated;
    }
    catch (LocalizableRuntimeException ex)
    {
      // A localizable exception reports its lexicon key, while the generic handler below reports
      // the exception's localized message text instead.
      errMsg = new BAxWzMessageBean();
      errMsg.setMessageType(BMessageType.error);
      errMsg.setErrorMessage(ex.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errMsg);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception ex)
    {
      LOG.trace("In the CATCH of validate");
      ex.printStackTrace();
     
      errMsg = new BAxWzMessageBean();
      errMsg.setMessageType(BMessageType.error);
      errMsg.setErrorMessage(ex.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errMsg);
      getResponse().setForward("failure");
      return false;
    }
  }

  /**
   * Runs the wizard-load path without range validation, so the value is rebuilt with make from its
   * current tag.
   */
  public void enableDisableWidget(BAscotBean deviceConfigBean)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(deviceConfigBean, false, null);
  }

  /**
   * Always validates, so the dependent rules rerun after the field is settled.
   */
  public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(deviceConfigBean, true, warningMap, request);
  }

  /**
   * Reloads the dependent fields in this order: output name, min on time, max off time,
   * inter-stage min on time, then staged control action, each given the same deviceConfigBean,
   * warningMap and request. The result is always true, so failures surface only as thrown
   * exceptions.
   */
  public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonBoolean validationUnUsed = new BHonBoolean();
    validationUnUsed.setValue(true);
    
    OutputNameRules outputNameRules = new OutputNameRules();
    outputNameRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    
    MinOnTimeRules minOnRules = new MinOnTimeRules();
    minOnRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    
    MaxOffTimeRules maxOffRules = new MaxOffTimeRules();
    maxOffRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    
    InterStageMinOnTimeRules interStageMinOn = new InterStageMinOnTimeRules();
    interStageMinOn.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    
    StagedControlActionRules stagedControlAction = new StagedControlActionRules();
    stagedControlAction.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    
    return true;
  }

  // *******************************************************************************************************************//
  // ** Data initialization
  // *******************************************************************************************************************//
  BFacets facets;
  /**
   * oUnit and symbol are set only by initDefaults in this class; facets is also overwritten by
   * validateOnUnload.
   */
  BUnit oUnit;
  String symbol;

  private final void initDefaults()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public OutputAssignmentRules()
  {
    initDefaults();
  }

  /**
   * When keepArrayType is false the named class must be an array type, and its element class is returned; a
   * missing class surfaces as NoClassDefFoundError instead of a checked exception.
   */
  static Class loadClass(String className, boolean keepArrayType)
  {
    try
    {
      Class class1 = Class.forName(className);
      if (!keepArrayType)
        class1 = class1.getComponentType();
      return class1;
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      String s1 = classnotfoundexception.getMessage();
      throw new NoClassDefFoundError(s1);
    }
  }
  
  /**
   * Unload hook: reads the field from loadXmlBean by a path without the AccessoryLoop prefix,
   * unlike the DeviceConfigBean paths above, and only when the field is enabled copies its facets
   * into the facets field.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean loadXmlBean)
      throws LocalizableRuntimeException, InvalidParamException, Exception
    {
      BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BHonEnum oict = loadXmlBean.getParamAsEnum("Loop2.Outputs.Stage2Output.OutputAssignment");
      if (oict.getIsEnabled())
      {
        BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
        BAscotBean deviceConfigBeanCopy = (BAscotBean) deviceConfigBean.newCopy();
  
        facets = oict.getFacets();
        BEngineeringUnitBean euBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
      }
  }
  
}
