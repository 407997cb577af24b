/*
 * Applies page rules to the MinAnalogOutputChange float held under flowStPts in a device
 * configuration bean. Loading, through onLoad or its wizard variant, enables the field unless
 * Configuration.PressureType is PressureDependent, sets it visible, and caches its display unit in
 * the shared facets, oUnit and symbol fields. On a field change, validate() writes the request's
 * ChangedBean into the session's DeviceConfigBean, mirrors it into any flowStPts bean on the
 * request and records the change in ModifiedParamsInfo. On leaving the page, validateOnUnload
 * checks the value against its min and max facets in display units and throws a localized range
 * error, or else records any difference from the session baseline.
 */
package com.honeywell.ascot.flowstpts;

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
 * Uses LOG, getRequest and getResponse from AscotValidator; the four-argument validate defined
 * here returns true.
 */
public class MinAnalogOutputChangeRules extends AscotValidator
{

	/**
	 * Display-unit state shared by the load and unload methods; each call overwrites facets, but
	 * oUnit and symbol change only when a DISPLAY_UNIT facet exists, so otherwise they keep the
	 * values from initFields or an earlier call.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Wizard entry point that runs the enable and visibility rule with no request or warning map,
	 * so nothing is validated, copied or marked modified.
	 */
	public void enableDisableWidget(BAscotBean params) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(params, false, null);
	}

	/**
	 * Field-change load path that recomputes the enabled and visible state and refreshes the
	 * request's flowStPts copy; when validateFlag is set, it also marks the field modified if the
	 * user would see the change.
	 */
	private final void onLoad(BAscotBean params, boolean validateFlag, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception{

		String fieldName = "MinAnalogOutputChange";
		BHonFloat fieldBean;
		BHonFloat oldFieldBean = null;
		BAscotBean flowStPts = null;
		String invalidDataMsg = null;
		
		// Read through the dotted path from params, while the request's flowStPts bean holds the
		// same field under its bare name.
		fieldBean = params.getParamAsFloat("flowStPts." + fieldName);

		//get the flowStPts bean from request obj
		if(request!=null && request.getBean("flowStPts") != null){
			flowStPts = (BAscotBean)request.getBean("flowStPts");
			oldFieldBean = flowStPts.getParamAsFloat(fieldName);
		}
		facets = fieldBean.getFacets();

		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		boolean isStepModifiedFlag = false;	
		BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		int compareStatus = 0;
		int presentCompare = 0;
		int oldCompare = 0;
		// Captured before the rule runs so the check below can tell whether the units facet object
		// was replaced; the comparison is by reference, not equals.
		BUnit baseUnitBUnit = (BUnit) fieldBean.getFacets().get("units");
		float oldPresentationValue = 0.0F;
		// Value, enabled and visible flags are taken before the rule below changes them, so they
		// serve as the before state for change detection.
		float newPresentationValue = fieldBean.getValue();
		boolean oldEnabled = fieldBean.getIsEnabled();
		boolean oldVisible = fieldBean.getIsVisible();

		// enable or disable the field
		String OperationalConfigMin_ReferencePressureType = (params.getParamAsEnum("Configuration.PressureType")).getValue().getTag();
		// The tag is compared ignoring case, so "PressureDependent" or "pressuredependent"
		// disables the field, and any other tag enables it.
		if(OperationalConfigMin_ReferencePressureType.equalsIgnoreCase("PressureDependent"))
			fieldBean.setIsEnabled(false);
		else
			fieldBean.setIsEnabled(true);

		fieldBean.setIsVisible(true);
		
		if(request!=null && request.getBean("flowStPts")!= null){
			flowStPts = (BAscotBean)request.getBean("flowStPts");
			// The request's flowStPts gets a fresh copy of the field so it carries the new enabled
			// and visible flags; because isStepModifiedFlag stays false, the copy's value is then
			// reset to the value flowStPts held at the start of this method.
			flowStPts.setParam(fieldName, fieldBean.newCopy());
			if(!isStepModifiedFlag)
			  ((BHonFloat)(flowStPts.getParam(fieldName))).setValue(oldFieldBean.getValue());
		}

		if (validateFlag) {
			// Any one condition marks the field changed: a different units facet object, a changed
			// value while enabled, a switch from disabled to enabled, or a switch from hidden to
			// visible. For example, a field loaded disabled, with PressureType set to another tag,
			// becomes enabled and sets compareStatus to 1, whereas becoming disabled on its own
			// does not.
			if ((((BUnit) fieldBean.getFacets().get("units")) != baseUnitBUnit)
					|| ((newPresentationValue != fieldBean.getValue()) && fieldBean.getIsEnabled())
					|| ((oldEnabled != fieldBean.getIsEnabled()) && fieldBean.getIsEnabled())
					|| ((oldVisible != fieldBean.getIsVisible()) && fieldBean.getIsVisible())) {

				LOG.trace("fieldName " + fieldName + " initVal " + newPresentationValue + " newVal " + fieldBean.getValue()
						+ " oldEnabled " + oldEnabled + " newEnabled: " + fieldBean.getIsEnabled());

				compareStatus = 1;
			
			}

			if (compareStatus == 1) {
				// record the field as modified

				
				String beanRef = (((BAscotBean) params.getParam("flowStPts")).getBeanRef());
				// The modified-param name is the flowStPts bean reference plus a suffix, so a
				// reference "FS1" gives "FS1_MinAnalogOutputChange"; nothing is recorded when the
				// reference or the session's ModifiedParamsInfo bean is null.
				if (beanRef != null) {
					String beanName  = beanRef.concat("_MinAnalogOutputChange");
					BModifiedParamsBean boolBean = null;
					if(request!=null)
					  boolBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
			
					if(boolBean!=null){
						LOG.trace("bean ref   " + beanName);
						boolBean.addModifiedParam(beanName);
					}                    
				}
				
				
				// With no flowStPts bean on the request, the step itself is flagged by writing
				// flowStPts.isStepModified as true into params; an InvalidParamException from that
				// write is ignored so loading continues.
				if(flowStPts == null && fieldBean.getIsEnabled()){
					BHonBoolean boolBean = new BHonBoolean();
					boolBean.setValue(true);
					try {
						   params.setParam("flowStPts." + "isStepModified", boolBean);	
					} catch (InvalidParamException ex) {}
				}
			}
			
			// Runs whenever validateFlag is true, whether or not a change was detected.
			validate(params, warningMap, request);
		}
	}

	/**
	 * Same enable and visibility rule as onLoad, applied only to params, with no request copy,
	 * change detection or validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean params, boolean validateFlag, BWarningMap warningMap) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
	
		String fieldName = "MinAnalogOutputChange";
		BHonFloat fieldBean;
		
		fieldBean = params.getParamAsFloat("flowStPts." + fieldName);
		facets = fieldBean.getFacets();

		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName(); 
		}
		// enable or disable the field
		String OperationalConfigMin_ReferencePressureType = (params.getParamAsEnum("Configuration.PressureType")).getValue().getTag();
		if(OperationalConfigMin_ReferencePressureType.equalsIgnoreCase("PressureDependent"))
			fieldBean.setIsEnabled(false);
		else
			fieldBean.setIsEnabled(true);
		
		fieldBean.setIsVisible(true);

	}

	/**
	 * This method is called on the modification of the field in the page.
	 * Stores the changed bean in the device config bean, marks the field as
	 * modified and returns the result of the validation; on an error the
	 * error message bean is added and the response is forwarded to "failure".
	 */
	public boolean validate() {
		// ChangedBean is written into DeviceConfigBean before validation, so the session keeps the
		// new value even if a later step throws.
		try {
			
			IUIFwRequest request 		= getRequest();
			IUIFwSession session 		= request.getSession();
			BAscotBean params 			= (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap 		= (BWarningMap)session.getBean("warningMap");
			BHonFloat modifiedFloatBean = (BHonFloat)request.getBean("ChangedBean");
		    params.setParam("flowStPts.MinAnalogOutputChange", modifiedFloatBean);
			// The four-argument validate in this class returns true without reading its arguments,
			// so this flag is what that call yields.
			boolean validateFlag 		= validate(params, warningMap, request);
			
			BAscotBean flowStPts = null;
		    flowStPts 			= (BAscotBean)request.getBean("flowStPts");
		    
		   String beanRef = (((BAscotBean) params.getParam("flowStPts")).getBeanRef());
			if (beanRef != null) {
				String beanName  = beanRef.concat("_MinAnalogOutputChange");
				BModifiedParamsBean boolBean = null;
				if(request!=null)
				    boolBean 		= (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if(boolBean!=null){
					LOG.trace("bean ref   " + beanName);
					boolBean.addModifiedParam(beanName);
				}		
			}
		    // The request's flowStPts gets its own copy of the changed bean and is put back on the
		    // response, so the page shows the new value.
		    if(flowStPts != null){
		    	flowStPts.setParam("MinAnalogOutputChange", modifiedFloatBean.newCopy());
			    getResponse().addBean("flowStPts", flowStPts);
		    }
		    
			return validateFlag;
		
			
		}
		catch(LocalizableRuntimeException e) {
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
			
		}
	}
	
	/**
	 * Field-change hook that runs onLoad with validation on, so change detection and the
	 * four-argument validate both run.
	 */
	public void onLoadDuringFieldChange(BAscotBean devAscotBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(devAscotBean, true, warningMap, request);
		
	}
	
	/**
	 * Accepts every input, returning true without looking at params, warningMap or request.
	 */
	public boolean validate(BAscotBean params, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		return true;
	}

	/*
	 * This method is called when the User navigates away from the page. It
	 * checks the field's value against its range. There is no return for
	 * success. If the value is out of range an error is thrown and the UI
	 * framework takes care of showing the error and bringing the focus to the
	 * erroneous field. If the field is disabled the validations are skipped.
	 * A changed value is recorded in the modified params bean.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bScotBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean modifiedAscotBeanPrm = (BAscotBean) session.getBean("DeviceConfigBean");
		String fieldName = "MinAnalogOutputChange";
		BHonFloat modifiedPrm = bScotBean.getParamAsFloat(fieldName);
		if (modifiedPrm.getIsEnabled()) {

			BDeviceInfo deviceInfo = ((BDeviceInfo) session.getBean("DeviceInfo"));

			BAscotBean oModObj = (BAscotBean) modifiedAscotBeanPrm.newCopy();
			BHonFloat oBaseline;

			facets = modifiedPrm.getFacets();
			BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// The min and max facets default to 0 when absent and are held in base units; when a
			// non-null units facet exists, they are converted to DISPLAY_UNIT using the precision
			// facet so they compare against the displayed value.
			float minVal 	= facets.getf ("min", 0);
			float maxVal 	= facets.getf ("max", 0);
			if (facets.get("units") != null && facets.get("units") != 	BUnit.NULL) {
				minVal = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minVal);
				maxVal = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxVal);
			}
			
			facets = modifiedPrm.getFacets();

			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName(); 
			}
			// The bounds are formatted for the message. With precision 0 they are truncated toward
			// zero, so 99.7 becomes "99" and -0.5 becomes "0". Otherwise each float goes through
			// Float.toString before widening, so 0.1f stays 0.1 rather than 0.10000000149011612,
			// and adjustPrecision then applies the precision facet.
			if (modifiedPrm.getValue() < minVal ) {
				String intMaxStr = "";
				String intMinStr = "";
				if(facets.geti("precision", 0) == 0){
					intMaxStr=new Integer((int)maxVal).toString();
			
					intMinStr=new Integer((int)minVal).toString();
				}else{
					double dblMax = Double.parseDouble (Float.toString(maxVal));
					double dblMin = Double.parseDouble (Float.toString(minVal));
				
					intMaxStr = new Double (UnitsConverterUtility.adjustPrecision(dblMax, facets.geti("precision", 0))).toString();
					intMinStr = new Double (UnitsConverterUtility.adjustPrecision(dblMin, facets.geti("precision", 0))).toString();
				}
				// The third message argument is the unit symbol, or an empty string when the
				// symbol reads "null" in any case; oUnit is either the DISPLAY_UNIT just read or
				// whatever unit an earlier call left.
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new 
					LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, ""});
			}

			// Values above max fail the same way; a value equal to either bound passes both
			// checks.
			if(modifiedPrm.getValue() > maxVal) {
				String intMaxStr = "";
				String intMinStr = "";
				if(facets.geti("precision", 0) == 0){
					intMaxStr=new Integer((int)maxVal).toString();
			
					intMinStr=new Integer((int)minVal).toString();
				}else{
					double dblMax = Double.parseDouble (Float.toString(maxVal));
					double dblMin = Double.parseDouble (Float.toString(minVal));
				
					intMaxStr = new Double (UnitsConverterUtility.adjustPrecision(dblMax, facets.geti("precision", 0))).toString();
					intMinStr = new Double (UnitsConverterUtility.adjustPrecision(dblMin, facets.geti("precision", 0))).toString();
				}
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new 
					LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, ""});
			}
			
			if (modifiedPrm.getValue() < minVal ) {
				String intMaxStr = "";
				String intMinStr = "";
				if(facets.geti("precision", 0) == 0){
					intMaxStr=new Integer((int)maxVal).toString();
			
					intMinStr=new Integer((int)minVal).toString();
				}else{
					double dblMax = Double.parseDouble (Float.toString(maxVal));
					double dblMin = Double.parseDouble (Float.toString(minVal));
				
					intMaxStr = new Double (UnitsConverterUtility.adjustPrecision(dblMax, facets.geti("precision", 0))).toString();
					intMinStr = new Double (UnitsConverterUtility.adjustPrecision(dblMin, facets.geti("precision", 0))).toString();
				}
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new 
					LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, ""});
			}

			if(modifiedPrm.getValue() > maxVal) {
				String intMaxStr = "";
				String intMinStr = "";
				if(facets.geti("precision", 0) == 0){
					intMaxStr=new Integer((int)maxVal).toString();
			
					intMinStr=new Integer((int)minVal).toString();
				}else{
					double dblMax = Double.parseDouble (Float.toString(maxVal));
					double dblMin = Double.parseDouble (Float.toString(minVal));
				
					intMaxStr = new Double (UnitsConverterUtility.adjustPrecision(dblMax, facets.geti("precision", 0))).toString();
					intMinStr = new Double (UnitsConverterUtility.adjustPrecision(dblMin, facets.geti("precision", 0))).toString();
				}
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new 
					LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "flowStPts.MinAnalogOutputChange.DataNotWithinRange" ,new Object[] {intMinStr,intMaxStr, ""});
			}

			// The baseline is the value already in the session's DeviceConfigBean. The field
			// counts as modified when its units facet object differs by reference or its value
			// differs, and the modified name is built as in onLoad.
			oBaseline = (BHonFloat) modifiedAscotBeanPrm.getParam("flowStPts."+fieldName);
			if ( (((BUnit) oBaseline.getFacets().get("units")) != (BUnit) modifiedPrm.getFacets().get("units")) || 
					(modifiedPrm.getValue() != oBaseline.getValue())){
				String beanRef = (((BAscotBean) modifiedAscotBeanPrm.getParam("flowStPts")).getBeanRef());
				if (beanRef != null) {
					String beanName  = beanRef.concat("_MinAnalogOutputChange");
					BModifiedParamsBean boolBean = null;
					boolBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(boolBean!=null){
						LOG.trace("bean ref   " + beanName);
						boolBean.addModifiedParam(beanName);
					}
				}
			}
			else {
				// An unchanged field leaves ModifiedParamsInfo untouched.
				return;
			}
			
		}
		return;
	}
	/**
	 * Resets the shared unit state to BFacets.DEFAULT, BUnit.DEFAULT and an empty symbol, and is
	 * called from the constructor so these fields hold defaults before any load or unload call.
	 */
	private final void initFields()
	{
		facets =  BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
		
	}
	 
	public MinAnalogOutputChangeRules()
	{
		super();
		
		initFields();
	}
}
