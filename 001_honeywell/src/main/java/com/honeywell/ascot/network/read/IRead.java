/*
 * Reads network parameter values and their facets from a device. FlowSetpointToSession uses
 * readNetworkParam and readFacetsForNetworkParam, casting each value to BFloat.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

public interface IRead {
	
	BValue readNetworkParam(BDevice device,  INetworkParam param);
	
	BValue readNetworkParamFromStation(BDevice device, INetworkParam param);
	
	BValue[] readNetworkParamValues(BDevice device, INetworkParam param, boolean b);
	
	BFacets readFacetsForNetworkParam(BDevice device, INetworkParam param);
	
}
