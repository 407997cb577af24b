/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.NBacnetPropertyReference), written from this project's callers. */
package com.tridium.bacnet.asn;

/** One property (and array index, -1 for none) asked for in a ReadPropertyMultiple. */
public class NBacnetPropertyReference {
    private final int propertyId;
    private final int propertyArrayIndex;

    public NBacnetPropertyReference(int propertyId, int propertyArrayIndex) {
        this.propertyId = propertyId;
        this.propertyArrayIndex = propertyArrayIndex;
    }

    public int getPropertyId() { return propertyId; }
    public int getPropertyArrayIndex() { return propertyArrayIndex; }
}
