/*
 * Applies the screen rules for the Loop 1 inter-stage minimum on-time integer parameter: whether
 * it is enabled, how a change to it is recorded, and whether its value is in range. The
 * wizard-load path and the field-change path share one enable rule. It disables the parameter only
 * when all three stage outputs are assigned "Undefined", and it always makes the parameter
 * visible. The field-change path also copies the parameter onto the request's AccessoryLoop bean
 * and records changes in the session's ModifiedParamsInfo under the ControlParameters bean
 * reference plus "_InterStageMinOnTime". The request-driven validate() stores the changed bean in
 * DeviceConfigBean and turns any exception into an error message with a "failure" forward.
 * validateOnUnload range-checks the enabled value in display units and records any difference from
 * DeviceConfigBean.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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

/**
 * Holds no per-parameter data of its own besides three scratch fields, so the result of each entry
 * point depends only on the beans it is given plus whatever those fields were last set to.
 */
public class InterStageMinOnTimeRules extends AscotValidator
{
    /**
     * Overwritten by every entry point that reads the parameter, so its contents reflect the last
     * call, not a fixed configuration.
     */
    BFacets facets;
    /**
     * Keeps its previous value when a call finds no DISPLAY_UNIT facet; the constructor seeds it
     * with BUnit.DEFAULT so the first such call still has a unit.
     */
    BUnit oUnit;
    String symbol;
    public void enableDisableWidget(BAscotBean bean) 
      throws LocalizableRuntimeException,
        InvalidParamException, Exception
    {
        // Passes fieldChanged false and no warning map or request, so only the enabled and visible
        // flags are set; nothing is marked modified and no validation runs.
        onLoadForWizardLoad(bean, false, null);
    } //enableDisableWidget
    
