/*
 * Points the device-reference machinery at the device object's name: it reads and writes that one
 * BACnet property on the device object instead of an object's present value. On the station side
 * it updates the device name through the device rather than setting a slot by objectName.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.objects.BacnetObjectFactory;

import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDeviceNamePropertyReference
extends BDevicePropertyReference {
  
//////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BDeviceNamePropertyReference.class);

  	/**
  	 * Returns the name of the device object's objectName slot rather than the
  	 * configStep.objectName pair built by the base class.
  	 */
  	public String getObjectString() {
		return BBacnetDeviceObject.objectName.getName();
	}
	
	public void writeBacnetObjectToStation(
			BAscotBacnetDevice bacNetDevice,
			BValue obj) {
		// The value must be a BString, or the cast throws.
		bacNetDevice.updateDeviceName((BString)obj);
	}

	public void writeBacnetObjectToDevice(BAscotBacnetDevice bacNetDevice) {
		BBacnetDeviceObject deviceObject = bacNetDevice.getConfig().getDeviceObject(); 
		// The device object performs the write itself with its local objectName value; no ASN
		// encoding happens here.
		deviceObject.writeBacnetProperty(BBacnetPropertyIdentifier.objectName);
	}

	public BBacnetObject readBacnetObjectFromDevice(BAscotBacnetDevice bacNetDevice) {
		BBacnetDeviceObject deviceObject = bacNetDevice.getConfig().getDeviceObject();
		// Wraps whatever the device object reads back in a BBacnetObject through the factory, so
		// callers get the same type as other references.
		return BacnetObjectFactory.make(deviceObject.readBacnetProperty(BBacnetPropertyIdentifier.objectName));
	}


}
