/*
 * Targets slot 8 of an object's priority array (property 87) for both writes and reads, where the
 * base class uses the present value. It is paired with BPriorityArrayIndexReference and uses the
 * same slot. Reads here decode with the object's own readFromInputStream and do not go through
 * IPriorityArrayIndex, so any BBacnetObject type works.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetObject;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDiagnosticObjectReference
extends BBacnetObjectReference 
{
	
	public BDiagnosticObjectReference() {}
	
	public BDiagnosticObjectReference(String cfgStepName, String objectName) {
		super(cfgStepName, objectName);
	}	  
	
	/**
	 * Priority array slot used for every read and write in this class.
	 */
	public static final int PRIORITY_ARRAY_INDEX=8;
	
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
	
	public Type getType() { return TYPE; }
	
	public static final Type TYPE = Sys.loadType(BDiagnosticObjectReference.class);



	
	/**
	 * Encodes the station value and writes it only to priority array index 8; a failure is
	 * printed and thrown to the caller.
	 */
	public void writeBacnetObjectToDevice(BAscotBacnetDevice bacNetDevice) {

		try {
			// The station-side object supplies both the encoded value and the object type and
			// identifier that the write targets.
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
			// The exception message is passed on as the localizable key, so callers see the device
			// failure rather than a silent skip.
			throw new LocalizableRuntimeException(Sys.getModuleForClass(BDiagnosticObjectReference.class).getModuleName(), e.getMessage());
		}

	}

	
	/**
	 * Read failures are only printed, and the object is returned anyway. A caller cannot tell a
	 * failed read from a good one by the return value.
	 */
	public BBacnetObject readBacnetObjectFromDevice(BAscotBacnetDevice bacNetDevice) {
		BBacnetObject bacnetObject = bacNetDevice.getObject(this);
		try {
			byte[] data = bacNetDevice.readProperty(
					bacnetObject.getObjectType(),
					bacnetObject.getObjectIdentifier(),
					87,
					PRIORITY_ARRAY_INDEX
					);		

			AsnInputStream asnIn = new AsnInputStream();
			asnIn.setBuffer(data);
			bacnetObject.readFromInputStream(asnIn);
		}catch(Exception exception){
			exception.printStackTrace();
		}	
		
		return bacnetObject;

	}	
	
	
	
}
