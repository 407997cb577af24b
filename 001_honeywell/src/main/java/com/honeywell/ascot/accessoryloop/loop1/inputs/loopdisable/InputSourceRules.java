/*
 * Applies the rules for the loop-disable input source parameter of accessory loop 1 and keeps that
 * value in step between the device configuration bean and an AccessoryLoop bean carried by the
 * request. On a field change, onLoad takes the AccessoryLoop value and forces it to "Undefined"
 * for certain shared-input selections. It then writes the value back, records the change in the
 * session's ModifiedParamsInfo and finally calls validate, which re-runs the main application
 * output, input name, shared input and pin rules. onLoadForWizardLoad only normalises the stored
 * tag against BLoopDisableInputSourceEnum. The no-argument validate applies a ChangedBean from the
 * request, runs the same cascade and reports failures through the response with a "failure"
 * forward.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable;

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
import com.honeywell.ascot.enums.BLoopDisableInputSourceEnum;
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
   * Starts as BFacets.DEFAULT and is replaced with the parameter's facets in validateOnUnload;
   * unit and symbol are only ever set by initFields.
   */
  BFacets facets;
  BUnit unit;
  String symbol;

  /**
   * Passes doValidate as false, so only the make-from-tag branch of onLoadForWizardLoad runs: no
   * reflection scan and no validation.
   */
  public void enableDisableWidget(BAscotBean obj) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad( obj, false, null );
  }

  private final void onLoad(BAscotBean obj, boolean doValidate, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean accessoryLoop = null;
    
    // paramSource is the enum parameter held in obj, so setting its value below changes obj's
    // InputSource.
    BHonEnum paramSource = obj.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource");
    // Take the value from the AccessoryLoop bean.
    if( request != null && ( request.getBean( "AccessoryLoop" ) != null ) )
    {
      accessoryLoop = (BAscotBean) request.getBean( "AccessoryLoop" );
      // The AccessoryLoop bean uses paths relative to the loop (no "AccessoryLoop." prefix), and
      // its value overrides the one in obj so the checks below see what that page holds.
      paramSource.setValue(accessoryLoop.getParamAsEnum("Loop1.Inputs.LoopDisable.InputSource").getValue());
    }
    boolean changed = false;
 	boolean setDefault = false;
	int setDefaultAlreadySetCount = 0;
 	BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
	
  	String initVal = null;
  	// Captured after the AccessoryLoop override, so the change test below compares against the
  	// AccessoryLoop value, not obj's earlier one.
  	initVal = paramSource.getValue().getTag();
  	// The old flags are kept before both are forced true, so the change test fires whenever the
  	// parameter was previously disabled or hidden.
  	boolean oldEnabled = paramSource.getIsEnabled();
  	boolean oldVisible = paramSource.getIsVisible();
  	paramSource.setIsEnabled(true);
  	paramSource.setIsVisible(true);
	
	if (obj.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
	{
		if(!(obj.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.SharedInput").getValue().getTag()).equalsIgnoreCase("Undefined"))
		{
			// Only reached when the source is SharedInput and a shared input is chosen; if that
			// input's main application value is "Undefined" or any tag in this list, the source is
			// reset. Example: source "SharedInput", shared input not "Undefined", main app value
			// "NoFan", and the source becomes "Undefined".
			if(((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Undefined") || 
					((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("ZioCntrSP")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("CoolingOnly")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("NoFan") 
					|| ((BInputBean)obj.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")  
 					)
			{
				paramSource.setValue(paramSource.getValue().getRange().get("Undefined"));// For these shared input values force the source to "Undefined".
				if(setDefault == false)
					setDefault= true;
			}
		}	
	}
	
	// Set the value back to the AccessoryLoop bean.
    if( request != null && ( request.getBean( "AccessoryLoop" ) != null ) )
    {
      accessoryLoop = (BAscotBean) request.getBean( "AccessoryLoop" );
      // Stores newCopy() of the parameter so the request's AccessoryLoop bean holds the value
      // decided above.
      accessoryLoop.setParam("Loop1.Inputs.LoopDisable.InputSource" , paramSource.newCopy());
    }
    
    
	  
	  // doValidate is true only on the onLoadDuringFieldChange path.
	  if (doValidate) 
	  {
		  // Changed means a different tag, or the parameter turned enabled or visible. Example:
		  // initVal "SharedInput" forced to "Undefined" gives changed = true.
		  if (!initVal.equals(paramSource.getValue().getTag())
				  || (oldEnabled != paramSource.getIsEnabled() && paramSource.getIsEnabled())
				  || (oldVisible != paramSource.getIsVisible() && paramSource.getIsVisible()))
		  {
			  LOG.trace("fieldName LoopDisable.InputSource initVal " + initVal + " newVal " + paramSource.getValue().getTag() + 
					  " oldEnabled " + oldEnabled + " newEnabled: " + paramSource.getIsEnabled());

			  changed = true;
		  }
		  if (changed)
		  {
			  // The modified-parameter key is the Inputs bean's ref plus
			  // "_LoopDisable.InputSource", e.g. ref "abc" gives "abc_LoopDisable.InputSource". It
			  // is recorded only when the ref is not null and the session holds
			  // ModifiedParamsInfo.
			  String uniqueStringForParam = ((BAscotBean) obj.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
			  if(uniqueStringForParam != null) 
			  { 	     
				  uniqueStringForParam = uniqueStringForParam.concat("_"+  "LoopDisable.InputSource");
				  BModifiedParamsBean modParamsBean = null;
				  if(request!= null)
					  modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				  if(modParamsBean != null)
				  {  
					  StringBuffer msgBuf= new StringBuffer ("bean ref   ");
					  msgBuf.append(uniqueStringForParam);
					  LOG.trace(msgBuf.toString());
					  modParamsBean.addModifiedParam(uniqueStringForParam);
				  }
			  }
			  // The step flag is set on obj only when the request carried no AccessoryLoop bean
			  // and the parameter is enabled. InvalidParamException is swallowed so a missing flag
			  // parameter does not stop the validation below.
			  if(accessoryLoop == null && paramSource.getIsEnabled() == true)
			  {
				  BHonBoolean isStepModified = new BHonBoolean();
				  isStepModified.setValue(true);
				  try
				  {
					  obj.setParam("AccessoryLoop.isStepModified", isStepModified);
				  }
				  catch (InvalidParamException e)
				  {
				  }	
			  }
		  }
		  // Runs whether or not anything changed, so dependent rules are always re-evaluated on a
		  // field change.
		  validate(obj,wm,request);
	  }
  }
  /**
   * With doValidate true, the declared fields of BLoopDisableInputSourceEnum are scanned by
   * reflection. The first one typed as that enum is read statically, and its range keeps
   * curEnumTag when it is a valid tag, or else falls back to the first ordinal. The method returns
   * after that first matching field either way. With doValidate false the value is rebuilt with
   * make(curEnumTag).
   */
  private final void onLoadForWizardLoad(BAscotBean obj, boolean doValidate, BWarningMap wm) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	  BHonEnum paramSource = obj.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource");
	  String curEnumTag = paramSource.getValue().getTag();
 	
	  paramSource.setIsEnabled(true);
	  paramSource.setIsVisible(true);
	  
	  if (doValidate)
	  {		  
		  Class ipSourceCls = BLoopDisableInputSourceEnum.class;
		  Field[] fields = ipSourceCls.getDeclaredFields(); 

		  for(int i=0;  i< fields.length; i++)
		  {
			  Class c = fields[i].getType();	
			  if(!c.equals(ipSourceCls))
				  continue;
			  BEnum myEnumInstance = (BEnum)fields[i].get(null);
			  BEnumRange myEnumRange = myEnumInstance.getRange();
			  if (myEnumRange.isTag(curEnumTag))
			  {
				  paramSource.setValue(myEnumRange.get(curEnumTag));
				  return;
			  }
			  else
			  {
				  // Example: a tag that is not in the range is replaced by the value at
				  // getOrdinals()[0].
				  paramSource.setValue(myEnumRange.get(myEnumRange.getOrdinals()[0]));
				  return;
			  }
		  }
	  }
	  else
	  {
		  paramSource.setValue(BLoopDisableInputSourceEnum.make(curEnumTag));
	  }
  }  
  /**
   * Handles a direct change request: DeviceConfigBean and warningMap come from the session and the
   * new value from the request's ChangedBean. Unlike onLoad, the modified-parameter key is
   * recorded without a change test.
   */
  public boolean validate()
  {
	  try {
		  IUIFwRequest request = this.getRequest();
		  IUIFwSession session = request.getSession();
		  BAscotBean devObj = (BAscotBean) session.getBean("DeviceConfigBean");
		  BWarningMap wm = (BWarningMap) session.getBean("warningMap");

		  BHonEnum enumLDParam = (BHonEnum) request.getBean("ChangedBean");
		  // Must precede the cascade so the dependent rules see the new source value.
		  devObj.setParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource" , enumLDParam);
		  
		  boolean validate = validate(devObj,wm, request);
		BAscotBean accessoryLoop = (BAscotBean) request.getBean( "AccessoryLoop" );
		String uniqueStringForParam = ((BAscotBean) devObj.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
		if(uniqueStringForParam != null) 
		{ 	     
			uniqueStringForParam = uniqueStringForParam.concat("_"+  "LoopDisable.InputSource");
			BModifiedParamsBean modParamsBean = null;
			if(request!= null)
				modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
			if(modParamsBean != null)
			{  
				StringBuffer msgBuf= new StringBuffer ("bean ref   ");
				msgBuf.append(uniqueStringForParam);
				LOG.trace(msgBuf.toString());
				modParamsBean.addModifiedParam(uniqueStringForParam);
			}
		}
		if( accessoryLoop != null )
		{
			// The copy goes into AccessoryLoop under the loop-relative path and the bean is put
			// back on the response so the page receives the updated loop.
			accessoryLoop.setParam("Loop1.Inputs.LoopDisable.InputSource" , enumLDParam.newCopy());
			this.getResponse().addBean("AccessoryLoop" , accessoryLoop);
		}
		  return validate;
	  }
	  catch (LocalizableRuntimeException rt) {
		  BAxWzMessageBean msgbean = new BAxWzMessageBean();
		  msgbean.setMessageType(BMessageType.error);
		  msgbean.setErrorMessage(rt.getLexiconKey());
		  this.getResponse().addBean("ErrorMessageBean",msgbean);
		  this.getResponse().setForward("failure");
		  return false;
	  }
	  catch (Exception e) {
		  LOG.trace("In the CATCH of validate");
		  e.printStackTrace();
		  BAxWzMessageBean msgbean = new BAxWzMessageBean();
		  msgbean.setMessageType(BMessageType.error);
		  msgbean.setErrorMessage(e.getLocalizedMessage());
		  this.getResponse().addBean("ErrorMessageBean",msgbean);
		  this.getResponse().setForward("failure");
		  return false;
	  }
  }

  /**
   * Entry point for field changes; it is the only caller shown that runs onLoad with validation
   * on.
   */
  public void onLoadDuringFieldChange(BAscotBean obj, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	  onLoad( obj, true, wm, request );
  }

  /**
   * Runs the four dependent rules in a fixed order (main application output, input name, shared
   * input, pin), each on a new instance. It returns true whenever none of them throws; exceptions
   * reach the caller.
   */
  public boolean validate(BAscotBean obj, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	  BHonBoolean initVal = new BHonBoolean();
	  initVal.setValue(true);
	  MainApplicationOutputRules mainAppMD= new MainApplicationOutputRules();
	  mainAppMD.onLoadDuringFieldChange(obj,wm,request);
	  InputNameRules nameMD = new InputNameRules();
	  nameMD.onLoadDuringFieldChange(obj,wm,request);
	  SharedInputRules sharedIpMD =new SharedInputRules();
	  sharedIpMD.onLoadDuringFieldChange(obj,wm,request);	
	  PinRules pinMD = new PinRules();
	  pinMD.onLoadDuringFieldChange(obj,wm,request);
	  return true;
  }

  /**
   * Reads the parameter by the loop-relative path, so obj is the AccessoryLoop-level bean rather
   * than DeviceConfigBean. Only when the parameter is enabled are its facets stored in the facets
   * field.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean obj) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	  BAscotBean devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
	  BHonEnum devObj = obj.getParamAsEnum("Loop1.Inputs.LoopDisable.InputSource");
	  if (devObj.getIsEnabled()) {
		  BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		  BAscotBean devConfigBeanNew = (BAscotBean) devConfigBean.newCopy();
		  facets = devObj.getFacets(); 
		  BEngineeringUnitBean euBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
	  }
  }
  /**
   * Called from the constructor so every field starts with a defined default before any rule runs.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    unit = BUnit.DEFAULT;
    symbol = "";
  }
  public InputSourceRules()
  {
    initFields();
  }
}
