/*
 * Sets whether the cooling unoccupied setpoint is enabled and visible, records changes to it, and
 * checks its value when a page is left. Whether it is enabled depends only on the configured
 * pressure type and flow type. enableDisableWidget and onLoadDuringFieldChange apply that state,
 * and the field-change path also copies the value from the request and flags the field as
 * modified. validate() stores a changed value that comes from the UI request. validateOnUnload
 * checks the value against the display-unit range and the standby setpoint, and throws
 * LocalizableRuntimeException if either check fails. The fields facets, oUnit and symbol are
 * shared by every method and are overwritten on each call.
 */
package com.honeywell.ascot.tempstpts;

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
 * Validator for the tempStPts.CoolingUnoccupiedSetpoint parameter. One instance keeps its unit
 * state in fields, so each call depends on the last method that refreshed them.
 */
public class CoolingUnoccupiedSetpointRules extends AscotValidator {

	/**
	 * Facets of the setpoint last read. initDefaults sets BFacets.DEFAULT, and every load or
	 * unload check reassigns it.
	 */
	BFacets facets;
	BUnit oUnit;	
	/**
	 * Unit name from the DISPLAY_UNIT facet. It stays "" until a DISPLAY_UNIT facet is found, and
	 * then neither unit branch in validateOnUnload matches.
	 */
	String symbol;

