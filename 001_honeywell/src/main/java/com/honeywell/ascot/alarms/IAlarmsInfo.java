/*
 * Declares the alarm operations a device model provides. They read controller, communication,
 * sensor and other alarm details from a BDevice, list the components that alarms cover, and write
 * alarm inhibits into a device configuration. The string constants are fixed keys whose text
 * equals their names, so callers can compare against them instead of repeating literals.
 */
package com.honeywell.ascot.alarms;

import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;

import java.util.List;

import javax.baja.driver.BDevice;

public interface IAlarmsInfo {
	public static final String UI_0 = "UI_0";
	public static final String UI_1 = "UI_1";
	public static final String UI_2 = "UI_2";
	public static final String UI_3 = "UI_3";
	public static final String UI_4 = "UI_4";
	
	public static final String ZIO_TEMP = "ZIO_TEMP";
	public static final String ZIO_HUM = "ZIO_HUM";
	public static final String ZELENY_HUM = "ZELENY_HUM";
	public static final String ZELENY_TEMP = "ZELENY_TEMP";
	
	/**
	 * Returns a two-dimensional table rather than a list; each implementation sets its row and
	 * column layout.
	 */
	public Object [][] getControllerAndCommnAlarmDetails(BDevice bacNetDevice);
	
	public List getSensorAlarmDetails(BDevice bacNetDevice) throws Exception;

	
	public List getOtherControllerAlarms(BDevice bacNetDevice);
	
	public String []getComponentListForAlarms();

	
	public void updateAlarmInhibits(List alarmInhibitList, BDevice bacNetDevice, BDeviceInfo deviceInfo, BVavDeviceConfigBean bean) throws Exception;

	public void addNetworkSpecificAlarmInhibits(List alarmInhbitList, BDevice bacNetDevice, BDeviceInfo deviceInfo);
	
	public void markModifiedForNetworkSpecificAlarmInhibits(INetworkInterfaceInfo networkInterface, BDeviceConfigState configState);

}
