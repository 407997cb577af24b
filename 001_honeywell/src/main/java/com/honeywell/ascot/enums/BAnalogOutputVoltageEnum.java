/*
 * Frozen enum with four values, one for each int constant. The private constructor leaves the four
 * static instances as the only values, and both make overloads look them up in the range reached
 * through AO_0_10vdcDir.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAnalogOutputVoltageEnum defines the analog output voltage range and its direction.
 */
public final class BAnalogOutputVoltageEnum extends BFrozenEnum {    
    /**
     * The ordinals pair up: even values are the _DIR variants and odd values the _REV variants,
     * with 0 and 1 covering 0-10 and 2 and 3 covering 2-10, so make(3) yields AO_2_10vdcRev.
     */
    public static final int AO_0_10VDC_DIR = 0;
    public static final int AO_0_10VDC_REV = 1;
    public static final int AO_2_10VDC_DIR = 2;
    public static final int AO_2_10VDC_REV = 3;

    public static final BAnalogOutputVoltageEnum AO_0_10vdcDir = new BAnalogOutputVoltageEnum(AO_0_10VDC_DIR);
    public static final BAnalogOutputVoltageEnum AO_0_10vdcRev = new BAnalogOutputVoltageEnum(AO_0_10VDC_REV);
    public static final BAnalogOutputVoltageEnum AO_2_10vdcDir = new BAnalogOutputVoltageEnum(AO_2_10VDC_DIR);
    public static final BAnalogOutputVoltageEnum AO_2_10vdcRev = new BAnalogOutputVoltageEnum(AO_2_10VDC_REV);

    /*- AUTO-GENERATED-CODE-START -*/

    //region Type

    @Override
    public final Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAnalogOutputVoltageEnum.class);
    //endregion Type

    //region Factory

    public static final BAnalogOutputVoltageEnum make(int ordinal) { return (BAnalogOutputVoltageEnum)AO_0_10vdcDir.getRange().get(ordinal, false); }

    /**
     * Looks up by tag rather than by ordinal; AO_0_10vdcDir serves only as a handle to the type's
     * range.
     */
    public static final BAnalogOutputVoltageEnum make(String tag) {return (BAnalogOutputVoltageEnum)AO_0_10vdcDir.getRange().get(tag); }
    //endregion Factory

    //region Constructors

    private BAnalogOutputVoltageEnum(int ordinal) { super(ordinal); }
    //endregion Constructors

    /*- AUTO-GENERATED-CODE-END -*/
}
