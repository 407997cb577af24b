package com.honeywell.ascot.factory;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.network.read.CvahuConfigurationNetworkToSession;
import com.honeywell.ascot.network.read.CvahuInputToSession;
import com.honeywell.ascot.network.read.CvahuOutputToSession;
import com.honeywell.ascot.network.read.INetworkToSession;
import com.honeywell.ascot.network.write.CvahuConfigurationSessionToNetwork;
import com.honeywell.ascot.network.write.ISessionToNetwork;

/**
 * This class defines the read and write network interface for  
 * CVAHU controller
 */
public class CvahuNetworkInterfaceFactory extends NetworkInterfaceFactory {
	
	@Override
	public INetworkToSession getNetworkToSession(BDeviceInfo modelInfo) {
		// The model info is ignored; every CVAHU model shares the same configuration reader.
		return new CvahuConfigurationNetworkToSession();
	}

	@Override
	public ISessionToNetwork getSessionToNetwork(BDeviceInfo modelInfo) {
		return new CvahuConfigurationSessionToNetwork();
	}

	/**
	 * This method returns the CVAHU input network to session implementation
	 * @param modelInfo
	 * @return
	 */
	@Override
	public INetworkToSession getNetworkInputToSession(BDeviceInfo modelInfo) {
		// Inputs and outputs override the base class, which returns null for them; accessory loop
		// reads are not overridden and still return null here.
		return new CvahuInputToSession();
	}
	
	/**
	 * This method returns the CVAHU output network to session implementation
	 * @param modelInfo
	 * @return
	 */
	@Override
	public INetworkToSession getNetworkOutputToSession(BDeviceInfo modelInfo) {
		return new CvahuOutputToSession();
	}

}
