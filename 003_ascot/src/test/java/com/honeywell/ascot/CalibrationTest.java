/*
 * Raises the VAV's air flow calibrated value 0.05 above its actual value through the calibration
 * manager. It then checks that the offset reaches the controller's nciUICalOffset field, the
 * station's copy, and a freshly loaded manager. manager builds the manager for the device's model
 * and loads its calibration before use.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.beans.onlineOperations.calibrations.BSensorCalibrationBean;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.onlineOperations.calibrations.CalibrationManager;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.lonworks.util.LonController;

import org.junit.Test;

/** A calibrated value entered for the VAV's air flow sensor becomes its offset in the controller and the station. */
public class CalibrationTest
{
  /** The manager as the sensor calibration view makes and loads it. */
  static CalibrationManager manager(LonStation st) throws Exception
  {
    CalibrationManager m = CalibrationManager.getInstance(st.vav, FactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav)));
    m.loadCalibration();
    return m;
  }

  @Test
  public void writesTheOffsetOfTheCalibratedSensor() throws Exception
  {
    LonStation st = new LonStation();
    CalibrationManager m = manager(st);
    BSensorCalibrationBean[] beans = m.getSensorCalibrationBeans();
    int i = 0;
    while (beans[i] == null || !beans[i].getSensorName().getValue().equals("Air flow")) i++;
    // The offset is the calibrated value minus the actual value, so actual + 0.05 should yield
    // 0.05.
    beans[i].getCalibratedValue().setValue(beans[i].getActualValue().getValue() + 0.05f);
    m.setSensorCalibrationBean(beans);
    assertEquals(0.05f, LonController.of(st.vav).getFloat("nciUICalOffset", "uiCalOffset0"), 0.0001f);
    assertEquals(0.05f, ((javax.baja.lonworks.londata.BLonFloat)((javax.baja.sys.BComplex)st.vav.get("nciUICalOffset")).get("uiCalOffset0")).getFloat(), 0.0001f);
    // A second manager is loaded, so the offset is read back rather than kept in memory. The same
    // index i is used, so the bean order must not change between loads.
    assertEquals(0.05f, manager(st).getSensorCalibrationBeans()[i].getOffsetValue().getValue(), 0.001f);
  }
}
