package com.honeywell.ascot.onlineOperations.monitoring;

import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/**
 * Contract for the monitoring table: it fills in parameter details, reads values from the
 * controller and pushes writable values into their widgets.
 */
public interface IMonitoringHandler{

	/**
	 * This method take care of setting values to different properties of the monitoring table columns
	 
	 * @param param MonitoringParamDetails[]
	 * @throws Exception
	 */
	public void updateMonitoringParamDetails(MonitoringParamDetails[] param) throws Exception;
	
	/**
	 * This method returns the component of the manual mode parameter
	 
	 * @return BComponent
	 */
	public BComponent getManualModeComponent();
	
	/**
	 * This method returns the components to register.
	 
	 * @return BComponent[]
	 */
	public BComponent[] getComponentsToRegister(IAscotDevice ascotDevice);
	
	/**
	 * This method reads the values from the controller
	 
	 * @param param INetworkParam
	 * @return BValue
	 * @throws Exception
	 */
	public BValue readFromController(INetworkParam param) throws Exception;
	
	/**
	 * This method updates the values of the writable component
	 
	 * @param param MonitoringParamDetails
	 * @param widget BWidget
	 * @param lx Lexicon
	 * @param monitoringInfo IMonitoringInfo
	 */
	public void updateWritableValues(MonitoringParamDetails param, BWidget widget, Lexicon lx, IMonitoringInfo monitoringInfo);
}
