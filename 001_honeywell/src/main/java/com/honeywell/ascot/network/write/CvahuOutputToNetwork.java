package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFanOutputSettingsBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.enums.BCvahuAdditionalAnalogOPEnum;
import com.honeywell.ascot.enums.BCvahuDisableEnableEnum;
import com.honeywell.ascot.enums.BCvahuEconomizerEnum;
import com.honeywell.ascot.enums.BCvahuFanAlarmTypeEnum;
import com.honeywell.ascot.enums.BCvahuFanModeEnum;
import com.honeywell.ascot.enums.BCvahuWallModuleLEDEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import java.util.Stack;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * The CvahuOutputToNetwork writes the Cvahu's outputs configuration to the device
 */
public class CvahuOutputToNetwork
	implements ISessionToNetwork
{
	/**
	 * The stack is shared with the caller. Each populateToNetworkInterface call pops from it, so a
	 * second call on the same instance sees fewer names.
	 */
	public CvahuOutputToNetwork(Stack floatingParams)
	{
		initLive();
		this.floatingParams = floatingParams;
	}

	private final void initLive()
	{
		Live = "Live";
	}

/**
 * Makes a single-valued dynamic enum for the given tag
 */
	private final BDynamicEnum getDynaEnumRet(String tag)
	{
		// Ordinal 0 in a one-entry range, so the written value is always the tag itself.
		return BDynamicEnum.make(0, BEnumRange.make(new String[] {tag}));
	}

/**
 * Write the available outputs' configuration to the device.
*/
	public void populateToNetworkInterface(IAscotBean bean,
		BDeviceInfo deviceInfo, int deviceIndex)
		throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(
			deviceInfo).getNetworkInterfaceWriteOffline();

			// Get the model information associated with this device
			INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

			// Returns a component with in the station
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
		
		// Clear out the open, close and sync input assignments of the Floating outputs
		clearFloatingAssignments(floatingParams, networkInfo, device, writer);
		
		// Cast the bean to the model C device configuration bean
		BCvahuDeviceConfigBean cvahuDeviceConfig = (BCvahuDeviceConfigBean) bean;
		// Get the outputs configuration bean from the model C configuration bean
		BCvahuOutputsConfigurationBean outputsConfig = cvahuDeviceConfig
			.getOutputsCfg();
		// Get the inputs configuration bean from the model C configuration bean
		BCvahuBinaryInputsCfgBean binaryInputsCfg = cvahuDeviceConfig.getInputsCfg().getBinaryInputsConfiguration();
		
		
		// Write the Cooling output configuration to the device
		writeCoolingConfiguration(outputsConfig, deviceInfo, deviceIndex, binaryInputsCfg.getCoolingFloatingSyncInputCfg());
		
		// Write the Heating output configuration to the device
		writeHeatingConfiguration(outputsConfig, deviceInfo, deviceIndex, binaryInputsCfg.getHeatingFloatingSyncInputCfg());
		
		// Write the Fan output configuration to the device
		writeFanConfiguration(outputsConfig, deviceInfo, deviceIndex);
		
		// Write the ChangeOverRelay output configuration to the device
		writeChangeOverRelayConfiguration(outputsConfig, deviceInfo, deviceIndex);
		
		// Write the Economizer output configuration to the device
		writeEconomizerConfiguration(outputsConfig, deviceInfo, deviceIndex, binaryInputsCfg.getEconomizerFloatingSyncInputCfg());
		
		// Write the WallModuleLED output configuration to the device
		writeWallModLEDConfiguration(outputsConfig, deviceInfo, deviceIndex);
		
		// Write the Fan Operating mode to the device
		writeFanMode(outputsConfig, writer, networkInfo, device);
		
		// Write the Fan Operating mode during Heating to the device
		writeFanOnHtgMode(outputsConfig, writer, networkInfo, device);
		
		// Write the Fan Alarm type for the flow switch sensor to the device
		writeFanAlarmType(outputsConfig, writer, networkInfo, device);
		
		// Write the Text fields in "Fan" tab
		writeFanTextFields(outputsConfig.getFanOutputSettingsCfg(), writer, device, deviceInfo);
		
		// Write the Digital outputs configuration to the device
		writeDigitalOutputs(outputsConfig, deviceInfo, deviceIndex);
		
		// Write the Free Analog output configuration to the device
		writeFreeAnalogOutput(outputsConfig, deviceInfo, new BInputBean []{binaryInputsCfg.getFreeAnalog1FloatingSyncInputCfg(),binaryInputsCfg.getFreeAnalog2FloatingSyncInputCfg()});	
	}
	
/**
 * Returns true if the given tag contains "Staged"
 */
	private final boolean isStaged(String StageParam)
	{
		boolean result = false;

		// A substring match, so any tag containing "Staged" counts, wherever it appears.
		if (StageParam.indexOf("Staged") >= 0)
		{
			result = true;
		}
		return result;
	}

/**
 * Returns true if the given tag contains "DigitalControl"
 */
	private final boolean isDigitalControl(String id)
	{
		boolean result = false;

		// A substring match on "DigitalControl".
		if (id.indexOf("DigitalControl") >= 0)
		{
			result = true;
		}
		return result;
	}

	
/**
 * Clears the open, close and sync inputs that were used in the old floating outputs configuration
 * by setting them to Undefined 
 */
	private final void clearFloatingAssignments(Stack floatingParams,
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer) 
	{
		String output;
		
		// Runs before any output is written. The open, close and sync assignments of every
		// floating param are reset to Undefined first, so pins taken from an earlier configuration
		// are freed before the new assignments are written.
		for(Object o : floatingParams) 
		{
			output = (String) o;
		
			writer.writeNetworkParam(device, networkInterfaceInfo.getNetworkParamsForBeanRef(output + ".close"),  getDynaEnumRet("Undefined"));
			writer.writeNetworkParam(device, networkInterfaceInfo.getNetworkParamsForBeanRef(output + ".open"),    getDynaEnumRet("Undefined"));
			writer.writeNetworkParam(device, networkInterfaceInfo.getFloatingNetworkParamForBeanRef(output + ".FloatSyncInput"),    getDynaEnumRet("Undefined"));
		}
		
	}

/*
 * getFloatingParam retrieves the list of params assigned to Floating devices.  This function will
 * return the next param.  An exception will be thrown if the list is exhausted.
 */
	private final String getFloatingParam()
	{
		// Each floating output takes one param name off the stack, in call order: cooling, then
		// heating, then economizer, then the two free analog outputs. An empty stack makes pop
		// throw EmptyStackException. The same Stack is iterated in clearFloatingAssignments before
		// any pop, so every name is cleared first.
		Object oFloat = floatingParams.pop();
		return (String) oFloat;
	}

