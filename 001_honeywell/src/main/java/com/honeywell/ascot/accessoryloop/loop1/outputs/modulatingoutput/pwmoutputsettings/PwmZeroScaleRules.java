/*
 * Edit-time rules for the PWM zero-scale float of loop 1's modulating output. The field is
 * editable only when the output assignment tag is PWMControl, and it is always visible. On change,
 * the field is copied into the request's AccessoryLoop bean. On unload, it is checked against its
 * min and max facets and against PwmPeriod. Page load goes through enableDisableWidget, field
 * edits through onLoadDuringFieldChange, and the UI's validate() first stores the request's
 * ChangedBean into the device config. Every path that notices a change adds the Outputs bean
 * reference plus a fixed suffix to the session's ModifiedParamsInfo, and all paths overwrite the
 * shared facets, oUnit and symbol fields.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings;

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

public class PwmZeroScaleRules extends AscotValidator
{
	/**
	 * Facets of the zero-scale bean last read; validateOnUnload takes min, max, units,
	 * DISPLAY_UNIT and precision from it.
	 */
	BFacets facets;
	/**
	 * Display unit from the DISPLAY_UNIT facet; when that facet is absent the earlier value,
	 * initially BUnit.DEFAULT, is kept and still supplies the symbol for range messages.
	 */
	BUnit oUnit;
	String symbol;
	
	/**
	 * Makes the field editable or read-only depending on the output assignment.
	 */
	
	public void enableDisableWidget(BAscotBean deviceConfig)
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Page load has no request and no field change, so the lighter path runs, which only sets
		// the enabled and visible state.
		onLoadForWizardLoad(deviceConfig, false, null);
	}
	

	/**
	 * Performs edit time validation, defaulting and data calculation for a field when a field is changed on UI.
	 */

	//Called when an onLoad event is triggered due to user interaction
	private final void onLoad(BAscotBean deviceConfig, boolean isFieldChanged, BWarningMap warningMapBean,
			IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean accessoryLoop = null;
		BHonFloat changedBean = null;
					
		// Full path from the device config root; the request's AccessoryLoop bean holds the same
		// field under the path without the AccessoryLoop prefix.
		BHonFloat modifiedChangedBean = deviceConfig.getParamAsFloat(
			"AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");

		// The request's AccessoryLoop bean is optional; changedBean keeps its current zero-scale
		// value so that value can be put back after the field is replaced further down.
		if (request != null && (request.getBean("AccessoryLoop") != null))
		{
			accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			changedBean =accessoryLoop.getParamAsFloat(
				"Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
		}
		
		facets = modifiedChangedBean.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		boolean commsDisabled = false;
		BDeviceInfo oDeviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		//Whether the field is changed or not
		boolean dataModified = false;
	
		// Unit reference, value, enabled and visible state are captured before the rules run, so
		// the comparison after them can tell whether anything changed.
		BUnit initialModifiedUnit = (BUnit) modifiedChangedBean.getFacets().get("units");
	
		float initialValue = modifiedChangedBean.getValue();
						
		boolean initialEnabledState = modifiedChangedBean.getIsEnabled();
		boolean initialVisibleState = modifiedChangedBean.getIsVisible();
		
		//Disable scale endings if Output assignment is not PWMControl
		if (deviceConfig.getParamAsEnum(
				"AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("PWMControl"))
		{
				modifiedChangedBean.setIsEnabled(true);
		}
		else
		{
			modifiedChangedBean.setIsEnabled(false);
		}
		
		// Visibility is forced on in every case; only editability depends on the assignment.
		modifiedChangedBean.setIsVisible(true);

		if (request != null && (request.getBean("AccessoryLoop") != null))
		{
			accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			// The request's field is replaced by a copy that carries the enabled and visible flags
			// just set.
			accessoryLoop.setParam("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale",
					modifiedChangedBean.newCopy());

			// commsDisabled is still false here, so the copy gets back the value the request bean
			// held before replacement, keeping the user's entry together with the new flags.
			if (!commsDisabled)
			{
				((BHonFloat)(accessoryLoop.getParam(
					"Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale"))).setValue(changedBean.getValue());
			}
		}

		if (isFieldChanged)
		{
			BUnit modifiedUnit = (BUnit) modifiedChangedBean.getFacets().get("units");

			// The field counts as modified when the unit object differs by reference, when the
			// value differs while enabled, or when the field has just become enabled or visible;
			// turning disabled or hidden alone does not count. Example: enabled was false, the
			// assignment is now PWMControl, enabled turns true and dataModified is set.
			if ( !(modifiedUnit == initialModifiedUnit) || (initialValue != modifiedChangedBean.getValue() && modifiedChangedBean
					.getIsEnabled()) || (initialEnabledState != modifiedChangedBean.getIsEnabled()
				&& modifiedChangedBean.getIsEnabled()) || (initialVisibleState != modifiedChangedBean.getIsVisible()
				&& modifiedChangedBean.getIsVisible()))
			{
				dataModified = true;

				LOG.trace(new StringBuffer("fieldName ModulatingOutput.PwmOutputSettings.PwmZeroScale").append(
					" initVal ").append(initialValue).append(" newVal ").append(modifiedChangedBean.getValue()).
					append(" oldEnabled ").append(initialEnabledState).append(" newEnabled: ").append(
					modifiedChangedBean.getIsEnabled()).toString());
			}
		
		if (dataModified)
		{
					
			// The modified-parameter key is the Outputs bean reference plus a fixed suffix, e.g.
			// reference R gives R_ModulatingOutput.PwmOutputSettings.PwmZeroScale; with no
			// reference nothing is recorded.
			String strBeanRef = ((BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();

			if (strBeanRef != null)
			{
				strBeanRef = strBeanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmZeroScale"); 
				BModifiedParamsBean oModParamBean = null;
				if (request != null)
				{
					oModParamBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				
				if (oModParamBean != null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(strBeanRef).toString());
					oModParamBean.addModifiedParam(strBeanRef);
				}
			}
			// The loop step is flagged as modified only when there is no request AccessoryLoop
			// bean and the field is enabled. An InvalidParamException from that set is swallowed,
			// so the validation below still runs.
			if (accessoryLoop == null && modifiedChangedBean.getIsEnabled())
			{
				BHonBoolean hB = new BHonBoolean();
				hB.setValue(true);

				try
				{
					deviceConfig.setParam("AccessoryLoop.isStepModified", hB);
				}
				catch (InvalidParamException ipme)
				{}
			}
		}
		//Perform validations if field value has changed
		validate(deviceConfig, warningMapBean, request);
		}
	}
	
	/**
	 * Performs edit time validation, defaulting and data calculation for a field when page is loaded.
	 */

	//Called when page is loaded regularly
	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean isFieldChanged, BWarningMap warningMapBean)
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		BHonFloat modifiedChangedBean;
		
		modifiedChangedBean = deviceConfig.getParamAsFloat(
				"AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
			
		// Same unit and enable rules as onLoad, but with no request bean, no change detection and
		// no validation.
		facets = modifiedChangedBean.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		//Disable scale endings if output assignment is not PWM
		if (deviceConfig.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("PWMControl"))
		{
			modifiedChangedBean.setIsEnabled(true);
		}
		else
		{
			modifiedChangedBean.setIsEnabled(false);
		}
		modifiedChangedBean.setIsVisible(true);

	}

	/**
	 * Performs edit time validation using the changed bean from the request.
	 */
	public boolean validate()
{
		
		try
		{
			// Every input comes from the current request and session; any exception in these steps
			// is turned into an error response by the catches below.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean device = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMapBean = (BWarningMap) session.getBean("warningMap");
			// The edited value arrives as ChangedBean and replaces the field in the session's
			// device config before the check.
			BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
			//Store the changed field in the device config before validating
			device.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale", changedBean);
			
			// The result of the always-true overload is returned only if the bookkeeping below
			// completes without throwing.
			boolean success = validate(device, warningMapBean, request);
				
			BAscotBean accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");

			
			String strBeanRef = ((BAscotBean) device.getParam(
				"AccessoryLoop.Loop1.Outputs")).getBeanRef();

			// The field is recorded as modified on every call here, without comparing it to the
			// old value.
			if (strBeanRef != null)
			{
				strBeanRef = strBeanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmZeroScale"); 
				
				BModifiedParamsBean oModParamBean = null;
				if (request != null)
				{
					oModParamBean = (BModifiedParamsBean) request.getSession().getBean(
						"ModifiedParamsInfo");
				}
				if (oModParamBean != null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(strBeanRef).toString());
					oModParamBean.addModifiedParam(strBeanRef);
				}

			}	
				
			// When the request has an AccessoryLoop bean, that bean gets its own copy of the
			// changed bean and is sent back in the response.
			if (accessoryLoop != null)
			{
				accessoryLoop.setParam("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale",
					changedBean.newCopy());
				getResponse().addBean("AccessoryLoop", accessoryLoop);
				
			}
			return success;
		}
		catch (LocalizableRuntimeException lre)
		{
			// A rule failure sends its lexicon key as the error text, forwards to failure and
			// returns false.
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e)
		{
			// Any other exception is reported by its localized message, with the same failure
			// forward.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	//Called when an onLoad event is triggered as a result of user interaction
	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMapBean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Field-change entry point; it runs the full onLoad with change detection and validation.
		onLoad(deviceConfig, true, warningMapBean, request);
	}

	/**
	 * Edit time validation for this field; there are no checks, so it always succeeds.
	 */

	//Called when a validation event is triggered due to user interaction
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMapBean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// No checks are made here; the range and period checks are in validateOnUnload.
		return true;
	}
	
	/**
	 * Checks the zero-scale value in the loop bean being left, but only when that value is
	 * enabled. The value is tested first against the facet range and then against PwmPeriod, and
	 * is finally recorded as modified if it differs from the device config's field. Any failed
	 * check throws LocalizableRuntimeException before the bookkeeping runs.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean accessoryLoop_crrent) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		
		BHonFloat changedBean, initBean;	
		
		BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			
			changedBean = accessoryLoop_crrent.getParamAsFloat("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
			
			// A disabled field skips every check and is not marked modified by this method.
			if(changedBean.getIsEnabled())
			{

				BDeviceInfo oDeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
				BAscotBean accessoryLoopInitBean = 
						(BAscotBean) deviceConfig.newCopy();
				facets = changedBean.getFacets();

				BEngineeringUnitBean inpUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			    float min = 0f;
				float max = 0f;
				// Missing min or max facets default to 0, so the range becomes 0 to 0 and any
				// non-zero value fails.
				min = facets.getf("min", 0);
				max = facets.getf("max", 0);
				
				// When a storage unit is set and is not BUnit.NULL, both bounds are converted from
				// units to DISPLAY_UNIT at the facet precision before comparison; otherwise they
				// are compared as stored.
				if((facets.get("units") != null) && 
						(facets.get("units") != BUnit.NULL))
				{
					min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
							(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
					max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
							(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
				}
				
				facets = changedBean.getFacets();
				if(facets.get("DISPLAY_UNIT") != null)
				{
					oUnit = (BUnit)facets.get("DISPLAY_UNIT");
					symbol = oUnit.getUnitName();
				}
			    
			    // A value below min throws NotWithinRange with min, max and the unit symbol as
			    // arguments. With precision 0 the bounds are cast to int, e.g. 0.0 and 10.0 become
			    // 0 and 10. Otherwise each float goes through its decimal string and
			    // adjustPrecision at that precision.
			    if(changedBean.getValue() < min)
			    {
				    // A unit whose symbol is the text null gets an empty string in the message
				    // instead of the symbol.
				    if(!oUnit.getSymbol().equalsIgnoreCase("null"))	
					{
						throw new LocalizableRuntimeException(
							"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
							{
						        facets.geti("precision", 0)==0?
					            		new Integer((int)min).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(min)), 
												facets.geti("precision", 0))).toString(),
					            		(facets.geti("precision", 0))==0? 
					            		new Integer((int)max).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(max)), 
												facets.geti("precision", 0))).toString(), oUnit.getSymbol()
					            			        		
							});
					}
				    else
				    {
				    	throw new LocalizableRuntimeException(
								"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
								{
						            		facets.geti("precision", 0)==0?
						            		new Integer((int)min).toString() : 
						            		new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)), 
													facets.geti("precision", 0))).toString(),
						            		(facets.geti("precision", 0))==0? 
						            		new Integer((int)max).toString() : 
						            		new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(max)), 
													facets.geti("precision", 0))).toString(), ""
								});
				    }
			    }
			    
			    // A value above max throws the same message; e.g. with bounds 0 and 10 at
			    // precision 0, a value of 12 gives the arguments 0, 10 and the symbol.
			    if(changedBean.getValue() > max)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))	
					{
						throw new LocalizableRuntimeException(
							"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
							{
						        facets.geti("precision", 0)==0?
					            		new Integer((int)min).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(min)), 
												facets.geti("precision", 0))).toString(),
					            		(facets.geti("precision", 0))==0? 
					            		new Integer((int)max).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(max)), 
												facets.geti("precision", 0))).toString(), oUnit.getSymbol()		
					            			        		
							});
					}
				    else
				    {
				    	throw new LocalizableRuntimeException(
								"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
								{
						            		facets.geti("precision", 0)==0?
						            		new Integer((int)min).toString() : 
						            		new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)), 
													facets.geti("precision", 0))).toString(),
						            		(facets.geti("precision", 0))==0? 
						            		new Integer((int)max).toString() : 
						            		new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(max)), 
													facets.geti("precision", 0))).toString(), ""		
						            			        		
								});
				    }
				}
				
				if(changedBean.getValue() < min)
			    {
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				    {
						throw new LocalizableRuntimeException(
							"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
							{
						        facets.geti("precision", 0)==0?
					            		new Integer((int)min).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(min)), 
												facets.geti("precision", 0))).toString(),
					            		(facets.geti("precision", 0))==0? 
					            		new Integer((int)max).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(max)), 
												facets.geti("precision", 0))).toString(), oUnit.getSymbol()				            			        		
							});
				    }
				    else
					{
				    	throw new LocalizableRuntimeException(
								"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
								{
						            		facets.geti("precision", 0)==0?
						            		new Integer((int)min).toString() : 
						            		new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)), 
													facets.geti("precision", 0))).toString(),
						            		(facets.geti("precision", 0))==0? 
						            		new Integer((int)max).toString() : 
						            		new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(max)), 
													facets.geti("precision", 0))).toString(), ""				            			        		
								});
					}    
			    }
			    
			    if(changedBean.getValue() > max)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))	
					{
						throw new LocalizableRuntimeException(
							"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
							{
						        facets.geti("precision", 0)==0?
					            		new Integer((int)min).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(min)), 
												facets.geti("precision", 0))).toString(),
					            		(facets.geti("precision", 0))==0? 
					            		new Integer((int)max).toString() : 
					            		new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(max)), 
												facets.geti("precision", 0))).toString(), oUnit.getSymbol()			        		
							});
					}
				    else
				    {
				    	throw new LocalizableRuntimeException(
								"error", "AccessoryLoop.Outputs.PWMZeroScale.NotWithinRange", new Object[]
								{
									 facets.geti("precision", 0)==0?
										new Integer((int)min).toString() : 
										new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(min)), 
												facets.geti("precision", 0))).toString(),
										
										(facets.geti("precision", 0))==0? 
										new Integer((int)max).toString() : 
										new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(Float.toString(max)), 
												facets.geti("precision", 0))).toString(), ""				        		
								});
				    }
				}

				// Zero scale is also capped by PwmPeriod from the same loop bean. For example,
				// period 5 with zero scale 6 throws PwmZeroScale.Error with 6 as its argument,
				// while equal values pass.
				BHonFloat pwmZeroScale = accessoryLoop_crrent.getParamAsFloat("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
				BHonFloat pwmPeriod = accessoryLoop_crrent.getParamAsFloat("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");
				
				if(pwmZeroScale.getValue() > pwmPeriod.getValue())
				{
					throw new LocalizableRuntimeException(
						"error", "AccessoryLoop.Outputs.PwmZeroScale.Error", new Object[]
						{
							new Float(changedBean.getValue())		        		
						});
			
				}
				
				// The value is compared with the field in the session's device config; a different
				// unit object or a different value adds the same modified-parameter key as the
				// other paths.
				initBean = (BHonFloat)deviceConfig.getParam(
						"AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmZeroScale");
					
				if (((BUnit) initBean.getFacets().get("units") != (BUnit) changedBean.getFacets().get(
						"units")) || (changedBean.getValue() != initBean.getValue()))
				{

					String strBeanRef = ((BAscotBean) deviceConfig.getParam(
						"AccessoryLoop.Loop1.Outputs")).getBeanRef();

					if (strBeanRef != null)
					{
						strBeanRef = strBeanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmZeroScale"); 
						BModifiedParamsBean oModParamBean = null;
						oModParamBean = (BModifiedParamsBean) session.getBean(
								"ModifiedParamsInfo");

						if (oModParamBean != null)
						{
							LOG.trace(new StringBuffer("bean ref   ").append(strBeanRef).toString());
							oModParamBean.addModifiedParam(strBeanRef);
						}
					}
				}
			}
	}	
					
	/**
	 * Creates a new PwmZeroScaleRules object.
	 */
	public PwmZeroScaleRules()
	{
		this.initFields();
	}
	
	/**
	 * Resets the shared fields to BFacets.DEFAULT, BUnit.DEFAULT and an empty symbol, so reads
	 * before any load find defined values.
	 */
	private final void initFields()
	{
		this.facets = BFacets.DEFAULT;
		this.oUnit = BUnit.DEFAULT;
		this.symbol = "";
	}
}
