package com.honeywell.ascot.beans;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.objects.BacnetObjectFactory;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Reference to a property of the device object, found by its slot name or by the numeric property
 * ID.
 */
public class BDevicePropertyReference
extends BBacnetObjectReference {
////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>propertyID</code> property: 
   * Stores the ID of the property to be read.
   * @see #getPropertyID
   * @see #setPropertyID
   */
  public static final Property propertyID = newProperty(0, 56, null);
  /**
   * Accessor method to get the <code>propertyID</code> property.
   * Stores the ID of the property to be read.
   * @see #propertyID
   */
  public int getPropertyID() { return getInt(propertyID); }
  /**
   * Mutator method to set the <code>propertyID</code> property.
   * Stores the ID of the property to be read.
   * @see #propertyID
   */
  public void setPropertyID(int v) { setInt(propertyID, v, null); }

//////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BDevicePropertyReference.class);  
  
  	public BDevicePropertyReference(){
  	}

  	/**
  	 * The name must match both a slot on the device object and a BBacnetPropertyIdentifier name,
  	 * since both are looked up by it.
  	 */
  	public BDevicePropertyReference(String propertyName){
  		this.setObjectName(propertyName);
  	}
  	
	public void writeBacnetObjectToStation(BAscotBacnetDevice bacNetDevice,
			BValue obj) {
		BAscotBacnetDevice.log.trace("writeBacnetObjectToStation: "+this.getObjectName()+": "+obj);
		bacNetDevice.getConfig().getDeviceObject().set(this.getObjectName(), obj);
	}

	public void writeBacnetObjectToDevice(BAscotBacnetDevice bacNetDevice) {
		BBacnetDeviceObject deviceObject = bacNetDevice.getConfig().getDeviceObject();
		BBacnetPropertyIdentifier propertyIdentifier = 
			BBacnetPropertyIdentifier.make(this.getObjectName());
		deviceObject.writeBacnetProperty(
				propertyIdentifier
		);
	}

	public BBacnetObject readBacnetObjectFromStation(BAscotBacnetDevice bacNetDevice) {
		BBacnetDeviceObject deviceObject = bacNetDevice.getConfig().getDeviceObject();
		return BacnetObjectFactory.make(deviceObject.get(this.getObjectName()));
	}

	/**
	 * Returns null when the read fails or when the subclass does not override readValue.
	 */
	public BValue readPropertyFromDeviceObject(BAscotBacnetDevice bacNetDevice) {
		BBacnetDeviceObject deviceObject = bacNetDevice.getConfig().getDeviceObject();
		
		BValue value = null;
		UtilityClass.LOG.trace("DevicePropertyreference.readPropertyFromDeviceObject:Object ID: "+
				deviceObject.getObjectId().getId()
		);
		UtilityClass.LOG.trace("DevicePropertyreference.readPropertyFromDeviceObject:Property ID: "+
				this.getPropertyID()
		);
		try {
			// object type 8: device
			byte[] data = bacNetDevice.readProperty(
					8,
					deviceObject.getObjectId().getId(),
					this.getPropertyID()
			);
			
			// Each read decodes from its own input stream, so concurrent reads cannot overwrite
			// each other.
			AsnInputStream asnIn = new AsnInputStream();
			asnIn.setBuffer(data);
			value = readValue(asnIn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Base version decodes nothing and returns null; subclasses return a typed value.
	 */
	protected BValue readValue(AsnInputStream in)throws AsnException{
		  return null;
	  }
}
