package com.honeywell.ascot.beans.io.outputs;

import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDigitalOutputBean
    extends BOutputBean
{
    
    public boolean isPWMType()
    {
        boolean restrictionCheck = false;
        String name = getOutputAssignment().getValue().getTag();
        if ((name.indexOf("PWM") != -1) || (name.indexOf("pwm") != -1) || (name.indexOf("Pwm") != -1))
        {
            restrictionCheck = true;
        }
        return restrictionCheck;
    }
    
    
    public void addInvalidAssignments(List invalidPoints)
    {
        int pin = getPin().getValue();
        if (pin == -1)
        {
            invalidPoints.add(getOutputName().getValue());
        }
    }
    
    
    public void addValidAssignments(List validPoints)
    {
        int pin = getPin().getValue();
        if (pin > 0)
        {
            validPoints.add(getOutputName().getValue());
        }
    }
    
    /*+ ------------------------------------------------------------ +*/
    /*+ BOG TYPE DEFINITION (DO NOT EDIT THIS SECTION) +*/
    /*+ ------------------------------------------------------------ +*/

    // @formatter:off
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BDigitalOutputBean.class);
    
    // @formatter:on
    /*+ ------------------------------------------------------------ +*/
    /*+ END BOG TYPE DEFINITION +*/
    /*+ ------------------------------------------------------------ +*/

}
