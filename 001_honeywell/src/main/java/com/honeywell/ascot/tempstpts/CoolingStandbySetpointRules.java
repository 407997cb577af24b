/*
 * Applies the rules for the cooling standby setpoint field of a device-configuration wizard step.
 * The field is disabled only for pressure-independent, flow-tracking configurations, and is
 * otherwise enabled; it is always visible. When a field changes, the value is copied into the
 * step's "tempStPts" bean and its refresh path is recorded in the session's "ModifiedParamsInfo"
 * bean. When the step unloads, the value is checked against its facet limits, shown in the display
 * unit. It must also be strictly above the cooling occupied setpoint. The facets, oUnit and symbol
 * fields are shared state: each entry point overwrites them, and validateOnUnload reads them.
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
 * Validator for one float parameter, reached at "tempStPts.CoolingStandbySetpoint" in the device
 * bean and as "CoolingStandbySetpoint" inside the step bean.
 */
public class CoolingStandbySetpointRules extends AscotValidator
{
	/**
	 * Facets of the last parameter examined; validateOnUnload reads min, max, units, precision and
	 * DISPLAY_UNIT from it.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; if a parameter has no such facet, it keeps
	 * the unit from an earlier call or the default.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, compared case-insensitively with "fahrenheit" and "celsius" to choose
	 * which range check and message key apply.
	 */
	String symbol;

	/**
	 * Starts the shared fields at defaults so they are never null before the first load; the empty
	 * symbol matches neither unit name, so no range check runs until a display unit has been read.
	 */
	public CoolingStandbySetpointRules()
	{
		initFields();
	}

