/*
 * Defines volt, millivolt and kilovolt as frozen enum values with ordinals 83 to 85, converted
 * from a stored ordinal or tag by make.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorVoltageUnitEnum extends BFrozenEnum {

    public final static int VOLT = 83;
    public final static int MILLI_VOLT = 84;
    public final static int KILO_VOLT = 85;


    public final static BCustomSensorVoltageUnitEnum Volt = new BCustomSensorVoltageUnitEnum(VOLT);
    public final static BCustomSensorVoltageUnitEnum MilliVolt = new BCustomSensorVoltageUnitEnum(MILLI_VOLT);
    public final static BCustomSensorVoltageUnitEnum KiloVolt = new BCustomSensorVoltageUnitEnum(KILO_VOLT);

    public final static Type TYPE = Sys.loadType(BCustomSensorVoltageUnitEnum.class) ;
    public final Type getType() { return TYPE ; }

    /**
     * Resolves through the range reached from Volt. The argument is the declared ordinal, so
     * make(84) returns MilliVolt, while 1 matches none of the three constants.
     */
    public static final BCustomSensorVoltageUnitEnum make(int ordinal) { return (BCustomSensorVoltageUnitEnum)Volt.getRange().get(ordinal, false) ; }
    public static final BCustomSensorVoltageUnitEnum make(String tag) { return (BCustomSensorVoltageUnitEnum)Volt.getRange().get(tag) ; }

    private BCustomSensorVoltageUnitEnum(int ordinal) {
        super(ordinal) ;
    }

}
