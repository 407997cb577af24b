package com.honeywell.ascot.factory;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.network.read.AccessoryLoopToSession;
import com.honeywell.ascot.network.read.CustomSensorToSession;
import com.honeywell.ascot.network.read.INetworkToSession;
import com.honeywell.ascot.network.write.ISessionToNetwork;

/**
 * This class defines the read, write, read offline and write offline network interface 
 * for device. 
 */
public class NetworkInterfaceFactory {
	
	/**
	 * This method returns the read network implementation 
	 * @param modelInfo
	 * @return class name implementation of the read network
	 */
	public INetworkToSession getNetworkToSession(BDeviceInfo modelInfo) {
		// The base class returns null for the configuration, input, output and accessory loop
		// readers and writers; callers must check for null unless a subclass overrides the method.
		return null;
	}
	
	/**
	 * This method return the write network implementation
	 * @param modelInfo
	 * @return class name implementation of the write network
	 */
	public ISessionToNetwork getSessionToNetwork(BDeviceInfo modelInfo) {
		return null;
	}

	/**
	 * This method returns the read network input implementation 
	 * @param modelInfo
	 * @return class name implementation of the network input
	 */
	public INetworkToSession getNetworkInputToSession(BDeviceInfo modelInfo) {
		return null;
	}
	
	/**
	 * This method returns the read network output implementation
	 * @param modelInfo
	 * @return class name implementation of the network output
	 */
	public INetworkToSession getNetworkOutputToSession(BDeviceInfo modelInfo) {
		return null;
	}
	
	/**
	 * This method returns the accessory loop network to session implementation
	 * @param modelInfo
	 * @return
	 */
	public INetworkToSession getNetworkAccessoryLoopToSession(BDeviceInfo modelInfo) {
		return null;
	}
	
	/**
	 * This method returns the castom sensor network to session implementation
	 * @param modelInfo
	 * @return
	 */
	public INetworkToSession getNetworkCustomSensorToSession(BDeviceInfo modelInfo) {
		// Custom sensor and accessory loop (all) readers are the same for every model, so they are
		// built here instead of in each subclass.
		return new CustomSensorToSession();
	}
	/**
	 * This method returns the accessory loop (all) network to session implementation
	 * @param modelInfo
	 * @return
	 */
	public INetworkToSession getNetworkAccessoryLoopAllToSession(BDeviceInfo modelInfo) {
		return new AccessoryLoopToSession();
	}
	
	
}
