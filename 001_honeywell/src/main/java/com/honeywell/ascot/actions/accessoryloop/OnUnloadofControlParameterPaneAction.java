/*
 * Runs when the user leaves an accessory loop's control parameter pane. The ChangedBean string
 * picks "loop1" or "loop2", and a fixed series of rule objects for that loop validates the
 * MainAccessoryLoopBean. Each rule sits in its own try block, so every localized failure is
 * collected into one error list rather than stopping at the first. Next, the aux output minimum
 * off time is checked against the staged-output timing. If its edited value differs from the
 * device configuration, its reference is recorded in the session's ModifiedParamsInfo bean. Any
 * failure forwards to "failure" with the errors; otherwise the superclass execute runs.
 */
package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Subclass of the same-named action in the parent package; it adds the per-loop checks and
 * delegates to the inherited execute only when all of them pass.
 */
public class OnUnloadofControlParameterPaneAction extends com.honeywell.ascot.actions.OnUnloadofControlParameterPaneAction {

	/**
	 * Validates the control parameters of the changed accessory loop before
	 * leaving the pane.
	 */

	public void execute() throws Exception {

		final IUIFwRequest request = getRequest();
		// The loop name is matched case-insensitively. A value other than loop1 or loop2 runs no
		// rule and leaves the aux checks at their defaults, so execution reaches super.execute.
		final String changedBean_Accloop = ((BHonString) request
				.getBean("ChangedBean")).getValue();
		final IUIFwSession session = request.getSession();
		final IUIFwResponse response = getResponse();
		
		final BMainAccessoryLoopBean bMAccloop = (BMainAccessoryLoopBean) request
		.getBean("MainAccessoryLoopBean");

		// isValid starts true and is only ever cleared. errorMsgs gets one error bean, added with
		// a null name, for each failed check.
		boolean isValid = true;
		BVector errorMsgs = new BVector();

		// Only LocalizableRuntimeException is caught here, as in every rule block below; any other
		// exception leaves execute, which declares throws Exception.
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.ThrottlingRangeRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ThrottlingRangeRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {
			// ANDing with false clears the flag for good; no later block can set it back to true.
			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}

		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.IntegralTimeRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.IntegralTimeRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {
			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}

		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.DerivativeTimeRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.DerivativeTimeRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxDigitalOutputActionRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxDigitalOutputActionRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		
		
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingControlForAuxRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingControlForAuxRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingOutputThresholdForAuxRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingOutputThresholdForAuxRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.MinOnTimeRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}

		
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.InterStageMinOnTimeRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.InterStageMinOnTimeRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.MaxOffTimeRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.MaxOffTimeRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputRunOnTimeRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputRunOnTimeRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		/*
		 * Aux output minimum off time validation
		 */
		IDeviceBean deviceBean = (IDeviceBean) session
		.getBean("DeviceConfigBean");
		// These defaults hold when the loop name matches neither branch: enabled true, no staged
		// outputs and a minimum off time of 0. That passes the range check below.
		BOutputsConfigurationBean bSOPconfigbean = null;
		
		int stageMinOffTime = 0;
		int auxDigOpRunOnTime = 0;
		int currentAuxMinOffTime = 0;
			
		boolean isStagedOutputsPresent = false;
		boolean isAuxOutpCfgEnabled = true;
		int difference = 0;
		
		if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
			 // The loop's output configuration tells isStagedOutputConfigured whether any stage
			 // output is wired.
			 bSOPconfigbean = deviceBean.getAccLoopOutputs(1);
			 isStagedOutputsPresent = isStagedOutputConfigured(bSOPconfigbean);
			 
