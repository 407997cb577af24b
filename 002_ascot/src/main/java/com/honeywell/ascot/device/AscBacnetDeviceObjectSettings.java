/*
 * Holds the fixed identity and capability description of one BACnet device object. It stores
 * vendor and model strings, APDU limits, the retry count, the protocol revision, and two
 * positional boolean arrays marking which protocol services and which object types are supported.
 * Instances come only from the static factory getConfigObjectSettings, which fills every field
 * from literals, private constants and the static flag pairs declared at the top. The two arrays
 * are shared by reference with whoever calls their getters or setters. The vendor-id and
 * model-name getters are static and read the private constants, not the instance fields.
 */
package com.honeywell.ascot.device;

/**
 * Fields are package-private, so classes in this package can read or write them directly without
 * going through the setters.
 */
public class AscBacnetDeviceObjectSettings {

	// Protocol Services
	static boolean ACKNOWLWDGE_ALARM_SUPPORTED = true;
	/**
	 * Each service has a SUPPORTED flag set to true and a NOT_SUPPORTED flag set to false. The
	 * factory picks one of the two for each array slot, so the name records the choice while only
	 * the boolean value reaches the array. The flags are static but not final, so the value the
	 * array initializer copies is whatever the field holds when getConfigObjectSettings runs.
	 */
	static boolean ACKNOWLWDGE_ALARM_NOT_SUPPORTED = false;
	static boolean CONFIRMED_COV_NOTIFICATION_SUPPORTED = true;
	static boolean CONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED = false;
	static boolean CONFIRMED_EVENT_NOTIFICATION_SUPPORTED = true;
	static boolean CONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED = false;
	static boolean GET_ALARM_SUMMARY_SUPPORTED = true;
	static boolean GET_ALARM_SUMMARY_NOT_SUPPORTED = false;
	static boolean GET_ENROLLMENT_SUMMARY_SUPPORTED = true;
	static boolean GET_ENROLLMENT_SUMMARY_NOT_SUPPORTED = false;
	static boolean SUBSCRIBE_COV_SUPPORTED = true;
	static boolean SUBSCRIBE_COV_NOT_SUPPORTED = false;
	static boolean ATOMIC_READ_FILE_SUPPORTED = true;
	static boolean ATOMIC_READ_FILE_NOT_SUPPORTED = false;
	static boolean ATOMIC_WRITE_FILE_SUPPORTED = true;
	static boolean ATOMIC_WRITE_FILE_NOT_SUPPORTED = false;
	static boolean ADD_LIST_ELEMENT_SUPPORTED = true;
	static boolean ADD_LIST_ELEMENT_NOT_SUPPORTED = false;
	static boolean REMOVE_LIST_ELEMENT_SUPPORTED = true;
	static boolean REMOVE_LIST_ELEMENT_NOT_SUPPORTED = false;
	static boolean CREATE_OBJECT_SUPPORTED = true;
	static boolean CREATE_OBJECT_NOT_SUPPORTED = false;
	static boolean DELETE_OBJECT_SUPPORTED = true;
	static boolean DELETE_OBJECT_NOT_SUPPORTED = false;
	static boolean READ_PROPERTY_SUPPORTED = true;
	static boolean READ_PROPERTY_NOT_SUPPORTED = false;
	static boolean READ_PROPERTY_CONDITIONAL_SUPPORTED = true;
	static boolean READ_PROPERTY_CONDITIONAL_NOT_SUPPORTED = false;
	static boolean READ_PROPERTY_MULTIPLE_SUPPORTED = true;
	static boolean READ_PROPERTY_MULTIPLE_NOT_SUPPORTED = false;
	static boolean WRITE_PROPERTY_MULTIPLE_SUPPORTED = true;
	static boolean WRITE_PROPERTY_MULTIPLE_NOT_SUPPORTED = false;
	static boolean WRITE_PROPERTY_SUPPORTED = true;
	static boolean WRITE_PROPERTY_NOT_SUPPORTED = false;
	static boolean DEVICE_COMMUNICATION_CONTROL_SUPPORTED = true;
	static boolean DEVICE_COMMUNICATION_CONTROL_NOT_SUPPORTED = false;
	static boolean CONFIRMED_PRIVATE_TRANSFER_SUPPORTED = true;
	static boolean CONFIRMED_PRIVATE_TRANSFER_NOT_SUPPORTED = false;
	static boolean CONFIRMED_TEXT_MESSAGE_SUPPORTED = true;
	static boolean CONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED = false;
	static boolean REINITIALIZE_DEVICE_SUPPORTED = true;
	static boolean REINITIALIZE_DEVICE_NOT_SUPPORTED = false;
	static boolean VT_OPEN_SUPPORTED = true;
	static boolean VT_OPEN_NOT_SUPPORTED = false;
	static boolean VT_CLOSE_SUPPORTED = true;
	static boolean VT_CLOSE_NOT_SUPPORTED = false;
	static boolean VT_DATA_SUPPORTED = true;
	static boolean VT_DATA_NOT_SUPPORTED = false;
	static boolean AUTHENTICATE_SUPPORTED = true;
	static boolean AUTHENTICATE_NOT_SUPPORTED = false;
	static boolean REQUEST_KEY_SUPPORTED = true;
	static boolean REQUEST_KEY_NOT_SUPPORTED = false;
	static boolean IAM_SUPPORTED = true;
	static boolean IAM_NOT_SUPPORTED = false;
	static boolean IHAVE_SUPPORTED = true;
	static boolean IHAVE_NOT_SUPPORTED = false;
	static boolean UNCONFIRMED_COV_NOTIFICATION_SUPPORTED = true;
	static boolean UNCONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED = false;
	static boolean UNCONFIRMED_EVENT_NOTIFICATION_SUPPORTED = true;
	static boolean UNCONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED = false;
	static boolean UNCONFIRMED_PRIVATE_TRANSFER_SUPPORTED = true;
	static boolean UNCONFIRMED_PRIVATE_TRANSFER_NOT_SUPPORTED = false;
	static boolean UNCONFIRMED_TEXT_MESSAGE_SUPPORTED = true;
	static boolean UNCONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED = false;
	static boolean TIME_SYNCHRONIZATION_SUPPORTED = true;
	static boolean TIME_SYNCHRONIZATION_NOT_SUPPORTED = false;
	static boolean WHO_HAS_SUPPORTED = true;
	static boolean WHO_HAS_NOT_SUPPORTED = false;
	static boolean WHO_IS_SUPPORTED = true;
	static boolean WHO_IS_NOT_SUPPORTED = false;
	static boolean READ_RANGE_SUPPORTED = true;
	static boolean READ_RANGE_NOT_SUPPORTED = false;
	static boolean UTC_TIME_SYNCHRONIZATION_SUPPORTED = true;
	static boolean UTC_TIME_SYNCHRONIZATION_NOT_SUPPORTED = false;
	static boolean LIFE_SAFETY_OPERATION_SUPPORTED = true;
	static boolean LIFE_SAFETY_OPERATION_NOT_SUPPORTED = false;
	static boolean SUBSCRIBE_COV_PROPERTY_SUPPORTED = true;
	static boolean SUBSCRIBE_COV_PROPERTY_NOT_SUPPORTED = false;
	static boolean GET_EVENT_INFORMATION_SUPPORTED = true;
	static boolean GET_EVENT_INFORMATION_NOT_SUPPORTED = false;
	/**
	 * This pair belongs to the services array and fills its last slot, index 40 of 41.
	 */
	static boolean BIT_40_SERVICE_SUPPORTED = true;
	static boolean BIT_40_SERVICE_NOT_SUPPORTED = false;

