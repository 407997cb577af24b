/*
 * Pushes the output configuration of the two accessory loops, "loop1" and "loop2", from an Ascot
 * device bean to the device's network parameters through the offline write interface.
 * populateToNetworkInterface resolves the writer, network interface info, device and device model
 * from the device info and stores them in fields. writeToNetwork, writeStages and
 * writeFloatingSettings read those fields, so they only work after that call. For each loop it
 * writes five output assignments, the staged control action and a stage count. writeToNetwork maps
 * each output's pins to a model enumeration, writes type-specific settings for it and records the
 * output's name in the device state.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BModulatingOutputDestinationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * Writes accessory loop outputs offline; the fields below are refilled on every
 * populateToNetworkInterface call and shared by all helper methods.
 */
public class AccessoryLoopOutputToNetwork implements ISessionToNetwork {
    /**
     * Value from getEnumerationForOutputPins that writeToNetwork treats as no matching output; the
     * bean's own assignment tag is then written instead of the model's tag.
     */
    public static final int UNDEFINED = 255;

    /**
     * Resolves bean reference paths and logical pins to network parameters.
     */
    protected INetworkInterfaceInfo networkInterfaceInfo;

    /**
     * Every parameter write in this class goes through this writer, against the device field.
     */
    protected IWrite writeValue;
    protected BDevice device;
    protected BDeviceInfo deviceInfo;
    /**
     * Device model used to map pins to output enumerations and to look up per-output field
     * parameters.
     */
    protected IDeviceModelInfo ioInfo;

    /**
     * Fills the shared fields first and then runs the same write sequence for loop1 and loop2:
     * five output assignments, the staged control action, then the stage count.
     */
    @Override
    public void populateToNetworkInterface(IAscotBean source, BDeviceInfo deviceInfo, int index) throws Exception {
        this.deviceInfo = deviceInfo;
        writeValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
        networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
        // The resolved ORD must point at a BDevice; otherwise the cast throws.
        device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
        ioInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();

        // The source must be an IDeviceBean holding an accessory loop under "loop1"; otherwise the
        // cast or the following calls fail.
        BAccessoryLoopBean loopBean = (BAccessoryLoopBean) ((IDeviceBean) source).getAccessoryLoop("loop1");
        BAccessoryLoopOutputsConfigurationBean outputs = loopBean.getOutputs();

        // Parameters are looked up by dotted bean reference paths, so the path text must match the
        // network interface definition exactly.
        INetworkParam netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getModulatingOutput(), BAccessoryLoopOutputsConfigurationBean.modulatingOutput.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.auxOutput.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getAuxOutput(), BAccessoryLoopOutputsConfigurationBean.auxOutput.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stage1Output.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getStage1Output(), BAccessoryLoopOutputsConfigurationBean.stage1Output.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stage2Output.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getStage2Output(), BAccessoryLoopOutputsConfigurationBean.stage2Output.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stage3Output.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getStage3Output(), BAccessoryLoopOutputsConfigurationBean.stage3Output.getName());

        // The staged control action value is written as is, with no pin or enumeration mapping.
        INetworkParam netPara17 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stagedControlAction");
        writeValue.writeNetworkParam(device, netPara17, outputs.getStagedControlAction().getValue());


        // The stage count is derived from which stage outputs have pins, not read from a bean
        // property.
        INetworkParam stageValueNetParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stages");
        writeStages(device, stageValueNetParam, outputs);

