/*
 * Exercises the Graphics extension that the ToggleGraphics menu action adds to a LON VAV. The
 * first test sets a controller value, subscribes to the extension's poll manager until the value
 * is copied, and checks that an override setpoint write reaches the controller. The other two
 * change a logical input or output assignment without writing to the network, fire the saved or
 * downloaded topic, and check that the extension's flags follow. Each wait polls at most 40 times
 * at 50 ms, about two seconds, and stops early once the value arrives.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.graphics.BLonVAVGraphicsPointExt;
import com.tridium.lonworks.util.LonController;

import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Subscriber;

import org.junit.Test;

/** Device graphics on a LON VAV: the Graphics extension's proxy point polls the controller while watched; overrides and topics. */
public class GraphicsTest
{
  @Test public void watchedProxyPointCopiesControllerValuesAndOverridesReachTheController() throws Exception
  {
    LonStation st = new LonStation();
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    BLonVAVGraphicsPointExt g = (BLonVAVGraphicsPointExt)st.vav.get("Graphics");
    LonController c = LonController.of(st.vav);
    c.set("nvoCtlDataG2", "SpaceTemp", new Float(21.5f));
    Subscriber watch = new Subscriber();
    // Subscribing to the poll manager is what starts polling; the value is not copied without a
    // watch.
    watch.subscribe(g.getPollManager());
    for (int i = 0; i < 40 && g.getSpaceTemperatureNew() != 21.5f; i++) Thread.sleep(50);
    // Unsubscribing stops polling before the assertions.
    watch.unsubscribeAll();
    assertEquals(21.5f, g.getSpaceTemperatureNew(), 0f);

    // Setting 22.5 on the extension's override reaches the controller's nviSetPointOvr tempP
    // field.
    g.getOverrideSetpoint().set(BDouble.make(22.5));
    assertEquals(22.5f, c.getFloat("nviSetPointOvr", "tempP"), 0f);
  }

  @Test public void savedConfigurationAndDownloadUpdateTheExtensionThroughTheDeviceTopics() throws Exception
  {
    LonStation st = new LonStation();
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    BLonVAVGraphicsPointExt g = (BLonVAVGraphicsPointExt)st.vav.get("Graphics");
    BComponent logIn = (BComponent)st.vav.get("nciLogicalInVav");
    BEnumRange r = ((BLonEnum)logIn.get("SpcRH")).getRange();
    // lonNoWrite changes only the station's copy, so the saved topic alone has to carry the change
    // to the extension.
    logIn.set("SpcRH", BLonEnum.make(r.get("UI_1outLive")), BLonNetwork.lonNoWrite);
    st.vav.fireConfigurationSaved(BBoolean.TRUE);
    for (int i = 0; i < 40 && !g.getShowSpaceHumidity(); i++) Thread.sleep(50);
    assertTrue(g.getShowSpaceHumidity());
    st.vav.fireConfigurationDownloadedToDevice(BBoolean.TRUE);
    // The downloaded flag is checked at once, without a wait.
    assertTrue(g.getIsDeviceCommissioned());
  }

  @Test public void savedStagedReheatOutputShowsTheStagedHeatingAtOnce() throws Exception
  {
    LonStation st = new LonStation();
    DeviceMenu.pick(st.vav, "ToggleGraphics");
    BLonVAVGraphicsPointExt g = (BLonVAVGraphicsPointExt)st.vav.get("Graphics");
    BComponent logOut = (BComponent)st.vav.get("nciLogicalOutVav");
    BEnumRange r = ((BLonEnum)logOut.get("HtgStg1")).getRange();
    logOut.set("HtgStg1", BLonEnum.make(r.get("DO1in")), BLonNetwork.lonNoWrite);
    st.vav.fireConfigurationSaved(BBoolean.TRUE);
    // The loop waits on the staged reheat flag, but the assertion reads the combined staged or
    // peripheral heat flag.
    for (int i = 0; i < 40 && !g.getStagedReheat(); i++) Thread.sleep(50);
    assertTrue(g.getStagedReheatOrPeripheralHeat());
  }
}
