package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.ascot.discovery.BAscDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPoint;

import java.io.File;

import javax.baja.bacnet.io.BacnetController;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.JobLogItem;
import javax.baja.sys.BString;

import org.junit.Test;

/** captureDiscoveryJob records an online discovery to a .bog that an offline discovery reads back. */
public class CaptureDiscoveryTest
{
  @Test public void aCaptureIsReadBackOfflineWithItsFacetsAndTables() throws Exception
  {
    BacnetStation st = new BacnetStation();
    // a small controller: an analog value, a binary value with its texts, and a file object (not captured)
    BAscBACnetVAV small = new BAscBACnetVAV();
    st.network.add("Small", small);
    BacnetController c = BacnetController.attach(small);
    c.addObject(2, 7, "Flow", new Float(12.5f));
    c.addObject(5, 3, "Fan", new Integer(1));
    c.setProperty(5, 3, 4, "Running");
    c.setProperty(5, 3, 46, "Stopped");
    c.addObject(10, 1, "log", null);

    // Waits on the capture job the action returns, for up to 60 s.
    BJob capture = (BJob)small.getPoints().captureDiscoveryJob().get(small);
    capture.join(60000);
    assertEquals(BJobState.success, capture.getJobState());
    JobLogItem[] log = capture.log().getItems();
    String saved = log[log.length - 1].getMessage();
    // The last log line must carry the saved file path, starting at its first '/'.
    File f = new File(saved.substring(saved.indexOf('/')));
    assertTrue(saved, f.getName().startsWith("capture") && f.getName().endsWith(".bog") && f.length() > 0);

    try
    {
      // The offline discovery reads the capture from the file path.
      BJob offline = (BJob)small.getPoints().submitOfflineDiscoveryJob(BString.make("file:" + f.getPath())).get(small);
      offline.join(60000);
      BAscDiscoveryPoint[] ps = offline.getChildren(BAscDiscoveryPoint.class);
      // Only the analog and binary values come back; the file object was not captured.
      assertEquals(2, ps.length);
      // The order of the points is not fixed, so the fan is found by name.
      BAscDiscoveryPoint fan = ps[0].getObjectName().equals("Fan") ? ps[0] : ps[1];
      // The binary value's active text (BACnet property 4) comes back as the trueText facet.
      assertEquals("Running", fan.getDiscoveredFacets().get("trueText").toString());
      BDiscoveryPoint[] table = fan.getDiscoveredPointTable().getChildren(BDiscoveryPoint.class);
      assertTrue(table.length > 5);
      // the present value row of the table is kept as one of the module's own discovery points
      int pv = 0;
      for (int i = 0; i < table.length; i++) if (table[i].getPropertyIdentifier().equals("presentValue")) { pv++; assertTrue(table[i] instanceof BAscDiscoveryPoint); }
      assertEquals(1, pv);
    }
    finally { f.delete(); }
  }
}
