package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.IManualModeParam;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.exceptions.ControllerModifiedException;
import com.honeywell.ascot.exceptions.DeviceInUseException;
import com.honeywell.ascot.exceptions.DeviceIncompatibleException;
import com.honeywell.ascot.exceptions.HardwareIDMistmatchException;
import com.honeywell.ascot.exceptions.InvalidConfigurationException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.graphics.BAccessoryLoopGraphicsPointExt;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.points.BLonBooleanPoint;
import com.honeywell.ascot.points.BLonEnumPoint;
import com.honeywell.ascot.points.BLonNumericPoint;
import com.honeywell.ascot.util.DisplayName;
import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.log.Log;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BDeviceData;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBlob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Version;

public abstract class BAscotLonDevice extends javax.baja.lonworks.BDynamicDevice implements com.honeywell.ascot.device.IAscotDevice
{
  // Properties
  //
  
	/*
	 * Icon that depicts the current state of the device. Will be different for 
	 * DeviceModified and DeviceSync
	 */
  public static final Property icon = newProperty(0, BIcon.make("module://ascLon/resources/DeviceModified.png"), null);
  
  /*
   * The poll rate for graphics
   */
  public static final Property graphicsPollRate = newProperty(0, 5, BFacets.makeNumeric(BUnit.getUnit("second"), 0, 2, 300D));

  // Actions
  
  public static final Action readNetworkParameterOffline = newAction(4, BString.DEFAULT, null);
  public static final Action readNetworkParameterOnline = newAction(4, BString.DEFAULT, null);

  public static final Action writeNetworkParameterOnline = newAction(4, new BWriteParamInfo(), null);
  public static final Action writeNetworkParameterOffline = newAction(4, new BWriteParamInfo(), null);

  /*
   * Called from custom wizard to check if the action is valid. Downloads the 
   * configuration properties modified since last download
   */
  public static final Action download = newAction(4, new BDownloadParameters(), null);
	public static final Action upload = newAction(4, new BUploadParameters(), null);
  
  /*
   * Download action overridden to pass ascotLon specific info to download job.
   */
  public static final Action ascDownload = newAction(4, new BAscDownloadParameters(), null);
  public static final Action ascUpload = newAction(4, new BUploadParameters(), null);
  
  public static final Action readControllerType = newAction(4, null);

  public static final Action setToAutoMode = newAction(4, null);

  public static final Action setToAutoModeJob = newAction(4, null);

  public static final Action cleanMonitoringFolder = newAction(4, null);

  public static final Action getStationTime = newAction(4, null);

	public static final Action isDeviceOk = newAction(4, null);
	
  public static final Action isControllerModified = newAction(4, null);
  
  public static final Action checkForOnlineOperations = newAction(4, new BOnlineOpCheckBean(), null);
  
  public static final Action fireConfigurationSavedTopic = newAction(4, null);
  
  public static final Action isManualMode = newAction(4, null);
  
  
  //Topics
  //Helper topics
  public static final Topic configurationLoadedFromDevice = newTopic(0, null);
  public static final Topic configurationSaved = newTopic(0, null);
  public static final Topic configurationDownloadedToDevice = newTopic(0, null);
	
	public static final Type TYPE = Sys.loadType(com.honeywell.ascot.device.BAscotLonDevice.class);

	public static final String PARAM_NAME = "paramName";
	public static final String PARAM_VALUE = "paramValue";

	/*
	 * Network variables pertaining to network device parameters
	 */
	public static final String NRO_PGM_VER = "nroPgmVer";
	public static final String HW_ID = 	"hwId";
	public static final String MAJOR_VER = "majorVer";
	public static final String MINOR_VER = "minorVer";
	public static final String REV_NUMBER = "applRevNum";
	
	/*
	 *  Used to check if the configuration is valid as in nvi names are 
	 *  valid.
	 */
	public static final String NCI_APPL_VER_NEW = "nciApplVerNew";
	
	/*
	 * Device object of the Device Driver
	 */
	private static final String NCI_DEVICE_NAME = "nciDeviceName";
	
	public static final String GUID = "GUID";
	
	
public BIcon getIcon() { return (BIcon)get(icon); }

/**
    Set method for the <code>icon</code> property.
    Display icon.
    @see com.honeywell.ascot.device.BAscotLonDevice#icon
  */
public void setIcon(BIcon v) { set(icon,v,null); }


	
/**
    Get method for the <code>graphicsPollRate</code> property.
    Graphics poll rate. Determines the poll rate of ascot hyperlinks 
    from graphics
    @see com.honeywell.ascot.device.BAscotLonDevice#graphicsPollRate
    @return Int
  */
public int getGraphicsPollRate() { return getInt(graphicsPollRate); }

/**
    Set method for the <code>graphicsPollRate</code> property.
    Graphics poll rate. Determines the poll rate of ascot hyperlinks 
    from graphics
    @see com.honeywell.ascot.device.BAscotLonDevice#graphicsPollRate
    @param v - Int
  */
public void setGraphicsPollRate(int v) { setInt(graphicsPollRate,v,null); }
	
	/**
    Get the <code>readNetworkParameterOffline</code> action.
    Action to read a network parameter offline<br>@param parameterName Nv as string
    @returns LonComponent with all fields pointing to local copy, NOT related to card or station
    @see com.honeywell.ascot.device.BAscotLonDevice#readNetworkParameterOffline
   */
  public BLonComponent readNetworkParameterOffline(BString parameterName) {return (BLonComponent)invoke(readNetworkParameterOffline,parameterName,null);}
	
	/**
    Get the <code>readNetworkParameterOnline</code> action.
    Action to read a network parameter from device
    @returns LonComponent with all fields pointing to device on card
    @see com.honeywell.ascot.device.BAscotLonDevice#readNetworkParameterOnline
   */
  public BLonComponent readNetworkParameterOnline(BString parameterName) {return (BLonComponent)invoke(readNetworkParameterOnline,parameterName,null);}
	
	/**
    Invoke the <code>writeNetworkParameterOnline</code> action.
    Action to write to a network parameter on device
    @see com.honeywell.ascot.device.BAscotLonDevice#writeNetworkParameterOnline
   */
  public void writeNetworkParameterOnline(BWriteParamInfo paramInfo) {invoke(writeNetworkParameterOnline,paramInfo,null);}
	
	/**
    Invoke the <code>writeNetworkParameterOffline</code> action.
    Action to write to a network parameter on station
    @see com.honeywell.ascot.device.BAscotLonDevice#writeNetworkParameterOffline
   */
  public void writeNetworkParameterOffline(BWriteParamInfo paramInfo) {invoke(writeNetworkParameterOffline,paramInfo,null);}
	
	/**
    Invoke the <code>download</code> action.
    Action to download stuff
    @see com.honeywell.ascot.device.BAscotLonDevice#download
   */
  public void download(BDownloadParameters downloadParams) {invoke(download,downloadParams,null);}
	
	/**
		Invoke the <code>upload</code> action.
		Action to upload stuff
	*/
	public void upload(BUploadParameters parms) {invoke(upload, parms, null);}
  
  /**
    Invoke the <code>ascDownload</code> action.
    Action to ascDownload stuff
    @see com.honeywell.ascot.device.BAscotLonDevice#ascDownload
 	*/
  public void ascDownload(BAscDownloadParameters downloadParams) {invoke(ascDownload,downloadParams,null);}
  
  
  /**
    Get the <code>ascUpload</code> action.
    Action to ascUpload stuff
    @see com.honeywell.ascot.device.BAscotLonDevice#ascUpload
   */
  public BOrd ascUpload(BUploadParameters uploadParams) {return (BOrd)invoke(ascUpload,uploadParams,null);}
  
