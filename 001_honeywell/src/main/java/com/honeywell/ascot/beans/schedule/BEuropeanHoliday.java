/*
 * Supplies display names and preset entries for five fixed yearly holidays. Each instance maps a
 * "day.month.duration" key to a name, which getHolidayName and toString use to label a configured
 * holiday. getEuropeanHolidays refills a five-slot array with fresh instances, each set to one of
 * the same dates.
 */
package com.honeywell.ascot.beans.schedule;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEuropeanHoliday
        extends BDefaultHoliday  {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  public static final Type TYPE = Sys.loadType(BEuropeanHoliday.class);

  private static final int MAXEUROPEANHOLIDAY = 5;

  private Map europeanHolidays;
  private BEuropeanHoliday[] europeanHolidaysList;

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEuropeanHoliday(){
    // initFields sets the map to null, so the map must be created after this call or every lookup
    // throws a NullPointerException.
    initFields();
    europeanHolidays = new HashMap();

    //Insert the holidays.
    europeanHolidays.put("WeekDay1.MonthJanuary.1",
      "New Year's Day - January 1st every year");
    europeanHolidays.put("WeekDay1.MonthMay.1",
      "Labor Day-May 1st every year");
    europeanHolidays.put("WeekDay1.MonthNovember.1",
      "All Saints Day - November 1st every year");
    europeanHolidays.put("WeekDay25.MonthDecember.1",
      "Christmas Eve - December 25th every year");
    europeanHolidays.put("WeekDay26.MonthDecember.1",
      "Boxing Day - December 26th every year");
  }

  /* From BObject. */
  public Type getType() { return TYPE; }

    public final String getHolidayName(String day, String month, int duration)
    {
            // For example, day "WeekDay25", month "MonthDecember" and duration 1 build
            // "WeekDay25.MonthDecember.1", the Christmas Eve entry.
            Object name = europeanHolidays.get(day + '.' + month + '.' + duration);

            if (name != null)
            {
                return name.toString();
            }

            // Any combination not in the map, such as one of these dates with a duration of 2,
            // yields an empty string.
            return "";
    }

    public final BEuropeanHoliday [] getEuropeanHolidays(){

        // Each call fills the slots with new instances and returns the same array object.
        for (int i=0;i < europeanHolidaysList.length; i++) {
            europeanHolidaysList[i] = new BEuropeanHoliday();
        }
        int index = 0;
        // These five calls fill exactly MAXEUROPEANHOLIDAY slots, so a sixth entry needs that
        // constant raised.
        europeanHolidaysList[index++].setHoliday(getDay("WeekDay1"), getMonth("MonthJanuary"), getDuration(1) );
        europeanHolidaysList[index++].setHoliday(getDay("WeekDay1"), getMonth("MonthMay"), getDuration(1) );
        europeanHolidaysList[index++].setHoliday(getDay("WeekDay1"), getMonth("MonthNovember"), getDuration(1));
        europeanHolidaysList[index++].setHoliday(getDay("WeekDay25"), getMonth("MonthDecember"), getDuration(1));
        europeanHolidaysList[index++].setHoliday(getDay("WeekDay26"), getMonth("MonthDecember"), getDuration(1));
        return europeanHolidaysList;
    }
    
    
    public final String toString(Context cx){

        String name="";
        if (!isConfigured()) {
            return "UnConfigured Holiday";
        }

       // Looks up by enum tags, not ordinals, so the tags must match the day and month parts of
       // the map keys.
       return getHolidayName (getDay().getValue().getTag(), getMonth().getValue().getTag(), getDuration().getValue());
    }

    private final void initFields()
    {
        europeanHolidays = null;
        europeanHolidaysList = new BEuropeanHoliday[MAXEUROPEANHOLIDAY];
    }

}
