package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.BHonEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Set point knob type input bean
 *
 */
public class BSetpPointKnobTypeBean
        extends BAnalogInputBean
{
    ////////////////////////////////////////////////////////////////
    // Property "setPointKnobType"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>setPointKnobType</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean#getSetPointKnobType
     * @see com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean#setSetPointKnobType
     */
    public static final Property setPointKnobType = newProperty(0, new BHonEnum(), null);

    /**
     * Get the <code>setPointKnobType</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean#setPointKnobType
     * @return BHonEnum
     */
    public BHonEnum getSetPointKnobType() { return (BHonEnum)get(setPointKnobType); }

    /**
     * Set the <code>setPointKnobType</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean#setPointKnobType
     * @param value BHonEnum instance
     */
    public void setSetPointKnobType(BHonEnum value) { set(setPointKnobType, value, null); }

    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BSetpPointKnobTypeBean.class);
}
