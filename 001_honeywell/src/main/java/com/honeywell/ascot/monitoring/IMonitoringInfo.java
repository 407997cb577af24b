package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import java.util.ArrayList;

/**
 * <p>
 * the interface IMonitoringInfo provides the interface to some of the methods
 * from the info class of the respective modules, e.g. MsvInfo, SbcInfo etc.
 */

 // To do: rename the methods in this interface - getBeanRef, getWritableParams, isparameterInteger
 // for parameter's use better term. They are getting confused with the BHonString, BHonInteger classes
 
public interface IMonitoringInfo
{
  
  /**
   * Determines if the monitoring point is configured in the current database 
   * 
   * @param 
   *          device     
   * @param               
   *          monitoringPointName     the user visible name of the point such as ZoneTemp
   * @return true 
   *          if the point is configured and false otherwise.
   */
  public boolean isPointConfigured(IAscotDevice device, String monitoringPointName);
  
  /**
   * returns the array list of Bean references for the monitoring point
   * 
   * @param 
   *          monitoringPointName     the user visible name of the point such as ZoneTemp
   * @return ArrayList
   *          representing the bean reference for the points.
   */
  public ArrayList getBeanRef(String monitoringPointName);
  
  /**
   * returns the list of attribute names of the components configured in current database.
   * 
   * @return String[]
   *            array of attribute names.  
   */
  public String[] getComponentListForLease();
  
  /**
   * displays the available controllers/application/input points configured in current database
   * 
   * @return String[]
   * 
   */
  public String[] getInputsInfoFromWizard();   

  /**
   * returns the list of networkParameters configured in current database
   * for the given monitoring point
   * 
   * @param 
   *       monitoringPointName   the user visible name of the point such as ZoneTemp  
   * @return INetworkParam
   *             represents the network parameter for the point.
   */
  public INetworkParam getWritableNetworkParam(String monitoringPointName);
  
  /**
   * Checks if the given parameter is Integer type or not
   * 
   * @param 
   *       monitoringParamDetails     bean containing information regarding the parameter
   * @return true if the parameter is Integer type
   *         and false otherwise
   */
  public boolean isParameterInteger(MonitoringParamDetails monitoringParamDetails);

  /**
   * Returns the custom enum tag for the given parameter.
   * The enum tags of the corresponding enum type are manually mapped to the available slotsheet tags for the param.
   * @param monitoringParamName the name of the parameter
   * @return the enum tag, null for no mapped tag
   */
  public String getCustomEnumTag(String monitoringParamName);
  
  /**
   * for fields like ZoneTemp, OccClg etc. of MSV it checks the range successfully when user edits the fields in monitoring UI.
   * but for fields like NoOfStages, HVAC etc. the range check is not done. So this method retrieves either true or false for range check.
   * 
   * @param
   *       monitoringParamName the user visible name of the point such as ZoneTemp 
   * @return true if range check is needed
   *         false otherwise
   */
  
  public boolean isRangeCheckNeeded(String monitoringParamName);
}
