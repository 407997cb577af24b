/*
 * Base BACnet device component for a controller driver that reads and writes configuration
 * parameters in two places: offline in the station's configuration structure, or online on the
 * controller. It runs download, upload and set-to-auto jobs behind a shared set of checks, keeps
 * the time zone and device instance in step with the controller, and manages data-sharing
 * bindings. Bindings are read from the controller's binding file as push and poll tables and
 * turned into station links. Station links are written back as a new binding file while the
 * program object is halted. Most public wrappers call invoke on an Action slot so the framework
 * runs the matching do-method. In-use, operation and config-bit state lives on the "deviceState"
 * child and is reached through its named actions. Link, knob, added and removed callbacks keep
 * slot flags, the obsolete-link list and the device icon in step.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.alarms.BacnetVavAlarmsInfo;
import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BDevicePropertyReference;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.BPriorityArrayIndexReference;
import com.honeywell.ascot.datasharing.BBacnetBindingsHeaderFile;
import com.honeywell.ascot.datasharing.BBacnetFileUtil;
import com.honeywell.ascot.datasharing.BBacnetFileWriter;
import com.honeywell.ascot.datasharing.BPollMapConfiguration;
import com.honeywell.ascot.datasharing.BPushMapConfiguration;
import com.honeywell.ascot.datasharing.ByteArrayConversionUtil;
import com.honeywell.ascot.discovery.BAscPointDeviceExt;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.exceptions.ControllerModifiedException;
import com.honeywell.ascot.exceptions.DeviceInUseException;
import com.honeywell.ascot.exceptions.DeviceIncompatibleException;
import com.honeywell.ascot.exceptions.HardwareIDMistmatchException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.objects.BBacnetArrayObject;
import com.honeywell.ascot.objects.BBacnetBooleanObject;
import com.honeywell.ascot.objects.BBacnetEnumObject;
import com.honeywell.ascot.objects.BBacnetEnumeratedObject;
import com.honeywell.ascot.objects.BBacnetFloatObject;
import com.honeywell.ascot.objects.BBacnetIntObject;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.objects.BBacnetStringObject;
import com.honeywell.ascot.points.BBacnetBooleanPoint;
import com.honeywell.ascot.points.BBacnetEnumPoint;
import com.honeywell.ascot.points.BBacnetNumericPoint;
import com.honeywell.ascot.points.BBacnetStringPoint;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.bacnet.datasharing.BBacnetDataSharingJob;
import com.honeywell.bacnet.datasharing.BBacnetLearnJob;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.IBacnetFailDetectSupport;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLink;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLinksList;
import com.honeywell.bacnet.datasharing.datatypes.BindingInfo;
import com.honeywell.bacnet.datasharing.datatypes.DeviceInstanceBasedBindingInfo;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.DatasharingLogger;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnet.datasharing.util.ListAndString;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadAccessSpec;
import com.tridium.bacnet.asn.NReadPropertyResult;
import com.tridium.bacnet.asn.NWriteAccessSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetRecipient;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.job.JobLogItem;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatus;
import javax.baja.sync.Transaction;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Knob;
import javax.baja.sys.LinkCheck;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.units.BUnit;
import javax.baja.util.Array;
import javax.baja.util.BNotification;
import javax.baja.util.Lexicon;
import javax.baja.util.Version;

/**
 * Base class for BACnet devices of the ascot driver.
 */
