/*
 * Implements IRead for devices that are read while offline. Each method casts the given BDevice to
 * IAscotDevice and passes the parameter to that device's matching offline read, returning its
 * result unchanged. It keeps no state, so one instance can serve any device. A device that is not
 * an IAscotDevice makes the cast throw ClassCastException.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

public class LonNetworkInterfaceReadOffline implements IRead{

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.read.IRead#readNetworkParam(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam)
	 */
	@Override
	public BValue readNetworkParam(BDevice device, INetworkParam netParam) {
		return ((IAscotDevice)device).readNetworkParamOffline(netParam);
	}

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.read.IRead#readNetworkParamFromStation(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam)
	 */
	@Override
	public BValue readNetworkParamFromStation(BDevice device,
			INetworkParam netParam) {
		// Goes through the device's station-side offline read, a separate path from the one
		// readNetworkParam uses.
		return ((IAscotDevice)device).readNetworkParamOfflineFromStation(netParam);
	}

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.network.read.IRead#readNetworkParamValues(javax.baja.driver.BDevice, com.honeywell.ascot.network.INetworkParam, boolean)
	 */
	@Override
	public BValue[] readNetworkParamValues(BDevice device,
			INetworkParam netParam, boolean bona) {
		// The bona flag is passed to the offline read unchanged.
		return ((IAscotDevice)device).readNetworkParametersOffline(netParam,bona);
	}

	@Override
	public BFacets readFacetsForNetworkParam(BDevice device,
			INetworkParam netParam) {
		return ((IAscotDevice)device).readFacetForNetworkParamOffline(netParam);
	}

}