	// Object Types
	static boolean ANALOG_INPUT_SUPPORTED = true;
	/**
	 * Object-type flags follow the same true/false pairing as the service flags above, and are
	 * used only to fill the object-types array in the factory.
	 */
	static boolean ANALOG_INPUT_NOT_SUPPORTED = false;
	static boolean ANALOG_OUTPUT_SUPPORTED = true;
	static boolean ANALOG_OUTPUT_NOT_SUPPORTED = false;
	static boolean ANALOG_VALUE_SUPPORTED = true;
	static boolean ANALOG_VALUE_NOT_SUPPORTED = false;
	static boolean BINARY_VALUE_SUPPORTED = true;
	static boolean BINARY_VALUE_NOT_SUPPORTED = false;
	static boolean BINARY_INPUT_SUPPORTED = true;
	static boolean BINARY_INPUT_NOT_SUPPORTED = false;
	static boolean BINARY_OUTPUT_SUPPORTED = true;
	static boolean BINARY_OUTPUT_NOT_SUPPORTED = false;
	static boolean CALENDAR_SUPPORTED = true;
	static boolean CALENDAR_NOT_SUPPORTED = false;
	static boolean COMMAND_SUPPORTED = true;
	static boolean COMMAND_NOT_SUPPORTED = false;
	static boolean DEVICE_SUPPORTED = true;
	static boolean DEVICE_NOT_SUPPORTED = false;
	static boolean EVENT_ENROLLMENT_SUPPORTED = true;
	static boolean EVENT_ENROLLMENT_NOT_SUPPORTED = false;
	static boolean FILE_SUPPORTED = true;
	static boolean FILE_NOT_SUPPORTED = false;
	static boolean GROUP_SUPPORTED = true;
	static boolean GROUP_NOT_SUPPORTED = false;
	static boolean LOOP_SUPPORTED = true;
	static boolean LOOP_NOT_SUPPORTED = false;
	static boolean MULTI_STATE_INPUT_SUPPORTED = true;
	static boolean MULTI_STATE_INPUT_NOT_SUPPORTED = false;
	static boolean MULTI_STATE_OUTPUT_SUPPORTED = true;
	static boolean MULTI_STATE_OUTPUT_NOT_SUPPORTED = false;
	static boolean MULTI_STATE_VALUE_SUPPORTED = true;
	static boolean MULTI_STATE_VALUE_NOT_SUPPORTED = false;
	static boolean NOTIFICATION_CLASS_SUPPORTED = true;
	static boolean NOTIFICATION_CLASS_NOT_SUPPORTED = false;
	static boolean PROGRAM_SUPPORTED = true;
	static boolean PROGRAM_NOT_SUPPORTED = false;
	static boolean SCHEDULE_SUPPORTED = true;
	static boolean SCHEDULE_NOT_SUPPORTED = false;
	static boolean AVERAGING_SUPPORTED = true;
	static boolean AVERAGING_NOT_SUPPORTED = false;
	static boolean TREND_LOG_SUPPORTED = true;
	static boolean TREND_LOG_NOT_SUPPORTED = false;
	static boolean LIFE_SAFETY_POINT_SUPPORTED = true;
	static boolean LIFE_SAFETY_POINT_NOT_SUPPORTED = false;
	static boolean LIFE_SAFETY_ZONE_SUPPORTED = true;
	static boolean LIFE_SAFETY_ZONE_NOT_SUPPORTED = false;
	static boolean ACCUMULATOR_SUPPORTED = true;
	static boolean ACCUMULATOR_NOT_SUPPORTED = false;
	static boolean PULSE_CONVERTER_SUPPORTED = true;
	static boolean PULSE_CONVERTER_NOT_SUPPORTED = false;
	static boolean EVENT_LOG_SUPPORTED = true;
	static boolean EVENT_LOG_NOT_SUPPORTED = false;
	static boolean GLOBAL_GROUP_SUPPORTED = true;
	static boolean GLOBAL_GROUP_NOT_SUPPORTED = false;
	static boolean TREND_LOG_MULTIPLE_SUPPORTED = true;
	static boolean TREND_LOG_MULTIPLE_NOT_SUPPORTED = false;
	static boolean LOAD_CONTROL_SUPPORTED = true;
	static boolean LOAD_CONTROL_NOT_SUPPORTED = false;
	static boolean STRUCTURED_VIEW_SUPPORTED = true;
	static boolean STRUCTURED_VIEW_NOT_SUPPORTED = false;
	static boolean ACCESS_DOOR_SUPPORTED = true;
	static boolean ACCESS_DOOR_NOT_SUPPORTED = false;
	/**
	 * BIT_31 to BIT_54 pairs carry no type name, only a position. The factory places their
	 * NOT_SUPPORTED values at indexes 31 through 54 of the object-types array, which makes that
	 * array 55 entries long.
	 */
	static boolean BIT_31_SUPPORTED = true;
	static boolean BIT_31_NOT_SUPPORTED = false;
	static boolean BIT_32_SUPPORTED = true;
	static boolean BIT_32_NOT_SUPPORTED = false;
	static boolean BIT_33_SUPPORTED = true;
	static boolean BIT_33_NOT_SUPPORTED = false;
	static boolean BIT_34_SUPPORTED = true;
	static boolean BIT_34_NOT_SUPPORTED = false;
	static boolean BIT_35_SUPPORTED = true;
	static boolean BIT_35_NOT_SUPPORTED = false;
	static boolean BIT_36_SUPPORTED = true;
	static boolean BIT_36_NOT_SUPPORTED = false;
	static boolean BIT_37_SUPPORTED = true;
	static boolean BIT_37_NOT_SUPPORTED = false;
	static boolean BIT_38_SUPPORTED = true;
	static boolean BIT_38_NOT_SUPPORTED = false;
	static boolean BIT_39_SUPPORTED = true;
	static boolean BIT_39_NOT_SUPPORTED = false;
	/**
	 * Distinct from BIT_40_SERVICE_* above: this pair fills index 40 of the object-types array,
	 * while the other fills index 40 of the services array.
	 */
	static boolean BIT_40_SUPPORTED = true;
	static boolean BIT_40_NOT_SUPPORTED = false;
	static boolean BIT_41_SUPPORTED = true;
	static boolean BIT_41_NOT_SUPPORTED = false;
	static boolean BIT_42_SUPPORTED = true;
	static boolean BIT_42_NOT_SUPPORTED = false;
	static boolean BIT_43_SUPPORTED = true;
	static boolean BIT_43_NOT_SUPPORTED = false;
	static boolean BIT_44_SUPPORTED = true;
	static boolean BIT_44_NOT_SUPPORTED = false;
	static boolean BIT_45_SUPPORTED = true;
	static boolean BIT_45_NOT_SUPPORTED = false;
	static boolean BIT_46_SUPPORTED = true;
	static boolean BIT_46_NOT_SUPPORTED = false;
	static boolean BIT_47_SUPPORTED = true;
	static boolean BIT_47_NOT_SUPPORTED = false;
	static boolean BIT_48_SUPPORTED = true;
	static boolean BIT_48_NOT_SUPPORTED = false;
	static boolean BIT_49_SUPPORTED = true;
	static boolean BIT_49_NOT_SUPPORTED = false;
	static boolean BIT_50_SUPPORTED = true;
	static boolean BIT_50_NOT_SUPPORTED = false;
	static boolean BIT_51_SUPPORTED = true;
	static boolean BIT_51_NOT_SUPPORTED = false;
	static boolean BIT_52_SUPPORTED = true;
	static boolean BIT_52_NOT_SUPPORTED = false;
	static boolean BIT_53_SUPPORTED = true;
	static boolean BIT_53_NOT_SUPPORTED = false;
	static boolean BIT_54_SUPPORTED = true;
	static boolean BIT_54_NOT_SUPPORTED = false;
	
