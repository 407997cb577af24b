/*
 * Validates the setpoint input source of an accessory loop on page unload. It mirrors the
 * main-sensor check with the roles swapped: loop1 or loop2 InputSourceRules run first, on the
 * request's AccessoryLoop bean and the session. If those pass, a setpoint on one custom sensor
 * paired with a main sensor on the other requires both custom sensors to share an application unit
 * type. Failures set an ErrorMessageBean and "failure"; otherwise the response forwards to
 * "success".
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class ValidateSetpointInputSourceUnload extends AbstractValidator
{	
    public ValidateSetpointInputSourceUnload()
    {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
	public boolean validate()
		throws Exception
    {
		// Cleared only on a failure path, and each of those returns at once.
		boolean validationSuccess = true;
		IUIFwRequest theRequest = getRequest();
		IUIFwSession theSession = theRequest.getSession();
		IUIFwResponse theResponse = getResponse();
				
		BHonString loopName = (BHonString) theRequest.getBean("LoopName");
		BAscotBean theAscotBean = (BAscotBean) theRequest.getBean("AccessoryLoop");
		// Session config bean that supplies the main-sensor input source of each loop and both
		// custom sensors' unit types.
		BAscotBean deviceConfigBean = (BAscotBean) theSession.getBean("DeviceConfigBean");
		BVector errorBeans = new BVector();

		try
		{
			// The match ignores case, so "Loop1" selects the loop1 rules, while any other name, or
			// a null value, selects the loop2 rules.
			if("loop1".equalsIgnoreCase(loopName.getValue()))
			{
				// Validate loop1
				InputSourceRules inputSourcerules = new InputSourceRules();
				inputSourcerules.validateOnUnload(theSession, theAscotBean);
			}
			else
			{
				// Validate loop2
				com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules inputSourcerules = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
				inputSourcerules.validateOnUnload(theSession, theAscotBean);
			}
		}
		catch (LocalizableRuntimeException lre)
		{
			// Only this exception type is reported; others leave validate, which declares throws
			// Exception, with no forward set.
			lre.printStackTrace();
			validationSuccess = false;
			// The rule failure is wrapped in a vector, whereas the unit-type failures below add
			// the error bean directly.
			errorBeans.add(null, (com.honeywell.ascot.util.ActionsUtil.getErrorBean(lre)));
			theResponse.addBean("ErrorMessageBean", errorBeans);
			theResponse.setForward("failure");
			return validationSuccess;
		}
		//Checking sensortype
		if(validationSuccess)
		{
			if("loop1".equalsIgnoreCase(loopName.getValue()))
			{
				//loop1 custom1 input
				if(theAscotBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") &&  deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") )
				{
					String preValue = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag();
					// The tags are compared ignoring case, so tags differing only in letter case
					// still count as a match.
					if(!preValue.equalsIgnoreCase(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag()))
					{
						validationSuccess = false;
						theResponse.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.AppUnitMatch")));
						theResponse.setForward("failure");
						return validationSuccess;
					}
				}
				else if(theAscotBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") &&  deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") )
				{
					// This is the swapped pairing, which still compares sensor 1's unit type with
					// sensor 2's.
					String preValue = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag();
					if(!preValue.equalsIgnoreCase(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag()))
					{
						validationSuccess = false;
						theResponse.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.AppUnitMatch")));
						theResponse.setForward("failure");
						return validationSuccess;
					}
				}
			}
			else
			{
				//loop2 custom1  input
				if(theAscotBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")  &&  deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") )
				{
					String preValue = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag();
					if(!preValue.equalsIgnoreCase(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag()))
					{
						validationSuccess = false;
						theResponse.addBean("ErrorMessageBean", ActionsUtil.getErrorBean( new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.AppUnitMatch")));
						theResponse.setForward("failure");
						return validationSuccess;
					}
				}
				else if(theAscotBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") &&  deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") )
				{
					String preValue = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag();
					if(!preValue.equalsIgnoreCase(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag()))
					{
						validationSuccess = false;
						theResponse.addBean("ErrorMessageBean", ActionsUtil.getErrorBean( new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.AppUnitMatch")));
						theResponse.setForward("failure");
						return validationSuccess;
					}
				}
			}
		}
		// Every failure path has already returned, so reaching here means the rules passed and any
		// custom-sensor pair has matching units.
		if(validationSuccess)
		{
			theResponse.setForward("success");
		}
		return validationSuccess;
	}
}
