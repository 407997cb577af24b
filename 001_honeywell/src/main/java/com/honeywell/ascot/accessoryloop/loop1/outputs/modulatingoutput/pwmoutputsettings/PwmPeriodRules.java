/*
 * Decides whether loop 1's PWM period field is enabled and shown, checks its value against a
 * range, and records it as modified. The wizard-load and field-change paths enable it only when
 * the output assignment tag is "PWMControl" and always make it visible. The field-change path also
 * copies the period into the request's cached "AccessoryLoop" bean and, on a detected change, adds
 * a key to the session's modified-params bean. validate() writes the changed bean into the session
 * device configuration, updates the cache and turns exceptions into an error bean with a "failure"
 * forward. validateOnUnload converts the facet bounds to the display unit and throws a localized
 * range error.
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

public class PwmPeriodRules extends AscotValidator
{
	/**
	 * Shared by all methods and reassigned per call. oUnit and symbol are only overwritten when
	 * the facets carry DISPLAY_UNIT, so otherwise they keep the defaults or a previous call's
	 * values.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";

	/**
	 * Runs the wizard-load enable/visible rule with no validation, warnings or request, so only
	 * the passed bean changes.
	 */
	public void enableDisableWidget(BAscotBean in) throws
			LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(in, false, null);
	}

	/**
	 * Paths on the device bean carry the "AccessoryLoop." prefix, while the cached loop bean in
	 * the request is rooted at the loop, so its paths start at "Loop1". When validateAfter is
	 * false, only the enable, visible and cache steps run.
	 */
	private final void onLoad(BAscotBean in, boolean validateAfter,
	                          BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception
	{
		BAscotBean cacheBean = null;
		BHonFloat cacheChangedPeriod = null;

		BHonFloat period = in.getParamAsFloat(
				"AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");

		// The cached period is read here, before it is overwritten further down, so its value can
		// be put back after the copy.
		if(request != null)
			if(request.getBean("AccessoryLoop") != null)
			{
				cacheBean = (BAscotBean)request.getBean("AccessoryLoop");
				cacheChangedPeriod = cacheBean.getParamAsFloat(
						"Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");
			}

		facets = period.getFacets();

		if ( facets.get( "DISPLAY_UNIT" ) != null )
		{
			oUnit = ( BUnit ) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// Fixed to true here, so the enable rule below always runs.
		boolean checkModulatingOutput = true;

		// Stays 0 until the change check in the validateAfter block, so the cache step that comes
		// before that block sees 0.
		int flag =  0;

		BDeviceInfo deviceDetails = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		// The unit, value, enabled and visible states are captured before this method changes
		// them, so the check under validateAfter can detect what this call altered.
		BUnit oldUnit = ( BUnit )period.getFacets().get("units");

		float initVal = period.getValue();
		boolean oldEnabled = period.getIsEnabled();
		boolean oldVisible = period.getIsVisible();

		// the period is editable only when the output is assigned to PWM control
		if (checkModulatingOutput)
		{
			// The tag match ignores case, so "pwmcontrol" also enables the field; any other
			// assignment disables it.
			if (in.getParamAsEnum(
					"AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl"))
			{
				period.setIsEnabled(true);
			}
			else
			{
				period.setIsEnabled(false);
			}
		}

		period.setIsVisible(true);

		//update the cached accessory loop with the period, keeping the cached value
		if (request != null)
			if (request.getBean("AccessoryLoop") != null)
			{
				cacheBean = (BAscotBean)request.getBean("AccessoryLoop");
				// The cache first receives the period's copy, with its new enabled and visible
				// state. The next step then restores the cached value. Example: device value 5 and
				// cached value 8 leave the cache at 8 with the updated state.
				cacheBean.setParam("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod",
						period.newCopy());

				if (flag == 0)
					((BHonFloat)cacheBean.getParam(
							"Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod")).setValue(
									cacheChangedPeriod.getValue());
			}

		//after a field change, mark the parameter as modified if units, value, enabled or visible state changed
		if ( validateAfter )
		{
			// Units are compared by reference. A value change counts only while enabled. An
			// enabled or visible change counts only when it turns the state on, so enabled going
			// true to false sets no flag.
			if( ( (BUnit)period.getFacets().get("units") != oldUnit ) ||
					( ( initVal != period.getValue() ) && ( period.getIsEnabled() ) ) ||
					( ( oldEnabled != period.getIsEnabled() )  &&  period.getIsEnabled() ) ||
					( ( oldVisible != period.getIsVisible() )  &&  period.getIsVisible() ) )
			{
				LOG.trace("fieldName ModulatingOutput.PwmOutputSettings.PwmPeriod initVal " + initVal + " newVal " + period.getValue() + " oldEnabled " + oldEnabled+" newEnabled: "+period.getIsEnabled());

				flag = 1;
			}

			if(flag == 1)//setChangedFlag
			{
				{
					// The key is the Outputs bean ref plus
					// "_ModulatingOutput.PwmOutputSettings.PwmPeriod". For example, ref "R1" gives
					// "R1_ModulatingOutput.PwmOutputSettings.PwmPeriod". With no ref, nothing is
					// recorded.
					String UcnCity= ((BAscotBean)in.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();

					if (UcnCity!=null)
					{
						String pointWithCity = UcnCity.concat("_" + "ModulatingOutput.PwmOutputSettings.PwmPeriod");
						BModifiedParamsBean modifiedParamsBean = null;
						if ( request != null )
							modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

						if ( modifiedParamsBean != null )
						{
							LOG.trace("bean ref   "+pointWithCity);
							modifiedParamsBean.addModifiedParam(pointWithCity);
						}
					}

					//no cached accessory loop: flag the step as modified on the bean itself
					if( cacheBean == null && ( period.getIsEnabled() ))
					{
						// This step is reached only when no cached loop bean was found, so the
						// step-modified flag goes onto the device bean itself.
						BHonBoolean stepChangedBoolean = new BHonBoolean();
						stepChangedBoolean.setValue(true);

						try
						{
							// An InvalidParamException from setting the step flag is caught and
							// dropped, so the method still completes.
							in.setParam("AccessoryLoop.isStepModified", stepChangedBoolean);
						}
						catch ( InvalidParamException e )
						{
						}
					}
				}
			}
		}
	}

	/**
	 * Applies the same enable and visible rule as onLoad, but without a request, cache update or
	 * change tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean in,
	                                       boolean validateAfter, BWarningMap warnings) throws
			LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonFloat period = in.getParamAsFloat(
				"AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");

		facets = period.getFacets();

		if ( facets.get( "DISPLAY_UNIT" ) != null )
		{
			oUnit = ( BUnit ) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		if (in.getParamAsEnum(
				"AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl"))
		{
			period.setIsEnabled(true);
		}
		else
		{
			period.setIsEnabled(false);
		}
		period.setIsVisible(true);
	}

	/**
	 * The order matters. The changed bean is written into the device configuration before the
	 * overload runs, so that overload and the bean-ref lookup see the new value.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest onRequest = getRequest();
			IUIFwSession onSession = onRequest.getSession();

			BAscotBean deviceConfig =
					(BAscotBean)onSession.getBean("DeviceConfigBean");
			BWarningMap warnings =
					(BWarningMap)onSession.getBean("warningMap");

			BHonFloat periodSelected = (BHonFloat)onRequest.getBean("ChangedBean");

			deviceConfig.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod",
					periodSelected);

			// The overload in this class returns true, so success is true whenever nothing before
			// this point throws.
			boolean success = validate(deviceConfig, warnings, onRequest);

			BAscotBean cacheDevConfigBean = (BAscotBean)onRequest.getBean("AccessoryLoop");
			String UcnCity= ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();

			if (UcnCity!=null)
			{
				// Unlike onLoad, the key is recorded here whenever a bean ref exists, with no
				// change comparison.
				String pointWithCity = UcnCity.concat("_" + "ModulatingOutput.PwmOutputSettings.PwmPeriod");
				BModifiedParamsBean modifiedParamsBean = null;
				if ( onRequest != null )
					modifiedParamsBean = (BModifiedParamsBean)onRequest.getSession().getBean("ModifiedParamsInfo");

				if ( modifiedParamsBean != null )
				{
					LOG.trace("bean ref   "+pointWithCity);
					modifiedParamsBean.addModifiedParam(pointWithCity);
				}
			}

			if(cacheDevConfigBean!=null)
			{
				// The cached loop bean gets the selected period and is sent back in the response
				// under the same "AccessoryLoop" name.
				cacheDevConfigBean.setParam("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod",
						periodSelected.newCopy());
				getResponse().addBean("AccessoryLoop", cacheDevConfigBean);
			}

			return success;
		}
		catch (LocalizableRuntimeException e)
		{
			// Localized failures, such as the range errors from validateOnUnload, pass their
			// lexicon key as the message. This catch must stay before the Exception catch, which
			// would otherwise absorb it.
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Any other exception reports its localized message text instead of a lexicon key, and
			// also forwards to "failure".
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
			return false;
		}

	}//validate

	/**
	 * Runs onLoad for a field change, followed by validation.
	 */
	public void onLoadDuringFieldChange(
			BAscotBean in, BWarningMap warnings, IUIFwRequest request) throws
			LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Passing true turns on the change detection and modified-parameter recording in onLoad.
		onLoad( in, true, warnings, request);

	}

	public boolean validate(
			BAscotBean in, BWarningMap warnings, IUIFwRequest request) throws
			LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}

	/**
	 * inBean is the cached loop bean, so it uses paths without the "AccessoryLoop." prefix. The
	 * session device configuration uses paths with the prefix. A disabled period skips both the
	 * range check and the modified marking.
	 */
	public void validateOnUnload(
			IUIFwSession session, BAscotBean inBean) throws
			LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean cacheBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat pwmPeriod = inBean.getParamAsFloat(
				"Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");

		if( pwmPeriod.getIsEnabled())
		{
			BDeviceInfo deviceInfo =
					(BDeviceInfo)session.getBean("DeviceInfo");

			BAscotBean oldBean  = (BAscotBean)cacheBean.newCopy();

			facets = pwmPeriod.getFacets();

			BEngineeringUnitBean engUnit =
					(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			// Missing bounds default to 0. So with no "max" facet, any value above 0 fails the
			// range check.
			float min = facets.getf("min", 0.0f);
			float max = facets.getf("max", 0.0f);

			//convert max and min to the display unit
			if ( facets.get(BFacets.UNITS) != null &&
					facets.get( BFacets.UNITS )!= BUnit.NULL)
			{
				// The bounds are converted from the storage unit to DISPLAY_UNIT at the facet
				// precision. Conversion is skipped when the units facet is absent or BUnit.NULL,
				// and the raw bounds are then compared as they are.
				min = (float) UnitsConverterUtility.convertTo( ( BUnit ) facets.get( BFacets.UNITS ),
						( BUnit )facets.get( "DISPLAY_UNIT" ),
						facets.geti(BFacets.PRECISION,0),
						min );
				max = (float) UnitsConverterUtility.convertTo( ( BUnit ) facets.get( BFacets.UNITS ),
						( BUnit )facets.get( "DISPLAY_UNIT" ),
						facets.geti(BFacets.PRECISION,0),
						max );
			}

			facets = pwmPeriod.getFacets();

			if ( facets.get( "DISPLAY_UNIT" ) != null )
			{
				oUnit = ( BUnit ) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// The message arguments are min, max and the unit symbol. At precision 0 the bounds
			// are truncated to integers, so a min of 0.5 shows as "0". Otherwise they pass through
			// adjustPrecision. A symbol whose text is "null", in any case, is sent as an empty
			// string.
			if ( pwmPeriod.getValue() < min )
			{
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(), oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(), ""});
			}

			// The upper bound check builds the same three arguments as the lower one and uses the
			// same lexicon key, so one message covers both directions.
			if ( pwmPeriod.getValue() > max )
			{
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() :new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(), ""});
			}

			if ( pwmPeriod.getValue() < min )
			{
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(), oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(), ""});
			}

			if ( pwmPeriod.getValue() > max )
			{
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() :new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]
							{
									( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )min).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(min))),
							facets.geti(BFacets.PRECISION,0))).toString(),
							( facets.geti(BFacets.PRECISION,0) == 0 ) ? new Integer(( int )max).toString() : new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(max))),
							facets.geti(BFacets.PRECISION,0))).toString(), ""});
			}

			//mark the parameter as modified if its units or value differ from the device configuration
			BHonFloat PwmPeriodParam = (BHonFloat)(cacheBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod"));
			if( ( (BUnit)PwmPeriodParam.getFacets().get("units") != (BUnit)pwmPeriod.getFacets().get("units") )
					|| ( pwmPeriod.getValue() != PwmPeriodParam.getValue() ) )
			{
				// Reached only when the period is enabled and within range. The key uses the same
				// format as in the other methods, and the modified-params bean comes straight from
				// the session.
				String UcnCity= ((BAscotBean)cacheBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if (UcnCity!=null)
				{
					String pointWithCity = UcnCity.concat("_" + "ModulatingOutput.PwmOutputSettings.PwmPeriod");
					BModifiedParamsBean modifiedParamsBean = ( BModifiedParamsBean ) session.getBean(
							"ModifiedParamsInfo");
					if ( modifiedParamsBean != null )
					{
						LOG.trace("bean ref   "+pointWithCity);
						modifiedParamsBean.addModifiedParam(pointWithCity);
					}
				}
			}
		}

	}
}
