/*
 * Exercises the VAV wizard's requests through a UI framework controller, judging each one by the
 * name of the forward configuration it answers with, "success" or "failure". Before every test,
 * openSession loads the common, VAV and accessory loop wizard configurations in that order, opens
 * a session and adds a DeviceInfo bean to it. Tests then build requests with createRequest against
 * that session id and run them with submitRequest. unloadLoop wraps the accessory loop unload and
 * turns a refusal into its first error key. The equipment control test opens its own session on a
 * second controller instance loaded with the cvahu wizard configuration.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.generic.ui.framework.GenericUIFrameworkException;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;
import com.honeywell.generic.ui.framework.UIFwController;

import javax.baja.naming.BOrd;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BVector;

import org.junit.Before;
import org.junit.Test;

/** Requests of the VAV wizard through the UI framework, configured as BAscContainer configures it. */
public class WizardRequestTest
{
  /**
   * Controller, session id and session are set again by openSession before each test, so no test
   * sees another's beans.
   */
  private UIFwController controller;
  private String sessionId;
  private IUIFwSession session;

  @Before public void openSession() throws Exception
  {
    controller = UIFwController.getInstance("ascot.vav");
    // getInstance is called again before every test, so the configuration is cleared before the
    // three files are loaded, keeping each load to a single pass.
    controller.clearConfiguration();
    controller.loadConfiguration(BOrd.make("module://ascCommon/xml/commonWizardCfg.xml"));
    controller.loadConfiguration(BOrd.make("module://ascCommon/xml/vavWizardsCfg.xml"));
    controller.loadConfiguration(BOrd.make("module://ascCommon/xml/accessoryLoopWizardCfg.xml"));
    sessionId = controller.openSession();
    // The Load request is only created, not submitted; it serves to reach the session that later
    // requests share.
    session = controller.createRequest(sessionId, "vavWizard.Load").getSession();
    session.addBean("DeviceInfo", new BDeviceInfo());
  }

  @Test public void clearWarningsEmptiesTheSessionWarnings() throws Exception
  {
    BWarningMap warnings = (BWarningMap)session.getBean("WarningsMapBean");
    // A warning with empty text is enough for the map to be non-empty before the clear request
    // runs.
    warnings.putWarning("Outputs_Reheat_Warning", "");
    IUIFwResponse response = controller.submitRequest(controller.createRequest(sessionId, "wizard.clearWarnings"));
    assertEquals("success", response.getForwardCfg().getName());
    assertTrue(((BWarningMap)session.getBean("WarningsMapBean")).getAllWarnings().isEmpty());
    try
    {
      // An unknown request name is refused when the request is created, before anything is
      // submitted.
      controller.createRequest(sessionId, "wizard.noSuchRequest");
      fail("an unknown request must be refused");
    }
    catch (GenericUIFrameworkException expected) { }
  }

  /** Leaving a loop: the loop name rule written for loop 2 refuses as its loop 1 twin does. */
  @Test public void loopNameRulesRefuseASpecialCharacterOnEitherLoop() throws Exception
  {
    // Both loops refuse a name containing '#' with the same key, while a name with a space is
    // taken and returns null.
    assertEquals("Name.specialChar.error", unloadLoop("loop1", "Pump#1"));
    assertEquals("Name.specialChar.error", unloadLoop("loop2", "Pump#2"));
    assertEquals(null, unloadLoop("loop2", "Pump 2"));
    // A taken unload is stored into the session's device configuration under the loop 2 name
    // parameter.
    BVavDeviceConfigBean config = (BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
    assertEquals("Pump 2", config.getParamAsString("AccessoryLoop.Loop2.LoopName").getValue());
  }

  /** An equipment control change the base action cannot store (no changed bean name) is answered with failure. */
  @Test public void anEquipmentControlChangeTheBaseActionRefusesForwardsFailure() throws Exception
  {
    UIFwController cvahu = UIFwController.getInstance("ascot.cvahu");
    cvahu.clearConfiguration();
    cvahu.loadConfiguration(BOrd.make("module://ascCommon/xml/commonWizardCfg.xml"));
    cvahu.loadConfiguration(BOrd.make("module://ascCommon/xml/cvahuWizardsCfg.xml"));
    String id = cvahu.openSession();
    cvahu.submitRequest(cvahu.createRequest(id, "cvahuWizard.Load"));
    // Both change requests carry no changed bean name, so each is expected to forward failure.
    assertEquals("failure", cvahu.submitRequest(cvahu.createRequest(id, "cvahuWizard.OnChangeOfCascadeControlDAT")).getForwardCfg().getName());
    assertEquals("failure", cvahu.submitRequest(cvahu.createRequest(id, "cvahuWizard.OnChangeOfMainSensor")).getForwardCfg().getName());
  }

  /** A holiday unload whose store fails (no holidays count sent) is answered with failure. */
  @Test public void aHolidayUnloadThatCannotBeStoredForwardsFailure() throws Exception
  {
    IUIFwResponse response = controller.submitRequest(controller.createRequest(sessionId, "vavwizard.Holiday.Unload"));
    assertEquals("failure", response.getForwardCfg().getName());
  }

  /** The error key of a refused unload, or null when the loop was taken. */
  private String unloadLoop(String loop, String name) throws Exception
  {
    // The request name is built from the loop, for example "vavwizard.loop2.UnloadAccessoryLoop".
    IUIFwRequest request = controller.createRequest(sessionId, "vavwizard." + loop + ".UnloadAccessoryLoop");
    ((BHonString)request.getBean("ChangedBean")).setValue(loop);
    BVavDeviceConfigBean config = (BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
    // newCopy gives an edited copy, so the session's configuration changes only if the unload
    // stores it.
    BMainAccessoryLoopBean loops = (BMainAccessoryLoopBean)config.getAccessoryLoop().newCopy();
    BHonString loopName = (BHonString)loops.getParam(loop + ".LoopName");
    loopName.setValue(name);
    // The name is given min and max facets of 1 and 20 before the request checks it.
    loopName.setFacets(BFacets.make(new String[] { "min", "max" }, new BObject[] { BDouble.make(1), BDouble.make(20) }));
    request.addBean("MainAccessoryLoopBean", loops);
    // The loop's own bean is taken from the copied main bean by the same loop name.
    request.addBean("AccessoryLoopBean", loops.getParam(loop));
    IUIFwResponse response = controller.submitRequest(request);
    if ("success".equals(response.getForwardCfg().getName()))
      return null;
    // On failure the response carries a vector of message beans; the first one's error message is
    // the key returned.
    BVector errors = (BVector)response.getBean("ErrorMessageBean");
    return errors.getChildren(BAxWzMessageBean.class)[0].getErrorMessage();
  }
}
