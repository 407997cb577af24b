/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.NReadAccessSpec), written from this project's callers. */
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

/** One object of a ReadPropertyMultiple and its list of NBacnetPropertyReference. */
public class NReadAccessSpec {
    private final BBacnetObjectIdentifier objectId;
    private final Vector listOfPropertyReferences;

    public NReadAccessSpec(BBacnetObjectIdentifier objectId, Vector listOfPropertyReferences) {
        this.objectId = objectId;
        this.listOfPropertyReferences = listOfPropertyReferences;
    }

    public BBacnetObjectIdentifier getObjectId() { return objectId; }
    public Vector getListOfPropertyReferences() { return listOfPropertyReferences; }
}
