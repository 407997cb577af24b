/*
 * Describes one controller model's hardware: its pins grouped as all, I/O, input and output,
 * lookups from pins to enumeration values and back, the network parameters that depend on a pin or
 * enumeration, whether an output pin is analog, float or digital, calibration parameters for
 * inputs, counts of each input and output kind, and component lists for diagnostics, calibration
 * and time setting. Pin lookups take a pin number and enumeration lookups take an enumeration
 * value; getOutputPinsForEnumeration returns several pins for one enumeration, while
 * getEnumerationForOutputPins maps such an array back to a single value.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.network.INetworkParam;

public interface IDeviceModelInfo
{
	
   /**
    * UI_1 carries a trailing asterisk that the other three do not, so a string comparison against
    * it must include that character.
    */
   public static final String UI_1 = "UI-1*";
   public static final String UI_2 = "UI-2";
   public static final String UI_3 = "UI-3";
   public static final String UI_4 = "UI-4";
   

    int getNumOfPinsSupported();

    PinDetail[] getPins();

    PinDetail[] getIOPins();

    PinDetail[] getInputPins();

    PinDetail[] getOutputPins();

    /**
     * Unlike the one-argument form in IInputOutputInfo, this takes an isFlexible flag alongside
     * the input type.
     */
    PinDetail[] getFixedPinAssignment(IOInterface inputType, boolean isFlexible);

    PinDetail getPinNumber(int pinNumber);

    PinDetail getPinDetailForCustomWiring(int pinNumber);

    int getInputPinForEnumeration(int enumeration);

    /**
     * There are two input-pin-to-enumeration lookups; this Live one is a separate method from
     * getEnumerationForInputPin.
     */
    int getEnumerationForInputPinLive(int pinNumber);
    
    int getEnumerationForInputPin(int pinNumber);

    int[] getOutputPinsForEnumeration(int enumeration);

    int getEnumerationForOutputPins(int[] pins);

    INetworkParam getDepedentNetworkParam(int enumeration);

    String getTagOfInputEnumeration(int enumeration);

    String getTagOfOutputEnumeration(int enumeration);

    /**
     * Needs the device as well as the output bean.
     */
    INetworkParam[] getDiagnosticsParam(BOutputBean param, IAscotDevice ascotDevice);

    String getInputNameForPin(int pinNumber);

    String getOutputNameForPin(int pinNumber);

    boolean isDirectAssignment(String carrierSensePort);

    boolean isMainApplicationOutput(String carrierSensePort);

    INetworkParam getCSInputNetworkParam(String chnName);

    boolean isAnalogOutputPin(int pinNumber);

    boolean isFloatOutputPin(int pinNumber);

    boolean isDigitalOutputPin(int pinNumber);

    INetworkParam getDependentOutputNetworkParam(int pinNumber);

    /**
     * selection and csOverrRef are strings that refine which parameter a pin yields.
     */
    INetworkParam getFieldOutputNetworkParam(int pinNumber, String selection, String csOverrRef);

    INetworkParam getAdditionalOutputNcis(String selection);

    int getHardwareID();

    int getModelNumber();

    INetworkParam getCalibarationValueParam(BInputBean inputBean);

    INetworkParam getCalibarationOffsetParam(BInputBean inputBean);

    String getCalibrationOffsetNWVariableName(BInputBean inputBean);

    String getCalibrationValueNWVariableName(BInputBean inputBean);

    INetworkParam[] getAllCalibrationOffsetParams();

    int getPinEnumForOutput(BOutputBean inputBean);

    boolean isSensorCalibrationAllowed(BInputBean selectedObj);

    boolean isSbusSensor(String sensorType);

    boolean isOnBoardPressureSensor(String sensorType);

    String[] getComponentListForDiagnostics();

    String[] getComponentListForCalibration();

    String[] getComponentListForSetTime();

    /**
     * The four counts are reported separately for universal inputs, digital inputs, analog outputs
     * and digital outputs.
     */
    int getNumberOfUniversalInputs();

    int getNumberOfDigitalInputs();

    int getNumberOfAnalogOutputs();

    int getNumberOfDigitalOutputs();

    boolean usesFlexibleFloatingOutputs();

    INetworkParam[] getOutputObjects();
    
   
}
