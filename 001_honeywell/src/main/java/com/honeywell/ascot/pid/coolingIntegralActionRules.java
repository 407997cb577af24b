/*
 * Applies the rules for the integer parameter "Pid.coolingIntegralAction" in a device
 * configuration wizard. It sets whether the parameter's widget is enabled, copies the parameter
 * into a request-scoped "Pid" bean, records the parameter in the session's modified list, and
 * checks the value's range when the page is left. Enablement follows the enum
 * "Configuration.FlowType": a tag of "FlowTracking", in any case, disables the widget, and any
 * other tag enables it. Both loaders then make the widget visible. The fields facets, oUnit and
 * symbol are shared scratch state that the methods overwrite in turn, and the constructor resets
 * them through init.
 */
package com.honeywell.ascot.pid;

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
 * Each public entry point works on the same parameter, with a different mix of session, request
 * and response beans available.
 */
public class coolingIntegralActionRules
    extends AscotValidator
{
    /**
     * Holds the facets read by whichever method ran last, so later reads in a method depend on the
     * latest assignment rather than on one made at construction.
     */
    BFacets facets;
    /**
     * The display unit taken from the DISPLAY_UNIT facet. It is replaced only when that facet is
     * present, so otherwise it keeps an earlier unit or the default set by init.
     */
    BUnit oUnit;
    /**
     * The display unit's name, set whenever oUnit is set.
     */
    String symbol;
    
    /**
     * Applies only the enable and visible rules. No request is passed, so nothing is copied into a
     * Pid bean, no change detection runs, and validate is not called.
     */
    public void   enableDisableWidget(BAscotBean deviceConfig)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	onLoadForWizardLoad(deviceConfig,false,null);
    }
    
    /**
     * Field-change loader. It applies the enable and visible rules to the stored parameter and
     * mirrors the parameter into the request's Pid bean. When callValidate is true, it also
     * detects whether the rules changed anything visible, marks the parameter as modified, and
     * then calls the three-argument validate.
     */
    private final void onLoad(BAscotBean deviceConfig,
                              boolean callValidate,
                              BWarningMap warningMap,
                              IUIFwRequest request) 
    throws LocalizableRuntimeException, InvalidParamException, Exception 
    {	
    	BAscotBean Pid = null;
        BHonInteger oNewValue = null;
        BHonInteger oOldValue = null;
    	
    	
        // The enable and visible flags set below are applied to the object returned here, and the
        // same object is compared against the snapshot further down.
        oOldValue =  deviceConfig.getParamAsInteger( "Pid.coolingIntegralAction" );

        // A new value exists only when the request carries a "Pid" bean; without one, oNewValue
        // stays null.
        if (  request != null && (request.getBean("Pid") != null) )
        {
            Pid = (BAscotBean)request.getBean("Pid");
            oNewValue = Pid.getParamAsInteger( "coolingIntegralAction" );
        }
        
        // The DISPLAY_UNIT facet is optional; when it is absent, oUnit and symbol keep their
        // previous contents.
        facets = oOldValue.getFacets();
        if(facets.get("DISPLAY_UNIT") != null ){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");   			
			symbol= oUnit.getUnitName();
			
		}
        
        
        boolean isModified = false;
        BDeviceInfo deviceInfo = request != null ? (BDeviceInfo) request.getSession().getBean( "DeviceInfo" ) : null;
        boolean saveDevicePropertyChanged = false;   
        String enumBooleanTag = "";
        // Remember the current state so that a change can be detected afterwards
        BUnit oldDevicePropertyUnit =  (BUnit)(oOldValue.getFacets().get("units"));
        // Value, enabled and visible flags are recorded before the rules below change them, so the
        // comparison after the rules can tell what moved.
        int  oldDevicePropertyVal = oOldValue.getValue();
        boolean oldDevicePropertyEnabledProperty = oOldValue.getIsEnabled();
        boolean oldDevicePropertyVisisbleProperty = oOldValue.getIsVisible();
    	
    	
    			// The tag is compared with equalsIgnoreCase. For example, a tag of "flowtracking"
    			// still disables the widget, while any other tag, including an empty one, enables
    			// it.
    			enumBooleanTag = deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag(); 
    			if ( enumBooleanTag.equalsIgnoreCase("FlowTracking")) {	
    				oOldValue.setIsEnabled(false);
    			}
    			else {
    				oOldValue.setIsEnabled(true);
    			}
				

       	     // Visibility does not depend on FlowType; this rule always shows the widget.
       	     oOldValue.setIsVisible(true);

       	     
        	 // The Pid bean receives a copy of the stored parameter, carrying the flags just set.
        	 // Its value is then overwritten with the value from the request. The result is that
        	 // the Pid copy holds the request's value but the stored enable and visible state.
        	 // Because saveDevicePropertyChanged is false from its declaration on, the overwrite
        	 // runs whenever a Pid bean is present.
        	 if ((request!=null)&&(request.getBean("Pid")!= null)){
        	 Pid = (BAscotBean)request.getBean("Pid");
        	 Pid.setParam("coolingIntegralAction",oOldValue.newCopy());
        	 if (!saveDevicePropertyChanged){
        		 
        		 ((BHonInteger)Pid.getParam("coolingIntegralAction")).setValue(oNewValue.getValue());
        		 		        		 
        	 }
        	 
        	 }
        	 // onLoadDuringFieldChange passes true here, so field changes always reach change
        	 // detection and validate.
        	 if (callValidate)
             {
        		 // The unit test uses != on references, not equals. A change to the value or to
        		 // the enabled flag counts only when the parameter is now enabled. For example, a
        		 // FlowType change that takes the widget from disabled to enabled marks it
        		 // modified, but going from enabled to disabled does not by itself.
        		 if ( ((BUnit)(oOldValue.getFacets().get("units"))      != oldDevicePropertyUnit        ) ||
                         ( (oldDevicePropertyVal            != oOldValue.getValue() ) && oOldValue.getIsEnabled()) ||
                         ( (oldDevicePropertyEnabledProperty  != oOldValue.getIsEnabled() ) && oOldValue.getIsEnabled()) ||
                         ( (oldDevicePropertyVisisbleProperty != oOldValue.getIsVisible() ) && oOldValue.getIsVisible())     )
        	             { 
        	    	 		
                         LOG.trace("fieldName coolingIntegralAction" 
                      	                    + " initVal " + oldDevicePropertyVal
                      	                    + " newVal " + oOldValue.getValue()
                      	                    + " oldEnabled "  + oldDevicePropertyEnabledProperty 
                      	                    + " newEnabled: " + oOldValue.getIsEnabled());
        	    	 		isModified = true;
        	    	 
            		                 }
                if ( isModified )
                {
                    // The modified-parameter key is the Pid bean's reference plus a suffix. A
                    // reference of "abc" gives "abc_coolingIntegralAction". With a null reference,
                    // nothing is recorded.
                    String  sBeanRef = ((BAscotBean)deviceConfig.getParam("Pid")).getBeanRef();  
                    if ( sBeanRef != null )
                    {
                        sBeanRef = sBeanRef.concat("_coolingIntegralAction");
                        BModifiedParamsBean modifiedParamsBean = null;
                        if (request != null)
                        {
                            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");         
                        }
                        if (modifiedParamsBean != null)
                        {
                             LOG.trace("bean ref   " + sBeanRef  );
                             modifiedParamsBean.addModifiedParam( sBeanRef );
                        }
                    }  
                    
                    // Without a Pid bean in the request, the step as a whole is flagged through
                    // "Pid.isStepModified", but only while the parameter is enabled. A failure to
                    // set that flag is ignored.
                    if ( Pid == null )
            		{
            			if ( oOldValue.getIsEnabled() )
            			{
                             BHonBoolean oIsModified = new BHonBoolean(); 
                             oIsModified.setValue(true);
                        	
                             try{
                        		    deviceConfig.setParam("Pid.isStepModified", 
                        				                  oIsModified);
                             }
                             
                             catch ( InvalidParamException ipExc)
                             {
                                 //not expecting this case.
                             }
            			}
            		}
                }  
                // Runs after any modification bookkeeping. Its boolean result is not used by this
                // loader.
                validate(  deviceConfig
        		 		 , warningMap
        		 		 , request
        		 		 );
 
             }
    	     
    }
    
    /**
     * Wizard-load variant of the rules. It needs no request and does no change detection, copying
     * or validation, so only the stored parameter's enabled and visible flags change.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfig,
                              boolean callValidate,
                              BWarningMap warningMap) 
    throws LocalizableRuntimeException, InvalidParamException, Exception 
    {	
        BHonInteger oOldValue = deviceConfig.getParamAsInteger( "Pid.coolingIntegralAction" );
        String enumBooleanTag;
        facets = oOldValue.getFacets();
      
        if(facets.get("DISPLAY_UNIT") != null ){
    			oUnit = (BUnit)facets.get("DISPLAY_UNIT");   			
    			symbol= oUnit.getUnitName();
    		}
	 
	   
			enumBooleanTag = deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag(); 
			if ( enumBooleanTag.equalsIgnoreCase("FlowTracking")) {	
				oOldValue.setIsEnabled(false);
			}
			else {
				oOldValue.setIsEnabled(true);
			  }
			

	     oOldValue.setIsVisible(true);
           	     
    }

    /**
     * Handles a submitted change. It reads the device configuration and warning map from the
     * session, stores the request's "ChangedBean" as the parameter, and runs the three-argument
     * validate. It then records the parameter as modified and, when the request has a Pid bean,
     * returns an updated copy of that bean in the response. Any exception becomes an error message
     * bean with a "failure" forward and a result of false.
     */
    public boolean validate()
    {
        boolean        retVal = false;
        BAscotBean     deviceConfig ;
        BHonInteger    oHoneywellInteger = null;
        
	      try
	      {
	           IUIFwRequest request       = getRequest();        
	           IUIFwSession session        = request.getSession();
	    	  
	           // Both beans are looked up by fixed session names. A missing bean surfaces as an
	           // exception, which the catch blocks below turn into a failure response.
	           deviceConfig = (BAscotBean)session.getBean( "DeviceConfigBean" );
	           BWarningMap warningMap = (BWarningMap) session.getBean( "warningMap" );     
	            
	           /*
	            * Retrieve the new bean just created
	            */
	           oHoneywellInteger = (BHonInteger)request.getBean("ChangedBean");
	                                              
	           /*
	            * Store the changed value in the device configuration
	            */
	           deviceConfig.setParam( "Pid.coolingIntegralAction", oHoneywellInteger);
	           
	           // The three-argument validate in this class returns true, so a run that reaches the
	           // return yields true.
	           retVal  = validate( deviceConfig, warningMap, request);
	           
	           BAscotBean Pid = (BAscotBean)request.getBean("Pid");
	           
	           // Unlike onLoad, this path records the parameter as modified on every submitted
	           // change, with no comparison against the old value. It is skipped only when the
	           // bean reference is null or the session has no ModifiedParamsInfo.
	           String  sBeanRef = ((BAscotBean)deviceConfig.getParam("Pid")).getBeanRef();  
	           if ( sBeanRef != null )
	           {
	               sBeanRef = sBeanRef.concat("_coolingIntegralAction");
	               BModifiedParamsBean modifiedParamsBean = null;
	               if (request != null)
	               {
	                   modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");         
	               }
	               if (modifiedParamsBean != null)
	               {
	                    LOG.trace("bean ref   " + sBeanRef  );
	                    modifiedParamsBean.addModifiedParam( sBeanRef );
	               }
	           }    
	           
	           // The request's Pid bean gets a fresh copy of the changed value and is added back
	           // to the response, so the page shows the submitted value.
	           if (Pid != null){
	        	   
	        	   /*
	        	    * Update the Pid copy with the new value
	        	    */
	        	   Pid.setParam("coolingIntegralAction",oHoneywellInteger.newCopy());
	        	   
	               getResponse().addBean( "Pid", Pid );

	           }
	           
	           return retVal;
	           }
		catch (LocalizableRuntimeException lre)
		{
			// A localizable exception carries a lexicon key, which is passed on as the message so
			// the UI can look up the localized text.
			BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
			oAxWzMessageBean.setMessageType(BMessageType.error);
			oAxWzMessageBean.setErrorMessage(lre.getLexiconKey());
        	getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
        	getResponse().setForward("failure");
        	return false;
		}
		catch (Exception e)
		{
			// Other exceptions have no lexicon key, so their localized message text is shown
			// instead.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
			oAxWzMessageBean.setMessageType(BMessageType.error);
			oAxWzMessageBean.setErrorMessage(e.getLocalizedMessage());
        	getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
        	getResponse().setForward("failure");
        	return false;
		}
	    
    } 

	 /**
	  * Entry point for a field change. It runs the full loader with callValidate set to true.
	  */
	 public void onLoadDuringFieldChange(BAscotBean deviceConfig,
			             BWarningMap warningMap,
			             IUIFwRequest request) 
	                throws LocalizableRuntimeException, 
	                              InvalidParamException, 
	                                                Exception 
	{  
		 onLoad( deviceConfig, true, warningMap, request);
	}

	 /**
	  * Accepts every input. Range checking for this parameter happens in validateOnUnload, not
	  * here.
	  */
	 public boolean validate(BAscotBean deviceConfig,
	             BWarningMap warningMap,
	             IUIFwRequest request) 
                throws LocalizableRuntimeException, 
                              InvalidParamException, 
                                                Exception
	 {  
	 	return true;
	 }

	 /**
	  * Range check run when the page is left. The value is read from deviceConfig under the
	  * unqualified name "coolingIntegralAction", while the session's DeviceConfigBean is read
	  * under "Pid.coolingIntegralAction". Those two are compared at the end to decide whether the
	  * parameter counts as modified.
	  */
	 public void  validateOnUnload(IUIFwSession session,
				                   BAscotBean deviceConfig) 
	 throws LocalizableRuntimeException, 
	                 InvalidParamException, 
	                         Exception
	{

		 BAscotBean device = (BAscotBean)session.getBean( "DeviceConfigBean" );		
         
		 BHonInteger propertyBeingDisplayedOnWidget = 
			               deviceConfig.getParamAsInteger( "coolingIntegralAction" );
         
		 // A disabled widget skips both the range check and the modified tracking.
		 if( propertyBeingDisplayedOnWidget.getIsEnabled() ){
			 
		     BDeviceInfo deviceInfo       = (BDeviceInfo)session.getBean( "DeviceInfo" );
             BAscotBean deviceNew = (BAscotBean)device.newCopy();
             facets = propertyBeingDisplayedOnWidget.getFacets();
             BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
             float minValue,
             maxValue;
             // Missing min or max facets default to 0.0. For example, a value of 5 with no max
             // facet fails the above-maximum check.
             minValue = facets.getf("min",0.0f);  
             maxValue= facets.getf("max",0.0f);
            
             // The limits are stored in the "units" facet's unit and are converted to
             // DISPLAY_UNIT, using the precision facet, before being compared with the widget
             // value. With no units facet, or BUnit.NULL, the raw limits are used.
             if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
             {
            	 // Convert from File storage unit to DISPLAY Unit ie DISPLAY_UNIT. 
               	  minValue = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),minValue);
               	  maxValue = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValue);
              }
             facets = propertyBeingDisplayedOnWidget.getFacets();
             if(facets.get("DISPLAY_UNIT") != null ){
     			oUnit = (BUnit)facets.get("DISPLAY_UNIT");   			
     			symbol= oUnit.getUnitName();
     		}
             // The error message takes min, max and a unit symbol as arguments. With precision 0,
             // each limit is cast to int, so 2.7 becomes "2". Otherwise, the float goes through
             // Float.toString before parseDouble, so 0.1f becomes 0.1 rather than the longer
             // double that widening a float produces, and is then rounded by adjustPrecision.
             if (
              		 propertyBeingDisplayedOnWidget.getValue() < 
              		 minValue)
             {
             	  // A unit symbol whose text is "null", in any case, is treated as having no unit,
             	  // so an empty string is passed in its place.
             	  if (!(oUnit.getSymbol()).equalsIgnoreCase("null")){
             	  
            			 
              	      throw new LocalizableRuntimeException("error",
                			  							  "Pid.coolingIntegralAction.NotWithinRange", 
                			  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
                			  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(),
                			  							               oUnit.getSymbol() });	
             	  }
             	  else {
             		  
             		throw new LocalizableRuntimeException("error",
			  							  "Pid.coolingIntegralAction.NotWithinRange", 
			  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
			  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(),
			  							               ""});
             	  }
             	  
             }
             // Same message format as the below-minimum branch, raised when the value exceeds the
             // converted maximum.
             if (
              		 propertyBeingDisplayedOnWidget.getValue() > 
              		 maxValue)
             {
            	           if (!(oUnit.getSymbol()).equalsIgnoreCase("null")){
         		  
            	                 throw new LocalizableRuntimeException("error",
            			  							  "Pid.coolingIntegralAction.NotWithinRange", 
            			  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
            			  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(), 
            			  							               oUnit.getSymbol() });	
           	                    		  
           	  } else {
         		  
         		     throw new LocalizableRuntimeException("error",
		  							  "Pid.coolingIntegralAction.NotWithinRange", 
		  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
		  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(),
		  							               ""});
         	  }
            	           
             }
             
             
             
             if (
                		 propertyBeingDisplayedOnWidget.getValue() < 
                		 minValue)
             {
            	           if (!(oUnit.getSymbol()).equalsIgnoreCase("null")){
           		  
           	                 throw new LocalizableRuntimeException("error",
           			  							  "Pid.coolingIntegralAction.NotWithinRange", 
           			  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
           			  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(),
           			  							               oUnit.getSymbol() });	
          	  }
          	  else {
        		  
        		     throw new LocalizableRuntimeException("error",
		  							  "Pid.coolingIntegralAction.NotWithinRange", 
		  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
		  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(),
		  							               ""});
        	  }
           	           
                 }
             if (
              		 propertyBeingDisplayedOnWidget.getValue() > 
              		 maxValue)
             {
            	           if (!(oUnit.getSymbol()).equalsIgnoreCase("null")){
         		  
            	                 throw new LocalizableRuntimeException("error",
            			  							  "Pid.coolingIntegralAction.NotWithinRange", 
            			  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
            			  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(), 
            			  							               oUnit.getSymbol() });	
           	                    		  
           	  } else {
         		  
         		     throw new LocalizableRuntimeException("error",
		  							  "Pid.coolingIntegralAction.NotWithinRange", 
		  							  new Object[]{facets.geti("precision", 0) ==0 ? (new Integer((int) minValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0)))).toString(),
		  							               facets.geti("precision", 0) ==0 ?(new Integer((int) maxValue)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0)))).toString(),
		  							               ""});
         	  }
            	           
             }

             // Flag the parameter as modified when it differs from the stored device configuration
             BHonInteger devicePropertyValue = (BHonInteger)device.getParam( "Pid.coolingIntegralAction" );
             // Reached only when the value is within range, because every out-of-range case throws
             // first. Units are compared by reference, and values by their integer contents.
             if ( ((BUnit)(devicePropertyValue.getFacets().get("units")) != (BUnit)(propertyBeingDisplayedOnWidget.getFacets().get("units"))) ||
                  (propertyBeingDisplayedOnWidget.getValue() != devicePropertyValue.getValue()) )
             {
                 String  sBeanRef = ((BAscotBean)device.getParam("Pid")).getBeanRef();
                 if ( sBeanRef != null )
                 {
                     sBeanRef = sBeanRef.concat("_coolingIntegralAction");
                     BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                     if (modifiedParamsBean != null)
                     {
                          LOG.trace("bean ref   " + sBeanRef  );
                          modifiedParamsBean.addModifiedParam( sBeanRef );
                     }
                 }
             }
        	 }
}

	  /**
	   * Gives the shared fields non-null defaults before any rule runs, so oUnit is usable even
	   * when no DISPLAY_UNIT facet has been seen yet.
	   */
	  private final void init()
      {
	    	
 	    facets = BFacets.DEFAULT;
 	    oUnit = BUnit.DEFAULT;
 	    symbol="";
}
	 /**
	  * Each instance starts from the defaults set by init.
	  */
	 public coolingIntegralActionRules()
     {
       init();    
     }	

    

}