/**
 * Set the stages from start up to the maximum to Undefined
 */
	private final void resetStagedHeatingOutputs(int start,
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{

		INetworkParam netArr;
		int i;
		BDynamicEnum bEnum;

		// Inclusive of MAX_STAGES. With start = stageCount + 1 = 5, the loop body never runs. With
		// start = 1, all four stage params are cleared.
		for (i = start; i <= MAX_STAGES; i++)
		{
			netArr = networkInterfaceInfo
				.getNetworkParamsForBeanRef("outputsCfg.heatingStg" + i);

			bEnum = getDynaEnumRet("Undefined");
			writer.writeNetworkParam(device, netArr, bEnum);

		}

		return;
	}

/**
 * Set heatingMod output to Undefined (used when heating is none or staged)
 */
	private final void resetModulatingHeatingOutput(
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{
		
		INetworkParam netArr;
		BDynamicEnum bEnum;

		netArr = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.heatingMod");

		bEnum = getDynaEnumRet("Undefined");

		writer.writeNetworkParam(device, netArr, bEnum);

		return;

	}

/**
 * Set the stages from start up to the maximum to Undefined
 */
	private final void resetStagedCoolingOutputs(int start,
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{

		INetworkParam netArr;
		int i;
		BDynamicEnum bEnum;

		// Inclusive of MAX_STAGES. Starting at stageCount + 1 clears only the unused higher
		// stages, for example 3 and 4 when there are 2 stages.
		for (i = start; i <= MAX_STAGES; i++)
		{

			netArr = networkInterfaceInfo
				.getNetworkParamsForBeanRef("outputsCfg.coolingStg" + i);
			bEnum = getDynaEnumRet("Undefined");

			writer.writeNetworkParam(device, netArr, bEnum);

		}

		return;
	}

/**
 * Set coolingMod output to Undefined (used when cooling is none or staged)
 */
	private final void resetModulatingCoolingOutput(
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{

		INetworkParam netArr;
		BDynamicEnum bEnum;
		netArr = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.coolingMod");
		bEnum = getDynaEnumRet("Undefined");

		writer.writeNetworkParam(device, netArr, bEnum);
		return;

	}

/**
 * Set PackagedEcon output to Undefined (used when economizer is none or modulating)
 */
	private final void resetPackagedEconOutput(
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{

		INetworkParam netArr;
		BDynamicEnum bEnum;

		netArr = networkInterfaceInfo
			.getNetworkParamsForBeanRef("outputsCfg.economizerOutputCfg.Dig.OutputAssignment");

		bEnum = getDynaEnumRet("Undefined");

		writer.writeNetworkParam(device, netArr, bEnum);

		return;
	}

/**
 * Set ModulatingEcon output to Undefined (used when economizer is none or digital control)
 */
	private final void resetModulatingEconOutput(
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{

		INetworkParam netArr;
		BDynamicEnum bEnum;

		netArr = networkInterfaceInfo
			.getNetworkParamsForBeanRef("outputsCfg.economizerOutputCfg.Mod.OutputAssignment");

		bEnum = getDynaEnumRet("Undefined");

		writer.writeNetworkParam(device, netArr, bEnum);

		return;
	}

/**
 * Set the type of the given digital output to BinaryOutput, if it has one
 */
	private final void setDOToBinary(String digOutput,
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{
		INetworkParam netArr;
		BDynamicEnum bEnum;

		netArr = networkInterfaceInfo.getNetworkParamsForBeanRef(digOutput + ".Type");

		bEnum = getDynaEnumRet("BinaryOutput");

		// Pins without a Type param are skipped. In contrast, setAOToBinary writes without a null
		// check.
		if (netArr != null)
		{
			writer.writeNetworkParam(device, netArr, bEnum);
		}

	}

/**
 * Set the type of the given digital output to PWMOutput, if it has one
 */
	private final void setDOToPWM(String digOutput,
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{
		INetworkParam netArr;
		BDynamicEnum bEnum;

		netArr = networkInterfaceInfo.getNetworkParamsForBeanRef(digOutput + ".Type");

		bEnum = getDynaEnumRet("PWMOutput");

		if (netArr != null)
		{
			writer.writeNetworkParam(device, netArr, bEnum);
		}

	}

/**
 * Populate the networkparam defining output range to binary
 */
	private final void setAOToBinary(String analogOutput,
		INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite writer)
	{
		INetworkParam netArr;
		BDynamicEnum bEnum;

		netArr = networkInterfaceInfo.getNetworkParamsForBeanRef(analogOutput + ".Range");

		bEnum = getDynaEnumRet("AO_Binary");

		writer.writeNetworkParam(device, netArr, bEnum);

	}

/*
 * Sets the output name for an IO object.  e.g. Sets the name for Cooling
*/
	protected void setOutputName(BDeviceInfo deviceInfo, 
        IDeviceModelInfo deviceModel, int pinEnumOrdinal, String outputName)
	{
		String deviceStateRef  = deviceModel.getOutputNameForPin(pinEnumOrdinal);
		
		if (deviceStateRef != null) {
		    BHonString deviceState = (BHonString) deviceInfo.getDeviceState().get(deviceStateRef);
		    UtilityClass.LOG.trace(deviceState + ":Setting output name at " + deviceStateRef + ": " + outputName);
		    if (deviceState != null && outputName.length() > 0) {
		        deviceState.setValue(outputName);
		    }
		}
	}
	
/*
 * Writes the output configuration for digital outputs
 */
	protected void writeDigitalOutput(BDeviceInfo deviceInfo,  IWrite writer, INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IDeviceModelInfo deviceModel, BOutputBean outputConfiguration, BEnum outputAssignmentEnum, String outputAssignmentTag, String outputAssignmentParam) {
		INetworkParam outputAssignmentNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef(outputAssignmentParam);
		UtilityClass.LOG.trace(outputConfiguration.getName() + " outputAssignment: " + outputAssignmentTag);
		// An Undefined assignment releases the param without touching any pin. Any other tag maps
		// the bean's pin to its enumeration tag.
		if (BAdditionalOutputEnum.Undefined.getTag().equals(outputAssignmentTag))
		{
			UtilityClass.LOG.trace(outputConfiguration.getName() + ": Setting to Undefined");
			writer.writeNetworkParam(device, outputAssignmentNetworkParam, getDynaEnumRet("Undefined"));

		}
		else
		{
			int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {outputConfiguration.getPin().getValue()});
			String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
			UtilityClass.LOG.trace(outputConfiguration.getName() + " : pinEnumTag:" + pinEnumTag);
			
			writer.writeNetworkParam(device, outputAssignmentNetworkParam, getDynaEnumRet(pinEnumTag));
			
			/* A digital output gets the binary type, an analog output the binary range */
			if (deviceModel.isDigitalOutputPin(pinEnumOrdinal)) {
				setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
			}
			else {
				setAOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
			}
			setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, outputConfiguration.getOutputName().getValue());
		}
	}
	
/*
 * Write the Cooling Output configuration to the device
 */
	private final void writeCoolingConfiguration(
		BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, int deviceIndex, BInputBean floatingCoolingSyncInputCfg)
		throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(
			deviceInfo).getNetworkInterfaceWriteOffline();

			
		// Get the model information associated with this device
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
			.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		// Get a reference to the physical persistent station bean for this device
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Get a reference to the model information
		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
		

		// Get the cooling output
		BOutputBean coolingOP = outputs.getCoolingOutputCfg();

		// Get the tag associated with the selected assignment
		String coolingAssignTag = coolingOP.getOutputAssignment().getValue().getTag();

		// Get the network param that contains the cooling control value
		INetworkParam netArr = networkInterfaceInfo
			.getNetworkParamsForBeanRef("outputsCfg.coolingOutputCfg.type");
		BDynamicEnum bEnum;
		INetworkParam np;

		String floatNetParam;

		UtilityClass.LOG.trace("Cooling outputAssignment: " + coolingAssignTag);

		// Determine if the cooling control device is None
		if ("None".equals(coolingAssignTag))

		{
			UtilityClass.LOG.trace("Cooling: Setting to None");

			// Set the None
			bEnum = getDynaEnumRet("None");

			writer.writeNetworkParam(device, netArr, bEnum);

			// Reset all Staged and modulating params to Undefined, so that outputs
			// can be assigned to Digital Inputs
			resetStagedCoolingOutputs(1, networkInterfaceInfo, device, writer);
			resetModulatingCoolingOutput(networkInterfaceInfo, device, writer);



			return;

		}
		// Determine if the cooling control device is Staged
		else
			if (isStaged(coolingAssignTag))
			{
				// Set the staged enum
				int stageCount = Integer.parseInt(coolingAssignTag.charAt(
						coolingAssignTag.length() - 1) + "");
				UtilityClass.LOG.trace("Cooling: Setting to " + stageCount + " stages");

				bEnum = getDynaEnumRet("Staged_" + stageCount);

				writer.writeNetworkParam(device, netArr, bEnum);

				// Get the networkparam for the map param
				netArr = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputsCfg.coolingStg1");

				// Get the pin assigned to this stage
				int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {coolingOP.getPin().getValue()});
				String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
				
				UtilityClass.LOG.trace("Cooling: pinEnumTag:" + pinEnumTag);
				bEnum = getDynaEnumRet(pinEnumTag);
				
				writer.writeNetworkParam(device, netArr, bEnum);
				
				// A digital output gets the binary type, an analog output the binary range
				if (deviceModel.isDigitalOutputPin(pinEnumOrdinal))  {
					setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
				}
				else {
					setAOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);					
				}
					// Iterate through all the remaining stages
				int i;
				// Stage 1 uses getPin(), and stages 2..stageCount read dynamic slots named "pin2",
				// "pin3" and so on. A missing slot makes the cast or getValue fail.
				for (i = 2; i <= stageCount; i++)
				{

					netArr = networkInterfaceInfo
						.getNetworkParamsForBeanRef("outputsCfg.coolingStg" + i);

					// Get the pin assigned to this stage
					int coolingPin = ((BHonInteger)coolingOP.get("pin" + i)).getValue();
					pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {coolingPin});
					
					UtilityClass.LOG.trace("Pin: " +
							((BHonInteger)coolingOP.get("pin" + i)).getValue());
					UtilityClass.LOG.trace("Cooling: pinEnumOrdinal:" + pinEnumOrdinal);
					
					pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
					
					UtilityClass.LOG.trace("Cooling: pinEnumTag:" + pinEnumTag);
					
					bEnum =  getDynaEnumRet(pinEnumTag);

					writer.writeNetworkParam(device, netArr, bEnum);				

					// A digital output gets the binary type, an analog output the binary range
					if (deviceModel.isDigitalOutputPin(pinEnumOrdinal))   {
						setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
						}
					else {
						setAOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
					}

				}
				
				// After the loop, pinEnumOrdinal holds the last stage's pin, so only that pin
				// receives the output name. With a single stage, it is the stage-1 pin.
				UtilityClass.LOG.trace("Pin enum: " + pinEnumOrdinal);
				setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, coolingOP.getOutputName().getValue());
				
				// Reset all stages above the current staging level
				resetStagedCoolingOutputs(stageCount + 1, networkInterfaceInfo, device, writer);

				resetModulatingCoolingOutput(networkInterfaceInfo, device, writer);

				return;

			}
			else {
				// Set the mapping Modulating in the config
				bEnum = getDynaEnumRet("Modulating");

				writer.writeNetworkParam(device, netArr, bEnum);

				// Get the networkparam for the map param
				netArr = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.coolingMod");

				// Get the pin assigned to this output
				int coolingPin = coolingOP.getPin().getValue();
				int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {coolingPin});
				String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
				bEnum = getDynaEnumRet(pinEnumTag);

				// The pin kind selects the mode. An analog pin is written directly to coolingMod.
				// A non-analog pin on a floating bean is mapped through a floating param. Any
				// other pin is treated as PWM.
				if (deviceModel.isAnalogOutputPin(pinEnumOrdinal)) {
	                UtilityClass.LOG.trace("Cooling: Setting to Analog");					
					writer.writeNetworkParam(device, netArr, bEnum);
					setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, coolingOP.getOutputName().getValue());
					writeAnalogSettings(pinEnumOrdinal, coolingOP, deviceModel, writer, device, deviceInfo);
				}
				else 
					if (coolingOP instanceof BFloatingOutputBean)
					{
						UtilityClass.LOG.trace("Cooling: Setting to Floating");
						
						// The modulating param is set to the floating param name, not to a pin.
						// The two physical pins are then written to that param's .open (pin) and
						// .close (pin2) entries.
						floatNetParam = getFloatingParam();
						
						writer.writeNetworkParam(device, netArr, getDynaEnumRet(floatNetParam));

						np = networkInterfaceInfo.getNetworkParamsForBeanRef(floatNetParam + ".open");

						coolingPin = coolingOP.getPin().getValue();
						pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {coolingPin});
						pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);

						writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag));
						
						setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);		
						
						setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, coolingOP.getOutputName().getValue());

						np = networkInterfaceInfo.getNetworkParamsForBeanRef(floatNetParam + ".close");
						int pin2 = ((BFloatingOutputBean)coolingOP).getPin2().getValue();

						String pinEnumTag2 = deviceModel.getTagOfOutputEnumeration(deviceModel.getEnumerationForOutputPins( new int[] { pin2}));
						writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag2));						
		
						setDOToBinary(pinEnumTag2, networkInterfaceInfo, device, writer);												

						writeFloatingSettings(coolingOP, deviceModel, writer, device, deviceInfo, floatNetParam, floatingCoolingSyncInputCfg);
					}
					else
					{
						UtilityClass.LOG.trace("Cooling: Setting to PWM");

						writer.writeNetworkParam(device, netArr, bEnum);
						
						setDOToPWM(pinEnumTag, networkInterfaceInfo, device, writer);												
						
						setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, coolingOP.getOutputName().getValue());
					}


				// In every modulating mode the staged params start from 1, so no stage keeps an
				// old pin.
				resetStagedCoolingOutputs(1, networkInterfaceInfo, device, writer);

				return;
			}



	}

