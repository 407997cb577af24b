/*
 * Defines a frozen Niagara enumeration of four choices for a main application digital output:
 * unconfigured at ordinal 0 and three numbered digital values at ordinals 1 to 3. Each int
 * constant feeds the private constructor of its instance, and the make factories resolve an
 * ordinal or a tag to that same instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDigitalMainApplicationOutputEnum extends BFrozenEnum {


    /**
     * The numbered values line up with their ordinals; for example, DIGITAL_VALUE_2 is 2, so value
     * n is make(n) for n from 1 to 3.
     */
    public static final int UNCONFIGURED = 0;
    public static final int DIGITAL_VALUE_1 = 1;
    public static final int DIGITAL_VALUE_2 = 2;
    public static final int DIGITAL_VALUE_3 = 3;
    public static final BDigitalMainApplicationOutputEnum Unconfigured = new BDigitalMainApplicationOutputEnum(UNCONFIGURED);
    public static final BDigitalMainApplicationOutputEnum digitalValue1 = new BDigitalMainApplicationOutputEnum(DIGITAL_VALUE_1);
    public static final BDigitalMainApplicationOutputEnum digitalValue2 = new BDigitalMainApplicationOutputEnum(DIGITAL_VALUE_2);
    public static final BDigitalMainApplicationOutputEnum digitalValue3 = new BDigitalMainApplicationOutputEnum(DIGITAL_VALUE_3);
    public static final Type TYPE = Sys.loadType(BDigitalMainApplicationOutputEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * Unconfigured acts only as the handle to the range that all four instances share.
     */
    public static final BDigitalMainApplicationOutputEnum make(int ordinal)
    {
      return (BDigitalMainApplicationOutputEnum)Unconfigured.getRange().get(ordinal, false);
    }

    public static final BDigitalMainApplicationOutputEnum make(String tag)
    {
      return (BDigitalMainApplicationOutputEnum)Unconfigured.getRange().get(tag);
    }

    /**
     * Private, so the four static fields are the only instances this class builds.
     */
    private BDigitalMainApplicationOutputEnum(int ordinal)
    {
        super(ordinal);
    }

}
