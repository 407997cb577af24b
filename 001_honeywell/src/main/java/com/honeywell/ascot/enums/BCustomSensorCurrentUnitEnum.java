/*
 * Frozen enum of two current units whose ordinals are 4 and 5 rather than 0 and 1, continuing
 * after the area units' 0 to 3. make turns an ordinal or tag into one of the two static instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorCurrentUnitEnum extends BFrozenEnum{

    public static final int AMPERE = 4;
    public static final int MILLIAMPERE = 5;
    

    public final static BCustomSensorCurrentUnitEnum Ampere = new BCustomSensorCurrentUnitEnum(AMPERE);
    public final static BCustomSensorCurrentUnitEnum Milliampere = new BCustomSensorCurrentUnitEnum(MILLIAMPERE);
    

    public static final Type TYPE = Sys.loadType(BCustomSensorCurrentUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * Expects 4 or 5: make(4) returns Ampere, and 0 is not one of this type's ordinals.
     */
    public static final BCustomSensorCurrentUnitEnum make(int ordinal) {
        return (BCustomSensorCurrentUnitEnum) Ampere.getRange().get(ordinal, false);
    }

    public static final BCustomSensorCurrentUnitEnum make(String tag) {
        return (BCustomSensorCurrentUnitEnum) Ampere.getRange().get(tag);
    }

    private BCustomSensorCurrentUnitEnum(int ordinal) {
        super(ordinal);
    }

}
