/*
 * Defines a fixed Niagara frozen enumeration of 75 start-day choices: ordinal 0 for unconfigured,
 * 1 to 31 for a day of the month, 32 for the month's last day, and 33 to 74 for an nth or last
 * weekday of the month, laid out in six blocks of seven. Each int constant is wrapped once by a
 * static instance, and the private constructor keeps those the only instances. Callers reach
 * values either through the static fields or through the two make factories, which both resolve
 * against the enum range of the type, so any ordinal or tag passed in must match an existing
 * entry.
 */
package com.honeywell.ascot.beans.generalsettings;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Each entry is the pair of an int ordinal constant and a static instance built from it; the
 * ordinals run without gaps from 0 to 74.
 */
public final class BStartDay extends BFrozenEnum
{
  /**
   * Ordinal 0 marks that no start day has been chosen; its instance is also the one the make
   * factories use to reach the shared range.
   */
  public static final int  WEEK_DAY_UNCONFIGURED = 0;
  /**
   * Ordinals 1 to 31 equal the day of the month they name, so WEEK_DAY_15 is 15 and no offset is
   * needed to convert between them.
   */
  public static final int  WEEK_DAY_1 = 1;
  public static final int  WEEK_DAY_2 = 2;
  public static final int  WEEK_DAY_3 = 3;
  public static final int  WEEK_DAY_4 = 4;
  public static final int  WEEK_DAY_5 = 5;
  public static final int  WEEK_DAY_6 = 6;
  public static final int  WEEK_DAY_7 = 7;
  public static final int  WEEK_DAY_8 = 8;
  public static final int  WEEK_DAY_9 = 9;
  public static final int  WEEK_DAY_10 = 10;
  public static final int  WEEK_DAY_11 = 11;
  public static final int  WEEK_DAY_12 = 12;
  public static final int  WEEK_DAY_13 = 13;
  public static final int  WEEK_DAY_14 = 14;
  public static final int  WEEK_DAY_15 = 15;
  public static final int  WEEK_DAY_16 = 16;
  public static final int  WEEK_DAY_17 = 17;
  public static final int  WEEK_DAY_18 = 18;
  public static final int  WEEK_DAY_19 = 19;
  public static final int  WEEK_DAY_20 = 20;
  public static final int  WEEK_DAY_21 = 21;
  public static final int  WEEK_DAY_22 = 22;
  public static final int  WEEK_DAY_23 = 23;
  public static final int  WEEK_DAY_24 = 24;
  public static final int  WEEK_DAY_25 = 25;
  public static final int  WEEK_DAY_26 = 26;
  public static final int  WEEK_DAY_27 = 27;
  public static final int  WEEK_DAY_28 = 28;
  public static final int  WEEK_DAY_29 = 29;
  public static final int  WEEK_DAY_30 = 30;
  public static final int  WEEK_DAY_31 = 31;
  /**
   * Ordinal 32 follows directly after day 31 and stands for whichever day ends the month, apart
   * from any fixed day number.
   */
  public static final int  WEEK_DAY_LAST_DAY_OF_MONTH = 32;
  
  /**
   * From 33 on, each block of seven runs Sunday to Saturday; for an ordinal n, (n - 33) / 7 gives
   * the block (0 first, 1 second, 2 third, 3 fourth, 4 fifth, 5 last) and (n - 33) % 7 gives the
   * weekday (0 Sunday to 6 Saturday). Example: 50 gives 17 / 7 = 2 and 17 % 7 = 3, the third
   * Wednesday.
   */
  public static final int  WEEK_DAY_FIRST_SUNDAY          = 33;
  public static final int  WEEK_DAY_FIRST_MONDAY          = 34;
  public static final int  WEEK_DAY_FIRST_TUESDAY         = 35;
  public static final int  WEEK_DAY_FIRST_WEDNESDAY       = 36;
  public static final int  WEEK_DAY_FIRST_THURSDAY        = 37;
  public static final int  WEEK_DAY_FIRST_FRIDAY          = 38;
  public static final int  WEEK_DAY_FIRST_SATURDAY        = 39;
  
