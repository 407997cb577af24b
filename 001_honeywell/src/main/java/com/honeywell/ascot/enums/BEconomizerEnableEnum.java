/*
 * Defines a frozen Niagara enumeration for an economizer enable state with three values: off at 0,
 * on at 1 and a null state at ordinal -1. DEFAULT points at the off instance, not the null one,
 * and the make factories map an ordinal or a tag back to a singleton.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEconomizerEnableEnum extends BFrozenEnum {


    public static final int ECONOMIZER_ENABLE_OFF = 0;
    public static final int ECONOMIZER_ENABLE_ON = 1;
    /**
     * The null state uses a negative ordinal, so code that filters on ordinal >= 0, or uses
     * ordinals as array indexes, would skip it or throw.
     */
    public static final int ECONOMIZER_ENABLE_NUL = -1;
    public static final BEconomizerEnableEnum economizerEnableOff = new BEconomizerEnableEnum(ECONOMIZER_ENABLE_OFF);
    public static final BEconomizerEnableEnum economizerEnableOn = new BEconomizerEnableEnum(ECONOMIZER_ENABLE_ON);
    public static final BEconomizerEnableEnum economizerEnableNul = new BEconomizerEnableEnum(ECONOMIZER_ENABLE_NUL);
    /**
     * Alias of economizerEnableOff, so its ordinal is 0.
     */
    public static final BEconomizerEnableEnum DEFAULT = economizerEnableOff;
    public static final Type TYPE = Sys.loadType(BEconomizerEnableEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * For example, make(-1) returns economizerEnableNul and make(0) returns economizerEnableOff.
     */
    public static final BEconomizerEnableEnum make(int ordinal)
    {
      return (BEconomizerEnableEnum)economizerEnableOff.getRange().get(ordinal, false);
    }

    public static final BEconomizerEnableEnum make(String tag)
    {
      return (BEconomizerEnableEnum)economizerEnableOff.getRange().get(tag);
    }

    private BEconomizerEnableEnum(int ordinal)
    {
        super(ordinal);
    }

}