	//Actions
	
	/**
    Get the <code>readControllerType</code> action.
    
    @see com.honeywell.ascot.device.BAscotLonDevice#readControllerType
   */
  public BString readControllerType() {return (BString)invoke(readControllerType,null,null);}
  
  /**
    Get the <code>setToAutoMode</code> action.
    
    @see com.honeywell.ascot.device.BAscotLonDevice#setToAutoMode
   */
  public BBoolean setToAutoMode() {return (BBoolean)invoke(setToAutoMode,null,null);}
  
  /**
    Get the <code>setToAutoModeJob</code> action.
    async version
    @see com.honeywell.ascot.device.BAscotLonDevice#setToAutoModeJob
   */
  public BOrd setToAutoModeJob() {return (BOrd)invoke(setToAutoModeJob,null,null);}
  
  /**
    Get the <code>cleanMonitoringFolder</code> action.
    Clean up the monitoring folder created
    @see com.honeywell.ascot.device.BAscotLonDevice#cleanMonitoringFolder
   */
  public void cleanMonitoringFolder() {invoke(cleanMonitoringFolder,null,null);}
  
  /**
    Get the <code>getStationTime</code> action.
    Action used to sync time
    @see com.honeywell.ascot.device.BAscotLonDevice#getStationTime
   */
  public BAbsTime getStationTime() {return (BAbsTime)invoke(getStationTime,null,null);}
  
  /**
    Get the <code>isDeviceOk</code> action.
    Used to check if device is ok to perform writes/reads
    @see com.honeywell.ascot.device.BAscotLonDevice#isDeviceOk
   */
  public BBoolean isDeviceOk() {return (BBoolean)invoke(isDeviceOk,null,null);}
  
  /**
    Get the <code>isControllerModified</code> action.
    Call to check if the controller has been modified
    @see com.honeywell.ascot.device.BAscotLonDevice#isControllerModified
   */
  public BBoolean isControllerModified() {return (BBoolean)invoke(isControllerModified,null,null);}
  
  
  /**
    Get the <code>checkForOnlineOperations</code> action.
    Action to check for state of card
    @see com.honeywell.ascot.device.BAscotLonDevice#checkForOnlineOperations
   */
  public BInteger checkForOnlineOperations(BOnlineOpCheckBean opCheckBean) {return (BInteger)invoke(checkForOnlineOperations,opCheckBean,null);}
  
  /**
    Get the <code>fireConfigurationSavedTopic</code> action.
    Action to fire the ConfigurationSaved topic from Wizard
    @see com.honeywell.ascot.device.BAscotLonDevice#fireConfigurationSavedTopic()
   */
  public void fireConfigurationSavedTopic() {invoke(fireConfigurationSavedTopic,null,null);}
  
  
  /**
    Get the <code>isManualMode</code> action.
    Action to check if controller is in manual mode
    @see com.honeywell.ascot.device.BAscotLonDevice#isManualMode()
   */
  public BBoolean isManualMode() {return (BBoolean)invoke(isManualMode,null,null);}
	
	//Topics
	
	/**
		Topic fired when a configuration is loaded from device
	*/
	public void fireConfigurationLoadedFromDevice(BValue event) { fire(configurationLoadedFromDevice, event, null); }
	
	/**
		Topic fired from wizard when a configuration is saved
	*/
	public void fireConfigurationSaved(BValue event) {fire(configurationSaved, event, null); }
	
	/**
		Topic fired when a configuration is downloaded to device
	*/
	public void fireConfigurationDownloadedToDevice(BValue event) {fire(configurationDownloadedToDevice, event, null); }
	
  
	/**
		Return the type of the component
	*/
	public Type getType() {return TYPE;}
	
  
  /*
   * Called at start station
   * 1. Sets the tool version at the state guard device level
   * 2. Takes care of restoring existing devices
   * 3. Name to be set as the nciDeviceName.
   */
  public void started() 
	{
  	Version toolVersion = TYPE.getModule().getVendorVersion();
  	log.trace("Writing tool version to device config state: " + toolVersion);
    BDeviceConfigState deviceConfigState = (BDeviceConfigState)invokeAction(
    		(BComponent)get("deviceState"), 
    		"getConfigState", null);
    // The card's tool version is read before it is overwritten, so the comparison below still sees
    // the version this device was last saved with.
    Version cardToolVersion = new Version(deviceConfigState.getToolVersion());
    deviceConfigState.setToolVersion(toolVersion.toString());
    
    
    //check versions and restore if necessary
    if (cardToolVersion.compareTo(toolVersion) < 0)
    	checkAndAddRestoreFlag(cardToolVersion);
    
    
    // Any exception from the base start is swallowed, so the name, operation and icon steps below
    // still run.
    try {super.started();}
    catch (Exception e) {}
  	
  	// The device name is pushed into nciDeviceName only once the station is fully started. During
  	// station boot the NCI keeps its stored value.
  	if (Sys.isStationStarted())
    {
    	String deviceName = SlotPath.unescape(getName()).trim();
    	setDeviceName(deviceName);
    }
  	BComponent deviceStateComponent = (BComponent)get("deviceState");
  	// A WizardSaveInProgress state left over from an interrupted save is put back to
  	// Configuration, so the device does not stay blocked.
  	if (((BDeviceState)deviceStateComponent).getOperation().getTag().equals(BDeviceOperationEnum.WizardSaveInProgress.getTag()))
  	{
  		((BDeviceState)deviceStateComponent).setOperation(BDeviceOperationEnum.Configuration);
  	}
  	
  	// The "fromPalette" marker is removed once it has been handled, so all config bits are set
  	// only on the first start after adding from the palette.
  	if (get("fromPalette") != null)
  	{
			log.trace("Device added from palette. Setting all config bits");
  		updateAllConfigBits();
  		remove("fromPalette");
  	}
  	
  	// A child named "graphics" is renamed to "Graphics", the name restoreGraphics looks up.
  	if (get("graphics") != null)
  			rename(getProperty("graphics"), "Graphics");
  	
    //Update the icon
  	updateIcon();
  }
    
  public void descendantsStarted() throws Exception 
  {
  	super.descendantsStarted();
  	// Restore runs after descendants have started, so the Graphics and monitoringPoints children
  	// exist when it looks them up.
  	restore();
  }
  
  
  	/*
  	 * Only use restore flag to restore
  	 * When to use restore flag?
  	 * 	- any change that breaks previous version
  	 * When to not use restore flag?
  	 * 	- when no restore action, simply add to codebase
  	 */
  
  	private final boolean isRestoreFlagSet()
  	{
  		if (get("restoreFlag") != null) 
  			return true;
  		else return false;
  	}
  
  	/**
  	 * An existing flag is never overwritten. The oldest recorded version wins if several upgrades
  	 * happen before a restore.
  	 */
  	private final void checkAndAddRestoreFlag(Version lastUsedVersion)
  	{
  		if (!isRestoreFlagSet())
  			add("restoreFlag", BString.make(lastUsedVersion.toString()));
  	}
  
  	private final BString getRestoreFlag() {return (BString)get("restoreFlag");}
  	
  	private final void removeRestoreFlag()
  	{
  		if (isRestoreFlagSet())
  			remove("restoreFlag");
  	}
  	
  	/**
  	 * The flag is removed only after both restore steps return. If either one throws, the flag
  	 * stays and the restore is retried on the next start.
  	 */
  	private final void restore()
  	{
  		//if restore flag is set, restore to latest version
  		if (isRestoreFlagSet())
  		{
  			Version lastUsedToolVersion = new Version(getRestoreFlag().getString());  
  			restoreGraphics(lastUsedToolVersion);
  			restoreMonitoringPoints(lastUsedToolVersion);
  			removeRestoreFlag();
  		}
  	} 	
  
