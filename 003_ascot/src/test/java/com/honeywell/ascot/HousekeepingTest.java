/*
 * Checks the repairs the LON devices make when they start. One test builds its own station holding
 * an upgraded VAV with leftover graphics and monitoring points next to an imported, up-to-date
 * CVAHU, starts it, and checks renamed slots, removed points, the reset operation and the sync
 * icon. The other adds a device to a running LonStation as the palette does and checks its bits,
 * name and icon.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.device.BAscLonCVAHU;
import com.honeywell.ascot.device.BAscLonVAV;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.graphics.BLonVAVGraphicsPointExt;
import com.honeywell.ascot.monitoring.BLonVavPointDeviceExt;
import com.honeywell.ascot.points.BLonNumericPoint;

import javax.baja.control.BNumericPoint;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.datatypes.BImportParameters;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;

import org.junit.Test;

/** What the LON devices' started()/descendantsStarted() repair when the station starts or a device is added. */
public class HousekeepingTest
{
  @Test public void upgradedDeviceIsRestoredAndAnUnmodifiedOneShowsInSync()
  {
    Sys.registerModules(HousekeepingTest.class.getClassLoader());
    BAscLonVAV vav = new BAscLonVAV();
    BAscLonCVAHU ahu = new BAscLonCVAHU();
    // A tool version other than the module's marks the VAV as upgraded, and the save left in
    // progress must end up reset to Configuration.
    config(vav).setToolVersion("0.9");
    ((BDeviceState)vav.get("deviceState")).setOperation(BDeviceOperationEnum.WizardSaveInProgress);
    BLonVAVGraphicsPointExt g = new BLonVAVGraphicsPointExt();
    vav.add("graphics", g);
    g.add("stale", new BLonNumericPoint());
    g.getAccessoryLoop1().add("stale", new BNumericPoint());
    BLonVavPointDeviceExt mon = new BLonVavPointDeviceExt();
    vav.add("monitoringPoints", mon);
    mon.add("stale", new BLonNumericPoint());
    mon.add("kept", new BNumericPoint());
    // The AHU is imported, carries the module's own version and has no pending bits, so it must
    // show the in-sync icon.
    importWithName(ahu, "LonCVAHU");
    config(ahu).setToolVersion(BAscLonCVAHU.TYPE.getModule().getVendorVersion().toString());
    config(ahu).resetAllConfigBits();
    start(vav, ahu);

    assertNull(vav.get("graphics"));
    // The lower-case slot is renamed, not replaced: the same extension object must sit under
    // "Graphics".
    assertTrue(vav.get("Graphics") == g);
    assertNull(g.get("stale"));
    assertNull(g.getAccessoryLoop1().get("stale"));
    assertNull(mon.get("stale"));
    // Of the two monitoring points, only the BLonNumericPoint named stale is removed; the plain
    // BNumericPoint stays.
    assertTrue(mon.get("kept") != null);
    assertNull(vav.get("restoreFlag"));
    assertEquals(BDeviceOperationEnum.Configuration, ((BDeviceState)vav.get("deviceState")).getOperation());
    assertEquals("module://ascLon/resources/DeviceSync.png", ahu.get("icon").toString());
  }

  @Test public void deviceAddedFromThePaletteGetsAllBitsAndItsName()
  {
    LonStation st = new LonStation();
    BAscLonVAV vav = new BAscLonVAV();
    vav.add("fromPalette", BBoolean.TRUE);
    config(vav).resetAllConfigBits();
    // The station is already running, so adding the device to its network runs the repair at once.
    st.network.add("NewVAV", vav);
    assertNull(vav.get("fromPalette"));
    assertTrue(config(vav).isConfigurationModified(1));
    // The name written into nciDeviceName is the slot name the device was added under.
    assertEquals("NewVAV", ((BComponent)vav.get("nciDeviceName")).get("name").toString());
    assertEquals("module://ascLon/resources/DeviceModified.png", vav.get("icon").toString());
  }

  static void importWithName(BAscLonCVAHU dev, String name)
  {
    BImportParameters p = new BImportParameters();
    p.setXmlFile(dev.getXmlFile());
    dev.importXml(p);
    ((BComponent)dev.get("nciDeviceName")).set("name", BLonString.make(name), BLonNetwork.lonNoWrite);
  }

  static void start(BComponent vav, BComponent ahu)
  {
    // Unlike LonStation, this station has no job service and uses a plain component as the drivers
    // folder.
    BStation station = new BStation();
    BComponent drivers = new BComponent();
    BLonNetwork network = new BLonNetwork();
    network.add("LonVAV", vav);
    network.add("LonCVAHU", ahu);
    drivers.add("LonNetwork", network);
    station.add("Drivers", drivers);
    Sys.startStation(station);
  }

  static BDeviceConfigState config(BComponent dev)
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    // The config state is reached by invoking the getConfigState action on the deviceState
    // component.
    return (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
  }
}
