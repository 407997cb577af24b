/*
 * Defines a two-value Niagara frozen enum with ordinals 0 and 1. The first instance, CORactHtg, is
 * the way into the range for both make methods and is also DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuCOREnum
  extends BFrozenEnum
{

    public static final int CORACT_HTG             = 0;
    public static final int CORACT_CLG             = 1;

    public static final BCvahuCOREnum CORactHtg    = new BCvahuCOREnum(CORACT_HTG);
    public static final BCvahuCOREnum CORactClg    = new BCvahuCOREnum(CORACT_CLG);

    public static final BCvahuCOREnum make(int ordinal)
    {
        // make(1) returns CORactClg. With only two instances, 0 and 1 are the only ordinals that
        // name a declared value.
        return (BCvahuCOREnum)CORactHtg.getRange().get(ordinal, false);
    }

    public static final BCvahuCOREnum make(String tag)
    {
        return (BCvahuCOREnum)CORactHtg.getRange().get(tag);
    }

    private BCvahuCOREnum(int ordinal)
    {
        super(ordinal);
    }
    public final Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BCvahuCOREnum.class);

    public static final BCvahuCOREnum DEFAULT = CORactHtg;
}
