/*
 * Handles the pin parameter of one wizard input (SupplyTemp unless a subclass overrides inputKey),
 * both in the device configuration bean and in the request's "Inputs" wiring bean. On widget setup
 * and on field change the pin is disabled and hidden. On field change it is also set to -1 when
 * the input source is Undefined and mirrored into the wiring bean, and a detected change is
 * recorded in the session's ModifiedParamsInfo bean for restore. validate() writes the submitted
 * pin into the session's DeviceConfigBean and the wiring bean, and reports failures as an error
 * message bean with a "failure" forward. validateOnUnload records the pin when its value or unit
 * differs from the stored one. The facets, oUnit and symbol fields are shared scratch state,
 * refreshed from the pin's facets by the load paths and by validateOnUnload.
 */
package com.honeywell.ascot.inputs.supplytemp;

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

public class PinRules extends AscotValidator {
	/**
	 * Overwritten by each load path and by validateOnUnload, so it holds the facets of whichever
	 * pin was read most recently.
	 */
	BFacets facets;
    BUnit oUnit;
    String symbol;
    
    @Override
    public void enableDisableWidget(BAscotBean changedBean) 
      throws LocalizableRuntimeException,InvalidParamException,Exception {

            // onLoadForWizardLoad does not use the false flag or the null map; it only reads the
            // display unit and hides and disables the pin.
            onLoadForWizardLoad(changedBean, false, null); //notchanged            
    } 
    
