/*
 * Builds the list of choices shown for one output terminal pin. Each configured output of the
 * device, then each output of every accessory loop, is filtered by whether it has a pin and
 * whether its kind suits this pin. Each output that passes becomes one or more key/label pairs in
 * a BVector. The same pass finds the output, and the stage or OPEN/CLOSE side, already wired to
 * this pin, and appends that selection last. The pin flags inherited from PinDetail (analog,
 * digital, pin number, partner floating pin, reverse floating) and the PWM flag held here drive
 * both the filtering and the labels.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;

/**
 * Output pin that adds a PWM flag to the pin description and fills in the assignment choices that
 * PinDetail leaves empty.
 */
public class OutputPinDetail extends PinDetail
{

    /**
     * Returns pairs whose slot name is the escaped assignment key and whose value is the display
     * label. The last pair is named Unassigned with value --Unassigned-- when no output uses this
     * pin; otherwise it is named Selected and holds the key of the matching output. If several
     * outputs match this pin, the one seen last wins, because each match overwrites the selection.
     */
    @Override()
    public BVector getCompatibleAssignments(IDeviceBean bean)
    {
        // The device's main outputs and each accessory loop's outputs are read from the bean on
        // every call, and nothing is kept between calls.
        BOutputsConfigurationBean outputConfig = bean.getOutputsConfigurationBean();
        BVector compatibleAssignments = new BVector();
        // These defaults for the closing pair change only when an output is found wired to this
        // pin.
        String selectedText = "Unassigned";
        BString selectedValue = BString.make("--Unassigned--");
        int index = 0;

        // Walks output indices from 0 and stops at the first index with no output, so any output
        // after an empty index is never reached.
        while(outputConfig.getOutput(index) != null)
        {
            BOutputBean output = outputConfig.getOutput(index);

            // Skips outputs with no pin: a pin value of 0 or less counts as unwired, but a
            // floating output still qualifies when only its second pin is set.
            if(output.getPin().getValue() > 0 || ((output instanceof BFloatingOutputBean) && ((BFloatingOutputBean)output).getPin2().getValue() > 0))
            {
                // An analog pin takes non-floating analog outputs and non-PWM digital outputs, and
                // a digital pin takes digital and floating outputs; a pin flagged as both takes
                // either set. For example, a PWM digital output passes only on a digital pin, and
                // it is then offered only if PWM is supported.
                if((isAnalog && (output instanceof BAnalogOutputBean )&& !(output instanceof BFloatingOutputBean)) || (isDigital && (output instanceof BDigitalOutputBean || output instanceof BFloatingOutputBean)) || (isAnalog &&  (output instanceof BDigitalOutputBean) &&  !((BDigitalOutputBean)output).isPWMType()))
                {
                // The type tests form an else-if chain in this order, so a floating output only
                // ever gets OPEN/CLOSE entries, even if it also matches a later type.
                if(output instanceof BFloatingOutputBean)
                {
                    // Without reversible pins the pin offers one side: OPEN when its number is
                    // below the partner floating pin, CLOSE otherwise. For example, pin 7 with
                    // partner 8 offers only OPEN, and pin 8 with partner 7 offers only CLOSE. With
                    // reversible pins both sides are offered.
                    if(!isReverseFloatPins())
                    {
                        if(isFirstFloatingPin())
                        {
                            // Keys use the escaped slot form of the name plus the side, while
                            // labels use the output's display name plus -OPEN or -CLOSE.
                            compatibleAssignments.add(SlotPath.escape(output.getName() + "_OPEN"),
                                                      BString.make(output.getOutputName().getValue() + "-OPEN"));
                        }
                        else
                        {
                            compatibleAssignments.add(SlotPath.escape(output.getName() + "_CLOSE"),
                                                      BString.make(output.getOutputName().getValue() +
                                                                   "-CLOSE"));
                        }
                    }
                    else
                    {
                        compatibleAssignments.add(SlotPath.escape(output.getName() + "_OPEN"),
                                                  BString.make(output.getOutputName().getValue() + "-OPEN"));
                        compatibleAssignments.add(SlotPath.escape(output.getName() + "_CLOSE"),
                                                  BString.make(output.getOutputName().getValue() +
                                                               "-CLOSE"));
                    }
                }
                else if(output instanceof ITwoPinIO)
                {

                    // Each stage gets its own key suffix and label, so each stage of a staged
                    // output can be picked for a pin on its own.
                    compatibleAssignments.add(SlotPath.escape(output.getName() + "_STG1"),
                                              BString.make(output.getOutputName().getValue() +
                                                           "-Stage1"));
                    compatibleAssignments.add(SlotPath.escape(output.getName() + "_STG2"),
                                              BString.make(output.getOutputName().getValue() +
                                                           "-Stage2"));

                }
                else if(output instanceof IThreePinIO)
                {

                    // Three-stage outputs are offered as three separate stage choices.
                    compatibleAssignments.add(SlotPath.escape(output.getName() + "_STG1"),
                                              BString.make(output.getOutputName().getValue() +
                                                           "-Stage1"));
                    compatibleAssignments.add(SlotPath.escape(output.getName() + "_STG2"),
                                              BString.make(output.getOutputName().getValue() +
                                                           "-Stage2"));
                    compatibleAssignments.add(SlotPath.escape(output.getName() + "_STG3"),
                                              BString.make(output.getOutputName().getValue() +
                                                           "-Stage3"));

                }
                else if((output instanceof BDigitalOutputBean && ((BDigitalOutputBean)output).isPWMType()))
                {
                    // A PWM output that passed the kind check is dropped here when this pin has no
                    // PWM support.
                    if(isPwmSupported())
                    {
                        compatibleAssignments.add(SlotPath.escape(output.getName()),
                                                  BString.make(output.getOutputName().getValue()));
                    }
                }
                else
                {
                    // Any other compatible output is offered once, keyed by its escaped name.
                    compatibleAssignments.add(SlotPath.escape(output.getName()),
                                              BString.make(output.getOutputName().getValue()));
                }
                
                // This pin matches when it equals the output's first pin or, for two- and
                // three-pin outputs, any later pin. A pinNumber of 0 never matches, so such a pin
                // stays Unassigned even against outputs whose unused pins read 0.
                if((pinNumber == output.getPin().getValue() ||  (output instanceof ITwoPinIO && pinNumber == ((ITwoPinIO)output).getPin2().getValue())  || (output instanceof IThreePinIO && pinNumber == ((IThreePinIO)output).getPin2().getValue()) || (output instanceof IThreePinIO && pinNumber == ((IThreePinIO)output).getPin3().getValue())) && pinNumber != 0)
                {
                    selectedText = "Selected";
                    // The selection key starts as the raw output name and is then suffixed below
                    // with the side or stage that matched, following the same suffix scheme as the
                    // keys added above.
                    selectedValue = BString.make(output.getName());
                    // With reversible pins a floating selection is labelled by which of the
                    // output's pins matched; otherwise by this pin's order against its partner pin.
                    if(output instanceof BFloatingOutputBean)
                    {

                        // Without reversal, pin 7 with partner 8 gets _OPEN whichever of the
                        // output's pins matched, and pin 8 with partner 7 gets _CLOSE either way.
                        if(output.getPin().getValue() == pinNumber)
                        {
                            if(isReverseFloatPins() || isFirstFloatingPin())
                            {
                                selectedValue = BString.make(selectedValue.getString() + "_OPEN");
                            }
                            else
                            {
                                selectedValue = BString.make(selectedValue.getString() +"_CLOSE");
                            }
                        }
                        else
                        {
                            if(!isReverseFloatPins() && isFirstFloatingPin())
                            {
                                selectedValue = BString.make(selectedValue.getString() +"_OPEN");
                            }
                            else
                            {
                                selectedValue = BString.make(selectedValue.getString() + "_CLOSE");
                            }
                        }
                    }
                    else if(output instanceof ITwoPinIO)
                    {

                        // The stage suffix follows which of the output's pins equals this pin: the
                        // first pin gives _STG1 and the second gives _STG2.
                        if(pinNumber == output.getPin().getValue())
                        {
                            selectedValue = BString.make(selectedValue.getString() + "_STG1");
    
                        }
                        else if(pinNumber == ((ITwoPinIO)output).getPin2().getValue())
                        {
                            selectedValue = BString.make(selectedValue.getString() + "_STG2");
    
                        }
                    }
                    else if(output instanceof IThreePinIO)
                    {
                        if(pinNumber == output.getPin().getValue())
                        {
                            selectedValue = BString.make(selectedValue.getString() + "_STG1");
    
                        }
                        else if(pinNumber == ((IThreePinIO)output).getPin2().getValue())
                        {
                            selectedValue = BString.make(selectedValue.getString() + "_STG2");
    
                        }
                        else if(pinNumber == ((IThreePinIO)output).getPin3().getValue())
                        {
                            selectedValue = BString.make(selectedValue.getString() + "_STG3");
    
                        }
                    }

                }

                }
            }

            // Advances for every index, skipped outputs included, so the walk ends at the first
            // empty index.
            index++;
        }

        // iterate through accessory loop pins
        int loopIndex = 1;

        // Accessory loops are numbered from 1. The walk stops at the first number for which the
        // device reports no loop outputs, and each loop is fetched by the slot name loop followed
        // by that number.
        while(bean.getAccLoopOutputs(loopIndex) != null)
        {
            IAccessoryLoopBean accessoryLoop = (IAccessoryLoopBean)bean.getAccessoryLoop("loop" + loopIndex);
            // The loop name prefixes each key with an underscore and each label with a hyphen,
            // which keeps outputs from loops with different names apart. For example, loop name
            // AHU and output DO1 give the key AHU_DO1.
            BHonString loopName = accessoryLoop.getLoopName();
            // The output index is shared with the main walk above and must be reset for every
            // loop; otherwise each loop would start at the index where the previous walk stopped.
            index = 0;

            // Uses the same walk as the main list: read from index 0 until the loop has no output
            // at the index.
            while(accessoryLoop.getAccLoopOutputs().getOutput(index) != null)
            {
                BOutputBean output = accessoryLoop.getAccLoopOutputs().getOutput(index);

                if(output.getPin().getValue() > 0 || ((output instanceof BFloatingOutputBean) && ((BFloatingOutputBean)output).getPin2().getValue() > 0))
                {
                    // This is the same kind check as the main list, except that the non-PWM
                    // digital case tests the accessory-loop digital output type.
                    if((isAnalog && (output instanceof BAnalogOutputBean )&& !(output instanceof BFloatingOutputBean)) || (isDigital && (output instanceof BDigitalOutputBean || output instanceof BFloatingOutputBean)) || (isAnalog &&  (output instanceof BAccessoryLoopDigitalOutputBean) &&  !((BAccessoryLoopDigitalOutputBean)output).isPWMType()))
                    {
                    if(output instanceof BFloatingOutputBean)
                    {
                        if(!isReverseFloatPins())
                        {
                            if(isFirstFloatingPin())
                            {
                                compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                                  output.getName() +
                                                                                  "_OPEN"),
                                                          BString.make(loopName.getValue() + '-' +
                                                                       output.getOutputName().getValue() +
                                                                       "-OPEN"));
                            }
                            else
                            {
                                compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                                  output.getName() +
                                                                                  "_CLOSE"),
                                                          BString.make(loopName.getValue() + '-' +
                                                                       output.getOutputName().getValue() +
                                                                       "-CLOSE"));
                            }
                        }
                        else
                        {
                            compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                              output.getName() +
                                                                              "_OPEN"),
                                                      BString.make(loopName.getValue() + '-' +
                                                                   output.getOutputName().getValue() +
                                                                   "-OPEN"));
                            compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                              output.getName() +
                                                                              "_CLOSE"),
                                                      BString.make(loopName.getValue() + '-' +
                                                                   output.getOutputName().getValue() +
                                                                   "-CLOSE"));
                        }
                    }
                    else if(output instanceof ITwoPinIO)
                    {

                        compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                          output.getName() +
                                                                          "_STG1"),
                                                  BString.make(output.getOutputName().getValue() +
                                                               "-Stage1"));
                        compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                          output.getName() +
                                                                          "_STG2"),
                                                  BString.make(output.getOutputName().getValue() +
                                                               "-Stage2"));

                    }
                    else if(output instanceof IThreePinIO)
                    {

                        compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                          output.getName() +
                                                                          "_STG1"),
                                                  BString.make(output.getOutputName().getValue() +
                                                               "-Stage1"));
                        compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                          output.getName() +
                                                                          "_STG2"),
                                                  BString.make(output.getOutputName().getValue() +
                                                               "-Stage2"));
                        compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                          output.getName() +
                                                                          "_STG3"),
                                                  BString.make(output.getOutputName().getValue() +
                                                               "-Stage3"));

                    }
                    else if((output instanceof BDigitalOutputBean && ((BAccessoryLoopDigitalOutputBean)output).isPWMType()))
                    {
                        // As in the main list, PWM outputs are listed only when this pin supports
                        // PWM.
                        if(isPwmSupported())
                        {
                            compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                              output.getName()),
                                                      BString.make(loopName.getValue() + '-' +
                                                                   output.getOutputName().getValue()));
                        }
                    }
                    else
                    {
                        compatibleAssignments.add(SlotPath.escape(loopName.getValue() + '_' +
                                                                          output.getName()),
                                                  BString.make(loopName.getValue() + '-' +
                                                               output.getOutputName().getValue()));
                    }

                    // Matching uses the same rules as the main list, so a matching loop output
                    // found here replaces any selection found among the main outputs.
                    if((pinNumber == output.getPin().getValue() || (output instanceof ITwoPinIO && pinNumber == ((ITwoPinIO)output).getPin2().getValue())  || (output instanceof IThreePinIO && pinNumber == ((IThreePinIO)output).getPin2().getValue()) || (output instanceof IThreePinIO && pinNumber == ((IThreePinIO)output).getPin3().getValue())) && pinNumber != 0)
                    {
                        selectedText = "Selected";
                        // The selection key takes the loop-name prefix used by this loop's keys
                        // before the side or stage suffix is added.
                        selectedValue = BString.make(loopName.getValue() + '_' + output.getName());
                        if(output instanceof BFloatingOutputBean)
                        {

                            if(output.getPin().getValue() == pinNumber)
                            {
                                if(isReverseFloatPins() || isFirstFloatingPin())
                                {
                                    selectedValue = BString.make(selectedValue.getString() + "_OPEN");
                                }
                                else
                                {
                                    selectedValue = BString.make(selectedValue.getString() + "_CLOSE");
                                }
                            }
                            else
                            {
                                if(!isReverseFloatPins() && isFirstFloatingPin())
                                {
                                    selectedValue = BString.make(selectedValue.getString() + "_OPEN");
                                }
                                else
                                {
                                    selectedValue = BString.make(selectedValue.getString() + "_CLOSE");
                                }
                            }
                        }
                        else if(output instanceof ITwoPinIO)
                        {

                            if(pinNumber == output.getPin().getValue())
                            {
                                selectedValue = BString.make(selectedValue.getString() + "_STG1");
    
                            }
                            else if(pinNumber == ((ITwoPinIO)output).getPin2().getValue())
                            {
                                selectedValue = BString.make(selectedValue.getString() + "_STG2");
    
                            }
                        }
                        else if(output instanceof IThreePinIO)
                        {
                            if(pinNumber == output.getPin().getValue())
                            {
                                selectedValue = BString.make(selectedValue.getString() + "_STG1");
    
                            }
                            else if(pinNumber == ((IThreePinIO)output).getPin2().getValue())
                            {
                                selectedValue = BString.make(selectedValue.getString() + "_STG2");
    
                            }
                            else if(pinNumber == ((IThreePinIO)output).getPin3().getValue())
                            {
                                selectedValue = BString.make(selectedValue.getString() + "_STG3");
    
                            }
                        }
                    }

                    }
                }

                index++;
            }

            // Moves to the next loop number; the walk ends when the device has no outputs for it.
            loopIndex++;
        }

        // add the unassigned or selected option
        compatibleAssignments.add(selectedText, selectedValue);

        // The returned vector lists the choices first and the current selection or Unassigned
        // entry last.
        return compatibleAssignments;
    }

   
    /**
     * This full form passes the digital and reverse flags through to PinDetail and keeps the PWM
     * flag here. The PinDetail constructor it calls leaves the pure-digital-input flag false.
     */
    public OutputPinDetail(String label, boolean ioPin, int pinNumber,  BTerminalPosition position, boolean isAnalog, boolean isDigital, boolean isFixedPin, int otherFloatingPin, boolean reverseFloatPins, boolean isPwmSupported)
    {
        super(label, ioPin, pinNumber,position, isAnalog, isDigital, isFixedPin, otherFloatingPin, reverseFloatPins);
        this.pwmSupported = isPwmSupported;
        
    }
    
    /**
     * In this shorter form the PWM flag is passed to PinDetail in the digital position, so a pin
     * built this way is digital exactly when it supports PWM.
     */
    public OutputPinDetail(String label, boolean ioPin, int pinNumber,  BTerminalPosition position, boolean isAnalog, boolean isPwmSupported, boolean isFixedPin, int otherFloatingPin, boolean reverseFloatPins)
    {
        super(label, ioPin, pinNumber,position, isAnalog, isPwmSupported, isFixedPin, otherFloatingPin, reverseFloatPins);
        this.pwmSupported = isPwmSupported;
        
    }

    /**
     * @return the pwmSupported
     */
    public boolean isPwmSupported()
    {
        return pwmSupported;
    }

    /**
     * @param pwmSupported
     *            the pwmSupported to set
     */
    public void setPwmSupported(boolean pwmSupported)
    {
        // Changes only which PWM outputs later calls offer; the digital flag set at construction
        // stays as it was.
        this.pwmSupported = pwmSupported;
    }

    /**
     * Whether PWM outputs may be offered for this pin; getCompatibleAssignments reads it, and the
     * setter can change it after construction.
     */
    private boolean pwmSupported;
}
