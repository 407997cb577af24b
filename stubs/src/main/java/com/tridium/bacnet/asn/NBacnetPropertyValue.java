/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.NBacnetPropertyValue), written from this project's callers. */
package com.tridium.bacnet.asn;

/** One property value of a WritePropertyMultiple: property, encoded value and write priority. */
public class NBacnetPropertyValue {
    private final int propertyId;
    private final byte[] propertyValue;
    private final int priority;

    public NBacnetPropertyValue(int propertyId, byte[] propertyValue, int priority) {
        this.propertyId = propertyId;
        this.propertyValue = propertyValue;
        this.priority = priority;
    }

    public int getPropertyId() { return propertyId; }
    public int getPropertyArrayIndex() { return -1; }
    public byte[] getPropertyValue() { return propertyValue; }
    public int getPriority() { return priority; }
}
