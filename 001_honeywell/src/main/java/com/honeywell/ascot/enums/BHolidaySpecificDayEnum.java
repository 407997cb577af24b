/*
 * Defines a closed set of 74 holiday day selectors as a Niagara frozen enum. Each int ordinal
 * constant is paired with one singleton instance built from it. Ordinals 0 to 30 pick a day of the
 * month, 31 picks the month's last day, and 32 to 73 pick a weekday by its occurrence within the
 * month. The static block registers the class with Sys.loadType so that getType can return TYPE.
 * Both make factories resolve an ordinal or a tag through the range reached from the WeekDay1
 * instance, so every lookup ends at one of the shared singletons declared here.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen Enum used to define the range of values for specificDay for holiday
 */
public final class BHolidaySpecificDayEnum extends BFrozenEnum {
    /**
     * Day-of-month selectors store the calendar day minus one, so WEEK_DAY_1 is 0 and WEEK_DAY_31
     * is 30. Turning an ordinal from 0 to 30 back into a day number means adding one; for example,
     * 14 gives day 15.
     */
    public static final int WEEK_DAY_1 = 0;
    public static final int WEEK_DAY_2 = 1;
    public static final int WEEK_DAY_3 = 2;
    public static final int WEEK_DAY_4 = 3;
    public static final int WEEK_DAY_5 = 4;
    public static final int WEEK_DAY_6 = 5;
    public static final int WEEK_DAY_7 = 6;
    public static final int WEEK_DAY_8 = 7;
    public static final int WEEK_DAY_9 = 8;
    public static final int WEEK_DAY_10 = 9;
    public static final int WEEK_DAY_11 = 10;
    public static final int WEEK_DAY_12 = 11;
    public static final int WEEK_DAY_13 = 12;
    public static final int WEEK_DAY_14 = 13;
    public static final int WEEK_DAY_15 = 14;
    public static final int WEEK_DAY_16 = 15;
    public static final int WEEK_DAY_17 = 16;
    public static final int WEEK_DAY_18 = 17;
    public static final int WEEK_DAY_19 = 18;
    public static final int WEEK_DAY_20 = 19;
    public static final int WEEK_DAY_21  = 20;
    public static final int WEEK_DAY_22 = 21;
    public static final int WEEK_DAY_23 = 22;
    public static final int WEEK_DAY_24 = 23;
    public static final int WEEK_DAY_25 = 24;
    public static final int WEEK_DAY_26 = 25;
    public static final int WEEK_DAY_27 = 26;
    public static final int WEEK_DAY_28 = 27;
    public static final int WEEK_DAY_29 = 28;
    public static final int WEEK_DAY_30 = 29;
    public static final int WEEK_DAY_31 = 30;
    /**
     * Ordinal 31 follows WEEK_DAY_31 (30) directly, so the block from 0 to 31 holds every choice
     * that names a fixed position in the month rather than a weekday.
     */
    public static final int WEEK_DAY_LAST_DAY_OF_MONTH = 31;
    /**
     * Occurrence selectors follow ordinal = 32 + 7 * (occurrence - 1) + weekday, counting Sunday
     * as 0 through Saturday as 6. For example, third Friday gives 32 + 14 + 5 = 51. Inserting or
     * reordering a constant in this run would shift every later ordinal and break that arithmetic.
     */
    public static final int WEEK_DAY_FIRST_SUNDAY = 32;
    public static final int WEEK_DAY_FIRST_MONDAY = 33;
    public static final int WEEK_DAY_FIRST_TUESDAY = 34;
    public static final int WEEK_DAY_FIRST_WEDNESDAY = 35;
    public static final int WEEK_DAY_FIRST_THURSDAY = 36;
    public static final int WEEK_DAY_FIRST_FRIDAY = 37;
    public static final int WEEK_DAY_FIRST_SATURDAY = 38;
    public static final int WEEK_DAY_SECOND_SUNDAY = 39;
    public static final int WEEK_DAY_SECOND_MONDAY = 40;
    public static final int WEEK_DAY_SECOND_TUESDAY = 41;
    public static final int WEEK_DAY_SECOND_WEDNESDAY = 42;
    public static final int WEEK_DAY_SECOND_THURSDAY = 43;
    public static final int WEEK_DAY_SECOND_FRIDAY = 44;
    public static final int WEEK_DAY_SECOND_SATURDAY = 45;
    public static final int WEEK_DAY_THIRD_SUNDAY = 46;
    public static final int WEEK_DAY_THIRD_MONDAY = 47;
    public static final int WEEK_DAY_THIRD_TUESDAY = 48;
    public static final int WEEK_DAY_THIRD_WEDNESDAY = 49;
    public static final int WEEK_DAY_THIRD_THURSDAY = 50;
    public static final int WEEK_DAY_THIRD_FRIDAY = 51;
    /**
     * This is the third-Saturday slot, 32 + 14 + 6 = 52, named WEEK_DAY_THRID_SATURDAY. Its
     * instance WeekDayThridSaturday uses the same spelling, so references to either must use the
     * names exactly as written.
     */
    public static final int WEEK_DAY_THRID_SATURDAY = 52;
    public static final int WEEK_DAY_FOURTH_SUNDAY = 53;
    public static final int WEEK_DAY_FOURTH_MONDAY = 54;
    public static final int WEEK_DAY_FOURTH_TUESDAY = 55;
    public static final int WEEK_DAY_FOURTH_WEDNESDAY = 56;
    public static final int WEEK_DAY_FOURTH_THURSDAY = 57;
    public static final int WEEK_DAY_FOURTH_FRIDAY = 58;
    public static final int WEEK_DAY_FOURTH_SATURDAY = 59;
    /**
     * The fifth-occurrence block ends at fifth Saturday, 32 + 28 + 6 = 66. The enum itself does
     * not check whether a given month actually has a fifth occurrence of the weekday.
     */
    public static final int WEEK_DAY_FIFTH_SUNDAY  = 60;
    public static final int WEEK_DAY_FIFTH_MONDAY  = 61;
    public static final int WEEK_DAY_FIFTH_TUESDAY = 62;
    public static final int WEEK_DAY_FIFTH_WEDNESDAY = 63;
    public static final int WEEK_DAY_FIFTH_THURSDAY = 64;
    public static final int WEEK_DAY_FIFTH_FRIDAY = 65;
    public static final int WEEK_DAY_FIFTH_SATURDAY = 66;
    /**
     * Last-occurrence selectors use ordinal = 67 + weekday with Sunday as 0, so last Friday is 67
     * + 5 = 72. The block ends at 73 for Saturday, the highest ordinal in the range.
     */
    public static final int WEEK_DAY_LAST_SUNDAY = 67;
    public static final int WEEK_DAY_LAST_MONDAY = 68;
    public static final int WEEK_DAY_LAST_TUESDAY = 69;
    public static final int WEEK_DAY_LAST_WEDNESDAY = 70;
    public static final int WEEK_DAY_LAST_THURSDAY = 71;
    public static final int WEEK_DAY_LAST_FRIDAY = 72;
    public static final int WEEK_DAY_LAST_SATURDAY = 73;


