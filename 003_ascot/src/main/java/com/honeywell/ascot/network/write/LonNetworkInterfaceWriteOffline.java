/*
 * Implements IWrite for offline devices. writeNetworkParam casts the BDevice to IAscotDevice and
 * calls its offline write, while facet writes go to the device's single writeFacetsForNetworkParam
 * call.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

public class LonNetworkInterfaceWriteOffline implements IWrite{

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.write.IWrite#writeNetworkParam(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam, javax.baja.sys.BValue)
	 */
	@Override
	public void writeNetworkParam(BDevice device, INetworkParam netParam,
			BValue value) {
		((IAscotDevice)device).writeNetworkParamOffline(netParam, value);
	}
	
	/**
	 * Facets go through the same device call in both the offline and the online writer.
	 */
	@Override
	public void writeFacetsForNetworkParam(BDevice device,
			INetworkParam netParam, BFacets facets) {
		((IAscotDevice)device).writeFacetsForNetworkParam(netParam, facets);
		
	}

}
