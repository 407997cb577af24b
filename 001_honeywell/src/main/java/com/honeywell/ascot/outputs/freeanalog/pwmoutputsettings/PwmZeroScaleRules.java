/*
 * Applies the enable, visibility and range rules for the PWM zero-scale value of a free analog
 * output. The value is enabled only when the output assignment tag is FreePWM, and it is always
 * made visible. On a field change, onLoad copies the value into the request's "Outputs" bean and,
 * when units, value, enablement or visibility changed, adds the value's reference to the session's
 * modified-params bean. The no-argument validate stores the request's changed value into the
 * session device config, and validateOnUnload checks an enabled value against its facet range and
 * the PWM period. The facets, oUnit and symbol fields are overwritten by whichever method runs
 * last.
 */
package com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

 /**
  * Inherits LOG and the getRequest and getResponse accessors from AscotValidator.
  */
 public  class PwmZeroScaleRules extends AscotValidator {
     /**
      * Facets of the zero-scale value most recently read by any method here.
      */
     BFacets facets;
     /**
      * Display unit taken from the "DISPLAY_UNIT" facet; it keeps its previous value when that
      * facet is absent.
      */
     BUnit oUnit;
     String symbol;
     

    /**
     * Runs the request-free variant, so nothing is written to an Outputs bean and nothing is
     * marked as modified.
     */
    public void enableDisableWidget (BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad (bean, false, null);
    }

    /**
     * Shared field-change path: it updates flags, mirrors the value to the Outputs bean, tracks
     * modifications, then validates.
     */
    private final void onLoad (BAscotBean bean, boolean isOnFieldChange, BWarningMap warnings,  IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception    
    {
    	BHonFloat outputsZeroScale = null;
    	BAscotBean outputsBean = null;
    	boolean onLoadDuringRender = false;
     
       	// This path is rooted at the full configuration, while the Outputs bean below is addressed
       	// relative to "Outputs".
       	BHonFloat zeroScale = bean.getParamAsFloat("Outputs.FreeAnalog.PwmOutputSettings.PwmZeroScale");
        if (request != null && request.getBean("Outputs") != null)
        {
	        outputsBean = (BAscotBean) request.getBean("Outputs");
	        outputsZeroScale = outputsBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmZeroScale");
        }
        facets = zeroScale.getFacets ();
       if (((BUnit)facets.get("DISPLAY_UNIT")) != null)
            {
                oUnit = (BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName ();
            }
        boolean controlLogic = false;
        com.honeywell.ascot.device.BDeviceInfo deviceInfo = (com.honeywell.ascot.device.BDeviceInfo) request.getSession().getBean("DeviceInfo");
        
        boolean propagateValueChanges = false;
        BHonBoolean isChannelAO = null;
        String warning = null;
        boolean hasWarning = false;
        
        BUnit oldUnit = (BUnit)zeroScale.getFacets ().get ("units");
        float initVal = 0.f;
        initVal = zeroScale.getValue ();
        boolean oldEnabled = zeroScale.getIsEnabled ();
        boolean oldVisible = zeroScale.getIsVisible ();
		
        // The tag is compared case-insensitively, and any other assignment disables the value.
        if (bean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreePWM"))
	        zeroScale.setIsEnabled(true);
        else 
	        zeroScale.setIsEnabled(false);
	        
        zeroScale.setIsVisible(true);
        
         if (request != null && request.getBean("Outputs") != null)
            {
		        outputsBean = (BAscotBean) request.getBean("Outputs");
		        // A copy, not the shared instance, goes into Outputs and carries the new enabled
		        // and visible flags.
		        outputsBean.setParam("FreeAnalog.PwmOutputSettings.PwmZeroScale", zeroScale.newCopy ());
             // onLoadDuringRender is never set to true here, so the earlier Outputs value is
             // always restored over the copied one.
             if (!onLoadDuringRender)
            	((BHonFloat)outputsBean.getParam ("FreeAnalog.PwmOutputSettings.PwmZeroScale")).setValue (outputsZeroScale.getValue ()); 
            }
           if (isOnFieldChange)
            {
                // Propagation runs when the units object differs by reference, when the value
                // differs while enabled, or when the value becomes enabled or visible. Example:
                // oldEnabled false and tag "FreePWM" gives enabled true, which triggers it.
                // Becoming disabled alone does not.
                if ( ((( BUnit)zeroScale.getFacets ().get("units")) != oldUnit)  || ((initVal != zeroScale.getValue ()) && zeroScale.getIsEnabled ()) || ((oldEnabled!= zeroScale.getIsEnabled ()) && zeroScale.getIsEnabled ()) || ((oldVisible!= zeroScale.getIsVisible ()) && zeroScale.getIsVisible ()))
                {
					propagateValueChanges = true;
	                LOG.trace (new StringBuffer ("fieldName ").append("PwmOutputSettings.PwmZeroScale").append(" initVal ").append(initVal).append(" newVal ").append(zeroScale.getValue ()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(zeroScale.getIsEnabled ()).toString ());
	                
	            }
						
            }
			
		  if (propagateValueChanges)
            {
               String beanRef = ((BAscotBean)bean.getParam("Outputs.FreeAnalog")).getBeanRef(); 
				if(beanRef != null)
				{
                    // The reference is the FreeAnalog bean reference plus a suffix, so "X" becomes
                    // "X_PwmOutputSettings.PwmZeroScale".
                    beanRef = beanRef.concat("_PwmOutputSettings.PwmZeroScale");
					BModifiedParamsBean newBean = null;
					if(request != null)
					{
						newBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					
					if(newBean != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						newBean.addModifiedParam(beanRef);
					}
				
				}
                // The step-modified flag is set only when the request has no Outputs bean and the
                // value is enabled. A rejected parameter path is ignored.
                if (outputsBean == null && zeroScale.getIsEnabled ())
                {
	                  BHonBoolean isOutputsStepModified = new BHonBoolean ();
	                  isOutputsStepModified.setValue(true);
	                try
                    {
	                    bean.setParam("Outputs.isStepModified", isOutputsStepModified);
                    }
                    catch (InvalidParamException e)
                    {
                    }
                }
            }

		  // The result of validate is discarded, and the call happens only on field change.
		  if (isOnFieldChange)
				validate(bean, warnings, request);
			

    }

    
     /**
      * Applies the same enable and visibility rule as onLoad, but with no request, mirroring or
      * change tracking.
      */
     private final void onLoadForWizardLoad (BAscotBean bean, boolean isOnFieldChange, BWarningMap warnings) throws LocalizableRuntimeException, InvalidParamException, Exception    
    {
       	BHonFloat zeroScale = bean.getParamAsFloat("Outputs.FreeAnalog.PwmOutputSettings.PwmZeroScale");
        facets = zeroScale.getFacets ();
       if (((BUnit)facets.get("DISPLAY_UNIT")) != null)
            {
                oUnit = (BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName ();
            }
        
		
        if (bean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreePWM"))
	        zeroScale.setIsEnabled(true);
        else 
	        zeroScale.setIsEnabled(false);
	        
        zeroScale.setIsVisible(true);
        


    }


    /**
     * Request handler. It returns true only if the whole sequence completes without an exception;
     * otherwise the response forwards to "failure".
     */
    public boolean validate() 
    {
        boolean result=false;
      
        try 
        {		
            
            IUIFwRequest req = getRequest();
             	
            IUIFwSession session= req.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");           
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            // The changed widget value is written into the session's device config before
            // validation, so later reads see it.
            BHonFloat zeroScale = (BHonFloat) req.getBean("ChangedBean");
            deviceConfigBean.setParam("Outputs.FreeAnalog.PwmOutputSettings.PwmZeroScale"	, zeroScale	);	
			
            // The three-argument overload always returns true, so the result depends only on
            // whether an exception is thrown.
            result = validate(deviceConfigBean, warningMap, req);
             BAscotBean outputsBean = (BAscotBean) req.getBean("Outputs");
       
             // Unlike onLoad, this path records the modification without comparing old and new
             // values.
             String beanRef = ((BAscotBean) deviceConfigBean.getParam("Outputs.FreeAnalog")).getBeanRef();
             if (beanRef != null)
             {
             	beanRef = beanRef.concat("_PwmOutputSettings.PwmZeroScale");
             	BModifiedParamsBean newBean = null;
             	if (req != null)
             	{
             		newBean = (BModifiedParamsBean) req.getSession().getBean("ModifiedParamsInfo");
             	}
             	
             	if (newBean != null)
             	{
             		LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
             		newBean.addModifiedParam(beanRef);
             	}
             
             }
             
             // When an Outputs bean is present, a copy of the value is stored in it and the bean
             // is returned in the response.
             if (outputsBean != null)
             {
		        outputsBean.setParam("FreeAnalog.PwmOutputSettings.PwmZeroScale", zeroScale.newCopy ());
                getResponse().addBean("Outputs", outputsBean);
             }
        }		 
       
        catch (LocalizableRuntimeException e)
        {
       		// For localizable errors, the lexicon key is passed as the message so the client can
       		// look up the text.
       		BAxWzMessageBean msgBean = new BAxWzMessageBean();
       		msgBean.setMessageType(BMessageType.error);
       		msgBean.setErrorMessage(e.getLexiconKey());
       		getResponse().addBean("ErrorMessageBean", msgBean);
       		getResponse().setForward("failure");

        }
        catch (Exception e)
        {
			// Other exceptions report their localized message text instead of a lexicon key.
			LOG.trace ("In the CATCH of validate");
			e.printStackTrace ();
      		BAxWzMessageBean msgBean = new BAxWzMessageBean();
       		msgBean.setMessageType(BMessageType.error);
       		msgBean.setErrorMessage(e.getLocalizedMessage());
       		getResponse().addBean("ErrorMessageBean", msgBean);
       		getResponse().setForward("failure");
      	}
      
      
    return result;
    
   }
   
    public void onLoadDuringFieldChange (BAscotBean bean, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
	    onLoad (bean, true, warnings, request);
    }
    
	/**
	 * No cross-field checks here; range checks happen in validateOnUnload.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warnings, IUIFwRequest req) throws LocalizableRuntimeException,InvalidParamException, Exception   
	{
    	return true;
    }    
    /**
     * deviceConfigBean is addressed relative to "Outputs", while config, the session's
     * DeviceConfigBean, uses full paths and serves as the baseline for change detection.
     */
    public void validateOnUnload (IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        BAscotBean config = (BAscotBean)session.getBean("DeviceConfigBean");
          
        BHonFloat zeroScale = deviceConfigBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmZeroScale");
        // A disabled value skips every range check and all modification tracking.
        if (zeroScale.getIsEnabled())
        {
        	
         float minZeroScale, maxZeroScale;
        com.honeywell.ascot.device.BDeviceInfo deviceInfo = (com.honeywell.ascot.device.BDeviceInfo) session.getBean("DeviceInfo");         
        BAscotBean configBean = (BAscotBean) config.newCopy ();
   	  	facets = zeroScale.getFacets ();
        BEngineeringUnitBean engineeringBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");        
        
        // A missing min or max facet defaults to 0.
        minZeroScale = facets.getf("min",0.f);
        maxZeroScale = facets.getf("max",0.f);
        // The bounds are converted from the stored units to the display unit, using the precision
        // facet, only when a real unit is set.
        if (facets.get("units")!= null && facets.get("units") != BUnit.NULL)
        {
            minZeroScale = (float)(UnitsConverterUtility.convertTo(((BUnit)facets.get("units")), ((BUnit)facets.get ("DISPLAY_UNIT")), facets.geti("precision", 0), minZeroScale));
            maxZeroScale = (float)(UnitsConverterUtility.convertTo(((BUnit)facets.get("units")), ((BUnit)facets.get ("DISPLAY_UNIT")), facets.geti("precision", 0), maxZeroScale));
        }
	        
		facets = zeroScale.getFacets ();
       if (((BUnit)facets.get("DISPLAY_UNIT")) != null)
            {
                oUnit = (BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName ();
            }
 	    if ( zeroScale.getValue () <  minZeroScale)
        {
          
           // Each bound is formatted for the message. With precision 0 it is truncated to an int,
           // so 4.9 becomes "4". Otherwise it goes through Float.toString before adjustPrecision,
           // so 0.1f is parsed as 0.1 rather than its widened double form.
           throw new LocalizableRuntimeException(  "error","Outputs.PWMZeroScale.NotWithinRange",
                 new Object[]{(facets.geti("precision",0)) == 0 ? ((new Integer((int)minZeroScale)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minZeroScale)), facets.geti("precision", 0)))).toString()),(facets.geti("precision",0)) == 0 ? ((new Integer((int)maxZeroScale)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxZeroScale)), facets.geti("precision", 0)))).toString()),"Free Analog Output"});
       }
        if (zeroScale.getValue () > maxZeroScale )
       {
           throw new LocalizableRuntimeException (
                "error", "Outputs.PWMZeroScale.NotWithinRange",
                 new Object[] { (facets.geti("precision",0)) == 0 ? ((new Integer((int)minZeroScale )).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minZeroScale)), facets.geti("precision", 0)))).toString()),(facets.geti("precision",0)) == 0 ? ((new Integer((int)maxZeroScale )).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxZeroScale)), facets.geti("precision", 0)))).toString()),"Free Analog Output"});   
       }
        if (zeroScale.getValue () <  minZeroScale)
        {
          
           throw new LocalizableRuntimeException(  "error","Outputs.PWMZeroScale.NotWithinRange",
                 new Object[]{(facets.geti("precision",0)) == 0 ? ((new Integer((int)minZeroScale)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minZeroScale)), facets.geti("precision", 0)))).toString()),(facets.geti("precision",0)) == 0 ? ((new Integer((int)maxZeroScale)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxZeroScale)), facets.geti("precision", 0)))).toString()),"Free Analog Output"});
       }
        if (zeroScale.getValue () > maxZeroScale )
       {
           throw new LocalizableRuntimeException (
                "error", "Outputs.PWMZeroScale.NotWithinRange",
                 new Object[] { (facets.geti("precision",0)) == 0 ? ((new Integer((int)minZeroScale )).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minZeroScale)), facets.geti("precision", 0)))).toString()),(facets.geti("precision",0)) == 0 ? ((new Integer((int)maxZeroScale )).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxZeroScale)), facets.geti("precision", 0)))).toString()),"Free Analog Output"});   
       }
        // The zero scale must not exceed the PWM period; an equal value passes.
        if (deviceConfigBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmZeroScale").getValue() > deviceConfigBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmPeriod").getValue())
    	 {
       		throw new LocalizableRuntimeException("error", "Outputs.PwmZeroScale.Error", new Object[] {new Float(zeroScale.getValue()), "Free Analog Output"});
    	 }
        
    
         // The baseline is compared by unit reference and by value, and any difference is recorded
         // under the same reference format as onLoad.
         BHonFloat original = (BHonFloat)config.getParam("Outputs.FreeAnalog.PwmOutputSettings.PwmZeroScale");
        if ((((BUnit)original.getFacets().get("units"))) != (((BUnit)zeroScale.getFacets().get("units"))) || (zeroScale.getValue () != original.getValue ()))
        {
            String beanRef = ((BAscotBean)config.getParam("Outputs.FreeAnalog")).getBeanRef();
            if(beanRef != null)
            {
                beanRef = beanRef.concat("_PwmOutputSettings.PwmZeroScale");
                BModifiedParamsBean newBean = null;
                BHonBoolean stepModifiedFlag = null;
                newBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                if(newBean != null)
                {
                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                    newBean.addModifiedParam(beanRef);
                }
            }
        }
        }
    }
    
	/**
	 * Baseline values for the shared fields, so symbol is the empty string until a display unit is
	 * found.
	 */
	private final void initDefaults()
	{
	     facets = BFacets.DEFAULT;
         oUnit = BUnit.DEFAULT;
         symbol = "";
 	}
	
 	/**
 	 * The fields are initialised at construction because onLoad and the validators overwrite them
 	 * only when a display unit exists.
 	 */
 	public PwmZeroScaleRules()
 	{
   		initDefaults ();
 	}	
}
