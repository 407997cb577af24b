/*
 * Applies the UI rules for the night purge control parameter: it is enabled unless the
 * configuration flow type is flow tracking, and it is always made visible. enableDisableWidget and
 * onLoadDuringFieldChange set these flags on the session bean's parameter. The field-change path
 * also copies the parameter into the request's ControlParameters bean, records it as modified and
 * calls the field-level validate. The no-argument validate stores the request's changed value in
 * the session bean and reports through the response. validateOnUnload throws a localized range
 * error for an enabled value outside its facet limits or above Maximum; otherwise it records a
 * change. The facets, oUnit and symbol fields are shared state that each path refreshes from the
 * parameter facets.
 */
package com.honeywell.ascot.controlparameters;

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
 * LOG, getRequest and getResponse are used below but not declared here, so they come from the
 * AscotValidator hierarchy.
 */
public class NightPurgeRules extends AscotValidator {
    
    /**
     * Enables or disables the NightPurge widget depending on the flow type.
     */
    public void enableDisableWidget(BAscotBean bSession)throws LocalizableRuntimeException,InvalidParamException,Exception{
        // Passes changed=false and no warning map or request, so only the enabled and visible
        // flags are set; no copy, tracking or validation happens.
        onLoadForWizardLoad(bSession,false,null) ;
    }
    
