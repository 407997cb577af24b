/*
 * Checks that the graphics extension, added through the device menu, copies a polled controller
 * value while subscribed and writes an override setpoint back.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.graphics.BBacnetVAVGraphicsPointExt;

import javax.baja.sys.BDouble;
import javax.baja.sys.Subscriber;

import org.junit.Test;

/** Device graphics on a BACnet VAV: the watched proxy point reads the controller's objects; an override writes its AV. */
public class GraphicsTest
{
  @Test public void watchedProxyPointCopiesObjectValuesAndOverridesReachTheController() throws Exception
  {
    BacnetStation st = new BacnetStation();
    int[] status = { 1147, 1144, 1171, 1168, 1012, 1543, 1540, 1152, 1167, 1542 };
    // Each listed AV is added at 0 only when the controller lacks it, so objects already present
    // keep their values.
    for (int i = 0; i < status.length; i++) if (!st.controller.hasObject(2, status[i])) st.controller.addObject(2, status[i], "AV" + status[i], new Float(0));
    st.controller.setPresentValue(2, 1146, new Float(0));   // effective occupancy: occupied
    st.controller.setPresentValue(2, 1168, new Float(71.5f));
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    BBacnetVAVGraphicsPointExt g = (BBacnetVAVGraphicsPointExt)st.vav.get("Graphics");
    Subscriber watch = new Subscriber();
    watch.subscribe(g.getPollManager());
    // Waits up to 40 × 50 ms, about two seconds, for the polled value to arrive.
    for (int i = 0; i < 40 && g.getSpaceTemperatureNew() != 71.5f; i++) Thread.sleep(50);
    watch.unsubscribeAll();
    assertEquals(71.5f, g.getSpaceTemperatureNew(), 0f);

    if (!st.controller.hasObject(2, 1202)) st.controller.addObject(2, 1202, "AV1202", new Float(0));
    g.getOverrideSetpoint().set(BDouble.make(72));
    // The override is read back right after set, with no wait.
    assertEquals(72f, ((Number)st.controller.getPresentValue(2, 1202)).floatValue(), 0f);
  }
}
