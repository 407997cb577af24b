/*
 * Reads a device's local date property and decodes the reply as a date through the readValue hook
 * that readPropertyFromDeviceObject calls.
 */
package com.honeywell.ascot.beans;

import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDatePropertyReference
extends BDevicePropertyReference {
	public BDatePropertyReference() {
		// property 56: local date
		this.setPropertyID(56);
	}
  
//////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BDatePropertyReference.class);
  
  /**
   * Replaces the base hook, which returns null, so the date read yields a value.
   */
  protected BValue readValue(AsnInputStream in)throws AsnException{
	  return in.readDate();
  }  
}
