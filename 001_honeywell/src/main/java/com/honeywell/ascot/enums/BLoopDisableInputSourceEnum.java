/*
 * Defines the sources a loop disable input can take as eight values in a Baja frozen enum. Their
 * ordinals are 0 to 5 plus 14 and 15. Each value is a single instance. The make methods resolve
 * ordinals or tags through the shared range. The static block sets TYPE and then points DEFAULT at
 * Undefined, which relies on the instance fields being initialized first.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BLoopDisableInputSourceEnum defines an enumeration of loop disable input sources.
 *
 */
public final class BLoopDisableInputSourceEnum extends BFrozenEnum {

    /**
     * The ordinals are neither contiguous nor in declaration order: 0, 1, 2, 5, 14, 15, then 3 and
     * 4. Together with BLoopDisableMainAppOutputEnum, which uses 6 to 13, they cover 0 to 15 with
     * only 0 shared. make(int) must be given these values, not positions in this list.
     */
    public final static int UNDEFINED = 0;
    public final static int UI_DI_NO = 1;
    public final static int UI_DI_NC = 2;
    public final static int NVI_DLC_SHED_STATEOUT_SNAPSHOT = 5;
    public final static int NVI_MON_DIG_OUTPUTSNAPSHOT = 14;
    public final static int FREE_1DIG_OUTPUTSNAPSHOT = 15;
    public final static int MAIN_APPLICATION_OUTPUT = 3;
    public final static int SHARED_INPUT = 4;

    /**
     * One instance per constant, created at class initialization. A value's ordinal is the
     * constant passed to its constructor, not its place in this list.
     */
    public final static BLoopDisableInputSourceEnum Undefined = new BLoopDisableInputSourceEnum(UNDEFINED);
    public final static BLoopDisableInputSourceEnum UI_DI_No = new BLoopDisableInputSourceEnum(UI_DI_NO);
    public final static BLoopDisableInputSourceEnum UI_DI_Nc = new BLoopDisableInputSourceEnum(UI_DI_NC);
    public final static BLoopDisableInputSourceEnum nviDlcShed_stateoutSnapshot = new BLoopDisableInputSourceEnum(NVI_DLC_SHED_STATEOUT_SNAPSHOT);
    public final static BLoopDisableInputSourceEnum nviMonDigOUTPUTSnapshot = new BLoopDisableInputSourceEnum(NVI_MON_DIG_OUTPUTSNAPSHOT);
    public final static BLoopDisableInputSourceEnum Free1DigOUTPUTSnapshot = new BLoopDisableInputSourceEnum(FREE_1DIG_OUTPUTSNAPSHOT);
    public final static BLoopDisableInputSourceEnum MainApplicationOutput = new BLoopDisableInputSourceEnum(MAIN_APPLICATION_OUTPUT);
    public final static BLoopDisableInputSourceEnum SharedInput = new BLoopDisableInputSourceEnum(SHARED_INPUT);


    public final Type getType() {
        return TYPE;
    }

    /**
     * DEFAULT is final and assigned only in the static block below, where it is set to Undefined,
     * whose ordinal is 0.
     */
    public final static BLoopDisableInputSourceEnum DEFAULT;
    
    public final static Type TYPE;

    public static final BLoopDisableInputSourceEnum make(int ordinal) {
        // Undefined is only a handle on the range that all values share. For example, make(14)
        // returns nviMonDigOUTPUTSnapshot and make(4) returns SharedInput.
        return (BLoopDisableInputSourceEnum) Undefined.getRange().get(ordinal, false);
    }

    public static final BLoopDisableInputSourceEnum make(String tag) {
        // Looks a tag up in the same range and casts the match to this enum type.
        return (BLoopDisableInputSourceEnum) Undefined.getRange().get(tag);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//Class initialization code:
    static Class typeClass;
    static {
        if (typeClass == null) {
            typeClass = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableInputSourceEnum;", false);
        }
        TYPE = Sys.loadType(typeClass);
        // This must follow the instance fields. Static initialization runs in source order, so
        // Undefined is already non-null when it is assigned here.
        DEFAULT = Undefined;
    }

    static Class loadClass(String s, boolean found) {
        try {
            Class cls = Class.forName(s);
            // Returns the component type of the array class named by s when found is false, which
            // is this enum class. A missing class becomes NoClassDefFoundError.
            return found ? cls : cls.getComponentType();
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //Constructor
    private BLoopDisableInputSourceEnum(int ordinal) {
        super(ordinal);
    }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
