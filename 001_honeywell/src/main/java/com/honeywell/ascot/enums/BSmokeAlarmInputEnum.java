/*
 * Defines a frozen enum of four smoke alarm input choices, from Undefined at 0 to nviSmokeAlm at
 * 3. Each instance mirrors the ordinal of its int constant. The make methods map an ordinal or a
 * tag onto these instances through the shared range, and the static block loads the Type returned
 * by getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSmokeAlarmInputEnum extends BFrozenEnum
{

    private BSmokeAlarmInputEnum(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BSmokeAlarmInputEnum make(int ordinal)
    {
        return (BSmokeAlarmInputEnum)BSmokeAlarmInputEnum.Undefined.getRange().get(ordinal, false);
    }

    public static final BSmokeAlarmInputEnum make(String tag)
    {
        return (BSmokeAlarmInputEnum)BSmokeAlarmInputEnum.Undefined.getRange().get(tag);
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
    public static final int di_no = 1;
    public static final int di_nc = 2;
    public static final int NVI_SMOKE_ALM = 3;

    public static final BSmokeAlarmInputEnum Undefined = new BSmokeAlarmInputEnum(0);
    public static final BSmokeAlarmInputEnum DI_NO = new BSmokeAlarmInputEnum(1);
    public static final BSmokeAlarmInputEnum DI_NC = new BSmokeAlarmInputEnum(2);
    public static final BSmokeAlarmInputEnum nviSmokeAlm = new BSmokeAlarmInputEnum(3);
    public static final Type TYPE;
    /**
     * DEFAULT is a second reference to Undefined (ordinal 0), not a new instance, so DEFAULT ==
     * Undefined holds by identity.
     */
    public static final BSmokeAlarmInputEnum DEFAULT = Undefined;
    static Class enumClass;

    static
    {
        Class c = enumClass;
        // enumClass has no initializer and is still null when this block first runs. The class is
        // therefore loaded here and cached in that field.
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BSmokeAlarmInputEnum;", false);
        TYPE = Sys.loadType(c);
    }
}
