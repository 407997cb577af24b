/*
 * Reads a device's local time property and decodes the reply as a time through the readValue hook
 * used by readPropertyFromDeviceObject.
 */
package com.honeywell.ascot.beans;

import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTimePropertyReference
extends BDevicePropertyReference {
	public BTimePropertyReference() {
		// property 57: local time
		this.setPropertyID(57);
	}
  
//////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BTimePropertyReference.class);
	/**
	 * Replaces the base hook, which returns null, so the time read yields a value.
	 */
	protected BValue readValue(AsnInputStream in)throws AsnException{
		return in.readTime();
	}  
  
}
