package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.honeywell.ascot.graphics.BBacnetVAVGraphicsPointExt;
import com.honeywell.ascot.points.BEnumValueConversion;

import javax.baja.driver.point.BProxyExt;

import org.junit.Test;

/**
 * Enable/Disable Graphics from the device menu on a BACnet VAV: the Graphics extension added starts in full (its
 * accessory loops' plain points are not BACnet proxies), and is removed again.
 */
public class ToggleGraphicsTest
{
  @Test public void addsAStartedGraphicsExtensionThenRemovesIt()
  {
    BacnetStation st = new BacnetStation();
    // The first pick adds the Graphics extension; the second removes it again.
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    BBacnetVAVGraphicsPointExt g = (BBacnetVAVGraphicsPointExt)st.vav.get("Graphics");
    // set by setDefaults, after the device facets of every proxy point
    assertEquals(BEnumValueConversion.INVALID_TWOFIFTYFIVE, ((BProxyExt)g.getOverrideOccupancy().getProxyExt()).getConversion());
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    assertNull(st.vav.get("Graphics"));
  }
}