    private final void onLoad(BAscotBean bSession,boolean changed,BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception{
        
        BAscotBean mBean = null;
        boolean fieldModified = false;
        BHonFloat prevnp = null; 
        // The enabled and visible setters below act on this object, and the snapshots taken
        // further down are compared against it afterwards.
        BHonFloat np = bSession.getParamAsFloat("ControlParameters.NightPurge"); 
        // prevnp keeps the request bean's NightPurge from before it is replaced further down, so
        // its value can be put back.
        if(request != null && request.getBean("ControlParameters")!= null){
             mBean = (BAscotBean)request.getBean("ControlParameters");
             prevnp = mBean.getParamAsFloat("NightPurge");
            
        }
        // Refreshes the shared facets; oUnit and symbol keep whatever they held before when
        // DISPLAY_UNIT is absent.
        facets = np.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        int np_modified = 0;
        
        BDeviceInfo deviceModelBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

        int MinSymbol  = 0;
        int MaxSymbol  = 0;
        
        // Snapshot of units, value, enabled and visible taken before the flow-type rule runs; the
        // change test below compares against it.
        BUnit units_saved = (BUnit)np.getFacets().get("units");
        float defaultValue = 0;
        float saved_value = np.getValue();
        boolean enabled_saved = np.getIsEnabled();        
        boolean visible_saved = np.getIsVisible();   

        BHonBoolean isStepModified = new BHonBoolean();

        // The tag comparison ignores case; any flow type other than FlowTracking enables the
        // field.
        if (bSession.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
            np.setIsEnabled(false);
        }
        else {
            np.setIsEnabled(true);
         }

         np.setIsVisible(true);
        if ((request != null) && (request.getBean("ControlParameters")!= null)) {
            mBean = (BAscotBean)request.getBean("ControlParameters");
            // The request bean receives np.newCopy() with the new flags, then the next step
            // restores the value prevnp held, so only the flags come from the session.
            mBean.setParam("NightPurge",np.newCopy());
            // keep the value previously held in the request bean
            if (np_modified == 0) {                 
                BHonFloat nightPurge = (BHonFloat) mBean.getParam("NightPurge");
                nightPurge.setValue(prevnp.getValue());
           }
        }
       
        if (changed) {
            // Counts as modified when the units facet is a different object, when the value
            // changed while enabled, or when the field became enabled or visible. Becoming
            // disabled or hidden alone does not count. Example: enabled true to false with the
            // same value gives false.
            if ((((BUnit) np.getFacets().get("units") != units_saved) || (saved_value != np.getValue() && np.getIsEnabled()))||(enabled_saved != np.getIsEnabled() && np.getIsEnabled()) || ((visible_saved != np.getIsVisible()) && np.getIsVisible())) {
                LOG.trace(new StringBuffer().append("fieldName NightPurge initVal ").append(saved_value).append(" newVal ").append(np.getValue()).append(" oldEnabled ").append(enabled_saved).append(" newEnabled: ").append(np.getIsEnabled()).toString());
                fieldModified = true;
            }
            if(fieldModified){
                        String bean = null;
                        // The modified key is the ControlParameters bean ref plus "_NightPurge",
                        // e.g. ref "CP1" gives "CP1_NightPurge". Nothing is recorded when the ref
                        // is null or there is no ModifiedParamsInfo bean.
                        String pid = ((BAscotBean)bSession.getParam("ControlParameters")).getBeanRef();
                        if (pid != null) {
                                bean = pid.concat("_NightPurge");
                                BModifiedParamsBean bModifiedBean = null;
                                if(request != null){
                                		bModifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                                }
                                if((bModifiedBean != null)&&(bean != null)){
                                	LOG.trace(new StringBuffer().append("bean ref   ").append(bean).toString());
                                	bModifiedBean.addModifiedParam(bean);
                                }
                        }
                        // isStepModified is set only when the request had no ControlParameters
                        // bean and the field is enabled; an InvalidParamException from setParam is
                        // swallowed.
                        if((mBean == null) && np.getIsEnabled())
                        {
                                isStepModified.setValue(true);
                                try
                                {
                                      bSession.setParam("ControlParameters.isStepModified", isStepModified);
                                }catch(InvalidParamException e)
                                {
                                        // Do nothing
                                }
                        }    
            }
				
			   // Runs only on the changed path, whether or not the field counted as modified; the
			   // field-level validate returns true without touching the warning map.
			   validate(bSession, warningMap, request);
        }
        
    }
    
    /**
     * Called from enableDisableWidget.
     * This method will do the enable/disable functionality of the widget
     */
    private final void onLoadForWizardLoad(BAscotBean bSession,boolean changed,BWarningMap warningMap)throws LocalizableRuntimeException,InvalidParamException,Exception{
        // Same flow-type rule as onLoad, but with no snapshot, request bean, tracking or
        // validation.
        BHonFloat np = bSession.getParamAsFloat("ControlParameters.NightPurge");
        facets = np.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }

        if (bSession.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
            np.setIsEnabled(false);
        }
        else {
            np.setIsEnabled(true);
        }

        np.setIsVisible(true);
        
    }
        /**
	 *Validate Method
	 */
	public boolean validate() {
		try {
			/**
			 * Get all the beans required.
			 */
			IUIFwRequest request = getRequest();
			// DeviceConfigBean and warningMap come from the session, ChangedBean from the request.
			// If ChangedBean is not a BHonFloat, the cast fails into the generic catch.
			IUIFwSession session = request.getSession();
			BAscotBean bSession = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonFloat changedParam = (BHonFloat) request.getBean("ChangedBean");
			String pid;
			BModifiedParamsBean BModifiedBean = null;
			String bean = null;
			/**
			 * Set the param.
			 */
			bSession.setParam("ControlParameters.NightPurge",changedParam);
			/**
			 * Validation.
			 */
			boolean iStatus = validate(bSession,warningMap,request);
                        BAscotBean mBean = (BAscotBean)request.getBean("ControlParameters");
                        // The modified key is recorded whenever the ref is non-null, without
                        // comparing old and new values.
                        pid = ((BAscotBean)bSession.getParam("ControlParameters")).getBeanRef();
                        if (pid != null) {
                                bean = pid.concat("_NightPurge"); 
                                if(request != null)
                                        BModifiedBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
     
                                if((BModifiedBean != null)&&(bean != null)) 
                                {
                                	LOG.trace(new StringBuffer().append("bean ref   ").append(bean).toString());
                                	BModifiedBean.addModifiedParam(bean);                          
                                }
                        }
			/**
			 * Set back to the request.
			 */
			if( mBean != null){
                            mBean.setParam("NightPurge",changedParam.newCopy());
                            getResponse().addBean("ControlParameters",mBean);
             }
			/**
			 * Return the status.
			 */
			return iStatus;
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}
                catch(Exception e)
                {	
                    LOG.trace("In the CATCH of validate");
                    e.printStackTrace();
		    BAxWzMessageBean errBean = new BAxWzMessageBean();
                    
		    errBean.setMessageType(BMessageType.error);
		    errBean.setErrorMessage(e.getLocalizedMessage());
                    getResponse().addBean("ErrorMessageBean", errBean);
            	getResponse().setForward("failure");      
                    return false;
                }
	}   
    
