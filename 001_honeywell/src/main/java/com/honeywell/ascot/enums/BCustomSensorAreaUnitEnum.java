/*
 * Frozen enum of four area units with ordinals 0 to 3. Each unit is created once in a static
 * field, and make resolves an ordinal or tag to one of them through the shared range. These
 * ordinals start a numbering that the other custom-sensor unit enums continue, so the current
 * units begin at 4.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorAreaUnitEnum extends BFrozenEnum{

    public static final int SQUARE_METER = 0;
    public static final int SQUARE_CENTIMETER = 1;
    public static final int SQUARE_INCH = 2;
    public static final int SQUARE_FOOT = 3;
   

    public final static BCustomSensorAreaUnitEnum SquareMeter = new BCustomSensorAreaUnitEnum(SQUARE_METER);
    public final static BCustomSensorAreaUnitEnum SquareCentimeter = new BCustomSensorAreaUnitEnum(SQUARE_CENTIMETER);
    public final static BCustomSensorAreaUnitEnum SquareInch = new BCustomSensorAreaUnitEnum(SQUARE_INCH);
    public final static BCustomSensorAreaUnitEnum SquareFoot = new BCustomSensorAreaUnitEnum(SQUARE_FOOT);
    

    public static final Type TYPE = Sys.loadType(BCustomSensorAreaUnitEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * For example, make(SQUARE_INCH), that is make(2), returns SquareInch rather than a new
     * object.
     */
    public static final BCustomSensorAreaUnitEnum make(int ordinal) {
        return (BCustomSensorAreaUnitEnum) SquareMeter.getRange().get(ordinal, false);
    }

    public static final BCustomSensorAreaUnitEnum make(String tag) {
        return (BCustomSensorAreaUnitEnum) SquareMeter.getRange().get(tag);
    }

    private BCustomSensorAreaUnitEnum(int ordinal) {
        super(ordinal);
    }

}
