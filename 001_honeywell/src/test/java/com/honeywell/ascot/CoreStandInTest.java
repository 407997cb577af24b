/*
 * Exercises three core behaviours through the project's own beans and validator: reading and
 * writing a config bean by dotted path, tag and ordinal lookup on a frozen enum, and refusal of a
 * bad name with a lexicon-keyed exception. Each test builds its own objects, so the tests share no
 * state and may run in any order.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;

import javax.baja.sys.LocalizableRuntimeException;

import org.junit.Test;

/** The host's core at work under the project's own beans, enums and rules. */
public class CoreStandInTest
{
  @Test public void configBeanReadsAndWritesByDottedPath() throws Exception
  {
    BVavDeviceConfigBean bean = new BVavDeviceConfigBean();
    BHonString name = new BHonString();
    name.setValue("Pump");
    // The same dotted path is used to write and then read, so the assertion checks the round trip
    // through the nested properties.
    bean.setParam("AccessoryLoop.Loop1.LoopName", name);
    assertEquals("Pump", bean.getParamAsString("AccessoryLoop.Loop1.LoopName").getValue());
    // each instance owns its copy of the property defaults
    BVavDeviceConfigBean other = new BVavDeviceConfigBean();
    assertNotSame(bean.getParam("AccessoryLoop"), other.getParam("AccessoryLoop"));
    try
    {
      // A middle segment that names no property must raise InvalidParamException; reaching fail
      // means the lookup returned instead.
      bean.getParam("AccessoryLoop.NoSuchLoop.LoopName");
      fail("an unknown path must be refused");
    }
    catch (InvalidParamException expected) { }
  }

  @Test public void frozenEnumTakesTagsAndOrdinalsFromItsFields()
  {
    assertSame(BStartDay.WeekDaySecondTuesday, BStartDay.make(42));
    assertEquals("WeekDaySecondTuesday", BStartDay.make(42).getTag());
    assertEquals(32, BStartDay.make("WeekDayLastDayOfMonth").getOrdinal());
    // An ordinal outside the enum's range gives null rather than an exception.
    assertEquals(null, BStartDay.make(75));
  }

  @Test public void invalidNameIsRefusedWithItsLexiconMessage()
  {
    try
    {
      // The '#' is the special character here. The second argument labels the field, and the catch
      // checks both the lexicon key and the text it resolves to.
      AscotValidator.hasInvalidCharacters("Pump#1", "Loop1 Loop Name");
      fail("a special character must be refused");
    }
    catch (LocalizableRuntimeException e)
    {
      assertEquals("Name.specialChar.error", e.getLexiconKey());
      assertEquals("The name contains characters that are not allowed.", e.getLocalizedMessage());
    }
  }
}
