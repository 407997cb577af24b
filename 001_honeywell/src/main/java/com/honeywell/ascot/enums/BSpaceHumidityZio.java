/*
 * Defines a frozen enum of twelve space humidity sources at ordinals 0 through 11. It follows the
 * same layout as BSpaceHumidityConv, except that ZioRH is inserted at ordinal 3. Each instance
 * shares its ordinal with an int constant. The make methods resolve ordinals or tags through the
 * range, and the static block loads the Type returned by getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceHumidityZio extends BFrozenEnum
{

    private BSpaceHumidityZio(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSpaceHumidityZio make(int ordinal)
    {
        // Undefined's range covers every instance declared here. For example, make(11) resolves to
        // nviSpaceRH, the last ordinal.
        return (BSpaceHumidityZio)BSpaceHumidityZio.Undefined.getRange().get(ordinal, false);
    }

    public static final BSpaceHumidityZio make(String tag)
    {
        return (BSpaceHumidityZio)BSpaceHumidityZio.Undefined.getRange().get(tag);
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
    public static final int UI_RH_0_10VDC = 1;
    public static final int UI_RH_2_10VDC = 2;
    public static final int ZIO_RH = 3;
    /**
     * Because ZIO_RH takes ordinal 3, the C7400S_RH run shifts to ordinals 4 through 8, so suffix
     * n has ordinal n + 4. C7400S_RH_0 is therefore 4 here but 3 in BSpaceHumidityConv, so an
     * ordinal cannot be moved between the two classes unchanged. The same one-step shift applies
     * to the custom inputs and to NVI_SPACE_RH, which is 11 here and 10 there.
     */
    public static final int C7400S_RH_0 = 4;
    public static final int C7400S_RH_1 = 5;
    public static final int C7400S_RH_2 = 6;
    public static final int C7400S_RH_3 = 7;
    public static final int C7400S_RH_4 = 8;
    public static final int UI_CUSTOM_1 = 9;
    public static final int UI_CUSTOM_2 = 10;
    public static final int NVI_SPACE_RH = 11;

    public static final BSpaceHumidityZio Undefined = new BSpaceHumidityZio(0);
    public static final BSpaceHumidityZio UI_RH_0_10vdc = new BSpaceHumidityZio(1);
    public static final BSpaceHumidityZio UI_RH_2_10vdc = new BSpaceHumidityZio(2);
    public static final BSpaceHumidityZio ZioRH = new BSpaceHumidityZio(3);
    public static final BSpaceHumidityZio C7400sRH_0 = new BSpaceHumidityZio(4);
    public static final BSpaceHumidityZio C7400sRH_1 = new BSpaceHumidityZio(5);
    public static final BSpaceHumidityZio C7400sRH_2 = new BSpaceHumidityZio(6);
    public static final BSpaceHumidityZio C7400sRH_3 = new BSpaceHumidityZio(7);
    public static final BSpaceHumidityZio C7400sRH_4 = new BSpaceHumidityZio(8);
    public static final BSpaceHumidityZio UI_Custom1 = new BSpaceHumidityZio(9);
    public static final BSpaceHumidityZio UI_Custom2 = new BSpaceHumidityZio(10);
    public static final BSpaceHumidityZio nviSpaceRH = new BSpaceHumidityZio(11);
    public static final Type TYPE;
    /**
     * DEFAULT refers to the Undefined instance itself, ordinal 0.
     */
    public static final BSpaceHumidityZio DEFAULT = Undefined;
    static Class enumClass;

    static
    {
        Class c = enumClass;
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSpaceHumidityZio;", false);
        // This runs after all twelve instances have been created, because static initializers run
        // in source order.
        TYPE = Sys.loadType(c);
    }
}
