/*
 * Frozen Baja enum of the day choices for a simple daylight-saving rule. Each choice is an int
 * ordinal constant paired with a single instance built from it, and the ordinals run without gaps
 * from 0 to 72. They start with fixed days of the month, then a last-day-of-month choice, then
 * weekday choices grouped under the FST, SEC, THD, FOR, FIF and LST prefixes. make turns an
 * ordinal or a tag back into one of these shared instances through the enum's range.
 */
package com.honeywell.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDayEnum is used to define days monthly Simple Day Light Saving.
 */
public final class BDayEnum
  extends BFrozenEnum
{
   /**
    * Day-of-month ordinals are the day number minus one, so DAY_1 is 0, DAY_15 is 14 and DAY_31 is
    * 30; anything that stores or sends these ordinals has to keep that offset.
    */
   public static final int DAY_1   = 0;
   public static final int DAY_2   = 1;
   public static final int DAY_3   = 2;
   public static final int DAY_4   = 3;
   public static final int DAY_5   = 4;
   public static final int DAY_6   = 5;
   public static final int DAY_7   = 6;
   public static final int DAY_8   = 7;
   public static final int DAY_9   = 8;
   public static final int DAY_10  = 9;
   public static final int DAY_11  = 10;
   public static final int DAY_12  = 11;
   public static final int DAY_13  = 12;
   public static final int DAY_14  = 13;
   public static final int DAY_15  = 14;
   public static final int DAY_16  = 15;
   public static final int DAY_17  = 16;
   public static final int DAY_18  = 17;
   public static final int DAY_19  = 18;
   public static final int DAY_20  = 19;
   public static final int DAY_21  = 20;
   public static final int DAY_22  = 21;
   public static final int DAY_23  = 22;
   public static final int DAY_24  = 23;
   public static final int DAY_25  = 24;
   public static final int DAY_26  = 25;
   public static final int DAY_27  = 26;
   public static final int DAY_28  = 27;
   public static final int DAY_29  = 28;
   public static final int DAY_30  = 29;
   public static final int DAY_31  = 30;  
   /**
    * Sits at 31, straight after DAY_31, and separates the fixed days from the weekday groups.
    */
   public static final int LAST_DAY_MON  = 31;   

   /**
    * The FST group runs from 32 to 37 and has six members, which is why the SEC group starts at
    * 38.
    */
   public static final int FST_SUN  = 32;   
   public static final int FST_MON  = 33;   
   public static final int FST_TUES  = 34; 
   public static final int FST_THURS  = 35;   
   public static final int FST_FRI  = 36;   
   public static final int FST_SAT  = 37; 
   
   /**
    * Each group from SEC on has seven members in Sunday-to-Saturday name order and starts seven
    * past the previous one: SEC at 38, THD at 45, FOR at 52, FIF at 59 and LST at 66.
    */
   public static final int SEC_SUN  = 38; 
   public static final int SEC_MON  = 39; 
   public static final int SEC_TUES  = 40;  
   public static final int SEC_WED  = 41; 
   public static final int SEC_THURS  = 42;
   public static final int SEC_FRI  = 43; 
   public static final int SEC_SAT  = 44; 

   public static final int THD_SUN  = 45; 
   public static final int THD_MON  = 46; 
   public static final int THD_TUES  = 47; 
   public static final int THD_WED  = 48; 
   public static final int THD_THURS  = 49; 
   public static final int THD_FRI  = 50; 
   public static final int THD_SAT  = 51; 
   
   public static final int FOR_SUN  = 52;   
   public static final int FOR_MON  = 53; 
   public static final int FOR_TUES  = 54;  
   public static final int FOR_WED  = 55; 
   public static final int FOR_THURS  = 56;  
   public static final int FOR_FRI  = 57; 
   public static final int FOR_SAT  = 58; 

   public static final int FIF_SUN  = 59;
   public static final int FIF_MON  = 60; 
   public static final int FIF_TUES  = 61; 
   public static final int FIF_WED  = 62;  
   public static final int FIF_THURS  = 63;
   public static final int FIF_FRI  = 64; 
   public static final int FIF_SAT  = 65; 
   
   /**
    * LST_SAT, at 72, is the highest ordinal defined, so valid ordinals span 0 to 72.
    */
   public static final int LST_SUN  = 66;
   public static final int LST_MON  = 67; 
   public static final int LST_TUES  = 68; 
   public static final int LST_WED  = 69;  
   public static final int LST_THURS  = 70;
   public static final int LST_FRI  = 71; 
   public static final int LST_SAT  = 72;
    
   /**
    * Each instance takes the ordinal of the matching constant, so day1 holds 0 and day31 holds 30;
    * with the constructor private, these are the only BDayEnum objects this class creates.
    */
   public static final BDayEnum day1 = new BDayEnum(DAY_1);
   public static final BDayEnum day2 = new BDayEnum(DAY_2);
   public static final BDayEnum day3 = new BDayEnum(DAY_3);
   public static final BDayEnum day4 = new BDayEnum(DAY_4);
   public static final BDayEnum day5 = new BDayEnum(DAY_5);
   public static final BDayEnum day6 = new BDayEnum(DAY_6);
   public static final BDayEnum day7 = new BDayEnum(DAY_7);
   public static final BDayEnum day8 = new BDayEnum(DAY_8);
   public static final BDayEnum day9 = new BDayEnum(DAY_9);
   public static final BDayEnum day10 = new BDayEnum(DAY_10);
   public static final BDayEnum day11 = new BDayEnum(DAY_11);
   public static final BDayEnum day12 = new BDayEnum(DAY_12);
   public static final BDayEnum day13 = new BDayEnum(DAY_13);
   public static final BDayEnum day14 = new BDayEnum(DAY_14);
   public static final BDayEnum day15 = new BDayEnum(DAY_15);
   public static final BDayEnum day16 = new BDayEnum(DAY_16);
   public static final BDayEnum day17 = new BDayEnum(DAY_17);
   public static final BDayEnum day18 = new BDayEnum(DAY_18);
   public static final BDayEnum day19 = new BDayEnum(DAY_19);
   public static final BDayEnum day20 = new BDayEnum(DAY_20);
   public static final BDayEnum day21 = new BDayEnum(DAY_21);
   public static final BDayEnum day22 = new BDayEnum(DAY_22);
   public static final BDayEnum day23 = new BDayEnum(DAY_23);
   public static final BDayEnum day24 = new BDayEnum(DAY_24);
   public static final BDayEnum day25 = new BDayEnum(DAY_25);
   public static final BDayEnum day26 = new BDayEnum(DAY_26);
   public static final BDayEnum day27 = new BDayEnum(DAY_27);
   public static final BDayEnum day28 = new BDayEnum(DAY_28);
   public static final BDayEnum day29 = new BDayEnum(DAY_29);
   public static final BDayEnum day30 = new BDayEnum(DAY_30);
   public static final BDayEnum day31 = new BDayEnum(DAY_31);
   public static final BDayEnum last_day_mon = new BDayEnum(LAST_DAY_MON);

   /**
    * The weekday instances follow the same pairing by prefix and weekday; for example, sec_Wed is
    * built from SEC_WED and so holds ordinal 41.
    */
   public static final BDayEnum fst_Sun = new BDayEnum(FST_SUN);
   public static final BDayEnum fst_Mon = new BDayEnum(FST_MON);  
   public static final BDayEnum fst_Tues = new BDayEnum(FST_TUES);  
   public static final BDayEnum fst_Thurs = new BDayEnum(FST_THURS);   
   public static final BDayEnum fst_Fri = new BDayEnum(FST_FRI);  
   public static final BDayEnum fst_Sat = new BDayEnum(FST_SAT);

   public static final BDayEnum sec_Sun = new BDayEnum(SEC_SUN);  
   public static final BDayEnum sec_Mon = new BDayEnum(SEC_MON);  
   public static final BDayEnum sec_Tues = new BDayEnum(SEC_TUES);
   public static final BDayEnum sec_Wed = new BDayEnum(SEC_WED);  
   public static final BDayEnum sec_Thurs = new BDayEnum(SEC_THURS);
   public static final BDayEnum sec_Fri = new BDayEnum(SEC_FRI);  
   public static final BDayEnum sec_Sat = new BDayEnum(SEC_SAT);  
   
   public static final BDayEnum thd_Sun = new BDayEnum(THD_SUN);   
   public static final BDayEnum thd_Mon = new BDayEnum(THD_MON);   
   public static final BDayEnum thd_Tues = new BDayEnum(THD_TUES); 
   public static final BDayEnum thd_Wed = new BDayEnum(THD_WED);   
   public static final BDayEnum thd_Thurs = new BDayEnum(THD_THURS);   
   public static final BDayEnum thd_Fri = new BDayEnum(THD_FRI);
   public static final BDayEnum thd_Sat = new BDayEnum(THD_SAT);  

   public static final BDayEnum for_Sun = new BDayEnum(FOR_SUN);   
   public static final BDayEnum for_Mon = new BDayEnum(FOR_MON);   
   public static final BDayEnum for_Tues = new BDayEnum(FOR_TUES);   
   public static final BDayEnum for_Wed = new BDayEnum(FOR_WED);  
   public static final BDayEnum for_Thurs = new BDayEnum(FOR_THURS);   
   public static final BDayEnum for_Fri = new BDayEnum(FOR_FRI);
   public static final BDayEnum for_Sat = new BDayEnum(FOR_SAT);  

   public static final BDayEnum fif_Sun = new BDayEnum(FIF_SUN);
   public static final BDayEnum fif_Mon = new BDayEnum(FIF_MON);   
   public static final BDayEnum fif_Tues = new BDayEnum(FIF_TUES);   
   public static final BDayEnum fif_Wed = new BDayEnum(FIF_WED);
   public static final BDayEnum fif_Thurs = new BDayEnum(FIF_THURS);   
   public static final BDayEnum fif_Fri = new BDayEnum(FIF_FRI);
   public static final BDayEnum fif_Sat = new BDayEnum(FIF_SAT);  
   
   public static final BDayEnum lst_Sun = new BDayEnum(LST_SUN);
   public static final BDayEnum lst_Mon = new BDayEnum(LST_MON);   
   public static final BDayEnum lst_Tues = new BDayEnum(LST_TUES);   
   public static final BDayEnum lst_Wed = new BDayEnum(LST_WED);
   public static final BDayEnum lst_Thurs = new BDayEnum(LST_THURS);   
   public static final BDayEnum lst_Fri = new BDayEnum(LST_FRI);
   public static final BDayEnum lst_Sat = new BDayEnum(LST_SAT);   
   
 /**
  * Loading the type registers the class with the Baja type system, and getType returns this same
  * object for every instance.
  */
 public static final Type TYPE = Sys.loadType(BDayEnum.class);

  public final Type getType() { return TYPE; }

  /**
   * Get the BDayEnum for the given ordinal.
   */
  public static final BDayEnum make(int ordinal)
  {
    // Looks the ordinal up in the range shared by all instances, reached through day1; for
    // example, make(14) yields day15 and make(41) yields sec_Wed.
    return (BDayEnum)day1.getRange().get(ordinal, false);
  }

  public static final BDayEnum make(String key)
  {
    // Looks the value up by tag in the same range instead of by ordinal.
    return (BDayEnum)day1.getRange().get(key);
  }

  /**
   * Private so that no BDayEnum can be built outside the constants above.
   */
  private BDayEnum(int ordinal) { super(ordinal); }
}
