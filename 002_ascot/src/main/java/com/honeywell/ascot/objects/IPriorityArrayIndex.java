/*
 * Lets an object fill itself from an ASN input stream; failures surface as Exception.
 */
package com.honeywell.ascot.objects;

import com.tridium.bacnet.asn.AsnInputStream;

public interface IPriorityArrayIndex 
{
	public void readFromPriorityArrayIndex(AsnInputStream in) throws Exception;
}
