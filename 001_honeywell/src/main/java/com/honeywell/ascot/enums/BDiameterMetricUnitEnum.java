/*
 * Defines a frozen Niagara enumeration of round diameter choices in millimetres, plus a
 * custom-area option, with each value a singleton built once when the class loads. Each int
 * constant is the ordinal given to the private constructor of the matching instance, so code can
 * switch on the int or hold the instance. The two make factories resolve an ordinal or a tag back
 * to one of these singletons through the enum's range, which is reached via CustomArea.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDiameterMetricUnitEnum extends BFrozenEnum {


    /**
     * Ordinal 0 is the only non-diameter choice, and ordinals 1 to 15 rise with the listed
     * diameter. So a higher ordinal always means a larger diameter here; for example, DIA_355_MM =
     * 14 sits just below DIA_400_MM = 15.
     */
    public static final int CUSTOM_AREA = 0;
    public static final int DIA_80_MM = 1;
    public static final int DIA_100_MM = 2;
    public static final int DIA_125_MM = 3;
    public static final int DIA_140_MM = 4;
    public static final int DIA_150_MM = 5;
    public static final int DIA_160_MM = 6;
    public static final int DIA_180_MM = 7;
    public static final int DIA_200_MM = 8;
    public static final int DIA_224_MM = 9;
    public static final int DIA_250_MM = 10;
    public static final int DIA_280_MM = 11;
    public static final int DIA_300_MM = 12;
    public static final int DIA_315_MM = 13;
    public static final int DIA_355_MM = 14;
    public static final int DIA_400_MM = 15;
    /**
     * There is one instance per ordinal, 16 in all. Their mixed-case names (for example Dia_80_mm)
     * differ from the int constant names, so use the ints where a number is needed and these
     * fields where an enum object is.
     */
    public static final BDiameterMetricUnitEnum CustomArea = new BDiameterMetricUnitEnum(CUSTOM_AREA);
    public static final BDiameterMetricUnitEnum Dia_80_mm = new BDiameterMetricUnitEnum(DIA_80_MM);
    public static final BDiameterMetricUnitEnum Dia_100_mm = new BDiameterMetricUnitEnum(DIA_100_MM);
    public static final BDiameterMetricUnitEnum Dia_125_mm = new BDiameterMetricUnitEnum(DIA_125_MM);
    public static final BDiameterMetricUnitEnum Dia_140_mm = new BDiameterMetricUnitEnum(DIA_140_MM);
    public static final BDiameterMetricUnitEnum Dia_150_mm = new BDiameterMetricUnitEnum(DIA_150_MM);
    public static final BDiameterMetricUnitEnum Dia_160_mm = new BDiameterMetricUnitEnum(DIA_160_MM);
    public static final BDiameterMetricUnitEnum Dia_180_mm = new BDiameterMetricUnitEnum(DIA_180_MM);
    public static final BDiameterMetricUnitEnum Dia_200_mm = new BDiameterMetricUnitEnum(DIA_200_MM);
    public static final BDiameterMetricUnitEnum Dia_224_mm = new BDiameterMetricUnitEnum(DIA_224_MM);
    public static final BDiameterMetricUnitEnum Dia_250_mm = new BDiameterMetricUnitEnum(DIA_250_MM);
    public static final BDiameterMetricUnitEnum Dia_280_mm = new BDiameterMetricUnitEnum(DIA_280_MM);
    public static final BDiameterMetricUnitEnum Dia_300_mm = new BDiameterMetricUnitEnum(DIA_300_MM);
    public static final BDiameterMetricUnitEnum Dia_315_mm = new BDiameterMetricUnitEnum(DIA_315_MM);
    public static final BDiameterMetricUnitEnum Dia_355_mm = new BDiameterMetricUnitEnum(DIA_355_MM);
    public static final BDiameterMetricUnitEnum Dia_400_mm = new BDiameterMetricUnitEnum(DIA_400_MM);
    public static final Type TYPE = Sys.loadType(BDiameterMetricUnitEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * Returns the singleton whose ordinal matches; for example, make(4) gives Dia_140_mm, since
     * DIA_140_MM is 4. CustomArea serves only as the handle to the range that all members share.
     */
    public static final BDiameterMetricUnitEnum make(int ordinal)
    {
      return (BDiameterMetricUnitEnum)CustomArea.getRange().get(ordinal, false);
    }

    /**
     * Performs the same lookup by tag instead of by ordinal, and the result is cast to this class
     * so callers get a typed instance.
     */
    public static final BDiameterMetricUnitEnum make(String tag)
    {
      return (BDiameterMetricUnitEnum)CustomArea.getRange().get(tag);
    }

    /**
     * Private, so the static fields above are the only instances this class creates; the ordinal
     * passed here is what make(int) matches against.
     */
    private BDiameterMetricUnitEnum(int ordinal)
    {
        super(ordinal);
    }

}
