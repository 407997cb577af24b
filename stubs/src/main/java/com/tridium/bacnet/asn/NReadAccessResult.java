/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.NReadAccessResult), written from this project's callers. */
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

/** The answer for one object of a ReadPropertyMultiple: a Vector of NReadPropertyResult. */
public class NReadAccessResult {
    private final BBacnetObjectIdentifier objectId;
    private final Vector listOfResults;

    public NReadAccessResult(BBacnetObjectIdentifier objectId, Vector listOfResults) {
        this.objectId = objectId;
        this.listOfResults = listOfResults;
    }

    public BBacnetObjectIdentifier getObjectId() { return objectId; }
    public Vector getListOfResults() { return listOfResults; }
}
