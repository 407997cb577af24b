/*
 * Declares one operation that hands a device a raw list of monitoring points.
 */
package com.honeywell.ascot.onlineOperations.monitoring;

import com.honeywell.ascot.device.IAscotDevice;

import java.util.List;

public interface IMonitoringManager {

	public void setMonitoringPoints(IAscotDevice ascotDevice, List listMonPoints);
	
	
}
