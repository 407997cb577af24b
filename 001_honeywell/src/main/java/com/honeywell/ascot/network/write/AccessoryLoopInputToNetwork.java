/*
 * Writes the input source selections of accessory loops loop1 and loop2 to the device's network
 * parameters, then runs an alarm-inhibit step. populateToNetworkInterface stores the writer,
 * parameter map, device, device info and device model in fields, and writeToNetwork reads them for
 * each of the five inputs per loop; writeSyncInput fills the same fields from its arguments to
 * write a single input. Inputs on a physical pin and inputs naming a logical source take different
 * paths. The sensor checks and alarm hooks are empty here so a subclass can add behaviour, and
 * writeAlarmInhibitDetails runs only after all ten inputs, so state built up by the hooks is
 * complete when it writes.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BMainSensorStagedInputSourceEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

public class AccessoryLoopInputToNetwork implements ISessionToNetwork {

    /**
     * Source tags compared against each input's source to pick the shared-input and
     * main-application-output branches in writeToNetwork.
     */
    public static final String MAIN_APPL_OUTPUT = BMainSensorStagedInputSourceEnum.MainApplicationOutput.getTag();
    public static final String SHARED_INPUT = BMainSensorStagedInputSourceEnum.SharedInput.getTag();

    /**
     * Per-call context read by writeToNetwork; it is null until populateToNetworkInterface or
     * writeSyncInput sets it, and each call replaces it, so concurrent calls on one instance would
     * overwrite each other's context.
     */
    private INetworkInterfaceInfo networkInterfaceInfo;
    private IWrite writeValue ;
    private BDevice device;
    private BDeviceInfo deviceInfo;
    private IDeviceModelInfo ioInfo; 
    public void populateToNetworkInterface(IAscotBean aBean, BDeviceInfo aValue, int version) throws Exception {

        // The fields must be set before the first writeToNetwork call, because that method reads
        // only fields, not arguments, for its context.
        this.deviceInfo = aValue;
        writeValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
        networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
        device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
        // ioInfo maps pins to enumerations, tags, dependent parameters and input names for
        // writeToNetwork.
        ioInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
        
        //loop 1
        BAccessoryLoopBean accLoopBean = (BAccessoryLoopBean) ((IDeviceBean) aBean).getAccessoryLoop("loop1");

        BAccessoryLoopInputsConfigurationBean inputs = accLoopBean.getInputs();
         
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.mainSensor.InputSource")
                 ,inputs.getMainSensor());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.resetSensor.InputSource")
                 ,inputs.getResetSensor());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.loopDisable.InputSource")
                 ,inputs.getLoopDisable());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.occupancyStatus.InputSource")
                 ,inputs.getOccupancyStatus());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.setpoint.InputSource")
                 ,inputs.getSetPoint());     
        //loop 2
        BAccessoryLoopBean accLoopBean2 = (BAccessoryLoopBean) ((IDeviceBean) aBean).getAccessoryLoop("loop2");
        
        BAccessoryLoopInputsConfigurationBean inputs2 = accLoopBean2.getInputs();
         
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.mainSensor.InputSource")
                 ,inputs2.getMainSensor());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.resetSensor.InputSource")
                 ,inputs2.getResetSensor());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.loopDisable.InputSource")
                 ,inputs2.getLoopDisable());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.occupancyStatus.InputSource")
                 ,inputs2.getOccupancyStatus());        
        writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.setpoint.InputSource")
                 ,inputs2.getSetPoint());     
        
        // Called last so the alarm hooks triggered by the ten writes above have already run.
        writeAlarmInhibitDetails(aValue);
    }

    /**
     * A pin above zero means the input uses a physical pin whose tag is written; zero or negative
     * means the source tag, or the selection it points to, is written instead.
     */
    private final void writeToNetwork(INetworkParam param, BInputBean aBean) {
        int pin  = aBean.getPin().getValue();
        if(pin > 0){
            // Converts the pin to the model's input enumeration and that to the tag that becomes
            // the written value.
            int enum_val = ioInfo.getEnumerationForInputPin(pin);
            String tag = ioInfo.getTagOfInputEnumeration(enum_val);
            if (SHARED_INPUT.equals(aBean.getInputSource().getValue().getTag())) {
                // Shared input on a pin writes only the pin's tag to param; no alarm hook,
                // dependent parameter or input name follows.
                writeValue.writeNetworkParam(
                        device, 
                        param,
                        BDynamicEnum.make(0, BEnumRange.make(new String[]{tag})));
            	
            
            }else{
                // As in every write here, the value is a dynamic enum at ordinal 0 over a one-tag
                // range, so the tag string itself is what is sent.
                writeValue.writeNetworkParam(
                        device, 
                        param, 
                        BDynamicEnum.make(0, BEnumRange.make(new String[]{tag})));
                // The alarm hook receives the pin's tag, before tag is reused below.
                allowSensorAlarmAt(tag);
            	// From here tag holds the input source tag, which goes to the dependent parameter
            	// of the pin's enumeration.
            	tag = aBean.getInputSource().getValue().getTag();
                INetworkParam depedentNetworkParam =  ioInfo.getDepedentNetworkParam(ioInfo.getEnumerationForInputPin(pin));
            
                writeValue.writeNetworkParam(
                        device, 
                        depedentNetworkParam,
                        BDynamicEnum.make(0, BEnumRange.make(new String[]{tag})));
                // A copy of the bean's input name is stored in device state under the model's name
                // for this pin; pins with no name in the model skip this.
                String name = ioInfo.getInputNameForPin(ioInfo.getEnumerationForInputPin(pin));
                if(name != null){
                    deviceInfo.getDeviceState().set(name, aBean.getInputName().newCopy());
                }
            }
            
        }else {
            // Starts as the source tag; only analog and digital accessory-loop input beans can
            // replace it below.
            String tag = aBean.getInputSource().getValue().getTag();
            
            if (MAIN_APPL_OUTPUT.equals(aBean.getInputSource().getValue().getTag())) {
                if(aBean instanceof BAccessoryLoopAnalogInputBean)
                    tag = ((BAccessoryLoopAnalogInputBean)aBean).getMainApplicationOutput().getValue().getTag();
                else if(aBean instanceof BAccessoryLoopDigitalInputBean)
                    tag =  ((BAccessoryLoopDigitalInputBean)aBean).getMainApplicationOutput().getValue().getTag();
            }
            // The two checks are independent; a source matching neither keeps its own tag.
            if (SHARED_INPUT.equals(aBean.getInputSource().getValue().getTag())) {
                if(aBean instanceof BAccessoryLoopAnalogInputBean)
                    tag = ((BAccessoryLoopAnalogInputBean)aBean).getSharedInput().getValue().getTag();
                else if(aBean instanceof BAccessoryLoopDigitalInputBean)
                    tag =  ((BAccessoryLoopDigitalInputBean)aBean).getSharedInput().getValue().getTag();
            }
            
            
                writeValue.writeNetworkParam(
                        device, 
                        param, 
                        BDynamicEnum.make(0, BEnumRange.make(new String[]{tag})));
                // With the base class checks both false, only the write above happens; subclasses
                // decide which tags take the Zio or Zeleny branch.
                if (isZioSensor(tag)){
                	allowZioSensorAlarmAt(tag);
                }else if(isZelenySensor(tag)){
                	//Enable the chosen Zeleny sensor
                	INetworkParam networkParamsForBeanRef = networkInterfaceInfo.getNetworkParamsForBeanRef(tag);
                	UtilityClass.LOG.trace(new StringBuffer()
                	.append("networkParam for zeleny sensor: ")
                	.append(networkParamsForBeanRef).toString());
                	// The parameter found by using the tag itself as a bean reference receives the
                	// single-tag value Enable before the alarm hook runs.
                	BDynamicEnum bde = BDynamicEnum.make(0, BEnumRange.make(new String[]{"Enable"}));
                	writeValue.writeNetworkParam(device,networkParamsForBeanRef,bde);
                	allowZelenySensorAlarmAt(tag);
                }
                
        }
    }

	/**
	 * Writes one input with caller-supplied context by overwriting the fields writeToNetwork
	 * reads; networkInterfaceInfo is left as a previous populateToNetworkInterface call set it,
	 * and only the Zeleny branch reads it.
	 */
	public void writeSyncInput(INetworkParam param, BInputBean aBean,
			IWrite writeValue, BDeviceInfo deviceInfo,IDeviceModelInfo ioInfo, BDevice device) {
		this.writeValue=writeValue;
		this.device=device;
		this.deviceInfo=deviceInfo;
		this.ioInfo=ioInfo;
		writeToNetwork(param, aBean);

	}
	/**
	 * Default returns false, so no tag takes the Zeleny branch unless a subclass overrides this.
	 */
	protected boolean isZelenySensor(String tag) {
		return false;
	}

	protected boolean isZioSensor(String tag){
		return false;
	}

	/**
	 * Empty hooks here; overrides receive the tag of each input whose alarm should be allowed.
	 */
	protected void allowSensorAlarmAt(String tag) {
		
	}
	protected void allowZioSensorAlarmAt(String tag) {
		
	}

	protected void allowZelenySensorAlarmAt(String tag) {
		
	}
    /**
     * Runs once after all inputs have been written; empty in this class.
     */
    protected void writeAlarmInhibitDetails(BDeviceInfo deviceInfo) throws Exception{
		
	}
    
    
}