public abstract class BAscotBacnetDevice extends BBacnetDevice
		implements IAscotDevice, IBacnetBindable, IBacnetFailDetectSupport {

	/**
	 * Returns the icon slot, which setDeviceStatus swaps between the modified, binding-pending and
	 * sync images, so the tree shows the device's configuration and binding state.
	 */
	@Override
	public BIcon getIcon() {
		return (BIcon) get(icon);
	}

	public void setIcon(BIcon v) {
		set(icon, v, null);
	}

	/**
	 * Starts as BTimeZone.DEFAULT. started replaces DEFAULT with the local zone when that zone is
	 * supported. doTimeSync does nothing while the value is still DEFAULT.
	 */
	public BTimeZone getTimeZone() {
		return (BTimeZone) get(timeZone);
	}

	public void setTimeZone(BTimeZone v) {
		set(timeZone, v, null);
	}

	/**
	 * The point device extension added as a frozen property with a new BAscPointDeviceExt as its
	 * default.
	 */
	public BAscPointDeviceExt getPoints() {
		return (BAscPointDeviceExt) get(points);
	}

	public void setPoints(BAscPointDeviceExt v) {
		set(points, v, null);
	}

	public int getGraphicsPollRate() {
		return getInt(graphicsPollRate);
	}

	public void setGraphicsPollRate(int v) {
		setInt(graphicsPollRate, v, null);
	}

	/**
	 * This and the wrappers below only call invoke with their Action slot and cast the result. The
	 * framework then dispatches to the do-method of the same name, so the work can also be started
	 * as an action on the component.
	 */
	public BBacnetObject readNetworkParameterOffline(BBacnetObjectReference cReference) {
		return (BBacnetObject) invoke(readNetworkParameterOffline, cReference, null);
	}

	public BVector readMultiplePropertiesOnline(BVector v) {
		return (BVector) invoke(readMultiplePropertiesOnline, v, null);
	}

	public BFacets readFacetForStationParameter(BBacnetObjectReference v) {
		return (BFacets) invoke(readFacetForStationParameter, v, null);
	}

	public BBacnetObject readNetworkParameterOnline(BBacnetObjectReference cReference) {
		return (BBacnetObject) invoke(readNetworkParameterOnline, cReference, null);
	}

	public void writeNetworkParameterOnline(BBacnetWriteParamInfo v) {
		invoke(writeNetworkParameterOnline, v, null);
	}

	public void writeNetworkParameterOffline(BBacnetWriteParamInfo v) {
		invoke(writeNetworkParameterOffline, v, null);
	}

	public void ascDownload(BAscDownloadParameters v) {
		invoke(ascDownload, v, null);
	}

	/**
	 * Dispatches to doGetOnlineDeviceInstanceNumber, which asks the controller for the instance
	 * number it currently uses rather than the one configured in the station.
	 */
	public BInteger getOnlineDeviceInstanceNumber() {
		return (BInteger) invoke(getOnlineDeviceInstanceNumber, null, null);
	}

	public BOrd ascUpload(BUploadParameters params) {
		return (BOrd) invoke(ascUpload, params, null);
	}

	public void download(BDownloadParameters params) {
		invoke(download, params, null);
	}

	public void upload(BUploadParameters params) {
		invoke(upload, params, null);
	}

	/**
	 * Dispatches to the abstract doReadControllerType, so each concrete device type supplies its
	 * own answer.
	 */
	public BString readControllerType() {
		return (BString) invoke(readControllerType, null, null);
	}

	/**
	 * Runs doSetToAutoMode synchronously and returns its BBoolean. setToAutoModeJob below does the
	 * same work inside a submitted job and returns the job's ord.
	 */
	public BBoolean setToAutoMode() {
		return (BBoolean) invoke(setToAutoMode, null, null);
	}

	public BOrd setToAutoModeJob() {
		return (BOrd) invoke(setToAutoModeJob, null, null);
	}

	public void cleanMonitoringFolder() {
		invoke(cleanMonitoringFolder, null, null);
	}

	public BAbsTime getStationTime() {
		return (BAbsTime) invoke(getStationTime, null, null);
	}

	public BBoolean isDeviceOk() {
		return (BBoolean) invoke(isDeviceOk, null, null);
	}

	public BBoolean isControllerModified() {
		return (BBoolean) invoke(isControllerModified, null, null);
	}

	/**
	 * The returned BInteger is a status code from doCheckForOnlineOperations. It is null when
	 * every requested check passed.
	 */
	public BInteger checkForOnlineOperations(BOnlineOpCheckBean v) {
		return (BInteger) invoke(checkForOnlineOperations, v, null);
	}

	public void fireConfigurationSavedTopic() {
		invoke(fireConfigurationSavedTopic, null, null);
	}

	public void printConfiguration() {
		invoke(printConfiguration, null, null);
	}

	public void addObjReference(BComponent v) {
		invoke(addObjReference, v, null);
	}

	public void removeObsoleteLinks(BBacnetDevice v) {
		invoke(removeObsoleteLinks, v, null);
	}

	public void generateNetworkObjects() {
		invoke(generateNetworkObjects, null, null);
	}

	public void clearSlots() {
		invoke(clearSlots, null, null);
	}

	/**
	 * Returns the code from clearAllBindings: 0 when the binding file was cleared, 2, 3 or 4
	 * otherwise.
	 */
	public BInteger clearBindings() {
		return (BInteger) invoke(clearBindings, null, null);
	}

	public BValue readDeviceProperty(BDevicePropertyReference v) {
		return invoke(readDeviceProperty, v, null);
	}

	public BTimeZone getStationTimeZone() {
		return (BTimeZone) invoke(getStationTimeZone, null, null);
	}

	public void timeSync(BBoolean v) {
		invoke(timeSync, v, null);
	}

	public void writeDeviceInstance() {
		invoke(writeDeviceInstance, null, null);
	}

	public BBoolean isManualMode() {
		return (BBoolean) invoke(isManualMode, null, null);
	}

	public void updateDeviceName(BString v) {
		invoke(updateDeviceName, v, null);
	}

	/**
	 * The three fire methods publish the configuration topics. endUpload fires loaded, endDownload
	 * fires downloaded, and doFireConfigurationSavedTopic fires saved, each with BBoolean.TRUE as
	 * the event.
	 */
	public void fireConfigurationLoadedFromDevice(BValue event) {
		fire(configurationLoadedFromDevice, event, null);
	}

	public void fireConfigurationSaved(BValue event) {
		fire(configurationSaved, event, null);
	}

	public void fireConfigurationDownloadedToDevice(BValue event) {
		fire(configurationDownloadedToDevice, event, null);
	}

	@Override
	public Type getType() {
		return TYPE;
	}

	/**
	 * Copies the values held by AscBacnetDeviceObjectSettings onto the BACnet device object of the
	 * config: APDU timeout, max APDU length, model name, APDU retries, supported object types and
	 * services, segmentation, vendor id and name, and protocol revision. The constructor calls it
	 * only when isStationStartup is false.
	 */
	private final void setConfigObjectSettings() {
		AscBacnetDeviceObjectSettings objSettings = AscBacnetDeviceObjectSettings.getConfigObjectSettings();

		this.getConfig().getDeviceObject().setApduTimeout(BBacnetUnsigned.make(objSettings.getApduTimeout()));

		this.getConfig().getDeviceObject()
				.setMaxAPDULengthAccepted(BBacnetUnsigned.make(objSettings.getMaxAPDULengthAccepted()));

		this.getConfig().getDeviceObject().setModelName(AscBacnetDeviceObjectSettings.getModelName());

		this.getConfig().getDeviceObject()
				.setNumberOfAPDURetries(BBacnetUnsigned.make(objSettings.getNumberOfAPDUretries()));

		this.getConfig().getDeviceObject().setProtocolObjectTypesSupported(
				BBacnetBitString.make(objSettings.getProtocolObjectTypesSupported()));

		this.getConfig().getDeviceObject()
				.setProtocolServicesSupported(BBacnetBitString.make(objSettings.getProtocolServicesSupported()));

		// Segmentation is only ever forced to noSegmentation here. When the settings say
		// segmentation is supported, the device object keeps whatever value it already had.
		if (!objSettings.isSegmentaionSupported()) {
			this.getConfig().getDeviceObject().setSegmentationSupported(BBacnetSegmentation.noSegmentation);

		}

		this.getConfig().getDeviceObject()
				.setVendorIdentifier(BBacnetUnsigned.make(AscBacnetDeviceObjectSettings.getVendorIdentifier()));

		this.getConfig().getDeviceObject().setVendorName(objSettings.getVendorName());

		this.getConfig().getDeviceObject().setProtocolRevision(BBacnetUnsigned.make(objSettings.getProtocolRevision()));
	}

	@Override
	public void started() {
		// The module's vendor version is stored as the tool version in the config state on every
		// start. The version stored before that overwrite is kept in stateVersion for the
		// comparison below.
		Version toolVersion = TYPE.getModule().getVendorVersion();
		log.trace("Writing tool version to device config state: " + toolVersion); //$NON-NLS-1$
		BComponent configStateComponent = (BComponent) get("deviceState"); //$NON-NLS-1$
		BDeviceConfigState configState = (BDeviceConfigState) invokeAction(configStateComponent, "getConfigState", //$NON-NLS-1$
				null);
		Version stateVersion = new Version(configState.getToolVersion());
		configState.setToolVersion(toolVersion.toString());
		// Only an older stored version adds the restore flag; an equal or newer one does not. The
		// flag holds the old version string and is consumed by restore from descendantsStarted,
		// which removes graphics proxy points for versions below 4.2.36.5.0.16.
		if (stateVersion.compareTo(toolVersion) < 0) {
			checkAndAddRestoreFlag(stateVersion);
		}

		try {
			// make sure the obsolete link list needed for data sharing exists
			if (isRunning() && (get(OBSOLETE_LINK_LIST) == null)) {
				BValue defaultValue = new BObsoleteLinksList();
				add(OBSOLETE_LINK_LIST, defaultValue, 4);
			}
		} catch (RuntimeException e) {
			log.log(3, "Data Sharing : Exception while adding the data sharing PreRequisites to device", e); //$NON-NLS-1$
		}

		try {
			// Any exception from the base start is swallowed, so the device name, time zone and
			// palette steps below still run.
			super.started();
		} catch (Exception e) {
		}
		log.trace(new StringBuffer("Sys.isStationStarted(): ").append(Sys.isStationStarted()).toString()); //$NON-NLS-1$
		// The slot name is unescaped and trimmed before comparing. A name that differs from the
		// device object name marks the device-name config bit as modified but does not change the
		// object name.
		if (Sys.isStationStarted()) {
			setDeviceName(SlotPath.unescape(getName()).trim());
		}

		// Only a DEFAULT zone is replaced, so a zone the user chose is kept. The local zone is
		// taken only when its id is in the supported list; otherwise DEFAULT stays and doTimeSync
		// skips time-zone work.
		if (BTimeZone.DEFAULT.equivalent(this.getTimeZone())) {
			BTimeZone localTimeZone = BTimeZone.getLocal();
			log.log(1, new StringBuffer("localTimeZone: ").append(localTimeZone).toString(), null); //$NON-NLS-1$
			log.log(1,
					new StringBuffer("isTimeZoneSupported: ").append(this.isTimeZoneSupported(localTimeZone)).toString(), //$NON-NLS-1$
					null);

			if (isTimeZoneSupported(localTimeZone)) {
				this.setTimeZone(localTimeZone);
			}
		}

		/**
		 * Resets a leftover "WizardSaveInProgress" operation back to "Configuration".
		 */
		if (((BDeviceState) configStateComponent).getOperation().getTag()
				.equals(BDeviceOperationEnum.WizardSaveInProgress.getTag())) {
			((BDeviceState) configStateComponent).setOperation(BDeviceOperationEnum.Configuration);
		}

		/**
		 * After device add, check for "fromPalette" property and update the config bit
		 * of device if present
		 */

		if (get("fromPalette") != null) { //$NON-NLS-1$
			// The marker slot is removed after setting all config bits, so this full-modified
			// state is applied once, on the first start after the device was dropped from the
			// palette.
			log.log(1, "Device added from palette. Setting all config bits", null); //$NON-NLS-1$
			updateAllConfigBits();
			remove("fromPalette"); //$NON-NLS-1$
		}
	}

	@Override
	public void stationStarted() throws Exception {
		// updateIcon runs after the base stationStarted, so the icon reflects the config bits once
		// the whole station is up.
		super.stationStarted();
		updateIcon();
	}

	/**
	 * Marks the device name as changed rather than writing it. It sets the config bit that belongs
	 * to the "devicename" network parameter and shows the modified icon, leaving the object name
	 * for a later download.
	 */
	public void setDeviceName(String name) {
		String devicename = getConfig().getDeviceObject().getObjectName();
		// Equal names leave everything untouched. An empty device object name also returns early,
		// so a device whose object name was never filled is not marked modified.
		if (!devicename.equals(name)) {
			// an empty device object name is left alone
			if (devicename.length() == 0) {
				return;
			}
			// get network param
			BDeviceInfo cInfo = UtilityClass.constructDeviceInfoBean(this);
			try {
				INetworkInterfaceInfo cNWInterface = ModelFactoryManager.getInstance().getModelFactory(cInfo)
						.getNetworkInterfaceInfo();
				INetworkParam devName = cNWInterface.getNetworkParamsForBeanRef("devicename"); //$NON-NLS-1$
				int iBit = cNWInterface.getConfigBitForNetworkParam(devName);
				log.log(1, "Bit to set: " + iBit, null);
				// The state is fetched, its config state gets the bit, then the state is fetched
				// again and handed a copy of that config state. A copy of the whole state is then
				// passed to setDeviceStateAction, so the stored state is replaced through the
				// action and not only edited in place.
				BDeviceState myDeviceState = (BDeviceState) invoke(getAction("getDeviceStateAction"), null); //$NON-NLS-1$
				BDeviceConfigState cfgState = myDeviceState.getConfigState();
				cfgState.setConfigBit(iBit);
				myDeviceState = (BDeviceState) invoke(getAction("getDeviceStateAction"), null); //$NON-NLS-1$
				myDeviceState.setConfigState((BDeviceConfigState) cfgState.newCopy());
				invoke(getAction("setDeviceStateAction"), myDeviceState.newCopy());
				// Status 0 is not one of the special codes in setDeviceStatus, so it always shows
				// the modified icon.
				setDeviceStatus(0);

			} catch (Exception e) {
				// Failures, for example when no model factory matches the device info, are only
				// printed; the config bit then stays unchanged.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the raw slot name, which may still hold escape sequences; started unescapes it
	 * before use.
	 */
	public String getDeviceName() {
		return getName();
	}

	/**
	 * Marks every downloadable network parameter as modified: the bit count comes from the network
	 * interface of the matching model factory. It also resets the stored revision number to the
	 * property's default value.
	 */
	protected void updateAllConfigBits() {
		BComponent configStateComponent = (BComponent) get("deviceState"); //$NON-NLS-1$
		BDeviceConfigState cfgState = (BDeviceConfigState) invokeAction(configStateComponent, "getConfigState", null); //$NON-NLS-1$

		BDeviceInfo cInfo = UtilityClass.constructDeviceInfoBean(this);
		try {
			INetworkInterfaceInfo cNWInterface = ModelFactoryManager.getInstance().getModelFactory(cInfo)
					.getNetworkInterfaceInfo();

			cfgState.setAllConfigBits(cNWInterface.getNumberOfNetworkParamsForDownload(), cInfo);
			setDeviceStatus(0);
			// Resetting to the default matters because doIsControllerModified treats the default
			// revision as never commissioned and reports the controller as not modified, so the
			// next download is not blocked by an old revision.
			int clearRevisionNumber = ((BInteger) BDeviceConfigState.revisionNumber.getDefaultValue()).getInt();
			cfgState.setRevisionNumber(clearRevisionNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses status 0 (modified icon) when any of the downloadable parameters carries a config
	 * bit. Otherwise it chooses status 1, which lets checkBindingAndSetDeviceStatus pick between
	 * binding-pending and sync.
	 */
	protected void updateIcon() {
		BComponent configStateComponent = (BComponent) get("deviceState"); //$NON-NLS-1$
		BDeviceConfigState cfgState = (BDeviceConfigState) invokeAction(configStateComponent, "getConfigState", null); //$NON-NLS-1$

		BDeviceInfo cInfo = UtilityClass.constructDeviceInfoBean(this);
		try {
			INetworkInterfaceInfo cNWInterface = ModelFactoryManager.getInstance().getModelFactory(cInfo)
					.getNetworkInterfaceInfo();

			if (cfgState.isConfigurationModified(cNWInterface.getNumberOfNetworkParamsForDownload())) {
				setDeviceStatus(0);
			} else {
				setDeviceStatus(1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void doUpdateDeviceName(BString strName) {
		getConfig().getDeviceObject().setObjectName(strName.getString());
	}

	/**
	 * Calls the do-method directly, not through the action. pParamInfo must be a
	 * BBacnetObjectReference or the cast throws. getValue turns any value that is not a float,
	 * enum, integer, boolean or string into null.
	 */
	public BValue readNetworkParamOffline(INetworkParam pParamInfo) {
		BBacnetObjectReference cReference = (BBacnetObjectReference) pParamInfo;
		BBacnetObject cBObject = this.doReadNetworkParameterOffline(cReference);
		BValue cObjValue = getValue(cBObject.getObjectValue());
		return cObjValue;
	}

	/**
	 * Same as readNetworkParamOffline but goes through the readNetworkParameterOffline action, so
	 * it can be called on a proxy of the device.
	 */
	public BValue readNetworkParamOfflineFromStation(INetworkParam pParamInfo) {
		BBacnetObjectReference cReference = (BBacnetObjectReference) pParamInfo;
		BBacnetObject cBObject = readNetworkParameterOffline(cReference);
		BValue cObjValue = getValue(cBObject.getObjectValue());
		return cObjValue;
	}

	/**
	 * Reads the object from the controller through the readNetworkParameterOnline action and keeps
	 * only the five primitive value types; other types give null.
	 */
	public BValue readNetworkParamOnline(INetworkParam pParamInfo) {
		BBacnetObjectReference cReference = (BBacnetObjectReference) pParamInfo;
		BBacnetObject cBObject = readNetworkParameterOnline(cReference);
		BValue cObjValue = getValue(cBObject.getObjectValue());
		return cObjValue;
	}

	/**
	 * Parameters of the "holiday" config step take their facets from the slot that holds the
	 * object in the station. Every other parameter uses the object's own facets.
	 */
	public BFacets readFacetForNetworkParamOffline(INetworkParam pParamInfo) {
		BFacets cFacet = null;

		BBacnetObjectReference cReference = (BBacnetObjectReference) pParamInfo;
		if ("holiday".equals(cReference.getConfigStepName())) {
			cFacet = readFacetForStationParameter(cReference);
		} else {
			BBacnetObject cBObject = readNetworkParameterOffline(cReference);
			cFacet = cBObject.getObjectFacets();
			// When the object has no facets of its own, it is asked again with the object name
			// from the reference.
			if (cFacet == null) {
				cFacet = cBObject.getObjectFacets(cReference.getObjectName());
			}
		}

		return cFacet;
	}

	/**
	 * Facets are read from the parent's slot that holds the object, not from the object, because
	 * writeFacetsForNetworkParam stores them there.
	 */
	public BFacets doReadFacetForStationParameter(BBacnetObjectReference cReference) {
		BFacets cFacet = null;

		BBacnetObject cBObject = getObject(cReference);
		BComplex db = cBObject.getParent();
		Slot slot = db.getSlot(cBObject.getName());
		cFacet = db.getSlotFacets(slot);

		return cFacet;
	}

	public BFacets readFacetForNetworkParamOnline(INetworkParam pParamInfo) {
		BFacets cFacet = null;
		BBacnetObject cBObject = this.readNetworkParameterOnline((BBacnetObjectReference) pParamInfo);
		cFacet = cBObject.getObjectFacets();
		if (cFacet == null) {
			cFacet = cBObject.getObjectFacets(((BBacnetObjectReference) pParamInfo).getObjectName());
		}
		return cFacet;
	}

	/**
	 * The reference reads the object from the station copy; doReadNetworkParameterOnline below
	 * reads it from the controller instead.
	 */
	public BBacnetObject doReadNetworkParameterOffline(BBacnetObjectReference cReference) {
		return cReference.readBacnetObjectFromStation(this);
	}

	/**
	 * Method to read Bacnetobjects from configuration structure.
	 * reads from configuration structure and returns the BBacnetobject
	 * 
	 * @param INetworkParam param
	 * @return BBacnetObject bObject
	 */

	public BBacnetObject getObject(INetworkParam param) {
		// Looks up the step named by the reference in the configuration struct, then the object by
		// name inside that step. An unknown step name gives null and the second get throws
		// NullPointerException.
		BStruct config = (BStruct) getConfiguration();
		BStruct configStep = (BStruct) config.get(((BBacnetObjectReference) param).getConfigStepName());
		BBacnetObject bObject = (BBacnetObject) configStep.get(((BBacnetObjectReference) param).getObjectName());
		return bObject;
	}

	public BBacnetObject doReadNetworkParameterOnline(BBacnetObjectReference cReference) {
		return cReference.readBacnetObjectFromDevice(this);
	}

	/**
	 * Dispatch target of the readMultiplePropertiesOnline action; the BVector overload of
	 * readMultipleProperties does the single ReadPropertyMultiple request.
	 */
	public BVector doReadMultiplePropertiesOnline(BVector vectList) {
		return readMultipleProperties(vectList);
	}

	/**
	 * @param INetworkParam pParamInfo
	 * @param BFacets     cFacet
	 * 
	 *                    method for writing the facet after validating it
	 * 
	 */
	public void writeFacetsForNetworkParam(INetworkParam pParamInfo, BFacets cFacet) {
		// Only facets whose key is in getValidFacets' list ("holType") survive. They are combined
		// with the facets already on the object's slot in the parent and stored back on that slot,
		// so other facet keys stay.
		BFacets newFacet = getValidFacets(cFacet);
		BBacnetObject object = getObject(pParamInfo);
		BComplex db = object.getParent();
		Slot slot = db.getSlot(object.getName());
		BFacets oldFacetsValue = db.getSlotFacets(slot);
		BFacets newFacetsValue = BFacets.make(oldFacetsValue, newFacet);
		db.setFacets(slot, newFacetsValue);

	}

	/**
	 * writes the BValue to the station
	 * 
	 * @param pParamInfo
	 * @param value
	 */

	public void writeNetworkParamOffline (INetworkParam pParamInfo, BValue value) {
	    // Writes only to the station by calling the do-method directly; nothing is sent to the
	    // controller.
	    BBacnetWriteParamInfo writeInfo = getWriteParamInfo(pParamInfo, value);
	    doWriteNetworkParameterOffline(writeInfo);
	}
	
	/**
	 * writes the BValue to the device
	 * 
	 * @param pParamInfo
	 * @param value
	 */
	public void writeNetworkParamOnline (INetworkParam pParamInfo, BValue value) {
	    // Goes through the writeNetworkParameterOnline action, whose do-method updates the station
	    // and then writes to the controller.
	    BBacnetWriteParamInfo writeInfo = getWriteParamInfo(pParamInfo, value);
	    writeNetworkParameterOnline(writeInfo);
	}
	
	/**
	 * The reference is copied so the write info owns its own instance. A parameter that is not a
	 * BBacnetObjectReference leaves the write info's default reference in place.
	 */
	private final BBacnetWriteParamInfo getWriteParamInfo(INetworkParam pParamInfo, BValue value) {
	    BBacnetWriteParamInfo writeInfo = new BBacnetWriteParamInfo();
	    if (pParamInfo instanceof BBacnetObjectReference) {
	        writeInfo.setBacnetObjectReference(
	                (BBacnetObjectReference) ((BBacnetObjectReference) pParamInfo).newCopy());
	    }
	    writeInfo.setValue(value);
	    return writeInfo;
	}
	/**
	 * reads the Network parameters online from device
	 * 
	 * @param pParamInfo
	 * @return BValue[]
	 */

	public BValue[] readNetworkParametersOnline(INetworkParam pParamInfo) {
		// Reads every property of one config step from the controller, one online read per
		// property slot. Each read uses the reference "step.slot", for example "deviceInfo" with
		// slots A and B gives reads of "deviceInfo.A" and "deviceInfo.B".
		BValue cValue = null;
		BBacnetObjectReference cReference = (BBacnetObjectReference) pParamInfo;
		BStruct configStep = (BStruct) getConfiguration().get(cReference.getConfigStepName());
		List vList = new ArrayList();
		Slot[] slotArr = configStep.getSlotsArray();
		// null is returned only when the step has no slot array; otherwise the result can still be
		// empty.
		if (slotArr == null) {
			return null;
		}
		BValue[] cValues = new BValue[slotArr.length];
		for (int j = 0; j < slotArr.length; j++) {
			String name = slotArr[j].getName();
			if (slotArr[j].isProperty()) {
				cValue = getValue(readNetworkParameterOnline(
						BBacnetObjectReference.make(cReference.getConfigStepName() + '.' + name)).getObjectValue());
				// Values that getValue maps to null, such as non-primitive types, are left out, so
				// the result can be shorter than the step's slot count and indexes do not line up
				// with slots.
				if (cValue != null) {
					vList.add(cValue);
				}
			}
		}
		BValue[] vArr = new BValue[vList.size()];
		vArr = (BValue[]) vList.toArray(vArr);
		return vArr;
	}

	/**
	 * reading all the network parameters of a perticular step from device to
	 * database.
	 * 
	 * @param pParamInfo
	 * @return
	 */

	public BValue[] readNetworkParametersOffline(INetworkParam pParamInfo, boolean readFromStation) {
		// The reference names a whole step object, which is read either through the action
		// (readFromStation true) or directly. Its own property slots are then read from that
		// station copy, not from the controller.
		BValue cValue = null;

		BBacnetObject configStep = null;
		if (readFromStation) {
			configStep = readNetworkParameterOffline((BBacnetObjectReference) pParamInfo);

			cValue = getValue(configStep.getObjectValue());
		} else {
			configStep = doReadNetworkParameterOffline((BBacnetObjectReference) pParamInfo);
			cValue = getValue(configStep.getObjectValue());
		}

		List vList = new ArrayList();

		Slot[] slotArr = configStep.getSlotsArray();
		if (slotArr == null) {
			return null;
		}
		BValue[] cValues = new BValue[slotArr.length];
		for (int j = 0; j < slotArr.length; j++) {
			String name = slotArr[j].getName();
			if (slotArr[j].isProperty()) {
				// Each property value is filtered through getValue; non-primitive properties are
				// skipped, as in the online variant.
				cValue = getValue(configStep.get(name));
				if (cValue != null) {
					vList.add(cValue);
				}
			}
		}

		BValue[] vArr = new BValue[vList.size()];
		vArr = (BValue[]) vList.toArray(vArr);
		return vArr;
	}

	/**
	 * Updates the value in the station and writes it to the device
	 * 
	 * @param writeParamInfo
	 */
	public void doWriteNetworkParameterOnline(BBacnetWriteParamInfo writeParamInfo) {
		// The station value is updated first because writeBacnetObjectToDevice sends what the
		// station holds. Reversing the order would send the previous value to the controller.
		updateBacnetPrimitiveValue(writeParamInfo.getBacnetObjectReference().getConfigStepName(),
				writeParamInfo.getBacnetObjectReference().getObjectName(), writeParamInfo.getValue());
		writeParamInfo.getBacnetObjectReference().writeBacnetObjectToDevice(this);
	}

	/**
	 * Writes the value to the station only
	 * 
	 * @param writeParamInfo
	 */
	public void doWriteNetworkParameterOffline(BBacnetWriteParamInfo writeParamInfo) {
		writeParamInfo.getBacnetObjectReference().writeBacnetObjectToStation(this, writeParamInfo.getValue());
	}

	/**
	 * updates the Bacnet primitive value from BEnum to BEnumeratedObject, BString
	 * to BacnetStringObject , BFloat to BacnetFloatObject, BInteger to
	 * BacnetIntObject, and BBoolean to BacnetBooleanObject.
	 * 
	 * @param String   pStepName
	 * @param String . pSlotName
	 * @param BValue   . pValue
	 */

	public void updateBacnetPrimitiveValue(String pStepName, String pSlotName, BValue pValue) {
		// The key "step.slot" matches the keys built by populateNetworkConfigs. While that map is
		// non-empty and already holds the key, values are staged there for
		// batchUpdateNetworkConfigs instead of being written into the configuration.
		String oidName = pStepName + '.' + pSlotName;

		BStruct configStep = (BStruct) getConfiguration().get(pStepName);
		// A float can target a float object, an enumerated object or an array object. Each
		// instanceof check runs in turn, so the value is applied to whichever one the slot holds.
		if (pValue instanceof BFloat) {
			float oldValue = ((BFloat) pValue).getFloat();
			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(oidName) != null) {
				deviceNWConfigs.put(oidName, pValue);
			} else {
				BValue pParamValue = configStep.get(pSlotName);

				if (pParamValue instanceof BBacnetFloatObject) {
					((BBacnetFloatObject) pParamValue).setValue(((BFloat) pValue).getFloat());
				}
				if (pParamValue instanceof BBacnetEnumeratedObject) {
					BBacnetEnumeratedObject enumOfBEnumObject = (BBacnetEnumeratedObject) pParamValue;
					BDynamicEnum dynamicEnum = null;
					int nOrdinal = 0xff;

					// The ordinal stays 0xff unless the float is exactly 0.0 or 1.0. For example,
					// NEGATIVE_INFINITY gives 0xff, 1.0 gives 1, and 0.5 gives 0xff as well.
					if (pValue == BFloat.NEGATIVE_INFINITY) {
						nOrdinal = 0xff;
					} else {
						if (((BFloat) pValue).getFloat() == 0.0F) {
							nOrdinal = 0x00;
						} else if (((BFloat) pValue).getFloat() == 1.0F) {
							nOrdinal = 0x01;
						}
					}
					dynamicEnum = BDynamicEnum.make(nOrdinal);
					enumOfBEnumObject.setValue(dynamicEnum);
				}
				if (pParamValue instanceof BBacnetArrayObject) {
					((BBacnetArrayObject) pParamValue).setValue(((BFloat) pValue).getFloat());
				}
			}
		} else if (pValue instanceof BEnum) {
			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(oidName) != null) {
				// The staged enum's range translates the incoming tag into an enum of that range;
				// the tag has to exist in the staged range.
				BEnum rangeValue = ((BEnum) deviceNWConfigs.get(oidName)).getRange().get(((BEnum) pValue).getTag());
				deviceNWConfigs.put(oidName, rangeValue);
			} else {
				BBacnetEnumObject enumObject = (BBacnetEnumObject) configStep.get(pSlotName);
				// The object's current value supplies the range, so an incoming enum from another
				// range is matched by tag, not by ordinal.
				enumObject.setValue(enumObject.getValue().getRange().get(((BEnum) pValue).getTag()));
			}

		} else if (pValue instanceof BString) {
			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(oidName) != null) {
				deviceNWConfigs.put(oidName, pValue);
			} else {
				((BBacnetStringObject) configStep.get(pSlotName)).setObjectValue(pValue, null);
			}

		} else if (pValue instanceof BInteger) {
			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(oidName) != null) {
				deviceNWConfigs.put(oidName, pValue);
			} else {
				((BBacnetIntObject) configStep.get(pSlotName)).setObjectValue(pValue, null);
			}

		} else if (pValue instanceof BBoolean) {
			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(oidName) != null) {
				deviceNWConfigs.put(oidName, pValue);
			} else {
				((BBacnetBooleanObject) configStep.get(pSlotName)).setObjectValue(pValue, null);
			}

		} else {
			// Any other value type, including BDouble, throws before anything is changed.
			throw new BajaRuntimeException("Value object type is Invalid. Expecting "); //$NON-NLS-1$
		}

	}

	/**
	 * Maps a type name to a framework type name. "LonByteArray" becomes "Blob"; otherwise a 'B'
	 * replaces everything up to and including the first "Lon", so "LonFloat" gives "BFloat". A
	 * name without "Lon" makes indexOf return -1, and the text from index 2 is used.
	 */
	private final String getExpectedType(String typeName) {
		if (typeName.equals("LonByteArray")) //$NON-NLS-1$
		{
			return "Blob"; //$NON-NLS-1$
		} else {
			return new StringBuffer(200).append('B').append(typeName.substring(typeName.indexOf("Lon") + "Lon".length())).toString(); //$NON-NLS-1$
		}
	}

	public boolean isDeviceCommissioned() {
		// Asks this device's getDeviceStateAction for the state and reads its commissioned flag;
		// several status methods call this on every invocation.
		return ((BDeviceState) invokeAction(this, "getDeviceStateAction", null)).isDeviceCommissioned().getBoolean();
	}

	/**
	 * Throws if the device is busy with an operation other than configuration.
	 */
	private final void checkOperationState() {
		// Only the Configuration and None operations pass. Download, Upload or any other running
		// operation throws DeviceInUseException with the device name.
		BComponent pDeviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
		BDeviceOperationEnum cOperationState = (BDeviceOperationEnum) invokeAction(pDeviceState, "getDeviceOperationState", //$NON-NLS-1$
				null);
		if ((cOperationState != BDeviceOperationEnum.Configuration && cOperationState != BDeviceOperationEnum.None)) {
			throw new DeviceInUseException(this.getName());
		}
	}

	private final void checkIfControllerIsModified() {
		// The check goes through the isControllerModified action, so it compares the controller's
		// revision number with the stored one as done in doIsControllerModified.
		if (isControllerModified().getBoolean()) {
			throw new ControllerModifiedException(this.getName());
		}
	}

	/**
	 * Check and set device in use.
	 */
	private final void checkAndSetDeviceInUse() {
		// The check and the set are two separate action calls on the device state, so both happen
		// only when the device is free at the moment of the check.
		BComponent pDeviceState = (BComponent) this.get("deviceState"); //$NON-NLS-1$
		if (((BBoolean) invokeAction(pDeviceState, "isDeviceInUse", null)).getBoolean()) { //$NON-NLS-1$
			throw new DeviceInUseException(this.getName());
		} else {
			setDeviceInUse();
		}
	}

	/**
	 * Set device in use
	 */
	private final void setDeviceInUse() {
		BComponent pDeviceState = (BComponent) this.get("deviceState"); //$NON-NLS-1$
		invokeAction(pDeviceState, "setDeviceInUse", null); //$NON-NLS-1$
	}

	/**
	 * Reset device in use
	 */
	private final void resetDeviceInUse() {
		BComponent pDeviceState = (BComponent) this.get("deviceState"); //$NON-NLS-1$
		invokeAction(pDeviceState, "resetDeviceInUse", null); //$NON-NLS-1$
	}

	/**
	 * used in Download/ upload aciton to do common checks. 1. is device online or
	 * not 2. check operational state of device 3. check device cpmpatability 4.
	 * check model compatability 5. set device in use 6. this common check throws
	 * exception to the user if device is offline or device is in use.
	 */
	private final void commonChecks(boolean bCheckControllerIsModified) throws Exception {

		// The order matters: the device is marked in use only after online, operation, hardware
		// and model checks pass. A failing check therefore never leaves the device stuck in use.
		// The controller-modified check runs only when the caller asks for it.
		BAscBacnetDeviceState pDeviceState = (BAscBacnetDeviceState) UtilityClass.getAscotDeviceState(this);

		boolean isDeviceOnline = ((BBoolean) pDeviceState.invoke(pDeviceState.getAction("isDeviceOnline"), null)) //$NON-NLS-1$
				.getBoolean();
		if (!isDeviceOnline) {
			{
				// Offline is reported with a lexicon key from the "ascCommon" module; none of the
				// later checks run.
				throw new LocalizableRuntimeException("ascCommon", "Download.operation.offline.device.error"); //$NON-NLS-1$
			}
		} else {
			log.log(1, "check operation state   ", null); //$NON-NLS-1$
			checkOperationState();

			log.log(1, "check DeviceCompatibility test  ", null); //$NON-NLS-1$
			checkDeviceCompatibility();

			log.log(1, "Check model compatibility", null); //$NON-NLS-1$
			checkModelCompatibility();

			if (bCheckControllerIsModified) {
				log.log(1, "Check if controller is modified", null); //$NON-NLS-1$
				checkIfControllerIsModified();
			}

			log.log(1, "check checkAndSetDeviceInUse   ", null);
			// 6.this common check throws exception to the user if device is offline or
			// device is in use.
			checkAndSetDeviceInUse();

			log.log(1, "END of common checks", null);
		}

	}

	/**
	 * Submits the download job, fires downloadStarted on the device state, and starts a JobWatcher
	 * thread. The watcher fires downloadFinished once the job is no longer alive, so the caller
	 * returns before the download ends.
	 */
	public void doAscDownload(BAscDownloadParameters params) {
		BAscBacnetDownloadJob job = new BAscBacnetDownloadJob(this, params, null);
		job.submit(null);
		// notify that the download has started
		BDeviceState deviceState = (BDeviceState) get("deviceState"); //$NON-NLS-1$
		deviceState.fireDownloadStarted(null);
		// watch for download job finished
		JobWatcher watcher = new JobWatcher(job);
		watcher.start();
	}

	/**
	 * Runs the common checks with the controller-modified check on or off as the parameters say.
	 * Localized errors pass through unchanged. Any other exception is rewrapped with its cause's
	 * message as the lexicon key, so it must carry a cause.
	 */
	public void checkAscotDownload(BAscDownloadParameters params) {
		try {
			commonChecks(params.getAbortIfControllerIsModified());
		} catch (LocalizableRuntimeException exception) {
			{
				throw exception;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException("ascCommon", e.getCause().getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * The framework's own download entry points always throw, so downloads can only run through
	 * ascDownload and the checkAscotDownload/beginAscotDownload pair.
	 */
	public void checkDownload() {
		throw new LocalizableRuntimeException("ascCommon", "download.action.not.supported");//$NON-NLS-1$
	}

	/**
	 * Sets the Download operation, which makes checkOperationState reject other operations until
	 * endDownload resets it.
	 */
	public void beginAscotDownload() {
		{
			BComponent pDeviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
			invokeAction(pDeviceState, "setOperationState", BDeviceOperationEnum.Download); //$NON-NLS-1$
		}
	}

	public void beginDownload() {
		throw new LocalizableRuntimeException("ascCommon", "download.action.not.supported");//$NON-NLS-1$
	}

	/**
	 * Clears in-use and fires the downloaded topic. The finally block returns the operation to
	 * Configuration even if firing the topic throws.
	 */
	public void endDownload() {
		try {
			resetDeviceInUse();
			// notify that the configuration was downloaded to the device
			fireConfigurationDownloadedToDevice(BBoolean.TRUE);
		} finally {
			BComponent pDeviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
			invokeAction(pDeviceState, "setOperationState", BDeviceOperationEnum.Configuration); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the job's slot path ord so the caller can follow the submitted upload job.
	 */
	public BOrd doAscUpload(BUploadParameters params) {
		BAscBacnetUploadJob job = new BAscBacnetUploadJob(this, params);
		job.submit(null);
		return job.getSlotPathOrd();
	}

	/**
	 * Runs the common checks without the controller-modified check; an upload may read a
	 * controller whose revision differs from the station.
	 */
	public void checkAscotUpload() throws LocalizableRuntimeException {
		try {
			commonChecks(false);

		} catch (HardwareIDMistmatchException e) {
			{
				// ignore hardware mistmatch excpetion; the device is still marked in use.
				checkAndSetDeviceInUse();
			}
		} catch (LocalizableRuntimeException exception) {
			{
				throw exception;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException("ascCommon", e.getCause().getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * Like checkDownload, the framework's upload hooks always throw so only the ascUpload path is
	 * used.
	 */
	public void checkUpload() {
		throw new LocalizableRuntimeException("ascCommon", "upload.action.not.supported");//$NON-NLS-1$
	}

	/**
	 * Sets the Upload operation so other operations are rejected until endUpload sets it to None.
	 */
	public void beginAscotUpload() {
		{
			BComponent pDeviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
			invokeAction(pDeviceState, "setOperationState", BDeviceOperationEnum.Upload); //$NON-NLS-1$
		}
	}

	public void beginUpload() {
		throw new LocalizableRuntimeException("ascCommon", "upload.action.not.supported");//$NON-NLS-1$
	}

	/**
	 * Ends an upload: the operation goes to None, not Configuration as after a download. The
	 * custom-sensors-uploaded flag is set, the time zone is read from the controller, in-use is
	 * cleared and the loaded topic fires.
	 */
	public void endUpload() {

		BComponent deviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
		invokeAction(deviceState, "setOperationState", BDeviceOperationEnum.None); //$NON-NLS-1$
		invokeAction(deviceState, BDeviceState.setCustomSensorsUploaded.getName(), BBoolean.TRUE);

		/**
		 * Keeps the database time zone in sync with the controller time zone.
		 */
		try {
			// A time-zone read failure is only logged, so in-use is still cleared and the topic
			// still fires.
			readAndUpdateTimeZoneFromController();

		} catch (Exception e) {
			// the failure is only logged
			log.log(1, "Exception while setting time zone to controller", e); //$NON-NLS-1$
		}

		resetDeviceInUse();
		fireConfigurationLoadedFromDevice(BBoolean.TRUE);
	}

	/**
	 * Wraps the same auto-mode work in a submitted job and returns its ord.
	 */
	public BOrd doSetToAutoModeJob() {
		BAscSetOutputsToAutoJob job = new BAscSetOutputsToAutoJob(this);
		return job.submit(null);
	}

	/**
	 * Returns TRUE only when the device is in manual mode and every output write succeeds. It
	 * returns FALSE when already in auto mode or when any read or write throws.
	 */
	public BBoolean doSetToAutoMode() {
		try {
			boolean bAutoMode = (isManualMode().getBoolean());

			if (bAutoMode) {
				BDeviceInfo cInfo = UtilityClass.constructDeviceInfoBean(this);
				// Outputs come from the device model of the factory matching this device; a null
				// array writes nothing but still returns TRUE.
				INetworkParam[] outputs = ModelFactoryManager.getInstance().getModelFactory(cInfo).getDeviceModel()
						.getOutputObjects();
				for (int index = 0; outputs != null && index < outputs.length; ++index) {
					BBacnetWriteParamInfo writeParamInfo = new BBacnetWriteParamInfo();

					writeParamInfo.setBacnetObjectReference((BPriorityArrayIndexReference) outputs[index]);
					// NEGATIVE_INFINITY is the release value. updateBacnetPrimitiveValue maps it
					// to ordinal 0xff for enumerated objects, and doIsManualMode treats that value
					// and 0xff as auto.
					writeParamInfo.setValue(BFloat.NEGATIVE_INFINITY);
					writeNetworkParameterOnline(writeParamInfo);
				}
				return BBoolean.TRUE;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return BBoolean.FALSE;
	}

	public abstract BString doReadControllerType();

	/**
	 * Hook for subclasses; its return value is ignored by getAgents, so an override must change
	 * the given list in place.
	 */
	public AgentList updateAgentList(AgentList agentList) {
		return agentList;
	}

	/**
	 * The agent information are picked up based on the factory and the HxPxView
	 * should be sorted on top of the every other views.
	 * 
	 * @see javax.baja.bacnet.BBacnetDevice#getAgents(Context)
	 * @param Context cx context information.
	 */
	@Override
	public AgentList getAgents(Context cx) {
		// Base agents are passed to updateAgentList and then to the model factory, which may
		// return a different list. A factory failure is printed and the base list is kept.
		AgentList spiAgents = super.getAgents(cx);
		updateAgentList(spiAgents);
		try {
			BDeviceInfo cInfo = UtilityClass.constructDeviceInfoBean(this);
			spiAgents = ModelFactoryManager.getInstance().getModelFactory(cInfo).getAgents(spiAgents);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sort the HxPxView and move it to top of the agents.
		AgentInfo[] agents = spiAgents.list();
		// Walks from the last agent to the first and moves every "hx:HxPxView" agent to the top.
		// The matching agent with the lowest index is moved last, so it ends first in the list.
		for (int i = agents.length - 1; (agents == null) ? false : i >= 0; i--) {
			if (agents[i].getAgentType().toString().equals("hx:HxPxView")) //$NON-NLS-1$
				spiAgents.toTop(SlotPath.escape(agents[i].getDisplayName(null)));
		}

		return spiAgents;
	}

	public BComponent getComponentOnDevice(String strSlotName) {
		return (BComponent) this.get(strSlotName);
	}

	public void pingTheDevice() {
		this.doPing();
	}

	/**
	 * Returns the value unchanged when it is a float, enum, integer, boolean or string, and null
	 * for anything else. Callers use that null to skip values.
	 */
	private final BValue getValue(BValue value) {
	    BValue cValue = null;
	    if (value instanceof BFloat) {
	        cValue = (BFloat) value;
	    } else if (value instanceof BEnum) {
	        cValue = (BEnum) value;
	    } else if (value instanceof BInteger) {
	        cValue = (BInteger) value;
	    } else if (value instanceof BBoolean) {
	        cValue = (BBoolean) value;
	    } else if (value instanceof BString) // BString
	    {
	        cValue = (BString) value;
	    }
	    return cValue;
    }

	/**
	 * Looks the action up by name on the given component. An unknown name yields a null Action, so
	 * the names used throughout must match slots on the device state.
	 */
	public BValue invokeAction(BComponent component, String strActionName, BValue pArguments) {
		Action pAction = component.getAction(strActionName);
		return component.invoke(pAction, pArguments);
	}

	/**
	 * Fills the staging map with every object value of every config step, keyed "step.object".
	 * From now on updateBacnetPrimitiveValue writes into this map until batchUpdateNetworkConfigs
	 * clears it.
	 */
	public void populateNetworkConfigs() {
		// util method called only for wizards.
		// fill in the device network configs into a hashmap
		if (deviceNWConfigs == null) {
			deviceNWConfigs = new HashMap();
		}
		BStruct pConfig = (BStruct) getConfiguration();
		SlotCursor cSlotCursor = pConfig.getSlots();
		while (cSlotCursor.next()) {
			// Each configuration slot must be a step struct and each step slot a BBacnetObject, or
			// the casts throw.
			BStruct map = (BStruct) cSlotCursor.get();
			String stepName = map.getName();
			SlotCursor c = map.getSlots();
			while (c.next()) {
				BBacnetObject obj = (BBacnetObject) c.get();
				BValue val = obj.getObjectValue();
				String oname = obj.getName();
				deviceNWConfigs.put(new StringBuffer().append(stepName).append('.')
						.append(oname).toString(),
						val);
			}
		}
	}

	/**
	 * Writes every staged value into its config object inside one transaction. For example, the
	 * key "deviceInfo.AV_ApplRevNum" splits at the first '.' into the step "deviceInfo" and the
	 * object "AV_ApplRevNum", so step names must not contain a dot.
	 */
	public void batchUpdateNetworkConfigs() {
		try {
			Transaction tr = ((BComponent) this).getComponentSpace().newTransaction();
			for (Map.Entry thisEntry : (Set<Map.Entry>) deviceNWConfigs.entrySet()) {
				String oidName = (String) thisEntry.getKey();
				BValue value = (BValue) thisEntry.getValue();
				String step = oidName.substring(0, oidName.indexOf("."));
				String objName = oidName.substring(oidName.indexOf(".") + 1);
				BBacnetObject oParam = (BBacnetObject) ((BStruct) getConfiguration().get(step)).get(objName);
				oParam.setObjectValue(value, tr);
			}
			// The map is emptied before the commit. An empty map makes
			// updateBacnetPrimitiveValue's size check fail, so later writes go directly to the
			// configuration again. If the commit throws, the staged values are already gone and
			// only the log entry remains.
			deviceNWConfigs.clear();
			tr.commit();
		}

		catch (Exception e) {

			log.log(3, "There was an error while committing wizard values to station, please try saving again", //$NON-NLS-1$
					e);
		}

	}

	/**
	 * synchronized keeps two calls on the same device from removing the folder at once. The folder
	 * and its children are removed only while nothing is subscribed to it.
	 */
	public synchronized void doCleanMonitoringFolder() {

		BComponent monitoringPointDevExt = (BComponent) this.get("monitoringPoints"); //$NON-NLS-1$
		if (monitoringPointDevExt != null) {
			if (!monitoringPointDevExt.isSubscribed()) {
				((BComponent) this.get("monitoringPoints")).removeAll(); //$NON-NLS-1$
				this.remove("monitoringPoints"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Delegates to the device state, which builds the download status text for this device.
	 */
	public BString getDownloadStatus() {
		return this.doGetDeviceStateAction().getDownloadStatus(this);
	}

	public String getDeviceMode() {
		BComponent pDeviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
		BString mode = (BString) invokeAction(pDeviceState, "getDeviceMode", null); //$NON-NLS-1$
		return mode.getString();
	}

	/**
	 * The device counts as OK only if its status is not down, disabled or stale and neither fault
	 * nor fatal fault is set.
	 */
	public BBoolean doIsDeviceOk() {
		BStatus status = this.getStatus();
		boolean isFault = false;
		if (status.isDown() || status.isDisabled() || status.isStale() || this.isFatalFault() || this.isFault()) {
			isFault = true;
		}
		return BBoolean.make(!isFault);
	}

	public BAbsTime doGetStationTime() {
		return BAbsTime.now();
	}

	/**
	 * Reads with the instance 0x3FFFFF instead of the configured instance, so the controller
	 * answers whatever its current instance is. The reply is decoded as an object identifier, and
	 * its id is masked with 0x003fffff to keep the low 22 bits.
	 */
	public BInteger doGetOnlineDeviceInstanceNumber() throws Exception, AsnException {
		byte[] er = readProperty(8, 0x3FFFFF, 75);
		AsnInputStream asnIn = new AsnInputStream();
		asnIn.setBuffer(er);
		BBacnetObjectIdentifier boi = asnIn.readObjectIdentifier();
		return BInteger.make(boi.getId() & 0x003fffff);
	}

	/**
	 * Any failure, including a timeout or a missing network, is logged and becomes a
	 * LocalizableRuntimeException "Cannot read property". doIsControllerModified depends on that
	 * type to treat read errors as not modified.
	 */
	public byte[] readProperty(int objectType, int instanceNumber, int propertyId) throws Exception {

		byte[] b = null;
		try {
			BBacnetObjectIdentifier boi = BBacnetObjectIdentifier.make(objectType, instanceNumber);
			b = client().readProperty(getAddress(), boi, propertyId);
		} catch (Exception e) {
			log.log(1,
					new StringBuffer().append("Not able to read the object with ID '").append(instanceNumber).append('\'').toString(), //$NON-NLS-1$
					null);
			throw new LocalizableRuntimeException("", "Cannot read property"); //$NON-NLS-1$
		}

		return b;
	}

	/**
	 * Same as the overload above but reads one array element; errors become the same
	 * LocalizableRuntimeException.
	 */
	public byte[] readProperty(int objectType, int instanceNumber, int propertyId, int arrayIndex) throws Exception {

		byte[] b = null;
		try {
			BBacnetObjectIdentifier boi = BBacnetObjectIdentifier.make(objectType, instanceNumber);
			b = client().readProperty(getAddress(), boi, propertyId, arrayIndex);
		} catch (Exception e) {
			log.log(1,
					new StringBuffer().append("Not able to read the object with ID '").append(instanceNumber).append('\'').toString(), //$NON-NLS-1$
					null);
			throw new LocalizableRuntimeException("", "Cannot read property"); //$NON-NLS-1$
		}
		return b;
	}

	public BValue doReadDeviceProperty(BDevicePropertyReference point) {
		return point.readPropertyFromDeviceObject(this);
	}

	public BTimeZone doGetStationTimeZone() {
		return BTimeZone.getLocal();
	}

	/**
	 * The controller's offset is negated before comparing, so its sign is the opposite of the
	 * framework's. For example, a reply of -60 becomes 60 minutes, which matches a station zone
	 * with a UTC offset of 3,600,000 ms (3,600,000 / 60,000 = 60), and nothing changes.
	 */
	public void readAndUpdateTimeZoneFromController() throws Exception {

		// device object (8), utcOffset property (119)
		byte[] er = readProperty(8, this.getConfig().getDeviceObject().getObjectId().getId(), 119);
		AsnInputStream asnIn = new AsnInputStream();
		asnIn.setBuffer(er);
		int utcOffset = asnIn.readSignedInteger();
		log.log(1, new StringBuffer().append("utcOffset: ").append(utcOffset).toString(), null); //$NON-NLS-1$
		utcOffset = utcOffset * -1;

		// 'utcOffset' attribute returns time zone offset in 'minutes'
		int offsetTime = getTimeZone().getUtcOffset() / (60 * 1000);
		log.log(1, new StringBuffer().append("@ UTC Offset of DB Timezone: ").append(offsetTime).toString(), null); //$NON-NLS-1$

		// On a mismatch the first supported zone whose UTC offset in minutes equals the controller
		// value is taken, in the order the database lists them. No match leaves the zone
		// unchanged.
		if (utcOffset != offsetTime) {
			String[] timeZoneIDS = TimeZoneDatabase.getAllSupportedZoneIds();
			for (int i = 0; i < timeZoneIDS.length; i++) {
				BTimeZone temp = TimeZoneDatabase.getTimeZone(timeZoneIDS[i]);
				int tempOff = temp.getUtcOffset() / (60 * 1000);
				if (utcOffset == tempOff) {
					setTimeZone(temp);
					break;
				}
			}
		}
	}

	/**
	 * Does nothing while the zone is DEFAULT. With setTimeZone true it first writes the zone
	 * offset to the controller. A UTC time sync to the device's address is always sent afterwards.
	 */
	public void doTimeSync(BBoolean setTimeZone) throws Exception {

		log.log(1, "doTimeSync", null);
		if (BTimeZone.DEFAULT.equivalent(this.getTimeZone())) {
			return;
		}

		log.log(1, "Time zone is not default", null);

		if (setTimeZone.getBoolean()) {
			BTimeZone selectedTimeZone = this.getTimeZone();
			log.log(1, new StringBuffer().append("selectedTimeZone: ").append(selectedTimeZone.getId()).toString(), null); //$NON-NLS-1$
			log.log(1, new StringBuffer().append("selectedTimeZone.getUtcOffset(): ") //$NON-NLS-1$
					.append(selectedTimeZone.getUtcOffset()).toString(), null);
			// 'utcOffset' attribute takes the time zone offset in 'minutes'
			int utcOffset = selectedTimeZone.getUtcOffset() / (60 * 1000);

			// Stored with the opposite sign, matching readAndUpdateTimeZoneFromController. For
			// example, a zone of -18,000,000 ms gives -300 minutes and 300 is written.
			utcOffset = utcOffset * -1;
			log.log(1, new StringBuffer().append("utcOffset: ").append(utcOffset).toString(), null); //$NON-NLS-1$
			int deviceId = this.getConfig().getDeviceObject().getObjectId().getId();

			AsnOutputStream asnOut = new AsnOutputStream();
			asnOut.writeSignedInteger(utcOffset);
			byte[] convertToBytes = asnOut.toByteArray();
			// device object (8), utcOffset property (119)
			writeProperty(8, deviceId, 119, convertToBytes);
		}
		BBacnetRecipient rec = new BBacnetRecipient(this.getAddress());
		client().utcTimeSynch(rec);
	}

	/**
	 * Compares zone ids only, so an equivalent zone under another id counts as unsupported.
	 */
	private final boolean isTimeZoneSupported(BTimeZone timeZone) {
		String[] timeZoneIDS = TimeZoneDatabase.getAllSupportedZoneIds();
		for (int i = 0; i < timeZoneIDS.length; i++) {
			if (timeZone.getId().equals(timeZoneIDS[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Encodes the station's configured instance as an object identifier and writes it to the
	 * object the controller currently uses, whose instance is read first. This makes the
	 * controller take the configured instance.
	 */
	public void doWriteDeviceInstance() throws AsnException {
		try {
			int id = this.getConfig().getDeviceObject().getObjectId().getInstanceNumber();
			AsnOutputStream asnOut = new AsnOutputStream();
			asnOut.writeObjectIdentifier(8, id);
			byte[] value = asnOut.toByteArray();

			writeProperty(8, getOnlineDeviceInstanceNumber().getInt(), 75, value);
		} catch (BacnetException e) {
			// BacnetException failures are rethrown with their message as the lexicon key.
			throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), e.getMessage());
		} catch (Exception e) {
			// Any other failure, including the LocalizableRuntimeException from a failed online
			// instance read, raises a notification with the offline text instead of throwing.
			BNotification notif = new BNotification();

			notif.add("title", BString.make(lexicon.getText("write.device.instance")));
			notif.add("message", BString.make(BDeviceOperationEnum.TYPE.getModule().getLexicon()
					.getText("cannot_perform_operation_as_device_is_offline")));
			notif.raise(false);
		}

	}

	/**
	 * The controller's AV_ApplRevNum is read as a float and truncated with getInt. For example, a
	 * stored revision of 12 and a controller value of 13.0 gives TRUE, and 12.0 gives FALSE.
	 */
	public BBoolean doIsControllerModified() {
		try {
			BFloat controllerRevisionNumber = (BFloat) this.readNetworkParamOnline(BBacnetObjectReference
					.make("deviceInfo.AV_ApplRevNum")); //$NON-NLS-1$

			BComponent pDeviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
			BDeviceConfigState cfgState = (BDeviceConfigState) invokeAction(pDeviceState, "getConfigState", null); //$NON-NLS-1$

			int applRevisionNumber = cfgState.getRevisionNumber();

			// when commissioned the first time not compare the revision numbers
			if (applRevisionNumber == ((BInteger) BDeviceConfigState.revisionNumber.getDefaultValue()).getInt()) {
				// A stored revision equal to the property default, as set by updateAllConfigBits,
				// means the device has not been commissioned, so no comparison is made.
				return BBoolean.FALSE;
			} else {
				boolean isModified = false;
				if (controllerRevisionNumber.getInt() != applRevisionNumber) {
					isModified = true;
				}
				return BBoolean.make(isModified);
			}

		} catch (LocalizableRuntimeException e) {
			// communication errors are reported as "not modified"
			return BBoolean.FALSE;
		}
	}

	/**
	 * Checks for device state to support for any desired operation and returns the
	 * corresponding status code.
	 * 
	 * returns null on success
	 * 
	 * @param bean The bean containing parameters to do what we would like to be
	 *             checked.
	 * @return A status code which represents what state the check failed.
	 */
	public BInteger doCheckForOnlineOperations(BOnlineOpCheckBean bean) {
		// Runs only the requested checks, in a fixed order, and returns the first failure: 0
		// offline, 2 in use, 1 not commissioned, 5 wizard save in progress, 3 incompatible
		// hardware, 4 other compatibility error. For example, a device that is both offline and in
		// use returns 0.
		BDeviceState pDeviceState = this.doGetDeviceStateAction();
		if (bean.getCheckOnline() && !pDeviceState.isDeviceOnline().getBoolean()) {
			return BInteger.make(0);
		}
		if (bean.getCheckInUse() && pDeviceState.isDeviceInUse().getBoolean()) {
			return BInteger.make(2);
		}
		if (bean.getCheckCommisioned() && !pDeviceState.isDeviceCommissioned().getBoolean()) {
			return BInteger.make(1);
		}
		if (bean.getCheckWizardSaveInProgress() && pDeviceState.isWizardSaveInProgress().getBoolean()) {
			return BInteger.make(5);
		}
		if (bean.getCheckHardwareCompatibility()) {
			try {
				this.checkDeviceCompatibility();
			} catch (DeviceIncompatibleException e) {
				return BInteger.make(3);
			} catch (Exception e) {
				return BInteger.make(4);
			}
		}
		return null;
	}

	/**
	 * Waits for the controller's revision number to settle after a write, then stores it. It
	 * sleeps 2 s, then reads until a read equals the previous one, starting with the stored value,
	 * sleeping 1 s between reads. For example, stored 5 with reads 7, 8, 8 stops at the third read
	 * and stores 8.
	 */
	public void updateRevisionNumber() {
		BBacnetObjectReference applRevRef = BBacnetObjectReference
				.make("deviceInfo.AV_ApplRevNum"); //$NON-NLS-1$

		BComponent pDeviceState = (BComponent) get("deviceState"); //$NON-NLS-1$
		BDeviceConfigState cfgState = (BDeviceConfigState) pDeviceState.invoke(pDeviceState.getAction("getConfigState"), //$NON-NLS-1$
				null);

		// start with the database value to compare against the controller value
		int iLastApplRevisionNumber = cfgState.getRevisionNumber();
		BFloat controllerRevisionNumber = null;

		log.log(1, "Read ApplRevNum and update reference value", null);
		log.log(1, "Waiting for 2 seconds before reading the controller revision number", null);
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		while (true) {
			controllerRevisionNumber = (BFloat) this.readNetworkParamOnline(applRevRef);

			if (iLastApplRevisionNumber == controllerRevisionNumber.getInt()) {
				break;
			}
			// keep reading until two consecutive reads return the same value
			else {
				iLastApplRevisionNumber = controllerRevisionNumber.getInt();
			}
			log.log(1, "Revison number in controller does not match with the database value", null);
			log.log(1, "Waiting for another 1 second before reading the controller revision number", null);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		log.log(1, "Completed reading the controller revision number", null);
		log.log(1, new StringBuffer().append("controllerRevisionNumber: ").append(controllerRevisionNumber).toString(), //$NON-NLS-1$
				null);

		cfgState.setRevisionNumber(controllerRevisionNumber.getInt());
	}

	/**
	 * Returns the driver's own download parameter type, so the download dialog supplies a
	 * BAscDownloadParameters for ascDownload.
	 */
	public BDownloadParameters getDownloadParameters() {
		return new BAscDownloadParameters();
	}

	public BUploadParameters getUploadParameters() {
		return new BUploadParameters();
	}

	public void doFireConfigurationSavedTopic() {
		fireConfigurationSaved(BBoolean.TRUE);
	}

	/**
	 * Writes the configuration's text form to standard output, not to the log.
	 */
	public void doPrintConfiguration() {
		System.out.println(this.getConfiguration().toString(null));
	}

	/**
	 * Subclasses supply the configuration struct. Every step lookup in this class starts from it,
	 * so it must contain step structs holding BBacnetObject children.
	 */
	public abstract BBacnetVAVConfiguration getConfiguration();

	/**
	 * Inner thread started by doAscDownload; because it is not static, its get("deviceState")
	 * reads the enclosing device's state child.
	 */
	class JobWatcher extends Thread {
		private BAscBacnetDownloadJob downjob;

		JobWatcher(BAscBacnetDownloadJob job) {
			downjob = job;
		}

		private final void doNothing() {
		}

		public void run() {
			// Waiting for the job to complete
			while (downjob.isAlive()) {
				doNothing();
			}
			BDeviceState deviceState = (BDeviceState) get("deviceState"); //$NON-NLS-1$
			deviceState.fireDownloadFinished(null);
		}

	}

	/**
	 * Adds the links of the device's obsolete link list to the given list.
	 * 
	 * @param BBacnetDevice device holding the obsolete link list
	 * @param List          list the links are added to
	 * @return List the given list, or null on error
	 */
	@SuppressWarnings("unchecked")
	public List resolveObsoleteLinks(BBacnetDevice device, List links) {
		// Appends the BacnetLink of every entry in the device's obsolete-link list to the given
		// list and returns it. Any exception, such as a device without that list, returns null
		// instead.
		try {
			BObsoleteLinksList obsoleteLinksList = (BObsoleteLinksList) device
					.get(IBacnetBindable.OBSOLETE_LINK_LIST);
			BComponent[] obsoleteLinks = obsoleteLinksList.getChildComponents();
			for (int i = 0; i < obsoleteLinks.length; i++) {
				links.add(((BObsoleteLink) obsoleteLinks[i]).getBacnetLink());
			}
			return links;
		}

		catch (Exception e) {
			return null;
		}
	}

	public BInteger doClearBindings() {
		return BInteger.make(clearAllBindings());
	}

	/**
	 * clear all the bindings on the controller
	 * 
	 * @return 0 on success, otherwise an error code
	 */
	private final int clearAllBindings() {

		// The status codes map to results: 0 gives 3, 1 gives 4, 2 gives 2. Any other code,
		// including -1 when every check passed, writes a binding file holding only a freshly built
		// header and no poll or push rows, so the controller ends up with no bindings.
		int canBeCleared = this.getWriteBindingAllowedStatus();

		switch (canBeCleared) {
		case 0: {
			return 3;
		}
		case 1: {
			return 4;
		}
		case 2: {
			return 2;
		}
		default: {
			try {
				setDeviceInUse();
				BBacnetFileWriter fileWriter = new BBacnetFileWriter(this);
				BBacnetBindingsHeaderFile bHeaderFile = new BBacnetBindingsHeaderFile();
				BVector vector = new BVector();
				vector.add(BINDING_HDR_STORE, bHeaderFile);
				// These are static fields of BBacnetFileWriter, so their values are shared by
				// every writer in the VM and are set before each write.
				BBacnetFileWriter.state = 0;
				BBacnetFileWriter.event = 6;
				boolean haltBOAC = false;
				// The program object must be halted before the file is written and run again
				// afterwards. The file is written only if halting succeeded, and either failure
				// becomes result 3 through the catch.
				haltBOAC = BBacnetFileUtil.haltTheProgramObject(263, this);
				boolean fileWritten = false;
				if (haltBOAC) {
					fileWritten = fileWriter.writeBindingsFile(vector);
				}

				if (!fileWritten || !haltBOAC) {
					throw new LocalizableRuntimeException("ascBacnet", "Cannot Write BOAC binding File");
				}

				if (!BBacnetFileUtil.reRunProgramObject(263, this)) {
					throw new LocalizableRuntimeException("ascBacnet", "Cannot Write BOAC binding File");
				}

				// After a successful write the link statuses, the device icon and the link
				// manager's view of its network are refreshed. The finally block clears in-use
				// whatever the outcome.
				LinkUtil.updateLinkStatus(this);
				checkBindingAndSetDeviceStatus();
				BBacnetLinkManagerUtil linkmgr = LinkUtil.getLinkManager(this);

				if (linkmgr != null) {
					linkmgr.updateUIWithObsoleteLinkAlso((BBacnetNetwork) linkmgr.getParent());
				}
				return 0;
			} catch (Exception e) {
				return 3;
			} finally {
				resetDeviceInUse();
			}
		}
		}
	}

	/**
	 * Removes all entries of the obsolete link list of the given device.
	 * 
	 * @param device
	 */
	public void doRemoveObsoleteLinks(BBacnetDevice device) {
		// Removes every obsolete entry from the given device's list by name; a null device, a
		// missing list or a missing child array leave it unchanged.
		try {
			if (device == null)
				return;
			BObsoleteLinksList obsoleteLinksList = (BObsoleteLinksList) device.get(OBSOLETE_LINK_LIST);
			if (obsoleteLinksList == null)
				return;
			BComponent[] obsoleteLinks = obsoleteLinksList.getChildComponents();
			if (obsoleteLinks == null)
				return;
			for (int i = 0; i < obsoleteLinks.length; i++) {
				obsoleteLinksList.remove(obsoleteLinks[i].getName());
			}
			return;
		} catch (RuntimeException e) {
			log.log(1, "Exception in doRemoveObsoleteLinks()", e);
		}
	}

	/**
	 * The component carries the devices and references of both link ends. Each end's reference is
	 * added to its device when missing; an absent ord or reference skips that end.
	 */
	public void doAddObjReference(BComponent conponent) {
		BOrd cSourceDevice = (BOrd) conponent.get(SOURCE_DEVICE);
		BOrd cTargetDevice = (BOrd) conponent.get(TARGET_DEVICE);
		BBacnetObjReference cSourceObjectRef = (BBacnetObjReference) conponent.get(SOURCE_OBJECT_REF);
		BBacnetObjReference cTargetObjectRef = (BBacnetObjReference) conponent.get(TARGET_OBJECT_REF);
		checkAndAddReference(cSourceDevice, cSourceObjectRef);
		checkAndAddReference(cTargetDevice, cTargetObjectRef);
	}

	/**
	 * This method checks the device availability and checks if the ref point is
	 * already added or not if not added it will add to slot and change the flag
	 * values.
	 * 
	 * @param device
	 * @param objecttps
	 */

	private final void checkAndAddReference(BOrd device, BBacnetObjReference objecttps) {
		// The ord is resolved in this device's component space. A copy of the reference is added
		// under its object name only when no slot of that name exists, so an existing reference
		// and its flags are kept.
		BComponent dev = null;
		if (device != null) {
			dev = (BComponent) device.resolve(this.getComponentSpace()).get();
		}
		if (dev != null && objecttps != null) {
			String objName = objecttps.getObjName();
			if (!(dev.get(objName) != null)) {
				dev.add(objName, objecttps.newCopy());
				setResetFlag(dev, objecttps);
			}
		}
	}

	/**
	 * This method is to change the flag values.
	 * 
	 * @param dev
	 * @param obTps
	 */
	private final void setResetFlag(BComponent dev, BBacnetObjReference obTps) {
		// Sets flags on the new slot by object type: type 0 gets 1026, type 1 gets 2, and any
		// other type keeps the flags it was added with.
		if (dev == null || obTps == null) {
			return;
		}
		String objName = obTps.getObjName();

		if (obTps.getObjType() == 0) {
			dev.setFlags(dev.getSlot(objName), 1026);
		} else if (1 == obTps.getObjType()) {
			dev.setFlags(dev.getSlot(objName), 2);
		}
	}

	/**
	 * This method is use to start the job for reading the link information from the
	 * controller.
	 */
	public BInteger learnLinks() {
		// Runs readAllBindings and wraps its result code: 0 success, 2 in use, 3 offline or error,
		// 7 passed through from the status check, 8 when the link manager reported an error.
		return BInteger.make(readAllBindings());
	}

	/**
	 * reading all push and poll table entries from controller
	 */
	private final int readAllBindings() {

		// Only the read checks (online and in use) apply here, so a device that is not
		// commissioned can still have its bindings learned.
		int isAllowed = this.getReadBindingAllowedStatus();
		switch (isAllowed) {
		case 0: // offline
		{
			return 3;
		}

		case 2: {
			return 2;
		}
		case 7: {
			return 7;
		}
		default: {
			List lTempLinks = new ArrayList();
			ListAndString myPushListString = null;
			ListAndString myPullListString = null;
			try {
				try {

					// setting device in use
					setDeviceInUse();
					BindingInfo[] myPullArray = null;
					BindingInfo[] myPushArray = null;
					// reading the binding information from the controller
					BVector vPush = readPushTableFromController();
					BVector vPull = readPollTableFromController();
					// When neither table could be read, 0 is returned with no links created; the
					// finally block still clears in-use.
					if (vPush == null && vPull == null) {
						return 0;
					}
					// Network objects are generated first so that the object references used to
					// match controller rows by variable reference exist as children before the
					// tables are turned into links.
					this.generateNetworkObjects();

					// The class is loaded once and cached in a static field shared by all devices.
					if (objReferenceArrayClass == null) {
						objReferenceArrayClass = classForName(
								"[Lcom.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;", false); //$NON-NLS-1$
					}
					BBacnetObjReference[] objectRefs = (BBacnetObjReference[]) this.getChildren(objReferenceArrayClass);

					// push to the bus
					if (vPush != null) {
						myPushArray = getBindingsFromTable(vPush);
						myPushListString = addLinksForPushlistInfo(myPushArray, this, objectRefs);
					}

					if (myPushListString != null) {
						// The push result list becomes the working list and the poll links are
						// appended to it, so lTempLinks ends up holding every link added in this
						// pass.
						lTempLinks = myPushListString.lLinks;
					}

					// pull from the network
					if (vPull != null) {
						myPullArray = getBindingsFromTable(vPull);
						myPullListString = addLinksForPolllistInfo(myPullArray, this, objectRefs);
					}

					if (myPullListString != null) {
						lTempLinks.addAll(myPullListString.lLinks);
					}

					// Obsolete entries matching a link that was just re-created are dropped, so a
					// binding found on the controller is no longer reported as obsolete.
					removeObsoleteLinksOnlyIfLinksAreAdded(this, lTempLinks);

					// Runs after the links exist, so generated references that ended up with no
					// link or knob are removed again.
					this.clearSlots();

					checkBindingAndSetDeviceStatus();
					BBacnetLinkManagerUtil linkmgr = LinkUtil.getLinkManager(this);
					if (linkmgr != null) {
						linkmgr.updateUIWithObsoleteLinkAlso((BBacnetNetwork)linkmgr.getParent());
					}
				} catch (RuntimeException e) {
					// Any other runtime exception is logged and reported as an error.
					if ((e.getMessage() != null) && (e.getMessage().equals("Device In Use"))) //$NON-NLS-1$
					{
						// A failure carrying exactly the message "Device In Use" yields 2; every
						// other runtime failure is logged and yields 3.
						return 2;
					}
					log.log(3, "Data Sharing : Exception while learning bindings", e); //$NON-NLS-1$
					return 3;
				}
			} finally {
				resetDeviceInUse();
			}
			// sError is overwritten for each link added, so only the last added push link's and
			// last added poll link's error strings decide whether 8 is returned.
			if (myPushListString != null && myPushListString.sError != null && myPushListString.sError.length() > 0) {
				return 8;
			} else if (myPullListString != null && myPullListString.sError != null && myPullListString.sError.length() > 0) {
				return 8;
			} else
				return 0;
		}
		}

	}

	/**
	 * Every link which was added successfully is removed from the obsolete link
	 * list.
	 * 
	 * @param device - the device on which tbe linklist is there
	 * @param links  - LinkList which needs to be checked for.
	 */
	private final void removeObsoleteLinksOnlyIfLinksAreAdded(BBacnetDevice device,
			List links) {
		// Compares every obsolete entry with every new link and removes the entry by name on a
		// match; the children array is a snapshot, so removals do not disturb the loop.
		try {

			if (device == null)
				return;
			BObsoleteLinksList obsoleteLinksList = (BObsoleteLinksList) device
					.get(IBacnetBindable.OBSOLETE_LINK_LIST);
			if (obsoleteLinksList == null)
				return;
			BComponent[] obsoleteLinks = obsoleteLinksList.getChildComponents();
			if (obsoleteLinks == null)
				return;
			for (int i = 0; i < obsoleteLinks.length; i++) {
				for (int j = 0; j < links.size(); j++) {
					if (((BBacnetLink) links.get(j)).areLinksEqual(((BObsoleteLink) obsoleteLinks[i]))) {
						obsoleteLinksList.remove(obsoleteLinks[i].getName());
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			log.log(3, "Exception in removeObsoleteLinksOnlyIfLinksAreAdded", e); //$NON-NLS-1$
		}
	}

	/**
	 * Creates the station links for the push list read from the controller.
	 * 
	 * @param pushlistInfo
	 * @param localDevice
	 * @param vReadObjects
	 */
	private final ListAndString addLinksForPushlistInfo(BindingInfo[] pushlistInfo, BBacnetDevice localDevice,
			BBacnetObjReference[] vReadObjects) {
		// Push rows mean this device sends a value to a remote target. For each row the target
		// device is found from the binding info. The matching object reference on it is looked up,
		// and if missing a default kind-0 reference is created and handed to the target through
		// addObjReference.
		BComponent cLink = null;
		ListAndString cReturnValue = new ListAndString();
		ArrayList cLinkList = new ArrayList();
		try {
			for (int k = 0; k < pushlistInfo.length; k++) {
				// skipped while the device is not running
				if (!isRunning()) {
					continue;
				}
				BBacnetDevice cRemoteDeviceTarget = BBacnetLearnJob.getDevice(pushlistInfo[k], localDevice);
				if (cRemoteDeviceTarget != null) {
					BBacnetObjReference targetObjects = null;
					targetObjects = BBacnetLearnJob.getObjectReferenceOnDevice(cRemoteDeviceTarget, pushlistInfo[k]);
					if (targetObjects == null) {
						targetObjects = BBacnetLearnJob.getDefaultObjReference(pushlistInfo[k], 0);
						// add object refernce
						cLink = new BComponent();
						cLink.add(TARGET_OBJECT_REF, targetObjects);
						cLink.add(TARGET_DEVICE, cRemoteDeviceTarget.getHandleOrd());
						IBacnetBindable bacnetBindableDevice = LinkUtil
								.getBacnetBindableDevice(cRemoteDeviceTarget);
						if (bacnetBindableDevice != null) {
							bacnetBindableDevice.addObjReference(cLink);
						}
					}
					// The local source is the reference whose variable ref equals the row's sv
					// index minus 0x7000; with no such reference the row is skipped.
					BBacnetObjReference svObject = getObjectReferenceFromSVIndex(localDevice, pushlistInfo[k],
							vReadObjects);
					if (targetObjects == null || svObject == null) {
						continue;
					}

					// The link component names both references and both devices. The link manager
					// adds the station link, and getAddedLink then looks the resulting link up so
					// it can be returned.
					cLink = new BComponent();
					// set target object ref
					cLink.add(TARGET_OBJECT_REF, (BBacnetObjReference) targetObjects.newCopy());
					// set source object ref
					cLink.add(SOURCE_OBJECT_REF, (BBacnetObjReference) svObject.newCopy());
					// set source device ord
					cLink.add(SOURCE_DEVICE, localDevice.getHandleOrd());
					// set target device ord
					cLink.add(TARGET_DEVICE, cRemoteDeviceTarget.getHandleOrd());
					BBacnetLink cBacnetlink = BBacnetLearnJob.getNewBacnetLink(0);
					cLink.add(BACNET_LINK, cBacnetlink); // BACnetLink

					cReturnValue.sError = BBacnetLearnJob.linkMgr.addNewLinks(cLink).get("ErrorString") //$NON-NLS-1$
							.toString();

					BBacnetLink cBacnetLink2 = BBacnetLearnJob.getAddedLink(cRemoteDeviceTarget,
							targetObjects.getObjName(), svObject.getObjName());
					if (cBacnetLink2 != null) {
						cLinkList.add(cBacnetLink2);
					}
				}

			}

		} catch (RuntimeException cEx) {
			// A runtime failure ends the loop early but the links gathered so far are still
			// returned.
			log.log(1, "Data Sharing : Exception in addLinksForPushlistInfo", cEx); //$NON-NLS-1$
		}
		cReturnValue.lLinks = cLinkList;
		return cReturnValue;
	}

	/**
	 * Creates the station links for the poll list read from the controller.
	 * 
	 * @param pollList
	 * @param localDevice
	 * @param referenceObjects
	 */
	private final ListAndString addLinksForPolllistInfo(BindingInfo[] pollList, BBacnetDevice localDevice,
			BBacnetObjReference[] referenceObjects) {
		// Mirror of the push case: poll rows mean this device reads a value from a remote source.
		// The remote device is the source, a missing reference is created as kind 1, and this
		// device is the link target.
		BComponent cLink = null;
		ArrayList cLinkList = new ArrayList();
		ListAndString cReturnValue = new ListAndString();
		try {
			for (int k = 0; k < pollList.length; k++) {
				// skipped while the device is not running
				if (!isRunning()) {
					continue;
				}
				BBacnetDevice srcDevice = BBacnetLearnJob.getDevice(pollList[k], localDevice);
				if (srcDevice != null) {

					BBacnetObjReference sourceRef = BBacnetLearnJob.getObjectReferenceOnDevice(srcDevice,
							pollList[k]);
					if (sourceRef == null) {
						sourceRef = BBacnetLearnJob.getDefaultObjReference(pollList[k], 1);
						// add object refernce
						cLink = new BComponent();
						cLink.add(SOURCE_OBJECT_REF, (BBacnetObjReference) sourceRef.newCopy());
						cLink.add(SOURCE_DEVICE, srcDevice.getHandleOrd());
						IBacnetBindable bacnetBindableDevice = LinkUtil.getBacnetBindableDevice(srcDevice);
						if (bacnetBindableDevice != null) {
							bacnetBindableDevice.addObjReference(cLink);
						}
					}
					BBacnetObjReference svObject = getObjectReferenceFromSVIndex(localDevice, pollList[k],
							referenceObjects);

					if (svObject == null || sourceRef == null) {
						continue;
					}
					cLink = new BComponent();
					// set target object ref
					cLink.add(TARGET_OBJECT_REF, (BBacnetObjReference) svObject.newCopy());
					// set source object ref
					cLink.add(SOURCE_OBJECT_REF, (BBacnetObjReference) sourceRef.newCopy());
					// set source device ord
					cLink.add(SOURCE_DEVICE, srcDevice.getHandleOrd());
					// set target device ord
					cLink.add(TARGET_DEVICE, localDevice.getHandleOrd());
					BBacnetLink cBacnetlink = BBacnetLearnJob.getNewBacnetLink(1);
					cLink.add(BACNET_LINK, cBacnetlink); // BACnetLink

					cReturnValue.sError = BBacnetLearnJob.linkMgr.addNewLinks(cLink).get("ErrorString") //$NON-NLS-1$
							.toString();

					BBacnetLink cBacnetLink2 = BBacnetLearnJob.getAddedLink(localDevice,
							svObject.getObjName(), sourceRef.getObjName());
					if (cBacnetLink2 != null) {
						cLinkList.add(cBacnetLink2);
					}
				}

			}

		} catch (RuntimeException cEx) {
			log.log(3, "Data Sharing : Exception in addLinksForPolllistInfo", cEx); //$NON-NLS-1$
		}
		cReturnValue.lLinks = cLinkList;
		return cReturnValue;
	}

	/**
	 * This method is use to get the BacnetObjReference from SVIndex
	 * 
	 * @param device
	 * @param index
	 * @param vReadObjects
	 * @return the matching reference, or null
	 */

	private final BBacnetObjReference getObjectReferenceFromSVIndex(BBacnetDevice device, BindingInfo index,
			BBacnetObjReference[] vReadObjects) {
		// First match wins. For example, a row sv index of 0x7005 matches the reference with
		// variable ref 5, the reverse of the +0x7000 applied when bindings are written.
		for (int k = 0; k < vReadObjects.length; k++) {
			if (vReadObjects[k].getVariableRef() == index.getSvIndex() - 0x7000) {
				return vReadObjects[k];
			}
		}
		return null;
	}

	/**
	 * Code 1 recomputes from the links. Codes 2 and 3 give the binding-pending or sync icon only
	 * while commissioned. Anything else, including 2 or 3 on an uncommissioned device, shows the
	 * modified icon.
	 */
	public void setDeviceStatus(int iDeviceStatus) {
		boolean isDeviceCommissioned = this.isDeviceCommissioned();
		if (1 == iDeviceStatus) {
			checkBindingAndSetDeviceStatus();
		} else if (isDeviceCommissioned && 2 == iDeviceStatus) {
			setIcon(BIcon.make("module://ascBacnet/resources/DeviceBindingPending.png"));
		} else if (isDeviceCommissioned && 3 == iDeviceStatus) {
			setIcon(BIcon.make("module://ascBacnet/resources/DeviceSync.png"));
		} else {
			setIcon(BIcon.make("module://ascBacnet/resources/DeviceModified.png"));
		}
	}

	/**
	 * Empty hook: the parameters are accepted and nothing is changed.
	 */
	public void setDeviceModifiedWhenDeviceNameChanged(int iDeviceStatus, BDeviceConfigState cfgState,
			INetworkInterfaceInfo cNWInterface) {
	}

	/**
	 * This Method retrives Status of the controller based on its commissioning.
	 * 
	 * @see IBacnetBindable
	 */
	public int getDeviceStatus() {

		// Reports 1 when commissioned and 4 otherwise.
		if (this.isDeviceCommissioned()) {
			return 1;
		} else {
			return 4;
		}
	}

	public boolean isDeviceOnline() {

		return doGetDeviceStateAction().isDeviceOnline().getBoolean();
	}

	/**
	 * Returns true when anything failed. Code 0 (offline), 1 (not in sync) or 2 (in use) fails at
	 * once. A refresh job then gets the given links and the obsolete links back through
	 * lReturnList.
	 */
	public boolean writeAllBindings(BBacnetDataSharingJob job, List lReturnList, List lLinkList, boolean bIsRefresh) {
		boolean writeFailed = false;
		String cAnnotatedNameString = LinkUtil.getDeviceName(this);
		int canBeWrite = this.getWriteBindingAllowedStatus();

		switch (canBeWrite) {
		case 0: // offline
		{
			writeFailed = true;
			job.log()
					.failed(cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.bindjob.offline")); //$NON-NLS-1$
			break;
		}
		case 1: // not in sync
		{
			writeFailed = true;
			job.log()
					.failed(cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.bindjob.notinsync")); //$NON-NLS-1$
			break;
		}
		case 2: // in use
		{
			writeFailed = true;
			job.log().failed(cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.bindjob.inuse")); //$NON-NLS-1$
			break;
		}
		default: {

		}

		}
		// incase if we get any error while bndding the controllers (like offline)
		// then update the return list, so that we can send it back and it can be used
		// for display
		if (writeFailed) {
			{
				if (bIsRefresh) {
					for (int i = 0; i < lLinkList.size(); i++) {
						lReturnList.add((BBacnetLink) lLinkList.get(i));
					}
					this.resolveObsoleteLinks((BBacnetDevice) this, lReturnList);
				}
				return writeFailed;
			}
		}

		ArrayList vDevicePushLinks = new ArrayList();
		ArrayList vDeviceRashLinks = new ArrayList();
		try {
			this.setDeviceInUse();

			BBacnetDevice trgDevice;
			BBacnetDevice srcDevice;
			String cRemoteNameString;
			BBacnetLink bacnetLink = null;
			for (int cLinkCount = 0; cLinkCount < lLinkList.size(); cLinkCount++) {
				bacnetLink = (BBacnetLink) lLinkList.get(cLinkCount);
				// Push links (bind type 0) need the target device's address, and poll links (bind
				// type 1) the source device's. A link whose remote MAC address is null is logged
				// and moved from lLinkList to lReturnList; decrementing the index keeps the next
				// link from being skipped.
				if (bacnetLink.getBindType() == 0) {
					trgDevice = (BBacnetDevice) bacnetLink.getTargetComponent();
					cRemoteNameString = LinkUtil.getDeviceName(trgDevice);
					if (trgDevice.getAddress().getMacAddress().isNull()) {
						job.log().add(new JobLogItem(4, lexicon.getText("DataSharing.bindjob.unabletobind") //$NON-NLS-1$
								+ bacnetLink.getSourceSlotName() + " on source device " + cAnnotatedNameString //$NON-NLS-1$
								+ " to target device " + cRemoteNameString + ' ' //$NON-NLS-1$
								+ lexicon.getText("DataSharing.bindjob.macaddress"))); //$NON-NLS-1$
						writeFailed = true;
						// A bound link whose remote device has no address falls back to new. If
						// that remote device is not bindable, the link is also recorded in the
						// obsolete list so the binding can be cleared later.
						if (bacnetLink.getLinkStatus() == 1) {
							bacnetLink.setLinkStatus(0);
							if (!LinkUtil.isBindableDevice(trgDevice)) {
								log.log(1, "trgDevice is 3rd party, so adding to obsolete list of objDevice=" + this.getName(), null); //$NON-NLS-1$
								addLinkToObsoleteLinkList(bacnetLink, this);
							}
						}
						lReturnList.add(bacnetLink);
						lLinkList.remove(cLinkCount);
						cLinkCount--;
					} else {
						// adding to vDevicePushLinks
						if ((bacnetLink.getLinkStatus() == 0) || (bacnetLink.getLinkStatus() == 1)) {
							vDevicePushLinks.add(bacnetLink);
						}
					}
				} else if (bacnetLink.getBindType() == 1) {
					srcDevice = (BBacnetDevice) bacnetLink.getSourceComponent();
					cRemoteNameString = LinkUtil.getDeviceName(srcDevice);
					if (srcDevice.getAddress().getMacAddress().isNull()) {
						job.log().add(new JobLogItem(4, lexicon.getText("DataSharing.bindjob.unabletobind") //$NON-NLS-1$
								+ bacnetLink.getSourceSlotName() + " on source device " + cRemoteNameString //$NON-NLS-1$
								+ " to target device " + cAnnotatedNameString + ' ' //$NON-NLS-1$
								+ lexicon.getText("DataSharing.bindjob.sourcedeviceoffline"))); //$NON-NLS-1$
						writeFailed = true;
						if (bacnetLink.getLinkStatus() == 1) {
							bacnetLink.setLinkStatus(0);
							if (!LinkUtil.isBindableDevice(srcDevice)) {
								log.log(1, "srcDevice is 3rd party, so adding to obsolete list of objDevice=" + this.getName(), null); //$NON-NLS-1$
								addLinkToObsoleteLinkList(bacnetLink, this);
							}
						}
						lReturnList.add(bacnetLink);
						lLinkList.remove(cLinkCount);
						cLinkCount--;
					} else {
						if ((bacnetLink.getLinkStatus() == 0) || (bacnetLink.getLinkStatus() == 1)) {
							vDeviceRashLinks.add(bacnetLink);
						}
					}
				}
			}

			log.log(1, "BindJob:: pushList.size()=" + vDevicePushLinks.size() //$NON-NLS-1$
					+ "  pollList.size()=" + vDeviceRashLinks.size(), null);
			int writeState = 0;
			// at most 256 push and 256 poll links are allowed
			if (vDevicePushLinks.size() > 256 && vDeviceRashLinks.size() > 256) {
				writeFailed = true;
				job.log().add(new JobLogItem(0, cAnnotatedNameString + ' '
						+ lexicon.getText("DataSharing.PushPollLimitExceeded") + //$NON-NLS-1$
						" 256 push and 256 poll links are allowed." + lexicon.getText("DataSharing.DeleteLinks"))); //$NON-NLS-1$
			}
			// When number of push links is greater than 256
			// and number of poll links is less than 256 ==> Not allowed
			else if (vDevicePushLinks.size() > 256) {
				writeFailed = true;
				if (vDeviceRashLinks.size() < 256) {
					job.log()
							.add(new JobLogItem(4, cAnnotatedNameString + ' '
									+ lexicon.getText("DataSharing.PushLimitExceeded") + //$NON-NLS-1$
									" 256 " //$NON-NLS-1$
									+ lexicon.getText("DataSharing.PushLinksAllowed") + //$NON-NLS-1$
									lexicon.getText("DataSharing.DeletePushAddPollLinks"))); //$NON-NLS-1$
				}
				// when number of push links is greater than 256 and
				// number of poll links is equal to 256 ==> not allowed
				else if (vDeviceRashLinks.size() == 256) {
					job.log()
							.add(new JobLogItem(4, cAnnotatedNameString + ' '
									+ lexicon.getText("DataSharing.PushLimitExceeded") + //$NON-NLS-1$
									" 256 push and 256 " //$NON-NLS-1$
									+ lexicon.getText("DataSharing.PollLinksAllowed") + //$NON-NLS-1$
									lexicon.getText("DataSharing.DeleteLinks"))); //$NON-NLS-1$
				}

			}
			// When number of poll links is greater than 256
			// and number of push links is less than 256 ==> Not allowed
			else if (vDeviceRashLinks.size() > 256) {
				writeFailed = true;
				if (vDevicePushLinks.size() < 256) {
					job.log()
							.add(new JobLogItem(4, cAnnotatedNameString + ' '
									+ lexicon.getText("DataSharing.PollLimitExceeded") + //$NON-NLS-1$
									" 256 " //$NON-NLS-1$
									+ lexicon.getText("DataSharing.PollLinksAllowed") + //$NON-NLS-1$
									lexicon.getText("DataSharing.DeletePollAddPushLinks"))); //$NON-NLS-1$
				}
				// when number of poll links is greater than 256 and
				// number of push links is equal to 256 ==> not allowed
				else if (vDevicePushLinks.size() == 256) {
					job.log()
							.add(new JobLogItem(4, cAnnotatedNameString + ' '
									+ lexicon.getText("DataSharing.PollLimitExceeded") + //$NON-NLS-1$
									" 256 push and 256 " //$NON-NLS-1$
									+ lexicon.getText("DataSharing.PollLinksAllowed") + ' ' //$NON-NLS-1$
									+ lexicon.getText("DataSharing.DeleteLinks"))); //$NON-NLS-1$
				}
			} else if (vDevicePushLinks.size() > 0 && vDeviceRashLinks.size() > 0) {
				// Only a non-empty side is passed, so the other table is written with zero rows.
				// When both sides are empty, the file is written only when the obsolete list has
				// entries, which clears those bindings from the controller.
				writeState = this.writeBindingsToController(vDevicePushLinks, vDeviceRashLinks);
			} else if (vDevicePushLinks.size() > 0 && vDeviceRashLinks.size() == 0) {
				writeState = this.writeBindingsToController(vDevicePushLinks, null);
			} else if (vDevicePushLinks.size() == 0 && vDeviceRashLinks.size() > 0) {
				writeState = this.writeBindingsToController(null, vDeviceRashLinks);
			} else if (vDevicePushLinks.size() == 0 && vDeviceRashLinks.size() == 0 && ((BObsoleteLinksList) get(IBacnetBindable.OBSOLETE_LINK_LIST))
					.getChildComponents().length > 0) {
				writeState = this.writeBindingsToController(null, null);
			}
			// writeState stays 0 when nothing was written. In that case every link keeps its
			// status and the else branch below runs without reporting a failure.
			boolean isUpdateSucceeded = true;
			for (int cLinkCount = 0; cLinkCount < lLinkList.size(); cLinkCount++) {
				bacnetLink = (BBacnetLink) lLinkList.get(cLinkCount);
				if (writeState == 1) {
					// On success each remaining link is checked by updateLinkStatus, which turns
					// new links bound; one failed check makes the whole job fail below.
					isUpdateSucceeded &= updateLinkStatus(bacnetLink, job);
				} else {
					log.log(1, "Retain old link status as BINDING FAILED for " + this.getName(), null); //$NON-NLS-1$
				}
				lReturnList.add(bacnetLink);
			} // for

			if (writeState == 1) {
				// After a successful write the obsolete entries are no longer in the controller
				// file, so the list is emptied.
				this.removeObsoleteLinks((BBacnetDevice) this);

				if (!isUpdateSucceeded) {
					log.log(1, "One of the link might be bound if the object reference is not available, so job was  failed", null); //$NON-NLS-1$
					writeFailed = true;
					job.log().add(new JobLogItem(4, cAnnotatedNameString + ' '
							+ lexicon.getText("DataSharing.bindjob.LinkStatusChangeFailed"))); //$NON-NLS-1$
				}

				if (!writeFailed) {
					// set the device status after write bindings
					if (bIsRefresh == true) {
						// A refresh goes straight to the sync icon; a normal write recomputes the
						// icon from the link statuses.
						this.setDeviceStatus(3);
					} else {
						this.checkBindingAndSetDeviceStatus();
					}

					job.log().add(new JobLogItem(3, cAnnotatedNameString + ' '
							+ lexicon.getText("DataSharing.bindjob.success"))); //$NON-NLS-1$
				}
			}
			else {
				// incase we fail to do binding and if this is a refresh job
				// then update the retun variable so that we can use it for diplay purpose.
				if (bIsRefresh) {
					this.resolveObsoleteLinks((BBacnetDevice) this, lReturnList);
				}
				// 2 and 9 come from writeBindingsToController's mapping of the in-use and
				// invalid-reference errors; result 0 adds no extra log line here.
				if (writeState == 2) {
					job.log().add(new JobLogItem(4, cAnnotatedNameString + ' '
							+ lexicon.getText("DataSharing.bindjob.inuse"))); //$NON-NLS-1$
					writeFailed = true;
				}
				if (9 == writeState) {

					writeFailed = true;

					job.log().add(new JobLogItem(4,
							lexicon.getText("DataSharing.bindjob.InvalidFdGpuSv.Msg"),
							lexicon.getText("DataSharing.bindjob.InvalidFdGpuSv.Msg")+lexicon.getText("DataSharing.bindjob.InvalidFdGpuSv.Details")));
				}
			}

		} catch (Throwable e) {
			writeFailed = true;
			log.log(3, "Data Sharing : Exception while writing bindings", e); //$NON-NLS-1$
		}
		this.resetDeviceInUse();
		return writeFailed;
	}

	/**
	 * Asks the alarms info of the matching model factory to recompute alarm inhibits for this
	 * device after a link change; failures are only printed.
	 */
	public void linksChanged() {
		log.log(1, new StringBuilder().append("-- linksChanged -- ").append(getName()).toString(), null);
		// update the alarm inhibits for the changed links
		BDeviceInfo cInfo = UtilityClass.constructDeviceInfoBean(this);
		try {
			((BacnetVavAlarmsInfo) ModelFactoryManager.getInstance().getModelFactory(cInfo).getAlarmsInfo())
					.updateAlarmInhibitsOnLinksChange(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Verify all the conditions to know whether one can write or not.
	 * 
	 * @return status code, or -1 if writing is allowed
	 */
	private final int getWriteBindingAllowedStatus() {
		// Asks the device state's checkForOnlineOperations action for online, in-use and
		// commissioned checks. A null answer, meaning every check passed, is turned into -1, the
		// value of READ_WRITE_BINDING_ALLOWED.
		BComponent pDeviceStatus = UtilityClass.getAscotDeviceState(this);
		BOnlineOpCheckBean bean = new BOnlineOpCheckBean();
		bean.setCheckOnline(true);
		bean.setCheckInUse(true);
		bean.setCheckCommisioned(true);
		BInteger jobState = (BInteger) pDeviceStatus.invoke(pDeviceStatus.getAction("checkForOnlineOperations"), bean); //$NON-NLS-1$
		if (jobState != null) {

			return jobState.getInt();
		} else
			return -1;
	}

	/**
	 * Verify device offline and device in use conditions.
	 * 
	 * @return status code, or -1 if reading is allowed
	 */
	private final int getReadBindingAllowedStatus() {
		// Same as the write check but without the commissioned check, so learning and refreshing
		// bindings also work on uncommissioned devices.
		BComponent pDeviceStatus = UtilityClass.getAscotDeviceState(this);
		BOnlineOpCheckBean bean = new BOnlineOpCheckBean();
		bean.setCheckOnline(true);
		bean.setCheckInUse(true);
		BInteger jobState = (BInteger) pDeviceStatus.invoke(pDeviceStatus.getAction("checkForOnlineOperations"), bean); //$NON-NLS-1$
		if (jobState != null) {

			return jobState.getInt();
		} else
			return -1;
	}

	/**
	 * Sets the device status from the binding state of its links.
	 */
	private final void checkBindingAndSetDeviceStatus() {
		// Not commissioned always shows the modified icon. Otherwise a new poll link among this
		// device's own links, or a new push link reached through its knobs, gives binding-pending
		// (2); none gives sync (3).
		boolean isDeviceCommissioned = this.isDeviceCommissioned();

		if (!isDeviceCommissioned) {
			this.setDeviceStatus(0);
			return;
		}
		boolean isNewLinkPresent = false;
		// Poll links are stored on this device as the target, so they appear in getLinks; push
		// links live on the remote target and are reached through knobs.
		BLink myLinks[] = this.getLinks();
		for (int i = 0; i < myLinks.length; i++) {
			if (!(myLinks[i] instanceof BBacnetLink)) {
				continue;
			}
			BBacnetLink myBacnetLink = (BBacnetLink) myLinks[i];
			if (myBacnetLink.getLinkStatus() == 0
					&& myBacnetLink.getBindType() == 1) {
				isNewLinkPresent = true;
				this.setDeviceStatus(2);
				break;
			}
		}

		if (!isNewLinkPresent) {
			Knob myKnobs[] = this.getKnobs();
			BBacnetLinkManagerUtil cLinkMgr = LinkUtil.getLinkManager(this);

			for (int j = 0; j < myKnobs.length; j++) {
				BBacnetLink link = LinkUtil.getLinkForKnob(myKnobs[j], cLinkMgr);
				if (link == null) {
					continue;
				} else {
					if ((link.getLinkStatus() == 0)
							&& (link.getBindType() == 0)) {
						this.setDeviceStatus(2);
						isNewLinkPresent = true;
						break;
					}
				}
			}
		}

		if (!isNewLinkPresent && this.isDeviceCommissioned()) {
			this.setDeviceStatus(3);
		}

	}

	/**
	 * Marks the link as bound when both object references are available and logs
	 * an error otherwise.
	 * 
	 * @param bacnetLink
	 * @param job
	 */
	private final boolean updateLinkStatus(BBacnetLink bacnetLink, BBacnetDataSharingJob job) {
		// Resolves both devices and both object references. When all four exist, a new link
		// becomes bound and true is returned.
		boolean isUpdateSucceeded = false;
		BBacnetDevice trgDevice = null;
		BBacnetDevice srcDevice = null;
		BBacnetObjReference src = null;
		BBacnetObjReference trg = null;

		try {

			trgDevice = (BBacnetDevice) bacnetLink.getTargetComponent();
			srcDevice = (BBacnetDevice) bacnetLink.getSourceOrd()
					.resolve(this.getComponentSpace()).get();
			src = (BBacnetObjReference) srcDevice.get(bacnetLink.getSourceSlotName());
			trg = (BBacnetObjReference) trgDevice.get(bacnetLink.getTargetSlot().asProperty());
			// A null reference that did not throw returns false without a log line;
			// writeAllBindings then reports the job as failed.
			if (trgDevice != null && srcDevice != null && trg != null && src != null) {
				if (bacnetLink.getLinkStatus() == 0) {
					bacnetLink.setLinkStatus(1);
				}
				isUpdateSucceeded = true;
			}

		} catch (Exception e) {
			e.printStackTrace();

			String srcName = "Referene not available"; //$NON-NLS-1$
			String trgName = "Referene not available"; //$NON-NLS-1$
			String srcDeviceName = "Device not available"; //$NON-NLS-1$
			String trgDeviceName = "Device not available"; //$NON-NLS-1$

			if (trg != null) {
				trgName = trg.getObjName();
			}

			if (src != null) {
				srcName = src.getObjName();
			}

			if (srcDevice != null) {
				srcDeviceName = srcDevice.getName();
			}

			if (trgDevice != null) {
				trgDeviceName = trgDevice.getName();
			}

			String sourceRef = srcDeviceName + '.' + srcName;
			String targetRef = trgDeviceName + '.' + trgName;
			// On an exception, such as a device that cannot be resolved, a bound link is set back
			// to new. The log names whichever devices and references were found, using placeholder
			// text for the rest.
			if ((bacnetLink.getLinkStatus() == 1)) {
				// the object reference is missing, so the link is set back to new
				log.log(1, "Change status from Bound to New, as Referene is not available", null); //$NON-NLS-1$
				bacnetLink.setLinkStatus(0);

				job.log().add(new JobLogItem(4,
						sourceRef + " -> " + targetRef + " - "//$NON-NLS-1$//$NON-NLS-2$
								+ lexicon.getText("DataSharing.bindjob.objRefNull")//$NON-NLS-1$
								+ lexicon.getText("DataSharing.bindjob.ChgStatusBoundToNew")//$NON-NLS-1$
				));
			} else {
				job.log().add(new JobLogItem(4, sourceRef + " -> " + targetRef + " - " //$NON-NLS-1$//$NON-NLS-2$
						+ lexicon.getText("DataSharing.bindjob.objRefNull")));
			}
			isUpdateSucceeded = false;
		}
		return isUpdateSucceeded;

	}

	/**
	 * Writes the push and poll links as binding file to the controller.
	 * 
	 * @param vDevicePushLinks
	 * @param vDeviceRashLinks
	 * @return 1 on success, 2 if the device is in use, 9 for invalid
	 *         fd/gpu/sv-index/network object type, 0 otherwise
	 */
	private final int writeBindingsToController(List vDevicePushLinks, List vDeviceRashLinks) {

		// Builds the binding file in memory: a header, a poll vector and a push vector. It writes
		// the file while the program object is halted and returns 1, or 2, 9 or 0 as described.
		BVector binddinginfoStoreArray = null;

		BVector vPush;
		BVector vPoll;
		int numOfPullProp = 0;
		int numOfPushProp = 0;
		BPushMapConfiguration bacnetPushStore = null;
		BPollMapConfiguration bacnetPollStore = null;

		try {
			vPush = new BVector();
			vPoll = new BVector();
			if (vDevicePushLinks != null) {

				// Rows are named with the loop index, which is decremented after a removal, so
				// rows stay contiguous. For example, if link 1 of 3 fails, the rows are row0 and
				// row1. Links that fail conversion are removed from the caller's list.
				for (int cLinkCount = 0; cLinkCount < vDevicePushLinks.size(); cLinkCount++) {
					bacnetPushStore = convertBacnetLinkToPushConfig(
							(BBacnetLink) vDevicePushLinks.get(cLinkCount));
					if (bacnetPushStore != null) {
						if (vPush.getProperty(IBacnetBindable.row + cLinkCount) == null) {
							vPush.add(IBacnetBindable.row + cLinkCount, bacnetPushStore);
						}
					}

					if (bacnetPushStore == null) {
						vDevicePushLinks.remove(cLinkCount);
						cLinkCount--;
					}
				}

				// The count equals the number of push rows because failed links were removed from
				// the list above.
				numOfPushProp = vDevicePushLinks.size();
			}
			// add to polllinks if not null
			if (vDeviceRashLinks != null) {
				for (int cLinkCount = 0; cLinkCount < vDeviceRashLinks.size(); cLinkCount++) {
					bacnetPollStore = convertBacnetLinkToPollConfig(
							(BBacnetLink) vDeviceRashLinks.get(cLinkCount));
					if (bacnetPollStore != null) {
						if (vPoll.getProperty(IBacnetBindable.row + cLinkCount) == null) {
							vPoll.add(IBacnetBindable.row + cLinkCount, bacnetPollStore);
						}
					}

					if (bacnetPollStore == null) {
						vDeviceRashLinks.remove(cLinkCount);
						cLinkCount--;
					}
				}

				// As with the push list, poll links that fail to convert are dropped, so this
				// count matches the number of rows in the poll vector.
				numOfPullProp = vDeviceRashLinks.size();
			}

			// bindings header file
			binddinginfoStoreArray = new BVector();
			BBacnetBindingsHeaderFile file = new BBacnetBindingsHeaderFile();
			file.setNumReadProps(numOfPullProp);
			// The file holds the header, then the poll rows, then the push rows. With 3 poll and 2
			// push rows the read offset is 20 and the write offset is 20 + 3 × 32 = 116. With no
			// poll rows the read offset is 0.
			if (numOfPullProp == 0) {
				file.setOffsetReadProps(numOfPullProp);
			} else {
				file.setOffsetReadProps(BINDINGS_HDR_SIZE);
			}

			file.setNumWriteProps(numOfPushProp);

			file.setOffsetWriteProps(BINDINGS_HDR_SIZE + numOfPullProp * POLL_ENTRY_SIZE);

			if (binddinginfoStoreArray.getProperty(BINDING_HDR_STORE) == null) {
				binddinginfoStoreArray.add(BINDING_HDR_STORE, file);
			}
			if (binddinginfoStoreArray.getProperty(BINDING_POLL_STORE) == null) {
				binddinginfoStoreArray.add(BINDING_POLL_STORE, vPoll);
			}
			if (binddinginfoStoreArray.getProperty(BINDING_PUSH_STORE) == null) {
				binddinginfoStoreArray.add(BINDING_PUSH_STORE, vPush);
			}

			BBacnetFileWriter fileWriter = new BBacnetFileWriter(this);
			// The same halt, write and re-run sequence as clearAllBindings; a failure at any step
			// throws and maps to 0 below.
			BBacnetFileWriter.state = 0;
			BBacnetFileWriter.event = 6;
			boolean haltBOAC = false;
			haltBOAC = BBacnetFileUtil.haltTheProgramObject(263, this);
			boolean fileWritten = false;
			if (haltBOAC) {
				fileWritten = fileWriter.writeBindingsFile(binddinginfoStoreArray);
			}
			if (!fileWritten || !haltBOAC) {
				throw new LocalizableRuntimeException("ascBacnet", "Cannot Write BOAC binding File");
			}

			if (!BBacnetFileUtil.reRunProgramObject(263, this)) {
				throw new LocalizableRuntimeException("ascBacnet", "Cannot Write BOAC binding File");
			}

			return 1;

		} catch (LocalizableRuntimeException e) {
			e.printStackTrace();
			// The invalid key is thrown by the link conversions, so a reference with a -1 field
			// gives 9 for the whole write. Non-localized exceptions are not caught here and reach
			// writeAllBindings.
			if (e.getMessage() != null && e.getMessage().equals(DEVICE_INUSE)) {
				return 2;
			} else if (e.getMessage().equals(INVALID_FD_GPU_SVINDEX_NWOBJTYPE)) {
				return 9;
			} else {
				return 0;
			}
		}

	}

	/**
	 * Convert the BBacnetLink Object into BPushMapConfiguration
	 * 
	 * @param link
	 * @return the push map entry, or null on error
	 */
	private final BPushMapConfiguration convertBacnetLinkToPushConfig(BBacnetLink link) {

		// Builds one push row: the target's object, property and priority index identify where the
		// value goes, and the source reference's variable ref and interval describe what is sent.
		BPushMapConfiguration bacnetPushStore = null;
		try {
			bacnetPushStore = new BPushMapConfiguration(0, 0, 0, 0, 0, 0, 0);
			BOrd objDeviceOrd = null;
			BBacnetDevice objDevice = null;
			BBacnetDevice trgDevice = null;

			trgDevice = (BBacnetDevice) link.getTargetComponent();
			objDeviceOrd = link.getSourceOrd();
			objDevice = (BBacnetDevice) objDeviceOrd.resolve(this.getComponentSpace()).get();

			BBacnetObjReference trgRef = (BBacnetObjReference) trgDevice.get(link.getTargetSlot().asProperty());
			int objID = trgRef.getObjectID();
			int propID = trgRef.getPropID();
			int priIndex = trgRef.getPriorityIndex();
			BBacnetObjReference srcRef = (BBacnetObjReference) objDevice
					.get(link.getSourceSlot().asProperty());
			int networkNumber = 0;
			int destNum = 0;
			int macLength = 0;
			// A -1 in the interval, variable ref or network object type throws the invalid key,
			// which the outer catch rethrows unchanged.
			if (-1 == srcRef.getGpuInterval() || -1 == srcRef.getVariableRef() || -1 == srcRef.getNwObjType()) {
				throw new LocalizableRuntimeException("ascBacnet", INVALID_FD_GPU_SVINDEX_NWOBJTYPE);
			} else {
				// For example, an interval of 5, variable ref 3 and object type 2 give write flags
				// 0x302, varref 0x7003 and a refresh interval of 5000.
				if (srcRef.getGpuInterval() > 0) {
					bacnetPushStore.setWriteflags(0x300 | srcRef.getNwObjType());
				} else {
					bacnetPushStore.setWriteflags(0x100 | srcRef.getNwObjType());
				}
				bacnetPushStore.setVarref(srcRef.getVariableRef() + 0x7000);
				bacnetPushStore.setRefreshInterval(srcRef.getGpuInterval() * 1000);
				networkNumber = objDevice.getAddress().getNetworkNumber();
				destNum = trgDevice.getAddress().getNetworkNumber();
				macLength = trgDevice.getAddress().getMacAddress().length();

				if (networkNumber == destNum) {
					macLength = 0;
				}
			}
			// destAddrInstNo is the devInst number
			int devInstNo = trgDevice.getObjectId().getInstanceNumber();

			// Each value is set only when the row has a slot of that name, so a row type without
			// one of these slots is left as constructed.
			if (bacnetPushStore.get("devInstNo") != null) {
				bacnetPushStore.set("devInstNo", BInteger.make(devInstNo));
			}
			if (bacnetPushStore.get("objID") != null) {
				bacnetPushStore.set("objID", BInteger.make(objID));
			}
			if (bacnetPushStore.get("propID") != null) {
				bacnetPushStore.set("propID", BInteger.make(propID));
			}
			if (bacnetPushStore.get("index") != null) {
				bacnetPushStore.set("index", BInteger.make(priIndex));
			}
		} catch (LocalizableRuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			// Any other failure, such as a missing device or reference, returns null so
			// writeBindingsToController drops the link.
			bacnetPushStore = null;
		}
		return bacnetPushStore;
	}

	/**
	 * Convert the BBacnetLink Object into BPollMapConfiguration
	 * 
	 * @param link
	 * @return the poll map entry, or null on error
	 */
	private final BPollMapConfiguration convertBacnetLinkToPollConfig(BBacnetLink link) {
		// Builds one poll row: the source's object, property and priority index identify what is
		// read, and the target reference supplies the variable ref and fd interval.
		BPollMapConfiguration bacnetPollStore = null;
		try {
			bacnetPollStore = new BPollMapConfiguration(0, 0, 0, 0, 0, 0, 0);
			BOrd objDeviceOrd;
			BBacnetDevice objDevice;
			BBacnetDevice trgDevice;

			trgDevice = (BBacnetDevice) link.getTargetComponent();
			objDeviceOrd = link.getSourceOrd();
			objDevice = (BBacnetDevice) objDeviceOrd.resolve(this.getComponentSpace()).get();
			// getting the object reference components
			BBacnetObjReference srcRef = (BBacnetObjReference) objDevice
					.get(link.getSourceSlot().asProperty());
			int objID = srcRef.getObjectID();
			int propID = srcRef.getPropID();
			int priIndex = srcRef.getPriorityIndex();
			BBacnetObjReference trgRef = (BBacnetObjReference) trgDevice.get(link.getTargetSlot().asProperty());
			int networkNumber = 0;
			int destNum = 0;
			int macLength = 0;
			if (-1 == trgRef.getFdInterval() || -1 == trgRef.getVariableRef() || -1 == trgRef.getNwObjType()) {
				throw new LocalizableRuntimeException("ascBacnet", INVALID_FD_GPU_SVINDEX_NWOBJTYPE);
			} else {
				// For example, an fd interval of 10 gives read flags 768 and a refresh interval of
				// 10000; an interval of 0 gives 256 and 0. Unlike push rows, the object type is
				// not added to the flags.
				if (trgRef.getFdInterval() > 0) {
					bacnetPollStore.setReadflags(768);
				} else {
					bacnetPollStore.setReadflags(256);
				}
				bacnetPollStore.setVarref(trgRef.getVariableRef() + 0x7000);
				bacnetPollStore.setRefreshInterval(trgRef.getFdInterval() * 1000);
				networkNumber = trgDevice.getAddress().getNetworkNumber();
				destNum = objDevice.getAddress().getNetworkNumber();
				macLength = objDevice.getAddress().getMacAddress().length();
				if (networkNumber == destNum) {
					macLength = 0;
				}
			}
			// destAddrInstNo is the devInst number
			int devInstNo = objDevice.getObjectId().getInstanceNumber();

			if (bacnetPollStore.get("devInstNo") != null) {
				bacnetPollStore.set("devInstNo", BInteger.make(devInstNo));
			}
			if (bacnetPollStore.get("objID") != null) {
				bacnetPollStore.set("objID", BInteger.make(objID));
			}
			if (bacnetPollStore.get("propID") != null) {
				bacnetPollStore.set("propID", BInteger.make(propID));
			}
			if (bacnetPollStore.get("index") != null) {
				bacnetPollStore.set("index", BInteger.make(priIndex));
			}
		} catch (LocalizableRuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			bacnetPollStore = null;
		}

		return bacnetPollStore;
	}

	/**
	 * Reads the bindings from the controller and updates the status of the given
	 * links.
	 * 
	 * @param job
	 * @param lLinkList
	 * @return the checked links together with the obsolete links
	 */

	public List readAllBindings(BBacnetDataSharingJob job, List lLinkList) {

		// Refresh check of existing links against the controller. Codes 0, 2 and 7 log and return
		// the given list unchanged. An empty list skips the reads and returns only the obsolete
		// links.
		String cAnnotatedNameString = LinkUtil.getDeviceName(this);

		int isAllowed = this.getReadBindingAllowedStatus();
		switch (isAllowed) {
		case 0: // offline
		{
			job.log().failed(cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.refreshjob.offline")); //$NON-NLS-1$
			return lLinkList;
		}

		case 2: // in use
		{
			job.log().failed(cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.refreshjob.inuse")); //$NON-NLS-1$
			return lLinkList;
		}
		case 7: // feature check failed
		{
			job.log()
					.failed(cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.refreshjob.featurecheck")); //$NON-NLS-1$
			return lLinkList;
		}
		default: {
			List returnList = new ArrayList();

			boolean bLinkExistInController = false;
			boolean bjobStatus = true;

			try {
				int bLinkStatusFlag = 0;
				if (lLinkList.size() > 0) {
					// In-use is set only when there are links, yet the finally block clears it in
					// every case.
					this.setDeviceInUse();
					BindingInfo[] pollListInController = null;
					BindingInfo[] pushListInController = null;
					BVector vPush;
					BVector vPoll;

					try {
						vPush = readPushTableFromController(); // BOACpushList
						vPoll = readPollTableFromController(); // BOACpullList

					} catch (RuntimeException e) {
						if ((e.getMessage() != null) && (e.getMessage().equals("Device In Use"))) //$NON-NLS-1$
						{
							job.log().add(new JobLogItem(4,
									cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.refreshjob.inuse"))); //$NON-NLS-1$
						}
						// Any runtime failure while reading the tables returns the given list
						// unchanged, with a log line only for the in-use message.
						return lLinkList;
					}

					if (vPush != null) {
						pushListInController = getBindingsFromTable(vPush);
					}

					if (vPoll != null) {
						pollListInController = getBindingsFromTable(vPoll);
					}

					BBacnetLink bacnetLink;

					for (int cLinkCount = 0; cLinkCount < lLinkList.size(); cLinkCount++) {
						bacnetLink = (BBacnetLink) lLinkList.get(cLinkCount);

						// New links count as fine. Bound links are looked up in the table of their
						// bind type. A missing table gives flag 0: the link stays bound, but the
						// job is not reported as successful.
						if (bacnetLink.getLinkStatus() == 0) {
							bLinkStatusFlag = 1;
						}
						// bound links are verified against the controller.
						else if (bacnetLink.getLinkStatus() == 1) {
							if (bacnetLink.getBindType() == 0) {
								if (vPush == null) {
									bLinkStatusFlag = 0;
								} else {
									bLinkStatusFlag = 1;
								}
								bLinkExistInController = doesLinkExistInController(bacnetLink, pushListInController);
								log.log(1, "PUSH_TYPE , bLinkExistInController=" +  bLinkExistInController, null);
							} else if (bacnetLink.getBindType() == 1) {
								if (vPoll == null) {
									bLinkStatusFlag = 0;
								} else {
									bLinkStatusFlag = 1;
								}
								bLinkExistInController = doesLinkExistInController(bacnetLink, pollListInController);
								log.log(1, "POLL_TYPE , bLinkExistInController=" +  bLinkExistInController, null);
							}

							// A link missing from a table that was read is set back to new, so the
							// next write binds it again.
							if (!bLinkExistInController) {
								// the table was read but the link is not in it, so it is set back to new
								if (bLinkStatusFlag != 0) {
									bacnetLink.setLinkStatus(0);

									log.log(1, "link is not present in controller,Set status as NewLink ", null); //$NON-NLS-1$
								}
							} else {
								log.log(1, "link is present in controller,retain as BOUND ", null); //$NON-NLS-1$
							}
						}

						returnList.add(bacnetLink);
						// The flag carries over from the previous link when a link's status is
						// neither 0 nor 1. The success line is logged only if every link left a
						// non-zero flag.
						bjobStatus &= (bLinkStatusFlag != 0);
					} // for

					if (bjobStatus) {
						job.log().add(new JobLogItem(3,
								cAnnotatedNameString + ' ' + lexicon.getText("DataSharing.refreshjob.success"))); //$NON-NLS-1$
					}
				}
				return resolveObsoleteLinks((BBacnetDevice) this, returnList);
			} finally {
				this.resetDeviceInUse();
			}
		}
		}

	}

	/**
	 * This method is to check link is already exist in controller or not
	 * 
	 * @param objLink
	 * @param pushOrpollListInController
	 * @return
	 */
	private final boolean doesLinkExistInController(BBacnetLink objLink, BindingInfo[] pushOrpollListInController) {
		// Push links are looked up by their target reference and poll links by their source
		// reference. A match needs the same object id, property id and priority index; the device
		// instance in the row is not compared. A null table returns false.
		boolean bLinkExistInController = false;

		BBacnetDevice searchDevice = null;
		Property prop = null;
		BBacnetObjReference bObjRef = null;
		int bindType = objLink.getBindType();
		DatasharingLogger.LOG.log(1,
				"doesLinkExistInController : objLink=" + objLink + "  pushOrpollListInController=" +  pushOrpollListInController, null);
		if (objLink != null && pushOrpollListInController != null) {
			if (bindType == 0) {
				searchDevice = (BBacnetDevice) objLink.getTargetComponent();
				prop = objLink.getTargetSlot().asProperty(); //$NON-NLS-1$
			} else {
				searchDevice = (BBacnetDevice) objLink.getSourceOrd().resolve(this.getComponentSpace()).get();
				prop = objLink.getSourceSlot().asProperty(); //$NON-NLS-1$
			}

			bObjRef = (BBacnetObjReference) searchDevice.get(prop);

			for (int i = 0; i < pushOrpollListInController.length; i++) {
				if (bObjRef.getObjectID() == (pushOrpollListInController[i].getObjectID())) {
					if (bObjRef.getPropID() == (pushOrpollListInController[i].getPropID())) {
						if (bObjRef.getPriorityIndex() == (pushOrpollListInController[i].getPriorityIndex())) {
							DatasharingLogger.LOG.log(1, " TRUE ", null); //$NON-NLS-1$
							bLinkExistInController = true;
							break;
						}
					}
				}
			}
		}
		return bLinkExistInController;
	}

	/**
	 * This method is use to Populate the dat from BVector to Class.
	 * 
	 * @param pTable
	 * @return
	 */
	private final BindingInfo[] getBindingsFromTable(BVector pTable) {
		// Rows are fetched by the names BINDING_ROW + 0 to n-1, not taken from the children array,
		// so they must be named contiguously, as the read methods create them. The sv index keeps
		// the +0x7000 offset stored in the varref.
		BindingInfo polltable[];
		BComponent rowComponent1[] = pTable.getChildComponents();

		polltable = new DeviceInstanceBasedBindingInfo[rowComponent1.length];
		for (int i = 0; i < rowComponent1.length; i++) {
			rowComponent1[i] = (BComponent) pTable.get(BINDING_ROW + i);

			polltable[i] = new DeviceInstanceBasedBindingInfo();

			// property of device Instance Number
			Property trgDeviceInstanceNumber = rowComponent1[i].getProperty("devInstNo"); //$NON-NLS-1$
			((DeviceInstanceBasedBindingInfo) polltable[i]).setDeviceInstance(rowComponent1[i].getInt(trgDeviceInstanceNumber));

			// property of Object Id
			Property trgObjectId = rowComponent1[i].getProperty("objID"); //$NON-NLS-1$
			polltable[i].setObjectID(rowComponent1[i].getInt(trgObjectId));

			// property of Property id
			Property trgPropertyId = rowComponent1[i].getProperty("propID"); //$NON-NLS-1$
			polltable[i].setPropID(rowComponent1[i].getInt(trgPropertyId));

			// property of property index
			Property trgIndex = rowComponent1[i].getProperty("index"); //$NON-NLS-1$
			polltable[i].setPriorityIndex(rowComponent1[i].getInt(trgIndex));

			// property of system entity reference
			if (rowComponent1[i] instanceof BPushMapConfiguration) {
				polltable[i]
						.setSvIndex(((BPushMapConfiguration) rowComponent1[i]).getVarref());
			} else if (rowComponent1[i] instanceof BPollMapConfiguration) {
				polltable[i]
						.setSvIndex(((BPollMapConfiguration) rowComponent1[i]).getVarref());
			}
		}
		return polltable;
	}

	/**
	 * This method is use to read the Bindings header file
	 * 
	 * @return
	 */

	private final BBacnetBindingsHeaderFile readBacnetBindingsHeaderFile() {

		// Reads BINDINGS_HDR_SIZE bytes from the start of the binding file and decodes them
		// little-endian into the header. A BacnetException is printed and a freshly constructed
		// header is returned instead.
		BBacnetBindingsHeaderFile bindingFile = new BBacnetBindingsHeaderFile();
		ByteArrayConversionUtil byteCoverter = new ByteArrayConversionUtil();
		byte[] data = null;
		try {
			// file object (10)
			data = BBacnetFileUtil.readFileData(this,
					BBacnetObjectIdentifier.make(10, 263),
					BINDINGS_HDR_SIZE, 0, Integer.MAX_VALUE);
			byteCoverter.fromByteArrayInLittleEndianFormat(data, bindingFile);

		} catch (BacnetException e1) {
			e1.printStackTrace();
		}
		return bindingFile;
	}

	/**
	 * This method is read only Poll from Controller
	 * 
	 * @return
	 */
	private final BVector readPollTableFromController() {

		// Reads the header, then numReadProps × POLL_ENTRY_SIZE bytes at offset BINDINGS_HDR_SIZE.
		// For example, 3 rows read 96 bytes at offset 20. That many empty rows are created and
		// filled little-endian. Zero rows return null, which callers treat as no table.
		BVector vPullList = null;
		ByteArrayConversionUtil byteCoverter = new ByteArrayConversionUtil();
		BBacnetObjectIdentifier boi;
		int offsetReadhdr = 0;
		int numOfPullHdr = 0;
		log.log(1, " >>>>>> readPollTableFromController : checkAndSetDeviceInUse objDevice=" + this.getName(), null);//$NON-NLS-1$

		try {
			BBacnetBindingsHeaderFile bindingHdr = readBacnetBindingsHeaderFile();
			offsetReadhdr = BINDINGS_HDR_SIZE;
			numOfPullHdr = (int) bindingHdr.getNumReadProps();
			boi = BBacnetObjectIdentifier.make(10, 263);
			byte[] data = null;
			if (numOfPullHdr > 0) {
				data = BBacnetFileUtil.readFileData(this, boi, numOfPullHdr * POLL_ENTRY_SIZE,
						offsetReadhdr, Integer.MAX_VALUE);
				vPullList = new BVector();
				for (int index = 0; index < numOfPullHdr; index++) {
					if (vPullList.getProperty(IBacnetBindable.row + index) == null) {
						vPullList.add(IBacnetBindable.row + index,
								new BPollMapConfiguration(0, 0, 0, 0, 0, 0, 0));

					}
				}
				byteCoverter.fromByteArrayInLittleEndianFormat(data, vPullList);
			}
		} catch (LocalizableRuntimeException e) {
			// Only the in-use error escapes, rethrown with the DEVICE_INUSE key; other localized
			// errors are swallowed and the current vector, possibly null, is returned.
			if (e.getMessage().compareToIgnoreCase(DEVICE_INUSE) == 0) {
				throw new LocalizableRuntimeException("ascBacnet", DEVICE_INUSE);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			vPullList = null;
		}
		return vPullList;
	}

	/**
	 * This method is read only Push from Controller
	 * 
	 * @return
	 */
	private final BVector readPushTableFromController() {

		// Push rows start after the header and all poll rows. For example, 3 poll and 2 push rows
		// read 2 × 32 = 64 bytes at offset 20 + 3 × 32 = 116, the layout writeBindingsToController
		// produces.
		BVector vPushList = null;
		ByteArrayConversionUtil byteCoverter = new ByteArrayConversionUtil(); // ByteArrayConversionUtil
		BBacnetObjectIdentifier boi; // BacnetObjectIdentifier
		int numOfPullHdr = 0;
		int numOfPushHdr = 0;
		int offsetWritehdr = 0;

		log.log(1, " >>> readPushTableFromController : checkAndSetDeviceInUse objDevice=" + this.getName(), null); //$NON-NLS-1$

		try {
			BBacnetBindingsHeaderFile bindingHdr = readBacnetBindingsHeaderFile();
			numOfPullHdr = (int) bindingHdr.getNumReadProps();
			numOfPushHdr = (int) bindingHdr.getNumWriteProps();
			offsetWritehdr = BINDINGS_HDR_SIZE + (numOfPullHdr * POLL_ENTRY_SIZE);
			boi = BBacnetObjectIdentifier.make(10, 263);

			byte[] data = null;
			if (numOfPushHdr > 0) {
				data = BBacnetFileUtil.readFileData(this, boi, numOfPushHdr * PUSH_ENTRY_SIZE,
						offsetWritehdr, Integer.MAX_VALUE);
				vPushList = new BVector();
				for (int index = 0; index < numOfPushHdr; index++) {
					if (vPushList.getProperty(IBacnetBindable.row + index) == null) {
						vPushList.add(IBacnetBindable.row + index,
								new BPushMapConfiguration(0, 0, 0, 0, 0, 0, 0));
					}
				}
				byteCoverter.fromByteArrayInLittleEndianFormat(data, vPushList);
			}
		} catch (LocalizableRuntimeException e) {
			if (e.getMessage().compareToIgnoreCase(DEVICE_INUSE) == 0) {
				throw new LocalizableRuntimeException("ascBacnet", DEVICE_INUSE);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			vPushList = null;
		}
		return vPushList;
	}

	/**
	 * @param oItem
	 * @param link
	 * @param iBindType
	 */
	public void addLinkAndActivate(BComponent oItem, BLink link, int iBindType) {
		// A plain link is wrapped in a BBacnetLink with status new, and an existing BBacnetLink
		// keeps its status. The bind type is set, and the link is added and activated. When oItem
		// is a bindable device this device shows binding-pending.
		BBacnetLink bacnetLink = null;
		if (link instanceof BBacnetLink) {
			bacnetLink = (BBacnetLink) link;
		} else {
			bacnetLink = new BBacnetLink(link);
			bacnetLink.setLinkStatus(0);
		}
		bacnetLink.setBindType(iBindType);
		oItem.add("Link?", bacnetLink);
		bacnetLink.activate();
		if (LinkUtil.isBindableDevice(oItem)) {
			this.setDeviceStatus(2);
		}
	}

	/**
	 * Collects the target slot names of bound links with everything from the last '_' removed; for
	 * example, "SpaceTemp_3" gives "SpaceTemp". Every bound target slot name must contain '_', or
	 * substring throws.
	 */
	public ArrayList getBoundNetworkInputs() {
		if (linkArrayClass == null) {
			linkArrayClass = classForName("[Lcom.honeywell.bacnet.datasharing.datatypes.BBacnetLink;", false); //$NON-NLS-1$
		}
		BBacnetLink[] links = (BBacnetLink[]) this.getChildren(linkArrayClass);
		ArrayList<String> lNetworkList = new ArrayList<String>();
		BBacnetLink bacnetLink;
		for (int index = 0; index < links.length; ++index) {
			bacnetLink = links[index];
			if (bacnetLink.getLinkStatus() == 1) {
				String pName = bacnetLink.getTargetSlotName();

				pName = pName.substring(0, pName.lastIndexOf("_")); //$NON-NLS-1$
				lNetworkList.add(pName);
			}
		}
		return lNetworkList;
	}

	/**
	 * remove the passed link from the network.
	 * 
	 * @param link
	 */
	public void removeLink(BBacnetLink link) {
		// Removes the link from its target component; a null link or unresolved target leaves
		// everything as is.
		if (link == null) {
			return;
		}
		BComponent targetObj = link.getTargetComponent();
		if (targetObj == null)
			return;
		targetObj.remove(link);

	}

	@Override
	protected LinkCheck doCheckLink(BComponent oSource, Slot sourceSlot, Slot targetSlot, Context context) {
		LinkCheck cs = LinkUtil.doCheckLink(oSource, sourceSlot, this, targetSlot);
		return cs;
	}

	/**
	 * Only links where both slots are BBacnetObjReference become BACnet links; every other pair
	 * uses the framework's normal link.
	 */
	@Override
	public BLink makeLink(BComponent oSource, Slot sourceSlot, Slot targetSlot, Context context) {
		Type sourceType = sourceSlot.asProperty().getType();
		Type targetType = targetSlot.asProperty().getType();
		BLink link = null;

		if (sourceType.is(BBacnetObjReference.TYPE) && targetType.is(BBacnetObjReference.TYPE)) {
			link = LinkUtil.makeBacnetLink(oSource, sourceSlot, this, targetSlot);
			return link;
		}
		return super.makeLink(oSource, sourceSlot, targetSlot, context);
	}

	/**
	 * @param bacnetLink
	 * @param objDevice
	 */
	private final void addLinkToObsoleteLinkList(BBacnetLink bacnetLink, BAscotBacnetDevice objDevice) {
		// Looks up the link's related information through the link manager and passes it to
		// addObsoleteLinkToList. Without a link manager or information nothing is recorded, and
		// runtime failures are only printed.
		try {
			if (objDevice == null || bacnetLink == null) {
				return;
			}

			BBacnetLinkManagerUtil cLinkMgr = null;
			cLinkMgr = LinkUtil.getLinkManager(objDevice);
			BComponent cReturnObject = null;

			if (cLinkMgr != null) {
				cReturnObject = LinkUtil.getLinkRelatedInformation(bacnetLink, cLinkMgr, objDevice);
				if (cReturnObject != null) {
					objDevice.addObsoleteLinkToList(cReturnObject);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the link described by the given component to the obsolete link list of
	 * the remote device.
	 */

	private final void addObsoleteLinkToList(BComponent cReturnObject) {
		// Records a removed or unreachable binding on the remote device, so a later binding write
		// can still clear it from the controller file.
		try {
			if (cReturnObject == null) {
				return;
			}

			BObsoleteLink obsoleteLink = new BObsoleteLink();
			BValue trgObject;
			BValue sourceLink;
			BValue srcRef;
			BValue trgRef;
			BOrd objDeviceOrd = null;
			BBacnetDevice objDevice = null;
			BValue ordDevice = null;

			trgObject = cReturnObject.get(TARGET_DEVICE);
			ordDevice = cReturnObject.get(SOURCE_DEVICE);
			sourceLink = cReturnObject.get(BACNET_LINK);
			srcRef = cReturnObject.get(SOURCE_OBJECT_REF);
			trgRef = cReturnObject.get(TARGET_OBJECT_REF);
			BValue remoteDevice = null;

			// For bind type 0 the entry is stored on the SOURCE_DEVICE device and the link's
			// source ord is set to TARGET_DEVICE. For type 1 and any other type, the roles are
			// swapped.
			if (((BBacnetLink) sourceLink).getBindType() == 0) {
				remoteDevice = ordDevice;
				objDeviceOrd = (BOrd) trgObject;
			} else if (((BBacnetLink) sourceLink).getBindType() == 1) {
				remoteDevice = trgObject;
				objDeviceOrd = (BOrd) ordDevice;
			} else {
				remoteDevice = trgObject;
				objDeviceOrd = (BOrd) ordDevice;
			}
			if (remoteDevice != null && srcRef != null && trgRef != null && sourceLink != null) {
				// the obsolete link is stored on the remote device
				objDevice = ((BBacnetDevice) ((BOrd) remoteDevice).resolve(this.getComponentSpace())
						.get());
				obsoleteLink.setDeviceID(LinkUtil.getInstanceNumber((BComponent) objDevice));

				((BBacnetLink) sourceLink).setLinkStatus(3);
				((BBacnetLink) sourceLink).setSourceOrd(objDeviceOrd);
				obsoleteLink.setBacnetLink((BBacnetLink) sourceLink.newCopy());

				obsoleteLink.setSrcObjRef((BBacnetObjReference) srcRef.newCopy());
				obsoleteLink.setTrgObjRef((BBacnetObjReference) trgRef.newCopy());
				BObsoleteLinksList objlist = (BObsoleteLinksList) ((BComponent) objDevice)
						.get(OBSOLETE_LINK_LIST);
				int size = objlist.getChildComponents().length;
				// Entries are named OBSOLETE_LINK plus the count plus 1; for example, with two
				// entries present the new one gets the suffix 3.
				objlist.add(OBSOLETE_LINK + (size + 1), obsoleteLink);
			}
		} catch (RuntimeException cEx) {
			cEx.printStackTrace();
		}
	}

	/**
	 * When a link is added or deleted we must set the bindable flag if appropiate
	 *
	 * @param link
	 * @param isAdded
	 */
	private final void setObjRefFlag(BBacnetLink link, boolean isAdded) {

		// An inactive link is activated first so its target and source can be resolved. Activation
		// errors are ignored, and then the target and source flags are updated in that order.
		if (link == null)
			return;
		try {
			if (!link.isActive()) {
				link.activate();
			}
		} catch (RuntimeException e) {
		}
		setTrgRefFlag(link, isAdded);
		setSrcRefFlag(link, isAdded);
	}

	/**
	 * The target is the link's target component, or this device when unresolved. For a device that
	 * is not bindable, one remaining link is allowed and knobs keep the slot in use.
	 */
	private final void setTrgRefFlag(BBacnetLink link, boolean isAdded) {
		try {
			BComponent l = link.getTargetComponent();
			if (l == null) {
				l = this;
			}
			Slot pBSlot = null;
			if (l != null) {
				pBSlot = l.getSlot(link.getTargetSlotName());
			}
			l.loadSlots();
			int linkLimit = 0;
			boolean isKnobPresent = false;
			if (!LinkUtil.isBindableDevice(l)) {
				linkLimit = 1;
				Knob[] knobs = null;
				knobs = l.getKnobs(pBSlot);
				if (knobs.length > 0) {
					isKnobPresent = true;
				}
			}
			if (pBSlot != null) {
				// When the last use goes away, flags change only when the component is a
				// BBacnetObjReference whose type is not 2. In every other case, including any add,
				// the slot gets 1024.
				if (!isAdded && linkLimit >= l.getLinks(pBSlot).length && !isKnobPresent) {
					if ((Object) l instanceof BBacnetObjReference
							&& ((BBacnetObjReference) (Object) l).getObjType() != 2) {
						l.setFlags(l.getSlot(link.getTargetSlotName()), 1026);
					}
				} else {
					l.setFlags(l.getSlot(link.getTargetSlotName()), 1024);
				}
			}
		} catch (RuntimeException e) {
			log.log(3, "Error: While setting target reference flag...", e); //$NON-NLS-1$
		}
	}

	/**
	 * @param link
	 * @param isAdded
	 */
	private final void setSrcRefFlag(BBacnetLink link, boolean isAdded) {
		// Works only when the link has a source ord, resolved in this component space. A bindable
		// source gets exactly 2 when unused and 0 otherwise. A non-bindable source keeps its
		// existing flags and only bit 2 changes.
		try {
			if (link.getSourceOrd() != BOrd.NULL) {
				BComponent l = (BComponent) link.getSourceOrd().resolve(this.getComponentSpace())
						.get();
				Slot pBSlot = null;
				if (l != null) {
					pBSlot = l.getSlot(link.getSourceSlotName());
				}
				l.loadSlots();
				int linFlag = 0;
				boolean isLinkPresent = false;
				boolean isDFE = !LinkUtil.isBindableDevice(l);
				if (isDFE) {
					linFlag = l.getFlags(l.getSlot(link.getSourceSlotName()));

					if (l.getLinks(pBSlot).length > 0) {
						isLinkPresent = true;
					}
				}

				if (pBSlot != null) {
					if (l.getKnobs(pBSlot).length == 0 && !isAdded && !isLinkPresent) {
						if (isDFE) {
							l.setFlags(l.getSlot(link.getSourceSlotName()),
									linFlag | 2);
						} else {
							l.setFlags(l.getSlot(link.getSourceSlotName()), 2);
						}
					} else {
						if (isDFE) {
							// When Flags.isTransient holds, XOR with 2 flips bit 2 of the kept
							// flags before they are written back.
							if (Flags.isTransient(l, l.getSlot(link.getSourceSlotName()))) {
								linFlag = linFlag ^ 2;
							}
							l.setFlags(l.getSlot(link.getSourceSlotName()), linFlag);
						} else {
							l.setFlags(l.getSlot(link.getSourceSlotName()), 0);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			log.log(3, "Error: While resetting source reference flag...", e); //$NON-NLS-1$
		}
	}

	/**
	 * @return true while the station is still starting up
	 */
	private final boolean isStationStartup() {
		// With a station present, startup lasts until the station has started. Without a station,
		// it lasts until the system reaches steady state.
		boolean isDuringMerlinStartup = false;
		if (Sys.getStation() != null) {
			isDuringMerlinStartup = !(Sys.isStationStarted());
		} else {
			isDuringMerlinStartup = !(Sys.atSteadyState());
		}
		return isDuringMerlinStartup;
	}

	/**
	 * @see javax.baja.sys.BComponent#knobAdded(javax.baja.sys.Knob,
	 * javax.baja.sys.Context)
	 */
	@Override
	public void knobAdded(Knob knob, Context cx) {
		// Ignored during startup, so links restored at load do not recompute flags or icons. A new
		// push link shows binding-pending. A bound push link first shows sync, then
		// checkBindingAndSetDeviceStatus may switch to binding-pending if another link is new.
		super.knobAdded(knob, cx);
		if (isStationStartup()) {
			return;
		}
		BLink l = null;
		BBacnetLinkManagerUtil cLinkMgr = LinkUtil.getLinkManager(this);
		try {
			l = LinkUtil.getLinkForKnob(knob, cLinkMgr);
			if (l != null) {
				setObjRefFlag((BBacnetLink) l, true);
			}
			if (l != null) {
				if (((BBacnetLink) l).getLinkStatus() == 0) {
					if (((BBacnetLink) l)
							.getBindType() == 0) {
						this.setDeviceStatus(2);

					}
				} else if (((BBacnetLink) l)
						.getLinkStatus() == 1) {
					if (((BBacnetLink) l)
							.getBindType() == 0) {
						this.setDeviceStatus(3);
						this.checkBindingAndSetDeviceStatus();
					}

				}
			}
		} catch (RuntimeException e) {
		}
	}

	@Override
	public void knobRemoved(Knob knobId, Context context) {
		// Runs even during startup. Removing a bound push link records it as obsolete and shows
		// binding-pending, so the next write clears it from the controller; other links recompute
		// the icon.
		super.knobRemoved(knobId, context);
		BLink link = null;
		BBacnetLinkManagerUtil cLinkMgr = LinkUtil.getLinkManager(this);
		BComponent cReturnObject = null;
		String cTargetSlotName = knobId.getTargetSlotName();
		try {
			cReturnObject = LinkUtil.getKnobsLinkRelatedInformation(knobId, cLinkMgr);
			link = LinkUtil.getLinkForKnob(knobId, cLinkMgr);
			if (link != null) {
				setObjRefFlag((BBacnetLink) link, false);
				if (((BBacnetLink) link).getLinkStatus() == 1) {
					if (((BBacnetLink) link)
							.getBindType() == 0) {
						addLinkToObsoleteLinkList((BBacnetLink) link, this);
						setDeviceStatus(2);
					}
				} else {
					this.checkBindingAndSetDeviceStatus();
				}
				// A reference on a non-bindable target device is removed once its slot has at most
				// the one link being removed and no knobs.
				if (cReturnObject != null) {
					removeThridPartyDeviceObjRef(
							(BBacnetDevice) ((BOrd) cReturnObject.get(TARGET_DEVICE))
									.resolve(this.getComponentSpace()).get(),
							cTargetSlotName, true);
				}
			}
		} catch (RuntimeException e) {
		}
	}

	/**
	 * Only devices that are not bindable lose the reference; bindable devices keep their object
	 * references.
	 */
	private final void removeThridPartyDeviceObjRef(BComponent dev, String cTargetSlotName, boolean isKnob) {
		if (dev == null || cTargetSlotName == null) {
			return;
		}
		try {
			if (!LinkUtil.isBindableDevice(dev)) {
				if (!isSlotHasMoreLinksOrKnobs((BBacnetDevice) dev, cTargetSlotName, isKnob)) {
					dev.remove(cTargetSlotName);
				}
			}
		} catch (RuntimeException e) {
		}
	}

	/**
	 * A missing slot or a runtime failure returns true, which keeps the reference. With isKnob
	 * true, one link is still treated as unused: 1 link and 0 knobs return false, so the slot is
	 * removed.
	 */
	private final boolean isSlotHasMoreLinksOrKnobs(BBacnetDevice dev, String cTargetSlotName, boolean isKnob) {
		try {
			if (dev == null || cTargetSlotName == null) {
				return false;
			}
			dev.loadSlots();
			Slot pBSlot = dev.getSlot(cTargetSlotName);
			if (pBSlot == null) {
				return true;
			} else {
				int noOfLinks = dev.getLinks(pBSlot).length;
				int noOfKnobs = dev.getKnobs(pBSlot).length;
				int isFlat = 0;
				if (isKnob) {
					isFlat = 1;
				}
				if (noOfLinks > 0 + isFlat || noOfKnobs > 0) {
					return true;
				} else {
					return false;
				}
			}
		} catch (RuntimeException e) {
			return true;
		}
	}

	/**
	 * @param property
	 * @param context
	 * @see javax.baja.sys.BComponent#added(javax.baja.sys.Property,
	 * javax.baja.sys.Context)
	 */
	@Override
	public void added(Property property, Context context) {
		// Mirror of knobAdded for poll links stored on this device: a new poll link shows
		// binding-pending, and a bound one shows sync before recomputing. The type name is
		// compared without regard to case.
		super.added(property, context);
		try {
			if (property.getType().getTypeName().compareToIgnoreCase("BacnetLink") == 0) //$NON-NLS-1$
			{
				BBacnetLink l = (BBacnetLink) this.get(property);
				setObjRefFlag(l, true);
				if (l.getLinkStatus() == 0) {
					if (l
							.getBindType() == 1) {
						this.setDeviceStatus(2);
					}
				} else if (l.getLinkStatus() == 1) {
					if (l
							.getBindType() == 1) {
						this.setDeviceStatus(3);
						this.checkBindingAndSetDeviceStatus();
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public final BBacnetComm client() {
		// The device's network must be a BBacnetNetwork; every read and write in this class goes
		// through its comm client.
		return ((BBacnetNetwork) getNetwork()).getBacnetComm();
	}

	/**
	 * @param property
	 * @param value
	 * @param context
	 * @see javax.baja.sys.BComponent#removed(javax.baja.sys.Property,
	 * javax.baja.sys.BValue, javax.baja.sys.Context)
	 */
	@Override
	public void removed(Property property, BValue value, Context context) {
		// Mirror of knobRemoved for poll links. A bound poll link goes to the obsolete list with
		// binding-pending, other links recompute the icon, and an unused reference on a
		// non-bindable source device is then removed.
		super.removed(property, value, context);

		BBacnetLink removedLink = null;

		try {
			BBacnetLinkManagerUtil linkManager = null;
			if (value != null) {
				if (value.getType().getTypeName().equalsIgnoreCase("BacnetLink")) {
					linkManager = LinkUtil.getLinkManager(this);
					removedLink = (BBacnetLink) value;
					setObjRefFlag(removedLink, false);
					String srcName = removedLink.getSourceSlotName();
					BComponent orgLink = null;
					orgLink = LinkUtil.getLinkRelatedInformation(removedLink, linkManager, this);

					if (removedLink.getLinkStatus() == 1) {
						if (removedLink
								.getBindType() == 1) {
							addLinkToObsoleteLinkList(removedLink, this);
							setDeviceStatus(2);
						}
					} else {

						this.checkBindingAndSetDeviceStatus();
					}

					if (orgLink != null) {

						BBacnetDevice dev = (BBacnetDevice) ((BOrd) orgLink.get(SOURCE_DEVICE))
								.resolve(this.getComponentSpace()).get();
						removeThridPartyDeviceObjRef(dev, srcName, false);
					}

				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * doWriteDeviceName for Bacnet devices
	 */
	public void writeDeviceName() throws BacnetException {

		// Copies the raw slot name, escapes included, into the device object name.
		getConfig().getDeviceObject().setObjectName(getDeviceName());
	}

	/**
	 * Method to set the device state of the controller to Online/Offline
	 */
	public boolean setDeviceState(int state) throws Exception {
		// Only requests 5 and 1 do anything; other values return false without a write. After the
		// write, up to 10 reads follow, with a 500 ms sleep whenever the state still equals the
		// request. For example, request 1 with reads 1, 1, 2 returns true after about 1 s.
		boolean deviceState = false;
		try {
			if (state == 5 || state == 1) {
				// check for program ready
				if (true == checkForProgramObjectReadyState(16, 400, 90)) {
					AsnOutputStream asnOut = new AsnOutputStream();
					asnOut.writeEnumerated(state);
					this.writeProperty(16, 400, 90, asnOut.toByteArray());
					final int MAX_RETRY_COUNT=10;
					for (int count = 0; count < MAX_RETRY_COUNT; count++) {
						AsnInputStream asnIn = new AsnInputStream();
						byte[] er = readProperty(16, 400, 92);
						asnIn.setBuffer(er);
						int currentState = asnIn.readEnumerated();
						if (state == 5) {
							if (currentState == 0) {
								deviceState = true;
								log.log(1, "Device state changed to Offline", null);
								break;
							} else if (currentState == 5) {
								Thread.sleep(500);
							}
						} else if (state == 1) {
							if (currentState == 2) {
								deviceState = true;
								log.log(1, "Device state changed to Online", null);
								break;
							} else if (currentState == 1) {
								Thread.sleep(500);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Every failure, including a failed read or an interrupted sleep, is wrapped in a
			// plain Exception.
			throw new Exception(e);
		}
		return deviceState;
	}
	
	
	/**
	 * Reads the same object and property that setDeviceState writes up to three times with no
	 * delay and returns true on the first 0. Read failures propagate as the
	 * LocalizableRuntimeException from readProperty.
	 */
	public boolean checkForProgramObjectReadyState(int objectType, int instanceNumber, int propertyId) throws Exception {
		final int MAX_RETRY_COUNT = 3;
		for (int count = 0; count < MAX_RETRY_COUNT; count++) {
			AsnInputStream asnIn = new AsnInputStream();
			byte[] er = readProperty(16, 400, 90);
			asnIn.setBuffer(er);
			if (asnIn.readEnumerated() == 0) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Builds one write-access spec per object, each holding only property 85 with the bytes the
	 * object encodes itself. All specs are sent in a single WritePropertyMultiple request.
	 */
	public void writeMultipleProperties(Array arrayBacnetObj) throws BacnetException {
		int[] invokeIds = new int[arrayBacnetObj.size()];
		int[] serviceChoice = new int[arrayBacnetObj.size()];
		Vector specList = new Vector();
		BBacnetObjectIdentifier[] id = new BBacnetObjectIdentifier[arrayBacnetObj.size()];
		NBacnetPropertyValue[] propertyValue = new NBacnetPropertyValue[arrayBacnetObj.size()];
		Vector[] pVector = new Vector[arrayBacnetObj.size()];
		NWriteAccessSpec[] acc = new NWriteAccessSpec[arrayBacnetObj.size()];
		for (int i = 0; i < arrayBacnetObj.size(); i++) {
			id[i] = BBacnetObjectIdentifier.make(((BBacnetObject) (arrayBacnetObj.get(i))).getObjectType(),
					((BBacnetObject) (arrayBacnetObj.get(i))).getObjectIdentifier());
			AsnOutputStream asnOut = new AsnOutputStream();
			((BBacnetObject) (arrayBacnetObj.get(i))).writeToOutputStream(asnOut);
			byte[] value = asnOut.toByteArray();
			// present value property (85)
			propertyValue[i] = new NBacnetPropertyValue(85, value, 1);
			pVector[i] = new Vector();
			pVector[i].addElement(propertyValue[i]);
			acc[i] = new NWriteAccessSpec(id[i], pVector[i]);
			specList.addElement(acc[i]);
		}
		client().writePropertyMultiple(this.getAddress(), specList);
	}

	/**
	 * Every spec shares the same one-element reference list; the raw result vector of the single
	 * ReadPropertyMultiple request is returned undecoded.
	 */
	public Vector readMultipleProperties(Array arrayBacnetObj) throws BacnetException {
		// present value property (85), all array indices (-1)
		NBacnetPropertyReference reference = new NBacnetPropertyReference(85, -1);
		Vector referenceList = new Vector();
		referenceList.addElement(reference);
		Vector specList = new Vector();
		BBacnetObjectIdentifier[] id = new BBacnetObjectIdentifier[arrayBacnetObj.size()];
		NReadAccessSpec[] acc = new NReadAccessSpec[arrayBacnetObj.size()];
		for (int index = 0; index < arrayBacnetObj.size(); ++index) {
			id[index] = BBacnetObjectIdentifier.make(((BBacnetObject) arrayBacnetObj.get(index)).getObjectType(),
					((BBacnetObject) arrayBacnetObj.get(index)).getObjectIdentifier());
			acc[index] = new NReadAccessSpec(id[index], referenceList);
			specList.addElement(acc[index]);
		}

		return client().readPropertyMultiple(this.getAddress(), specList);
	}

	/**
	 * Collects the BBacnetObject children, reads them in one request, and decodes each result into
	 * the object at the same position. Results must come back in request order. The passed objects
	 * are changed, and copies are returned under the objects' names.
	 */
	public BVector readMultipleProperties(BVector arrayBacnetObj) throws LocalizableRuntimeException {
		BBacnetObjectIdentifier[] id;
		NReadAccessSpec[] acc;
		BVector returnVect = new BVector();
		if (bacnetObjectArrayClass == null) {
			bacnetObjectArrayClass = classForName("[Lcom.honeywell.ascot.objects.BBacnetObject;", false); //$NON-NLS-1$
		}
		Array bacnetObjArray = new Array(bacnetObjectArrayClass);
		BBacnetObject[] vector = (BBacnetObject[]) arrayBacnetObj.getChildren(bacnetObjectArrayClass);
		for (int i = 0; i < vector.length; i++) {
			bacnetObjArray.add(vector[i]);
		}

		/* code added for multiple property read */
		NBacnetPropertyReference reference = new NBacnetPropertyReference(85, -1);
		Vector referenceList = new Vector();
		referenceList.addElement(reference);
		Vector specList = new Vector();
		id = new BBacnetObjectIdentifier[bacnetObjArray.size()];
		acc = new NReadAccessSpec[bacnetObjArray.size()];
		for (int i = 0; i < bacnetObjArray.size(); i++) {
			id[i] = BBacnetObjectIdentifier.make(((BBacnetObject) (bacnetObjArray.get(i))).getObjectType(),
					((BBacnetObject) (bacnetObjArray.get(i))).getObjectIdentifier());
			acc[i] = new NReadAccessSpec(id[i], referenceList);
			specList.addElement(acc[i]);
		}
		try {
			Vector resultVect = client().readPropertyMultiple(this.getAddress(), specList);
			int indexPos = 0;
			for (NReadAccessResult o : (Vector<NReadAccessResult>) resultVect) {
				// Only the first property result of each access result is decoded, matching the
				// single property 85 requested.
				NReadPropertyResult propResult = (NReadPropertyResult) o.getListOfResults().get(0);

				AsnInputStream asnIn = new AsnInputStream();
				asnIn.setBuffer(propResult.getPropertyValue());
				((BBacnetObject) bacnetObjArray.get(indexPos)).readFromInputStream(asnIn);
				returnVect.add(
						((BBacnetObject) bacnetObjArray.get(indexPos)).getName(),
						((BBacnetObject) bacnetObjArray.get(indexPos)).newCopy());
				indexPos++;
			}
		} catch (BacnetException e) {
			// BACnet and any other failures become a LocalizableRuntimeException keyed by the
			// exception message, under this module's name.
			throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), e.getMessage());
		}

		return returnVect;
	}

	/**
	 * Decodes one application-tagged value by peeking its tag. Enumerated values come back as
	 * BInteger, and unsigned, date, time and null values as whatever the stream returns, cast to
	 * BValue. Tags without a case, such as 6, 8 or 12 and above, throw.
	 */
	public BValue readValue(byte[] value) throws AsnException, LocalizableRuntimeException {
		AsnInputStream asnIn = AsnInputStream.make(value);
		Object pValueReturn = null;
		int tag = asnIn.peekApplicationTag();
		// BACnet application tags
		switch (tag) {
		case 0: { // null
			pValueReturn = asnIn.readNull();
			break;
		}
		case 1: { // boolean
			pValueReturn = BBoolean.make(asnIn.readBoolean());
			break;
		}
		case 2: { // unsigned
			pValueReturn = asnIn.readUnsigned();
			break;
		}
		case 3: { // signed
			pValueReturn = BInteger.make(asnIn.readInteger());
			break;
		}
		case 4: { // real
			pValueReturn = BFloat.make(asnIn.readReal());
			break;
		}
		case 5: { // double
			pValueReturn = BDouble.make(asnIn.readDouble());
			break;
		}
		case 7: { // character string
			pValueReturn = BString.make(asnIn.readCharacterString());
			break;
		}
		case 9: { // enumerated
			int nInt = asnIn.readEnumerated();
			pValueReturn = BInteger.make(nInt);

			break;
		}
		case 10: { // date
			pValueReturn = asnIn.readDate();
			break;
		}
		case 11: { // time
			pValueReturn = asnIn.readTime();
			break;
		}
		default:
			throw new LocalizableRuntimeException("ascBacnet",
					"readNumericPresentValue(BBacnetObjectIdentifier objectID): Unexpected tag (" + tag + ") in AsnInputStream for ");
		}
		// The stream is released and closed before returning; an IOException there becomes a
		// LocalizableRuntimeException.
		try {
			asnIn.release();
			asnIn.close();
			return (BValue) pValueReturn;
		} catch (IOException e) {
			throw new LocalizableRuntimeException("ascBacnet", e.getLocalizedMessage());
		}
	}

	/**
	 * Any failure is printed and replaced by a LocalizableRuntimeException "Cannot write property"
	 * under the baja module name.
	 */
	public void writeProperty(int objectType, int devID, int propId, byte[] value, int arrayIndex) throws Exception {
		boolean isWritten = false;
		try {
			BBacnetObjectIdentifier boi = BBacnetObjectIdentifier.make(objectType, devID);
			client().writeProperty(this.getAddress(), boi, propId, arrayIndex, value);
			isWritten = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!isWritten) {
			throw new LocalizableRuntimeException(Sys.getBajaModule().getModuleName(), "Cannot write property");
		}
	}

	/**
	 * Writes without an array index, using -1 as the index; failures are handled like the overload
	 * above.
	 */
	public void writeProperty(int objectType, int devID, int propId, byte[] value) throws Exception {
		boolean isWritten = false;
		try {
			BBacnetObjectIdentifier boi = BBacnetObjectIdentifier.make(objectType, devID);
			client().writeProperty(this.getAddress(), boi, propId, -1, value);

			isWritten = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!isWritten) {
			throw new LocalizableRuntimeException(Sys.getBajaModule().getModuleName(), "Cannot write property");
		}

	}

	/**
	 * Removes object references that have no links or knobs.
	 */
	public void doClearSlots() {
		// Removes every BBacnetObjReference child whose slot has neither links nor knobs;
		// readAllBindings calls it to drop references that matched no binding row.
		try {
			BLink[] links = null;
			Knob[] knobs = null;
			Slot pBSlot = null;
			BBacnetObjReference[] objRef = null;
			if (objReferenceArrayClass == null) {
				objReferenceArrayClass = classForName(
						"[Lcom.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;", false); //$NON-NLS-1$
			}
			objRef = (BBacnetObjReference[]) this.getChildren(objReferenceArrayClass);

			if (objRef != null) {
				for (int index = 0; index < objRef.length; index++) {
					pBSlot = this.getSlot(objRef[index].getName());
					if (pBSlot != null) {
						links = this.getLinks(pBSlot);
						knobs = this.getKnobs(pBSlot);
					}
					if (links.length == 0 && knobs.length == 0) {
						this.remove(objRef[index]);
					}
				}
			}
		} catch (Exception e) {

			log.log(3, "Exception during clearing slots : ", e);
		}
	}

	/**
	 * The device counts as manual when any output holds something other than the float
	 * NEGATIVE_INFINITY or the enum ordinal 0xFF. Values of other types are ignored. For example,
	 * outputs -inf, enum 0xFF and 42.0 give true at the third output.
	 */
	public BBoolean doIsManualMode() throws Exception {
		final boolean ENABLED = true;
		boolean isDevInManualMode = !ENABLED;
		BDeviceInfo cInfo = UtilityClass.constructDeviceInfoBean(this);
		try {
			INetworkParam[] outputs = ModelFactoryManager.getInstance().getModelFactory(cInfo).getDeviceModel()
					.getOutputObjects();
			for (int index = 0; (outputs != null) && (index < outputs.length); ++index) {
				BValue oValue = this.readNetworkParamOnline(outputs[index]);
				if (oValue instanceof BFloat) {
					if (((BFloat) oValue) == BFloat.NEGATIVE_INFINITY) {
						continue;
					} else {
						isDevInManualMode = ENABLED;
						break;
					}
				} else if (oValue instanceof BEnum) {
					int iPriArrayValue = ((BEnum) oValue).getOrdinal();
					if (iPriArrayValue == 0xFF) {
						continue;
					} else {
						isDevInManualMode = ENABLED;
						break;
					}
				}
			}
		} catch (Exception e) {
			log.log(3, "Exception during checking device mode : ", e);
		}

		return BBoolean.make(isDevInManualMode);
	}

	/**
	 * Builds new facets holding only keys in validFacets, which here is just "holType"; every
	 * other key is dropped.
	 */
	private final BFacets getValidFacets(BFacets cFacets) {
		HashMap<String, BValue> newHashMap = new HashMap<String, BValue>();
		String validFacets[] = { "holType" }; //$NON-NLS-1$
		String sFacetName = null;
		boolean foundFacet = false;
		String names[] = cFacets.list();
		for (int i = 0; i < names.length; i++) {
			sFacetName = names[i];
			foundFacet = false;
			for (int j = 0; j < validFacets.length; j++) {
				if (validFacets[j].equals(sFacetName)) {
					foundFacet = true;
					break;
				}
			}
			if (foundFacet) {
				newHashMap.put(sFacetName, cFacets.get(sFacetName));
			}
		}
		return BFacets.make(newHashMap);
	}

	@Override
	public void descendantsStarted() {
		// restore runs after the children have started, so the Graphics extension and its
		// accessory-loop children exist when proxy points are removed.
		super.descendantsStarted();
		restore();
	}

	private final boolean isRestoreFlagSet() {
		if (get("restoreFlag") != null) //$NON-NLS-1$
			return true;
		else
			return false;
	}

	/**
	 * The first older version seen is kept; a later start with another older version does not
	 * replace an existing flag.
	 */
	private final void checkAndAddRestoreFlag(Version stateVersion) {
		if (!isRestoreFlagSet()) {
			add("restoreFlag", BString.make(stateVersion.toString())); //$NON-NLS-1$
		}
	}

	private final BString getRestoreFlag() {
		return (BString) get("restoreFlag"); //$NON-NLS-1$
	}

	private final void removeRestoreFlag() {
		if (isRestoreFlagSet()) {
			remove("restoreFlag"); //$NON-NLS-1$
		}
	}

	/**
	 * The flag is removed after restoreGraphics, even when no Graphics child exists, so the
	 * restore runs only once per upgrade.
	 */
	private final void restore() {
		if (isRestoreFlagSet()) {
			Version configVersion = new Version(getRestoreFlag().getString());
			restoreGraphics(configVersion);
			removeRestoreFlag();
		}
	}

	private final void restoreGraphics(Version configVersion) {
		// Only configurations saved by a version below 4.2.36.5.0.16 lose their dynamic proxy
		// points, on the Graphics extension and on each accessory-loop graphics child.
		if (configVersion.compareTo(new Version("4.2.36.5.0.16")) < 0) { //$NON-NLS-1$
			log.trace("Restoring graphics proxy points..."); //$NON-NLS-1$
			BComponent graphicsDevExt = (BComponent) this.get("Graphics"); //$NON-NLS-1$
			if (graphicsDevExt == null) {
				return;
			}
			removeDynamicProxyPoints(graphicsDevExt);

			if (accessoryLoopArrayClass == null) {
				accessoryLoopArrayClass = classForName(
						"[Lcom.honeywell.ascot.graphics.BBacnetAccessoryLoopGraphicsPointExt;", false); //$NON-NLS-1$
			}
			BComponent[] accessorLoopGraphics = (BComponent[]) graphicsDevExt
					.getChildren(accessoryLoopArrayClass);
			for (int i = 0; i < accessorLoopGraphics.length; ++i) {
				removeDynamicProxyPoints(accessorLoopGraphics[i]);
			}
		}
	}

	/**
	 * Removes only dynamic properties of the listed point types; frozen properties and other types
	 * stay. The properties array is a snapshot, so removals do not disturb the loop.
	 */
	private final void removeDynamicProxyPoints(BComponent targetComponent) {
		Property[] properties = targetComponent.getDynamicPropertiesArray();
		Type type;
		for (int i = 0; i < properties.length; ++i) {
			type = properties[i].getType();
			if (type.is(BBacnetNumericPoint.TYPE) || type.is(BBacnetEnumPoint.TYPE)
					|| type.is(BBacnetStringPoint.TYPE) || type.is(BBacnetBooleanPoint.TYPE)
					|| type.is(BBooleanPoint.TYPE) || type.is(BNumericPoint.TYPE)
					|| type.is(BEnumPoint.TYPE)) {
				targetComponent.remove(properties[i]);
			}
		}
	}

	public abstract void doGenerateNetworkObjects();

	/**
	 * The default icon is the modified image, so a new device looks modified until updateIcon or
	 * setDeviceStatus picks another.
	 */
	public static final Property icon = newProperty(0,
			BIcon.make("module://ascBacnet/resources/DeviceModified.png"),
			null);
	public static final Property timeZone = newProperty(0, BTimeZone.DEFAULT, null);
	public static final Property points = newProperty(0, new BAscPointDeviceExt(), null);
	/**
	 * Defaults to 5 with facets in seconds.
	 */
	public static final Property graphicsPollRate = newProperty(0, 5,
			BFacets.makeNumeric(BUnit.getUnit("second"), 0, 2, 300.0));

	public static final Action readNetworkParameterOffline = newAction(4,
			new BBacnetObjectReference(), null);
	public static final Action readMultiplePropertiesOnline = newAction(4, new BVector(), null);
	public static final Action readFacetForStationParameter = newAction(4,
			new BBacnetObjectReference(), null);
	public static final Action readNetworkParameterOnline = newAction(4, new BBacnetObjectReference(),
			null);
	public static final Action writeNetworkParameterOnline = newAction(4,
			new BBacnetWriteParamInfo(), null);
	public static final Action writeNetworkParameterOffline = newAction(4,
			new BBacnetWriteParamInfo(), null);
	public static final Action ascDownload = newAction(4, new BAscDownloadParameters(), null);
	public static final Action getOnlineDeviceInstanceNumber = newAction(5, null);
	public static final Action ascUpload = newAction(4, new BUploadParameters(), null);
	public static final Action download = newAction(4, new BDownloadParameters(), null);
	public static final Action upload = newAction(4, new BUploadParameters(), null);
	public static final Action readControllerType = newAction(4, null);
	public static final Action setToAutoMode = newAction(4, null);
	public static final Action setToAutoModeJob = newAction(4, null);
	public static final Action cleanMonitoringFolder = newAction(4, null);
	public static final Action getStationTime = newAction(4, null);
	public static final Action isDeviceOk = newAction(4, null);
	public static final Action isControllerModified = newAction(4, null);
	public static final Action checkForOnlineOperations = newAction(4, new BOnlineOpCheckBean(), null);
	public static final Action fireConfigurationSavedTopic = newAction(4, null);
	public static final Action printConfiguration = newAction(4, null);
	public static final Action addObjReference = newAction(4, new BComponent(), null);
	public static final Action removeObsoleteLinks = newAction(4, new BBacnetDevice(), null);
	public static final Action generateNetworkObjects = newAction(1, null);
	public static final Action clearSlots = newAction(1, null);
	public static final Action clearBindings = newAction(1, null);
	public static final Action readDeviceProperty = newAction(4, new BDevicePropertyReference(),
			null);

	// Time Synch
	public static final Action getStationTimeZone = newAction(4, null);
	public static final Action timeSync = newAction(4, BBoolean.FALSE, null);
	public static final Action writeDeviceInstance = newAction(1, null);
	public static final Action isManualMode = newAction(4, null);
	public static final Action updateDeviceName = newAction(4, BString.DEFAULT, null);
	public static final Topic configurationLoadedFromDevice = newTopic(0, null);
	public static final Topic configurationSaved = newTopic(0, null);
	public static final Topic configurationDownloadedToDevice = newTopic(0, null);

	/**
	 * Set once in the static block from the class loaded through classForName.
	 */
	public static final Type TYPE;
	/**
	 * The class caches are filled lazily by classForName and shared by every device in the VM.
	 */
	@SuppressWarnings("rawtypes")
	static Class deviceClass;

	@SuppressWarnings("rawtypes")
	static Class objReferenceArrayClass;

	// container for storing the Linkarray class.
	@SuppressWarnings("rawtypes")
	static Class linkArrayClass;

	@SuppressWarnings("rawtypes")
	static Class bacnetObjectArrayClass;

	// to hold the accessoryLoopArrayClass
	@SuppressWarnings("rawtypes")
	static Class accessoryLoopArrayClass;
	private static final String BINDING_ROW = "row"; //$NON-NLS-1$

	/**
	 * The binding file layout uses a 20-byte header followed by 32-byte poll rows and then 32-byte
	 * push rows. These are public and not final, so a change affects every device's reads and
	 * writes.
	 */
	public static int POLL_ENTRY_SIZE = 32;
	public static int BINDINGS_HDR_SIZE = 20;
	public static int PUSH_ENTRY_SIZE = 32;
	public static final String BINDING_HDR_STORE = "binding_hr_store"; //$NON-NLS-1$
	public static final int BOAC2_DOWNLOADABLE_FILE_HEADER_CRC_OFFSET = 4;
	public static final int BOAC_BINDING_FILE_NUMBER = 263;
	public static Log log = Log.getLog("ascot.bacnet.device"); //$NON-NLS-1$
	public static final String MODULE_NAME = "ascBacnet";

	public static final int WRITE_PROPERTY_MULTIPLE_MAX = 11;
	public static final int OFFLINE_OBJECT_ID = 400;

	/**
	 * Set in initialize from this module's lexicon; used for the job log and notification texts.
	 */
	Lexicon lexicon;

	/**
	 * null until populateNetworkConfigs. While it holds entries, updateBacnetPrimitiveValue stages
	 * writes here instead of changing the configuration.
	 */
	private HashMap deviceNWConfigs;

	private static final int READ_WRITE_BINDING_ALLOWED = -1;

	public static final String PARAM_NAME = "paramName"; //$NON-NLS-1$
	public static final String PARAM_VALUE = "paramValue"; //$NON-NLS-1$
	public static final String NRO_PGM_VER = "nroPgmVer"; //$NON-NLS-1$
	public static final String HW_ID = "hwId"; //$NON-NLS-1$
	public static final String MAJOR_VER = "majorVer"; //$NON-NLS-1$
	public static final String MINOR_VER = "minorVer"; //$NON-NLS-1$
	public static final String REV_NUMBER_OBJECT = "AV_ApplRevNum"; //$NON-NLS-1$
	public static final String NCI_APPL_VER_NEW = "nciApplVerNew"; //$NON-NLS-1$
	private static final String NCI_DEVICE_NAME = "nciDeviceName"; //$NON-NLS-1$
	public static final String GUID = "GUID"; //$NON-NLS-1$
	public static final String FACETS = "facets"; //$NON-NLS-1$
	static {
		// The class name is given as an array descriptor and classForName with false returns its
		// component type, here BAscotBacnetDevice itself.
		@SuppressWarnings("rawtypes")
		Class c = deviceClass;

		if (c == null) {
			c = deviceClass = classForName("[Lcom.honeywell.ascot.device.BAscotBacnetDevice;", false); //$NON-NLS-1$
		}
		TYPE = Sys.loadType(c);
	}

	/**
	 * Loads the class with the given name; with array false the component type of
	 * the array class is returned.
	 */
	@SuppressWarnings("rawtypes")
	static Class classForName(String name, boolean array) {
		// With array false, the component type of the loaded class is returned, so
		// "[L...BBacnetLink;" gives the BBacnetLink class. A missing class becomes
		// NoClassDefFoundError with the same message.
		try {
			Class c = Class.forName(name);

			if (array == false) {
				c = c.getComponentType();
			}

			return c;
		} catch (ClassNotFoundException e) {
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	private final void initialize() {
		lexicon = TYPE.getModule().getLexicon();
		deviceNWConfigs = null;
	}

	/**
	 * The lexicon and the empty staging state are set for every instance. The device-object
	 * settings are applied only when isStationStartup is false.
	 */
	public BAscotBacnetDevice() {
		initialize();
		if (!isStationStartup()) {
			setConfigObjectSettings();
		}
	}
}
