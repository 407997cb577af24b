/*
 * Keeps the Loop 2 Stage 1 output-assignment enum in step between the device configuration bean
 * and an optional AccessoryLoop bean on the request, and re-runs the rules for the parameters that
 * depend on it. Field changes go through onLoad: it copies the value across, records the parameter
 * in the session's modified-parameter list and then calls the three-argument validate. The
 * no-argument validate does the same for a value posted as ChangedBean and turns any exception
 * into a failure response. A static field caches the destination enum class, which is resolved by
 * reflection on first use.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output;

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
* Rules for the AX Wizard parameter Loop2.Outputs.Stage1Output.OutputAssignment
*/
public class OutputAssignmentRules extends AscotValidator {
  
  /**
   * Forces the parameter to be visible and enabled, then rebuilds its value as a
   * stage-output-destination enum from the current tag. With fromServer true, the value comes from
   * the range of the first static field whose type is the enum class. A tag found in that range
   * keeps its entry; any other tag falls back to the entry for the range's first listed ordinal.
   * With fromServer false, the tag goes straight to make. warningMap is not read.
   */
  private final void onLoadForWizardLoad(BAscotBean targetBean, boolean fromServer, BWarningMap warningMap) 
    throws LocalizableRuntimeException, InvalidParamException, Exception {
    
    String targetParamName = "AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment";
    BHonEnum targetParam = targetBean.getParamAsEnum(targetParamName);
    String targetParamVal = targetParam.getValue().getTag();
    targetParam.setIsEnabled(true); 
    targetParam.setIsVisible(true);   
    if (fromServer) { 
      // The descriptor names an array of the enum type, and classForName with false strips it to
      // the component type, which is the enum class itself; the result is cached for later calls.
      Class cls = stageOutputDestinationEnumClass;
      if(cls == null)
      {
        cls = classForName("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;", false);
        stageOutputDestinationEnumClass = cls;
      }            
      // Fields whose type is not exactly the enum class are skipped, and the method returns after
      // the first match, so any later constants are never consulted.
      Field flds[] = cls.getDeclaredFields();
      for(int i = 0; i < flds.length; i++)
      {
        Class fldCls = flds[i].getType();
        {
          Class cls1 = stageOutputDestinationEnumClass;
          if(cls1 == null)
          {
            cls1 = classForName("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;", false);
            stageOutputDestinationEnumClass = cls1;
          }
          if(!fldCls.equals(cls1))
            continue;
        }
        // get(null) reads the field without an instance, which works only because the matching
        // field is static.
        BEnum enum1 = (BEnum)flds[i].get(null);
        BEnumRange range = enum1.getRange();
        // If the current tag is in the range, that tag's entry is kept. If not, the value becomes
        // range.get(range.getOrdinals()[0]), for example the entry with the first listed ordinal.
        if(range.isTag(targetParamVal))
          targetParam.setValue(range.get(targetParamVal));
        else
          targetParam.setValue(range.get(range.getOrdinals()[0]));
        return;
      } 
    } else {  
        BStageOutputDestinationEnum destParam;
        // make resolves the tag directly, without the range check used on the server path.
        destParam = BStageOutputDestinationEnum.make(targetParamVal);
        targetParam.setValue(destParam);
    } 
  } 
    
