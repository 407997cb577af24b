/*
 * Puts the hardware id of a chosen model into the controller's hardware-id object, picks Read
 * Controller Type, and checks the dialog text. It does this first for the station's own model and
 * then for a different one. hwId gets that id by setting the model name on a device-info bean
 * built from the VAV and asking the model factory for its device model.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.sys.BComplex;

import org.junit.Test;

/** Read Controller Type from the device menu on a BACnet VAV: the model held in the station against the controller's hardware id object. */
public class ReadControllerTypeTest
{
  @Test public void theDialogStatesBothTypesOnMatchAndMismatch() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BBacnetObject hw = (BBacnetObject)((BComplex)st.vav.getConfiguration().get("deviceInfo")).get("AV_HardwareID");
    st.controller.setPresentValue(hw.getObjectType(), hw.getObjectIdentifier(), new Float(hwId(st, "SmartActuator")));
    String match = DeviceMenu.pick(st.vav, "ReadControllerType");
    assertTrue(match, match.contains("in the station: SmartActuator. Controller type read from the controller: SmartActuator."));

    // The station still holds SmartActuator. Only the controller's value changes, so the dialog
    // must state the two differing types.
    st.controller.setPresentValue(hw.getObjectType(), hw.getObjectIdentifier(), new Float(hwId(st, "StandardOEM")));
    String mismatch = DeviceMenu.pick(st.vav, "ReadControllerType");
    assertTrue(mismatch, mismatch.contains("in the station: SmartActuator. Controller type read from the controller: StandardOEM."));
  }

  /**
   * Only the model of the info bean is replaced before the factory lookup, so the id returned
   * belongs to that model name.
   */
  static int hwId(BacnetStation st, String model) throws Exception
  {
    BDeviceInfo info = UtilityClass.constructDeviceInfoBean(st.vav);
    BHonString m = new BHonString();
    m.setValue(model);
    info.setModel(m);
    return ModelFactoryManager.getInstance().getModelFactory(info).getDeviceModel().getHardwareID();
  }
}
