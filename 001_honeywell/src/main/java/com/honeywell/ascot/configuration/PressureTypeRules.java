/*
 * Validates the pressure type setting of a device configuration and keeps the settings that depend
 * on it in step. When the widget changes, validate() puts the changed enum into the session's
 * device configuration and reruns a fixed sequence of dependent rule classes against that
 * configuration and the warning map. It then records the widget in the session's
 * modified-parameter list and returns the updated Configuration bean in the response.
 * enableDisableWidget and onLoadDuringFieldChange both force the widget enabled and visible; the
 * field-change path also marks the parameter modified when its state changed and reruns the same
 * rule sequence. validateOnUnload raises a warning when the chosen pressure type conflicts with
 * the damper or fan output assignment.
 */
package com.honeywell.ascot.configuration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.controlparameters.LblFlowControlRules;
import com.honeywell.ascot.controlparameters.MaximumRules;
import com.honeywell.ascot.controlparameters.MinimumRules;
import com.honeywell.ascot.controlparameters.ReheatRules;
import com.honeywell.ascot.controlparameters.StandbyRules;
import com.honeywell.ascot.controlparameters.unOccMinFlowPositionRules;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.flowstpts.AreaRules;
import com.honeywell.ascot.flowstpts.DiameterRules;
import com.honeywell.ascot.flowstpts.EnableAirflowFilterRules;
import com.honeywell.ascot.flowstpts.EnableLowFlowAlarmRules;
import com.honeywell.ascot.flowstpts.FanFlowSetpointRules;
import com.honeywell.ascot.flowstpts.FlowControlDeadBandRules;
import com.honeywell.ascot.flowstpts.FlowControlThrottlingRangeRules;
import com.honeywell.ascot.flowstpts.FreshAirRequiredRules;
import com.honeywell.ascot.flowstpts.KFactorRules;
import com.honeywell.ascot.flowstpts.MaxAnalogOutputChangeRules;
import com.honeywell.ascot.flowstpts.MinAnalogOutputChangeRules;
import com.honeywell.ascot.flowstpts.MinCoolingFlowSetptUnOccRules;
import com.honeywell.ascot.flowstpts.SpecialSIUnitsRules;
import com.honeywell.ascot.flowstpts.maxReheatRules;
import com.honeywell.ascot.flowstpts.maximumRules;
import com.honeywell.ascot.flowstpts.minimumRules;
import com.honeywell.ascot.flowstpts.standbyRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.OutputAssignmentRules;
import com.honeywell.ascot.tempstpts.CoolingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.CoolingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.CoolingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.HeatingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.HeatingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.HeatingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointHighLimitRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointLowLimitRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Inherits getRequest, getResponse and LOG from AscotValidator; validate(deviceConfig, warningMap,
 * request) and validateOnUnload override its methods.
 */
