/*
 * Supplies the VAV objects for the PVL4024NS device model over LON: config bean and state, alarm,
 * range, enum, type, monitoring and wiring info, overlay and wiring resources, configuration
 * agents and a diagnostics handler. One factory is reached through getInstance, and most getters
 * then build a new object per call, while the network interface info comes from
 * LonVavNetworkInterfaceInfo.getInstance. The returned types match those of SmartActuatorFactory
 * except for the device model, the wiring info class and the two resource paths, so a change meant
 * for both VAV variants has to be made in both factories.
 */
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
import com.honeywell.ascot.device.PVL4024NSDevice;
import com.honeywell.ascot.device.StandardVAVWiringInfo;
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

@SuppressWarnings("PMD.UnusedPrivateField")
public final class StandardOEMFactory extends GenericDeviceDataModelFactory {

    private static IDeviceBean deviceBean;
    private static BDeviceConfigState deviceConfigState;
    private static StandardOEMFactory objStandardOEMFactory = null;
    private static IDeviceModelInfo inputOutputInfo;
    private static INetworkInterfaceInfo networkInterfaceInfo;
    private static ITypeMap typeMap;
    private static IWiringInfo wiringInfo;

    public static final StandardOEMFactory getInstance() {
        // Creates the factory on the first call only; once the static field is set, every later
        // call returns that stored instance.
        if (objStandardOEMFactory == null) {
            objStandardOEMFactory = new StandardOEMFactory();
        }
        return objStandardOEMFactory;
    }

    @Override
    public final IAlarmsInfo getAlarmsInfo() {
        return new LonVavAlarmsInfo();
    }

    @Override
    public final IDeviceBean getDeviceBean(){
        return new BVavDeviceConfigBean();
    }

    @Override
    public final BDeviceConfigState getDeviceConfigState() {
        return new BVavDeviceConfigState();
    }

    @Override
    public final IRangePrecisionInfo getRangePrecisionInfo() {
        return new VAVRangePrecisionInfo();
    }

    @Override
    public final IMainAppOutputEnumUnitMap getMainAppEnumUnitInfo() {

        return new VAVMainAppEnumUnitMap();
    }

    @Override
    public final IDeviceModelInfo getDeviceModel() {
        // Returns a new PVL4024NSDevice on each call, so one caller's device model object is never
        // the one handed to another caller.
        return new PVL4024NSDevice();
    }

    @Override
    public final INetworkInterfaceInfo getNetworkInterfaceInfo() {
        return LonVavNetworkInterfaceInfo.getInstance();
    }

    @Override
    public final ITypeMap getTypeMap() {
        return new VavTypeMap();
    }

    @Override
    public final IWiringInfo getWiringInfo() {
        // StandardVAVWiringInfo pairs with the PVL4024NS wiring px path below; the smart actuator
        // factory uses SmartVAVWiringInfo with its own path instead.
        return new StandardVAVWiringInfo();
    }

    @Override
    public final IMonitoringInfo getMonitoringInfo(){
        return new LonVavMonitoringInfo();
    }

    @Override
    public final String getOverlayPxPath() {
        return "module://ascLon/resources/VAV_PVL4024NS_Overlay.px";
    }

    @Override
    public final String getWiringPxPath() {
        return "module://ascLon/resources/VAV_PVL4024NS_Wiring.px";
    }

    @Override
    public final AgentList getAgents(AgentList objAgentList){
        AgentList objAgentsList =  super.getAgents(objAgentList);
        // Unlike the CVAHU factory, nothing is removed from the inherited list here; the VAV
        // configuration view is only moved to the top.
        objAgentsList.toTop("ascCommon:VavConfigurationView");
        return objAgentsList;
    }

    @Override
    public final GenerateWiringDiagramHandler getWiringDiagramHandler() {
        return new GenerateWiringDiagramVavHandler();
    }

    @Override
    public final DiagnosticsHandler getDiagnosticsHandler(IAscotDevice ascotDevice, IDeviceBean objDeviceBean) throws Exception {
        // Uses the same LON diagnostics handler as the other LON factories, so manual and normal
        // mode are set by the same two writes, an object id of zero followed by the request enum.
        return new LonDiagnosticsHandler(ascotDevice, objDeviceBean);
    }

    @Override
    public final MonitoringManager getMonitoringManager(){
        return new LonVAVMonitoringManager();
    }

    /**
     * Private so instances can only come from getInstance.
     */
    private StandardOEMFactory() {

    }
}
