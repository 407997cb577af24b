/*
 * Frozen enum of three power units with ordinals 13, 14 and 15, following the energy units that
 * end at 12. Each ordinal has one static instance, and the make factories return it by ordinal or
 * tag.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorEnergyTransferUnitEnum extends BFrozenEnum{

    public static final int WATT = 13;
    public static final int KILO_WATT = 14;
    public static final int BTUS_PER_HOUR = 15; 

    public final static BCustomSensorEnergyTransferUnitEnum Watt = new BCustomSensorEnergyTransferUnitEnum(WATT);
    public final static BCustomSensorEnergyTransferUnitEnum KiloWatt = new BCustomSensorEnergyTransferUnitEnum(KILO_WATT);
    public final static BCustomSensorEnergyTransferUnitEnum BTUsPerHour = new BCustomSensorEnergyTransferUnitEnum(BTUS_PER_HOUR);
    
    

    public static final Type TYPE = Sys.loadType(BCustomSensorEnergyTransferUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * Ordinals below 13 belong to other unit enums; make(15) returns BTUsPerHour.
     */
    public static final BCustomSensorEnergyTransferUnitEnum make(int ordinal) {
        return (BCustomSensorEnergyTransferUnitEnum) Watt.getRange().get(ordinal, false);
    }

    public static final BCustomSensorEnergyTransferUnitEnum make(String tag) {
        return (BCustomSensorEnergyTransferUnitEnum) Watt.getRange().get(tag);
    }

    /**
     * The private constructor keeps Watt, KiloWatt and BTUsPerHour the only instances.
     */
    private BCustomSensorEnergyTransferUnitEnum(int ordinal) {
        super(ordinal);
    }

}
