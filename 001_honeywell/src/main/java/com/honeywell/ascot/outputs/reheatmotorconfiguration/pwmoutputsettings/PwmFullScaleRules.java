/*
 * Governs the reheat PWM full-scale parameter in a configuration wizard. It enables the field only
 * when the reheat output is assigned to PWM reheat, keeps the field visible, and checks its value
 * on field change and on page unload. Page transitions call enableDisableWidget, field changes go
 * through onLoadDuringFieldChange or the no-argument validate, and leaving the page calls
 * validateOnUnload. Two bean trees are used: the session device configuration, addressed by paths
 * starting with "Outputs.", and the request's Outputs bean, addressed by the same paths without
 * that prefix. A changed field is recorded by adding the module bean reference plus
 * "_PwmOutputSettings.PwmFullScale" to the session's modified-parameter list.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings;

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
 * Uses the inherited getRequest, getResponse and LOG for framework access and tracing; the three
 * fields below are overwritten by every load or unload call, so they hold whatever the last call
 * read.
 */
public class PwmFullScaleRules extends AscotValidator
{
   /**
    * Facets of the full-scale parameter as read by the most recent load or unload; starts as
    * BFacets.DEFAULT.
    */
   BFacets facets;
   /**
    * Display unit and its name, replaced only when the parameter has a DISPLAY_UNIT facet,
    * otherwise left at the previous or default value.
    */
   BUnit oUnit;
   String symbol;
   /**
  *  This method to be invoked while transitioning the page, it sets the enable and visible state of the field
     * @param oBean
     * @throws LocalizableRuntimeException
     * @throws Exception
     */   
    public void enableDisableWidget(BAscotBean oBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
       // Passes no warnings and does not validate, so a page transition only sets the enabled and
       // visible flags.
       onLoadForWizardLoad(oBean, false, null);
    }


