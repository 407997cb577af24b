/*
 * Defines a three-value Niagara frozen enum with ordinals 0 to 2, where Undefined also serves as
 * DEFAULT. Both make methods look up the existing instance through the range of Undefined, so
 * make(1) returns FreeAnalog.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuAdditionalAnalogOPEnum
  extends BFrozenEnum
{

    public static final int UNDEFINED                  = 0;
    public static final int FREE_ANALOG                = 1;
    public static final int FREE_FLOATING              = 2;

    public static final BCvahuAdditionalAnalogOPEnum Undefined         = new BCvahuAdditionalAnalogOPEnum(UNDEFINED);
    public static final BCvahuAdditionalAnalogOPEnum FreeAnalog        = new BCvahuAdditionalAnalogOPEnum(FREE_ANALOG);
    public static final BCvahuAdditionalAnalogOPEnum FreeFloating      = new BCvahuAdditionalAnalogOPEnum(FREE_FLOATING);

    public static final BCvahuAdditionalAnalogOPEnum make(int ordinal)
    {
        return (BCvahuAdditionalAnalogOPEnum)Undefined.getRange().get(ordinal, false);
    }

    public static final BCvahuAdditionalAnalogOPEnum make(String tag)
    {
        return (BCvahuAdditionalAnalogOPEnum)Undefined.getRange().get(tag);
    }

    private BCvahuAdditionalAnalogOPEnum(int ordinal)
    {
        super(ordinal);
    }
    public final Type getType() { return TYPE; }

    /**
     * TYPE is declared after the instance fields, so Java static initialization has already
     * created all three when the type is loaded.
     */
    public static final Type TYPE = Sys.loadType(BCvahuAdditionalAnalogOPEnum.class);

    /**
     * DEFAULT is an alias of Undefined, not a new value, so DEFAULT == Undefined holds.
     */
    public static final BCvahuAdditionalAnalogOPEnum DEFAULT = Undefined;
}
