/*
 * Frozen enum of two enthalpy-difference units with ordinals 18 and 19, continuing after the
 * enthalpy units' 16 and 17. The make factories resolve an ordinal or tag to one of the two static
 * instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorEnthalpyDeltaUnitEnum extends BFrozenEnum{

    public static final int DELTA_KILO_JOULES_PER_KILOGRAM = 18;
    public static final int DELTA_BTUPER_POUND = 19; 

    public final static BCustomSensorEnthalpyDeltaUnitEnum DeltaKiloJoulesPerKilogram = new BCustomSensorEnthalpyDeltaUnitEnum(DELTA_KILO_JOULES_PER_KILOGRAM);
    public final static BCustomSensorEnthalpyDeltaUnitEnum DeltaBTUPerPound = new BCustomSensorEnthalpyDeltaUnitEnum(DELTA_BTUPER_POUND);
    
    
    

    public static final Type TYPE = Sys.loadType(BCustomSensorEnthalpyDeltaUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * The range lookup is reached through DeltaKiloJoulesPerKilogram; make(19) returns
     * DeltaBTUPerPound.
     */
    public static final BCustomSensorEnthalpyDeltaUnitEnum make(int ordinal) {
        return (BCustomSensorEnthalpyDeltaUnitEnum) DeltaKiloJoulesPerKilogram.getRange().get(ordinal, false);
    }

    public static final BCustomSensorEnthalpyDeltaUnitEnum make(String tag) {
        return (BCustomSensorEnthalpyDeltaUnitEnum) DeltaKiloJoulesPerKilogram.getRange().get(tag);
    }

    /**
     * Private, so the two static fields hold the only instances of this type.
     */
    private BCustomSensorEnthalpyDeltaUnitEnum(int ordinal) {
        super(ordinal);
    }

}