  	private final void restoreMonitoringPoints(Version version)
  	{
  		// Only copies last saved with a tool older than 3.8.111.4.0.23 have their monitoring
  		// points removed.
  		if (version.compareTo(new Version("3.8.111.4.0.23")) < 0)
  		{
  			log.trace("Restoring monitoring proxy points...");
  			BComponent p = (BComponent)get("monitoringPoints");
  			if (p == null) return;
  			
  			removeDynamicProxyPointsForMonitoring(p);
  		}
  	}
  	
  	/**
  	 * Removes both Lon proxy points and plain control points (boolean, numeric, enum) held as
  	 * dynamic properties of p. Other children are left alone.
  	 */
  	private final void removeDynamicProxyPoints(BComponent p)
  	{
  		// The dynamic properties are copied into an array before the loop, so removing entries
  		// while looping does not disturb the iteration.
  		Property[] dynamicProps = p.getDynamicPropertiesArray();
  		for (int kd = 0; kd < dynamicProps.length; kd++)
  		{
  			Type pxType = dynamicProps[kd].getType();
  			if (pxType.is(BLonNumericPoint.TYPE) || pxType.is(BLonEnumPoint.TYPE) || pxType.is(BLonBooleanPoint.TYPE))
  				p.remove(dynamicProps[kd]);
  			else if (pxType.is(BBooleanPoint.TYPE) || pxType.is(BNumericPoint.TYPE) || pxType.is(BEnumPoint.TYPE)) 
  			{
  				p.remove(dynamicProps[kd]);
  			}
  		}  	
  	}
  
  	/**
  	 * Unlike removeDynamicProxyPoints, only Lon numeric and Lon enum points are removed here.
  	 * Boolean points are kept.
  	 */
  	private final void removeDynamicProxyPointsForMonitoring(BComponent p)
  	{
  		Property[] dynamicProps = p.getDynamicPropertiesArray();
  		for (int kd = 0; kd < dynamicProps.length; kd++)
  		{
  			Type pxType = dynamicProps[kd].getType();
  			if (pxType.is(BLonNumericPoint.TYPE) || pxType.is(BLonEnumPoint.TYPE))
  				p.remove(dynamicProps[kd]);
  		}  	
  	}
  	

  private final void restoreGraphics(Version version)
  {
  	if (version.compareTo(new Version("3.8.111.4.0.23")) < 0)
  	{
  		log.trace("Restoring graphics proxy points...");
  		BComponent g = (BComponent)get("Graphics");
  		if (g == null) return;
  		
  		removeDynamicProxyPoints(g);
  		// Proxy points nested under accessory-loop graphics extensions are cleared as well, not
  		// only the direct children of Graphics.
  		BComponent ext[] = 
  			(BComponent[])g.getChildren(BAccessoryLoopGraphicsPointExt.class);
  		for (int dk = 0; dk < ext.length; dk++) removeDynamicProxyPoints(ext[dk]);
  	}
  }

  /**
   * Assumes nciDeviceName exists and already holds a "name" field. The old value is captured
   * before the update, so an unchanged (truncated) name skips the config-bit work.
   */
  public void setDeviceName(String name)
  {
  	BComponent nciDevice = (BComponent)get(NCI_DEVICE_NAME);
  	BLonString oldDeviceName = (BLonString)nciDevice.get(nciDevice.getProperty("name"));  		
  	updateDeviceNameNCI(name);
  	
  	// The component is fetched again after the update, so the comparison reads the value that was
  	// actually stored.
  	nciDevice = (BComponent)get(NCI_DEVICE_NAME);
  	//if name doesnot change, no point going further
  	BLonString nciDeviceName = (BLonString)nciDevice.get(nciDevice.getProperty("name"));  	
  	if (oldDeviceName.getString().equals(nciDeviceName.getString())) 
  		return;
  	
  	BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(this);
  	//get the bit to set
  	try {
  		INetworkInterfaceInfo networkIntfceInfo = 
  			ModelFactoryManager.getInstance().getModelFactory(deviceInfo).
  				getNetworkInterfaceInfo();
  		
  		int configBit = networkIntfceInfo.getConfigBitForNetworkParam(
  				networkIntfceInfo.getNetworkParamsForBeanRef("devicename"));
  		
  		log.trace("Bit to set: "+configBit);
  		
  		// Device state is fetched, its config state is given the devicename bit, and then a copy
  		// is written back through setDeviceStateAction. This mutate-then-copy order is what
  		// persists the bit.
  		BDeviceState deviceState = (BDeviceState)invoke(
  				(Action)getAction("getDeviceStateAction"), null);
  		BDeviceConfigState deviceModifyState = deviceState.getConfigState();
  		deviceModifyState.setConfigBit(configBit);
  		
  		deviceState = (BDeviceState)invoke(
  				(Action)getAction("getDeviceStateAction"), null);
  		deviceState.setConfigState((BDeviceConfigState)deviceModifyState.newCopy());
  		invoke((Action)getAction("setDeviceStateAction"), deviceState.newCopy());
  		// device modified
  		setDeviceStatus(0);
  	}
  	catch (Exception e) {e.printStackTrace();}
  }


  protected void updateDeviceNameNCI(String deviceName)
  {
  	if (deviceName == null) return;
  	// The name is cut to 16 characters before it is stored. For example, a 20-character name keeps
  	// its first 16. The same truncated value goes to both the display name and the NCI.
  	if (deviceName.length() > 16)
  		deviceName = deviceName.substring(0, 16);
  	DisplayName.setDisplayName(this, deviceName);
  	try
  	{
  		BComponent nciDeviceName = (BComponent)get(NCI_DEVICE_NAME);
  		// The write uses lonNoWrite, so only the station copy changes. Nothing is sent to the
  		// device here; the config bit set in setDeviceName marks it for download.
  		nciDeviceName.set(
  				nciDeviceName.getProperty("name"), 
  				BLonString.make(deviceName), 
  				BLonNetwork.lonNoWrite);		
  	}
  	catch (Exception e) {log.error("Rename failed", e);}
  }


  public String getDeviceName()
  {
  	try
  	{
      BComponent nciDeviceName = (BComponent)get(NCI_DEVICE_NAME);
      return ((BLonString)nciDeviceName.get("name")).getString();  		
  	}
  	catch (Exception e) {log.error("Device name read failed.", e);}
  	
  	// An empty string is returned when the NCI or its field cannot be read.
  	return "";
  }
  

/**
 * This method will update the <b>all</b> bits in the config state guard to be 
 * set. Called when a new device is added from the palette or the neuron id 
 * of the device changes
 */
	protected void updateAllConfigBits()
	{
		BDeviceConfigState deviceConfigState = (BDeviceConfigState)invokeAction(
				(BComponent)get("deviceState"), 
				"getConfigState", null);
		
		BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(this);

		try
		{
			INetworkInterfaceInfo networkIntfceInfo = 
				ModelFactoryManager.getInstance().getModelFactory(deviceInfo).
					getNetworkInterfaceInfo();
			
			// Every parameter counted for download is marked as modified. The revision number is
			// then reset to its default, which doIsControllerModified treats as "never
			// downloaded".
			deviceConfigState.setAllConfigBits(
					networkIntfceInfo.getNumberOfNetworkParamsForDownload(),
					deviceInfo);
			
			// set device status to modified
			setDeviceStatus(0);
			deviceConfigState.setRevisionNumber(((BInteger)BDeviceConfigState.revisionNumber.getDefaultValue()).getInt());
		}
		catch (Exception e)	{e.printStackTrace();}
		

	}
	
/**
 * Called at station start to update the device to green or red icons based 
 * on whether the configuration bits are updated in the config state guard
 *
 */
	protected void updateIcon()
	{
		BDeviceConfigState deviceConfigState = (BDeviceConfigState)invokeAction(
				(BComponent)get("deviceState"), 
				"getConfigState", null);
		
		BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(this);

		try
		{
			INetworkInterfaceInfo networkIntfceInfo = 
				ModelFactoryManager.getInstance().getModelFactory(deviceInfo).
					getNetworkInterfaceInfo();
			
			// The icon is red when any download bit is still set and green otherwise. If the model
			// factory lookup fails, the icon stays unchanged.
			boolean isModified = deviceConfigState.isConfigurationModified(networkIntfceInfo.getNumberOfNetworkParamsForDownload());
			
			if (isModified)
			{
				// device modified
				setDeviceStatus(0);
			}
			else
			{
				// device in sync
				setDeviceStatus(1);
			}
		}
		catch (Exception e) {e.printStackTrace();}
	}
	

