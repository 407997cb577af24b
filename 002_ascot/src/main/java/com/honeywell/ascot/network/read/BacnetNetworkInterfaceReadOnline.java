/*
 * Serves IRead by sending each network-parameter read to the device's online methods. Each method
 * casts the BDevice to IAscotDevice and returns its result unchanged. The class keeps no state.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

/**
 * Online read option - reads network parameters through the online
 * methods of the device.
 */
public class BacnetNetworkInterfaceReadOnline implements IRead{
	 
	
	public BacnetNetworkInterfaceReadOnline() {
	
	}
	
	@Override
	public BValue readNetworkParam(final BDevice device, final INetworkParam networkParam) {
		return ((IAscotDevice) device).readNetworkParamOnline(networkParam);
	}
	
	@Override
	public BValue readNetworkParamFromStation(final BDevice device, final INetworkParam networkParam) {
		// Makes the same call as readNetworkParam, so a station read and a plain read give the
		// same online result.
		return ((IAscotDevice) device).readNetworkParamOnline(networkParam);
	}

	@Override
	public BValue[] readNetworkParamValues(final BDevice device,
			final INetworkParam networkParam, final boolean forceOptions) {
		// forceOptions is not passed on, because the online call takes only the parameter.
		return ((IAscotDevice) device).readNetworkParametersOnline(networkParam);
	}
	
	@Override
	public BFacets readFacetsForNetworkParam(final BDevice device, final INetworkParam networkParam) {
		return ((IAscotDevice) device).readFacetForNetworkParamOnline(networkParam);
	}
	
}
