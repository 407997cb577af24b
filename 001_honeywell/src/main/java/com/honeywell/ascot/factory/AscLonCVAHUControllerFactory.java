package com.honeywell.ascot.factory;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.onlineOperations.monitoring.IMonitoringHandler;
import com.honeywell.ascot.util.CVAHUMonitoringHandler;

/**
 * This class acts like a factory(a lazy initialized singleton) to create the appropriate CVAHU
 * type of monitoring and write handlers. These are needed for common services of monitoring and 
 * writing configuration
 */
public class AscLonCVAHUControllerFactory implements IDeviceNetworkInterfaceFactory {
	
	/**
	 * make this class a singleton and make its constructor private
	 */
	private static AscLonCVAHUControllerFactory instance = null;
	
	/**
	 * lazy-initialization of the singleton
	 * @return instance
	 */
	public static AscLonCVAHUControllerFactory getInstance() {
		// The lazy check is unsynchronized, so concurrent first calls can each build an instance;
		// the factory holds no state, so the extra instances behave the same.
		if (instance == null) {
			instance = new AscLonCVAHUControllerFactory();
		}
		return instance;
	}
	
	/**
	 *  default constructor
	 */
	private AscLonCVAHUControllerFactory() {
	}
	
	/**
	 * creates a CVAHU specific monitoring handler.
	 * @param controller - the controller that an action needs to be carried on
	 * @return the controller specific implementation of the handler
	 */
	public IMonitoringHandler getMonitoringHandler(IAscotDevice controller) throws Exception {
		// A new handler is made on each call and is given this factory so it can reach the CVAHU
		// network interfaces.
		return new CVAHUMonitoringHandler(controller, this);
	}
	
	/**
	 * creates a CVAHU specific configuration read or write handler.
	 * @return the specific configuration handler for CVAHU
	 */
	public NetworkInterfaceFactory getNetworkInterfaceFactory() {
		// A new instance is returned on each call; the CVAHU factory keeps no state.
		return new CvahuNetworkInterfaceFactory();
	}
}
