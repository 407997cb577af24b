/*
 * Handles saving a VAV device configuration by clearing the per-step modified flags on the
 * session's "DeviceConfigBean", handing the save to the superclass, and forwarding "success" with
 * the bean unless the superclass already chose "failure". The protected helpers each resolve the
 * device from the session's "DeviceInfo" bean and read current station values through the offline
 * network reader: floating travel times, DO PWM period, zero and full values, and DO, AO and UI
 * pin types. Each helper returns them in a list whose index i belongs to channel i+1. The
 * updateConfigBit methods take two such index-aligned lists, set the matching config bits for
 * every channel whose value differs, and write the device state back through the get and set
 * device state actions. The remaining overrides supply model-specific references, byte positions
 * and sensor tags.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BNumber;

/**
 * Every device lookup here goes through the session's "DeviceInfo" bean, so these helpers only
 * work inside a request whose session already holds it.
 */
public class SaveDeviceConfigAction extends SaveConfigAction
{
    /**
     * The step flags are cleared before the superclass save runs, and the response is fetched
     * first so that the forward the superclass sets on it can be inspected afterwards.
     */
    public void execute() throws Exception
    {
        BVavDeviceConfigBean deviceConfigBean = (BVavDeviceConfigBean) this
                .getRequest().getSession().getBean("DeviceConfigBean");
        this.resetStepModified(deviceConfigBean);
        IUIFwResponse response = this.getResponse();
        super.execute();
        // A "failure" forward set by the superclass is left in place, and the config bean is not
        // added to the response in that case.
        if (response.getForwardCfg().getName().equals("failure"))
        {
            return;
        }
        response.addBean("DeviceConfigBean", deviceConfigBean);
        response.setForward("success");
    }

    /**
     * Clears the nine per-step IsStepModified flags and the two custom wiring flags on inputs and
     * outputs, all set to false; a new step added to the config bean has no reset unless a line is
     * added here.
     */
    private final void resetStepModified(BVavDeviceConfigBean bean)
    {
        bean.getConfiguration().getIsStepModified().setValue(false);
        bean.getInputs().getIsStepModified().setValue(false);
        bean.getOutputs().getIsStepModified().setValue(false);
        bean.getTempStPts().getIsStepModified().setValue(false);
        bean.getFlowStPts().getIsStepModified().setValue(false);
        bean.getControlParameters().getIsStepModified().setValue(false);
        bean.getSchedule().getIsStepModified().setValue(false);
        bean.getPid().getIsStepModified().setValue(false);
        bean.getAccessoryLoop().getIsStepModified().setValue(false);
        bean.getInputs().getIsCustomWiringStepModified().setValue(false);
        bean.getOutputs().getIsCustomWiringStepModified().setValue(false);

    }

    /**
     * Returns the travel times of float1 and float2 as BFloats, in that order. If the device
     * lookup or a read throws, the stack trace is printed and the list holds only what was read
     * before the failure, so it can have zero, one or two entries.
     */
    protected List getFloatOutputParams()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
                    .get();

