/*
 * Applies UI rules to the unOccMinFlowPosition control parameter. It turns the field on or off
 * from Configuration.PressureType, copies the field into the request's ControlParameters bean, and
 * records edits under a "beanRef_unOccMinFlowPosition" key in the session's ModifiedParamsInfo
 * bean. It also range-checks the value when the step is unloaded. The public entry points are
 * enableDisableWidget, onLoadDuringFieldChange, validate() and validateOnUnload; they read beans
 * by name from the parameter bean, the request and the session. They share the facets, oUnit and
 * symbol fields, and each method overwrites these before use.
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
 * Validator for one float parameter; its state is the last facets and display unit read, so a
 * method that skips the DISPLAY_UNIT branch sees the unit left by an earlier call.
 */
public class unOccMinFlowPositionRules extends AscotValidator {

	/**
	 * Facets of the parameter most recently read; reassigned at the start of each method's work.
	 */
	BFacets             facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; keeps its previous value, BUnit.DEFAULT at
	 * first, when that facet is absent.
	 */
	BUnit               oUnit;
	String              symbol;
	
	/**
	 * Wizard-load path: only sets the enabled and visible flags, with no validation, no request
	 * and no modified-param tracking.
	 */
	public void enableDisableWidget(BAscotBean paramBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		      onLoadForWizardLoad(paramBean,false,null);
	}

