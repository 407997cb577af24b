/*
 * Defines a frozen enum of five space CO2 sources, from Undefined at 0 to nviSpaceCO2 at 4. Each
 * instance carries the ordinal of the matching int constant. The make methods look up instances by
 * ordinal or tag through the range, and the static block loads the Type that getType returns.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceCO2 extends BFrozenEnum
{

    private BSpaceCO2(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSpaceCO2 make(int ordinal)
    {
        // All instances share one range. For example, make(4) resolves to nviSpaceCO2, the highest
        // ordinal declared here.
        return (BSpaceCO2)BSpaceCO2.Undefined.getRange().get(ordinal, false);
    }

    public static final BSpaceCO2 make(String tag)
    {
        return (BSpaceCO2)BSpaceCO2.Undefined.getRange().get(tag);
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
    /**
     * The int constants are spelled differently from the instances (UI_Co2 here, UI_CO2 below) but
     * share their ordinals, 1 in this case.
     */
    public static final int UI_Co2 = 1;
    public static final int UI_CUSTOM_1 = 2;
    public static final int UI_CUSTOM_2 = 3;
    public static final int NVI_SPACE_CO2 = 4;

    public static final BSpaceCO2 Undefined = new BSpaceCO2(0);
    public static final BSpaceCO2 UI_CO2 = new BSpaceCO2(1);
    public static final BSpaceCO2 UI_Custom1 = new BSpaceCO2(2);
    public static final BSpaceCO2 UI_Custom2 = new BSpaceCO2(3);
    public static final BSpaceCO2 nviSpaceCO2 = new BSpaceCO2(4);
    public static final Type TYPE;
    public static final BSpaceCO2 DEFAULT = Undefined;
    static Class enumClass;

    static
    {
        Class c = enumClass;
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSpaceCO2;", false);
        TYPE = Sys.loadType(c);
    }
}
