/*
 * Frozen enum choosing how a yearly date is given: ordinal 0 for a weekday-and-month rule and
 * ordinal 1 for a specific date each year. The make factories turn an ordinal or tag into one of
 * the two shared instances through the range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDateWeekMonthforEveryYearEnum
  extends BFrozenEnum
{
 /**
  * The weekday form takes ordinal 0, so make(0) returns WeekdayMonthEveryYear and make(1) returns
  * SpecificDateEveryYear.
  */
 public static final int WEEKDAY_MONTH_EVERY_YEAR  = 0;
  public static final int SPECIFIC_DATE_EVERY_YEAR       = 1;
  
  public static final BDateWeekMonthforEveryYearEnum WeekdayMonthEveryYear = new BDateWeekMonthforEveryYearEnum(WEEKDAY_MONTH_EVERY_YEAR);
  public static final BDateWeekMonthforEveryYearEnum SpecificDateEveryYear      = new BDateWeekMonthforEveryYearEnum(SPECIFIC_DATE_EVERY_YEAR);

  
  public static final Type TYPE = Sys.loadType(BDateWeekMonthforEveryYearEnum.class);
  public final Type getType() { return TYPE; }

  public static final BDateWeekMonthforEveryYearEnum make(int ordinal)
  {
    return (BDateWeekMonthforEveryYearEnum)WeekdayMonthEveryYear.getRange().get(ordinal, false);
  }

  public static final BDateWeekMonthforEveryYearEnum make(String tag)
  {
    return (BDateWeekMonthforEveryYearEnum) WeekdayMonthEveryYear.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BDateWeekMonthforEveryYearEnum(int ordinal)
  {
    super(ordinal);
  }
}
