/*
 * Builds the alarm list for a device by combining alarm definitions from the device model with
 * live bit states read from the controller. getAlarmDetails lays out a fixed table of 250 slots
 * and fills it with controller, communication and sensor alarm beans at their slot positions. It
 * then decodes the alarm words read online into each bean's state and appends further controller
 * alarms after the table. getComponentsToRegister maps the model's alarm component paths to
 * components on the device so they can be watched for value changes. One shared instance is
 * created lazily through getInstance.
 */
package com.honeywell.ascot.onlineOperations.alarms;

import com.honeywell.ascot.alarms.IAlarmsInfo;
import com.honeywell.ascot.beans.onlineOperations.alarms.BAlarmConfigBean;
import com.honeywell.ascot.beans.onlineOperations.alarms.IAlarmConfigBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;

/**
 * The class AlarmsManger is Singleton.
 * 
 *         This class is used to retrieve Alarms configuration
 * 
 */
public final class AlarmsManger implements IAlarmsManager
{
//	Singleton class
    private static AlarmsManger instance = null;

    /**
     * Singleton class
     * Method to get the instance of AlarmsManger
     */
    public static final AlarmsManger getInstance()
    {
        // The instance is created on the first call, and every later call returns that same
        // object; the manager keeps no per-device state between calls.
        if (instance == null)
        {
            instance = new AlarmsManger();
        }
        return instance;
    }

    /**
     * Column positions inside each row returned by getControllerAndCommnAlarmDetails; column 0
     * holds the Integer slot index that the bean is stored at.
     */
    private static final int ERR_NAME_INDEX = 1;
	private static final int TYPE_OF_ERR_INDEX = 2;
	private static final int DESC_OF_ERR_INDEX = 3;
	
    /**
     * Method to get the IAlarmConfigBean for all the Controller & Communication
     * errors in the device
     * @param ascotDevice
     * @return array of IAlarmConfigBean
     * @exception Exception
     */
    public final IAlarmConfigBean[] getAlarmDetails(IAscotDevice ascotDevice) throws Exception
    {
    	// Fixed table size: slot indices from the model and sensor bit positions must lie in
    	// 0..249, because List.set throws IndexOutOfBoundsException outside the current size.
    	final int TOTAL_ERROR_COUNT = 250;
        List alarmConfigBeanList = null;
        alarmConfigBeanList = new ArrayList(TOTAL_ERROR_COUNT);
        //List just added with space holders
        ((ArrayList)alarmConfigBeanList).ensureCapacity(TOTAL_ERROR_COUNT);
        // Filling the list with nulls gives it a real size of 250, so beans can be set at any
        // slot; slots left unfilled stay null in the returned array.
        for(int index = 0; index < TOTAL_ERROR_COUNT; index++)
        {
        	alarmConfigBeanList.add(null);
        }
        BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice);
        BDevice device = (BDevice)deviceInfo.getDeviceORD().resolve().get();
        IAlarmsInfo alarmsInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getAlarmsInfo();
        int alarmParamValues[] = null;
        IRead iRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOnline(); 
        INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
														    		   .getNetworkInterfaceInfo();
        // Reads the alarm parameter online as an array of words; each element is expected to be a
        // BFloat and is converted to an int for bit testing.
        BValue bValues[] = iRead.readNetworkParamValues(device, 
        												networkInterfaceInfo.getAlarmParam(),
        												false);
        if (bValues != null)
        {
        	alarmParamValues = new int[bValues.length];
	        for (int i = 0; i < bValues.length; i++)
	        {
	        	alarmParamValues[i] = ((BFloat)bValues[i]).getInt();
	        }
        }
       
