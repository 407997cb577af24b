/*
 * Applies the rules for the Loop2 MaxOffTime integer parameter of the accessory loop. On wizard
 * load and on field change the parameter is enabled unless all three stage output assignments are
 * "Undefined", and it is kept visible. A field change also copies the parameter into the request's
 * AccessoryLoop bean, detects changes and records a "<beanRef>_MaxOffTime" key in the session's
 * ModifiedParamsInfo bean. The no-argument validate writes the request's ChangedBean into the
 * session's DeviceConfigBean and returns the AccessoryLoop bean in the response. validateOnUnload
 * checks the value against facet bounds converted to display units. Each method overwrites the
 * shared fields facets, oUnit and symbol, which the constructor first sets to defaults.
 */
package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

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
 * <P> This class defines the Rules for the Max Off Time Widget</P>
 * 
 */

public class MaxOffTimeRules extends AscotValidator {
	
	/**
	 * Facets of the MaxOffTime parameter last read by onLoad, onLoadForWizardLoad or
	 * validateOnUnload; BFacets.DEFAULT until the first of these runs.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet. It is left unchanged when that facet is
	 * absent, so it can still hold an earlier pass's unit or BUnit.DEFAULT. validateOnUnload reads
	 * its symbol for range error messages.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, updated together with it.
	 */
	String symbol;
	
