/*
 * Supplies the VAV readers and writers that move configuration, input, output and accessory-loop
 * data between network and session; each call returns a new object and ignores modelInfo.
 */
package com.honeywell.ascot.factory;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.network.read.AccessoryLoopOutputToSession;
import com.honeywell.ascot.network.read.INetworkToSession;
import com.honeywell.ascot.network.read.InputToSession;
import com.honeywell.ascot.network.read.OutputToSession;
import com.honeywell.ascot.network.read.VavConfigurationNetworkToSession;
import com.honeywell.ascot.network.write.ISessionToNetwork;
import com.honeywell.ascot.network.write.VavConfigurationSessionToNetwork;

/**
 * VavNetworkInterface which implements the RW and initializes the specific RW 
 * Handlers for VAV.
 */
public class VavNetworkInterfaceFactory extends NetworkInterfaceFactory {
	
	/**
	 * The base class returns null for these, so these overrides are what give callers usable
	 * handlers.
	 */
	@Override
	public INetworkToSession getNetworkToSession(BDeviceInfo modelInfo) {
		return new VavConfigurationNetworkToSession();
	}

	@Override
	public ISessionToNetwork getSessionToNetwork(BDeviceInfo modelInfo) {
		return new VavConfigurationSessionToNetwork();
	}

	@Override
	public INetworkToSession getNetworkInputToSession(BDeviceInfo modelInfo) {
		return new InputToSession();
	}
	
	@Override
	public INetworkToSession getNetworkOutputToSession(BDeviceInfo modelInfo) {
		return new OutputToSession();
	}
	
	public INetworkToSession getNetworkAccessoryLoopToSession(BDeviceInfo modelInfo) {
		return new AccessoryLoopOutputToSession();
	}

}