	/**
	 * Instance state, all ten fields assigned by getConfigObjectSettings before the object is
	 * returned.
	 */
	String vendorName;
	int vendorIdentifier;
	String modelName;
	/**
	 * Index i in either array means the i-th entry of the matching initializer in the factory, not
	 * the i-th flag declared above. Code that reads these arrays depends on that order.
	 */
	boolean[] protocolServicesSupported;
	boolean[] protocolObjectTypesSupported;
	int maxAPDULengthAccepted;
	boolean segmentaionSupported;
	int apduTimeout;
	int numberOfAPDUretries;
	int protocolRevision;
	/**
	 * The factory copies these into vendorIdentifier, modelName and vendorName, and the static
	 * getters return them directly.
	 */
	private final static int VENDOR_ID = 17;
	private final static String VENDOR_NAME = "Northwind";
	private final static String MODEL_NAME = "Falcon";

	/**
	 * Builds a new, fully populated settings object on each call. Every call creates new boolean
	 * arrays, so two instances never share array storage unless a setter is later given the same
	 * array.
	 */
	public static AscBacnetDeviceObjectSettings getConfigObjectSettings() { 
		final AscBacnetDeviceObjectSettings ret = new AscBacnetDeviceObjectSettings();
		// The values 6000, 206, 3 and 15 are stored exactly as written, because none of the
		// setters check ranges.
		ret.setApduTimeout(6000);
		ret.setMaxAPDULengthAccepted(206);
		ret.setNumberOfAPDUretries(3);
		ret.setProtocolRevision(15);
		// The slot order is set by this initializer: 41 entries, indexes 0 to 40. True appears
		// only at 5, 6, 7, 12, 14, 15, 16, 17, 20, 26, 32, 33, 34 and 36. For example,
		// READ_PROPERTY_SUPPORTED is the 13th entry, so index 12 is true. READ_PROPERTY_MULTIPLE
		// comes before WRITE_PROPERTY here, so reordering entries changes what each index means.
		final boolean[] protocolServicesSupported = { ACKNOWLWDGE_ALARM_NOT_SUPPORTED,
				CONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED, CONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED,
				GET_ALARM_SUMMARY_NOT_SUPPORTED, GET_ENROLLMENT_SUMMARY_NOT_SUPPORTED, SUBSCRIBE_COV_SUPPORTED,
				ATOMIC_READ_FILE_SUPPORTED, ATOMIC_WRITE_FILE_SUPPORTED, ADD_LIST_ELEMENT_NOT_SUPPORTED,
				REMOVE_LIST_ELEMENT_NOT_SUPPORTED ,CREATE_OBJECT_NOT_SUPPORTED, DELETE_OBJECT_NOT_SUPPORTED,
				READ_PROPERTY_SUPPORTED, READ_PROPERTY_CONDITIONAL_NOT_SUPPORTED, READ_PROPERTY_MULTIPLE_SUPPORTED,
				WRITE_PROPERTY_SUPPORTED, WRITE_PROPERTY_MULTIPLE_SUPPORTED, DEVICE_COMMUNICATION_CONTROL_SUPPORTED,
				CONFIRMED_PRIVATE_TRANSFER_NOT_SUPPORTED, CONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED,
				REINITIALIZE_DEVICE_SUPPORTED, VT_OPEN_NOT_SUPPORTED, VT_CLOSE_NOT_SUPPORTED,
				VT_DATA_NOT_SUPPORTED, AUTHENTICATE_NOT_SUPPORTED, REQUEST_KEY_NOT_SUPPORTED,
				IAM_SUPPORTED, IHAVE_NOT_SUPPORTED, UNCONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED,
				UNCONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED, UNCONFIRMED_PRIVATE_TRANSFER_NOT_SUPPORTED,
				UNCONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED, TIME_SYNCHRONIZATION_SUPPORTED, WHO_HAS_SUPPORTED,
				WHO_IS_SUPPORTED, READ_RANGE_NOT_SUPPORTED, UTC_TIME_SYNCHRONIZATION_SUPPORTED,
				LIFE_SAFETY_OPERATION_NOT_SUPPORTED, SUBSCRIBE_COV_PROPERTY_NOT_SUPPORTED,
				GET_EVENT_INFORMATION_NOT_SUPPORTED, BIT_40_SERVICE_NOT_SUPPORTED };
		ret.setProtocolServicesSupported(protocolServicesSupported);
		// There are 55 entries, indexes 0 to 54. True appears only at 0 through 4 and at 8, 10 and
		// 16, which are device, file and program. Index 5 holds the binary-value flag because it
		// is listed after binary output here, even though it is declared before binary input
		// above.
		final boolean[] protocolObjectTypesSupported = { 
				ANALOG_INPUT_SUPPORTED, ANALOG_OUTPUT_SUPPORTED, ANALOG_VALUE_SUPPORTED, BINARY_INPUT_SUPPORTED, BINARY_OUTPUT_SUPPORTED, BINARY_VALUE_NOT_SUPPORTED,
				CALENDAR_NOT_SUPPORTED, COMMAND_NOT_SUPPORTED, DEVICE_SUPPORTED, EVENT_ENROLLMENT_NOT_SUPPORTED,
				FILE_SUPPORTED, GROUP_NOT_SUPPORTED, LOOP_NOT_SUPPORTED, MULTI_STATE_INPUT_NOT_SUPPORTED, MULTI_STATE_OUTPUT_NOT_SUPPORTED,
				NOTIFICATION_CLASS_NOT_SUPPORTED, PROGRAM_SUPPORTED, SCHEDULE_NOT_SUPPORTED, AVERAGING_NOT_SUPPORTED, MULTI_STATE_VALUE_NOT_SUPPORTED,
				TREND_LOG_NOT_SUPPORTED, LIFE_SAFETY_POINT_NOT_SUPPORTED, LIFE_SAFETY_ZONE_NOT_SUPPORTED, ACCUMULATOR_NOT_SUPPORTED, PULSE_CONVERTER_NOT_SUPPORTED,
				EVENT_LOG_NOT_SUPPORTED, GLOBAL_GROUP_NOT_SUPPORTED, TREND_LOG_MULTIPLE_NOT_SUPPORTED, LOAD_CONTROL_NOT_SUPPORTED,
				STRUCTURED_VIEW_NOT_SUPPORTED, ACCESS_DOOR_NOT_SUPPORTED, 
				BIT_31_NOT_SUPPORTED, BIT_32_NOT_SUPPORTED, BIT_33_NOT_SUPPORTED, BIT_34_NOT_SUPPORTED, BIT_35_NOT_SUPPORTED, 
				BIT_36_NOT_SUPPORTED, BIT_37_NOT_SUPPORTED, BIT_38_NOT_SUPPORTED, BIT_39_NOT_SUPPORTED, BIT_40_NOT_SUPPORTED, 
				BIT_41_NOT_SUPPORTED, BIT_42_NOT_SUPPORTED, BIT_43_NOT_SUPPORTED, BIT_44_NOT_SUPPORTED, BIT_45_NOT_SUPPORTED,
				BIT_46_NOT_SUPPORTED, BIT_47_NOT_SUPPORTED, BIT_48_NOT_SUPPORTED, BIT_49_NOT_SUPPORTED, BIT_50_NOT_SUPPORTED,
				BIT_51_NOT_SUPPORTED, BIT_52_NOT_SUPPORTED, BIT_53_NOT_SUPPORTED, BIT_54_NOT_SUPPORTED };
		ret.setProtocolObjectTypesSupported(protocolObjectTypesSupported);
		// Written explicitly as false, which matches the field's default, so the factory still
		// assigns every field.
		ret.setSegmentaionSupported(false);
		ret.setVendorIdentifier(VENDOR_ID);
		ret.setModelName(MODEL_NAME);
		ret.setVendorName(VENDOR_NAME);
		return ret;
	}
	
