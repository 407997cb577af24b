/*
 * Reads and writes slot 8 of an object's priority array (property 87) instead of the present
 * value. The write encodes the station's value and sends it with that array index. The read
 * decodes the reply through the object's IPriorityArrayIndex view, so only objects that implement
 * it can be read. BDiagnosticsObjectReference reuses this write and replaces the read.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.objects.IPriorityArrayIndex;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPriorityArrayIndexReference extends BBacnetObjectReference {
	public BPriorityArrayIndexReference() {
	}
	
	public BPriorityArrayIndexReference(String cfgStepName, String objectName) {
		super(cfgStepName, objectName);
	}
	
	
	/**
	 * Array index passed with property 87 on every write and read in this class.
	 */
	public static final int PRIORITY_ARRAY_INDEX=8;
	
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
	
	public Type getType() { return TYPE; }
	
	public static final Type TYPE = Sys.loadType(BPriorityArrayIndexReference.class);
	
	public void writeBacnetObjectToDevice(BAscotBacnetDevice bacNetDevice) {

		try {
			BBacnetObject bacnetObject = bacNetDevice.getObject(this);
			AsnOutputStream asnOut = new AsnOutputStream();
			bacnetObject.writeToOutputStream(asnOut);
			byte[] data = asnOut.toByteArray();
			// property 87: priority array
			bacNetDevice.writeProperty(
					bacnetObject.getObjectType(),
					bacnetObject.getObjectIdentifier(),
					87,
					data,
					PRIORITY_ARRAY_INDEX
					);
		} catch (Exception e) {
			e.printStackTrace();
			// The write is not retried; after printing, the failure reaches the caller as a
			// LocalizableRuntimeException carrying the original message.
			throw new LocalizableRuntimeException(Sys.getModuleForClass(BPriorityArrayIndexReference.class).getModuleName(), e.getMessage());
		}

	}

	
	public BBacnetObject readBacnetObjectFromDevice(BAscotBacnetDevice bacNetDevice) {
		BBacnetObject bacnetObject = bacNetDevice.getObject(this);
		// The cast happens before the try, so an object without IPriorityArrayIndex throws
		// ClassCastException straight to the caller instead of being printed.
		IPriorityArrayIndex priorityArrayIndex = (IPriorityArrayIndex)bacnetObject; 
		try {
			byte[] data = bacNetDevice.readProperty(
					bacnetObject.getObjectType(),
					bacnetObject.getObjectIdentifier(),
					87,
					PRIORITY_ARRAY_INDEX
						);		

			AsnInputStream asnIn = new AsnInputStream();
			asnIn.setBuffer(data);
			// Decodes through the priority-array method, not readFromInputStream, so the object
			// can treat a single slot differently from a present-value read.
			priorityArrayIndex.readFromPriorityArrayIndex(asnIn);
		}catch(Exception exception){
			exception.printStackTrace();
		}	
		
		return (BBacnetObject)priorityArrayIndex;

	}
  
}
