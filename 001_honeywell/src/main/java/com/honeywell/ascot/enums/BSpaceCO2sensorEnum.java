/*
 * Defines a frozen enum of CO2 sensor sources. Each instance mirrors the ordinal of an int
 * constant, and the ordinals are not contiguous: they are 0 to 3, then 14. The make methods
 * resolve ordinals or tags through the range, and the static block loads TYPE for getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceCO2sensorEnum extends BFrozenEnum
{

    private BSpaceCO2sensorEnum(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSpaceCO2sensorEnum make(int ordinal)
    {
        return (BSpaceCO2sensorEnum)BSpaceCO2sensorEnum.Undefined.getRange().get(ordinal, false);
    }

    public static final BSpaceCO2sensorEnum make(String tag)
    {
        return (BSpaceCO2sensorEnum)BSpaceCO2sensorEnum.Undefined.getRange().get(tag);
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

    public static final int UNDEFINED = 0;
    public static final int UI_CO_2 = 1;
    public static final int UI_CUSTOM_1 = 2;
    public static final int UI_CUSTOM_2 = 3;
    /**
     * Ordinals jump from 3 to 14, so no constant or instance in this class has an ordinal from 4
     * through 13.
     */
    public static final int NVI_SPACE_CO2_PPMOUT_SNAPSHOT = 14;

    public static final BSpaceCO2sensorEnum Undefined = new BSpaceCO2sensorEnum(0);
    public static final BSpaceCO2sensorEnum UI_Co2 = new BSpaceCO2sensorEnum(1);
    public static final BSpaceCO2sensorEnum UI_Custom1 = new BSpaceCO2sensorEnum(2);
    public static final BSpaceCO2sensorEnum UI_Custom2 = new BSpaceCO2sensorEnum(3);
    /**
     * This instance must carry 14 to stay equal to NVI_SPACE_CO2_PPMOUT_SNAPSHOT. Unlike some
     * enums in this package, this class declares no DEFAULT alias.
     */
    public static final BSpaceCO2sensorEnum nviSpaceCO2_ppmoutSnapshot = new BSpaceCO2sensorEnum(14);
    public static final Type TYPE;
    static Class enumClass;

    static
    {
        Class c = enumClass;
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSpaceCO2sensorEnum;", false);
        TYPE = Sys.loadType(c);
    }
}
