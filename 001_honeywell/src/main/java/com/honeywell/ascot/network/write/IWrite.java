/*
 * Writes either a value or a facets set to one network parameter of a device;
 * FlowSetpointToNetwork calls only writeNetworkParam.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

public interface IWrite {
	void writeNetworkParam(BDevice target, INetworkParam rntNetworkParam, BValue writeDataObjs);
	void writeFacetsForNetworkParam(BDevice target, INetworkParam rntNetworkParam, BFacets facets);
}
