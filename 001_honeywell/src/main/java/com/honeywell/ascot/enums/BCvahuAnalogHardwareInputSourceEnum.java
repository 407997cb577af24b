/*
 * Lists 27 selectable sources for an analog hardware input as a Niagara frozen enum, with
 * contiguous ordinals 0 to 26 held in int constants. Each int constant feeds exactly one
 * private-constructor instance. Both make methods return one of those instances from the range
 * reached through Undefined. Static initialization runs from top to bottom, so the instances exist
 * before TYPE is loaded, and DEFAULT is set last to the Undefined instance that already exists.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuAnalogHardwareInputSourceEnum
  extends BFrozenEnum
{

    /**
     * Ordinal 0 is the Undefined entry that DEFAULT points to. The int constants are the values
     * make(int) expects; for example, make(SHARED_INPUT), which is 26, returns SharedInput.
     */
    public static final int UNDEFINED                  = 0;
    public static final int UI_20KNTC                  = 1;
    public static final int UI_TR2X_SENSOR             = 2;
    public static final int UI_CUSTOM_1                = 3;
    public static final int UI_CUSTOM_2                = 4;
    public static final int UI_RH_0_10VDC              = 5;
    public static final int UI_RH_2_10VDC              = 6;
    public static final int UI_CO_2                    = 7;
    public static final int UI_PRESS_5IN_WC            = 8;
    public static final int UI_PRESS_2_5IN_WC          = 9;
    public static final int UI_PRESS_QTR_IN_WC         = 10;
    public static final int UI_VOLT                    = 11;
    /**
     * This int constant is spelled UI_C7400ac, while its instance field below is UI_C7400AC. Code
     * that refers to either one by name must use that one's own casing.
     */
    public static final int UI_C7400ac                 = 12;
    /**
     * Ordinals 13 to 17 and 18 to 22 form two runs of five entries each, with suffixes 0 to 4. In
     * each run, the suffix equals the ordinal minus the first ordinal of the run; for example,
     * C7400S_RH_3 is 18 + 3 = 21.
     */
    public static final int C7400S_TEMP_0              = 13;
    public static final int C7400S_TEMP_1              = 14;
    public static final int C7400S_TEMP_2              = 15;
    public static final int C7400S_TEMP_3              = 16;
    public static final int C7400S_TEMP_4              = 17;
    public static final int C7400S_RH_0                = 18;
    public static final int C7400S_RH_1                = 19;
    public static final int C7400S_RH_2                = 20;
    public static final int C7400S_RH_3                = 21;
    public static final int C7400S_RH_4                = 22;
    public static final int NVI_FREE_1MOD              = 23;
    public static final int NVI_FREE_2MOD              = 24;
    public static final int MAIN_APPLICATION_OUTPUT    = 25;
    public static final int SHARED_INPUT               = 26;


    /**
     * Niagara frozen enums take their tags from these field names, not from the int constant
     * names. So make(String) expects spellings such as nviFree1Mod or UI_C7400AC.
     */
    public static final BCvahuAnalogHardwareInputSourceEnum Undefined                = new BCvahuAnalogHardwareInputSourceEnum(UNDEFINED);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_20Kntc                = new BCvahuAnalogHardwareInputSourceEnum(UI_20KNTC);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_TR2xSensor            = new BCvahuAnalogHardwareInputSourceEnum(UI_TR2X_SENSOR);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_Custom1               = new BCvahuAnalogHardwareInputSourceEnum(UI_CUSTOM_1);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_Custom2               = new BCvahuAnalogHardwareInputSourceEnum(UI_CUSTOM_2);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_RH_0_10vdc            = new BCvahuAnalogHardwareInputSourceEnum(UI_RH_0_10VDC);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_RH_2_10vdc            = new BCvahuAnalogHardwareInputSourceEnum(UI_RH_2_10VDC);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_CO2                   = new BCvahuAnalogHardwareInputSourceEnum(UI_CO_2);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_Press5inWc            = new BCvahuAnalogHardwareInputSourceEnum(UI_PRESS_5IN_WC);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_Press2_5inWc          = new BCvahuAnalogHardwareInputSourceEnum(UI_PRESS_2_5IN_WC);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_PressQtrInWc          = new BCvahuAnalogHardwareInputSourceEnum(UI_PRESS_QTR_IN_WC);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_Volt                  = new BCvahuAnalogHardwareInputSourceEnum(UI_VOLT);
    public static final BCvahuAnalogHardwareInputSourceEnum UI_C7400AC               = new BCvahuAnalogHardwareInputSourceEnum(UI_C7400ac);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sTemp_0             = new BCvahuAnalogHardwareInputSourceEnum(C7400S_TEMP_0);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sTemp_1             = new BCvahuAnalogHardwareInputSourceEnum(C7400S_TEMP_1);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sTemp_2             = new BCvahuAnalogHardwareInputSourceEnum(C7400S_TEMP_2);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sTemp_3             = new BCvahuAnalogHardwareInputSourceEnum(C7400S_TEMP_3);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sTemp_4             = new BCvahuAnalogHardwareInputSourceEnum(C7400S_TEMP_4);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sRH_0               = new BCvahuAnalogHardwareInputSourceEnum(C7400S_RH_0);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sRH_1               = new BCvahuAnalogHardwareInputSourceEnum(C7400S_RH_1);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sRH_2               = new BCvahuAnalogHardwareInputSourceEnum(C7400S_RH_2);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sRH_3               = new BCvahuAnalogHardwareInputSourceEnum(C7400S_RH_3);
    public static final BCvahuAnalogHardwareInputSourceEnum C7400sRH_4               = new BCvahuAnalogHardwareInputSourceEnum(C7400S_RH_4);
    public static final BCvahuAnalogHardwareInputSourceEnum nviFree1Mod              = new BCvahuAnalogHardwareInputSourceEnum(NVI_FREE_1MOD);
    public static final BCvahuAnalogHardwareInputSourceEnum nviFree2Mod              = new BCvahuAnalogHardwareInputSourceEnum(NVI_FREE_2MOD);
    public static final BCvahuAnalogHardwareInputSourceEnum MainApplicationOutput    = new BCvahuAnalogHardwareInputSourceEnum(MAIN_APPLICATION_OUTPUT);
    public static final BCvahuAnalogHardwareInputSourceEnum SharedInput              = new BCvahuAnalogHardwareInputSourceEnum(SHARED_INPUT);

    /**
     * Looks up the ordinal in the range reached through Undefined and casts the result back to
     * this type. For example, make(12) returns UI_C7400AC.
     */
    public static final BCvahuAnalogHardwareInputSourceEnum make(int ordinal)
    {
        return (BCvahuAnalogHardwareInputSourceEnum)Undefined.getRange().get(ordinal, false);
    }

    /**
     * This is the string counterpart of make(int): make("UI_Volt") gives the same instance as
     * make(11).
     */
    public static final BCvahuAnalogHardwareInputSourceEnum make(String tag)
    {
        return (BCvahuAnalogHardwareInputSourceEnum)Undefined.getRange().get(tag);
    }

    /**
     * The constructor is private, so the 27 static fields above are the only instances of this
     * type.
     */
    private BCvahuAnalogHardwareInputSourceEnum(int ordinal)
    {
        super(ordinal);
    }
    public final Type getType() { return TYPE; }

    /**
     * TYPE is declared after all the instance fields, so static initialization has already created
     * them when the type loads.
     */
    public static final Type TYPE = Sys.loadType(BCvahuAnalogHardwareInputSourceEnum.class);

    /**
     * DEFAULT reuses the Undefined instance instead of adding a 28th value.
     */
    public static final BCvahuAnalogHardwareInputSourceEnum DEFAULT = Undefined;
}
