/*
 * Adjusts terminal pin assignment for devices with accessory loops. The bean-type step hands the
 * object's parent configuration and name to an accessory loop type map. When a main input moves to
 * a new pin, handleSharedInputs finds the accessory loop inputs that share it and moves them too,
 * recording each change when a modified-parameters bean is given. canCurrentPinsBeRetained refuses
 * to keep an accessory loop input's pin while a main device input holds it, and otherwise defers
 * to the parent rule.
 */
package com.honeywell.ascot.io;

import com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.util.AccLoopTypeMap;

/**
 * AccLoopTerminalAssignmentHandler
 * 
 * Class to handle behavior for pin assignations methods in Accessory Loop
 * devices
 * 
 */
public class AccLoopTerminalAssignmentHandler extends TerminalAssignmentHandler {

    private static final AccLoopTerminalAssignmentHandler INSTANCE = new AccLoopTerminalAssignmentHandler();

    /**
     * Returns only instance of accessory loop assignation handler
     * 
     * @return AccLoopTerminalAssignmentHandler instance
     */
    public static TerminalAssignmentHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void setBeanType(IOInterface iObject, BDeviceInfo deviceInfo) throws Exception {
        AccLoopTypeMap accLoopTypeMap = new AccLoopTypeMap();
        if (iObject instanceof BInputBean) {
            // Inputs pass their inputs configuration as parent. Anything else is cast to an output
            // bean, so other kinds of object throw a ClassCastException.
            accLoopTypeMap.setBeanFor((BInputsConfigurationBean) ((BInputBean) iObject).getParent(), ((BInputBean) iObject).getName());
        } else {
            accLoopTypeMap.setBeanFor((BOutputsConfigurationBean) ((BOutputBean) iObject).getParent(), ((BOutputBean) iObject).getName());
        }
    }

    @Override
    public void handleSharedInputs(int currentPin, IOInterface iobj, IDeviceBean deviceBean, BDeviceInfo deviceInfo, BModifiedParamsBean modifiedParamsBean) {
        // Only input objects are handled; outputs return with nothing changed.
        if (iobj instanceof BInputBean) {
            BInputsConfigurationBean accessoryLoopInputsBean = null;
            BInputBean accessoryLoopInput = null;
            String sharedInputDetails = null;

            // Accessory loops are numbered from 1 and their inputs from 0. Each scan ends at the
            // first null, so a gap in the numbering stops it early.
            int accLdIndex = 1;
            while ((accessoryLoopInputsBean = deviceBean.getAccLoopInputs(accLdIndex)) != null) {
                int inputIndex = 0;
                while ((accessoryLoopInput = accessoryLoopInputsBean.getInput(inputIndex)) != null) {
                    if (accessoryLoopInput.getInputSource().getValue().getTag().equals("SharedInput")) {
                        if (accessoryLoopInput instanceof BAccessoryLoopAnalogInputBean) {
                            sharedInputDetails = ((BAccessoryLoopAnalogInputBean) accessoryLoopInput).getSharedInput().getValue().getTag();
                        } else if (accessoryLoopInput instanceof BAccessoryLoopDigitalInputBean) {
                            sharedInputDetails = ((BAccessoryLoopDigitalInputBean) accessoryLoopInput).getSharedInput().getValue().getTag();
                        }
                        // currentPin is the pin the moved input held before. For example, if iobj
                        // is named Temp and moved from pin 3 to pin 5, a call with currentPin 3
                        // moves a shared accessory input on pin 3 whose shared tag is temp (case
                        // ignored) to pin 5.
                        if (sharedInputDetails != null && accessoryLoopInput.getPin().getValue() == currentPin && ((BInputBean) iobj).getName().equalsIgnoreCase(sharedInputDetails)) {
                            accessoryLoopInput.getPin().setValue(iobj.getPin().getValue());

                            // A failure to record the change is printed and swallowed, and the pin
                            // already written stays. A null bean skips recording altogether.
                            try {
                                if (modifiedParamsBean != null) {
                                    addToModifiedParamsList(new IOInterface[] { accessoryLoopInput }, deviceInfo, new int[] { iobj.getPin().getValue() }, modifiedParamsBean);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    inputIndex++;
                }
                accLdIndex++;
            }
        }

    }

    @Override
    protected boolean canCurrentPinsBeRetained(IDeviceBean deviceBean, IDeviceModelInfo deviceInfo, int[] pins, IOInterface iobj) {
        // For accessory loop inputs, pins[0] must exist. If any main device input already uses
        // that pin, the current pins are not kept.
        if ((iobj instanceof BAccessoryLoopDigitalInputBean || iobj instanceof BAccessoryLoopAnalogInputBean) && isSharedInput(deviceBean, pins[0])) {
            return false;
        }
        return super.canCurrentPinsBeRetained(deviceBean, deviceInfo, pins, iobj);
    }

    private final boolean isSharedInput(IDeviceBean deviceBean, int pin) {
        BInputsConfigurationBean inputsConfigurationBean = null;
        BInputBean inputBean = null;
        boolean isSharedInput = false;

        inputsConfigurationBean = deviceBean.getInputsConfigurationBean();

        int inputIndex = 0;
        // Scans the main inputs from index 0 until getInput returns null, and stops at the first
        // input on the given pin.
        while ((inputBean = inputsConfigurationBean.getInput(inputIndex)) != null) {
            if (inputBean.getPin().getValue() == pin) {
                isSharedInput = true;
                break;
            }
            inputIndex++;
        }
        return isSharedInput;
    }
}
