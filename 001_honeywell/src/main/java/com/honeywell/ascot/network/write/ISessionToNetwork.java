package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;

/**
 * Implemented once per bean type to copy modeled session data onto a device.
 */
public interface ISessionToNetwork {
	/*
	 * Populate the modeled bean data to Network
	 */
	 void populateToNetworkInterface(IAscotBean inputAscotBean,BDeviceInfo targetDeviceInfo, int unitOfMeasurement) throws Exception;

}
