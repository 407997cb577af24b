/*
 * Runs the batch operations view on the LON network. With both devices selected and one offline,
 * the download job keeps going, writes the online VAV and reports the offline CVAHU. With nothing
 * selected, the view refuses and submits no job. setUp builds a fresh station, makes both
 * controllers report a compatible application, and activates the view. find searches widgets depth
 * first by class and an optional name.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.views.BLonStrykerBatchOperationsView;
import com.tridium.lonworks.util.LonController;

import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.sys.BFloat;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.table.BTable;
import javax.baja.workbench.BWbShell;

import org.junit.Before;
import org.junit.Test;

/** The batch-operations view on the LON network runs BAscBatchOpJob over the selected devices. */
public class BatchOperationsTest
{
  private LonStation s;
  private BLonStrykerBatchOperationsView view;

  @Before
  public void setUp() throws Exception
  {
    // Answers queued by earlier tests are dropped, so the Proceed queued below is the one the view
    // receives.
    BDialog.clearAnswers();
    s = new LonStation();
    CommissioningSupport.compatible(s.vav);
    CommissioningSupport.compatible(s.cvahu);
    view = new BLonStrykerBatchOperationsView();
    new BWbShell().setActiveView(view, s.network);
  }

  private static BWidget find(BWidget w, Class c, String name)
  {
    if (c.isInstance(w) && (name == null || name.equals(w.getName()))) return w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      BWidget f = find(kids[i], c, name);
      if (f != null) return f;
    }
    return null;
  }

  @Test
  public void downloadGoesOnPastAnOfflineDeviceAndReportsIt() throws Exception
  {
    // The VAV's bits are cleared and one setpoint change is recorded, so the download has that
    // change to send.
    CommissioningSupport.configState(s.vav).resetAllConfigBits();
    CommissioningSupport.wizardChange(s.vav, "tempStPts.coolingOccupiedSetpoint", BFloat.make(75.5f));
    LonController.of(s.cvahu).setOnline(false);
    BTable table = (BTable)find(view, BTable.class, null);
    table.getSelection().selectAll();
    BDialog.queueAnswer("Proceed");
    ((BAbstractButton)find(view, BAbstractButton.class, "btn0")).press();

    BJob batch = view.batchJob;
    assertTrue(batch.join(60000));
    String log = CommissioningSupport.log(batch);
    // The offline device makes the whole job end as failed, yet the log still shows the VAV's
    // download completing.
    assertEquals(log, BJobState.failed, batch.getJobState());
    assertTrue(log, log.contains("Download complete.") && log.contains("LonCVAHU is down"));
    assertEquals(75.5f, LonController.of(s.vav).getFloat("nciTempSetpoints", "occupiedCool"), 0.001f);
    assertEquals("In sync", s.vav.getDownloadStatus().getString());
    // The CVAHU keeps its pending status because nothing reached it.
    assertEquals("Download pending", s.cvahu.getDownloadStatus().getString());
  }

  @Test
  public void refusedWithoutASelectedDevice() throws Exception
  {
    // The job count is taken before the press, so an unchanged count proves no job was submitted.
    int jobs = BJobService.getService().getJobs().length;
    ((BAbstractButton)find(view, BAbstractButton.class, "btn0")).press();
    assertTrue(String.valueOf(BDialog.LOG), BDialog.LOG.get(BDialog.LOG.size() - 1).toString().contains("Select at least one device."));
    assertNull(view.batchJob);
    assertEquals(jobs, BJobService.getService().getJobs().length);
  }
}
