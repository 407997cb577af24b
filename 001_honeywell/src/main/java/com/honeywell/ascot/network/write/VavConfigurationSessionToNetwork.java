/*
 * Copies a VAV device configuration bean onto the device's network interface in offline-write
 * mode. It runs ten section writers in a fixed order, then does three post-passes of its own. The
 * first zeroes the floating-motor travel time for any float channel that no output uses. The
 * second sets the "sbus.sensor" parameter according to whether any input uses a C7400s source. The
 * third collects alarm-inhibit flags from every input and hands them to the model's alarm info.
 * The post-passes share the device, networkInterfaceInfo and writeValue fields, so the travel-time
 * pass must run before the other two.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.alarms.IAlarmsInfo;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
import com.honeywell.ascot.enums.BOutdoorHumidityValue;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;
import com.honeywell.ascot.enums.BSupplyTemperatureEnum;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;

import java.util.ArrayList;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;

/**
 * Keeps per-call state in fields, so one instance should not serve two populate calls at once.
 */
public class VavConfigurationSessionToNetwork implements ISessionToNetwork {
	private BDeviceInfo deviceInfo;
	/**
	 * Scratch slot that each single-parameter write overwrites just before use.
	 */
	private INetworkParam networkParam;  
	private IWrite writeValue;
	/**
	 * Resolved from the device ORD inside isAnyOutputConfiguredAsFloatingType and reused by every
	 * later write and by the alarm update.
	 */
	private BDevice device;
	private INetworkInterfaceInfo networkInterfaceInfo;
	/**
	 * Each bit marks a float channel that was found: 0x02 means Float2 is in use, which leaves
	 * Float1 unconfigured, and 0x01 means Float1 is in use, which leaves Float2 unconfigured.
	 */
	private static final int FLOAT1_UNCONFIGURED = 0x02;
	private static final int FLOAT2_UNCONFIGURED = 0x01;
	/**
	 * Evaluates to 0x03, meaning both float channels are used by some output.
	 */
	private static final int BOTH_CONFIGURED = (FLOAT1_UNCONFIGURED | FLOAT2_UNCONFIGURED);
	private static final int BOTH_UNCONFIGURED = 0x00;

	/**
	 * The bean is cast to BVavDeviceConfigBean in the post-passes, so it must be a VAV device
	 * bean; any exception from a section writer stops the rest.
	 */
	public void populateToNetworkInterface(IAscotBean bean,BDeviceInfo deviceInfo,int i)throws Exception {
		this.deviceInfo=deviceInfo;
		// Reset on every call so writes go through the offline writer of this device's read/write
		// factory.
		writeValue =  ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();

		new ConfigToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new ControlParamToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new FlowSetpointToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new InputToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new AccessoryLoopToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new CustomSensorToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new PIDToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new TempSetpointToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new OutputToNetwork().populateToNetworkInterface(bean,deviceInfo,i);
		new ScheduleToNetwork().populateToNetworkInterface(bean,deviceInfo,i);

		// Must stay first of the three, because it sets the device and networkInterfaceInfo fields
		// that writeZelenyConfiguration and inhibitAlarms read.
		writeFloatingMotorTravelTime(bean);
		writeZelenyConfiguration(bean);
		inhibitAlarms(bean);
	}

