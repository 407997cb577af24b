/*
 * Picks Set Device Name from the VAV's menu with the dialog's answer queued. It then checks the
 * station slot name, the name held in nciDeviceName and the name's config bit. A refused name must
 * leave the device name unchanged and raise its own message.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;

import org.junit.Test;

/** Set Device Name from the device menu: the name typed into the Set Device Name dialog. */
public class SetDeviceNameTest
{
  @Test public void renamesWritesNciDeviceNameAndMarksItForDownload() throws Exception
  {
    LonStation st = new LonStation();
    // All bits are cleared first, so if the name's bit is set afterwards, the rename set it.
    config(st.vav).resetAllConfigBits();
    BDialog.queueTyping("Vav_12");
    DeviceMenu.pick(st.vav, "setDeviceName");
    assertEquals("Vav_12", st.vav.getName());
    assertEquals("Vav_12", ((BComponent)st.vav.get("nciDeviceName")).get("name").toString());
    assertTrue(config(st.vav).getConfigBit(nameBit(st)));
  }

  @Test public void refusesTooLongEmptyAndDuplicateNames()
  {
    LonStation st = new LonStation();
    // Seventeen letters, a blank and the sibling device's name; sixteen letters pass below.
    String[] names = { "ABCDEFGHIJKLMNOPQ", " ", "LonCVAHU" };
    String[] messages = { "The device name is not valid.", "must not be empty", "already exists" };
    for (int i = 0; i < names.length; i++)
    {
      BDialog.queueTyping(names[i]);
      String dialogs = DeviceMenu.pick(st.vav, "setDeviceName");
      assertTrue(dialogs, dialogs.contains(messages[i]));
      assertEquals("LonVAV", st.vav.getName());
    }
    BDialog.queueTyping("ABCDEFGHIJKLMNOP");
    assertFalse(DeviceMenu.pick(st.vav, "setDeviceName").contains("Error"));
    assertEquals("ABCDEFGHIJKLMNOP", st.vav.getName());
  }

  static BDeviceConfigState config(BComponent dev)
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    return (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
  }

  /**
   * The first config bit that the VAV's network interface info ties to the devicename bean
   * reference.
   */
  static int nameBit(LonStation st) throws Exception
  {
    BDeviceInfo info = UtilityClass.constructDeviceInfoBean(st.vav);
    INetworkInterfaceInfo ni = ModelFactoryManager.getInstance().getModelFactory(info).getNetworkInterfaceInfo();
    return ni.getConfigBitsForBeanRef("devicename")[0];
  }
}
