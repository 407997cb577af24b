/*
 * Holds four independent integer alarm-inhibit values, set through the four-argument constructor
 * or the setters and read back through the getters, with no validation or derived state.
 */
package com.honeywell.ascot.beans;

public class AlarmInhibitInfo {

	/**
	 * Each field is a plain int that is zero after the no-argument constructor; any int, negatives
	 * included, is stored unchanged.
	 */
	private  int sensorAlarmInhibitValue;
	
	
	private  int zioSensorAlarmInhibitValue;

	
	/**
	 * Two separate values are kept for the ZELENY sensor, against a single value for each of the
	 * other two categories.
	 */
	private  int zelenySensorAlarmInhibitValue1;
	
	
	private  int zelenySensorAlarmInhibitValue2;
	
	
	

	public int getSensorAlarmInhibitValue() {
		return sensorAlarmInhibitValue;
	}

	
	
	public int getZioSensorAlarmInhibitValue() {
		return zioSensorAlarmInhibitValue;
	}



	public int getZelenySensorAlarmInhibitValue1() {
		return zelenySensorAlarmInhibitValue1;
	}



	public int getZelenySensorAlarmInhibitValue2() {
		return zelenySensorAlarmInhibitValue2;
	}
	
	public void setSensorAlarmInhibitValue(int sensorAlarmInhibitValue) {
		this.sensorAlarmInhibitValue = sensorAlarmInhibitValue;
	}

	public void setZioSensorAlarmInhibitValue(int zioSensorAlarmInhibitValue) {
		this.zioSensorAlarmInhibitValue = zioSensorAlarmInhibitValue;
	}

	public void setZelenySensorAlarmInhibitValue1(int zelenySensorAlarmInhibitValue1) {
		this.zelenySensorAlarmInhibitValue1 = zelenySensorAlarmInhibitValue1;
	}

	public void setZelenySensorAlarmInhibitValue2(int zelenySensorAlarmInhibitValue2) {
		this.zelenySensorAlarmInhibitValue2 = zelenySensorAlarmInhibitValue2;
	}

	/**
	 * Leaves all four values at zero for the setters to fill.
	 */
	public AlarmInhibitInfo(){
		
	}
	
	public AlarmInhibitInfo(int sensorAlarmInhibitValue,
			int zioSensorAlarmInhibitValue,
			int zelenySensorAlarmInhibitValue1,
			int zelenySensorAlarmInhibitValue2) {
		super();
		this.sensorAlarmInhibitValue = sensorAlarmInhibitValue;
		this.zioSensorAlarmInhibitValue = zioSensorAlarmInhibitValue;
		this.zelenySensorAlarmInhibitValue1 = zelenySensorAlarmInhibitValue1;
		this.zelenySensorAlarmInhibitValue2 = zelenySensorAlarmInhibitValue2;
	}

	
}
