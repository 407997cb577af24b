package com.honeywell.ascot.factory;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.onlineOperations.monitoring.IMonitoringHandler;
import com.honeywell.ascot.util.VAVMonitoringHandler;

/**
 * SmartActuatorControllerFactory creates the VAV network interface and
 * monitoring handlers for the smart actuator controller.
 */
public final class SmartActuatorControllerFactory implements IDeviceNetworkInterfaceFactory {

	/**
	 * In Singleton Pattern 
	 */
	private static SmartActuatorControllerFactory instance = null;

	/**
	 * For getting instance
	 * @return
	 */
	public static final SmartActuatorControllerFactory getInstance() {
		// The lazy check is unsynchronized, so concurrent first calls can each create an instance.
		if (instance == null) {
			instance = new SmartActuatorControllerFactory();
		}
		return instance;
	}

	/**
	 * Constructor
	 */
	private SmartActuatorControllerFactory() {
	}

	/**
	 * This is used for creating a VavNetworkInterfaceFactory which is 
	 * the Network Interface  
	 * @return
	 */
	public final NetworkInterfaceFactory getNetworkInterfaceFactory() {
		// The smart actuator shares the VAV network interfaces, and a new factory is made on each
		// call.
		return new VavNetworkInterfaceFactory();
	}

	/**
	 * creates a VAV specific monitoring handler, an implementation of 
	 * 		the IMonitoringHandler
	 * @param controller - the controller that an action needs to be carried on
	 * @return the controller specific implementation of the handler
	 */
	public final IMonitoringHandler getMonitoringHandler(IAscotDevice controller) throws Exception{
		// The VAV monitoring handler is reused here, with this factory passed in so it can reach
		// the VAV network interfaces.
		return new VAVMonitoringHandler(controller,this);
	}
}
