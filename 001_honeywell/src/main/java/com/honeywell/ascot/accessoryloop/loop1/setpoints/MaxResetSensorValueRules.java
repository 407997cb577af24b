/*
 * Validates and prepares the maximum reset sensor value setpoint of accessory loop 1, a float
 * param inside a device configuration bean. On a field change, onLoad rebuilds the float's facets
 * from the reset sensor input's native unit and the session's unit conversion type. It then copies
 * the param into the request's AccessoryLoop bean and, when validating, records the change in the
 * session's modified-params bean. The no-argument validate writes the request's changed float into
 * the session configuration and reports errors through response beans and a "failure" forward.
 * validateOnUnload range-checks the value against its min and max facets and throws a localized
 * error that carries the formatted limits. The facets, oUnit and symbol fields are shared state
 * that each of these paths overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop1.setpoints;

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
 * Rules for the Accessory Loop 1 Max Reset Sensor Value setpoint.
 */
public class MaxResetSensorValueRules extends AscotValidator
{
	/**
	 * Sets the shared unit state to platform defaults so that oUnit and symbol hold values before
	 * any load or unload method reads them; the constructor calls it.
	 */
	private void initFields()
	{
		facets  = BFacets.DEFAULT;
		oUnit 	= BUnit.DEFAULT;
		symbol 	= "";	
	}		
	
	/**
	 * Delegates with validation off and no warning map, so it only refreshes the cached display
	 * unit and forces the field enabled and visible.
	 */
	public void enableDisableWidget(BAscotBean doConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		//This will be called for enabling disabling widget
		onLoadForWizardLoad(doConfigBean, false, null);
	}
	
	/**
	 * This method performs the Onload logic
	 * This will be called by the onLoadDuringFieldChange method
	 *
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean doConfigBean, boolean forValidate, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BModifiedParamsBean modifiedParamsBean = null;
		BAscotBean bMxResetBean = null;
		BHonFloat loopMxResetFloat = null;
					
		// The setpoint float in the device configuration; the steps below change its facets and
		// flags in place.
		BHonFloat bMxResetFloat = doConfigBean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MaxResetSensorValue");
		// The loop value is read from the AccessoryLoop bean here, before the param copy further
		// down replaces that bean's param, so that it can be restored afterwards.
		if(request!=null && request.getBean("AccessoryLoop") != null)
		{
			bMxResetBean = (BAscotBean)request.getBean("AccessoryLoop");
			loopMxResetFloat = bMxResetBean.getParamAsFloat("Loop1.SetPoints.MaxResetSensorValue");		
		}	
		

		/* get the units from DeviceConfigBean */
		facets = bMxResetFloat.getFacets();
		
