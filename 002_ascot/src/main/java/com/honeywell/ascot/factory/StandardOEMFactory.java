package com.honeywell.ascot.factory;

import com.honeywell.ascot.alarms.BacnetVavAlarmsInfo;
import com.honeywell.ascot.alarms.IAlarmsInfo;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BVavDeviceConfigState;
import com.honeywell.ascot.device.BacnetVavNetworkInterfaceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IMainAppOutputEnumUnitMap;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.device.IRangePrecisionInfo;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.device.PVB4024NSDevice;
import com.honeywell.ascot.device.StandardBacnetVAVWiringInfo;
import com.honeywell.ascot.device.VAVMainAppEnumUnitMap;
import com.honeywell.ascot.device.VAVRangePrecisionInfo;
import com.honeywell.ascot.diagnostics.BacnetDiagnosticsHandler;
import com.honeywell.ascot.monitoring.BacnetVAVMonitoringManager;
import com.honeywell.ascot.monitoring.BacnetVavMonitoringInfo;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.panes.GenerateWiringDiagramBacnetVavHandler;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.VavTypeMap;
import com.honeywell.ascot.util.ui.GenerateWiringDiagramHandler;

/**
 *          This class is Factory Class for  Standard OEM/ PVB4024NS Device By extending the
 *         class @see {@link GenericDeviceDataModelFactory}
 */

public class StandardOEMFactory extends GenericDeviceDataModelFactory {

	/**
	 * Singleton object for class
	 */
	private static StandardOEMFactory objStandardOEMFactory = null;
	
	/**
	 * This method returns the singleton instance for Standard OEM Factory
	 * @return StandardOEMFactory (StandardOEMFactory Class Object)
	 */
	public static StandardOEMFactory getInstance(){
		// The factory is created on the first call and kept in the static field, so every later
		// call returns the same factory object.
		if(objStandardOEMFactory == null){
			objStandardOEMFactory = new StandardOEMFactory();
		}
		return objStandardOEMFactory;
	}

	/**
	 * This method creates BVavDeviceConfigBean object and returns
	 * @return {@link IDeviceBean}(BVavDeviceConfigBean object)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getDeviceBean()
	 */

	@Override
	public IDeviceBean getDeviceBean() {
		// The bean class is the same one SmartActuatorFactory returns, so beans from both device
		// types share one configuration shape.
		return new BVavDeviceConfigBean();
	}

	/**
	 * This method creates PVB4024NSDevice class object and returns
	 * @return {@link IDeviceModelInfo} (PVB4024NSDevice class object)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getDeviceModel()
	 */
	@Override
	public IDeviceModelInfo getDeviceModel() {
		// This model object is one of the few things that differ from SmartActuatorFactory, along
		// with the wiring info and the two px paths.
		return new PVB4024NSDevice();
	}

	/**
	 * This method returns the BacnetVavNetworkInterfaceInfo instance
	 * @return {@link INetworkInterfaceInfo} (BacnetVavNetworkInterfaceInfo instance)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getNetworkInterfaceInfo()
	 */
	@Override
	public INetworkInterfaceInfo getNetworkInterfaceInfo() {
		// This returns a shared instance rather than a new object, so every caller sees the same
		// network interface info.
		return BacnetVavNetworkInterfaceInfo.getInstance();
	}

	/**
	 * This method creates BVavDeviceConfigState class object and returns
	 * @return {@link BDeviceConfigState} (BVavDeviceConfigState class object)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getDeviceConfigState()
	 */
	@Override
	public BDeviceConfigState getDeviceConfigState() {
		// A new configuration state is returned on every call, so each caller gets its own state
		// object.
		return new BVavDeviceConfigState();
	}

	/**
	 * This method creates BacnetVavMonitoringInfo class object and returns
	 * @return {@link IMonitoringInfo} (BacnetVavMonitoringInfo class object)
	 */
	@Override
	public IMonitoringInfo getMonitoringInfo() {
		// A new monitoring info object is created on every call and is not cached by this factory.
		return new BacnetVavMonitoringInfo();
	}

