package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.enums.BHolidayTypesEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Contains a collection of holidays.
 */

public class BHolidayArray
        extends BAscotBean implements IAscotBean {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    /**
     * Slot for the {@code Holiday1} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday1
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday1
     */
    public static final Property Holiday1 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday1} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday1
     */
    public final BHoliday getHoliday1() {
        return (BHoliday) get(Holiday1);
    }

    /**
     * Set the {@code Holiday1} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday1
     */
    public final void setHoliday1(BHoliday v) {
        set(Holiday1, v, null);
    }

    /**
     * Slot for the {@code Holiday2} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday2
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday2
     */
    public static final Property Holiday2 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday2} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday2
     */
    public final BHoliday getHoliday2() {
        return (BHoliday) get(Holiday2);
    }

    /**
     * Set the {@code Holiday2} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday2
     */
    public final void setHoliday2(BHoliday v) {
        set(Holiday2, v, null);
    }

    /**
     * Slot for the {@code Holiday3} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday3
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday3
     */
    public static final Property Holiday3 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday3} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday3
     */
    public final BHoliday getHoliday3() {
        return (BHoliday) get(Holiday3);
    }

    /**
     * Set the {@code Holiday3} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday3
     */
    public final void setHoliday3(BHoliday v) {
        set(Holiday3, v, null);
    }

    /**
     * Slot for the {@code Holiday4} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday4
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday4
     */
    public static final Property Holiday4 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday4} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday4
     */
    public final BHoliday getHoliday4() {
        return (BHoliday) get(Holiday4);
    }

    /**
     * Set the {@code Holiday4} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday4
     */
    public final void setHoliday4(BHoliday v) {
        set(Holiday4, v, null);
    }

    /**
     * Slot for the {@code Holiday5} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday5
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday5
     */
    public static final Property Holiday5 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday5} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday5
     */
    public final BHoliday getHoliday5() {
        return (BHoliday) get(Holiday5);
    }

    /**
     * Set the {@code Holiday5} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday5
     */
    public final void setHoliday5(BHoliday v) {
        set(Holiday5, v, null);
    }

    /**
     * Slot for the {@code Holiday6} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday6
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday6
     */
    public static final Property Holiday6 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday6} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday6
     */
    public final BHoliday getHoliday6() {
        return (BHoliday) get(Holiday6);
    }

    /**
     * Set the {@code Holiday6} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday6
     */
    public final void setHoliday6(BHoliday v) {
        set(Holiday6, v, null);
    }

    /**
     * Slot for the {@code Holiday7} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday7
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday7
     */
    public static final Property Holiday7 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday7} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday7
     */
    public final BHoliday getHoliday7() {
        return (BHoliday) get(Holiday7);
    }

    /**
     * Set the {@code Holiday7} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday7
     */
    public final void setHoliday7(BHoliday v) {
        set(Holiday7, v, null);
    }

    /**
     * Slot for the {@code Holiday8} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday8
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday8
     */
    public static final Property Holiday8 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday8} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday8
     */
    public final BHoliday getHoliday8() {
        return (BHoliday) get(Holiday8);
    }

    /**
     * Set the {@code Holiday8} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday8
     */
    public final void setHoliday8(BHoliday v) {
        set(Holiday8, v, null);
    }

    /**
     * Slot for the {@code Holiday9} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday9
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday9
     */
    public static final Property Holiday9 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday9} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday9
     */
    public final BHoliday getHoliday9() {
        return (BHoliday) get(Holiday9);
    }

    /**
     * Set the {@code Holiday9} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday9
     */
    public final void setHoliday9(BHoliday v) {
        set(Holiday9, v, null);
    }

    /**
     * Slot for the {@code Holiday10} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getHoliday10
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setHoliday10
     */
    public static final Property Holiday10 = newProperty(0, new BHoliday(), null);

    /**
     * Get the {@code Holiday10} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday10
     */
    public final BHoliday getHoliday10() {
        return (BHoliday) get(Holiday10);
    }

    /**
     * Slot for the {@code configuredHolidaysCount} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getConfiguredHolidaysCount
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setConfiguredHolidaysCount
     */
    public static final Property configuredHolidaysCount = newProperty(0, 0, null);

    /**
     * Get the {@code configuredHolidaysCount} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#configuredHolidaysCount
     */
    public final int getConfiguredHolidaysCount() {
        return getInt(configuredHolidaysCount);
    }

    /**
     * Set the {@code configuredHolidaysCount} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#configuredHolidaysCount
     */
    public final void setConfiguredHolidaysCount(int v) {
        setInt(configuredHolidaysCount, v, null);
    }


    /**
     * Get the {@code addHolidayType} property.
     */
    public final BHolidayTypesEnum getAddHolidayType() {
        return (BHolidayTypesEnum) get(addHolidayType);
    }

    /**
     * Set the {@code addHolidayType} property.
     */
    public final void setAddHolidayType(BHolidayTypesEnum v) {
        set(addHolidayType, v, null);
    }

    /**
     * Slot for the {@code addHolidayType} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#getAddHolidayType
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#setAddHolidayType
     */
    public static final Property addHolidayType = newProperty(0, BHolidayTypesEnum.make(0), null);

    /**
     * Set the {@code Holiday10} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BHolidayArray#Holiday10
     */
    public final void setHoliday10(BHoliday v) {
        set(Holiday10, v, null);
    }

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    public static final Type TYPE;

    /**
     * Number of fixed slots Holiday1 to Holiday10; getHoliday and setHoliday map indexes 0 to 9
     * onto them.
     */
    public static final int MAX_HOLIDAYS = 10;

    /*
    * The static initializer:
    */ static {
    TYPE = Sys.loadType(BHolidayArray.class);
}


    /**
     * This returns the single holiday entry
     *
     * @param index index
     * @return holiday
     */

    public final BHoliday getHoliday(int index) {

        // Maps the index to the fixed holiday slots

        BHoliday holiday = null;
        // An index outside 0 to 9 matches no case and returns null.
        switch (index) {
            case 0:
                holiday = getHoliday1();
                break;
            case 1:
                holiday = getHoliday2();
                break;
            case 2:
                holiday = getHoliday3();
                break;
            case 3:
                holiday = getHoliday4();
                break;
            case 4:
                holiday = getHoliday5();
                break;
            case 5:
                holiday = getHoliday6();
                break;
            case 6:
                holiday = getHoliday7();
                break;
            case 7:
                holiday = getHoliday8();
                break;
            case 8:
                holiday = getHoliday9();
                break;
            case 9:
                holiday = getHoliday10();
                break;
        }
        return holiday;
    }

    /**
     * This sets the single holiday entry
     * from the array that may be of Week/Specific day or a custom one
     * or local-configured
     *
     * @param index   index
     * @param holiday holiday
     * @return always null
     */
    public final BHoliday setHoliday(int index, BHoliday holiday) {

        BHoliday prevHoliday = null;
        // An index outside 0 to 9 is silently ignored; the return value is always null.
        switch (index) {
            case 0:
                setHoliday1(holiday);
                break;
            case 1:
                setHoliday2(holiday);
                break;
            case 2:
                setHoliday3(holiday);
                break;
            case 3:
                setHoliday4(holiday);
                break;
            case 4:
                setHoliday5(holiday);
                break;
            case 5:
                setHoliday6(holiday);
                break;
            case 6:
                setHoliday7(holiday);
                break;
            case 7:
                setHoliday8(holiday);
                break;
            case 8:
                setHoliday9(holiday);
                break;
            case 9:
                setHoliday10(holiday);
                break;
        }
        return prevHoliday;
    }

    /**
     * This is used to set the entire collection of holidays
     *
     * @param holidays holidays
     */
    public final void setHolidays(BHoliday[] holidays) {

        // Null resets all ten slots to empty holidays with this bean's lexicon and sets the count
        // to 0.
        if (holidays == null) {
            //If null is provided, initialize all the holidays and also the count to zero.
            for (int i = 0; i < MAX_HOLIDAYS; i++) {
                setHoliday(i, new BHoliday(getLexicon()));
            }
            setConfiguredHolidaysCount(0);
            return;
        }

        // More than ten entries throws before any slot is written.
        if (holidays.length > MAX_HOLIDAYS) {
            throw new RuntimeException("max holidays that can be configured =" + MAX_HOLIDAYS);
        }

        // Writes copies into slots 0 to length-1; slots past the given length keep their old
        // holidays but fall outside the count.
        for (int i = 0; i < holidays.length; i++) {
            // it copies
            setHoliday(i, (BHoliday) holidays[i].newCopy());
        }
        // The count reflects the array length, not how many entries are configured.
        setConfiguredHolidaysCount(holidays.length);
    }

    public final BHoliday[] getConfiguredHolidays() {

        BHoliday [] holidays;
        // Reads only the first count slots, trusting the count set by setHolidays; a count of 0
        // gives null rather than an empty array.
        int holidaysCount = getConfiguredHolidaysCount();
        if(holidaysCount ==0)
        {
            return null;
        }

        holidays = new BHoliday[holidaysCount];
        // A count above 10 would leave null entries, since getHoliday returns null past index 9.
        for(int i=0;i<holidaysCount;i++)
        {
                 holidays[i]= getHoliday(i);
        }
        
        return holidays;
    }

}
