/*
 * Defines the wall module occupancy override as a digital input bean. Its only change is a
 * stricter pin rule; all other behaviour comes from BDigitalInputBean and BInputBean.
 */
package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.device.PinDetail;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Wall module occupancy override input bean
 *
 */
public class BWallModuleOccupancyOverrideBean
        extends BDigitalInputBean
{
    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    public boolean isValidAssignment(PinDetail pinDetail)
    {
        // This replaces the parent's analog-or-digital test. Only a pin reporting
        // isPureDigitalInput passes, so an analog pin that BDigitalInputBean would accept is
        // rejected here.
        return pinDetail.isPureDigitalInput();
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BWallModuleOccupancyOverrideBean.class);
}
