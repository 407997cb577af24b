package com.honeywell.ascot.factory;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.onlineOperations.monitoring.IMonitoringHandler;

/**
 * This class acts like a factory to create the appropriate controller specific 
 * type of monitoring and write handlers. These are needed for common services
 * like monitoring and wiring configuration. 	
 * 
 */
public interface IDeviceNetworkInterfaceFactory {
	/**
	 * creates a controller specific configuration read or write handler.
	 * @return the specific configuration handler for controller.
	 */
	NetworkInterfaceFactory getNetworkInterfaceFactory();

	/**
	 * creates a controller specific monitoring handler.
	 * @param controller - the controller that an action needs to be carried on
	 * @return the controller specific implementation of the handler
	 */
    IMonitoringHandler getMonitoringHandler(IAscotDevice controller) throws Exception;	
	
}