    private final void onLoad(final BAscotBean oConfigBean, final boolean bSetValidate, 
            final BWarningMap oWarnings, final IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    		// These stay null unless the request carries an Outputs bean.
    		BAscotBean oTempConfigBean = null ; 
    		BHonBoolean toStepModifiedFlag = null;
		BHonFloat fullScaleTempConfigBean=null;

      final BHonFloat fullScale = oConfigBean.getParamAsFloat("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale");
      
      		// The Outputs bean's full-scale parameter is read before anything changes so that its
      		// previous value can be put back after the copy below.
      		if((request!=null) && (request.getBean("Outputs")!=null)){
      			oTempConfigBean = (BAscotBean)request.getBean("Outputs");
      			fullScaleTempConfigBean=oTempConfigBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale");
      		}
      		
      facets = fullScale.getFacets() ;
      if ( facets.get("DISPLAY_UNIT") != null )
      {
           oUnit = (BUnit) facets.get("DISPLAY_UNIT");
           symbol = oUnit.getUnitName();
      }      
    
        // Stays 0, so whenever an Outputs bean exists the value restore below runs.
        int setValueFlag=0;
                                
        final BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean( "DeviceInfo" );
  
        boolean bCallValidate = false;
    
        // Snapshot of units, value and flags taken before the enable rule runs, so the check below
        // sees only what this call changed.
        BUnit oldUnits = (BUnit) fullScale.getFacets().get("units");
        float initVal = fullScale.getValue();
        boolean oldEnabled = fullScale.getIsEnabled();
        boolean oldVisible = fullScale.getIsVisible();
        
	    // The field is enabled only for PWM reheat output assignment
	    if (oConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.OutputAssignment" ).getValue().getTag().equalsIgnoreCase( "PWMReheat" ) )
	    {
	           // Tag comparison ignores case, so "pwmreheat" enables the field as well.
	           fullScale.setIsEnabled( true );
	    }
	    else {
	    		fullScale.setIsEnabled( false );	// Setting the parameter enable to be false
	    }
        
       
       // Visible in every case; only the enabled flag depends on the assignment.
       fullScale.setIsVisible( true );
 
       if((request!=null) && (request.getBean("Outputs")!=null)){       	
      	 oTempConfigBean = (BAscotBean)request.getBean("Outputs");
      	 // Replaces the Outputs parameter with a copy carrying the new flags, then restores the
      	 // value it held before; e.g. device config 80 and Outputs 60 give an updated copy whose
      	 // value is 60.
      	 oTempConfigBean.setParam( "ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale", fullScale.newCopy() );
      	 if(setValueFlag==0){
             ((BHonFloat)oTempConfigBean.getParam("ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale")).setValue((fullScaleTempConfigBean.getValue()));  
      	 } 
       }

       if(bSetValidate)
       {

           // && binds tighter than ||, so a value change counts only while enabled, and enabled or
           // visible changes count only when the flag turns on; the units facet is compared by
           // reference.
           if((BUnit) fullScale.getFacets().get("units") != oldUnits
                   || initVal != fullScale.getValue() && fullScale.getIsEnabled()
                   || oldEnabled != fullScale.getIsEnabled() && fullScale.getIsEnabled()
                   || oldVisible != fullScale.getIsVisible() && fullScale.getIsVisible())
           {
              LOG.trace("fieldName " + "PwmOutputSettings.PwmFullScale" + " initVal " + initVal + " newVal " + fullScale.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + fullScale.getIsEnabled());
              bCallValidate = true;                  
           }
                 
                              
            if(bCallValidate)
            {
                // A module without a bean reference is not added to the modified list.
                final String moduleRef = ((BAscotBean)oConfigBean.getParam( "Outputs.ReheatMotorConfiguration" ) ).getBeanRef();
                if(moduleRef != null)
                {
                   
                   final String beanRef = moduleRef.concat("_PwmOutputSettings.PwmFullScale");
                   BModifiedParamsBean modifiedParamInfo = null;
                    
                   if(request != null)
                      modifiedParamInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    
                   if(modifiedParamInfo != null)   
                   {
              LOG.trace("bean ref   " + beanRef);
                      modifiedParamInfo.addModifiedParam(beanRef);
                   }
                }  
              
                 // Without an Outputs bean in the request, the step itself is flagged as modified
                 if((oTempConfigBean==null) && (fullScale.getIsEnabled()))
                 {
                  toStepModifiedFlag = new BHonBoolean();
                  toStepModifiedFlag.setValue(true);
                  try {
						// A failure to set the step flag is swallowed, so validation below still
						// runs.
						oConfigBean.setParam( "Outputs.isStepModified", toStepModifiedFlag );
				  } catch (InvalidParamException e) {	}
                 }
            }
            
            // Runs whenever bSetValidate is true, even if nothing changed; the three-argument
            // validate in this class returns true.
            validate(oConfigBean,oWarnings,request);
        }
       
    }


    /**
     * Same enable and visibility rule as onLoad, applied only to the device configuration
     * parameter, with no request, copy or modified tracking.
     */
    private final void onLoadForWizardLoad(final BAscotBean oConfigBean,final boolean bSetValidate, 
            final BWarningMap oWarnings)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
            final BHonFloat fullScale = oConfigBean.getParamAsFloat("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale");
     
            facets = fullScale.getFacets() ;
            if ( facets.get("DISPLAY_UNIT") != null )
            {
                 oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                 symbol = oUnit.getUnitName();
            }
            if (oConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.OutputAssignment" ).getValue().getTag().equalsIgnoreCase( "PWMReheat" ) )
            {
            	fullScale.setIsEnabled( true );
            }
         else {
                fullScale.setIsEnabled( false );	// Setting the parameter enable to be false
         }
            fullScale.setIsVisible( true );
            
    }     
    

    
    /**
     * Framework entry for a field change: stores the request's ChangedBean as the full-scale
     * parameter of the session device configuration, validates, records the parameter as modified
     * and returns an updated Outputs bean. Any exception becomes an error message bean with
     * forward "failure" and a false result.
     */
    public boolean validate()
    {        

		try
        {
			final IUIFwRequest oRequest = getRequest();
			final IUIFwSession pSession = oRequest.getSession();
			final BAscotBean deviceConfig = (BAscotBean) pSession
					.getBean("DeviceConfigBean");
			final BWarningMap oWarnings = (BWarningMap) pSession
					.getBean("warningMap");
			// Must be a BHonFloat; any other type raises a ClassCastException, handled by the
			// generic catch below.
			final BHonFloat pwmFullScale = (BHonFloat) oRequest
					.getBean("ChangedBean");
            
            // Written before validation, so the device configuration keeps the new value even when
            // a later step throws.
            deviceConfig.setParam("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale", pwmFullScale );
            
            boolean isValid = validate(deviceConfig, oWarnings, oRequest);
            
            BAscotBean oTempConfigBean = (BAscotBean) oRequest
						.getBean("Outputs");
                 
                 // Recorded on every call, whether or not the value differs from the stored one.
                 final String moduleRef = ((BAscotBean)deviceConfig.getParam( "Outputs.ReheatMotorConfiguration" ) ).getBeanRef();
                 if(moduleRef != null)
                 {
                    
                    final String beanRef = moduleRef.concat("_PwmOutputSettings.PwmFullScale");
                    BModifiedParamsBean modifiedParamInfo = null;
                     
                    if(oRequest != null)
                       modifiedParamInfo = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
                     
                    if(modifiedParamInfo != null)   
                    {
                LOG.trace("bean ref   " + beanRef);
                       modifiedParamInfo.addModifiedParam(beanRef);
                    }
                 }  
                
			// The Outputs parameter gets its own copy, so later edits to the device
			// configuration's parameter do not show through; without an Outputs bean the response
			// carries none.
			if (oTempConfigBean != null) {
            	oTempConfigBean.setParam("ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale",pwmFullScale.newCopy());  
            	getResponse().addBean("Outputs", oTempConfigBean);
            }
     
            return isValid;
  
        } catch (LocalizableRuntimeException e){
            // The lexicon key lets the client look up the localized message.
            final BAxWzMessageBean oAscotWzMessage =  new BAxWzMessageBean();
            oAscotWzMessage.setMessageType(BMessageType.error);
            oAscotWzMessage.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", oAscotWzMessage);
                     getResponse().setForward("failure");    
                    return false;       
        }
         catch (Exception e)
       {
          LOG.trace("In the CATCH of validate");
          e.printStackTrace();
          // Non-localized failures fall back to the exception's own localized message text.
          final BAxWzMessageBean oWzMsg =  new BAxWzMessageBean();
          oWzMsg.setMessageType(BMessageType.error);
          oWzMsg.setErrorMessage(e.getLocalizedMessage());
          getResponse().addBean("ErrorMessageBean", oWzMsg);
          getResponse().setForward("failure");       
          return false;
       }
    }
                       
    
    /*
     * Validates bean on field change.
     * @param oConfigBean    The instance of ConfigExplorer Bean
     * @throws InvalidParamException 
     */
    
  public void onLoadDuringFieldChange(final BAscotBean oConfigBean, 
		  final BWarningMap oWarnings, final IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		// Field changes take the full onLoad path, with the request and validation enabled.
		onLoad(oConfigBean, true,
				oWarnings, request);
	}
    
    
    
    /**
     * Checks for validating the config.
     * @param oConfigBean    The instance of ConfigExplorer Bean
     * @param oWarnings      The warning map for the bean
     * @param oRequest       The framework request instance
     * @return True  -  If successful
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException 
     */    
    public boolean validate(final BAscotBean oConfigBean, 
                            final BWarningMap oWarnings, 
                            final IUIFwRequest oRequest) 
                            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        
        // Returns true with no checks; the range and period checks for this field are done in
        // validateOnUnload.
        return true;
    }                        
    
    



