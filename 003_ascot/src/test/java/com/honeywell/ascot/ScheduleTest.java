/*
 * Exercises ScheduleEventHandler on a LON VAV: load the schedule bean, save an edited day into it,
 * write it to the controller and load it again. It also checks that two events at one time are
 * refused. A third test drives the holiday field editor to check that the day it shows is the day
 * it puts into the bean it sends.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.schedule.BChangedHolidayMonthBean;
import com.honeywell.ascot.beans.schedule.BOccupancyEventStates;
import com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.handler.ScheduleEventHandler;
import com.honeywell.ascot.panes.schedule.BHolidayFE;
import com.honeywell.ascot.util.ui.SubscriberInterface;
import com.tridium.lonworks.util.LonController;

import javax.baja.sys.BEnumRange;
import javax.baja.sys.BTime;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

import org.junit.Test;

/** The schedule handler reads the controller's schedule, saves an edited day, writes it and reads it back. */
public class ScheduleTest
{
  /**
   * Builds a saved day for the given index: occupied at h1:00, unoccupied at h2:30, and two unused
   * midnight events; only the first two are enabled.
   */
  static BSaveScheduleDayBean day(int index, int h1, int h2) throws Exception
  {
    BScheduleDayBean d = new BScheduleDayBean();
    d.setEvent(0, BTime.make(h1, 0, 0), BOccupancyEventStates.OC_OCCUPIED);
    d.setEvent(1, BTime.make(h2, 30, 0), BOccupancyEventStates.OC_UNOCCUPIED);
    d.setEvent(2, BTime.MIDNIGHT, BOccupancyEventStates.OC_NUL);
    d.setEvent(3, BTime.MIDNIGHT, BOccupancyEventStates.OC_NUL);
    d.getEvent(0).getIsEnabled().setValue(true);
    d.getEvent(1).getIsEnabled().setValue(true);
    BSaveScheduleDayBean save = new BSaveScheduleDayBean();
    save.setSavedScheduleIndex(index);
    save.setSavedSchedule(d);
    return save;
  }

  @Test
  public void editedDayLandsInTheControllerAndReadsBack() throws Exception
  {
    LonStation st = new LonStation();
    BScheduleHolidayBean bean = ScheduleEventHandler.loadScheduleConfig(st.vav);
    // Saving only updates the loaded bean; the next call writes it to the controller.
    ScheduleEventHandler.saveScheduleDayConfig(day(1, 7, 18), bean, st.vav);   // Monday
    ScheduleEventHandler.writeScheduleDayConfig(bean, st.vav, Lexicon.make("ascCommon"));
    LonController c = LonController.of(st.vav);
    // Event times are held in minutes, so the 7:00 occupied event gives 7 × 60 = 420.
    assertEquals(420f, c.getFloat("nciScheduleMonday", "event1Time"), 0f);
    // The controller's fields are numbered from 1, so event2State holds the second event, which
    // was set unoccupied.
    assertEquals("ocUnoccupied", c.get("nciScheduleMonday", "event2State").toString());
    BScheduleDayBean monday = ScheduleEventHandler.loadScheduleConfig(st.vav).getScheduleBean().getSummaryBean().getMonday();
    // day() adds 30 minutes to the second event's hour, so the 18 passed in reads back as 18:30.
    assertEquals(BTime.make(18, 30, 0), monday.getEvent(1).getStartTime());
  }

  @Test
  public void twoEventsAtOneTimeAreRefused() throws Exception
  {
    LonStation st = new LonStation();
    BScheduleHolidayBean bean = ScheduleEventHandler.loadScheduleConfig(st.vav);
    BSaveScheduleDayBean same = day(2, 7, 7);
    // day(2, 7, 7) puts the events at 7:00 and 7:30; moving the second one to 7:00 makes the two
    // times equal.
    same.getSavedSchedule().getEvent(1).setStartTime(BTime.make(7, 0, 0));
    try { ScheduleEventHandler.saveScheduleDayConfig(same, bean, st.vav); fail(); }
    catch (LocalizableRuntimeException e) { assertEquals("duplicate_scheduleTime_configured_error", e.getLexiconKey()); }
  }
  @Test
  public void holidayDayChosenInTheEditorIsTheDaySent() throws Exception
  {
    SubscriberInterface none = new SubscriberInterface() { public void updateDay() { } public void loadHolidayTab() { } };
    BHolidayFE fe = new BHolidayFE(none);
    int[] ordinals = new int[31];
    String[] tags = new String[31];
    // Ordinals 1 to 31 carry tags day_1 to day_31, so get(15) picks the entry with ordinal 15.
    for (int i = 0; i < 31; i++) { ordinals[i] = i + 1; tags[i] = "day_" + (i + 1); }
    BChangedHolidayMonthBean shown = new BChangedHolidayMonthBean();
    BHonEnum day = new BHonEnum();
    day.setValue(BEnumRange.make(ordinals, tags).get(15));
    shown.setDay(day);
    fe.updateDayDropdown(shown);   // the editor shows day 15
    // The bean passed in is empty, so its day can only come from the editor's dropdown.
    BChangedHolidayMonthBean sent = fe.setMonthForChangedHolidayMonthBean(new BChangedHolidayMonthBean());
    assertEquals(15, sent.getDay().getValue().getOrdinal());
  }
}
