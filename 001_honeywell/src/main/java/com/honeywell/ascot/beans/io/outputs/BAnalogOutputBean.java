package com.honeywell.ascot.beans.io.outputs;

import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAnalogOutputBean
    extends BOutputBean
{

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
        
        
        public boolean isAssignable(boolean verifyCompatibility)
        {
            boolean restrictionCheck = false;
            if (super.isAssignable(verifyCompatibility))
            {
                if (!verifyCompatibility)
                    restrictionCheck = true;
                else
                
                    // floating outputs are never assignable as plain analog outputs
                    if (!(this instanceof BFloatingOutputBean))
                    
                        restrictionCheck = true;
                    
                
            }
            return restrictionCheck;
        }
    
    
    /*+ ------------------------------------------------------------ +*/
    /*+ BOG TYPE DEFINITION (DO NOT EDIT THIS SECTION) +*/
    /*+ ------------------------------------------------------------ +*/

    // @formatter:off
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAnalogOutputBean.class);
    // @formatter:on
    /*+ ------------------------------------------------------------ +*/
    /*+ END BOG TYPE DEFINITION +*/
    /*+ ------------------------------------------------------------ +*/

}