	/**
	 * This method creates BacnetVavAlarmsInfo class object and returns
	 * @return {@link IAlarmsInfo} (BacnetVavAlarmsInfo class object)
	 */
	@Override
	public IAlarmsInfo getAlarmsInfo() {
		return new BacnetVavAlarmsInfo();
	}

	/**
	 * This method creates VAVRangePrecisionInfo class object and returns
	 * @return {@link IRangePrecisionInfo} (VAVRangePrecisionInfo class object)
	 */
	@Override
	public IRangePrecisionInfo getRangePrecisionInfo() {
		// The range and precision rules come from the shared VAV class, the same one
		// SmartActuatorFactory uses.
		return new VAVRangePrecisionInfo();
	}

	/**
	 * This method creates VAVMainAppEnumUnitMap class object and returns
	 * @return {@link IMainAppOutputEnumUnitMap} (VAVMainAppEnumUnitMap class object)
	 */
	@Override
	public IMainAppOutputEnumUnitMap getMainAppEnumUnitInfo() {
		return new VAVMainAppEnumUnitMap();
	}

	/**
	 * This method creates StandardBacnetVAVWiringInfo class object and returns
	 * @return {@link IWiringInfo} (StandardBacnetVAVWiringInfo class object)
	 */
	@Override
	public IWiringInfo getWiringInfo() {
		// The wiring info class is the standard variant, and it must match the wiring px path
		// returned below.
		return new StandardBacnetVAVWiringInfo();
	}

	/**
	 * This method returns the overlay px file path
	 * @return String (px file path)
	 */
	@Override
	public String getOverlayPxPath() {
		// The overlay file name carries this device's model; it must match the file shipped in the
		// module.
		return "module://ascBacnet/resources/VAV_PVB4024NS_Overlay.px";
	}

	/**
	 * This method returns the Wiring px file path
	 * @return String (Wiring px file path)
	 */
	@Override
	public String getWiringPxPath() {
		// The wiring file name carries this device's model, so changing the device model means
		// updating this path as well.
		return "module://ascBacnet/resources/VAV_PVB4024NS_Wiring.px";
	}

	/**
	 * This method creates the VavTypeMap object
	 * @return {@link ITypeMap} (VavTypeMap object)
	 */
	@Override
	public ITypeMap getTypeMap() {
		return new VavTypeMap();
	}

	/**
	 * This method creates the GenerateWiringDiagramBacnetVavHandler object and returns
	 * @return {@link GenerateWiringDiagramHandler} (GenerateWiringDiagramBacnetVavHandler object)
	 */
	@Override
	public GenerateWiringDiagramHandler getWiringDiagramHandler() {
		return new GenerateWiringDiagramBacnetVavHandler();
	}

	/**
	 * This method creates the BacnetDiagnosticsHandler object and returns
	 * @return {@link DiagnosticsHandler} (BacnetDiagnosticsHandler object)
	 */
	@Override
	public DiagnosticsHandler getDiagnosticsHandler(IAscotDevice device,IDeviceBean deviceBean) throws Exception {
		// The handler is bound to the given device and bean at construction, and any exception its
		// constructor throws reaches the caller unchanged.
		return new BacnetDiagnosticsHandler(device,deviceBean);
	}

	/**
	 * This method creates the BacnetVAVMonitoringManager object and returns
	 * @return {@link MonitoringManager} (BacnetVAVMonitoringManager object)
	 */
	@Override
	public MonitoringManager getMonitoringManager() {
		// A new monitoring manager is created on every call, so each caller gets its own manager.
		return new BacnetVAVMonitoringManager();
	}

	/**
	 * This constructor creates StandardOEMFactory object
	 */
	private StandardOEMFactory(){

	}

}
