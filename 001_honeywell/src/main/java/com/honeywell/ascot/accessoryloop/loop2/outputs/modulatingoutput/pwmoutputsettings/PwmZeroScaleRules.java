/*
 * Decides whether the second accessory loop's PWM zero-scale float parameter can be edited, and
 * checks its value when the page unloads. enableDisableWidget and onLoadDuringFieldChange both
 * enable the parameter only when the loop's OutputAssignment tag is "PWMControl" and always make
 * it visible. The field-change path also pushes the bean into the request's "AccessoryLoop" bean
 * and records it in the session's "ModifiedParamsInfo". validate() writes the request's
 * "ChangedBean" into the session's "DeviceConfigBean" and reports errors through the response.
 * validateOnUnload checks the value against its facet range and against PwmPeriod, throwing a
 * LocalizableRuntimeException on failure. The fields facets, oUnit and symbol are instance state
 * that each method overwrites, so oUnit keeps whatever the last call left when a bean has no
 * DISPLAY_UNIT facet.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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
 * Rules for AccessoryLoop.Loop2 PWM zero scale: enables the widget only for PWM output assignment
 * and checks the value range on unload.
 */
public class PwmZeroScaleRules extends AscotValidator {

    /** Method to enable/disable the Parameter widget
     * @throws Exception 
     * @throws InvalidParamException 
     * @throws LocalizableRuntimeException 
     */
    public void enableDisableWidget(BAscotBean deviceBeanCopy) throws LocalizableRuntimeException, InvalidParamException, Exception{
   
        // Runs the wizard-load path with onForm false and no warning map, so only enablement and
        // visibility change; nothing is recorded as modified and no validation runs.
        onLoadForWizardLoad(deviceBeanCopy, false, null);
        
    }
    