    /**
  *  This method to be invoked while unloading the page, it checks the range of the field and records it as modified when it changed
     * @param pSession
     * @param oConfigBean
     * @throws LocalizableRuntimeException
     * @throws Exception
     */
    public void validateOnUnload(final IUIFwSession pSession,  final BAscotBean oConfigBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
{
        // The session device configuration supplies the stored value used below to detect a
        // change.
        final BAscotBean deviceConfigBean = (BAscotBean) pSession.getBean( "DeviceConfigBean" ); 

        
        // oConfigBean here is the Outputs-level bean, so its paths omit the "Outputs." prefix.
        final BHonFloat fullScale = oConfigBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale");
        // A disabled field is neither range-checked nor recorded as modified.
        if( fullScale.getIsEnabled() )
        {
            final BDeviceInfo deviceInfo = (BDeviceInfo)pSession.getBean( "DeviceInfo" );
    
            final BAscotBean oCopyBean = (BAscotBean) deviceConfigBean.newCopy();
            facets = fullScale.getFacets() ;

    	BEngineeringUnitBean oBean = (BEngineeringUnitBean)pSession.getBean( "EngineeringUnitBean");

  	    // Missing min or max facets give a bound of 0; with no units set, only the value 0 then
  	    // passes.
  	    final float min=facets.getf("min", 0.0f);
        final float max=facets.getf("max", 0.0f);
  	    float newMin=min;
  	    float newMax=max;
  	    
        	// Bounds are stored in the units facet and converted to DISPLAY_UNIT using the
        	// precision facet; with no units or BUnit.NULL they are used as stored.
        	if(! (facets.get("units") == null || facets.get("units") == BUnit.NULL)){    		    	
        		newMin = (float)UnitsConverterUtility.convertTo(((BUnit)facets.get("units")),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision", 0),min);
        		newMax = (float)UnitsConverterUtility.convertTo(((BUnit)facets.get("units")),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision", 0),max);
        	} 

		    facets = fullScale.getFacets();
		    
		    if ( facets.get("DISPLAY_UNIT") != null )
		    {
			         oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			         symbol = oUnit.getUnitName();
		    }                    
            // Bounds are inclusive. In the message, precision 0 truncates a bound, e.g. 10.7 shows
            // as "10". Otherwise the float goes through Float.toString before parsing, so 0.1f
            // becomes 0.1 rather than 0.10000000149011612, and then goes to adjustPrecision.
            if(fullScale.getValue() < newMin)
            	throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{
                    		(facets.geti("precision", 0)==0? new Integer((int)newMin).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMin))), facets.geti("precision", 0))).toString()),
                    		(facets.geti("precision", 0)==0? new Integer((int)newMax).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMax))), facets.geti("precision", 0))).toString()),"Reheat Motor Configuration"
                    		});                                
            if(fullScale.getValue() > newMax)
            	throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{
                		(facets.geti("precision",0)==0? new Integer((int)newMin).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMin))), facets.geti("precision", 0))).toString()),
                		(facets.geti("precision",0)==0? new Integer((int)newMax).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMax))), facets.geti("precision", 0))).toString()),"Reheat Motor Configuration"
                		});
         	 if(fullScale.getValue() < newMin)
         		throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{
                   		(facets.geti("precision", 0)==0? new Integer((int)newMin).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMin))), facets.geti("precision", 0))).toString()),
                   		(facets.geti("precision", 0)==0? new Integer((int)newMax).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMax))), facets.geti("precision", 0))).toString()),"Reheat Motor Configuration"
                		});
		    if(fullScale.getValue() > newMax)
		    	throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{
		    			(facets.geti("precision",0)==0? new Integer((int)newMin).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMin))), facets.geti("precision", 0))).toString()),
	            		(facets.geti("precision",0)==0? new Integer((int)newMax).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble(Float.toString(newMax))), facets.geti("precision", 0))).toString()),"Reheat Motor Configuration"
		            		});            
         	 // Full scale may equal the PWM period from the same Outputs bean but not exceed it;
         	 // e.g. 12 with a period of 10 throws, and the message shows 12.
         	 if(oConfigBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale").getValue() 
         		> oConfigBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod").getValue())
         	throw new LocalizableRuntimeException("error","Outputs.PwmOutputSettings.PwmFullScale.Error", new Object[]{new Float(fullScale.getValue()),"Reheat Motor Configuration"});
            
	

                               
            // Compared against the value held in the session device configuration, not the one the
            // page loaded with.
            final BHonFloat oldFullScale = (BHonFloat)deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmFullScale");
            
           
            // A different units facet object or a different raw value counts as a change; equal
            // values with the same units record nothing.
            if ( ( (BUnit)oldFullScale.getFacets().get("units") != (BUnit)fullScale.getFacets().get("units") ) ||
                	 fullScale.getValue() != oldFullScale.getValue() )
            {
           
                final String moduleRef = ((BAscotBean)deviceConfigBean.getParam( "Outputs.ReheatMotorConfiguration" ) ).getBeanRef();
                if(moduleRef != null)
                {
                   
                   final String beanRef = moduleRef.concat("_PwmOutputSettings.PwmFullScale");
                   
                   BModifiedParamsBean modifiedParamInfo = null;
                    
                   modifiedParamInfo = (BModifiedParamsBean)pSession.getBean("ModifiedParamsInfo");
                   if(modifiedParamInfo != null)   
                   {
              LOG.trace("bean ref   " + beanRef);
                      modifiedParamInfo.addModifiedParam(beanRef);
                   }
            }     

            }
        }
    }
    
    
    /**
     * Initializes all the member variables to their default values.
     */
    private final void initDefaults()
    {
             // Defaults used until the first load or unload reads the parameter's facets.
             facets = BFacets.DEFAULT;
             oUnit =  BUnit.DEFAULT;
             symbol = "";
     }
    /**
     * Default Constructor for the class.
     */    
    public PwmFullScaleRules()
    {
        // Fields start at their defaults, so symbol is an empty string until a DISPLAY_UNIT facet
        // is read.
        this.initDefaults();
    }


}
