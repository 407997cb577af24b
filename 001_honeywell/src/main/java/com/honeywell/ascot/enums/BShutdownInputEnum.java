/*
 * Defines a frozen enum of four shutdown input choices. Each instance's ordinal equals the int
 * constant declared beside it, so callers can switch on the ordinal or compare instances directly.
 * Lookups by ordinal or tag go through the enum's range, and the static block resolves TYPE for
 * getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BShutdownInputEnum extends BFrozenEnum
{

    private BShutdownInputEnum(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType()
    {
        return TYPE;
    }

    public static final BShutdownInputEnum make(int ordinal)
    {
        return (BShutdownInputEnum)BShutdownInputEnum.Undefined.getRange().get(ordinal, false);
    }

    public static final BShutdownInputEnum make(String tag)
    {
        return (BShutdownInputEnum)BShutdownInputEnum.Undefined.getRange().get(tag);
    }

    static Class loadClass(String name, boolean array)
    {
        try
        {
            Class c = Class.forName(name);
            // The caller passes an array descriptor, so with array false this returns the element
            // type of that array class, which is this class itself.
            return array ? c : c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            // A static initializer may not throw a checked exception, so a missing class is
            // rethrown as NoClassDefFoundError carrying the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static final int UNDEFINED = 0;
    public static final int di_no = 1;
    public static final int di_nc = 2;
    public static final int NVI_SHUT_DOWN = 3;

    public static final BShutdownInputEnum Undefined = new BShutdownInputEnum(0);
    public static final BShutdownInputEnum DI_NO = new BShutdownInputEnum(1);
    public static final BShutdownInputEnum DI_NC = new BShutdownInputEnum(2);
    public static final BShutdownInputEnum nviShutDown = new BShutdownInputEnum(3);
    public static final Type TYPE;
    public static final BShutdownInputEnum DEFAULT = Undefined;
    static Class enumClass;

    static
    {
        Class c = enumClass;
        if(c == null)
            c = enumClass = loadClass("[Lcom.honeywell.ascot.enums.BShutdownInputEnum;", false);
        TYPE = Sys.loadType(c);
    }
}
