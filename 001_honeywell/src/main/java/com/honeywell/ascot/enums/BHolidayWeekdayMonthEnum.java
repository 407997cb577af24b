/*
 * Defines a fixed set of values whose ordinals run without gaps from 31 to 73, each published both
 * as an int constant and as a shared instance of this Niagara frozen enum. The static initializer
 * builds all 43 instances, then resolves this class from an array descriptor and loads its Type
 * into TYPE, which getType returns for every instance. The two make methods turn an ordinal or a
 * tag back into an instance by asking the range of WeekDayLastDayOfMonth, so they depend on the
 * static initializer having finished.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHolidayWeekdayMonthEnum extends BFrozenEnum
{
  /**
   * The ordinals follow one pattern: 31 stands alone, then seven-value blocks start at 32 for the
   * First, Second, Third, Fourth, Fifth and Last groups, each running Sunday through Saturday. For
   * block index n (First is 0, Last is 5) and day index d (Sunday is 0), the ordinal is 32 + 7n +
   * d; for example Third Wednesday is 32 + 14 + 3 = 49 and Last Saturday is 32 + 35 + 6 = 73.
   */
  public static final int WEEK_DAY_LAST_DAY_OF_MONTH = 31;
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
  public static final int WEEK_DAY_THRID_SATURDAY = 52;
  public static final int WEEK_DAY_FOURTH_SUNDAY = 53;
  public static final int WEEK_DAY_FOURTH_MONDAY = 54;
  public static final int WEEK_DAY_FOURTH_TUESDAY = 55;
  public static final int WEEK_DAY_FOURTH_WEDNESDAY = 56;
  public static final int WEEK_DAY_FOURTH_THURSDAY = 57;
  public static final int WEEK_DAY_FOURTH_FRIDAY = 58;
  public static final int WEEK_DAY_FOURTH_SATURDAY = 59;
  public static final int WEEK_DAY_FIFTH_SUNDAY = 60;
  public static final int WEEK_DAY_FIFTH_MONDAY = 61;
  public static final int WEEK_DAY_FIFTH_TUESDAY = 62;
  public static final int WEEK_DAY_FIFTH_WEDNESDAY = 63;
  public static final int WEEK_DAY_FIFTH_THURSDAY = 64;
  public static final int WEEK_DAY_FIFTH_FRIDAY = 65;
  public static final int WEEK_DAY_FIFTH_SATURDAY = 66;
  public static final int WEEK_DAY_LAST_SUNDAY = 67;
  public static final int WEEK_DAY_LAST_MONDAY = 68;
  public static final int WEEK_DAY_LAST_TUESDAY = 69;
  public static final int WEEK_DAY_LAST_WEDNESDAY = 70;
  public static final int WEEK_DAY_LAST_THURSDAY = 71;
  public static final int WEEK_DAY_LAST_FRIDAY = 72;
  public static final int WEEK_DAY_LAST_SATURDAY = 73;
  /**
   * Each instance field is created in the static block with the same number as the int constant of
   * matching name, for example WeekDayFirstSunday with 32, so an instance's ordinal can be
   * compared with the int constants; a new value needs both a constant and an instance with equal
   * numbers.
   */
  public static final BHolidayWeekdayMonthEnum WeekDayLastDayOfMonth;
  public static final BHolidayWeekdayMonthEnum WeekDayFirstSunday;
  public static final BHolidayWeekdayMonthEnum WeekDayFirstMonday;
  public static final BHolidayWeekdayMonthEnum WeekDayFirstTuesday;
  public static final BHolidayWeekdayMonthEnum WeekDayFirstWednesday;
  public static final BHolidayWeekdayMonthEnum WeekDayFirstThursday;
  public static final BHolidayWeekdayMonthEnum WeekDayFirstFriday;
  public static final BHolidayWeekdayMonthEnum WeekDayFirstSaturday;
  public static final BHolidayWeekdayMonthEnum WeekDaySecondSunday;
  public static final BHolidayWeekdayMonthEnum WeekDaySecondMonday;
  public static final BHolidayWeekdayMonthEnum WeekDaySecondTuesday;
  public static final BHolidayWeekdayMonthEnum WeekDaySecondWednesday;
  public static final BHolidayWeekdayMonthEnum WeekDaySecondThursday;
  public static final BHolidayWeekdayMonthEnum WeekDaySecondFriday;
  public static final BHolidayWeekdayMonthEnum WeekDaySecondSaturday;
  public static final BHolidayWeekdayMonthEnum WeekDayThirdSunday;
  public static final BHolidayWeekdayMonthEnum WeekDayThirdMonday;
  public static final BHolidayWeekdayMonthEnum WeekDayThirdTuesday;
  public static final BHolidayWeekdayMonthEnum WeekDayThirdWednesday;
  public static final BHolidayWeekdayMonthEnum WeekDayThirdThursday;
  public static final BHolidayWeekdayMonthEnum WeekDayThirdFriday;
  public static final BHolidayWeekdayMonthEnum WeekDayThridSaturday;
  public static final BHolidayWeekdayMonthEnum WeekDayFourthSunday;
  public static final BHolidayWeekdayMonthEnum WeekDayFourthMonday;
  public static final BHolidayWeekdayMonthEnum WeekDayFourthTuesday;
  public static final BHolidayWeekdayMonthEnum WeekDayFourthWednesday;
  public static final BHolidayWeekdayMonthEnum WeekDayFourthThursday;
  public static final BHolidayWeekdayMonthEnum WeekDayFourthFriday;
  public static final BHolidayWeekdayMonthEnum WeekDayFourthSaturday;
  public static final BHolidayWeekdayMonthEnum WeekDayFifthSunday;
  public static final BHolidayWeekdayMonthEnum WeekDayFifthMonday;
  public static final BHolidayWeekdayMonthEnum WeekDayFifthTuesday;
  public static final BHolidayWeekdayMonthEnum WeekDayFifthWednesday;
  public static final BHolidayWeekdayMonthEnum WeekDayFifthThursday;
  public static final BHolidayWeekdayMonthEnum WeekDayFifthFriday;
  public static final BHolidayWeekdayMonthEnum WeekDayFifthSaturday;
  public static final BHolidayWeekdayMonthEnum WeekDayLastSunday;
  public static final BHolidayWeekdayMonthEnum WeekDayLastMonday;
  public static final BHolidayWeekdayMonthEnum WeekDayLastTuesday;
  public static final BHolidayWeekdayMonthEnum WeekDayLastWednesday;
  public static final BHolidayWeekdayMonthEnum WeekDayLastThursday;
  public static final BHolidayWeekdayMonthEnum WeekDayLastFriday;
  public static final BHolidayWeekdayMonthEnum WeekDayLastSaturday;
  /**
   * Set once, as the last step of the static block, and shared by every instance through getType.
   */
  public static final Type TYPE;
  /**
   * Package-private and not final; it holds the Class resolved in the static block.
   */
  static Class classRef;

  public final Type getType()
  {
    return TYPE;
  }

  /**
   * Looks the ordinal up in the range obtained from WeekDayLastDayOfMonth, passing false as the
   * second argument, and casts the entry to this class. Only ordinals 31 to 73 are defined by this
   * class, so a number such as 0 or 30 matches none of its constants.
   */
  public static final BHolidayWeekdayMonthEnum make(int ordinal) {
    return (BHolidayWeekdayMonthEnum)WeekDayLastDayOfMonth.getRange().get(ordinal, false);
  }

  /**
   * Same lookup as make(int) but by tag string, through the same range taken from
   * WeekDayLastDayOfMonth.
   */
  public static final BHolidayWeekdayMonthEnum make(String tag) { return (BHolidayWeekdayMonthEnum)WeekDayLastDayOfMonth.getRange().get(tag); }

  // Resolves a class by name; for an array descriptor without initArray, returns its component type.
  static Class loadClass(String name, boolean initArray) {
    // A missing class is rethrown as NoClassDefFoundError, an Error rather than a checked
    // exception, so a failure here during the static block makes class initialization itself fail.
    try {
      Class cls = Class.forName(name);
      // Class.forName on an array descriptor such as the one passed from the static block returns
      // the array class, and getComponentType then yields the element class, this enum itself;
      // with initArray true the array class is returned unchanged.
      if (!initArray)
        cls = cls.getComponentType();
      return cls;
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Private, so the 43 instances built in the static block are the only ones; callers reach them
   * through the fields or the make methods.
   */
  private BHolidayWeekdayMonthEnum(int ordinal) {
    super(ordinal);
  }

  static
  {
    // Instances are built in ascending ordinal order from 31; each ordinal is handed to
    // BFrozenEnum through the constructor.
    WeekDayLastDayOfMonth = new BHolidayWeekdayMonthEnum(31);

    WeekDayFirstSunday = new BHolidayWeekdayMonthEnum(32);

    WeekDayFirstMonday = new BHolidayWeekdayMonthEnum(33);

    WeekDayFirstTuesday = new BHolidayWeekdayMonthEnum(34);

    WeekDayFirstWednesday = new BHolidayWeekdayMonthEnum(35);

    WeekDayFirstThursday = new BHolidayWeekdayMonthEnum(36);

    WeekDayFirstFriday = new BHolidayWeekdayMonthEnum(37);

    WeekDayFirstSaturday = new BHolidayWeekdayMonthEnum(38);

    WeekDaySecondSunday = new BHolidayWeekdayMonthEnum(39);

    WeekDaySecondMonday = new BHolidayWeekdayMonthEnum(40);

    WeekDaySecondTuesday = new BHolidayWeekdayMonthEnum(41);

    WeekDaySecondWednesday = new BHolidayWeekdayMonthEnum(42);

    WeekDaySecondThursday = new BHolidayWeekdayMonthEnum(43);

    WeekDaySecondFriday = new BHolidayWeekdayMonthEnum(44);

    WeekDaySecondSaturday = new BHolidayWeekdayMonthEnum(45);

    WeekDayThirdSunday = new BHolidayWeekdayMonthEnum(46);

    WeekDayThirdMonday = new BHolidayWeekdayMonthEnum(47);

    WeekDayThirdTuesday = new BHolidayWeekdayMonthEnum(48);

    WeekDayThirdWednesday = new BHolidayWeekdayMonthEnum(49);

    WeekDayThirdThursday = new BHolidayWeekdayMonthEnum(50);

    WeekDayThirdFriday = new BHolidayWeekdayMonthEnum(51);

    WeekDayThridSaturday = new BHolidayWeekdayMonthEnum(52);

    WeekDayFourthSunday = new BHolidayWeekdayMonthEnum(53);

    WeekDayFourthMonday = new BHolidayWeekdayMonthEnum(54);

    WeekDayFourthTuesday = new BHolidayWeekdayMonthEnum(55);

    WeekDayFourthWednesday = new BHolidayWeekdayMonthEnum(56);

    WeekDayFourthThursday = new BHolidayWeekdayMonthEnum(57);

    WeekDayFourthFriday = new BHolidayWeekdayMonthEnum(58);

    WeekDayFourthSaturday = new BHolidayWeekdayMonthEnum(59);

    WeekDayFifthSunday = new BHolidayWeekdayMonthEnum(60);

    WeekDayFifthMonday = new BHolidayWeekdayMonthEnum(61);

    WeekDayFifthTuesday = new BHolidayWeekdayMonthEnum(62);

    WeekDayFifthWednesday = new BHolidayWeekdayMonthEnum(63);

    WeekDayFifthThursday = new BHolidayWeekdayMonthEnum(64);

    WeekDayFifthFriday = new BHolidayWeekdayMonthEnum(65);

    WeekDayFifthSaturday = new BHolidayWeekdayMonthEnum(66);

    WeekDayLastSunday = new BHolidayWeekdayMonthEnum(67);

    WeekDayLastMonday = new BHolidayWeekdayMonthEnum(68);

    WeekDayLastTuesday = new BHolidayWeekdayMonthEnum(69);

    WeekDayLastWednesday = new BHolidayWeekdayMonthEnum(70);

    WeekDayLastThursday = new BHolidayWeekdayMonthEnum(71);

    WeekDayLastFriday = new BHolidayWeekdayMonthEnum(72);

    WeekDayLastSaturday = new BHolidayWeekdayMonthEnum(73);

    // classRef is still null when this first runs, so the array descriptor is resolved through
    // loadClass with initArray false, giving this enum class.
    Class clsTemp = classRef;
    if (clsTemp == null)
      clsTemp = loadClass("[Lcom.honeywell.ascot.enums.BHolidayWeekdayMonthEnum;", false);
    // The cache is only written when empty, so an existing classRef is left as it is.
    if (classRef == null)
      classRef = clsTemp;
    // Loads the framework Type for the resolved class; TYPE must be set here because getType on
    // any instance returns it.
    TYPE = Sys.loadType(clsTemp);
  }
}