	/**
	 * Applies only the enable/visible rule, with no request, no change tracking and no validation.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		onLoadForWizardLoad(deviceConfigBean, false, null);	    	
	}

	/**
	 * Field-change load. It applies the enable rule, puts the stored setpoint with the request's
	 * value into the request's tempStPts bean, and, when unloadingField is true, flags the field
	 * as modified if its unit, value, enabled or visible state changed.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean unloadingField,  BWarningMap warningBean,
			IUIFwRequest request) throws 
			LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean newTStPtsBean = null;
		BAscotBean tStPtsBean = null;

		String fieldName="CoolingUnoccupiedSetpoint";
		// The stored configuration value. Its initial unit, value, enabled and visible state are
		// captured below so the rule's effect can be detected afterwards.
		BHonFloat CoolingUnoccupiedSetpoint = deviceConfigBean.getParamAsFloat("tempStPts.CoolingUnoccupiedSetpoint");
		BHonFloat newCoolingUnocc = null;
		// The setpoint the UI submitted, if the request carries a tempStPts bean. A non-null
		// newTStPtsBean later also suppresses setting isStepModified.
		if(request!=null && request.getBean("tempStPts")!=null)
		{
			newTStPtsBean=(BAscotBean)request.getBean("tempStPts");
			newCoolingUnocc = newTStPtsBean.getParamAsFloat("CoolingUnoccupiedSetpoint");
		}

		facets = CoolingUnoccupiedSetpoint.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit =(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

		BDeviceInfo deviceInfo1 = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean changeEnableState = false;
		boolean 	 safetyLimitsVerified = true; 	
		// Captured before the rule runs so that a later unit change can be detected. The
		// comparison is by reference.
		BUnit defaultbunit = (BUnit) CoolingUnoccupiedSetpoint.getFacets().get("units");
		float fieldVal = CoolingUnoccupiedSetpoint.getValue();
		boolean fState = CoolingUnoccupiedSetpoint.getIsEnabled();
		boolean fVis = CoolingUnoccupiedSetpoint.getIsVisible();

		// The field is disabled only for PressureIndependent with FlowTracking, and both tags are
		// compared ignoring case. For example, PressureIndependent with any other flow type, or
		// any other pressure type, leaves the field enabled.
		boolean scenario = false;
		String pressType = deviceConfigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		if(pressType.equalsIgnoreCase("PressureIndependent")){
			String flowType = deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();
			if(flowType.equalsIgnoreCase("FlowTracking")){
				scenario = true;		
			}else{
				scenario = false;
			}
		}else{
			scenario = false;
		}
		if(!scenario) {
			CoolingUnoccupiedSetpoint.setIsEnabled(true);
		}
		else { //pressure independent with flow tracking
			CoolingUnoccupiedSetpoint.setIsEnabled(false);
		}
		// Visibility is set to true in every scenario; only the enabled state varies.
		CoolingUnoccupiedSetpoint.setIsVisible(true);

		if((request!=null)  &&  (request.getBean("tempStPts")!=null))
		{
			tStPtsBean = (BAscotBean)request.getBean("tempStPts");
			// The request bean gets a fresh copy carrying the configuration's facets and
			// enabled/visible flags. The line below then replaces its value with the value the
			// user submitted.
			tStPtsBean.setParam("CoolingUnoccupiedSetpoint",CoolingUnoccupiedSetpoint.newCopy());

			// changeEnableState is never set true in this method, so this branch always runs when
			// the request bean exists.
			if(!changeEnableState){
				((BHonFloat)tStPtsBean.getParam("CoolingUnoccupiedSetpoint")).setValue(newCoolingUnocc.getValue());
			}
		}

		boolean fieldChanged = false;
		if(unloadingField)
		{
			// The field counts as changed if its unit object differs, if its value differs while
			// it is enabled, or if it became enabled or became visible. Becoming disabled or
			// hidden alone does not count.
			if((BUnit)CoolingUnoccupiedSetpoint.getFacets().get("units")!=defaultbunit  ||  (fieldVal!=CoolingUnoccupiedSetpoint.getValue()  &&  CoolingUnoccupiedSetpoint.getIsEnabled())  ||  (fState!=CoolingUnoccupiedSetpoint.getIsEnabled()  &&  CoolingUnoccupiedSetpoint.getIsEnabled())  ||  (fVis!=CoolingUnoccupiedSetpoint.getIsVisible()  &&  CoolingUnoccupiedSetpoint.getIsVisible())) 
			{
				LOG.trace(new StringBuffer("fieldName "+fieldName+" initVal ").append(fieldVal).append(" newVal ").append(CoolingUnoccupiedSetpoint.getValue()).
						append(" oldEnabled ").append(fState).append(" newEnabled: ").append(CoolingUnoccupiedSetpoint.getIsEnabled()).toString());
				fieldChanged = true;
			}

			if(fieldChanged == true)
			{
				// The modified-parameter key is the tempStPts bean reference with
				// "_CoolingUnoccupiedSetpoint" appended. No key is added when the reference is
				// null or the session has no ModifiedParamsInfo bean.
				String parentref = ((BAscotBean)deviceConfigBean.getParam("tempStPts")).getBeanRef();
				if(parentref!=null)
				{
					parentref = parentref.concat("_CoolingUnoccupiedSetpoint");
					BModifiedParamsBean modifiedParamBean = null;
					if(request!=null)
						modifiedParamBean  = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					if(modifiedParamBean!=null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(parentref).toString());
						modifiedParamBean.addModifiedParam(parentref);
					}
				}
				//If the recalculated steps are present in the input request, do not modify the flag again to true
				//Otherwise, mark the flag isStepModified to true
				if((newTStPtsBean == null) && safetyLimitsVerified  && CoolingUnoccupiedSetpoint.getIsEnabled()){
					BHonBoolean isStepModifiedFlag = new BHonBoolean();
					isStepModifiedFlag.setValue(true);
					// A rejected isStepModified parameter is swallowed, so the modified-param
					// record above still stands.
					try {
						deviceConfigBean.setParam("tempStPts.isStepModified", isStepModifiedFlag);
					} catch (InvalidParamException e) {					
						// ignored
					}
				}

			}

			// Runs after the change tracking. The three-argument validate shown here only returns
			// true.
			validate(deviceConfigBean,warningBean,request);

		} // end if unloading

    }

    /**
     * Applies the same pressure/flow enable rule as onLoad and forces the field visible. It also
     * refreshes facets, oUnit and symbol from the DISPLAY_UNIT facet.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean unloadingField,  BWarningMap warningBean
    		) throws 
    		LocalizableRuntimeException, InvalidParamException, Exception
    {
		BHonFloat coolingUnoccupiedSetpoint = deviceConfigBean.getParamAsFloat("tempStPts.CoolingUnoccupiedSetpoint");

		facets = coolingUnoccupiedSetpoint.getFacets(); 
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit =(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

		/*The CoolingUnoccupiedSetpoint is disabled only for pressure independent with flow tracking*/
		boolean scenario = false;
		String pressType = deviceConfigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		if(pressType.equalsIgnoreCase("PressureIndependent")){
			String flowType = deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();
			if(flowType.equalsIgnoreCase("FlowTracking")){
				scenario = true;		
			}else{
				scenario = false;
			}
		}else{
			scenario = false;
		}
		if(!scenario) {
			coolingUnoccupiedSetpoint.setIsEnabled(true);
		}
		else { //pressure independent with flow tracking
			coolingUnoccupiedSetpoint.setIsEnabled(false);
		}
		coolingUnoccupiedSetpoint.setIsVisible(true);
    }

/**
 * Entry point for a UI field change. It reads its inputs from this validator's request and
 * session, and it turns any exception into an ErrorMessageBean on the response with a "failure"
 * forward and a false result.
 */
