/*
 * Validates and tracks changes to the float parameter at path "ControlParameters.Maximum". The
 * parameter is enabled unless the configured pressure type is "PressureIndependent", and it is
 * always made visible. Field changes go through onLoadDuringFieldChange into onLoad, which copies
 * the parameter into the request's ControlParameters bean, detects changes and records them in the
 * session's ModifiedParamsInfo. The no-argument validate stores the request's ChangedBean into the
 * session DeviceConfigBean and returns the page bean in the response. validateOnUnload checks the
 * value against min/max limits converted to the display unit. The facets, oUnit and symbol fields
 * are overwritten by each entry point, so they reflect the most recent call.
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
 * Every entry point reaches the parameter by the dotted path "ControlParameters.Maximum", either
 * on the bean passed in or on the session's DeviceConfigBean.
 */
public class MaximumRules extends AscotValidator
{
	/**
	 * Facets of the Maximum parameter as read by the latest call; validateOnUnload reassigns it
	 * twice and builds its error arguments from it.
	 */
	BFacets facets;
	/**
	 * Display unit from the DISPLAY_UNIT facet; it keeps BUnit.DEFAULT, or an earlier call's unit,
	 * when the facet is absent, and validateOnUnload reads its symbol for error messages.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, assigned together with it.
	 */
	String symbol;
	/**
	 * initFields runs here so the three fields are non-null before any entry point reads them.
	 */
	public MaximumRules(){
		super();
		initFields();
	}
	
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.validator.AscotValidator#enableDisableWidget(com.honeywell.ascot.beans.BAscotBean)
	 */
	public void enableDisableWidget(BAscotBean ioBean)throws LocalizableRuntimeException,InvalidParamException,Exception{
		// Passes isOnChange false with no warning map and no request, so only the enable/visible
		// rule is applied: no change tracking and no validation.
		onLoadForWizardLoad(ioBean,false,null);
	}

