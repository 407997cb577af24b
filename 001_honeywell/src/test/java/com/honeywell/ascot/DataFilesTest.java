package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BOccupancyEventStates;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleSummaryBean;
import com.honeywell.ascot.beans.schedule.BUSHoliday;
import com.honeywell.ascot.dataExport.ExportCustomSensorHandler;
import com.honeywell.ascot.dataExport.HolidayExporter;
import com.honeywell.ascot.dataExport.ScheduleExporter;
import com.honeywell.ascot.dataImport.HolidayImporter;
import com.honeywell.ascot.dataImport.ImportCustomSensorHandler;
import com.honeywell.ascot.dataImport.ScheduleImporter;

import javax.baja.naming.BOrd;
import javax.baja.sys.BTime;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;

import org.junit.Test;

/** J4-J6: a schedule, the holidays and a custom sensor written to their files and read back, as the wizard's tabs do. */
public class DataFilesTest
{
  /** A file in the folder the tabs' file choosers open on, as the chooser answers it. */
  private static BOrd file(String name)
  {
    return BOrd.make("local:|file:/" + Sys.getBajaHome().getAbsolutePath().replace('\\', '/') + "/" + name);
  }

  @Test public void scheduleHolidaysAndCustomSensorGoToTheirFilesAndBack() throws Exception
  {
    BScheduleBean schedule = new BScheduleBean();
    schedule.getSummaryBean().getMonday().setEvent(0, BTime.make(7, 30, 0), BOccupancyEventStates.ocOccupied.getOrdinal());
    new ScheduleExporter().exportSchedule(schedule, file("week.sch"));
    BScheduleSummaryBean week = new ScheduleImporter().importSchedule(file("week.sch"));
    assertEquals("07:30:00.000", week.getMonday().getEvent1().getStartTime().toString());
    assertEquals("ocOccupied", week.getMonday().getEvent1().getState().getValue().getTag());

    BHolidaysBean holidays = new BHolidaysBean();
    holidays.getListOfHolidays().setHolidays(new BUSHoliday().getUSHolidays());
    new HolidayExporter().export(holidays, file("holidays.hol"));
    BHolidaysBean back = new HolidayImporter().importHoliday(file("holidays.hol"));
    assertEquals(holidays.getListOfHolidays().getConfiguredHolidaysCount(), back.getListOfHolidays().getConfiguredHolidaysCount());
    assertEquals(holidays.getListOfHolidays().getHoliday(3).getMonth().getValue(), back.getListOfHolidays().getHoliday(3).getMonth().getValue());

    BCustomSensorBean sensor = new BCustomSensorBean();
    BHonString name = new BHonString();
    name.setValue("DuctPress");
    sensor.setSensorName(name);
    ((BLinearizationPointBean)sensor.getLinearizationPoints().get("P2")).getOutputValue().setValue(250f);
    ExportCustomSensorHandler.exportCustomSensor(sensor, file("sensor.sen"));
    BCustomSensorBean sensorBack = ImportCustomSensorHandler.importCustomSensor(file("sensor.sen"));
    assertEquals("DuctPress", sensorBack.getSensorName().getValue());
    assertEquals(250f, ((BLinearizationPointBean)sensorBack.getLinearizationPoints().get("P2")).getOutputValue().getValue(), 0f);

    // a file that holds no schedule is refused with the schedule import's message
    try
    {
      new ScheduleImporter().importSchedule(file("holidays.hol"));
      fail("a holiday file is no schedule");
    }
    catch (LocalizableRuntimeException e) { assertEquals("import_schedule_failed_exception", e.getLexiconKey()); }
  }
}
