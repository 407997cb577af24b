/*
 * Inherits the slot-8 priority array write from BPriorityArrayIndexReference but overrides the
 * read to fetch the present value (property 85). Writes therefore go to one priority slot, while
 * reads return the object's present value.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetObject;
import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDiagnosticsObjectReference
extends BPriorityArrayIndexReference {

	public BDiagnosticsObjectReference() {
	}
	public BDiagnosticsObjectReference(String cfgStepName, String objectName) {
		super(cfgStepName, objectName);
	}	
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BDiagnosticsObjectReference.class);
  
	
	/**
	 * Decodes with the object's own readFromInputStream, so the object need not implement
	 * IPriorityArrayIndex, unlike the parent's read. Failures are printed and the object is still
	 * returned.
	 */
	public BBacnetObject readBacnetObjectFromDevice(BAscotBacnetDevice bacNetDevice) {
		BBacnetObject bacnetObject = bacNetDevice.getObject(this);
		try {
			// property 85: present value
			byte[] data = bacNetDevice.readProperty(
					bacnetObject.getObjectType(),
					bacnetObject.getObjectIdentifier(),
					85
					);		

			// Each decode uses its own input stream.
			AsnInputStream asnIn = new AsnInputStream();
			asnIn.setBuffer(data);
			bacnetObject.readFromInputStream(asnIn);
		}catch(Exception exception){
			exception.printStackTrace();
		}					
		
		return bacnetObject;

	}  
}
