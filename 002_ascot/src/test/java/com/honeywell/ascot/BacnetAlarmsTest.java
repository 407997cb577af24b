package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.honeywell.ascot.beans.onlineOperations.alarms.IAlarmConfigBean;
import com.honeywell.ascot.onlineOperations.alarms.AlarmsManger;

import org.junit.Test;

/** Alarms view on the BACnet VAV: the alarms manager reads the controller's error words and Sylk communication objects. */
public class BacnetAlarmsTest
{
  /**
   * Error names of the alarms whose state is true, in the manager's order; null entries are
   * skipped.
   */
  static List active(BacnetStation st) throws Exception
  {
    IAlarmConfigBean[] list = AlarmsManger.getInstance().getAlarmDetails(st.vav);
    List names = new ArrayList();
    for (int i = 0; i < list.length; i++)
      if (list[i] != null && list[i].getState().getValue()) names.add(list[i].getError().getValue());
    return names;
  }

  @Test
  public void listsTheAlarmBitsSetInTheController() throws Exception
  {
    BacnetStation st = new BacnetStation();
    // a controller whose Sylk bus reports no failed device, and no error bit
    CommissioningSupport.set(st, "networks.AV_WMCommErrorDevice", new Float(Integer.MAX_VALUE));
    CommissioningSupport.set(st, "networks.AV_WMCommErrorFileID", new Float(Integer.MAX_VALUE));
    // ArrayList equality compares elements, so this checks that no alarm is active.
    assertEquals(new ArrayList(), active(st));

    // bit 1 of the second 16-bit word is slot 17: Frost
    CommissioningSupport.set(st, "errors.AV_Error1", new Float(2));
    CommissioningSupport.set(st, "networks.AV_WMCommErrorDevice", new Float(1));
    List names = active(st);
    assertEquals(2, names.size());
    // Frost comes before WMCommError because it sits earlier in the manager's list.
    assertEquals("Frost", names.get(0));
    assertEquals("WMCommError", names.get(1));
  }
}
