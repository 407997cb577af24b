/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.enums.BBacnetPropertyIdentifier), written from this project's callers. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** BACnetPropertyIdentifier: the standard property ids this stand-in knows, tagged by their BACnet names. */
public final class BBacnetPropertyIdentifier extends BFrozenEnum {
    /**
     * Only these 39 identifiers are defined in this stub, a subset of the property identifiers in
     * the BACnet standard; others, such as all or priority-for-writing, are missing here.
     */
    public static final int ACTIVE_TEXT = 4;
    public static final int APDU_TIMEOUT = 11;
    public static final int APPLICATION_SOFTWARE_VERSION = 12;
    public static final int DESCRIPTION = 28;
    public static final int EVENT_STATE = 36;
    public static final int FILE_ACCESS_METHOD = 41;
    public static final int FILE_SIZE = 42;
    public static final int FIRMWARE_REVISION = 44;
    public static final int INACTIVE_TEXT = 46;
    public static final int LOCAL_DATE = 56;
    public static final int LOCAL_TIME = 57;
    public static final int MAX_APDU_LENGTH_ACCEPTED = 62;
    public static final int MAX_PRES_VALUE = 65;
    public static final int MIN_PRES_VALUE = 69;
    public static final int MODEL_NAME = 70;
    public static final int NUMBER_OF_APDU_RETRIES = 73;
    public static final int NUMBER_OF_STATES = 74;
    public static final int OBJECT_IDENTIFIER = 75;
    public static final int OBJECT_LIST = 76;
    public static final int OBJECT_NAME = 77;
    public static final int OBJECT_TYPE = 79;
    public static final int OUT_OF_SERVICE = 81;
    public static final int PRESENT_VALUE = 85;
    public static final int PRIORITY_ARRAY = 87;
    public static final int PROGRAM_CHANGE = 90;
    public static final int PROGRAM_STATE = 92;
    public static final int PROTOCOL_OBJECT_TYPES_SUPPORTED = 96;
    public static final int PROTOCOL_SERVICES_SUPPORTED = 97;
    public static final int PROTOCOL_VERSION = 98;
    public static final int RELINQUISH_DEFAULT = 104;
    public static final int SEGMENTATION_SUPPORTED = 107;
    public static final int STATE_TEXT = 110;
    public static final int STATUS_FLAGS = 111;
    public static final int SYSTEM_STATUS = 112;
    public static final int UNITS = 117;
    public static final int UTC_OFFSET = 119;
    public static final int VENDOR_IDENTIFIER = 120;
    public static final int VENDOR_NAME = 121;
    public static final int PROTOCOL_REVISION = 139;

