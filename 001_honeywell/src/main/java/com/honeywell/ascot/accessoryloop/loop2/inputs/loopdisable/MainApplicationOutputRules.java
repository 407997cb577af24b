/*
 * Keeps the Loop 2 loop-disable MainApplicationOutput enum parameter in line with the InputSource
 * selection. When InputSource's tag is MainApplicationOutput (case ignored), the parameter is
 * shown, enabled and given a value from the BLoopDisableMainAppOutputEnum range; otherwise it is
 * hidden and disabled. enableDisableWidget drives the wizard-load pass. onLoadDuringFieldChange
 * drives the runtime pass, which also copies the result into the request's AccessoryLoop bean when
 * there is one and records modified parameters. The no-argument validate handles a user edit: it
 * stores the request's ChangedBean into the session's DeviceConfigBean and reports failures
 * through an ErrorMessageBean with a "failure" forward.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;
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

public class MainApplicationOutputRules extends AscotValidator 
{
	/**
	 * Reset to BFacets.DEFAULT by initFields; validateOnUnload replaces it with the parameter's
	 * facets, but only when the parameter is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Gives the three fields their defaults; the constructor calls it, so every new instance
	 * starts from these values.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

    
    
    public MainApplicationOutputRules()
	{
		initFields();
	}
    

    /**
     * Runs the non-runtime wizard pass, so the value is rebuilt with
     * BLoopDisableMainAppOutputEnum.make from its current tag. No request is involved, so nothing
     * is copied back and validate is not called.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)throws LocalizableRuntimeException, InvalidParamException, Exception{
    	onLoadForWizardLoad(deviceConfigBean,false, null);
    }
    
	/**
	 * Runtime recomputation for a field change. It sets the parameter's enabled and visible flags
	 * and its value from InputSource, writes a copy back to the AccessoryLoop bean, and flags a
	 * change when one is seen. It then always calls the three-argument validate.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean isRuntime, BWarningMap warningBean,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
	{	  
		BAscotBean commonHACAsicBean = null;
		Object oldBean = null;
		Object oldMapBean = null;
		BHonEnum tmpBoolValue=deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.MainApplicationOutput");
		// When the request carries an AccessoryLoop bean, its value is taken as the starting
		// point, so an edit held there overrides the device config. That bean addresses the
		// parameter without the "AccessoryLoop." prefix.
		if(request != null &&  request.getBean("AccessoryLoop") != null){
			commonHACAsicBean = (BAscotBean) request.getBean("AccessoryLoop");
			tmpBoolValue.setValue(commonHACAsicBean.getParamAsEnum("Loop2.Inputs.LoopDisable.MainApplicationOutput").getValue());		
		}
		
		// The tag that the rebuild keeps when the enum range defines it.
		String initTag = tmpBoolValue.getValue().getTag();
		boolean recompute = false;
		
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		
		boolean renderValChange = false;
		Object arg = null; 

		// Snapshot of tag, enabled and visible before any change; the runtime branch below
		// compares against it to decide whether anything observable changed.
		String initValTag = tmpBoolValue.getValue().getTag();
		boolean oldEnabled = tmpBoolValue.getIsEnabled();
		boolean oldVisible = tmpBoolValue.getIsVisible();
	
		if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){	
			tmpBoolValue.setIsEnabled(true);
			tmpBoolValue.setIsVisible(true);
			if(isRuntime ==true){
				Field[] thisList = null;
				// The array descriptor with keepArrayType false resolves to the element class
				// BLoopDisableMainAppOutputEnum; its static fields of that same type are its enum
				// constants.
				Class myEnumValue = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;", false);
				thisList = myEnumValue.getDeclaredFields();
				// Scans the enum class's declared fields for the first one whose type is the enum
				// class itself. It is read with get(null) as a static field, and its range
				// supplies the new value.
				for (int i = 0; i < thisList.length; i++) {
					
					Class thisField = thisList[i].getType();
					 if(thisField.equals(loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;", false))){
						 Object e;
						 BEnum bEnum;
						 e = thisList[i].get(null);
						 bEnum = (BEnum) e;
						 BEnumRange enumRange = bEnum.getRange();
						 // Keeps the current tag if the range defines it. Otherwise it falls back
						 // to the range's first ordinal, so an unknown tag resets to the first
						 // entry.
						 if(enumRange.isTag(initTag)){
							tmpBoolValue.setValue(enumRange.get(initTag));
						 }else{
							 tmpBoolValue.setValue(enumRange.get(enumRange.getOrdinals()[0]));
						 }
						
						 break;
					 }
					} 

			}else{
				// Outside runtime, the value is built straight from the tag through the enum's
				// make method.
				BLoopDisableMainAppOutputEnum bOption = BLoopDisableMainAppOutputEnum.make(initTag);
				tmpBoolValue.setValue(bOption);
			}
		}else{
			tmpBoolValue.setIsEnabled(false);
			tmpBoolValue.setIsVisible(false);
		}
		// Same test inverted: when InputSource is not MainApplicationOutput, the hidden value is
		// forced to the "Undefined" tag of its own range. The wizard-load method makes no such
		// reset.
		if(!(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) ){
			tmpBoolValue.setValue(tmpBoolValue.getValue().getRange().get("Undefined"));
			 if(!recompute){
				 recompute =true;
			 }
		}
		
		
		// A new copy is stored, so the AccessoryLoop bean does not share tmpBoolValue with the
		// device config.
		if(request != null &&  (request.getBean("AccessoryLoop")  != null) ){
			commonHACAsicBean = (BAscotBean) request.getBean("AccessoryLoop");
			commonHACAsicBean.setParam("Loop2.Inputs.LoopDisable.MainApplicationOutput", tmpBoolValue.newCopy());
		}
		//this methods checks for changed in values for tables and inline change of values as well
		if(isRuntime == true){	
			// The && pairs bind before ||, so this counts as a change when the tag differs, or the
			// parameter became enabled, or it became visible. Becoming disabled or hidden alone
			// does not count. Example: tag unchanged and enabled going from false to true gives a
			// change.
			if(initValTag.equals(tmpBoolValue.getValue().getTag()) == false || ((oldEnabled != tmpBoolValue.getIsEnabled()) && tmpBoolValue.getIsEnabled()) || (oldVisible != tmpBoolValue.getIsVisible()) && tmpBoolValue.getIsVisible()){
				renderValChange = true;
				LOG.trace(new StringBuffer().append("fieldName LoopDisable.MainApplicationOutput").append(" initVal ").append(initValTag).append(" newVal ").append(tmpBoolValue.getValue().getTag()).append( " oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(tmpBoolValue.getIsEnabled()).toString());
			}
			
			if(renderValChange == true) {
				BAscotBean inputBean =  (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs");
				String requestingBean = inputBean.getBeanRef();
				if (requestingBean != null)
				{
					// The modified key is the Inputs bean's reference plus the suffix; for
					// reference "R" it is "R_LoopDisable.MainApplicationOutput". Nothing is
					// recorded when the reference is null or the session has no
					// ModifiedParamsInfo.
					String stepBeanRef = requestingBean.concat ("_LoopDisable.MainApplicationOutput");
					BModifiedParamsBean modifiedParamsBean = null;
	
					if (request != null) {
	
						modifiedParamsBean = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					}
					
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(stepBeanRef).toString());
						modifiedParamsBean.addModifiedParam(stepBeanRef);
					}
				}
			// Only when there is no AccessoryLoop bean and the parameter is enabled, the step is
			// flagged modified with a true BHonBoolean. An InvalidParamException from setParam is
			// swallowed so the pass continues.
			if(commonHACAsicBean == null){
				if(tmpBoolValue.getIsEnabled()){
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try{
						deviceConfigBean.setParam("AccessoryLoop.isStepModified",isStepModified);
					}catch (InvalidParamException e) {
					
				
					}
				}
				
			}
			}
						
			// Called on every runtime pass, whether or not anything changed.
			validate(deviceConfigBean,warningBean,request);
		}
	}
		
	/**
	 * Same show, hide and value rebuild as onLoad, but it reads no request and writes no bean
	 * back. It also neither resets a hidden value to Undefined nor records changes.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isRuntime, BWarningMap warningBean)throws LocalizableRuntimeException, InvalidParamException, Exception
	{	  
		BHonEnum tmpBoolValue=deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.MainApplicationOutput");
		String initTag = tmpBoolValue.getValue().getTag();
		if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){	
			tmpBoolValue.setIsEnabled(true);
			tmpBoolValue.setIsVisible(true);
			if(isRuntime ==true){
				Field[] thisList = null;
				Class myEnumValue = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;", false);
				thisList = myEnumValue.getDeclaredFields();
				for (int i = 0; i < thisList.length; i++) {
					
					Class thisField = thisList[i].getType();
					 if(thisField.equals(loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;", false))){
						 Object e;
						 BEnum bEnum;
						 e = thisList[i].get(null);
						 bEnum = (BEnum) e;
						 BEnumRange enumRange = bEnum.getRange();
						 if(enumRange.isTag(initTag)){
							tmpBoolValue.setValue(enumRange.get(initTag));
						 }else{
							 tmpBoolValue.setValue(enumRange.get(enumRange.getOrdinals()[0]));
						 }
						
						 break;
					 }
					} 

			}else{
				BLoopDisableMainAppOutputEnum bOption = BLoopDisableMainAppOutputEnum.make(initTag);
				tmpBoolValue.setValue(bOption);
			}
		}else{
			tmpBoolValue.setIsEnabled(false);
			tmpBoolValue.setIsVisible(false);
		}
		
	}

	
	/**
	 * Entry for a user edit. The edited value is stored into DeviceConfigBean before validation
	 * and marked modified. It is then copied into the AccessoryLoop bean, and that bean is added
	 * to the response when present.
	 */
	public boolean validate()
	{
		try	{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession() ;
			BAscotBean tmpBean = (BAscotBean)session.getBean ("DeviceConfigBean");
			BWarningMap warningBean = (BWarningMap)session.getBean ("warningMap");
			BHonEnum tmpBoolValue=(BHonEnum)request.getBean("ChangedBean");
			// Stores the edit first, so the three-argument validate sees the new value.
			tmpBean.setParam("AccessoryLoop.Loop2.Inputs.LoopDisable.MainApplicationOutput",tmpBoolValue);
			boolean isValid = validate(tmpBean,warningBean,request);
			BAscotBean commonHACAsicBean = (BAscotBean) request.getBean("AccessoryLoop");
			
			BAscotBean inputBean =  (BAscotBean)tmpBean.getParam("AccessoryLoop.Loop2.Inputs");
			String requestingBean = inputBean.getBeanRef();
			// The parameter is recorded as modified on every edit, even when the value equals the
			// old one.
			if (requestingBean != null)
			{
				String stepBeanRef = requestingBean.concat ("_LoopDisable.MainApplicationOutput");
				BModifiedParamsBean modifiedParamsBean = null;

				if (request != null) {

					modifiedParamsBean = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				}
				
				if (modifiedParamsBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(stepBeanRef).toString());
					modifiedParamsBean.addModifiedParam(stepBeanRef);

				}
			}	
			if(commonHACAsicBean  != null){
				commonHACAsicBean.setParam("Loop2.Inputs.LoopDisable.MainApplicationOutput", tmpBoolValue.newCopy());
				getResponse().addBean("AccessoryLoop",commonHACAsicBean);
			}
			return isValid;
		}catch (LocalizableRuntimeException exp) {			
			BAxWzMessageBean customError = new BAxWzMessageBean();
			customError.setMessageType(BMessageType.error);
			customError.setErrorMessage(exp.getLexiconKey());			
			getResponse().addBean("ErrorMessageBean", customError);				
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception exp) {			
			LOG.trace("In the CATCH of validate");
			exp.printStackTrace();
			BAxWzMessageBean customError = new BAxWzMessageBean();
			customError.setMessageType(BMessageType.error);
			customError.setErrorMessage(exp.getLocalizedMessage());			
			getResponse().addBean("ErrorMessageBean", customError);				
			getResponse().setForward("failure");
			return false;
		}
	}

	
	/**
	 * Runs onLoad in runtime mode, which adds the Undefined reset, the AccessoryLoop copy and
	 * change tracking to the wizard-load behaviour.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningBean,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(deviceConfigBean, true, warningBean,request);
}

	/**
	 * Accepts every value and returns true; both onLoad and the no-argument validate take their
	 * result from here.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningBean,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		boolean isValid = true;

		return isValid;
	}
	
	/**
	 * Reads the parameter by its path without the "AccessoryLoop." prefix. When the parameter is
	 * enabled, its facets are copied into the facets field.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean)throws LocalizableRuntimeException, InvalidParamException, Exception{

		
		BAscotBean tmpBean = (BAscotBean)session.getBean ("DeviceConfigBean");
		BHonEnum tmpBoolValue =deviceConfigBean.getParamAsEnum("Loop2.Inputs.LoopDisable.MainApplicationOutput");
		
		if (tmpBoolValue.getIsEnabled()== true)
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean rangeBean = (BAscotBean)tmpBean.newCopy();

			facets = tmpBoolValue.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean ("EngineeringUnitBean");
		}
	}

	// Loads the named class; with keepArrayType false an array descriptor yields its element type.
	static Class loadClass(String className, boolean keepArrayType) {
		try {
			Class c = Class.forName(className);
			// For a name that is not an array descriptor, getComponentType returns null when
			// keepArrayType is false.
			return keepArrayType ? c : c.getComponentType();
		}
		catch (ClassNotFoundException e) {
			// A missing class is rethrown as NoClassDefFoundError with the same message, so
			// callers need no checked-exception handling.
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

}
