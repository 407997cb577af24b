/*
 * Serves IRead by sending each network-parameter read to the device's offline methods. Each method
 * casts the BDevice to IAscotDevice and returns the device's result unchanged, so a device that
 * does not implement that interface throws ClassCastException. The class keeps no state, so one
 * instance can serve any device.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

/**
 * Offline read option - reads network parameters through the offline
 * methods of the device.
 */
public class BacnetNetworkInterfaceReadOffline implements IRead{
	 
	
	public BacnetNetworkInterfaceReadOffline() {
	
	}
	@Override
	public BValue readNetworkParam(final BDevice device, final INetworkParam networkParam) {
		return ((IAscotDevice) device).readNetworkParamOffline(networkParam);
	}

	@Override
	public BValue readNetworkParamFromStation(final BDevice device, final INetworkParam networkParam) {
		// Reads through the device's separate offline station method, not the plain offline read.
		return ((IAscotDevice) device).readNetworkParamOfflineFromStation(networkParam);
	}

	@Override
	public BValue[] readNetworkParamValues(final BDevice device,
			final INetworkParam networkParam, final boolean forceOptions) {
		// forceOptions goes to the device exactly as given.
		return ((IAscotDevice) device).readNetworkParametersOffline(networkParam, forceOptions);
	}
	
	@Override
	public BFacets readFacetsForNetworkParam(final BDevice device, final INetworkParam networkParam) {
		return ((IAscotDevice) device).readFacetForNetworkParamOffline(networkParam);
	}
	
}
