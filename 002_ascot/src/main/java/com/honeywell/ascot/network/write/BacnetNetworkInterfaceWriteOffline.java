/*
 * Serves IWrite by sending a parameter value to the device's offline write method, after casting
 * the BDevice to IAscotDevice. The class keeps no state.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

/**
 * Offline write option - allows writing options offline 
 *
 */
public class BacnetNetworkInterfaceWriteOffline implements IWrite{
	 
	
	public BacnetNetworkInterfaceWriteOffline() {
	
	}
	@Override
	public void writeNetworkParam(final BDevice device, final INetworkParam networkParam, final BValue value) {
		((IAscotDevice) device).writeNetworkParamOffline(networkParam , value);
	}

	/**
	 * Facets use the same device call as the online writer, so offline and online facet writes
	 * behave the same.
	 */
	@Override
	public void writeFacetsForNetworkParam(final BDevice device,
			final INetworkParam networkParam, final BFacets facets) {
		((IAscotDevice) device).writeFacetsForNetworkParam(networkParam, facets);
	}
}
