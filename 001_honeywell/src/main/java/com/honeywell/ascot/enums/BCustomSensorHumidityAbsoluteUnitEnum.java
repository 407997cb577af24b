/*
 * Frozen enum of two absolute-humidity units with ordinals 23 and 24. These are the highest of the
 * custom-sensor unit ordinals, a sequence that starts at 0 with the area units. make resolves an
 * ordinal or tag to one of the two static instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorHumidityAbsoluteUnitEnum extends BFrozenEnum{

    public static final int GRAMS_PER_KILOGRAM = 23;
    public static final int POUNDS_PER_POUND = 24;

    public final static BCustomSensorHumidityAbsoluteUnitEnum GramsPerKilogram = new BCustomSensorHumidityAbsoluteUnitEnum(GRAMS_PER_KILOGRAM);
    public final static BCustomSensorHumidityAbsoluteUnitEnum PoundsPerPound = new BCustomSensorHumidityAbsoluteUnitEnum(POUNDS_PER_POUND);
    
    

    public static final Type TYPE = Sys.loadType(BCustomSensorHumidityAbsoluteUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * make(24) returns PoundsPerPound; ordinals 0 to 22 belong to the other unit enums.
     */
    public static final BCustomSensorHumidityAbsoluteUnitEnum make(int ordinal) {
        return (BCustomSensorHumidityAbsoluteUnitEnum) GramsPerKilogram.getRange().get(ordinal, false);
    }

    public static final BCustomSensorHumidityAbsoluteUnitEnum make(String tag) {
        return (BCustomSensorHumidityAbsoluteUnitEnum) GramsPerKilogram.getRange().get(tag);
    }

    private BCustomSensorHumidityAbsoluteUnitEnum(int ordinal) {
        super(ordinal);
    }

}
