/*
 * Defines a closed set of three setpoint input sources as singleton instances of a Niagara frozen
 * enum. Each instance is paired with an int constant that holds the same ordinal. The make methods
 * resolve an ordinal or a tag to one of these instances through the range the enum reports. The
 * static block loads the class's Type so that getType can return it. Undefined sits at ordinal 2,
 * after the two snapshot sources, not at 0.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSetpointInputSourceEnum extends BFrozenEnum
{

    private BSetpointInputSourceEnum(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSetpointInputSourceEnum make(int ordinal)
    {
        // Every instance reports the same range, so the lookup gives the same result through the
        // heat snapshot instance as through Undefined. For example, make(1) resolves to
        // TemperatureSetpointCalculatorEFF_COOL_SETPTSnapshot.
        return (BSetpointInputSourceEnum)BSetpointInputSourceEnum.TemperatureSetpointCalculatorEFF_HEAT_SETPTSnapshot.getRange().get(ordinal, false);
    }

    public static final BSetpointInputSourceEnum make(String tag)
    {
        return (BSetpointInputSourceEnum)BSetpointInputSourceEnum.TemperatureSetpointCalculatorEFF_HEAT_SETPTSnapshot.getRange().get(tag);
    }

    static Class loadClass(String name, boolean array)
    {
        try
        {
            Class c = Class.forName(name);
            return array ? c : c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static final int TEMPERATURE_SETPOINT_CALCULATOR_EFF_HEAT_SETPTSNAPSHOT = 0;
    public static final int TEMPERATURE_SETPOINT_CALCULATOR_EFF_COOL_SETPTSNAPSHOT = 1;
    public static final int UNDEFINED = 2;

    public static final BSetpointInputSourceEnum TemperatureSetpointCalculatorEFF_HEAT_SETPTSnapshot = new BSetpointInputSourceEnum(0);
    public static final BSetpointInputSourceEnum TemperatureSetpointCalculatorEFF_COOL_SETPTSnapshot = new BSetpointInputSourceEnum(1);
    public static final BSetpointInputSourceEnum Undefined = new BSetpointInputSourceEnum(2);
    public static final Type TYPE;
    static Class enumClass;

    static 
    {
        Class c = enumClass;
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSetpointInputSourceEnum;", false);
        // Static initializers run in source order, so TYPE is assigned only after all three
        // instances above have been created.
        TYPE = Sys.loadType(c);
    }
}