	/**
	 * Private, so getConfigObjectSettings is the only way to construct one from outside the class.
	 * A bare instance would have null strings and arrays and zero numbers.
	 */
	private AscBacnetDeviceObjectSettings() {
		// Not to be instanciated using constructor
	}

	/**
	 * Returns the instance field, which the factory sets from VENDOR_NAME. setVendorName changes
	 * this value for the one instance only.
	 */
	public final String getVendorName() {
		return vendorName;
	}

	public final void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * Static, so it needs no instance and always returns VENDOR_ID, 17. It does not read the
	 * vendorIdentifier field that setVendorIdentifier writes.
	 */
	public static final int getVendorIdentifier() {
		return VENDOR_ID;
	}

	public final void setVendorIdentifier(int vendorIdentifier) {
		this.vendorIdentifier = vendorIdentifier;
	}

	/**
	 * Static, so it always returns MODEL_NAME. A value passed to setModelName is stored in the
	 * field but is not returned here.
	 */
	public static final String getModelName() {
		return MODEL_NAME;
	}

	public final void setModelName(String modelName) {
		this.modelName = modelName;
	}

	/**
	 * Returns the stored array itself, not a copy. Writing through it changes this object's
	 * service flags, and callers index it by the positions fixed in the factory.
	 */
	public final boolean[] getProtocolServicesSupported() {
		return protocolServicesSupported;
	}

