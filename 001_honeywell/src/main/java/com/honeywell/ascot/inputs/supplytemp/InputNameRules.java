/*
 * Enforces the rules for the supply-temperature input name in a device configuration wizard. On
 * load it enables the name field only when the input has a pin above 0 and the flow type is not
 * FlowTracking, and it always makes the field visible. On a field change it writes the typed name
 * into the session's configuration bean, records the parameter as modified and forwards the
 * updated Inputs bean. On unload it rejects a name that is too short or too long, that matches
 * another enabled input's name, or that fails the shared character check. onLoadDuringFieldChange
 * runs onLoad, which ends in the three-argument validate; the facets field is shared between the
 * constructor and validateOnUnload.
 */
package com.honeywell.ascot.inputs.supplytemp;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * Calls getRequest, getResponse and LOG without declaring them here, so they come from
 * AscotValidator, which also supplies the static hasInvalidCharacters check.
 */
public class InputNameRules extends AscotValidator
{

	/**
	 * Sets only the enabled and visible flags on the name parameter. It passes revalidate false
	 * and no warning map, so it needs no request, applies no default name and runs no validation.
	 */
	public void enableDisableWidget( BAscotBean deviceconfigBean )
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		this.onLoadForWizardLoad( deviceconfigBean, false, null );

	}

	/**
	 * Recomputes the field's flags on the configuration's name parameter and resets its value to
	 * "Supply temp" when no pin is assigned. It then places a copy in the request's Inputs bean,
	 * with the user's typed text put back unless the name was defaulted, and runs validate when
	 * revalidate is true.
	 */
	private final void onLoad( BAscotBean deviceconfigBean, boolean revalidate, BWarningMap bwmValidationWarnings, IUIFwRequest request ) throws LocalizableRuntimeException,
			InvalidParamException, Exception
	{
		BAscotBean inputs = null;
		BUnit engUnit = null;
		BHonString inputName = null;

		// The enable, visible and value changes below are made on this object returned by the
		// configuration bean.
		BHonString inputNamePrev = deviceconfigBean.getParamAsString( "Inputs.SupplyTemp.InputName" );
		// obtaining the Input Name from the request before it is overwritten
		if ( request != null && request.getBean( "Inputs" ) != null )
		{
			inputs = (BAscotBean) request.getBean( "Inputs" );
			inputName = inputs.getParamAsString( "SupplyTemp.InputName" );
		}

		boolean defaultInput = false;
		IUIFwSession session = request.getSession();
		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean( "DeviceInfo" );
		boolean isStepModified = false;
		boolean inputNameEnable = false;
		boolean inputNameVisible = false;
		int inputNameMaxLabelLength = 0;
		int precision = 0;
		inputNameEnable = inputNamePrev.getIsEnabled();

		inputNameVisible = inputNamePrev.getIsVisible();
		////////////////////////////////////////////////////////////////////////
		// InputName should be enabled only if
		// 1. Input Pin is enabled.
		// AND
		// 2. Flowtype is not FlowTracking.

		//Check if Input Pin for this is 0. If 0, disable teh field.

		if ( deviceconfigBean.getParamAsInteger( "Inputs.SupplyTemp.Pin" ).getValue() <= 0 )
		{
			// A pin of 0 or below disables the field, and in that case the flow type is never
			// read.
			inputNamePrev.setIsEnabled( false );
		}
		else
		{// else check for FlowType
			// The tag is compared ignoring case. For example, pin 3 with tag "FlowTracking"
			// disables the field, while pin 3 with any other tag enables it.
			if ( deviceconfigBean.getParamAsEnum( "Configuration.FlowType" ).getValue().getTag().equalsIgnoreCase( "FlowTracking" ) )
			{
				inputNamePrev.setIsEnabled( false );
			}
			else
			{
				inputNamePrev.setIsEnabled( true );
			}
		}
		// Visible is set to true in every branch, including when the field is disabled.
		inputNamePrev.setIsVisible( true );

		if ( deviceconfigBean.getParamAsInteger( "Inputs.SupplyTemp.Pin" ).getValue() <= 0 )
		{
			// no pin assigned: fall back to the default name
			inputNamePrev.setValue( "Supply temp" );
			if ( !defaultInput ) defaultInput = true;
		}

		// Set InputName bean

		if ( request != null && request.getBean( "Inputs" ) != null )
		{
			inputs = (BAscotBean) request.getBean( "Inputs" );
			// The copy carries the flags just computed. For example, with pin 2 and a non-tracking
			// flow, the copy is enabled and "AHU1 Supply" is restored into it. With pin 0, both
			// the copy and the configuration hold "Supply temp".
			inputs.setParam( "SupplyTemp.InputName", inputNamePrev.newCopy() );

			// Reset the InputName to the previous value unless it was defaulted
			if ( !defaultInput )
				( (BHonString) inputs.getParam( "SupplyTemp.InputName" ) ).setValue( inputName.getValue() );
		}
		// Only onLoadDuringFieldChange passes true, so enableDisableWidget never reaches this
		// block.
		if ( revalidate )
		{

			if ( isStepModified )
			{
				String engineeringModuleBeanReference = ( (BAscotBean) deviceconfigBean.getParam( "Inputs" ) ).getBeanRef();

				if ( engineeringModuleBeanReference != null )
				{
					// Builds the key that marks this parameter as modified. For example, bean ref
					// "Inputs42" gives "Inputs42_SupplyTemp.InputName". validate() and
					// validateOnUnload build the same key, so all three mark the same entry.
					String beanReference = engineeringModuleBeanReference.concat( "_SupplyTemp.InputName" );
					BModifiedParamsBean modifiedParams = null;

					if ( request != null )
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean( "ModifiedParamsInfo" );

					if ( modifiedParams != null )
					{
						LOG.trace( new StringBuffer( "bean ref   " ).append( beanReference ).toString() );
						modifiedParams.addModifiedParam( beanReference );
					}
				}

				// The configuration's Inputs.isStepModified flag is set only when the request
				// carried no Inputs bean and the field is enabled. An InvalidParamException from
				// setParam is caught, so the load still finishes.
				if ( ( inputs == null ) && ( inputNamePrev.getIsEnabled() ) )
				{
					BHonBoolean BHonBool = new BHonBoolean();
					BHonBool.setValue( true );

					try
					{
						deviceconfigBean.setParam( "Inputs.isStepModified", BHonBool );

					}
					catch ( InvalidParamException ex )
					{
					}
				}
			}

			// The result is discarded; the three-argument validate in this class returns true.
			this.validate( deviceconfigBean, bwmValidationWarnings, request );
		}
	}

	/**
	 * Applies the same enable rule as onLoad to the configuration's name parameter, without the
	 * request, the default name or validation.
	 */
	private final void onLoadForWizardLoad( BAscotBean deviceconfigBean, boolean revalidate, BWarningMap bwmValidationWarnings ) throws LocalizableRuntimeException,
			InvalidParamException, Exception
	{

		BHonString inputNamePrev = deviceconfigBean.getParamAsString( "Inputs.SupplyTemp.InputName" );
		////////////////////////////////////////////////////////////////////////
		// InputName should be enabled only if
		// 1. Input Pin is enabled.
		// AND
		// 2. Flowtype is not FlowTracking.

		//Check if Input Pin for this is 0. If 0, disable teh field.

		if ( deviceconfigBean.getParamAsInteger( "Inputs.SupplyTemp.Pin" ).getValue() <= 0 )
		{
			inputNamePrev.setIsEnabled( false );
		}
		else
		{// else check for FlowType
			if ( deviceconfigBean.getParamAsEnum( "Configuration.FlowType" ).getValue().getTag().equalsIgnoreCase( "FlowTracking" ) )
			{
				inputNamePrev.setIsEnabled( false );
			}
			else
			{
				inputNamePrev.setIsEnabled( true );
			}
		}

		// As in onLoad, the field stays visible whether or not it is enabled.
		inputNamePrev.setIsVisible( true );

	}

	/**
	 * Handles a name change. The session's DeviceConfigBean takes the request's ChangedBean as the
	 * new name, the three-argument validate runs, the parameter is marked modified, and a copy is
	 * forwarded in the Inputs bean. Any exception becomes an ErrorMessageBean, forwards to
	 * "failure" and returns false.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean deviceConfigBean = (BAscotBean) session.getBean( "DeviceConfigBean" );
			BWarningMap warningMap = (BWarningMap) session.getBean( "warningMap" );
			BHonString inputNameParam = (BHonString) request.getBean( "ChangedBean" );

			deviceConfigBean.setParam( "Inputs.SupplyTemp.InputName", inputNameParam );

			// The validate below returns true, so this is false only if the handlers set it, which
			// happens only when something throws.
			boolean isValid = this.validate( deviceConfigBean, warningMap, request );

			BAscotBean inputBeanFwd = (BAscotBean) request.getBean( "Inputs" );

			// Unlike validateOnUnload, this marks the parameter as modified on every change,
			// whenever the bean ref and ModifiedParamsInfo are both present.
			String engineeringModuleBeanReference = ( (BAscotBean) deviceConfigBean.getParam( "Inputs" ) ).getBeanRef();

			if ( engineeringModuleBeanReference != null )
			{

				String beanReference = engineeringModuleBeanReference.concat( "_SupplyTemp.InputName" );

				BModifiedParamsBean modifiedParams = null;

				if ( request != null )
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean( "ModifiedParamsInfo" );

				if ( modifiedParams != null )
				{
					LOG.trace( new StringBuffer( "bean ref   " ).append( beanReference ).toString() );
					modifiedParams.addModifiedParam( beanReference );
				}
			}

			// The Inputs bean is added to the response only when the request carried one.
			if ( inputBeanFwd != null )
			{

				inputBeanFwd.setParam( "SupplyTemp.InputName", inputNameParam.newCopy() );
				getResponse().addBean( "Inputs", inputBeanFwd );
			}
			return isValid;


		}
		catch ( LocalizableRuntimeException e )
		{
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType( BMessageType.error );
			messageBean.setErrorMessage( e.getLexiconKey() );
			getResponse().addBean( "ErrorMessageBean", messageBean );
			getResponse().setForward( "failure" );
			return false;
		}
		catch ( Exception e )
		{
			LOG.trace( "In the CATCH of validate" );
			e.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType( BMessageType.error );
			messageBean.setErrorMessage( e.getLocalizedMessage() );
			getResponse().addBean( "ErrorMessageBean", messageBean );
			getResponse().setForward( "failure" );
			return false;
		}
	}

	/**
	 * Entry point for a field change: the full onLoad with revalidation on.
	 */
	public void onLoadDuringFieldChange( BAscotBean bHonAscotBean, BWarningMap warningMap, IUIFwRequest uiFwRequest ) throws LocalizableRuntimeException, InvalidParamException,
			Exception
	{
		this.onLoad( bHonAscotBean, true, warningMap, uiFwRequest );
	}

	/**
	 * Returns true without checking anything. Both callers treat the result as the validity of the
	 * configuration.
	 */
	public boolean validate( BAscotBean deviceconfigBean, BWarningMap bwmValidationWarnings, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException,
			Exception
	{
		return true;
	}

	/**
	 * Reset by initDefaults and replaced in validateOnUnload by the name parameter's facets. oUnit
	 * and symbol are assigned only in initDefaults.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Starts every instance with default facets, the default unit and an empty symbol.
	 */
	public InputNameRules()
	{
		super();
		initDefaults();
	}

	/**
	 * Checks the name read at "SupplyTemp.InputName" from the deviceConfigBean argument, and only
	 * while that field is enabled. The stored value used for the final comparison comes from the
	 * session's DeviceConfigBean. Each failure throws a LocalizableRuntimeException carrying a
	 * lexicon key and the label "Supply Temperature".
	 */
	public void validateOnUnload( IUIFwSession session, final BAscotBean deviceConfigBean ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		final BAscotBean deviceConfigBeans = (BAscotBean) session.getBean( "DeviceConfigBean" );
		BHonString inputNamePrev = deviceConfigBean.getParamAsString( "SupplyTemp.InputName" );
		BDeviceInfo deviceInfo;
		BAscotBean deviceconfigbeancopy;
		BEngineeringUnitBean engBean;
		float minlength;
		float maxlength;
		boolean inputNameEnable = inputNamePrev.getIsEnabled();
		if ( inputNameEnable )
		{
			deviceInfo = (BDeviceInfo) session.getBean( "DeviceInfo" );
			deviceconfigbeancopy = (BAscotBean) deviceConfigBeans.newCopy();
			facets = inputNamePrev.getFacets();
			engBean = (BEngineeringUnitBean) session.getBean( "EngineeringUnitBean" );
			// getf returns the default 0 when a facet is absent. For example, with min 0 and max
			// 18, "Supply temp" (11 characters) passes, while a 19-character name fails.
			minlength = facets.getf( "min", 0 );
			maxlength = facets.getf( "max", 0 );

			// When a real unit facet is present, both limits are converted from that unit to the
			// DISPLAY_UNIT facet, using the precision facet (default 0), and then cast to float.
			if ( ( facets.get( "units" ) != null ) && ( facets.get( "units" ) != BUnit.NULL ) )
			{
				minlength = (float) UnitsConverterUtility.convertTo( (BUnit) facets.get( "units" ), (BUnit) facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ),
						minlength );
				maxlength = (float) UnitsConverterUtility.convertTo( (BUnit) facets.get( "units" ), (BUnit) facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ),
						maxlength );
			}
			// Compares the string's character count with the float limits. A limit that is NaN
			// switches off that bound only.
			if ( ( ( !Double.isNaN( minlength ) ) && ( inputNamePrev.getValue().length() < minlength ) ) || ( ( !Double.isNaN( maxlength ) ) && ( inputNamePrev.getValue().length() > maxlength ) ) )
			{


				// The same key and arguments, the label and the number 18, are used whether the
				// name is too short or too long.
				throw new LocalizableRuntimeException( "error", "Inputs.InputName.LengthGreater", new Object[]
						{"Supply Temperature", new Integer( 18 )} );
			}

			// Reject a name already used by another enabled input
			if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.MainSensor.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
					.getParam( "AccessoryLoop.Loop1.Inputs.MainSensor.InputName" ) ).getValue() ) ) )
			{
				// The first enabled input in this fixed order whose name matches ignoring case is
				// reported. For example, "supply temp" against a stored "Supply Temp" throws with
				// "Supply Temp" as the second argument. A matching but disabled input is skipped.
				throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
						{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.MainSensor.InputName" ) ).getValue()} );
			}
			else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
					.getParam( "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName" ) ).getValue() ) ) )
			{
				// Each branch runs only if the earlier ones did not throw, so when several inputs
				// share the name, only the earliest in this chain is named.
				throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
						{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName" ) ).getValue()} );
			}
			else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.LoopDisable.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
					.getParam( "AccessoryLoop.Loop1.Inputs.LoopDisable.InputName" ) ).getValue() ) ) )
			{
				throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
						{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.LoopDisable.InputName" ) ).getValue()} );
			}
			else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
					.getParam( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName" ) ).getValue() ) ) )
			{
				throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
						{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName" ) ).getValue()} );
			}
			else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.SetPoint.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
					.getParam( "AccessoryLoop.Loop1.Inputs.SetPoint.InputName" ) ).getValue() ) ) )
			{
				throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
						{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop1.Inputs.SetPoint.InputName" ) ).getValue()} );
			}
			else
				if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.MainSensor.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "AccessoryLoop.Loop2.Inputs.MainSensor.InputName" ) ).getValue() ) ) )
				{
					// Loop2's inputs are checked in a different order from Loop1's, which only
					// affects which clash is reported.
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.MainSensor.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.SetPoint.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "AccessoryLoop.Loop2.Inputs.SetPoint.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.SetPoint.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.ResetSensor.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "AccessoryLoop.Loop2.Inputs.ResetSensor.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.ResetSensor.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.LoopDisable.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "AccessoryLoop.Loop2.Inputs.LoopDisable.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.LoopDisable.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "SpaceTemp.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "SpaceTemp.InputName" ) ).getValue() ) ) )
				{
					// The checks from here on use top-level paths such as "SpaceTemp.InputName"
					// rather than accessory-loop paths.
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "SpaceTemp.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "SpaceTempSetPoint.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "SpaceTempSetPoint.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "SpaceTempSetPoint.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "AirFlowVelocitySensor.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "AirFlowVelocitySensor.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "AirFlowVelocitySensor.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "DischargeTemp.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "DischargeTemp.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "DischargeTemp.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "OutdoorAirTemp.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "OutdoorAirTemp.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "OutdoorAirTemp.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "SpaceCO2Sensor.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "SpaceCO2Sensor.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "SpaceCO2Sensor.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "SpaceRelativeHumidityCenter.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "SpaceRelativeHumidityCenter.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "SpaceRelativeHumidityCenter.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "OverrideInput.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "OverrideInput.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "OverrideInput.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "HeatCoolChangeover.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "HeatCoolChangeover.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "HeatCoolChangeover.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "MonitorSwitch.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "MonitorSwitch.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "MonitorSwitch.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "OccupancySensor.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "OccupancySensor.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "OccupancySensor.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "WindowOpen.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "WindowOpen.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "WindowOpen.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "GeneralInputToReportNetwork.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "GeneralInputToReportNetwork.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "GeneralInputToReportNetwork.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "PeripheralMinPos.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "PeripheralMinPos.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "PeripheralMinPos.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "OutdoorHumidityValue.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "OutdoorHumidityValue.InputName" ) ).getValue() ) ) )
				{
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "OutdoorHumidityValue.InputName" ) ).getValue()} );
				}
				else if ( ( ( (BHonString) deviceConfigBean.getParam( "StaticPressure.InputName" ) ).getIsEnabled() ) && ( inputNamePrev.getValue().equalsIgnoreCase( ( (BHonString) deviceConfigBean
						.getParam( "StaticPressure.InputName" ) ).getValue() ) ) )
				{
					// This is the last duplicate check. A name that passes every check continues
					// to the character check.
					throw new LocalizableRuntimeException( "error", "Inputs.InputName.Duplicate", new Object[]
							{"Supply Temperature", ( (BHonString) deviceConfigBean.getParam( "StaticPressure.InputName" ) ).getValue()} );
				}

			// Runs only after the length and duplicate checks pass, so those errors are reported
			// first.
			AscotValidator.hasInvalidCharacters( inputNamePrev.getValue(), "Supply Temperature" );

			// Record the param as modified when it matches the stored configuration value
			BHonString inputNamePrevCopy = (BHonString) deviceConfigBeans.getParam( "Inputs.SupplyTemp.InputName" );
			// Matching ignores case. For example, a stored "Supply temp" and an entered "SUPPLY
			// TEMP" count as equal, and the parameter is marked.
			if ( inputNamePrev.getValue().equalsIgnoreCase( inputNamePrevCopy.getValue() ) )
			{
				String engineeringModuleBeanReference = ( (BAscotBean) deviceConfigBeans.getParam( "Inputs" ) ).getBeanRef();

				if ( engineeringModuleBeanReference != null )
				{
					// The same key as in onLoad and validate(), so repeated marking targets one
					// entry.
					String beanReference = engineeringModuleBeanReference.concat( "_SupplyTemp.InputName" );
					BModifiedParamsBean modifiedParams = null;

					modifiedParams = (BModifiedParamsBean) session.getBean( "ModifiedParamsInfo" );

					if ( modifiedParams != null )
					{
						LOG.trace( new StringBuffer( "bean ref   " ).append( beanReference ).toString() );
						modifiedParams.addModifiedParam( beanReference );
					}
				}

			}
		}

	}
}