		// The display unit is cached only when the facets already carry one; otherwise oUnit and
		// symbol keep whatever an earlier call left in them.
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");			
			symbol = oUnit.getUnitName();			
		}
		
		// When 0, the AccessoryLoop bean keeps its own value after the param copy
		int loadDeviceBeans = 0;
		BDeviceInfo deviceInfo =(BDeviceInfo) request.getSession().getBean("DeviceInfo");
		
		/* Validation variable*/
		boolean display_unit_changed= false, ofield_val_changed = false ,ofield_enable_changed=false,ofield_visibility_changed = false;
		// Units, value, enabled and visible flags are captured before anything changes, so the
		// validation block can tell what this load altered.
		BUnit oOld_Display_Unit 		= (BUnit)bMxResetFloat.getFacets().get("units");
		float ofield_OriginalValue 		= bMxResetFloat.getValue();
		boolean ofield_original_enable 	= bMxResetFloat.getIsEnabled();
		boolean ofield_original_visible	= bMxResetFloat.getIsVisible();
		
		// The field is forced enabled and visible on every load; with the captured flags, a
		// false-to-true switch counts as a change.
		bMxResetFloat.setIsEnabled(true);
		bMxResetFloat.setIsVisible(true);
		
		/***************************/
		
			 BUnit oNativeUnitDI = BUnit.DEFAULT;			
			 String ch = "";
			 
			 /* Update the facets of the Float with the native unit of the reset sensor */
			BInputBean input = (BInputBean)doConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor");
			// The native unit is asked of the reset sensor input with an empty channel string and
			// the device info; a null result falls back to BUnit.DEFAULT, so "units" is always set
			// below.
			oNativeUnitDI = input.getNativeUnit(ch,deviceInfo);
			if(oNativeUnitDI == null)
			{
				oNativeUnitDI = BUnit.DEFAULT;
			}
		
			// Merging with BFacets.make puts the native unit under the "units" key on top of the
			// existing facets.
			facets = BFacets.make(facets, BFacets.make("units", oNativeUnitDI));
			bMxResetFloat.setFacets(facets);
			
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
			
			BUnit oFacetUnits = (BUnit)facets.get("units");
			// A display unit is derived from the native unit with the session's conversion type; a
			// missing or NULL native unit gives a NULL DISPLAY_UNIT instead.
			if((oFacetUnits != null) && !oFacetUnits.equals(BUnit.NULL))
			{
				BUnit oDisplayUnit = UnitsConverterUtility.getDisplayUnit(oFacetUnits, engUnitBean.getUnitConversionType());
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", oDisplayUnit));
			}else{
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
			}
		
		// Stores the facets again now that DISPLAY_UNIT has been added to them.
		bMxResetFloat.setFacets(facets);

		// Copy the updated param into the AccessoryLoop bean, keeping that bean's value
		if(request!=null && request.getBean("AccessoryLoop") != null)
		{
			bMxResetBean = (BAscotBean)request.getBean("AccessoryLoop");
			// The AccessoryLoop bean receives the float with its new facets; because
			// loadDeviceBeans is 0, the value inside it is then set back to the loop value read
			// before the update.
			bMxResetBean.setParam("Loop1.SetPoints.MaxResetSensorValue", bMxResetFloat.newCopy());
			if(loadDeviceBeans == 0)
				((BHonFloat)bMxResetBean.getParam("Loop1.SetPoints.MaxResetSensorValue")).setValue(loopMxResetFloat.getValue());
			
		}
			
		
		
		/* Validation code here */
		if(forValidate )
		{			
			// Units are compared by reference: any units object other than the captured one counts
			// as both a unit change and a value change.
			if(bMxResetFloat.getFacets().get("units")!= oOld_Display_Unit)
			{
				display_unit_changed = true;
				ofield_val_changed = true;
			}
			// Value, enable and visibility differences count only when the field ends up enabled
			// or visible, which the forced flags above make true.
			if((ofield_OriginalValue != bMxResetFloat.getValue()) && bMxResetFloat.getIsEnabled())
			{
				ofield_val_changed = true;
			}
			if ((ofield_original_enable != bMxResetFloat.getIsEnabled())&& bMxResetFloat.getIsEnabled())
			{ 
				ofield_enable_changed= true;
				
			}
			if ((ofield_original_visible != bMxResetFloat.getIsVisible())&& bMxResetFloat.getIsVisible())
			{ 
				ofield_visibility_changed= true;
			}
			
			// Populating the modifiedParamBean based on value changed 
						
			if(display_unit_changed || ofield_val_changed || (ofield_enable_changed&& bMxResetFloat.getIsEnabled()) || ofield_visibility_changed )
			{
				LOG.trace(new StringBuffer().append("fieldName MaxResetSensorValue initVal ")
						.append(ofield_OriginalValue)
						.append(" newVal ")
						.append(bMxResetFloat.getValue())
						.append(" oldEnabled ")
						.append(ofield_original_enable)
						.append(" newEnabled: ")
						.append(bMxResetFloat.getIsEnabled()).toString());
				
				BAscotBean loopSetPointsBean = (BAscotBean)doConfigBean.getParam("AccessoryLoop.Loop1.SetPoints");
				String bean =loopSetPointsBean.getBeanRef();
				if (bean != null)
				{
					bean = bean + "_MaxResetSensorValue";
					if (null != request)
					{
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					
					if (modifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(bean).toString());					
						modifiedParamsBean.addModifiedParam(bean);
					}	
				}
				
				// Setting is StepModified true in the doConfigBean against the relevant field change
				if(bMxResetBean == null)
				{
					if(bMxResetFloat.getIsEnabled())
					{
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try
						{
							doConfigBean.setParam("AccessoryLoop.isStepModified", isStepModified);
						}catch(InvalidParamException ipe)
						{
						}			
					}
				}
			}

			// Validation runs whether or not a change was recorded above.
			validate(doConfigBean, warningMap, request);
		}
	}

	/**
	 * This method performs the Onload logic used for enabling and disabling the widget
	 *
	 * @param doConfigBean
	 * @param b
	 * @param warningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean doConfigBean, boolean b, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		// Getting the Major bean for max Reset Sensor Field
		BHonFloat bMxResetFloat = doConfigBean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MaxResetSensorValue");
		

		/* get the units from DeviceConfigBean */
		facets = bMxResetFloat.getFacets();
		
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");			
			symbol = oUnit.getUnitName();			
		}
		
		bMxResetFloat.setIsEnabled(true);
		bMxResetFloat.setIsVisible(true);
	}
	
	/**
	 * Handles an edited value. It stores the request's "ChangedBean" float in the session's
	 * DeviceConfigBean, runs the three-argument validate and records the param as modified. It
	 * then puts the new value into the request's AccessoryLoop bean and adds that bean to the
	 * response. It returns the validate result, or false after any exception.
	 */
	public boolean validate()
	{
		boolean response = false;
		try 
		{
			
			IUIFwRequest request        = getRequest();
			IUIFwSession session        = request.getSession();
			BAscotBean doConfigBean         = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap		= (BWarningMap)session.getBean("warningMap");
			
			// The edited float replaces the configuration param before validation, so the session
			// configuration holds the new value even if validation fails later.
			BHonFloat changedMaxResetValue = (BHonFloat)request.getBean("ChangedBean");
			
			doConfigBean.setParam("AccessoryLoop.Loop1.SetPoints.MaxResetSensorValue", changedMaxResetValue);
			
			response = this.validate(doConfigBean,warningMap,request);
			
			BAscotBean oldLoop1SetPointsBean = (BAscotBean)request.getBean("AccessoryLoop");
			BModifiedParamsBean modifiedParamsBean = null;
				
				// Unlike onLoad, this path records the param as modified on every call, without
				// comparing old and new values.
				String bean = ((BAscotBean)doConfigBean.getParam("AccessoryLoop.Loop1.SetPoints")).getBeanRef();
				if (bean != null)
				{
					bean = bean + "_MaxResetSensorValue";
					if (null != request)
					{
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					
					if (modifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(bean).toString());					
						modifiedParamsBean.addModifiedParam(bean);
					}	
				}
			
			if(oldLoop1SetPointsBean != null)
			{
				// The loop bean only gets the changed value and a place in the response when the
				// request carries an AccessoryLoop bean.
				oldLoop1SetPointsBean.setParam("Loop1.SetPoints.MaxResetSensorValue", changedMaxResetValue.newCopy());
				getResponse().addBean("AccessoryLoop",oldLoop1SetPointsBean);
			}
		} 
		
		catch (LocalizableRuntimeException lre) 
		{
			// A localizable error passes its lexicon key to the error message bean, so the UI can
			// look up the text, and the response is forwarded to "failure".
			response = false;
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);			
			getResponse().setForward("failure");
			
		}
		catch (Exception ex)
		{
			// Any other exception is traced and printed, and its localized message goes into the
			// error bean with the same "failure" forward.
			response = false;
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);			
			getResponse().setForward("failure");
		}
		
	
		return response;
	}
	
	/**
	 * Field-change path: runs onLoad with validation on, using the caller's warning map and
	 * request.
	 */
	public void onLoadDuringFieldChange(BAscotBean doConfigBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(doConfigBean, true, warningMap, request);
	}
	
	
	/************************************
	 * Fields
	 ***********************************/
	
	/* Properties for Rule and UI */
	BFacets facets;
	/**
	 * Last display unit read by a load or unload method, and its name in symbol; both start as
	 * BUnit.DEFAULT and "".
	 */
	BUnit oUnit;
	String symbol;
	
	/**
	 * Returns true for every input; the other methods in this class pass that result on as the
	 * validation outcome.
	 */
	public boolean validate(BAscotBean doConfigBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{ 	
		boolean validationOK = true;
		
		return validationOK;
	}
	
	/**
	 * Initialises the shared unit fields before any rule method runs.
	 */
	public MaxResetSensorValueRules()
	{
		initFields();
	}		

	/**
	 * Runs on leaving the page, and only when the field is enabled. The field is read from
	 * doConfigBean by a path relative to the loop ("Loop1..."), and the original from the
	 * session's DeviceConfigBean by the full "AccessoryLoop..." path. A value outside [min, max]
	 * throws; otherwise a differing unit or value is recorded as modified.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean doConfigBean)throws  LocalizableRuntimeException, InvalidParamException,Exception
	{
	BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
	
	BHonFloat fieldMaxResetSensorValue = doConfigBean.getParamAsFloat("Loop1.SetPoints.MaxResetSensorValue");

		if(fieldMaxResetSensorValue.getIsEnabled() == true)
		{
			BDeviceInfo deviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");
			
			BAscotBean deviceConfigBean = (BAscotBean)configBean.newCopy();
			
			facets = fieldMaxResetSensorValue.getFacets(); 
			
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			
			// Both limits default to 0 when the facet is missing, so a float without min and max
			// accepts only values in [0, 0].
			float o_MinValue = facets.getf("min", 0.0f);
			float o_MaxValue = facets.getf("max", 0.0f);
			
			//Display units concept
			facets = fieldMaxResetSensorValue.getFacets(); 
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");			
				symbol = oUnit.getUnitName();			
			}
			
			
			// Message arguments are min, max and the unit symbol. With precision 0 the limits are
			// cut to int, so a min of 5.7 shows as "5". Otherwise the float goes through its
			// string form to a double and then to adjustPrecision. Example: min 5, max 95, value
			// 100 throws with "5" and "95".
			if (fieldMaxResetSensorValue.getValue() < o_MinValue)
			{
				// A unit whose symbol reads "null" in any letter case is shown with an empty
				// symbol argument instead.
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error",
							"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
							new Object[]
							{
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
												 ,oUnit.getSymbol()																	
							});
				}	
				else
				{
					throw new LocalizableRuntimeException("error",
							"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
							new Object[]
							{
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
												 ,""						
														
							});								
				}
			
			}
			else if (fieldMaxResetSensorValue.getValue() > o_MaxValue)
			{
				// Above-max values get the same message key and arguments as below-min ones, so
				// the error shows the full allowed range either way.
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error",
							"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
							new Object[]
							{
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
												 ,oUnit.getSymbol()																	
							});
				}
				else 
				{
					throw new LocalizableRuntimeException("error",
									"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
									new Object[]
									{
											facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
													UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
											facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
														 ,""						
																								
									});			
				}
			}
			
			if (fieldMaxResetSensorValue.getValue() < o_MinValue)
			{
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error",
							"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
							new Object[]
							{
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
												 ,oUnit.getSymbol()																	
							});
				}	
				else
				{
					throw new LocalizableRuntimeException("error",
							"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
							new Object[]
							{
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
												 ,""						
														
							});								
				}
			
			}
			else if (fieldMaxResetSensorValue.getValue() > o_MaxValue)
			{
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error",
							"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
							new Object[]
							{
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
									facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
											UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
												 ,oUnit.getSymbol()																	
							});
				}
				else 
				{
					throw new LocalizableRuntimeException("error",
									"AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",
									new Object[]
									{
											facets.geti("precision", 0) == 0 ? (new Integer((int) o_MinValue)).toString() : (new Double(	
													UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(o_MinValue))),facets.geti("precision", 0)))).toString(),
											facets.geti("precision", 0) == 0 ? (new Integer((int) o_MaxValue)).toString() : (new Double(	
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(o_MaxValue)),facets.geti("precision", 0))).toString())
														 ,""						
																								
									});			
				}
			}
			
		
			// Only values within [min, max] reach this point; they are compared with the unedited
			// param held in the session's DeviceConfigBean.
			BHonFloat originalMaxResetSensorValue = (BHonFloat) configBean.getParam("AccessoryLoop.Loop1.SetPoints.MaxResetSensorValue");
			
		
			BUnit nativeUnit = (BUnit)originalMaxResetSensorValue.getFacets().get("units");
			BUnit fieldNativeUnit = (BUnit)fieldMaxResetSensorValue.getFacets().get("units");
			
			// record the param change when units or value differ
			if((nativeUnit != fieldNativeUnit)|| (fieldMaxResetSensorValue.getValue() != originalMaxResetSensorValue.getValue()))
			{
				
				
				// The modified param is named the same way as in onLoad, from the SetPoints bean
				// ref plus "_MaxResetSensorValue"; a null ref or a missing ModifiedParamsInfo bean
				// records nothing.
				String beanRef =  ((BAscotBean)configBean.getParam("AccessoryLoop.Loop1.SetPoints")).getBeanRef();
				if (beanRef != null)
				{
					beanRef = beanRef + "_MaxResetSensorValue";			
					BModifiedParamsBean bModifiedBean = null;
					if (null != session)
					{
						bModifiedBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					}
					if (bModifiedBean != null)
					{
						LOG.trace("bean ref   "+beanRef);
						bModifiedBean.addModifiedParam(beanRef);
					}	
				}
			}

			
		
		}
			
			
	}
	
	
	
}
