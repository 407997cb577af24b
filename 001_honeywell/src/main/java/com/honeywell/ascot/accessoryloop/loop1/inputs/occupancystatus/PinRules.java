/*
 * Applies the UI rules for the occupancy-status pin, an integer parameter under accessory loop 1's
 * inputs, during wizard load, field changes, submit and unload. Every load path disables and hides
 * the pin. On a field change the pin is forced to -1 for some input sources, and the result is
 * mirrored into the request's AccessoryLoop bean. The parameter is recorded in the session's
 * ModifiedParamsInfo when its unit or value differs. The facets, display unit and unit name of the
 * last bean read are cached in instance fields, so each load or unload overwrites them.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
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
 * Stateful only through the three cached facet fields, which are reset by the constructor and
 * overwritten by every load or unload call.
 */
public class PinRules  extends AscotValidator 
{
	/**
	 * @param bean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	// Wizard-load entry point: passes validateSiblings false and no warnings, so the pin is
    	// only hidden and disabled and nothing is recorded as modified.
    	onLoadForWizardLoad(bean, false,null);
    }
    
    /**
     * @param bean
     * @param validateSiblings
     * @param warnings
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad
    (
    	BAscotBean bean, 	
    	boolean validateSiblings, 
		BWarningMap warnings,
		IUIFwRequest request)
    	throws LocalizableRuntimeException, InvalidParamException, Exception
    { 
		{
			BAscotBean beanCopy = null; 
			BDeviceInfo deviceInfo = null;		
			BHonInteger widget = null;
			// The path is absolute from the device config root, while the AccessoryLoop request
			// bean below is addressed relative to the loop, hence the shorter "Loop1..." path.
			BHonInteger changedBean = bean.getParamAsInteger("AccessoryLoop.Loop1.Inputs.OccupancyStatus.Pin");
			if((request != null) && (request.getBean("AccessoryLoop") != null)) 
			{
				beanCopy = (BAscotBean)request.getBean("AccessoryLoop");
				// Captured before the parameter is replaced at the mirror step, so widget still
				// refers to the value the user last had in the AccessoryLoop copy.
				widget = beanCopy.getParamAsInteger("Loop1.Inputs.OccupancyStatus.Pin");
			}							
			/* 
			 * Fetching the facets and then setting the UI widget accordingly
			 */
			this.facets = changedBean.getFacets() ;
			// DISPLAY_UNIT is an optional custom facet key; when it is absent, oUnit and symbol
			// keep whatever an earlier call or initFields left in them.
			if(facets.get("DISPLAY_UNIT") != null)
			{
				this.oUnit  = (BUnit) facets.get("DISPLAY_UNIT");
				this.symbol = oUnit.getUnitName();
			}
			boolean nullifyBeanBecauseOfUInput = false;
			// request is dereferenced here without the null check used above, so this path expects
			// a request to be supplied.
			deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
			boolean widgetModified = false;
			boolean defaultEnabledValue = false;
			boolean defaultVisibleValue = false;
			
			BUnit oldFacetUnit = null;			
						
			int oldWidgetValue = 0;
			
			// Unit, value and flags are snapshotted before any change so the comparison further
			// down can tell whether this load altered the pin.
			oldFacetUnit = (BUnit) changedBean.getFacets().get(BFacets.UNITS);
			oldWidgetValue = changedBean.getValue();
			boolean oldEnabled = changedBean.getIsEnabled();
			boolean oldVisible = changedBean.getIsVisible();
						
			// Both flags default to false and nothing in this method sets them true, so the pin
			// always ends up disabled and hidden here whatever the input source.
			changedBean.setIsEnabled(defaultEnabledValue);
			changedBean.setIsVisible(defaultVisibleValue);
			
		    
			BHonEnum inputSource = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource");
			String tagInputSource = inputSource.getValue().getTag();
					
