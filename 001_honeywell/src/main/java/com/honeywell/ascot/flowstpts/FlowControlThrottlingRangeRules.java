/*
 * Controls the Flow Control Throttling Range setpoint of a device configuration. It enables the
 * field unless Configuration.PressureType has the tag PressureDependent, keeps the field visible,
 * and checks its value against the min/max limits when the page is left. enableDisableWidget
 * applies only the enable/visible rule. onLoadDuringFieldChange also mirrors the field into the
 * request's flowStPts bean and records a change. The no-argument validate stores a value sent by
 * the UI, and validateOnUnload throws a LocalizableRuntimeException whose lexicon key and
 * arguments describe the allowed range. The facets, oUnit and symbol fields are shared across
 * these calls and keep their last values between them.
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
 * Validator for one float parameter; because the three-argument validate always returns true,
 * range errors come only from validateOnUnload.
 */
public class FlowControlThrottlingRangeRules extends AscotValidator
{
	/**
	 * Facets of the parameter last read; every load or unload method overwrites this field before
	 * using it.
	 */
	BFacets facets = BFacets.DEFAULT;
	/**
	 * The display unit and its name are set only when the facets carry DISPLAY_UNIT. Otherwise the
	 * values from an earlier call remain, or DEFAULT and the empty string if no call has set them,
	 * and validateOnUnload compares symbol against unit names.
	 */
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	
	/**
	 * Enabling/Disabling Flow Control Throttling Range depending on the Pressure Type selection
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		// Passes isPresent false and no warning map, so only the enable and visible flags and the
		// unit fields are touched; nothing is recorded as modified.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Updates the Flow Control Throttling Range state and records it as modified when it changed
	 */
	private final void onLoad(BAscotBean deviceBean, boolean isPresent, BWarningMap warningMap, IUIFwRequest uifwRequest) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		BAscotBean flowStPtsAscotBean=null;
		BHonFloat oFlowStPtsAscotBeanAttr =null;
		final String fieldName ="FlowControlThrottlingRange";
		// The device bean is addressed with the flowStPts prefix, and hsp is the live parameter
		// whose flags this method changes.
		BHonFloat hsp = deviceBean.getParamAsFloat("flowStPts." + fieldName);	
		boolean isFieldValueChanged = false;
		if(uifwRequest != null) {
			if(uifwRequest.getBean("flowStPts") != null)
			{
				// The request's copy is read before hsp is touched, so its value can be put back
				// after the copy below replaces the parameter.
				flowStPtsAscotBean = (BAscotBean)uifwRequest.getBean("flowStPts");
				oFlowStPtsAscotBeanAttr = flowStPtsAscotBean.getParamAsFloat("FlowControlThrottlingRange");
				
			}
		}
		
