/*
 * Reads, for both accessory loops, where each loop input gets its value and writes the result into
 * the session beans. Each input source is read as an enum from the device and sorted into one of
 * three cases: a direct assignment, a main application output, or a physical pin. For a pin, the
 * code then checks whether another session input already uses that pin and, if so, marks the input
 * as shared. After each assignment, AccLoopTypeMap may swap the input's bean for another class
 * chosen by node name and resulting source tag, and the old values are copied into it.
 * populateSession sets the readValue field that assignValuesToInputs reads through, so it has to
 * run first; assignValuesToSyncInput sets that field itself from its argument.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BMainSensorStagedInputSourceEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.AccLoopTypeMap;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

public class AccessoryLoopInputToSession implements INetworkToSession {
    /**
     * Reader shared between methods; populateSession or assignValuesToSyncInput must set it before
     * assignValuesToInputs runs, because assignValuesToInputs calls it without checking.
     */
    private IRead readValue;
    /**
     * Tag written as the input source when the device reports a main application output.
     */
    public static final String MAIN_APPL_OUTPUT = BMainSensorStagedInputSourceEnum.MainApplicationOutput.getTag();
    /**
     * Tag written as the input source when another session input already holds the same pin.
     */
    public static final String SHARED_INPUT = BMainSensorStagedInputSourceEnum.SharedInput.getTag();
    //Accessory loop input
    public static final String DIG_NORMAL_OPEN = "UI_DI_No";
    public static final String DIG_NORMAL_CLOSE = "UI_DI_Nc";

    @Override
    public void populateSession(IAscotBean session, BDeviceInfo model, int index) throws Exception {
        // Stored in the field before any assignValuesToInputs call, since that method reads
        // through readValue and not through a parameter.
        readValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(model).getNetworkInterfaceReadOffline();
        INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(model).getNetworkInterfaceInfo();
        // The resolved device is passed to every network read below.
        BDevice d = (BDevice) model.getDeviceORD().resolve().get();

        //Loop 1
        IDeviceBean deviceBean = (IDeviceBean) session;
        // Loop 1 bean; its inputs bean is also passed to assignValuesToInputs as the parent whose
        // child nodes may be swapped.
        BAccessoryLoopBean bAccessoryLoopBeanLoop1 = (BAccessoryLoopBean) deviceBean.getAccessoryLoop("loop1");
        BAccessoryLoopInputsConfigurationBean inputs = bAccessoryLoopBeanLoop1.getInputs();


        // If this lookup returns null, assignValuesToInputs leaves the input unchanged and swaps
        // no type.
        INetworkParam loop1MainSensorInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.mainSensor.InputSource");
        BInputBean bInputBean = inputs.getMainSensor();
        // The node name must match the child slot on inputs, because assignValuesToInputs may
        // replace the bean stored under that name.
        assignValuesToInputs(d, model, deviceBean, loop1MainSensorInputSourceParam, bInputBean, inputs, "mainSensor");

        INetworkParam loop1ResetSensorInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.resetSensor.InputSource");
        bInputBean = inputs.getResetSensor();
        assignValuesToInputs(d, model, deviceBean, loop1ResetSensorInputSourceParam, bInputBean, inputs, "resetSensor");

        INetworkParam loop1LoopDisableInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.loopDisable.InputSource");
        bInputBean = inputs.getLoopDisable();
        assignValuesToInputs(d, model, deviceBean, loop1LoopDisableInputSourceParam, bInputBean, inputs, "loopDisable");

        INetworkParam loop1OccupancyStatusInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.occupancyStatus.InputSource");
        bInputBean = inputs.getOccupancyStatus();
        assignValuesToInputs(d, model, deviceBean, loop1OccupancyStatusInputSourceParam, bInputBean, inputs, "occupancyStatus");

        INetworkParam loop1SetPointInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.inputs.setpoint.InputSource");
        bInputBean = inputs.getSetPoint();
        assignValuesToInputs(d, model, deviceBean, loop1SetPointInputSourceParam, bInputBean, inputs, "setpoint");

        // Runs after all five assignments so that the getters return the beans as they stand after
        // any type swap, not the instances fetched before.
        populateFacetsToInputNames(inputs);

        //*****************************************************************************************************************
        //Loop 2
        BAccessoryLoopBean bAccessoryLoopBeanLoop2 = (BAccessoryLoopBean) deviceBean.getAccessoryLoop("loop2");
        // Loop 2 repeats the same five inputs in the same order; the param variables are reused
        // with loop2 bean refs.
        inputs = bAccessoryLoopBeanLoop2.getInputs();

        loop1MainSensorInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.mainSensor.InputSource");
        bInputBean = inputs.getMainSensor();
        assignValuesToInputs(d, model, deviceBean, loop1MainSensorInputSourceParam, bInputBean, inputs, "mainSensor");

        loop1ResetSensorInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.resetSensor.InputSource");
        bInputBean = inputs.getResetSensor();
        assignValuesToInputs(d, model, deviceBean, loop1ResetSensorInputSourceParam, bInputBean, inputs, "resetSensor");

        loop1LoopDisableInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.loopDisable.InputSource");
        bInputBean = inputs.getLoopDisable();
        assignValuesToInputs(d, model, deviceBean, loop1LoopDisableInputSourceParam, bInputBean, inputs, "loopDisable");

        loop1OccupancyStatusInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.occupancyStatus.InputSource");
        bInputBean = inputs.getOccupancyStatus();
        assignValuesToInputs(d, model, deviceBean, loop1OccupancyStatusInputSourceParam, bInputBean, inputs, "occupancyStatus");

        loop1SetPointInputSourceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.inputs.setpoint.InputSource");
        bInputBean = inputs.getSetPoint();
        assignValuesToInputs(d, model, deviceBean, loop1SetPointInputSourceParam, bInputBean, inputs, "setpoint");

        // Facets for loop 2 names, again only after all of its inputs are assigned.
        populateFacetsToInputNames(inputs);


    }

    /**
     * Passes the input-name property of each of the five loop inputs to
     * SessionToNetworkUtility.updateFacetsForInputOutputNames, reading each bean fresh through its
     * getter.
     */
    private final void populateFacetsToInputNames(BAccessoryLoopInputsConfigurationBean inputs) {
        BInputBean inputBean = inputs.getMainSensor();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(inputBean.getInputName());
        inputBean = inputs.getOccupancyStatus();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(inputBean.getInputName());
        inputBean = inputs.getResetSensor();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(inputBean.getInputName());
        inputBean = inputs.getSetPoint();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(inputBean.getInputName());
        inputBean = inputs.getLoopDisable();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(inputBean.getInputName());
    }

    /**
     * (Input related) Assigning the values to the inputs of the beans.
     * When the configured value for the input is a physical input from the combo box,
     * then the pin (of the assigned input) is stored to the pin property and input name property from network is stored to the input name property.
     * When the configured value for the input is shared with another input,
     * then the name of the input using the same pin is stored to the shared input property.
     */
    private final void assignValuesToInputs(BDevice d, BDeviceInfo model, IDeviceBean session, INetworkParam networkParam,
                                            BInputBean bInputBean, BAscotBean bAscotBean, String inputNodeName) throws Exception {
        // A new type map is built on each call; it picks the bean class used in the swap at the
        // end of this method.
        ITypeMap typeMap = new AccLoopTypeMap();
        IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(model).getDeviceModel();
        // A null param skips everything below, including the type swap, so the bean keeps whatever
        // values it had.
        if (networkParam != null) {
            // The tag decides the branch; the ordinal is the key for the pin, dependent param and
            // input-name lookups.
            BEnum inputSourceUIEnumFromLayer = (BEnum) readValue.readNetworkParam(d, networkParam);
            int inputSourceOrdinalFromLayer = inputSourceUIEnumFromLayer.getOrdinal();
            String assignedTag = inputSourceUIEnumFromLayer.getTag(); //input source

            //get the logic to be applied here
            boolean isDirectInput = deviceModelInfo.isDirectAssignment(assignedTag);
            boolean isMainAppTag = deviceModelInfo.isMainApplicationOutput(assignedTag);
            UtilityClass.LOG.trace(new StringBuffer("assignedTag: ").append(assignedTag).append(
                    " isDirectAssignment: ").append(isDirectInput).append(" isMainApplicationOutput").append(isMainAppTag).toString());
            // Direct assignment that is not a main application output: the source holds the tag
            // itself and the pin is set to -1.
            if (isDirectInput && !isMainAppTag) {
                bInputBean.getInputSource().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{assignedTag})));
                bInputBean.getPin().setValue(-1);
            } else if (!isMainAppTag) {
                int inputPin = deviceModelInfo.getInputPinForEnumeration(inputSourceOrdinalFromLayer);
                //get the exact BInputBean from the input list
                boolean isAssignmentOfPinToInputSourceRequired = true;
                BInputsConfigurationBean inputConfigBean = session.getInputsConfigurationBean();
                BInputBean inputBean = null;
                // Scans session inputs from index 0 until getInput returns null, and stops at the
                // first input with the same pin. Example: ordinal 3 maps to pin p, and input 0
                // holds pin p under the name "Temp"; then the shared input becomes "Temp", the
                // source becomes SHARED_INPUT, and the pin stays p.
                for (int i = 0; (inputBean = inputConfigBean.getInput(i)) != null; i++) {
                    if (inputBean.getPin().getValue() == inputPin) {
                        isAssignmentOfPinToInputSourceRequired = false;
                        String inputName = inputBean.getName();
                        // Only analog and digital accessory loop beans have a shared-input
                        // property; other bean types still get the source and pin below.
                        if (bInputBean instanceof BAccessoryLoopAnalogInputBean) {
                            BDynamicEnum sharedOutputBoundary = BDynamicEnum.make(0, BEnumRange.make(new String[]{inputName}));
                            ((BAccessoryLoopAnalogInputBean) bInputBean).getSharedInput().setValue(sharedOutputBoundary);
                        } else if (bInputBean instanceof BAccessoryLoopDigitalInputBean) {
                            BDynamicEnum sharedOutputBoundary = BDynamicEnum.make(0, BEnumRange.make(new String[]{inputName}));
                            ((BAccessoryLoopDigitalInputBean) bInputBean).getSharedInput().setValue(sharedOutputBoundary);
                        }
                        BDynamicEnum inputName2 = BDynamicEnum.make(0, BEnumRange.make(new String[]{SHARED_INPUT}));
                        bInputBean.getInputSource().setValue(inputName2);
                        bInputBean.getPin().setValue(inputPin);

                        // Clearing the flag before the break stops the block below from
                        // overwriting the shared source.
                        break;
                    }
                }
                // No session input uses this pin, so this input owns it. The pin is stored and the
                // source comes from a dependent param when the model defines one. Otherwise the
                // source keeps its previous value.
                if (isAssignmentOfPinToInputSourceRequired) {
                    bInputBean.getPin().setValue(inputPin);


                    INetworkParam dependentInputAssignmentNwkParam = deviceModelInfo.getDepedentNetworkParam(inputSourceOrdinalFromLayer);
                    if (dependentInputAssignmentNwkParam != null) {
                        // A second read from the device; its tag becomes the single entry of the
                        // source enum.
                        String dependentInputAssignment = ((BEnum) readValue.readNetworkParam(d, dependentInputAssignmentNwkParam)).getTag();
                        BDynamicEnum dependentInputAssignmentBound = BDynamicEnum.make(0, BEnumRange.make(new String[]{dependentInputAssignment}));
                        bInputBean.getInputSource().setValue(dependentInputAssignmentBound);
                    }
                    // The ordinal names a device-state key that holds the user-facing input name.
                    // A null key, a null value or an empty string leaves the existing input name.
                    String inputNamePin = deviceModelInfo.getInputNameForPin(inputSourceOrdinalFromLayer);
                    if (inputNamePin != null) {
                        BHonString inputNamePinVal = (BHonString) model.getDeviceState().get(inputNamePin);
                        if (inputNamePinVal != null && inputNamePinVal.getValue().length() > 0) {
                            bInputBean.getInputName().setValue(inputNamePinVal.getValue());
                        }
                    }
                }
            } else {
                // Main application output: the source is set to MAIN_APPL_OUTPUT and the device
                // tag goes into the bean's main-application-output property. The pin is -1.
                BDynamicEnum sharedOutputBoundary = BDynamicEnum.make(0, BEnumRange.make(new String[]{MAIN_APPL_OUTPUT}));
                bInputBean.getInputSource().setValue(sharedOutputBoundary);
                if (bInputBean instanceof BAccessoryLoopAnalogInputBean) {
                    BDynamicEnum sharedOutputBoundary2 = BDynamicEnum.make(0, BEnumRange.make(new String[]{assignedTag}));
                    ((BAccessoryLoopAnalogInputBean) bInputBean).getMainApplicationOutput().setValue(sharedOutputBoundary2);
                } else if (bInputBean instanceof BAccessoryLoopDigitalInputBean) {
                    BDynamicEnum sharedOutputBoundary2 = BDynamicEnum.make(0, BEnumRange.make(new String[]{assignedTag}));
                    ((BAccessoryLoopDigitalInputBean) bInputBean).getMainApplicationOutput().setValue(sharedOutputBoundary2);
                }
                bInputBean.getPin().setValue(-1);
            }
            // The lookup uses the source tag as set above, so the branch taken decides the bean
            // class. A null class means no swap. Otherwise a new instance replaces the child named
            // inputNodeName, and the old bean's values are copied into it.
            Class classRef = typeMap.getTypeFor(inputNodeName, bInputBean.getInputSource().getValue().getTag());
            try {
                if (classRef != null) {
                    bAscotBean.set(inputNodeName, (BInputBean) classRef.newInstance());
                    bInputBean.copyTo((BInputBean) bAscotBean.get(inputNodeName));
                }
            } catch (Exception e) {
                // A failed instantiation or copy is printed and not rethrown, so the old bean may
                // already be replaced by an empty instance.
                e.printStackTrace();
            }
        }


    }

    /**
     * Same steps as assignValuesToInputs, but for the floating sync input of the named loop. There
     * is no main-application branch and no shared-pin scan, so a non-direct tag always stores its
     * pin. The node name comes from the bean's own name. Any exception is printed and not
     * rethrown. The reader argument is also stored in the readValue field.
     */
    public void assignValuesToSyncInput(String loopName, INetworkParam loop1FloatingSensorInputSourceParam, IDeviceBean deviceBean, BDevice d, BDeviceInfo deviceInfo, IRead readInstance) {
        try {

            BAccessoryLoopBean bAccessoryLoopBeanLoop1 = (BAccessoryLoopBean) deviceBean.getAccessoryLoop(loopName);
            BAccessoryLoopInputsConfigurationBean inputs = bAccessoryLoopBeanLoop1.getInputs();
            BAccessoryLoopDigitalInputBean floatingSyncSensor = inputs.getFloatingSyncInput();
            readValue = readInstance;

            String inputNodeName = floatingSyncSensor.getName();
            //get the typemap
            ITypeMap typeMap = new AccLoopTypeMap();
            IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
            if (loop1FloatingSensorInputSourceParam != null) {
                BEnum inputSourceUIEnumFromLayer = (BEnum) readInstance.readNetworkParam(d, loop1FloatingSensorInputSourceParam);
                int inputSourceOrdinalFromLayer = inputSourceUIEnumFromLayer.getOrdinal();
                String assignedTag = inputSourceUIEnumFromLayer.getTag(); //input source

                //get the logic to be applied here
                boolean isDirectInput = deviceModelInfo.isDirectAssignment(assignedTag);
                // Only the direct-assignment check applies here; a main application tag falls to
                // the pin branch.
                if (isDirectInput) {
                    floatingSyncSensor.getInputSource().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{assignedTag})));
                    floatingSyncSensor.getPin().setValue(-1);
                } else {
                    int inputPin = deviceModelInfo.getInputPinForEnumeration(inputSourceOrdinalFromLayer);
                    // The pin is written even if another input uses it, because there is no scan
                    // for a shared pin here.
                    floatingSyncSensor.getPin().setValue(inputPin);

                    INetworkParam dependentInputAssignmentNwkParam = deviceModelInfo.getDepedentNetworkParam(inputSourceOrdinalFromLayer);
                    if (dependentInputAssignmentNwkParam != null) {
                        String dependentInputAssignment = ((BEnum) readInstance.readNetworkParam(d, dependentInputAssignmentNwkParam)).getTag();
                        BDynamicEnum dependentInputAssignmentBound = BDynamicEnum.make(0, BEnumRange.make(new String[]{dependentInputAssignment}));
                        floatingSyncSensor.getInputSource().setValue(dependentInputAssignmentBound);
                    }
                    String inputNamePin = deviceModelInfo.getInputNameForPin(inputSourceOrdinalFromLayer);
                    if (inputNamePin != null) {
                        BHonString inputNamePinVal = (BHonString) deviceInfo.getDeviceState().get(inputNamePin);
                        if (inputNamePinVal != null && inputNamePinVal.getValue().length() > 0) {
                            floatingSyncSensor.getInputName().setValue(inputNamePinVal.getValue());
                        }
                    }

                }
                // The swap is cast to the digital bean type, so a mapped class of any other type
                // fails the cast, and the failure is printed by the inner catch.
                Class classRef = typeMap.getTypeFor(inputNodeName, floatingSyncSensor.getInputSource().getValue().getTag());
                try {
                    if (classRef != null) {
                        inputs.set(inputNodeName, (BAccessoryLoopDigitalInputBean) classRef.newInstance());
                        floatingSyncSensor.copyTo((BAccessoryLoopDigitalInputBean) inputs.get(inputNodeName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