				// Three input-source cases force the pin to -1 and mark it as nulled: SharedInput
				// whose SharedInput tag is Undefined, MainApplicationOutput, and Undefined, all
				// matched case-insensitively. Any other source leaves the value untouched, for
				// example SharedInput with a defined shared input.
				if(tagInputSource.equalsIgnoreCase("SharedInput"))
				{
					BHonEnum sharedInputBean = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.SharedInput");
					String sourceEnumChanged = sharedInputBean.getValue().getTag();
					if(sourceEnumChanged.equalsIgnoreCase("Undefined"))
					{
						changedBean.setValue(-1);
						nullifyBeanBecauseOfUInput = true;
					}
				}
				else if(tagInputSource.equalsIgnoreCase("MainApplicationOutput"))
				{
					changedBean.setValue(-1);	
					nullifyBeanBecauseOfUInput = true;
				}
				else if( tagInputSource.equalsIgnoreCase("Undefined"))
				{
					changedBean.setValue(-1);
					nullifyBeanBecauseOfUInput = true;
				}
			
						
			if((request != null) && (request.getBean("AccessoryLoop") != null)) 
			{
				beanCopy = (BAscotBean)request.getBean("AccessoryLoop");
				// A fresh copy is stored so that later edits to changedBean do not alter the
				// AccessoryLoop bean handed back to the UI.
				beanCopy.setParam("Loop1.Inputs.OccupancyStatus.Pin", changedBean.newCopy());
				// Unless the source forced -1, the mirrored copy takes back the value captured
				// earlier from the AccessoryLoop bean, so the user's entry survives the copy.
				if(nullifyBeanBecauseOfUInput == false)
				{
					((BHonInteger)beanCopy.getParam("Loop1.Inputs.OccupancyStatus.Pin")).setValue(widget.getValue());
				}
			}	
			
