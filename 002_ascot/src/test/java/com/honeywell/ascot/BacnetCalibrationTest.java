package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.beans.onlineOperations.calibrations.BSensorCalibrationBean;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.onlineOperations.calibrations.CalibrationManager;
import com.honeywell.ascot.util.UtilityClass;

import org.junit.Test;

/** Sensor calibration on the BACnet VAV: a calibrated value entered for the wall module temperature becomes its offset in the controller. */
public class BacnetCalibrationTest
{
  @Test
  public void writesTheOffsetOfTheCalibratedSensor() throws Exception
  {
    BacnetStation st = new BacnetStation();
    CalibrationManager m = manager(st);
    BSensorCalibrationBean[] beans = m.getSensorCalibrationBeans();
    BSensorCalibrationBean temp = null;
    // The last bean named "Space temp" is kept. With none, temp stays null and the next line
    // throws.
    for (int i = 0; i < beans.length; i++) if (beans[i] != null && beans[i].getSensorName().getValue().equals("Space temp")) temp = beans[i];
    assertEquals(0f, temp.getOffsetValue().getValue(), 0.001f);

    // The offset is calibrated minus actual, so actual + 2.5 must give an offset of 2.5.
    temp.getCalibratedValue().setValue(temp.getActualValue().getValue() + 2.5f);
    m.setSensorCalibrationBean(beans);
    assertEquals(new Float(2.5f), CommissioningSupport.get(st, "inputs.CfgZioWallModTempOffset"));
    // read back as the view's Refresh does
    assertEquals(2.5f, manager(st).getSensorCalibrationBeans()[java.util.Arrays.asList(beans).indexOf(temp)].getOffsetValue().getValue(), 0.001f);
  }

  /** The manager as the view makes and loads it. */
  static CalibrationManager manager(BacnetStation st) throws Exception
  {
    // A fresh manager loads the controller's current values. This is why the second call sees the
    // offset just written.
    CalibrationManager m = CalibrationManager.getInstance(st.vav, FactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav)));
    m.loadCalibration();
    return m;
  }
}
