/*
 * Tests the schedule handler against a simulated BACnet VAV. The handler loads the schedule and
 * holiday bean, saves an edited day into it, and writes the whole bean to both the station
 * configuration and the controller. Times are exchanged as minutes after midnight: 18:30 is 18 ×
 * 60 + 30 = 1110, and 480 is 08:00. Day events are numbered from 0 in the bean, while the object
 * names count from 1, so event 1 is stored in MondayEvent2Time.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BHolidayArray;
import com.honeywell.ascot.beans.schedule.BOccupancyEventStates;
import com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.enums.BHolidayMonthEnum;
import com.honeywell.ascot.enums.BHolidaySpecificDayEnum;
import com.honeywell.ascot.handler.ScheduleEventHandler;

import javax.baja.sys.BTime;
import javax.baja.util.Lexicon;

import org.junit.Test;

/** Online schedule edit on the BACnet VAV: the schedule handler reads each object of a day from the controller and writes each object of the edited day to the station and the controller. */
public class BacnetScheduleTest
{
  @Test
  public void editedDayLandsInTheController() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BScheduleHolidayBean bean = ScheduleEventHandler.loadScheduleConfig(st.vav);
    // Four event slots. The two unused ones are set to midnight with OC_NUL.
    BScheduleDayBean d = new BScheduleDayBean();
    d.setEvent(0, BTime.make(7, 0, 0), BOccupancyEventStates.OC_OCCUPIED);
    d.setEvent(1, BTime.make(18, 30, 0), BOccupancyEventStates.OC_UNOCCUPIED);
    d.setEvent(2, BTime.MIDNIGHT, BOccupancyEventStates.OC_NUL);
    d.setEvent(3, BTime.MIDNIGHT, BOccupancyEventStates.OC_NUL);
    BSaveScheduleDayBean save = new BSaveScheduleDayBean();
    // Index 1 is the day that the assertions below read as Monday.
    save.setSavedScheduleIndex(1);
    save.setSavedSchedule(d);
    // Saving only changes the bean. The write call after it sends the bean to the station and to
    // the controller.
    ScheduleEventHandler.saveScheduleDayConfig(save, bean, st.vav);
    ScheduleEventHandler.writeScheduleDayConfig(bean, st.vav, Lexicon.make("ascCommon"));

    assertEquals(1110f, st.vav.getConfiguration().getSchedule().getMondayEvent2Time().getValue(), 0f);
    assertEquals(1110f, ((Number)CommissioningSupport.get(st, "schedule.MondayEvent2Time")).floatValue(), 0f);
    // A fresh load reads the value back, so the 1110 comes back as 18:30 on event 1.
    assertEquals(BTime.make(18, 30, 0), ScheduleEventHandler.loadScheduleConfig(st.vav).getScheduleBean().getSummaryBean().getMonday().getEvent(1).getStartTime());
  }

  @Test
  public void controllerDayIsReadWholeAndWrittenBackUnchanged() throws Exception
  {
    BacnetStation st = new BacnetStation();
    String[] objects = { "MondayEvent1Time", "MondayEvent1State", "MondayEvent2Time", "MondayEvent2State", "MondayEvent3Time", "MondayEvent3State" };
    // The times are 08:00, 12:00 and 17:00. The assertions expect a state of 1 on the third event
    // to load as OC_UNOCCUPIED.
    float[] values = { 480, 1, 720, 0, 1020, 1 };
    for (int i = 0; i < objects.length; i++) CommissioningSupport.set(st, "schedule." + objects[i], new Float(values[i]));
    BScheduleHolidayBean bean = ScheduleEventHandler.loadScheduleConfig(st.vav);
    BScheduleDayBean monday = bean.getScheduleBean().getSummaryBean().getMonday();
    assertEquals(BTime.make(8, 0, 0), monday.getEvent(0).getStartTime());
    assertEquals(BTime.make(17, 0, 0), monday.getEvent(2).getStartTime());
    assertEquals(BOccupancyEventStates.OC_UNOCCUPIED, monday.getEvent(2).getState().getValue().getOrdinal());
    // Writes back without editing the day; every object must still hold the value set before the
    // load.
    ScheduleEventHandler.writeScheduleDayConfig(bean, st.vav, Lexicon.make("ascCommon"));
    for (int i = 0; i < objects.length; i++) assertEquals(objects[i], values[i], ((Number)CommissioningSupport.get(st, "schedule." + objects[i])).floatValue(), 0f);
  }

  @Test
  public void aHolidayReachesTheControllerOnItsDate() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BScheduleHolidayBean bean = ScheduleEventHandler.loadScheduleConfig(st.vav);
    BHolidayArray holidays = bean.getHolidaysBean().getListOfHolidays();
    BHoliday[] configured = holidays.getConfiguredHolidays();
    // Copies the configured holidays and adds one slot, so the new holiday goes after all the
    // existing ones.
    BHoliday[] withMarch17 = new BHoliday[configured.length + 1];
    System.arraycopy(configured, 0, withMarch17, 0, configured.length);
    BHonInteger oneDay = new BHonInteger();
    oneDay.setIsEnabled(true);
    oneDay.setValue(1);
    withMarch17[configured.length] = new BHoliday(Lexicon.make("ascCommon"));
    withMarch17[configured.length].setHoliday(BHolidaySpecificDayEnum.WEEK_DAY_17, BHolidayMonthEnum.MONTH_MARCH, oneDay);
    holidays.setHolidays(withMarch17);
    ScheduleEventHandler.writeScheduleDayConfig(bean, st.vav, Lexicon.make("ascCommon"));

    // The new holiday's objects take the name index configured.length. For example, with two
    // configured holidays it lands in Holiday2Month and Holiday2Day.
    String n = "holiday.Holiday" + configured.length;
    // March is written as 3 and the day as 17.
    assertEquals(3f, ((Number)CommissioningSupport.get(st, n + "Month")).floatValue(), 0f);
    assertEquals(17f, ((Number)CommissioningSupport.get(st, n + "Day")).floatValue(), 0f);
  }
}
