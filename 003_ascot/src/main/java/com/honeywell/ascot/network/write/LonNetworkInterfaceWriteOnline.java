/*
 * Implements IWrite for online devices by casting the BDevice to IAscotDevice and calling its
 * online parameter write. A device that is not an IAscotDevice throws ClassCastException.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

public class LonNetworkInterfaceWriteOnline implements IWrite{

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.write.IWrite#writeNetworkParam(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam, javax.baja.sys.BValue)
	 */
	@Override
	public void writeNetworkParam(BDevice device, INetworkParam netParam,
			BValue value) {
		((IAscotDevice)device).writeNetworkParamOnline(netParam, value);
	}

	/**
	 * No online-specific facet write exists; this is the same call the offline writer makes.
	 */
	@Override
	public void writeFacetsForNetworkParam(BDevice device,
			INetworkParam netParam, BFacets facets) {
		((IAscotDevice)device).writeFacetsForNetworkParam(netParam, facets);
	}
}
