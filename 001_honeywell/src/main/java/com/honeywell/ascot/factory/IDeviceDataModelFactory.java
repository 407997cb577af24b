package com.honeywell.ascot.factory;

import com.honeywell.ascot.alarms.IAlarmsInfo;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IMainAppOutputEnumUnitMap;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.device.IRangePrecisionInfo;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.ui.GenerateWiringDiagramHandler;

import javax.baja.agent.AgentList;

/**
 * <b>IDeviceDataModelFactory</b> provides a way to obtain all information specific 
 * to a controller. Creation and maintenance of such information is done by concrete 
 * classes implementing this interface. 
 */
public interface IDeviceDataModelFactory 
{
	/**
	 * This method is used for getting device bean
	 * @return
	 */
	IDeviceBean getDeviceBean();
	/**
	 * This is wired for getting the device information
	 * @return
	 */
	IDeviceModelInfo getDeviceModel();
	/**
	 * This is for getting the Network interface information
	 * @return
	 */
	INetworkInterfaceInfo getNetworkInterfaceInfo();
	
	/**
	 * This method is used for getting the device configuration state
	 * @return
	 */
	BDeviceConfigState getDeviceConfigState();
	/**
	 * This function gives MonitoringInfo object
	 * @return
	 */
	IMonitoringInfo getMonitoringInfo();
	/**
	 * This function will get instance to Alarms info based on model
	 * @return
	 */
	IAlarmsInfo getAlarmsInfo();
	/**
	 * This function will get instance to Range and Precision info based on model
	 * @return
	 */
	IRangePrecisionInfo getRangePrecisionInfo();
	/**
	 * This function will get instance to MainAppEnumUnitMap based on Model
	 * @return
	 */
	IMainAppOutputEnumUnitMap getMainAppEnumUnitInfo();
	/**
	 * for getting the wiring info
	 * @return
	 */
	IWiringInfo getWiringInfo();
	
	//File IO references
	/**
	 * common overlay px file path
	 * @return
	 */
	String getOverlayPxPath();
	/**
	 * for getting the path of wiring diagram
	 * @return
	 */
	String getWiringPxPath();
	
	//LonType 	Maps
	/**
	 * returns a type map - this provides all the unit and nv types associated with a particular
	 * model
	 * @return
	 */
	ITypeMap getTypeMap();
	
	/**
	 * specifies the list of agents associated with the model of the controller
	 * @param agentList the default list of agents
	 * @return the list of agents specific to the model
	 */
	AgentList getAgents(AgentList agentList);
	/**
	 * returns the wiring diagram handler for showing the wiring diagram
	 * @return
	 */
	GenerateWiringDiagramHandler getWiringDiagramHandler();
	/**
	 * returns the monitoring manager for a controller
	 * @return
	 */
	MonitoringManager getMonitoringManager();
	/**
	 * returns the handler for diagnostics based on the controller
	 * @param controller 
	 * @param model 
	 * @return
	 */
	DiagnosticsHandler getDiagnosticsHandler(IAscotDevice controller, IDeviceBean model) throws Exception;
}