		facets = hsp.getFacets();
		
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)(facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}
		
		float oldValue,newValue;
		boolean oldEnabled,oldVisible ;
		
		boolean isUnitChanged = false;		
		
		BDeviceInfo oDevInfoBean = (BDeviceInfo)(uifwRequest.getSession().getBean("DeviceInfo"));
		
		// Unit captured before any change. It is compared by reference later, so a different BUnit
		// instance counts as a unit change.
		BUnit devHspOldUnit = (BUnit)hsp.getFacets().get("units");	 
		
		// Snapshot of value, enabled and visible state, compared after the rules run to decide
		// whether the field changed.
		oldValue = hsp.getValue();
		oldEnabled = hsp.getIsEnabled();
		oldVisible = hsp.getIsVisible();
		
		/*  Pressure Type - Pressure Dependent , disable it
		 *  Any other Pressure Type , enable it
		 */
		String PressureType = deviceBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		// The tag comparison ignores case, and any other tag enables the field.
		if(PressureType.equalsIgnoreCase("PressureDependent"))
			hsp.setIsEnabled(false);
		else
			hsp.setIsEnabled(true);
		hsp.setIsVisible(true);
		
		if(uifwRequest != null) {	
			if(uifwRequest.getBean("flowStPts") != null)
			{
				flowStPtsAscotBean = (BAscotBean)uifwRequest.getBean("flowStPts");
				// A copy goes into the request bean so it does not share the parameter object with
				// the device bean.
				flowStPtsAscotBean.setParam("FlowControlThrottlingRange",hsp.newCopy());
				
				// isUnitChanged stays false here, so the copy takes hsp's enabled and visible
				// flags but keeps the value the request bean held before.
				if(!isUnitChanged)
				{
					BHonFloat tempHsp = (BHonFloat)flowStPtsAscotBean.getParam("FlowControlThrottlingRange");
					tempHsp.setValue(oFlowStPtsAscotBeanAttr.getValue());
				}				
			}
		}

		// onLoadDuringFieldChange passes true. With false, the method stops after updating the
		// flags and the request copy.
		if ( isPresent )
		{	
			newValue = hsp.getValue();
			BUnit cUnit = (BUnit)hsp.getFacets().get("units");
			
			// A change counts when the unit object differs, when the value differs while enabled,
			// or when the field went from disabled to enabled or from hidden to visible. For
			// example, oldEnabled false with the field now enabled counts as a change, while going
			// from enabled to disabled does not.
			if((cUnit != devHspOldUnit) || (oldValue != newValue && hsp.getIsEnabled()) || (oldEnabled != hsp.getIsEnabled() && hsp.getIsEnabled()) || (oldVisible != hsp.getIsVisible() && hsp.getIsVisible()))
			{
				LOG.trace("fieldName " + fieldName + " initVal " + oldValue + " newVal " + hsp.getValue() 
					                          + " oldEnabled " + oldEnabled + " newEnabled: " + hsp.getIsEnabled());
				isFieldValueChanged = true;						
			}
	 
			if ( isFieldValueChanged )
			{					
				 String paramName = fieldName;
				 BModifiedParamsBean modifiedParamsInfo;
				 
				 // The modified key is the flowStPts bean reference plus
				 // _FlowControlThrottlingRange. With no reference, or no ModifiedParamsInfo in the
				 // session, nothing is recorded.
				 String beanRef = ((BAscotBean)deviceBean.getParam("flowStPts")).getBeanRef();
				 if ( beanRef != null )
				 {
					 beanRef = beanRef.concat("_"+paramName);
					 modifiedParamsInfo = null;
					 if ( uifwRequest != null )
						 modifiedParamsInfo = (BModifiedParamsBean)uifwRequest.getSession().getBean("ModifiedParamsInfo");
					 if ( modifiedParamsInfo != null )
					 {
						 LOG.trace("bean ref   "+beanRef);
						 modifiedParamsInfo.addModifiedParam(beanRef);
					 }
				 }
		
				// When the request carried no flowStPts bean, the step is flagged through
				// isStepModified instead, but only for an enabled field; an InvalidParamException
				// from setParam is ignored.
				if( flowStPtsAscotBean == null && hsp.getIsEnabled())
				{
					 BHonBoolean bool = new BHonBoolean();
					 bool.setValue(true);
					 try
					 {
					 deviceBean.setParam("flowStPts.isStepModified",bool);
					 }
					 catch( InvalidParamException ipe ) {}
				}
				
			}//if ( isFieldValueChanged )
			// Runs after every field change, whether or not anything changed; the three-argument
			// validate below returns true.
			validate(deviceBean, warningMap, uifwRequest);
		}//if (isPresent )
	}
	
	
	/**
	 * Enabling/Disabling Flow Control Throttling Range depending on the Pressure Type selection
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceBean, boolean isPresent, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		// Same enable rule as onLoad, but without the request copy, change detection or
		// validation.
		final String fieldName ="flowStPts.FlowControlThrottlingRange";
		BHonFloat hsp = deviceBean.getParamAsFloat(fieldName);	
		
		facets = hsp.getFacets();
		
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)(facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}
		
		/*  Pressure Type - Pressure Dependent , disable it
		 *  Any other Pressure Type , enable it
		 */
		String PressureType = deviceBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		if(PressureType.equalsIgnoreCase("PressureDependent"))
			hsp.setIsEnabled(false);
		else
			hsp.setIsEnabled(true);
		hsp.setIsVisible(true);
	}
	
