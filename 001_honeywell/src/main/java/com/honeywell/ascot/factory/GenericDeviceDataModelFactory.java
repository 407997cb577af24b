package com.honeywell.ascot.factory;

import javax.baja.agent.AgentList;

/**
 * <b>GenericDeviceDataModelFactory</b> provides the common implementation of the methods that 
 * are never varying across any of the supported controller model. This implements the same 
 * using a template pattern.
 */
public abstract class GenericDeviceDataModelFactory implements IDeviceDataModelFactory {
    /**
     * Type spec of the Monitoring view.
     */
    public static final String MONITORING_TYPE_SPEC = "ascCommon:MonitoringView";
    /**
     * Type spec of the Sensor Calibration view.
     */
    public static final String CALIBRATION_TYPE_SPEC = "ascCommon:SensorCalibrationView";

    /**
     * Type spec of the Diagnostics view.
     */
    public static final String DIAGNOSTICS_TYPE_SPEC = "ascCommon:DiagnosticsView";

    /**
     * Type spec of the Alarms view.
     */
    public static final String ALARM_TYPE_SPEC = "ascCommon:AlarmsView";
    /**
     * Type spec of the Set Time view.
     */
    public static final String SET_TIME_SPEC = "ascCommon:SetTimeView";
    /**
     * Type spec of the Flow Balancing view.
     */
    public static final String FLOW_BALANCING_TYPE_SPEC = "airFlowBalancer:FlowBalancingView";
	/**
	 * common type spec for configuration view
	 */
	private static final String VAV_CONFIGURATION_VIEW = "ascCommon:VavConfigurationView";

    /*
     * (non-Javadoc)
     * @see com.honeywell.ascot.factory.IDeviceDataModelFactory#getAgents(javax.baja.agent.AgentList)
     */
    public AgentList getAgents(AgentList defaultAgents)
    {
		// remove and insert the views in the desired order
		defaultAgents.toTop(MONITORING_TYPE_SPEC);
		// Each toTop call moves its view to the head of the list, so the last call ends up first;
		// the final order runs configuration, set time, flow balancing, calibration, diagnostics,
		// alarms, then monitoring.
		defaultAgents.toTop(ALARM_TYPE_SPEC);
		defaultAgents.toTop(DIAGNOSTICS_TYPE_SPEC);
		defaultAgents.toTop(CALIBRATION_TYPE_SPEC);
		// The flow balancing view is added before it is moved to the top, since it is not among
		// the default agents.
		defaultAgents.add(FLOW_BALANCING_TYPE_SPEC);
		defaultAgents.toTop(FLOW_BALANCING_TYPE_SPEC);
		defaultAgents.toTop(SET_TIME_SPEC);
		defaultAgents.toTop(VAV_CONFIGURATION_VIEW);	

		return defaultAgents;
    }
}
