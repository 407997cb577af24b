/*
 * Declares what a controller device offers to the rest of the program: operation and compatibility
 * checks, reading and writing network parameters offline or online, device state and mode queries,
 * download and upload parameters, and a set of status codes and slot or action name constants.
 * Network parameter values and their facets are read and written through separate methods, and
 * reads come in single and array forms. The two default methods get their data only through
 * doGetDeviceStateAction, so an implementation that supplies the state component gets both of them
 * working.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.exceptions.DeviceIncompatibleException;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;

public interface IAscotDevice 
{
    /**
     * Six distinct integer codes, 0 through 5; as interface fields they are implicitly public
     * static final.
     */
    int DEVICE_OFFLINE = 0;
    int DEVICE_NOT_COMMISIONED = 1;
    int DEVICE_IN_USE = 2;
    int DEVICE_HW_NOT_COMPATIBLE = 3;
    int DEVICE_SYSTEM_ERROR = 4;
    int WIZARD_SAVE_INPROGRESS = 5;

	/**
	 * The result is a boxed framework integer rather than an int, and incompatibility can also be
	 * reported by throwing instead of returning.
	 */
	BInteger checkForOnlineOperations(BOnlineOpCheckBean parm) throws DeviceIncompatibleException;
	boolean isDeviceCommissioned();
	void checkDeviceCompatibility() throws DeviceIncompatibleException, Exception;
	 /*
    * This is to ensure that the model supports all the parameters present in a controller.
    * Will throw DeviceIncompatibleException exception if this scenario occurs. 
    */
	void checkModelCompatibility() throws DeviceIncompatibleException, Exception;
	BPointDeviceExt getMonitoringPointFolder();
	void removeMonitoringPointFolder();
	void setOverlayPxOrd(BOrd ord);
	void setWiringPxOrd(BOrd ord);
	/**
	 * Single-parameter reads come in three sources: offline, offline from the station, and online;
	 * the array reads below cover only offline and online.
	 */
	BValue readNetworkParamOffline(INetworkParam networkParam);
	BValue readNetworkParamOfflineFromStation(INetworkParam networkParam);
	BValue readNetworkParamOnline(INetworkParam networkParam);
	BValue[] readNetworkParametersOnline(INetworkParam params);
	/**
	 * isTextValue is passed through to the implementation and has no counterpart on the online
	 * array read.
	 */
	BValue[] readNetworkParametersOffline(INetworkParam params, boolean isTextValue);
	BFacets readFacetForNetworkParamOffline(INetworkParam networkParam);
	BFacets readFacetForNetworkParamOnline(INetworkParam networkParam);
	void writeNetworkParamOffline(INetworkParam networkParam, BValue bvalue);
	void writeFacetsForNetworkParam(INetworkParam networkParam, BFacets facets);
	void writeNetworkParamOnline(INetworkParam networkParam, BValue bvalue);
	/**
	 * Both default methods below call this on every use, so a null return makes them throw
	 * NullPointerException.
	 */
	BDeviceState doGetDeviceStateAction();
	void doSetDeviceStateAction(BDeviceState state);
	void setDeviceName(String deviceName);
	String getDeviceName();
	BBoolean setToAutoMode();
	BString readControllerType();
	BString readControllerTypeFromDatabase();
	void populateNetworkConfigs();
	void batchUpdateNetworkConfigs();
	void updateControllerType();
	BComponent getComponentOnDevice(String string);
	void pingTheDevice();
	BString getDownloadStatus();
	String getDeviceMode();
	BBoolean isManualMode();
	BBoolean isDeviceOk();
	BDownloadParameters getDownloadParameters();
	BUploadParameters getUploadParameters();
	void fireConfigurationSavedTopic();
	BValue invokeAction(BComponent bcomponent, String s,BValue bvalue);
	BBoolean isControllerModified();
	/** The operation state and the in-use flag are kept by the device state component. */
	default BDeviceOperationEnum getOperationState() { return doGetDeviceStateAction().getDeviceOperationState(); }
	/**
	 * true maps to setDeviceInUse and false to resetDeviceInUse on a freshly fetched state
	 * component.
	 */
	default void setDeviceInUse(boolean status) { if (status) doGetDeviceStateAction().setDeviceInUse(); else doGetDeviceStateAction().resetDeviceInUse(); }
	
	 /**
	  * The static final modifiers are redundant in an interface; these strings are compile-time
	  * constants inlined into callers, so changing a value requires recompiling every class that
	  * uses it.
	  */
	 static final String COMMON_FLOW_BALANCER_TEMPLATE = "ComFBTemplate";
	 static final String ASCOT_FLOW_BALANCER_TEMPLATE = "ProdFBTemplate";
	 static final String SET_DEVICE_STATE_ACTION_NAME = "setDeviceStateAction";
	 static final String GET_DEVICE_STATE_ACTION_NAME = "getDeviceStateAction";
	 static final String GET_MONITORING_FOLDER = "getMonitoringFolder";
	 static final String MONITORING_POINTS_SLOT_NAME = "monitoringPoints";
	 static final String CLEAN_MONITORING_POINTS_FOLDER = "cleanMonitoringFolder";
	 static final String GET_STATION_TIME = "getStationTime";
	 static final String DOWNLOAD_ACTION = "ascDownload";
	 static final String UPLOAD_ACTION = "ascUpload";
	 static final String RESTORE_FLAG = "restoreFlag";

	 static final String GRAPHICS_SLOT_NAME = "Graphics";
	 static final String TOGGLE_GRAPHICS_ACTION_NAME = "toggleGraphics";
	 static final String ACTUATOR_TRAVEL_TIME = "actuatorTravelTime";
	 /**
	  * Takes a size, the previous configuration state and the network interface info together, so
	  * callers need all three at hand.
	  */
	 void setDeviceModifiedWhenDeviceNameChanged(int size,BDeviceConfigState oldDeviceVersion, INetworkInterfaceInfo networkInterfaceInfo);
	 void setDeviceStatus(int status);
}
