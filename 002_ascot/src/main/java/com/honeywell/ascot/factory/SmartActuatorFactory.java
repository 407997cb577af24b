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
import com.honeywell.ascot.device.PVB4022ASDevice;
import com.honeywell.ascot.device.SmartBacnetVAVWiringInfo;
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
 *          This class is Factory Class for Smart Actuator/ PVB4022AS Device By extending the
 *         class @see GenericDeviceDataModelFactory
 */

public final class SmartActuatorFactory extends GenericDeviceDataModelFactory{
	
	/**
	 * Singleton object for class
	 */
	private static SmartActuatorFactory objSmartActuatorFactory = null;
	
	/**
	 * This method returns the singleton instance for Smart Actuator Factory
	 * @return SmartActuatorFactory (SmartActuatorFactory Class Object)
	 */
	public static final SmartActuatorFactory getInstance(){
		// The factory is created on the first call and kept in the static field, so every later
		// call returns the same factory object.
		if(objSmartActuatorFactory == null){
			objSmartActuatorFactory = new SmartActuatorFactory();
		}
		return objSmartActuatorFactory;
	}

	/**
	 * This method creates BVavDeviceConfigBean object and returns
	 * @return {@link IDeviceBean}(BVavDeviceConfigBean object)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getDeviceBean()
	 */

	@Override
	public final IDeviceBean getDeviceBean() {
		// The bean class is the same one StandardOEMFactory returns, so beans from both device
		// types share one configuration shape.
		return new BVavDeviceConfigBean();
	}

	/**
	 * This method creates PVB4022ASDevice class object and returns
	 * @return {@link IDeviceModelInfo} (PVB4022ASDevice class object)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getDeviceModel()
	 */
	@Override
	public final IDeviceModelInfo getDeviceModel() {
		// This is the only model object here that differs from StandardOEMFactory, along with the
		// wiring info and the two px paths.
		return new PVB4022ASDevice();
	}

	/**
	 * This method returns the BacnetVavNetworkInterfaceInfo instance
	 * @return {@link INetworkInterfaceInfo} (BacnetVavNetworkInterfaceInfo instance)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getNetworkInterfaceInfo()
	 */
	@Override
	public final INetworkInterfaceInfo getNetworkInterfaceInfo() {
	    // Unlike the other getters, this returns a shared instance from
	    // BacnetVavNetworkInterfaceInfo instead of a new object, so every device built through
	    // this factory uses the same network interface info.
	    return BacnetVavNetworkInterfaceInfo.getInstance();
	}

	/**
	 * This method creates BVavDeviceConfigState class object and returns
	 * @return {@link BDeviceConfigState} (BVavDeviceConfigState class object)
	 * 
	 * @see com.honeywell.ascot.factory.GenericDeviceDataModelFactory#getDeviceConfigState()
	 */
	@Override
	public final BDeviceConfigState getDeviceConfigState() {
		
		// A new configuration state is returned on every call, so each caller gets its own state
		// object.
		return new BVavDeviceConfigState();
	}

	/**
	 * This method creates BacnetVavMonitoringInfo class object and returns
	 * @return {@link IMonitoringInfo} (BacnetVavMonitoringInfo class object)
	 */
	@Override
	public final IMonitoringInfo getMonitoringInfo() {
		// A new monitoring info object is created on every call and is not cached by this factory.
		return new BacnetVavMonitoringInfo();
	}

	/**
	 * This method creates BacnetVavAlarmsInfo class object and returns
	 * @return {@link IAlarmsInfo} (BacnetVavAlarmsInfo class object)
	 */
	@Override
	public final IAlarmsInfo getAlarmsInfo() {
		// The alarms info class is the same one StandardOEMFactory uses, so alarms are handled
		// alike for both device types.
		return new BacnetVavAlarmsInfo();
	}

	/**
	 * This method creates VAVRangePrecisionInfo class object and returns
	 * @return {@link IRangePrecisionInfo} (VAVRangePrecisionInfo class object)
	 */
	@Override
	public final IRangePrecisionInfo getRangePrecisionInfo() {
		// The range and precision rules come from the shared VAV class, not from a class specific
		// to this device.
		return new VAVRangePrecisionInfo();
	}

	/**
	 * This method creates VAVMainAppEnumUnitMap class object and returns
	 * @return {@link IMainAppOutputEnumUnitMap} (VAVMainAppEnumUnitMap class object)
	 */
	@Override
	public final IMainAppOutputEnumUnitMap getMainAppEnumUnitInfo() {
		// The enum and unit map is the shared VAV map, the same one StandardOEMFactory returns.
		return new VAVMainAppEnumUnitMap();
	}

	/**
	 * This method creates SmartBacnetVAVWiringInfo class object and returns
	 * @return {@link IWiringInfo} (SmartBacnetVAVWiringInfo class object)
	 */
	@Override
	public final IWiringInfo getWiringInfo() {
		// The wiring info class is specific to this device and must match the wiring px path
		// returned below.
		return new SmartBacnetVAVWiringInfo();
	}

	/**
	 * This method returns the overlay px file path
	 * @return String (px file path)
	 */
	@Override
	public final String getOverlayPxPath() {
				
		// The path uses the module scheme and names this device's model in the file name; it must
		// stay in step with the file shipped in the module.
		return "module://ascBacnet/resources/VAV_PVB4022AS_Overlay.px";
	}

	/**
	 * This method returns the Wiring px file path
	 * @return String (Wiring px file path)
	 */
	@Override
	public final String getWiringPxPath() {
		
		// The wiring diagram file is chosen per device model, so a model change must update this
		// path together with the wiring info above.
		return "module://ascBacnet/resources/VAV_PVB4022AS_Wiring.px";
	}

	/**
	 * This method creates the VavTypeMap object
	 * @return {@link ITypeMap} (VavTypeMap object)
	 */
	@Override
	public final ITypeMap getTypeMap() {
		// A new type map is returned on every call.
		return new VavTypeMap();
	}

	/**
	 * This method creates the GenerateWiringDiagramBacnetVavHandler object and returns
	 * @return {@link GenerateWiringDiagramHandler} (GenerateWiringDiagramBacnetVavHandler object)
	 */
	@Override
	public final GenerateWiringDiagramHandler getWiringDiagramHandler() {
		// The wiring diagram handler is the shared VAV one; the device-specific drawing comes from
		// the px path and wiring info.
		return new GenerateWiringDiagramBacnetVavHandler();
	}

	/**
	 * This method creates the BacnetDiagnosticsHandler object and returns
	 * @return {@link DiagnosticsHandler} (BacnetDiagnosticsHandler object)
	 */
	@Override
	public final DiagnosticsHandler getDiagnosticsHandler(IAscotDevice device,IDeviceBean deviceBean) throws Exception {
		
		// The handler is bound to the given device and bean at construction, and any exception its
		// constructor throws reaches the caller unchanged.
		return new BacnetDiagnosticsHandler(device,deviceBean);
	}

	/**
	 * This method creates the BacnetVAVMonitoringManager object and returns
	 * @return {@link MonitoringManager} (BacnetVAVMonitoringManager object)
	 */
	@Override
	public final MonitoringManager getMonitoringManager() {
		
		// A new monitoring manager is created on every call, so each caller gets its own manager.
		return new BacnetVAVMonitoringManager();
	}

	/**
	 * This constructor creates SmartActuatorFactory object
	 */
	private SmartActuatorFactory(){

	}

}
