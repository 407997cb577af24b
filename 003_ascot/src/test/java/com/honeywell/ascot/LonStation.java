package com.honeywell.ascot;

import com.honeywell.ascot.device.BAscLonCVAHU;
import com.honeywell.ascot.device.BAscLonVAV;

import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJobService;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;

/** Test station as the start builds it: a LON network with a VAV and a CVAHU, each on its controller stand-in. */
public final class LonStation
{
  public final BStation station = new BStation();
  public final BLonNetwork network = new BLonNetwork();
  public final BAscLonVAV vav = new BAscLonVAV();
  public final BAscLonCVAHU cvahu = new BAscLonCVAHU();

  public LonStation()
  {
    // Modules are registered so the devices' types resolve before the station starts.
    Sys.registerModules(LonStation.class.getClassLoader());
    BComponent services = new BComponent();
    // The job service is there for jobs the device menu starts, such as download.
    services.add("JobService", new BJobService());
    station.add("Services", services);
    BDriverContainer drivers = new BDriverContainer();
    station.add("Drivers", drivers);
    network.add("LonVAV", vav);
    network.add("LonCVAHU", cvahu);
    drivers.add("LonNetwork", network);
    // Starting the station runs the devices' start-up repairs before any test step.
    Sys.startStation(station);
  }
}