/**
 * Write the Heating output configuration to the device
 */
	private final void writeHeatingConfiguration(
			BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, int deviceIndex, BInputBean floatingHeatingSyncInputCfg)
			throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(
		deviceInfo).getNetworkInterfaceWriteOffline();
			
			
			// Get the model information associated with this device
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getNetworkInterfaceInfo();
			// Returns a component with in the station
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
			
			// Get a reference to the model information

		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel(); 
			
		// Get the heating output
		BOutputBean heatingOP = outputs.getHeatingOutputCfg();

		// Get the tag associated with the selected assignment
		String heatingAssignTag = heatingOP.getOutputAssignment().getValue().getTag();

		// Get the network param that contains the heating control value
		INetworkParam netArr = networkInterfaceInfo
			.getNetworkParamsForBeanRef("outputsCfg.heatingOutputCfg.type");
		BDynamicEnum bEnum;
		INetworkParam np;

		String floatNetParam;

		UtilityClass.LOG.trace("Heating outputAssignment: " + heatingAssignTag);

		// Determine if the heating control device is None
		if ("None".equals(heatingAssignTag))

		{
			UtilityClass.LOG.trace("Heating: Setting to None");

			// Set the None mapping in the config
			bEnum = getDynaEnumRet("None");

			writer.writeNetworkParam(device, netArr, bEnum);

			// Reset all Staged and modulating params to Undefined, so that outputs
			// can be assigned to Digital Inputs
			resetStagedHeatingOutputs(1, networkInterfaceInfo, device, writer);
			resetModulatingHeatingOutput(networkInterfaceInfo, device, writer);
		
			return;

		}
		// Determine if the heating control device is Staged
		else
			if (isStaged(heatingAssignTag))
			{
				// Set the staged enum
				int stageCount = Integer.parseInt(heatingAssignTag.charAt(
						heatingAssignTag.length() - 1) + "");
				UtilityClass.LOG.trace("Heating: Setting to " + stageCount + " stages");

				bEnum = getDynaEnumRet("Staged_" + stageCount);

				writer.writeNetworkParam(device, netArr, bEnum);

				// Get the networkparam for the map param
				netArr = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputsCfg.heatingStg1");

				// Get the pin assigned to this stage
				int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {heatingOP.getPin().getValue()});
				String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
				
				UtilityClass.LOG.trace("Heating: pinEnumTag:" + pinEnumTag);
				bEnum = getDynaEnumRet(pinEnumTag);
				
				writer.writeNetworkParam(device, netArr, bEnum);

				// A digital output gets the binary type, an analog output the binary range
				if (deviceModel.isDigitalOutputPin(pinEnumOrdinal))  {
					setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
				}
				else {
					setAOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
				}
		
				// Iterate through all the remaining stages
				int i;
				// Stage 1 uses getPin(), and stages 2..stageCount read the dynamic "pin" + i slots
				// of the heating bean.
				for (i = 2; i <= stageCount; i++)
				{

					// Get the networkparam for the current stage
					netArr = networkInterfaceInfo
						.getNetworkParamsForBeanRef("outputsCfg.heatingStg" + i);

					// Get the pin assigned to this stage
					pinEnumOrdinal =  deviceModel.getEnumerationForOutputPins( new int[] { ((BHonInteger)heatingOP.get("pin" + i)).getValue()});
					pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
					bEnum = getDynaEnumRet(pinEnumTag);
					
					writer.writeNetworkParam(device, netArr, bEnum);

					// A digital output gets the binary type, an analog output the binary range
					if (deviceModel.isDigitalOutputPin(pinEnumOrdinal))   {
						setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);						
						}
					else {
						setAOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
					}
 
				}

				// pinEnumOrdinal is the last stage's pin here, so the output name is set on that
				// pin only.
				setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, heatingOP.getOutputName().getValue());
				
				// Reset all stages above the current staging level
				resetStagedHeatingOutputs(stageCount + 1, networkInterfaceInfo, device, writer);

				resetModulatingHeatingOutput(networkInterfaceInfo, device, writer);

				return;

			}
			else {

				// Set the mapping Modulating in the config
				bEnum = getDynaEnumRet("Modulating");

				writer.writeNetworkParam(device, netArr, bEnum);

				// Get the networkparam for the map param
				netArr = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.heatingMod");

				// Get the pin assigned to this port
				int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] { heatingOP.getPin().getValue()});
				String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
				bEnum = getDynaEnumRet(pinEnumTag);
					
				// The pin kind selects the mode, as for cooling: analog is direct, a non-analog
				// pin on a floating bean goes through a floating param, and anything else is PWM.
				if (deviceModel.isAnalogOutputPin(pinEnumOrdinal)) {
	                UtilityClass.LOG.trace("Heating: Setting to Analog");					
					writer.writeNetworkParam(device, netArr, bEnum);	
					setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, heatingOP.getOutputName().getValue());
					writeAnalogSettings(pinEnumOrdinal, heatingOP, deviceModel, writer, device, deviceInfo);
				}
				else 
					if (heatingOP instanceof BFloatingOutputBean)
					{
						UtilityClass.LOG.trace("Heating: Setting to Floating");
						
						floatNetParam = getFloatingParam();
						
						writer.writeNetworkParam(device, netArr, getDynaEnumRet(floatNetParam));						

						np = networkInterfaceInfo.getNetworkParamsForBeanRef(floatNetParam + ".open");

						pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {heatingOP.getPin().getValue()});
						pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);

						writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag));
							
						setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);		
	
						setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, heatingOP.getOutputName().getValue());						

						np = networkInterfaceInfo.getNetworkParamsForBeanRef(floatNetParam + ".close");
						int pin2 = ((BFloatingOutputBean)heatingOP).getPin2().getValue();

						String pinEnumTag2 = deviceModel.getTagOfOutputEnumeration(deviceModel.getEnumerationForOutputPins( new int[] {pin2}));
						writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag2));	
						
						setDOToBinary(pinEnumTag2, networkInterfaceInfo, device, writer);
	
						writeFloatingSettings(heatingOP, deviceModel, writer, device, deviceInfo, floatNetParam, floatingHeatingSyncInputCfg);
					}
					else
					{
						UtilityClass.LOG.trace("Heating: Setting to PWM");

						writer.writeNetworkParam(device, netArr, bEnum);
						setDOToPWM(pinEnumTag, networkInterfaceInfo, device, writer);
						setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, heatingOP.getOutputName().getValue());
					}


				resetStagedHeatingOutputs(1, networkInterfaceInfo, device, writer);

				return;
			}


	}

