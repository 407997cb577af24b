/*
 * Keeps two fixed tables that pair duct diameter enum values with area strings, one for inch sizes
 * and one for millimetre sizes, and looks them up in both directions by scanning in table order.
 * Area-to-diameter parses each stored string and compares it with the requested area after both
 * are rounded to three decimals, falling back to a CustomArea constant. Diameter-to-area returns
 * the stored string itself. The tables are only read, never changed.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.enums.BDiameterEnglishUnitEnum;
import com.honeywell.ascot.enums.BDiameterMetricUnitEnum;

import javax.baja.sys.BEnum;

/**
 * Helpers mapping duct diameters to their cross-section areas and back.
 */
public class InfoUtil
{
    /**
     * Each row holds the enum constant at index 0 and its area as a String at index 1; the lookups
     * cast and parse by that position.
     */
    private static Object[][] diameterAreaMapForInches =
        {
            //Diameter, Area
            { BDiameterEnglishUnitEnum.Dia_2_In_Round, "0.0218" },
            { BDiameterEnglishUnitEnum.Dia_4_In_Round, "0.0873" },
            { BDiameterEnglishUnitEnum.Dia_6_In_Round, "0.1963" },
            { BDiameterEnglishUnitEnum.Dia_8_In_Round, "0.3491" },
            { BDiameterEnglishUnitEnum.Dia_10_In_Round, "0.5454" },
            { BDiameterEnglishUnitEnum.Dia_12_In_Round, "0.7854" },
            { BDiameterEnglishUnitEnum.Dia_14_In_Round, "1.0690" },
            { BDiameterEnglishUnitEnum.Dia_18_In_Round, "1.7671" },
            { BDiameterEnglishUnitEnum.Dia_20_In_Round, "2.1817" },
            { BDiameterEnglishUnitEnum.Dia_22_In_Round, "2.6398" },
            { BDiameterEnglishUnitEnum.Dia_24_In_Round, "3.1416" }
        };

    /**
     * Same row layout as the inch table, so the metric lookups can use the same index-based casts.
     */
    private static Object[][] diameterAreaMapForMM =
        {//Diameter, Area
                {BDiameterMetricUnitEnum.Dia_80_mm, "0.0050" },
                {BDiameterMetricUnitEnum.Dia_100_mm, "0.0079" },
                {BDiameterMetricUnitEnum.Dia_125_mm, "0.0123" },
                {BDiameterMetricUnitEnum.Dia_140_mm, "0.0154" },
                {BDiameterMetricUnitEnum.Dia_150_mm, "0.0177" },
                {BDiameterMetricUnitEnum.Dia_160_mm, "0.0201" },
                {BDiameterMetricUnitEnum.Dia_180_mm, "0.0255" },
                {BDiameterMetricUnitEnum.Dia_200_mm, "0.0314" },
                {BDiameterMetricUnitEnum.Dia_224_mm, "0.0394" },
                {BDiameterMetricUnitEnum.Dia_250_mm, "0.0491" },
                {BDiameterMetricUnitEnum.Dia_280_mm, "0.0616" },
                {BDiameterMetricUnitEnum.Dia_300_mm, "0.0707" },
                {BDiameterMetricUnitEnum.Dia_315_mm, "0.0780" },
                {BDiameterMetricUnitEnum.Dia_355_mm, "0.0990" },
                {BDiameterMetricUnitEnum.Dia_400_mm, "0.1257" }
        };


    /**
     * Returns the first row in table order whose rounded area equals the rounded input.
     */
    public static BEnum getDiameterForTheGivenAreaInInches(float areaToCheck)
    {
        for (int i = 0; i < diameterAreaMapForInches.length; i++)
        {
            //Rounding of numbers to three decimal points and then try to match.
            float parsedDiameterArea = Float.parseFloat(diameterAreaMapForInches[i][1].toString());

            // Both sides go through the same rounding, so small float parse differences vanish;
            // for example, 0.0873 becomes 87.3, rounds to 87 and compares as 0.087.
            if(adjustPrecision(parsedDiameterArea, 3) == adjustPrecision(areaToCheck, 3))
            {
                return (BEnum)diameterAreaMapForInches[i][0];
            }
        }

        // Any area that matches no table row maps to CustomArea rather than null.
        return BDiameterEnglishUnitEnum.CustomArea;
    }

    public static String getAreaForGivenDiameterInInches(BEnum diameter)
    {
        for (int i = 0; i < diameterAreaMapForInches.length; i++)
        {
             // A row matches when compareTo with the given enum returns zero.
             if(diameter.compareTo((BEnum)diameterAreaMapForInches[i][0]) == 0)
            {
                return diameterAreaMapForInches[i][1].toString();
            }
        }

        // An inch diameter not in the table yields the string "0".
        return "0";
    }

    public static String getAreaForGivenDiameterInMM(BEnum diameter) {
        for (int i = 0; i < diameterAreaMapForMM.length; i++) {
            if (diameter.compareTo((BEnum) diameterAreaMapForMM[i][0]) == 0) {
                return diameterAreaMapForMM[i][1].toString();
            }
        }
        // Unlike the inch lookup, a millimetre diameter not in the table yields null, so callers
        // must check for it.
        return null;
    }

    public static BEnum getDiameterForTheGivenAreaInMM(float areaToCheck) {
        for (int i = 0; i < diameterAreaMapForMM.length; i++) {
            //Rounding of numbers to three decimal points and then try to match.
            float parsedDiameterArea = Float.parseFloat(diameterAreaMapForMM[i][1].toString());

            if (adjustPrecision(parsedDiameterArea, 3) == adjustPrecision(areaToCheck, 3)) {
                return (BEnum) diameterAreaMapForMM[i][0];
            }
        }
        // An unmatched metric area maps to the metric enum's CustomArea constant.
        return BDiameterMetricUnitEnum.CustomArea;
    }

    /**
     * Rounds the value to the given number of decimal places.
     * A negative location returns the value unchanged.
     * @param valueToRound
     * @param location
     */
    private static final double adjustPrecision (double valueToRound, int location) {
        if (location < 0) return valueToRound;
        // The loop builds 10 raised to location; for location 3 that is 1000.0.
        double multMaker = 1.0;
        for(int i=0 ; i < location ;i++) {
            multMaker = multMaker * 10.0 ;
        }
        // The value is scaled, rounded to the nearest long and scaled back, so 0.01234 with
        // location 3 gives 12.34, then 12, then 0.012.
        return Math.round(valueToRound*multMaker)/multMaker ;
    }
}