            // The reader and the interface info both come from factories keyed by the same
            // DeviceInfo; the interface info turns a bean reference string into the network
            // parameter the reader needs.
            IRead iNetworkInterfaceRead = ReadWriteFactoryManager
                    .getInstance().getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline();
            INetworkInterfaceInfo interfaceInfo = ModelFactoryManager
                    .getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo();
            // The cast to BFloat assumes the station value for this reference is a float; a
            // different type throws ClassCastException, which ends up in the catch below.
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device, interfaceInfo.getNetworkParamsForBeanRef(
                            "float1.floatingControl.travelTime")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device, interfaceInfo.getNetworkParamsForBeanRef(
                            "float2.floatingControl.travelTime")));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Reads pwmPer for DO1 to DO4 into indexes 0 to 3. This is the index layout that
     * updateConfigBitForPWMPeriod rebuilds as "DO" + (i+1) + ".pwmPer". A failure part way through
     * leaves a shorter list.
     */
    protected List getPWMOutputPeriod()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
                    .get();

            IRead iNetworkInterfaceRead = ReadWriteFactoryManager
                    .getInstance().getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline();
            INetworkInterfaceInfo interfaceInfo = ModelFactoryManager
                    .getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo();
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO1.pwmPer")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO2.pwmPer")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO3.pwmPer")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO4.pwmPer")));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Reads pwmZero for DO1 to DO4 into indexes 0 to 3, in the layout updateConfigBitForPWMZero
     * expects; a failed read leaves the list truncated at that point.
     */
    protected List getPWMOutputZero()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
                    .get();

            IRead iNetworkInterfaceRead = ReadWriteFactoryManager
                    .getInstance().getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline();
            INetworkInterfaceInfo interfaceInfo = ModelFactoryManager
                    .getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo();
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO1.pwmZero")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO2.pwmZero")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO3.pwmZero")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO4.pwmZero")));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Reads pwmFull for DO1 to DO4 into indexes 0 to 3, in the layout updateConfigBitForPWMFull
     * expects; a failed read leaves the list truncated at that point.
     */
    protected List getPWMOutputFull()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
                    .get();

            IRead iNetworkInterfaceRead = ReadWriteFactoryManager
                    .getInstance().getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline();
            INetworkInterfaceInfo interfaceInfo = ModelFactoryManager
                    .getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo();
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO1.pwmFull")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO2.pwmFull")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO3.pwmFull")));
            values.add((BFloat) iNetworkInterfaceRead.readNetworkParamFromStation(
                    device,
                    interfaceInfo.getNetworkParamsForBeanRef("DO4.pwmFull")));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Returns the enum tag strings of the DO1 to DO4 pin parameters rather than the enums
     * themselves. updateConfigBitForOutputType casts the entries to String and compares them
     * ignoring case.
     */
    protected List getDOOutputType()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
                    .get();

            IRead iNetworkInterfaceRead = ReadWriteFactoryManager
                    .getInstance().getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline();
            INetworkInterfaceInfo interfaceInfo = ModelFactoryManager
                    .getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo();
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("DO1.pin"))).getTag());
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("DO2.pin"))).getTag());
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("DO3.pin"))).getTag());
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("DO4.pin"))).getTag());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }
    /**
     * Returns tag strings for only two analog outputs, AO1 and AO2, in the layout
     * updateConfigBitForAnalogOutputType rebuilds as "AO" + (i+1) + ".pin".
     */
    protected List getAOOutputType()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
                    .get();

            IRead iNetworkInterfaceRead = ReadWriteFactoryManager
                    .getInstance().getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline();
            INetworkInterfaceInfo interfaceInfo = ModelFactoryManager
                    .getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo();
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("AO1.pin"))).getTag());
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("AO2.pin"))).getTag());
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }
    /**
     * Returns the pin tag strings of UI1 to UI4 for updateConfigBitForInputType; as with the other
     * readers, an exception leaves a partial or empty list.
     */
    protected List getInputType()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
                    .get();

            IRead iNetworkInterfaceRead = ReadWriteFactoryManager
                    .getInstance().getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline();
            INetworkInterfaceInfo interfaceInfo = ModelFactoryManager
                    .getInstance().getModelFactory(deviceInfo)
                    .getNetworkInterfaceInfo();
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("UI1.pin"))).getTag());
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("UI2.pin"))).getTag());
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("UI3.pin"))).getTag());
            values.add(((BEnum) iNetworkInterfaceRead
                    .readNetworkParamFromStation(device, interfaceInfo
                            .getNetworkParamsForBeanRef("UI4.pin"))).getTag());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Maps a zero-based index to a one-based float reference, for example index 1 gives
     * "float2.floatingControl.travelTime", the same reference read second in getFloatOutputParams.
     */
    protected String getFloatingTravelTimeBeanRef(
            INetworkInterfaceInfo interfaceInfo, int index)
    {

        return new StringBuffer("float").append(index + 1).append(
                ".floatingControl.travelTime").toString();
    }

    /**
     * Decides whether a bean reference names a nested accessory loop output parameter. The prefix
     * is built from the names of the accessoryLoop and outputs slots, so with names A and O the
     * loop 1 prefix is "A_loop1_O_". "A_loop1_O_x.y" gives true, "A_loop1_O_x" gives false because
     * no dot follows the prefix, and "A_loop1_O_x.OutputName" gives false because of its suffix.
     */
    protected boolean isAccLoopOutputParameter(String beanRef)
    {

        // Both prefixes are rebuilt on every call from the slot names, so renaming either slot
        // changes which references match.
        final String ACC_LOOP1_OUTPUT = new StringBuffer(
                BVavDeviceConfigBean.accessoryLoop.getName()).append(
                "_loop1_").append(BVavDeviceConfigBean.outputs.getName())
                .append('_').toString();
        final String ACC_LOOP2_OUTPUT = new StringBuffer(
                BVavDeviceConfigBean.accessoryLoop.getName()).append(
                "_loop2_").append(BVavDeviceConfigBean.outputs.getName())
                .append('_').toString();

        // The non-short-circuit & evaluates both sides. Either way the result is true only when a
        // prefix matches and the reference ends with neither "OutputName" nor "OutputAssignment".
        boolean result = (beanRef.startsWith(ACC_LOOP1_OUTPUT) || beanRef
                .startsWith(ACC_LOOP2_OUTPUT))
                & (!beanRef.endsWith("OutputName") && !beanRef
                        .endsWith("OutputAssignment"));
        String accOutParam;
        if (beanRef.startsWith(ACC_LOOP1_OUTPUT))
        {

            // Because startsWith already held, indexOf returns 0 here, so this keeps exactly the
            // text after the prefix.
            accOutParam = beanRef.substring(beanRef.indexOf(ACC_LOOP1_OUTPUT)
                    + ACC_LOOP1_OUTPUT.length());
            ActionsUtil.SAVE_LOG.trace(new StringBuffer(
                    "AccessoryLoopOutputParam:loop1:").append(accOutParam)
                    .toString());
            // Only dotted parameter references count as accessory loop output parameters
            if (accOutParam.indexOf(".") < 0)
            {

                // Forces the result to false for a reference with no dot after the prefix,
                // whatever the suffix check gave.
                result &= false;
            }
        }
        else if (beanRef.startsWith(ACC_LOOP2_OUTPUT))
        {

            // Loop 2 follows the same rule; it is only reached when the loop 1 prefix did not
            // match.
            accOutParam = beanRef.substring(beanRef.indexOf(ACC_LOOP2_OUTPUT)
                    + ACC_LOOP2_OUTPUT.length());
            ActionsUtil.SAVE_LOG.trace(new StringBuffer(
                    "AccessoryLoopOutputParam:loop2:").append(accOutParam)
                    .toString());
            if (accOutParam.indexOf(".") < 0)
            {

                result &= false;
            }
        }
        // The decision is traced for every reference, including ones that matched neither prefix.
        ActionsUtil.SAVE_LOG.trace(new StringBuffer(
                "isAccessoryLoopOutputParam:").append(beanRef).append(": ")
                .append(result).toString());

        return result;

    }

    /**
     * Turns an accessory loop output reference into a parameter path and fetches that output bean
     * from the given loop bean. The text before the first dot is kept and every underscore in it
     * becomes a dot, so "A_loop1_O_x.y" looks up "A.loop1.O.x". The reference must contain a dot,
     * as isAccLoopOutputParameter requires; without one, indexOf returns -1 and substring throws.
     */
    protected BOutputBean getAccLoopOutputBean(BAscotBean deviceLoopBean,
            String beanRef)
    {
        ActionsUtil.SAVE_LOG.trace(new StringBuffer("getAccLoopOutputBean:beanRef:").append(
                beanRef).toString());

        String accOutParam = beanRef.substring(0, beanRef.indexOf("."));
        // Every underscore is replaced, including any inside the slot names themselves, so such
        // names would produce a path with extra segments.
        accOutParam = accOutParam.replace('_', '.');
        ActionsUtil.SAVE_LOG.trace(new StringBuffer("Accessory loop outputParamRef: ").append(
                accOutParam).toString());

        BOutputBean outputBean = null;
        try
        {
            // Returns null when the loop bean rejects the path with InvalidParamException; other
            // exceptions, including a failed cast to BOutputBean, propagate to the caller.
            outputBean = (BOutputBean) deviceLoopBean.getParam(accOutParam);
        }
        catch (InvalidParamException e)
        {
            e.printStackTrace();
        }

        return outputBean;
    }
    /**
     * Returns a one-element list holding a Boolean derived from "sbus.sensor". A stored integer of
     * 0 yields true and any other value yields false, so 0 gives [true] and 1 gives [false]. If
     * the lookup or read fails, the list is empty.
     */
    protected List getZelenySensorsEnabled()
    {
        List values = new ArrayList();
        BDeviceInfo deviceInfo;
        try
        {
            deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            BFloat bfloat = (BFloat) ReadWriteFactoryManager.getInstance()
                    .getReadWriteFactory(deviceInfo)
                    .getNetworkInterfaceReadOffline()
                    .readNetworkParamFromStation(
                            device,
                            ModelFactoryManager
                                    .getInstance()
                                    .getModelFactory(deviceInfo)
                                    .getNetworkInterfaceInfo()
                                    .getNetworkParamsForBeanRef("sbus.sensor"));
            boolean value = false;
            // getInt on the BFloat reads the value as an integer before the comparison with zero.
            if (bfloat.getInt() == 0)
            {
                value = true;
            }
            values.add(new Boolean (value));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return values;
    }
    /*Method to update the config bit for Output type of DOs*/
    protected boolean updateConfigBitForOutputType(List oldValue, List newValue)
    {
        // Walks oldValue by index and compares each DO pin tag with newValue at the same index,
        // ignoring case. For each change it sets every config bit the interface info lists for
        // "DO(i+1).pin". It returns true if any bit was set, and false when nothing changed or an
        // exception came before the first change. newValue must be at least as long as oldValue.
        int [] bitList;
        boolean configbitUpdated = false; 
        try
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            INetworkInterfaceInfo iNetworkInterfaceInfo = ModelFactoryManager
            .getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
            // The device state comes from invoking its "getDeviceStateAction" with no argument,
            // and the config bits are set on the config state taken from that result.
            BDeviceState bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
            BDeviceConfigState bDeviceConfigState = bDeviceState.getConfigState();
             
            String oldType;
            String newType;
            String paramRef;
            for (int i = 0; i < oldValue.size(); i++)
            {
               paramRef = new StringBuffer("DO").append(i+1).append(".pin").toString();
               oldType = (String)oldValue.get(i);
               newType =(String) newValue.get(i);
               ActionsUtil.SAVE_LOG
                .trace(new StringBuffer("Old value for type for DO").append(i+1).append(": ").append(oldType).toString());
               ActionsUtil.SAVE_LOG
               .trace(new StringBuffer("New value for type for DO").append(i+1).append(": ").append(newType).toString());
               if(!oldType.equalsIgnoreCase(newType))
               {
                   // A DO pin type can map to several config bits, unlike the AO and UI pin types,
                   // which each map to one bit through getConfigBitForNetworkParam.
                   bitList = iNetworkInterfaceInfo.getConfigBitsForBeanRef(paramRef);
                   for(int j=0; j < bitList.length; j++)
                   {
                       ActionsUtil.SAVE_LOG
                       .trace(new StringBuffer("bit to set for DO").append(j+1).append(": ").append(bitList[j]).toString());                   
                       bDeviceConfigState.setConfigBit(bitList[j]);
                   }
                   configbitUpdated =  true;
               }
            }
           // The device state is fetched again before writing, so only the config state from the
           // first fetch is carried over. It is written as a copy inside a copy of the fresh
           // state. This write happens even when no type changed.
           bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
           bDeviceState.setConfigState((BDeviceConfigState)bDeviceConfigState.newCopy());
           device.invoke(device.getAction(
           "setDeviceStateAction"), bDeviceState.newCopy());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return configbitUpdated;
        
    }
    /*Method to update the config bit for Output type of AOs*/
    protected boolean updateConfigBitForAnalogOutputType(List oldValue, List newValue)
    {
        // Applies the same change-and-set pattern as the DO method to the AO pin types, but sets a
        // single config bit per changed AO via its network parameter. It returns true if any AO
        // type differed ignoring case.
        int bit;
        boolean configbitUpdated = false; 
        try
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            INetworkInterfaceInfo iNetworkInterfaceInfo = ModelFactoryManager
            .getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
            BDeviceState bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
            BDeviceConfigState bDeviceConfigState = bDeviceState.getConfigState();
            INetworkParam np ;
            String oldType;
            String newType;
            String paramRef;
            for (int i = 0; i < oldValue.size(); i++)
            {
               paramRef = new StringBuffer("AO").append(i+1).append(".pin").toString();
               // The network parameter is looked up for every index, changed or not, though it is
               // only used when the type differs.
               np = iNetworkInterfaceInfo.getNetworkParamsForBeanRef(paramRef);
               oldType = (String)oldValue.get(i);
               newType =(String) newValue.get(i);
               ActionsUtil.SAVE_LOG
                .trace(new StringBuffer("Old value for type for AO").append(i+1).append(": ").append(oldType).toString());
               ActionsUtil.SAVE_LOG
               .trace(new StringBuffer("New value for type for AO").append(i+1).append(": ").append(newType).toString());
               
               if(!oldType.equalsIgnoreCase(newType))
               {
                    bit = iNetworkInterfaceInfo.getConfigBitForNetworkParam(np);
                   
                   ActionsUtil.SAVE_LOG
                   .trace(new StringBuffer("bit to set for AO").append(i+1).append(": ").append(bit).toString());                   
                   bDeviceConfigState.setConfigBit(bit);
                  
                   configbitUpdated =  true;
               }
            }
           // As in the DO method, the modified config state is copied into a freshly fetched
           // device state and written back with setDeviceStateAction, whether or not any bit
           // changed.
           bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
           bDeviceState.setConfigState((BDeviceConfigState)bDeviceConfigState.newCopy());
           device.invoke(device.getAction(
           "setDeviceStateAction"), bDeviceState.newCopy());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return configbitUpdated;
        
    }
    /*Method to update the config bit for Input type of UIs*/
    protected boolean updateConfigBitForInputType(List oldValue, List newValue)
    {
        // Sets one config bit for each UI whose pin tag differs ignoring case between oldValue and
        // newValue at the same index. Indexes 0 to 3 correspond to UI1 to UI4 when the lists come
        // from getInputType.
        int bit;
        boolean configbitUpdated = false; 
        try
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            INetworkInterfaceInfo iNetworkInterfaceInfo = ModelFactoryManager
            .getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
            BDeviceState bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
            BDeviceConfigState bDeviceConfigState = bDeviceState.getConfigState();
            INetworkParam np ;
            String oldType;
            String newType;
            String paramRef;
            for (int i = 0; i < oldValue.size(); i++)
            {
               paramRef = new StringBuffer("UI").append(i+1).append(".pin").toString();
               np = iNetworkInterfaceInfo.getNetworkParamsForBeanRef(paramRef);
               oldType = (String)oldValue.get(i);
               newType =(String) newValue.get(i);
               ActionsUtil.SAVE_LOG
                .trace(new StringBuffer("Old value for type for UI").append(i+1).append(": ").append(oldType).toString());
               ActionsUtil.SAVE_LOG
               .trace(new StringBuffer("New value for type for UI").append(i+1).append(": ").append(newType).toString());
               
               if(!oldType.equalsIgnoreCase(newType))
               {
                   bit = iNetworkInterfaceInfo.getConfigBitForNetworkParam(np);
                   
                   ActionsUtil.SAVE_LOG
                   .trace(new StringBuffer("bit to set for UI").append(i+1).append(": ").append(bit).toString());                   
                   bDeviceConfigState.setConfigBit(bit);
                  
                   configbitUpdated =  true;
               }
            }
           // Writes back a copy of the updated config state inside a freshly fetched device state;
           // an exception anywhere above skips this write and is only printed.
           bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
           bDeviceState.setConfigState((BDeviceConfigState)bDeviceConfigState.newCopy());
           device.invoke(device.getAction(
           "setDeviceStateAction"), bDeviceState.newCopy());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return configbitUpdated;
        
    }
    /*Method to update the config bit for PWM full value of DOs*/
    protected boolean updateConfigBitForPWMFull(List oldValue, List newValue)
    {
        // Sets the pwmFull config bit for each DO whose float value changed, comparing by index;
        // both lists must hold BFloats, as getPWMOutputFull returns.
        int bit;
        boolean configbitUpdated = false; 
        try
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            INetworkInterfaceInfo iNetworkInterfaceInfo = ModelFactoryManager
            .getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
            BDeviceState bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
            BDeviceConfigState bDeviceConfigState = bDeviceState.getConfigState();
            INetworkParam np ;
            BFloat oldFloat;
            BFloat newFloat;
            String paramRef;
            for (int i = 0; i < oldValue.size(); i++)
            {
               paramRef = new StringBuffer("DO").append(i+1).append(".pwmFull").toString();
               np = iNetworkInterfaceInfo.getNetworkParamsForBeanRef(paramRef);
               oldFloat = (BFloat)oldValue.get(i);
               newFloat =(BFloat) newValue.get(i);
               ActionsUtil.SAVE_LOG
                .trace(new StringBuffer("Old value for pwmFull for DO").append(i+1).append(": ").append(oldFloat).toString());
               ActionsUtil.SAVE_LOG
               .trace(new StringBuffer("New value for pwmFull for DO").append(i+1).append(": ").append(newFloat).toString());
               
               // Primitive float inequality means 50.0 against 50.0 sets no bit, while a NaN on
               // either side always counts as a change.
               if(oldFloat.getFloat() != newFloat.getFloat())
               {
                   bit = iNetworkInterfaceInfo.getConfigBitForNetworkParam(np);
                   
                   ActionsUtil.SAVE_LOG
                   .trace(new StringBuffer("bit to set for DO").append(i+1).append(": ").append(bit).toString());                   
                   bDeviceConfigState.setConfigBit(bit);
                  
                   configbitUpdated =  true;
               }
            }
           bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
           bDeviceState.setConfigState((BDeviceConfigState)bDeviceConfigState.newCopy());
           device.invoke(device.getAction(
           "setDeviceStateAction"), bDeviceState.newCopy());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return configbitUpdated;
        
    }

    /*Method to update the config bit for PWM period of DOs*/
    protected boolean updateConfigBitForPWMPeriod(List oldValue, List newValue)
    {
        // Same pattern for the PWM period: each DO whose pwmPer float differs between the lists
        // has its single config bit set, and the state is written back afterwards.
        int bit;
        boolean configbitUpdated = false; 
        try
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            INetworkInterfaceInfo iNetworkInterfaceInfo = ModelFactoryManager
            .getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
            BDeviceState bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
            BDeviceConfigState bDeviceConfigState = bDeviceState.getConfigState();
            INetworkParam np ;
            BFloat oldFloat;
            BFloat newFloat;
            String paramRef;
            for (int i = 0; i < oldValue.size(); i++)
            {
               paramRef = new StringBuffer("DO").append(i+1).append(".pwmPer").toString();
               np = iNetworkInterfaceInfo.getNetworkParamsForBeanRef(paramRef);
               oldFloat = (BFloat)oldValue.get(i);
               newFloat =(BFloat) newValue.get(i);
               ActionsUtil.SAVE_LOG
                .trace(new StringBuffer("Old value for pwmPer for DO").append(i+1).append(": ").append(oldFloat).toString());
               ActionsUtil.SAVE_LOG
               .trace(new StringBuffer("New value for pwmPer for DO").append(i+1).append(": ").append(newFloat).toString());
               
               // Exact float comparison, so a difference in the last digit, such as 10.0 against
               // 10.000001, already sets the bit.
               if(oldFloat.getFloat() != newFloat.getFloat())
               {
                   bit = iNetworkInterfaceInfo.getConfigBitForNetworkParam(np);
                   
                   ActionsUtil.SAVE_LOG
                   .trace(new StringBuffer("bit to set for DO").append(i+1).append(": ").append(bit).toString());                   
                   bDeviceConfigState.setConfigBit(bit);
                  
                   configbitUpdated =  true;
               }
            }
           bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
           bDeviceState.setConfigState((BDeviceConfigState)bDeviceConfigState.newCopy());
           device.invoke(device.getAction(
           "setDeviceStateAction"), bDeviceState.newCopy());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return configbitUpdated;
        
    }

    /*Method to update the config bit for PWM zero value of DOs*/
    protected boolean updateConfigBitForPWMZero(List oldValue, List newValue)
    {
        // Same pattern for the PWM zero value: it compares the "DO(i+1).pwmZero" floats by index
        // and sets one bit per changed output before writing the device state back.
        int bit;
        boolean configbitUpdated = false; 
        try
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) this.getRequest().getSession()
                    .getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            INetworkInterfaceInfo iNetworkInterfaceInfo = ModelFactoryManager
            .getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
            BDeviceState bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
            BDeviceConfigState bDeviceConfigState = bDeviceState.getConfigState();
            INetworkParam np ;
            BFloat oldFloat;
            BFloat newFloat;
            String paramRef;
            for (int i = 0; i < oldValue.size(); i++)
            {
               paramRef = new StringBuffer("DO").append(i+1).append(".pwmZero").toString();
               np = iNetworkInterfaceInfo.getNetworkParamsForBeanRef(paramRef);
               oldFloat = (BFloat)oldValue.get(i);
               newFloat =(BFloat) newValue.get(i);
               ActionsUtil.SAVE_LOG
                .trace(new StringBuffer("Old value for pwmZero for DO").append(i+1).append(": ").append(oldFloat).toString());
               ActionsUtil.SAVE_LOG
               .trace(new StringBuffer("New value for pwmZero for DO").append(i+1).append(": ").append(newFloat).toString());
               
               if(oldFloat.getFloat() != newFloat.getFloat())
               {
                   bit = iNetworkInterfaceInfo.getConfigBitForNetworkParam(np);
                   
                   ActionsUtil.SAVE_LOG
                   .trace(new StringBuffer("bit to set for DO").append(i+1).append(": ").append(bit).toString());                   
                   bDeviceConfigState.setConfigBit(bit);
                  
                   configbitUpdated =  true;
               }
            }
           // The config state from the first fetch replaces the config state of the refetched
           // device state before the set action is invoked.
           bDeviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
           bDeviceState.setConfigState((BDeviceConfigState)bDeviceConfigState.newCopy());
           device.invoke(device.getAction(
           "setDeviceStateAction"), bDeviceState.newCopy());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return configbitUpdated;
    }

	/**
	 * Adds the zelenySensorInhibit value to list as well.
	 * 
	 * @throws Exception
	 */
	protected List getNciAlarminhibitValues(BDeviceInfo info,
			INetworkInterfaceInfo iNetworkInterfaceInfo, BDevice device,
			boolean isRunMode) throws Exception
	{
		// The list returned by the superclass is extended in place, so it must be modifiable; the
		// extra inhibit value always goes last, after the superclass's own entries.
		List zelenyABvalues = super.getNciAlarminhibitValues(info,
				iNetworkInterfaceInfo, device, isRunMode);
		BNumber inhibitValue;
		// This value is read with readNetworkParam, not the readNetworkParamFromStation used by
		// the other readers in this class. A failure here propagates to the caller instead of
		// being caught.
		inhibitValue = (BNumber) ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(info).getNetworkInterfaceReadOffline()
				.readNetworkParam(
						device,
						iNetworkInterfaceInfo
								.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zeleny.sensor"));
		zelenyABvalues.add(new Integer(inhibitValue.getInt()));

		return zelenyABvalues;
	}

	@Override
	protected INetworkParam getZelenySensorEnableNetworkParam(
			int deviceZelParamIndex, INetworkInterfaceInfo iNetworkInterfaceInfo)
	{
		// Returns the same "sbus.sensor" parameter for every index, the same one
		// getZelenySensorsEnabled reads.
		return iNetworkInterfaceInfo.getNetworkParamsForBeanRef("sbus.sensor");
	}

	protected int getZioSensorAlarmBytePosition()
	{
		// A fixed byte position for this device model's zio sensor alarm.
		return 23;
	}

	protected int getZelenySensorAlarmBytePosition()
	{
		// A fixed byte position for this model's Zeleny sensor alarm, one after the zio position.
		return 24;
	}

	/**
	 * The body is empty, so this override adds nothing to modifiedActions for any custom sensor
	 * parameter name.
	 */
	@Override
	protected void addCustomSensorToModifiedSet(String actionParamName,
			HashSet modifiedActions)
	{

	}

	@Override
	protected String getCustomSensor1Tag()
	{
		// The tag of the UI_Custom1 constant of BSpaceCO2.
		return BSpaceCO2.UI_Custom1.getTag();
	}

	@Override
	protected String getCustomSensor2Tag()
	{
		// The tag of the UI_Custom2 constant of BSpaceCO2.
		return BSpaceCO2.UI_Custom2.getTag();
	}

}
