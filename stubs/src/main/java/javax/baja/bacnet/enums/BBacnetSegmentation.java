/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.enums.BBacnetSegmentation), written from this project's callers. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** BACnetSegmentation: which way a device can send and take segmented messages. */
public final class BBacnetSegmentation extends BFrozenEnum {
    public static final int SEGMENTED_BOTH = 0;
    public static final int SEGMENTED_TRANSMIT = 1;
    public static final int SEGMENTED_RECEIVE = 2;
    public static final int NO_SEGMENTATION = 3;

    public static final BBacnetSegmentation segmentedBoth = new BBacnetSegmentation(SEGMENTED_BOTH);
    public static final BBacnetSegmentation segmentedTransmit = new BBacnetSegmentation(SEGMENTED_TRANSMIT);
    public static final BBacnetSegmentation segmentedReceive = new BBacnetSegmentation(SEGMENTED_RECEIVE);
    public static final BBacnetSegmentation noSegmentation = new BBacnetSegmentation(NO_SEGMENTATION);

    public static final BBacnetSegmentation DEFAULT = noSegmentation;

    private BBacnetSegmentation(int ordinal) { super(ordinal); }

    public static BBacnetSegmentation make(int ordinal) {
        return (BBacnetSegmentation) noSegmentation.getRange().get(ordinal, false);
    }

    public boolean isSegmentedReceive() { return getOrdinal() == SEGMENTED_BOTH || getOrdinal() == SEGMENTED_RECEIVE; }

    public boolean isSegmentedTransmit() { return getOrdinal() == SEGMENTED_BOTH || getOrdinal() == SEGMENTED_TRANSMIT; }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetSegmentation.class);
}
