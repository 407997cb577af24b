/*
 * Turns the VAV outputs configuration of one device into offline network parameter writes.
 * populateToNetworkInterface casts the incoming bean, gets the writer, the interface info, the
 * resolved device and the device model from factories keyed by the device info, and stores them in
 * fields that every helper reads. It then calls one helper per output in a fixed order. Each
 * assigned output has its pin numbers mapped to a logical output enumeration, that enumeration's
 * tag is written to an assignment parameter, its output name is recorded in device state, and
 * writeParamValues writes block settings chosen by the bean's assignment tag. The constructor sets
 * the Live suffix, and the helpers need the fields filled by populateToNetworkInterface first.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BFanTypeEnum;
import com.honeywell.ascot.enums.BPeripheralHeatTypeEnum;
import com.honeywell.ascot.enums.BReheatTypeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * This class iterates through the output beans of the VAV configuration and writes their settings to the network.
 * For every assigned output the enumeration of its pins is looked up in the device model, written to the
 * assignment parameter and the dependent output block parameters are written as well.
 */

public class OutputToNetwork implements ISessionToNetwork{

	/**
	 * Device configuration bean cast from the argument of populateToNetworkInterface; the source
	 * of the outputs bean.
	 */
	private BVavDeviceConfigBean deviceBean;
	/**
	 * Outputs section of the device bean; every value written in this class is read from it.
	 */
	private BVavOutputsConfigurationBean outputsBean;
	/**
	 * Offline writer from the read/write factory; every network write here goes through it with
	 * the resolved device as target.
	 */
	private IWrite writeValue;
	/**
	 * Interface description used to look up parameters by bean reference or by logical pin, and to
	 * track digital-output live values.
	 */
	private INetworkInterfaceInfo networkInterfaceInfo;
	/**
	 * Device component resolved from the device info's ORD; passed as the target of each write.
	 */
	private BDevice device;
	private BDeviceInfo deviceInfo;
	/**
	 * Device model that maps pin arrays to logical output enumerations and gives their tags, names
	 * and dependent block parameters.
	 */
	private IDeviceModelInfo ioInfo;
	/**
	 * Suffix that writeModLEDToNetwork appends to the LED output tag; the constructor sets it
	 * through initLive, so it is non-null before any write.
	 */
	private String Live;
	
