/*
 * Writes floating outputs of an accessory loop to the device's network parameters and passes every
 * other output type to the inherited AccessoryLoopOutputToNetwork behaviour. For each floating
 * output it pops one floating name from a stack shared with the caller. It then writes that name
 * to the output's own parameter, binds the first and second pins to the "<name>.open" and
 * "<name>.close" parameters, and forces both pins to the binary output type. It finishes by
 * writing the floating settings, the sync input and the dependent digital parameters. It relies on
 * the inherited writer, device and model-info fields.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import java.util.Stack;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

public class AccessoryLoopOutputToNetworkFlexFloating extends
		AccessoryLoopOutputToNetwork {
	private Stack floatingParams;

	/**
	 * Each call consumes one entry, so the stack must hold at least as many names as there are
	 * floating outputs written; an empty stack makes pop throw EmptyStackException, and because
	 * pop is LIFO the most recently pushed name goes to the first floating output.
	 */
	private final String getFloatingParam() {
		return (String) floatingParams.pop();
	}

	public void populateToNetworkInterface(final IAscotBean nameObject,
			final BDeviceInfo info, int modelId) throws Exception {
		super.populateToNetworkInterface(nameObject, info, modelId);
	}

	protected void writeToNetwork(final INetworkParam nwParam,
			final BAccessoryLoopBean accessoryLoopBean,
			final BOutputBean outputBean, final String deviceRef)
			throws Exception {
       // Only floating outputs carry a second pin and floating settings; all other outputs keep
       // the parent class's write path and consume no floating name.
       if (!( outputBean instanceof BFloatingOutputBean)) {
    	   super.writeToNetwork(nwParam, accessoryLoopBean, outputBean, deviceRef);
    	   return;
       }//The output is a floating output.
		// Popping here, before any write, means a non-floating output never shifts which floating
		// name later outputs receive.
		String floatingAttachedToOutput = getFloatingParam();
		//For open
		BDynamicEnum floatingEnum=BDynamicEnum.make(0,BEnumRange.make(new String[]{floatingAttachedToOutput}));
		// The output's own parameter gets a one-entry enum at ordinal 0 whose only tag is the
		// floating name, so the device records which floating block this output drives.
		writeValue.writeNetworkParam(device, nwParam, floatingEnum);
		
		// The open and close parameters are looked up by bean reference built from the popped
		// name, e.g. a name of "Float1" yields "Float1.open" here and "Float1.close" below.
		INetworkParam nwParamForFloating = networkInterfaceInfo.getNetworkParamsForBeanRef(floatingAttachedToOutput + ".open");
		// The pin number is passed as a one-element array and mapped to the device's output
		// enumeration; its tag is what the open parameter stores, so the floating block is pointed
		// at that physical output.
		int networkOutputPinEnum = ioInfo.getEnumerationForOutputPins(new int[]{outputBean.getPin().getValue()});
		String networkSavedPinConfig= ioInfo.getTagOfOutputEnumeration(networkOutputPinEnum);
		BDynamicEnum openEnum=BDynamicEnum.make(0,BEnumRange.make(new String[]{networkSavedPinConfig}));
		writeValue.writeNetworkParam(device, nwParamForFloating, openEnum);
		// The saved output configuration for the open pin is switched to BinaryOutput, because the
		// floating driver switches the pin on and off.
		setDOToBinary(networkSavedPinConfig, networkInterfaceInfo, device, writeValue);
		// Only the first pin's name is copied into device state; the close pin keeps whatever name
		// it already has.
		setOutputName(deviceInfo, ioInfo, networkOutputPinEnum,
				outputBean.getOutputName().getValue());

		//For close
		nwParamForFloating = networkInterfaceInfo.getNetworkParamsForBeanRef(floatingAttachedToOutput + ".close");
		// The cast is safe because the instanceof check at the top has already returned for every
		// non-floating output.
		networkOutputPinEnum = ioInfo.getEnumerationForOutputPins(new int[]{((BFloatingOutputBean)outputBean).getPin2().getValue()});
		networkSavedPinConfig= ioInfo.getTagOfOutputEnumeration(networkOutputPinEnum);
		BDynamicEnum closeEnum=BDynamicEnum.make(0,BEnumRange.make(new String[]{networkSavedPinConfig}));
		writeValue.writeNetworkParam(device, nwParamForFloating, closeEnum);
		setDOToBinary(networkSavedPinConfig, networkInterfaceInfo, device, writeValue);

		// The sync input comes from the loop's inputs and not from the output, so the loop bean
		// must already hold its floating sync input when outputs are written.
		writeFloatingSettings(outputBean,floatingAttachedToOutput,accessoryLoopBean.getInputs().getFloatingSyncInput());
	}

	/**
	 * Each setting is resolved as "<floatingName>.<setting>" through the model factory and written
	 * from the output's floating settings. Travel time, power-up delay and auto-sync interval are
	 * wrapped as BFloat, while the positions, action, unoccupied sync and sync direction pass
	 * their values through unchanged.
	 */
	private final void writeFloatingSettings(BOutputBean outputBean, String floatingName, BInputBean syncInputBean)
			throws Exception {
		INetworkParam networkParamForFloatingTravelTime = getFloatingNetworkParam(deviceInfo,"TravelTime", floatingName);
		writeValue.writeNetworkParam(device, networkParamForFloatingTravelTime,
				BFloat.make((outputBean.getFloatingOutputSettings()
						.getFloatingMotorTravelTime().getValue())));

		INetworkParam networkParamForFloatingStartUpDelay = getFloatingNetworkParam(deviceInfo,"PowerUpDelay", floatingName);
		writeValue
				.writeNetworkParam(device, networkParamForFloatingStartUpDelay,
						BFloat.make(
								(outputBean.getFloatingOutputSettings()
								.getStartupDelay().getValue())));

		INetworkParam networkParamForFloatingAutoSyncInterval = getFloatingNetworkParam(deviceInfo,"AutoSyncInterval", floatingName);
		writeValue.writeNetworkParam(device, networkParamForFloatingAutoSyncInterval,
				BFloat.make((outputBean.getFloatingOutputSettings()
								.getAutoSyncInterval().getValue())));

		INetworkParam networkParamForFloatingAutoSyncPosition = getFloatingNetworkParam(deviceInfo,"AutoSyncPos", floatingName);
		writeValue.writeNetworkParam(device, networkParamForFloatingAutoSyncPosition,
				outputBean.getFloatingOutputSettings().getAutoSyncPosition().getValue());

		INetworkParam networkParamForFloatingStartUpSyncPosition = getFloatingNetworkParam(deviceInfo,"PowerUpSyncPos", floatingName);
		writeValue.writeNetworkParam(device,networkParamForFloatingStartUpSyncPosition,outputBean.getFloatingOutputSettings().getStartupSyncPosition().getValue());

		INetworkParam networkParamForFloatingAction = getFloatingNetworkParam(deviceInfo,"Action", floatingName);
		writeValue.writeNetworkParam(device,networkParamForFloatingAction,outputBean.getFloatingOutputSettings().getAction().getValue());
		
		INetworkParam netParam= getFloatingNetworkParam(deviceInfo,"UnoccupiedSync", floatingName);
		writeValue.writeNetworkParam(device,netParam,outputBean.getFloatingOutputSettings().getUnoccSync().getValue());

		netParam= getFloatingNetworkParam(deviceInfo,"FloatSyncInput", floatingName);
		// The sync input parameter is written by a fresh AccessoryLoopInputToNetwork instance,
		// which is handed this object's writer, device info, model info and device so the write
		// lands on the same device.
		new AccessoryLoopInputToNetwork().writeSyncInput(netParam,syncInputBean,writeValue, deviceInfo,ioInfo, device);

		netParam= getFloatingNetworkParam(deviceInfo,"FloatSyncInputDir", floatingName);
	  	writeValue.writeNetworkParam(device,netParam,outputBean.getFloatingOutputSettings().getSyncInputDirection().getValue());
		int pinId = outputBean.getPin().getValue();
		
		int pinId2=((BFloatingOutputBean)outputBean).getPin2().getValue();

		//Set the dependent digital network parameters of both pins to binary output
		int outputPinEnum = ioInfo.getEnumerationForOutputPins(new int[] { pinId });
		int outputPin2Enum = ioInfo.getEnumerationForOutputPins(new int[] { pinId2 });
		INetworkParam nwParamDepDig;
		
		nwParamDepDig = ioInfo.getDependentOutputNetworkParam(outputPinEnum);
    	// A pin whose enumeration has no dependent digital parameter is skipped, not written, so
    	// models without one do not fail.
    	if (nwParamDepDig != null) {
	      writeValue.writeNetworkParam(device, nwParamDepDig, BDynamicEnum.make(0,BEnumRange.make(new String[]{ "BinaryOutput" })));
	    }
		
		nwParamDepDig = ioInfo.getDependentOutputNetworkParam(outputPin2Enum);
    	if (nwParamDepDig != null) {
	      writeValue.writeNetworkParam(device, nwParamDepDig, BDynamicEnum.make(0,BEnumRange.make(new String[]{ "BinaryOutput" })));
	    }
	}
	
	/**
	 * The parameter is looked up freshly through ModelFactoryManager for the device info passed
	 * in; the char '.' joins the two parts into a key such as "Float1.TravelTime".
	 */
	private final INetworkParam getFloatingNetworkParam(BDeviceInfo deviceInfo, String paramName, String outputName) throws Exception{
	 return ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo().getFloatingNetworkParamForBeanRef(outputName+ '.' + paramName);
	}

	/**
	 * The ioInfo parameter here is the network-interface info and hides the inherited field of the
	 * same name; when no "<cfg>.Type" parameter exists the method writes nothing.
	 */
	private final void setDOToBinary(String savedOutCfg, INetworkInterfaceInfo ioInfo,BDevice device,IWrite writeFunction){
	   INetworkParam networkOutputTypeParam = ioInfo.getNetworkParamsForBeanRef(savedOutCfg + ".Type");
       BDynamicEnum binaryTypeEnum = BDynamicEnum.make(0, BEnumRange.make(new String[] { "BinaryOutput" }));
       if(networkOutputTypeParam!=null) {
		writeFunction.writeNetworkParam(device, networkOutputTypeParam, binaryTypeEnum);
       }
	}
	/**
	 * Copies a user-given output name into the device-state slot that the model assigns to the
	 * output enumeration; nothing changes when the model has no slot, the slot holds no
	 * BHonString, or the name is empty, though the trace line is logged whenever a slot tag
	 * exists.
	 */
	protected  void setOutputName(BDeviceInfo deviceInfo, IDeviceModelInfo ioInfo, int networkOutputEnum,String nameOfTheOuput)
    { String outNameTag= ioInfo.getOutputNameForPin( networkOutputEnum);
		if(outNameTag!=null)
		{	BHonString outputName=((BHonString)deviceInfo.getDeviceState().get(outNameTag));
		UtilityClass.LOG.trace(outputName +":Setting output name at "+outNameTag+": "+nameOfTheOuput);
		if(outputName!=null&&nameOfTheOuput.length()>0)outputName.setValue(nameOfTheOuput);
		}	  
    }

	/**
	 * The stack is kept by reference, so each pop also removes the name from the caller's stack.
	 */
	public AccessoryLoopOutputToNetworkFlexFloating(Stack paramStack) {
		super();
		floatingParams = paramStack;
	}
}