	private final void onLoad(BAscotBean ioBean,boolean isOnChange, BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception
    {
	BAscotBean oControlParametersBean = null;
    	BHonFloat oChangedBean = null;
    	BModifiedParamsBean oModifiedBean = null;
    	// The parameter is read before the enable rule runs; oChangedBean holds the value the page
    	// sent in its own ControlParameters bean.
    	BHonFloat oBean = ioBean.getParamAsFloat("ControlParameters.Maximum") ;
    	
    	if ((request!=null) && (request.getBean("ControlParameters") !=null)){
    		oControlParametersBean = (BAscotBean)request.getBean("ControlParameters");
    		oChangedBean = oControlParametersBean.getParamAsFloat("Maximum"); 
    	}
    	// When DISPLAY_UNIT is missing, oUnit and symbol keep their previous values.
    	facets =  oBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
    	
    	boolean isChanged=false;
    	BDeviceInfo oDeviceInfo = (BDeviceInfo) (request.getSession()).getBean("DeviceInfo");
		BUnit oVal = null;
		BFacets oFacet = null;
		
		// Snapshot of units, value, enabled and visible state taken before the rules run; the
		// change test at 94 compares against it.
		oFacet =oBean.getFacets();
		oVal = (BUnit)oFacet.get("units");
		float oldVal=oBean.getValue();
		float newVal;
		boolean oldEnabled=oBean.getIsEnabled();
		boolean newEnabled;
		boolean oldVisible=oBean.getIsVisible();
		boolean newVisible;

		// pressure type enum 
		if (( ioBean.getParamAsEnum("Configuration.PressureType").getValue().getTag()).equalsIgnoreCase("PressureIndependent")){
			oBean.setIsEnabled(false);
			}
		else{
			oBean.setIsEnabled(true);
			}
		
		oBean.setIsVisible(true);
		// The page bean receives a copy carrying the new enabled/visible flags; isChanged is still
		// false here, so the copy's value is then set back to the page's value read at 49.
		if ((request!=null) && (request.getBean("ControlParameters") !=null)){
			oControlParametersBean = (BAscotBean)request.getBean("ControlParameters");
			oControlParametersBean.setParam("Maximum", oBean.newCopy());
			if (isChanged == false){
				((BHonFloat)oControlParametersBean.getParam("Maximum")).setValue(oChangedBean.getValue());					
			}
		}
				
		// Change tracking and validation run only for field-change calls.
		if (isOnChange)
			{
			newVal=oBean.getValue();
			newEnabled=oBean.getIsEnabled();
			newVisible=oBean.getIsVisible();
			// Units are compared by reference. Value and enabled changes count only while the
			// parameter is enabled, and a visibility change counts only while it is visible. For
			// example, enabled going true to false is not recorded, while false to true is.
			if (((BUnit)oBean.getFacets().get("units") != oVal) ||
				(!(oldVal==newVal) && oBean.getIsEnabled()) ||
				(!(oldEnabled==newEnabled) && oBean.getIsEnabled()) || 
				(!(oldVisible==newVisible) && oBean.getIsVisible()))
				{
					LOG.trace("fieldName Maximum initVal "+ oldVal+" newVal "+ oBean.getValue()+" oldEnabled "+oldEnabled+" newEnabled: "+oBean.getIsEnabled());
					isChanged=true;
				}
				if (isChanged == true)
		    	{
					// The modified key is the bean reference plus "_Maximum"; for example,
					// reference "CP1" gives "CP1_Maximum". Nothing is recorded when the reference
					// is null.
					String beanRefValue = ((BAscotBean)ioBean.getParam("ControlParameters")).getBeanRef();
    	            if (beanRefValue != null){
    	            	beanRefValue = beanRefValue + "_" + "Maximum";
    	                if(request!=null){
    	                	oModifiedBean = (BModifiedParamsBean) (request.getSession()).getBean("ModifiedParamsInfo");
    	                }
    	                if(oModifiedBean != null){
    	                	LOG.trace("bean ref   "+beanRefValue);                		
    	                	oModifiedBean.addModifiedParam(beanRefValue);
    	                }
    	            }
    	        	// isStepModified is set only when the request had no ControlParameters bean
    	        	// and the parameter is enabled; an InvalidParamException from setParam is
    	        	// ignored, so validation still runs.
    	        	if ((oControlParametersBean == null) && (oBean.getIsEnabled()))
    	        	{
    	        		BHonBoolean newStepModified = new BHonBoolean();
    	        		newStepModified.setValue(true);
    	        		try {
	    	        		ioBean.setParam("ControlParameters.isStepModified", newStepModified);
    	        			} 
    	        		catch (  InvalidParamException e) {
    	        		}
    	        	}
		    	}
				// The three-argument validate in this class always returns true, and its result is
				// not used here.
				validate(ioBean, warningMap,request);
			}
    }

	/**
	 * Applies the same enable/visible rule as onLoad, but needs no request and does no change
	 * tracking or validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean ioBean,boolean isOnChange, BWarningMap warningMap)throws LocalizableRuntimeException,InvalidParamException,Exception
    {
    	BHonFloat oBean = ioBean.getParamAsFloat("ControlParameters.Maximum") ;
    	
    	facets =  oBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// pressure type enum 
		if (( ioBean.getParamAsEnum("Configuration.PressureType").getValue().getTag()).equalsIgnoreCase("PressureIndependent")){
			oBean.setIsEnabled(false);
			}
		else{
			oBean.setIsEnabled(true);
			}
		oBean.setIsVisible(true);

	}
    /*(non-Javadoc)
	 * @see com.honeywell.ascot.validator.AscotValidator#validate()
	 */
	public boolean validate()
	{
		try 
		{
			boolean isValid = false;
	    	BWarningMap warningMap=null;
			// The request and response come from the AscotValidator methods getRequest and
			// getResponse.
			IUIFwRequest oRequest = getRequest();
			IUIFwSession oUIFwSess = oRequest.getSession();
			BAscotBean oDeviceConfigBean = (BAscotBean)oUIFwSess.getBean("DeviceConfigBean");
			warningMap = (BWarningMap)oUIFwSess.getBean("warningMap");

			// The changed value replaces Maximum in the session configuration before validation,
			// so the stored configuration holds the new value even when validation later fails.
			BHonFloat newVal = (BHonFloat)oRequest.getBean("ChangedBean");
			oDeviceConfigBean.setParam("ControlParameters.Maximum", newVal);    		
	    	isValid = validate(oDeviceConfigBean, warningMap,oRequest);
	    	BAscotBean oBean = (BAscotBean)oRequest.getBean("ControlParameters");
	    	// Here the modified key is recorded without comparing old and new values, unlike
	    	// validateOnUnload.
	    	String beanRefValue = ((BAscotBean)oDeviceConfigBean.getParam("ControlParameters")).getBeanRef();
	          if (beanRefValue != null){
	          	beanRefValue = beanRefValue + "_" + "Maximum";
	              BModifiedParamsBean oModifiedBean = null;
	              if(oRequest!=null){
	              	oModifiedBean = (BModifiedParamsBean) (oRequest.getSession()).getBean("ModifiedParamsInfo");
	              }
	              if(oModifiedBean != null){
	              	LOG.trace("bean ref   "+beanRefValue);                		
	              	oModifiedBean.addModifiedParam(beanRefValue);  	
	              }
	          }
			// The page's ControlParameters bean is updated and returned only if the request
			// carried one.
			if (oBean != null) {
	
				oBean.setParam("Maximum", newVal.newCopy()); 
				getResponse().addBean("ControlParameters", oBean);
			}
			return isValid;
		}
		catch (LocalizableRuntimeException llre) {
			// A localizable failure reports its lexicon key; any other exception reports its
			// localized message. Both forward to "failure", and the method then returns false at
			// 205.
			BAxWzMessageBean errorMesssageBean = new BAxWzMessageBean();
			errorMesssageBean.setMessageType(BMessageType.error);
			errorMesssageBean.setErrorMessage(llre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMesssageBean);
			getResponse().setForward("failure");
		}
		catch (Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMesssageBean = new BAxWzMessageBean();
			errorMesssageBean.setMessageType(BMessageType.error);
			errorMesssageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMesssageBean);
			getResponse().setForward("failure");
		}	
		return false;
	}

