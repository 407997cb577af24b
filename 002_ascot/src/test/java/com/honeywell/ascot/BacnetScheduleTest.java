package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.beans.schedule.BOccupancyEventStates;
import com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.handler.ScheduleEventHandler;

import javax.baja.sys.BTime;
import javax.baja.util.Lexicon;

import org.junit.Test;

/** J17 on the BACnet VAV: the schedule handler writes each object of the edited day to the station and the controller. */
public class BacnetScheduleTest
{
  @Test
  public void editedDayLandsInTheController() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BScheduleHolidayBean bean = ScheduleEventHandler.loadScheduleConfig(st.vav);
    BScheduleDayBean d = new BScheduleDayBean();
    d.setEvent(0, BTime.make(7, 0, 0), BOccupancyEventStates.OC_OCCUPIED);
    d.setEvent(1, BTime.make(18, 30, 0), BOccupancyEventStates.OC_UNOCCUPIED);
    d.setEvent(2, BTime.MIDNIGHT, BOccupancyEventStates.OC_NUL);
    d.setEvent(3, BTime.MIDNIGHT, BOccupancyEventStates.OC_NUL);
    BSaveScheduleDayBean save = new BSaveScheduleDayBean();
    save.setSavedScheduleIndex(1);
    save.setSavedSchedule(d);
    ScheduleEventHandler.saveScheduleDayConfig(save, bean, st.vav);
    ScheduleEventHandler.writeScheduleDayConfig(bean, st.vav, Lexicon.make("ascCommon"));

    assertEquals(1110f, st.vav.getConfiguration().getSchedule().getMondayEvent2Time().getValue(), 0f);
    assertEquals(1110f, ((Number)CommissioningSupport.get(st, "schedule.MondayEvent2Time")).floatValue(), 0f);
    assertEquals(BTime.make(18, 30, 0), ScheduleEventHandler.loadScheduleConfig(st.vav).getScheduleBean().getSummaryBean().getMonday().getEvent(1).getStartTime());
  }
}
