/*
 * Defines the main application outputs that can feed a main sensor, as eight values in a Baja
 * frozen enum. Their ordinals are 0, 30 to 35 and 37. Each named instance wraps its ordinal. The
 * make methods resolve an ordinal or a tag through the shared range, reached via Undefined. The
 * static block assigns TYPE, which getType returns for every value.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMainSensorMainAppOutputEnum defines an enumeration of main application
 * outputs usable as main sensor source.
 *
 */
public final class BMainSensorMainAppOutputEnum extends BFrozenEnum {

    /**
     * UNDEFINED is 0, and the other ordinals begin at 30. Values between 1 and 29 correspond to no
     * constant here.
     */
    public final static int UNDEFINED = 0;
    public final static int SPC_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 30;
    public final static int SPC_RHLOGICAL_EFF_OUTPUTSNAPSHOT = 31;
    public final static int SPC_CO2LOGICAL_EFF_OUTPUTSNAPSHOT = 32;
    public final static int SPLY_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 33;
    public final static int DAT_LOGICAL_EFF_OUTPUTSNAPSHOT = 34;
    public final static int FLOW_PRESS_CAL_OUTPUTSNAPSHOT = 35;
    /**
     * Ordinal 36 is skipped: the constants jump from 35 to 37.
     */
    public final static int OD_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 37;

    /**
     * One instance per constant, created during class initialization. The private constructor
     * means these eight are the only values.
     */
    public final static BMainSensorMainAppOutputEnum Undefined = new BMainSensorMainAppOutputEnum(UNDEFINED);
    public final static BMainSensorMainAppOutputEnum SpcTempLogicalEFF_OUTPUTSnapshot = new BMainSensorMainAppOutputEnum(SPC_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT);
    public final static BMainSensorMainAppOutputEnum SpcRHLogicalEFF_OUTPUTSnapshot = new BMainSensorMainAppOutputEnum(SPC_RHLOGICAL_EFF_OUTPUTSNAPSHOT);
    public final static BMainSensorMainAppOutputEnum SpcCO2LogicalEFF_OUTPUTSnapshot = new BMainSensorMainAppOutputEnum(SPC_CO2LOGICAL_EFF_OUTPUTSNAPSHOT);
    public final static BMainSensorMainAppOutputEnum SplyTempLogicalEFF_OUTPUTSnapshot = new BMainSensorMainAppOutputEnum(SPLY_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT);
    public final static BMainSensorMainAppOutputEnum DatLogicalEFF_OUTPUTSnapshot = new BMainSensorMainAppOutputEnum(DAT_LOGICAL_EFF_OUTPUTSNAPSHOT);
    public final static BMainSensorMainAppOutputEnum FlowPressCalOUTPUTSnapshot = new BMainSensorMainAppOutputEnum(FLOW_PRESS_CAL_OUTPUTSNAPSHOT);
    public final static BMainSensorMainAppOutputEnum OdTempLogicalEFF_OUTPUTSnapshot = new BMainSensorMainAppOutputEnum(OD_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT);


    public final Type getType() {
        return TYPE;
    }

    public final static Type TYPE;

    public static final BMainSensorMainAppOutputEnum make(int ordinal) {
        // Undefined is only a handle on the range shared by all values. For example, make(34)
        // returns DatLogicalEFF_OUTPUTSnapshot, and make(37) returns
        // OdTempLogicalEFF_OUTPUTSnapshot.
        return (BMainSensorMainAppOutputEnum) Undefined.getRange().get(ordinal, false);
    }

    public static final BMainSensorMainAppOutputEnum make(String tag) {
        // Looks the tag up in the same range and casts the match to this enum type.
        return (BMainSensorMainAppOutputEnum) Undefined.getRange().get(tag);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//Class initialization code:
    static Class typeClass;
    static {
        // Always taken on first initialization because typeClass is still null. The class is
        // therefore loaded before TYPE is assigned.
        if (typeClass == null) {
            typeClass = loadClass("[Lcom.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;", false);
        }
        TYPE = Sys.loadType(typeClass);
    }

    /**
     * Loads the array class by its descriptor name and returns its component type when found is
     * false. A ClassNotFoundException becomes NoClassDefFoundError so the static initializer can
     * propagate it.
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
    private BMainSensorMainAppOutputEnum(int ordinal) {
        super(ordinal);
    }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