	/**
	 * The bean must be a BVavDeviceConfigBean, or the cast throws ClassCastException before
	 * anything is written. The fields are overwritten on every call, so one instance serves one
	 * device at a time. Outputs are written in a fixed order, and writes that fail are passed on
	 * as exceptions.
	 */
	public void populateToNetworkInterface(IAscotBean bean,BDeviceInfo deviceInfo, int applicationType)  throws Exception 
	{
		
		deviceBean = (BVavDeviceConfigBean)bean;
		outputsBean = (BVavOutputsConfigurationBean)deviceBean.getOutputsConfigurationBean();
		this.deviceInfo = deviceInfo;
		
		// Get the offline network writer
		writeValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(this.deviceInfo).getNetworkInterfaceWriteOffline();
		networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo).getNetworkInterfaceInfo();
		// Resolving the ORD gives the live device component that receives every write; resolution
		// has to succeed before any output is handled.
		this.device = (BDevice)this.deviceInfo.getDeviceORD().resolve().get();
		//get appropriate model bean
		ioInfo = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo).getDeviceModel();
				
		// Resets digital-output live values before any helper runs, because the floating-output
		// helpers add pin pairs through updateDOLiveValues later in this same call.
		networkInterfaceInfo.resetDOLiveValues(deviceInfo);
		//Damper Motor Config
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.damperMotorConfiguration.OutputAssignment"),
				outputsBean.getDamperMotorConfiguration());
				
		//Reheat Config
		this.writeReheatConfiguration(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatMotorConfiguration.OutputAssignment"),
				outputsBean.getReheatMotorConfiguration());
				
		//Fan Motor Config
		this.writeFanConfiguration(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanType"),
				outputsBean.getFanMotorConfiguration());
				
		//Peripheral Heat Config
		this.writePeripheralHeatConfiguration(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeat.OutputAssignment"),
				outputsBean.getPeripheralHeat());
		
		//Aux Digital Out
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.auxDigital.OutputAssignment"),
				outputsBean.getAuxDigital());
		
		//Aux Pulse On Config
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.auxPulseOn.OutputAssignment"),
				outputsBean.getAuxPulseOn());
				
		//Aux Pulse Off Config
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.auxPulseOff.OutputAssignment"),
				outputsBean.getAuxPulseOff());
				
		//Free Digital Out 
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.freeDigital.OutputAssignment"),
				outputsBean.getFreeDigital());
		
		//Free Analog Out
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.freeAnalog.OutputAssignment"),
				outputsBean.getFreeAnalog());
		
		//Free Pulse On
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.freePulseOn.OutputAssignment"),
				outputsBean.getFreePulseOn());
		
		//Free Pulse Off Out
		this.writeToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.freePulseOff.OutputAssignment"),
				outputsBean.getFreePulseOff());
		
		//Heating Sequence
		INetworkParam heatingSequenceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.heatingSequence");
		// The heating sequence goes straight from the bean value to its parameter, with no pin
		// lookup.
		writeValue.writeNetworkParam(device, heatingSequenceParam,
				outputsBean.getHeatingSequence().getValue());
		
		//Wall Module Occupancy Status LED
		this.writeModLEDToNetwork(networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.wallModuleOccupancyStatusLED.OutputAssignment"),
				outputsBean.getWallModuleOccStatusLED());
		
		//Modulate Reheat Flow
		INetworkParam modulateReheatFlow = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modulateReheatFlow");
		// The boolean becomes a one-tag dynamic enum at ordinal 0, so the tag carries the choice:
		// false writes "FixedReheatCtrl", true writes "TempCtrlLoopReheatCtrl". The same one-tag
		// pattern is used for every enum write in this class.
		if (!outputsBean.getModulateReheatFlow().getValue()){
			writeValue.writeNetworkParam(this.device, modulateReheatFlow, BDynamicEnum.make(0, BEnumRange.make(new String[]{"FixedReheatCtrl"})));
		}else {
			writeValue.writeNetworkParam(this.device, modulateReheatFlow, BDynamicEnum.make(0, BEnumRange.make(new String[]{"TempCtrlLoopReheatCtrl"})));
			}
		
		// Unlike the other parameters, DAT control for reheat is written only when the interface
		// reports support for it, so models without it are skipped.
		if(networkInterfaceInfo.isNetworkParamSupported("outputs.datControlForReheat")){
			//DAT Control for Reheat
			INetworkParam datControlForReheat = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.datControlForReheat");
			writeValue.writeNetworkParam(device, datControlForReheat, outputsBean.getDatControlForReheat().getValue());
		}
		//Peripheral Heat Minimum Position
		INetworkParam peripheralMinPosParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralMinPos");
		// The minimum position is wrapped as a BFloat before the write.
		writeValue.writeNetworkParam(device, peripheralMinPosParam, BFloat.make(outputsBean.getPeripheralMinPos().getValue()));
}
	//---------------------------------------------------------------------------
	// writeFanConfiguration
	//---------------------------------------------------------------------------
	@SuppressWarnings("static-access")
	private final void writeFanConfiguration(INetworkParam param,BOutputBean fanMotorBean)throws Exception
	{		
		// outputParam starts as the FanType parameter and is later reassigned to FanMod or FanDig,
		// while param keeps the FanType reference for writeParamValues.
		INetworkParam outputParam = param;
		// A pin value above zero means the fan is assigned to hardware; zero or negative takes the
		// else branch, which clears both fan points.
		if(fanMotorBean.getPin().getValue()>0)
		{
			
			int[] pinArray = new int[]{fanMotorBean.getPin().getValue()};
			// A floating fan drives two pins, so both go into the lookup and are registered as a
			// live digital-output pair.
			if(fanMotorBean instanceof BFloatingOutputBean)
			{
				pinArray = new int[]{fanMotorBean.getPin().getValue(),((BFloatingOutputBean)fanMotorBean).getPin2().getValue()};
				networkInterfaceInfo.updateDOLiveValues(deviceInfo, pinArray);
			}
			//Write the model type chosen by the user
			String type = fanMotorBean.getOutputAssignment().getValue().getTag();
			// The three parallel speed control tags (analog, PWM, floating) collapse into one
			// FanType value. For example, ParallelSpeedControlPWM is written as
			// "ParallelFanSpeedCtrl", and any other tag is written unchanged.
			if(type.equals(BFanTypeEnum.ParallelSpeedControlAnalog.getTag())
					|| type.equals(BFanTypeEnum.ParallelSpeedControlPWM.getTag())
					|| type.equals(BFanTypeEnum.ParallelSpeedControlFloat.getTag()))
			{
				type = "ParallelFanSpeedCtrl";
			}
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{type})));
			
			//Pick the Mod or Dig point for the output, the other one is undefined
			INetworkParam fanParam = null;
			// A parallel speed control fan is carried by the modulating point FanMod; any other
			// type uses the digital point FanDig. The point not chosen is written as "Undefined",
			// so only one of the two names an output.
			if(type.equals("ParallelFanSpeedCtrl"))
			{
				outputParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanMod");
				fanParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanDig");
			}
			else
			{
				outputParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanDig");
				fanParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanMod");
			}
			writeValue.writeNetworkParam(device, fanParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
				
			//get name of the output enumeration
			int logicalEnum = ioInfo.getEnumerationForOutputPins(pinArray);
			String ioName = ioInfo.getTagOfOutputEnumeration(logicalEnum);
			String propertyName = ioInfo.getOutputNameForPin(logicalEnum);
			
			// Device state is updated only when the model has an output name for the enumeration;
			// a null name skips the live-value link and the network writes still go ahead.
			if(propertyName!=null)
			{
				//update device state - this is used for live value updates
				deviceInfo.getDeviceState().set(propertyName,fanMotorBean.getOutputName().newCopy());
			}
			INetworkParam logicalParam = networkInterfaceInfo.getNetworkParamForLogicalPin(logicalEnum);
			
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{ioName})));
			// Block settings are chosen by the bean's own assignment tag in writeParamValues, not
			// by the collapsed type, so PWM and floating fans still get their own settings.
			writeParamValues(logicalParam, param, logicalEnum, fanMotorBean);
		}
		else
		{
			// With no pin, both fan points are cleared and FanType gets the bean's assignment tag
			// unchanged.
			INetworkParam fanParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanMod");
			writeValue.writeNetworkParam(device, fanParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			
			fanParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanDig");
			writeValue.writeNetworkParam(device, fanParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));					
					
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{fanMotorBean.getOutputAssignment().getValue().getTag()})));
		}
			
	}
	//---------------------------------------------------------------------------
	//writePeripheralHeatConfiguration
	//---------------------------------------------------------------------------
	@SuppressWarnings("static-access")
	private final void writePeripheralHeatConfiguration(INetworkParam param,BOutputBean peripheralBean)throws Exception
	{
		
		// Same assigned/unassigned split as the fan: a pin value above zero is needed to write an
		// output.
		if(peripheralBean.getPin().getValue()>0)
		{
			int[] pinArray = new int[]{peripheralBean.getPin().getValue()};
			// Floating peripheral heat uses two pins and records them as a live digital-output
			// pair.
			if(peripheralBean instanceof BFloatingOutputBean)
			{
				pinArray = new int[]{peripheralBean.getPin().getValue(),((BFloatingOutputBean)peripheralBean).getPin2().getValue()};
				networkInterfaceInfo.updateDOLiveValues(deviceInfo, pinArray);
			}
			String type = peripheralBean.getOutputAssignment().getValue().getTag();
			//heatParam receives the output, unusedParam is set to undefined
			INetworkParam heatParam = null;
			INetworkParam unusedParam = null;
			// Analog, PWM and floating peripheral heat use the modulating point peripheralHeatMod.
			// Any other tag except NoPeripheralHeat uses the staged point peripheralHeatStg, and
			// the other point is written as "Undefined".
			if(type.equals(BPeripheralHeatTypeEnum.AnalogPeripheralHeat.getTag())
					|| type.equals(BPeripheralHeatTypeEnum.PWMPeripheralHeat.getTag())
					|| type.equals(BPeripheralHeatTypeEnum.FloatingPeripheralHeat.getTag()))
			{
				heatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatMod");
				unusedParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatStg");
			}
			else if(type.equals(BPeripheralHeatTypeEnum.NoPeripheralHeat.getTag()))
			{
				heatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatMod");
				unusedParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatStg");
				
				writeValue.writeNetworkParam(device, heatParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			}
			else
			{
				heatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatStg");
				unusedParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatMod");
			}
			writeValue.writeNetworkParam(device, unusedParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			
			// The logical output is looked up from the full pin array and its tag is written to
			// the chosen heat point; then writeParamValues runs against the OutputAssignment
			// parameter.
			int logicalEnum = ioInfo.getEnumerationForOutputPins(pinArray);
			String ioName = ioInfo.getTagOfOutputEnumeration(logicalEnum);
			String propertyName = ioInfo.getOutputNameForPin(logicalEnum);
			if(propertyName!=null)
			{
				//update device state - this is used for live value updates
				deviceInfo.getDeviceState().set(propertyName,peripheralBean.getOutputName().newCopy());
			}
			INetworkParam logicalParam = networkInterfaceInfo.getNetworkParamForLogicalPin(logicalEnum);
			writeValue.writeNetworkParam(device, heatParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{ioName})));
			writeParamValues(logicalParam, param, logicalEnum, peripheralBean);
			
		}
		else
		{
			// With no pin, both the modulating and the staged peripheral heat points are written
			// as "Undefined".
			INetworkParam peripheralStage = null;
			INetworkParam peripheralMod = null;
			peripheralMod = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatMod");
			peripheralStage = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatStg");
			
			writeValue.writeNetworkParam(device, peripheralMod, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			writeValue.writeNetworkParam(device, peripheralStage, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));		
		}
		
	}
	//---------------------------------------------------------------------------
	//writeReheatConfiguration
	//---------------------------------------------------------------------------
	@SuppressWarnings("static-access")
	private final void writeReheatConfiguration(INetworkParam param,BOutputBean reheatBean)throws Exception
	{		
		// outputParam is the reheat OutputAssignment parameter; it receives either the collapsed
		// type or, when unassigned, the bean's tag.
		INetworkParam outputParam = param;
		// Reheat needs a pin value above zero to be treated as assigned; otherwise all four reheat
		// points are cleared.
		if(reheatBean.getPin().getValue()>0)
		{
			int[] pinArray = new int[]{reheatBean.getPin().getValue()};
			// Two-pin beans contribute two pins and three-pin beans three; other beans keep the
			// single pin. The staged branches below index into this array by stage.
			if(reheatBean instanceof ITwoPinIO)
			{
				pinArray = new int[]{reheatBean.getPin().getValue(),((ITwoPinIO)reheatBean).getPin2().getValue()};
			}
			else if(reheatBean instanceof IThreePinIO)
			{
				pinArray = new int[]{reheatBean.getPin().getValue(),((IThreePinIO)reheatBean).getPin2().getValue(),((IThreePinIO)reheatBean).getPin3().getValue()};
			}
			//Write the model type chosen by the user
			//OutputAssignment
			String type = reheatBean.getOutputAssignment().getValue().getTag();
			//reheat points not used by the selected type, set to undefined below
			INetworkParam unusedParam1 = null;
			// Reheat points that the selected type does not drive stay null unless assigned below;
			// only non-null ones are cleared after the branch.
			INetworkParam unusedParam2 = null;
			INetworkParam unusedParam3 = null;
			// Analog, PWM and floating reheat all become "ModReheatOutput" on the assignment
			// parameter, while the bean keeps its original tag for writeParamValues.
			if(type.equals(BReheatTypeEnum.AnalogReheat.getTag()) 
					|| type.equals(BReheatTypeEnum.PWMReheat.getTag())
					|| type.equals(BReheatTypeEnum.FloatReheat.getTag()))
			{
				type = "ModReheatOutput";
			}
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{type})));
			// Modulating reheat sends the whole pin array to modReheat as one logical output and
			// clears all three stage points. Only floating reheat also registers its pins as a
			// live digital-output pair.
			if(type.equals("ModReheatOutput"))
			{
				writeToNetworkParam(pinArray,reheatBean, networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modReheat"));
				if(reheatBean.getOutputAssignment().getValue().getTag().equals(BReheatTypeEnum.FloatReheat.getTag()))
				{
					networkInterfaceInfo.updateDOLiveValues(deviceInfo, pinArray);
				}
				
				unusedParam1 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage1");
				unusedParam2 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage2");
				unusedParam3 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage3");
				
			}
			else if(type.equals("OneStageReheat"))
			{
				writeToNetworkParam(pinArray,reheatBean, networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage1"));
								
				unusedParam1 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modReheat");
				unusedParam2 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage2");
				unusedParam3 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage3");
			}
			else if(type.equals("TwoStageReheat"))
			{
				INetworkParam stageParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage1");
				writeToNetworkParam(new int[] {pinArray[0]},reheatBean, stageParam);
				
				stageParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage2");
				writeToNetworkParam(new int[] {pinArray[1]},reheatBean, stageParam);
				
				unusedParam1 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modReheat");
				unusedParam3 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage3");				
			}
			else
			{
				// Any remaining tag is handled as three stages, one pin per stage, so the bean
				// must have supplied three pins; here only modReheat is cleared.
				INetworkParam stageParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage1");
				writeToNetworkParam(new int[] {pinArray[0]},reheatBean, stageParam);
				
				stageParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage2");
				writeToNetworkParam(new int[] {pinArray[1]},reheatBean, stageParam);
				
				stageParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage3");
				writeToNetworkParam(new int[] {pinArray[2]},reheatBean, stageParam);
				
				unusedParam1 = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modReheat");
			}
			// Each point left null by the branch above is skipped, so only points the selected
			// type does not drive are set to "Undefined".
			if(unusedParam1!=null)
			{
				writeValue.writeNetworkParam(device, unusedParam1, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			}
			if(unusedParam2!=null)
			{
				writeValue.writeNetworkParam(device, unusedParam2, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			}
			if(unusedParam3!=null)
			{
				writeValue.writeNetworkParam(device, unusedParam3, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			}
		}
		else
		{
			// With no pin, modReheat and all three stage points are cleared, and the assignment
			// parameter gets the bean's tag unchanged.
			INetworkParam reheatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage1");
			writeValue.writeNetworkParam(device, reheatParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			reheatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage2");
			writeValue.writeNetworkParam(device, reheatParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			reheatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.reheatHeatStage3");
			writeValue.writeNetworkParam(device, reheatParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			reheatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modReheat");
			writeValue.writeNetworkParam(device, reheatParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
			
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{reheatBean.getOutputAssignment().getValue().getTag()})));	
		}
	}
			
	
	//---------------------------------------------------------------------------
	//writeToNetworkParam
	//---------------------------------------------------------------------------
	@SuppressWarnings("static-access")
	private final void writeToNetworkParam(int[] pinArray,BOutputBean outputBean, INetworkParam param)
	{
		// Shared by the reheat branches: resolves the given pins to a logical output, links its
		// output name in device state when one exists, writes the output tag to the given reheat
		// point, and then writes block settings against that same point.
		int logicalEnum = ioInfo.getEnumerationForOutputPins(pinArray);
		String ioName = ioInfo.getTagOfOutputEnumeration(logicalEnum);
		String propertyName = ioInfo.getOutputNameForPin(logicalEnum);
		if(propertyName!=null)
		{
			//update device state - this is used for live value updates
			deviceInfo.getDeviceState().set(propertyName,outputBean.getOutputName().newCopy());
		}
		INetworkParam logicalParam = networkInterfaceInfo.getNetworkParamForLogicalPin(logicalEnum);
		writeValue.writeNetworkParam(device, param, BDynamicEnum.make(0, BEnumRange.make(new String[]{ioName})));
		writeParamValues(logicalParam, param, logicalEnum, outputBean);
	}
	//---------------------------------------------------------------------------
	// writeToNetwork
	// This method writes common properties of output bean to network
	//---------------------------------------------------------------------------
	@SuppressWarnings("static-access")
	private final void writeToNetwork(INetworkParam param,BOutputBean outputBean)throws Exception
	{
		// Generic path for damper, auxiliary and free outputs; outputParam is the output's
		// assignment parameter.
		INetworkParam outputParam = param;
		if(outputBean.getPin().getValue()>0)
		{
			int[] pinArray = new int[]{outputBean.getPin().getValue()};
			// Floating outputs contribute their second pin and register the pair for live
			// digital-output values; other beans use one pin.
			if(outputBean instanceof BFloatingOutputBean)
			{
				pinArray = new int[]{outputBean.getPin().getValue(),((BFloatingOutputBean)outputBean).getPin2().getValue()};
				networkInterfaceInfo.updateDOLiveValues(deviceInfo, pinArray);
			}
			int logicalEnum = ioInfo.getEnumerationForOutputPins(pinArray);
			String ioName = ioInfo.getTagOfOutputEnumeration(logicalEnum);
			// The assignment parameter gets the logical output's tag from the device model, not
			// the bean's assignment tag.
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{ioName})));
			
			String propertyName = ioInfo.getOutputNameForPin(logicalEnum);
			if(propertyName!=null)
			{
				//update device state - this is used for live value updates
				deviceInfo.getDeviceState().set(propertyName,outputBean.getOutputName().newCopy());
			}
			// logicalParam may be null for a pin that has no logical network parameter;
			// writeParamValues then writes nothing further.
			INetworkParam logicalParam = networkInterfaceInfo.getNetworkParamForLogicalPin(logicalEnum);
			writeParamValues(logicalParam, outputParam, logicalEnum, outputBean);
		}
		else
		{
			// An unassigned output writes its own assignment tag to the parameter, with no pin
			// lookup.
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{outputBean.getOutputAssignment().getValue().getTag()})));			
		}
	}
	@SuppressWarnings("static-access")
	private final void writeModLEDToNetwork(INetworkParam param,BOutputBean outputBean)
	{		
		// Writes the occupancy LED assignment. It differs from writeToNetwork in the Live suffix,
		// in skipping the live-value pair registration, and in writing only the analog range
		// instead of calling writeParamValues.
		INetworkParam outputParam = param;
		if(outputBean.getPin().getValue()>0)
		{
			int[] pinArray = new int[]{outputBean.getPin().getValue()};
			if(outputBean instanceof BFloatingOutputBean)
			{
				pinArray = new int[]{outputBean.getPin().getValue(),((BFloatingOutputBean)outputBean).getPin2().getValue()};
			}
			int logicalEnum = ioInfo.getEnumerationForOutputPins(pinArray);
			String ioName = ioInfo.getTagOfOutputEnumeration(logicalEnum);
			// The suffix is added only when the tag does not already contain it, so the write is
			// the same on repeated runs: a tag X becomes XLive, and XLive stays as it is.
			if(ioName.indexOf(this.Live)==-1)
			{
				ioName = ioName+this.Live;
			}
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{ioName})));
		
			String propertyName = ioInfo.getOutputNameForPin(logicalEnum);
			if(propertyName!=null)
			{
				//update device state - this is used for live value updates
				deviceInfo.getDeviceState().set(propertyName,outputBean.getOutputName().newCopy());
			}
			INetworkParam logicalParam = networkInterfaceInfo.getNetworkParamForLogicalPin(logicalEnum);
			// Block settings are written only when the logical output has a network parameter, and
			// only the analog range for BAnalogOutputBean; other bean types get just the
			// assignment.
			if(logicalParam!=null)
			{
				if(outputBean instanceof BAnalogOutputBean)
				{
					INetworkParam analogBlockParamRange = ioInfo.getFieldOutputNetworkParam(logicalEnum, "AnalogControl", "Range");
					writeValue.writeNetworkParam(device, analogBlockParamRange, ((BAnalogOutputBean)outputBean).getAnalogOutputSettings().getAnalogOpCtrl().getValue());
				}
			}
		}
		else
		{
			// With no pin, the bean's assignment tag is written as it is, with no suffix added.
			writeValue.writeNetworkParam(device, outputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{outputBean.getOutputAssignment().getValue().getTag()})));			
		}

	}
	@SuppressWarnings("static-access")
	private final void writeParamValues(INetworkParam logicalParam,INetworkParam outputParam,int type,BOutputBean outputBean)
	{
		// Nothing is written when the logical output has no network parameter. type is the logical
		// output enumeration, and the block parameters are looked up from it.
		if(logicalParam!=null)
		{
			// The assignment tag picks one of four families: analog, PWM, floating, or any other
			// tag, which is handled as a plain binary output. Each family lists the matching tags
			// from the generic, reheat, peripheral heat, fan and free output enums.
			String outputAssMode = outputBean.getOutputAssignment().getValue().getTag();
			if(outputAssMode.equals("AnalogType") 
					|| outputAssMode.equals("AnalogPeripheralHeat") 
					|| outputAssMode.equals("AnalogReheat")
					|| outputAssMode.equals("ParallelSpeedControlAnalog")
					|| outputAssMode.equals("FreeAnalog"))
			{
				// An analog tag assumes the bean is a BAnalogOutputBean; the cast throws
				// ClassCastException for any other bean.
				INetworkParam analogBlockParamRange = ioInfo.getFieldOutputNetworkParam(type, "AnalogControl", "Range");
				writeValue.writeNetworkParam(device, analogBlockParamRange, ((BAnalogOutputBean)outputBean).getAnalogOutputSettings().getAnalogOpCtrl().getValue());
			}
			else if(outputAssMode.equals("PWMType") 
					|| outputAssMode.equals("PWMReheat") 
					|| outputAssMode.equals("PWMPeripheralHeat")
					|| outputAssMode.equals("ParallelSpeedControlPWM")
					|| outputAssMode.equals("FreePWM"))
			{
				// PWM on a digital output pin also switches the pin's dependent output parameter
				// to "PWMOutput" before the period and scale values are written.
				if(logicalParam!=null && ioInfo.isDigitalOutputPin(type))
				{
					INetworkParam networkOutputParam = ioInfo.getDependentOutputNetworkParam(type);
					writeValue.writeNetworkParam(device, networkOutputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"PWMOutput"})));
				}
				// Period, zero-scale and full-scale are each written as a BFloat to that logical
				// output's PWMControl field.
				INetworkParam floatParam = ioInfo.getFieldOutputNetworkParam(type,  "PWMControl", "Period");
				writeValue.writeNetworkParam(device, floatParam, BFloat.make(outputBean.getPwmOutputSettings().getPwmPeriod().getValue()));
				
				floatParam = ioInfo.getFieldOutputNetworkParam(type,  "PWMControl", "Zero");
				writeValue.writeNetworkParam(device, floatParam, BFloat.make(outputBean.getPwmOutputSettings().getPwmZeroScale().getValue()));
				
				floatParam = ioInfo.getFieldOutputNetworkParam(type,  "PWMControl", "Full");
				writeValue.writeNetworkParam(device, floatParam, BFloat.make(outputBean.getPwmOutputSettings().getPwmFullScale().getValue()));
			}
			else if(outputAssMode.equals("FloatingType") 
					|| outputAssMode.equals("FloatReheat") 
					|| outputAssMode.equals("FloatingPeripheralHeat")
					|| outputAssMode.equals("ParallelSpeedControlFloat")
					|| outputAssMode.equals("FreeFloat"))
			{
				// Writes the eight FloatingControl fields from the bean's floating settings.
				// Travel time, startup delay and auto-sync interval are wrapped as BFloat, and the
				// other fields are written as they are.
				INetworkParam floatingBlockParamTravelTime = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "TravelTime");
				writeValue.writeNetworkParam(device, floatingBlockParamTravelTime, BFloat.make(outputBean.getFloatingOutputSettings().getFloatingMotorTravelTime().getValue()));
				
				INetworkParam floatingBlockParamPowerUpSyncPos = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "PowerUpSyncPos");
				writeValue.writeNetworkParam(device, floatingBlockParamPowerUpSyncPos, outputBean.getFloatingOutputSettings().getStartupSyncPosition().getValue());
				
				INetworkParam floatingBlockParamPowerUpDelay = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "PowerUpDelay");
				writeValue.writeNetworkParam(device, floatingBlockParamPowerUpDelay, BFloat.make(outputBean.getFloatingOutputSettings().getStartupDelay().getValue()));
				
				INetworkParam floatingBlockParamAutoSyncPos = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "AutoSyncPos");
				writeValue.writeNetworkParam(device, floatingBlockParamAutoSyncPos, outputBean.getFloatingOutputSettings().getAutoSyncPosition().getValue());
				
				INetworkParam floatingBlockParamAutoSyncInterval = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "AutoSyncInterval");
				writeValue.writeNetworkParam(device, floatingBlockParamAutoSyncInterval, BFloat.make(outputBean.getFloatingOutputSettings().getAutoSyncInterval().getValue()));
				
				INetworkParam floatingBlockParamAction = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "Action");
				writeValue.writeNetworkParam(device, floatingBlockParamAction, outputBean.getFloatingOutputSettings().getAction().getValue());
				
				INetworkParam floatingBlockParamUnoccSync = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "UnoccupiedSync");
				writeValue.writeNetworkParam(device, floatingBlockParamUnoccSync, outputBean.getFloatingOutputSettings().getUnoccSync().getValue());
				
				INetworkParam floatingBlockParamNwSync = ioInfo.getFieldOutputNetworkParam(type, "FloatingControl", "NwSync");
				writeValue.writeNetworkParam(device, floatingBlockParamNwSync, outputBean.getFloatingOutputSettings().getNetworkSync().getValue());
				
				// The bean is cast to BFloatingOutputBean for its second pin, so a floating tag on
				// another bean type throws. Each pin is resolved on its own because dependent
				// outputs belong to single pins, not to the pair's enumeration.
				int[] pin1Arr = new int[]{outputBean.getPin().getValue()};
				int[] pin2Arr = new int[]{((BFloatingOutputBean)outputBean).getPin2().getValue()};
				int logicalEnum = ioInfo.getEnumerationForOutputPins(pin1Arr);
				int logicalEnum1 = ioInfo.getEnumerationForOutputPins(pin2Arr);
				INetworkParam networkOutputParamForDigital = ioInfo.getDependentOutputNetworkParam(logicalEnum);
				// Each pin's dependent output parameter, when the model has one, is set to
				// "BinaryOutput" so the two pins work as plain drive outputs.
				if(networkOutputParamForDigital!=null)
				{
					writeValue.writeNetworkParam(device, networkOutputParamForDigital, BDynamicEnum.make(0, BEnumRange.make(new String[]{"BinaryOutput"})));
				}
				networkOutputParamForDigital = ioInfo.getDependentOutputNetworkParam(logicalEnum1);
				if(networkOutputParamForDigital!=null)
				{
					writeValue.writeNetworkParam(device, networkOutputParamForDigital, BDynamicEnum.make(0, BEnumRange.make(new String[]{"BinaryOutput"})));					
				}
			}
			else
			{
				// For any other tag, an analog output pin has its range set to "AO_Binary" when
				// the range field exists, and a digital output pin has its dependent output set to
				// "BinaryOutput".
				if(ioInfo.isAnalogOutputPin(type))
				{
					INetworkParam analogBlockParamRange = ioInfo.getFieldOutputNetworkParam(type, "AnalogControl", "Range");
					if(analogBlockParamRange!=null)
					{
						writeValue.writeNetworkParam(device, analogBlockParamRange, BDynamicEnum.make(0, BEnumRange.make(new String[]{"AO_Binary"})));
					}
				}
				INetworkParam networkOutputParam = ioInfo.getDependentOutputNetworkParam(type);
				if(ioInfo.isDigitalOutputPin(type))
				{
					writeValue.writeNetworkParam(device, networkOutputParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{"BinaryOutput"})));
				}
			}
		}
	}
	private final void writeAdditionalOutput(BOutputBean outputBean,INetworkParam writeParam,int pin)
	{
		int logicalEnum = ioInfo.getEnumerationForOutputPins(new int[]{pin});
		String ioName = ioInfo.getTagOfOutputEnumeration(logicalEnum);
		
		if(writeParam!=null)
		{
			writeValue.writeNetworkParam(device, writeParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{ioName})));
			String propertyName = ioInfo.getOutputNameForPin(logicalEnum);
			if(propertyName!=null)
			{
				//update device state - this is used for live value updates
				deviceInfo.getDeviceState().set(propertyName,outputBean.getOutputName().newCopy());
			}
			
			INetworkParam logicalParam = networkInterfaceInfo.getNetworkParamForLogicalPin(logicalEnum);
				
			if(logicalParam!=null)
			{
				if(outputBean instanceof BAnalogOutputBean)
				{
					if(((BAnalogOutputBean)outputBean).getAnalogOutputSettings().getAnalogOpMode().getIsEnabled())
					{
						INetworkParam analogBlockParamRange = ioInfo.getFieldOutputNetworkParam(logicalEnum, "AnalogControl", "Range");
						writeValue.writeNetworkParam(device, writeParam, ((BAnalogOutputBean)outputBean).getAnalogOutputSettings().getAnalogOpCtrl().getValue());
					}
				}
			}
		}
	}
	
	/**
	 * Sets the suffix that writeModLEDToNetwork checks with indexOf; a null value there would
	 * throw NullPointerException.
	 */
	private void initLive(){
		
	 Live = "Live";
		
			
	}

	
	/**
	 * Construction only sets the Live suffix; all other fields stay null until
	 * populateToNetworkInterface fills them.
	 */
	public OutputToNetwork() {

		
		initLive();
	}
}
