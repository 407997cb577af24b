package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.IManualModeParam;
import com.honeywell.ascot.network.INetworkParam;

import java.util.List;

public interface INetworkInterfaceInfo
{
    /**
     * @return the number of network params that requires download/upload to a device. 
     * Excluding CS links and Aircap Enable.
     */
    public int getNumberOfNetworkParamsForDownload();

    /**
     * @return a list of NCI param that is concerned with the change in download or upload to a device.
     */
    List getNetworkParamsThatRequireRestart();

    /**
     * @param param
     * @return list framed with beanRef of the given network param
     */
    public String getBeanRefsForNetworkParam(INetworkParam param);

    /**
     * @param bean
     * @return The associated network parameter based on the beanRef or slotname returns the beanRef
     */
    INetworkParam getNetworkParamsForBeanRef(String bean);

    /**
     * @param bean
     * @return List containing associated nci params based on the beanRef
     */
    List getNetworkParamListForBeanRef(String bean);

    /**
     * @param pinNumber
     * @return the Calibration Offset for given pin, if supported.
     */
    INetworkParam getCalOffsetNetworkParamForPin(int pinNumber);

    /**
     * Config bits and network parameters map both ways. A bean ref can span several bits.
     */
    public int getConfigBitForNetworkParam(INetworkParam param);

    public INetworkParam getNetworkParamForConfigBit(int index);
    
    public int[] getConfigBitsForBeanRef(String beanRef);
    
    /**
     * Looks up a network parameter by logical pin index.
     */
    public INetworkParam getNetworkParamForLogicalPin(int index);

    
    /**
     * @return the alarms network params if any otherwise null. 
     */
    public INetworkParam[] getAlarmsParam();

    /**
     * @return the holidays network params if any otherwise null. 
     */
    public INetworkParam[] getHolidaysParam();
    
    /**
     * @return the alarms network params if any otherwise null. 
     */
    public INetworkParam getAlarmParam();

    
    /**
     * @return the manual mode network param if supported otherwise null. 
     */
    public INetworkParam getManualModeParam();
    
    /**
     * Gathers the parameters written together to put the device into manual mode.
     */
    IManualModeParam fetchParamsToSetDeviceToManualMode();
    
    INetworkParam getTimeParamForRead();
    
    /**
     * Clock fields are written one parameter each, while reading uses the single time parameter.
     */
    public INetworkParam getYearParamToWrite();

    public INetworkParam getMonthParamToWrite();

    public INetworkParam getDayParamToWrite();

    public INetworkParam getHourParamToWrite();

    public INetworkParam getMinuteParamToWrite();
    
    public INetworkParam getSecondParamToWrite();
    
    public String getBeanRefsForNetworkParamWithFieldName(INetworkParam param);
    
    public List getIOConfigNetworkParams();
    
    /**
     * cfgRef selects which configuration's input fields are returned, for the main application or
     * an accessory loop.
     */
    public List getMainAppInputFields(String cfgRef);
    public List getAccloopInputFields(String cfgRef);
    
    public boolean isConfigOfflineFlagSet(INetworkParam param);

    public String[] getCalibrationOffsetNetworkParamList();

    /**
     * To find whether the given network param is calibration offset network var.
     * @param pinNumber
     * @return true if the pin are calibration off set network vars, else false.
     */
    public boolean isCalibrationOffset(int pinNumber );
    
    public INetworkParam getManualOccForMonitoring();
    
    public INetworkParam getAppModeForMonitoring();
    
    public INetworkParam getTempSetpointForMonitoring();
    
    public INetworkParam getFloatingNetworkParamForBeanRef( String cfgOfl );
    
    /**
     * Number of bits in the error word, used to size error decoding.
     */
    public int getNoOfBitsInErrors();
    
    /**
     * @param device information
     * Method to update the JNI W01 with the DO live values
     * @throws Exception
     */
    public void updateDOLiveValues(BDeviceInfo dev, int[] DoValues) throws Exception;
    /**
     * @param device information
     * Method to reset JNI W01 with default initialisation values
     * @throws Exception
     */
    public void resetDOLiveValues(BDeviceInfo dev) throws Exception;
    /**
     * Method to check given networkparam to be supported by corresponding device
     */
    public boolean isNetworkParamSupported(String networkParamBean);
}
