/*
 * Keeps one enum-valued wizard field, the analog output control choice, consistent with the rest
 * of the device configuration. On load or field change it enables the field only when the output
 * assignment is "AnalogControl", keeps it visible, and rebuilds its value in the current or the
 * voltage enum range, chosen by the output mode. During a field change it also mirrors the value
 * into the request's "AccessoryLoop" bean, records a modified-parameter key in the session, may
 * flag the step as modified, and then calls validate. The no-argument validate applies the
 * request's "ChangedBean" to the session's "DeviceConfigBean" the same way and reports failures
 * through an error message bean. The enum classes are looked up by reflection once and cached in
 * static fields shared by every instance.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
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
 * Validator bound to the AnalogOpCtrl parameter; entry points are the constructor,
 * enableDisableWidget, onLoadDuringFieldChange, validate and validateOnUnload.
 */
public class AnalogOpCtrlRules extends AscotValidator {
	/**
	 * Starts as BFacets.DEFAULT and is replaced by the field's facets in validateOnUnload when the
	 * field is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Sets facets, oUnit and symbol to their defaults before any rule runs.
	 */
	public AnalogOpCtrlRules(){
        initDefaults();
    }
	
	/**
	 * Runs the load rules without a request and with duringFieldChange false, so only enabled,
	 * visible and the value are reset, and nothing reaches AccessoryLoop or the session.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException, Exception {
		onLoadForWizardLoad(bean,false,null);
	}

    /**
     * Parameter paths on the device config bean start with "AccessoryLoop.", while the accessory
     * loop bean from the request uses the same path without that prefix, starting at "Loop1.".
     */
    private final void onLoad(BAscotBean bean, boolean duringFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

    	BAscotBean accAscotBean=null;
    	String initValue = null;
        BHonEnum changedBean = bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl");

		// A value held in the request's AccessoryLoop bean overrides the device config value
		// before anything is read, so initValue and newVal both come from it.
		if((request != null) && (request.getBean("AccessoryLoop") != null)) { 
			accAscotBean = (BAscotBean) request.getBean("AccessoryLoop");  			 
			changedBean.setValue(accAscotBean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl").getValue());
         }

    	// initValue drives the range lookup and the change test at the end; newVal below is read
    	// from the same unchanged value, so the two start out equal.
    	initValue = changedBean.getValue().getTag();
		boolean oldEnabled = false;
		boolean oldVisible = false;
    	
    	BDeviceInfo deviceInfoBean = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
    	int countOfMessage = 0;
    	
    	String newVal = changedBean.getValue().getTag();
    	// Enabled and visible are captured before being reset so the change test can tell whether
    	// the field has just become enabled or visible.
    	oldEnabled = changedBean.getIsEnabled();
    	oldVisible = changedBean.getIsVisible();
    	 
		
		
		// The tag test ignores case; any other assignment disables the field, but it always stays
		// visible.
		if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogControl")){
    		changedBean.setIsEnabled(true);
    	}else{
    		changedBean.setIsEnabled(false);
    	}
		changedBean.setIsVisible(true);
	  
    	// Only a mode tag of "current" (ignoring case) selects the current enum; every other tag
    	// falls through to the voltage enum.
    	if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current")){   
    		if(duringFieldChange){
    			// loadClass is given the array type name with keepArrayType false, so it returns
    			// the component type, the BAnalogOutputCurrentEnum class, which is then cached in
    			// the static field.
    			Class bClass = currentEnumClass;
    			if(bClass == null) {
    				bClass = (currentEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false));
    			}
        		Field[] fieldNames = bClass.getDeclaredFields();
        		int countOfEnum = fieldNames.length; 
        		// Finds the first declared field whose type is the enum class itself and reads it
        		// statically with get(null); that instance's range is used to check and rebuild
        		// the tag, and the loop stops at the first match.
        		for(int c=0; c<countOfEnum; c++){
        			Class cClass = fieldNames[c].getType();
        			Class dClass = currentEnumClass;
        			if(dClass == null) {
        				dClass = (currentEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false));  
        			}
            		if(cClass.equals(dClass)){
            			BEnum enumName = (BEnum) fieldNames[c].get(null);
            			BEnumRange bb = enumName.getRange();
            			
            			if(bb.isTag(initValue)) {
            				
		                    changedBean.setValue(bb.get(initValue));
            			} else {
		                    // When initValue is not a tag of the range, the value becomes the
		                    // range's first ordinal; the check further down may then replace it
		                    // with a named default.
		                    changedBean.setValue(bb.get(bb.getOrdinals()[0]));
            			}
            			break;
            		}
            	}
    		}else {
        		// Outside a field change the value is built straight from the tag with
        		// make(initValue), with no range check here.
        		changedBean.setValue(BAnalogOutputCurrentEnum.make(initValue));
    		}
    	
    	} else {
    		if(duringFieldChange){
    			Class bClass = voltageEnumClass;
    			if(bClass == null) {
    				bClass = (voltageEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false));
    			}
        		Field[] fieldNames = bClass.getDeclaredFields();
        		int countOfEnum = fieldNames.length; 
        		for(int c=0; c<countOfEnum; c++){
        			Class cClass = fieldNames[c].getType();
        			Class dClass = voltageEnumClass;
        			if(dClass == null) {
        				dClass = (voltageEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false));  
        			}
            		if(cClass.equals(dClass)){
            			BEnum enumName = (BEnum) fieldNames[c].get(null);
            			BEnumRange bb = enumName.getRange();
            			
            			if(bb.isTag(initValue)) {
                			
		                    changedBean.setValue(bb.get(initValue));
            			} else {
		                    changedBean.setValue(bb.get(bb.getOrdinals()[0]));
            			}
                		break;
            		}
            	}
    		} else {
        		changedBean.setValue(BAnalogOutputVoltageEnum.make(initValue));
    		}		
    	}
    	
    	// The final value must carry a tag of its own range. Example: the mode moves from voltage
    	// to current while the stored tag is "AO_0_10vdcDir"; the reflection branch sets the first
    	// ordinal, and because newVal is not a current tag the value becomes "AO_0_20maDir".
    	if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current")){
    		if(!changedBean.getValue().getRange().isTag(newVal)){
    			changedBean.setValue(changedBean.getValue().getRange().get("AO_0_20maDir"));
    		}
    	} else{
    		if(!changedBean.getValue().getRange().isTag(newVal)){
    			changedBean.setValue(changedBean.getValue().getRange().get("AO_0_10vdcDir"));
    		}
    	}

        // Writes a newCopy of the adjusted field back into the AccessoryLoop bean so the later
        // steps that read that bean see the rebuilt value.
        if((request != null) && (request.getBean("AccessoryLoop") != null)) { 
			accAscotBean = (BAscotBean) request.getBean("AccessoryLoop");  
			accAscotBean.setParam("Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl", changedBean.newCopy());
         }
    	
		// Counts a change only when the tag differs from initValue, or the field has just become
		// enabled, or has just become visible; becoming disabled or hidden is not counted.
		if(duringFieldChange && (!initValue.equals(changedBean.getValue().getTag()) || ((oldEnabled!=changedBean.getIsEnabled())&&(changedBean.getIsEnabled())) || ((oldVisible!=changedBean.getIsVisible())&&(changedBean.getIsVisible())))){
	    	AscotValidator.LOG.trace("fieldName "+"ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl"+" initVal "+initValue+" newVal "+changedBean.getValue().getTag()+" oldEnabled "+oldEnabled+" newEnabled: "+changedBean.getIsEnabled());
	    	countOfMessage++;
		}
		if(duringFieldChange){
			if(countOfMessage != 0){

				// The modified-parameter key is the Outputs bean's reference plus
				// "_ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl"; it is skipped when the
				// reference is null or the session has no ModifiedParamsInfo.
				String beanNamee = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if(beanNamee != null) {
					beanNamee += "_" +"ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
					BModifiedParamsBean modifiedParamsInfo = null;
					if(null != request) {
						modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(null != modifiedParamsInfo) {
						AscotValidator.LOG.trace("bean ref   "+ beanNamee);
						modifiedParamsInfo.addModifiedParam(beanNamee);
					}
				}
			
	        	
				
				// The step is flagged as modified only when no AccessoryLoop bean came with the
				// request and the field is enabled; an InvalidParamException from setParam is
				// ignored.
				if((accAscotBean == null) && (changedBean.getIsEnabled())){  



	    			BHonBoolean isStepModified = new BHonBoolean();
	    			isStepModified.setValue(true);
	    			try {
						bean.setParam("AccessoryLoop.isStepModified", isStepModified);
					} catch (InvalidParamException e) {
						// ignored
					}
	    		}
	    	}
			// Runs on every field change, whether or not a change was counted.
			this.validate(bean, warningMap, request);
		}
       }
    
    /**
     * Same enable, visible and value rules as onLoad, but with no request, no AccessoryLoop sync,
     * no named-default fallback and no change tracking; its one caller passes false, so the value
     * comes from make(oldValue).
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean duringFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	
    	String oldValue = null;
        BHonEnum changedBean = bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl");

    	
    	
    	oldValue = changedBean.getValue().getTag();
		
		
		
		if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogControl")){
    		changedBean.setIsEnabled(true);
    	}else{
    		changedBean.setIsEnabled(false);
    	}
		changedBean.setIsVisible(true);
	  
    	if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current")){   
    		if(duringFieldChange){
    			Class bClass = currentEnumClass;
    			if(bClass == null) {
    				bClass = (currentEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false));
    			}
        		Field[] fieldNames = bClass.getDeclaredFields();
        		int countOfEnum = fieldNames.length; 
        		for(int c=0; c<countOfEnum; c++){
        			Class cClass = fieldNames[c].getType();
        			Class dClass = currentEnumClass;
        			if(dClass == null) {
        				dClass = (currentEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false));  
        			}
            		if(cClass.equals(dClass)){
            			BEnum enumName = (BEnum) fieldNames[c].get(null);
            			BEnumRange bb = enumName.getRange();
            			
            			if(bb.isTag(oldValue)) {
            				
		                    changedBean.setValue(bb.get(oldValue));
            			} else {
		                    changedBean.setValue(bb.get(bb.getOrdinals()[0]));
            			}
                		break;
            		}
            	}
    		}else {
        		changedBean.setValue(BAnalogOutputCurrentEnum.make(oldValue));
    		}
    		
    	} else {
    		if(duringFieldChange){
    			Class bClass = voltageEnumClass;
    			if(bClass == null) {
    				bClass = (voltageEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false));
    			}
        		Field[] fieldNames = bClass.getDeclaredFields();
        		int countOfEnum = fieldNames.length; 
        		for(int c=0; c<countOfEnum; c++){
        			Class cClass = fieldNames[c].getType();
        			Class dClass = voltageEnumClass;
        			if(dClass == null) {
        				dClass = (voltageEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false));  
        			}
            		if(cClass.equals(dClass)){
            			BEnum enumName = (BEnum) fieldNames[c].get(null);
            			BEnumRange bb = enumName.getRange();
            			
            			if(bb.isTag(oldValue)) {
            				
		                    changedBean.setValue(bb.get(oldValue));
            			} else {
		                    changedBean.setValue(bb.get(bb.getOrdinals()[0]));
            			}
                		break;
            		}
            	}
    		} else {
        		changedBean.setValue(BAnalogOutputVoltageEnum.make(oldValue));
    		}		
    	}
    }
    
    /**
     * Handles a submitted field value: the request must hold "ChangedBean", and the session must
     * hold "DeviceConfigBean" and "warningMap".
     */
    public boolean validate() {
    	try {
			IUIFwRequest request = this.getRequest();
			IUIFwSession _session = request.getSession();
			BAscotBean bean = (BAscotBean)_session.getBean("DeviceConfigBean"); 
			BWarningMap warningMap =(BWarningMap) _session.getBean("warningMap");


			BHonEnum changedBean = (BHonEnum)  request.getBean("ChangedBean");
			// The submitted value replaces the device config parameter before validation, so
			// validate and the later propagation see the new value.
			bean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl", changedBean);

			boolean validd = this.validate(bean, warningMap, request);
			BAscotBean accBean =  (BAscotBean) request.getBean("AccessoryLoop");


			String beanNamez = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			if(beanNamez != null) {
				beanNamez += "_" +"ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
				BModifiedParamsBean modifiedParamsInfo = null;
				if(null != request) {
					modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(null != modifiedParamsInfo) {
					AscotValidator.LOG.trace("bean ref   "+ beanNamez);
					modifiedParamsInfo.addModifiedParam(beanNamez);
				}
			}

			// The AccessoryLoop bean gets a newCopy of the value and is added back to the response
			// only when the request carries one.
			if(accBean != null){
				accBean.setParam("Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl", changedBean.newCopy());
				getResponse().addBean("AccessoryLoop", accBean);
			}

			return validd;
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		} 
    }
    

    /**
     * Field-change entry point: runs the full load rules with change tracking, AccessoryLoop sync
     * and validation.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        this.onLoad(bean, true, warningMap, request);
    }

    /**
     * Always returns true; the callers above rely on this for their result.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    /**
     * Reads the field through the accessory-loop path (starting at "Loop1."), so the bean passed
     * in must be rooted there; the only state it leaves behind is the facets field, and only when
     * the field is enabled.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    	BHonEnum changedBean = bean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl");

		if(changedBean.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean  deviceConfigCopy = (BAscotBean) deviceConfigBean.newCopy();
			facets = changedBean.getFacets();
			BEngineeringUnitBean eUBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
    }
    
    // Loads a class by name; for an array type name the component type is returned unless keepArrayType is set
    static Class loadClass(String className, boolean keepArrayType) {
		try {
			Class loaded  = Class.forName(className);
			// The array type names used in this class lead to the element class, which is what the
			// field-type comparison in onLoad needs.
			return keepArrayType ? loaded : loaded.getComponentType();
		} catch (ClassNotFoundException e) {
			String msg = e.getMessage();
			// A missing class is rethrown as NoClassDefFoundError with the same message, an
			// unchecked error the callers do not declare.
			throw(new NoClassDefFoundError(msg));
		}
	}
    
    /**
     * Called only from the constructor, so every instance starts with default facets, unit and an
     * empty symbol.
     */
    private final void initDefaults(){
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
      }
    
    /**
     * Lazy caches shared by all instances; each is filled on the first field change for its mode
     * and reused after that.
     */
    static Class voltageEnumClass;
    static Class currentEnumClass;
}
