/*
 * Applies the rules for the loop 2 maximum reset amount setpoint. It takes the units and display
 * units from the loop's main sensor, converts the stored number when the display unit changes,
 * range-checks it against its min/max facets and records it as modified. onLoad, reached through
 * onLoadDuringFieldChange, rewrites the float's facets in the configuration bean, puts a copy into
 * the request's AccessoryLoop bean and then calls validate. validate() stores a changed value from
 * the request in the session's DeviceConfigBean and returns it in the response. validateOnUnload
 * throws a localized range error before marking changes. The fields facets, oUnit and symbol are
 * shared scratch state that each load overwrites, and onLoad treats oUnit as the display unit in
 * force before it ran.
 */
package com.honeywell.ascot.accessoryloop.loop2.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 * This RuleClass contains rules related to the MaxResetAmount PlugIn,
 * associated with the PlugIn.
 * 
 *  
 */
public class MaxResetAmountRules extends AscotValidator {

    /**
     * This is a constructor for the class.
     */
    public MaxResetAmountRules() {
    	// Seeds the shared fields so that a first load with no DISPLAY_UNIT facet works from
    	// BUnit.DEFAULT rather than from null.
    	initFields();
    }

	/**
	 * Passes no request, so only the light wizard-load path runs: the float is shown and enabled
	 * and the shared unit fields are refreshed. No unit conversion, copy or validation takes
	 * place.
	 */
	public void enableDisableWidget(BAscotBean baB)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		
				onLoadForWizardLoad(baB,false,null); //enable and show the reset amount widget.
			
		
	}
    
    /*****************************************************************************************
     * Function name - onLoad
     * Return type - void
     * 
     * Purpose: 1.check whether the BAscotBean(FBean) maxResetAmount is available in the request session.
     * 			2.if available,get the value of units,maxResetAmount value of BAscotBean(ACopBean) and set them in 
     * 			FBean maxResetAmount slot and send the bean back.
     *	        3.If not available,get the value of units,maxResetAmount value of BAscotBean(FBean) and send the bean 
     *	        back.	        
     * 
     *****************************************************************************************/

    private final void onLoad(final BAscotBean bAscotBeanParam, boolean isForValidate, BWarningMap warningMap, final IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception {
    	
    	// Stays null when the request carries no AccessoryLoop bean. The modified-check block
    	// later takes that null as the signal to set isStepModified on the configuration bean.
    	BAscotBean accessoryLoopBean=null;
    	// Holds the AccessoryLoop slot as it was before this load, so its number can be put back
    	// when the units are not changed.
    	BHonFloat facopMaxResetAmount=null;
    	BEngineeringUnitBean engineeringUnitBean;
		boolean isModified = false;
		int oldPrecision;
	    int newPrecision;
		BUnit oldUnit;
		//getting the latest maxResetAmount value from FBean
        BHonFloat fBeanMaxResetAmount = bAscotBeanParam.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MaxResetAmount");		
		
		float oldValue;
		float newValue; 
		boolean oldEnabled;
		boolean oldVisible;
		   
        
        //get ACopBean
        if((request!= null)&&(request.getBean("AccessoryLoop")!= null)){
        	
        	accessoryLoopBean=(BAscotBean) request.getBean("AccessoryLoop");
        	facopMaxResetAmount= accessoryLoopBean.getParamAsFloat("Loop2.SetPoints.MaxResetAmount");
        
          
        }
        
        
        // Picks up the display unit left by an earlier load. If the facet is missing, oUnit and
        // symbol keep whatever a previous call, or initFields, put there.
        facets= fBeanMaxResetAmount.getFacets();
        
        if (facets.get("DISPLAY_UNIT")!= null){
  	    	 oUnit = (BUnit) facets.get("DISPLAY_UNIT");
  	    	 symbol = oUnit.getUnitName();
  	    }
        
       
	    // Set to true only in the three temperature branches below. When it stays false, the
	    // AccessoryLoop copy gets its previous number back.
	    boolean unitsChanged=false;
	    
	    //get Device Info Bean
	    BDeviceInfo deviceInfoBean = (BDeviceInfo) (request.getSession().getBean("DeviceInfo"));
		oldPrecision = 0;
		newPrecision = 0;
		// These before-values are taken ahead of any facet, value or flag change, so the
		// isForValidate block can tell whether this load altered the field.
		oldUnit = (BUnit) fBeanMaxResetAmount.getFacets().get("units");;
		newValue = 0;
		oldValue = fBeanMaxResetAmount.getValue();
		oldEnabled = fBeanMaxResetAmount.getIsEnabled();
		oldVisible = fBeanMaxResetAmount.getIsVisible();    
		
		// Loading always forces the field enabled and visible. A field that was disabled or hidden
		// before therefore always counts as modified in the check below.
		fBeanMaxResetAmount.setIsEnabled(true);
		fBeanMaxResetAmount.setIsVisible(true);    
		
		BUnit elementUnit = BUnit.DEFAULT;
		
		// The element unit comes from the main sensor's native unit for this device. A sensor that
		// reports no unit falls back to BUnit.DEFAULT, so getUnitName below always has an object.
		BInputBean oSensor = (BInputBean)bAscotBeanParam.getParam("AccessoryLoop.Loop2.Inputs.MainSensor");		
		elementUnit =oSensor.getNativeUnit("", deviceInfoBean);

		if(elementUnit == null)
		{
			elementUnit = BUnit.DEFAULT;
		}
		
		//Remove the units facet and add the units facet and set the same to the BHonFloat
		facets = BFacets.make(facets, BFacets.make(BFacets.UNITS, elementUnit));
	    // BFacets.make merges the new UNITS entry over the existing facets, so min, max, precision
	    // and the old DISPLAY_UNIT are kept at this point.
	    fBeanMaxResetAmount.setFacets(facets);		    
	    
	   //get the EngineeringUnitBean from the session.
	    engineeringUnitBean= (BEngineeringUnitBean) (request.getSession().getBean("EngineeringUnitBean"));
		// The display unit is derived from the element unit and the session's unit conversion
		// type. A missing or NULL unit stores an explicit NULL DISPLAY_UNIT, so no stale display
		// unit remains.
		final BUnit oElementUnit = (BUnit) facets.get(BFacets.UNITS);
    	
		// Incase of Units Facets are changed Display units need to be changed accordingly.
		if (oElementUnit != null && !oElementUnit.equals(BUnit.NULL)) {
			final BUnit oDisplayUnit = UnitsConverterUtility.getDisplayUnit(
					oElementUnit, engineeringUnitBean
							.getUnitConversionType());

			facets = BFacets.make(facets, BFacets.make(
					"DISPLAY_UNIT", oDisplayUnit));
	}else {
    		facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
		}
    	
		//set the facets after doing to change Display Unit
		fBeanMaxResetAmount.setFacets(facets);
		String fKey = "AccessoryLoop.Loop2.Inputs.MainSensor";
    	
    	// Only these three exact unit names trigger the swap to the unit looked up by the matching
    	// "degrees" name. Any other sensor unit keeps the element unit set above, leaves
    	// unitsChanged false and skips value conversion.
    	if (elementUnit.getUnitName().equals("fahrenheit")){
    		
    		BUnit fahrenheitUnit =  BUnit.getUnit("fahrenheit degrees");
    	    facets = BFacets.make(facets, BFacets.make(BFacets.UNITS, fahrenheitUnit));
            fBeanMaxResetAmount.setFacets(facets);
    		if(unitsChanged==false){
    			unitsChanged = true;
    		}
    		
    		//get the EngineeringUnitBean
    		
    		engineeringUnitBean= (BEngineeringUnitBean) (request.getSession().getBean("EngineeringUnitBean"));
    		// The display unit is derived again because the UNITS facet has just been replaced.
    		final BUnit oUnit = (BUnit) facets.get(BFacets.UNITS);
        	
    		// Incase of Units Facets are changed Display units need to be changed accordingly.
    		if (oUnit != null && !oUnit.equals(BUnit.NULL)) {
    			final BUnit oDisplayUnit = UnitsConverterUtility.getDisplayUnit(
    					oUnit, engineeringUnitBean
    							.getUnitConversionType());

    			facets = BFacets.make(facets, BFacets.make(
    					"DISPLAY_UNIT", oDisplayUnit));
    			fBeanMaxResetAmount.setFacets(facets);
    			
    			// this.oUnit is the display unit read at the start of the load, the unit the
    			// stored number is expressed in. The number is converted only when that unit is
    			// not NULL, is convertible to the new display unit, has a different name (case
    			// ignored), and the new display unit has a non-empty dimension.
    			if(this.oUnit!=BUnit.NULL){//symbol is not null
    				
    				if(this.oUnit.isConvertible(oDisplayUnit)){
    				if (!this.oUnit.getUnitName().equalsIgnoreCase(
    						oDisplayUnit.getUnitName())
    						&& !oDisplayUnit.getDimension().toString()
    								.equals("")) {
    					// The conversion uses the PRECISION facet, or 0 when it is absent, and
    					// writes the result back into the float. If the previous display was
    					// fahrenheit degrees and the new one celsius degrees, the number is
    					// rewritten. If both are celsius degrees, it is left as it was.
    					fBeanMaxResetAmount.setValue((float) UnitsConverterUtility.convertTo(this.oUnit, oDisplayUnit,
                                 facets.geti(BFacets.PRECISION, 0),fBeanMaxResetAmount.getValue()));
    	            
    				if(unitsChanged==false){
    					unitsChanged = true;
    				}
    					
    				}
    				}
    				
    				}
    		}
    	
    	}else if(elementUnit.getUnitName().equals("celsius")) {
    		
    		// Same steps as the fahrenheit branch, using the unit looked up by the celsius name.
    		BUnit celsiusUnit =  BUnit.getUnit("celsius degrees");

    	    facets = BFacets.make(facets, BFacets.make(BFacets.UNITS, celsiusUnit));
            fBeanMaxResetAmount.setFacets(facets);
    		if(unitsChanged==false){
    			unitsChanged = true;
    		}
    		
    		
    		engineeringUnitBean= (BEngineeringUnitBean) (request.getSession().getBean("EngineeringUnitBean"));
    		final BUnit oUnit = (BUnit) facets.get(BFacets.UNITS);
        	
    		// Incase of Units Facets are changed Display units need to be changed accordingly.
    		if (oUnit != null && !oUnit.equals(BUnit.NULL)) {
    			final BUnit oDisplayUnit = UnitsConverterUtility.getDisplayUnit(
    					oUnit, engineeringUnitBean
    							.getUnitConversionType());

    			facets = BFacets.make(facets, BFacets.make(
    					"DISPLAY_UNIT", oDisplayUnit));
    			fBeanMaxResetAmount.setFacets(facets);
    			
    			if(this.oUnit!=BUnit.NULL){//symbol is not null
    				
    				if(this.oUnit.isConvertible(oDisplayUnit)){
    				if (!this.oUnit.getUnitName().equalsIgnoreCase(
    						oDisplayUnit.getUnitName())
    						&& !oDisplayUnit.getDimension().toString()
    								.equals("")) {
    					fBeanMaxResetAmount.setValue((float) UnitsConverterUtility.convertTo(this.oUnit, oDisplayUnit,
                                facets.geti(BFacets.PRECISION, 0),fBeanMaxResetAmount.getValue()));
                    if(unitsChanged==false){
    					unitsChanged = true;
    				}
    				}
    				}
    				
    				}
    		}
    	}else if(elementUnit.getUnitName().equals("kelvin")){
        		
        		// Same steps again for kelvin. Display-unit lookup and conversion follow the same
        		// conditions as above.
        		BUnit KelvinUnit =  BUnit.getUnit("kelvin degrees");
        	    facets = BFacets.make(facets, BFacets.make(BFacets.UNITS, KelvinUnit));
                fBeanMaxResetAmount.setFacets(facets);
        		if(unitsChanged==false){
        			unitsChanged = true;
        		}
        		
        		
        		engineeringUnitBean= (BEngineeringUnitBean) (request.getSession().getBean("EngineeringUnitBean"));
        		final BUnit oUnit = (BUnit) facets.get(BFacets.UNITS);
        	
        		// Incase of Units Facets are changed Display units need to be changed accordingly.
        		if (oUnit != null && !oUnit.equals(BUnit.NULL)) {
        			final BUnit oDisplayUnit = UnitsConverterUtility.getDisplayUnit(
        					oUnit, engineeringUnitBean
        							.getUnitConversionType());

        			facets = BFacets.make(facets, BFacets.make(
        					"DISPLAY_UNIT", oDisplayUnit));
        			fBeanMaxResetAmount.setFacets(facets);

        			if(this.oUnit!=BUnit.NULL){//symbol is not null
        				
        				if(this.oUnit.isConvertible(oDisplayUnit)){
        				if (!this.oUnit.getUnitName().equalsIgnoreCase(
        						oDisplayUnit.getUnitName())
        						&& !oDisplayUnit.getDimension().toString()
        								.equals("")) {
        					fBeanMaxResetAmount.setValue((float) UnitsConverterUtility.convertTo(this.oUnit, oDisplayUnit,
                                     facets.geti(BFacets.PRECISION, 0),fBeanMaxResetAmount.getValue()));
        	            if(unitsChanged==false){
        					unitsChanged = true;
        				}
        				}
        				}
        				
        				}    		
        		
        		}
        	}
		
	//copy the BHonFloat(fBeanMaxResetAmount to ACopBean's BHonFloat(fAcopMaxResetAmount)
    if((request!= null)&&(request.getBean("AccessoryLoop")!= null)){
    	accessoryLoopBean=(BAscotBean) request.getBean("AccessoryLoop");
		// The AccessoryLoop slot is replaced with a copy that carries the new facets. When the
		// units were not changed, its number is then reset to the value the slot held before this
		// load, so only the facets come from the configuration float.
		accessoryLoopBean.setParam("Loop2.SetPoints.MaxResetAmount",fBeanMaxResetAmount.newCopy());  
		if(unitsChanged==false){
			((BHonFloat) (accessoryLoopBean.getParam("Loop2.SetPoints.MaxResetAmount"))).setValue(facopMaxResetAmount.getValue());
		}
   }
    
    // The only caller in this class, onLoadDuringFieldChange, passes true, so this block runs
    // after every field-change load.
    if (isForValidate)//onLoad triggered through onFieldChange
	{
		// A change counts when the units facet object differs. It also counts when the value,
		// enabled flag or visible flag differs and the field is now enabled or visible. Since both
		// flags were forced true, a previously hidden or disabled field always counts.
		if (oldUnit != (BUnit) fBeanMaxResetAmount.getFacets().get("units") ||
				(oldValue != fBeanMaxResetAmount.getValue() && fBeanMaxResetAmount.getIsEnabled()) ||
				(oldEnabled != fBeanMaxResetAmount.getIsEnabled() && fBeanMaxResetAmount.getIsEnabled()) ||
				(oldVisible != fBeanMaxResetAmount.getIsVisible() && fBeanMaxResetAmount.getIsVisible()))
		{
			LOG.trace("fieldName " + "MaxResetAmount" + " initVal " + oldValue + " newVal " + fBeanMaxResetAmount.getValue()
					+ " oldEnabled " + oldEnabled + " newEnabled: " + fBeanMaxResetAmount.getIsEnabled());
			isModified = true;
		}

		if (isModified)
		{
			// all set fields are recorded as modified
			final BAscotBean accessoryLoop = ((BAscotBean) bAscotBeanParam.getParam("AccessoryLoop.Loop2.SetPoints"));
			// The modified-parameter key is the SetPoints bean reference plus "_MaxResetAmount".
			// For example, a reference "L2SP" gives "L2SP_MaxResetAmount". With no reference,
			// nothing is recorded.
			final String loop2Ref = accessoryLoop.getBeanRef();
			String bannerBHonFloat = null;
			if (loop2Ref != null)
			{
				bannerBHonFloat = loop2Ref.concat("_" + "MaxResetAmount");
				BModifiedParamsBean modifiedParams = null;
				if (request != null)
				{
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				// A session without ModifiedParamsInfo simply records nothing, with no error
				// raised.
				if (modifiedParams != null)
				{
					LOG.trace("bean ref   " + bannerBHonFloat);
					modifiedParams.addModifiedParam(bannerBHonFloat);
				}
			}

			// With no AccessoryLoop bean in the request, the change is flagged on the
			// configuration bean's AccessoryLoop.isStepModified instead, and only while the field
			// is enabled. An InvalidParamException from that slot is swallowed.
			if (accessoryLoopBean ==null)
			{
				if (fBeanMaxResetAmount.getIsEnabled()==true)
				{
					final BHonBoolean tempAccessoryLoopStepObject = new BHonBoolean();
			        tempAccessoryLoopStepObject.setValue(true);
			        try
			        {
			        	bAscotBeanParam.setParam("AccessoryLoop.isStepModified", tempAccessoryLoopStepObject);
			        }
			        catch (InvalidParamException ipe)
			        {
			        	// ignored
			        }
				}
			}
		}
		// The three-argument validate returns true without checks, so this call adds no rule and
		// its result is not used.
		validate(bAscotBeanParam, warningMap, request); //Validate the field of fBean for this PlugIns
	}
    }
	
	private final void onLoadForWizardLoad(final BAscotBean bAscotBeanParam, boolean isForValidate, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception {
    	
		//getting the latest maxResetAmount value from FBean
        BHonFloat fBeanMaxResetAmount = bAscotBeanParam.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MaxResetAmount");		
		
        // Refreshes the shared oUnit and symbol from the current display unit, exactly as onLoad
        // does before its own work.
        facets= fBeanMaxResetAmount.getFacets();
        
        if (facets.get("DISPLAY_UNIT")!= null){
  	    	 oUnit = (BUnit) facets.get("DISPLAY_UNIT");
  	    	 symbol = oUnit.getUnitName();
  	    }
        
		fBeanMaxResetAmount.setIsEnabled(true);
		fBeanMaxResetAmount.setIsVisible(true);    
		
	}
	
    /*****************************************************************************************
     * Function name - validate
     * Return type - boolean
     * 
     * Purpose: This function is used to validate the fields of this PlugIn.
     * 
     * 
     *****************************************************************************************/

    public boolean validate() {

        // Every exception inside, including a missing session bean, becomes an error message bean
        // plus a "failure" forward. The method then returns false instead of throwing.
        try{
        	IUIFwRequest uiFwRequest = getRequest();
        	IUIFwSession uiFwSession = uiFwRequest.getSession();
        	//get the DeviceConfigBean from the session.
        	BAscotBean deviceConfigBean = (BAscotBean) uiFwSession.getBean("DeviceConfigBean");
        	//get the warningMap from the session.      	
        	BWarningMap warningMap = (BWarningMap) uiFwSession.getBean("warningMap");

        	//get ChangedBean and set it to Session object of BAscotBean
        	
        	BHonFloat facopMaxResetAmount = (BHonFloat) uiFwRequest.getBean("ChangedBean");
        	// The ChangedBean float from the request is stored in DeviceConfigBean before
        	// validation, so validate sees the new value.
        	deviceConfigBean.setParam("AccessoryLoop.Loop2.SetPoints.MaxResetAmount", facopMaxResetAmount);
        	
        	//validate the FBeanMaxResetAmount and decide whether to go Success or Failure.
        	boolean  isValidated = validate(deviceConfigBean,warningMap,uiFwRequest);
           	
        	//bean Ref calculations
        	BAscotBean accessoryLoopBean=null;
        	// May be null. The configuration is still updated and the change recorded, but nothing
        	// is added to the response.
        	accessoryLoopBean = (BAscotBean) uiFwRequest.getBean("AccessoryLoop");
        	final BAscotBean accessoryLoop = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints"));
        	final String loop2Ref = accessoryLoop.getBeanRef();
			String bannerMaxResetAmount = null;
			
			// The parameter is marked modified whenever this point is reached and a bean reference
			// exists, without comparing old and new values.
			if (loop2Ref != null)
			{
				bannerMaxResetAmount = loop2Ref.concat("_" + "MaxResetAmount");
				BModifiedParamsBean modifiedParams = null;
				if (uiFwRequest != null)
				{
					modifiedParams = (BModifiedParamsBean) uiFwRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null)
				{
					LOG.trace("bean ref   " + bannerMaxResetAmount);
					modifiedParams.addModifiedParam(bannerMaxResetAmount);
				}
			}
			
        
        //get added beans from the request and set them to ACop Bean and set it to response.
        if(accessoryLoopBean!=null){
        accessoryLoopBean.setParam("Loop2.SetPoints.MaxResetAmount",facopMaxResetAmount.newCopy());
        // Putting the updated AccessoryLoop bean in the response is what returns the new value to
        // the caller.
        this.getResponse().addBean("AccessoryLoop",accessoryLoopBean);
     	}  
        
        return isValidated;
    
        }catch(LocalizableRuntimeException lre){
        	// For a LocalizableRuntimeException the lexicon key, not resolved text, goes into the
        	// message bean. Other exceptions use their localized message and also print a stack
        	// trace to standard error.
        	BAxWzMessageBean errorMessageBeanPtr = new BAxWzMessageBean();
        	errorMessageBeanPtr.setMessageType(BMessageType.error);
    	    errorMessageBeanPtr.setErrorMessage(lre.getLexiconKey());
    	    getResponse().addBean("ErrorMessageBean",errorMessageBeanPtr); 
	        getResponse().setForward("failure");
	        return false;
        }
        catch(Exception exc){
        	LOG.trace("In the CATCH of validate");
            exc.printStackTrace();
        	BAxWzMessageBean errorMessageBeanPtr = new BAxWzMessageBean();
        	errorMessageBeanPtr.setMessageType(BMessageType.error);
    	    errorMessageBeanPtr.setErrorMessage(exc.getLocalizedMessage());
    	    getResponse().addBean("ErrorMessageBean",errorMessageBeanPtr); 
	        getResponse().setForward("failure");
	        return false;
        } 
    }

   

    
    /*****************************************************************************************
     * Function name - onLoadDuringFieldChange
     * Return type - void
     * 
     * Purpose: This function is used to reload the MaxResetAmount slot of the BAscotBean(DeviceConfigBean)
     *  	    after a field change and to validate it.
     * 
     *****************************************************************************************/
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
    	// A thin wrapper that runs onLoad in validate mode with the caller's warning map and
    	// request.
    	onLoad(bean,true,warningMap,request);//Only BHonFloat onFieldChange Should trigger this method.
	}
    
    /*****************************************************************************************
     * Function name - validate
     * Return type - boolean
     * 
     * Purpose: This function is used to validate the MaxResetAmount field of this PlugIn.
     * 
     * 
     *****************************************************************************************/
    public boolean validate(final BAscotBean bAscotBeanParam,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Returns true for any input and performs no checks.
		return true;
	}
    
	/**
	 * Reads the value by a path without the AccessoryLoop prefix from the passed bean and compares
	 * it with DeviceConfigBean's copy under the full path. A disabled field skips all checks, so
	 * it may hold an out-of-range value.
	 */
	public void validateOnUnload(IUIFwSession uISession, BAscotBean bAscotBeanParam) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
				BAscotBean deviceConfigBean = (BAscotBean) uISession.getBean("DeviceConfigBean");
		
				BHonFloat oParam = bAscotBeanParam.getParamAsFloat("Loop2.SetPoints.MaxResetAmount");
				if (oParam.getIsEnabled()) {
		
				    final BDeviceInfo deviceInfoBean = (BDeviceInfo)uISession.getBean("DeviceInfo");
				    BAscotBean copyOfBAscotBean = (BAscotBean) deviceConfigBean
						.newCopy();
				    
				    facets = oParam.getFacets();
					BEngineeringUnitBean engineeringUnit = (BEngineeringUnitBean) uISession.getBean("EngineeringUnitBean");
					// Missing MIN or MAX facets default to 0. Without them, only a value of
					// exactly 0 passes, since 5 fails the max check and -1 fails the min check.
					float min = facets.getf(BFacets.MIN, 0);
					float max = facets.getf(BFacets.MAX, 0);
					
					//get Display units
					facets = oParam.getFacets();
					// Refreshes the shared oUnit used for the message symbol. If the facet is
					// absent, the unit from an earlier call is used.
					if (facets.get("DISPLAY_UNIT") != null){
					    	 oUnit = (BUnit) facets.get("DISPLAY_UNIT");
					    	 symbol = oUnit.getUnitName();
					    }
					
					float fBeanMaxResetAmountMinValue = min;
					float fBeanMaxResetAmountMaxValue = max;
					
					//min
			
					if(oParam.getValue() < fBeanMaxResetAmountMinValue)
					{
						// A unit whose symbol text is "null" in any case gets an empty unit
						// argument instead of that text.
						if (!oUnit.getSymbol().equalsIgnoreCase("null")){
							// The message arguments are min, max and the unit symbol. With
							// PRECISION 0 each bound is cast to int, so a min of 2.7 shows as "2".
							// Otherwise the float goes through its decimal string into a double
							// before adjustPrecision, so 0.1f becomes 0.1 rather than
							// 0.10000000149011612.
							throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange",new Object[]{(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti(BFacets.PRECISION, 0))).toString(),(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti(BFacets.PRECISION, 0))).toString(),oUnit.getSymbol()});
						    
					}else{
						throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange",new Object[]{(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti(BFacets.PRECISION, 0))).toString(),(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti(BFacets.PRECISION, 0))).toString(),""});
					}
				}
					
					//max
					if(oParam.getValue() > fBeanMaxResetAmountMaxValue)
					{
						if (!oUnit.getSymbol().equalsIgnoreCase("null")){
							throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange",new Object[]{(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti(BFacets.PRECISION, 0))).toString(),(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti(BFacets.PRECISION, 0))).toString(),oUnit.getSymbol()});
						    
					}else{
						throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange",new Object[]{(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti(BFacets.PRECISION, 0))).toString(),(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti(BFacets.PRECISION, 0))).toString(),""});
					}
				}
					//min
					if(oParam.getValue() < fBeanMaxResetAmountMinValue)
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange",new Object[]{(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti(BFacets.PRECISION, 0))).toString(),(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti(BFacets.PRECISION, 0))).toString(),""});
						
					}
					
					//max
					if(oParam.getValue() > fBeanMaxResetAmountMaxValue)
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetAmount.NotWithinRange",new Object[]{(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti(BFacets.PRECISION, 0))).toString(),(facets.geti(BFacets.PRECISION, 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti(BFacets.PRECISION, 0))).toString(),""});
					}

					// Compares against the value already stored in DeviceConfigBean. A different
					// units facet object or a different number marks the field modified under the
					// same "<reference>_MaxResetAmount" key used by the load path.
					BHonFloat maxResetAmount = (BHonFloat)deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints.MaxResetAmount");
					if((((BUnit) maxResetAmount.getFacets().get("units"))!=((BUnit) oParam.getFacets().get("units")))||
					 (oParam.getValue() != maxResetAmount.getValue()))
					{
						// all set fields are recorded as modified
						final BAscotBean accessoryLoop = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints"));
						final String loop2Ref = accessoryLoop.getBeanRef();
						String bannerBHonFloat = null;
						if (loop2Ref != null)
						{
							bannerBHonFloat = loop2Ref.concat("_" + "MaxResetAmount");
							BModifiedParamsBean modifiedParams = null;
							// Read straight from the session passed in. When it is absent, the
							// change is not recorded.
							modifiedParams = (BModifiedParamsBean) uISession.getBean("ModifiedParamsInfo");
							if (modifiedParams != null)
							{
								LOG.trace("bean ref   " + bannerBHonFloat);
								modifiedParams.addModifiedParam(bannerBHonFloat);
							}
						}
					}
				}
	}
			
	
	
    /*****************************************************************************************
       * Function name - initFields
       * Return type - void
       * 
       * Purpose: This function is used to Initialize the local fields of class.
       * 
       *****************************************************************************************/
    private final void initFields() {
    	// Defaults used until a load or unload check reads a DISPLAY_UNIT facet.
    	facets = BFacets.DEFAULT;
		oUnit  = BUnit.DEFAULT;
		symbol = "";
    }
    
   
  	/*********************************************************************************************
  	*	Instance attributes
  	*********************************************************************************************/
    BFacets	facets;
	/**
	 * The display unit from the most recent load or unload check. onLoad converts the stored
	 * number from this unit, so the order of calls on one instance matters.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, updated in step with it each time a DISPLAY_UNIT facet is read.
	 */
	String symbol;
    
}
