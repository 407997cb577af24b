/*
 * Frozen enum of two enthalpy units, ordinals 16 and 17, placed after the power units ending at 15
 * and before the delta units starting at 18. make maps an ordinal or tag to its static instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorEnthalpyUnitEnum extends BFrozenEnum{

    public static final int KILO_JOULES_PER_KILOGRAM = 16;
    public static final int BTUPER_POUND = 17; 

    public final static BCustomSensorEnthalpyUnitEnum KiloJoulesPerKilogram = new BCustomSensorEnthalpyUnitEnum(KILO_JOULES_PER_KILOGRAM);
    public final static BCustomSensorEnthalpyUnitEnum BTUPerPound = new BCustomSensorEnthalpyUnitEnum(BTUPER_POUND);
    
    

    public static final Type TYPE = Sys.loadType(BCustomSensorEnthalpyUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * make(16) returns KiloJoulesPerKilogram and make(17) returns BTUPerPound, both taken from the
     * range reached through the first constant.
     */
    public static final BCustomSensorEnthalpyUnitEnum make(int ordinal) {
        return (BCustomSensorEnthalpyUnitEnum) KiloJoulesPerKilogram.getRange().get(ordinal, false);
    }

    public static final BCustomSensorEnthalpyUnitEnum make(String tag) {
        return (BCustomSensorEnthalpyUnitEnum) KiloJoulesPerKilogram.getRange().get(tag);
    }

    /**
     * Private, so no instances beyond the two constants exist.
     */
    private BCustomSensorEnthalpyUnitEnum(int ordinal) {
        super(ordinal);
    }

}
