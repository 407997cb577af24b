/*
 * Single-valued frozen enum whose only constant, KilogramsPerCubicMeter, has ordinal 6, the number
 * after the current units' 5. make resolves 6 or its tag to that instance through the range
 * reached from it.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorDensityUnitEnum extends BFrozenEnum{

    public static final int KILOGRAMS_PER_CUBIC_METER = 6;
 
   

    public final static BCustomSensorDensityUnitEnum KilogramsPerCubicMeter = new BCustomSensorDensityUnitEnum(KILOGRAMS_PER_CUBIC_METER);
 
    

    public static final Type TYPE = Sys.loadType(BCustomSensorDensityUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * The only ordinal this type declares is 6, so make(6) is the one lookup that matches a
     * constant here.
     */
    public static final BCustomSensorDensityUnitEnum make(int ordinal) {
        return (BCustomSensorDensityUnitEnum) KilogramsPerCubicMeter.getRange().get(ordinal, false);
    }

    public static final BCustomSensorDensityUnitEnum make(String tag) {
        return (BCustomSensorDensityUnitEnum) KilogramsPerCubicMeter.getRange().get(tag);
    }

    private BCustomSensorDensityUnitEnum(int ordinal) {
        super(ordinal);
    }

}
