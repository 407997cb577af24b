/*
 * Holds one network alarm's name, inhibit set number and inhibit bit position, together with a
 * wizard selection that records whether the alarm is set to none, network only or some other
 * option. The constructor stores the given wizard option. If that option is not NO_WIZARD_MAPPING
 * and an object id is given, it also creates a float configuration object for that id.
 * updateByControllerConfig reads that object's present value from the controller and maps it onto
 * one of the three selections. Callers then query the result through isWizardSelectedNone and
 * isWizardSelectedNetworkOnly.
 */
package com.honeywell.ascot.alarms;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetFloatObject;
import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.sys.BFloat;

public class NetworkAlarmElement {
	private String objectName;
	private boolean isBound;
	private int wizardSelection;
	private BBacnetFloatObject configurationObject;
	private int alarmInhibitSetNo;
	private int inhibitBitPosition;
	
	
	public static final int WIZARD_SELECTION_NONE = 1;
	public static final int WIZARD_SELECTION_NETWORK_ONLY = 2;
	public static final int WIZARD_SELECTION_OTHER = 3;

	public static final int NO_WIZARD_MAPPING = -1;
	public static final int INVALID_OBJECT_ID = -1;
	
	public String getObjectName() {
		return objectName;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	public int getAlarmInhibitSetNo() {
		return alarmInhibitSetNo;
	}
	public int getBitPosition() {
		return inhibitBitPosition;
	}
	
	public boolean isConfigurableFromWizard(){
		boolean configurableFromWizard = false;
		// Any value other than -1 counts as configurable, including wizard options outside the
		// three selection constants.
		if(wizardSelection != NO_WIZARD_MAPPING)
			configurableFromWizard = true;
		return configurableFromWizard;
	}
	
	public boolean isBound() {
		return isBound;
	}
	public void setBound(boolean isBound) {
		this.isBound = isBound;
	}
	public boolean isWizardSelectedNetworkOnly(){
		boolean wizardSelectionIsNetworkOnly = false;
		if(wizardSelection == WIZARD_SELECTION_NETWORK_ONLY)
			wizardSelectionIsNetworkOnly = true;
		return wizardSelectionIsNetworkOnly;
	}
	public boolean isWizardSelectedNone(){
		boolean wizardSelectionIsNone = false;
		if(wizardSelection == WIZARD_SELECTION_NONE)
			wizardSelectionIsNone = true;
		return wizardSelectionIsNone;
	}
	public void markWizardSelectionNetworkOnly(){
		this.wizardSelection = WIZARD_SELECTION_NETWORK_ONLY;
	}
	public void markWizardSelectionNone(){
		this.wizardSelection = WIZARD_SELECTION_NONE;
	}
	
	

	/**
	 * Returns -1 when no configuration object exists or when the read, decode or cast throws;
	 * otherwise it returns the decoded float as an int.
	 */
	private final int readConfigFromController(BAscotBacnetDevice bacNetDevice) {
		int value = -1;
		if(configurationObject != null ){
			try{
				// property 85: present value
				byte[] data =
					bacNetDevice.readProperty(
							configurationObject.getObjectType(),
							configurationObject.getObjectIdentifier(),
							85
							);		
				// Each decode uses its own input stream, so concurrent reads cannot mix buffers.
				AsnInputStream asnIn = new AsnInputStream();
				asnIn.setBuffer(data);
				// The decoded value is stored in configurationObject itself; if its object value
				// is not a BFloat, the cast below throws and the catch returns -1.
				configurationObject.readFromInputStream(asnIn);

				value = ((BFloat)(configurationObject.getObjectValue())).getInt();			
			}catch(Exception exception){
				exception.printStackTrace();
				value = -1;
			}
		}	
		
		return value;
	}
	
	public void updateByControllerConfig(BAscotBacnetDevice bacNetDevice, int configurationValueNOAlarm, int configurationValueNetworkOnly){
		
		// A -1 from a missing object or a failed read is compared like any other value.
		int controllerConfig = readConfigFromController(bacNetDevice);
		
		// Integer.MAX_VALUE is also treated as no alarm. Example with configurationValueNOAlarm 0
		// and configurationValueNetworkOnly 1: a read of 0 gives NONE, 1 gives NETWORK_ONLY, and 5
		// gives OTHER. If both arguments are equal, NONE wins because it is tested first.
		if(controllerConfig == configurationValueNOAlarm || controllerConfig == Integer.MAX_VALUE)
			this.markWizardSelectionNone();
		else{
			if(controllerConfig == configurationValueNetworkOnly)
				this.markWizardSelectionNetworkOnly();
			else
				this.wizardSelection = WIZARD_SELECTION_OTHER;
		}
	}

	/**
	 * Sets defaults that the constructor then partly overwrites; configurationObject stays null
	 * unless the constructor creates it.
	 */
	private final void initialize(){
		wizardSelection = NO_WIZARD_MAPPING;
		this.configurationObject = null;
		alarmInhibitSetNo = 0;
	}
	
	public NetworkAlarmElement(String objectName, int alarmInhibitSetNo, int bitPosition, int wizardOption, int configurationObjectID){
		initialize();
		setObjectName(objectName);
		this.alarmInhibitSetNo = alarmInhibitSetNo;
		this.inhibitBitPosition = bitPosition;
		this.wizardSelection = wizardOption;
		// Both the wizard option and the object id must differ from -1; otherwise
		// readConfigFromController has no object and always yields -1.
		if(isConfigurableFromWizard()== true && configurationObjectID != INVALID_OBJECT_ID)
			this.configurationObject = new BBacnetFloatObject(configurationObjectID, 0.0F, 2);
		
	}
	
}
