/*
 * Defines three holiday-type choices as a Niagara frozen enum, pairing ordinals 0 to 2 with
 * singleton instances. The static block registers TYPE after those instances exist, and both make
 * factories resolve through the range reached from usHoliday.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen Enum used to define the range of values for holiday Types
 */
public final class BHolidayTypesEnum extends BFrozenEnum {

    public static final int US_HOLIDAY = 0;
    public static final int CANADIAN_HOLIDAY = 1;
    public static final int EUROPEAN_HOLIDAY = 2;

    public static final BHolidayTypesEnum usHoliday = new BHolidayTypesEnum(US_HOLIDAY);
    public static final BHolidayTypesEnum canadianHoliday = new BHolidayTypesEnum(CANADIAN_HOLIDAY);
    public static final BHolidayTypesEnum europeanHoliday = new BHolidayTypesEnum(EUROPEAN_HOLIDAY);

    public static final Type TYPE;

    static
    {
        TYPE = Sys.loadType(BHolidayTypesEnum.class);
    }

    public final Type getType() { return TYPE; }

    /**
     * Returns the existing singleton for an ordinal; for example, make(1) yields canadianHoliday.
     * No new instance is created, since the constructor is private.
     */
    public static final BHolidayTypesEnum make(int ordinal)
    {
        return (BHolidayTypesEnum)usHoliday.getRange().get(ordinal, false);
    }

    public static final BHolidayTypesEnum make(String tag)
    {
        return (BHolidayTypesEnum)usHoliday.getRange().get(tag);
    }

    private BHolidayTypesEnum(int ordinal)
    {
        super(ordinal);
    }
}
