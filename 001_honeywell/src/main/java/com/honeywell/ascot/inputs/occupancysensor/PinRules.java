/*
 * Applies the rules for the occupancy sensor pin, an integer parameter that these rules hide and
 * disable, and tracks changes to it in the session's "ModifiedParamsInfo". onLoadDuringFieldChange
 * reaches onLoad, which snapshots the pin's value, unit facet and flags, hides and disables it,
 * and copies it into the request's "Inputs" bean while keeping the value entered in the UI. The
 * no-argument validate writes a posted "ChangedBean" into the session's "DeviceConfigBean" and
 * returns the updated "Inputs" bean. validateOnUnload compares the wizard's pin with the
 * configuration bean's pin. The facets, oUnit and symbol fields are shared state that each path
 * overwrites from the pin's facets.
 */
package com.honeywell.ascot.inputs.occupancysensor;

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
     * attribute to store bean facets
     */
    BFacets facets;
    /**
     * Hold the pin's "DISPLAY_UNIT" facet and that unit's name when the facet is present;
     * otherwise they keep their earlier values, which start as the initFields defaults.
     */
    BUnit oUnit;
    String symbol;
    
    /*Refreshes the widget state*/
    public void enableDisableWidget(final BAscotBean baseBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception
	{
		// Refreshes the display-unit fields and leaves the pin hidden and disabled.
		onLoadForWizardLoad(baseBean, false, null);
	}	
    
    private final void onLoad(final BAscotBean baseBean, final boolean bFieldChange,
    		BWarningMap warnings, final IUIFwRequest uiFwRequest)
                            throws LocalizableRuntimeException, InvalidParamException,
                            Exception
    {
        BAscotBean uiFwBean = null;
    	// The configuration bean uses the full "Inputs." path, and the request's group bean uses
    	// the relative one.
    	BHonInteger baseBeanInputSource = baseBean.getParamAsInteger("Inputs.OccupancySensor.Pin");
        BHonInteger baseBeanInputSource2 = null ;
        if (uiFwRequest != null && uiFwRequest.getBean("Inputs") != null)
        {
            uiFwBean = (BAscotBean) uiFwRequest.getBean("Inputs");
            // This stays null when the request carries no "Inputs" bean.
            baseBeanInputSource2 = uiFwBean.getParamAsInteger("OccupancySensor.Pin");
        }
        
        facets = baseBeanInputSource.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        
        boolean shouldValidate = false;
        int sourceRange = 0;
 
        int initVal = 0;
        boolean initEnabled = false,initVisible = false;
        
        // The "units" facet is kept by reference so the change test below can detect a different
        // unit object.
        BUnit Obj = (BUnit) baseBeanInputSource.getFacets().get("units");
        
        BDeviceInfo deviceInfo = (BDeviceInfo)uiFwRequest.getSession().getBean("DeviceInfo");
        
        initVal = baseBeanInputSource.getValue();
        initEnabled = baseBeanInputSource.getIsEnabled();
        initVisible = baseBeanInputSource.getIsVisible();
        // The pin is always hidden and disabled by these rules.
        baseBeanInputSource.setIsEnabled(false);
        baseBeanInputSource.setIsVisible(false);
        
        if (uiFwRequest != null && uiFwRequest.getBean("Inputs") != null)
        {
            uiFwBean = (BAscotBean) uiFwRequest.getBean("Inputs");
            // The group bean first receives a copy of the base pin, so it carries the base pin's
            // facets and flags.
            uiFwBean.setParam("OccupancySensor.Pin",baseBeanInputSource.newCopy());
           
            // keep the interim value entered in the UI
            if (sourceRange == 0)
        	{        	
	            ((BHonInteger)uiFwBean.getParam("OccupancySensor.Pin")).setValue(baseBeanInputSource2.getValue());
	        }
            
        }             
        
        if(bFieldChange)
        {
        			// The pin was just disabled and hidden, and each of the last three clauses
        			// needs a flag that is now true. So only a different "units" facet object can
        			// set shouldValidate.
        			if ((BUnit) baseBeanInputSource.getFacets().get("units") != Obj
        					|| (initVal != baseBeanInputSource.getValue() && baseBeanInputSource.getIsEnabled())
        					|| (initEnabled != baseBeanInputSource.getIsEnabled() && baseBeanInputSource.getIsEnabled())
        					|| (initVisible != baseBeanInputSource.getIsVisible() && baseBeanInputSource.getIsVisible()))
        			{
        				LOG.trace("fieldName OccupancySensor.Pin initVal " + initVal + " newVal "
        						+ baseBeanInputSource.getValue() + " oldEnabled " + initEnabled + " newEnabled: "
        						+ baseBeanInputSource.getIsEnabled());
        				shouldValidate = true;
        			}
        			
			        if(shouldValidate)
			        {
			        	String beanRef = ((BAscotBean) baseBean.getParam("Inputs")).getBeanRef();
			        	if(beanRef != null)
			        	{
					      	// The key is the group's bean reference followed by
					      	// "_OccupancySensor.Pin".
					      	String queryStr = beanRef.concat("_OccupancySensor.Pin");				        	
					       	BModifiedParamsBean modifiedParamsBean = null;
					       	if(uiFwRequest != null)
					       	{
					       		modifiedParamsBean = (BModifiedParamsBean) uiFwRequest.getSession().getBean(
					       			"ModifiedParamsInfo");
					       	}
					       	
					       	if(modifiedParamsBean != null)
					       	{
					       		LOG.trace("bean ref" + "   " + queryStr);
					       			modifiedParamsBean.addModifiedParam(queryStr);				        		
					       	}	
			        	}
			        	
			        	if (uiFwBean == null && baseBeanInputSource.getIsEnabled())
						{
							BHonBoolean isStepModified = new BHonBoolean();
							isStepModified.setValue(true);
							try
							{
								baseBean.setParam("Inputs.isStepModified", isStepModified);
							}
							catch (InvalidParamException ipex)
							{
								// ignore if field is not exist
							}
						}
			        }
        			// The local validate performs no checks and returns true, so this call has no
        			// effect on the beans.
        			validate(baseBean, warnings, uiFwRequest);
        }
    }
    
/**
 * 
 * @param baseBean
 * @param bIsWizardLoad
 * @param warnings
 * @throws LocalizableRuntimeException
 * @throws InvalidParamException
 * @throws Exception
 */
    private final void onLoadForWizardLoad(final BAscotBean baseBean, final boolean bIsWizardLoad,
    		BWarningMap warnings)
                            throws LocalizableRuntimeException, InvalidParamException,
                            Exception
    {
    	// Refreshes the display-unit fields from the pin's facets before the pin is hidden and
    	// disabled.
    	BHonInteger baseBeanInputSource = baseBean.getParamAsInteger("Inputs.OccupancySensor.Pin");
        
        facets = baseBeanInputSource.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        baseBeanInputSource.setIsEnabled(false);
    	baseBeanInputSource.setIsVisible(false);
    }
    
    
    /**
     * Applies and validates the changed pin value.
     * 
     * @return boolean
     */    
    public boolean validate()
    {
        boolean retStatus = true;
        try
        {
            // get UI Framework Request and Session objects
            final IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            // get DeviceConfig Ascot Bean from session
            BAscotBean baseBean = (BAscotBean) session.getBean("DeviceConfigBean");
            // get WarningMap Bean from session
            BWarningMap warnings = (BWarningMap) session.getBean("warningMap");
           
            // get Changed Bean from request
            BHonInteger changedParam = (BHonInteger)request.getBean("ChangedBean");
            
            // The changed pin is stored before validation, and the modification is recorded
            // unconditionally afterwards.
            baseBean.setParam("Inputs.OccupancySensor.Pin", changedParam);
            retStatus = validate(baseBean, warnings, request);
            
            // get Inputs bean from Request
            BAscotBean groupBean = (BAscotBean)request.getBean("Inputs");

            String beanRef = ((BAscotBean) baseBean.getParam("Inputs")).getBeanRef();
    		if(beanRef != null)
    		{
	        	String queryStr = beanRef.concat("_OccupancySensor.Pin");				        	
	        	BModifiedParamsBean modifiedParamsBean = null;
	        	if(request != null)
	        	{
	        		modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean(
	        			"ModifiedParamsInfo");
	        	}
	        	
	        	if(modifiedParamsBean != null)
	        	{
	        		LOG.trace("bean ref" + "   " + queryStr);
	        			modifiedParamsBean.addModifiedParam(queryStr);				        		
	        	}		        		
    		}
            
            // Without an "Inputs" bean in the request, the response gets no group bean.
            if (groupBean != null)
            {
                //change the pin value in group bean from the changed bean
                groupBean.setParam("OccupancySensor.Pin",changedParam.newCopy());
                // Add bean into the response
                getResponse().addBean("Inputs", groupBean);
            }
        }
        catch (final LocalizableRuntimeException exp)
        {
            // A localizable failure reports its lexicon key; any other exception reports its
            // localized message. Both forward to "failure" and return false.
            BAxWzMessageBean eBean = new BAxWzMessageBean();
                eBean.setMessageType(BMessageType.error);
                eBean.setErrorMessage(exp.getLexiconKey());
                getResponse().addBean("ErrorMessageBean", eBean);
                getResponse().setForward("failure");
                retStatus = false;
        } catch (final Exception exp) {	
            LOG.trace("In the CATCH of validate");
            exp.printStackTrace();
            BAxWzMessageBean eBean=new BAxWzMessageBean();
                eBean.setMessageType(BMessageType.error);
                eBean.setErrorMessage(exp.getLocalizedMessage());
                getResponse().addBean("ErrorMessageBean", eBean);
                getResponse().setForward("failure");
                retStatus=false;

        }
        
        return retStatus;
    }
    
    /**
	  * Performs the field change action.
	  *
	  * @param baseBean 
	  * @param warnings 
	  * @param request 
	  * @throws LocalizableRuntimeException 
	  * @throws InvalidParamException 
	  * @throws Exception 
	  */		
	public void onLoadDuringFieldChange(BAscotBean baseBean, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(baseBean, true, warnings, request);
	}

    		/**
            * <p>
            * Summary::validate method to perform field level validation.
            * </p>
            */		
   public boolean validate(final BAscotBean baseBean, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	
	   // This rule has no field-level checks, so it always accepts.
	   return true;
   	}// end of method validate
   
    /**
     * API to check on unload
     * 
     * @param session
     * @param wizardBean
     * @throws LocalizableRuntimeException 
     * @throws InvalidParamException 
     * @throws Exception 
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean wizardBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    { BAscotBean baseBean = (BAscotBean)  session.getBean("DeviceConfigBean") ;

	BHonInteger inputSource = wizardBean.getParamAsInteger("OccupancySensor.Pin");
	// Nothing is checked or recorded for a disabled wizard pin.
	if(!inputSource.getIsEnabled())
	{
		return ;
	}
     BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
     BAscotBean clonedBaseBean = (BAscotBean) baseBean.newCopy();

        facets = inputSource.getFacets();
        
        BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
				.getBean("EngineeringUnitBean");
		
		// A missing "min" or "max" facet yields a limit of 0.
		float m_lowerLimit =facets.getf( "min", 0);
		float m_upperLimit = facets.getf("max", 0);
		
        BUnit m_oUI;
        // A null result, meaning no "units" facet or BUnit.NULL, leaves the limits unconverted.
        m_oUI = facets.get("units") != null && facets.get("units") != BUnit.NULL ? (BUnit) facets
                .get("units") : null;
		
    	if (m_oUI != null ) {
            BUnit m_oUIBase;
            
            m_oUIBase = (BUnit) facets
                    .get("DISPLAY_UNIT");
            // Converts each limit from "units" to "DISPLAY_UNIT", rounded with the "precision"
            // facet, which defaults to 0.
            m_lowerLimit = (float) UnitsConverterUtility.convertTo(
                    m_oUI, m_oUIBase,
                    facets.geti("precision", 0), m_lowerLimit);
            m_upperLimit = (float) UnitsConverterUtility.convertTo(
                    m_oUI, m_oUIBase,
                    facets.geti("precision", 0), m_upperLimit);
    }
        
        // The display unit and its name are refreshed from the wizard pin's facets.
        facets = inputSource.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        BHonInteger orginalBeanInputSource = (BHonInteger) baseBean.getParam("Inputs.OccupancySensor.Pin") ;
			// The parameter is marked modified when the two "units" facet objects differ or the
			// values differ. For example, wizard pin 3 against configured pin 2 records
			// "<beanRef>_OccupancySensor.Pin".
			if ((BUnit) orginalBeanInputSource.getFacets().get("units") != (BUnit) inputSource.getFacets().get("units")
						        							|| inputSource.getValue() != orginalBeanInputSource.getValue()) 
        	{
        				String beanRef = ((BAscotBean) baseBean.getParam("Inputs")).getBeanRef();
                		if(beanRef != null)
        				{
        					String queryStr = beanRef.concat("_OccupancySensor.Pin");
        					
        					BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)  session.getBean("ModifiedParamsInfo");
        					if(modifiedParamsBean != null)
        					{
        						LOG.trace("bean ref" + "   " + queryStr);
        						modifiedParamsBean.addModifiedParam(queryStr);				        		
        					}	
        				}	
        	}
        }
 
    
    /**
     * Called by the instance initializer, so each instance starts with default facets, default
     * unit and an empty symbol before any path overwrites them.
     */
    private final void initFields() {
		facets = BFacets.DEFAULT;
		 oUnit = BUnit.DEFAULT;
		symbol = "";
	}
    {initFields();}
    
    public PinRules() {}
}
// end of class PinRules
