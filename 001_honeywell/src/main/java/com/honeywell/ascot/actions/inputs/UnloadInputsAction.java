/*
 * Handles leaving the inputs page. It runs each input's validator against the page's inputs bean
 * and collects every failure instead of stopping at the first one. Only when none failed does it
 * copy the edited values into the session device configuration. The flag isValidationSuccess
 * starts true in the constructor, and callValidateOnUnload clears it on a failure; execute reads
 * it after all validators have run to choose the failure or success forward. On success, setValues
 * first zeroes calibration offsets for the affected pinned inputs, then copies each input name and
 * the contractor mode password, and execute then clears the inputs step-modified flags.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.inputs.BZioWallModuleBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.inputs.contractorModePaswdRules;
import com.honeywell.ascot.inputs.spacetemp.InputNameRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class UnloadInputsAction extends AbstractAction {
	/**
	 * True until a validator run by this instance throws; only initialize and callValidateOnUnload
	 * write it, and nothing inside execute sets it back to true.
	 */
	private boolean isValidationSuccess;

	/**
	 * The page bean comes from the request while the device configuration comes from the session,
	 * so nothing in the session changes unless every validator passes.
	 */
	public void execute() throws Exception {
		IUIFwRequest req = this.getRequest();
		IUIFwResponse res = this.getResponse();
		IUIFwSession session = req.getSession();
		BVector errorBeans = new BVector();

		BVavInputsConfigurationBean bean = (BVavInputsConfigurationBean) req.getBean("VavInputsConfigurationBean");

		// All seventeen validators run in sequence even after one fails, so every problem is
		// reported at once; each failure adds one error bean to errorBeans in call order.
		callValidateOnUnload(new InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.spacetempsetpoint.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.airflowvelocitysensor.InputNameRules(), session, bean,
				errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.dischargetemp.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.supplytemp.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.outdoorairtemp.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.spaceco2sensor.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputNameRules(), session, bean,
				errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.overrideinput.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.heatcoolchangeover.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.monitorswitch.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.occupancysensor.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.windowopen.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputNameRules(), session, bean,
				errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.outdoorhumidityvalue.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new com.honeywell.ascot.inputs.staticpressure.InputNameRules(), session, bean, errorBeans);
		callValidateOnUnload(new contractorModePaswdRules(), session, bean, errorBeans);
		
		
		// The failure path forwards the collected error vector and leaves the session
		// configuration untouched.
		if (!this.isValidationSuccess) {
			res.addBean("ErrorMessageBean", errorBeans);
			res.setForward("failure");
		} else {
			// Values are committed first; the two step-modified flags on the session inputs are
			// then cleared, so later reads of those flags see this step as unmodified after the
			// commit.
			setValues(bean, req);
			BVavDeviceConfigBean devbean = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");
			devbean.getInputs().getIsCustomWiringStepModified().setValue(false);
			devbean.getInputs().getIsStepModified().setValue(false);
			res.setForward("success");
		}

	}

	/**
	 * Runs one validator's unload check. Only LocalizableRuntimeException is turned into an error
	 * bean, so any other exception escapes and aborts execute before the remaining validators run.
	 */
	private final void callValidateOnUnload(AscotValidator validator, IUIFwSession session, BVavInputsConfigurationBean bean,
			BVector errorBeans) throws Exception {
		try {
			validator.validateOnUnload(session, bean);
		} catch (LocalizableRuntimeException e) {
			// ANDing with false always yields false, so one failure is enough to send execute down
			// the failure path.
			isValidationSuccess &= false;
			errorBeans.add(null, VAVActionsUtil.getErrorBean(e));
		}
	}

	/**
	 * Commits the page bean into the session DeviceConfigBean; the three BHonBoolean request beans
	 * select which inputs get their calibration offset reset.
	 */
	public void setValues(BVavInputsConfigurationBean BDmrInputsConfigurationBean, IUIFwRequest requestObj) throws Exception {
		BVavDeviceConfigBean deviceConfig = (BVavDeviceConfigBean)requestObj.getSession().getBean("DeviceConfigBean");
		
		boolean isZioWallModType = ((BHonBoolean) requestObj.getBean("ZioWallModType")).getValue();
		boolean isZioClockFormat = ((BHonBoolean) requestObj.getBean("ZioClockFormat")).getValue();
		boolean isSetPointKnobType = ((BHonBoolean)requestObj.getBean("SetPointKnobType")).getValue();
		BDeviceInfo devInfoBean  = (BDeviceInfo) requestObj.getSession().getBean("DeviceInfo");
		BOffsetMap offsetMap = (BOffsetMap) requestObj.getSession().getBean("OffsetMap");
		// The device model is chosen from the session DeviceInfo and maps each input to its
		// calibration offset parameter in the OffsetMap.
		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(devInfoBean).getDeviceModel();
		//reset the calibration offset to zero for affected inputs that have a pin assigned
		for (int i = 0; BDmrInputsConfigurationBean.getInput(i) !=null; i++) {
		  // Walks inputs by index until getInput returns null. An input qualifies when the Zio
		  // wall module type or Zio clock format flag is set and it is a BZioWallModuleBean, or
		  // when the setpoint knob flag is set and its name equals the spaceTempSetPoint name. It
		  // must also have a pin above zero. Example: with only ZioClockFormat true, a
		  // BZioWallModuleBean on pin 3 gets offset 0.0, while the same bean on pin 0 keeps its
		  // offset.
		  if (((isZioWallModType && BDmrInputsConfigurationBean.getInput(i) instanceof BZioWallModuleBean)
				  || (isZioClockFormat && BDmrInputsConfigurationBean.getInput(i) instanceof BZioWallModuleBean)
				  || (isSetPointKnobType &&
					      BDmrInputsConfigurationBean.getInput(i).getName().equals(BVavInputsConfigurationBean.spaceTempSetPoint.
					        getName()))) &&
				  ((BDmrInputsConfigurationBean.getInput(i).getPin().getValue()>0))) {
				offsetMap.setCalOffset(deviceModel.getCalibarationOffsetParam(BDmrInputsConfigurationBean.getInput(i)),(float)0.0);
		  }
		}
		
		// Copies the display name of each of the sixteen inputs from the page bean to the matching
		// input in the session configuration, one getter pair per input; the list matches the name
		// validators called in execute.
		String dispName = BDmrInputsConfigurationBean.getSpaceTemp().getInputName().getValue();
		deviceConfig.getInputs().getSpaceTemp().getInputName().setValue(dispName);
		
		dispName = BDmrInputsConfigurationBean.getSpaceTempSetPoint().getInputName().getValue();
		deviceConfig.getInputs().getSpaceTempSetPoint().getInputName().setValue(dispName);

	    dispName = BDmrInputsConfigurationBean.getAirFlowVelocitySensor().getInputName().getValue();
	    deviceConfig.getInputs().getAirFlowVelocitySensor().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getDischargeTemp().getInputName().getValue();
	    deviceConfig.getInputs().getDischargeTemp().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getSupplyTemp().getInputName().getValue();
	    deviceConfig.getInputs().getSupplyTemp().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getOutdoorAirTemp().getInputName().getValue();
	    deviceConfig.getInputs().getOutdoorAirTemp().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getSpaceCO2Sensor().getInputName().getValue();
	    deviceConfig.getInputs().getSpaceCO2Sensor().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getSpaceRelativeHumidityCenter().getInputName().getValue();
	    deviceConfig.getInputs().getSpaceRelativeHumidityCenter().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getOverrideInput().getInputName().getValue();
	    deviceConfig.getInputs().getOverrideInput().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getHeatCoolChangeover().getInputName().getValue();
	    deviceConfig.getInputs().getHeatCoolChangeover().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getMonitorSwitch().getInputName().getValue();
	    deviceConfig.getInputs().getMonitorSwitch().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getOccupancySensor().getInputName().getValue();
	    deviceConfig.getInputs().getOccupancySensor().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getWindowOpen().getInputName().getValue();
	    deviceConfig.getInputs().getWindowOpen().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getGeneralInputToReportNetwork().getInputName().getValue();
	    deviceConfig.getInputs().getGeneralInputToReportNetwork().getInputName().setValue(dispName);
	  
	    dispName = BDmrInputsConfigurationBean.getOutdoorHumidityValue().getInputName().getValue();
	    deviceConfig.getInputs().getOutdoorHumidityValue().getInputName().setValue(dispName);
	    
	    dispName = BDmrInputsConfigurationBean.getStaticPressure().getInputName().getValue();
	    deviceConfig.getInputs().getStaticPressure().getInputName().setValue(dispName);
	    
	    // The contractor mode password is copied as an int after the names;
	    // contractorModePaswdRules checks it in execute.
	    int val = BDmrInputsConfigurationBean.getContractorModePaswd().getValue();
	    deviceConfig.getInputs().getContractorModePaswd().setValue(val);
	    
	}

	/**
	 * Called only from the constructor, so the flag is set to true once per instance.
	 */
	private final void initialize() {
		isValidationSuccess = true;
	}

	public UnloadInputsAction() {
		initialize();
	}

}
