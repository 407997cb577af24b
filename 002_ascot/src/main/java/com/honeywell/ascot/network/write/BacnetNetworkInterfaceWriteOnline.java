/*
 * Serves IWrite by sending a parameter value to the device's online write method, after casting
 * the BDevice to IAscotDevice. The class keeps no state.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

/**
 * Online write option - allows writing options online 
 *
 */
public class BacnetNetworkInterfaceWriteOnline implements IWrite{
	 
	
	public BacnetNetworkInterfaceWriteOnline() {
	
	}
	@Override
	public void writeNetworkParam(final BDevice device, final INetworkParam networkParam, final BValue value) {
		((IAscotDevice) device).writeNetworkParamOnline(networkParam, value);
	}

	/**
	 * Facets use the same device call as the offline writer; only the value write differs between
	 * the two.
	 */
	@Override
	public void writeFacetsForNetworkParam(final BDevice device,
			final INetworkParam networkParam, final BFacets facets) {
		((IAscotDevice) device).writeFacetsForNetworkParam(networkParam, facets);
	}

}
