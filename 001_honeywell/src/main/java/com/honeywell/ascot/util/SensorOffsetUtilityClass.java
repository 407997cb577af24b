package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.InputOffsetInfoBean;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.onlineOperations.calibrations.CalibrationManager;

import java.util.Iterator;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;

/**
 * This class is used to populate sensor offset values
 */



public abstract class SensorOffsetUtilityClass
{

    /**
     * This method is used for getting the Configured Inputs including Shared Inputs and also the Offset value of the device
     * @param device the device bean holding the inputs
     * @param deviceInfo the device info
     * @param calibarationSetValueList list receiving the offset info beans
     * @throws Exception
     */
    public static void populateConfiguredInputsAndOffsetsDetails(IDeviceBean device, BDeviceInfo deviceInfo, List calibarationSetValueList) throws Exception
    {
        IRead networkInterfaceRead;      // interface for reading data from device
        networkInterfaceRead = ReadWriteFactoryManager.getInstance()
                .getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();

        IDeviceModelInfo deviceModelInfo = ModelFactoryManager.
                getInstance().getModelFactory(deviceInfo).getDeviceModel();
        BFloat offsetValue;
        // Resolves the device from its ORD; the offsets are read from this device.
        BDevice deviceBeingAdded = ((BDevice) deviceInfo.getDeviceORD().resolve().get());
        IDeviceModelInfo modelInfo =  ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();

        // Offset networkparam
        INetworkParam offsetNetworkParam;
        // Get the inputs from the device bean.
        BInputBean[] inputsArray = device.getInputsArray();

        CalibrationManager.LOG.trace("######### [populateConfiguredInputsAndOffsetsDetails] Begin");

        // Iterating through all the inputs to place the configured offsets in the value list
        for (int index = 0; index < inputsArray.length; index++)
        {
            // Underscores in the bean reference become dots, and ".InputSource" is added to name
            // the input source slot.
            String beanReference = inputsArray[index].getBeanRef().replace('_', '.') + ".InputSource";
            String modeSensorName = inputsArray[index].getInputSource().getValue().getTag();

            CalibrationManager.LOG.trace("Bean Reference --- "+beanReference+"___Tag Assigned == "+modeSensorName);
            // Checking if the mode sensor has a calibration mode
            if (!(modeSensorName.equals("Undefined")) && (modelInfo.isSensorCalibrationAllowed(inputsArray[index]) || inputsArray[index] instanceof BDigitalInputBean) )

            {
                offsetNetworkParam = deviceModelInfo.getCalibarationOffsetParam(inputsArray[index]);
                CalibrationManager.LOG.trace("offsetNetworkParam:"+offsetNetworkParam);
                // Inputs the model gives no offset parameter for are left out of the list.
                if (offsetNetworkParam != null)
                {
                    InputOffsetInfoBean offsetInfo = new InputOffsetInfoBean();
                    offsetInfo.setBeanReference(beanReference);
                    offsetInfo.setTagAssigned(modeSensorName);
                    offsetInfo.setSensorConfigured(inputsArray[index].getInputSource().getValue().getTag());
                    offsetInfo.setOffsetNetworkParam(offsetNetworkParam);
                    // The offset is read through the offline read interface and cast to BFloat;
                    // any other result type throws ClassCastException.
                    offsetValue = (BFloat)networkInterfaceRead.readNetworkParam(deviceBeingAdded, offsetNetworkParam);
                    CalibrationManager.LOG.trace("offsetValue: "+offsetValue.getFloat());
                    offsetInfo.setOffsetValue(offsetValue.getFloat());
                    if (inputsArray[index] instanceof BDigitalInputBean)
                        offsetInfo.setDigitalInput(true);
                    calibarationSetValueList.add(offsetInfo);
                }
            }
        }

        int i = 1;
        // Loop input groups are numbered from 1 and are read until the first index that returns
        // null, so a gap ends the scan.
        while(device.getAccLoopInputs(i)!= null)
        {
            BInputsConfigurationBean loopInputsConfigBean =device.getAccLoopInputs(i);
            // The BInputBean array class is loaded once and cached in inputBeanArrayClass; false
            // makes loadClass return the element type BInputBean.
            BInputBean[] loopInput = (BInputBean[])loopInputsConfigBean.getChildren(inputBeanArrayClass != null ? inputBeanArrayClass : (inputBeanArrayClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)) );
            for (int index = 0; index < loopInput.length; index++)
            {
                String beanReference = loopInput[index].getBeanRef().replace('_', '.') + ".InputSource";
                String modeSensorName = loopInput[index].getInputSource().getValue().getTag();

                CalibrationManager.LOG.trace("Bean Reference --- "+beanReference+"___Tag Assigned == "+modeSensorName);
                // Checking if the mode sensor has a calibration mode
                if (!(modeSensorName.equals("Undefined")) && !(modeSensorName.equals("SharedInput")) && !(modeSensorName.equals("MainApplicationOutput")) && (modelInfo.isSensorCalibrationAllowed(loopInput[index])||loopInput[index] instanceof BDigitalInputBean))
                {
                    offsetNetworkParam = deviceModelInfo.getCalibarationOffsetParam(loopInput[index]);
                    if (offsetNetworkParam != null)
                    {
                        InputOffsetInfoBean offsetInfo = new InputOffsetInfoBean();
                        offsetInfo.setBeanReference(beanReference);
                        offsetInfo.setTagAssigned(modeSensorName);
                        offsetInfo.setSensorConfigured(loopInput[index].getInputSource().getValue().getTag());
                        offsetInfo.setOffsetNetworkParam(offsetNetworkParam);
                        offsetInfo.setOffsetValue(((BFloat)networkInterfaceRead.readNetworkParam(deviceBeingAdded, offsetNetworkParam)).getFloat());
                        if (loopInput[index] instanceof BDigitalInputBean)
                            offsetInfo.setDigitalInput(true);
                        calibarationSetValueList.add(offsetInfo);
                    }
                }
            }
            i++;
        }
        CalibrationManager.LOG.trace("######### [populateConfiguredInputsAndOffsetsDetails] End");
    }

    /**
     * Population of the offset values by reading it from the device directly. The offsets values are populated from the offsetParams list.
     */
    public static void populateOffsetValues(BDeviceInfo deviceInfo, List offsetParams)throws Exception
    {
        IRead networkInterfaceRead;
        BComponent [] componentBaoNetworkParams;
        BDevice deviceBeingAdded = ((BDevice) deviceInfo.getDeviceORD().resolve().get());
        //Get the read write factory instance from read write factory manager
        networkInterfaceRead = ReadWriteFactoryManager.getInstance()
                .getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();

        // Only when there is something to read are the device's offset components looked up and
        // leased together with a lease time of 0, before the reads below.
        if (offsetParams.size()!=0)
        {
            String offsetNetworkParamList[] = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo().getCalibrationOffsetNetworkParamList();
            componentBaoNetworkParams = new BComponent[offsetNetworkParamList.length];
            for (int index = 0; index < offsetNetworkParamList.length; index++)
            {
                componentBaoNetworkParams[index] = ((IAscotDevice) deviceBeingAdded).getComponentOnDevice(offsetNetworkParamList[index].trim());
            }
            BComponent.lease(componentBaoNetworkParams, 0);
        }
        Iterator offsetParamsIterator = offsetParams.iterator();
        while (offsetParamsIterator.hasNext())
        {
            InputOffsetInfoBean iNetworkInputOffsetInfoBean = (InputOffsetInfoBean)offsetParamsIterator.next();
            // Each bean's stored network parameter is read again and its offset value replaced
            // with the current one.
            iNetworkInputOffsetInfoBean.setOffsetValue(((BFloat)networkInterfaceRead.readNetworkParam(deviceBeingAdded, iNetworkInputOffsetInfoBean.getOffsetNetworkParam())).getFloat());
        }
    }


    /**
     * Helper method used to load classes based on their string names.
     * @param name Name of class to load
     * @param forArray True if array class should be loaded, false for component class
     * @return The specified class
     * @exception NoClassDefFoundError if the specified class cannot be found
     */
    static Class loadClass(String name, boolean forArray)
    {
        try
        {
            Class clazz = Class.forName(name);
            // When forArray is false, the name must be an array class name; its element type is
            // returned.
            if (!forArray) clazz = clazz.getComponentType();
            return clazz;
        }
        catch(ClassNotFoundException e)
        {
            String msg = e.getMessage();
            // A missing class is rethrown as NoClassDefFoundError carrying the same message.
            throw new NoClassDefFoundError(msg);
        }
    }


    static Class inputBeanArrayClass;
}