public boolean validate(){
BAxWzMessageBean errMsgBean;
    try{
    	
	    String fieldName="CoolingUnoccupiedSetpoint";
    		
    	IUIFwRequest request = this.getRequest();
    	IUIFwSession session = request.getSession();
    	BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    	BWarningMap warningBean = (BWarningMap)session.getBean("warningMap");
    	BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");
    	// The changed bean is stored into the device configuration before validation, so the
    	// checks and later reads see the new value.
    	deviceConfigBean.setParam("tempStPts.CoolingUnoccupiedSetpoint",changedBean);
    	// The result of the three-argument validate becomes this method's result on success.
    	boolean returnValue = validate(deviceConfigBean,warningBean,request);
    	BAscotBean StPtsBean = (BAscotBean)request.getBean("tempStPts");
        String parentref = ((BAscotBean)deviceConfigBean.getParam("tempStPts")).getBeanRef();
		if(parentref!=null)
		{
			// Records the field as modified on every successful call, whether or not its value
			// differs from the previous one.
			parentref = parentref.concat("_"+fieldName);
			BModifiedParamsBean modifiedParamBean = null;
			if(request!=null)
				modifiedParamBean  = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			if(modifiedParamBean!=null)
			{
				LOG.trace(new StringBuffer("bean ref   ").append(parentref).toString());
				modifiedParamBean.addModifiedParam(parentref);
			}
		}
    	
    	// Echoes a copy of the changed value back in the response's tempStPts bean only when the
    	// request supplied one.
    	if(StPtsBean!=null)
    	{
    		StPtsBean.setParam(fieldName,changedBean.newCopy());
    		this.getResponse().addBean("tempStPts",StPtsBean);
    	}

    	return returnValue;
    }catch(LocalizableRuntimeException le)
	{   	
		// Localizable failures pass their lexicon key as the message, so the UI can look up the
		// translated text.
		errMsgBean = new BAxWzMessageBean();
		errMsgBean.setMessageType(BMessageType.error);
		errMsgBean.setErrorMessage(le.getLexiconKey());
		this.getResponse().addBean("ErrorMessageBean", errMsgBean);
		this.getResponse().setForward("failure");
		return false;
	}   
    catch(Exception ne){
		LOG.trace("In the CATCH of validate");
		ne.printStackTrace();
		errMsgBean = new BAxWzMessageBean();
		errMsgBean.setMessageType(BMessageType.error);
		errMsgBean.setErrorMessage(ne.getLocalizedMessage());
		this.getResponse().addBean("ErrorMessageBean", errMsgBean);
		this.getResponse().setForward("failure");
		return false;
    }
}
				    

				/**
				 * Field-change hook. It runs the full onLoad with change tracking enabled.
				 */
				public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws 
				LocalizableRuntimeException, InvalidParamException, Exception{
					onLoad(deviceConfigBean, true, warningMap, request);
				}

				/**
				 * Returns true whatever the inputs, so the callers that use it never fail at this
				 * step.
				 */
				public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws 
				LocalizableRuntimeException, InvalidParamException, Exception{
					return true;
				}
				/**
				 * Unload check on the caller's copy of the setpoint. It skips everything when the
				 * field is disabled, otherwise throws on a range or ordering error, and otherwise
				 * flags the field when it differs from the stored configuration.
				 */
				public void validateOnUnload(IUIFwSession session,BAscotBean callerBean) throws 
				LocalizableRuntimeException, InvalidParamException, Exception{
					BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

			    	BEngineeringUnitBean eUbean = null;
					String fieldName="CoolingUnoccupiedSetpoint";
					BHonFloat CoolingUnoccupiedSetpoint = callerBean.getParamAsFloat(fieldName);
					if(CoolingUnoccupiedSetpoint.getIsEnabled())
					{
						BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
                                                BAscotBean deviceConfigBeanCopy = (BAscotBean) deviceConfigBean.newCopy();
						facets = CoolingUnoccupiedSetpoint.getFacets();
						
						
						eUbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
						// min and max default to 0 when the facets lack them. The value then has
						// to equal 0 to pass the range check.
						float minLimit =facets.getf("min",0);
						float maxLimit=facets.getf("max",0);
						// The limits are stored in the native "units" facet and are converted to
						// DISPLAY_UNIT at the facet's precision. They are compared with the value,
						// which is taken to be in display units.
						if((facets.get("units") != null)  &&  (facets.get("units")!= BUnit.NULL)){
							minLimit = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minLimit);
							maxLimit = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxLimit);
						}
                        // Refreshed here so that symbol and oUnit describe this bean's display
                        // unit rather than whatever the previous call left.
                        facets = CoolingUnoccupiedSetpoint.getFacets();
                        if(facets.get("DISPLAY_UNIT") != null)
                        {
                                oUnit =(BUnit)facets.get("DISPLAY_UNIT");
                                symbol=oUnit.getUnitName();
                        }
						// The bounds are inclusive, because only strictly smaller or strictly
						// larger values fail. For example, with min 50 and max 90, a value of 50
						// passes and 90.5 throws.
						if(symbol.equalsIgnoreCase("fahrenheit"))
						{
							if(CoolingUnoccupiedSetpoint.getValue()<minLimit)
							{
								// A unit whose symbol is the literal text "null" gets an empty
								// symbol in the message.
								if(!oUnit.getSymbol().equalsIgnoreCase("null"))
								{
									// The message arguments are min, max and the symbol. At
									// precision 0 each limit is cast to int, which truncates, so
									// 49.9 shows as "49". Otherwise the float's decimal string
									// goes through adjustPrecision at that precision.
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForFarh",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),oUnit.getSymbol()});

								}
								else
								{
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForFarh",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),""});
								}
							}

							if(CoolingUnoccupiedSetpoint.getValue() > maxLimit)
							{
								if(!oUnit.getSymbol().equalsIgnoreCase("null"))
								{
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForFarh",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),oUnit.getSymbol()});

								}
								else
								{
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForFarh",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),""});
								}
							}
						}
						// Same checks as the Fahrenheit block, using the Celsius message key. A
						// display unit named anything else gets no range check.
						if(symbol.equalsIgnoreCase("celsius"))
						{
							if(CoolingUnoccupiedSetpoint.getValue()<minLimit)
							{
								if(!oUnit.getSymbol().equalsIgnoreCase("null"))
								{
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForCent",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),oUnit.getSymbol()});

								}
								else
								{
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForCent",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),""});
								}
							}

							if(CoolingUnoccupiedSetpoint.getValue() > maxLimit)
							{
								if(!oUnit.getSymbol().equalsIgnoreCase("null"))
								{
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForCent",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),oUnit.getSymbol()});

								}
								else
								{
									throw new LocalizableRuntimeException("error","tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForCent",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),""});
								}
							}
						}
						// The unoccupied value must be strictly above the standby value. For
						// example, with unoccupied 85 and standby 85 the check throws, and with
						// unoccupied 86 it passes.
						if( callerBean.getParamAsFloat("CoolingUnoccupiedSetpoint").getValue()<=callerBean.getParamAsFloat("CoolingStandbySetpoint").getValue())
						{
							throw new LocalizableRuntimeException("error","tempStPts.CoolingStandbySetpoint.shouldbelessthan.tempStPts.CoolingUnoccupiedSetpoint",new Object[]{new Float(CoolingUnoccupiedSetpoint.getValue())});

						}
						// mark the field as modified when its unit or value differs from the stored configuration
						BHonFloat fromVal =null;
						float preambleDbValue =0;
						BUnit dbBunit =null;
						// The stored configuration value is the baseline for detecting a change
						// made on this page.
						fromVal = (BHonFloat)deviceConfigBean.getParam("tempStPts."+fieldName);
						BFacets facets1= fromVal.getFacets();
						dbBunit =(BUnit)facets1.get("units");
						preambleDbValue = fromVal.getValue();
						// The unit is compared by reference and the value by exact float equality,
						// so any difference in either one records the field as modified.
						if((dbBunit!=CoolingUnoccupiedSetpoint.getFacets().get("units")) || (preambleDbValue!=CoolingUnoccupiedSetpoint.getValue()))
						{
							
							String parentref = ((BAscotBean)deviceConfigBean.getParam("tempStPts")).getBeanRef();
							if(parentref!=null)
							{
								parentref = parentref.concat("_"+fieldName);
								BModifiedParamsBean modifiedParamBean = null;
								modifiedParamBean  = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
								if(modifiedParamBean!=null)
								{
									LOG.trace(new StringBuffer("bean ref   ").append(parentref).toString());
									modifiedParamBean.addModifiedParam(parentref);
								}
							}
							
							
						}
					}
				}

				/**
				 * Resets the shared unit state so that a new validator starts with default facets,
				 * a default unit and an empty symbol.
				 */
				private final void initDefaults()
				{
					facets = BFacets.DEFAULT;
					oUnit = BUnit.DEFAULT;
					symbol = "";
				}


				/**
				 * Starts from the defaults so the shared fields are non-null before any load
				 * method refreshes them.
				 */
				public CoolingUnoccupiedSetpointRules()
				{
					initDefaults();
				}

}
