/*
 * Lists the month values of a holiday as a fixed Baja enum: one named instance for each ordinal, 0
 * through 12. Both make methods look values up in the range shared by these instances. For
 * example, make(3) and make("MonthMarch") return the same MonthMarch object. Because the class is
 * final and its constructor private, the thirteen constants declared here are the only instances
 * that can exist.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of the holiday months written to the controller's holiday objects. Ordinal 0 means
 * unconfigured and months 1 through 12 keep their calendar numbers, the same values as
 * BDLSMonthEnum.
 */
public final class BBacnetHolidayMonthEnum
  extends BFrozenEnum
{
  /**
   * The ordinals run from 0 to 12 with no gaps. A calendar month number can therefore go straight
   * to make(int), and getOrdinal() on a result gives that number back.
   */
  public static final int MONTH_UNCONFIGURED  = 0;
  public static final int MONTH_JANUARY       = 1;
  public static final int MONTH_FEBRUARY      = 2;
  public static final int MONTH_MARCH         = 3;
  public static final int MONTH_APRIL         = 4;
  public static final int MONTH_MAY           = 5;
  public static final int MONTH_JUNE          = 6;
  public static final int MONTH_JULY          = 7;
  public static final int MONTH_AUGUST        = 8;
  public static final int MONTH_SEPTEMBER     = 9;
  public static final int MONTH_OCTOBER       = 10;
  public static final int MONTH_NOVEMBER      = 11;
  public static final int MONTH_DECEMBER      = 12;
  /**
   * These instances are created in the static initializer, before TYPE is loaded below. The frozen
   * enum builds its range from the public static final instances of this class.
   */
  public static final BBacnetHolidayMonthEnum MonthUnconfigured = new BBacnetHolidayMonthEnum(MONTH_UNCONFIGURED);
  public static final BBacnetHolidayMonthEnum MonthJanuary      = new BBacnetHolidayMonthEnum(MONTH_JANUARY);
  public static final BBacnetHolidayMonthEnum MonthFebruary     = new BBacnetHolidayMonthEnum(MONTH_FEBRUARY);
  public static final BBacnetHolidayMonthEnum MonthMarch        = new BBacnetHolidayMonthEnum(MONTH_MARCH);
  public static final BBacnetHolidayMonthEnum MonthApril        = new BBacnetHolidayMonthEnum(MONTH_APRIL);
  public static final BBacnetHolidayMonthEnum MonthMay          = new BBacnetHolidayMonthEnum(MONTH_MAY);
  public static final BBacnetHolidayMonthEnum MonthJune         = new BBacnetHolidayMonthEnum(MONTH_JUNE);
  public static final BBacnetHolidayMonthEnum MonthJuly         = new BBacnetHolidayMonthEnum(MONTH_JULY);
  public static final BBacnetHolidayMonthEnum MonthAugust       = new BBacnetHolidayMonthEnum(MONTH_AUGUST);
  public static final BBacnetHolidayMonthEnum MonthSeptember    = new BBacnetHolidayMonthEnum(MONTH_SEPTEMBER);
  public static final BBacnetHolidayMonthEnum MonthOctober      = new BBacnetHolidayMonthEnum(MONTH_OCTOBER);
  public static final BBacnetHolidayMonthEnum MonthNovember     = new BBacnetHolidayMonthEnum(MONTH_NOVEMBER);
  public static final BBacnetHolidayMonthEnum MonthDecember     = new BBacnetHolidayMonthEnum(MONTH_DECEMBER);

  public static final Type TYPE = Sys.loadType(BBacnetHolidayMonthEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * Looks the ordinal up in the range shared by every instance. Any constant could supply that
   * range; MonthUnconfigured is used here.
   */
  public static final BBacnetHolidayMonthEnum make(int ordinal)
  {
    return (BBacnetHolidayMonthEnum)MonthUnconfigured.getRange().get(ordinal, false);
  }

  /**
   * Looks the value up by tag, the field name of the instance, such as "MonthDecember".
   */
  public static final BBacnetHolidayMonthEnum make(String tag)
  {
    return (BBacnetHolidayMonthEnum)MonthUnconfigured.getRange().get(tag);
  }

  /**
   * Private, so the constants above are the only values callers can use.
   */
  private BBacnetHolidayMonthEnum(int ordinal)
  {
    super(ordinal);
  }
}