    /**
     * There is one singleton per ordinal, and each is built from the int constant with the
     * matching name, so WeekDay15 carries ordinal 14. Because the constructor is private, these
     * fields are the only instances that can exist.
     */
    public static final BHolidaySpecificDayEnum WeekDay1 = new BHolidaySpecificDayEnum(WEEK_DAY_1);
    public static final BHolidaySpecificDayEnum WeekDay2 = new BHolidaySpecificDayEnum(WEEK_DAY_2);
    public static final BHolidaySpecificDayEnum WeekDay3 = new BHolidaySpecificDayEnum(WEEK_DAY_3);
    public static final BHolidaySpecificDayEnum WeekDay4 = new BHolidaySpecificDayEnum(WEEK_DAY_4);
    public static final BHolidaySpecificDayEnum WeekDay5 = new BHolidaySpecificDayEnum(WEEK_DAY_5);
    public static final BHolidaySpecificDayEnum WeekDay6 = new BHolidaySpecificDayEnum(WEEK_DAY_6);
    public static final BHolidaySpecificDayEnum WeekDay7 = new BHolidaySpecificDayEnum(WEEK_DAY_7);
    public static final BHolidaySpecificDayEnum WeekDay8 = new BHolidaySpecificDayEnum(WEEK_DAY_8);
    public static final BHolidaySpecificDayEnum WeekDay9 = new BHolidaySpecificDayEnum(WEEK_DAY_9);
    public static final BHolidaySpecificDayEnum WeekDay10 = new BHolidaySpecificDayEnum(WEEK_DAY_10);
    public static final BHolidaySpecificDayEnum WeekDay11 = new BHolidaySpecificDayEnum(WEEK_DAY_11);
    public static final BHolidaySpecificDayEnum WeekDay12 = new BHolidaySpecificDayEnum(WEEK_DAY_12);
    public static final BHolidaySpecificDayEnum WeekDay13 = new BHolidaySpecificDayEnum(WEEK_DAY_13);
    public static final BHolidaySpecificDayEnum WeekDay14 = new BHolidaySpecificDayEnum(WEEK_DAY_14);
    public static final BHolidaySpecificDayEnum WeekDay15 = new BHolidaySpecificDayEnum(WEEK_DAY_15);
    public static final BHolidaySpecificDayEnum WeekDay16 = new BHolidaySpecificDayEnum(WEEK_DAY_16);
    public static final BHolidaySpecificDayEnum WeekDay17 = new BHolidaySpecificDayEnum(WEEK_DAY_17);
    public static final BHolidaySpecificDayEnum WeekDay18 = new BHolidaySpecificDayEnum(WEEK_DAY_18);
    public static final BHolidaySpecificDayEnum WeekDay19 = new BHolidaySpecificDayEnum(WEEK_DAY_19);
    public static final BHolidaySpecificDayEnum WeekDay20 = new BHolidaySpecificDayEnum(WEEK_DAY_20);
    public static final BHolidaySpecificDayEnum WeekDay21 = new BHolidaySpecificDayEnum(WEEK_DAY_21);
    public static final BHolidaySpecificDayEnum WeekDay22 = new BHolidaySpecificDayEnum(WEEK_DAY_22);
    public static final BHolidaySpecificDayEnum WeekDay23 = new BHolidaySpecificDayEnum(WEEK_DAY_23);
    public static final BHolidaySpecificDayEnum WeekDay24 = new BHolidaySpecificDayEnum(WEEK_DAY_24);
    public static final BHolidaySpecificDayEnum WeekDay25 = new BHolidaySpecificDayEnum(WEEK_DAY_25);
    public static final BHolidaySpecificDayEnum WeekDay26 = new BHolidaySpecificDayEnum(WEEK_DAY_26);
    public static final BHolidaySpecificDayEnum WeekDay27 = new BHolidaySpecificDayEnum(WEEK_DAY_27);
    public static final BHolidaySpecificDayEnum WeekDay28 = new BHolidaySpecificDayEnum(WEEK_DAY_28);
    public static final BHolidaySpecificDayEnum WeekDay29 = new BHolidaySpecificDayEnum(WEEK_DAY_29);
    public static final BHolidaySpecificDayEnum WeekDay30 = new BHolidaySpecificDayEnum(WEEK_DAY_30);
    public static final BHolidaySpecificDayEnum WeekDay31 = new BHolidaySpecificDayEnum(WEEK_DAY_31);
    public static final BHolidaySpecificDayEnum WeekDayLastDayOfMonth = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_DAY_OF_MONTH);
    public static final BHolidaySpecificDayEnum WeekDayFirstSunday = new BHolidaySpecificDayEnum(WEEK_DAY_FIRST_SUNDAY);
    public static final BHolidaySpecificDayEnum WeekDayFirstMonday = new BHolidaySpecificDayEnum(WEEK_DAY_FIRST_MONDAY);
    public static final BHolidaySpecificDayEnum WeekDayFirstTuesday = new BHolidaySpecificDayEnum(WEEK_DAY_FIRST_TUESDAY);
    public static final BHolidaySpecificDayEnum WeekDayFirstWednesday = new BHolidaySpecificDayEnum(WEEK_DAY_FIRST_WEDNESDAY);
    public static final BHolidaySpecificDayEnum WeekDayFirstThursday = new BHolidaySpecificDayEnum(WEEK_DAY_FIRST_THURSDAY);
    public static final BHolidaySpecificDayEnum WeekDayFirstFriday = new BHolidaySpecificDayEnum(WEEK_DAY_FIRST_FRIDAY);
    public static final BHolidaySpecificDayEnum WeekDayFirstSaturday = new BHolidaySpecificDayEnum(WEEK_DAY_FIRST_SATURDAY);
    public static final BHolidaySpecificDayEnum WeekDaySecondSunday = new BHolidaySpecificDayEnum(WEEK_DAY_SECOND_SUNDAY);
    public static final BHolidaySpecificDayEnum WeekDaySecondMonday = new BHolidaySpecificDayEnum(WEEK_DAY_SECOND_MONDAY);
    public static final BHolidaySpecificDayEnum WeekDaySecondTuesday = new BHolidaySpecificDayEnum(WEEK_DAY_SECOND_TUESDAY);
    public static final BHolidaySpecificDayEnum WeekDaySecondWednesday = new BHolidaySpecificDayEnum(WEEK_DAY_SECOND_WEDNESDAY);
    public static final BHolidaySpecificDayEnum WeekDaySecondThursday = new BHolidaySpecificDayEnum(WEEK_DAY_SECOND_THURSDAY);
    public static final BHolidaySpecificDayEnum WeekDaySecondFriday = new BHolidaySpecificDayEnum(WEEK_DAY_SECOND_FRIDAY);
    public static final BHolidaySpecificDayEnum WeekDaySecondSaturday = new BHolidaySpecificDayEnum(WEEK_DAY_SECOND_SATURDAY);
    public static final BHolidaySpecificDayEnum WeekDayThirdSunday = new BHolidaySpecificDayEnum(WEEK_DAY_THIRD_SUNDAY);
    public static final BHolidaySpecificDayEnum WeekDayThirdMonday = new BHolidaySpecificDayEnum(WEEK_DAY_THIRD_MONDAY);
    public static final BHolidaySpecificDayEnum WeekDayThirdTuesday = new BHolidaySpecificDayEnum(WEEK_DAY_THIRD_TUESDAY);
    public static final BHolidaySpecificDayEnum WeekDayThirdWednesday = new BHolidaySpecificDayEnum(WEEK_DAY_THIRD_WEDNESDAY);
    public static final BHolidaySpecificDayEnum WeekDayThirdThursday = new BHolidaySpecificDayEnum(WEEK_DAY_THIRD_THURSDAY);
    public static final BHolidaySpecificDayEnum WeekDayThirdFriday = new BHolidaySpecificDayEnum(WEEK_DAY_THIRD_FRIDAY);
    public static final BHolidaySpecificDayEnum WeekDayThridSaturday = new BHolidaySpecificDayEnum(WEEK_DAY_THRID_SATURDAY);
    public static final BHolidaySpecificDayEnum WeekDayFourthSunday = new BHolidaySpecificDayEnum(WEEK_DAY_FOURTH_SUNDAY);
    public static final BHolidaySpecificDayEnum WeekDayFourthMonday = new BHolidaySpecificDayEnum(WEEK_DAY_FOURTH_MONDAY);
    public static final BHolidaySpecificDayEnum WeekDayFourthTuesday = new BHolidaySpecificDayEnum(WEEK_DAY_FOURTH_TUESDAY);
    public static final BHolidaySpecificDayEnum WeekDayFourthWednesday = new BHolidaySpecificDayEnum(WEEK_DAY_FOURTH_WEDNESDAY);
    public static final BHolidaySpecificDayEnum WeekDayFourthThursday = new BHolidaySpecificDayEnum(WEEK_DAY_FOURTH_THURSDAY);
    public static final BHolidaySpecificDayEnum WeekDayFourthFriday = new BHolidaySpecificDayEnum(WEEK_DAY_FOURTH_FRIDAY);
    public static final BHolidaySpecificDayEnum WeekDayFourthSaturday = new BHolidaySpecificDayEnum(WEEK_DAY_FOURTH_SATURDAY);
    public static final BHolidaySpecificDayEnum WeekDayFifthSunday = new BHolidaySpecificDayEnum(WEEK_DAY_FIFTH_SUNDAY);
    public static final BHolidaySpecificDayEnum WeekDayFifthMonday = new BHolidaySpecificDayEnum(WEEK_DAY_FIFTH_MONDAY);
    public static final BHolidaySpecificDayEnum WeekDayFifthTuesday = new BHolidaySpecificDayEnum(WEEK_DAY_FIFTH_TUESDAY);
    public static final BHolidaySpecificDayEnum WeekDayFifthWednesday = new BHolidaySpecificDayEnum(WEEK_DAY_FIFTH_WEDNESDAY);
    public static final BHolidaySpecificDayEnum WeekDayFifthThursday = new BHolidaySpecificDayEnum(WEEK_DAY_FIFTH_THURSDAY);
    public static final BHolidaySpecificDayEnum WeekDayFifthFriday = new BHolidaySpecificDayEnum(WEEK_DAY_FIFTH_FRIDAY);
    public static final BHolidaySpecificDayEnum WeekDayFifthSaturday = new BHolidaySpecificDayEnum(WEEK_DAY_FIFTH_SATURDAY);
    public static final BHolidaySpecificDayEnum WeekDayLastSunday = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_SUNDAY);
    public static final BHolidaySpecificDayEnum WeekDayLastMonday = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_MONDAY);
    public static final BHolidaySpecificDayEnum WeekDayLastTuesday = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_TUESDAY);
    public static final BHolidaySpecificDayEnum WeekDayLastWednesday = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_WEDNESDAY);
    public static final BHolidaySpecificDayEnum WeekDayLastThursday = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_THURSDAY);
    public static final BHolidaySpecificDayEnum WeekDayLastFriday = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_FRIDAY);
    public static final BHolidaySpecificDayEnum WeekDayLastSaturday = new BHolidaySpecificDayEnum(WEEK_DAY_LAST_SATURDAY);

    /**
     * Runtime type descriptor for the enum. It is assigned once in the static block below and
     * returned by getType for every instance.
     */
    public static final Type TYPE;

    /**
     * Static initializers run in textual order, so this block runs after all 74 instance fields
     * above have been created. The type is therefore loaded only once every value exists.
     */
    static
    {
        TYPE = Sys.loadType(BHolidaySpecificDayEnum.class);
    }

    public final Type getType() { return TYPE; }

    /**
     * Returns an existing singleton for an ordinal instead of creating one; for example, make(51)
     * yields WeekDayThirdFriday. The range is reached through WeekDay1 only as a convenient
     * handle, since all instances share one enum type.
     */
    public static final BHolidaySpecificDayEnum make(int ordinal)
    {
        // The cast narrows the range's general enum result back to this class. It relies on the
        // range holding only instances of this type.
        return (BHolidaySpecificDayEnum)WeekDay1.getRange().get(ordinal, false);
    }

    /**
     * Resolves a tag through the same range as make(int), so both factories hand back the same
     * singleton objects rather than copies.
     */
    public static final BHolidaySpecificDayEnum make(String tag)
    {
        return (BHolidaySpecificDayEnum)WeekDay1.getRange().get(tag);
    }

    /**
     * Private so that only the static fields above create instances. The ordinal is passed to
     * BFrozenEnum, which holds it for range lookups.
     */
    private BHolidaySpecificDayEnum(int ordinal)
    {
        super(ordinal);
    }

}
