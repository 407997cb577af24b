/*
 * Defines a frozen enum of eight relative humidity sensor sources at ordinals 0 through 7. It has
 * the layout of BSpaceRelativeHumiditySensorEnum with ZioRHYSnapshot inserted at ordinal 3. Each
 * instance shares its ordinal with an int constant. The make methods resolve ordinals or tags
 * through the range, and the static block loads the Type that getType returns.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceRelativeHumiditySensorZioEnum extends BFrozenEnum
{

    private BSpaceRelativeHumiditySensorZioEnum(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSpaceRelativeHumiditySensorZioEnum make(int ordinal)
    {
        // All instances share this range. For example, make(7) resolves to
        // nviSpaceHum_levPercentoutSnapshot, the highest ordinal declared.
        return (BSpaceRelativeHumiditySensorZioEnum)BSpaceRelativeHumiditySensorZioEnum.Undefined.getRange().get(ordinal, false);
    }

    public static final BSpaceRelativeHumiditySensorZioEnum make(String tag)
    {
        return (BSpaceRelativeHumiditySensorZioEnum)BSpaceRelativeHumiditySensorZioEnum.Undefined.getRange().get(tag);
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
     * Inserting ZIO_RHYSNAPSHOT at 3 pushes C7400S_RHYSNAPSHOT to 4 and every later entry up by
     * one, compared with BSpaceRelativeHumiditySensorEnum. For example, UI_CUSTOM_1 is 5 here but
     * 4 there, so the same ordinal does not name the same choice in the two classes.
     */
    public static final int ZIO_RHYSNAPSHOT = 3;
    public static final int C7400S_RHYSNAPSHOT = 4;
    public static final int UI_CUSTOM_1 = 5;
    public static final int UI_CUSTOM_2 = 6;
    public static final int NVI_SPACE_HUM_LEV_PERCENTOUT_SNAPSHOT = 7;

    public static final BSpaceRelativeHumiditySensorZioEnum Undefined = new BSpaceRelativeHumiditySensorZioEnum(0);
    public static final BSpaceRelativeHumiditySensorZioEnum UI_RH_0_10vdc = new BSpaceRelativeHumiditySensorZioEnum(1);
    public static final BSpaceRelativeHumiditySensorZioEnum UI_RH_2_10vdc = new BSpaceRelativeHumiditySensorZioEnum(2);
    public static final BSpaceRelativeHumiditySensorZioEnum ZioRHYSnapshot = new BSpaceRelativeHumiditySensorZioEnum(3);
    public static final BSpaceRelativeHumiditySensorZioEnum C7400sRHYSnapshot = new BSpaceRelativeHumiditySensorZioEnum(4);
    public static final BSpaceRelativeHumiditySensorZioEnum UI_Custom1 = new BSpaceRelativeHumiditySensorZioEnum(5);
    public static final BSpaceRelativeHumiditySensorZioEnum UI_Custom2 = new BSpaceRelativeHumiditySensorZioEnum(6);
    public static final BSpaceRelativeHumiditySensorZioEnum nviSpaceHum_levPercentoutSnapshot = new BSpaceRelativeHumiditySensorZioEnum(7);
    public static final Type TYPE;
    /**
     * No DEFAULT alias is declared here.
     */
    static Class enumClass;

    static
    {
        Class c = enumClass;
        // enumClass starts null, so the class is loaded and cached here before Sys.loadType
        // registers it. This happens after all eight instances exist.
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;", false);
        TYPE = Sys.loadType(c);
    }
}
