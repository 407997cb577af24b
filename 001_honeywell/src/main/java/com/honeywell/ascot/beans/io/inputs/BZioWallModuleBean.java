package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.io.IOInterface;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Z-IO Wall Module Status Bean
 *
 */
public class BZioWallModuleBean
        extends BAnalogInputBean
{
    ////////////////////////////////////////////////////////////////
    // Property "engineeringUnits"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>engineeringUnits</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BZioWallModuleBean#getEngineeringUnits
     * @see com.honeywell.ascot.beans.io.inputs.BZioWallModuleBean#setEngineeringUnits
     */
    public static final Property engineeringUnits = newProperty(0, new BHonEnum(), null);

    /**
     * Get the <code>engineeringUnits</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BZioWallModuleBean#engineeringUnits
     * @return BHonEnum
     */
    public BHonEnum getEngineeringUnits() { return (BHonEnum)get(engineeringUnits); }

    /**
     * Set the <code>engineeringUnits</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BZioWallModuleBean#engineeringUnits
     * @param value BHonEnum instance
     */
    public void setEngineeringUnits(BHonEnum value) { set(engineeringUnits, value, null); }

    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    /**
     * copyTo
     * @param bInterface 
     */
    public void copyTo(IOInterface bInterface)
    {
        // Base and analog fields, including the calibrate flag, are copied first; engineering
        // units are copied only between two wall module beans, by setting the value on the
        // target's existing enum.
        super.copyTo(bInterface);

        //engineeringUnits specific property copies
        if (bInterface instanceof BZioWallModuleBean)
        {
            ((BZioWallModuleBean)bInterface).getEngineeringUnits().
                setValue(this.getEngineeringUnits().getValue());
        }
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BZioWallModuleBean.class);
}
