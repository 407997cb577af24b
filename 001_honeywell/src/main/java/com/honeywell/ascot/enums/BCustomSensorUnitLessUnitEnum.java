/*
 * Holds the single unit for values with no physical unit, ordinal 71, as a frozen enum resolved
 * through make.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorUnitLessUnitEnum extends BFrozenEnum {

    public final static int VALFLOAT = 71;

    public final static BCustomSensorUnitLessUnitEnum VALfloat = new BCustomSensorUnitLessUnitEnum(VALFLOAT);

    public final static Type TYPE = Sys.loadType(BCustomSensorUnitLessUnitEnum.class) ;
    public final Type getType() { return TYPE ; }

    /**
     * With only one value, make(71) returns VALfloat, and no other ordinal has a declared instance
     * in this type.
     */
    public static final BCustomSensorUnitLessUnitEnum make(int ordinal) { return (BCustomSensorUnitLessUnitEnum)VALfloat.getRange().get(ordinal, false) ; }
    public static final BCustomSensorUnitLessUnitEnum make(String tag) { return (BCustomSensorUnitLessUnitEnum)VALfloat.getRange().get(tag) ; }

    private BCustomSensorUnitLessUnitEnum(int ordinal) {
        super(ordinal) ;
    }
}
