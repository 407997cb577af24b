/*
 * Prepares the VAV's state before any station exists, then lets Sys.startStation run the
 * housekeeping. The test checks the effects: the stale points removed, no restoreFlag left and the
 * operation back to Configuration.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.graphics.BBacnetVAVGraphicsPointExt;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.control.BNumericPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;

import org.junit.Test;

/**
 * Start housekeeping on a BACnet VAV last saved by an older tool, under another device object name, during a
 * wizard save: at station start its stale graphics points go and the save returns to Configuration.
 */
public class HousekeepingTest
{
  @Test public void upgradedDeviceIsRestoredAtStationStart()
  {
    Sys.registerModules(HousekeepingTest.class.getClassLoader());
    BAscBACnetVAV vav = new BAscBACnetVAV();
    // The config state gets tool version 0.9 and the device state a wizard save in progress; both
    // are set before the station starts.
    BComponent ds = (BComponent)vav.get("deviceState");
    ((BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null)).setToolVersion("0.9");
    ((BDeviceState)ds).setOperation(BDeviceOperationEnum.WizardSaveInProgress);
    vav.getConfig().getDeviceObject().setObjectName("OldName");
    BBacnetVAVGraphicsPointExt g = new BBacnetVAVGraphicsPointExt();
    vav.add("Graphics", g);
    // One stale point sits directly under the extension and one under its accessory loop 2, so
    // both places are checked.
    g.add("stale", new BNumericPoint());
    g.getAccessoryLoop2().add("stale", new BNumericPoint());

    BStation station = new BStation();
    BComponent drivers = new BComponent();
    BBacnetNetwork network = new BBacnetNetwork();
    network.add("BacnetVAV", vav);
    drivers.add("BacnetNetwork", network);
    station.add("Drivers", drivers);
    BacnetController.attach(vav).populateFrom(vav.getConfiguration());
    Sys.startStation(station);

    assertNull(g.get("stale"));
    assertNull(g.getAccessoryLoop2().get("stale"));
    // No restoreFlag property may remain on the VAV after start.
    assertNull(vav.get("restoreFlag"));
    assertEquals(BDeviceOperationEnum.Configuration, ((BDeviceState)vav.get("deviceState")).getOperation());
  }
}
