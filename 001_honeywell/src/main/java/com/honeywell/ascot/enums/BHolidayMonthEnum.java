/*
 * Defines a frozen enum of the twelve calendar months with zero-based ordinals, so January is 0
 * and December is 11. The int constants let code switch on ordinals, while the instances and make
 * methods give the shared enum values. Both lookups go through the range reached from
 * MonthJanuary.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHolidayMonthEnum
  extends BFrozenEnum
{
  public static final int MONTH_JANUARY = 0;
  public static final int MONTH_FEBRUARY = 1;
  public static final int MONTH_MARCH = 2;
  public static final int MONTH_APRIL = 3;
  public static final int MONTH_MAY = 4;
  public static final int MONTH_JUNE = 5;
  public static final int MONTH_JULY = 6;
  public static final int MONTH_AUGUST = 7;
  public static final int MONTH_SEPTEMBER = 8;
  public static final int MONTH_OCTOBER = 9;
  public static final int MONTH_NOVEMBER = 10;
  public static final int MONTH_DECEMBER = 11;
  
  /**
   * The ordinals are zero-based and must match the MONTH_ constants. A month number counted from 1
   * must be reduced by one first, so March, month 3, becomes ordinal 2.
   */
  public static final BHolidayMonthEnum MonthJanuary = new BHolidayMonthEnum(0);
  public static final BHolidayMonthEnum MonthFebruary = new BHolidayMonthEnum(1);
  public static final BHolidayMonthEnum MonthMarch = new BHolidayMonthEnum(2);
  public static final BHolidayMonthEnum MonthApril = new BHolidayMonthEnum(3);
  public static final BHolidayMonthEnum MonthMay = new BHolidayMonthEnum(4);
  public static final BHolidayMonthEnum MonthJune = new BHolidayMonthEnum(5);
  public static final BHolidayMonthEnum MonthJuly = new BHolidayMonthEnum(6);
  public static final BHolidayMonthEnum MonthAugust = new BHolidayMonthEnum(7);
  public static final BHolidayMonthEnum MonthSeptember = new BHolidayMonthEnum(8);
  public static final BHolidayMonthEnum MonthOctober = new BHolidayMonthEnum(9);
  public static final BHolidayMonthEnum MonthNovember = new BHolidayMonthEnum(10);
  public static final BHolidayMonthEnum MonthDecember = new BHolidayMonthEnum(11);
  public static final Type TYPE = Sys.loadType(BHolidayMonthEnum.class);
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Any of the twelve instances would reach the same range; MonthJanuary is used only as the entry
   * point, so make(11) returns MonthDecember.
   */
  public static final BHolidayMonthEnum make(int ordinal)
  {
    return (BHolidayMonthEnum)MonthJanuary.getRange().get(ordinal, false);
  }
  
  /**
   * Make the enum from its string encoding.
   */
  public static final BHolidayMonthEnum make(String tag)
  {
    return (BHolidayMonthEnum)MonthJanuary.getRange().get(tag);
  }
  
  /**
   * Private constructor
   */
  private BHolidayMonthEnum(int ordinal)
  {
    super(ordinal);
  }
}