	/**
	 * Field-change path: recomputes the enabled and visible flags, pushes a copy into the request,
	 * and with bValidateNow decides whether the change counts as a user modification before
	 * calling validate.
	 */
	private final void onLoad(BAscotBean paramBean, boolean bValidateNow, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {		
		
		BAscotBean  oControlParamsBeanFromRequest = null;
		BHonFloat      oBHonFloatFromRequest = null;
		BHonFloat       oBHonFloatFromBean= paramBean.getParamAsFloat("ControlParameters.unOccMinFlowPosition");
		
		
		if ((request != null ) && request.getBean("ControlParameters") != null ) 
		{
			oControlParamsBeanFromRequest  = (BAscotBean) request.getBean("ControlParameters");
			oBHonFloatFromRequest  = oControlParamsBeanFromRequest.getParamAsFloat("unOccMinFlowPosition");
				
		}
		
		facets = oBHonFloatFromBean.getFacets();
		
		if (facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		boolean bValueModifiedByUser=false; 
		
		IUIFwSession oSession = request.getSession();
		BDeviceInfo oDeviceInfo  = (BDeviceInfo)oSession.getBean("DeviceInfo");
		boolean nodeUpdated      = false;
		String  changedParamKey  = null;
		String  changedParamType = null;
		
		// Units are compared by reference later, so only a different BUnit object counts as a unit
		// change.
		BUnit oInitialUnit     = (BUnit) oBHonFloatFromBean.getFacets().get("units");
		float initialEngVal    = 0.0F;
		float initVal = oBHonFloatFromBean.getValue();
		boolean oldEnabled = oBHonFloatFromBean.getIsEnabled();
		boolean oldVisible = oBHonFloatFromBean.getIsVisible();
		
		// The tag comparison ignores case; any tag other than PressureIndependent enables the
		// field.
		String strOptVal = paramBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		if (strOptVal.equalsIgnoreCase("PressureIndependent")){
	    	oBHonFloatFromBean.setIsEnabled(false);    		
		}
		else
		{
			oBHonFloatFromBean.setIsEnabled(true);
		}
		
		oBHonFloatFromBean.setIsVisible(true);
		
		// populate the ControlParameters.unOccMinFlowPosition data in the request bean
		if ((request != null ) && request.getBean("ControlParameters") != null ) 
		{
			oControlParamsBeanFromRequest  = (BAscotBean) request.getBean("ControlParameters");		
	        // Copies the bean's float so the request carries the new enabled and visible flags
	        // without sharing the object.
	        oControlParamsBeanFromRequest.setParam("unOccMinFlowPosition", (BHonFloat)oBHonFloatFromBean.newCopy());			
	     
	        // Restores the request's earlier value on the copy, so the user's entry survives while
	        // the flags come from the bean.
	        if (bValueModifiedByUser == false)
	        {
	        	((BHonFloat)oControlParamsBeanFromRequest.getParam("unOccMinFlowPosition")).setValue(oBHonFloatFromRequest.getValue());
	        }
	        
		}
		
		// The change tracking below runs only on the field-change path, where bValidateNow is
		// true.
		if(bValidateNow) 
		{
			// Counts as a change when the units object differs, the value changed while enabled,
			// the field became enabled, or it became visible. For example, PressureType moving
			// away from PressureIndependent turns oldEnabled false into true, which marks the node
			// updated.
			if((((BUnit) oBHonFloatFromBean.getFacets().get("units")) != oInitialUnit) || (initVal != oBHonFloatFromBean.getValue() && oBHonFloatFromBean.getIsEnabled()) || (oldEnabled != oBHonFloatFromBean.getIsEnabled() && oBHonFloatFromBean.getIsEnabled()) || (oldVisible != oBHonFloatFromBean.getIsVisible() && oBHonFloatFromBean.getIsVisible()))
				{
				changedParamKey="unOccMinFlowPosition";
				changedParamType="ControlParameters";
				LOG.trace(new StringBuffer("fieldName ").append(changedParamKey).append(" initVal ").append(initVal).append(" newVal ").append(oBHonFloatFromBean.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(oBHonFloatFromBean.getIsEnabled()).toString());		
				nodeUpdated = true;				
			}

			if(nodeUpdated)
			{
				// The key uses the ControlParameters bean's reference; with a null beanRef nothing
				// is recorded in ModifiedParamsInfo.
				BAscotBean  oControlParamBeanFromBean = (BAscotBean) paramBean.getParam("ControlParameters");
					String beanRef=oControlParamBeanFromBean.getBeanRef();
					if(beanRef!=null)
					{
						// Builds "<beanRef>_unOccMinFlowPosition", the same key that validate()
						// and validateOnUnload use.
						String paramSave=new StringBuffer().append(beanRef).append("_").append(changedParamKey).toString();
						BModifiedParamsBean oModifiedParamsBean = null;
						
						if(request != null)
						{
							oModifiedParamsBean = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");
						}
						
						if(oModifiedParamsBean!=null)
						{
							LOG.trace(new StringBuffer("bean ref   ").append(paramSave).toString());
							oModifiedParamsBean.addModifiedParam(paramSave);
						}
					}
					// The step-modified flag is set only when the request had no ControlParameters
					// bean and the field is enabled.
					if(oControlParamsBeanFromRequest == null)
					{	
						if( oBHonFloatFromBean.getIsEnabled())
						{
							BHonBoolean changedUI = new BHonBoolean();
							changedUI.setValue(true);
							try{
								// An InvalidParamException from this set is caught and ignored, so
								// the update goes on without the flag.
								paramBean.setParam("ControlParameters.isStepModified", changedUI);
								}catch(InvalidParamException ie){}
						}
					}
				}
			
				// Runs even when nothing changed; the three-argument validate always returns true.
				validate(paramBean, warningMap, request);
			} 

	
	
	}				
	

	/**
	 * Enables the unOccMinFlowPosition UI unless the PressureType is PressureIndependent.
	 *
	 * @param paramBean
	 * @throws Exception 
	 * @throws InvalidParamException 
	 * @throws LocalizableRuntimeException 
	 */
	private final void onLoadForWizardLoad(BAscotBean paramBean, boolean b, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{		
		// Same flag rules as onLoad, but it reads only paramBean and never touches a request or
		// session.
		BHonFloat       oBHonFloatFromBean= paramBean.getParamAsFloat("ControlParameters.unOccMinFlowPosition");
		facets = oBHonFloatFromBean.getFacets();
		
		if (facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		String strOptVal = paramBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		if (strOptVal.equalsIgnoreCase("PressureIndependent")){
	    	oBHonFloatFromBean.setIsEnabled(false);    		
		}
		else
		{
			oBHonFloatFromBean.setIsEnabled(true);
		}
		
		oBHonFloatFromBean.setIsVisible(true);
			
	}
	
	/**
	 * Request handler for a single field edit: the changed float from the "ChangedBean" request
	 * bean replaces the stored parameter, is recorded as modified, and is echoed back in the
	 * response's ControlParameters bean.
	 */
	public boolean validate() 
	{
		
		try 
		{
			
			IUIFwRequest request = getRequest();
			IUIFwSession oSession = request.getSession();
			BAscotBean oDeviceConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) oSession.getBean("warningMap");
			
			BHonFloat 	oBHonFloatFromRequest  = (BHonFloat)request.getBean("ChangedBean");
			// The stored parameter is replaced before validation, so validation and later reads
			// see the new value.
			oDeviceConfigBean.setParam("ControlParameters.unOccMinFlowPosition", oBHonFloatFromRequest);
			// The result is always true here, since the three-argument overload does no checks.
			boolean validate =  validate(oDeviceConfigBean, warningMap, request);
			
			BAscotBean oControlParamsBeanFromRequest = (BAscotBean) request.getBean("ControlParameters");
			BAscotBean  oControlParamBeanFromBean = (BAscotBean) oDeviceConfigBean.getParam("ControlParameters");
			
				// Unlike onLoad, this records the key on every call that gets this far, without
				// comparing old and new values.
				String beanRef=oControlParamBeanFromBean.getBeanRef();
				if(beanRef!=null)
				{
					String paramSave=new StringBuffer().append(beanRef).append("_").append("unOccMinFlowPosition").toString();
					BModifiedParamsBean oModifiedParamsBean = null;
					if(request != null)
					{
						oModifiedParamsBean = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");
					}
					
					if(oModifiedParamsBean!=null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(paramSave).toString());
						oModifiedParamsBean.addModifiedParam(paramSave);
					}
				}
			
			// The response gets ControlParameters only when the request supplied that bean; the
			// value set on it is a copy of the changed float.
			if(oControlParamsBeanFromRequest != null)
			{
				  
				oControlParamsBeanFromRequest.setParam("unOccMinFlowPosition", oBHonFloatFromRequest.newCopy());				
				getResponse().addBean("ControlParameters", oControlParamsBeanFromRequest);
				
			}
			return validate;
		}
		 catch (LocalizableRuntimeException lre)
		   {
			   		   // A localized failure is reported by its lexicon key with the "failure"
			   		   // forward, and the method returns false rather than throwing.
			   		   BAxWzMessageBean oError=new BAxWzMessageBean();
		   		   		   oError.setMessageType(BMessageType.error);
		   		   		   oError.setErrorMessage(lre.getLexiconKey());
		   		   		   
			   getResponse().addBean("ErrorMessageBean", oError);
			   getResponse().setForward("failure");
			   
			   return false; 
		  }
		catch (Exception e)
		{
			// Any other exception is reported with its localized message text instead of a lexicon
			// key.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			
			BAxWzMessageBean oError=new BAxWzMessageBean();
	   		   oError.setMessageType(BMessageType.error);
	   		   oError.setErrorMessage(e.getLocalizedMessage());
	   		   
	   getResponse().addBean("ErrorMessageBean", oError);
	   getResponse().setForward("failure");
	   
	   return false;
			
		}
	}	
	
	/**
	 * Runs the full onLoad with validation turned on; the request must be non-null, since onLoad
	 * reads its session.
	 */
	public void onLoadDuringFieldChange(BAscotBean paramBean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		      onLoad(paramBean,true,warningMap, request);
		
	}
	
	/**
	 * Accepts every value; the range checks are in validateOnUnload.
	 */
	public boolean validate(BAscotBean paramBean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		return true;
	}

	/**
	 * Checks the value when the step is left, throwing LocalizableRuntimeException with key
	 * DataNotWithinRange when it is outside the facet range. It then checks the value against the
	 * Maximum parameter and records a modification if the value or units differ from
	 * DeviceConfigBean. Disabled fields skip every check.
	 */
	public void validateOnUnload(IUIFwSession oSession, BAscotBean paramBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
			
		BAscotBean oDeviceConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
		// paramBean here is the ControlParameters-level bean, so names have no
		// "ControlParameters." prefix.
		BHonFloat oControlParameterBean = paramBean.getParamAsFloat("unOccMinFlowPosition");
				
		boolean enabled =oControlParameterBean.getIsEnabled();
		
		if(enabled)
		{
			BDeviceInfo oDeviceInfo  = (BDeviceInfo)oSession.getBean("DeviceInfo");
		    BAscotBean perviousConfBean = (BAscotBean) oDeviceConfigBean.newCopy();
		    BEngineeringUnitBean oEngineeringUnitBean = (BEngineeringUnitBean) oSession.getBean("EngineeringUnitBean");
		    
		    facets = oControlParameterBean.getFacets();
		    // A missing min or max facet defaults to 0, so a field without facets rejects any
		    // value other than 0.
		    float minVal = facets.getf("min", 0.0F);
		    float maxVal = facets.getf("max", 0.0F);
		    // Bounds are kept in the default "units" facet and converted to DISPLAY_UNIT with the
		    // facet precision, so they match the value shown to the user.
		    if((facets.get("units") != null) && (facets.get("units")!= BUnit.NULL))
		    {
		    	 BUnit displayUnits = (BUnit)facets.get("DISPLAY_UNIT");
		    	 BUnit defaultUnits = (BUnit)facets.get("units");
		    	 minVal = (float)UnitsConverterUtility.convertTo(defaultUnits, displayUnits, facets.geti("precision", 0), minVal);
		    	 maxVal = (float)UnitsConverterUtility.convertTo(defaultUnits, displayUnits, facets.geti("precision", 0), maxVal);
		    	}			
		   
		    
		    
		    facets = oControlParameterBean.getFacets();
		    
		    // Refreshes oUnit for the error's unit argument; without a DISPLAY_UNIT facet the
		    // older oUnit stays in use.
		    if (facets.get("DISPLAY_UNIT")!=null)
			{
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
		    
		    if(oControlParameterBean.getValue() < minVal){
		    	// A symbol whose text is "null", in any case, is replaced by an empty unit
		    	// argument in the message.
		    	if(!oUnit.getSymbol().equalsIgnoreCase("null"))
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()}); 
		    	}
		    	else
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(),""}); 
		    	}
		    }

