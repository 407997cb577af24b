package com.honeywell.ascot.factory;

import com.honeywell.ascot.alarms.IAlarmsInfo;
import com.honeywell.ascot.alarms.LonVavAlarmsInfo;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BVavDeviceConfigState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IMainAppOutputEnumUnitMap;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.device.IRangePrecisionInfo;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.device.LonVavNetworkInterfaceInfo;
import com.honeywell.ascot.device.PVL4022ASDevice;
import com.honeywell.ascot.device.SmartVAVWiringInfo;
import com.honeywell.ascot.device.VAVMainAppEnumUnitMap;
import com.honeywell.ascot.device.VAVRangePrecisionInfo;
import com.honeywell.ascot.diagnostics.LonDiagnosticsHandler;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.monitoring.LonVAVMonitoringManager;
import com.honeywell.ascot.monitoring.LonVavMonitoringInfo;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.panes.GenerateWiringDiagramVavHandler;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.VavTypeMap;
import com.honeywell.ascot.util.ui.GenerateWiringDiagramHandler;

import javax.baja.agent.AgentList;

/**
 * SmartActuatorFactory class inherits from the GenericDeviceDataModelFactory class
 * and supplies the SmartActuator specific device data model objects.
 *
 */
@SuppressWarnings("PMD.UnusedPrivateField")
public final class SmartActuatorFactory extends GenericDeviceDataModelFactory {

    /**
     * These static fields are never assigned here; every getter builds its own object instead.
     */
    private static IDeviceBean deviceBean;
    private static BDeviceConfigState deviceConfigState;
    private static SmartActuatorFactory objSmartActuatorFactory = null;
    private static IDeviceModelInfo inputOutputInfo;
    private static INetworkInterfaceInfo networkInterfaceInfo;
    private static ITypeMap typeMap;
    private static IWiringInfo wiringInfo;

    /**
     * Singleton pattern is being implemented here , so that only one instance of SmartActuatorFactory is created.
     *
     * @return objSmartActuatorFactory SmartActuatorFactory instance
     */
    public static final SmartActuatorFactory getInstance() {
        // Lazy creation is not synchronized, so two threads calling at once could create separate
        // instances.
        if (objSmartActuatorFactory == null) {
            objSmartActuatorFactory = new SmartActuatorFactory();
        }
        return objSmartActuatorFactory;
    }

    /**
     * This method returns the DeviceBean of a SmartActuator Device.
     *
     * @return device bean
     */
    @Override
    public final IDeviceBean getDeviceBean() {
        // A new bean per call, so callers never share or overwrite each other's configuration
        // state.
        return new BVavDeviceConfigBean();
    }

    /**
     * This method returns the DeviceConfig state of SmartActuator Device.
     *
     * @return specific DeviceConfigState for SmartActuator device
     */
    @Override
    public final BDeviceConfigState getDeviceConfigState() {
        // The VAV config state type is shared with the standard OEM factory.
        return new BVavDeviceConfigState();
    }

    /**
     * This method returns the SmartActuator specific alarms information.
     *
     * @return alarm Info for VAV device
     */
    @Override
    public final IAlarmsInfo getAlarmsInfo() {
        return new LonVavAlarmsInfo();
    }

    /**
     * This method returns the SmartActuator specific Range and Precision Info.
     *
     * @return range precision info for VAV device
     */
    @Override
    public final IRangePrecisionInfo getRangePrecisionInfo() {
        return new VAVRangePrecisionInfo();
    }

    /**
     * This method returns the SmartActuator specific enum unit map information.
     *
     * @return MainAppEnumUnit info for VAV device
     */
    @Override
    public final IMainAppOutputEnumUnitMap getMainAppEnumUnitInfo() {

        return new VAVMainAppEnumUnitMap();
    }

    /**
     * This method returns the SmartActuator specific device model information.
     *
     * @return device model info for VAV device
     */
    @Override
    public final IDeviceModelInfo getDeviceModel() {
        // The device model is what sets this factory apart from StandardOEMFactory, which returns
        // PVL4024NSDevice.
        return new PVL4022ASDevice();
    }

    /**
     * This method returns the SmartActuator specific network Interface information.
     *
     * @return network Interface information for SA device
     */
    @Override
    public final INetworkInterfaceInfo getNetworkInterfaceInfo() {
        // Shares the VAV network interface singleton with StandardOEMFactory, so both use the same
        // manual mode parameters.
        return LonVavNetworkInterfaceInfo.getInstance();
    }

    /**
     * This method returns the SmartActuator specific hardwareTypeMap.
     *
     * @return hardwareTypeMap
     */
    @Override
    public final ITypeMap getTypeMap() {
        return new VavTypeMap();
    }

    /**
     * This method returns the SmartActuator specific wiring information.
     *
     * @return wiring Info
     */
    @Override
    public final IWiringInfo getWiringInfo() {
        // Smart VAV wiring differs from the standard VAV wiring info used by StandardOEMFactory.
        return new SmartVAVWiringInfo();
    }

    /**
     * This method returns the SmartActuator monitoring information.
     *
     * @return monitor Info
     */
    @Override
    public final IMonitoringInfo getMonitoringInfo() {
        return new LonVavMonitoringInfo();
    }

    /**
     * This method returns the corresponding overlay path for the SmartActuator device.
     *
     * @return px path for dashboard overlay for SA Device
     */
    @Override
    public final String getOverlayPxPath() {
        // Overlay and wiring paths name the PVL4022AS model and must match resources in the ascLon
        // module.
        return "module://ascLon/resources/VAV_PVL4022AS_Overlay.px";
    }

    /**
     * This method returns the corresponding wiring diagram path for the SmartActuator device.
     *
     * @return px path for wire wiring for SA Device
     */
    @Override
    public final String getWiringPxPath() {
        return "module://ascLon/resources/VAV_PVL4022AS_Wiring.px";
    }

    /**
     * This method returns the respective Agents present for the configuration view of smart actuator device.
     *
     * @param objAgentList agents offered by the base factory
     * @return agent List
     */
    @Override
    public final AgentList getAgents(AgentList objAgentList) {
        // Unlike the CVAHU factory, no agent is removed here, so the flow balancing view stays
        // available.
        AgentList objAgentsList = super.getAgents(objAgentList);
        // Puts the VAV configuration view first in the offered list.
        objAgentsList.toTop("ascCommon:VavConfigurationView");
        return objAgentsList;
    }

    /**
     * This method returns the wiring diagram handler for VAV device.
     *
     * @return wiring diagram handler
     */
    @Override
    public final GenerateWiringDiagramHandler getWiringDiagramHandler() {
        return new GenerateWiringDiagramVavHandler();
    }

    /**
     * This method returns the Diagnostics Handler for VAV device.
     *
     * @return The diagnostics Handler
     */
    @Override
    public final DiagnosticsHandler getDiagnosticsHandler(IAscotDevice ascotDevice, IDeviceBean objDeviceBean) throws Exception {
        // The same LON handler serves every LON device type; only the parameters from network
        // interface info differ.
        return new LonDiagnosticsHandler(ascotDevice, objDeviceBean);
    }

    @Override
    public final MonitoringManager getMonitoringManager(){
        return new LonVAVMonitoringManager();
    }

    /**
     * Private constructor, instances are obtained through getInstance.
     */
    private SmartActuatorFactory() {

    }
}
