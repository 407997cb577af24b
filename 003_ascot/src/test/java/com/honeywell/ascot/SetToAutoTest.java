/*
 * Exercises the SetToAutoMode device-menu command on a LON VAV through CommissioningSupport.pick,
 * and judges it by the dialog messages it logs. Manual mode is produced by writing rqManualCtrl
 * into nviNodeRequest. The tests check the release to rqNormal with objectId 0, the path that
 * writes nothing when the controller is already in auto, and the refusal when it is offline.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tridium.lonworks.util.LonController;

import javax.baja.ui.BDialog;

import org.junit.Before;
import org.junit.Test;

/** Set to Auto Mode from the device menu of a LON VAV: nviNodeRequest rqNormal when the controller is in manual. */
public class SetToAutoTest
{
  private LonStation s;
  private LonController c;

  @Before
  public void setUp() throws Exception
  {
    // Queued dialog answers are shared statically, so each test starts with none left over from
    // another test.
    BDialog.clearAnswers();
    s = new LonStation();
    c = LonController.of(s.vav);
  }

  private String pick() throws Exception
  {
    // The log size before the pick marks where this pick's entries start, so only they are
    // returned even though earlier picks in the same test stay in the shared log.
    int n = BDialog.LOG.size();
    CommissioningSupport.pick(s.vav, "SetToAutoMode");
    return String.valueOf(BDialog.LOG.subList(n, BDialog.LOG.size()));
  }

  @Test
  public void releasesAControllerInManualMode() throws Exception
  {
    c.set("nviNodeRequest", "objectId", new Integer(3));
    c.set("nviNodeRequest", "objectRequest", "rqManualCtrl");
    assertTrue(c.isManualMode());
    assertTrue(pick().contains("The device was set to auto mode."));
    assertFalse(c.isManualMode());
    assertEquals("rqNormal", c.get("nviNodeRequest", "objectRequest").toString());
    assertEquals(0f, c.getFloat("nviNodeRequest", "objectId"), 0f);
  }

  @Test
  public void writesNothingInAutoAndRefusesWhenOffline() throws Exception
  {
    c.set("nviNodeRequest", "objectId", new Integer(3));
    assertTrue(pick().contains("already in auto mode"));
    // objectId still at 3 shows that the auto-mode branch wrote nothing to nviNodeRequest.
    assertEquals(3f, c.getFloat("nviNodeRequest", "objectId"), 0f);

    c.set("nviNodeRequest", "objectRequest", "rqManualCtrl");
    c.setOnline(false);
    assertTrue(pick().contains("offline"));
    assertTrue(c.isManualMode());
  }
}