	private final void onLoad(BAscotBean changedBean, boolean isChanged, 
			BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException,InvalidParamException,Exception {     			
    		
    		BAscotBean oldWiringInputsBean = null;
    		BAscotBean oldConfigInputsBean= null;
    		BHonInteger oldWiringInput = null;
    		// The pin as held in the device config bean under "Inputs.<key>.Pin"; the wiring bean
    		// stores the same input under "<key>.Pin" without the prefix.
    		BHonInteger oldDeviceConfigInput = changedBean.getParamAsInteger("Inputs."+inputKey()+".Pin");
    		if(request != null && (request.getBean("Inputs")!= null)){
    			oldWiringInputsBean = (BAscotBean)request.getBean("Inputs");
    			// Captured before the wiring entry is replaced further down, so that its value can
    			// be put back afterwards.
    			oldWiringInput = oldWiringInputsBean.getParamAsInteger(inputKey()+".Pin");
    		}
    		BHonInteger depPin = oldDeviceConfigInput;
    		facets = depPin.getFacets();
                if(facets.get("DISPLAY_UNIT") != null) {
                    oUnit = (BUnit)facets.get("DISPLAY_UNIT");
                    symbol = oUnit.getUnitName();
                }
    				
    			int oldSelection = 0;
    			
    			BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
    			boolean setValEnable = false;
    			boolean paramChanged = false;
    			
    			float paramMaxValue = 0.0f;
    			float paramMinValue = 0.0f;
    		
    			// Units, value, enabled and visible state are saved before the pin is altered, so
    			// the isChanged check can compare before and after.
    			BUnit oldDepUnit = (BUnit)depPin.getFacets().get("units");
    			
    			int oldInputPin = depPin.getValue();
    			boolean enbld = depPin.getIsEnabled();
    			boolean vsbl = depPin.getIsVisible();
    			
    			depPin.setIsEnabled(false);
    			depPin.setIsVisible(false);
    			
    			   			
    			// set the selected value to -1 if Input Source is Undefined
    			 if (changedBean.getParamAsEnum("Inputs."+inputKey()+".InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
    				 // -1 marks an input with no source; setValEnable then keeps this -1 in the
    				 // wiring bean instead of restoring the earlier wiring value.
    				 depPin.setValue(-1);
    				 if(setValEnable == false){
    					 setValEnable = true;
    				 }
    			 }
    			 
    			 if(request != null && (request.getBean("Inputs")!= null)){
             		oldWiringInputsBean = (BAscotBean)request.getBean("Inputs");
             		// The wiring entry is replaced by a copy of the pin, which carries its facets
             		// and its enabled and visible state, and its value is then reset to the
             		// earlier wiring value unless the source is Undefined. Example: wiring pin 3
             		// with source Undefined gives -1; with any other source the wiring pin stays
             		// 3.
             		oldWiringInputsBean.setParam(inputKey()+".Pin", depPin.newCopy());
             		if(!setValEnable){
             			((BHonInteger)oldWiringInputsBean.getParam(inputKey()+".Pin")).setValue(oldWiringInput.getValue());    			
             		}
             	}
			
			
			if(isChanged) {
				
                // A change is counted when the units facet is a different object, the value moved
                // while the pin is enabled, or the pin went from disabled to enabled or from
                // hidden to visible; && binds tighter than ||, so each enabled or visible test
                // pairs only with the comparison beside it.
                if ((BUnit)depPin.getFacets().get("units") != oldDepUnit || oldInputPin!= depPin.getValue() && depPin.getIsEnabled() 
                		|| enbld != depPin.getIsEnabled() && depPin.getIsEnabled()
                			|| vsbl != depPin.getIsVisible() && depPin.getIsVisible()) {
					
					// Just for debug
					LOG.trace("fieldName "+inputKey()+".Pin"+" initVal "+oldInputPin+
							" newVal "+depPin.getValue()+" oldEnabled "+
							enbld+" newEnabled: "+
							depPin.getIsEnabled()	);
					
					paramChanged = true;
				}
				if(paramChanged) {    		      
					@SuppressWarnings(
					"deprecation")
					String beanName = ((BAscotBean)changedBean.getParam("Inputs")).getBeanRef();
					if(beanName != null){
						// Example: a bean ref of "Cfg" gives the recorded key
						// "Cfg_SupplyTemp.Pin".
						beanName = beanName + "_"+inputKey()+".Pin";
						// record the modified parameter for restore functionality
						BModifiedParamsBean modifiedParamsInfo = null;
    					
    	                	if(request != null){
    	                     modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
    	                	}
    	                	if(modifiedParamsInfo != null){
    	                		LOG.trace("bean ref   "+ beanName);
    	                		modifiedParamsInfo.addModifiedParam(beanName);
    	                	}
    	                     
					}
					// The step is flagged as modified only when the request has no wiring bean and
					// the pin is enabled; an InvalidParamException from setting the flag is
					// ignored so the load carries on.
					if(oldWiringInputsBean == null && depPin.getIsEnabled()){
            			BHonBoolean stepModifiedBean = new BHonBoolean();
            			stepModifiedBean.setValue(true);
            			try{
            				changedBean.setParam("Inputs.isStepModified", stepModifiedBean);
            			}catch(InvalidParamException ipe){}
            		}
				} 
				// Runs on every field change, whether or not a change was detected; the
				// three-argument validate returns true without checking anything.
				validate(changedBean, warningMap, request);				
			}
    	
    }
	
private final void onLoadForWizardLoad(BAscotBean changedBean, boolean isChanged, BWarningMap warningMap) 
  throws LocalizableRuntimeException,InvalidParamException,Exception {     			
		
		// Wizard load needs no request: it only refreshes the display-unit fields and hides and
		// disables the pin.
		BHonInteger depPin = changedBean.getParamAsInteger("Inputs."+inputKey()+".Pin");
		facets = depPin.getFacets();
        if(facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        depPin.setIsEnabled(false);
		depPin.setIsVisible(false);
}
		    
public boolean validate(){
	try{
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		BAscotBean changedBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
		// The submitted pin arrives as the request's "ChangedBean" and replaces the pin in the
		// session's device config bean.
		BHonInteger changedValue = (BHonInteger) request.getBean("ChangedBean");
		changedBean.setParam("Inputs."+inputKey()+".Pin",changedValue);
		// This result is always true, so a false return from this method comes only from the catch
		// blocks.
		boolean validation = validate(changedBean, warningMap, request);	
		BAscotBean oldWiringInputsBean = (BAscotBean)request.getBean("Inputs");	
		// get Device Config Bean Ref
		@SuppressWarnings(
		"deprecation")
		String beanName = ((BAscotBean)changedBean.getParam("Inputs")).getBeanRef();
		// Unlike onLoad, this records the parameter on every submit, without comparing old and new
		// values.
		if(beanName != null){
			beanName = beanName + "_"+inputKey()+".Pin";
			// record the modified parameter for restore functionality
			BModifiedParamsBean modifiedParamsInfo = null;
			
            	if(request != null){
                 modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
            	}
            	if(modifiedParamsInfo != null){
            		LOG.trace("bean ref   "+ beanName);
            		modifiedParamsInfo.addModifiedParam(beanName);
            	}
             
		}
		// When a wiring bean is present it gets its own copy of the submitted pin and is sent back
		// in the response under "Inputs".
		if(oldWiringInputsBean != null){
			oldWiringInputsBean.setParam(inputKey()+".Pin", changedValue.newCopy());
			getResponse().addBean("Inputs", oldWiringInputsBean);
		}
		return (validation);
	}catch (LocalizableRuntimeException le){
		BAxWzMessageBean errorBean = new BAxWzMessageBean();
		errorBean.setMessageType(BMessageType.error);
		errorBean.setErrorMessage(le.getLexiconKey());
		getResponse().addBean("ErrorMessageBean", errorBean);
		getResponse().setForward("failure");
	}
	catch (Exception e){
		LOG.trace("In the CATCH of validate");
		e.printStackTrace();
		BAxWzMessageBean errorBean = new BAxWzMessageBean();
		errorBean.setMessageType(BMessageType.error);
		errorBean.setErrorMessage(e.getLocalizedMessage());
		getResponse().addBean("ErrorMessageBean", errorBean);
		getResponse().setForward("failure");
	}
	return(false);
} 
    
public  void onLoadDuringFieldChange(BAscotBean changedBean, BWarningMap warningMap, IUIFwRequest request) 
        		throws LocalizableRuntimeException,InvalidParamException,Exception {
    	onLoad(changedBean, true, warningMap, request);
}

public  boolean validate(BAscotBean changedBean, BWarningMap warningMap, IUIFwRequest request) 
throws LocalizableRuntimeException,InvalidParamException,Exception {

    return(true);

}

public void validateOnUnload(IUIFwSession session, BAscotBean changedBean) 
throws LocalizableRuntimeException, InvalidParamException, Exception
{

	BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
	// Here changedBean is read with "<key>.Pin", without the "Inputs." prefix that is used for the
	// device config bean.
	BHonInteger pinInput = changedBean.getParamAsInteger(inputKey()+".Pin");
	// only an enabled pin is checked for modification
	if(pinInput.getIsEnabled()){
		
	BDeviceInfo devInfo = (BDeviceInfo) session.getBean("DeviceInfo");

	BAscotBean changedBeanClone = (BAscotBean)deviceConfigBean.newCopy();

	facets = pinInput.getFacets();

	BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

	// Limits default to 0 when the facets lack min or max, and are converted from the stored units
	// to DISPLAY_UNIT at the facet's precision only when a units facet other than BUnit.NULL is
	// present.
	float paramMinValue = facets.getf("min", 0.0f);
	float paramMaxValue = facets.getf("max", 0.0f);

	if (facets.get("units")!=null && facets.get("units") != BUnit.NULL) {
		paramMinValue = (float) UnitsConverterUtility.convertTo(
				(BUnit)facets.get("units"),
				(BUnit)facets.get("DISPLAY_UNIT"),
				facets.geti("precision", 0),
				paramMinValue );

		paramMaxValue = (float) UnitsConverterUtility.convertTo(
				(BUnit)facets.get("units"),
				(BUnit)facets.get("DISPLAY_UNIT"),
				facets.geti("precision", 0),
				paramMaxValue );
	}

	facets = pinInput.getFacets();
    if(facets.get("DISPLAY_UNIT") != null) {
        oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        symbol = oUnit.getUnitName();
    }

	// The stored pin comes from the session's device config bean and the submitted one from
	// changedBean.
	BHonInteger oldPinParam = (BHonInteger)deviceConfigBean.getParam("Inputs."+inputKey()+".Pin");
	BUnit oldUnit = (BUnit)oldPinParam.getFacets().get("units");
	BUnit newUnit = (BUnit)pinInput.getFacets().get("units");
	int oldPin = oldPinParam.getValue(); 
	int newPin = pinInput.getValue();

	// Units are compared by reference and pins by value, and either difference records the
	// parameter; for example, a stored pin of 2 and a submitted pin of 5 is recorded.
	if( !(oldUnit == newUnit) || !(oldPin == newPin) ){
		String beanName = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
		if(beanName != null){
			beanName = beanName + "_"+inputKey()+".Pin";
			// record the modified parameter for restore functionality
        	BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        	if(modifiedParamsInfo != null){
        		LOG.trace("bean ref   "+ beanName);
        		modifiedParamsInfo.addModifiedParam(beanName);
        	}
		}
	}
	}

}

    private final void initFields() {
        // Defaults keep the shared fields non-null before any path has read a pin's facets.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * The input whose pin these rules handle, as named in the "Inputs" bean. A subclass for
     * another input returns that input's name.
     */
    protected String inputKey() {
        // Spliced into every parameter path, e.g. "Inputs.SupplyTemp.Pin" in the device config
        // bean and "SupplyTemp.Pin" in the wiring bean.
        return "SupplyTemp";
    }

    public PinRules() {
        initFields();
    }

}
