/*
 * Defines a frozen enum of eleven space humidity sources at ordinals 0 through 10. These run from
 * Undefined, through two voltage-range inputs, five numbered C7400S_RH entries and two custom
 * inputs, to nviSpaceRH. Each instance shares its ordinal with an int constant. The make methods
 * resolve ordinals or tags through the range, and the static block loads the Type returned by
 * getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceHumidityConv extends BFrozenEnum
{

    private BSpaceHumidityConv(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSpaceHumidityConv make(int ordinal)
    {
        // The lookup goes through Undefined's range, which all instances share. For example,
        // make(10) resolves to nviSpaceRH and make(0) resolves to Undefined.
        return (BSpaceHumidityConv)BSpaceHumidityConv.Undefined.getRange().get(ordinal, false);
    }

    public static final BSpaceHumidityConv make(String tag)
    {
        return (BSpaceHumidityConv)BSpaceHumidityConv.Undefined.getRange().get(tag);
    }

    static Class loadClass(String name, boolean array)
    {
        try
        {
            // Class.forName accepts the array descriptor form, "[L" followed by the class name and
            // ";", and returns the array class.
            Class c = Class.forName(name);
            return array ? c : c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static final int UNDEFINED = 0;
    public static final int UI_RH_0_10VDC = 1;
    public static final int UI_RH_2_10VDC = 2;
    /**
     * The five C7400S_RH constants take ordinals 3 through 7 in suffix order, so suffix n has
     * ordinal n + 3. For example, C7400S_RH_2 is 5.
     */
    public static final int C7400S_RH_0 = 3;
    public static final int C7400S_RH_1 = 4;
    public static final int C7400S_RH_2 = 5;
    public static final int C7400S_RH_3 = 6;
    public static final int C7400S_RH_4 = 7;
    public static final int UI_CUSTOM_1 = 8;
    public static final int UI_CUSTOM_2 = 9;
    public static final int NVI_SPACE_RH = 10;

    public static final BSpaceHumidityConv Undefined = new BSpaceHumidityConv(0);
    public static final BSpaceHumidityConv UI_RH_0_10vdc = new BSpaceHumidityConv(1);
    public static final BSpaceHumidityConv UI_RH_2_10vdc = new BSpaceHumidityConv(2);
    public static final BSpaceHumidityConv C7400sRH_0 = new BSpaceHumidityConv(3);
    public static final BSpaceHumidityConv C7400sRH_1 = new BSpaceHumidityConv(4);
    public static final BSpaceHumidityConv C7400sRH_2 = new BSpaceHumidityConv(5);
    public static final BSpaceHumidityConv C7400sRH_3 = new BSpaceHumidityConv(6);
    public static final BSpaceHumidityConv C7400sRH_4 = new BSpaceHumidityConv(7);
    public static final BSpaceHumidityConv UI_Custom1 = new BSpaceHumidityConv(8);
    public static final BSpaceHumidityConv UI_Custom2 = new BSpaceHumidityConv(9);
    public static final BSpaceHumidityConv nviSpaceRH = new BSpaceHumidityConv(10);
    public static final Type TYPE;
    public static final BSpaceHumidityConv DEFAULT = Undefined;
    static Class enumClass;

    static
    {
        Class c = enumClass;
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSpaceHumidityConv;", false);
        // Static initializers run in source order, so TYPE is assigned only after every instance
        // above exists.
        TYPE = Sys.loadType(c);
    }
}
