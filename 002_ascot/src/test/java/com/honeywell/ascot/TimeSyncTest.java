/*
 * Opens the Time Sync view on the BACnet VAV, picks a zone and presses the button. It then checks
 * the device's zone, the property written to the controller and the sync count. A second test
 * checks that an offline controller produces a message and gets no sync. open activates the view
 * and waits for loader threads. find and collect walk the widget tree, including drop-down lists,
 * to fetch the n-th widget of a class.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.views.BTimeSyncView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.baja.timezone.BTimeZone;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.workbench.BWbShell;

import org.junit.Test;

/** The Time Sync view on the BACnet VAV, as Workbench opens it. */
public class TimeSyncTest
{
  @Test public void syncSendsTheChosenZonesOffsetAndTheTime() throws Exception
  {
    BacnetStation st = new BacnetStation();
    // started() took the host's zone for the device (it is one of the supported zones)
    assertEquals(BTimeZone.getLocal(), st.vav.getTimeZone());
    BTimeSyncView view = open(st);
    assertEquals("Time Synchronization - BacnetVAV", ((BLabel)find(view, BLabel.class, 0)).getText());

    BList zones = ((BListDropDown)find(view, BListDropDown.class, 0)).getList();
    // Items are matched by the zone's toString text.
    zones.select(zones.indexOfItem(BTimeZone.getTimeZone("Asia/Tokyo").toString()));
    ((BAbstractButton)find(view, BButton.class, 0)).press();

    assertEquals("Asia/Tokyo", st.vav.getTimeZone().getId());
    assertEquals(new Integer(-540), st.controller.getProperty(8, st.controller.getDeviceInstance(), 119));
    // Exactly one sync must have reached the controller.
    assertEquals(1, st.controller.getTimeSyncCount());
    // after a sync the offset box is cleared: the next sync sends the time only
    assertTrue(!((BCheckBox)find(view, BCheckBox.class, 0)).getSelected());
  }

  @Test public void anOfflineDeviceIsRefusedAndGetsNothing() throws Exception
  {
    BacnetStation st = new BacnetStation();
    st.controller.setOnline(false);
    // Only dialog entries logged after this point are checked, so earlier messages do not count.
    int before = BDialog.LOG.size();
    open(st);
    String shown = String.valueOf(BDialog.LOG.subList(before, BDialog.LOG.size()));
    assertTrue(shown, shown.indexOf("The device is offline. The time cannot be set.") >= 0);
    assertEquals(0, st.controller.getTimeSyncCount());
  }

  static BTimeSyncView open(BacnetStation st) throws Exception
  {
    BTimeSyncView view = new BTimeSyncView();
    new BWbShell().setActiveView(view, st.vav);
    // Each live thread whose class name ends in .AsyncLoader is joined for up to 30 s, so the view
    // has loaded before its widgets are looked up.
    Iterator it = Thread.getAllStackTraces().keySet().iterator();
    while (it.hasNext())
    {
      Thread t = (Thread)it.next();
      if (t.getClass().getName().endsWith(".AsyncLoader")) t.join(30000);
    }
    return view;
  }

  /** The n-th widget of the class under w, in tree order. */
  static BWidget find(BWidget w, Class c, int n)
  {
    List l = new ArrayList();
    collect(w, c, l);
    // Throws IndexOutOfBoundsException when fewer than n + 1 matching widgets exist.
    return (BWidget)l.get(n);
  }

  static void collect(BWidget w, Class c, List l)
  {
    if (c.isInstance(w)) l.add(w);
    // A drop-down's list is searched before its child widgets, so list entries come earlier in the
    // collected order.
    if (w instanceof BListDropDown) collect(((BListDropDown)w).getList(), c, l);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) collect(kids[i], c, l);
  }
}