  /**
   * Second-week block starts at 40, seven above the first, so each weekday here is its first-week
   * ordinal plus 7.
   */
  public static final int  WEEK_DAY_SECOND_SUNDAY         = 40;
  public static final int  WEEK_DAY_SECOND_MONDAY         = 41;
  public static final int  WEEK_DAY_SECOND_TUESDAY        = 42;
  public static final int  WEEK_DAY_SECOND_WEDNESDAY      = 43;
  public static final int  WEEK_DAY_SECOND_THURSDAY       = 44;
  public static final int  WEEK_DAY_SECOND_FRIDAY         = 45;
  public static final int  WEEK_DAY_SECOND_SATURDAY       = 46;
  
  /**
   * Third-week block starts at 47 and ends with WEEK_DAY_THRID_SATURDAY at 53.
   */
  public static final int  WEEK_DAY_THIRD_SUNDAY          = 47;
  public static final int  WEEK_DAY_THIRD_MONDAY          = 48;
  public static final int  WEEK_DAY_THIRD_TUESDAY         = 49;
  public static final int  WEEK_DAY_THIRD_WEDNESDAY       = 50;
  public static final int  WEEK_DAY_THIRD_THURSDAY        = 51;
  public static final int  WEEK_DAY_THIRD_FRIDAY          = 52;
  public static final int  WEEK_DAY_THRID_SATURDAY        = 53;
  
  /**
   * Fourth-week block starts at 54 and ends at 60.
   */
  public static final int  WEEK_DAY_FOURTH_SUNDAY         = 54;
  public static final int  WEEK_DAY_FOURTH_MONDAY         = 55;
  public static final int  WEEK_DAY_FOURTH_TUESDAY        = 56;
  public static final int  WEEK_DAY_FOURTH_WEDNESDAY      = 57;
  public static final int  WEEK_DAY_FOURTH_THURSDAY       = 58;
  public static final int  WEEK_DAY_FOURTH_FRIDAY         = 59;
  public static final int  WEEK_DAY_FOURTH_SATURDAY       = 60;
  
  /**
   * Fifth-week block starts at 61 and ends at 67.
   */
  public static final int  WEEK_DAY_FIFTH_SUNDAY          = 61;
  public static final int  WEEK_DAY_FIFTH_MONDAY          = 62;
  public static final int  WEEK_DAY_FIFTH_TUESDAY         = 63;
  public static final int  WEEK_DAY_FIFTH_WEDNESDAY       = 64;
  public static final int  WEEK_DAY_FIFTH_THURSDAY        = 65;
  public static final int  WEEK_DAY_FIFTH_FRIDAY          = 66;
  public static final int  WEEK_DAY_FIFTH_SATURDAY        = 67;
  
  /**
   * Last-weekday block, 68 to 74, is the final one, so 74 is the highest ordinal any instance
   * carries.
   */
  public static final int  WEEK_DAY_LAST_SUNDAY           = 68;
  public static final int  WEEK_DAY_LAST_MONDAY           = 69;
  public static final int  WEEK_DAY_LAST_TUESDAY          = 70;
  public static final int  WEEK_DAY_LAST_WEDNESDAY        = 71;
  public static final int  WEEK_DAY_LAST_THURSDAY         = 72;
  public static final int  WEEK_DAY_LAST_FRIDAY           = 73;
  public static final int  WEEK_DAY_LAST_SATURDAY         = 74;
  
  
  
