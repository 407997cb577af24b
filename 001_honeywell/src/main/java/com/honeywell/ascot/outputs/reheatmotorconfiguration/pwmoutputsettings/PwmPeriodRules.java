/*
 * Decides the enabled and visible state of the reheat motor PWM period parameter, range-checks it
 * and records it as modified. The parameter is enabled only while the reheat output assignment tag
 * equals "PWMReheat" (case ignored), and it is always made visible. On a field change, onLoad
 * copies the parameter into the request's "Outputs" step bean, detects whether anything changed,
 * and registers "<beanRef>_PwmOutputSettings.PwmPeriod" with the session's ModifiedParamsInfo.
 * validate() and validateOnUnload do the same registration: the first after taking the changed
 * bean from the request, the second after checking the value against the facet min/max. The
 * facets, oUnit and symbol fields are shared state that each load or unload call overwrites.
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

public class PwmPeriodRules extends AscotValidator 
{
	/**
	 * Facets of the PWM period parameter as last read; the unload check reads min, max, units,
	 * DISPLAY_UNIT and precision from it.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Runs the wizard-load path with no field change and no warning map, so it only sets
	 * enabled/visible and refreshes the display unit fields.
	 */
	public void enableDisableWidget(BAscotBean bean)
	throws LocalizableRuntimeException, InvalidParamException, Exception
{
	/*
	 * set the enable/visible properties for the wizard load
	 */
	onLoadForWizardLoad(bean,false,null);
}
	/**
	 * Field-change load: updates enabled/visible, mirrors the parameter into the "Outputs" step
	 * bean if the request carries one, then, when fieldChanged is true, reports changes and calls
	 * validate.
	 */
	private final   void onLoad(BAscotBean bean, boolean fieldChanged, BWarningMap warnMap,IUIFwRequest request)
    		throws LocalizableRuntimeException, InvalidParamException, Exception {

        try {
      
    		String fieldName = null;    		    		
           	float initVal = 0.0f;
        	boolean oldEnabled = false;
        	boolean oldVisible = false;
        	boolean propChanged = false;
        	
        	BAscotBean stepOutputsBean = null;
        	BUnit oldUnits = null;
        	BHonFloat stepPwmperiod = null;
        	
        	BHonFloat oFloat = null;
        	/*
        	 * get the bean and its property
        	 */    	
        	
        	oFloat = bean.getParamAsFloat("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod");
        	
        	/*
        	 * get the step outputs bean and its property
        	 */
        	if(request != null && request.getBean("Outputs") != null)
    		{
    		  	stepOutputsBean =(BAscotBean) request.getBean("Outputs");
    		  	// Value the step bean held before this call; it is written back into the fresh
    		  	// copy below.
    		  	stepPwmperiod = stepOutputsBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod");
    			
    		}
        	
        	/*
        	 * get Facets unit and value change 
        	 */
        	facets = oFloat.getFacets();        	    	     	
        	// The display unit is read only when the facet exists, so oUnit and symbol keep their
        	// previous values otherwise.
        	if (facets.get("DISPLAY_UNIT") != null)
    		{
        		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        		symbol = oUnit.getUnitName();
    		}
    	
        	int count=0;
        	BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        	
        	/*
        	 * set the enable and visible properties;
        	 * on field change - call validate
        	 */
        	fieldName = "PwmOutputSettings.PwmPeriod";
        	
        	
        	/*
        	 * initialize the old values
        	 */
        	oldUnits = (BUnit)oFloat.getFacets().get("units");
        	
        	// Snapshot taken before the enable/visible update, so the change test further down
        	// compares the state before and after this call.
        	initVal = oFloat.getValue();
        	oldEnabled = oFloat.getIsEnabled();
        	oldVisible = oFloat.getIsVisible();
        	
        	
        	/*
			 * enable only when the output is assigned to PWM reheat
			 */
			if(bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMReheat"))
			{
				oFloat.setIsEnabled(true);
			}
			else
			{
				oFloat.setIsEnabled(false);
			}
			oFloat.setIsVisible(true);
        	
			
			if(request != null && request.getBean("Outputs") != null) {
    			
    			stepOutputsBean =(BAscotBean)request.getBean("Outputs");
    			// The step bean gets a copy carrying the updated enabled/visible flags; because
    			// count stays 0, the copy's value is then reset to the step bean's earlier value.
    			stepOutputsBean.setParam("ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod", oFloat.newCopy());
    			if(count==0)
    				((BHonFloat)stepOutputsBean.getParam("ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod")).setValue(stepPwmperiod.getValue());
    		}
        	
    		if(fieldChanged) {
    			// Since && binds tighter than ||, a unit change (compared by reference) always
    			// counts. A value, enabled or visible difference counts only while the parameter
    			// ends enabled (or visible, for the visibility case). For example, going from
    			// enabled to disabled is not reported.
    			if ((oldUnits != ((BUnit)oFloat.getFacets().get("units")))||
    					(initVal != oFloat.getValue()) && oFloat.getIsEnabled() ||
    					(oldEnabled != oFloat.getIsEnabled()) && oFloat.getIsEnabled() ||
    					(oldVisible != oFloat.getIsVisible()) && oFloat.getIsVisible()) {
    				
    						propChanged = true;
    			 LOG.trace(new StringBuffer("fieldName ").append(fieldName)
    					 .append(" initVal ")
    					 .append(initVal)
    					 .append(" newVal ")
    					 .append(oFloat.getValue())
    					 .append(" oldEnabled ")
    					 .append(oldEnabled)
    					 .append(" newEnabled: ")
    					 .append(oFloat.getIsEnabled()).toString());
    			}
				//Report the parameter to modifiedParamsInfo
				if(propChanged){
					
						String beanRef = ((BAscotBean) bean
								.getParam("Outputs.ReheatMotorConfiguration"))
								.getBeanRef();
			
						if (beanRef != null) {
							// Key format: a beanRef of "R" gives "R_PwmOutputSettings.PwmPeriod".
							String bRef = beanRef.concat("_"+fieldName);
							BModifiedParamsBean modifiedParamsInfo = null;
							IUIFwSession session = null;
																	
							if(request != null) {
								session = request.getSession();
									
								if(session != null) {
									modifiedParamsInfo = (BModifiedParamsBean) session
											.getBean("ModifiedParamsInfo");
								}
							}

							if (modifiedParamsInfo				!= 			null) {
								LOG.trace("bean ref   "	+ 			bRef);
								modifiedParamsInfo.addModifiedParam(bRef);
							}
						}
					
					// With no step bean in the request, an enabled change is flagged on the device
					// bean instead through Outputs.isStepModified.
					if(stepOutputsBean == null)
					{
						if(oFloat.getIsEnabled())
						{
							BHonBoolean isStepModified = new BHonBoolean();
							isStepModified.setValue(true);
							try
							{
								bean.setParam("Outputs.isStepModified",isStepModified);
							}
							catch (InvalidParamException e)
							{
								// InvalidParamException is swallowed so that a bean without this
								// flag still completes the load.
								;//Outputs.isStepModified may not exist
							}
						}
					}
				}
				
    			// Runs only on a field change, after the modified-param reporting.
    			validate(bean, warnMap,request);
     		}		

        } catch (LocalizableRuntimeException e) {
            // Exceptions are rethrown unchanged, so callers see the same type.
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

	/**
	 * Lighter load for wizard start: no step bean mirroring, no change detection and no
	 * validation.
	 */
	private final   void onLoadForWizardLoad(BAscotBean bean, boolean fieldChanged, BWarningMap warnMap)
    		throws LocalizableRuntimeException, InvalidParamException, Exception {

        try {
      
        	BHonFloat oFloat = null;
        	/*
        	 * get the bean and its property
        	 */    	
        	
        	oFloat = bean.getParamAsFloat("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod");
        	       	
        	/*
        	 * get Facets unit and value change 
        	 */
        	facets = oFloat.getFacets();        	    	     	
        	if (facets.get("DISPLAY_UNIT") != null)
    		{
        		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        		symbol = oUnit.getUnitName();
    		}
    	
 		   	
        	/*
			 * enable only when the output is assigned to PWM reheat
			 */
			if(bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMReheat"))
			{
				oFloat.setIsEnabled(true);
			}
			else
			{
				oFloat.setIsEnabled(false);
			}
			oFloat.setIsVisible(true);
        	
    		
     		
        } catch (LocalizableRuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
	
    /**
     * Request entry point: reads the device config bean and warning map from the session and the
     * edited value from the request's "ChangedBean", then validates and records it. It returns
     * false and forwards to "failure" on any exception.
     */
    public boolean validate()	{
        try {
        	
        	IUIFwRequest request = this.getRequest();
    		IUIFwSession iSession = request.getSession();
    		BAscotBean bean = (BAscotBean) iSession.getBean("DeviceConfigBean");
			BWarningMap warnMap = (BWarningMap) iSession.getBean("warningMap");
			BHonFloat dbean = (BHonFloat)request.getBean("ChangedBean");
			// The changed value is stored in the device config bean before validation, so
			// validation sees the new value.
			bean.setParam("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod",dbean);
			
            boolean valid = validate(bean, warnMap, request);
            	/*
     	    	 * Set the modified parameters Information
     	    	 */
     	    	BAscotBean stepOutputsBean =(BAscotBean) request.getBean("Outputs");
     	    	
				String fieldName = "PwmOutputSettings.PwmPeriod";
					String beanRef = ((BAscotBean) bean
							.getParam("Outputs.ReheatMotorConfiguration"))
							.getBeanRef();
		
					// The parameter is registered as modified on every call, whether or not the
					// value changed.
					if (beanRef != null) {
						String bRef = beanRef.concat("_"+fieldName);
						BModifiedParamsBean modifiedParamsInfo = null;
						IUIFwSession session = null;
																
						if(request != null) {
							session = request.getSession();
								
							if(session != null) {
								modifiedParamsInfo = (BModifiedParamsBean) session
										.getBean("ModifiedParamsInfo");
							}
						}

						if (modifiedParamsInfo				!= 			null) {
							LOG.trace("bean ref   "	+ 			bRef);
							modifiedParamsInfo.addModifiedParam(bRef);
						}
					}
     	    	
     	    	if(stepOutputsBean != null)
     	    	{
     	    	 	// A copy goes into the step bean, which is added to the response as "Outputs"
     	    	 	// for the next page.
     	    	 	stepOutputsBean.setParam("ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod",dbean.newCopy());
     	    	 	getResponse().addBean("Outputs", stepOutputsBean);
     	    	}
                return valid;
        } catch (LocalizableRuntimeException e) {
        	// Localizable errors carry their lexicon key as the message; other exceptions, below,
        	// use their localized text instead.
        	BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
            oAxWzMessageBean.setMessageType(BMessageType.error);
            oAxWzMessageBean.setErrorMessage(e.getLexiconKey());
            super.getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
            super.getResponse().setForward("failure");

            return false;
        } catch (Exception e) {
        	LOG.trace("In the CATCH of validate");
        	e.printStackTrace();
        	BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
        	oAxWzMessageBean.setMessageType(BMessageType.error);
        	oAxWzMessageBean.setErrorMessage(e.getLocalizedMessage());
        	super.getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
        	super.getResponse().setForward("failure");

        	return false;

        }

    }
    
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warnMap, IUIFwRequest request)
	throws LocalizableRuntimeException,	InvalidParamException, Exception {
		this.onLoad(bean, true,warnMap,request);
	}

	/**
	 * Performs no checks and always returns true; range checking happens in validateOnUnload.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warnMap, IUIFwRequest request)
    		throws LocalizableRuntimeException, InvalidParamException, Exception { 
    	
    	return true;
    }

    /**
     * Leaving-the-page check. Here bean is the Outputs step bean, so its paths lack the "Outputs."
     * prefix, while the stored value is read from the session's DeviceConfigBean. Nothing is
     * checked or recorded while the parameter is disabled.
     */
    public void validateOnUnload(IUIFwSession iSession, BAscotBean bean)
    		throws LocalizableRuntimeException, InvalidParamException, Exception { 

    	final BAscotBean deviceConfigBean = (BAscotBean) iSession.getBean("DeviceConfigBean"); 
    	BHonFloat oFloat = null;
    	
    	oFloat = bean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod");
    	
    	if(oFloat.getIsEnabled()) {
    		BDeviceInfo deviceInfo = (BDeviceInfo)iSession.getBean("DeviceInfo");
    		BAscotBean sBean = (BAscotBean)deviceConfigBean.newCopy();
    		
    		facets = oFloat.getFacets();
    		BEngineeringUnitBean EngUnitBean = (BEngineeringUnitBean)iSession.getBean("EngineeringUnitBean");
    		
    		// Missing min or max facets default to 0.0, which narrows the range to exactly 0.
    		float  min = facets.getf("min",0.0f);
    		float  max = facets.getf("max",0.0f);    			
    		// When a storage unit is set (not null and not BUnit.NULL), the bounds are converted
    		// to DISPLAY_UNIT with the facet precision before the comparison; otherwise the stored
    		// bounds are used as they are.
    		if( facets.get("units") != null && 
    				facets.get("units")!= BUnit.NULL) {
    			min = (float) UnitsConverterUtility.convertTo(	(BUnit)facets
        				.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(
        						"precision", 0), min);
    			max = (float) UnitsConverterUtility.convertTo(	(BUnit)facets
        				.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(
        						"precision", 0), max);
    		}
    		/*
			 * get Facets unit and value change
			 */
			facets = oFloat.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
    		if(oFloat.getValue() < min )
    		{
    			// Message arguments are min text, max text and the section name. With precision 0,
    			// the bound is cast to int, so 30.7 shows as "30". Otherwise it goes through
    			// Float.toString, is rounded by adjustPrecision and is printed as a Double.
    			throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",	new Object[] { (facets.geti("precision", 0) == 0) ? 
    					new Integer((int)(min)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti
    							("precision", 0)))).toString(),
    							(facets.geti("precision", 0) == 0) ? 
    									new Integer((int)(max)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti
    							("precision", 0)))).toString(), "Reheat Motor Configuration"});	
    			
    		}
    		if(oFloat.getValue() > max )
    		{
    			throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",	new Object[] { (facets.geti("precision", 0) == 0) ? 
    					new Integer((int)(min)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti
    							("precision", 0)))).toString(),
    							(facets.geti("precision", 0) == 0) ? 
    									new Integer((int)(max)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti
    							("precision", 0)))).toString(), "Reheat Motor Configuration"});	
    			
    		}
    		
    		/*
    		 * check for the min and max values
    		 */
    		if(oFloat.getValue() < min )
    		{
    			throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",	new Object[] { (facets.geti("precision", 0) == 0) ? 
    					new Integer((int)(min)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti
    							("precision", 0)))).toString(),
    							(facets.geti("precision", 0) == 0) ? 
    									new Integer((int)(max)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti
    							("precision", 0)))).toString(), "Reheat Motor Configuration"});	
    			
    		}
    		if(oFloat.getValue() > max )
    		{
    			throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",	new Object[] { (facets.geti("precision", 0) == 0) ? 
    					new Integer((int)(min)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti
    							("precision", 0)))).toString(),
    							(facets.geti("precision", 0) == 0) ? 
    									new Integer((int)(max)).toString(): new Double((UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti
    							("precision", 0)))).toString(), "Reheat Motor Configuration"});	
    			
    		}
    		
    		
    		//Check if PwmPeriod value and unit is different from config.
    		
    		//Get the Old values
    		BHonFloat oldVal = (BHonFloat)deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod");
    		
			// Units are compared by reference and values by exact float equality; any difference
			// registers the parameter as modified.
			if((( (BUnit)oldVal.getFacets().get("units")) != ((BUnit)oFloat.getFacets().get("units"))) ||
				(oFloat.getValue() != oldVal.getValue())){
		
				
				String beanRef = ((BAscotBean) deviceConfigBean
				.getParam("Outputs.ReheatMotorConfiguration"))
				.getBeanRef();


					
			if (beanRef != null) {
				String bRef = beanRef.concat("_"+"PwmOutputSettings.PwmPeriod");
				BModifiedParamsBean modifiedParamsInfo = null;
										
				if(iSession != null) {
					modifiedParamsInfo = (BModifiedParamsBean) iSession
							.getBean("ModifiedParamsInfo");
				}

				if (modifiedParamsInfo != null) {
					LOG.trace("bean ref   "	+ bRef);
					modifiedParamsInfo.addModifiedParam(bRef);
				}
			}
	}
		}
    	return;
    }
    
	/**
	 * Gives the shared fields non-null defaults so they hold values before the first load.
	 */
	private final void initFields() {
		facets = javax.baja.sys.BFacets.DEFAULT;
		oUnit = javax.baja.units.BUnit.DEFAULT;
		symbol = "";
	}
	// Default Constructor        
	public PwmPeriodRules() {
		initFields(); 
	}
    
}
