/*
 * Supplies the CVAHU-specific objects that a LON device needs: config bean and state, device
 * model, alarm, monitoring, range, enum, type and wiring info, resource paths, configuration
 * agents and a diagnostics handler. Callers reach one shared factory through getInstance and then
 * call the getters they need. Most getters build a fresh object on every call, so callers never
 * share those results, while the network interface info comes from
 * LonCvahuNetworkInterfaceInfo.getInstance. The agent list is adjusted from the inherited one, and
 * diagnostics go to LonDiagnosticsHandler, which switches the device between manual and normal
 * mode through LON network writes.
 */
package com.honeywell.ascot.factory;

import com.honeywell.ascot.alarms.IAlarmsInfo;
import com.honeywell.ascot.alarms.LonCVAHUAlarmsInfo;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BCvahuDeviceConfigState;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.CVAHUMainAppEnumUnitMap;
import com.honeywell.ascot.device.CVAHURangePrecisionInfo;
import com.honeywell.ascot.device.CVAHUWiringInfo;
import com.honeywell.ascot.device.CvahuDeviceModel1;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IMainAppOutputEnumUnitMap;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.device.IRangePrecisionInfo;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.device.LonCvahuNetworkInterfaceInfo;
import com.honeywell.ascot.diagnostics.LonDiagnosticsHandler;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.monitoring.LonCVAHUMonitoringInfo;
import com.honeywell.ascot.monitoring.LonCVAHUMonitoringManager;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.panes.GenerateWiringDiagramCvahuHandler;
import com.honeywell.ascot.util.CvahuTypeMap;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.ui.GenerateWiringDiagramHandler;

import javax.baja.agent.AgentList;

public class AscLonCVAHUFactory extends GenericDeviceDataModelFactory {

    private static AscLonCVAHUFactory objSmartActuatorFactory = null;

    /**
     * Singleton pattern is being implemented here , so that only one instance of AscLonCVAHUFactory is created.
     *
     * @return objSmartActuatorFactory AscLonCVAHUFactory instance
     */
    public static AscLonCVAHUFactory getInstance() {
        // The first call creates the factory and stores it in the static field; later calls, once
        // the field is set, return that same object.
        if (objSmartActuatorFactory == null) {
            objSmartActuatorFactory = new AscLonCVAHUFactory();
        }
        return objSmartActuatorFactory;
    }

    @Override
    public IAlarmsInfo getAlarmsInfo() {
        return new LonCVAHUAlarmsInfo();
    }


    @Override
    public IDeviceBean getDeviceBean() {
        return new BCvahuDeviceConfigBean();
    }

    @Override
    public BDeviceConfigState getDeviceConfigState() {
        return new BCvahuDeviceConfigState();
    }

    @Override
    public IDeviceModelInfo getDeviceModel() {
        return new CvahuDeviceModel1();
    }

    @Override
    public IMainAppOutputEnumUnitMap getMainAppEnumUnitInfo() {
        return new CVAHUMainAppEnumUnitMap();
    }

    @Override
    public IMonitoringInfo getMonitoringInfo() {
        return new LonCVAHUMonitoringInfo();
    }

    @Override
    public INetworkInterfaceInfo getNetworkInterfaceInfo() {
        // This getter does not construct anything itself; it delegates to
        // LonCvahuNetworkInterfaceInfo.getInstance, unlike the getters around it that each return
        // a new object.
        return LonCvahuNetworkInterfaceInfo.getInstance();
    }

    @Override
    public String getOverlayPxPath() {
        // Module resource path for the CVAHU dashboard overlay, kept separate from the wiring
        // diagram path returned by getWiringPxPath.
        return "module://ascLon/resources/CVAHUTerminalOverlay.px";
    }

    @Override
    public IRangePrecisionInfo getRangePrecisionInfo() {
        return new CVAHURangePrecisionInfo();
    }

    @Override
    public ITypeMap getTypeMap() {
        return new CvahuTypeMap();
    }

    @Override
    public IWiringInfo getWiringInfo() {
        return new CVAHUWiringInfo();
    }

    @Override
    public String getWiringPxPath() {
        return "module://ascLon/resources/CVAHUWiring.px";
    }

    @Override
    public AgentList getAgents(AgentList list) {
        // Starts from the base factory's agent list, so every agent added there stays unless it is
        // removed below.
        AgentList objAgentsList = super.getAgents(list);

        // The flow balancing view is not offered for CVAHU devices
        objAgentsList.remove("airFlowBalancer:FlowBalancingView");
        // Moving the CVAHU configuration view to the top after the removal makes it the first
        // agent in the returned list, which is the same list object the base call produced.
        objAgentsList.toTop("ascCommon:CvahuConfigurationView");
        return objAgentsList;
    }

    @Override
    public GenerateWiringDiagramHandler getWiringDiagramHandler() {
        return new GenerateWiringDiagramCvahuHandler();
    }

    @Override
    public DiagnosticsHandler getDiagnosticsHandler(IAscotDevice ascotDevice, IDeviceBean objBCvahuTerminalDeviceConfigBean) throws Exception {
        // The bean is passed straight to LonDiagnosticsHandler, whose setManualMode writes a zero
        // object id and the rqManualCtrl request, and whose setAutoMode writes rqNormal or throws
        // when the device is null.
        return new LonDiagnosticsHandler(ascotDevice, objBCvahuTerminalDeviceConfigBean);
    }

    @Override
    public MonitoringManager getMonitoringManager() {
        return new LonCVAHUMonitoringManager();
    }

    /**
     * Private so getInstance is the only way to obtain this factory.
     */
    private AscLonCVAHUFactory() {

    }
}