    /**
     * Method Name - onLoad
     * <br></br>
     * @param deviceConfigBean
     * @param onForm
     * @param warningMap
     * @param request
     * 
     * @throws Exception
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean onForm, BWarningMap warningMap , IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
    	
		BAscotBean accessoryLoopLocal=null;
		BHonFloat loopParamLocal=null;
		
		// Paths on deviceConfigBean start at "AccessoryLoop.", while paths on the request's
		// AccessoryLoop bean start at "Loop2.", because that bean is already the loop node.
		BHonFloat changedBean = deviceConfigBean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
		
		if (request != null) {
			if (request.getBean("AccessoryLoop") != null) {
				accessoryLoopLocal = (BAscotBean) request.getBean("AccessoryLoop");
				loopParamLocal = accessoryLoopLocal.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
			}
		}

        facets = changedBean.getFacets();
        
        if(facets.get("DISPLAY_UNIT")!=null){
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        
        boolean isUnitChanged = false;
		
		// Dereferences request without the null checks used above, so this method expects a
		// non-null request.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
        "DeviceInfo");
				
		boolean fieldEnabled = false;
		boolean fieldVisible = false;
		boolean foundDependentSettingChange = false;
		BUnit changeUnit = (BUnit) changedBean.getFacets()
        .get("units");
		float origValue = 0f;
		float oldVal = changedBean.getValue();
		boolean oldEnabled = changedBean.getIsEnabled();
		boolean oldVisible = changedBean.getIsVisible();
		//A change here requires setting isStepModified so the rich ui knows to call validate
        if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl")){
        	changedBean.setIsEnabled(true);
        }
        else{
        	changedBean.setIsEnabled(false);
        }	
        // The parameter stays visible for every output assignment; only enablement depends on
        // "PWMControl".
        changedBean.setIsVisible(true);
		
        //Make sure that the local pass through bean takes the correct value for the changed bean
		if (request != null) {
			if (request.getBean("AccessoryLoop") != null) {
				accessoryLoopLocal = (BAscotBean) request.getBean("AccessoryLoop");
				// Stores a newCopy of the changed bean in the loop bean so that it picks up the
				// new enabled and visible flags.
				accessoryLoopLocal.setParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale", changedBean.newCopy());
				if (foundDependentSettingChange == false) {
					((BHonFloat)accessoryLoopLocal.getParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale")).setValue(loopParamLocal.getValue());
				}
			}
		} 
		
        if(onForm){
            // Units are compared by identity. A value change counts only while enabled, and an
            // enable or visibility change counts only when it turns the flag on. For example,
            // going from PWMControl to another assignment disables the field and does not mark it.
            if((((BUnit)changedBean.getFacets().get("units") != changeUnit)||(oldVal!=changedBean.getValue() && changedBean.getIsEnabled())||(oldEnabled!=changedBean.getIsEnabled() && changedBean.getIsEnabled())||(oldVisible!=changedBean.getIsVisible() && changedBean.getIsVisible()))){
            	isUnitChanged = true;
            	LOG.trace("fieldName " + "ModulatingOutput.PwmOutputSettings.PwmZeroScale" + " initVal " + oldVal + " newVal " + changedBean.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + changedBean.getIsEnabled());
            }
            if(isUnitChanged){
        		// The modified-param key is the Outputs bean's beanRef plus
        		// "_ModulatingOutput.PwmOutputSettings.PwmZeroScale". When beanRef is null,
        		// nothing is recorded.
        		BAscotBean outputs = (BAscotBean) deviceConfigBean.getParam ("AccessoryLoop.Loop2.Outputs");
        		String beanRef = outputs.getBeanRef();
        		if (beanRef != null) {
        			String fieldName = beanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmZeroScale");
            		BModifiedParamsBean modParams = null;
    				if (request != null) {
    					 modParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
    				}
    				if (modParams != null) {
    					LOG.trace("bean ref   " + fieldName);
    					modParams.addModifiedParam(fieldName);
    				}
    			}
				// isStepModified is set only when the request has no AccessoryLoop pass-through
				// bean and the field ended up enabled.
				if (accessoryLoopLocal == null) {
					if (changedBean.getIsEnabled()) {
						BHonBoolean bhb =  new BHonBoolean();
						bhb.setValue(true);
						try {
							// An InvalidParamException here is swallowed, so the step is then left
							// unmarked without any error.
							deviceConfigBean.setParam("AccessoryLoop.isStepModified", bhb);
						} catch (InvalidParamException e) {
						}
					}
				}
			}
				
            
            // Runs only on the form path. The three-argument validate defined below returns true,
            // so no warnings are added here.
            validate(deviceConfigBean, warningMap, request);
        }
      
        
    }


   /** Method Name - onLoadForWizardLoad
     * <br></br>
     * @param deviceConfigBeanCopy
     * @param onForm
     * @param warningMap
     * 
     * @throws Exception
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBeanCopy, boolean onForm, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception{
        
        BHonFloat changedBeanCopy = deviceConfigBeanCopy.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
        facets = changedBeanCopy.getFacets();
        
        if(facets.get("DISPLAY_UNIT")!=null){
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        // Same enablement rule as onLoad, applied directly to the copy with no request, tracking
        // or validation.
        if(deviceConfigBeanCopy.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl")){
            changedBeanCopy.setIsEnabled(true);
        }
        else{
            changedBeanCopy.setIsEnabled(false);
        }
        changedBeanCopy.setIsVisible(true);   
    }
    
    /**
     * Method Name - validate
     * <br></br>
     * @return true if everything is valid and false if some error has occurred
     */
    public boolean validate(){
       
        try{    
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            // Both "DeviceConfigBean" and "warningMap" come from the session, while the edited
            // value comes from the request's "ChangedBean".
            BAscotBean deviceConfigBeanCopy = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap  warningMap  = (BWarningMap)  session.getBean("warningMap"); 
            BHonFloat changedBeanCopy = (BHonFloat) request.getBean("ChangedBean"); 
            // The edited value must be written into the session's device config before validate
            // runs, so validation and the later Outputs lookup see the new value.
            deviceConfigBeanCopy.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale" , changedBeanCopy);  
            // The result is returned as this method's result when no exception is thrown.
            boolean not_present = validate(deviceConfigBeanCopy, warningMap, request);
        	BAscotBean accessoryLoopLocal = (BAscotBean) request.getBean("AccessoryLoop");
    		BAscotBean outputs = (BAscotBean) deviceConfigBeanCopy.getParam ("AccessoryLoop.Loop2.Outputs");
    		String beanRef = outputs.getBeanRef();
    		if (beanRef != null) {
    			String fieldName = beanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmZeroScale");
        		BModifiedParamsBean modParams = null;
				if (request != null) {
					 modParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modParams != null) {
					LOG.trace("bean ref   " + fieldName);
					modParams.addModifiedParam(fieldName);
				}
			}
    		// The loop bean is updated only when the request supplied one; it is then returned to
    		// the page under the same "AccessoryLoop" name.
    		if (accessoryLoopLocal != null) {
				accessoryLoopLocal.setParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale", changedBeanCopy.newCopy());
				getResponse().addBean("AccessoryLoop", accessoryLoopLocal);
    		}
            return not_present;
        }
        catch (LocalizableRuntimeException ex){
            BAxWzMessageBean msgBean= new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(ex.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",msgBean);
            getResponse().setForward("failure");
            return false;
        }
        catch (Exception ex){
        	LOG.trace("In the CATCH of validate");
        	ex.printStackTrace();
            BAxWzMessageBean msgBean= new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(ex.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",msgBean);
            getResponse().setForward("failure");
            return false;
        }
        
        
    }
    
    /** Method Name - onLoadDuringFieldChange
      * <br></br>
      */
       public void onLoadDuringFieldChange (BAscotBean deviceConfigBeanCopy,
                                            BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
           onLoad(deviceConfigBeanCopy, true, warningMap, request);
       }

    /**
      * Method Name - validate
      * <br></br>
      * Stub validation, nothing is checked here
      * @return true
      */
     public boolean validate(BAscotBean deviceConfigBeanCopy, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
     {boolean error=true;

     	return error;
     }
    
    /**
     * Method Name - validateOnUnload
     * <br></br>
     * @param session
     * @param beanCopy
     */
	 public void validateOnUnload(IUIFwSession session, BAscotBean beanCopy) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean dcBeanCopy = (BAscotBean) session.getBean("DeviceConfigBean");
		// beanCopy is the loop-level bean (paths start at "Loop2."), while dcBeanCopy is the
		// session's full device config. The range checks below run only when the parameter is
		// enabled.
		BHonFloat changedBeanCopy = beanCopy.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
		//Validate range.
		if(changedBeanCopy.getIsEnabled() == true){
		    BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");  
		    BAscotBean dcBean = (BAscotBean) dcBeanCopy.newCopy();
		    facets = changedBeanCopy.getFacets();
		    BEngineeringUnitBean greBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		    
	    	float min =facets.getf("min", 0);
	    	float max =facets.getf("max", 0);
	    	// Bounds are converted from the stored unit to DISPLAY_UNIT at the facet precision, so
	    	// they are compared in the same unit the user entered. No conversion happens when
	    	// units is absent or BUnit.NULL.
	    	if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
	    		min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
	    		max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
	    	}
	    	facets = changedBeanCopy.getFacets();
	        
	        // oUnit is refreshed only when DISPLAY_UNIT exists; otherwise the range message uses
	        // the unit left by initFields or an earlier call.
	        if(facets.get("DISPLAY_UNIT")!=null){
	            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
	            symbol = oUnit.getUnitName();
	        }
	
			    // Message arguments are min, max and the unit symbol. With precision 0, the bounds
			    // are truncated to integers (for example, 2.7 becomes "2"). Otherwise they are
			    // rounded by adjustPrecision on the Float.toString value.
			    if (changedBeanCopy.getValue() < min) {      	
			    	// A unit whose symbol text is "null" gets an empty third message argument
			    	// instead.
			    	if (!oUnit.getSymbol().equalsIgnoreCase("null")) { 	
			        	throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol()});   	
					}
			    	else{
			    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});   	
			        }	
				}
			    // Upper bound check. For example, with max 10 and value 12, this throws
			    // NotWithinRange with arguments "0", "10" and the symbol when min is 0 and
			    // precision is 0.
			    if (changedBeanCopy.getValue() > max) {
			    	if (!oUnit.getSymbol().equalsIgnoreCase("null")) { 	
			        	throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol()});   	
					}
			    	else{
			    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});   	
			        }
				}  
			// Repeats the bound checks above. A value that reaches this point has already passed
			// them, so these throw only under the same conditions.
			if (changedBeanCopy.getValue() < min){
			    	if (!oUnit.getSymbol().equalsIgnoreCase("null")) { 	
			        	throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol()});   	
					}
			    	throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});   	
			    }
	
		    if (changedBeanCopy.getValue() > max){
			    	if (!oUnit.getSymbol().equalsIgnoreCase("null")) { 	
			        	throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol()});   	
					}
		    	throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[] {((facets.geti("precision", 0))==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),((facets.geti("precision", 0))==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});   	
			    }
		
	    
		    // Cross-field rule: the zero scale may not exceed PwmPeriod from the same loop bean.
		    // For example, zero scale 3 with period 2 throws PwmZeroScale.Error with 3.0. Equal
		    // values pass.
		    if(beanCopy.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale").getValue()>beanCopy.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod").getValue()){
		        	throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PwmZeroScale.Error",new Object[]{new Float(changedBeanCopy.getValue())});
		
		        }
	    
	    // Compares against the session's device config to decide whether the value was edited;
	    // units are compared by identity.
	    BHonFloat dcChangedBeanCopy = (BHonFloat)dcBeanCopy.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
	    if((BUnit)dcChangedBeanCopy.getFacets().get("units")!=(BUnit)changedBeanCopy.getFacets().get("units") || changedBeanCopy.getValue()!=dcChangedBeanCopy.getValue()){ 
    		BAscotBean outputs = (BAscotBean) dcBeanCopy.getParam ("AccessoryLoop.Loop2.Outputs");
    		String beanRef = outputs.getBeanRef();
    		if (beanRef != null) {
    			String fieldName = beanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmZeroScale");
        		BModifiedParamsBean modParams = null;
					// Unlike the other methods, the lookup here has no null check on the source,
					// because the session is used directly.
					modParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
				if (modParams != null) {
					LOG.trace("bean ref   " + fieldName);
					modParams.addModifiedParam(fieldName);
				}
			}
		      
	    }
    	}
    }
   
    private final void initFields() {
        // Gives the shared fields defaults so that the methods have a unit and symbol even when a
        // bean has no DISPLAY_UNIT facet.
        facets = BFacets.DEFAULT; 
        oUnit = BUnit.DEFAULT; 
        symbol = "";
    }
    
    /**
     * Default constructor
     */
    public PwmZeroScaleRules() {
        initFields();
    }
        

    
    /**
     * Package-private state that onLoad, onLoadForWizardLoad and validateOnUnload overwrite on
     * each call, so an instance should not be shared across concurrent calls.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;
}
