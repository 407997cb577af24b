package com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output;

import com.honeywell.ascot.accessoryloop.loop1.controlparameters.InterStageMinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MaxOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.StagedControlActionRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStageOutputDestinationEnum;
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

/**
 * <p>
 * OutputAssignmentRules class defines the validate and load behaviors of field, Stage3Output.OutputAssignment of the Outputs section
 * under Accessory Loop 1.
 */
public class OutputAssignmentRules extends AscotValidator
{

	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * <p>
	 * Enable Disable Widget
	 * </p>
	 * <p>
	 *
	 *
	 * @param object
	 *            - The bean holding the "AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment" parameter.
	 * @throws Exception
	 * @throws InvalidParamException
	 * @throws LocalizableRuntimeException
	 */
	public void enableDisableWidget(BAscotBean object ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		// Passing false means the stored tag is resolved with BStageOutputDestinationEnum.make
		// rather than by the range lookup.
		this.onLoadForWizardLoad(object, false, null);
	}

	/**
	 * <p>
	 * This method will load the "Stage3Output.OutputAssignment" enumeration, enable and show it, and keep the AccessoryLoop bean of
	 * the request in step with it.
	 * </p>
	 * <p>
	 * @param oBasicControlParamsBean
	 *            - The bean holding the "AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment" parameter.
	 * @param isUserInput
	 *            -Boolean that is used to indicate whether the change is to be recorded and the dependent fields validated.
	 * @param oWarningMap
	 *            - The WarningMap passed on to validate.
	 * @param oRequest
	 *            - The UI request, which may carry the AccessoryLoop bean.
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad( BAscotBean oBasicControlParamsBean, boolean isUserInput, BWarningMap oWarningMap, IUIFwRequest oRequest) throws    LocalizableRuntimeException,
			InvalidParamException, Exception
	{

		BHonEnum OutputEnumBean;
		BAscotBean oLoopBean = null;

		// The value in the device bean is read first, then replaced by the AccessoryLoop bean's
		// value if the request carries one, so the request's copy takes precedence.
		OutputEnumBean = oBasicControlParamsBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment");
		if( oRequest != null && oRequest.getBean("AccessoryLoop") != null )
		{
			oLoopBean = (BAscotBean) oRequest.getBean("AccessoryLoop");
			OutputEnumBean.setValue(oLoopBean.getParamAsEnum("Loop1.Outputs.Stage3Output.OutputAssignment").getValue());
		}

		// This tag is taken after the override above and the value is not set again in this
		// method, so the tag comparison below never differs; a change is detected only through the
		// enabled or visible flags.
		String strOutputbeanVal = OutputEnumBean.getValue().getTag();

		BDeviceInfo oDeviceInfo = (BDeviceInfo) oRequest.getSession().getBean("DeviceInfo");
		// The isInputChanged bit is based on comparing the old and new value, enabled and visible state of the Output Enum.
		boolean isInputChange = false;
		// The prior enabled and visible states must be captured before they are forced to true
		// below, or no enable or show transition could be detected.
		boolean isEnabled = OutputEnumBean.getIsEnabled();
		boolean isVisible = OutputEnumBean.getIsVisible();

		OutputEnumBean.setIsEnabled(true);
		OutputEnumBean.setIsVisible(true);

		if( oRequest != null && oRequest.getBean("AccessoryLoop") != null )
		{
			oLoopBean = (BAscotBean) oRequest.getBean("AccessoryLoop");
			// The AccessoryLoop bean is kept in step with the enabled and shown state set above.
			oLoopBean.setParam("Loop1.Outputs.Stage3Output.OutputAssignment", OutputEnumBean.newCopy());
		}

		if( isUserInput )
		{
			// A change counts only when the field becomes enabled or visible, not when it becomes
			// disabled or hidden.
			if( !strOutputbeanVal.equals(OutputEnumBean.getValue().getTag())
					|| ( isEnabled != OutputEnumBean.getIsEnabled() && OutputEnumBean.getIsEnabled() )
					|| ( isVisible != OutputEnumBean.getIsVisible() && OutputEnumBean.getIsVisible() ) )
			{
				LOG.trace("fieldName Stage3Output.OutputAssignment initVal " + strOutputbeanVal + " newVal "
						+ OutputEnumBean.getValue().getTag() + " oldEnabled " + isEnabled + " newEnabled: "
						+ OutputEnumBean.getIsEnabled());
				isInputChange = true;
			}
			if( isInputChange )
			{
				String beanRef = ( (BAscotBean) oBasicControlParamsBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				// getting bean ref
				if( beanRef != null )
				{
					// The modified-parameter key is the Outputs bean reference plus a fixed
					// suffix, e.g. "X" becomes "X_Stage3Output.OutputAssignment".
					beanRef = beanRef.concat("_Stage3Output.OutputAssignment");
					BModifiedParamsBean oModifiedParams = null;
					if( oRequest != null )
					{
						oModifiedParams = (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if( oModifiedParams != null )
					{
						LOG.trace("bean ref   " + beanRef);
						oModifiedParams.addModifiedParam(beanRef);
					}
				}

				// The step is flagged modified only when no AccessoryLoop bean came with the
				// request.
				if( oLoopBean == null && OutputEnumBean.getIsEnabled() )
				{
					BHonBoolean oBoolean = new BHonBoolean();
					oBoolean.setValue(true);
					try
					{
						// An InvalidParamException here is ignored, so a bean without this flag
						// still reaches validation.
						oBasicControlParamsBean.setParam("AccessoryLoop.isStepModified", oBoolean);
					}
					catch( InvalidParamException ipe )
					{

					}
				}
			}
			// Dependent fields are reloaded on every user input, whether or not a change was
			// detected.
			validate(oBasicControlParamsBean, oWarningMap, oRequest);
		}
	}

	/**
	 * <p>
	 * This method will load the "Stage3Output.OutputAssignment" enumeration and enable and show it.
	 * </p>
	 * <p>
	 *
	 *
	 * @param oBasicControlParamsBean
	 *            - The bean holding the "AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment" parameter.
	 * @param isUserInput
	 *            -Boolean that is used to indicate whether to resolve the value against the range of BStageOutputDestinationEnum.
	 * @param oWarningMap
	 *            - The WarningMap gets passed but unused.
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean oBasicControlParamsBean, boolean isUserInput, BWarningMap oWarningMap) throws    LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum OutputEnumBean;
		OutputEnumBean = oBasicControlParamsBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment");

		String strOutputbeanVal = OutputEnumBean.getValue().getTag();
		OutputEnumBean.setIsEnabled(true);
		OutputEnumBean.setIsVisible(true);
		
		if( isUserInput )
		{
			// Look up the range through the first static field of type BStageOutputDestinationEnum
			Field[] f_arr = BStageOutputDestinationEnum.class.getDeclaredFields();
			for( int i = 0; i < f_arr.length; i++ )
			{
				if( f_arr[i].getType().equals(BStageOutputDestinationEnum.class) )
				{
					// The field is static, so it is read with a null instance.
					BEnum oValue = (BEnum) f_arr[i].get(null);
					BEnumRange expr = oValue.getRange();
					// A tag outside the range falls back to the first ordinal, so the field always
					// holds a value the range accepts.
					if( expr.isTag(strOutputbeanVal) )
					{
						OutputEnumBean.setValue(expr.get(strOutputbeanVal));
					}
					else
					{
						OutputEnumBean.setValue(expr.get(expr.getOrdinals()[0]));
					}
					// Only the first field of the enum's own type is used; later ones are ignored.
					return;
				}
			}
			// If no such field exists, the value is left as it was.
			return;
		}
		// The non-user path rebuilds the value from its tag without checking it against the range.
		OutputEnumBean.setValue(BStageOutputDestinationEnum.make(strOutputbeanVal));
	}

	/**
	 * <p>
	 * Stores the changed OutputAssignment value in the DeviceConfigBean, validates the dependent fields, records the modified parameter
	 * and updates the AccessoryLoop bean of the request when present.
	 * </p>
	 * <p>
	 *
	 *
	 * @return The result of validating the dependent fields, or false if an exception occurred.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest oRequest = getRequest();
			IUIFwSession session = oRequest.getSession();
			BAscotBean oDeviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap) session.getBean("warningMap");
			// The changed value is written into the device configuration before the dependent
			// rules run, so they read the new assignment.
			BHonEnum OutputConfiguration = (BHonEnum) oRequest.getBean("ChangedBean");
			oDeviceConfigBean.setParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment", OutputConfiguration);
			// This always returns true, so the method returns false only when an exception was
			// caught.
			boolean isInputChange = validate(oDeviceConfigBean, oWarningMap, oRequest);

			BAscotBean oLoopBean = (BAscotBean) oRequest.getBean("AccessoryLoop");

			String beanRef = ( (BAscotBean) oDeviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			// getting bean ref
			if( beanRef != null )
			{
				beanRef = beanRef.concat("_Stage3Output.OutputAssignment");
				BModifiedParamsBean oModifiedParams = null;
				if( oRequest != null )
				{
					oModifiedParams = (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if( oModifiedParams != null )
				{
					LOG.trace("bean ref   " + beanRef);
					oModifiedParams.addModifiedParam(beanRef);
				}
			}

			if( oLoopBean != null )
			{
				// The AccessoryLoop bean is updated and added to the response only when the
				// request carries one.
				oLoopBean.setParam("Loop1.Outputs.Stage3Output.OutputAssignment", OutputConfiguration.newCopy());
				getResponse().addBean("AccessoryLoop", oLoopBean);
			}
			return isInputChange;
		}
		catch( LocalizableRuntimeException ex )
		{
			BAxWzMessageBean oBean = new BAxWzMessageBean();
			oBean.setMessageType(BMessageType.error);
			// Localizable errors pass their lexicon key; other exceptions below pass their
			// localized message.
			oBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", oBean);
			// Both error paths forward to "failure" so the page shows the message instead of
			// continuing.
			getResponse().setForward("failure");
			return false;
		}
		catch( Exception exp )
		{
			LOG.trace("In the CATCH of validate");
			exp.printStackTrace();
			BAxWzMessageBean oBean = new BAxWzMessageBean();
			oBean.setMessageType(BMessageType.error);
			oBean.setErrorMessage(exp.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", oBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * <p>
	 * This method will be the abstraction of load and save for the Stage3Output.OutputAssignment enumeration.
	 * </p>
	 * <p>
	 *
	 *
	 * @param oBasicControlParamsBean
	 *            - The bean holding the "AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment" parameter.
	 * @param oWarningMap
	 *            - The WarningMap passed on to validate.
	 * @param oRequest
	 *            - The UI request, which may carry the AccessoryLoop bean.
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void onLoadDuringFieldChange( BAscotBean oBasicControlParamsBean, BWarningMap oWarningMap, IUIFwRequest oRequest)  throws  LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(oBasicControlParamsBean, true, oWarningMap, oRequest);
	}

	/**
	 * <p>
	 * Reloads the fields that depend on the Stage3Output.OutputAssignment value.
	 * </p>
	 * <p>
	 *
	 *
	 * @param oOutputAssignmentBean
	 *            - The bean holding the Accessory Loop parameters.
	 * @param oWarningMap
	 *            - The WarningMap passed on to the dependent rules.
	 * @param oRequest
	 *            - The UI request passed on to the dependent rules.
	 * @return Always true.
	 */

