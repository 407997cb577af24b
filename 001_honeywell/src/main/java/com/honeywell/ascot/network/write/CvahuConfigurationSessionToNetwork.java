package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.AlarmInhibitInfo;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;

import java.util.Stack;

/**
 * Compound write class for
 * writing all the session beans
 * to the network.
 *
 */
public class CvahuConfigurationSessionToNetwork implements ISessionToNetwork {

	public CvahuConfigurationSessionToNetwork() {
	}

	/**
	 * Method which writes all parts of the session bean
	 * to the network-interface of the device.
	 * 
	 * @param t - session bean holding the configuration
	 * @param deviceInfo - device to write to
	 * @param rowDepth - row depth
	 */
	public void populateToNetworkInterface(final IAscotBean t, final BDeviceInfo deviceInfo,
			final int rowDepth) throws Exception {

		// Pushed in reverse order, so Float1 is on top and is popped first by the consumers of the
		// stack.
		final Stack<String> layerStack = new Stack<String>();
		
		layerStack.push("Float4");
		layerStack.push("Float3");
		layerStack.push("Float2");
		layerStack.push("Float1");
		// One instance is shared so that the inputs writer and the accessory-loop writer work on
		// the same alarm inhibit state.
		final AlarmInhibitInfo alarmInhibitInfo = new AlarmInhibitInfo();
		
		(new CvahuConfigToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CvahuEconomizerToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CvahuEquipmentControlToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CvahuHCStagesToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CvahuInputToNetwork(alarmInhibitInfo)).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CvahuOutputToNetwork(layerStack)).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new ScheduleToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		
		(new CvahuPIDToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CvahuTempSetpointsToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CvahuRecoveryToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		
		(new CvahuMiscellaneousToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);
		(new CustomSensorToNetwork()).populateToNetworkInterface(t, deviceInfo,rowDepth);

		
		(new AccessoryLoopToNetworkFlexFloating(layerStack, alarmInhibitInfo)).populateToNetworkInterface(t, deviceInfo,rowDepth);
		
	}
}
