/*
 * Frozen Niagara enum for a month choice. Ordinal 0 marks an unconfigured value, and ordinals 1 to
 * 12 follow the calendar months in order, so the ordinal equals the usual month number (March is
 * 3). Each int constant is paired with one shared instance. The two make factories turn an ordinal
 * or a tag back into one of those instances through the range of the enum type.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDLSMonthEnum
  extends BFrozenEnum
{
  /**
   * Ordinal 0 is kept apart from the months, so a stored zero reads as unconfigured rather than as
   * January.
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
  public static final BDLSMonthEnum MonthUnconfigured = new BDLSMonthEnum(MONTH_UNCONFIGURED);
  public static final BDLSMonthEnum MonthJanuary      = new BDLSMonthEnum(MONTH_JANUARY);
  public static final BDLSMonthEnum MonthFebruary     = new BDLSMonthEnum(MONTH_FEBRUARY);
  public static final BDLSMonthEnum MonthMarch        = new BDLSMonthEnum(MONTH_MARCH);
  public static final BDLSMonthEnum MonthApril        = new BDLSMonthEnum(MONTH_APRIL);
  public static final BDLSMonthEnum MonthMay          = new BDLSMonthEnum(MONTH_MAY);
  public static final BDLSMonthEnum MonthJune         = new BDLSMonthEnum(MONTH_JUNE);
  public static final BDLSMonthEnum MonthJuly         = new BDLSMonthEnum(MONTH_JULY);
  public static final BDLSMonthEnum MonthAugust       = new BDLSMonthEnum(MONTH_AUGUST);
  public static final BDLSMonthEnum MonthSeptember    = new BDLSMonthEnum(MONTH_SEPTEMBER);
  public static final BDLSMonthEnum MonthOctober      = new BDLSMonthEnum(MONTH_OCTOBER);
  public static final BDLSMonthEnum MonthNovember     = new BDLSMonthEnum(MONTH_NOVEMBER);
  public static final BDLSMonthEnum MonthDecember     = new BDLSMonthEnum(MONTH_DECEMBER);
  
  /**
   * TYPE registers the class with the Niagara type system, and getType returns it so every
   * instance reports this enum type.
   */
  public static final Type TYPE = Sys.loadType(BDLSMonthEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * MonthUnconfigured is only a handle to the range shared by all constants. make(12) returns
   * MonthDecember, and the false flag is passed to the range lookup as it stands.
   */
  public static final BDLSMonthEnum make(int ordinal)
  {
    return (BDLSMonthEnum)MonthUnconfigured.getRange().get(ordinal, false);
  }

  /**
   * Tags resolve through the same range as ordinals. The result is cast to this class.
   */
  public static final BDLSMonthEnum make(String tag)
  {
    return (BDLSMonthEnum) MonthUnconfigured.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BDLSMonthEnum(int ordinal)
  {
    super(ordinal);
  }
}
