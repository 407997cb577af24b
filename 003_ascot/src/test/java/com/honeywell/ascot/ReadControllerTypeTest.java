/*
 * Sets the controller's nroPgmVer hardware id to that of a chosen model and picks Read Controller
 * Type from the device menu. It checks that the dialog names the station's model and the model the
 * id belongs to, for both a match and a mismatch.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.lonworks.util.LonController;

import org.junit.Test;

/** Read Controller Type from the device menu: the model held in the station against the controller's nroPgmVer hardware id. */
public class ReadControllerTypeTest
{
  @Test public void theDialogStatesBothTypesOnMatchAndMismatch()
  {
    LonStation st = new LonStation();
    LonController.of(st.vav).set("nroPgmVer", "hwId", new Integer(hwId(st, "SmartActuator")));
    String match = DeviceMenu.pick(st.vav, "ReadControllerType");
    assertTrue(match, match.contains("in the station: SmartActuator. Controller type read from the controller: SmartActuator."));

    // The station's model stays SmartActuator, so only the controller's side changes.
    LonController.of(st.vav).set("nroPgmVer", "hwId", new Integer(hwId(st, "StandardOEM")));
    String mismatch = DeviceMenu.pick(st.vav, "ReadControllerType");
    assertTrue(mismatch, mismatch.contains("in the station: SmartActuator. Controller type read from the controller: StandardOEM."));
  }

  static int hwId(LonStation st, String model) throws RuntimeException
  {
    // Copies the VAV's device info with only the model swapped, so the factory for that model
    // supplies its hardware id; checked exceptions are wrapped for the callers.
    BDeviceInfo info = UtilityClass.constructDeviceInfoBean(st.vav);
    BHonString m = new BHonString();
    m.setValue(model);
    info.setModel(m);
    try { return ModelFactoryManager.getInstance().getModelFactory(info).getDeviceModel().getHardwareID(); }
    catch (Exception e) { throw new RuntimeException(e); }
  }
}