  /**
   * One instance per ordinal, created when the class loads and held in a static final field, so
   * callers never construct their own.
   */
  public static final BStartDay WeekDayUnconfigured = new BStartDay(WEEK_DAY_UNCONFIGURED);
  /**
   * Instances 1 to 31 map one-to-one onto the day-number constants above.
   */
  public static final BStartDay WeekDay1 = new BStartDay(WEEK_DAY_1);
  public static final BStartDay WeekDay2 = new BStartDay(WEEK_DAY_2);
  public static final BStartDay WeekDay3 = new BStartDay(WEEK_DAY_3);
  public static final BStartDay WeekDay4 = new BStartDay(WEEK_DAY_4);
  public static final BStartDay WeekDay5 = new BStartDay(WEEK_DAY_5);
  public static final BStartDay WeekDay6 = new BStartDay(WEEK_DAY_6);
  public static final BStartDay WeekDay7 = new BStartDay(WEEK_DAY_7);
  public static final BStartDay WeekDay8 = new BStartDay(WEEK_DAY_8);
  public static final BStartDay WeekDay9 = new BStartDay(WEEK_DAY_9);
  public static final BStartDay WeekDay10 = new BStartDay(WEEK_DAY_10);
  public static final BStartDay WeekDay11 = new BStartDay(WEEK_DAY_11);
  public static final BStartDay WeekDay12 = new BStartDay(WEEK_DAY_12);
  public static final BStartDay WeekDay13 = new BStartDay(WEEK_DAY_13);
  public static final BStartDay WeekDay14 = new BStartDay(WEEK_DAY_14);
  public static final BStartDay WeekDay15 = new BStartDay(WEEK_DAY_15);
  public static final BStartDay WeekDay16 = new BStartDay(WEEK_DAY_16);
  public static final BStartDay WeekDay17 = new BStartDay(WEEK_DAY_17);
  public static final BStartDay WeekDay18 = new BStartDay(WEEK_DAY_18);
  public static final BStartDay WeekDay19 = new BStartDay(WEEK_DAY_19);
  public static final BStartDay WeekDay20 = new BStartDay(WEEK_DAY_20);
  public static final BStartDay WeekDay21 = new BStartDay(WEEK_DAY_21);
  public static final BStartDay WeekDay22 = new BStartDay(WEEK_DAY_22);
  public static final BStartDay WeekDay23 = new BStartDay(WEEK_DAY_23);
  public static final BStartDay WeekDay24 = new BStartDay(WEEK_DAY_24);
  public static final BStartDay WeekDay25 = new BStartDay(WEEK_DAY_25);
  public static final BStartDay WeekDay26 = new BStartDay(WEEK_DAY_26);
  public static final BStartDay WeekDay27 = new BStartDay(WEEK_DAY_27);
  public static final BStartDay WeekDay28 = new BStartDay(WEEK_DAY_28);
  public static final BStartDay WeekDay29 = new BStartDay(WEEK_DAY_29);
  public static final BStartDay WeekDay30 = new BStartDay(WEEK_DAY_30);
  public static final BStartDay WeekDay31 = new BStartDay(WEEK_DAY_31);
  public static final BStartDay WeekDayLastDayOfMonth = new BStartDay(WEEK_DAY_LAST_DAY_OF_MONTH);
  
  /**
   * Weekday instances follow the same layout as the constants: seven per block, Sunday first.
   */
  public static final BStartDay WeekDayFirstSunday = new BStartDay(WEEK_DAY_FIRST_SUNDAY);
  public static final BStartDay WeekDayFirstMonday = new BStartDay(WEEK_DAY_FIRST_MONDAY);
  public static final BStartDay WeekDayFirstTuesday = new BStartDay(WEEK_DAY_FIRST_TUESDAY);
  public static final BStartDay WeekDayFirstWednesday = new BStartDay(WEEK_DAY_FIRST_WEDNESDAY);
  public static final BStartDay WeekDayFirstThursday = new BStartDay(WEEK_DAY_FIRST_THURSDAY);
  public static final BStartDay WeekDayFirstFriday = new BStartDay(WEEK_DAY_FIRST_FRIDAY);
  public static final BStartDay WeekDayFirstSaturday = new BStartDay(WEEK_DAY_FIRST_SATURDAY);
  
  public static final BStartDay WeekDaySecondSunday = new BStartDay(WEEK_DAY_SECOND_SUNDAY);
  public static final BStartDay WeekDaySecondMonday = new BStartDay(WEEK_DAY_SECOND_MONDAY);
  public static final BStartDay WeekDaySecondTuesday = new BStartDay(WEEK_DAY_SECOND_TUESDAY);
  public static final BStartDay WeekDaySecondWednesday = new BStartDay(WEEK_DAY_SECOND_WEDNESDAY);
  public static final BStartDay WeekDaySecondThursday = new BStartDay(WEEK_DAY_SECOND_THURSDAY);
  public static final BStartDay WeekDaySecondFriday = new BStartDay(WEEK_DAY_SECOND_FRIDAY);
  public static final BStartDay WeekDaySecondSaturday = new BStartDay(WEEK_DAY_SECOND_SATURDAY);
  
  public static final BStartDay WeekDayThirdSunday = new BStartDay(WEEK_DAY_THIRD_SUNDAY);
  public static final BStartDay WeekDayThirdMonday = new BStartDay(WEEK_DAY_THIRD_MONDAY);
  public static final BStartDay WeekDayThirdTuesday = new BStartDay(WEEK_DAY_THIRD_TUESDAY);
  public static final BStartDay WeekDayThirdWednesday = new BStartDay(WEEK_DAY_THIRD_WEDNESDAY);
  public static final BStartDay WeekDayThirdThursday = new BStartDay(WEEK_DAY_THIRD_THURSDAY);
  public static final BStartDay WeekDayThirdFriday = new BStartDay(WEEK_DAY_THIRD_FRIDAY);
  public static final BStartDay WeekDayThridSaturday = new BStartDay(WEEK_DAY_THRID_SATURDAY);
  