	/**
	 * Scans main inputs and all accessory-loop inputs, raising one boolean per source kind found,
	 * then turns the booleans into flag names for updateAlarmInhibits.
	 */
	private final void inhibitAlarms(IAscotBean bean) throws Exception {
		boolean isPress = false;
		boolean isUI1 = false;
		boolean isUI2 =false;
		boolean isUI3 = false;
		boolean isUI4 = false;
		boolean isZioTemp = false;
		boolean isZioHum = false;
		boolean isZelenyTemp=false;
		boolean isZelenyHum=false;

		BVavConfigurationBean vavConfigurationBean=((BVavDeviceConfigBean)bean).getConfiguration();
		BVavInputsConfigurationBean deviceInputs=((BVavDeviceConfigBean)bean).getInputs();
		IDeviceDataModelFactory factory=ModelFactoryManager.getInstance().getModelFactory(deviceInfo);
		// The airflow velocity sensor counts only when the box is pressure independent, while the
		// general and static-pressure inputs count regardless of pressure type.
		if(vavConfigurationBean.getPressureType().getValue().getTag().equals(BPressureTypeEnum.PressureIndependent.getTag()) &&
				deviceInputs.getAirFlowVelocitySensor().getInputSource().getValue().getTag().equals("PressOnBrdoutLive")){
			isPress=true;
		}else if(deviceInputs.getGeneralInputToReportNetwork().getInputSource().getValue().getTag().equals("PressOnBrdoutLive") ||
				deviceInputs.getStaticPressure().getInputSource().getValue().getTag().equals("PressOnBrdoutLive")){
			isPress=true;
		}

		// device inputs
		BInputBean drumpNetwork[] = deviceInputs.getChildren(BInputBean.class);
		// A negative pin means a network snapshot source matched by tag, a positive pin is a
		// hardware terminal matched by its wiring label, and pin 0 is ignored.
		for(int i=0; i< drumpNetwork.length; i++){
			int pin = drumpNetwork[i].getPin().getValue();
			String label=null;
			if(pin<0){
				String inputTag=  drumpNetwork[i].getInputSource().getValue().getTag();
				if(inputTag.equals("ZioRHYSnapshot")){
					isZioHum=true;
				}else if(inputTag.equals("ZioTempYSnapshot")){
					isZioTemp=true;
				}else if(inputTag.equals("C7400sTempYSnapshot")){
					isZelenyTemp=true;
				}else if(inputTag.equals("C7400sRHYSnapshot")){
					isZelenyHum=true;
				}

			}else if(pin>0){
				// Only the labels "UI-1*", "UI-2", "UI-3" and "UI-4" raise a flag; any other label
				// is ignored.
				label= factory.getDeviceModel().getPinDetailForCustomWiring(pin).getLabel();
				if(label.equals("UI-1*")){
					isUI1=true;
				}else if(label.equals("UI-2")){
					isUI2=true;
				}else if(label.equals("UI-3")){
					isUI3=true;
				}else if(label.equals("UI-4")){
					isUI4=true;
				}
			}
		}

		// for accessory loops
		int index=1;
		BInputsConfigurationBean inputBean=null;
		// Loop indices start at 1 and stop at the first null, so a gap in the numbering hides
		// every later loop.
		while((inputBean=((BVavDeviceConfigBean)bean).getAccLoopInputs(index))!=null){
			inputBean=((BVavDeviceConfigBean)bean).getAccLoopInputs(index);
			BInputBean[] inputBeans = inputBean.getChildren(BInputBean.class);
			for(int j=0;j<inputBeans.length;j++){
				int pin=inputBeans[j].getPin().getValue();
				String label=null;
				if(pin<0){
					String inputTag=inputBeans[j].getInputSource().getValue().getTag();
					if(inputTag.equals("ZioRHYSnapshot")){
						isZioHum=true;
					}else if(inputTag.equals("ZioTempYSnapshot")){
						isZioTemp=true;
					}else if(inputTag.equals("C7400sTempYSnapshot")){
						isZelenyTemp=true;
					}else if(inputTag.equals("C7400sRHYSnapshot")){
						isZelenyHum=true;
					}

				}else if(pin>0){
					label= factory.getDeviceModel().getPinDetailForCustomWiring(pin).getLabel();
					if(label.equals("UI-1*")){
						isUI1=true;
					}else if(label.equals("UI-2")){
						isUI2=true;
					}else if(label.equals("UI-3")){
						isUI3=true;
					}else if(label.equals("UI-4")){
						isUI4=true;
					}
				}
			
			}
			index++;
		}

		// call the alarm to set bits
		IAlarmsInfo alarmsInfo =factory.getAlarmsInfo();
		// Each flag is added at most once because it is built from a boolean; an empty list is
		// still passed on.
		List<String> inhibitAlarmsFlags = new ArrayList();
		if(isPress)
			inhibitAlarmsFlags.add("UI_0");
		if(isUI1)
			inhibitAlarmsFlags.add("UI_1");
		if(isUI2)
			inhibitAlarmsFlags.add("UI_2");
		if(isUI3)
			inhibitAlarmsFlags.add("UI_3");
		if(isUI4)
			inhibitAlarmsFlags.add("UI_4");
		if(isZioTemp)
			inhibitAlarmsFlags.add("ZIO_TEMP");
		if(isZioHum)
			inhibitAlarmsFlags.add("ZIO_HUM");
		if(isZelenyHum)
			inhibitAlarmsFlags.add("ZELENY_HUM");
		if(isZelenyTemp)
			inhibitAlarmsFlags.add("ZELENY_TEMP");

		// Relies on the device field already set by the travel-time pass.
		alarmsInfo.updateAlarmInhibits(inhibitAlarmsFlags,device,deviceInfo,(BVavDeviceConfigBean)bean);

	}
	
