/*
 * Defines a frozen enum of seven relative humidity sensor sources at ordinals 0 through 6. These
 * run from Undefined, through two voltage-range inputs, a single C7400sRHYSnapshot and two custom
 * inputs, to nviSpaceHum_levPercentoutSnapshot. Each instance shares its ordinal with an int
 * constant. The make methods resolve by ordinal or tag through the range, and the static block
 * loads TYPE for getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceRelativeHumiditySensorEnum extends BFrozenEnum
{

    private BSpaceRelativeHumiditySensorEnum(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSpaceRelativeHumiditySensorEnum make(int ordinal)
    {
        // Undefined's range serves every instance. For example, make(6) resolves to
        // nviSpaceHum_levPercentoutSnapshot.
        return (BSpaceRelativeHumiditySensorEnum)BSpaceRelativeHumiditySensorEnum.Undefined.getRange().get(ordinal, false);
    }

    public static final BSpaceRelativeHumiditySensorEnum make(String tag)
    {
        return (BSpaceRelativeHumiditySensorEnum)BSpaceRelativeHumiditySensorEnum.Undefined.getRange().get(tag);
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
    /**
     * A single snapshot entry at ordinal 3 takes the place of the numbered C7400S_RH set found in
     * the humidity conversion enums. As a result, ordinal 4 here is UI_CUSTOM_1, not a C7400S
     * entry.
     */
    public static final int C7400S_RHYSNAPSHOT = 3;
    public static final int UI_CUSTOM_1 = 4;
    public static final int UI_CUSTOM_2 = 5;
    public static final int NVI_SPACE_HUM_LEV_PERCENTOUT_SNAPSHOT = 6;

    public static final BSpaceRelativeHumiditySensorEnum Undefined = new BSpaceRelativeHumiditySensorEnum(0);
    public static final BSpaceRelativeHumiditySensorEnum UI_RH_0_10vdc = new BSpaceRelativeHumiditySensorEnum(1);
    public static final BSpaceRelativeHumiditySensorEnum UI_RH_2_10vdc = new BSpaceRelativeHumiditySensorEnum(2);
    public static final BSpaceRelativeHumiditySensorEnum C7400sRHYSnapshot = new BSpaceRelativeHumiditySensorEnum(3);
    public static final BSpaceRelativeHumiditySensorEnum UI_Custom1 = new BSpaceRelativeHumiditySensorEnum(4);
    public static final BSpaceRelativeHumiditySensorEnum UI_Custom2 = new BSpaceRelativeHumiditySensorEnum(5);
    public static final BSpaceRelativeHumiditySensorEnum nviSpaceHum_levPercentoutSnapshot = new BSpaceRelativeHumiditySensorEnum(6);
    public static final Type TYPE;
    /**
     * No DEFAULT alias is declared. Undefined at ordinal 0 is the lowest value.
     */
    static Class enumClass;

    static
    {
        Class c = enumClass;
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;", false);
        // TYPE is set only after the instances above exist, because static initializers run in
        // source order.
        TYPE = Sys.loadType(c);
    }
}
