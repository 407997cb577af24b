/*
 * Applies the rules for the floating peripheral heat motor travel time parameter in a
 * configuration wizard. The parameter is enabled only when the peripheral heat output assignment
 * tag is FloatingPeripheralHeat. On a field change it also gets 90 when that assignment is active
 * and the value is zero, or is forced to 0 under any other assignment, and it is mirrored into the
 * request's Outputs bean. validate() copies a changed value from the request into the device
 * config bean and the Outputs bean, while validateOnUnload range-checks against display-unit min
 * and max facets and throws a localized error. The change paths add a key built from the
 * PeripheralHeat bean reference to the session's ModifiedParamsInfo list, and the facets, unit and
 * symbol fields hold whatever the last method read.
 */
package com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings;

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

public class FloatingMotorTravelTimeRules extends AscotValidator{

	/**
	 * Facets of the travel time parameter as last read; validateOnUnload takes min, max, units,
	 * DISPLAY_UNIT and precision from it.
	 */
	BFacets facets;
	/**
	 * Display unit and its name, set only when the facets carry a DISPLAY_UNIT; otherwise they
	 * keep the values from initDefaults or an earlier call.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Only sets the enabled and visible state, because the wizard-load variant skips defaults,
	 * mirroring and change tracking.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * Runs on a field change and updates the parameter's state and value. It mirrors the parameter
	 * into the wizard Outputs bean and, when onChange is true, records it as modified. The
	 * request's session is read directly, so this path needs a request.
	 */
	private final void onLoad(BAscotBean bean, boolean onChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean outputsBean = null;
		BHonFloat paramB = null;
		
		//get FloatingMotorTravelTime from the device config bean
		BHonFloat curParam = bean.getParamAsFloat("Outputs.PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime");
		
		
		//get the FloatingMotorTravelTime from the Outputs bean in wizard scope
		if(request != null)
		{
			if(request.getBean("Outputs") != null)
			{
				outputsBean = (BAscotBean)request.getBean("Outputs");
				// Read before the Outputs entry is overwritten below, so it keeps the wizard's
				// prior value for restoring.
				paramB = (outputsBean).getParamAsFloat("PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime");
			}
		}
		
		
		facets =  curParam.getFacets();

		if(facets.get("DISPLAY_UNIT")!= null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// Set when a default (90 or 0) replaces the value; it decides whether the wizard's prior
		// value is restored afterwards.
		boolean isFieldChanged = false;
		
		IUIFwSession session = null;
		BDeviceInfo deviceInfo = null;
		
		
		session = request.getSession();
		deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		
		

		boolean isParamModified = false;
		boolean isUnitChanged = false;
		boolean isUnitConversionHappened = false;
		float floatParamVal=0.0f;

		// Snapshot taken before the rules run and compared afterwards to decide whether this
		// change counts as a modification.
		BUnit prevUnit = (BUnit)curParam.getFacets().get("units");
		float prevValue= curParam.getValue();
		boolean prevIsEnabled = curParam.getIsEnabled();
		boolean prevIsVisible = curParam.getIsVisible();

		// The tag comparison ignores case.
		if((bean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag()).equalsIgnoreCase("FloatingPeripheralHeat"))
		{
			curParam.setIsEnabled(true);
		}
		else
		{
			curParam.setIsEnabled(false);
		}
		
		curParam.setIsVisible(true);
		if((bean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag()).equalsIgnoreCase("FloatingPeripheralHeat"))
		{
			// Re-reads the same parameter as curParam. A stored 0 becomes 90 and sets
			// isFieldChanged, while a stored 120 is left as it is.
			if((bean.getParamAsFloat("Outputs.PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime")).getValue() == 0)
	        {
				curParam.setValue(Float.parseFloat( "90"));
	        	if (isFieldChanged == false)
	        	{
	        		isFieldChanged = true;
	        	}
			}
		}
		else
		{
			// Any other assignment forces the value to 0 and also marks the field as changed.
			curParam.setValue(Float.parseFloat( "0"));
        	if (isFieldChanged == false)
        	{
        		isFieldChanged = true;
        	}
		}
		
		//sets/updates the bean in session with display facets
		if(request != null)
		{
			// A copy of the device config parameter replaces the Outputs entry, carrying its
			// facets and enabled state. When no default was applied, its value is then reset from
			// paramB: a wizard value of 45 survives even though the device value of 120 supplied
			// the state.
			if(request.getBean("Outputs") != null)
			{
				outputsBean = (BAscotBean)request.getBean("Outputs");
				(outputsBean).setParam("PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime", curParam.newCopy());
				// keep the wizard value when no default was applied
				if (isFieldChanged == false)
	        	{
					(((BHonFloat)(outputsBean).getParam("PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime"))).setValue(paramB.getValue());
	        	}
			}
		}
		
		//if field changed on UI then check the modified params
		//if unit gets changed then add to modified param list
		if(onChange)
		{
			// Counts as modified when the units facet differs by reference, the value changed
			// while enabled, or the field became enabled or became visible. A 0 to 90 default on
			// an enabled field qualifies. A 120 to 0 reset on a now disabled field does not,
			// unless the unit changed or the field had been hidden.
			if(((BUnit)curParam.getFacets().get("units") != prevUnit
				|| ( (prevValue != curParam.getValue()
	       				&& (curParam.getIsEnabled()))
			                || (prevIsEnabled != curParam.getIsEnabled() && curParam.getIsEnabled())
	       				|| (prevIsVisible != curParam.getIsVisible()) && curParam.getIsVisible()))
			     )
	        {
				LOG.trace("fieldName FloatingOutputSettings.FloatingMotorTravelTime" + " initVal " + prevValue + " newVal " + curParam.getValue() + " oldEnabled " + prevIsEnabled  + " newEnabled: "+ curParam.getIsEnabled());
	     		isParamModified = true;
	        }
			
			if(isParamModified)
	        {
				// The key is the PeripheralHeat bean reference plus a suffix, so a reference R
				// becomes R_FloatingOutputSettings.FloatingMotorTravelTime; with a null reference
				// nothing is recorded.
				String beanRef= ((BAscotBean)bean.getParam("Outputs.PeripheralHeat")).getBeanRef();
            	
            	if (beanRef != null) 
            	{

        			String bRef= "";
        			String prevBeanRef = "";
	             	
	            	prevBeanRef = beanRef;
	         		beanRef = prevBeanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");
	
        			BModifiedParamsBean modifiedParams = null;

        			// the request may be absent; then no modified params are recorded
        			if(null != request)
        			{
        				modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");	
        			}
        			
        			if(null != modifiedParams )
        			{
						LOG.trace("bean ref   " + bRef + beanRef);
						modifiedParams.addModifiedParam(beanRef);
        			}
	            }

	            // Without a wizard Outputs bean, the step itself is flagged modified in the device
	            // config bean, but only for an enabled field; a failure to set the flag is
	            // ignored.
	            if(outputsBean == null)
	            {
	            if (curParam.getIsEnabled()) {
	            	BHonBoolean isStepModified = new BHonBoolean();
	            	isStepModified.setValue(true);
	                    try {
	                        bean.setParam("Outputs.isStepModified",isStepModified);
	                    } catch (InvalidParamException e) {
	                    }
	                }
	            }
            }
	        // Runs only when onChange is true, after the bookkeeping; the three-argument validate
	        // returns true without checks, and its result is not used here.
	        validate(bean,warningMap,request);
		}
	}

	/**
	 * Same enabled and visible rules as onLoad, but the value, the Outputs bean and the modified
	 * list are left untouched; onChange and warningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean onChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		//get FloatingMotorTravelTime from the device config bean
		BHonFloat curParam = bean.getParamAsFloat("Outputs.PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime");

		facets =  curParam.getFacets();

		if(facets.get("DISPLAY_UNIT")!= null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		if((bean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag()).equalsIgnoreCase("FloatingPeripheralHeat"))
		{
			curParam.setIsEnabled(true);
		}
		else
		{
			curParam.setIsEnabled(false);
		}
		
		curParam.setIsVisible(true);
	}


	/**
	 * Handles a UI change request by storing the request's ChangedBean as the device config
	 * parameter and then running the check. Any exception becomes an error message bean, a failure
	 * forward and a false result. A LocalizableRuntimeException supplies its lexicon key, and
	 * other exceptions supply their localized message.
	 */
	public boolean validate()
	{
		try {
			IUIFwRequest uiFwReq = getRequest();
			IUIFwSession session = uiFwReq.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonFloat curParam  = (BHonFloat)uiFwReq.getBean("ChangedBean");
			// The same ChangedBean instance goes into the device config bean, while the Outputs
			// bean below gets a copy.
			bean.setParam("Outputs.PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime", curParam);
			boolean isValid = validate(bean,warningMap,uiFwReq);
			BAscotBean outBean = (BAscotBean)uiFwReq.getBean("Outputs");

			//first of all set the modified flag in the session
			String beanRef= ((BAscotBean)bean.getParam("Outputs.PeripheralHeat")).getBeanRef();

        		// Unlike onLoad, the key is recorded on every call with a non-null reference,
        		// whether or not the value actually changed.
        		if (beanRef != null) 
        		{

        			String bRef= "";
        			String prevBeanRef = "";
	             	
	            	prevBeanRef = beanRef;
	         		beanRef = prevBeanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");

        			BModifiedParamsBean modifiedParams = null;

        			// the request may be absent; then no modified params are recorded
        			if(null != uiFwReq)
        			{
        				modifiedParams = (BModifiedParamsBean)uiFwReq.getSession().getBean("ModifiedParamsInfo");	
        			}
        			
        			if(null != modifiedParams )
        			{
						LOG.trace("bean ref   " + bRef + beanRef);
						modifiedParams.addModifiedParam(beanRef);
        			}
	            }

			// The updated Outputs bean goes into the response only when the request carries one.
			if(outBean != null)
        		{	
            		outBean.setParam("PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime", curParam.newCopy());	
	    		getResponse().addBean("Outputs",outBean);
			
            	}
			return (isValid);
		} 
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Entry point for field changes; it always passes onChange=true, so change tracking and
	 * validate run.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest uiFwReq) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bean,true,warningMap,uiFwReq);
	}

	/**
	 * Accepts every input; the range check exists only in validateOnUnload.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest uifwReq) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		boolean isValid = true; 
		return (isValid);
	}

	/**
	 * Checks the Outputs bean's value when leaving the step and marks it modified if it differs
	 * from the device config; a disabled field skips both.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean outputBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean devCfgBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonFloat curParam  = outputBean.getParamAsFloat("PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime");
		if(curParam.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean clonedDevCfgBean  = (BAscotBean)devCfgBean.newCopy();

			facets =  curParam.getFacets();
			BEngineeringUnitBean engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Bounds come from the stored facets, with 0.0 for a missing min or max. They are
			// converted from the storage units to the display unit when a units facet other than
			// BUnit.NULL exists, so the value is compared as a display-unit number.
			float minVal = facets.getf("min", 0.0f);
			float maxVal = facets.getf("max", 0.0f);

			if(facets.get("units")!=null && facets.get("units")!= BUnit.NULL)
			{
				minVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minVal);
				maxVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxVal);
			}	
			facets =  curParam.getFacets();
			if(facets.get("DISPLAY_UNIT")!= null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// An out-of-range value throws Outputs.FloatingMotorTravelTime.NotWithinRange with
			// min, max and "Peripheral Heat" as arguments. With precision 0 the bounds are
			// truncated to int, so 29.7 shows as 29; otherwise they pass through adjustPrecision.
			if(curParam.getValue() < minVal)
			{
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0) ? new Integer((int)minVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),(facets.geti("precision",0) == 0) ? new Integer((int)maxVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(), "Peripheral Heat"});
			}

			if(curParam.getValue() > maxVal)
			{
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0) ? new Integer((int)minVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),(facets.geti("precision",0) == 0) ? new Integer((int)maxVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(), "Peripheral Heat"});
			}

			if(curParam.getValue() < minVal)
			{
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0) ? new Integer((int)minVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),(facets.geti("precision",0) == 0) ? new Integer((int)maxVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(), "Peripheral Heat"});
			}

			if(curParam.getValue() > maxVal)
			{
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0) ? new Integer((int)minVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),(facets.geti("precision",0) == 0) ? new Integer((int)maxVal).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(), "Peripheral Heat"});
			}

			BHonFloat devCfgParam = (BHonFloat)devCfgBean.getParam("Outputs.PeripheralHeat.FloatingOutputSettings.FloatingMotorTravelTime");

			// Unit facets are compared by reference and values exactly; any difference records the
			// same key as the other paths, taken from the device config bean's PeripheralHeat
			// reference.
			if( (((BUnit)devCfgParam.getFacets().get("units")) != ((BUnit)curParam.getFacets().get("units")))
 	       			|| ( (curParam.getValue() != devCfgParam.getValue() )) )
			{
				String beanRef= ((BAscotBean)devCfgBean.getParam("Outputs.PeripheralHeat")).getBeanRef();

            	if (beanRef != null) 
            	{

        			String bRef= "";
        			String prevBeanRef = "";
	         		prevBeanRef = beanRef;
	         		beanRef = prevBeanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");

        			BModifiedParamsBean modifiedParams = null;

        			modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        			if(null != modifiedParams )
        			{
						LOG.trace("bean ref   " + bRef + beanRef);
						modifiedParams.addModifiedParam(beanRef);
        			}
	            }
	        }
	    }
	}

	/**
	 * Baseline values so the shared fields are non-null before any load or unload method reassigns
	 * them.
	 */
	private final void initDefaults()
	{
		facets =  BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Seeds the shared fields through initDefaults after the superclass setup.
	 */
	public FloatingMotorTravelTimeRules()
	{
		super();
		initDefaults();
	}

}