/**
 * Write the Floating output configuration to the device
 */
	private final void writeFloatingSettings(BOutputBean output, IDeviceModelInfo deviceModel, IWrite writer, BDevice device, BDeviceInfo deviceInfo, String floatNetParam, BInputBean floatingSyncInputCfg)
		throws Exception
	{
		// Each setting is looked up under "<floatNetParam>.<name>", so the values go to the
		// floating param popped for this output.
		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "TravelTime", floatNetParam), BFloat.make(output.getFloatingOutputSettings().getFloatingMotorTravelTime().getValue()));
		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "PowerUpDelay", floatNetParam), BFloat.make(output.getFloatingOutputSettings().getStartupDelay().getValue()));
		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "AutoSyncInterval", floatNetParam), BFloat.make(output.getFloatingOutputSettings().getAutoSyncInterval().getValue()));
		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "AutoSyncPos", floatNetParam), output.getFloatingOutputSettings().getAutoSyncPosition().getValue());
		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "PowerUpSyncPos", floatNetParam), output.getFloatingOutputSettings().getStartupSyncPosition().getValue());
		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "Action", floatNetParam), output.getFloatingOutputSettings().getAction().getValue());
		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "UnoccupiedSync", floatNetParam), output.getFloatingOutputSettings().getUnoccSync().getValue());

		
		INetworkParam floatSyncInputNetwrkParam = getFloatingNetworkParam(deviceInfo, "FloatSyncInput", floatNetParam);
		
		// The sync input assignment is written through the input writer, because FloatSyncInput
		// holds an input configuration rather than a float.
		CvahuInputToNetwork inputPacker = new CvahuInputToNetwork();
		
		inputPacker.writeInputConfiguration(floatingSyncInputCfg, floatSyncInputNetwrkParam, deviceInfo);

		writer.writeNetworkParam(device, getFloatingNetworkParam(deviceInfo, "FloatSyncInputDir", floatNetParam), output.getFloatingOutputSettings().getSyncInputDirection().getValue());

	// The dependent params of both the open and close pins are forced to BinaryOutput when the
	// model defines them. A null return means the pin has no dependent param.
	int pin1 = output.getPin().getValue();
	int pin2 = ((BFloatingOutputBean)output).getPin2().getValue();
	int pinEnumOrdinal1 = deviceModel.getEnumerationForOutputPins( new int[] {pin1});
	int pinEnumOrdinal2 = deviceModel.getEnumerationForOutputPins( new int[] {pin2});
	
	INetworkParam netParam = deviceModel.getDependentOutputNetworkParam(pinEnumOrdinal1);
	if (netParam != null) {
		writer.writeNetworkParam(device, netParam, getDynaEnumRet("BinaryOutput"));
		}			
	netParam = deviceModel.getDependentOutputNetworkParam(pinEnumOrdinal2);
	if (netParam != null) {
		writer.writeNetworkParam(device, netParam, getDynaEnumRet("BinaryOutput"));
		}						
	}

	private final void writeAnalogSettings(int pinEnumOrdinal,
		BOutputBean analogOutput, IDeviceModelInfo deviceModel, IWrite writer, BDevice device, BDeviceInfo deviceInfo)
		throws Exception
	{
		INetworkParam netParam = deviceModel.getFieldOutputNetworkParam(pinEnumOrdinal, "AnalogControl", "Range");
		writer.writeNetworkParam(device, netParam, analogOutput.getAnalogOutputSettings().getAnalogOpCtrl().getValue());
	}

	private final INetworkParam getFloatingNetworkParam(BDeviceInfo deviceInfo, String param, String which)
		throws Exception
	{
		INetworkParam np = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo().getFloatingNetworkParamForBeanRef(which + '.' + param);
		return np;
	}



