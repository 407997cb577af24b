/*
 * Defines three local schedule types, with ordinals 0 to 2, in a Baja frozen enum. There is one
 * instance per constant, make(int) and make(String) resolve values through the shared range, and
 * the static block sets TYPE for getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BLocalScheduleTypeEnum defines an enumeration of local schedule types.
 *
 */
public final class BLocalScheduleTypeEnum extends BFrozenEnum {

    /**
     * The ordinals are 0, 1 and 2 in declaration order. Each is the value its instance below is
     * built with.
     */
    public final static int DEFAULT_OCCUPIED = 0;
    public final static int DEFAULT_UN_OCCUPIED = 1;
    public final static int CUSTOM_SCHEDULE = 2;

    /**
     * Singletons created at class initialization. The private constructor stops any further
     * instances.
     */
    public final static BLocalScheduleTypeEnum Default_Occupied = new BLocalScheduleTypeEnum(DEFAULT_OCCUPIED);
    public final static BLocalScheduleTypeEnum Default_UnOccupied = new BLocalScheduleTypeEnum(DEFAULT_UN_OCCUPIED);
    public final static BLocalScheduleTypeEnum Custom_Schedule = new BLocalScheduleTypeEnum(CUSTOM_SCHEDULE);


    public final Type getType() {
        return TYPE;
    }

    public final static Type TYPE;

    public static final BLocalScheduleTypeEnum make(int ordinal) {
        // Default_Occupied is only a way to reach the range shared by all values. For example,
        // make(2) returns Custom_Schedule.
        return (BLocalScheduleTypeEnum) Default_Occupied.getRange().get(ordinal, false);
    }

    public static final BLocalScheduleTypeEnum make(String tag) {
        return (BLocalScheduleTypeEnum) Default_Occupied.getRange().get(tag);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//Class initialization code:
    static Class typeClass;
    static {
        // typeClass is still null when this block first runs, so the class is always loaded here.
        if (typeClass == null) {
            typeClass = loadClass("[Lcom.honeywell.ascot.enums.BLocalScheduleTypeEnum;", false);
        }
        // TYPE is final, and this is its only assignment. It happens after the instance fields
        // above are initialized.
        TYPE = Sys.loadType(typeClass);
    }

    /**
     * Uses the array descriptor name, then takes the component type when found is false. A missing
     * class becomes NoClassDefFoundError.
     */
    static Class loadClass(String s, boolean found) {
        try {
            Class cls = Class.forName(s);
            return found ? cls : cls.getComponentType();
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //Constructor
    private BLocalScheduleTypeEnum(int ordinal) {
        super(ordinal);
    }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