			if(validateSiblings )
			{ 
			// The value, enabled and visible clauses each need the new enabled or visible flag to
			// be true, which this method has just cleared. Only the unit clause, a reference
			// comparison of the UNITS facet, can therefore mark the pin as modified here.
			if( (changedBean.getFacets().get(BFacets.UNITS) != oldFacetUnit) ||
			(oldWidgetValue != changedBean.getValue() && changedBean.getIsEnabled())  || 
			(oldEnabled != changedBean.getIsEnabled() && changedBean.getIsEnabled()) ||
			(oldVisible != changedBean.getIsVisible() && changedBean.getIsVisible()))
			{
				LOG.trace ("fieldName OccupancyStatus.Pin initVal " + oldWidgetValue + 
						" newVal " +  changedBean.getValue() +
						" oldEnabled " + oldEnabled + " newEnabled: " + changedBean.getIsEnabled());
				
				widgetModified = true;
			}
			
			if(widgetModified ) 
			{
				// The modified-parameter key is the Inputs bean's ref plus a suffix; for example,
				// ref "In1" gives "In1_OccupancyStatus.Pin". Nothing is recorded if the ref is
				// null or the session has no ModifiedParamsInfo.
				BAscotBean beanCopyIO = (BAscotBean)(bean.getParam("AccessoryLoop.Loop1.Inputs"));
				String beanRefIO = beanCopyIO.getBeanRef(); 
				if(beanRefIO != null)
				{
					beanRefIO= beanRefIO.concat("_OccupancyStatus.Pin");
					BModifiedParamsBean hshModifiedParams = null;
					if(request != null) 
					{
						hshModifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					
				
					if(hshModifiedParams != null ) 
					{
						LOG.trace("bean ref   " + beanRefIO);
						hshModifiedParams.addModifiedParam(beanRefIO);
					}
				}
				
				// The step flag is set on the config bean only when there is no AccessoryLoop
				// request bean to carry the change and the pin is enabled.
				if((beanCopy == null) && (changedBean.getIsEnabled()))
				{
					/*
					 * No AccessoryLoop bean in the request, so flag the step
					 * as modified on the config bean itself.
					 */
					BHonBoolean widgetStepModified = new  BHonBoolean();
					widgetStepModified.setValue(true);
					try
					{
						bean.setParam("AccessoryLoop.isStepModified",widgetStepModified);
					}
					catch(InvalidParamException e)
					{
						// failure to set the step flag is ignored
					}
				}
			}
			// The overload called here always returns true, and its result is not used.
			validate( bean,  warnings, request);
			}
		}
    }
    
    /**
	 * @param bean
	 * @param validateSiblings
     * @param warnings
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoadForWizardLoad
    (
        BAscotBean bean,
        boolean validateSiblings,
        BWarningMap warnings
    )
        throws LocalizableRuntimeException, InvalidParamException, Exception
    { 
		// Wizard-load variant: it reads no request or session state, only refreshes the cached
		// facets and hides and disables the pin.
		BHonInteger changedBean = bean.getParamAsInteger("AccessoryLoop.Loop1.Inputs.OccupancyStatus.Pin");
				
		/* 
		 * Fetching the facets and then setting the UI widget accordingly
		 */
		this.facets = changedBean.getFacets() ;
		if(facets.get("DISPLAY_UNIT") != null)
		{
			this.oUnit  = (BUnit) facets.get("DISPLAY_UNIT");
			this.symbol = oUnit.getUnitName();
		}
		
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(false);
    }

	/*
	 * Applies the changed bean from the request to the device config
	 * and records the pin as a modified parameter.
	 */
	public boolean validate() 
    {
		try 
		{
	        IUIFwRequest request = getRequest();			       	         
	        IUIFwSession session = request.getSession();
	        BAscotBean beanCopy = (BAscotBean)session.getBean("DeviceConfigBean");
	        BWarningMap warnings = (BWarningMap)session.getBean("warningMap");
	        // The request's ChangedBean must be a BHonInteger for this pin; any other type throws
	        // ClassCastException, which the generic catch reports.
	        BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");
	        
	        // The new value is stored before validate runs, so validation sees the submitted pin
	        // and not the previous one.
	        beanCopy.setParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.Pin", changedBean);
	        boolean status = validate(beanCopy, warnings, request);
	        BAscotBean beanCopyAccessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
	        BAscotBean beanCopyIO = (BAscotBean)(beanCopy.getParam("AccessoryLoop.Loop1.Inputs"));
			String beanRefIO = beanCopyIO.getBeanRef(); 
			if(beanRefIO != null)
			{
				beanRefIO= beanRefIO.concat("_OccupancyStatus.Pin");
				BModifiedParamsBean hshModifiedParams = null;
				if(request != null) 
				{
					hshModifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				
			
				if(hshModifiedParams != null ) 
				{
					LOG.trace("bean ref   " + beanRefIO);
					hshModifiedParams.addModifiedParam(beanRefIO);
				}
			}

 	        // The AccessoryLoop copy is updated and returned only when the request carried one;
 	        // otherwise only the device config bean changes.
 	        if(beanCopyAccessoryLoop != null)
	        {
	        	beanCopyAccessoryLoop.setParam("Loop1.Inputs.OccupancyStatus.Pin",changedBean.newCopy());
	            getResponse().addBean("AccessoryLoop", beanCopyAccessoryLoop);
	        }
	        return status;
	        
		}
		catch(LocalizableRuntimeException e)
		{
		    // Localizable errors report their lexicon key, so the UI can look up the translated
		    // text.
		    BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		    errorMessageBean.setMessageType(BMessageType.error);
		    errorMessageBean.setErrorMessage(e.getLexiconKey());
		    getResponse().addBean("ErrorMessageBean", errorMessageBean);
		    getResponse().setForward("failure");
		    return false;	
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
		    // Other exceptions report their localized message instead of a lexicon key; both catch
		    // paths return false.
		    BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		    errorMessageBean.setMessageType(BMessageType.error);
		    errorMessageBean.setErrorMessage(e.getLocalizedMessage());
		    getResponse().addBean("ErrorMessageBean", errorMessageBean);
		    getResponse().setForward("failure");
		    return false;
		}
    }
    
    public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) 
    	throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	// Field-change entry point: runs the full onLoad with validateSiblings true, so change
    	// detection and modified-parameter recording take place.
    	onLoad(configBean,true,warningMap,request);
    }
    
    /**
     * @param bean
     * @param warnings
     * @param request
     * @return boolean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public boolean validate( BAscotBean bean, BWarningMap warnings, IUIFwRequest request) 
    		throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // No checks are made; every call returns true.
        return true;
    }
        
    /**
	 * @param session
     * @param bean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public  void validateOnUnload( IUIFwSession session,BAscotBean bean) 
    		throws LocalizableRuntimeException, InvalidParamException, Exception
    {
   		 BAscotBean beanCopy = (BAscotBean)session.getBean("DeviceConfigBean"); 
	    	
	     // Here bean is loop-level, hence the relative "Loop1..." path, while beanCopy is the
	     // session's device config, addressed from its root.
	     BHonInteger changedBean = 
	         bean.getParamAsInteger("Loop1.Inputs.OccupancyStatus.Pin");    
	     // All unload work, including recording the change, happens only when the pin is enabled.
	     boolean allDataIsComplete = changedBean.getIsEnabled(); 
	     if(allDataIsComplete)
	     {	    	 
	         BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
	         
			 this.facets = changedBean.getFacets() ;
			 
			 BEngineeringUnitBean eBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			 
			 // MIN and MAX default to 0 when the facets lack them.
			 float min = facets.getf(BFacets.MIN, 0);
			 float max = facets.getf(BFacets.MAX, 0);
			 
			 float dispMin =  0;
			 float dispMax = 0;
			 
			 // Conversion runs only when a real UNITS facet is present; otherwise dispMin and
			 // dispMax stay 0.
			 if(facets.get(BFacets.UNITS) != null && facets.get(BFacets.UNITS) != BUnit.NULL)
			 {
				 dispMin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti(BFacets.PRECISION, 0),min);
				 dispMax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti(BFacets.PRECISION, 0),max);	
			 }

			 this.facets = changedBean.getFacets() ;
			 if(facets.get("DISPLAY_UNIT") != null)
				{
					this.oUnit  = (BUnit) facets.get("DISPLAY_UNIT");
					this.symbol = oUnit.getUnitName();
				}
			 	 
			 BHonInteger originalChangedBean = 
		         (BHonInteger)beanCopy.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.Pin");      
	         
	        // Units are compared by reference and values numerically against the device config's
	        // copy; either difference records the pin as modified.
	        if((BUnit)originalChangedBean.getFacets().get(BFacets.UNITS) != (BUnit)(changedBean.getFacets().get(BFacets.UNITS)) ||
	        		changedBean.getValue() != originalChangedBean.getValue()){	     
		         
				BAscotBean beanCopyIO = (BAscotBean)(beanCopy.getParam("AccessoryLoop.Loop1.Inputs"));
				String beanRefIO = beanCopyIO.getBeanRef(); 
				if(beanRefIO != null)
				{
					beanRefIO= beanRefIO.concat("_OccupancyStatus.Pin");
					BModifiedParamsBean hshModifiedParams = null;
					
					hshModifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					
					if(hshModifiedParams != null ) 
					{
						LOG.trace("bean ref   " + beanRefIO);
						hshModifiedParams.addModifiedParam(beanRefIO);
					}
				}	         
	     }
      }  
    }  
    
    private final void initFields()
    {       
        // Neutral defaults, so the fields are never null before the first load call.
        this.facets = BFacets.DEFAULT ;
    	this.oUnit  = BUnit.DEFAULT;
    	this.symbol = "" ;
    }      
    
    /**
     * super runs first, then initFields sets the cached fields.
     */
    public PinRules(){super();initFields();}
	
    /**
     * Cached facets, display unit and unit name from the last bean read; they are overwritten on
     * every load or unload.
     */
    BFacets facets;
	BUnit oUnit ;
	String symbol;
}