/**
 * Write the Fan configuration to the device
 */
	private final void writeFanConfiguration(
		BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, int deviceIndex)
		throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(
			deviceInfo).getNetworkInterfaceWriteOffline();
			
		// Get the model information associated with this device
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
			.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		// Returns a component with in the station
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Get a reference to the model information
		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();

		BOutputBean fanOP = outputs.getFanOutputCfg();
		
		BEnum outputAssignmentEnum = fanOP.getOutputAssignment().getValue();
		
		String outputAssignmentTag = outputAssignmentEnum.getTag();
		
		String outputAssignmentParam ="outputsCfg.fanOutputCfg.OutputAssignment";
		
		writeDigitalOutput(deviceInfo, writer, networkInterfaceInfo, device, deviceModel,fanOP,
				outputAssignmentEnum, outputAssignmentTag, outputAssignmentParam);
	}


/**
 * Write the Change Over relay configuration to the device
 */
	private final void writeChangeOverRelayConfiguration(
		BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, int deviceIndex)
		throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(
			deviceInfo).getNetworkInterfaceWriteOffline();
			
		// Get the model information associated with this device
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
			.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		// Returns a component with in the station
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Get a reference to the model information
		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();

		BOutputBean changeOverRelayOP = outputs.getChangeOverRelayOutputCfg();
		
		BEnum outputAssignmentEnum = changeOverRelayOP.getOutputAssignment().getValue();
		
		String outputAssignmentTag = outputAssignmentEnum.getTag();
		
		String outputAssignmentParam = "outputsCfg.changeOverRelayOutputCfg.OutputAssignment";
		
		writeDigitalOutput(deviceInfo, writer, networkInterfaceInfo, device, deviceModel,changeOverRelayOP,
				outputAssignmentEnum, outputAssignmentTag, outputAssignmentParam);

	
	}