    /**
	 * Re-evaluates the field after a change.
	 */
	public void onLoadDuringFieldChange(BAscotBean bSession, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// The changed=true path: it snapshots, mirrors into the request bean, tracks modification
		// and calls validate.
		onLoad(bSession, true, warningMap,request);
	}
	
	/**
	 * Field-level validation; always passes.
	 */
        public boolean validate(BAscotBean bSession, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
          return true;
        }    
        
        
    public void validateOnUnload(IUIFwSession session,BAscotBean bSession)throws LocalizableRuntimeException,InvalidParamException,Exception{
        
            // bSession is read with the bare names NightPurge and Maximum, while mBean, the
            // session DeviceConfigBean, is read with the ControlParameters. prefix and serves as
            // the baseline for change detection.
            BAscotBean mBean = (BAscotBean)session.getBean("DeviceConfigBean");
            BHonFloat np = bSession.getParamAsFloat("NightPurge");
            // A disabled field skips every range, Maximum and change check.
            if (np.getIsEnabled()) {
                BDeviceInfo deviceModelBean = (BDeviceInfo)session.getBean("DeviceInfo");
                BAscotBean tmpBean =(BAscotBean) mBean.newCopy();             

                facets = np.getFacets();
                
                BEngineeringUnitBean EngUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
                // Missing min or max facets default to 0; with neither present, only a value of 0
                // passes.
                float min = facets.getf("min", 0);            
                float max = facets.getf("max", 0);
            
                // convert the limits into the display unit
                if(facets.get("units")!= null){  
                	// Limits are converted from the stored units to DISPLAY_UNIT at the facet
                	// precision, but only when a units facet exists and is not BUnit.NULL.
                	if(facets.get("units") != BUnit.NULL){	
	                    min      =  (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision",0),(double)min)  ;
	                    max      =  (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision",0),(double)max) ;
            	    }
            	}
            	
                facets = np.getFacets();
                // oUnit supplies the symbol for the messages; without DISPLAY_UNIT it keeps its
                // previous value, BUnit.DEFAULT from construction.
                if (facets.get("DISPLAY_UNIT") != null) {
                          oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                          symbol = oUnit.getUnitName();
                }

                
                // Message arguments are min, max and the unit symbol. At precision 0 the limits
                // are truncated to integers (min 12.7 gives "12"); otherwise they go through
                // adjustPrecision and print as a Double. A symbol spelled "null" in any case
                // becomes an empty string.
                if (np.getValue() < min) {
                     if(!oUnit.getSymbol().equalsIgnoreCase("null"))
            	   		throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
            	   	     new Object[] { 
            	   	       (facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
               						facets.geti("precision", 0))).toString(), 
            	   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               						facets.geti("precision", 0))).toString(),
            	    	   		oUnit.getSymbol()});
                     else
                     	throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
            	   	     new Object[] { 
            	   	       (facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
               						facets.geti("precision", 0))).toString(), 
            	   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               						facets.geti("precision", 0))).toString(),
            	    	   		""});
                }

                // Above max throws the same message key with the same arguments as the below-min
                // case.
                if (np.getValue() > max) {
                	if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                		throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
             	   		new Object[] { 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
               					facets.geti("precision", 0))).toString(), 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               					facets.geti("precision", 0))).toString(),
             	    	   		oUnit.getSymbol()});
                	else
                		throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
             	   		new Object[] { 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
               					facets.geti("precision", 0))).toString(), 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               					facets.geti("precision", 0))).toString(),
             	    	   		""});
                }
                
                if (np.getValue() < min) {
                	if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                		throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
             	   		new Object[] { 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
               					facets.geti("precision", 0))).toString(), 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               					facets.geti("precision", 0))).toString(),
             	    	   		oUnit.getSymbol()});
                	else
                		throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
             	   		new Object[] { 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
               					facets.geti("precision", 0))).toString(), 
             	   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               					facets.geti("precision", 0))).toString(),
             	    	   		""});
                }
                
                	if (np.getValue() > max) {
                		if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                			throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
             		   		new Object[] { 
             		   		(facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                   					facets.geti("precision", 0))).toString(), 
             		   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               					facets.geti("precision", 0))).toString(),
             		    	   		oUnit.getSymbol()});
                		else
                			throw new LocalizableRuntimeException("error", "controlParameters.NightPurge.DataNotWithinRange",
             		   		new Object[] { 
             		   		(facets.geti("precision",0) == 0)?  new Integer((int)min).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                   					facets.geti("precision", 0))).toString(), 
             		   		(facets.geti("precision",0) == 0)?  new Integer((int)max).toString():  new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
               					facets.geti("precision", 0))).toString(),
             		    	   		""});
                	}
                	
                // Cross-field rule: NightPurge may equal Maximum but not exceed it. Example:
                // NightPurge 50 with Maximum 40 throws, with 50 passed as a Float.
                if(bSession.getParamAsFloat("NightPurge").getValue() > bSession.getParamAsFloat("Maximum").getValue())  {

               	 throw new LocalizableRuntimeException("error", "ControlParameters.NightPurge.shouldbelessthan.ControlParameters.Maximum",
	      	             new Object[] {new Float(np.getValue())});

                }
               
            BUnit np_saved;
            BHonFloat temp;
            boolean np_modified = false;
                
            // The DeviceConfigBean's stored NightPurge is the baseline; a different units facet
            // object or a different value marks a change.
            temp = (BHonFloat) mBean.getParam("ControlParameters.NightPurge");

            np_saved = (BUnit) temp.getFacets().get("units");
            
            if (((BUnit) np.getFacets().get("units") != np_saved) || (np.getValue() != temp.getValue())) {

                np_modified = true;
            }
           
            if (np_modified) {
                String bean = null;
                // The key is built as in the other paths, from the DeviceConfigBean's
                // ControlParameters bean ref, and needs a ModifiedParamsInfo bean in the session.
                String pid = ((BAscotBean)mBean.getParam("ControlParameters")).getBeanRef();
                if (pid != null) {
                        bean = pid.concat("_NightPurge"); 
                        BModifiedParamsBean BModifiedBean = null; 
                        BModifiedBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                        
                        if((BModifiedBean != null)&&(bean != null)) {
                        	LOG.trace(new StringBuffer().append("bean ref   ").append(bean).toString());
                        	BModifiedBean.addModifiedParam(bean);                          
                        }
                }
            }           
            
        }
    }
    
    /*Display unit state, refreshed from the parameter facets*/
    BFacets facets;
    /**
     * Package-level state shared by all paths; facets is reassigned before each use, while oUnit
     * and symbol carry over between calls when DISPLAY_UNIT is missing.
     */
    BUnit oUnit;
    String symbol;

    /**
     * Initialize all the fields.
     */
    private final void initFields(){
         // Gives the shared fields non-null starting values, so a first call without DISPLAY_UNIT
         // still has a unit to read.
         facets = BFacets.DEFAULT;
         oUnit = BUnit.DEFAULT;
         symbol = "";
    }
    /**Default Constructor
     * Initialize the fields
     */
    public NightPurgeRules() {
         // Every instance starts from the defaults set in initFields.
         initFields();
    }
}
