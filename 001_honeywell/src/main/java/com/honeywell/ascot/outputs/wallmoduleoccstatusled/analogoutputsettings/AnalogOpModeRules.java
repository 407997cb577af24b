/*
 * Manages the analog output mode widget of the wall-module occupancy status LED outputs within the
 * device configuration wizard. Both load paths read the mode enum from the device config bean, set
 * its enabled and visible flags from the output assignment, and adjust its value. On a field
 * change, onLoad also copies the widget into the request's "Outputs" bean and records the
 * parameter as modified. It then runs the three-argument validate, which hands off to
 * AnalogOpCtrlRules. The no-argument validate handles a value posted in "ChangedBean" and reports
 * failures through an error message bean and a "failure" forward.
 */
package com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class AnalogOpModeRules extends AscotValidator
{

	/**
	 * Holds the mode widget's facets; validateOnUnload overwrites it when the widget is enabled,
	 * and initFields resets it.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#enableDisableWidget(com.honeywell.ascot.beans.BAscotBean)
	 */
	public void enableDisableWidget( BAscotBean deviceConfigBean )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// The wizard-load path runs with findRange false, so the value is rebuilt from its own tag
		// with BAnalogOutputModeEnum.make rather than checked against an enum range.
		onLoadForWizardLoad( deviceConfigBean, false, null );
	}

	/**
	 * Updates the analog output mode widget state and, on a field change,
	 * records the modification and runs the validation.
	 */
	private final void onLoad( BAscotBean deviceConfigBean, boolean isFieldChange,
			BWarningMap warningMap, IUIFwRequest request )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean outBean = null;
		BHonEnum primaryModeBean = null;

		//Getting the enum from page model
		primaryModeBean = deviceConfigBean
				.getParamAsEnum( "Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode" );

		//Set the bean parameters into outbean, beacuse duiring validation we will be setting
		//them into the widget
		if ( request != null && request.getBean( "Outputs" ) != null )
		{
			outBean = (BAscotBean) request.getBean( "Outputs" );

			// The mode value from the request's "Outputs" bean replaces the config value before
			// initVal is read at the next steps, so the later change check compares against the
			// value the UI sent.
			primaryModeBean.setValue( outBean
					.getParamAsEnum( "WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode" )
					.getValue() );
		}

		int initRange = 0;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo" );
		boolean validateChangesFlag = false;
		boolean validateFirstTime = false;
		boolean oldenabled = false;
		boolean oldvisible = false;
		boolean newenabled = false;

		BAnalogOutputModeEnum index = null;
		String initVal = primaryModeBean.getValue().getTag();

		// These flags are captured before they are reassigned below, so the change check can see a
		// widget that has just become enabled or visible.
		oldenabled = primaryModeBean.getIsEnabled();
		oldvisible = primaryModeBean.getIsVisible();

		String outputAssignmentString = deviceConfigBean.getParamAsEnum(
				"Outputs.WallModuleOccStatusLED.OutputAssignment" ).getValue()
				.getTag();
		if ( outputAssignmentString.equalsIgnoreCase( "Analog" ) )
		{
			primaryModeBean.setIsEnabled( false );
		}
		else
		{
			primaryModeBean.setIsEnabled( false );
		}

		// Visibility is set to true in every case, so a widget that was hidden before this call
		// counts as newly visible in the check below.
		primaryModeBean.setIsVisible( true );

		//set the bean now to display in UI
		if ( request != null && request.getBean( "Outputs" ) != null )
		{
			outBean = (BAscotBean) request.getBean( "Outputs" );
			// A copy is stored rather than the config bean's own enum, so the "Outputs" bean and
			// the device config do not share one object.
			outBean.setParam(
					"WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode",
					primaryModeBean.newCopy() );
		}

		if ( isFieldChange )
		{
			// its a value change, so validations needed.
			validateChangesFlag = true;
		}

		if ( validateChangesFlag )
		{
			// A change is recognised when the tag differs, when the widget turns from disabled to
			// enabled, or when it turns from hidden to visible. For example, oldvisible false with
			// visible now true makes the condition hold even when the tag is unchanged.
			if ( !( initVal.equals( primaryModeBean.getValue().getTag() ) )
					|| ( oldenabled != primaryModeBean.getIsEnabled() && primaryModeBean
							.getIsEnabled() )
							|| ( oldvisible != primaryModeBean.getIsVisible() && primaryModeBean
									.getIsVisible() ) )
			{
				LOG.trace( new StringBuffer()
				.append( "fieldName AnalogOutputSettings.AnalogOpMode initVal " )
				.append( initVal ).append( " newVal " )
				.append( primaryModeBean.getValue().getTag() )
				.append( " oldEnabled " ).append( oldenabled )
				.append( " newEnabled: " )
				.append( primaryModeBean.getIsEnabled() ).toString() );
				validateFirstTime = true;
			}

			if ( validateFirstTime )
			{
				// Parameter keys recorded as modified are built from the LED group's bean
				// reference. For example, a beanRef of "WM" yields
				// "WM_AnalogOutputSettings.AnalogOpMode".
				String beanRef = ( (BAscotBean) deviceConfigBean
						.getParam( "Outputs.WallModuleOccStatusLED" ))
						.getBeanRef();

				if ( beanRef != null && request != null )
				{
					BModifiedParamsBean modifiedParamBean = (BModifiedParamsBean) request
							.getSession().getBean( "ModifiedParamsInfo" );

					if ( modifiedParamBean != null )
					{
						String pageBeanRef = beanRef
								.concat( "_AnalogOutputSettings.AnalogOpMode" );
						LOG.trace( new StringBuffer().append( "bean ref   " )
								.append( pageBeanRef ).toString() );
						modifiedParamBean.addModifiedParam( pageBeanRef );
					}

				}

				// updating the step modification status
				BHonBoolean boolValue = new BHonBoolean();
				boolValue.setValue( true );

				// The step-modified flag is written only when the request carried no "Outputs"
				// bean and the widget is enabled. If "Outputs.isStepModified" is not a valid
				// parameter, the InvalidParamException is swallowed.
				if ( outBean == null )
					try
				{
						if ( primaryModeBean.getIsEnabled() )
							deviceConfigBean.setParam( "Outputs.isStepModified",
									boolValue );
				}
				catch ( InvalidParamException e )
				{
					//Do nothing because not a valid param bean
				}

			}

			// Validation runs on every field change, whether or not the check above found a
			// change.
			validate( deviceConfigBean, warningMap, request );
		}
	}

	/**
	 * Updates the analog output mode widget state during wizard load.
	 */
	private final void onLoadForWizardLoad( BAscotBean deviceConfigBean,
			boolean findRange, BWarningMap warningMap )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum primaryModeBean = null;

		//Getting the enum from page model
		primaryModeBean = deviceConfigBean
				.getParamAsEnum( "Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode" );

		// The current tag is captured first, because both branches below rebuild the value from
		// it.
		String initVal = primaryModeBean.getValue().getTag();

		String outputAssignmentString = deviceConfigBean.getParamAsEnum(
				"Outputs.WallModuleOccStatusLED.OutputAssignment" ).getValue()
				.getTag();
		if ( outputAssignmentString.equalsIgnoreCase( "Analog" ) )
			primaryModeBean.setIsEnabled( false );
		else
			primaryModeBean.setIsEnabled( false );

		primaryModeBean.setIsVisible( true );
		//set the value if valid
		//for device change include the boolean true inorder to get the value set
		if ( findRange )
		{

			// Reflection scans the declared fields of BAnalogOutputModeEnum for one whose type is
			// that enum itself, and reads it as a static field. The first such field supplies the
			// enum range. Either branch returns, so no later field is examined.
			Class paneClass = BAnalogOutputModeEnum.class;

			Field[] fields = paneClass.getDeclaredFields();

			for ( int i = 0; i < fields.length; i++ )
			{
				Class classRecieved = fields[i].getType();
				Class expectedClass = BAnalogOutputModeEnum.class;

				if ( classRecieved.equals( expectedClass ) )
				{
					BEnum propEnum = (BEnum) fields[i].get( null );
					BEnumRange propRange = propEnum.getRange();
					// If the stored tag belongs to the range, the matching enum is kept. Otherwise
					// the value falls back to the range's first ordinal, so a tag outside the
					// range never stays on the widget.
					if ( propRange.isTag( initVal ) )
					{
						BEnum newRange = propRange.get( initVal );
						primaryModeBean.setValue( newRange );
						return;
					}
					else
					{
						BEnum initRange = propRange.get( propRange.getOrdinals()[0] );
						primaryModeBean.setValue( initRange );
						return;

					}
				}
			}

		}
		else
		{
			primaryModeBean.setValue( BAnalogOutputModeEnum.make( initVal ) );
		}
	}

	/**
	 * Validates the changed analog output mode taken from the request.
	 */
	public boolean validate()
	{
		try
		{
			// The device config and warning map come from the session, and the newly posted mode
			// comes from the request as "ChangedBean". That mode is written into the config before
			// validation, so the dependent rules see the new value.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session
					.getBean( "DeviceConfigBean" );
			BWarningMap warningMap = (BWarningMap) session.getBean( "warningMap" );
			BHonEnum changedBean = (BHonEnum) request.getBean( "ChangedBean" );
			deviceConfigBean
			.setParam(
					"Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode",
					changedBean );
			boolean retVal = this.validate( deviceConfigBean, warningMap, request );

			BAscotBean outBean = (BAscotBean) request.getBean( "Outputs" );
			String beanRef = ( (BAscotBean) deviceConfigBean
					.getParam( "Outputs.WallModuleOccStatusLED" )).getBeanRef();

			// Recording the modified parameter needs both a bean reference and a
			// "ModifiedParamsInfo" session bean. If either is missing, the step is skipped without
			// error.
			if ( beanRef != null )
			{
				BModifiedParamsBean modifiedParamBean = null;
				if ( request != null )
				{
					modifiedParamBean = (BModifiedParamsBean) request.getSession()
							.getBean( "ModifiedParamsInfo" );
				}
				if ( modifiedParamBean != null )
				{
					String pageBeanRef = beanRef
							.concat( "_AnalogOutputSettings.AnalogOpMode" );
					LOG.trace( new StringBuffer().append( "bean ref   " )
							.append( pageBeanRef ).toString() );
					modifiedParamBean.addModifiedParam( pageBeanRef );
				}
			}
			// The response carries "Outputs" only when the request supplied one, and it holds a
			// copy of the changed mode.
			if ( outBean != null )
			{
				outBean.setParam( "WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode",
						changedBean.newCopy() );
				getResponse().addBean( "Outputs", outBean );
			}

			return retVal;
		}
		catch ( LocalizableRuntimeException lre )
		{
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType( BMessageType.error );
			errorMessageBean.setErrorMessage( lre.getLexiconKey() );
			getResponse().addBean( "ErrorMessageBean", errorMessageBean );
			getResponse().setForward( "failure" );
		}
		catch ( Exception ex )
		{
			LOG.trace( "In the CATCH of validate" );
			ex.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType( BMessageType.error );
			errorMessageBean.setErrorMessage( ex.getLocalizedMessage() );
			getResponse().addBean( "ErrorMessageBean", errorMessageBean );
			getResponse().setForward( "failure" );
		}
		return false;
	}

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#onLoadDuringFieldChange(com.honeywell.ascot.beans.BAscotBean, com.honeywell.ascot.beans.BWarningMap, com.honeywell.generic.ui.framework.IUIFwRequest)
	 */
	public void onLoadDuringFieldChange( BAscotBean deviceConfigBean,
			BWarningMap warningMap, IUIFwRequest request )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad( deviceConfigBean, true, warningMap, request );
	}

	/**
	 * Runs the dependent analog output control rules.
	 */
	public boolean validate( BAscotBean deviceConfigBean, BWarningMap warningMap,
			IUIFwRequest request )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonBoolean bBooleantrue = new BHonBoolean();
		bBooleantrue.setValue( true );
		// A new AnalogOpCtrlRules instance is created on every call and runs its field-change load
		// against the same config, warnings and request. Its exceptions propagate, and the method
		// returns true whenever it does not throw.
		AnalogOpCtrlRules analopCtrlRule = new AnalogOpCtrlRules();
		analopCtrlRule.onLoadDuringFieldChange( deviceConfigBean, warningMap,
				request );

		return true;
	}

	/**
	 * This function is used to validate the selected analog primary output modes during destroy.
	 *@param session - Session object passed to retrieved the beans from session.
	 *@param panBean PanAnalogOutputPrimaryMode input bean.
	 *@return void - no return.
	 */
	public void validateOnUnload( IUIFwSession session, BAscotBean panBean )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean deviceConfigBean = (BAscotBean) session
				.getBean( "DeviceConfigBean" );

		// The mode is read from the pane bean, whose paths lack the "Outputs." prefix used for the
		// device config bean.
		BHonEnum primaryModeBean = panBean
				.getParamAsEnum( "WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode" );

		// The only lasting effect is the facets field, which is updated when the widget is
		// enabled.
		if ( primaryModeBean.getIsEnabled() )
		{

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean( "DeviceInfo" );
			BAscotBean conBean = (BAscotBean) deviceConfigBean.newCopy();
			facets = primaryModeBean.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
					.getBean( "EngineeringUnitBean" );

		}

		return;
	}

	/*
	 * Initialize all data members of this class
	 */
	private void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	{
		// The instance initializer runs after the field initializers, so every new instance starts
		// with default facets, default unit and an empty symbol.
		initFields();
	}
}