/**
 * Write the Economizer output configuration to the device
 */
	private final void writeEconomizerConfiguration(
		BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, int deviceIndex, BInputBean economizerFloatingSyncInputCfg)
		throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();		
		// Get the model information associated with this device
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
			.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		// Returns a component with in the station
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Get a reference to the model information
		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel(); 

		// Get the Economizer output
		BOutputBean economizerOP = outputs.getEconomizerOutputCfg();

		// Get the tag associated with the selected assignment
		String economizerAssignTag = economizerOP.getOutputAssignment().getValue().getTag();


		// Get the network param that contains the Economizer control value
		INetworkParam netArr = networkInterfaceInfo
			.getNetworkParamsForBeanRef("outputsCfg.economizerOutputCfg.Dig.OutputAssignment");
		BDynamicEnum bEnum;
		INetworkParam np;

		String floatNetParam;

		UtilityClass.LOG.trace(economizerOP.getName() + " outputAssignment: " + economizerAssignTag);

		// Determine if the Economizer control device is None
		if (BCvahuEconomizerEnum.None.getTag().equals(economizerAssignTag))

		{
			UtilityClass.LOG.trace(economizerOP.getName()  + ": Setting to Undefined");

			bEnum = getDynaEnumRet("Undefined");

			writer.writeNetworkParam(device, netArr, bEnum);

			// Reset all digital2 outputs of undefined Economizer assignments,
			// so that digital outputs can be assigned
			resetPackagedEconOutput(networkInterfaceInfo, device, writer);
			resetModulatingEconOutput(networkInterfaceInfo, device, writer);

			return;

		}
		// Determine if the economizer control device is Digital
		else
			if (isDigitalControl(economizerAssignTag))
			{

				// Get the pin assigned to this output
				int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {economizerOP.getPin().getValue()});
				String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
					
				UtilityClass.LOG.trace("Economizer: pinEnumTag:" + pinEnumTag);
				bEnum = getDynaEnumRet(pinEnumTag);
				
				// In digital-control mode the pin tag goes directly into the Dig assignment param.
				// The Mod param is cleared below.
				writer.writeNetworkParam(device, netArr, bEnum);

				// A digital output gets the binary type, an analog output the binary range
				if (deviceModel.isDigitalOutputPin(pinEnumOrdinal))   
					setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
				else
					setAOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);
				
				setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, economizerOP.getOutputName().getValue());
				
				resetModulatingEconOutput(networkInterfaceInfo, device, writer);

				return;

			}
			else
			{
				// Get the pin assigned to this output
				int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {economizerOP.getPin().getValue()});

				String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
				UtilityClass.LOG.trace(economizerOP.getName() + " : pinEnumTag:" + pinEnumTag);

				bEnum = getDynaEnumRet(pinEnumTag);

				// Get the networkparam for the modulating Economizer output assignment
				netArr = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputsCfg.economizerOutputCfg.Mod.OutputAssignment");

				// A non-analog pin on a bean that is not a BFloatingOutputBean writes nothing to
				// the Mod assignment. Only the Dig assignment is reset, and the Mod param keeps
				// its earlier value.
				if (deviceModel.isAnalogOutputPin(pinEnumOrdinal)) {
	                UtilityClass.LOG.trace("Economizer: Setting to Analog");					
					writer.writeNetworkParam(device, netArr, bEnum);
					setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, economizerOP.getOutputName().getValue());
					writeAnalogSettings(pinEnumOrdinal, economizerOP, deviceModel, writer, device, deviceInfo);
				}
				else if (economizerOP instanceof BFloatingOutputBean)
					{
						UtilityClass.LOG.trace("Economizer: Setting to Floating");

						floatNetParam = getFloatingParam();

						writer.writeNetworkParam(device, netArr, getDynaEnumRet(floatNetParam));

						np = networkInterfaceInfo.getNetworkParamsForBeanRef(floatNetParam + ".open");
						pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] { economizerOP.getPin().getValue()});
						pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
						writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag));						
						
						setDOToBinary(pinEnumTag, networkInterfaceInfo, device, writer);		
						setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, economizerOP.getOutputName().getValue());

						np = networkInterfaceInfo.getNetworkParamsForBeanRef(floatNetParam + ".close");
						int pin2 = ((BFloatingOutputBean)economizerOP).getPin2().getValue();
						String pinEnumTag2 = deviceModel.getTagOfOutputEnumeration(deviceModel.getEnumerationForOutputPins( new int[] { pin2}));
																	
						writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag2));	
						
						setDOToBinary(pinEnumTag2, networkInterfaceInfo, device, writer);				

						writeFloatingSettings(economizerOP, deviceModel, writer, device, deviceInfo, floatNetParam, economizerFloatingSyncInputCfg);
					}

				// Runs after both the analog and the floating branch, so the digital economizer
				// assignment never stays set alongside a modulating one.
				resetPackagedEconOutput(networkInterfaceInfo, device, writer);

				return;
			}


	}