        Object[][] controllerAndComErrors = alarmsInfo.getControllerAndCommnAlarmDetails(device);
        BAlarmConfigBean alarmConfigBeans[] = new BAlarmConfigBean[controllerAndComErrors.length];
        for(int i = 0; i < controllerAndComErrors.length; i++)
        {
            alarmConfigBeans[i] = new BAlarmConfigBean();
            alarmConfigBeans[i].getTypeOfError().setValue(controllerAndComErrors[i][TYPE_OF_ERR_INDEX].toString());
            alarmConfigBeans[i].getError().setValue(controllerAndComErrors[i][ERR_NAME_INDEX].toString());
            String errDescTemp = controllerAndComErrors[i][DESC_OF_ERR_INDEX].toString();
            alarmConfigBeans[i].getDetails().setValue(errDescTemp);
            alarmConfigBeanList.set(((Integer)controllerAndComErrors[i][0]).intValue(), alarmConfigBeans[i]);
        }
        // Sensor alarms are placed after the controller and communication alarms, so a sensor bean
        // with the same bit position replaces the earlier bean; beans with a negative bit position
        // are left out.
        List sensorAlarmList = alarmsInfo.getSensorAlarmDetails(device);
        if(sensorAlarmList != null)
        {
	        Iterator iter = null;
	        BAlarmConfigBean alarmConfigBeanTemp = null;
	        for(iter = sensorAlarmList.iterator(); iter.hasNext();)
	        {
	            alarmConfigBeanTemp = (BAlarmConfigBean)iter.next();
	            if(alarmConfigBeanTemp.getBitPos() >= 0)
	            {
	            	alarmConfigBeanList.set(alarmConfigBeanTemp.getBitPos(), alarmConfigBeanTemp);
	            }
	        }
        }
        int arrayIndex = 0;
       	int bitNumber = 256;
        int bitIndex = 0;
        int numBitsInErr = networkInterfaceInfo.getNoOfBitsInErrors();
        // Word arrayIndex covers slots arrayIndex*numBitsInErr onward, one slot per bit; with 16
        // bits per word and word 1 equal to 5, slots 16 and 18 become true and slots 17 and 19 to
        // 31 become false. Empty slots are skipped, and decoding stops once the slot index reaches
        // the list size.
        for(;(alarmParamValues != null) && (arrayIndex < alarmParamValues.length); ++arrayIndex)
        {
            // The mask is reset to the lowest bit for each word and shifted left once per bit, so
            // it always tests bit bitIndex.
            bitNumber = 1;
            int wordVal = alarmParamValues[arrayIndex];
            bitIndex = 0;
            do
            {
                if(bitIndex >= numBitsInErr)
                {
                    break;
                }
                int index = arrayIndex * numBitsInErr + bitIndex;
                int bitSetOrNot = bitNumber & wordVal;
                if (index < alarmConfigBeanList.size())
                {
	                BAlarmConfigBean alarmConfigBeanTemp = (BAlarmConfigBean)alarmConfigBeanList.get(index);
	                if(alarmConfigBeanTemp != null)
	                {
		                if(bitSetOrNot != 0)
		                {
		                    alarmConfigBeanTemp.getState().setValue(true);
		                } else
		                {
		                	alarmConfigBeanTemp.getState().setValue(false);
		                }
	                }
	                bitNumber <<= 1;
	                bitIndex++;
                }
                else
                {
                	break;
                }
            } while(true);
        }
        List otherAl = null;
        // These alarms are appended after slot 249, so their state is not set from the alarm words
        // decoded above.
        for(ListIterator listiter = (otherAl = alarmsInfo.getOtherControllerAlarms(device)).listIterator(); listiter.hasNext();)
        {
            BAlarmConfigBean bacb = (BAlarmConfigBean)listiter.next();
            alarmConfigBeanList.add(bacb);
        }
        // The result keeps the null placeholders, so callers must expect null elements; its length
        // is 250 plus the number of appended alarms.
        BAlarmConfigBean alarmConfigBean[]= (BAlarmConfigBean[])alarmConfigBeanList.toArray(new BAlarmConfigBean[alarmConfigBeanList.size()]);
        return alarmConfigBean;        	      
     }

     /**
      * This method returns the Component paths to register for the COV of Alarms
      */
     public final BComponent[] getComponentsToRegister(IAscotDevice ascotDevice)
     {
    	// Each configured path is trimmed before lookup; any exception is printed and turns into a
    	// null result, so callers must handle null.
    	try
    	{
	        BComponent components[] = null;
	        BDeviceInfo deviceInfo = null;
	        deviceInfo = UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice);
	        IAlarmsInfo alarmsInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getAlarmsInfo();
	        String[] alarmComponents = alarmsInfo.getComponentListForAlarms();
	        components = new BComponent[alarmComponents.length];
	        int length = alarmComponents.length;
	        for(int i = 0; i < length; i++)
	        {
	            components[i] = ascotDevice.getComponentOnDevice(alarmComponents[i].trim());
	        }
	        return components;
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return null;
    }

    private AlarmsManger()
    {
    }
}