  public static final BStartDay WeekDayFourthSunday = new BStartDay(WEEK_DAY_FOURTH_SUNDAY);
  public static final BStartDay WeekDayFourthMonday = new BStartDay(WEEK_DAY_FOURTH_MONDAY);
  public static final BStartDay WeekDayFourthTuesday = new BStartDay(WEEK_DAY_FOURTH_TUESDAY);
  public static final BStartDay WeekDayFourthWednesday = new BStartDay(WEEK_DAY_FOURTH_WEDNESDAY);
  public static final BStartDay WeekDayFourthThursday = new BStartDay(WEEK_DAY_FOURTH_THURSDAY);
  public static final BStartDay WeekDayFourthFriday = new BStartDay(WEEK_DAY_FOURTH_FRIDAY);
  public static final BStartDay WeekDayFourthSaturday = new BStartDay(WEEK_DAY_FOURTH_SATURDAY);
  
  public static final BStartDay WeekDayFifthSunday = new BStartDay(WEEK_DAY_FIFTH_SUNDAY);
  public static final BStartDay WeekDayFifthMonday = new BStartDay(WEEK_DAY_FIFTH_MONDAY);
  public static final BStartDay WeekDayFifthTuesday = new BStartDay(WEEK_DAY_FIFTH_TUESDAY);
  public static final BStartDay WeekDayFifthWednesday = new BStartDay(WEEK_DAY_FIFTH_WEDNESDAY);
  public static final BStartDay WeekDayFifthThursday = new BStartDay(WEEK_DAY_FIFTH_THURSDAY);
  public static final BStartDay WeekDayFifthFriday = new BStartDay(WEEK_DAY_FIFTH_FRIDAY);
  public static final BStartDay WeekDayFifthSaturday = new BStartDay(WEEK_DAY_FIFTH_SATURDAY);
  
  /**
   * Last-weekday instances close the list, with WeekDayLastSaturday carrying ordinal 74.
   */
  public static final BStartDay WeekDayLastSunday = new BStartDay(WEEK_DAY_LAST_SUNDAY);
  public static final BStartDay WeekDayLastMonday = new BStartDay(WEEK_DAY_LAST_MONDAY);
  public static final BStartDay WeekDayLastTuesday = new BStartDay(WEEK_DAY_LAST_TUESDAY);
  public static final BStartDay WeekDayLastWednesday = new BStartDay(WEEK_DAY_LAST_WEDNESDAY);
  public static final BStartDay WeekDayLastThursday = new BStartDay(WEEK_DAY_LAST_THURSDAY);
  public static final BStartDay WeekDayLastFriday = new BStartDay(WEEK_DAY_LAST_FRIDAY);
  public static final BStartDay WeekDayLastSaturday = new BStartDay(WEEK_DAY_LAST_SATURDAY);
  
    
     
  /**
   * Loaded through Sys.loadType and returned by getType, this Type is what ties every instance to
   * its registered Niagara type.
   */
  public static final Type TYPE = Sys.loadType(BStartDay.class);
  @Override
  public final Type getType() { return TYPE; }
  
  /**
   * Resolves an ordinal through the range of the type, reached via WeekDayUnconfigured because
   * every instance shares that range, and casts the result back to BStartDay; the defined ordinals
   * are 0 to 74. Example: make(33) resolves to the entry of WeekDayFirstSunday.
   */
  public static final BStartDay make(int ordinal)
  {
    return (BStartDay)WeekDayUnconfigured.getRange().get(ordinal, false);
  }

  /**
   * Resolves a value by its tag through the same shared range; the tag must name an existing
   * entry.
   */
  public static final BStartDay make(String tag)
  {
    return (BStartDay)WeekDayUnconfigured.getRange().get(tag);
  }

 /**
  * Private, so the only instances are the static fields above; the ordinal is passed straight to
  * BFrozenEnum.
  */
 private BStartDay(int ordinal)
 {
   super(ordinal);
 }


}
