/*
 * Groups ten holiday entries, numbered 0 to 9, into one struct, with each entry made of three
 * BACnet objects: a month enum, a day enum and a float duration. Identifiers run in one unbroken
 * sequence from 232 to 261, three per holiday in month, day, duration order, so holiday n uses
 * 232+3n, 233+3n and 234+3n. Holidays 0 to 5 start with concrete months and days, and holidays 6
 * to 9 start with both set to their Unconfigured constants. toString walks every BBacnetObject
 * slot in order and joins their own text dumps.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.enums.BBacnetHolidayMonthEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetHolidayViewPoint
    extends BStruct
{
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Slots
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //holiday0
    public static final Property Holiday0Month =        
        newProperty(4, new BBacnetEnumObject(232,BBacnetHolidayMonthEnum.MonthJanuary, BBacnetHolidayMonthEnum.MonthJanuary.getRange()),null);
    /**
     * Each getter returns the struct's current child for its slot, cast to the class used as that
     * slot's default, and each setter replaces the child with a null context; the same pattern
     * repeats for all thirty slots.
     */
    public BBacnetEnumObject getHoliday0Month() { return (BBacnetEnumObject)get(Holiday0Month); }
    public void setHoliday0Month(BBacnetEnumObject v) { set(Holiday0Month, v, null); }
    
    /**
     * The day default pairs identifier 233 with a BStartDay constant and that constant's own
     * range, in the same way the month slot pairs a month constant with its range.
     */
    public static final Property Holiday0Day =        
        newProperty(4, new BBacnetEnumObject(233,BStartDay.WeekDay1, BStartDay.WeekDay1.getRange()),null);
    public BBacnetEnumObject getHoliday0Day() { return (BBacnetEnumObject)get(Holiday0Day); }
    public void setHoliday0Day(BBacnetEnumObject v) { set(Holiday0Day, v, null); }
    
    /**
     * Durations use the two-argument float constructor, so their objectType stays at the base
     * default of 2 and only the identifier and the length of 1.0 are set.
     */
    public static final Property Holiday0Duration =        
        newProperty(4, new BBacnetFloatObject(234,1.0f),null);
    public BBacnetFloatObject getHoliday0Duration() { return (BBacnetFloatObject)get(Holiday0Duration); }
    public void setHoliday0Duration(BBacnetFloatObject v) { set(Holiday0Duration, v, null); }
    
    //holiday1
    public static final Property Holiday1Month =        
        newProperty(4, new BBacnetEnumObject(235,BBacnetHolidayMonthEnum.MonthMay, BBacnetHolidayMonthEnum.MonthMay.getRange()),null);
    /**
     * Holiday 1 continues the numbering: its month is 232 + 3×1 = 235, followed by 236 for the day
     * and 237 for the duration.
     */
    public BBacnetEnumObject getHoliday1Month() { return (BBacnetEnumObject)get(Holiday1Month); }
    public void setHoliday1Month(BBacnetEnumObject v) { set(Holiday1Month, v, null); }
    
    public static final Property Holiday1Day =        
        newProperty(4, new BBacnetEnumObject(236,BStartDay.WeekDayLastMonday, BStartDay.WeekDayLastMonday.getRange()),null);
    public BBacnetEnumObject getHoliday1Day() { return (BBacnetEnumObject)get(Holiday1Day); }
    public void setHoliday1Day(BBacnetEnumObject v) { set(Holiday1Day, v, null); }
    
    /**
     * The integer literal 1 widens to the float parameter, which gives the same 1.0 default as the
     * 1.0f written for holiday 0.
     */
    public static final Property Holiday1Duration =        
        newProperty(4, new BBacnetFloatObject(237,1),null);
    public BBacnetFloatObject getHoliday1Duration() { return (BBacnetFloatObject)get(Holiday1Duration); }
    public void setHoliday1Duration(BBacnetFloatObject v) { set(Holiday1Duration, v, null); }
    
    //holiday2
    public static final Property Holiday2Month =        
        newProperty(4, new BBacnetEnumObject(238,BBacnetHolidayMonthEnum.MonthJuly, BBacnetHolidayMonthEnum.MonthJuly.getRange()),null);
    public BBacnetEnumObject getHoliday2Month() { return (BBacnetEnumObject)get(Holiday2Month); }
    public void setHoliday2Month(BBacnetEnumObject v) { set(Holiday2Month, v, null); }
    
    public static final Property Holiday2Day =        
        newProperty(4, new BBacnetEnumObject(239,BStartDay.WeekDay4, BStartDay.WeekDay4.getRange()),null);
    public BBacnetEnumObject getHoliday2Day() { return (BBacnetEnumObject)get(Holiday2Day); }
    public void setHoliday2Day(BBacnetEnumObject v) { set(Holiday2Day, v, null); }
    
    public static final Property Holiday2Duration =        
        newProperty(4, new BBacnetFloatObject(240,1),null);
    /**
     * Holiday 2's duration takes 232 + 3×2 + 2 = 240, the last of its three identifiers, before
     * holiday 3 starts at 241.
     */
    public BBacnetFloatObject getHoliday2Duration() { return (BBacnetFloatObject)get(Holiday2Duration); }
    public void setHoliday2Duration(BBacnetFloatObject v) { set(Holiday2Duration, v, null); }
    
    //holiday3
    public static final Property Holiday3Month =        
        newProperty(4, new BBacnetEnumObject(241,BBacnetHolidayMonthEnum.MonthSeptember, BBacnetHolidayMonthEnum.MonthSeptember.getRange()),null);
    public BBacnetEnumObject getHoliday3Month() { return (BBacnetEnumObject)get(Holiday3Month); }
    public void setHoliday3Month(BBacnetEnumObject v) { set(Holiday3Month, v, null); }
    
    public static final Property Holiday3Day =        
        newProperty(4, new BBacnetEnumObject(242,BStartDay.WeekDayFirstMonday, BStartDay.WeekDayFirstMonday.getRange()),null);
    /**
     * Holiday 3 uses the WeekDayFirstMonday constant for its day slot, with that constant's range
     * as the allowed range.
     */
    public BBacnetEnumObject getHoliday3Day() { return (BBacnetEnumObject)get(Holiday3Day); }
    public void setHoliday3Day(BBacnetEnumObject v) { set(Holiday3Day, v, null); }
    
    public static final Property Holiday3Duration =        
        newProperty(4, new BBacnetFloatObject(243,1),null);
    public BBacnetFloatObject getHoliday3Duration() { return (BBacnetFloatObject)get(Holiday3Duration); }
    public void setHoliday3Duration(BBacnetFloatObject v) { set(Holiday3Duration, v, null); }
    
    //holiday4
    public static final Property Holiday4Month =        
        newProperty(4, new BBacnetEnumObject(244,BBacnetHolidayMonthEnum.MonthNovember, BBacnetHolidayMonthEnum.MonthNovember.getRange()),null);
    public BBacnetEnumObject getHoliday4Month() { return (BBacnetEnumObject)get(Holiday4Month); }
    public void setHoliday4Month(BBacnetEnumObject v) { set(Holiday4Month, v, null); }
    
    /**
     * A check of the numbering: holiday 4 starts at 232 + 3×4 = 244, so its day is 245 and its
     * duration 246.
     */
    public static final Property Holiday4Day =        
        newProperty(4, new BBacnetEnumObject(245,BStartDay.WeekDayFourthThursday, BStartDay.WeekDayFourthThursday.getRange()),null);
    public BBacnetEnumObject getHoliday4Day() { return (BBacnetEnumObject)get(Holiday4Day); }
    public void setHoliday4Day(BBacnetEnumObject v) { set(Holiday4Day, v, null); }
    
    /**
     * Holidays 4 and 5 are the only entries whose default duration is 2 rather than 1.
     */
    public static final Property Holiday4Duration =        
        newProperty(4, new BBacnetFloatObject(246,2),null);
    public BBacnetFloatObject getHoliday4Duration() { return (BBacnetFloatObject)get(Holiday4Duration); }
    public void setHoliday4Duration(BBacnetFloatObject v) { set(Holiday4Duration, v, null); }
    
    //holiday5
    public static final Property Holiday5Month =        
        newProperty(4, new BBacnetEnumObject(247,BBacnetHolidayMonthEnum.MonthDecember, BBacnetHolidayMonthEnum.MonthDecember.getRange()),null);
    public BBacnetEnumObject getHoliday5Month() { return (BBacnetEnumObject)get(Holiday5Month); }
    public void setHoliday5Month(BBacnetEnumObject v) { set(Holiday5Month, v, null); }
    
    public static final Property Holiday5Day =        
        newProperty(4, new BBacnetEnumObject(248,BStartDay.WeekDay24, BStartDay.WeekDay24.getRange()),null);
    public BBacnetEnumObject getHoliday5Day() { return (BBacnetEnumObject)get(Holiday5Day); }
    public void setHoliday5Day(BBacnetEnumObject v) { set(Holiday5Day, v, null); }
    
    public static final Property Holiday5Duration =        
        newProperty(4, new BBacnetFloatObject(249,2),null);
    public BBacnetFloatObject getHoliday5Duration() { return (BBacnetFloatObject)get(Holiday5Duration); }
    public void setHoliday5Duration(BBacnetFloatObject v) { set(Holiday5Duration, v, null); }
    
    //holiday6
    public static final Property Holiday6Month =        
        newProperty(4, new BBacnetEnumObject(250, BBacnetHolidayMonthEnum.MonthUnconfigured, BBacnetHolidayMonthEnum.MonthUnconfigured.getRange()),null);
    /**
     * From holiday 6 on, month and day both start at their Unconfigured constants, while the
     * duration still defaults to 1.
     */
    public BBacnetEnumObject getHoliday6Month() { return (BBacnetEnumObject)get(Holiday6Month); }
    public void setHoliday6Month(BBacnetEnumObject v) { set(Holiday6Month, v, null); }
    
    public static final Property Holiday6Day =        
        newProperty(4, new BBacnetEnumObject(251,BStartDay.WeekDayUnconfigured, BStartDay.WeekDayUnconfigured.getRange()),null);
    public BBacnetEnumObject getHoliday6Day() { return (BBacnetEnumObject)get(Holiday6Day); }
    public void setHoliday6Day(BBacnetEnumObject v) { set(Holiday6Day, v, null); }
    
    /**
     * The duration keeps a numeric default of 1 even while the month and day of this entry are
     * unconfigured.
     */
    public static final Property Holiday6Duration =        
        newProperty(4, new BBacnetFloatObject(252,1),null);
    public BBacnetFloatObject getHoliday6Duration() { return (BBacnetFloatObject)get(Holiday6Duration); }
    public void setHoliday6Duration(BBacnetFloatObject v) { set(Holiday6Duration, v, null); }
    
    //holiday7
    public static final Property Holiday7Month =        
        newProperty(4, new BBacnetEnumObject(253,BBacnetHolidayMonthEnum.MonthUnconfigured, BBacnetHolidayMonthEnum.MonthUnconfigured.getRange()),null);
    public BBacnetEnumObject getHoliday7Month() { return (BBacnetEnumObject)get(Holiday7Month); }
    public void setHoliday7Month(BBacnetEnumObject v) { set(Holiday7Month, v, null); }
    
    public static final Property Holiday7Day =        
        newProperty(4, new BBacnetEnumObject(254,BStartDay.WeekDayUnconfigured, BStartDay.WeekDayUnconfigured.getRange()),null);
    public BBacnetEnumObject getHoliday7Day() { return (BBacnetEnumObject)get(Holiday7Day); }
    public void setHoliday7Day(BBacnetEnumObject v) { set(Holiday7Day, v, null); }
    
    public static final Property Holiday7Duration =        
        newProperty(4, new BBacnetFloatObject(255,1),null);
    public BBacnetFloatObject getHoliday7Duration() { return (BBacnetFloatObject)get(Holiday7Duration); }
    public void setHoliday7Duration(BBacnetFloatObject v) { set(Holiday7Duration, v, null); }
    
    //holiday8
    public static final Property Holiday8Month =        
        newProperty(4, new BBacnetEnumObject(256, BBacnetHolidayMonthEnum.MonthUnconfigured, BBacnetHolidayMonthEnum.MonthUnconfigured.getRange()),null);
    /**
     * The numbering goes past 255 in the same pattern: holiday 8 begins at 232 + 3×8 = 256.
     */
    public BBacnetEnumObject getHoliday8Month() { return (BBacnetEnumObject)get(Holiday8Month); }
    public void setHoliday8Month(BBacnetEnumObject v) { set(Holiday8Month, v, null); }
    
    public static final Property Holiday8Day =        
        newProperty(4, new BBacnetEnumObject(257,BStartDay.WeekDayUnconfigured, BStartDay.WeekDayUnconfigured.getRange()),null);
    public BBacnetEnumObject getHoliday8Day() { return (BBacnetEnumObject)get(Holiday8Day); }
    public void setHoliday8Day(BBacnetEnumObject v) { set(Holiday8Day, v, null); }
    
    public static final Property Holiday8Duration =        
        newProperty(4, new BBacnetFloatObject(258,1),null);
    public BBacnetFloatObject getHoliday8Duration() { return (BBacnetFloatObject)get(Holiday8Duration); }
    public void setHoliday8Duration(BBacnetFloatObject v) { set(Holiday8Duration, v, null); }
    
    //holiday9
    public static final Property Holiday9Month =        
        newProperty(4, new BBacnetEnumObject(259, BBacnetHolidayMonthEnum.MonthUnconfigured, BBacnetHolidayMonthEnum.MonthUnconfigured.getRange()),null);
    public BBacnetEnumObject getHoliday9Month() { return (BBacnetEnumObject)get(Holiday9Month); }
    public void setHoliday9Month(BBacnetEnumObject v) { set(Holiday9Month, v, null); }
    
    public static final Property Holiday9Day =        
        newProperty(4, new BBacnetEnumObject(260,BStartDay.WeekDayUnconfigured, BStartDay.WeekDayUnconfigured.getRange()),null);
    public BBacnetEnumObject getHoliday9Day() { return (BBacnetEnumObject)get(Holiday9Day); }
    public void setHoliday9Day(BBacnetEnumObject v) { set(Holiday9Day, v, null); }
    
    /**
     * Holiday 9 ends the run: its duration takes 232 + 3×9 + 2 = 261, the highest identifier in
     * the struct.
     */
    public static final Property Holiday9Duration =        
        newProperty(4, new BBacnetFloatObject(261,1),null);
    public BBacnetFloatObject getHoliday9Duration() { return (BBacnetFloatObject)get(Holiday9Duration); }
    public void setHoliday9Duration(BBacnetFloatObject v) { set(Holiday9Duration, v, null); }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Type
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public Type getType() { return TYPE; }
    /**
     * getType returns this TYPE, which is loaded once from the class when the class is
     * initialised.
     */
    public static final Type TYPE = Sys.loadType(BBacnetHolidayViewPoint.class);
    
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  toString
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public String toString(Context cx)
    {
        // Starts empty and puts a newline before each element, so the result begins with a newline
        // when any element is found and stays the empty string when none is.
        String str = "";
        SlotCursor cursor = this.getSlots();
        // next(BBacnetObject.class) stops only on slots whose values are BBacnetObject instances;
        // here these are the thirty month, day and duration slots, visited in slot order.
        while (cursor.next(BBacnetObject.class))
        {
            BBacnetObject element = (BBacnetObject)cursor.get();
            // Each element prints its own name, identifier, type, value and facets through
            // BBacnetObject.toString, so building this text also runs each element's facet lookup.
            str = str + '\n' + element.toString(null);
        }
        return str;  
    }
    
}
