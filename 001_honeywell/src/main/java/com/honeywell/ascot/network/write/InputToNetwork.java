/*
 * Copies the VAV inputs configuration from a device bean onto the station's network parameters,
 * writing offline. populateToNetworkInterface is the entry point. It caches the bean, the device,
 * the writer and the model lookups in fields, then writes each input through writeToNetwork and
 * the remaining settings directly. writeToNetwork reads those fields, so it only works after
 * populateToNetworkInterface has filled them in that call. When an input is bound to a pin,
 * writeToNetwork also records the input's name in the device state.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * This class sets Input values to Network of Station for VAV.
 *
 */
public class InputToNetwork implements ISessionToNetwork {

	/**
	 * Filled by populateToNetworkInterface on every call and read by writeToNetwork, so one
	 * instance holds the state of the last device it populated.
	 */
	private BVavDeviceConfigBean deviceBean;
	private BVavInputsConfigurationBean inputsBean;
	private IWrite writeValue;
	private INetworkInterfaceInfo networkInterfaceInfo;
	private BDevice device;
	private BDeviceInfo deviceInfo;
	/**
	 * Device model used by writeToNetwork to map a pin number to an enumeration, a dependent
	 * parameter, a tag and an input name.
	 */
	private IDeviceModelInfo ioInfo;