		    // Same message for an upper-bound breach; the branches are ordered the other way
		    // round, but the "null" symbol still gives an empty unit.
		    if(oControlParameterBean.getValue() > maxVal){
		    	if(oUnit.getSymbol().equalsIgnoreCase("null"))
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(), ""}); 
		    	}
		    	else
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()}); 
		    	}
		    }

		    if(oControlParameterBean.getValue() < minVal){
		    	if(!oUnit.getSymbol().equalsIgnoreCase("null"))
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()}); 
		    	}
		    	else
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(),""}); 
		    	}
		    }

		    if(oControlParameterBean.getValue() > maxVal){
		    	if(oUnit.getSymbol().equalsIgnoreCase("null"))
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(), ""}); 
		    	}
		    	else
		    	{
		    		throw new LocalizableRuntimeException("error", "controlParameters.unOccMinFlowPosition.DataNotWithinRange", new Object[] { facets.geti("precision", 0)== 0 ? (new Integer((int)minVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))).toString() ,facets.geti("precision", 0)== 0 ? (new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)), facets.geti("precision", 0)))).toString(), oUnit.getSymbol()}); 
		    	}
		    }
		     	   
		    
		    // Also requires unOccMinFlowPosition to be no greater than the Maximum parameter of
		    // the same bean; the message carries the entered value.
		    if(paramBean.getParamAsFloat("unOccMinFlowPosition").getValue()>paramBean.getParamAsFloat("Maximum").getValue())
      	   {
      		   	//Display Error Message and return
      		   throw new LocalizableRuntimeException("error", "ControlParameters.unOccMinFlowPosition.shouldbelessthan.ControlParameters.Maximum", new Object[] {new Float(oControlParameterBean.getValue())});
      	   }
		    
		    
		    // Compares against the stored DeviceConfigBean value to decide whether leaving the
		    // step counts as a modification.
		    BHonFloat oBControlParamUnOccMinPos = (BHonFloat)(oDeviceConfigBean.getParam("ControlParameters.unOccMinFlowPosition"));
		    // Units are compared by reference and values by exact float equality, so any different
		    // unit object or value records the key.
		    if((((BUnit)oBControlParamUnOccMinPos.getFacets().get("units"))!= ((BUnit) oControlParameterBean.getFacets().get("units"))) || (oControlParameterBean.getValue() != oBControlParamUnOccMinPos.getValue()))
		    {
		    	BAscotBean  oControlParamBeanFromBean = (BAscotBean) oDeviceConfigBean.getParam("ControlParameters");
		    
					String beanRef=oControlParamBeanFromBean.getBeanRef();
					if(beanRef!=null)
					{
						String paramSave=new StringBuffer().append(beanRef).append("_").append("unOccMinFlowPosition").toString();
						BModifiedParamsBean oModifiedParamsBean = null;
						// With no ModifiedParamsInfo bean in the session, nothing is recorded and
						// no error is raised.
						oModifiedParamsBean = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");
						if(oModifiedParamsBean!=null)
						{
							LOG.trace(new StringBuffer("bean ref   ").append(paramSave).toString());
							oModifiedParamsBean.addModifiedParam(paramSave);
						}
					
			   }
		    }			
		}	   
	}	
	
	/**
	 * Gives the shared fields non-null starting values, so oUnit can be read even before any
	 * DISPLAY_UNIT facet has been seen.
	 */
	private final void initDefaults() 
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
	public unOccMinFlowPositionRules() {
		super();
		
		initDefaults();
	}
	
}
