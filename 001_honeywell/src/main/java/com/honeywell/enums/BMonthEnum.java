/*
 * Frozen Baja enum of the month choices for a simple daylight-saving rule: an unconfigured value
 * plus the twelve months, each a single instance built from an int constant. make converts an
 * ordinal or a tag back to the shared instance.
 */
package com.honeywell.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMonthEnum is used to define months in Simple Day Light Saving.
 */
public final class BMonthEnum
  extends BFrozenEnum
{
 
  /**
   * Ordinal 0 is taken by the unconfigured state, which lets each month keep its calendar number:
   * JANUARY is 1 and DECEMBER is 12, unlike BDayEnum, where day 1 is ordinal 0.
   */
  public static final int UNCONFIGURED  = 0;
  public static final int JANUARY  = 1;
  public static final int FEBRUARY = 2;  
  public static final int MARCH  = 3;  
  public static final int APRIL  = 4;
  public static final int MAY  = 5;
  public static final int JUNE  = 6;  
  public static final int JULY  = 7;  
  public static final int AUGUST = 8;  
  public static final int SEPTEMBER  = 9;  
  public static final int OCTOBER  = 10;
  public static final int NOVEMBER  = 11;  
  public static final int DECEMBER  = 12;   
  
  /**
   * The instances take their ordinals from the constants above and cover 0 to 12 without gaps.
   */
  public static final BMonthEnum unconfigured = new BMonthEnum(UNCONFIGURED);  
  public static final BMonthEnum january = new BMonthEnum(JANUARY);  
  public static final BMonthEnum february = new BMonthEnum(FEBRUARY);  
  public static final BMonthEnum march = new BMonthEnum(MARCH);  
  public static final BMonthEnum april = new BMonthEnum(APRIL);
  public static final BMonthEnum may = new BMonthEnum(MAY);
  public static final BMonthEnum june = new BMonthEnum(JUNE);    
  public static final BMonthEnum july = new BMonthEnum(JULY);
  public static final BMonthEnum august = new BMonthEnum(AUGUST);
  public static final BMonthEnum september = new BMonthEnum(SEPTEMBER);
  public static final BMonthEnum october = new BMonthEnum(OCTOBER);
  public static final BMonthEnum november = new BMonthEnum(NOVEMBER);
  public static final BMonthEnum december = new BMonthEnum(DECEMBER);
  

  public static final Type TYPE = Sys.loadType(BMonthEnum.class);

  public final Type getType() { return TYPE; }

   /**
   * Get the BMonthEnum for the given ordinal.
   */
  public static final BMonthEnum make(int ordinal)
  {
    // Looks the ordinal up in the range shared by all instances, reached through unconfigured; for
    // example, make(3) returns march.
    return (BMonthEnum)unconfigured.getRange().get(ordinal, false);
  }

  public static final BMonthEnum make(String key)
  {
    // Tag lookup in the same range.
    return (BMonthEnum)unconfigured.getRange().get(key);
  }

  /**
   * Private, so the thirteen constants are the only BMonthEnum objects created here.
   */
  private BMonthEnum(int ordinal) { super(ordinal); }
}