	/**
	 * Set Values of {@link BVavDeviceConfigBean} to Network of Station
	 */
	@Override
	public void populateToNetworkInterface(IAscotBean bean, BDeviceInfo deviceInfo,int index)
			throws Exception {
		// The casts expect a VAV device bean whose inputs bean is a BVavInputsConfigurationBean;
		// any other bean throws ClassCastException before anything is written.
		this.deviceBean = (BVavDeviceConfigBean)bean;
		inputsBean = (BVavInputsConfigurationBean) deviceBean.getInputsConfigurationBean();
		this.deviceInfo = deviceInfo;
		// Writer and network interface info both come from factories keyed on the same device
		// info, so parameter lookups and writes match that device's model.
		writeValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(this.deviceInfo).getNetworkInterfaceWriteOffline();
		networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo).getNetworkInterfaceInfo();
		// Resolves the device ORD to the live station component that every write below targets; it
		// must resolve to a BDevice.
		device = (BDevice) this.deviceInfo.getDeviceORD().resolve().get();
		ioInfo = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo).getDeviceModel();
		this.deviceInfo = deviceInfo;
		//Space Temperature
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceTemp.InputSource"),inputsBean.getSpaceTemp(),
				inputsBean.getSpaceTemp().getInputSource().getValue().getTag(),false);
		
		//Air Flow Velocity
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.airFlowVelocityPressure.InputSource"),inputsBean.getAirFlowVelocitySensor(),
				inputsBean.getAirFlowVelocitySensor().getInputSource().getValue().getTag(),false);
		
		//Discharge Temperature
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.dischargeTemp.InputSource"),inputsBean.getDischargeTemp(),
				inputsBean.getDischargeTemp().getInputSource().getValue().getTag(),false);
		
		//Supply Temp
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.supplyTemp.InputSource"),inputsBean.getSupplyTemp(),
				inputsBean.getSupplyTemp().getInputSource().getValue().getTag(),false);
		
		//Outdoor Air Temperature
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.outdoorAirTemp.InputSource"),inputsBean.getOutdoorAirTemp(),
				inputsBean.getOutdoorAirTemp().getInputSource().getValue().getTag(),false);
		
		//Space CO2 Sensor
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceCO2Sensor.InputSource"),inputsBean.getSpaceCO2Sensor(),
				inputsBean.getSpaceCO2Sensor().getInputSource().getValue().getTag(),false);
				
		//Space Relative Humidity-Center Board
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceRelativeHumidityCenter.InputSource"),inputsBean.getSpaceRelativeHumidityCenter(),
				inputsBean.getSpaceRelativeHumidityCenter().getInputSource().getValue().getTag(),false);
		
		//Override Input
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.overrideInput.InputSource"),inputsBean.getOverrideInput(),
				inputsBean.getOverrideInput().getInputSource().getValue().getTag(),true);

		//Heat Cool Changeover Sensor
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.heatCoolChangeover.InputSource"),inputsBean.getHeatCoolChangeover(),
				inputsBean.getHeatCoolChangeover().getInputSource().getValue().getTag(),false);

		//Monitor Switch
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.monitorSwitch.InputSource"),inputsBean.getMonitorSwitch(),
				inputsBean.getMonitorSwitch().getInputSource().getValue().getTag(),false);
		
		//Occupancy Sensor
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.occupancySensor.InputSource"),inputsBean.getOccupancySensor(),
				inputsBean.getOccupancySensor().getInputSource().getValue().getTag(),false);
		
		
		//Window Open
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.windowOpen.InputSource"),inputsBean.getWindowOpen(),
				inputsBean.getWindowOpen().getInputSource().getValue().getTag(),false);
		
		//General Input To Report Network
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.generalInputToReportNetwork.InputSource"),inputsBean.getGeneralInputToReportNetwork(),
				inputsBean.getGeneralInputToReportNetwork().getInputSource().getValue().getTag(),false);

		//Static Pressure
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.staticPressure.InputSource"),inputsBean.getStaticPressure(),
				inputsBean.getStaticPressure().getInputSource().getValue().getTag(),false);

		//Outdoor Humidity Value
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.outdoorHumidityValue.InputSource"),inputsBean.getOutdoorHumidityValue(),
				inputsBean.getOutdoorHumidityValue().getInputSource().getValue().getTag(),false);

		//Peripheral Min Pos
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.peripheralMinPos"),inputsBean.getPeripheralMinPos(),
				inputsBean.getPeripheralMinPos().getInputSource().getValue().getTag(),false);

		//ZIO Engineering Unit
		INetworkParam temp = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.zioEngineeringUnit");
		// Written as the bean's value directly, with no enum or float wrapping.
		writeValue.writeNetworkParam(device, temp, inputsBean.getZioEngineeringUnit().getValue());

		//Contractor password
		temp = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.contractorModePaswd");
		// The password value is wrapped in a BFloat, so the network parameter receives it as a
		// float number.
		writeValue.writeNetworkParam(device, temp, BFloat.make(inputsBean.getContractorModePaswd().getValue()));

		//ZIO Clock Format
		temp = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.zioClockFormat");
		writeValue.writeNetworkParam(device, temp, inputsBean.getZioClockFormat().getValue());

		//Space Temperature Setpoint
		String tag = inputsBean.getSpaceTempSetPoint().getInputSource().getValue().getTag();
		// A conventional TR2x setpoint source is split by knob type: with a Relative knob the tag
		// becomes UI_TR2xSetPtRel, and with any other knob it becomes UI_TR2xSetPtAbs.
		if(tag.equals(BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag())){
			if(inputsBean.getSetPointKnobType().getValue().getTag().equals(BInputSetPointKnobTypeEnum.Relative.getTag()))
				tag = "UI_TR2xSetPtRel";
			else
				tag = "UI_TR2xSetPtAbs";
		}
		// The substituted tag only reaches the network when a pin is assigned. In the unpinned
		// branch, writeToNetwork re-reads the tag from the bean instead of using tagName.
		writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceTempSetPoint.InputSource"),inputsBean.getSpaceTempSetPoint(),
				tag,false);	

		//Occupancy Sensor Operation
		temp = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.occSensorOperation");
		String value = inputsBean.getOccSensorOperation().getValue().getTag();
		// A dynamic enum with ordinal 0 over a one-entry range carries the tag string itself as
		// the written value. The same pattern is used for every enum write in this file.
		writeValue.writeNetworkParam(device, temp, BDynamicEnum.make(0, BEnumRange.make(new String[]{value})));
	}

	/**
	 * Writes the input source of the given input bean to the network. When the input
	 * is assigned to a pin, the tag is written to the pin's dependent parameter and the
	 * pin's enumeration tag is written to the input source parameter.
	 * @param param network parameter of the input source
	 * @param bean input bean to write
	 * @param tagName tag of the input source
	 * @param live whether the live pin enumeration is used
	 */
	private final void writeToNetwork(final INetworkParam param,BInputBean bean,String tagName, final boolean live){
		// Starts as the caller's tag. In the pinned branch it is replaced by the pin's enumeration
		// tag after the dependent parameter has been written.
		String tagValue = tagName;
		// A pin value of 0 or less means no pin is assigned, and the input source is written
		// directly.
		int depedentEnum = -1,pinValue = bean.getPin().getValue();
		// For example, pin 3 is mapped through the device model to an enumeration. The caller's
		// tag goes to that enumeration's dependent parameter, and the enumeration's own tag goes
		// to param.
		if(pinValue > 0){
			try{
				INetworkParam dependentNetworkParam = null;
				// Only the override input passes live=true, so only it uses the live
				// pin-to-enumeration mapping.
				if(live)
				{
					depedentEnum = ioInfo.getEnumerationForInputPinLive(pinValue);
					dependentNetworkParam = ioInfo.getDepedentNetworkParam(depedentEnum);
				}
				else
				{
					depedentEnum = ioInfo.getEnumerationForInputPin(pinValue);
					dependentNetworkParam = ioInfo.getDepedentNetworkParam(depedentEnum);
				}
				// Order matters here: the dependent parameter must receive the original source tag
				// before tagValue is overwritten with the pin's tag on the next line.
				writeValue.writeNetworkParam(device, dependentNetworkParam,BDynamicEnum.make(0, BEnumRange.make(new String[]{tagValue})));		
				tagValue = ioInfo.getTagOfInputEnumeration(depedentEnum);
				writeValue.writeNetworkParam(device,param,BDynamicEnum.make(0, BEnumRange.make(new String[]{tagValue})));
				// For sources that are not direct assignments, the bean's input name is copied
				// into the device state under the name the model gives the pin. The copy is
				// skipped when the model returns no name.
				if(!ioInfo.isDirectAssignment(tagName)){
					String inputName = ioInfo.getInputNameForPin(depedentEnum);
					if(inputName != null)
						deviceInfo.getDeviceState().set(inputName, bean.getInputName().newCopy());
				}
			}catch(Exception e){
				// A failure here is printed and swallowed, so writes already made for this input
				// stay. The remaining inputs in populateToNetworkInterface are still written.
				e.printStackTrace();
			}
		}else{
			// Without a pin, the tag always comes from the bean's input source, whatever tagName
			// holds.
			tagValue = bean.getInputSource().getValue().getTag();
			writeValue.writeNetworkParam(device,param,BDynamicEnum.make(0, BEnumRange.make(new String[]{tagValue})));
		}
	}
}
