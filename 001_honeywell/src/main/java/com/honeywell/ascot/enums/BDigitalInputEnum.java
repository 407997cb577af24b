/*
 * Defines a frozen Niagara enumeration for a digital input reading with three values: off, on and
 * invalid. The invalid value sits at ordinal 255 rather than 2, so the ordinals are not
 * contiguous. The make methods map an ordinal or a tag back to one of the three static singletons.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDigitalInputEnum extends BFrozenEnum {


    public static final int DIGITAL_INPUT_OFF = 0;
    public static final int DIGITAL_INPUT_ON = 1;
    /**
     * Ordinals 2 to 254 have no member, so this enum cannot be treated as a dense index from 0 to
     * n.
     */
    public static final int DIGITAL_INPUT_INVALID = 255;
    public static final BDigitalInputEnum digitalInputOff = new BDigitalInputEnum(DIGITAL_INPUT_OFF);
    public static final BDigitalInputEnum digitalInputOn = new BDigitalInputEnum(DIGITAL_INPUT_ON);
    public static final BDigitalInputEnum digitalInputInvalid = new BDigitalInputEnum(DIGITAL_INPUT_INVALID);
    public static final Type TYPE = Sys.loadType(BDigitalInputEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * For example, make(255) returns digitalInputInvalid and make(1) returns digitalInputOn.
     */
    public static final BDigitalInputEnum make(int ordinal)
    {
      return (BDigitalInputEnum)digitalInputOff.getRange().get(ordinal, false);
    }

    public static final BDigitalInputEnum make(String tag)
    {
      return (BDigitalInputEnum)digitalInputOff.getRange().get(tag);
    }

    private BDigitalInputEnum(int ordinal)
    {
        super(ordinal);
    }

}