	/**
	 * Writes 0 to "sbus.sensor" when some input uses a C7400s source, and 1 otherwise.
	 */
	private final void writeZelenyConfiguration(IAscotBean deviceBean) {
		boolean zelenyUsageState=isZelenyUsed(deviceBean);
		networkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("sbus.sensor");
		if(zelenyUsageState)
			writeValue.writeNetworkParam(device,networkParam,BFloat.make(0));  
		else
			writeValue.writeNetworkParam(device,networkParam,BFloat.make(1));  

	}

	/**
	 * Checks seven fixed main-input sources for a C7400s temperature or humidity tag, then every
	 * accessory-loop input for either tag.
	 */
	private final boolean isZelenyUsed(IAscotBean deviceBean) {
		boolean isZelenyUsed=false;
		BVavInputsConfigurationBean inputsConfigurationBean;
		inputsConfigurationBean=((BVavDeviceConfigBean)deviceBean).getInputs();

		if(inputsConfigurationBean.getDischargeTemp().getInputSource().getValue().getTag().equals(BDischargeTemperatureEnum.C7400sTempYSnapshot.getTag())||
				inputsConfigurationBean.getSupplyTemp().getInputSource().getValue().getTag().equals(BSupplyTemperatureEnum.C7400sTempYSnapshot.getTag())||
				inputsConfigurationBean.getOutdoorAirTemp().getInputSource().getValue().getTag().equals(BOutdoorAirtemperatureEnum.C7400sTempYSnapshot.getTag())||
				inputsConfigurationBean.getGeneralInputToReportNetwork().getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())||
				inputsConfigurationBean.getOutdoorHumidityValue().getInputSource().getValue().getTag().equals(BOutdoorHumidityValue.C7400sRHYSnapshot.getTag())||
				inputsConfigurationBean.getSpaceRelativeHumidityCenter().getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())||
				inputsConfigurationBean.getGeneralInputToReportNetwork().getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())){
			isZelenyUsed=true;
		}
		
		int index=1;
		BInputsConfigurationBean inputsConfigurationBeanLoop=null;
		while((inputsConfigurationBeanLoop=((BVavDeviceConfigBean)deviceBean).getAccLoopInputs(index))!=null){

			int inputindex=0;
			BInputBean inputBean=null;
			// The break ends only this loop's input scan; the outer loop still walks the remaining
			// accessory loops, though the result can no longer change.
			while((inputBean=inputsConfigurationBeanLoop.getInput(inputindex))!=null){
				if(inputBean.getInputSource().getValue().getTag().equals(BAnalogHardwareInputSourceEnum.C7400sTempYSnapshot.getTag())||
						inputBean.getInputSource().getValue().getTag().equals(BAnalogHardwareInputSourceEnum.C7400sRHYSnapshot.getTag())){
					isZelenyUsed=true;
					break;
				}
				inputindex=inputindex+1;
			}
			index=index+1;
		}
		return isZelenyUsed;
	}

	/**
	 * Returns a bit mask of float channels found among the given outputs, and also refreshes the
	 * networkInterfaceInfo and device fields as a side effect.
	 */
	private final int isAnyOutputConfiguredAsFloatingType(BOutputsConfigurationBean outputsConfigurationBean)throws Exception{
		boolean Float1Found = false,Float2Found = false;
		networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		// Resolves the device ORD on each call, so the device must be resolvable here or the whole
		// populate fails.
		device = (BDevice)deviceInfo.getDeviceORD().resolve().get();
		IDeviceModelInfo info=ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
		
		BOutputBean[] outputs=outputsConfigurationBean.getChildren(BOutputBean.class);
		for(int i=0;i<outputs.length;i++){
			if(outputs[i] instanceof BFloatingOutputBean){
				// The primary pin and pin2 of a floating output are mapped together to one output
				// enumeration, and its tag is compared case-insensitively with "Float1in" and
				// "Float2in".
				String tag=info.getTagOfOutputEnumeration(info.getEnumerationForOutputPins(new int[]{outputs[i].getPin().getValue(),((BFloatingOutputBean)outputs[i]).getPin2().getValue()}));
				
				if("Float1in".equalsIgnoreCase(tag))
					Float1Found=true;
				else if("Float2in".equalsIgnoreCase(tag))
					Float2Found=true;
			}
		}
		if(Float1Found==false && Float2Found==false)
			return BOTH_UNCONFIGURED;
		else if(Float1Found==false && Float2Found==true)
			return FLOAT1_UNCONFIGURED;
		else if(Float1Found==true && Float2Found==false)
			return FLOAT2_UNCONFIGURED;
		else
			return BOTH_CONFIGURED;
	}


	/**
	 * ORs masks from the main outputs and accessory loops "loop1" and "loop2". For example, main
	 * outputs finding Float1in give 0x01, and loop1 finding Float2in adds 0x02, making 0x03, so
	 * loop2 is skipped and nothing is written.
	 */
	private final void writeFloatingMotorTravelTime(IAscotBean bean) throws Exception{
		int result = BOTH_UNCONFIGURED;
		result |= isAnyOutputConfiguredAsFloatingType((BVavOutputsConfigurationBean)((BVavDeviceConfigBean)bean).getOutputsConfigurationBean());
		// The main outputs are always checked, so the device fields are set even when the loop
		// checks are skipped.
		if(result!=BOTH_CONFIGURED){
			result |= isAnyOutputConfiguredAsFloatingType(((BAccessoryLoopBean)(((IDeviceBean)bean).getAccessoryLoop("loop1"))).getOutputs());
		}
		if(result!=BOTH_CONFIGURED){
			result |= isAnyOutputConfiguredAsFloatingType(((BAccessoryLoopBean)(((IDeviceBean)bean).getAccessoryLoop("loop2"))).getOutputs());
		}
		// BOTH_CONFIGURED has no case, so when both channels are used neither travel time is
		// touched.
		switch(result){
		case BOTH_UNCONFIGURED:
			writeToFloat1();
			writeToFloat2();
			break;
		case FLOAT1_UNCONFIGURED:
			writeToFloat1();
			break;
		case FLOAT2_UNCONFIGURED:
			writeToFloat2();
			break;
		}
	}

	/**
	 * Sets a zero travel time on float channel 1, used when no output drives that channel.
	 */
	private final void writeToFloat1(){
		networkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("float1.floatingControl.travelTime");
		writeValue.writeNetworkParam(device,networkParam,BFloat.make(0));  	
	}

	/**
	 * Same as writeToFloat1, but for float channel 2.
	 */
	private final void writeToFloat2(){
		networkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("float2.floatingControl.travelTime");
		writeValue.writeNetworkParam(device,networkParam,BFloat.make(0));  	
	}
}
