package com.honeywell.ascot.io;

import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.PinDetail;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BComponent;

public class FlexFloatTerminalAssignmentHandler extends TerminalAssignmentHandler {

    /**
     * Single shared instance; the protected constructor limits further instances to subclasses.
     */
    private static final FlexFloatTerminalAssignmentHandler INSTANCE = new FlexFloatTerminalAssignmentHandler();

    public static TerminalAssignmentHandler getInstance() {
        return INSTANCE;
    }

    @Override
    protected boolean handle2PinAssignment(IDeviceBean deviceBean, String terminalName, BDeviceInfo deviceInfo, IDeviceModelInfo modelInfo, int accLdIndex, IUIFwSession uifwSession) throws Exception {

        // Searches for the first free pair of pins, both assignable to the output, in IOPins
        // order, and writes them to the live output.
        LOG.trace("FlexTA: handle2PinAssignment - Begin");
        IOInterface iobj = null;
        IOInterface newIobj = null;
        BModifiedParamsBean modifiedParamsBean = null;

        // Copy the device to check the availability of outputs. Pin(s) of
        // copied device will be modified.
        IDeviceBean copiedDeviceBean = (IDeviceBean) ((BComponent) deviceBean).newCopy();

        PinDetail[] outputsPinDetails = null;

        // A positive index selects that accessory loop's outputs; zero or less selects the main
        // outputs.
        if (accLdIndex > 0) {
            iobj = (IOInterface) deviceBean.getAccLoopOutputs(accLdIndex).get(terminalName);
            newIobj = (IOInterface) copiedDeviceBean.getAccLoopOutputs(accLdIndex).get(terminalName);
        } else {
            iobj = (IOInterface) deviceBean.getOutputsConfigurationBean().get(terminalName);
            newIobj = (IOInterface) copiedDeviceBean.getOutputsConfigurationBean().get(terminalName);
        }

        // Free up the pins from the outputs in copied device
        if (newIobj instanceof ITwoPinIO) {
            ITwoPinIO newTwoPinObj = (ITwoPinIO) newIobj;
            newTwoPinObj.getPin2().setValue(-1);
        }
        // Throws NullPointerException if terminalName is not found.
        newIobj.getPin().setValue(-1);

        // Check and return default false if the outputs doesn't have 2 pin
        // Functionality
        // For example: Digital output which has only 1 pin needs to return
        // false

        if (iobj instanceof ITwoPinIO) {
            ITwoPinIO twoPinIObj = (ITwoPinIO) iobj;
            // Get the pin detail for the output of given device
            outputsPinDetails = modelInfo.getIOPins();

            for (int pin1Index = 0; pin1Index < outputsPinDetails.length; pin1Index++) {
                PinDetail currentPin = outputsPinDetails[pin1Index];

                // Check availability of pin1
                if (getPinAvailability(copiedDeviceBean, currentPin) && isAssignable(iobj, currentPin)) {
                    // Starting pin2 after pin1 tests each unordered pair once, so pin1 always
                    // comes earlier in IOPins than pin2.
                    for (int pin2Index = pin1Index + 1; pin2Index < outputsPinDetails.length; pin2Index++) {
                        PinDetail availablePin = outputsPinDetails[pin2Index];
                        // Check availability of pin2
                        if (currentPin != availablePin && getPinAvailability(copiedDeviceBean, availablePin) && isAssignable(iobj, availablePin)) {
                            iobj.getPin().setValue(currentPin.getPinNumber());
                            twoPinIObj.getPin2().setValue(availablePin.getPinNumber());

                            // Floating outputs take the new pins without an entry in the modified
                            // parameter table; other types add one entry per pin.
                            if (!(iobj instanceof BFloatingOutputBean)) {
                                modifiedParamsBean = (BModifiedParamsBean) uifwSession.getBean("ModifiedParamsInfo");
                                // Add the value to modified parameter table
                                addToModifiedParamsList(new IOInterface[] { iobj }, deviceInfo, new int[] { currentPin.getPinNumber() }, modifiedParamsBean);
                                addToModifiedParamsList(new IOInterface[] { iobj }, deviceInfo, new int[] { availablePin.getPinNumber() }, modifiedParamsBean);

                                LOG.trace("TA: handle3PinAssignment - End (return true)");
                            }
                            return true;
                        }
                    }
                }
            }
        }
        LOG.trace("TA: handle3PinAssignment - End (return false)");
        // Also reached for single-pin outputs and when no free pair exists; the live output keeps
        // its pins.
        return false;
    }

    /**
     * Constructor to allow only derived classes to create instance of this class
     */
    protected FlexFloatTerminalAssignmentHandler() {
    }
}
