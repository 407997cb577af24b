package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.enums.BHolidayMonthEnum;
import com.honeywell.ascot.enums.BHolidaySpecificDayEnum;
import com.honeywell.ascot.enums.BHolidayWeekdayMonthEnum;

import java.util.ArrayList;

import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * The component that will hold details one holiday.
 */

public class BHoliday
        extends BAscotBean implements IAscotBean {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    /**
     * Slot for the {@code day} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHoliday#getDay
     * @see com.honeywell.ascot.beans.schedule.BHoliday#setDay
     */
    public static final Property day = newProperty(0, new BHonEnum(), null);

    /**
     * Slot for the {@code month} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHoliday#getMonth
     * @see com.honeywell.ascot.beans.schedule.BHoliday#setMonth
     */
    public static final Property month = newProperty(0, new BHonEnum(), null);

    /**
     * Slot for the {@code duration} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHoliday#getDuration
     * @see com.honeywell.ascot.beans.schedule.BHoliday#setDuration
     */
    public static final Property duration = newProperty(0, new BHonInteger(), null);

    /**
     * @return the day slot"s value
     */


    public BHonEnum getDay() {
        return (BHonEnum) get(day);
    }

    /**
     * Set the {@code day} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHoliday#getDay
     */
    public void setDay(BHonEnum d) {
        set(day, d, null);
    }

    /**
     * @return the month"s slot value
     */
    public BHonEnum getMonth() {
        return (BHonEnum) get(month);
    }

    /**
     * Set the {@code month} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHoliday#getMonth
     * @see com.honeywell.ascot.beans.schedule.BHoliday#setMonth
     */
    public void setMonth(BHonEnum m) {
        set(month, m, null);
    }

    /**
     * @return the duration"s slot value
     */
    public BHonInteger getDuration() {
        return (BHonInteger) get(duration);
    }

    /**
     * Set the {@code duration} property.
     */
    public void setDuration(BHonInteger d) {
        set(duration, d, null);
    }

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    public static final Type TYPE;

    /**
     * Enum instances made only to obtain their ranges; the ordinals passed to make do not limit
     * the range.
     */
    private static final BHolidaySpecificDayEnum OBJDAYENUM;
    public static final BEnumRange DAYRANGE;

    private static final BHolidayMonthEnum OBJMONTHENUM;
    public static final BEnumRange MONTHRANGE;

    private static final BHolidayWeekdayMonthEnum OBJWEEKDAYENUM;
    public static final BEnumRange WEEKDAYRANGE;


    /**
     * Sentinel ordinal marking a day or month as unset; isConfigured checks against it.
     */
    public static final byte INVALIDMONTH = -1;
    public static final byte INVALIDDAY = -1;
    public static final byte INVALIDDURATION = 0;

    /**
     * Enabled durations must lie in [1, 255]; a disabled duration may fall outside this range.
     */
    private static final int LOWESTDURATION = 1;
    private static final int HIGHESTDURATION = 255;


    /* By constructor */
    private Lexicon lx;

    /*
    * The static initializer:
    */ static {
    TYPE = Sys.loadType(BHoliday.class);
    // The range taken here decides which day ordinals setHoliday accepts.
    OBJDAYENUM = BHolidaySpecificDayEnum.make(17);
    DAYRANGE = OBJDAYENUM.getRange();
    OBJMONTHENUM = BHolidayMonthEnum.make(0);
    MONTHRANGE = OBJMONTHENUM.getRange();
    OBJWEEKDAYENUM = BHolidayWeekdayMonthEnum.make(31);
    WEEKDAYRANGE = OBJWEEKDAYENUM.getRange();
}


    public BHoliday(Lexicon lx) {
        initFields();
        this.lx = lx;
    }


    public Type getType() {
        return TYPE;
    }


    public Lexicon getLx() {
        return lx;
    }

    public void setLx(Lexicon lexicon) {
        this.lx = lexicon;
    }

    /**
     * Returns "UnConfigured Holiday" for an unset day or month, the standard name for default
     * holidays, else lexicon text such as "<month> <day> for 3 day(s)"; returns null if any step
     * throws.
     */
    public String toString(Context cx) {
        String name = "";

        try {
            if (!isConfigured()) {
                return "UnConfigured Holiday";
            }

            // Only default holidays get a name from the first factory holiday's table; others go
            // straight to the lexicon text.
            if (this instanceof BDefaultHoliday) {
                name = (HolidayFactory.getHoliday(0)).
                        getHolidayName(getDay().getValue().getTag(), getMonth().getValue().getTag(),
                                getDuration().getValue());
            }

            // Fall back to the lexicon text when no standard holiday name was found
            if ("".equalsIgnoreCase(name)) {
                // Without a lexicon the name stays empty.
                if(getLx()!=null)
                {
                    name = getLx().getText(getMonth().getValue().getTag()) +
                            " " + getLx().getText(getDay().getValue().getTag()) +
                            " for " + getDuration().getValue() + " day(s)";
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return name;
    }

    /**
     * Sets the day of the holiday by its ordinal.
     *
     * @param dayOrdinal dayOrdinal
     */
    public final synchronized void setDay(int dayOrdinal) {

        // Keeps the current month and duration, so the whole triple is revalidated through
        // setHoliday.
        setHoliday(dayOrdinal, getMonth().getValue().getOrdinal(), getDuration());
    }

    /**
     * Sets the month of the holiday by its ordinal.
     *
     * @param monthOrdinal monthOrdinal
     */
    public final synchronized void setMonth(int monthOrdinal) {

        setHoliday(getDay().getValue().getOrdinal(), monthOrdinal, getDuration());
    }

    /**
     * Sets the holiday.
     *
     * @param dayOrdinal    dayOrdinal
     * @param monthOrdinal  monthOrdinal
     * @param durationInput durationInput
     * @throws IllegalArgumentException if the ordinals for the day and month or the duration are out of range
     */
    public synchronized void setHoliday(int dayOrdinal, int monthOrdinal, BHonInteger durationInput) {

        BHonInteger duration = null;

        // An unset day or month only resets duration to 1; day and month are left unchanged, so
        // the holiday stays unconfigured.
        if (dayOrdinal == BHoliday.INVALIDDAY || monthOrdinal == BHoliday.INVALIDMONTH) {
            //force the disabled state
          duration = new BHonInteger();
            duration.setValue(1);
            setDuration(duration);
            return;

        }
        // Checked before the duration, so a bad day or month is reported first and nothing is
        // written.
        if (!(DAYRANGE.isOrdinal(dayOrdinal)) || !(MONTHRANGE.isOrdinal(monthOrdinal))) {
            throw new IllegalArgumentException("Invalid day and/or month ");
        }

        // An enabled duration outside [1, 255] throws before any property changes.
        if (durationInput.getValue() > HIGHESTDURATION || durationInput.getValue() < LOWESTDURATION) {
            if (durationInput.getIsEnabled())// A disabled duration may lie outside the range
            {
                throw new IllegalArgumentException("Duration should be with in range [" + LOWESTDURATION + ", " + HIGHESTDURATION + "]");
            }
        }

        // Day, month and duration are written only after every check has passed.
        BHonEnum dayEnum = new BHonEnum();
        dayEnum.setValue(DAYRANGE.get(dayOrdinal));
        setDay(dayEnum);
        BHonEnum monthEnum = new BHonEnum();
        monthEnum.setValue(MONTHRANGE.get(monthOrdinal));
        setMonth(monthEnum);
        setDuration(durationInput);

    }

    /**
     * Returns only configured holidays in slot order, or null when none are configured, never an
     * empty array.
     */
    public static BHoliday[] getConfiguredHolidays(BHolidaysBean holidayBean) {

        BHolidayArray holidays = holidayBean.getListOfHolidays();
        // Slot count includes non-holiday slots such as the count and type properties, so
        // getHoliday returns null for indexes past 9.
        BHoliday[] holidayList = new BHoliday[holidays.getSlotCount()];

        for (int i = 0; i < holidayList.length; i++) {
            holidayList[i] = holidays.getHoliday(i);
        }
        ArrayList filtered = new ArrayList();
        for (int i = 0; i < holidayList.length; i++) {
            // slots beyond the holiday entries have no holiday
            if (holidayList[i] != null && holidayList[i].isConfigured()) {
                filtered.add(holidayList[i]);
            }
        }

        filtered.trimToSize();

        if (filtered.size() == 0) {
            return null;
        } else {
            holidayList = new BHoliday[filtered.size()];
            filtered.toArray(holidayList);
        }

        return holidayList;
    }

    /**
     * This is useful for the building"s local holidays.
     * Initially the holiday entries will be total of 10, and some of them may not be configured.
     *
     * @return true if this holiday is configured
     */
    public final boolean isConfigured() {

         // A holiday counts as configured only when both day and month ordinals differ from -1;
         // duration plays no part.
         if ((getDay().getValue().getOrdinal() == BHoliday.INVALIDDAY) ||
                (getMonth().getValue().getOrdinal() == BHoliday.INVALIDMONTH)) {

            return false;
        }
        return true;
    }


    /**
     * Matches on day tag, month tag and duration value; the lexicon is ignored.
     */
    public boolean equivalent(Object obj) {

        if(obj==null)return false;

        if(super.equals(obj))return true;

        if(!(obj instanceof BHoliday))return false;

        BHoliday other = (BHoliday)obj;
        if(getDay().getValue().getTag().equals(other.getDay().getValue().getTag()) &&
           getMonth().getValue().getTag().equals(other.getMonth().getValue().getTag()) &&
           getDuration().getValue() == other.getDuration().getValue())
        {
            return true;
        }
        return false;
    }

    private final void initFields() {
        lx = null;
    }


    public BHoliday() {
        initFields();
    }
}