	public boolean validate(BAscotBean oOutputAssignmentBean, BWarningMap oWarningMap,  IUIFwRequest oRequest)  throws  LocalizableRuntimeException, InvalidParamException, Exception
	{

		BHonBoolean oIsInputChanged = new BHonBoolean();
		oIsInputChanged.setValue(true);

		// Accessory Loop : Output Name
		OutputNameRules oOutputNameRule = new OutputNameRules();
		// The dependent rules run in this order: output name, minimum on time, maximum off time,
		// interstage minimum on time, and staged control action.
		oOutputNameRule.onLoadDuringFieldChange(oOutputAssignmentBean, oWarningMap, oRequest);

		// Accessory Loop : Min On time
		MinOnTimeRules oMinOnRule = new MinOnTimeRules();
		oMinOnRule.onLoadDuringFieldChange(oOutputAssignmentBean, oWarningMap, oRequest);

		// Accessory Loop : Max Off time
		MaxOffTimeRules oMaxOffRule = new MaxOffTimeRules();
		oMaxOffRule.onLoadDuringFieldChange(oOutputAssignmentBean, oWarningMap, oRequest);

		// Accessory Loop : Interstage Min On Time
		InterStageMinOnTimeRules oInterstageRule = new InterStageMinOnTimeRules();
		oInterstageRule.onLoadDuringFieldChange(oOutputAssignmentBean, oWarningMap, oRequest);

		// Accessory Loop : Stage Control Action
		StagedControlActionRules oStagedActionRule = new StagedControlActionRules();
		oStagedActionRule.onLoadDuringFieldChange(oOutputAssignmentBean, oWarningMap, oRequest);

		return true;
	}

	/**
	 * <p>
	 * This method validates this field value on unload on the device configuration page
	 * </p>
	 *
	 * @param session
	 * @param bean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @return void
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum oOutputEnumOutputAssignmentBean = bean.getParamAsEnum("Loop1.Outputs.Stage3Output.OutputAssignment");
		// Unload handling applies only while the assignment field is enabled.
		if( oOutputEnumOutputAssignmentBean.getIsEnabled() )
		{
			BDeviceInfo oDeviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean cloneConfigBean = (BAscotBean) deviceConfigBean.newCopy();
			facets = ( oOutputEnumOutputAssignmentBean.getFacets());
			BEngineeringUnitBean oEngineeringUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * <p>
	 * Initialize defaults
	 * </p>
	 *
	 * @return void
	 */
	private final void initDefaults()
	{
		// Facets, unit and symbol start from neutral defaults until unload handling sets the
		// facets.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * <p>
	 * Default constructor to initialize defaults
	 * </p>
	 *
	 */
	public OutputAssignmentRules()
	{
		initDefaults();
	}
}
