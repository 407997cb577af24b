/*
 * Drives SetTimeHandler against the VAV of a fresh LonStation in three tests. The first writes a
 * time and checks the controller's nviTimeSet fields and the device time read back. The second
 * hands in a year the handler refuses and checks that nothing was written. The third takes the
 * controller offline and expects the write failure to come out of setTime. Each test builds its
 * own station, so no state carries from one test to the next.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.honeywell.ascot.exceptions.InvalidTimeException;
import com.honeywell.ascot.handler.SetTimeHandler;
import com.tridium.lonworks.util.LonController;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BMonth;
import javax.baja.timezone.BTimeZone;

import org.junit.Test;

/** The time set is written to the controller's nviTimeSet fields (month 1-based) and read back from nvoTime; an invalid time is refused. */
public class SetTimeTest
{
  @Test
  public void writesTheTimeAndReadsItBack() throws Exception
  {
    LonStation st = new LonStation();
    // BMonth.make(2) is the third month by ordinal, which is why the month field is expected as 3
    // below; the year and the second pass through unchanged.
    BAbsTime t = BAbsTime.make(2027, BMonth.make(2), 5, 14, 30, 15, 0, BTimeZone.UTC);
    new SetTimeHandler().setTime(t, st.vav);
    LonController c = LonController.of(st.vav);
    assertEquals(2027f, c.getFloat("nviTimeSet", "year"), 0f);
    assertEquals(3f, c.getFloat("nviTimeSet", "month"), 0f);
    assertEquals(15f, c.getFloat("nviTimeSet", "second"), 0f);
    // The read-back goes through the handler, not the controller, so both directions of the field
    // mapping are checked against the same instant.
    assertEquals(t, new SetTimeHandler().getDeviceTime(st.vav));
  }

  @Test
  public void refusesAnInvalidTimeWithItsMessage() throws Exception
  {
    LonStation st = new LonStation();
    LonController c = LonController.of(st.vav);
    // The year is captured before the attempt so that the last assertion can show the refused call
    // left the field untouched.
    float year = c.getFloat("nviTimeSet", "year");
    try
    {
      new SetTimeHandler().setTime(BAbsTime.make(3001, BMonth.make(2), 5, 14, 30, 15, 0, BTimeZone.UTC), st.vav);
      fail("year 3001 was taken");
    }
    catch (InvalidTimeException e)
    {
      assertEquals("The time is not valid.", e.getLocalizedMessage());
    }
    assertEquals(year, c.getFloat("nviTimeSet", "year"), 0f);
  }

  @Test
  public void aFailedWriteReachesTheCaller() throws Exception
  {
    LonStation st = new LonStation();
    // With the controller offline, any RuntimeException out of setTime passes the test; a normal
    // return reaches fail.
    LonController.of(st.vav).setOnline(false);
    try
    {
      new SetTimeHandler().setTime(BAbsTime.make(2027, BMonth.make(2), 5, 14, 30, 15, 0, BTimeZone.UTC), st.vav);
      fail("the time was reported set on an offline controller");
    }
    catch (RuntimeException e)
    {
    }
  }
}
