package com.honeywell.ascot.onlineOperations.alarms;

import com.honeywell.ascot.beans.onlineOperations.alarms.IAlarmConfigBean;
import com.honeywell.ascot.device.IAscotDevice;

/**
 * The Interface IAlarmsManager.
 * This Interface is implemented by the AlarmsManger class.
 */
public interface IAlarmsManager
{

    /**
     * Method to get the IAlarmConfigBean for all the Controller & Communication
     * errors in the device
     * 
     * @param ascotDevice
     * @return IAlarmConfigBean Object
     * @exception Exception
     */
    public IAlarmConfigBean[] getAlarmDetails(IAscotDevice ascotDevice) throws Exception;

}