/**
 * Write the WallModuleLED output configuration to the device
 */
	private final void writeWallModLEDConfiguration(
		BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, int deviceIndex)
		throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(
			deviceInfo).getNetworkInterfaceWriteOffline();
			
		// Get the model information associated with this device
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
			.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		// Returns a component with in the station
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Get a reference to the model information
		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel(); 

		// Get the Wall Module LED output
		BOutputBean wallModOP = outputs.getWallModuleOccStatusLED();

		// Get the tag associated with the selected assignment
		String wallModLEDAssignTag = wallModOP.getOutputAssignment().getValue().getTag();


		// Get the network param that contains the Wall Module LED control value
		INetworkParam netArr = networkInterfaceInfo
			.getNetworkParamsForBeanRef("outputsCfg.wallModuleOccStatusLED.OutputAssignment");
		BDynamicEnum bEnum;

		UtilityClass.LOG.trace(wallModOP.getName() + " outputAssignment: " + wallModLEDAssignTag);

		// Determine if the Wall Module LED control device is None
		if (BCvahuWallModuleLEDEnum.None.getTag().equals(wallModLEDAssignTag))

		{
			UtilityClass.LOG.trace(wallModOP.getName()  + ": Setting to Undefined");

			bEnum = getDynaEnumRet("Undefined");

			writer.writeNetworkParam(device, netArr, bEnum);

			return;

		}
		else
			
			{
				// Get the pin assigned to this output
				int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int[] {wallModOP.getPin().getValue()});
				String pinEnumTag =  deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
				// The LED assignment tags carry the "Live" suffix. The suffix is appended unless
				// the pin tag already contains it.
				if (pinEnumTag.indexOf(Live) == -1) {
					pinEnumTag = pinEnumTag + Live;
				}
				UtilityClass.LOG.trace(wallModOP.getName() + " : pinEnumTag:" + pinEnumTag);

				bEnum = getDynaEnumRet(pinEnumTag);
				
				writer.writeNetworkParam(device, netArr, bEnum);

				setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, wallModOP.getOutputName().getValue());

				// Get the networkparam for the analog "range"
				netArr = deviceModel.getFieldOutputNetworkParam(pinEnumOrdinal, "AnalogType", "Range");
				
				// This cast assumes the LED output bean is a BAnalogOutputBean. Any other bean
				// type throws ClassCastException, after the assignment has already been written.
				BAnalogOutputBean analogOutputSettings = (BAnalogOutputBean)wallModOP;
				
				writer.writeNetworkParam(device, netArr, analogOutputSettings.getAnalogOutputSettings().getAnalogOpCtrl().getValue());
				
				return;				

				
			}

	}
	
	private final void writeFanMode(
			BCvahuOutputsConfigurationBean outputs, IWrite writer, INetworkInterfaceInfo networkInterfaceInfo, BDevice device) {
		// Array order defines the ordinals written below. Continuous is 0, Auto is 1, and
		// LocalFanSwitch is 2.
		String fanMode[] = new String [] { FanMode_Continuous, FanMode_Auto, FanMode_LocalSwitch };
		BDynamicEnum dEnumMode;

			// Get the network param that contains the Fan mode value
			INetworkParam fanModNetParam = networkInterfaceInfo
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.' + BFanOutputSettingsBean.fanMode.getName() );

			UtilityClass.LOG.trace("Fan mode in  session bean: " +
					outputs.getFanOutputSettingsCfg().getFanMode().getValue().getTag());
			
			if( outputs.getFanOutputSettingsCfg().getFanMode().getValue().getTag().equals(
					BCvahuFanModeEnum.Continuous.getTag()))
			{
				dEnumMode = BDynamicEnum.make(0, BEnumRange.make(fanMode));
			}
			else
			{
				// Maps the tag onto the fanMode range {Continuous, Auto, LocalFanSwitch}: Auto
				// gives 2 - 1 = 1, any other non-Continuous tag gives 2 - 0 = 2 (LocalFanSwitch).
				// Continuous is handled above as 0. The order of the fanMode array must match
				// these ordinals.
				int iFanMode = 2- (outputs.getFanOutputSettingsCfg().getFanMode().getValue().getTag().equals(
						BCvahuFanModeEnum.Auto.getTag()) ? 1 : 0);
				dEnumMode = BDynamicEnum.make(iFanMode,BEnumRange.make(fanMode));				
			}
			
			writer.writeNetworkParam(device,fanModNetParam,dEnumMode);
			
			return;
		
	}
	private final void writeFanOnHtgMode(
			BCvahuOutputsConfigurationBean outputs, IWrite writer, INetworkInterfaceInfo networkInterfaceInfo, BDevice device) {
		String fanHtgMode[] = new String [] { FanOnHtg_Disable, FanOnHtg_Enable };
		BDynamicEnum dEnumMode;

			// Get the network param that contains the Fan on heating mode value
			INetworkParam fanHtgModNetParam = networkInterfaceInfo
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.' + BFanOutputSettingsBean.fanOnHeatingMode.getName() );

			UtilityClass.LOG.trace("Fan On Heating mode in  session bean: " +
					outputs.getFanOutputSettingsCfg().getFanOnHeatingMode().getValue().getTag());
			
			// Maps onto {Disable, Enable}: a Disable tag gives 1 - 1 = 0, any other tag gives 1 -
			// 0 = 1 (Enable). Reordering fanHtgMode would invert the written value.
			int iFanHtgMode = 1-(outputs.getFanOutputSettingsCfg().getFanOnHeatingMode().getValue().getTag().equals
					(BCvahuDisableEnableEnum.Disable.getTag()) ? 1 : 0);
			dEnumMode = BDynamicEnum.make(iFanHtgMode,BEnumRange.make(fanHtgMode));				
		
						
			writer.writeNetworkParam(device,fanHtgModNetParam,dEnumMode);
			
			return;
		
	}
	
	private final void writeFanAlarmType(
			BCvahuOutputsConfigurationBean outputs, IWrite writer, INetworkInterfaceInfo networkInterfaceInfo, BDevice device) {
		String fanAlarmType [] = new String [] {FanAlarmTypeDisableAlm, FanAlarmTypeAnnunciateOnly, FanAlarmTypeDisableFan };
		BDynamicEnum dEnumAlarmType;

			// Get the network param that contains the Fan alarm type value
			INetworkParam fanAlarmTypeNetParam = networkInterfaceInfo
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.' + BFanOutputSettingsBean.fanAlarmType.getName() );

			UtilityClass.LOG.trace("Fan alarm type in  session bean: " +
					outputs.getFanOutputSettingsCfg().getFanAlarmType().getValue().getTag());
			
			if( outputs.getFanOutputSettingsCfg().getFanAlarmType().getValue().getTag().equals(
					BCvahuFanAlarmTypeEnum.DisableAlm.getTag()))
			{
				dEnumAlarmType = BDynamicEnum.make(0, BEnumRange.make(fanAlarmType));
			}
			else
			{
				// Maps onto {DisableAlm, AnnunciateOnly, DisableFanWithFlowFail}: AnnunciateOnly
				// gives 2 - 1 = 1, any other non-DisableAlm tag gives 2. The order of the
				// fanAlarmType array must match these ordinals.
				int iFanAlarmType = 2- (outputs.getFanOutputSettingsCfg().getFanAlarmType().getValue().getTag().equals(
						BCvahuFanAlarmTypeEnum.AnnunciateOnly.getTag()) ? 1 : 0);
				dEnumAlarmType = BDynamicEnum.make(iFanAlarmType,BEnumRange.make(fanAlarmType));				
			}
			
			writer.writeNetworkParam(device,fanAlarmTypeNetParam,dEnumAlarmType);
			
			return;
		
	}
	
	private final void writeFanTextFields(BFanOutputSettingsBean fanSettings,
			IWrite writer, BDevice device, BDeviceInfo deviceInfo) throws Exception {
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		INetworkParam fanOnCooling =  networkInterfaceInfo.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + 
				BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.' + BFanOutputSettingsBean.fanOnCoolingModeDuration.getName()); 
		writer.writeNetworkParam(device, fanOnCooling, BFloat.make(fanSettings.getFanOnCoolingModeDuration().getValue()));
		
		INetworkParam fanOnHeating =  networkInterfaceInfo.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + 
				BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.' + BFanOutputSettingsBean.fanOnHeatingModeDuration.getName()); 
		writer.writeNetworkParam(device, fanOnHeating, BFloat.make(fanSettings.getFanOnHeatingModeDuration().getValue()));
		
		
		INetworkParam fanFailDetectionTime =  networkInterfaceInfo.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + 
				BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.' + BFanOutputSettingsBean.fanFailDetectionTime.getName()); 
		writer.writeNetworkParam(device, fanFailDetectionTime, BFloat.make(fanSettings.getFanFailDetectionTime().getValue()));
				
	}

	
	
	private final void writeDigitalOutputs(BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, int deviceIndex)
    	throws Exception {

    	// Get the writer associated with this device
    	IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
    		
    	// Get the model information associated with this device
    	INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
    		.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

    	// Returns a component with in the station
    	BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

    	// Get a reference to the model information
    	IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();

    	String digitalOutputNames[] = new String[] { "dehumidOutputCfg", 
    							 "freeDigitalOutput1",
    							 "freeDigitalOutput2",
    							 "freePulseOn",
    							 "freePulseOff",
								 "auxEconomizer" ,  
								 "auxDigitalOutput",  
								 "auxPulseOn",  
								 "auxPulseOff"
    	};
		// Every name must match a BOutputBean slot on the outputs bean. A missing slot returns
		// null and fails on getOutputAssignment.
		for (int nameIdx=0; nameIdx<digitalOutputNames.length;nameIdx++) {

		String outputAssignmentParam =  "outputsCfg." + digitalOutputNames[nameIdx] + ".OutputAssignment";        
        BOutputBean changeOverRelayOP = (BOutputBean)outputs.get(digitalOutputNames[nameIdx]);
         
        BEnum outputAssignmentEnum = changeOverRelayOP.getOutputAssignment().getValue();

        String outputAssignmentTag = outputAssignmentEnum.getTag();
        
        writeDigitalOutput(deviceInfo, writer, networkInterfaceInfo, device, deviceModel,changeOverRelayOP,
        		outputAssignmentEnum, outputAssignmentTag, outputAssignmentParam);

		}
    
	}
	
	/*
	 * This method writes free analog outputs
	 */
	private final void writeFreeAnalogOutput(BCvahuOutputsConfigurationBean outputs, BDeviceInfo deviceInfo, BInputBean [] floatingSyncInputs)
		throws Exception
	{

		// Get the writer associated with this device
		IWrite writer = ReadWriteFactoryManager.getInstance().getReadWriteFactory(
			deviceInfo).getNetworkInterfaceWriteOffline();
			
		// Get the model information associated with this device
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
			.getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		// Returns a component with in the station
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Get a reference to the model information
		IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();

		    	String digitalOutputNames[] = new String[] { "freeAnalogOutput1",
    							 								"freeAnalogOutput2"
    															 };
    		// floatingSyncInputs is indexed in parallel with the names, so index 0 is
    		// freeAnalogOutput1's sync input and index 1 is freeAnalogOutput2's.
    		for (int nameIdx=0; nameIdx<digitalOutputNames.length;nameIdx++) {
    
    			String outputAssignmentParam =  "outputsCfg." + digitalOutputNames[nameIdx] + ".OutputAssignment";        
    			BOutputBean changeOverRelayOP = (BOutputBean)outputs.get(digitalOutputNames[nameIdx]);
    		        	
    			BEnum outputAssignmentEnum = changeOverRelayOP.getOutputAssignment().getValue();

    			String outputAssignmentTag = outputAssignmentEnum.getTag();
        
    			writeFreeAnalogOutputs(deviceInfo, deviceModel, writer, changeOverRelayOP,
    						outputAssignmentEnum,  outputAssignmentTag, outputAssignmentParam, device, networkInterfaceInfo, floatingSyncInputs[nameIdx]);		
    			}

	}

	private final void writeFreeAnalogOutputs(BDeviceInfo deviceInfo,  IDeviceModelInfo deviceModel, IWrite writer, BOutputBean outputConfiguration, BEnum outputAssignmentEnum, String outputAssignmentTag, String outputAssignmentParam, BDevice device, INetworkInterfaceInfo networkInfo, BInputBean floatingSyncInputCfg) throws Exception {
		INetworkParam outputNetArr = networkInfo.getNetworkParamsForBeanRef(outputAssignmentParam);
		UtilityClass.LOG.trace(outputConfiguration.getName() + " outputAssignment: " + outputAssignmentTag);

		BDynamicEnum bEnum;
		INetworkParam np;

		if (BCvahuAdditionalAnalogOPEnum.Undefined.getTag().equals(outputAssignmentTag))
		{
			UtilityClass.LOG.trace(outputConfiguration.getName() + ": Setting to Undefined");
			writer.writeNetworkParam(device, outputNetArr, getDynaEnumRet("Undefined"));

		}
		else {

			int pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int [] {outputConfiguration.getPin().getValue()});
			String pinEnumTag = deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
			
			UtilityClass.LOG.trace(outputConfiguration.getName() + " : pinEnumTag:" + pinEnumTag);

			bEnum = getDynaEnumRet(pinEnumTag);
				
			String floatNetEnum = "";

			// A non-analog pin on a bean that is not floating writes no assignment at all, so the
			// assignment param keeps its earlier value.
			if (deviceModel.isAnalogOutputPin(pinEnumOrdinal)) {
                UtilityClass.LOG.trace("Free Analog: Setting to Analog");					
				writer.writeNetworkParam(device, outputNetArr, bEnum);
				setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, outputConfiguration.getOutputName().getValue());
				writeAnalogSettings(pinEnumOrdinal, outputConfiguration, deviceModel, writer, device, deviceInfo);
			}
			else if (outputConfiguration instanceof BFloatingOutputBean) {
					UtilityClass.LOG.trace("Free Analog: Setting to Floating");
					
					String floatNetParam = getFloatingParam();
						
					writer.writeNetworkParam(device, outputNetArr, getDynaEnumRet(floatNetParam));							
					np = networkInfo.getNetworkParamsForBeanRef(floatNetParam + ".open");
					pinEnumOrdinal = deviceModel.getEnumerationForOutputPins( new int [] {outputConfiguration.getPin().getValue()});
					pinEnumTag = deviceModel.getTagOfOutputEnumeration(pinEnumOrdinal);
					
					writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag));
					
					setDOToBinary(pinEnumTag, networkInfo, device, writer);						
					
					setOutputName(deviceInfo, deviceModel, pinEnumOrdinal, outputConfiguration.getOutputName().getValue());

					np = networkInfo.getNetworkParamsForBeanRef(floatNetParam + ".close");
					
					int pin2 = ((BFloatingOutputBean)outputConfiguration).getPin2().getValue();
					String pinEnumTag2 = deviceModel.getTagOfOutputEnumeration(deviceModel.getEnumerationForOutputPins( new int [] {pin2}));
						
					writer.writeNetworkParam(device, np, getDynaEnumRet(pinEnumTag2));							
						
					setDOToBinary(pinEnumTag2, networkInfo, device, writer);		

					writeFloatingSettings(outputConfiguration, deviceModel, writer, device, deviceInfo, floatNetParam, floatingSyncInputCfg);
			}
		}

	}

	/**
	 * Number of staged params per heating or cooling output, from Stg1 to Stg4.
	 */
	private static final int MAX_STAGES = 4;
	private String Live;
				
	private static final String FanMode_Continuous = "Continuous";
	private static final String FanMode_Auto = "Auto";
	private static final String FanMode_LocalSwitch = "LocalFanSwitch";
	
	private static final String FanOnHtg_Disable = "Disable";
	private static final String FanOnHtg_Enable = "Enable";
	
	private static final String FanAlarmTypeDisableAlm = "DisableAlm";
	private static final String FanAlarmTypeAnnunciateOnly = "AnnunciateOnly";
	private static final String FanAlarmTypeDisableFan = "DisableFanWithFlowFail";

	/**
	 * A stack of floating param names. It is cleared in full at the start and popped once for each
	 * floating output.
	 */
	private Stack floatingParams;
}
