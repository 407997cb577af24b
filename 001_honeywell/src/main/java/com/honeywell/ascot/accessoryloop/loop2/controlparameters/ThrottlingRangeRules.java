/*
 * Keeps the Loop2 throttling-range float parameter enabled and visible, mirrors it between the
 * device config bean and an optional "AccessoryLoop" request bean, records changes in the
 * session's ModifiedParamsInfo list, and range-checks it on unload. The load entries
 * (enableDisableWidget, onLoadDuringFieldChange) refresh the shared facets, oUnit and symbol
 * fields from the parameter's DISPLAY_UNIT facet. validateOnUnload later reuses oUnit for the unit
 * symbol in its error message. validate() is the request-driven entry: it writes the "ChangedBean"
 * into the device config and copies it to the AccessoryLoop bean. The four-argument validate
 * always returns true, so range failures surface as exceptions thrown by validateOnUnload.
 */
package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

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
 * The instance fields hold the facets and display unit last read by any method, so calls on one
 * instance share and overwrite that state.
 */
public class ThrottlingRangeRules extends AscotValidator {
	/**
	 * Wizard-load entry. Because it passes no request, it only forces the parameter enabled and
	 * visible; it neither tracks modifications nor touches the AccessoryLoop bean.
	 */
	public void enableDisableWidget(BAscotBean device) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(device,false, null);
	}

	/**
	 * Field-change load path. It snapshots units, value and flags, forces the parameter enabled
	 * and visible, and mirrors it into the AccessoryLoop bean. When isFieldChanged is set, it
	 * decides whether anything changed and records that before calling validate.
	 */
	private final void onLoad(BAscotBean device, boolean isFieldChanged,
		BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean device1 = null;
		int step = 0;
		BHonFloat throttlingRange1 = null;
		// The device config bean uses the full path with the "AccessoryLoop." prefix, while the
		// AccessoryLoop bean uses the path relative to itself.
		BHonFloat throttlingRange = device.getParamAsFloat("AccessoryLoop.Loop2.ControlParameters.ThrottlingRange");
		if (request != null && request.getBean("AccessoryLoop")!=null)
		{
			device1 = (BAscotBean)request.getBean("AccessoryLoop");
			// The loop bean's earlier value is read here, before the setParam below overwrites the
			// parameter, so that it can be put back afterwards.
			throttlingRange1 = device1.getParamAsFloat("Loop2.ControlParameters.ThrottlingRange");
		}
		facets = throttlingRange.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		boolean changed = false;
		boolean unitsChanged = false;
		boolean limitsChanged = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)((request.getSession()).getBean("DeviceInfo"));
		
		// The units facet object is captured before any change so the test below can compare it by
		// reference.
		BUnit oldUnits = (BUnit)throttlingRange.getFacets().get(new String("units"));
		float oldVal = 0f;
		BModifiedParamsBean modifiedParamsInfo = null;
		String bRef = null;
		String modParamRef = null;
		float initVal = throttlingRange.getValue();
		boolean oldEnabled = throttlingRange.getIsEnabled();
		boolean oldVisible = throttlingRange.getIsVisible();
		
		// Forcing both flags to true means a parameter that was disabled or hidden before this
		// call counts as changed in the checks below.
		throttlingRange.setIsEnabled(true);
	
		throttlingRange.setIsVisible(true);
		if (request != null && request.getBean("AccessoryLoop")!=null)
		{
			device1 = (BAscotBean) request.getBean("AccessoryLoop");
			// The loop bean receives a newCopy of the device parameter, so it takes the device's
			// facets and flags. The value is then reset to the loop bean's own earlier one.
			// Example: device value 5 and loop value 3 leaves the loop bean enabled with value 3.
			BHonFloat temp = (BHonFloat)throttlingRange.newCopy();
			device1.setParam("Loop2.ControlParameters.ThrottlingRange", temp);
			
			
			// step stays 0, so this restore always runs whenever the AccessoryLoop bean is
			// present.
			if(step != 1)
			{
							
			BHonFloat temp2 = (BHonFloat) device1.getParam("Loop2.ControlParameters.ThrottlingRange");
			temp2.setValue(throttlingRange1.getValue());
			}
		
		}
		
	
		if (isFieldChanged)
		{
			// Units are compared by reference, not by equals, so only a different facet object
			// counts as a unit change.
			if ((BUnit)throttlingRange.getFacets().get(new String("units")) !=  oldUnits)
			{
				changed = true;
			}
			
			else if (initVal != throttlingRange.getValue() && throttlingRange.getIsEnabled())
			{
				changed = true;
			}
			else if (oldEnabled != throttlingRange.getIsEnabled() && throttlingRange.getIsEnabled())
			{
				changed = true;
			}
			else if (oldVisible != throttlingRange.getIsVisible() && throttlingRange.getIsVisible())
			{
				changed = true;
			}
			if(changed)
			{
				LOG.trace(new StringBuffer().append("fieldName ").append("ThrottlingRange").append(" initVal ")
					.append(initVal).append(" newVal ")
					.append(throttlingRange.getValue()).append(" oldEnabled ").append(oldEnabled)
					.append(" newEnabled: ").append(throttlingRange.getIsEnabled()).toString());
				changed = true;
			}
			if (changed)
			{
				// The modification key is the ControlParameters bean reference with
				// "_ThrottlingRange" appended. If the reference is null, nothing is recorded.
				BAscotBean config = (BAscotBean) device.getParam("AccessoryLoop.Loop2.ControlParameters");
				bRef = config.getBeanRef();
				if (bRef != null) 
				{
					String pName = "_ThrottlingRange";
					bRef = bRef.concat(pName);
					modifiedParamsInfo = null;
					if (request != null)
					{
						modifiedParamsInfo = (BModifiedParamsBean) (request.getSession())
							.getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsInfo != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(bRef).toString());
						modifiedParamsInfo.addModifiedParam(bRef);
					}
				}
				// isStepModified is set only when there is no AccessoryLoop bean. An
				// InvalidParamException from setParam is swallowed so that the load still goes on.
				if(device1 == null)
				{
					if(throttlingRange.getIsEnabled())
					{
					
						BHonBoolean modifiedParam =new BHonBoolean();
						modifiedParam.setValue(true);
						try{
							device.setParam("AccessoryLoop.isStepModified",modifiedParam);
							}catch(InvalidParamException ex){}
					}
				}
			}
			// Validation runs only on field changes, and the overload called here always returns
			// true.
			validate(device, warningMap, request);
		}
	}

	/**
	 * Refreshes the shared unit fields and forces the parameter enabled and visible, with no
	 * change tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean device, boolean isFieldChanged, BWarningMap warningMap) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
	BHonFloat throttlingRange=device.getParamAsFloat("AccessoryLoop.Loop2.ControlParameters.ThrottlingRange");
		facets = throttlingRange.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
	throttlingRange.setIsEnabled(true);

		throttlingRange.setIsVisible(true);
	}


	/**
	 * Request-driven validation. Any exception becomes an error message bean and a "failure"
	 * forward, and the method returns false.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean device = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonFloat temp = (BHonFloat) request.getBean("ChangedBean");
			// The edited "ChangedBean" replaces the stored parameter before validation runs.
			device.setParam("AccessoryLoop.Loop2.ControlParameters.ThrottlingRange", temp);
			boolean retVal = validate(device, warningMap, request);
			BAscotBean device1 = (BAscotBean) request.getBean("AccessoryLoop");
			BAscotBean config = (BAscotBean) device.getParam("AccessoryLoop.Loop2.ControlParameters");
			// Unlike onLoad, this marks the parameter modified without comparing old and new
			// values.
			String bRef = config.getBeanRef();
			if (bRef != null)
			{
				String pName = "_ThrottlingRange";
				bRef = bRef.concat(pName);
				BModifiedParamsBean modifiedParamsInfo  = null;
				if (request != null)
				{
					modifiedParamsInfo = (BModifiedParamsBean) (request.getSession())
						.getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsInfo != null)
				{
					LOG.trace(new StringBuffer().append("bean ref   ").append(bRef).toString());
					modifiedParamsInfo.addModifiedParam(bRef);
				}
			}

		if(device1 != null)
			{
				// The loop bean gets its own copy of the changed parameter and is returned in the
				// response under "AccessoryLoop".
				BHonFloat temp1 = (BHonFloat)temp.newCopy();
				device1.setParam("Loop2.ControlParameters.ThrottlingRange", temp1);
			final String kBeanName = "AccessoryLoop";
			final BAscotBean outBean = device1;
			getResponse().addBean(kBeanName, outBean);
			}
			return retVal;
		}
		catch (LocalizableRuntimeException lEx)
		{
			// A localizable failure reports its lexicon key, so the UI can look up the translated
			// text.
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(lEx.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception exception)
		{
			// Any other exception reports its localized message text instead.
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(exception.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Runs onLoad with isFieldChanged true, so change tracking and validation run as well.
	 */
	public void onLoadDuringFieldChange(BAscotBean device, BWarningMap warningMap, IUIFwRequest request) throws
		LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(device, true, warningMap, request);
	}

	/**
	 * Always returns true; its callers' results depend on that.
	 */
	public boolean validate(BAscotBean device, BWarningMap warningMap, IUIFwRequest request) throws
		LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}

	/**
	 * Checks the loop-level bean's parameter against its facet limits and throws NotWithinRange
	 * when the value is out of range. It then marks the parameter modified if its units or value
	 * differ from the device config bean's copy.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean device) throws LocalizableRuntimeException, 
		InvalidParamException, Exception
	{
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BModifiedParamsBean modifiedParamsInfo;
		BAscotBean tempBean;
		// device here is the loop-level bean, so the path is relative. deviceConfigBean is read
		// with the full path further below.
		BHonFloat throttlingRange = device.getParamAsFloat("Loop2.ControlParameters.ThrottlingRange");
		if(throttlingRange.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean cloneConfigBean  = (BAscotBean) deviceConfigBean.newCopy();
			facets = throttlingRange.getFacets();
			BEngineeringUnitBean avb  = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			String bRef;
			// Missing min or max facets default to 0. The range then becomes [0,0], and any
			// nonzero value such as 2 fails the max check.
			float minLimit = facets.getf("min", 0);
			float maxLimit = facets.getf("max", 0);

			// The limits are converted from the stored units to DISPLAY_UNIT at the facet
			// precision, but only when a non-NULL units facet exists.
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
			{
				minLimit = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),minLimit);
	
				maxLimit = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),maxLimit);
			}
			 facets = throttlingRange.getFacets();
			// If DISPLAY_UNIT is absent, oUnit keeps whatever an earlier call or initDefaults left
			// in it, and the message below uses that unit.
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			
			// Message limits are formatted by precision. At precision 0 the limit is cast to int,
			// so 1.9 becomes "1". Otherwise the float goes through Float.toString before
			// parseDouble, which keeps 0.1f as 0.1 rather than 0.10000000149 before
			// adjustPrecision rounds it.
			if(throttlingRange.getValue() < minLimit)
			{
				// A unit whose symbol reads "null" in any case gets an empty string as the unit
				// argument.
				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange",
						new Object[]{ facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(), oUnit.getSymbol()});
				}
				else 
				{
					throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange",
						new Object[]{ facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),""});
				}
					
			}
			if(throttlingRange.getValue() > maxLimit)
			{
				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange",
					new Object[] { facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(), oUnit.getSymbol()});

				}
				else
				{
					throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange",
					new Object[] { facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(),""});

				}
				
			}
			
			if(throttlingRange.getValue() < minLimit)
			{
				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange",
					new Object[] { facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(),  facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(), oUnit.getSymbol()});

				}
				else
				{
					throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange",
					new Object[] { facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(), ""});

				}
			}
					
			if(throttlingRange.getValue() > maxLimit)
			{
				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					throw new LocalizableRuntimeException("error","ControlParameters.ThrottlingRange.NotWithinRange",
					new Object[] { facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(), oUnit.getSymbol()});

				}
				else
				{
					throw new LocalizableRuntimeException("error","ControlParameters.ThrottlingRange.NotWithinRange",
					new Object[] { facets.geti("precision", 0) == 0? new Integer((int)minLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0? new Integer((int)maxLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti("precision",0))).toString(), ""});

				}
					
			}
			// The stored value in the device config bean is the baseline for detecting a change at
			// unload.
			BHonFloat oldVal_ThrottlingRange = (BHonFloat)deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters.ThrottlingRange");
			// A change is either a different units facet object (a reference compare) or an
			// unequal float value. Either one records the "_ThrottlingRange" key.
			if((((BUnit)oldVal_ThrottlingRange.getFacets().get(new String("units")) != (BUnit)throttlingRange.getFacets().get(new String("units")))) || throttlingRange.getValue() != oldVal_ThrottlingRange.getValue() )
			{
				BAscotBean config = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters");
				bRef = config.getBeanRef();
				if (bRef != null)
				{
					String pName = "_ThrottlingRange";
					bRef = bRef.concat(pName);
					tempBean = null;
					modifiedParamsInfo = (BModifiedParamsBean) (session)
						.getBean("ModifiedParamsInfo");
					if (modifiedParamsInfo != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(bRef).toString());
						modifiedParamsInfo.addModifiedParam(bRef);
					}
				}
			}
		}
	}

	/**
	 * Gives the shared fields non-null starting values, so oUnit can be used before any
	 * DISPLAY_UNIT facet has been read.
	 */
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public ThrottlingRangeRules()
	{
		initDefaults();
	}

//HON_FIELDS
	BFacets facets;
	/**
	 * Display unit from the last DISPLAY_UNIT facet read, used for the symbol in range errors.
	 */
	BUnit oUnit;
	/**
	 * Name of that display unit, set each time oUnit is set.
	 */
	String symbol;
}
