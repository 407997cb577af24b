package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.beans.BPriorityArrayIndexReference;

import javax.baja.sys.BFloat;
import javax.baja.ui.BDialog;

import org.junit.Test;

/** Set Outputs to Auto from the device menu of the BACnet VAV: every output relinquished at its priority. */
public class BacnetSetToAutoTest
{
  private static String pick(BacnetStation st) throws Exception
  {
    // Returns only the dialogs this pick opened, by slicing the log from its size before the
    // press.
    int n = BDialog.LOG.size();
    CommissioningSupport.pick(st.vav, "SetToAutoMode");
    return String.valueOf(BDialog.LOG.subList(n, BDialog.LOG.size()));
  }

  @Test
  public void relinquishesOverriddenOutputsOnce() throws Exception
  {
    BDialog.clearAnswers();
    BacnetStation st = new BacnetStation();
    int[] ao1 = CommissioningSupport.id(st, "deviceInfo.AO_AO1");
    // an output overridden as the diagnostics view writes it
    st.vav.writeNetworkParamOnline(new BPriorityArrayIndexReference("deviceInfo", "AO_AO1"), BFloat.make(50));
    // The override sits at the priority that Set to Auto must relinquish.
    assertEquals(new Float(50), st.controller.getPriorityValue(ao1[0], ao1[1], BPriorityArrayIndexReference.PRIORITY_ARRAY_INDEX));

    assertTrue(pick(st).contains("The device was set to auto mode."));
    assertNull(st.controller.getPriorityValue(ao1[0], ao1[1], BPriorityArrayIndexReference.PRIORITY_ARRAY_INDEX));
    // A second pick finds nothing overridden and must say so instead of relinquishing again.
    assertTrue(pick(st).contains("The outputs are already in auto mode."));
  }
}
