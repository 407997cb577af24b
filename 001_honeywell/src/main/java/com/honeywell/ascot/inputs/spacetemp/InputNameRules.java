/*
 * Drives the "Space Temperature" input-name field of a device configuration wizard, keyed under
 * Inputs.SpaceTemp.InputName. The wizard-load and field-change paths set whether the field is
 * enabled, from the flow type and the assigned pin, and keep the name shown in the request's
 * Inputs bean in step with the device configuration. validate() applies a name edited in the UI
 * and records it as a modified parameter. validateOnUnload rejects names whose length falls
 * outside the facet bounds, names that match any enabled sibling or accessory-loop input name
 * ignoring case, and names with invalid characters.
 */
package com.honeywell.ascot.inputs.spacetemp;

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
 * Validator for the space-temperature input name; the facets field is reused as scratch state by
 * validateOnUnload, so initFields gives it a usable default from construction.
 */
public class InputNameRules  extends AscotValidator
{

	public InputNameRules() {
		initFields();
	}

	/**
	 * Wizard-load hook: only recomputes the enabled and visible flags, with no validation and no
	 * warning map, since onLoadForWizardLoad reads neither of those arguments.
	 */
	public void enableDisableWidget(
	BAscotBean deviceConfigBean)
	throws LocalizableRuntimeException, InvalidParamException,Exception {

		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Field-change path: recomputes the enabled flag, may reset the name to its default, then
	 * mirrors the result into the request's Inputs bean, and runs validate when validateNow is
	 * set.
	 */
	private final void onLoad(
	BAscotBean deviceConfigBean,
	boolean validateNow,
	BWarningMap warningMap,
	IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException,Exception {
		BAscotBean inputsBean = null;
		BHonString spaceTempInputName = null;
	    BHonString oneHonString = null;
		// Full dotted path, because deviceConfigBean here is the whole device configuration,
		// unlike the Inputs-relative keys used in validateOnUnload.
		spaceTempInputName = deviceConfigBean.getParamAsString(
		"Inputs.SpaceTemp.InputName");		
		
		if(request != null && request.getBean("Inputs") != null)
		{
			inputsBean = (BAscotBean) request.getBean("Inputs");
			oneHonString = inputsBean.getParamAsString("SpaceTemp.InputName");
		}
		boolean deafult = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean changeHappend = false;
		boolean isEnabled = spaceTempInputName.getIsEnabled();
		boolean isVisible = spaceTempInputName.getIsVisible();
		// Enable rule: the field is disabled for the ShareWallModule flow, matched ignoring case,
		// and otherwise enabled only when the space-temp pin is positive. For example, pin 0
		// disables it, and pin 3 under any other flow enables it.
		String flowType = deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();
		if(flowType.equalsIgnoreCase("ShareWallModule")){
			spaceTempInputName.setIsEnabled(false);
			
		}else{
			if((deviceConfigBean.getParamAsInteger("Inputs.SpaceTemp.Pin").getValue())<=0){
				spaceTempInputName.setIsEnabled(false);
			}else{
				spaceTempInputName.setIsEnabled(true);
			}
			
			
		}
		// No pin assigned means no sensor to name, so the name falls back to "Space temp"
		// regardless of flow type.
		if((deviceConfigBean.getParamAsInteger("Inputs.SpaceTemp.Pin").getValue())<=0 ){
			spaceTempInputName.setValue("Space temp");
			if(deafult == false)
				deafult = true;
		}	
		// The field is always made visible; only the enabled state varies.
		spaceTempInputName.setIsVisible(true);
		if(request != null && request.getBean("Inputs") != null) {
			inputsBean = (BAscotBean) request.getBean("Inputs");
			// The Inputs bean takes a newCopy of the updated param, which carries the recomputed
			// enabled flag.
			inputsBean.setParam("SpaceTemp.InputName",spaceTempInputName.newCopy()); 
			if(deafult == false)
				((BHonString)inputsBean.getParam("SpaceTemp.InputName")).setValue(
				oneHonString.getValue());
		}

		if (validateNow)
		{
			if (changeHappend) {
				// The modified-parameter key is the Inputs bean reference plus
				// "_SpaceTemp.InputName", the same format used in validate() and validateOnUnload.
				String inputBeanRef = 
				((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();						
				if (inputBeanRef != null){
					String beanRefStr = inputBeanRef.concat("_SpaceTemp.InputName");
					BModifiedParamsBean params = null;

					if (request != null) {
						params = (BModifiedParamsBean)
						request.getSession().getBean("ModifiedParamsInfo");                      
					}

					if (params != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRefStr).toString());
						params.addModifiedParam(beanRefStr);
					}                                                              
				}
				// With no Inputs bean in the request, the step itself is flagged modified through
				// Inputs.isStepModified, and only while the field is enabled. A failure to set
				// that flag is swallowed.
				if (inputsBean == null){
					if (spaceTempInputName.getIsEnabled()){
						BHonBoolean bBool = new BHonBoolean();
						bBool.setValue(true);
						try {
							deviceConfigBean.setParam("Inputs.isStepModified", bBool);       
						} catch (InvalidParamException ex) {}
					}				
				}
			}
			
			// The boolean result of validate is not used here; only its exceptions propagate to
			// the caller.
			validate(deviceConfigBean, warningMap, request);
		}
		
		

	}

	/**
	 * Same enable and visibility rules as onLoad, but it neither resets the name nor touches any
	 * request bean, so it can run with no request at all.
	 */
	private final void onLoadForWizardLoad(
	BAscotBean deviceConfigBean,
	boolean validateNow,
	BWarningMap warningMap)
	throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		BHonString spaceTempInputName = null;
		spaceTempInputName = deviceConfigBean.getParamAsString(
		"Inputs.SpaceTemp.InputName");
		String flowType = deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();
		
		if(flowType.equalsIgnoreCase("ShareWallModule")){
			spaceTempInputName.setIsEnabled(false);
		}else{
			if((deviceConfigBean.getParamAsInteger("Inputs.SpaceTemp.Pin").getValue())<=0){
				spaceTempInputName.setIsEnabled(false);
			}else{
				spaceTempInputName.setIsEnabled(true);
			}
		
		}
		spaceTempInputName.setIsVisible(true);
	}


	/**
	 * UI-facing entry point. It reads the request and session from the framework, stores the
	 * edited name ("ChangedBean") into the device configuration, validates it, records the change
	 * and echoes the updated Inputs bean back. It returns false and forwards to "failure" on any
	 * exception.
	 */
	public boolean validate()
	{
		try{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonString changedpropName = (BHonString) request.getBean("ChangedBean");
			// The edited value is written before validate runs, so validation sees the new name
			// rather than the stored one.
			deviceConfigBean.setParam("Inputs.SpaceTemp.InputName",changedpropName);
			boolean result = validate(deviceConfigBean, warningMap, request);
			// Read after validation. If it is absent, the response gets no Inputs bean, but the
			// modified-parameter entry is still recorded.
			BAscotBean inputsBean = (BAscotBean) request.getBean("Inputs");

			String inputBeanRef = 
			((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();						
			if (inputBeanRef != null){
				String beanRefStr = inputBeanRef.concat("_SpaceTemp.InputName");
				BModifiedParamsBean params = null;

				if (request != null) {
					params = (BModifiedParamsBean)
					request.getSession().getBean("ModifiedParamsInfo");                      
				}

				if (params != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRefStr).toString());
					params.addModifiedParam(beanRefStr);
				}                                                              
			}
			// The Inputs bean receives a newCopy of the edited param and is added to the response,
			// so the page shows the accepted name.
			if (inputsBean != null){
				inputsBean.setParam("SpaceTemp.InputName",changedpropName.newCopy()); 
				getResponse().addBean("Inputs", inputsBean);				
			}

			return result;
		}
		catch(LocalizableRuntimeException e) {
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage((e.getLexiconKey()));
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");

			return false;
		}
		catch(Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessageBean;
			errorMessageBean = new BAxWzMessageBean();
			//Populating the errorMessageBean bean to display the exception that occurred.
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");

			return false;
		}

	}

	/**
	 * Field-change hook: onLoad with validation enabled, which also syncs the request's Inputs
	 * bean.
	 */
	public void onLoadDuringFieldChange(
	BAscotBean deviceConfigBean,
	BWarningMap warningMap,
	IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException,Exception {

		onLoad(deviceConfigBean, true, warningMap, request);
	}

	/**
	 * Per-field validation hook: it always returns true and performs no checks, so the rules for
	 * this field are all enforced in validateOnUnload.
	 */
	public boolean validate(
	BAscotBean deviceConfigBean,
	BWarningMap warningMap,
	IUIFwRequest request)	throws LocalizableRuntimeException, InvalidParamException,Exception {
		return true;
	}

	/**
	 * Checks run when leaving the step. deviceConfigBean here is addressed with Inputs-relative
	 * keys such as "SpaceTemp.InputName", while the session's "DeviceConfigBean" is used with full
	 * paths for the accessory-loop inputs and the stored name. Each failed rule throws a
	 * LocalizableRuntimeException, and the first failure stops the rest.
	 */
	public void validateOnUnload(
	IUIFwSession session,
	BAscotBean deviceConfigBean)	throws LocalizableRuntimeException, InvalidParamException,Exception {

		BAscotBean AscotDeviceBean = (BAscotBean)
		session.getBean("DeviceConfigBean");

		BHonString spaceTempInputName = deviceConfigBean.getParamAsString(
		"SpaceTemp.InputName");
		// A disabled field, for example with no pin or the ShareWallModule flow, skips every check
		// below.
		if(spaceTempInputName.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean temp = (BAscotBean)AscotDeviceBean.newCopy();

			facets = spaceTempInputName.getFacets();
			BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			float Min = facets.getf("min",0.0F);
			float Max = facets.getf("max",0.0F);
			// When the facets carry a unit other than BUnit.NULL, the bounds are converted from
			// that unit to the facets' DISPLAY_UNIT at the facet precision, defaulting to 0,
			// before being compared with the name's character count.
			if( (facets.get("units") != null) && (facets.get("units") != BUnit.NULL))
			{
				Min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),Min);
				Max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),Max);
			}
			// NaN bounds disable their side of the check. Otherwise the name length must lie
			// within [Min, Max]. For example, with min 1 and max 18, a 19-character name throws
			// and an 18-character one passes.
			if((!Double.isNaN(Min) && spaceTempInputName.getValue().length() < Min) || (!Double.isNaN(Max) && spaceTempInputName.getValue().length() > Max))
			{
				// The message arguments are the label "Space Temperature" and the fixed value 18,
				// not the Min or Max computed above.
				throw new LocalizableRuntimeException("error", "Inputs.InputName.LengthGreater", new Object[] { "Space Temperature", new Integer(18)});
			}
			// Duplicate rule, repeated below for each sibling input: an enabled sibling whose name
			// equals this one ignoring case, such as "Zone1" against "ZONE1", raises
			// "Inputs.InputName.Duplicate" naming the clash. Disabled siblings are ignored even if
			// their names match.
			if(((BHonString)(deviceConfigBean.getParam("SpaceTempSetPoint.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("SpaceTempSetPoint.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("SpaceTempSetPoint.InputName"))).getValue()});
				}
			}
			
			if(((BHonString)(deviceConfigBean.getParam("AirFlowVelocitySensor.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("AirFlowVelocitySensor.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("AirFlowVelocitySensor.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("DischargeTemp.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("DischargeTemp.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("DischargeTemp.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("SupplyTemp.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("SupplyTemp.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("SupplyTemp.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("OutdoorAirTemp.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("OutdoorAirTemp.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("OutdoorAirTemp.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("SpaceCO2Sensor.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("SpaceCO2Sensor.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("SpaceCO2Sensor.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("SpaceRelativeHumidityCenter.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("SpaceRelativeHumidityCenter.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("SpaceRelativeHumidityCenter.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("OverrideInput.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("OverrideInput.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("OverrideInput.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("HeatCoolChangeover.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("HeatCoolChangeover.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("HeatCoolChangeover.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("MonitorSwitch.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("MonitorSwitch.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("MonitorSwitch.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("OccupancySensor.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("OccupancySensor.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("OccupancySensor.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("WindowOpen.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("WindowOpen.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("WindowOpen.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("GeneralInputToReportNetwork.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("GeneralInputToReportNetwork.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("GeneralInputToReportNetwork.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("PeripheralMinPos.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("PeripheralMinPos.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("PeripheralMinPos.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("OutdoorHumidityValue.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("OutdoorHumidityValue.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("OutdoorHumidityValue.InputName"))).getValue()});
				}
			}

			if(((BHonString)(deviceConfigBean.getParam("StaticPressure.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(deviceConfigBean.getParam("StaticPressure.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(deviceConfigBean.getParam("StaticPressure.InputName"))).getValue()});
				}
			}


			// The accessory-loop inputs of Loop1 and Loop2 are read from the session's device
			// configuration by full path, because they do not live under the Inputs bean passed
			// in.
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))).getValue()});
				}
			}
			if(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))).getIsEnabled()){
				if(spaceTempInputName.getValue().equalsIgnoreCase(((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))).getValue())){
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space Temperature", ((BHonString)(AscotDeviceBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))).getValue()});
				}
			}
			// The character check runs only after the length and duplicate checks pass, so a name
			// that breaks several rules reports the first failing one.
			hasInvalidCharacters(spaceTempInputName.getValue(),"Space Temperature");

			// The name stored in the session's device configuration, compared with the edited name
			// below.
			BHonString previousPropName = (BHonString)AscotDeviceBean.getParam("Inputs.SpaceTemp.InputName");



			// The modified-parameter key is recorded only when the edited name equals the stored
			// one, ignoring case. When they differ, nothing is recorded here.
			if(spaceTempInputName.getValue().equalsIgnoreCase(previousPropName.getValue())){
				String inputBeanRef = 
				((BAscotBean)AscotDeviceBean.getParam("Inputs")).getBeanRef();						
				if (inputBeanRef != null){
					String beanRefStr = inputBeanRef.concat("_SpaceTemp.InputName");
					BModifiedParamsBean params = null;   


					params = (BModifiedParamsBean)
					session.getBean("ModifiedParamsInfo");                      

					if (params != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRefStr).toString());
						params.addModifiedParam(beanRefStr);
					}                                                              
				}

			}		}	}

	/**
	 * Called from the constructor so that facets, oUnit and symbol start from their defaults
	 * rather than null.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	/**
	 * Overwritten with the name's facets on each validateOnUnload call.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
}
