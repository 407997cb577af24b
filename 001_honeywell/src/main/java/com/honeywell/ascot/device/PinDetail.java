package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;

import javax.baja.sys.BVector;

/**
 * Describes one terminal pin and what kind of signal it can carry. The base class offers no
 * assignments.
 */
public class PinDetail implements Comparable
{

    public boolean isPureDigitalInput()
    {
        return isPureDigitalInput;
    }

    public boolean isReverseFloatPins()
    {
        return reverseFloatPins;
    }

    public String getLabel()
    {
        return label;
    }

    public int getPinNumber()
    {
        return pinNumber;
    }

    public boolean isIOPin()
    {
        return ioPin;
    }

    public boolean isAnalog()
    {
        return isAnalog;
    }

    public boolean isDigital()
    {
        return isDigital;
    }

    public boolean isFixedPin()
    {
        return isFixedPin;
    }

    /**
     * A pin is the first floating pin when its number is lower than the other floating pin.
     */
    public boolean isFirstFloatingPin()
    {
        boolean isFirstPin = false;

        // If both pins have the same number, or the partner is not set and is lower, this returns
        // false, so the pin is treated as the CLOSE side.
        if(pinNumber < otherFloatingPin)
        {
            isFirstPin = true;
        }

        return isFirstPin;
    }

    /**
     * This method is used to determine if the pin is an analog input.
     */
    public boolean isAnalogInput()
    {
        boolean is = false;

        if(isAnalog() && this instanceof InputPinDetail) {
            is = true;
        }

        return is;
    }

    /**
     * This method is used to determine if the pin is an analog output.
     */
    public boolean isAnalogOutput()
    {
        boolean is = false;

        if(isAnalog() && this instanceof OutputPinDetail) {
            is = true;
        }

        return is;
    }

    /**
     * This method is used to determine if the pin is digital input.
     */
    public boolean isDigitalInput()
    {
        boolean is = false;

        if(isDigital() && this instanceof InputPinDetail) {
            is = true;
        }

        return is;
    }

    /**
     * This method is used to determine if the pin is digital output.
     */
    public boolean isDigitalOutput()
    {
        boolean is = false;

        if(isDigital() && this instanceof OutputPinDetail) {
            is = true;
        }

        return is;
    }

    /**
     * Compare the pin detail object against the
     * supplied instance
     * 
     * @param obj
     * @return int
     */
    public int compareTo(Object obj)
    {
        int result = 0;

        // Throws ClassCastException for anything that is not a PinDetail.
        PinDetail pd = (PinDetail)obj;

        // Pins are ordered digital only, then both analog and digital (or neither), then analog
        // only; pins of the same kind compare equal.
        int rank = (isAnalog ? 1 : 0) - (isDigital ? 1 : 0);
        int otherRank = (pd.isAnalog ? 1 : 0) - (pd.isDigital ? 1 : 0);
        if(rank > otherRank)
        {
            result = 1;
        }
        else if(rank < otherRank)
        {
            result = -1;
        }
        else
        {
            result = 0;
        }

        return result;
    }

    /**
     * This field is never set in the code shown. Floating order comes only from otherFloatingPin.
     */
    protected int firstFloatingPin;
    protected int otherFloatingPin;

    public int getOtherFloatingPin()
    {
        return otherFloatingPin;
    }

    public BTerminalPosition getPosition()
    {
        return position;
    }

    protected boolean reverseFloatPins;
    protected boolean isPureDigitalInput;
    protected String label;
    protected int pinNumber;
    protected boolean ioPin;
    protected boolean isDigital;
    protected boolean isAnalog;
    protected boolean isFixedPin;
    protected BTerminalPosition position;


    public PinDetail(String label, boolean ioPin, int pinNumber, BTerminalPosition position, boolean isAnalog, boolean isDigital, boolean isFixedPin, int otherFloatingPin, boolean reverseFloatPins)
    {
        // Pins made through this constructor are never pure digital inputs.
        this(label, ioPin, pinNumber, position, isAnalog, isDigital, isFixedPin, otherFloatingPin, reverseFloatPins,false);
    }

    public PinDetail(String label, boolean ioPin, int pinNumber, BTerminalPosition position, boolean isAnalog, boolean isDigital, boolean isFixedPin, int otherFloatingPin, boolean reverseFloatPins, boolean isPureDigitalInput)
    {
        
        this.label = label;
        this.ioPin = ioPin;
        this.pinNumber = pinNumber;
        this.position = position;
        this.isAnalog = isAnalog;
        this.isDigital = isDigital;
        this.isFixedPin = isFixedPin;
        this.otherFloatingPin = otherFloatingPin;
        this.reverseFloatPins = reverseFloatPins;
        this.isPureDigitalInput = isPureDigitalInput;

        
    }

    /**
     * Subclasses override this. The base version returns an empty list, not null.
     */
    public BVector getCompatibleAssignments(IDeviceBean bean)
    {
        BVector emptyAssignments = new BVector();

        return emptyAssignments;
    }

}
