/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.NWriteAccessSpec), written from this project's callers. */
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

/** One object of a WritePropertyMultiple and its list of NBacnetPropertyValue. */
public class NWriteAccessSpec {
    private final BBacnetObjectIdentifier objectId;
    private final Vector listOfProperties;

    public NWriteAccessSpec(BBacnetObjectIdentifier objectId, Vector listOfProperties) {
        this.objectId = objectId;
        this.listOfProperties = listOfProperties;
    }

    public BBacnetObjectIdentifier getObjectId() { return objectId; }
    public Vector getListOfProperties() { return listOfProperties; }
}
