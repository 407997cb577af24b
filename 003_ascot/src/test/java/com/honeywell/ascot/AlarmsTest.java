package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.honeywell.ascot.beans.onlineOperations.alarms.IAlarmConfigBean;
import com.honeywell.ascot.onlineOperations.alarms.AlarmsManger;
import com.tridium.lonworks.util.LonController;

import javax.baja.sys.BComponent;

import org.junit.Test;

/** The alarms manager reads nvoError and nvoWMCommError of the controller through the device's alarms info. */
public class AlarmsTest
{
  /**
   * Error names of the alarms whose state is set, in the manager's order. Null entries are
   * skipped.
   */
  static List active(BComponent dev) throws Exception
  {
    IAlarmConfigBean[] list = AlarmsManger.getInstance().getAlarmDetails((com.honeywell.ascot.device.IAscotDevice)dev);
    List names = new ArrayList();
    for (int i = 0; i < list.length; i++)
      if (list[i] != null && list[i].getState().getValue()) names.add(list[i].getError().getValue());
    return names;
  }

  @Test
  public void listsTheActiveAlarmsByName() throws Exception
  {
    LonStation st = new LonStation();
    LonController c = LonController.of(st.vav);
    // a healthy controller: no error bit, no failed Sylk device (address 255)
    c.set("nvoWMCommError", "deviceAddr", new Integer(255));
    c.set("nvoWMCommError", "fileID", new Integer(255));
    assertEquals(new ArrayList(), active(st.vav));

    // LON error words hold 8 bits: bit 1 of the third word is slot 17, Frost
    c.set("nvoError", "error_2", new Integer(2));
    // Any device address other than 255 raises nvoWMCommError.
    c.set("nvoWMCommError", "deviceAddr", new Integer(1));
    List names = active(st.vav);
    assertEquals(2, names.size());
    assertEquals("Frost", names.get(0));
    assertEquals("nvoWMCommError", names.get(1));
    // The CVAHU's alarms are separate: once it is healthy, its list is empty whatever the VAV
    // reports.
    LonController.of(st.cvahu).set("nvoWMCommError", "deviceAddr", new Integer(255));
    assertEquals(new ArrayList(), active(st.cvahu));
  }
}
