/*
 * Defines five Niagara frozen enum values with ordinals 0 to 4: None, and Staged_1 to Staged_4.
 * The ordinal of each Staged value equals its suffix number. Both make methods return existing
 * instances found through the range of None, which is also DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuCoolingTypeConvPkgdEcon
  extends BFrozenEnum
{

    public static final int NONE                = 0;
    public static final int STAGED_1            = 1;
    public static final int STAGED_2            = 2;
    public static final int STAGED_3            = 3;
    public static final int STAGED_4            = 4;

    public static final BCvahuCoolingTypeConvPkgdEcon None      = new BCvahuCoolingTypeConvPkgdEcon(NONE);
    public static final BCvahuCoolingTypeConvPkgdEcon Staged_1  = new BCvahuCoolingTypeConvPkgdEcon(STAGED_1);
    public static final BCvahuCoolingTypeConvPkgdEcon Staged_2  = new BCvahuCoolingTypeConvPkgdEcon(STAGED_2);
    public static final BCvahuCoolingTypeConvPkgdEcon Staged_3  = new BCvahuCoolingTypeConvPkgdEcon(STAGED_3);
    public static final BCvahuCoolingTypeConvPkgdEcon Staged_4  = new BCvahuCoolingTypeConvPkgdEcon(STAGED_4);

    /**
     * Because the ordinal matches the stage number, make(3) returns Staged_3 and make(0) returns
     * None.
     */
    public static final BCvahuCoolingTypeConvPkgdEcon make(int ordinal)
    {
        return (BCvahuCoolingTypeConvPkgdEcon)None.getRange().get(ordinal, false);
    }

    public static final BCvahuCoolingTypeConvPkgdEcon make(String tag)
    {
        return (BCvahuCoolingTypeConvPkgdEcon)None.getRange().get(tag);
    }

    private BCvahuCoolingTypeConvPkgdEcon(int ordinal)
    {
        super(ordinal);
    }
    public final Type getType() { return TYPE; }

    /**
     * TYPE is loaded after the five instance fields, so they already exist; DEFAULT below then
     * aliases None.
     */
    public static final Type TYPE = Sys.loadType(BCvahuCoolingTypeConvPkgdEcon.class);

    public static final BCvahuCoolingTypeConvPkgdEcon DEFAULT = None;
}
