package com.honeywell.ascot.factory;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.onlineOperations.monitoring.IMonitoringHandler;
import com.honeywell.ascot.util.VAVMonitoringHandler;

/**
 * StandardOEMControllerFactory is a singleton factory for the standard OEM controller.
 */
public final class StandardOEMControllerFactory implements IDeviceNetworkInterfaceFactory {
	
	/**
	 * StandardOEMControllerFactory is a specific implementation of the actual controller 
	 * <b>IDeviceNetworkInterfaceFactory</b>
	 */
	private static StandardOEMControllerFactory instance = null;
	/**
	 * Method that returns the instance of implementation.
	 * @return instance
	 */
	public static final StandardOEMControllerFactory getInstance() {
			// The lazy check is unsynchronized, so concurrent first calls can each create an
			// instance.
			if (instance == null) {
				instance = new StandardOEMControllerFactory();
			}
			return instance;
	}
	
	/**
	 * Constructor is made private to enforce singleton pattern
	 *
	 */
	private StandardOEMControllerFactory() {
		}

	/* (non-Javadoc)
	 * @see com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory#getNetworkInterfaceFactory()
	 */
	public final NetworkInterfaceFactory getNetworkInterfaceFactory() {
		// The standard OEM controller shares the VAV network interfaces, and a new factory is made
		// on each call.
		return new VavNetworkInterfaceFactory();
		
	}

	/* (non-Javadoc)
	 * @see com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory#getMonitoringHandler(com.honeywell.ascot.device.IAscotDevice)
	 */
	public final IMonitoringHandler getMonitoringHandler(IAscotDevice controller) throws Exception{
		// The VAV monitoring handler is reused, with this factory passed in.
		return new VAVMonitoringHandler(controller,this);
	}
}
