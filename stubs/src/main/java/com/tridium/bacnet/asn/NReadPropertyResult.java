/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.NReadPropertyResult), written from this project's callers. */
package com.tridium.bacnet.asn;

/**
 * The answer for one property of a ReadPropertyMultiple: the encoded value, or (value null)
 * the error the device gave.
 */
public class NReadPropertyResult {
    private final int propertyId;
    private final int propertyArrayIndex;
    private final byte[] propertyValue;
    private final String error;

    public NReadPropertyResult(int propertyId, int propertyArrayIndex, byte[] propertyValue, String error) {
        this.propertyId = propertyId;
        this.propertyArrayIndex = propertyArrayIndex;
        this.propertyValue = propertyValue;
        this.error = error;
    }

    public int getPropertyId() { return propertyId; }
    public int getPropertyArrayIndex() { return propertyArrayIndex; }
    public byte[] getPropertyValue() { return propertyValue; }
    public boolean isError() { return error != null; }
    public String getError() { return error; }
}