	/**
	 * Keeps the caller's array reference without copying or checking its length. Later changes to
	 * the caller's array therefore show up in this object.
	 */
	public final void setProtocolServicesSupported(boolean[] protocolServicesSupported) {
		this.protocolServicesSupported = protocolServicesSupported;
	}

	/**
	 * Same sharing as the services getter: the caller receives the live 55-entry array built by
	 * the factory.
	 */
	public final boolean[] getProtocolObjectTypesSupported() {
		return protocolObjectTypesSupported;
	}

	/**
	 * Stores the reference as given, with no length check against the 55 positions the factory
	 * uses.
	 */
	public final void setProtocolObjectTypesSupported(boolean[] protocolObjectTypesSupported) {
		this.protocolObjectTypesSupported = protocolObjectTypesSupported;
	}

	public final int getMaxAPDULengthAccepted() {
		return maxAPDULengthAccepted;
	}

	/**
	 * Any int is accepted. The factory passes 206.
	 */
	public final void setMaxAPDULengthAccepted(int maxAPDULengthAccepted) {
		this.maxAPDULengthAccepted = maxAPDULengthAccepted;
	}

	public final boolean isSegmentaionSupported() {
		return segmentaionSupported;
	}

	/**
	 * The factory passes false. Nothing else in this class reads or changes the flag.
	 */
	public final void setSegmentaionSupported(boolean segmentaionSupported) {
		this.segmentaionSupported = segmentaionSupported;
	}

	public final int getApduTimeout() {
		return apduTimeout;
	}

	/**
	 * Any int is accepted. The factory passes 6000, and no unit is applied or checked here.
	 */
	public final void setApduTimeout(int apduTimeout) {
		this.apduTimeout = apduTimeout;
	}

	public final int getNumberOfAPDUretries() {
		return numberOfAPDUretries;
	}

	/**
	 * Any int is accepted, including zero or negative values. The factory passes 3.
	 */
	public final void setNumberOfAPDUretries(int numberOfAPDUretries) {
		this.numberOfAPDUretries = numberOfAPDUretries;
	}

	public final int getProtocolRevision() {
		return protocolRevision;
	}

	/**
	 * Any int is accepted. The factory passes 15.
	 */
	public final void setProtocolRevision(int protocolRevision) {
		this.protocolRevision = protocolRevision;
	}
}
