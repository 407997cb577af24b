/*
 * Round-trips a schedule, a holiday list and a custom sensor through their exporters and importers
 * by writing real files in a temporary directory. It then checks that each importer refuses a file
 * of another kind with a lexicon-keyed exception. ord gives each use a fresh path and deletes any
 * file left by an earlier run. Both tests reuse the names week.sch and holidays.hol, so they may
 * run in either order.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BOccupancyEventStates;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.dataExport.ExportCustomSensorHandler;
import com.honeywell.ascot.dataExport.HolidayExporter;
import com.honeywell.ascot.dataExport.ScheduleExporter;
import com.honeywell.ascot.dataImport.HolidayImporter;
import com.honeywell.ascot.dataImport.ImportCustomSensorHandler;
import com.honeywell.ascot.dataImport.ScheduleImporter;
import com.honeywell.ascot.enums.BCustomSensorTypeEnum;
import com.honeywell.ascot.util.ui.UIUtilityClass;

import java.io.File;

import javax.baja.naming.BOrd;
import javax.baja.sys.BTime;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.Test;

/**
 * Schedule, holiday and custom sensor files written and read back by the project's
 * exporters and importers, with the ords the panes' file chooser gives (a file in the chooser's
 * directory, "local:|file:/" + its absolute path).
 */
public class ExportImportTest
{
  /**
   * A fixed directory under the JVM temp directory, shared by both tests; ord creates it on
   * demand.
   */
  private static final File DIR = new File(System.getProperty("java.io.tmpdir"), "ascot-export-import-test");

  private static BOrd ord(String name)
  {
    DIR.mkdirs();
    // Deleting first means the isFile check and the imports can only succeed on what the current
    // test wrote.
    new File(DIR, name).delete();
    // Backslashes become slashes so that a Windows path such as C:\tmp\dir gives
    // local:|file:/C:/tmp/dir/week.sch, the form the file chooser builds.
    return BOrd.make("local:|file:/" + DIR.getAbsolutePath().replace('\\', '/') + "/" + name);
  }

  @Test public void scheduleHolidaysAndSensorComeBackFromTheirFiles() throws Exception
  {
    BScheduleBean schedule = new BScheduleBean();
    BScheduleDayBean monday = schedule.getSummaryBean().getMonday();
    // Events are set by slot index: slot 0 starts occupancy at 07:30 and slot 1 ends it at 18:00.
    monday.setEvent(0, BTime.make(7, 30, 0), BOccupancyEventStates.OC_OCCUPIED);
    monday.setEvent(1, BTime.make(18, 0, 0), BOccupancyEventStates.OC_UNOCCUPIED);
    BOrd sch = ord("week.sch");
    new ScheduleExporter().exportSchedule(schedule, sch);
    assertTrue("the file lands where it was chosen", new File(DIR, "week.sch").isFile());
    // Only Monday, the one day filled above, is compared after reading back from the same ord.
    BScheduleDayBean back = new ScheduleImporter().importSchedule(sch).getMonday();
    assertEquals("07:30 ocOccupied", event(back, 0));
    assertEquals("18:00 ocUnoccupied", event(back, 1));

    BHolidaysBean holidays = new BHolidaysBean();
    BHonInteger days = new BHonInteger();
    days.setValue(2);
    // The expectation below reads the day and month tags back from this exported bean instead of
    // hard-coding them, so the duration 2 is the only literal.
    holidays.getListOfHolidays().getHoliday1().setHoliday(3, 7, days);
    BOrd hol = ord("holidays.hol");
    new HolidayExporter().export(holidays, hol);
    BHoliday h = new HolidayImporter().importHoliday(hol).getListOfHolidays().getHoliday1();
    assertEquals(holidays.getListOfHolidays().getHoliday1().getDay().getValue().getTag() + " "
      + holidays.getListOfHolidays().getHoliday1().getMonth().getValue().getTag() + " 2",
      h.getDay().getValue().getTag() + " " + h.getMonth().getValue().getTag() + " " + h.getDuration().getValue());

    BCustomSensorBean sensor = new BCustomSensorBean();
    sensor.getSensorName().setValue("DuctRH");
    sensor.getSensorType().setValue(BCustomSensorTypeEnum.Voltage);
    // Linearization points are looked up by slot name. P2 gets input 10 and output 100, so the
    // mapping can be seen to survive the round trip.
    BLinearizationPointBean p2 = (BLinearizationPointBean)sensor.getLinearizationPoints().get("P2");
    p2.getInputValue().setValue(10f);
    p2.getOutputValue().setValue(100f);
    BOrd sen = ord("rh.sen");
    ExportCustomSensorHandler.exportCustomSensor(sensor, sen);
    BCustomSensorBean s = ImportCustomSensorHandler.importCustomSensor(sen);
    BLinearizationPointBean q2 = (BLinearizationPointBean)s.getLinearizationPoints().get("P2");
    // String concatenation prints the floats as 10.0 and 100.0, which is why the expected text has
    // decimal points.
    assertEquals("DuctRH Voltage 10.0->100.0", s.getSensorName().getValue() + " " + s.getSensorType().getValue().getTag()
      + " " + q2.getInputValue().getValue() + "->" + q2.getOutputValue().getValue());
  }

  @Test public void eachImporterRefusesAFileOfAnotherKind() throws Exception
  {
    BOrd hol = ord("holidays.hol");
    // Empty beans are enough here, since only the kind of file matters to the importers.
    new HolidayExporter().export(new BHolidaysBean(), hol);
    BOrd sch = ord("week.sch");
    new ScheduleExporter().exportSchedule(new BScheduleBean(), sch);
    // The schedule importer's key is checked through its lexicon text. The holiday and sensor
    // importers' keys are compared directly.
    try { new ScheduleImporter().importSchedule(hol); fail("a holiday file is no schedule"); }
    catch (LocalizableRuntimeException e)
    {
      // the schedule tab shows the lexicon text of the key
      assertEquals("The schedule import failed.", UIUtilityClass.getLexicon().get(e.getLexiconKey()));
    }
    try { new HolidayImporter().importHoliday(sch); fail("a schedule file holds no holidays"); }
    catch (LocalizableRuntimeException e) { assertEquals("import_holiday_failed_exception", e.getLexiconKey()); }
    try { ImportCustomSensorHandler.importCustomSensor(sch); fail("a schedule file holds no sensor"); }
    catch (LocalizableRuntimeException e) { assertEquals("import_failed_exception", e.getLexiconKey()); }
  }

  private static String event(BScheduleDayBean day, int i) throws Exception
  {
    // Assumes the time text starts with HH:MM, so substring(0, 5) keeps 07:30, as the assertions
    // above expect. The state is shown by its enum tag.
    return day.getEvent(i).getStartTime().toString().substring(0, 5) + " " + day.getEvent(i).getState().getValue().getTag();
  }
}