	/*
	 * This method is used by various proxy point logic blocks to read network parameters
	 * offline from a Lon station
	 */
	public BValue readNetworkParamOffline(INetworkParam networkParam)
	{
		// Parameters that are neither config params nor NV fields keep an empty name and empty
		// field.
		BString paramName = BString.DEFAULT;
		String paramField = "";
		BLonComponent nwParam = null;
		BValue paramValue = null;
		
		if (networkParam instanceof BLonNetworkConfigParam)
		{
			paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
			paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
		}
		else if (networkParam instanceof BLonNetworkVariableField)
		{
			paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());
			paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
		}
		
		// The child is looked up directly first. The action is used only when no child has that
		// name.
		nwParam = doReadNetworkParameterOffline(paramName);

		if (nwParam == null)
			nwParam = readNetworkParameterOffline(paramName);
		// If a network config does not yet hold the field, it is leased so its data is loaded
		// before the read.
		if (nwParam instanceof BNetworkConfig)
		{
			if (nwParam.get(paramField) == null)
			{
				nwParam.lease();
			}
		}
    // getValue returns null for Lon types it does not map, such as byte arrays.
    paramValue = getValue(nwParam.get(paramField)); 
		return paramValue;
	}

	/*
	 * This method is used by various proxy point logic blocks to read network
	 * parameters offline from a Lon station. Calls action readNetworkParameterOffline
	 */
	public BValue readNetworkParamOfflineFromStation(INetworkParam networkParam)
	{
		BString paramName = BString.DEFAULT;
		String paramField = "";
		BLonComponent nwParam = null;
		BValue paramValue = null;
		
		if (networkParam instanceof BLonNetworkConfigParam)
		{
			paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
			paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
		}
		else if (networkParam instanceof BLonNetworkVariableField)
		{
			paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());
			paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
		}
		
		// Unlike readNetworkParamOffline, this always goes through the action and never leases.
		nwParam = readNetworkParameterOffline(paramName);

    paramValue = getValue(nwParam.get(paramField)); 
		return paramValue;
	}
	
	/*
	 * This method is used by various proxy point logic blocks to read network parameters
	 * from a Lon device
	 */
	public BValue readNetworkParamOnline(INetworkParam networkParam)
	{
		BString paramName = BString.DEFAULT;
		String paramField = "";
		BLonComponent nwParam = null;
		BValue paramValue = null;
		
		if (networkParam instanceof BLonNetworkConfigParam)
		{
			paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
			paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
		}
		else if (networkParam instanceof BLonNetworkVariableField)
		{
			paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());
			paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
		}
		
		nwParam = readNetworkParameterOnline(paramName);
		paramValue = getValue(nwParam.get(paramField));
		return paramValue;
	}
	
	/*
	 * Read facet for network param from device copy offline
	 */
	public BFacets readFacetForNetworkParamOffline(INetworkParam networkParam)
	{
		BString paramName = BString.DEFAULT;
		String paramField = "";
		BLonComponent nwParam = null;
		
		if (networkParam instanceof BLonNetworkConfigParam)
		{
			paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
			paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
		}
		else if (networkParam instanceof BLonNetworkVariableField)
		{
			paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());
			paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
		}
		
		nwParam = readNetworkParameterOffline(paramName);
		Slot nwParamSlot = nwParam.getSlot(paramField);
		return nwParam.getSlotFacets(nwParamSlot);
	}
	
	/*
	 * Read facet for network param from device online
	 */
	public BFacets readFacetForNetworkParamOnline(INetworkParam networkParam)
	{
		BString paramName = BString.DEFAULT;
		String paramField = "";
		BLonComponent nwParam = null;
		
		if (networkParam instanceof BLonNetworkConfigParam)
		{
			paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
			paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
		}
		else if (networkParam instanceof BLonNetworkVariableField)
		{
			paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());
			paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
		}
		
		nwParam = readNetworkParameterOnline(paramName);
		Slot nwParamSlot = nwParam.getSlot(paramField);
		return nwParam.getSlotFacets(nwParamSlot);
	}
	
	/**
	 * Only the "holType" facet is passed through. Every other facet is dropped. An input with no
	 * allowed facets yields empty facets.
	 */
	private final BFacets getValidFacets(BFacets facets)
	{
		//facets allowed
		String facetsAllowed[] = {"holType"};
		HashMap map = new HashMap();
		
		String[] facetNames = facets.list();
		for (int k = 0; k < facetNames.length; k++)
		{
			String facetName = facetNames[k];
			boolean bAllowed = false;
			for (int l = 0; l < facetsAllowed.length; l++)
			{
				if (facetsAllowed[l].equals(facetName))
				{
					bAllowed = true;
					break;
				}
			}
			if (bAllowed)
				map.put(facetName, facets.get(facetName));
		}
		
		return BFacets.make(map);		
	}
	
	/*
	 * Write facet for network param on a station copy
	 */
	public void writeFacetsForNetworkParam(INetworkParam networkParam, BFacets facets)
	{
		facets = getValidFacets(facets);	
		
		BString paramName = BString.DEFAULT;
		String paramField = "";
		BLonComponent nwParam = null;
		
		if (networkParam instanceof BLonNetworkConfigParam)
		{
			paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
			paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
		}
		else if (networkParam instanceof BLonNetworkVariableField)
		{
			paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());
			paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
		}
		
		nwParam = doReadNetworkParameterOffline(paramName);
		// The config is leased so its slots are loaded before its facets are merged.
		nwParam.lease();
		Slot nwParamSlot = nwParam.getSlot(paramField);
		// Allowed incoming facets are merged over the slot's existing facets.
		nwParam.setFacets(nwParamSlot, 
				BFacets.make(nwParam.getSlotFacets(nwParamSlot), facets));
	}
	
	/*
	 * This method is used by various proxy point logic blocks to write to a network parameter
	 * on a Lon station.
	 */
	public void writeNetworkParamOffline(INetworkParam networkParam, BValue paramValue)
	{
		String paramName = null;
		String paramField = null;
		BLonComponent cardParam = null;
    if (networkParam instanceof BLonNetworkConfigParam)
    {
    	paramName = ((BLonNetworkConfigParam)networkParam).getConfigParamName();
    	paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
    }
    else if (networkParam instanceof BLonNetworkVariableField)
    {
  	  paramName = ((BLonNetworkVariableField)networkParam).getNvName();
  	  paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
    }

    // Anything other than a network config present on this device goes through the action path.
    // Network configs are written directly, after a lease if needed.
    cardParam = (BLonComponent)get(paramName);

    if (cardParam == null || 
    		!(cardParam instanceof BNetworkConfig))      	
    {
      writeNetworkParameterOffline(
      		this.getWriteParamInfo(networkParam, paramValue));  
      return;
    }
		
    if (cardParam instanceof BNetworkConfig)
		{
			if (cardParam.get(paramField) == null)
			{
				cardParam.lease();
			}
		}
    
    doWriteNetworkParameterOffline(
    		this.getWriteParamInfo(networkParam, paramValue));	
    
	}

	/*
	 * This method is used by various proxy point logic blocks to write to a network parameter
	 * on a Lon device.
	 */
	public void writeNetworkParamOnline(INetworkParam networkParam, BValue paramValue)
	{
		writeNetworkParameterOnline(this.getWriteParamInfo(networkParam, paramValue));
	}
	
	private final BWriteParamInfo getWriteParamInfo(INetworkParam networkParam, 
			BValue paramValue)
	{
		String paramName = null;
		String paramField = null;
		
    if (networkParam instanceof BLonNetworkConfigParam)
    {
    	paramName = ((BLonNetworkConfigParam)networkParam).getConfigParamName();
    	paramField = ((BLonNetworkConfigParam)networkParam).getConfigParamFieldName();
    }
    else if (networkParam instanceof BLonNetworkVariableField)
    {
  	  paramName = ((BLonNetworkVariableField)networkParam).getNvName();
  	  paramField = ((BLonNetworkVariableField)networkParam).getNvFieldName();
    }

    BWriteParamInfo writeParamInfo = new BWriteParamInfo();
    
    writeParamInfo.setParamName(paramName);     
    writeParamInfo.setParamFieldName(paramField);
    writeParamInfo.setValue(paramValue);
    return writeParamInfo;
	}
  
	/*
	 * This method is used by various proxy point logic blocks to read multiple network parameters
	 * hosted under a component from a Lon station
	 */
  public BValue[] readNetworkParametersOnline(INetworkParam networkParam)
  {
    BString paramName = BString.DEFAULT;

    if (networkParam instanceof BLonNetworkConfigParam)
    	paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
    else if (networkParam instanceof BLonNetworkVariableField)
    	paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());

    // paramName is never null here, because it starts as BString.DEFAULT, so this guard does not
    // return.
    if (paramName == null) return null;
    
    BLonComponent parametersOnline = readNetworkParameterOnline(paramName);
    List propNames = new ArrayList();
    String propName = null;
    Slot[] propNamesArray = parametersOnline.getSlotsArray();
    BValue[] paramOnline;

    if (propNamesArray == null) return null;
    
    paramOnline = new BValue[propNamesArray.length];
    
    // Only property slots that map to a known Lon type are collected. The returned array can be
    // shorter than the slot count.
    for (int k = 0; propNamesArray != null && k < propNamesArray.length; k++)
    {
    	propName = propNamesArray[k].getName();
    	if (propNamesArray[k].isProperty())
    	{
    		BValue paramValue = getValue(parametersOnline.get(propName));
    		if (paramValue != null)
    			propNames.add(paramValue);
    	}
    }
    
    return (BValue[])propNames.toArray(new BValue[propNames.size()]);
  }
  
  
  public BValue[] readNetworkParametersOffline(INetworkParam networkParam, 
  		boolean fromCard)
  {
    BString paramName = BString.DEFAULT;

    if (networkParam instanceof BLonNetworkConfigParam)
    	paramName = BString.make(((BLonNetworkConfigParam)networkParam).getConfigParamName());
    else if (networkParam instanceof BLonNetworkVariableField)
    	paramName = BString.make(((BLonNetworkVariableField)networkParam).getNvName());

    if (paramName == null) return null;
    
    BLonComponent cardParams = null;
    // fromCard chooses the action path over the direct child lookup.
    if (fromCard)
    	cardParams = readNetworkParameterOffline(paramName);
    else
    	cardParams = doReadNetworkParameterOffline(paramName);
    List propNames = new ArrayList();
    String propName = null;
    Slot[] propNamesArray = cardParams.getSlotsArray();
    BValue[] paramOffline;
    if (propNamesArray == null) return null;
    paramOffline = new BValue[propNamesArray.length];
    
	  for (int k = 0; propNamesArray != null && k < propNamesArray.length; k++)
	  {
	  	propName = propNamesArray[k].getName();
	  	if (propNamesArray[k].isProperty())
	  	{
	  		BValue paramValue = getValue(cardParams.get(propName));
	  		if (paramValue != null)
	  			propNames.add(paramValue);
	  	}
	  }
	  return (BValue[])propNames.toArray(new BValue[propNames.size()]);
  }

  
  public BLonComponent doReadNetworkParameterOffline(
    		BString paramName)
  {
    return (BLonComponent)get(paramName.getString());
  }
    
  public BLonComponent doReadNetworkParameterOnline(
  		BString paramName)
  {
    BLonComponent cardParam = (BLonComponent)get(paramName.getString());
    // The value is refreshed from the device before it is returned.
    cardParam.doForceRead();
    return cardParam;
  }
  
  /**
   * Write devices
   */
  public void doWriteNetworkParameterOnline(
  		BWriteParamInfo paramInfo)
  {
  	BLonComponent deviceParam = updateLonPrimitiveValue(
  			paramInfo.getParamName(), paramInfo.getParamFieldName(), paramInfo.getValue());

    // The updated data is pushed to the device. The offline variant stops after updating the
    // station copy.
    deviceParam.doForceWrite();    
  }

  public void doWriteNetworkParameterOffline(
  		BWriteParamInfo paramInfo)
  {
  	BLonComponent deviceParam = updateLonPrimitiveValue(
  			paramInfo.getParamName(), paramInfo.getParamFieldName(), paramInfo.getValue());

  }
  
  /**
   * Sets a field of a network parameter, in the batched copy if one exists,
   * otherwise on the component itself
   * @param paramName
   * @param paramField
   * @param paramValue
   * @return the network parameter component
   */
  private final BLonComponent updateLonPrimitiveValue(
  		String paramName,
  		String paramField,
    	BValue paramValue)
  {
  		// When populateNetworkConfigs has filled the batch map for this parameter, the write goes
  		// into the batched copy and reaches the component only at batchUpdateNetworkConfigs.
  		// Otherwise the data is copied, changed and applied at once.
  		BLonComponent deviceParam = (BLonComponent)get(paramName);
    	Property prop = deviceParam.getProperty(paramField);
    	Type dataType = prop.getType();
    	BLonData data = null;
    		
  		if (dataType.is(javax.baja.lonworks.londata.BLonFloat.TYPE) && paramValue instanceof BFloat)
  		{
  			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(deviceParam.getName()) != null)
  				((BLonData)deviceNWConfigs.get(deviceParam.getName())).
    	  		set(paramField, BLonFloat.make(((BFloat)paramValue).getFloat()));
  			else
  			{
	    		data = deviceParam.copyData();
	    		data.set(paramField, BLonFloat.make(((BFloat)paramValue).getFloat()));
	    		deviceParam.updateData(data, false);
  			} 			
  		}
  		else if (dataType.is(javax.baja.lonworks.londata.BLonEnum.TYPE) && paramValue instanceof BEnum)
  		{
  	    	// The enum value is matched by tag against the Lon field's range, so a tag missing
  	    	// from that range fails when the range lookup runs.
  	    	BEnumRange range =
  	    		deviceParam.getLonEnum(paramField, null).
  	    			getRange();
  	    	
  			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(deviceParam.getName()) != null)
  				((BLonData)deviceNWConfigs.get(deviceParam.getName())).
  	    	  		set(paramField, 
  	    	  				BLonEnum.make(
  	    	        		range.get((((BEnum)paramValue).getTag()))));
  			else			
  			{
  				data = deviceParam.copyData();
  				data.set(paramField, 
  	    	  				BLonEnum.make(range.get((((BEnum)paramValue).getTag()))));
  				deviceParam.updateData(data, false);
  			} 			
  		}
  		else if (dataType.is(javax.baja.lonworks.londata.BLonString.TYPE) && paramValue instanceof BString)
  		{
  			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(deviceParam.getName()) != null)
  				((BLonData)deviceNWConfigs.get(deviceParam.getName())).
    	  		set(paramField, 
    	  				BLonString.make(((BString)paramValue).getString()));
  			else
  			{
	    		data = deviceParam.copyData();
	    		data.set(paramField, 
	    	  				BLonString.make(((BString)paramValue).getString()));
	    		deviceParam.updateData(data, false);
  			} 			
  		}
  		else if (dataType.is(BLonByteArray.TYPE) && paramValue instanceof BBlob)
  		{
  			if (deviceNWConfigs != null && deviceNWConfigs.size() > 0 && deviceNWConfigs.get(deviceParam.getName()) != null)
  				((BLonData)deviceNWConfigs.get(deviceParam.getName())).
    	  		set(paramField, 
    	  				BLonByteArray.make(((BBlob)paramValue).copyBytes()));
  			else
  			{
	    		data = deviceParam.copyData();
	    		data.set(paramField, 
	    	  				BLonByteArray.make(((BBlob)paramValue).copyBytes()));
	    		deviceParam.updateData(data, false);
  			} 
  		}
    	else
    		throw new BajaRuntimeException("Value object type is Invalid. Expecting " +
    				getExpectedType(dataType.getTypeName())+" for network param "+paramName+"."+paramField);
  		
  		return deviceParam;
  }
  
  
  /**
   * Maps a Lon type name to the expected value type for the error message. For example, "LonFloat"
   * becomes "BFloat" and "LonByteArray" becomes "Blob".
   */
  private final String getExpectedType(String baljaLonType)
  {
		if (baljaLonType.equals("LonByteArray"))
			return "Blob";
		else
			return "B"+baljaLonType.substring(baljaLonType.indexOf("Lon")
					+("Lon").length());
  }

  public boolean isDeviceCommissioned()
  {
  	return ((BBoolean)invokeAction(
  			(BComponent)get("deviceState"), 
  			"isDeviceCommissioned", null)).getBoolean();  	
  }

  private final void checkOperationState()
  {
  	BDeviceOperationEnum deviceOpEnum = (BDeviceOperationEnum)invokeAction(
  			(BComponent)get("deviceState"), 
  			"getDeviceOperationState", null);
  
  	// Only the Configuration and None operations allow a new upload or download. Any other state
  	// counts as in use.
  	if (deviceOpEnum != BDeviceOperationEnum.Configuration && 
  			deviceOpEnum != BDeviceOperationEnum.None)
  		throw new DeviceInUseException(getName());
  }

  private final void checkIfControllerIsModified()
  {
  	if (isControllerModified().getBoolean())
  	{
  		throw new ControllerModifiedException(getName());
  	}
  }
  
  /**
   * Sets the device to be in use and performs common checks to
   * see whether the device can be started or is in use
   *
   */
  private final void checkAndSetDeviceInUse()
  {
  	//If device is being used by another person, you cannot do stuff
  	if (((BBoolean)invokeAction(
  			(BComponent)get("deviceState"), "isDeviceInUse", null)).getBoolean())
  		throw new DeviceInUseException(getName());
  	
  	setDeviceInUse();
  }
  
  private final void setDeviceInUse()
  {
  	invokeAction(
  			(BComponent)get("deviceState"), 
  			"setDeviceInUse", null);
  }
  
  private final void resetDeviceInUse()
  {
  	invokeAction(
  			(BComponent)get("deviceState"), 
  			"resetDeviceInUse", null);  	
  }
  
  /**
   * The order matters: operation state, device compatibility, model compatibility and the optional
   * controller-modified check all run before the device is marked in use. A failure in any earlier
   * check leaves the in-use flag untouched.
   */
  private final void commonChecks(boolean abortIfControllerModified) 
  	throws Exception
  {
   log.trace("check operation state   ");
  	checkOperationState();		
  	
     log.trace("check DeviceCompatibility test  ");
  	checkDeviceCompatibility();
    log.trace("Check model compatibility");
    checkModelCompatibility();
    if (abortIfControllerModified)
    {
    	log.trace("Check if controller is modified");
    	checkIfControllerIsModified();
    }
   log.trace("check checkAndSetDeviceInUse   ");
  	checkAndSetDeviceInUse();	
  	log.trace("END of common checks");
  }
  
	public void doAscDownload(BAscDownloadParameters ascDownloadParameters)
	{
		BAscLonDownloadJob job = new BAscLonDownloadJob(this, ascDownloadParameters, null);
		job.submit(null);
		((BDeviceState)this.get("deviceState")).fireDownloadStarted(null);
		JobWatcher w = new JobWatcher(job);
		w.start();
	}

	public void checkAscotDownload(BAscDownloadParameters ascDownloadParameters)
	{
		try
		{
			commonChecks(ascDownloadParameters.
					getAbortIfControllerIsModified());
		}
		catch (LocalizableRuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Wraps non-localizable failures using the message of their cause. The cause must not
			// be null, or this line itself fails.
			throw new LocalizableRuntimeException("ascCommon", e.getCause().getMessage());
		}
		
	}
	
	/**
	 * The generic download path is refused. Downloads must go through ascDownload and the ascot
	 * check and begin methods.
	 */
	public void checkDownload() 
	{throw new LocalizableRuntimeException("ascCommon", "download.action.not.supported");}

	/**
	 * Begins the download and sets the operation state to Download
	 * in the deviceState
	 */
	public void beginAscotDownload() 
	{
		super.beginDownload(); 
		invokeAction((BComponent)get("deviceState"), "setOperationState", BDeviceOperationEnum.Download);
	}
	public void beginDownload()
	{throw new LocalizableRuntimeException("ascCommon", "download.action.not.supported");}
	
	public void endDownload() 
	{
		super.endDownload();
		try
		{
			resetDeviceInUse();
			fireConfigurationDownloadedToDevice(BBoolean.TRUE);
		}
		finally
		{
			// The operation goes back to Configuration even if resetting in-use or firing the
			// topic throws.
			invokeAction((BComponent)get("deviceState"), "setOperationState", BDeviceOperationEnum.Configuration);
		}
	}

	/*
	 * The configuration is invalid when all GUID bytes read from the device are 255
	 */
	private final void checkValidConfiguration()
  {
  	BNetworkConfig nvConfNciAppVerNew = (BNetworkConfig)get(NCI_APPL_VER_NEW);
  	nvConfNciAppVerNew.doForceRead();
  	BLonData guid = nvConfNciAppVerNew.getData();
  	
  	// The 16 GUID fields are checked in turn. Any field other than 255 makes the configuration
  	// valid; only all sixteen at 255 throws.
  	for (int l = 0; l < 16; l++)
  		if (((BLonFloat)guid.get(GUID+"_"+l)).getInt() != 255)
  			return;
  	
  	throw new InvalidConfigurationException(this.getName());
  }
  
	public BOrd doAscUpload(BUploadParameters uploadFromDeviceParameters) 
	{
		BAscLonUploadJob job = new BAscLonUploadJob(this, uploadFromDeviceParameters, null);
		job.submit(null);
		return job.getSlotPathOrd();
	}
	
	public void checkAscotUpload() throws LocalizableRuntimeException
	{
		try
		{
			commonChecks(false);			
			try
			{
				checkValidConfiguration();
			}
			catch (RuntimeException e)
			{
				// The refusal releases the in-use mark that commonChecks took.
				resetDeviceInUse();
				throw e;
			}
		}
		catch (HardwareIDMistmatchException e)
		{
			//Ignore exception when doing upload. We want to be able to upload
			//from the card even if the hardware IDs don't match.
			checkAndSetDeviceInUse();
			try
			{
				checkValidConfiguration();
			}
			catch (RuntimeException re)
			{
				resetDeviceInUse();
				throw re;
			}
		}
		catch (LocalizableRuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new LocalizableRuntimeException("ascCommon", e.getCause().getMessage());
		}
	}
	
	public void checkUpload() 
	{throw new LocalizableRuntimeException("ascCommon", "upload.action.not.supported");}

	/**
	 * Begins the upload and sets the operation state to Upload
	 * in the deviceState
	 */
	public void beginAscotUpload() 
	{
		super.beginUpload(); 
		invokeAction((BComponent)get("deviceState"), "setOperationState", BDeviceOperationEnum.Upload);
	}
	public void beginUpload()
	{throw new LocalizableRuntimeException("ascCommon", "upload.action.not.supported");}
	
	/**
	 * Ends the upload: operation goes to None, custom sensors are marked uploaded, the in-use flag
	 * is reset, and the loaded topic fires, in that order.
	 */
	public void endUpload() 
	{
		super.endUpload(); 
		BComponent deviceState = (BComponent)get("deviceState");
		invokeAction(deviceState, "setOperationState", BDeviceOperationEnum.None);
		invokeAction(deviceState, BDeviceState.setCustomSensorsUploaded.getName(), BBoolean.TRUE);
		resetDeviceInUse();
		fireConfigurationLoadedFromDevice(BBoolean.TRUE);
	}
	
	/*
	 * Waits for the download job to finish and then fires the download finished
	 * topic on the device state
	 */
	class JobWatcher extends Thread
	{
		private BAscLonDownloadJob downloadJob;
		
		private final void doNothing() {}
		
		public void run()
		{
			// The thread polls in a busy loop until the job finishes, then fires download
			// finished.
			while (downloadJob.isAlive())
			{
				doNothing();
			}
			
			((BDeviceState)BAscotLonDevice.this.get("deviceState")).fireDownloadFinished(null);
		}
		
		JobWatcher(BAscLonDownloadJob job)
		{
			super();
			this.downloadJob = job;
		}
	}

  /*
   * Abstract methods to be overridden by children classes to 
   * update and read the controller type
   */
  public abstract void updateControllerType();
  
  public abstract BString doReadControllerType();
  
  public BOrd doSetToAutoModeJob()
  {
    BAscSetToAutoModeJob j = new BAscSetToAutoModeJob(this);
    return j.submit(null);        
  }
  
  /**
   * This function return true/false
   * true indicates auto mode set 
   * false which meaning mode is already in auto mode or setting failed. 
   * @return BBoolean
   */
  public BBoolean doSetToAutoMode()
  {
    try
    {
      BDeviceInfo deviceinfoObj = UtilityClass.constructDeviceInfoBean(this);
      INetworkInterfaceInfo networkInterfaceInfoObj = ModelFactoryManager.getInstance().getModelFactory(deviceinfoObj).getNetworkInterfaceInfo();

      ReadWriteFactoryManager readWriteManager = ReadWriteFactoryManager.getInstance();
      INetworkParam paramObj = networkInterfaceInfoObj.getManualModeParam();

      // The manual-mode flag is read online. Only when it is true does the device get an object id
      // of 0 and an rqNormal request written.
      BBoolean result = (BBoolean)readWriteManager.getReadWriteFactory(deviceinfoObj).getNetworkInterfaceReadOnline()
                                  .readNetworkParam(this, paramObj);
      
      if(result.getBoolean())
      {
        IManualModeParam manualModeParam = networkInterfaceInfoObj.fetchParamsToSetDeviceToManualMode();
        
        IWrite writeObj = readWriteManager.getReadWriteFactory(deviceinfoObj).getNetworkInterfaceWriteOnline();
        writeObj.writeNetworkParam(this, manualModeParam.getObjectId(),BFloat.make(0));
        BEnumRange enumRangeObj = BEnumRange.make(new String[]{"rqNormal"});
        writeObj.writeNetworkParam(this, manualModeParam.getObjectRequest(),BDynamicEnum.make(0,enumRangeObj)); 
        return BBoolean.make(true);
      }
      return BBoolean.make(false);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
   
    return BBoolean.make(false);
  }
  
  public AgentList updateAgentList(AgentList list) 
  {
  	return list;
  }
  
  /*
   * Overrides agentlist. The model factory of the controller adds its
   * views, and Px views are moved to the top of the list.
   */
  public AgentList getAgents(Context cx)
  {
    AgentList agentListObj = super.getAgents(cx);

    updateAgentList(agentListObj);   
    
    try
    {
      BDeviceInfo deviceInfoObj = UtilityClass.constructDeviceInfoBean(this);      
      agentListObj = ModelFactoryManager.getInstance().getModelFactory(deviceInfoObj).getAgents(agentListObj); 
    }
    catch(Exception e) {e.printStackTrace();}
    /*
     *if any view should be on top of the list then we should move 
     *it at the top of the list so that it comes as a first tab 
    */
    AgentInfo infoArray[] = agentListObj.list();
    
    // Walking from the end means each Px view moved to the top keeps its place relative to the
    // others. The last one found, which is the first in list order, ends on top.
    for (int k = infoArray.length - 1; infoArray != null && k >= 0; k--)
    {
      if(infoArray[k].getAgentType().toString().equals("hx:HxPxView")) 
      { 
        UtilityClass.LOG.trace("Moving view to the top: "+infoArray[k].getDisplayName(null).toString());
        agentListObj.toTop(SlotPath.escape(infoArray[k].getDisplayName(null)));
      }
    }
    
   
    return agentListObj;
  }
  
  public BComponent getComponentOnDevice(String propName)
  {
    return (BComponent)get(propName);
  }
  
  public void pingTheDevice() 
  {
    doPing();
  }

  private final BValue getValue(BValue nwVar)
  {
  	if (nwVar instanceof BLonBoolean)
  		return BBoolean.make(((BLonBoolean)nwVar).getBoolean());
  	else if (nwVar instanceof BLonInteger)
  		return BInteger.make(((BLonInteger)nwVar).getInt());
  	else if (nwVar instanceof BLonFloat)
  		return BFloat.make(((BLonFloat)nwVar).getFloat());
  	else if (nwVar instanceof BLonString)
  		return BString.make(((BLonString)nwVar).getString());
  	else if (nwVar instanceof BLonEnum)
  		return ((BLonEnum)nwVar).getEnum();
  	else return null;
  }

	public BValue invokeAction(BComponent comp, String actionName, BValue argument)
  {
  	Action a = comp.getAction(actionName);
  	return comp.invoke(a, argument);
  }
  
  
  public void deviceDataChanged(Property p, Context c)
  {
  	super.changed(p, c);
  	try
  	{
	  	// A change of neuron id marks every config bit as modified.
	  	if (p.equals(BDeviceData.neuronId))
	  		updateAllConfigBits();
  	}
	  catch (Exception e) {e.printStackTrace();}
  }
  
  /**
   * The batch map from parameter name to a copy of its data. It is filled by
   * populateNetworkConfigs and emptied by batchUpdateNetworkConfigs.
   */
  private HashMap deviceNWConfigs;
  
  public void populateNetworkConfigs()
  {
  	if (deviceNWConfigs == null)
  		deviceNWConfigs = new HashMap();
  	BLonComponent[] nwConfigs = null;
  	try
  	{
  		nwConfigs = (BLonComponent[])this.getChildren(Class.forName("javax.baja.lonworks.BNetworkConfig"));
  	}
  	catch (ClassNotFoundException e) {e.printStackTrace();}
  	
  	BLonData data = null;
    
    for (int kj = 0; kj < nwConfigs.length; kj++)
    {
    	data = nwConfigs[kj].copyData();
    	deviceNWConfigs.put(nwConfigs[kj].getName(), data);
    }	
  }
  
  public void batchUpdateNetworkConfigs()
  {
  	// batchUpdateNetworkConfigs must follow populateNetworkConfigs. The map is used without a null
  	// check.
  	Set keySet = deviceNWConfigs.entrySet();
  	Iterator iterator = keySet.iterator();
  	Map.Entry entry = null;
  	String key = null;
  	BLonData value = null;
  	while (iterator.hasNext())
  	{
  		entry = (Map.Entry)iterator.next();
  		key = (String)entry.getKey();
  		value = (BLonData)entry.getValue();
  		((BLonComponent)get(key)).updateData(value, false);
  	}
  	// The map is cleared after the batch is applied, so later writes go straight to the components
  	// again.
  	deviceNWConfigs.clear();
  }
  

  public synchronized void doCleanMonitoringFolder()
  {
  	Object monitoringFolder = get("monitoringPoints");
  	// The monitoring folder is removed only while nothing is subscribed to it.
  	if (monitoringFolder != null &&
  			!((BComponent)monitoringFolder).isSubscribed())
  	{
  		((BComponent)get("monitoringPoints")).removeAll();
  		remove("monitoringPoints");
  	}
  }
  
  public BString getDownloadStatus()
  {
  	return doGetDeviceStateAction().getDownloadStatus(this);  	
  }
  
  public String getDeviceMode()
  {
   return ((BString)invokeAction((BComponent)get("deviceState"), "getDeviceMode", null)).getString();
  }
  
 
  
  public BBoolean doIsDeviceOk()
  {
  	try
  	{
  		checkState();
  	}
  	catch (Exception e) {return BBoolean.FALSE;}
  	
  	return BBoolean.TRUE;
  }
  
  
  public BAbsTime doGetStationTime()
  {
  	return BAbsTime.now();
  }
  
  
  public BBoolean doIsControllerModified()
  {
  	try
  	{
    	BNetworkVariable deviceParams = (BNetworkVariable)get(NRO_PGM_VER);
    	deviceParams.doForceRead();
    	
    	int revNumControllerFlash = ((BLonFloat)deviceParams.get(REV_NUMBER)).getInt();
    	int revNumStation = (((BDeviceConfigState)invokeAction(
    			(BComponent)get("deviceState"), 
    			"getConfigState", null))).getRevisionNumber();
    	
    	// A station revision still at its default means no download has been recorded, so the
    	// controller is never reported as modified.
    	if (revNumStation == ((BInteger)BDeviceConfigState.revisionNumber.getDefaultValue()).getInt())
    		return BBoolean.FALSE;
    	
    	boolean bControllerModified = false;
    	
    	if (revNumControllerFlash != revNumStation)
    		bControllerModified = true;
    	    	
	  	return BBoolean.make(bControllerModified); 		
  	}
  	catch (LocalizableRuntimeException e)
  	{
  		return BBoolean.FALSE;
  	}
  }
  
  /*
   * Used by wizards to perform operation specific checks
   */
  public BInteger doCheckForOnlineOperations(BOnlineOpCheckBean checkBean)
  {
  	// Checks run in a fixed order and the first failure wins: offline 0, in use 2, not
  	// commissioned 1, wizard save 5, incompatible 3, other error 4. null means every requested
  	// check passed.
  	BDeviceState deviceState = doGetDeviceStateAction();
  	
    if (checkBean.getCheckOnline() && !deviceState.isDeviceOnline().getBoolean())
    {
      // device offline
      return BInteger.make(0);
    }
    
    if (checkBean.getCheckInUse()) 
    {
      if (deviceState.isDeviceInUse().getBoolean())
      {
        // device in use
        return BInteger.make(2);
      }
    }

    if (checkBean.getCheckCommisioned()) 
    {
      if (!deviceState.isDeviceCommissioned().getBoolean())
      {
        // device not commissioned
        return BInteger.make(1);
      }
    }
    
    if (checkBean.getCheckWizardSaveInProgress()) 
    {
      if (deviceState.isWizardSaveInProgress().getBoolean())
      {
        // wizard save in progress
        return BInteger.make(5);
      }
    }
    
    //perform this later so that this and the rest of the above
    //actions fail on their own without trying to complete the whole call
    if (checkBean.getCheckHardwareCompatibility())
    {
	    try 
	    {
				checkDeviceCompatibility();
			} 
	    catch (DeviceIncompatibleException e) 
			{
	    	// device incompatible
	    	return BInteger.make(3);			
			}
	    catch (Exception e)
	    {
	    	// unknown error
	    	return BInteger.make(4);
	    }
    }
    
    return null;
  }
  
  public BBoolean doIsManualMode() throws Exception
  {
    BDeviceInfo deviceinfoObj = UtilityClass.constructDeviceInfoBean(this);
    INetworkInterfaceInfo networkInterfaceInfoObj;
    networkInterfaceInfoObj = ModelFactoryManager.getInstance().getModelFactory(deviceinfoObj).getNetworkInterfaceInfo();

    
    INetworkParam paramObj = networkInterfaceInfoObj.getManualModeParam();
    BBoolean result = (BBoolean)ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceinfoObj).
            	getNetworkInterfaceReadOffline().readNetworkParam(this, paramObj); 
    return BBoolean.make(result.getBoolean());
  }
  
  public void updateRevisionNumber()
  {
    BNetworkVariable deviceParams = (BNetworkVariable)get(NRO_PGM_VER);
    deviceParams.doForceRead();
    
    int revNumControllerFlash = ((BLonFloat)deviceParams.get(REV_NUMBER)).getInt();
    BComponent deviceObj = (BComponent)get("deviceState");
    Action actionObj = deviceObj.getAction("getConfigState");
    BDeviceConfigState deviceConfigObj = (BDeviceConfigState)deviceObj.invoke(actionObj, null);
  	deviceConfigObj.setRevisionNumber(revNumControllerFlash);  	
  }
  
  public BDownloadParameters getDownloadParameters()
  {
  	return new BAscDownloadParameters();
  }
  
  public BUploadParameters getUploadParameters()
  {
  	return new BUploadParameters();
  }
  
  public void doFireConfigurationSavedTopic()
  {
  	fireConfigurationSaved(BBoolean.TRUE);
  }
  
/**
 * Set the icon of the device: 0 for modified, 1 for in sync
 *
 */
	public void setDeviceStatus(int iconFlag)
	{
		// Flags other than 0 or 1 leave the icon unchanged.
		switch (iconFlag)
		{
			case 0:
				setIcon(BIcon.make("module://ascLon/resources/DeviceModified.png"));
				break;
			case 1:
				setIcon(BIcon.make("module://ascLon/resources/DeviceSync.png"));
				break;
		}
	}
  
  public void setDeviceModifiedWhenDeviceNameChanged(int iconFlag, 
  		BDeviceConfigState deviceModifyState, 
  		INetworkInterfaceInfo networkIntfceInfo)
  {
	// Only the first config bit mapped to "devicename" is set.
	int configBit = networkIntfceInfo.getConfigBitsForBeanRef("devicename")[0];
	deviceModifyState.setConfigBit(configBit);
	setDeviceStatus(iconFlag);
  }

private final void initFields()
{
	log = Log.getLog("ascot.lon.device");
	deviceNWConfigs = null;
}

public BAscotLonDevice()
{
	initFields();
}

  public Log log;

}