  /**
   * Runs with fromServer true from onLoadDuringFieldChange. If the request carries an
   * AccessoryLoop bean, its value overrides the target's. The target is then reset to visible and
   * enabled, and a copy is written back so both beans agree. The old value and flags are captured
   * after that override but before the reset, so a field that was hidden or disabled counts as
   * newly shown or enabled.
   */
  private final void onLoad(BAscotBean targetBean, boolean fromServer, BWarningMap warningMap, IUIFwRequest req)
    throws LocalizableRuntimeException, InvalidParamException, Exception {
    
    boolean fireValidation=false;
    BAscotBean sourceBean=null; 
    
   
    String targetParamName = "AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment";
    BHonEnum targetParam = targetBean.getParamAsEnum(targetParamName); 
    
    //Take the value from the AccessoryLoop bean when the request carries one
     if(req != null && req.getBean("AccessoryLoop") != null)
     {
       sourceBean = (BAscotBean) req.getBean("AccessoryLoop");
       String initParamName = "Loop2.Outputs.Stage1Output.OutputAssignment"; 
       BHonEnum sourceParam = sourceBean.getParamAsEnum(initParamName);
       targetParam.setValue(sourceParam.getValue());     
         
     } 
    
    String targetParamVal = targetParam.getValue().getTag(); 
   
     
     BDeviceInfo deviceInfo = (BDeviceInfo) req.getSession().getBean("DeviceInfo");  
    boolean oldVisibility = false;
    boolean oldEnabled = false;
    boolean newVisibility = false;
    boolean newEnabled  = false;
    String initVal = null;
    String newVal = null;

    
    //get old val
    initVal = targetParamVal;
    oldEnabled = targetParam.getIsEnabled();
    oldVisibility = targetParam.getIsVisible(); 

    //reset to visible and enabled
    targetParam.setIsEnabled(true); 
    targetParam.setIsVisible(true);   
     
    if(req != null && req.getBean("AccessoryLoop") != null)
     {
       sourceBean = (BAscotBean) req.getBean("AccessoryLoop");        
       // Writes the reset value and flags back so the AccessoryLoop view matches the configuration
       // bean.
       sourceBean.setParam("Loop2.Outputs.Stage1Output.OutputAssignment", targetParam.newCopy());
       
     } 

   
if(fromServer)
{
     newVal = targetParam.getValue().getTag();
     newEnabled = targetParam.getIsEnabled();
     newVisibility = targetParam.getIsVisible();
     /* Execute rules when the value changed or the field has just become enabled or visible */
    if (!(initVal.equals(newVal))
        || (oldEnabled != newEnabled && newEnabled == true)
        || (oldVisibility != newVisibility && newVisibility == true))
     {         
       LOG.trace("fieldName " + "Stage1Output.OutputAssignment" + " initVal " + initVal 
                 + " newVal " + newVal
                 + " oldEnabled " + oldEnabled + " newEnabled: " + newEnabled); 

       fireValidation=true;
     }
    if(fireValidation)
     {

		BModifiedParamsBean aModifiedParamsBean = null;			
		// The Outputs bean's reference is the prefix of the modified-parameter key: for a
		// reference R the key is R_Stage1Output.OutputAssignment. A null reference skips the
		// recording entirely.
		String broadcastingPoints = ((BAscotBean) targetBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
		if(broadcastingPoints != null)
		{
		 String broadParamName = broadcastingPoints.concat("_Stage1Output.OutputAssignment");			 
		 
		if(req != null)
		{
		 aModifiedParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");     
		}
		 
		//Record the parameter as modified
				  if(aModifiedParamsBean != null)
				  {
				   LOG.trace("bean ref   "    + broadParamName);    
				   aModifiedParamsBean.addModifiedParam(broadParamName);
	  
				  }         					
		}
				 
	// The step is flagged as modified only when no AccessoryLoop bean came in the request and the
	// field is enabled. A rejected parameter is ignored so the load can go on.
	if(sourceBean == null && targetParam.getIsEnabled()) 
		{  
		BHonBoolean isStepModified = new BHonBoolean(); 
		isStepModified.setValue(true); 
		try {
				 targetBean.setParam("AccessoryLoop.isStepModified", isStepModified);
				} catch(InvalidParamException ex) { 
				}
	   } 
	} 
     
	//validate now;
	validate(targetBean, warningMap, req);
     
   } 
  }    
    

  /**
   * Applies the ChangedBean value from the current request to the session's DeviceConfigBean,
   * re-runs the dependent rules and records the modified-parameter key. It also mirrors the value
   * into any AccessoryLoop bean, which is then added to the response. Returns the three-argument
   * validate's result; any exception instead adds an error message bean, forwards to failure and
   * returns false.
   */
  public boolean validate()
  {
    boolean result = true;
    try
    {
    IUIFwRequest req = getRequest();
    IUIFwSession session = req.getSession();
    BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
      
    BWarningMap wm = (BWarningMap) session.getBean("warningMap"); 
    BHonEnum changedBean = (BHonEnum)req.getBean("ChangedBean"); 
    // The parameter is stored before the rules run so that they see the new assignment.
    bean.setParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment",changedBean);   
    result = validate(bean, wm, req);  
    BAscotBean sourceBean=null; 
      
    sourceBean = (BAscotBean) req.getBean("AccessoryLoop");    
    String broadcastingPoints = ((BAscotBean) bean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
    if(broadcastingPoints != null)
    {
     String broadParamName = broadcastingPoints.concat("_Stage1Output.OutputAssignment");         
   BModifiedParamsBean aModifiedParamsBean = null;
    if(req != null)
    {
     aModifiedParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");     
    }
     //Insert this parameter name into list of changed params
      if(aModifiedParamsBean != null)
      {
       LOG.trace("bean ref   "    + broadParamName);    
       aModifiedParamsBean.addModifiedParam(broadParamName);
      }    
    }   
     if(sourceBean!=null)
    { 
       sourceBean.setParam("Loop2.Outputs.Stage1Output.OutputAssignment", changedBean.newCopy()); 
       getResponse().addBean("AccessoryLoop" , sourceBean);
    }
    }
    catch(LocalizableRuntimeException ex)
    { 
      // Localizable errors report their lexicon key, while other exceptions below report their
      // localized message; both forward to failure.
      BAxWzMessageBean message = new BAxWzMessageBean();       
      message.setMessageType(BMessageType.error);
      message.setErrorMessage(ex.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", message);
      getResponse().setForward("failure"); 
      return false; 
    }
    catch(Exception ex) { 
      LOG.trace("In the CATCH of validate"); 
      ex.printStackTrace();       
      BAxWzMessageBean message = new BAxWzMessageBean();       
      message.setMessageType(BMessageType.error);
      message.setErrorMessage(ex.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", message);
      getResponse().setForward("failure"); 
      return false; 
    }
    return result;
  } 
 
  /**
   * Refreshes visibility, enabled state and value through the non-server path, with no warning
   * map.
   */
  public void enableDisableWidget(BAscotBean bean) 
    throws LocalizableRuntimeException, InvalidParamException, Exception {
    onLoadForWizardLoad(bean, false,null);
  }  
  
  /**
   * Entry point for a field change; it passes fromServer true, so onLoad always ends by running
   * the dependent rules.
   */
  public void onLoadDuringFieldChange(BAscotBean targetBean,BWarningMap warningMap, IUIFwRequest request) 
      throws LocalizableRuntimeException, InvalidParamException, Exception{
    onLoad(targetBean, true, warningMap, request);
  }   
   
  /**
   * Runs the dependent rules in a fixed order: output name, minimum on time, maximum off time,
   * inter-stage minimum on time, then staged control action. Each gets the same bean, warning map
   * and request. Always returns true, so failures surface only as exceptions.
   */
  public boolean validate(BAscotBean targetBean,BWarningMap warningMap, IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception {
    
    BHonBoolean wizardParameterLoad=new BHonBoolean();
    wizardParameterLoad.setValue(true);
       
    OutputNameRules rules = new OutputNameRules();
    rules.onLoadDuringFieldChange(targetBean,warningMap,request);
    
    MinOnTimeRules minOnTime = new MinOnTimeRules();
    minOnTime.onLoadDuringFieldChange(targetBean,warningMap,request);
       
    MaxOffTimeRules maxOffTime = new MaxOffTimeRules();
    maxOffTime.onLoadDuringFieldChange(targetBean,warningMap,request);
        
    InterStageMinOnTimeRules interMinOnTime = new InterStageMinOnTimeRules();
    interMinOnTime.onLoadDuringFieldChange(targetBean,warningMap,request);
        
    StagedControlActionRules stagedControl = new StagedControlActionRules();
    stagedControl.onLoadDuringFieldChange(targetBean,warningMap,request);      

    return true;
  }  
  
  /**
   * Reads the parameter from targetBean under its loop-relative name and stops if it is disabled.
   * Otherwise it copies the device configuration, stores the parameter's facets in the facets
   * field and fetches the session's unit bean.
   */
  public void validateOnUnload(IUIFwSession session,BAscotBean targetBean)
   throws LocalizableRuntimeException, InvalidParamException, Exception {
    //Get all required beans 
   BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean"); 
    BHonEnum changedBean = null;    
        changedBean = targetBean.getParamAsEnum("Loop2.Outputs.Stage1Output.OutputAssignment");
  
    if(!changedBean.getIsEnabled())
      return;
    BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");  
    BAscotBean tempConfigBean = (BAscotBean)deviceConfig.newCopy();
     facets = changedBean.getFacets();
    BEngineeringUnitBean unitBean = null; 

     
    unitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
  }

  /**
   * Gives facets, unit and symbol non-null starting values before validateOnUnload replaces
   * facets.
   */
  private final void initDefaults()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }
  
  public OutputAssignmentRules() {
     initDefaults();
   }
  BFacets facets;
  BUnit oUnit;
  String symbol;
  /**
   * Shared by every instance; it is filled the first time the server path of onLoadForWizardLoad
   * runs.
   */
  static Class stageOutputDestinationEnumClass; 
  
  /**
   * Resolve the specified class from the specified name; and if keepArrayType
   * is false, resolve it to its component type.
   */
  static Class classForName(String name, boolean keepArrayType)
  {
    try
    {
      Class cls = Class.forName(name);
      if(!keepArrayType)
        cls = cls.getComponentType(); 
      return cls;
    }
    catch(ClassNotFoundException e)
    {
      String msg = e.getMessage();
      NoClassDefFoundError noclassdeffounderror = new NoClassDefFoundError(msg);
      throw noclassdeffounderror;
    }
  } 
}
