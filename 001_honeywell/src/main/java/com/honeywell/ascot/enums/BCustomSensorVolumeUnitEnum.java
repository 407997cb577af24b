/*
 * Defines six volume units, cubic meter through gallon, as frozen enum values numbered 86 to 91,
 * and turns a stored ordinal or tag back into the shared instance through make.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorVolumeUnitEnum extends BFrozenEnum {

    /**
     * Ordinals start at 86, right after the voltage units' 83 to 85, and no other unit enum in
     * this package uses 86 to 91.
     */
    public final static int CUBIC_METER = 86;
    public final static int LITER = 87;
    public final static int CUBIC_FOOT = 88;
    public final static int KILO_LITER = 89;
    public final static int MILLI_LITER = 90;
    public final static int GALLON = 91;

    public final static BCustomSensorVolumeUnitEnum CubicMeter = new BCustomSensorVolumeUnitEnum(
            CUBIC_METER);
    public final static BCustomSensorVolumeUnitEnum Liter = new BCustomSensorVolumeUnitEnum(LITER);
    public final static BCustomSensorVolumeUnitEnum CubicFoot = new BCustomSensorVolumeUnitEnum(
            CUBIC_FOOT);
    public final static BCustomSensorVolumeUnitEnum KiloLiter = new BCustomSensorVolumeUnitEnum(
            KILO_LITER);
    public final static BCustomSensorVolumeUnitEnum MilliLiter = new BCustomSensorVolumeUnitEnum(
            MILLI_LITER);
    public final static BCustomSensorVolumeUnitEnum Gallon = new BCustomSensorVolumeUnitEnum(GALLON);

    public final static Type TYPE = Sys.loadType(BCustomSensorVolumeUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * Looks up the declared ordinal, not a position: make(91) returns Gallon, while 0 matches none
     * of these six.
     */
    public static final BCustomSensorVolumeUnitEnum make(int ordinal) {
        return (BCustomSensorVolumeUnitEnum) CubicMeter.getRange().get(ordinal, false);
    }

    public static final BCustomSensorVolumeUnitEnum make(String tag) {
        return (BCustomSensorVolumeUnitEnum) CubicMeter.getRange().get(tag);
    }


    /**
     * Private, so the six static instances above are the only ones, and make hands back one of
     * them rather than a new object.
     */
    private BCustomSensorVolumeUnitEnum(int ordinal) {
        super(ordinal);
    }
}
