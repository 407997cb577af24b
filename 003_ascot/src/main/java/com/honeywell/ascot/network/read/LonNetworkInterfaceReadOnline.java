/*
 * Implements IRead for devices that are read while online, by casting the BDevice to IAscotDevice
 * and forwarding to its online read methods. It keeps no state, and an argument that is not an
 * IAscotDevice makes the cast throw ClassCastException.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

public class LonNetworkInterfaceReadOnline implements IRead{

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.read.IRead#readNetworkParam(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam)
	 */
	@Override
	public BValue readNetworkParam(BDevice device, INetworkParam netParam) {
				
		return ((IAscotDevice)device).readNetworkParamOnline(netParam);
	}

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.read.IRead#readNetworkParamFromStation(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam)
	 */
	@Override
	public BValue readNetworkParamFromStation(BDevice device,
			INetworkParam netParam) {
		
		// Calls the same online read as readNetworkParam, so reading "from station" gives the same
		// result as a plain read here.
		return ((IAscotDevice)device).readNetworkParamOnline(netParam);
	}

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.read.IRead#readNetworkParamValues(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam, boolean)
	 */
	@Override
	public BValue[] readNetworkParamValues(BDevice device,
			INetworkParam netParam, boolean bona) {
		// The bona flag is ignored, because the online read takes only the parameter, unlike the
		// offline variant.
		return ((IAscotDevice)device).readNetworkParametersOnline(netParam);

	}

	@Override
	public BFacets readFacetsForNetworkParam(BDevice device,
			INetworkParam netParam) {
		return ((IAscotDevice)device).readFacetForNetworkParamOnline(netParam);
	}

}
