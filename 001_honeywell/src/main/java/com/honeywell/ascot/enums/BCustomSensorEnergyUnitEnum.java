/*
 * Frozen enum of six energy units numbered 7 to 12, after the density unit's 6 and before the
 * power units' 13. There is one static instance per ordinal, and the two make factories map an
 * ordinal or tag to it through the range reached from KilowattHour.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorEnergyUnitEnum extends BFrozenEnum{

    /**
     * Ordinals run without gaps from 7 to 12; for example, MEGA_BTU is 8 and WATT_HOUR is 12.
     */
    public static final int KILOWATT_HOUR = 7;
    public static final int MEGA_BTU = 8;
    public static final int JOULE = 9; 
    public static final int BRITISH_THERMAL_UNIT = 10;
    public static final int KILO_BTU = 11;
    public static final int WATT_HOUR = 12;

    public final static BCustomSensorEnergyUnitEnum KilowattHour = new BCustomSensorEnergyUnitEnum(KILOWATT_HOUR);
    public final static BCustomSensorEnergyUnitEnum MegaBTU = new BCustomSensorEnergyUnitEnum(MEGA_BTU);
    public final static BCustomSensorEnergyUnitEnum Joule = new BCustomSensorEnergyUnitEnum(JOULE);
    public final static BCustomSensorEnergyUnitEnum BritishThermalUnit = new BCustomSensorEnergyUnitEnum(BRITISH_THERMAL_UNIT);
    public final static BCustomSensorEnergyUnitEnum KiloBTU = new BCustomSensorEnergyUnitEnum(KILO_BTU);
    public final static BCustomSensorEnergyUnitEnum WattHour = new BCustomSensorEnergyUnitEnum(WATT_HOUR);
    
    

    public static final Type TYPE = Sys.loadType(BCustomSensorEnergyUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * make(10) returns BritishThermalUnit; this type declares no ordinal outside 7 to 12.
     */
    public static final BCustomSensorEnergyUnitEnum make(int ordinal) {
        return (BCustomSensorEnergyUnitEnum) KilowattHour.getRange().get(ordinal, false);
    }

    public static final BCustomSensorEnergyUnitEnum make(String tag) {
        return (BCustomSensorEnergyUnitEnum) KilowattHour.getRange().get(tag);
    }

    /**
     * Private, so the six static fields are the only instances that make can return.
     */
    private BCustomSensorEnergyUnitEnum(int ordinal) {
        super(ordinal);
    }

}