	/**
	 * Sets only the enabled and visible state when the wizard loads; no request, step bean or
	 * validation is involved.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * Field-change load: applies the enable rule, pushes the field into the request's step bean,
	 * and, when validateAfter is set, marks the field as modified if its unit, value or visibility
	 * changed.
	 */
	private final void onLoad(BAscotBean bean, boolean validateAfter, BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BAscotBean tempStPts = null;
		BHonFloat oValue = null;
		// The view's copy of the field; the enable and visible flags are set on this object.
		BHonFloat valueFromViewBean = bean.getParamAsFloat("tempStPts.CoolingStandbySetpoint");
		
		// Captures the value the request's step bean already holds, before it is overwritten
		// further down, so it can be restored.
		if(request!=null&&request.getBean("tempStPts")!=null)
		{	
			tempStPts = (BAscotBean)request.getBean("tempStPts");
			oValue= tempStPts.getParamAsFloat("CoolingStandbySetpoint");
		}		
		
		// Updates the shared facets and display unit from the view field, so later calls see this
		// field's display unit.
		facets=valueFromViewBean.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		int ipModPos = 0;
		// The device info is read from the request's session; it is not used further in this
		// method.
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		boolean elementChanged = false;
		
		float newUnitType = 0;
		int intVDivisor = 0;

		// Get the Unit of the variable viz. temp, press, flow, percentage, binary, mulitstate, none. 
		BUnit currUnit = (BUnit)valueFromViewBean.getFacets().get("units");
		float initVal = valueFromViewBean.getValue();
		float newVal = 0;
		boolean oldEnabled = valueFromViewBean.getIsEnabled();
		boolean oldVisible = valueFromViewBean.getIsVisible();

		// Disabled only for pressure independent flow tracking configurations
		if(bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
		{
			if(bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
				valueFromViewBean.setIsEnabled(false);
			else
				valueFromViewBean.setIsEnabled(true);
		}
		else
			valueFromViewBean.setIsEnabled(true);
		valueFromViewBean.setIsVisible(true);

		// Replaces the step bean's entry with a copy of the view field, so it takes on the view's
		// facets and flags.
		if(request!=null&&request.getBean("tempStPts")!=null)
		{	
			tempStPts = (BAscotBean)request.getBean("tempStPts");
			tempStPts.setParam("CoolingStandbySetpoint",valueFromViewBean.newCopy());
			// The value held before the copy is then written back, so the step bean gets the new
			// flags but not a new value.
			if(ipModPos==0)
			{
				// Keep the value previously held by the request bean
				((BHonFloat)tempStPts.getParam("CoolingStandbySetpoint")).setValue(oValue.getValue());
			}
	
		}


		// Change counts only when the field ends up enabled or visible: a unit switch (compared by
		// reference), a value change while enabled, a move from disabled to enabled, or a move
		// from hidden to visible; becoming disabled or hidden is not treated as a change.
		if (validateAfter)
		{
			// We want to know if the unit, value, enabled or visible state have changed.
			if (((currUnit != (BUnit)valueFromViewBean.getFacets().get("units")) ||
					(initVal != valueFromViewBean.getValue() && valueFromViewBean.getIsEnabled())
					|| ((oldEnabled !=valueFromViewBean.getIsEnabled()) && valueFromViewBean.getIsEnabled()) 
					|| ((oldVisible !=valueFromViewBean.getIsVisible()) && valueFromViewBean.getIsVisible())))
			{
				LOG.trace(new StringBuffer("fieldName CoolingStandbySetpoint initVal ")
		    	.append(initVal).append(" newVal ").append(valueFromViewBean.getValue()).append(" oldEnabled ").append(oldEnabled).
		    	append(" newEnabled: ").append(valueFromViewBean.getIsEnabled()).toString());
		
				elementChanged = true;
			}
			if(elementChanged)
			{
				// The refresh path is the step bean's reference plus "_CoolingStandbySetpoint";
				// for example, a reference "step2" gives "step2_CoolingStandbySetpoint".
				String elementPath =((BAscotBean)bean.getParam("tempStPts")).getBeanRef();
				if (elementPath != null)
				{
					String refreshElementPath = "";
					refreshElementPath= (elementPath.concat("_").concat("CoolingStandbySetpoint"));
				
					BModifiedParamsBean modifiedParamsBean = null;
					
					// The modified-params bean is optional; if the session has none, the path is
					// simply not recorded.
					if(request!=null)
						modifiedParamsBean = (BModifiedParamsBean)request.getSession()
						.getBean("ModifiedParamsInfo");

					if (modifiedParamsBean != null) {
							LOG.trace(new StringBuffer("bean ref   ").append(
									refreshElementPath).toString());
							modifiedParamsBean.addModifiedParam(refreshElementPath);
					}	

				}

				// With no step bean in the request, the change is recorded on the device bean's
				// isStepModified flag instead, but only when the field is enabled.
				if(tempStPts==null)
				{
					if(valueFromViewBean.getIsEnabled())
					{
						BHonBoolean bteturnOff = new BHonBoolean();
						bteturnOff.setValue(true);
						try 
						{
							// An InvalidParamException from this write is ignored, so a bean
							// lacking that parameter does not stop validation.
							bean.setParam("tempStPts.isStepModified", bteturnOff);
						} 
						catch (InvalidParamException e) 
						{
							/// do nothing
						}
					}
				}
			}
		
			// Runs after the modified-state bookkeeping; the three-argument validate shown here
			// always returns true.
			validate(bean, map, request);
		}
		
	}
	/**
	 * Same enable rule as onLoad, but it does not touch any request bean and does not mark the
	 * field as modified.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean validateAfter, BWarningMap map) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BHonFloat valueFromViewBean = bean.getParamAsFloat("tempStPts.CoolingStandbySetpoint");
		facets=valueFromViewBean.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		

		// Disabled only for pressure independent flow tracking configurations
		if(bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
		{
			if(bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
				valueFromViewBean.setIsEnabled(false);
			else
				valueFromViewBean.setIsEnabled(true);
		}
		else
			valueFromViewBean.setIsEnabled(true);
		valueFromViewBean.setIsVisible(true);

	}

	/**
	 * UI entry point for an edited value: the request's "ChangedBean" float is stored into the
	 * session's DeviceConfigBean, the field is marked as modified, and a copy is returned to the
	 * page in the "tempStPts" response bean.
	 */
	public boolean validate()
	{

		try
		{
		    
			
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap map = (BWarningMap)session.getBean("warningMap");
			BHonFloat valueFromViewBean = (BHonFloat)request.getBean("ChangedBean");
			// The edited value is written into the device bean before validation, so the bean
			// holds it even if a later step throws.
			bean.setParam("tempStPts.CoolingStandbySetpoint",valueFromViewBean);
			
			// Always true here, so the returned result depends only on whether an exception was
			// raised.
			boolean validVal = validate(bean, map,request);
			
			BAscotBean tempStPts = (BAscotBean)request.getBean("tempStPts");
			// Marking uses the device bean's step reference, the same path format as in onLoad.
			String elementPath =((BAscotBean)bean.getParam("tempStPts")).getBeanRef();
			if (elementPath != null)
			{
				String refreshElementPath = "";
				refreshElementPath= (elementPath.concat("_").concat("CoolingStandbySetpoint"));
				BModifiedParamsBean modifiedParamsBean = null;
				
				if(request!=null)
					modifiedParamsBean = (BModifiedParamsBean)request.getSession()
					.getBean("ModifiedParamsInfo");
				
				if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								refreshElementPath).toString());
						modifiedParamsBean.addModifiedParam(refreshElementPath);
				}	
			}
			// The response bean is added only when the request carried a step bean; it receives a
			// copy of the edited value, not the request's object itself.
			if(tempStPts!=null)
			{
				tempStPts.setParam("CoolingStandbySetpoint",valueFromViewBean.newCopy());
				getResponse().addBean("tempStPts",tempStPts);
			}
			return validVal;

		}
		catch (LocalizableRuntimeException e)
		{
			// Rule violations become an error message holding the lexicon key, and the forward is
			// set to "failure" so the page shows the error.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e1)
		{
			LOG.trace("In the CATCH of validate");
			e1.printStackTrace();
			// Any other exception is reported the same way, using its localized message text in
			// place of a lexicon key.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e1.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
	}


	/**
	 * Field-change hook: runs onLoad with validation enabled.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap map,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(bean, true, map, request);
	}

	/**
	 * Accepts every value; the range and ordering rules are enforced only in validateOnUnload.
	 */
	public boolean validate(BAscotBean bean, BWarningMap map,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Accept change
		return true;
	}

	/**
	 * Checks run when the step unloads; the bean argument is the step bean, whose parameters are
	 * read without the "tempStPts." prefix. A disabled field skips every check and is never marked
	 * as modified.
	 */
	public void validateOnUnload( IUIFwSession session, BAscotBean bean)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		//Select all the parameters connected to the device
		
		BAscotBean beanConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		
		
		//Select the CoolingStandbySetpoint from the bean passed across from the calling function
		BHonFloat viewParamValue = bean.getParamAsFloat("CoolingStandbySetpoint");

		// A disabled field, such as one in a pressure-independent flow-tracking configuration,
		// passes without any range or ordering check.
		if (viewParamValue.getIsEnabled())
		{
			
			BHonFloat configParamValue;
			
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean beanCopy = (BAscotBean) beanConfig.newCopy();
			facets=viewParamValue.getFacets();

			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Limits default to 0 when the min or max facet is missing.
			float lowLimit = facets.getf("min", 0);
			float highLimit = facets.getf("max", 0);
			// The limits are stored in the base unit and are converted to the display unit, at the
			// facet precision, so they can be compared with the view value, which the checks below
			// treat as being in that unit; with no units facet, the raw limits are used.
			if ((facets.get("units")!= null) && (facets.get("units") != BUnit.NULL))
			{
				lowLimit = (float)UnitsConverterUtility.convertTo(
					(BUnit)facets.get("units"),
					(BUnit)facets.get("DISPLAY_UNIT"),
					facets.geti("precision",0),lowLimit);
				highLimit = (float)UnitsConverterUtility.convertTo(
					(BUnit)facets.get("units"),
					(BUnit)facets.get("DISPLAY_UNIT"),
					facets.geti("precision",0),highLimit);
			}
			facets=viewParamValue.getFacets();
			if(facets.get("DISPLAY_UNIT")!=null)
			{	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			
			// Range checks run only for fahrenheit or celsius display units; under any other unit
			// name, the value goes straight to the standby-versus-occupied check.
			if(symbol.equalsIgnoreCase("fahrenheit") )
			{
				if ( viewParamValue.getValue() < lowLimit )
			    {
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
				    	// Message arguments are low limit, high limit and unit symbol; at
				    	// precision 0, each limit is truncated to an integer string (49.9 becomes
				    	// "49"), and otherwise it is rounded by adjustPrecision from its decimal
				    	// string.
				    	throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForFarh", new Object[] {
	                                  (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
	                                  (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
	                                  ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
	                                  (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),oUnit.getSymbol()});
					}
					else
			    	throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForFarh", new Object[] {
                              (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
                              ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),""});                }
			    
				
	            // Both bounds are inclusive: a value equal to lowLimit or highLimit passes.
	            if ( viewParamValue.getValue() > highLimit )
	            {
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
				    	throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForFarh", new Object[] {
	                                      (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
	                                      (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
	                                      ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
	                                      (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),oUnit.getSymbol()});
					}
					else
			            throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForFarh", new Object[] {
                              (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
                              ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),""});
	            }
			}
			// Same checks as the fahrenheit branch, but with the Cent message key.
			if(symbol.equalsIgnoreCase("celsius") )
			{
				if ( viewParamValue.getValue() < lowLimit )
			    {
				    if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
				    	throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForCent", new Object[] {
	                                      (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
	                                      (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
	                                      ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
	                                      (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),oUnit.getSymbol()});
		
					}
					else
			            throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForCent", new Object[] {
                              (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
                              ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),""});
			    }
				    
	            if ( viewParamValue.getValue() > highLimit )
	            {
			        if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
				    	throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForCent", new Object[] {
	                                  (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
	                                  (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
	                                  ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
	                                  (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),oUnit.getSymbol()});	                                  

					}
					else
			            throw new LocalizableRuntimeException("error", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForCent", new Object[] {
                              (facets.geti("precision",0))==0 ? (new Integer((int)lowLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(lowLimit)),facets.geti("precision",0))).toString()),
                              ((facets.geti("precision",0))==0 ? (new Integer((int)highLimit)).toString():
                              (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(highLimit)),facets.geti("precision",0))).toString())),""});
	            }
			}

			// The standby setpoint must be above the occupied setpoint
			if ( bean.getParamAsFloat("CoolingStandbySetpoint").getValue() <=
                 bean.getParamAsFloat("CoolingOccupiedSetpoint").getValue() )
            {
				throw new LocalizableRuntimeException("error", "tempStPts.CoolingOccupiedSetpoint.shouldbelessthan.tempStPts.CoolingStandbySetpoint", new Object[] {new Float((viewParamValue.getValue()))
                            });
			}

			//Get the parameter to check / verify from the bean object
			configParamValue =  (BHonFloat)beanConfig.getParam("tempStPts.CoolingStandbySetpoint");
			    
			//Check if the units are the same and also if the values are the same
			boolean areEqual = ((((BUnit)viewParamValue.getFacets().get("units") == (BUnit)configParamValue.getFacets().get("units")) && (viewParamValue.getValue() == configParamValue.getValue()))
				                 ? true : false);
			    
			//If the values are not the same then mark the parameter as modified
			if (!areEqual)
			{
				// The path is built from the device bean's step reference, in the same format as
				// in onLoad and validate.
				String elementPath =((BAscotBean)beanConfig.getParam("tempStPts")).getBeanRef();
				if (elementPath != null)
				{
					String refreshElementPath = "";
					refreshElementPath= (elementPath.concat("_").concat("CoolingStandbySetpoint"));
					BModifiedParamsBean modifiedParamsBean = null;
					modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null) {
							LOG.trace(new StringBuffer("bean ref   ").append(
									refreshElementPath).toString());
							modifiedParamsBean.addModifiedParam(refreshElementPath);
					}	
				}
			}
		}
	}

	
	
	/**
	 * Resets the shared fields to library defaults, with an empty unit name.
	 */
	private final void initFields()
	{

		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

		
	}
}
