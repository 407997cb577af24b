/*
 * Frozen enum of three frequency units with ordinals 20, 21 and 22, following the delta enthalpy
 * units' 19. Each ordinal has one static instance, and the make factories look it up by ordinal or
 * tag.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorFrequencyUnitEnum extends BFrozenEnum{

    public static final int HERTZ = 20;
    public static final int KILO_HERTZ = 21;
    public static final int MEGA_HERTZ = 22; 

    public final static BCustomSensorFrequencyUnitEnum Hertz = new BCustomSensorFrequencyUnitEnum(HERTZ);
    public final static BCustomSensorFrequencyUnitEnum KiloHertz = new BCustomSensorFrequencyUnitEnum(KILO_HERTZ);
    public final static BCustomSensorFrequencyUnitEnum MegaHertz = new BCustomSensorFrequencyUnitEnum(MEGA_HERTZ);
    
    
    
    

    public static final Type TYPE = Sys.loadType(BCustomSensorFrequencyUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * The lookup goes through the range reached from Hertz; make(21) returns KiloHertz.
     */
    public static final BCustomSensorFrequencyUnitEnum make(int ordinal) {
        return (BCustomSensorFrequencyUnitEnum) Hertz.getRange().get(ordinal, false);
    }

    public static final BCustomSensorFrequencyUnitEnum make(String tag) {
        return (BCustomSensorFrequencyUnitEnum) Hertz.getRange().get(tag);
    }

    /**
     * Private, so Hertz, KiloHertz and MegaHertz are the only instances.
     */
    private BCustomSensorFrequencyUnitEnum(int ordinal) {
        super(ordinal);
    }

}
