package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.OnChange;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 *
 * This Action class is invoked on changing of SetPoint type for setpoint knob.
 */
public class OnChangeSetPointKnobType extends OnChange {

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.actions.OnChange#execute()
	 */
    public void execute() throws Exception {

		// Records the network parameter tied to the space temperature setpoint pin as modified,
		// then defers to the base change handling.
		IUIFwSession session = getSession();
		BVavDeviceConfigBean deviceConfig = (BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
		BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		int inputPinNumber = deviceConfig.getInputs().getSpaceTempSetPoint().getPin().getValue();
		
		//get the device model from factory
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
		//Get the interface using the Factory
		INetworkInterfaceInfo networkInterface = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		
		
		// The single setpoint pin is passed as a one-element array; the resulting enumeration is
		// resolved to one network parameter and then to its bean reference.
		int networkParams = deviceModelInfo.getEnumerationForOutputPins(new int[] {inputPinNumber});
		INetworkParam changedParam = networkInterface.getNetworkParamForLogicalPin(networkParams);
		String beanRef = networkInterface.getBeanRefsForNetworkParam(changedParam);
		//Get the Modified param from the session
		BModifiedParamsBean modifiedParams  = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
		//Add the ModifiedParam to the List
		modifiedParams.addModifiedParam(beanRef);

        // Runs after the modified parameter is recorded, so the base handling sees it in the
        // session list.
        super.execute();
    }
}
