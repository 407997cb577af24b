package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.network.INetworkParam;

/**
 * Pin layout and network parameter mapping for one wiring variant, without the model-level
 * flexible flag of IDeviceModelInfo.
 */
public interface IInputOutputInfo
{
    /**
     * @return Total Number of pins supported by the in/out wiring
     */
    public int getNumOfPinsSupported();

    /**
     * @return PinDetail Array which contains details of every pin for which data is present.
     */
    public PinDetail[] getPins();

    /**
     * @return PinDetail Array which contains details of every pin for which data is present.
     */
    public PinDetail[] getIOPins();

    /**
     * @return PinDetail Array which contains details of Input pins
     */
    public PinDetail[] getInputPins();

    /**
     * @return PinDetail Array which contains details of Output pins
     */
    public PinDetail[] getOutputPins();

    /**
     * @param inputType
     * @return the fixed pin assignment details for the given input type.
     */
    public PinDetail[] getFixedPinAssignment(IOInterface inputType);

    /**
     * @param pinNumber
     * @return the pindetails for the given pin.
     */
    public PinDetail getPinNumber(int pinNumber);

    /**
     * @param enumeration
     * @return the pin number according to given enumeration
     */
    public int getPinForEnumeration(int enumeration);

    /**
     * @param pinNumber
     * @return If this pin has dependent analog value then returns that analog value 
     * param, otherwise returns one of the possible values for that pin.
     */
    public INetworkParam getDepedentNetworkParam(int pinNumber);

    /**
     * @param pinNumber
     * @return whether given pin has direct assignment or not
     */
    public boolean isDirectAssignmentPin(int pinNumber);

    /**
     * @param nciName
     * @return Returns the carrier sense input NCI param based on the NCI name of the input
     */
    public INetworkParam getCSInputNetworkParam(String nciName);

    /**
     * @param pinNumber
     * @return return true if this output pin is a analog pin, else false
     */
    public boolean isAnalogOutputPin(int pinNumber);

    /**
     * @param pinNumber
     * @return return true if this output pin is a float pin, else false
     */
    public boolean isFloatOutputPin(int pinNumber);

    /**
     * @param pinNumber
     * @return return true if this output pin is a digital pin, else false
     */
    public boolean isDigitalOutputPin(int pinNumber);

    /**
     * Return the associated dependent network parameter for the given pin.
     * For ex:- Analog - Network parr param is Network Variable
     * Float - Network float param is Float Var
     * Digital - Zero Network param
     * 
     * @param pinNumber
     * @return 
     */
    public INetworkParam getDependentOutputNetworkParam(int pinNumber);

    /**
     * 
     * @param index
     * @return the output pins for the given enumeration
     */
    public int[] getOuputPinsForEnumeration(int index);

    /**
     * @param pinAssignment
     * @param outputType
     * @param supportedCS
     * @return the field output network parameter for the given pin and output type
     */
    public INetworkParam getFieldOutputNetworkParam(int pinAssignment, String outputType, String supportedCS);

    /**
     * Function used to get the additional outputs of a output based on mainest output selected.
     * Here, mainest refers to that parameters that are always enabled once a particular output type is selected.
     * For ex:- Staged Cooling -> Valve -> 
     *                                Mainest - Unused Stage Output
     *                                Additionals - Stage1-Enable
     *                                               - Stage2-Enable
     *                                               - etc-Enable
     *                 -> Modulated Cooling -> Valve ->
     *                               Mainest- Modulating Output
     *                               Additionals - Feedback
     *                                              - CS Name
     *                                              - Stiction
     *                                              - etc-Enable
     * This function provides that additional NCI params for a particular function selected.
     * @param outputType Main function of output
     * @return NCI parms that are additionals to mainest of an output.
     */
    public INetworkParam getAdditionalOutputNcis(String outputType);

    /**
     * Overload without a pin, for outputs whose parameter depends only on output type and carrier
     * sense.
     */
    public INetworkParam getFieldOutputNetworkParam(String outputType, String supportedCS);

}
