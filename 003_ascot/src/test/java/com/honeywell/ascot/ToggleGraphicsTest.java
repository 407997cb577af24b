/*
 * Picks ToggleGraphics from the device menu of the station's VAV and CVAHU. The first pick on each
 * device must add that model's own Graphics extension, and a second pick on the same device must
 * remove it again.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.graphics.BLonCVAHUGraphicsPointExt;
import com.honeywell.ascot.graphics.BLonVAVGraphicsPointExt;

import org.junit.Test;

/** From the device menu: Enable Graphics adds the device's Graphics extension, Disable Graphics removes it. */
public class ToggleGraphicsTest
{
  @Test public void addsThenRemovesTheGraphicsExtension()
  {
    LonStation st = new LonStation();
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    DeviceMenu.pick(st.cvahu, "ToggleGraphics");
    assertTrue(st.vav.get("Graphics") instanceof BLonVAVGraphicsPointExt);
    assertTrue(st.cvahu.get("Graphics") instanceof BLonCVAHUGraphicsPointExt);
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    assertNull(st.vav.get("Graphics"));
  }
}
