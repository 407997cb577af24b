/*
 * Extends the accessory loop input writer with alarm inhibit bitmasks. The constructor seeds four
 * masks from AlarmInhibitInfo, the inherited writer calls an allow hook for each input on a UI
 * pin, Zio sensor or Zeleny sensor, each hook clears that sensor's bit, and
 * writeAlarmInhibitDetails then writes the four masks. The masks are fields that only lose bits,
 * so a reused instance carries earlier clears into later calls.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.AlarmInhibitInfo;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;

public class AccessoryLoopInputToNetworkForCVAHU extends
		AccessoryLoopInputToNetwork {

	/**
	 * Bitmasks whose bits the allow hooks clear; no code here sets a bit after construction.
	 */
	private int sensorAlarmInhibitValue ;

	private int zioSensorAlarmInhibitValue  ;
	private int zelenySensorAlarmInhibitValue1 ;
	private int zelenySensorAlarmInhibitValue2 ;

	public static final String ZELENY_TEMP_SENSOR_PREFIX = "C7400sTemp_";
	public static final String ZELENY_RH_SENSOR_PREFIX = "C7400sRH_";
	public static final String ZIO_SENSOR_PREFIX = "Zio";
	public static final String ZIO_RH_SENSOR_PREFIX = "ZioRH";
	public static final String ZIO_TEMP_SENSOR_PREFIX = "ZioTemp";
	public static final int NUMBER_OF_ZELENY_SENSORS = 5;

	/**
	 * True for tags starting with either C7400s prefix; these take the enable-and-allow branch in
	 * writeToNetwork.
	 */
	protected boolean isZelenySensor(String tag) {
		boolean status = false;
		if (tag.startsWith(ZELENY_TEMP_SENSOR_PREFIX) || tag.startsWith(ZELENY_RH_SENSOR_PREFIX)) {
			status = true;
		}
		return status;
	}

	/**
	 * Any tag beginning with Zio matches, which covers both the ZioTemp and ZioRH prefixes.
	 */
	protected boolean isZioSensor(String tag) {

		boolean status = false;
		if (tag.startsWith(ZIO_SENSOR_PREFIX)) {
			status = true;
		}
		return status;

	}

	@Override
	protected void allowSensorAlarmAt(String tag) {
		// Only the final character is parsed: UI3 clears bit 3, value 8; a non-digit final
		// character throws NumberFormatException.
		if (tag.startsWith("UI")) {
			int indexOfSensor = Integer.parseInt(tag.substring(tag.length() - 1));
			sensorAlarmInhibitValue &= ~(1 << indexOfSensor);
		}
	}

	protected void allowZioSensorAlarmAt(String tag) {

		if (tag.endsWith("Temp")) {
			// 0xBF clears bit 6 for temperature and 0x7F clears bit 7 for RH; both masks also drop
			// any bits above bit 7.
			zioSensorAlarmInhibitValue &= 0xBF;
		} else if (tag.endsWith("RH")) {
			zioSensorAlarmInhibitValue &= 0x7F;
		}

	}

	protected void allowZelenySensorAlarmAt(String tag) {
		// Get sensor Number
		int indexOfSensor = Integer.parseInt(tag.substring(tag.length() - 1));
		// Sensors 0 to 3 use two bits each in the first mask, so C7400sTemp_2 clears bit 2*2+1 = 5
		// and C7400sRH_2 bit 4; index 4 and above uses the second mask, RH bit 0 and Temp bit 1.
		if (indexOfSensor < NUMBER_OF_ZELENY_SENSORS - 1) {
			// check for temp or Rh
			int indexValue = indexOfSensor * 2;
			if (tag.startsWith("C7400sTemp")) {
				indexValue++;
			}
			zelenySensorAlarmInhibitValue1 &= ~(1 << indexValue);

		} else {
			// RH
			if (tag.startsWith("C7400sRH")) {
				zelenySensorAlarmInhibitValue2 &= 0xFE;
				// temp
			} else if (tag.startsWith("C7400sTemp")) {
				zelenySensorAlarmInhibitValue2 &= 0xFD;
			}
		}
	}

	@Override
	protected void writeAlarmInhibitDetails(BDeviceInfo deviceInfo)
			throws Exception {
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
		IWrite writeValue = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(deviceInfo)
				.getNetworkInterfaceWriteOffline();
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager
				.getInstance().getModelFactory(deviceInfo)
				.getNetworkInterfaceInfo();
		INetworkParam sensorAlarm = networkInterfaceInfo
				.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor");
		INetworkParam zioAlarm = networkInterfaceInfo
				.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zio.sensor");
		INetworkParam zelenyAlarm1 = networkInterfaceInfo
				.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zeleny.sensor1");
		INetworkParam zelenyAlarm2 = networkInterfaceInfo
				.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zeleny.sensor2");
		// The int masks are written as BFloat values; because this runs after all inputs, every
		// bit cleared by the hooks is included.
		writeValue
				.writeNetworkParam(device, sensorAlarm,
						BFloat.make(sensorAlarmInhibitValue));
		writeValue.writeNetworkParam(device, zioAlarm,
				BFloat.make(zioSensorAlarmInhibitValue));
		writeValue.writeNetworkParam(device, zelenyAlarm1,
				BFloat.make(zelenySensorAlarmInhibitValue1));
		writeValue.writeNetworkParam(device, zelenyAlarm2,
				BFloat.make(zelenySensorAlarmInhibitValue2));

	}

	public AccessoryLoopInputToNetworkForCVAHU(AlarmInhibitInfo alarmInhibitInfo) {
		this.sensorAlarmInhibitValue =  alarmInhibitInfo.getSensorAlarmInhibitValue();
		this.zioSensorAlarmInhibitValue =  alarmInhibitInfo.getZioSensorAlarmInhibitValue();
		this.zelenySensorAlarmInhibitValue1 =  alarmInhibitInfo.getZelenySensorAlarmInhibitValue1();
		this.zelenySensorAlarmInhibitValue2 = alarmInhibitInfo.getZelenySensorAlarmInhibitValue2();
	} 
}
