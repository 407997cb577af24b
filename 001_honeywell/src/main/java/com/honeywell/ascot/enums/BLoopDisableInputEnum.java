/*
 * Defines the choices for a loop disable input as five values, with ordinals 0 to 4, in a Baja
 * frozen enum. Each value is a single instance wrapping its ordinal. The make methods look values
 * up in the range shared by all instances, and the static block assigns TYPE, which getType
 * returns.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BLoopDisableInputEnum defines an enumeration of loop disable inputs.
 *
 */
public final class BLoopDisableInputEnum extends BFrozenEnum {

    /**
     * The ordinals run from 0 to 4 without gaps. UNCONFIGURED is 0, and make(int) returns its
     * instance for that ordinal.
     */
    public final static int UNCONFIGURED = 0;
    public final static int UNIVERSAL_INPUT = 1;
    public final static int DIGITAL_INPUT = 2;
    public final static int NETWORKINPUTONLY = 3;
    public final static int MAINAPPLICATIONOUTPUT = 4;

    /**
     * Each constant is paired with exactly one instance, created during class initialization. The
     * private constructor keeps the set closed.
     */
    public final static BLoopDisableInputEnum Unconfigured = new BLoopDisableInputEnum(UNCONFIGURED);
    public final static BLoopDisableInputEnum UniversalInput = new BLoopDisableInputEnum(UNIVERSAL_INPUT);
    public final static BLoopDisableInputEnum DigitalInput = new BLoopDisableInputEnum(DIGITAL_INPUT);
    public final static BLoopDisableInputEnum Networkinputonly = new BLoopDisableInputEnum(NETWORKINPUTONLY);
    public final static BLoopDisableInputEnum Mainapplicationoutput = new BLoopDisableInputEnum(MAINAPPLICATIONOUTPUT);


    public final Type getType() {
        return TYPE;
    }

    public final static Type TYPE;

    public static final BLoopDisableInputEnum make(int ordinal) {
        // Unconfigured gives access to the shared range. For example, make(3) returns
        // Networkinputonly.
        return (BLoopDisableInputEnum) Unconfigured.getRange().get(ordinal, false);
    }

    public static final BLoopDisableInputEnum make(String tag) {
        // Resolves a tag through the same range and casts the match to this enum type.
        return (BLoopDisableInputEnum) Unconfigured.getRange().get(tag);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//Class initialization code:
    static Class typeClass;
    static {
        // The null check always passes on first initialization, so the class is loaded here before
        // TYPE is assigned.
        if (typeClass == null) {
            typeClass = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableInputEnum;", false);
        }
        TYPE = Sys.loadType(typeClass);
    }

    /**
     * Loads the array class by name and, with found set to false, returns its element class, which
     * is this enum.
     */
    static Class loadClass(String s, boolean found) {
        try {
            Class cls = Class.forName(s);
            return found ? cls : cls.getComponentType();
        } catch (ClassNotFoundException e) {
            // Rethrows the checked exception as an Error so the static initializer can propagate
            // it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //Constructor
    private BLoopDisableInputEnum(int ordinal) {
        super(ordinal);
    }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