        // Repeats the loop1 sequence with loop2 paths; a change to one loop's writes should be
        // made to the other too.
        loopBean = (BAccessoryLoopBean) ((IDeviceBean) source).getAccessoryLoop("loop2");
        outputs = loopBean.getOutputs();

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.modulatingOutput.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getModulatingOutput(), BAccessoryLoopOutputsConfigurationBean.modulatingOutput.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.auxOutput.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getAuxOutput(), BAccessoryLoopOutputsConfigurationBean.auxOutput.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stage1Output.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getStage1Output(), BAccessoryLoopOutputsConfigurationBean.stage1Output.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stage2Output.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getStage2Output(), BAccessoryLoopOutputsConfigurationBean.stage2Output.getName());

        netPara1 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stage3Output.OutputAssignment");
        this.writeToNetwork(netPara1, loopBean, outputs.getStage3Output(), BAccessoryLoopOutputsConfigurationBean.stage3Output.getName());

        netPara17 = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stagedControlAction");
        writeValue.writeNetworkParam(device, netPara17, outputs.getStagedControlAction().getValue());


        stageValueNetParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stages");
        this.writeStages(device, stageValueNetParam, outputs);
    }

    /**
     * Writes the highest stage whose output has a pin above zero, checking stage 3 first. For
     * example, stage1 pin 4, stage2 pin 0 and stage3 pin 6 write 3, and all pins at 0 or below
     * write 0.
     */
    private final void writeStages(BDevice device, INetworkParam stageValueNetParam, BAccessoryLoopOutputsConfigurationBean outputs) {

        if (outputs.getStage3Output().getPin().getValue() > 0) {
            writeValue.writeNetworkParam(device, stageValueNetParam, BFloat.make(3));
        } else if (outputs.getStage2Output().getPin().getValue() > 0) {
            writeValue.writeNetworkParam(device, stageValueNetParam, BFloat.make(2));
        } else if (outputs.getStage1Output().getPin().getValue() > 0) {
            writeValue.writeNetworkParam(device, stageValueNetParam, BFloat.make(1));
        } else {
            writeValue.writeNetworkParam(device, stageValueNetParam, BFloat.make(0));
        }
    }

    /**
     * A floating output uses two pins, so both go into the lookup; every other output uses its
     * single pin. A matched enumeration gets its tag and settings written. An unmatched one writes
     * the bean's assignment tag to netParam.
     */
    protected void writeToNetwork(INetworkParam netParam, BAccessoryLoopBean loopBean, BOutputBean outputBean, String outputName) throws Exception {
        int[] pins = {outputBean.getPin().getValue()};
        if (outputBean instanceof BFloatingOutputBean) {
            pins = new int[]{outputBean.getPin().getValue(), ((BFloatingOutputBean) outputBean).getPin2().getValue()};
        }

        // Returns UNDEFINED when the model has no output for this pin combination.
        int outputAssignment = this.ioInfo.getEnumerationForOutputPins(pins);


        if (outputAssignment != UNDEFINED) {
            String outputTypeTag = this.ioInfo.getTagOfOutputEnumeration(outputAssignment);
            // Each enum written here has a one-tag range with ordinal 0, so the written value is
            // that tag.
            writeValue.writeNetworkParam(device, netParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{outputTypeTag})));

            //Write analog output settings when they are enabled
            if (outputBean instanceof BAnalogOutputBean && outputBean.getAnalogOutputSettings().getAnalogOpMode().getIsEnabled()) {
                // Writes the analog control range only for analog output beans whose operating
                // mode is enabled.
                INetworkParam analogNetPara = ioInfo.getFieldOutputNetworkParam(outputAssignment, "AnalogControl", "Range");
                writeValue.writeNetworkParam(device, analogNetPara, outputBean.getAnalogOutputSettings().getAnalogOpCtrl().getValue());
            }

            //Write floating output settings when they are enabled
            if (outputBean instanceof BFloatingOutputBean) {
                // All floating settings, including the dependent pin types, are skipped unless the
                // motor travel time is enabled.
                if (outputBean.getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled()) {
                    writeFloatingSettings(outputBean, outputAssignment);
                    INetworkParam netPara;
                    // Each floating pin is mapped on its own as well, so that its dependent
                    // parameter can be set to BinaryOutput; a null parameter from the model is
                    // skipped.
                    int[] pins1 = {outputBean.getPin().getValue()};
                    int[] pins2 = {((BFloatingOutputBean) outputBean).getPin2().getValue()};
                    int outputAssignment1 = ioInfo.getEnumerationForOutputPins(pins1);
                    int outputAssignment2 = ioInfo.getEnumerationForOutputPins(pins2);
                    netPara = ioInfo.getDependentOutputNetworkParam(outputAssignment1);
                    if (netPara != null)
                        writeValue.writeNetworkParam(device, netPara, BDynamicEnum.make(0, BEnumRange.make(new String[]{"BinaryOutput"})));
                    netPara = ioInfo.getDependentOutputNetworkParam(outputAssignment2);
                    if (netPara != null)
                        writeValue.writeNetworkParam(device, netPara, BDynamicEnum.make(0, BEnumRange.make(new String[]{"BinaryOutput"})));
                }
            }


            // A digital loop output on a digital pin is typed PWMOutput when its assignment tag
            // equals PWMControl, else BinaryOutput. The later else branch covers the same bean
            // placed on an analog pin.
            if (outputBean instanceof BAccessoryLoopDigitalOutputBean && this.ioInfo.isDigitalOutputPin(outputAssignment)) {
                INetworkParam netPara;
                netPara = networkInterfaceInfo.getNetworkParamForLogicalPin(outputAssignment);
                if (netPara != null) {
                    if (outputBean.getOutputAssignment().getValue().getTag().equals(BModulatingOutputDestinationEnum.PWMControl.getTag()))
                        writeValue.writeNetworkParam(device, netPara, BDynamicEnum.make(0, BEnumRange.make(new String[]{"PWMOutput"})));
                    else
                        writeValue.writeNetworkParam(device, netPara, BDynamicEnum.make(0, BEnumRange.make(new String[]{"BinaryOutput"})));
                }

                // The PWM period, zero scale and full scale are written only when the period is
                // enabled. Each one is skipped if the model has no such field for this output.
                if (outputBean.getPwmOutputSettings().getPwmPeriod().getIsEnabled()) {
                    INetworkParam netPara2;
                    netPara2 = this.ioInfo.getFieldOutputNetworkParam(outputAssignment, "PWMControl", "Period");

                    if (netPara2 != null)
                        writeValue.writeNetworkParam(device, netPara2, BFloat.make(outputBean.getPwmOutputSettings().getPwmPeriod().getValue()));

                    netPara2 = this.ioInfo.getFieldOutputNetworkParam(outputAssignment, "PWMControl", "Zero");
                    if (netPara2 != null)
                        writeValue.writeNetworkParam(device, netPara2, BFloat.make(outputBean.getPwmOutputSettings().getPwmZeroScale().getValue()));

                    netPara2 = this.ioInfo.getFieldOutputNetworkParam(outputAssignment, "PWMControl", "Full");

                    if (netPara2 != null)
                        writeValue.writeNetworkParam(device, netPara2, BFloat.make(outputBean.getPwmOutputSettings().getPwmFullScale().getValue()));
                }
            } else if (outputBean instanceof BAccessoryLoopDigitalOutputBean && this.ioInfo.isAnalogOutputPin(outputAssignment)) {
                INetworkParam netPara2;
                netPara2 = this.ioInfo.getFieldOutputNetworkParam(outputAssignment, "AnalogControl", "Range");

                if (netPara2 != null)
                    writeValue.writeNetworkParam(device, netPara2, BDynamicEnum.make(0, BEnumRange.make(new String[]{"AO_Binary"})));
            }


            // When the model names the physical output for this enumeration, the bean's output
            // name is stored under it in the device state as a new copy.
            String aoName = this.ioInfo.getOutputNameForPin(outputAssignment);
            if (aoName != null) {
                deviceInfo.getDeviceState().set(aoName,
                        outputBean.getOutputName().newCopy());
            }
        } else {
            // No model enumeration matched, so the bean's chosen assignment tag is sent directly.
            writeValue.writeNetworkParam(device, netParam, BDynamicEnum.make(0, BEnumRange.make(new String[]{outputBean.getOutputAssignment().getValue().getTag()})));
        }
    }

    /**
     * Writes the floating control fields for the given output enumeration, in a fixed order. The
     * travel time, startup delay and sync interval are wrapped as BFloat, while the positions,
     * action and sync flags are passed as their bean values.
     */
    protected void writeFloatingSettings(BOutputBean outputBean, int outputAssignment) {
        INetworkParam floatingProp = null;
        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "TravelTime");
        writeValue.writeNetworkParam(device, floatingProp, BFloat.make(outputBean.getFloatingOutputSettings().getFloatingMotorTravelTime().getValue()));
        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "PowerUpSyncPos");
        writeValue.writeNetworkParam(device, floatingProp, outputBean.getFloatingOutputSettings().getStartupSyncPosition().getValue());

        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "PowerUpDelay");
        writeValue.writeNetworkParam(device, floatingProp, BFloat.make(outputBean.getFloatingOutputSettings().getStartupDelay().getValue()));

        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "AutoSyncPos");
        writeValue.writeNetworkParam(device, floatingProp, outputBean.getFloatingOutputSettings().getAutoSyncPosition().getValue());

        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "AutoSyncInterval");
        writeValue.writeNetworkParam(device, floatingProp, BFloat.make(outputBean.getFloatingOutputSettings().getAutoSyncInterval().getValue()));

        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "Action");
        writeValue.writeNetworkParam(device, floatingProp, outputBean.getFloatingOutputSettings().getAction().getValue());

        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "UnoccupiedSync");
        writeValue.writeNetworkParam(device, floatingProp, outputBean.getFloatingOutputSettings().getUnoccSync().getValue());

        // NwSync is written only when the model defines it for this output.
        floatingProp = ioInfo.getFieldOutputNetworkParam(outputAssignment, "FloatingControl", "NwSync");
        if (floatingProp != null) {
            writeValue.writeNetworkParam(device, floatingProp, outputBean.getFloatingOutputSettings().getNetworkSync().getValue());
        }
    }

}