			 // The stage side of the comparison is read from the MaxOffTime parameter.
			 stageMinOffTime =  bMAccloop.getParamAsInteger("Loop1.ControlParameters.MaxOffTime").getValue();
			 auxDigOpRunOnTime = bMAccloop.getParamAsInteger("Loop1.ControlParameters.AuxOutputRunOnTime").getValue();
			 currentAuxMinOffTime = bMAccloop.getParamAsInteger("Loop1.ControlParameters.AuxOutputMinimumOffTime").getValue();
			 // Both the value and the enabled flag come from the same AuxOutputMinimumOffTime
			 // parameter.
			 isAuxOutpCfgEnabled = bMAccloop.getParamAsInteger("Loop1.ControlParameters.AuxOutputMinimumOffTime").getIsEnabled();
		} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
			bSOPconfigbean = deviceBean.getAccLoopOutputs(2);
			isStagedOutputsPresent = isStagedOutputConfigured(bSOPconfigbean);
			
			stageMinOffTime =  bMAccloop.getParamAsInteger("Loop2.ControlParameters.MaxOffTime").getValue();
			auxDigOpRunOnTime = bMAccloop.getParamAsInteger("Loop2.ControlParameters.AuxOutputRunOnTime").getValue();
			currentAuxMinOffTime = bMAccloop.getParamAsInteger("Loop2.ControlParameters.AuxOutputMinimumOffTime").getValue();
			isAuxOutpCfgEnabled = bMAccloop.getParamAsInteger("Loop2.ControlParameters.AuxOutputMinimumOffTime").getIsEnabled();
		}
				
		// The validations below only apply when the aux output minimum off time is enabled.
		if(isAuxOutpCfgEnabled){
			// With staged outputs, the aux minimum off time must fit in the gap between
			// stageMinOffTime and auxDigOpRunOnTime. For example, 300 and 120 give a difference of
			// 180: a value of 200 fails, while 180 passes. A run-on time of 300 gives 0, which
			// fails at the first test whatever the aux value. The tests are chained with else-if,
			// so at most one error is added.
			if(isStagedOutputsPresent) {
				difference = stageMinOffTime - auxDigOpRunOnTime;
				if(difference <= 0) {
					isValid = isValid & false;
					errorMsgs.add(null, ActionsUtil.getErrorBean(new LocalizableRuntimeException(
							"error", "stage.output.min.off.time.should.be.greater.than.aux.dig.op.run.on.time", new Object[] {
									changedBean_Accloop })));
				} else if (currentAuxMinOffTime < 0){
					isValid = isValid & false;
					errorMsgs.add(null, ActionsUtil.getErrorBean(new LocalizableRuntimeException(
							"error", "aux.op.min.off.time.shud.be.greater.than.zero", new Object[] {
									changedBean_Accloop })));
				} else if(currentAuxMinOffTime > difference){
					isValid = isValid & false;
					errorMsgs.add(null, ActionsUtil.getErrorBean(new LocalizableRuntimeException(
							"error", "aux.op.min.off.time.shud.not.be.greater.than.diff.between.stage.output.min.off.time.and.aux.dig.op.run.on.time", new Object[] {
									changedBean_Accloop })));
				}
			} else {
				// Without staged outputs only the fixed range applies, and the message receives
				// both bounds and the loop name.
				if(currentAuxMinOffTime <0 || currentAuxMinOffTime>65553) { //Highest allowed value for minimum off time is 65553
					isValid = isValid & false;
					errorMsgs.add(null, ActionsUtil.getErrorBean(new LocalizableRuntimeException(
							"error", "aux.op.min.off.time.is.out.of.range", new Object[] {
									new Integer(0) ,new Integer(65553) , changedBean_Accloop })));
				}
			}
		}
		
		/*
		 * Mark the auxiliary digital output minimum off time as modified, if it
		 * differs from the device configuration.
		 */
		BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		// hsBean is the stored device-configuration value and csBean is the value edited on this
		// pane.
		BHonInteger hsBean = null;
		BHonInteger csBean = null; 
		// Stays null for an unknown loop name, and so do hsBean and csBean. The compare below
		// is then skipped.
		String beanRef = null;
			
		if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
			
			hsBean = (BHonInteger)deviceConfig.getParam("AccessoryLoop.Loop1.ControlParameters.AuxOutputMinimumOffTime");
			csBean = bMAccloop.getParamAsInteger("Loop1.ControlParameters.AuxOutputMinimumOffTime");
			
			BAscotBean controlParamBean = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.ControlParameters");
			// The control parameters bean's reference, with a parameter suffix appended below,
			// names the entry recorded as modified.
			beanRef = controlParamBean.getBeanRef();
		} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
			hsBean = (BHonInteger)deviceConfig.getParam("AccessoryLoop.Loop2.ControlParameters.AuxOutputMinimumOffTime");
			csBean = bMAccloop.getParamAsInteger("Loop2.ControlParameters.AuxOutputMinimumOffTime");
			
			BAscotBean controlParamBean = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.ControlParameters");
			beanRef = controlParamBean.getBeanRef();
		}
		
		// This runs before the isValid check, so a changed value is recorded even when validation
		// failed. getValue yields an int here (it is assigned to int above), so != compares
		// numbers.
		if(beanRef != null && (csBean.getValue() != hsBean.getValue())){
			beanRef = beanRef.concat("_AuxOutputMinimumOffTime");
			BModifiedParamsBean modifiedParamsBean = null;
			BAscotBean deviceBean1 = null;
			// If the session has no ModifiedParamsInfo bean, the change goes unrecorded and
			// execution continues.
			modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			if(modifiedParamsBean != null){
				AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
				modifiedParamsBean.addModifiedParam(beanRef);
			}
		} 
		
		// The full error list goes back in one response, and the inherited execute is skipped.
		if (!isValid) {
			response.addBean("ErrorMessageBean", errorMsgs);
			response.setForward("failure");
			return;
		}

		super.execute();
	}
	
	/**
	 * Returns true as soon as one of stage1Output, stage2Output or stage3Output, checked in that
	 * order, has a pin value above 0. For example, stage1 pin 0 and stage2 pin 4 give true without
	 * stage3 being read.
	 */
	private static final boolean isStagedOutputConfigured(BOutputsConfigurationBean bSOPConfigBean){
		boolean isStagedOutputsPresent = false;
		BOutputsConfigurationBean bAccloopOutpCnfgBean = bSOPConfigBean;
		BOutputBean bStage1Output = null;
		BOutputBean bStage2Output = null;
		BOutputBean bStage3Output = null;
		try {			
			bStage1Output = (BOutputBean)bAccloopOutpCnfgBean.getParam("stage1Output");
			if(bStage1Output.getPin().getValue() > 0){
				isStagedOutputsPresent = true;
			} else {
				bStage2Output = (BOutputBean)bAccloopOutpCnfgBean.getParam("stage2Output");
				if(bStage2Output.getPin().getValue() > 0){
					isStagedOutputsPresent = true;
				} else {
					bStage3Output = (BOutputBean)bAccloopOutpCnfgBean.getParam("stage3Output");
					if(bStage3Output.getPin().getValue() > 0){
						isStagedOutputsPresent = true;
					}
				}
			}
		} catch (InvalidParamException e) {
			e.printStackTrace();
		}
		return isStagedOutputsPresent;
	}

}
