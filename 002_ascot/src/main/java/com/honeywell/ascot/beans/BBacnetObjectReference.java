package com.honeywell.ascot.beans;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.objects.BBacnetObject;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.TextUtil;

/**
 * Names a BACnet object by configuration step and object name, written as "step.name", and moves
 * its present value between the device and the station.
 */
public class BBacnetObjectReference
extends BStruct
implements INetworkParam {
	public BBacnetObjectReference() {
	}
	
	public BBacnetObjectReference(String cfgStepName, String objectName) {
		setConfigStepName(cfgStepName);
		setObjectName(objectName);
	}	
	
////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>configStepName</code> property: 
   * Stores the name of the configuration step.
   * @see #getConfigStepName
   * @see #setConfigStepName
   */
  public static final Property configStepName = newProperty(0, "", null);
  /**
   * Accessor method to get the <code>configStepName</code> property.
   * Stores the name of the configuration step.
   * @see #configStepName
   */
  public String getConfigStepName() { return getString(configStepName); }
  /**
   * Mutator method to set the <code>configStepName</code> property.
   * Stores the name of the configuration step.
   * @see #configStepName
   */
  public void setConfigStepName(String v) { setString(configStepName, v, null); }

  /**
   * Slot for the <code>objectName</code> property: 
   * Stores the name of the object.
   * @see #getObjectName
   * @see #setObjectName
   */
  public static final Property objectName = newProperty(0, "", null);
  /**
   * Accessor method to get the <code>objectName</code> property.
   * Stores the name of the object.
   * @see #objectName
   */
  public String getObjectName() { return getString(objectName); }
  /**
   * Mutator method to set the <code>objectName</code> property.
   * Stores the name of the object.
   * @see #objectName
   */
  public void setObjectName(String v) { setString(objectName, v, null); }

	
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BBacnetObjectReference.class);

	/**
	 * Gives "step.name", for example step "Cfg" and object "Fan" give "Cfg.Fan"; make parses this
	 * form.
	 */
	public String getObjectString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getConfigStepName());
		sb.append('.');
		sb.append(getObjectName());
		return sb.toString();
	}

	public String toDebugString() {
		return getObjectString();
	}


	/**
	 * Needs exactly two dot-separated segments, so "A.B.C" or a string with no dot throws a
	 * LocalizableRuntimeException.
	 */
	public static final BBacnetObjectReference make(String objectString) {
		BBacnetObjectReference bacnetObjectReference = null;
		String[] segments = TextUtil.split(objectString, '.');
		bacnetObjectReference = new BBacnetObjectReference();
		if ((segments == null) || (segments.length != 2)) {
			throw new LocalizableRuntimeException(
					Sys.getModuleForClass(
							(BBacnetObjectReference.class)).getModuleName(), "Download.invalid.object.string");
		} else {
			bacnetObjectReference.setConfigStepName(segments[0]);
			bacnetObjectReference.setObjectName(segments[1]);
		}
		return bacnetObjectReference;
	}
	
	/**
	 * On a read or decode failure the trace is printed and the station's object comes back with
	 * its previous value.
	 */
	public BBacnetObject readBacnetObjectFromDevice(BAscotBacnetDevice bacNetDevice) {
		BBacnetObject bacnetObject = bacNetDevice.getObject(this);
		try {
			// property 85: present value
			byte[] data = bacNetDevice.readProperty(
					bacnetObject.getObjectType(),
					bacnetObject.getObjectIdentifier(),
					85);
			// Each decode uses its own input stream, so overlapping calls cannot mix buffers.
			AsnInputStream asnIn = new AsnInputStream();
			asnIn.setBuffer(data);
			bacnetObject.readFromInputStream(asnIn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bacnetObject;
	}
	
	/**
	 * Encodes the station's value of the object and writes it to the device's present value;
	 * a failure is printed and thrown to the caller.
	 */
	public void writeBacnetObjectToDevice(BAscotBacnetDevice bacNetDevice) {

		try {
			BBacnetObject bacnetObject = bacNetDevice.getObject(this);
			// Each write encodes into its own output stream, so no other bytes are sent.
			AsnOutputStream asnOut = new AsnOutputStream();
			bacnetObject.writeToOutputStream(asnOut);
			byte[] data = asnOut.toByteArray();
			bacNetDevice.writeProperty(
					bacnetObject.getObjectType(),
					bacnetObject.getObjectIdentifier(),
					85,
					data);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(Sys.getModuleForClass(BBacnetObjectReference.class).getModuleName(), e.getMessage());
		}

	}
	
	public void writeBacnetObjectToStation(
			BAscotBacnetDevice bacNetDevice,
			BValue obj){
		
		bacNetDevice.updateBacnetPrimitiveValue(getConfigStepName(), getObjectName(), obj);
		
	}

	public BBacnetObject readBacnetObjectFromStation(BAscotBacnetDevice bacNetDevice){
	
		return bacNetDevice.getObject(this);
		
	}


}