   /**
    * Field-change entry point: runs onLoad with isOnChange true, so change tracking and validate
    * run.
    */
   public void onLoadDuringFieldChange(BAscotBean ioBean,BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception
    {
	   onLoad(ioBean,true, warningMap,request);
    }
    
    /**
     * Accepts every value; the range checks live in validateOnUnload.
     */
    public boolean validate(BAscotBean ioBean,BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception
    {
		return true;
    }
    /**
	 * @param oUIFwSess
	 * @param oBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession oUIFwSess,BAscotBean oBean) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
    	// The stored configuration is used at 279 to decide whether the page value differs from
    	// it.
    	BAscotBean oDeviceConfigBean = (BAscotBean)oUIFwSess.getBean("DeviceConfigBean");
    	BHonFloat oParam = oBean.getParamAsFloat("Maximum");
    	// Range checks and change tracking apply only to an enabled parameter; a disabled one
    	// passes with nothing recorded.
    	if(oParam.getIsEnabled())
    	{
        	BDeviceInfo oDeviceInfo = (BDeviceInfo) (oUIFwSess).getBean("DeviceInfo");
    		BAscotBean oCopyDeviceConfigBean = (BAscotBean)oDeviceConfigBean.newCopy();
    		facets =  oParam.getFacets();
    		BEngineeringUnitBean oEUB = (BEngineeringUnitBean)oUIFwSess.getBean("EngineeringUnitBean");
            // Missing limits default to 0. For example, with no "max" facet, any positive value
            // fails the upper check.
            float min = facets.getf("min",0);
    		float max = facets.getf("max",0);
			// Limits are converted from the "units" facet to DISPLAY_UNIT and rounded to the
			// "precision" facet, and the checks below use the converted limits. Conversion is
			// skipped when "units" is null or BUnit.NULL.
			if (facets.get("units") != null)
			if (facets.get("units") != BUnit.NULL){
				min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
				max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
			}
			
    		// oUnit is refreshed for the message symbol; without DISPLAY_UNIT it keeps its earlier
    		// value.
    		facets =  oParam.getFacets();
    		if (facets.get("DISPLAY_UNIT") != null)
    		{
    			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
    			symbol = oUnit.getUnitName();
    		}
    		
    		
    		// Message arguments are min, max and the unit symbol. With precision 0 the limits are
    		// truncated, so 12.7 gives "12"; otherwise adjustPrecision rounds the double parsed
    		// from Float.toString. The symbol becomes "" when its text is "null".
    		if (oParam.getValue() < min)
    		{
    			if(!oUnit.getSymbol().equalsIgnoreCase("null")) 
    			throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),oUnit.getSymbol()});
    			else
    				throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),""});  			
    		}
    		// The upper bound is checked the same way, with an identical message key and
    		// arguments.
    		if (oParam.getValue() > max)
    		{
    			if(!oUnit.getSymbol().equalsIgnoreCase("null"))    			
    			 throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),oUnit.getSymbol()});
    			else
    				 throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),""});
    		}
        		if (oParam.getValue() < min )
        		{
        			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
        			throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),oUnit.getSymbol()});
        			else
        			 throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),""});  			
        		}
        		if (oParam.getValue() > max)
        		{
        			if(!oUnit.getSymbol().equalsIgnoreCase("null"))    			
        			 throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),oUnit.getSymbol()});
        			else
        				 throw new LocalizableRuntimeException("error","controlParameters.Maximum.DataNotWithinRange",new Object[] {(facets.geti("precision",0) == 0)? new Integer((int) (min)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(min)).doubleValue(),facets.geti("precision",0))).toString(), (facets.geti("precision",0) == 0)? new Integer((int) (max)).toString():new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(max)).doubleValue(),facets.geti("precision",0))).toString(),""});
        		}
    		
    		// Units are compared by reference, and the values directly. For example, stored 80 and
    		// page 90 adds "ref_Maximum" to ModifiedParamsInfo.
    		BHonFloat oCopy = (BHonFloat)oDeviceConfigBean.getParam("ControlParameters.Maximum");
	    	if(((BUnit)oCopy.getFacets().get("units") != (BUnit)oParam.getFacets().get("units")) ||
	    		oParam.getValue()!=oCopy.getValue())
	    	{
	    		//update to modifiedparams
	    		String beanRefValue = ((BAscotBean)oDeviceConfigBean.getParam("ControlParameters")).getBeanRef();
	            if (beanRefValue != null){
	            	beanRefValue = beanRefValue + "_" + "Maximum";
	                BModifiedParamsBean oModifiedBean = null;
	             	oModifiedBean = (BModifiedParamsBean) oUIFwSess.getBean("ModifiedParamsInfo");
	                if(oModifiedBean != null){
	                	LOG.trace("bean ref   "+beanRefValue);                		
	                	oModifiedBean.addModifiedParam(beanRefValue);
	                }
	            }	    		
	    	}	
    	}	
		
		
		}
			
		
		/**
		 * Defaults that hold until a call finds a DISPLAY_UNIT facet: default facets, default unit
		 * and an empty symbol.
		 */
		private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
}