    /**
     * @description
     *   Enables/Disables the Widget 
     *
     * @parms 
     *   <ul>
     *   <li><code>bean</code> - the <code>BAscotBean</code> containing the device configuration</li>
     *   </ul>
     *
     * @exceptions 
     * <ul>
     *   <li><code>LocalizableRuntimeException</code></li>
     *   <li><code>InvalidParamException</code></li>
     *   <li><code>Exception</code></li>
     * </ul>
     */
    
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
       //call widget's wizard load handling for this Widget's Bean.
       onLoadForWizardLoad(bean, false, null);
    }



	/**
	 * @param bean
	 *            the configuration bean
	 * @param validateChanges
	 *            is a boolean value indicating if changes need to be validated
	 * @param map
	 *            is an BWarningMap that can be built up by additional
	 *            validation processing
	 * @param request
	 *            is an IUIFwRequest that can be used to extract beans from the
	 *            request
	 */
	private final void onLoad(BAscotBean bean, boolean validateChanges, BWarningMap map, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
	
		// Stays null when the request carries no AccessoryLoop bean. That null later decides
		// whether isStepModified is set on the device bean.
		BAscotBean paramsBean = null;
		String beanRef = null;
		BHonInteger val3 = null;
		// The device bean uses the full "AccessoryLoop." path, while the AccessoryLoop bean below
		// holds the same parameter without that prefix.
		BHonInteger val = bean.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.MaxOffTime");
		if (request != null && request.getBean("AccessoryLoop") != null) {
			paramsBean = (BAscotBean) request.getBean("AccessoryLoop");
			// Keeps the AccessoryLoop bean's own value before its parameter is replaced further
			// down, so that value can be put back after the copy.
			val3 = paramsBean.getParamAsInteger("Loop2.ControlParameters.MaxOffTime");
		}
		
		// Facets are read before the enable state changes; a missing DISPLAY_UNIT leaves oUnit and
		// symbol as they were.
		facets = val.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		boolean disableStage2=false; 
		
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		/** To determine if the unit or value has changed **/
		boolean isDirty = false;
		// The unit object is captured now so the dirty check can compare it by reference after the
		// updates below.
		BUnit oldUnit = (BUnit) val.getFacets().get("units");

		/** Variables to store the old values - begin **/
		int oldValue = 0;
		boolean oldEnabled = false;
		boolean oldVisible = false;
		// Value, enabled and visible states are snapshotted before the rules below change them, so
		// the dirty check can see what this pass altered.
		oldValue = val.getValue();
		oldEnabled = val.getIsEnabled();
		oldVisible = val.getIsVisible();
		/** Variables to store the old values - end **/

		/** Determination of the dirty bit and other related conditions - begin **/

		if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
			// The field is disabled only when Stage1, Stage2 and Stage3 outputs all have the tag
			// "Undefined", compared ignoring case. If any one is assigned it is enabled; for
			// example, Stage1 "Undefined" with Stage2 assigned reaches the enable in the else
			// branch below.
			if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
				if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
					val.setIsEnabled(false);
				}else{
					val.setIsEnabled(true);
				}
			}else{
				val.setIsEnabled(true);
			}
		}else{
			val.setIsEnabled(true);
		}
		// Visibility does not depend on the outputs; the parameter is shown whether enabled or
		// not.
		val.setIsVisible(true);

		/* Copy the parameter into the AccessoryLoop bean, keeping that bean's value */
		if (request != null && request.getBean("AccessoryLoop") != null){
			// The device bean's parameter, with its facets and enable state, replaces the
			// AccessoryLoop entry through a new copy.
			paramsBean = (BAscotBean) request.getBean("AccessoryLoop");
			paramsBean.setParam("Loop2.ControlParameters.MaxOffTime", val.newCopy());
			// Because disableStage2 is false here, the copied entry's value is reset to val3. The
			// AccessoryLoop bean therefore takes the new enable state but keeps its own pending
			// value.
			if (disableStage2 == false) {
				((BHonInteger) paramsBean.getParam("Loop2.ControlParameters.MaxOffTime")).setValue(val3.getValue());
			}
		}

		/** Determination of the dirty bit and other related conditions - end **/
		if(validateChanges) {

			/** Determining if there are changes on the fields, if there are changes the dirty bit is set - begin **/
			if((((BUnit) val.getFacets().get("units")) != oldUnit)
					|| (oldValue != val.getValue() && val.getIsEnabled())
					|| (oldEnabled != val.getIsEnabled() && val.getIsEnabled())
					|| (oldVisible != val.getIsVisible() && val.getIsVisible())) {
				LOG.trace("fieldName MaxOffTime" + 
						" initVal " + oldValue + 
						" newVal " + val.getValue() + 
						" oldEnabled " + oldEnabled + 
						" newEnabled: " + val.getIsEnabled());
				// Dirty is set on a unit change by reference, or a value change while enabled. It
				// is also set when the field goes from disabled to enabled, or from hidden to
				// visible. A change from enabled to disabled alone does not set it, because each
				// clause also requires the new state to be true.
				isDirty = true;
			}
			/** Determining if there are changes on the fields, if there are changes the dirty bit is set - end **/
			
			if(isDirty) {
				String beanName = "";
				// The ControlParameters sub-bean's beanRef forms the key; for example, a beanRef
				// of "Ref" gives "Ref_MaxOffTime". A null beanRef records nothing.
				beanRef = (((BAscotBean)bean.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef());
				if(beanRef != null){
					beanName = beanRef + "_MaxOffTime";
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null) {
						// ModifiedParamsInfo comes from the session; when it is absent, the key is
						// not recorded.
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanName);
						modifiedParamsBean.addModifiedParam(beanName);
					}
				}
				
				
				// The step flag is set only when no AccessoryLoop bean came with the request and
				// the field is enabled. An InvalidParamException from setParam is caught and
				// ignored, so a bean without that parameter does not stop the load.
				if(paramsBean == null && val.getIsEnabled()){
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try {
						bean.setParam("AccessoryLoop.isStepModified", isStepModified);
					} catch (InvalidParamException ipe) {

					}

				}
					
				
				
			}

			// Runs after enable state and dirty tracking are updated, so validation sees this
			// pass's results.
			this.validate(bean, map, request);
		}


	}
	
	/**
	 * @param bean
	 *            the configuration bean
	 * @param validateChanges
	 *            is a boolean value indicating if changes need to be validated
	 * @param map
	 *            is an BWarningMap that can be built up by additional
	 *            validation processing
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean validateChanges, BWarningMap map)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
	
		// Applies the same enable and visible rules as onLoad, but without a request, dirty
		// tracking or the AccessoryLoop copy.
		BHonInteger val = bean.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.MaxOffTime");
		facets = val.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		
		// Disabled only when all three stage outputs are "Undefined", ignoring case; otherwise
		// enabled.
		if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
			if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
				if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
					val.setIsEnabled(false);
				}else{
					val.setIsEnabled(true);
				}
			}else{
				val.setIsEnabled(true);
			}
		}else{
			val.setIsEnabled(true);
		}
		val.setIsVisible(true);

		
	}
	

    /**
     * Validates the changed value and records it as a modified parameter.
     * 
     *
     */

    public boolean validate() {
    	try {
  
    	    // The request and response come from the validator base class, not from parameters.
    	    IUIFwRequest request = getRequest();
    	    
    	    IUIFwSession session = request.getSession();
    	    
    	    // The edited value from the request's ChangedBean is applied to the DeviceConfigBean
    	    // held in the session before validation runs on it.
    	    BAscotBean myBean_clone = (BAscotBean) session.getBean("DeviceConfigBean");
    	    BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
    	    BHonInteger changedBean = (BHonInteger) request.getBean("ChangedBean");
    	    
    	    
    	    myBean_clone.setParam("AccessoryLoop.Loop2.ControlParameters.MaxOffTime",changedBean);
    	    // The three-argument validate's result is what this method returns on success.
    	    boolean alarmSet = validate(myBean_clone, warningMap, request);
    	    String beanRef=null;
    	    String beanName=null;
    	   BAscotBean paramsBean = null; 
    	   if (request != null && request.getBean("AccessoryLoop") != null) {
 			paramsBean = (BAscotBean) request.getBean("AccessoryLoop");
 			}
    	   // Unlike onLoad, the key is recorded without a dirty check whenever beanRef and
    	   // ModifiedParamsInfo exist.
    	   beanRef = (((BAscotBean)myBean_clone.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef());
			if(beanRef != null){
				beanName = beanRef + "_MaxOffTime";
				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null) {
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null) {
					LOG.trace("bean ref   " + beanName);
					modifiedParamsBean.addModifiedParam(beanName);
				}
			}
    		// A copy of the changed value goes into the AccessoryLoop bean, which is added to the
    		// response so the wizard receives the new value.
    		if (null != paramsBean) {
    	    	paramsBean.setParam("Loop2.ControlParameters.MaxOffTime", changedBean.newCopy());
    	    	getResponse().addBean("AccessoryLoop", paramsBean);
    	    }
            return alarmSet;
        }catch (LocalizableRuntimeException e) {
            // A localized failure sends its lexicon key as the error text, forwards to "failure"
            // and returns false.
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", messageBean);//error message shown on the wizard
            getResponse().setForward("failure");
            return false;        	
        }catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
        	// Any other exception is reported with its localized message through the same failure
        	// path.
        	BAxWzMessageBean messageBean = new BAxWzMessageBean();
        	messageBean.setMessageType(BMessageType.error);
        	messageBean.setErrorMessage(e.getLocalizedMessage());
         	getResponse().addBean("ErrorMessageBean", messageBean);//error message shown on the wizard
         	getResponse().setForward("failure");
         	return false; 
		}
       
       
    }


	/**
	 * Entry point for field changes: runs onLoad with validation enabled and the caller's warning
	 * map and request.
	 */
	@Override
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningmap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bean, true, warningmap, request);

	}

	/**
	 * Returns true without inspecting the bean; onLoad and the no-argument validate pass on this
	 * result.
	 */
	@Override
	public boolean validate(BAscotBean deviceBean, BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}


	/**
	 * @description this method is used to do the validation during UnLoading of the page
	 * where this widget is loaded on the UI.
	 * @param session the user session object for validation IUIFwSession
	 * @param myBean the Ascot device bean
	 * @exception LocalizableRuntimeException exception in case of invalid values, with the
	 * appropriate lexicon values for validation error messages
	 * @exception InvalidParamException exception when a parameter is not found
	 * @exception Exception system related exception
	 */

	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean myBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean myBean_clone=null;
		BDeviceInfo BDeviceinfo =  null;
		float min = 0.0f;
		float max = 0.0f;
		BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
		// The path has no "AccessoryLoop." prefix, so myBean is the AccessoryLoop-level bean, not
		// the full device bean.
		BHonInteger krh = myBean.getParamAsInteger("Loop2.ControlParameters.MaxOffTime");
		// A disabled parameter skips both the range checks and the modification tracking.
		if(krh.getIsEnabled()) {
			BDeviceinfo = (BDeviceInfo) session.getBean("DeviceInfo");
			// A copy of the session's DeviceConfigBean serves as the baseline for the change
			// comparison at the end.
			myBean_clone = (BAscotBean)bean.newCopy();
			
			facets = krh.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Bounds default to 0.0 when the min or max facet is missing.
			min = facets.getf("min",0.0f);
			max = facets.getf("max",0.0f);
			// When a stored unit exists and is not BUnit.NULL, both bounds are converted from it
			// to DISPLAY_UNIT using the precision facet. The comparisons and messages below then
			// use the converted bounds.
			if ((facets.get ("units") != null)&& ((facets.get ("units"))!= BUnit.NULL)) {
				min = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), 
						(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0), max);
			}

			facets = krh.getFacets();
			// oUnit is refreshed from this parameter's facets so the error message uses its
			// display unit.
			if(facets.get("DISPLAY_UNIT")!=null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// A value below min throws NotWithinRange with min, max and the unit symbol. With
			// precision 0, a bound is truncated by the int cast, so 5.7 becomes "5". With other
			// precisions it goes through Float.toString, Double.parseDouble and adjustPrecision.
			if (krh.getValue() < min) 
			{
				// A symbol equal to "null", ignoring case, is replaced by an empty string in the
				// message arguments.
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){	
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",	
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():	
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),	
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():	
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),	
									oUnit.getSymbol()});
				}	
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",	
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():	
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),	
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():	
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),"" });
				}

			}
			
			
			// A value above max throws the same NotWithinRange error, with the same formatting of
			// the bounds and symbol.
			if (krh.getValue() > max) 
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),
									oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",	
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():	
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),	
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():	
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),"" });
				}

			}
			if (krh.getValue() < min) 
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){	
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",	
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():	
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),	
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():	
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),	
									oUnit.getSymbol()});
				}	
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",	
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():	
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),	
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():	
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),"" });
				}

			}
			if (krh.getValue() > max) 
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),
									oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.MaxOffTime.NotWithinRange",	
							new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int) min).toString():	
								(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString())),	
								((facets.geti("precision", 0) == 0)?new Integer((int) max).toString():	
									(new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString())),"" });
				}

			}
			
			
			// A unit that differs by reference from the baseline copy, or a different value,
			// records the "<beanRef>_MaxOffTime" key when beanRef and ModifiedParamsInfo are
			// present.
			BHonInteger densityParam = (BHonInteger) myBean_clone.getParam("AccessoryLoop.Loop2.ControlParameters.MaxOffTime");
			if((((BUnit) densityParam.getFacets().get("units")) !=(BUnit)krh.getFacets().get("units"))
					|| (krh.getValue() != densityParam.getValue())) {
				String beanName = "";
				String beanRef = (((BAscotBean)myBean_clone.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef());
				if(beanRef != null){
					beanName = beanRef + "_MaxOffTime";
					BModifiedParamsBean modifiedParamsBean = null;
					// A null session skips the lookup; with no ModifiedParamsInfo bean, nothing is
					// recorded.
					if(session != null) {
						modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanName);
						modifiedParamsBean.addModifiedParam(beanName);
					}
				}
			}
		}



	}
	
	/**
     * Initialize the Defaults Values
	 */
	private final void initDefaults() {
		// Non-null defaults let later code read these fields before any load has set them.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public MaxOffTimeRules() {
		// The base validator is set up first, then the shared fields get their defaults.
		super();
		initDefaults();
	}

}
