package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Wrapper that encloses the list of holidays that are available for configuration.
 */

public class BHolidaysBean
        extends BAscotBean implements IAscotBean {

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "listOfHolidays"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code listOfHolidays} property.
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#getListOfHolidays
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#setListOfHolidays
   */
  public static final Property listOfHolidays = newProperty(0, new BHolidayArray(), null);

  /**
   * Get the {@code listOfHolidays} property.
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#listOfHolidays
   */
  public BHolidayArray getListOfHolidays() {
    // Holds the ten holiday slots that BHoliday.getConfiguredHolidays filters.
    return (BHolidayArray) get(listOfHolidays);
  }

  /**
   * Set the {@code listOfHolidays} property.
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#listOfHolidays
   */
  public void setListOfHolidays(BHolidayArray holidays) {
    set(listOfHolidays, holidays, null);
  }

////////////////////////////////////////////////////////////////
// Property "selectHolidayAs"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code selectHolidayAs} property.
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#getSelectHolidayAs
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#setSelectHolidayAs
   */
  public static final Property selectHolidayAs = newProperty(0, new BHonEnum(), null);

  /**
   * Get the {@code selectHolidayAs} property.
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#selectHolidayAs
   */
  public BHonEnum getSelectHolidayAs() {
    // Holds the selection as a generic enum; this class does not check its value.
    return (BHonEnum) get(selectHolidayAs);
  }

  /**
   * Set the {@code selectHolidayAs} property.
   * @see com.honeywell.ascot.beans.schedule.BHolidaysBean#selectHolidayAs
   */
  public void setSelectHolidayAs(BHonEnum selection) {
    set(selectHolidayAs, selection, null);
  }

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public static final Type TYPE;

  /*
  * The static initializer:
  */ static {
    TYPE = Sys.loadType(BHolidaysBean.class);
  }


  public Type getType() {
    return TYPE;
  }
}