public class PressureTypeRules
	extends AscotValidator
{
	/**
	 * Holds the facets of the last enabled PressureType parameter checked by validateOnUnload, and
	 * BFacets.DEFAULT until then.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Wizard-load entry with no request or warning map, so only the value normalisation and the
	 * enable/visible flags are applied and no rules are rerun.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(deviceConfig, false, null);
	}

	/**
	 * Field-change path: takes PressureType from the device configuration, forces it enabled and
	 * visible and writes a copy to the request's Configuration bean. When called from a field
	 * change it records the modification and reruns validate.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean fromFieldChanged, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean config = null;
		BHonEnum pressureTypeTemp;
		BUnit oUnitTemp = null;
		BUnit sUnitTemp = null;

		// The device configuration supplies the default; a Configuration bean carried by the
		// request takes precedence, and its value is copied into this enum.
		pressureTypeTemp = deviceConfig.getParamAsEnum("Configuration.PressureType");

		if (request != null && request.getBean("Configuration")!=null)
		{
			config = (BAscotBean)request.getBean("Configuration");
			pressureTypeTemp.setValue(config.getParamAsEnum("PressureType").getValue());
		}
		String pressureType = pressureTypeTemp.getValue().getTag();

		boolean wasChanged = false;
		String fieldName = "PressureType";

		// request must be non-null here, since its session is read without a check.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean oldEnable = false;
		boolean oldVisible = false;

		// Value and flags are captured before the widget is forced enabled and visible, so the
		// dirty check below can tell whether this load turned it on.
		String tempString = pressureTypeTemp.getValue().getTag();
		oldEnable = pressureTypeTemp.getIsEnabled();
		oldVisible = pressureTypeTemp.getIsVisible();

			pressureTypeTemp.setIsEnabled(true);
			pressureTypeTemp.setIsVisible(true);

		if (request != null && request.getBean("Configuration")!=null)
		{
			config = (BAscotBean)request.getBean("Configuration");
			// A copy goes into the request bean, so later edits to this enum do not alter what the
			// bean holds.
			config.setParam("PressureType", pressureTypeTemp.newCopy());
		}
		if(fromFieldChanged)
		{
			// dirty check against the value and flags read before the widget was enabled

			String tempString1 = pressureTypeTemp.getValue().getTag();
			// Example: a widget that started disabled (oldEnable false) is now enabled (newEnable
			// true), so wasChanged becomes true. A widget that was already enabled and visible,
			// with the same tag, leaves it false.
			boolean newEnable = pressureTypeTemp.getIsEnabled();
			boolean newVisible = pressureTypeTemp.getIsVisible();
			// value changed, or the widget became enabled or visible
			if (!(tempString . equals ( tempString1 ) )
				|| (oldEnable != newEnable) && newEnable
				|| (oldVisible != newVisible) && newVisible )
			{	wasChanged = true;
				LOG.trace(new StringBuffer("fieldName ").append(fieldName).append(" initVal "). append(tempString)
					.append(" newVal ").append(tempString1).append(" oldEnabled "). append(oldEnable)
					.append(" newEnabled: ").append(newEnable).toString());
			}
			// the widget value has been changed
			if(wasChanged)
			{
				// get bean ref name for ModifiedParamsBean add modified property
				String tempName = ((BAscotBean)deviceConfig.getParam("Configuration")).getBeanRef();
				if(tempName!=null)
				{
					// The key is the bean ref plus "_PressureType"; a ref of Cfg, for instance,
					// gives Cfg_PressureType.
					String propertyName=tempName.concat("_"+fieldName);
					// get modified param bean
					BModifiedParamsBean paramMod = null;
					if(request!=null)
						paramMod=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(paramMod!=null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(propertyName).toString());
						paramMod.addModifiedParam(propertyName);
					}
				}
				//if config from wizard is null set changed true
				if(config==null)
					if(pressureTypeTemp.getIsEnabled())
					{
						// Reached only when the request carried no Configuration bean. An
						// InvalidParamException from setParam is swallowed, so the rule rerun
						// below still happens.
						BHonBoolean isStepModified= new BHonBoolean();
						isStepModified.setValue(true);
						try
						{
							deviceConfig.setParam("Configuration.isStepModified", isStepModified);
						}
						catch (InvalidParamException e) { }
					}
			}
			// Runs on every field change, whether or not wasChanged was set.
			validate(deviceConfig, warningMap, request);
		}
	}

	/**
	 * Forces the widget enabled and visible and re-sets its value from its own tag. Outside a
	 * field change this goes through BPressureTypeEnum.make; on a field change it goes through the
	 * tag range found by reflection.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean fromFieldChanged, BWarningMap warningMap)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum pressureTypeTemp;

		pressureTypeTemp = deviceConfig.getParamAsEnum("Configuration.PressureType");
		String pressureType = pressureTypeTemp.getValue().getTag();

			pressureTypeTemp.setIsEnabled(true);
			pressureTypeTemp.setIsVisible(true);

		if(fromFieldChanged)
			{
				int i;
				Field fields[] = null;
				// The enum class is loaded once and cached in the static field: the array
				// descriptor is loaded and its component type taken, which gives BPressureTypeEnum
				// itself.
				if (pressureTypeEnumClass == null)
				{
						pressureTypeEnumClass =
							lookupClass("[Lcom.honeywell.ascot.enums.BPressureTypeEnum;", false);
				}
				// take the enum range from the first static BPressureTypeEnum field
				fields = pressureTypeEnumClass.getDeclaredFields();
				for(i=0;i < fields.length; i++) {
					// The field is already filled at this point, so this comparison uses the
					// cached class rather than loading it again.
					if (fields[i].getType().equals(pressureTypeEnumClass == null ?
								   pressureTypeEnumClass =
								   lookupClass
								   ("[Lcom.honeywell.ascot.enums.BPressureTypeEnum;",
									false) : pressureTypeEnumClass))
					{
						// Field.get(null) reads a static field; for an instance field of this type
						// it would throw.
						BEnum value = (BEnum)fields[i].get(null);
						BEnumRange range = value.getRange();
						if (range.isTag(pressureType))
						{
							pressureTypeTemp.setValue(range.get(pressureType));
						}
						else
						{
							// unknown tag falls back to the first ordinal of the range
							pressureTypeTemp.setValue(range.get(range.getOrdinals()[0]));
						}
						// Only the first matching field is used; if no field matches, the value
						// stays unchanged.
						break;
					}
				}
			}
			else
			{
				pressureTypeTemp.setValue(BPressureTypeEnum.make(pressureType));
			}
	}

	/**
	 * UI-framework entry point when the widget changes; the request's ChangedBean holds the new
	 * pressure type. Any exception becomes an ErrorMessageBean with forward "failure" and a false
	 * result; otherwise the result of the rule rerun is returned.
	 */
	public boolean validate()
	{
		try
		{
			// Initialize all required beans.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigTempWallMod = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonEnum sourceData = (BHonEnum) request.getBean("ChangedBean");
			// The new value has to be in the session's device configuration before the rerun,
			// because the rules receive it only through that configuration.
			deviceConfigTempWallMod.setParam("Configuration.PressureType", sourceData);

			// Run the rules that depend on the pressure type.

			boolean result;
			// The result is taken before the modified-param and response updates, which do not
			// change it.
			result = validate(deviceConfigTempWallMod, warningMap, request);
			BAscotBean config = (BAscotBean) request.getBean("Configuration");

			// record the bean ref of the modified widget
			String tempName = ((BAscotBean)deviceConfigTempWallMod.getParam("Configuration")).getBeanRef();
			if(tempName!=null)
			{
				String widgetProperty = "_PressureType";
				String propertyName= tempName.concat(widgetProperty);
				// get modified param bean
				BModifiedParamsBean paramMod = null;
				if(request!=null)
					paramMod=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if(paramMod!=null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(propertyName).toString());
					paramMod.addModifiedParam(propertyName);
				}
			}

			// Only when the request carried a Configuration bean is a copy of the value saved in
			// it and the bean added to the response.
			if (config!=null)
			{	// save bean to UI FW
				config.setParam("PressureType", sourceData.newCopy());
				getResponse().addBean("Configuration", config);
			}
			return result;
		}
		catch (LocalizableRuntimeException lre)
		{

			// A LocalizableRuntimeException supplies a lexicon key, which is used as the error
			// message.
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e)
		{
			// Other exceptions are traced and printed, and their localized message is used
			// instead.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errBean = new BAxWzMessageBean();

			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}

	}


	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(deviceConfig, true, warningMap, request);
	}


	/**
	 * Reruns each dependent rule's onLoadDuringFieldChange in a fixed order, passing every rule
	 * the same deviceConfig, warningMap and request, so any change one rule makes is seen by the
	 * rules after it. Returns true whenever it completes. An exception from any rule stops the
	 * sequence and propagates to the caller, and validate() turns it into an error response.
	 */
	@Override
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonBoolean wasChanged = new BHonBoolean();
		wasChanged.setValue(true);

		// re-run the rules that depend on the pressure type
		SpecialSIUnitsRules specialSIUnitsRules = new SpecialSIUnitsRules();
		specialSIUnitsRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

		// The lower-case flowstpts classes (maximumRules, minimumRules, maxReheatRules,
		// standbyRules) are separate from the controlparameters classes MaximumRules, MinimumRules
		// and StandbyRules run further down; both sets run.
		maximumRules  maximumRule = new maximumRules();
		maximumRule.onLoadDuringFieldChange(deviceConfig, warningMap, request);

		minimumRules minimumRule = new minimumRules();
		minimumRule.onLoadDuringFieldChange(deviceConfig, warningMap, request);

		maxReheatRules  maxReheatRule = new maxReheatRules();
		maxReheatRule.onLoadDuringFieldChange(deviceConfig, warningMap, request);

		standbyRules standbyRule = new standbyRules();
		standbyRule.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			FreshAirRequiredRules freshAirRequiredRule = new FreshAirRequiredRules();
			freshAirRequiredRule.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			AreaRules areaRules = new AreaRules();
			areaRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			DiameterRules  diameterRules = new DiameterRules();
			diameterRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			FanFlowSetpointRules fanFlowSetpointRules = new FanFlowSetpointRules();
			fanFlowSetpointRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			KFactorRules kFactorRules = new KFactorRules();
			kFactorRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			MinCoolingFlowSetptUnOccRules minCoolingFlowSetptUnOccRules = new MinCoolingFlowSetptUnOccRules();
			minCoolingFlowSetptUnOccRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			FlowControlThrottlingRangeRules flowControlThrottlingRangeRules = new FlowControlThrottlingRangeRules();
			flowControlThrottlingRangeRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);


			FlowControlDeadBandRules flowControlDeadBandRules = new FlowControlDeadBandRules();
			flowControlDeadBandRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);


			MaxAnalogOutputChangeRules maxAnalogOutputChangeRules = new MaxAnalogOutputChangeRules();
			maxAnalogOutputChangeRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);


			MinAnalogOutputChangeRules minAnalogOutputChangeRules = new MinAnalogOutputChangeRules();
			minAnalogOutputChangeRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			EnableLowFlowAlarmRules enableLowFlowAlarmRules = new EnableLowFlowAlarmRules();
			enableLowFlowAlarmRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			EnableAirflowFilterRules enableAirflowFilterRules = new EnableAirflowFilterRules();
			enableAirflowFilterRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			//reheat rules, minimum rules, maximum rules
			ReheatRules reheatRules = new ReheatRules();
			reheatRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			MinimumRules minimumRules = new MinimumRules();
			minimumRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			MaximumRules maximumRules = new MaximumRules();
			maximumRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			StandbyRules standbyRules = new StandbyRules();
			standbyRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			LblFlowControlRules lblFlowControlRules = new LblFlowControlRules();
			lblFlowControlRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			// FlowTypeRules is in this class's own package, so it needs no import.
			FlowTypeRules flowTypeRules = new FlowTypeRules();
			flowTypeRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			//output assignment rule creation
			OutputAssignmentRules outputAssignmentRules = new OutputAssignmentRules();
			outputAssignmentRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			//all Temperature setpoint rule creation
			CoolingOccupiedSetpointRules coolingOccupiedSetpointRules = new CoolingOccupiedSetpointRules();
			coolingOccupiedSetpointRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			CoolingUnoccupiedSetpointRules coolingUnoccupiedSetpointRules = new CoolingUnoccupiedSetpointRules();
			coolingUnoccupiedSetpointRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			CoolingStandbySetpointRules coolingStandbySetpointRules = new CoolingStandbySetpointRules();
			coolingStandbySetpointRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			HeatingOccupiedSetpointRules heatingOccupiedSetpointRules = new HeatingOccupiedSetpointRules();
			heatingOccupiedSetpointRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			HeatingUnoccupiedSetpointRules heatingUnoccupiedSetpointRules = new HeatingUnoccupiedSetpointRules();
			heatingUnoccupiedSetpointRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			HeatingStandbySetpointRules heatingStandbySetpointRules = new HeatingStandbySetpointRules();
			heatingStandbySetpointRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			WallModuleSetpointLowLimitRules wallModuleSetpointLowLimitRules = new WallModuleSetpointLowLimitRules();
			wallModuleSetpointLowLimitRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			WallModuleSetpointHighLimitRules wallModuleSetpointHighLimitRules = new WallModuleSetpointHighLimitRules();
			wallModuleSetpointHighLimitRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			// The fan motor OutputAssignmentRules is written out in full because the damper motor
			// class with the same simple name is imported.
			com.honeywell.ascot.outputs.fanmotorconfiguration.OutputAssignmentRules fanOutputAssignment = new com.honeywell.ascot.outputs.fanmotorconfiguration.OutputAssignmentRules();
			fanOutputAssignment.onLoadDuringFieldChange(deviceConfig, warningMap, request);

			unOccMinFlowPositionRules unOccMinFlowPositionRules = new unOccMinFlowPositionRules();
			unOccMinFlowPositionRules.onLoadDuringFieldChange(deviceConfig, warningMap, request);

		return true;
	}

	/**
	 * Runs when the page unloads and does nothing if the PressureType widget is disabled.
	 * Otherwise the first conflict found throws a WarningException carrying the pressure type
	 * value, and the remaining checks are skipped.
	 */
	@Override
	public void validateOnUnload (IUIFwSession session, BAscotBean unloadedBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean origBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum parameterBean=unloadedBean.getParamAsEnum("PressureType");

		if(parameterBean.getIsEnabled())
		{
			BDeviceInfo deviceInfo=(BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceConfigTempWallMod = (BAscotBean)origBean.newCopy();
			// Keeps the parameter's facets in the instance field.
			facets = parameterBean.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// warn when pressure independent control meets a PWM or analog damper output
			if(unloadedBean.getParamAsEnum("PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
			{
				// Tags are compared ignoring case; PressureIndependent with either a PWMType or an
				// AnalogType damper output raises the same warning key.
				if(origBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag()
					.equalsIgnoreCase("PWMType"))
				{
					throw new WarningException("warning",
						"Outputs.DamperMotorConfiguration.OutputAssignment.PressureIndependent",
						new Object[]{parameterBean.getValue()});
				}
				if(origBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag()
					.equalsIgnoreCase("AnalogType"))
				{
					throw new WarningException("warning",
						"Outputs.DamperMotorConfiguration.OutputAssignment.PressureIndependent",
						new Object[]{parameterBean.getValue()});
				}
			}
			// warn when a series fan is combined with pressure dependent control
			if(origBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("SeriesFan")
				&& unloadedBean.getParamAsEnum("PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))
			{
				// A SeriesFan output combined with PressureDependent raises its own warning; this
				// check runs only if the damper checks above did not throw.
				throw new WarningException("warning", "outputs.FanMotorConfiguration.SeriesFan",
					new Object[]{parameterBean.getValue()});
			}
		}
	}

	/**
	 * Wraps Class.forName so that a missing class surfaces as the unchecked NoClassDefFoundError
	 * instead of the checked ClassNotFoundException.
	 */
	static Class
	loadClass(String name)
			{
				try
				{
					return Class.forName(name);
				}
				catch(ClassNotFoundException x)
				{
					throw new NoClassDefFoundError(x.getMessage());
				}
			}

   /**
    * With isArray false the name must be an array descriptor.
    * "[Lcom.honeywell.ascot.enums.BPressureTypeEnum;" loads the array class and returns its
    * component type, BPressureTypeEnum; a non-array name would return null, because
    * getComponentType gives null for non-array classes.
    */
   static Class
lookupClass(String name, boolean isArray)
		{
			if(isArray)
				return loadClass(name);
			else
			{
				Class c = loadClass(name);
				return c.getComponentType();
			}
		}
	/**
	 * Shared by all instances; it stays null until the first field-change wizard load fills it.
	 */
	static Class pressureTypeEnumClass;
	/**
     * 	Sets all default values.
     */
    private final void initDefaults()
    {
    	// facets is later overwritten by validateOnUnload; oUnit and symbol are not assigned
    	// anywhere else in this class.
    	facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

	/**
	 * The constructor only sets defaults; the beans to work on arrive with each call.
	 */
	public PressureTypeRules ()
	{
		initDefaults();
	}
}
