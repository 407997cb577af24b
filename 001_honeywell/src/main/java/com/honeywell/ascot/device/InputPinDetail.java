/*
 * Extends the pin detail with a routine that builds the list of inputs a user may assign to this
 * pin. getCompatibleAssignments first walks the main input configuration and then every accessory
 * loop. It keeps each input whose pin is set, whose source tag is not Undefined, and whose analog
 * or digital kind matches this pin's flags. Its last entry records whether one of those inputs
 * sits on this pin. Both constructors forward to PinDetail, and the shorter one sets isZone to
 * false.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.inputs.BAnalogInputBean;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;

import java.util.ArrayList;
import java.util.Iterator;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;

/**
 * Subclass of PinDetail bean to accommodate business logic for the input pin detail bean instances.
 */
public class InputPinDetail extends PinDetail
{
    /**
     * Collects the main and accessory loop inputs that are compatible with this pin,
     * plus an entry for the input currently assigned to it (or "Unassigned").
     */ 
    public BVector getCompatibleAssignments(IDeviceBean deviceBean)
    {
        BInputsConfigurationBean ioConfigBean = deviceBean.getInputsConfigurationBean();
        BVector bv = new BVector();
        String cselection = "Unassigned";
        BString selectedParam = BString.make("--Unassigned--");
        ArrayList usedPins = new ArrayList();
        int count = 0;
        // Indexes from 0 until getInput returns null, so any input after a null gap is never
        // reached.
        while(ioConfigBean.getInput(count) != null)
        {
            BInputBean inputBean = ioConfigBean.getInput(count);
            // Requires a pin above 0, a source tag other than Undefined, and a bean type matching
            // this pin's isAnalog or isDigital flag.
            if (inputBean.getPin().getValue() > 0
                && !"Undefined".equals(inputBean.getInputSource().getValue().getTag())
                && ((isAnalog && inputBean instanceof BAnalogInputBean) || (isDigital && inputBean instanceof BDigitalInputBean)))
            {
                // Recording main-input pins lets the accessory pass skip inputs on an already used
                // pin; for example, a main input on pin 3 hides any accessory input also on pin 3.
                usedPins.add(new Integer(inputBean.getPin().getValue()));
                // The key is escaped so the name is usable as a vector slot name; the value is the
                // display name.
                bv.add(SlotPath.escape(inputBean.getName()), BString.make(inputBean.getInputName().getValue()));
                // If several inputs match this pin, the last one seen sets selectedParam.
                if (pinNumber == inputBean.getPin().getValue() && pinNumber != 0)
                {
                    cselection = "Selected";
                    selectedParam = BString.make(inputBean.getName());
                }
            }
            count++;
        }
        int index = 1;
        // Accessory loops are numbered from 1, and the same index names the loop bean, so index 2
        // looks up "loop2"; the walk stops at the first missing number.
        while(deviceBean.getAccLoopInputs(index) != null)
        {
            BInputsConfigurationBean acclpfb = deviceBean.getAccLoopInputs(index);
            IAccessoryLoopBean accloop = (IAccessoryLoopBean)deviceBean.getAccessoryLoop("loop"+index);
            BHonString loop = accloop.getLoopName();
            count = 0;
            while(acclpfb.getInput(count) != null)
            {
                BInputBean inputBean = accloop.getAccLoopInputs().getInput(count);
                if (inputBean.getPin().getValue() > 0
                    && !"Undefined".equals(inputBean.getInputSource().getValue().getTag())
                    && ((isAnalog && inputBean instanceof BAnalogInputBean) // Both acc loop inputs and main inputs can be analog
                    || (isDigital && inputBean instanceof BDigitalInputBean))
                    && !pinExists(usedPins, inputBean.getPin().getValue()))
                {
                    // The key joins loop and input names with an underscore and is escaped, while
                    // the label joins them with a hyphen.
                    bv.add(SlotPath.escape(loop.getValue()+'_'+inputBean.getName()),
                           BString.make(loop.getValue()+'-'+inputBean.getInputName().getValue()));
                    if (pinNumber == inputBean.getPin().getValue() && pinNumber != 0)
                    {
                        cselection = "Selected";
                        selectedParam = BString.make(loop.getValue()+'_'+inputBean.getName());
                    }
                }
                count++;
            }
            index++;
        }
        // The final slot is named Selected or Unassigned; its value is the unescaped matching
        // name, or --Unassigned-- when nothing is on this pin.
        bv.add(SlotPath.escape(cselection), selectedParam);
        return bv;
    }


    /**
     * @return true if the pin number is already in the given list
     */
    private final boolean pinExists(ArrayList pinNumbers, int pinNumber)
    {
        // A linear scan that keeps going after a match; only the true or false outcome is used.
        Iterator itr = pinNumbers.iterator();
        boolean pinExists = false;
        while(itr.hasNext())
        {
            if (((Integer)itr.next()).intValue() == pinNumber)
            {
                pinExists = true;
            }
        }
        return pinExists;
    }

    public InputPinDetail(String name, boolean isAnalog, int pinNumber, BTerminalPosition terminalPosition,
                          boolean isDigital, boolean directAssignment, boolean isFlexible, int enumeration, boolean useRefPin)
    {
        // Defaults isZone to false.
        this(name, isAnalog, pinNumber, terminalPosition, isDigital, directAssignment, isFlexible, enumeration, useRefPin, false);
    }

    public InputPinDetail(String name, boolean isAnalog, int pinNumber, BTerminalPosition terminalPosition,
                          boolean isDigital, boolean directAssignment, boolean isFlexible, int enumeration, boolean useRefPin,
                          boolean isZone)
    {
        super(name, isAnalog, pinNumber, terminalPosition, isDigital, directAssignment, isFlexible, enumeration, useRefPin, isZone);
    }

}
