/*
 * Defines the main application outputs that can serve as a loop disable input, as nine values in a
 * Baja frozen enum. Their ordinals are 0 and 6 through 13. Each value is a single instance.
 * make(int) and make(String) resolve values through the range that all instances share, and the
 * static block assigns TYPE for getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BLoopDisableMainAppOutputEnum defines an enumeration of main application
 * outputs usable as loop disable input.
 *
 */
public final class BLoopDisableMainAppOutputEnum extends BFrozenEnum {

    /**
     * UNDEFINED is 0. The remaining ordinals jump straight to 6.
     */
    public final static int UNDEFINED = 0;
    /**
     * Ordinals 6 to 13 are contiguous and lie outside those used by BLoopDisableInputSourceEnum,
     * which uses 0 to 5, 14 and 15. Only 0 appears in both enums.
     */
    public final static int HTG_STG_1OUTPUTSNAPSHOT = 6;
    public final static int RHSTAGE_DRIVER_STAGE2SNAPSHOT = 7;
    public final static int RHSTAGE_DRIVER_STAGE3SNAPSHOT = 8;
    public final static int PERPH_HTG_STAGE1SNAPSHOT = 9;
    public final static int DISABLE_CLG_TCHG_OUTPUTSNAPSHOT = 10;
    public final static int DISABLE_HTG_TCHG_OUTPUTSNAPSHOT = 11;
    public final static int FAN_ON_EFF_OUTPUTSNAPSHOT = 12;
    public final static int FRZ_PRTCT_OUTPUTSNAPSHOT = 13;

    /**
     * Each constant is paired with one instance, created once during class initialization. The
     * private constructor prevents any other values.
     */
    public final static BLoopDisableMainAppOutputEnum Undefined = new BLoopDisableMainAppOutputEnum(UNDEFINED);
    public final static BLoopDisableMainAppOutputEnum HtgStg1OUTPUTSnapshot = new BLoopDisableMainAppOutputEnum(HTG_STG_1OUTPUTSNAPSHOT);
    public final static BLoopDisableMainAppOutputEnum RHStageDriverSTAGE2Snapshot = new BLoopDisableMainAppOutputEnum(RHSTAGE_DRIVER_STAGE2SNAPSHOT);
    public final static BLoopDisableMainAppOutputEnum RHStageDriverSTAGE3Snapshot = new BLoopDisableMainAppOutputEnum(RHSTAGE_DRIVER_STAGE3SNAPSHOT);
    public final static BLoopDisableMainAppOutputEnum PerphHtgSTAGE1Snapshot = new BLoopDisableMainAppOutputEnum(PERPH_HTG_STAGE1SNAPSHOT);
    public final static BLoopDisableMainAppOutputEnum Disable_Clg_TChgOUTPUTSnapshot = new BLoopDisableMainAppOutputEnum(DISABLE_CLG_TCHG_OUTPUTSNAPSHOT);
    public final static BLoopDisableMainAppOutputEnum Disable_Htg_TChgOUTPUTSnapshot = new BLoopDisableMainAppOutputEnum(DISABLE_HTG_TCHG_OUTPUTSNAPSHOT);
    public final static BLoopDisableMainAppOutputEnum FanOnEFF_OUTPUTSnapshot = new BLoopDisableMainAppOutputEnum(FAN_ON_EFF_OUTPUTSNAPSHOT);
    public final static BLoopDisableMainAppOutputEnum FrzPrtctOUTPUTSnapshot = new BLoopDisableMainAppOutputEnum(FRZ_PRTCT_OUTPUTSNAPSHOT);


    public final Type getType() {
        return TYPE;
    }

    public final static Type TYPE;

    public static final BLoopDisableMainAppOutputEnum make(int ordinal) {
        // Undefined gives access to the shared range. For example, make(10) returns
        // Disable_Clg_TChgOUTPUTSnapshot, while ordinals 1 to 5 correspond to no constant in this
        // enum.
        return (BLoopDisableMainAppOutputEnum) Undefined.getRange().get(ordinal, false);
    }

    public static final BLoopDisableMainAppOutputEnum make(String tag) {
        // Resolves a tag through the same range and casts the result to this enum type.
        return (BLoopDisableMainAppOutputEnum) Undefined.getRange().get(tag);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//Class initialization code:
    static Class typeClass;
    static {
        // typeClass starts out null, so this branch runs on first initialization and loads the
        // class before TYPE is set.
        if (typeClass == null) {
            typeClass = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;", false);
        }
        TYPE = Sys.loadType(typeClass);
    }

    /**
     * Takes the array descriptor form of the class name and, with found set to false, returns the
     * array's element class, which is this enum.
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
    private BLoopDisableMainAppOutputEnum(int ordinal) {
        super(ordinal);
    }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
