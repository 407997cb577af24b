/*
 * Drives the VAV's point manager through the discovery modes in the Discover drop-down, then adds
 * one discovered point and checks that it reads the controller. discover selects a mode by its
 * label, runs the discover command and waits for the job that the learn state keeps under the
 * device. named picks a discovered point from a job by its object name. The controller field ctl
 * is set only inside the test, so discover cannot run until the manager view is active.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.discovery.AscBacnetPointController;
import com.honeywell.ascot.discovery.BAscBacnetPointManager;
import com.honeywell.ascot.discovery.BAscDiscoveryPoint;
import com.honeywell.ascot.discovery.BAscOfflinePointsDiscoverJob;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;

import javax.baja.bacnet.point.BBacnetNumericProxyExt;
import javax.baja.control.BNumericPoint;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BComponent;
import javax.baja.ui.ToggleCommand;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.mgr.MgrController.IMgrCommand;

import org.junit.Test;

/** The point manager on the VAV's points: Discover online, offline and by group, then Add. */
public class PointDiscoveryTest
{
  BacnetStation st = new BacnetStation();
  BAscBacnetPointManager mgr = new BAscBacnetPointManager();
  AscBacnetPointController ctl;

  /**
   * Selects every toggle whose label matches and leaves the others untouched. It then waits up to
   * a minute and fails, with the label as the message, unless the job succeeded.
   */
  BJob discover(String label) throws Exception
  {
    IMgrCommand[] modes = ctl.getDropDownCommands(ctl.discover);
    for (int i = 0; i < modes.length; i++)
      if (((ToggleCommand)modes[i]).getLabel().equals(label)) ((ToggleCommand)modes[i]).setSelected(true);
    ctl.doDiscover(null);
    BJob job = (BJob)mgr.getLearn().getJob().get(st.vav);
    job.join(60000);
    assertEquals(label, BJobState.success, job.getJobState());
    return job;
  }

  /**
   * Returns the first discovered point whose object name matches exactly, or null when none does.
   */
  static BDiscoveryPoint named(BJob job, String name)
  {
    BDiscoveryPoint[] ps = job.getChildren(BDiscoveryPoint.class);
    for (int i = 0; i < ps.length; i++) if (ps[i].getObjectName().equals(name)) return ps[i];
    return null;
  }

  @Test public void eachDiscoveryModeListsItsObjectsAndAddedPointsReadTheController() throws Exception
  {
    new BWbShell().setActiveView(mgr, st.vav.getPoints());
    ctl = (AscBacnetPointController)mgr.getController();
    IMgrCommand[] modes = ctl.getDropDownCommands(ctl.discover);
    assertEquals(10, modes.length);
    // The loop below starts at index 1, so it begins with this default mode.
    assertTrue(((ToggleCommand)modes[1]).isSelected());   // offline is the default

    int all = 0;
    for (int i = 1; i < modes.length; i++)
    {
      BJob job = discover(((ToggleCommand)modes[i]).getLabel());
      assertTrue(job instanceof BAscOfflinePointsDiscoverJob);
      int n = job.getChildren(BAscDiscoveryPoint.class).length;
      assertTrue(n > 0);
      // Index 1 sets the full count. Each later mode must find at least one point but fewer than
      // that count.
      if (i == 1) all = n; else assertTrue(n < all);
    }
    BJob setpoints = discover("Setpoint Points");
    BDiscoveryPoint cool = named(setpoints, "OccupiedCoolSetpoint");
    assertEquals("fahrenheit", ((javax.baja.units.BUnit)cool.getFacets().get("units")).getUnitName());
    // The facets stored on the discovered point must equal the facets the job derives afresh for
    // the same object id.
    assertEquals(cool.getFacets(), ((BBacnetDiscoverPointsJob)setpoints).doDiscoverFacets(cool.getObjectId()));

    BJob online = discover("Online Discover");
    assertEquals(BBacnetDiscoverPointsJob.TYPE, online.getType());
    // Online discovery lists one point fewer than the controller has object ids.
    assertEquals(st.controller.getObjectIds().size() - 1, online.getChildren(BDiscoveryPoint.class).length);

    BComponent[] added = mgr.addPoints(new BDiscoveryPoint[] { cool });
    BNumericPoint p = (BNumericPoint)st.vav.getPoints().get("OccupiedCoolSetpoint");
    assertTrue(added[0] == p && p.getProxyExt() instanceof BBacnetNumericProxyExt);
    Object inController = st.controller.getPresentValue(2, cool.getObjectId().getInstanceNumber());
    // The added proxy's out value must equal the controller's present value exactly (delta 0).
    assertEquals(((Number)inController).doubleValue(), p.getOut().getValue(), 0);
  }
}
