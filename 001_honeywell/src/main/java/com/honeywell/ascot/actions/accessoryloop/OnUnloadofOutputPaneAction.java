/*
 * Validates the accessory loop output pane when it is unloaded and, if everything passes, hands
 * off to the generic output-pane unload and clears the loop's modified flags. execute reads the
 * loop name and beans from the request and runs the output-name checks, then the modulating-output
 * checks. Each check is a per-loop rules class whose validateOnUnload signals failure by throwing
 * LocalizableRuntimeException. Each failure is caught, flips the shared isValidationSuccess flag
 * and appends an error bean to errVector. Both fields are set by the constructor. So each instance
 * starts clean, and failures accumulate until execute chooses the "failure" or "success" forward.
 * Subclasses replace the name checks through the protected validate methods.
 */
package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.OutputNameRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class OnUnloadofOutputPaneAction extends
		com.honeywell.ascot.actions.OnUnloadofOutputPaneAction {

	/**
	 * Order matters: every check runs before super.execute(), so nothing from the generic unload
	 * happens while any error is pending. The modified flags are reset only after that generic
	 * unload succeeds without throwing.
	 */
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		// ChangedBean carries the loop name ("loop1" or "loop2"), which selects the rule classes
		// in every check below.
		String sLoopName = ((BHonString) request.getBean("ChangedBean")).getValue();
	      IUIFwSession session = request.getSession();
	      IUIFwResponse response = getResponse();
	      // The outputs bean from the request only picks the modulating output type; the rules
	      // themselves are given the session and the main accessory loop bean.
	      BAccessoryLoopOutputsConfigurationBean bAccessoryLoopOutputsConfigurationBean = (BAccessoryLoopOutputsConfigurationBean)request.getBean("AccessoryloopOutputBean");
	      BDeviceInfo bDeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
	      
	      BMainAccessoryLoopBean mainAccessoryLoopBean = (BMainAccessoryLoopBean)request.getBean("MainAccessoryLoopBean");
	
	      // Name checks go first, so their errors come before the modulating-output errors in
	      // errVector.
	      validateOutputNameFields(sLoopName, mainAccessoryLoopBean, session, response);
	      validateModulatingOutputFields(sLoopName, bAccessoryLoopOutputsConfigurationBean, mainAccessoryLoopBean, session, response, bDeviceInfo, request);
	      
	      // Any single failed check lands here; the whole error vector goes back under
	      // "ErrorMessageBean" and the method returns before the generic unload or the flag reset.
	      if(!isValidationSuccess){
				response.addBean("ErrorMessageBean", errVector);
				response.setForward("failure");
			  return;
			}
	      
	      // Runs only when every check passed.
	      super.execute();
			  
	      // The flags are cleared on the session's device bean, not on the request beans, so the
	      // saved state is what is marked as no longer modified.
	      IDeviceBean deviceBean = (IDeviceBean)session.getBean("DeviceConfigBean");
	  	  BAccessoryLoopBean accessoryLoopBean = (BAccessoryLoopBean)deviceBean.getAccessoryLoop(sLoopName);
	  	  // Clears both the loop's custom-wiring-step flag and the main bean's step flag; leaving
	  	  // either set would keep the loop marked as changed after a successful unload.
	  	  accessoryLoopBean.getOutputs().getIsCustomWiringStepModified().setValue(false);
	  	  ((BMainAccessoryLoopBean)deviceBean.getAccessoryLoopBean()).getIsStepModified().setValue(false);
			  
			  response.setForward("success");
	}

	/**
	 * Runs the OutputNameRules of the five outputs of the chosen loop (modulating, aux, stage 1,
	 * stage 2, stage 3) in that order. Loop names match case-insensitively. Any other name runs
	 * nothing and leaves the flag unchanged.
	 */
	protected void validateOutputNameFields(String sLoopName, BMainAccessoryLoopBean mainAccessoryLoopBean, IUIFwSession session, IUIFwResponse response) throws Exception {
		// Each output gets its own try, so a failing name does not skip the checks after it; all
		// five are reported in one pass.
		try {
			if (sLoopName.equalsIgnoreCase("loop1")) {
				new OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			} else if (sLoopName.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			}
		} catch (LocalizableRuntimeException e) {
			// Only LocalizableRuntimeException is treated as a validation failure; any other
			// exception from a rule leaves the method and execute unhandled.
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
	
		try {
			if (sLoopName.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			} else if (sLoopName.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			}
		} catch (LocalizableRuntimeException e) {
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
		try {
			if (sLoopName.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			} else if (sLoopName.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			}
		} catch (LocalizableRuntimeException e) {
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
		try {
			if (sLoopName.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			} else if (sLoopName.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			}
		} catch (LocalizableRuntimeException e) {
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
		try {
			if (sLoopName.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			} else if (sLoopName.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputNameRules()
						.validateOnUnload(session, mainAccessoryLoopBean);
			}
		} catch (LocalizableRuntimeException e) {
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
	
	}
	
	/**
	 * Chooses the checks by the modulating output's runtime type: floating outputs get eight
	 * setting rules, digital outputs get three PWM rules, analog outputs get none. Within each
	 * type, the checks run only when that type's gate setting is enabled.
	 */
	protected void validateModulatingOutputFields(String sLoopName, BAccessoryLoopOutputsConfigurationBean bAccessoryLoopOutputsConfigurationBean, BMainAccessoryLoopBean mainAccessoryLoopBean, IUIFwSession session, IUIFwResponse response, BDeviceInfo bDeviceInfo, IUIFwRequest request) throws Exception {
		BOutputBean modulatingOutput = bAccessoryLoopOutputsConfigurationBean.getModulatingOutput();
		// The floating rules run only when motor travel time is enabled; if it is off, none of the
		// eight settings is checked, including the sync and delay settings.
		if(modulatingOutput instanceof BFloatingOutputBean){
			BFloatingOutputBean floatingOutputBean = (BFloatingOutputBean) modulatingOutput;
			// Each of the eight rules below sits in its own try, so every invalid floating setting
			// is reported, not just the first.
			if(floatingOutputBean.getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled()){				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new FloatingMotorTravelTimeRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new StartupSyncPositionRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new StartupDelayRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new AutoSyncPositionRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new AutoSyncIntervalRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new ActionRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.ActionRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new UnoccSyncRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new NetworkSyncRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
			}				
		} else if(modulatingOutput instanceof BDigitalOutputBean){
			// A digital modulating output is checked through its PWM settings; the PWM period's
			// enabled flag gates all three rules.
			BDigitalOutputBean digitalOutputBean = (BDigitalOutputBean) modulatingOutput;
			// Period, zero scale and full scale are each checked separately, so each bad value
			// adds its own error.
			if(digitalOutputBean.getPwmOutputSettings().getPwmPeriod().getIsEnabled()){	
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new PwmPeriodRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new PwmZeroScaleRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}
				
				try {
					if (sLoopName.equalsIgnoreCase("loop1")) {
						new PwmFullScaleRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					} else if (sLoopName.equalsIgnoreCase("loop2")) {
						new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules()
								.validateOnUnload(session, mainAccessoryLoopBean);
					}
				} catch (LocalizableRuntimeException e) {
					isValidationSuccess &= false;
					errVector.add(null,ActionsUtil.getErrorBean(e));
				}					
			}	
		} else if(modulatingOutput instanceof BAnalogOutputBean){
			// For an analog output, neither branch of the enabled check runs a rule, so this type
			// never changes the flag or errVector.
			BAnalogOutputBean analogOutputBean = (BAnalogOutputBean) modulatingOutput;
			if(analogOutputBean.getAnalogOutputSettings().getAnalogOpCtrl().getIsEnabled()){	
				return;
			}				
		}
	
	}
	
	/**
	 * Sets the per-instance starting state: success until a check fails, and an empty error
	 * vector.
	 */
	private final void initialize() {
		isValidationSuccess = true;
		errVector = new BVector();
	}

	/**
	 * Protected so subclasses such as the loop output pane action can fold their own results into
	 * it with &=.
	 */
	protected boolean isValidationSuccess;
	/**
	 * Package-private; the subclass in this package adds to it directly, and execute sends the
	 * whole vector in the failure response.
	 */
	BVector errVector;

	/**
	 * Calls initialize so every new action instance starts with a true flag and its own empty
	 * error vector.
	 */
	public OnUnloadofOutputPaneAction() {

		initialize();
	}
}
