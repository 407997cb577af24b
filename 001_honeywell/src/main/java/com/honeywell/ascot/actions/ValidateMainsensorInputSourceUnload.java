/*
 * Validates the main-sensor input source of an accessory loop when its page is unloaded. The
 * request's LoopName bean picks the loop1 or loop2 InputSourceRules, whose validateOnUnload checks
 * the request's AccessoryLoop bean against the session. If those rules pass, a second check
 * applies when the main sensor and the setpoint use the two different custom sensors: both custom
 * sensors must then have the same application unit type. Any failure sets an ErrorMessageBean and
 * a "failure" forward; otherwise the response forwards to "success".
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Keeps no fields, so each validate call works only from the current request, response and
 * session.
 */
public class ValidateMainsensorInputSourceUnload extends AbstractValidator
{	
    public ValidateMainsensorInputSourceUnload()
    {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
	public boolean validate()
		throws Exception
    {
		// Stays true until a check fails, and each failure path returns false at once.
		boolean validationSuccess = true;
		IUIFwRequest theRequest = getRequest();
		IUIFwSession theSession = theRequest.getSession();
		IUIFwResponse theResponse = getResponse();
				
		BHonString loopName = (BHonString) theRequest.getBean("LoopName");
		BAscotBean theAscotBean = (BAscotBean) theRequest.getBean("AccessoryLoop");
		// Session-wide config bean that supplies the setpoint input source of each loop and the
		// unit types of both custom sensors.
		BAscotBean deviceConfigBean = (BAscotBean) theSession.getBean("DeviceConfigBean");
		BVector errorBeans = new BVector();

		try
		{
			// The match ignores case, so "LOOP1" picks the loop1 rules, while any other name, or a
			// null value, runs the loop2 rules.
			if("loop1".equalsIgnoreCase(loopName.getValue()))
			{
				// Validate loop1
				InputSourceRules inputSourcerules = new InputSourceRules();
				inputSourcerules.validateOnUnload(theSession, theAscotBean);
			}
			else
			{
				// Validate loop2
				com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules inputSourcerules = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
				inputSourcerules.validateOnUnload(theSession, theAscotBean);
			}
		}
		catch (LocalizableRuntimeException lre)
		{
			// Only this exception type becomes a user error; other exceptions leave validate,
			// which declares throws Exception, with no forward set.
			lre.printStackTrace();
			validationSuccess = false;
			// Here the error bean is wrapped in a vector, while the unit-type checks below add a
			// bare error bean under the same name.
			errorBeans.add(null, (com.honeywell.ascot.util.ActionsUtil.getErrorBean(lre)));
			theResponse.addBean("ErrorMessageBean", errorBeans);
			theResponse.setForward("failure");
			return validationSuccess;
		}
		// Checking Sensor Type
	
		if(validationSuccess)
		{
			// main sensor and setpoint on loop1 using both custom sensors
			if("loop1".equalsIgnoreCase(loopName.getValue()))
			{
				// The main sensor is read from the edited request bean and the setpoint from the
				// session config bean. Example: main "UI_Custom1" with setpoint "UI_Custom2"
				// enters this branch, but main and setpoint both "UI_Custom1" enter neither
				// branch, so no unit check runs.
				if(theAscotBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") && deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2"))
				{
					String preValue = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag();
					// The unit-type tags are compared ignoring case, and only a mismatch fails.
					if(!preValue.equalsIgnoreCase(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag()))
					{
						validationSuccess = false;
						theResponse.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.AppUnitMatch")));
						theResponse.setForward("failure");
						return validationSuccess;
					}
				}
				else if(theAscotBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") && deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1"))
				{
					// This is the same pair with the sensors swapped; it still compares sensor 1
					// against sensor 2.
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
			// main sensor and setpoint on loop2 using both custom sensors
			{
				 // Same rule for loop2, using the Loop2 keys from both beans.
				 if(theAscotBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") && deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2"))
				 {
					 String preValue = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag();
					 if(!preValue.equalsIgnoreCase(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag()))
					{
						validationSuccess = false;
						theResponse.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.AppUnitMatch")));
						theResponse.setForward("failure");
						return validationSuccess;
					}
				}
				else if(theAscotBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") && deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1"))
				{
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
		}
		// Reached when the rules pass and either no custom-sensor pair is in use or its two unit
		// types match.
		theResponse.setForward("success");
		return validationSuccess;
	}
}