//	Added validation method
	 public boolean validate()
	 {
			// Handles a change sent by the UI. The request's ChangedBean replaces the device's
			// flowStPts.FlowControlThrottlingRange, and the result of the three-argument validate,
			// which is always true, is returned.
			try
			{
				
		         IUIFwRequest request = getRequest();
		         IUIFwSession session = request.getSession();
				 BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
				 BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
				 BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
				 deviceConfigBean.setParam("flowStPts.FlowControlThrottlingRange",changedBean);
				 boolean isError=validate(deviceConfigBean,warningMap,request);
				 
				 BAscotBean flowStPtsAscotBean = (BAscotBean)(request.getBean("flowStPts"));
		 			
		 			String fieldName = "FlowControlThrottlingRange";
		 			// Unlike onLoad, this path marks the parameter as modified without comparing
		 			// the old and new values.
		 			String beanRef = ((BAscotBean)deviceConfigBean.getParam("flowStPts")).getBeanRef();
		 			 if ( beanRef != null ) {
		 				 beanRef = beanRef.concat("_"+fieldName);
		 				 BModifiedParamsBean modifiedParamsInfo =null;
		 				 if ( request != null )
		 					 modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
		 				 if ( modifiedParamsInfo != null ) {
		 					 LOG.trace("bean ref   "+beanRef);
		 					 modifiedParamsInfo.addModifiedParam(beanRef);
		 				 }
		 			 }
				 // The response gets a flowStPts bean holding a copy of the new value only when
				 // the request sent one.
				 if( flowStPtsAscotBean != null)
					{	
						 				
						 flowStPtsAscotBean.setParam("FlowControlThrottlingRange",changedBean.newCopy());
						 this.getResponse().addBean("flowStPts",flowStPtsAscotBean);
					}
				
				return isError;
				
			}
			catch(LocalizableRuntimeException iae)
			{
				 
				 // A localizable error reports its lexicon key and forwards to failure. Any other
				 // exception below reports its localized message instead, and both paths return
				 // false.
				 BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
				 errorMessageBean.setMessageType(BMessageType.error);
				 errorMessageBean.setErrorMessage(iae.getLexiconKey());
				 this.getResponse().addBean("ErrorMessageBean",errorMessageBean);
				 this.getResponse().setForward("failure");
				 return false;
			}//catch(LocalizableRuntimeException iae)
			catch(Exception ex )
			{
				// Exception has occured
				LOG.trace("In the CATCH of validate");
				ex.printStackTrace();
				BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
				errorMessageBean.setMessageType(BMessageType.error);
				errorMessageBean.setErrorMessage(ex.getLocalizedMessage());
				this.getResponse().addBean("ErrorMessageBean",errorMessageBean);
				this.getResponse().setForward("failure");
				
				return false;
				
			}//catch(Exception ex )
	
	 }
	/**
	 * Method called when a parameter is modified
    */
	public void onLoadDuringFieldChange(BAscotBean deviceBean, BWarningMap warningMap,IUIFwRequest uifwRequest) throws LocalizableRuntimeException, InvalidParamException,Exception
	{ 

	// isPresent true turns on change detection and modified-parameter recording.
	onLoad(deviceBean, true, warningMap,uifwRequest);
	}
		/**
	 * Always reports the Flow Control Throttling Range as valid
    */

	public boolean validate(BAscotBean deviceBean, BWarningMap warningMap,IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// No check is made here; range checking happens in validateOnUnload.
		return true;
	}
	/**
	 * Checks the Flow Control Throttling Range against its min/max limits on unload
    */

	public void validateOnUnload(IUIFwSession session, BAscotBean deviceBean) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		 // The session's DeviceConfigBean holds the stored value used to decide whether the field
		 // changed. deviceBean is read without the flowStPts prefix.
		 BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
	
		 final String fieldName ="FlowControlThrottlingRange";
		 BHonFloat changedBean =deviceBean.getParamAsFloat(fieldName);
 		// A disabled field, as under PressureDependent, skips both the range check and change
 		// recording.
 		if(changedBean.getIsEnabled())
 		{
		 BDeviceInfo oDevInfoBean = (BDeviceInfo)(session.getBean("DeviceInfo"));
		 BAscotBean OldConfigurationBean = (BAscotBean)deviceConfigBean.newCopy();
		 facets = changedBean.getFacets();
		
		 BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean)(session.getBean("EngineeringUnitBean"));
		 // Missing min or max facets default to 0.
		 float minValue =  facets.getf("min",0.0f);
		 float maxValue =  facets.getf("max",0.0f);
		 // Limits are converted from the stored units to DISPLAY_UNIT using the precision facet,
		 // which defaults to 0. With no units facet, or BUnit.NULL, the raw facet values are
		 // compared.
		 if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
		 {
			 // Convert the min/max to the display unit
			 minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minValue);
			 maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxValue);
		 }
		 
		 facets = changedBean.getFacets();
		 
		 if(facets.get("DISPLAY_UNIT") != null)
		 {
			 oUnit = (BUnit)(facets.get("DISPLAY_UNIT"));
			 symbol = oUnit.getUnitName();
		 }
		 // The range is checked only when the display unit name is feet per minute or meters per
		 // hour, compared ignoring case; any other unit skips the check.
		 if (symbol.equalsIgnoreCase("feet per minute"))
		 {
			  // The low bound is checked first, so a value below min throws before max is
			  // considered.
			  if (changedBean.getValue() < minValue)
				{
					// A unit symbol whose text is null is replaced by an empty string in the
					// message. The message arguments are min, max and symbol. With precision 0,
					// each limit is truncated by the int cast, so 182.88 shows as 182; otherwise
					// it goes through adjustPrecision with the precision facet.
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
					throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForFPM",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForFPM",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),""});	
					}
				}
				
			   if( changedBean.getValue() > maxValue)
				{
				
				  	if(!oUnit.getSymbol().equalsIgnoreCase("null"))	
					{
				  	throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForFPM",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
				  	else{
				  	throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForFPM",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),""});
				  	}
				}
			   
		 }

		 // Both error keys take the same argument layout; only the lexicon key differs between the
		 // feet-per-minute and meters-per-hour cases.
		 if (symbol.equalsIgnoreCase("meters per hour"))
		{
			 // Metric conversion: the raw limits are scaled by 18.288
			 if(oEngUnitBean.getUnitConversionType() == 1 )
			 {
				  // These values replace the limits converted above; for example, a raw min facet
				  // of 10 becomes 182.88 before the comparison. Any other conversion type keeps
				  // the converted limits.
				  minValue =  (float)(facets.getf("min",0.0f)*18.288);
				  maxValue =  (float)(facets.getf("max",0.0f)*18.288);
			 }
			
			 float empVal = changedBean.getValue();
			 if( empVal < minValue)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))	
					{
				 	throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForMPH",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForMPH",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),""});
					}
				}
				
			   // An in-range value passes both checks and falls through to change recording.
			   if( empVal > maxValue)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))	
					{	
			   	throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForMPH",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error","flowStPts.FlowControlThrottlingRange.DataNotWithinRangeForMPH",new Object[]{facets.geti("precision",0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision",0))).toString(),""});
					}
				}
		}
			 
		 // The stored copy in DeviceConfigBean is the baseline. A different unit object or value
		 // marks the parameter as modified in ModifiedParamsInfo, using the same bean reference
		 // plus suffix key as the other paths.
		 BHonFloat tempHsp = (BHonFloat) deviceConfigBean.getParam("flowStPts.FlowControlThrottlingRange");
		 BUnit tempUnit =  (BUnit) tempHsp.getFacets().get("units");
		 BUnit currUnit1 =  (BUnit) changedBean.getFacets().get("units");
		 if((tempUnit != currUnit1)||(changedBean.getValue()!=tempHsp.getValue()))
			{
			 String paramName = fieldName;
			 BModifiedParamsBean modifiedParamsInfo;
			 
			 String beanRef = ((BAscotBean)deviceConfigBean.getParam("flowStPts")).getBeanRef();
    		if ( beanRef != null )
			 {
				 beanRef = beanRef.concat("_"+paramName);
				 modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
				 if ( modifiedParamsInfo != null )
				 {
					 LOG.trace("bean ref   "+beanRef);
					 modifiedParamsInfo.addModifiedParam(beanRef);
				 }
			 }
			}
		 }

	}
}
