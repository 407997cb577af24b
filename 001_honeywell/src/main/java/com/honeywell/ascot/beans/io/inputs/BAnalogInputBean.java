package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.device.PinDetail;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Analog Input bean
 *
 */
public class BAnalogInputBean
        extends BInputBean
{
    ////////////////////////////////////////////////////////////////
    // Property "canCalibrate"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>canCalibrate</code> property.
     * Whether this input can be calibrated.
     * @see com.honeywell.ascot.beans.io.inputs.BAnalogInputBean#getCanCalibrate
     * @see com.honeywell.ascot.beans.io.inputs.BAnalogInputBean#setCanCalibrate
     */
    public static final Property canCalibrate = newProperty(0, false, null);

    /**
     * Get the <code>canCalibrate</code> property.
     * Whether this input can be calibrated.
     * @see com.honeywell.ascot.beans.io.inputs.BAnalogInputBean#canCalibrate
     */
    public boolean getCanCalibrate() { return getBoolean(canCalibrate); }

    /**
     * Set the <code>canCalibrate</code> property.
     * Whether this input can be calibrated.
     * @see com.honeywell.ascot.beans.io.inputs.BAnalogInputBean#canCalibrate
     */
    public void setCanCalibrate(boolean v) { setBoolean(canCalibrate, v, null); }

    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    /**
     * Method to determine if local sensor
     * can be calibrated or not
     * @return boolean
     */
    public boolean canBeCalibrated()
    {
        // Returns the stored canCalibrate flag as is; it defaults to false, so a new analog input
        // reports that it cannot be calibrated until the flag is set.
        return getCanCalibrate();
    }

    /**
     * copyTo
     * @param bInterface 
     */
    public void copyTo(IOInterface bInterface)
    {
        // Base fields (name, source, pin) are copied first; the calibrate flag is copied only when
        // the target is also an analog input bean, so copying into a plain input bean silently
        // drops it.
        super.copyTo(bInterface);

        //canCalibrate specific property copies
        if (bInterface instanceof BAnalogInputBean)
        {
            ((BAnalogInputBean)bInterface).setCanCalibrate(getCanCalibrate());
        }
    }

    /**
     * Analog inputs accept only pins that report themselves as analog; subclasses that do not
     * override this inherit the same rule.
     */
    public boolean isValidAssignment(PinDetail pinDetail)
    {
        return pinDetail.isAnalog();
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BAnalogInputBean.class);
}
