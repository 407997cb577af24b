package com.honeywell.ascot;

import com.honeywell.ascot.device.BAscBACnetVAV;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJobService;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;

/** Test station as the start builds it: a BACnet network with a VAV on its controller stand-in. */
public final class BacnetStation
{
  public final BStation station = new BStation();
  public final BBacnetNetwork network = new BBacnetNetwork();
  public final BAscBACnetVAV vav = new BAscBACnetVAV();
  public final BacnetController controller;

  public BacnetStation()
  {
    // Modules are registered before any component is added or the station starts.
    Sys.registerModules(BacnetStation.class.getClassLoader());
    BComponent services = new BComponent();
    // Jobs submitted from the device menu go to this JobService, so it is in place before the
    // station starts.
    services.add("JobService", new BJobService());
    station.add("Services", services);
    BDriverContainer drivers = new BDriverContainer();
    station.add("Drivers", drivers);
    network.add("BacnetVAV", vav);
    drivers.add("BacnetNetwork", network);
    controller = BacnetController.attach(vav);
    // The controller starts with every object the station's configuration holds.
    controller.populateFrom(vav.getConfiguration());
    // the controller's state and application program objects, and the file its bindings are written to
    controller.addObject(16, 400, "state", null);
    controller.addObject(16, 263, "program", null);
    controller.addObject(10, 263, "bindings", null);
    // Started last, once the whole tree and the controller's objects are in place.
    Sys.startStation(station);
  }
}