    public static final BBacnetPropertyIdentifier activeText = new BBacnetPropertyIdentifier(ACTIVE_TEXT);
    public static final BBacnetPropertyIdentifier apduTimeout = new BBacnetPropertyIdentifier(APDU_TIMEOUT);
    public static final BBacnetPropertyIdentifier applicationSoftwareVersion = new BBacnetPropertyIdentifier(APPLICATION_SOFTWARE_VERSION);
    public static final BBacnetPropertyIdentifier description = new BBacnetPropertyIdentifier(DESCRIPTION);
    public static final BBacnetPropertyIdentifier eventState = new BBacnetPropertyIdentifier(EVENT_STATE);
    public static final BBacnetPropertyIdentifier fileAccessMethod = new BBacnetPropertyIdentifier(FILE_ACCESS_METHOD);
    public static final BBacnetPropertyIdentifier fileSize = new BBacnetPropertyIdentifier(FILE_SIZE);
    public static final BBacnetPropertyIdentifier firmwareRevision = new BBacnetPropertyIdentifier(FIRMWARE_REVISION);
    public static final BBacnetPropertyIdentifier inactiveText = new BBacnetPropertyIdentifier(INACTIVE_TEXT);
    public static final BBacnetPropertyIdentifier localDate = new BBacnetPropertyIdentifier(LOCAL_DATE);
    public static final BBacnetPropertyIdentifier localTime = new BBacnetPropertyIdentifier(LOCAL_TIME);
    public static final BBacnetPropertyIdentifier maxApduLengthAccepted = new BBacnetPropertyIdentifier(MAX_APDU_LENGTH_ACCEPTED);
    public static final BBacnetPropertyIdentifier maxPresValue = new BBacnetPropertyIdentifier(MAX_PRES_VALUE);
    public static final BBacnetPropertyIdentifier minPresValue = new BBacnetPropertyIdentifier(MIN_PRES_VALUE);
    public static final BBacnetPropertyIdentifier modelName = new BBacnetPropertyIdentifier(MODEL_NAME);
    public static final BBacnetPropertyIdentifier numberOfApduRetries = new BBacnetPropertyIdentifier(NUMBER_OF_APDU_RETRIES);
    public static final BBacnetPropertyIdentifier numberOfStates = new BBacnetPropertyIdentifier(NUMBER_OF_STATES);
    public static final BBacnetPropertyIdentifier objectIdentifier = new BBacnetPropertyIdentifier(OBJECT_IDENTIFIER);
    public static final BBacnetPropertyIdentifier objectList = new BBacnetPropertyIdentifier(OBJECT_LIST);
    public static final BBacnetPropertyIdentifier objectName = new BBacnetPropertyIdentifier(OBJECT_NAME);
    public static final BBacnetPropertyIdentifier objectType = new BBacnetPropertyIdentifier(OBJECT_TYPE);
    public static final BBacnetPropertyIdentifier outOfService = new BBacnetPropertyIdentifier(OUT_OF_SERVICE);
    public static final BBacnetPropertyIdentifier presentValue = new BBacnetPropertyIdentifier(PRESENT_VALUE);
    public static final BBacnetPropertyIdentifier priorityArray = new BBacnetPropertyIdentifier(PRIORITY_ARRAY);
    public static final BBacnetPropertyIdentifier programChange = new BBacnetPropertyIdentifier(PROGRAM_CHANGE);
    public static final BBacnetPropertyIdentifier programState = new BBacnetPropertyIdentifier(PROGRAM_STATE);
    public static final BBacnetPropertyIdentifier protocolObjectTypesSupported = new BBacnetPropertyIdentifier(PROTOCOL_OBJECT_TYPES_SUPPORTED);
    public static final BBacnetPropertyIdentifier protocolServicesSupported = new BBacnetPropertyIdentifier(PROTOCOL_SERVICES_SUPPORTED);
    public static final BBacnetPropertyIdentifier protocolVersion = new BBacnetPropertyIdentifier(PROTOCOL_VERSION);
    public static final BBacnetPropertyIdentifier relinquishDefault = new BBacnetPropertyIdentifier(RELINQUISH_DEFAULT);
    public static final BBacnetPropertyIdentifier segmentationSupported = new BBacnetPropertyIdentifier(SEGMENTATION_SUPPORTED);
    public static final BBacnetPropertyIdentifier stateText = new BBacnetPropertyIdentifier(STATE_TEXT);
    public static final BBacnetPropertyIdentifier statusFlags = new BBacnetPropertyIdentifier(STATUS_FLAGS);
    public static final BBacnetPropertyIdentifier systemStatus = new BBacnetPropertyIdentifier(SYSTEM_STATUS);
    public static final BBacnetPropertyIdentifier units = new BBacnetPropertyIdentifier(UNITS);
    public static final BBacnetPropertyIdentifier utcOffset = new BBacnetPropertyIdentifier(UTC_OFFSET);
    public static final BBacnetPropertyIdentifier vendorIdentifier = new BBacnetPropertyIdentifier(VENDOR_IDENTIFIER);
    public static final BBacnetPropertyIdentifier vendorName = new BBacnetPropertyIdentifier(VENDOR_NAME);
    public static final BBacnetPropertyIdentifier protocolRevision = new BBacnetPropertyIdentifier(PROTOCOL_REVISION);

    public static final BBacnetPropertyIdentifier DEFAULT = presentValue;

    private BBacnetPropertyIdentifier(int ordinal) { super(ordinal); }

    public static BBacnetPropertyIdentifier make(int ordinal) {
        return (BBacnetPropertyIdentifier) presentValue.getRange().get(ordinal, false);
    }

    public static BBacnetPropertyIdentifier make(String tag) {
        return (BBacnetPropertyIdentifier) presentValue.getRange().get(tag);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetPropertyIdentifier.class);
}
