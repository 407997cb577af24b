/*
 * Marks an input bean as digital. Naming, source, pin handling and copying are inherited from
 * BInputBean; this class only changes which pins the input may be assigned to.
 */
package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.device.PinDetail;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * DigitalInputBean
 *
 */
public class BDigitalInputBean
        extends BInputBean
{
    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    public boolean isValidAssignment(PinDetail pinDetail)
    {
        // A pin passes if it reports either analog or digital. Digital inputs may therefore sit on
        // analog pins too, unlike BAnalogInputBean, which accepts only isAnalog pins.
        return pinDetail.isAnalog() || pinDetail.isDigital();
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BDigitalInputBean.class);
}