    /**
     * Field-change path: applies the enable rule, syncs the request's AccessoryLoop bean, then,
     * when fieldChanged is true, decides whether the parameter counts as modified and validates.
     */
    private final void onLoad(BAscotBean bean, boolean fieldChanged, BWarningMap wMap,
          IUIFwRequest request)
      throws LocalizableRuntimeException,
        InvalidParamException, Exception
    {
        BAscotBean loop1=null;
        BHonInteger devInterStageMinOnTime = null;
        // The device-wide bean uses the full "AccessoryLoop." path, while the AccessoryLoop bean
        // taken from the request uses the same path without that prefix.
        BHonInteger interStageMinOnTime = bean.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.InterStageMinOnTime");
        
        // devInterStageMinOnTime stays null unless the request carries an AccessoryLoop bean; the
        // block below uses the same guard, so it is only read when it was set.
        if(!(request == null || request.getBean("AccessoryLoop") == null))
        {
            loop1 =(BAscotBean) request.getBean("AccessoryLoop");
            devInterStageMinOnTime = loop1.getParamAsInteger("Loop1.ControlParameters.InterStageMinOnTime"); 
        }   
        facets = interStageMinOnTime.getFacets();
    
            // When the facet is absent, oUnit and symbol keep the values from an earlier call or
            // from initDefaults.
            if(facets.get("DISPLAY_UNIT") != null)
            {
               oUnit  = (BUnit)facets.get("DISPLAY_UNIT", null);
               symbol  = oUnit.getUnitName();
            }
        
        BDeviceInfo deviceInfo = null;
        boolean skipSet = false;
             deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean paramChanged = false;
        BUnit oldUnit;
      
        // Snapshot of the storage unit taken before the rules run, compared later by reference,
        // not by equals.
        oldUnit = (BUnit)interStageMinOnTime.getFacets().get("units");
      
        int initVal; 
        boolean oldEnabled;
        boolean oldVisible;

        // Value, enabled and visible flags are captured before the enable rule so the change test
        // below can tell what this call altered.
        initVal = interStageMinOnTime.getValue();
        oldEnabled = interStageMinOnTime.getIsEnabled();
        oldVisible = interStageMinOnTime.getIsVisible();
        
        // Enabled as soon as any of the three stage outputs is assigned
        if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
      		 
                if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
             		 
                        // Example: Stage1 "Undefined", Stage2 "undefined" (case is ignored),
                        // Stage3 assigned to an output gives enabled; only all three undefined
                        // gives disabled.
                        if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
                                 interStageMinOnTime.setIsEnabled(false);
                         else
                                 interStageMinOnTime.setIsEnabled(true);
                }
                 else
                         interStageMinOnTime.setIsEnabled(true);
     }
     else
     {
      interStageMinOnTime.setIsEnabled(true);    
     }
        
         // Visibility never depends on the outputs, so the parameter is shown even while disabled.
         interStageMinOnTime.setIsVisible(true);
         
         if(!(request == null || request.getBean("AccessoryLoop") == null))
         {
             loop1 =(BAscotBean) request.getBean("AccessoryLoop");
             // The AccessoryLoop bean takes the parameter with its new flags and facets, then its
             // value is put back to the one it held before, so only the UI state is carried over;
             // skipSet is never set to true here, so the value is always restored.
             loop1.setParam("Loop1.ControlParameters.InterStageMinOnTime", interStageMinOnTime.newCopy());
             if(!skipSet)
                 ((BHonInteger) loop1.getParam("Loop1.ControlParameters.InterStageMinOnTime")).setValue(devInterStageMinOnTime.getValue());
         }   
        // Only onLoadDuringFieldChange passes true, so modification tracking and validation happen
        // only on that path.
        if(fieldChanged){
        /**
         * To track if Field value is changed and to update ModifiedParamsBeans.
         */
        
        if(
                        oldUnit != (BUnit) interStageMinOnTime.getFacets().get("units")
                                || ((
                			initVal !=  interStageMinOnTime.getValue() 
                			      		&& interStageMinOnTime.getIsEnabled()))
				||  (oldEnabled != interStageMinOnTime.getIsEnabled() && interStageMinOnTime.getIsEnabled() )
			   	||  (oldVisible != interStageMinOnTime.getIsVisible() && interStageMinOnTime.getIsVisible() ))
            {
           // The trace logs the before and after values and flags for the parameter that tripped
           // the change test.
           AscotValidator.LOG.trace("fieldName InterStageMinOnTime" 
                        		+ " initVal " + initVal  
                        		+ " newVal " + interStageMinOnTime.getValue()
                        		+ " oldEnabled " + oldEnabled + " newEnabled: " + interStageMinOnTime.getIsEnabled() );
        	
            // The test counts a change if the unit object differs, or the value differs while
            // enabled, or the parameter has just become enabled or visible; becoming disabled or
            // hidden does not count.
            paramChanged = true;
            }
        
        if(paramChanged){
               // The modified-parameter key comes from the ControlParameters container's bean
               // reference; with a null reference nothing is recorded.
               BAscotBean theParent = (BAscotBean) bean.getParam("AccessoryLoop.Loop1.ControlParameters"); 
            String beanRef = theParent.getBeanRef();
	      if (beanRef != null){
                    // Example: a bean reference "ref" gives the key "ref_InterStageMinOnTime".
                    String modfiedParamName = beanRef + "_" + "InterStageMinOnTime";
                    BModifiedParamsBean modifiedParams = null;
                    if(request != null){
                        modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
			
				        if (modifiedParams !=null){
				        	 AscotValidator.LOG.trace("bean ref   " +modfiedParamName);
				        	modifiedParams.addModifiedParam(modfiedParamName);
				        	
				        }
	      
            }
              
            // With no AccessoryLoop bean on the request, the step itself is flagged as modified on
            // the device bean. A missing isStepModified parameter raises InvalidParamException,
            // which is swallowed so the rest of the load still runs.
            if(loop1 == null && interStageMinOnTime.getIsEnabled()){
                    BHonBoolean isMod =  new BHonBoolean();
                    isMod.setValue(true);
                    try{
                bean.setParam("AccessoryLoop.isStepModified",isMod );
                    }catch (InvalidParamException e1){
                        
                    }
            }
        }
        
        // The three-argument validate in this class always returns true, and its result is not
        // used here.
        validate(bean, wMap, request);
        }
    } //onLoad

    /**
     * Wizard-load variant of onLoad: same enable and visible rule and DISPLAY_UNIT refresh, but no
     * request, no snapshots, no modification tracking and no validation.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChanged, BWarningMap wMap)
      throws LocalizableRuntimeException,
        InvalidParamException, Exception
    {
        BHonInteger interStageMinOnTime = bean.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.InterStageMinOnTime");
        
        facets = interStageMinOnTime.getFacets();  
    
        if(facets.get("DISPLAY_UNIT") != null)
        {
           oUnit  = (BUnit)facets.get("DISPLAY_UNIT", null);
           symbol  = oUnit.getUnitName();
        }
        
        if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
        	 
        		if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
       		 
       			if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
       		                 interStageMinOnTime.setIsEnabled(false);
       		         else
       		                 interStageMinOnTime.setIsEnabled(true);
        		}
                 else
                         interStageMinOnTime.setIsEnabled(true);
        }
        else
        {
         interStageMinOnTime.setIsEnabled(true);	
        }
         
         interStageMinOnTime.setIsVisible(true);
         
        
    } //onLoadForWizardLoad

    /**
     * Request-driven validation: writes the request's "ChangedBean" into the session's
     * DeviceConfigBean, validates, records the parameter as modified, and pushes the value to the
     * AccessoryLoop bean in the response.
     */
    public boolean validate(){
       
      
        BHonInteger bFloat ;
        BWarningMap wMap = null;
        try{
            IUIFwRequest request =  this.getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceBean = (BAscotBean)session.getBean("DeviceConfigBean");
            wMap = (BWarningMap)session.getBean("warningMap");
            // The cast assumes ChangedBean is a BHonInteger; a ClassCastException or any other
            // failure here ends in the generic catch below.
            bFloat = (BHonInteger) request.getBean("ChangedBean");
            deviceBean.setParam("AccessoryLoop.Loop1.ControlParameters.InterStageMinOnTime",bFloat);
            /*
             * Validate the Beans.
             */
            boolean result=validate(deviceBean,wMap, request);
            // May be null; in that case the response gets no AccessoryLoop bean.
            BAscotBean accessory=(BAscotBean)request.getBean("AccessoryLoop");
                                String controlParameterBeanRef = null;
           String modifiedParamName = null;
                
                // Unlike onLoad, this path records the parameter as modified without comparing old
                // and new values, whenever the bean reference is non-null.
                controlParameterBeanRef = ((BAscotBean)deviceBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
                        
                if( controlParameterBeanRef !=null){
                    modifiedParamName = controlParameterBeanRef + "_" + "InterStageMinOnTime";    
                    BModifiedParamsBean modifiedParams = null;
                        
                    if(request != null){
                        modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
                        
                    if (modifiedParams !=null){
                            
                            AscotValidator.LOG.trace("bean ref   " +modifiedParamName);
                            modifiedParams.addModifiedParam(modifiedParamName);
                    }
                }
                   if (accessory != null) {
                            
                                // The AccessoryLoop bean uses the path without the
                                // "AccessoryLoop." prefix, matching onLoad.
                                accessory.setParam("Loop1.ControlParameters.InterStageMinOnTime", bFloat.newCopy());
                             getResponse().addBean("AccessoryLoop", accessory);
                    
                    }
          
            return result;
        }catch(LocalizableRuntimeException lre){
            // The lexicon key, not translated text, becomes the error message, and the "failure"
            // forward sends the UI to its error route.
            BAxWzMessageBean message = new BAxWzMessageBean();
            message.setMessageType(BMessageType.error);
            String s =lre.getLexiconKey();
            message.setErrorMessage(s);
            getResponse().addBean("ErrorMessageBean",message);
            getResponse().setForward("failure");
            return false;
        }
        catch(Exception e){
            // Any other exception, such as a missing session bean, is logged, printed and shown
            // through its localized message, with the same "failure" forward.
            AscotValidator.LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean abean = new BAxWzMessageBean();
            abean.setMessageType(BMessageType.error);
            String msg = e.getLocalizedMessage();
            abean.setErrorMessage(msg);
            this.getResponse().addBean("ErrorMessageBean",abean);
            this.getResponse().setForward("failure");
            return false;
        }
    }
    
    /**
     * Entry point for a field change; it forces fieldChanged true so onLoad tracks modifications
     * and validates.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap wMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException,
		Exception 
    {
    	onLoad(bean, true, wMap, request);
    }


    /**
     * Performs no checks and always returns true, so callers that rely on its result never see a
     * failure from it.
     */
    public boolean validate(BAscotBean bean, BWarningMap wMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception {
        return true;    
    }


    
    /**
     * Unload check on the flat AccessoryLoop bean: range-validates the value in display units,
     * throwing NotWithinRange when it is out of range, then records a difference from
     * DeviceConfigBean as a modified parameter.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean accessoryFlatBean)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean"); 

        BHonInteger interStageMinOnTime = accessoryFlatBean.getParamAsInteger("Loop1.ControlParameters.InterStageMinOnTime");
        // A disabled parameter skips both the range check and the modification tracking.
        if(interStageMinOnTime.getIsEnabled())
        {
            //Range Check -- starts
            BDeviceInfo dInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean accessoryFlatBeanCopy=(BAscotBean)deviceConfigBean.newCopy();
            float maxRangeValue;
            float minRangeValue;

            facets = interStageMinOnTime.getFacets();
            BEngineeringUnitBean engBean =(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
            
            // Missing min or max facets default to 0. Example: with neither present, the range is
            // 0 to 0 and any non-zero value throws.
            minRangeValue = facets.getf("min", 0);
                    
            
            maxRangeValue = facets.getf("max", 0);
            
            // Conversion runs only when a real storage unit is present; otherwise the bounds stay
            // in raw facet units.
            if(facets.get("units") != null && facets.get("units") !=  BUnit.NULL){
	        	 
	        		// Bounds are converted from the storage unit to DISPLAY_UNIT at the facet
	        		// precision so they are in the units the value is compared and shown in.
	        		minRangeValue = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),minRangeValue);
	        		maxRangeValue = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),maxRangeValue);
			        }
            
            facets = interStageMinOnTime.getFacets();
            
            // If DISPLAY_UNIT is absent, oUnit keeps the unit from an earlier call or
            // BUnit.DEFAULT, and the symbol used in the message comes from that.
            if(facets.get("DISPLAY_UNIT") != null)
            {
               oUnit  = (BUnit)facets.get("DISPLAY_UNIT", null);
               symbol  = oUnit.getUnitName();
            }
            
            // The integer value is compared with float bounds. Message arguments are min, max and
            // unit symbol. With precision 0 the bounds are cast to int, so min 2.7 shows as "2". A
            // symbol spelled "null" in any case is replaced by an empty string.
            if(interStageMinOnTime.getValue() < minRangeValue){
            	  	if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                  	throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)),facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),oUnit.getSymbol()});
                  else
                  	throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)),facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),""});
              }
            
            // Same message with the same arguments when the value is above the converted maximum.
            if(interStageMinOnTime.getValue() > maxRangeValue){
            	  if(!oUnit.getSymbol().equalsIgnoreCase("null"))
            	   throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)), facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),oUnit.getSymbol()});	
                      else
                      	throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)), facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),""});
              }
            
            if(interStageMinOnTime.getValue() < minRangeValue){
              	  if(!oUnit.getSymbol().equalsIgnoreCase("null"))
              	   throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)),facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),oUnit.getSymbol()});
                    else
                        throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)), facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),""});
            }
              
              if(interStageMinOnTime.getValue() > maxRangeValue){
              	  if(!oUnit.getSymbol().equalsIgnoreCase("null"))
              		  throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)),facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),oUnit.getSymbol()});	
                        else
                        	throw new LocalizableRuntimeException("error","ControlParameters.InterStageMinOnTime.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?new Integer((int)minRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeValue)), facets.geti("precision",0))).toString())),(facets.geti("precision",0)==0?new Integer((int)maxRangeValue).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeValue)), facets.geti("precision",0))).toString())),""});
                }
            //Range Check -- Ends
            //Setting Modified Param Bean - start
        
                BHonInteger interStageMinOnTimeCopy = (BHonInteger)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters.InterStageMinOnTime");
                
                      // Compares the flat bean with DeviceConfigBean's copy: a different unit
                      // object or a different value counts as modified.
                      if(!( (BUnit) (interStageMinOnTimeCopy.getFacets().get("units")) == (BUnit)(interStageMinOnTime.getFacets().get("units"))) || !(interStageMinOnTime.getValue() == interStageMinOnTimeCopy.getValue())) {
                        String controlParameterBeanRef = null;
                       String modifiedParamName = null;
                            
                            controlParameterBeanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
                                    
                            if( controlParameterBeanRef !=null){
                                modifiedParamName = controlParameterBeanRef + "_" + "InterStageMinOnTime";       
                                // Uses the session passed in directly, since this path has no
                                // request.
                                BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                                    
                                if (modifiedParams !=null){
                                        
                                        AscotValidator.LOG.trace("bean ref   " +modifiedParamName);
                                        modifiedParams.addModifiedParam(modifiedParamName);
                                }
                            }
                          
                      }
                
            //Setting Modified Param Bean - end    
        }
        
        
    } //validateOnUnload 

    
    
    /**
     * Gives the scratch fields non-null starting values so the symbol lookups in validateOnUnload
     * have a unit before any DISPLAY_UNIT facet has been seen.
     */
    private final void initDefaults()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    } //initDefaults 

    
    /**
     * Each instance starts from the defaults in initDefaults.
     */
    public InterStageMinOnTimeRules()
    {
        initDefaults(); 
    } //InterStageMinOnTimeRules

 
} // InterStageMinOnTimeRules
