/*
 * Contract for filling a session bean from a device's network values for a given unit type.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;

public interface INetworkToSession {
	void populateSession(final IAscotBean bean, final BDeviceInfo devInfo,
			int unitType) throws Exception;
}
