/*
 * Fills the equipment control part of a CVAHU device configuration bean with values read from a
 * device. populateSession gets the reader, the network interface description and the
 * range/precision table for the device info, and resolves the device. It then runs eight read
 * steps in sequence. Float settings for cascade heating and cooling, heat pump, discharge air and
 * filter control are passed as locator arrays to SessionToNetworkUtility.readFloatTextFields.
 * Three two-way enum settings are read one at a time, and each helper tests for one tag and
 * assigns the other constant for every other tag. The range/precision table lives in an instance
 * field that populateSession sets before any helper uses it.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEquipmentControlCfgBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuCOREnum;
import com.honeywell.ascot.enums.BCvahuDisableEnableEnum;
import com.honeywell.ascot.enums.BCvahuMainSensorEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;

public class CvahuEquipmentControlToSession implements INetworkToSession {

  /**
   * Range/precision table from the model factory; it is overwritten on each populateSession call
   * and handed to every float batch read.
   */
  private String rangePrecInfo[][];

  @Override
  public void populateSession(IAscotBean deviceObj, final BDeviceInfo deviceInfo, final int timeout) throws Exception {

    // Casting to BCvahuDeviceConfigBean fails with ClassCastException for any other IAscotBean,
    // before any device read happens.
    final BCvahuEquipmentControlCfgBean equipmentControlCfg = ((BCvahuDeviceConfigBean) deviceObj)
        .getEquipmentControlCfg();

    final IRead read = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
        .getNetworkInterfaceReadOffline();

    final INetworkInterfaceInfo networkStruct = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
        .getNetworkInterfaceInfo();

    // The BDevice resolved from the device's ORD is the target of every readNetworkParam call in
    // the helpers.
    final BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

    // Must be set before the helpers run, because each float helper passes this field through to
    // SessionToNetworkUtility.
    rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo()
        .getRangePrecisionMap();

    // The cascade heating group runs first, then the three enum reads, then the remaining float
    // groups. An exception thrown out of any step skips the steps after it.
    readCascadeHeatingSetpoints(timeout, equipmentControlCfg, read, networkStruct, device);
    readMainSensor(read, networkStruct, device, equipmentControlCfg);
    readCascadeControl(read, networkStruct, device, equipmentControlCfg);
    readCORMode(read, networkStruct, device, equipmentControlCfg);
    
    readCascadeCoolingSetpoints(timeout, equipmentControlCfg, read, networkStruct, device);
    readHeatPumpSetpoints(timeout, equipmentControlCfg, read, networkStruct, device);
    readDischargeAirControl(timeout, equipmentControlCfg, read, networkStruct, device);
    readFilterSetpoints(timeout, equipmentControlCfg, read, networkStruct, device);

  }

  /**
   * Any tag other than exactly "SpaceTemp" is stored as ReturnAirTemp, so an unexpected tag is
   * recorded as return air rather than left unchanged.
   */
  private final void readMainSensor(final IRead read, final INetworkInterfaceInfo networkStruct, final BDevice device,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean) {
    // Main Sensor
    final BEnum mainSensorEnum = (BEnum) read.readNetworkParam(device, networkStruct
        .getNetworkParamsForBeanRef("equipmentControlCfg.mainSensorTempControl"));

    UtilityClass.LOG.trace(new StringBuffer("Main Sensor.getTag(): ").append( mainSensorEnum.getTag()).toString());
    if ("SpaceTemp".equals(mainSensorEnum.getTag())) {
      equipmentControlCfgBean.getMainSensorTempControl().setValue(BCvahuMainSensorEnum.SpaceTemp);
    } else {
      equipmentControlCfgBean.getMainSensorTempControl().setValue(BCvahuMainSensorEnum.ReturnAirTemp);
    }

  }

  /**
   * Only an exact "Disable" tag disables cascade control of DAT; every other tag, including an
   * unknown one, is stored as Enable.
   */
  private final void readCascadeControl(final IRead read, final INetworkInterfaceInfo networkStruct, final BDevice device,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean) {
    // Cascade Control
    final BEnum cascadePropertiesEnum = (BEnum) read.readNetworkParam(device, networkStruct
        .getNetworkParamsForBeanRef("equipmentControlCfg.cascadeCtrlOfDAT"));

    UtilityClass.LOG.trace(new StringBuffer("Cascade Control.getTag(): ").append( cascadePropertiesEnum.getTag()).toString());
    if ("Disable".equals(cascadePropertiesEnum.getTag())) {
      equipmentControlCfgBean.getCascadeCtrlOfDAT().setValue(BCvahuDisableEnableEnum.Disable);
    } else {
      equipmentControlCfgBean.getCascadeCtrlOfDAT().setValue(BCvahuDisableEnableEnum.Enable);
    }

  }

  /**
   * Only the tag "CORactHtg" selects heating; any other tag is stored as CORactClg.
   */
  private final void readCORMode(final IRead read, final INetworkInterfaceInfo networkStruct, final BDevice device,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean) {
    // COR Mode
    final BEnum corModeEnum = (BEnum) read.readNetworkParam(device,
        networkStruct.getNetworkParamsForBeanRef("equipmentControlCfg.corMode"));

    UtilityClass.LOG.trace(new StringBuffer("COR Mode.getTag(): ").append( corModeEnum.getTag()).toString());
    if ("CORactHtg".equals(corModeEnum.getTag())) {
      equipmentControlCfgBean.getCorMode().setValue(BCvahuCOREnum.CORactHtg);
    } else {
      equipmentControlCfgBean.getCorMode().setValue(BCvahuCOREnum.CORactClg);
    }

  }

  /** Cascade Heating Setpoints */
  private final void readCascadeHeatingSetpoints(final int timeout,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean, final IRead read,
      final INetworkInterfaceInfo networkStruct, final BDevice device) {
    // Text Fields
    final String[] textFieldLocators = new String[5];
    // The heating and cooling groups use parallel sets of five locators that differ only in Heat
    // versus Cool within each name.
    textFieldLocators[0] = "equipmentControlCfg.datHeatThrottlingRange";
    textFieldLocators[1] = "equipmentControlCfg.datHeatDeadBand";
    textFieldLocators[2] = "equipmentControlCfg.datHeatDerivativeGain";
    textFieldLocators[3] = "equipmentControlCfg.datHeatMaxAOChange";
    textFieldLocators[4] = "equipmentControlCfg.datHeatMinAOChange";

    SessionToNetworkUtility.readFloatTextFields(timeout, equipmentControlCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);
  }

  /** Cascade Cooling Setpoints */
  private final void readCascadeCoolingSetpoints(final int timeout,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean, final IRead read,
      final INetworkInterfaceInfo networkStruct, final BDevice device) {
    // Text Fields
    final String[] textFieldLocators = new String[5];
    // Same five parameters as the heating group, read for the cooling loop in one float batch.
    textFieldLocators[0] = "equipmentControlCfg.datCoolThrottlingRange";
    textFieldLocators[1] = "equipmentControlCfg.datCoolDeadBand";
    textFieldLocators[2] = "equipmentControlCfg.datCoolDerivativeGain";
    textFieldLocators[3] = "equipmentControlCfg.datCoolMaxAOChange";
    textFieldLocators[4] = "equipmentControlCfg.datCoolMinAOChange";

    SessionToNetworkUtility.readFloatTextFields(timeout, equipmentControlCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);
  }

  /** Heat Pump Control */
  private final void readHeatPumpSetpoints(final int timeout,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean, final IRead read,
      final INetworkInterfaceInfo networkStruct, final BDevice device) {

    // The auxiliary heat values and the outdoor air heat pump lockout limits are read as floats in
    // one call.
    final String[] textFieldLocators = new String[4];
    textFieldLocators[0] = "equipmentControlCfg.auxHtRecovRamp";
    textFieldLocators[1] = "equipmentControlCfg.auxHtStptDroop";
    textFieldLocators[2] = "equipmentControlCfg.oatLoLimitHtPumpLockout";
    textFieldLocators[3] = "equipmentControlCfg.oatHiLimitHtPumpLockout";

    SessionToNetworkUtility.readFloatTextFields(timeout, equipmentControlCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);
  }

  /** Discharge Air Control */
  private final void readDischargeAirControl(final int timeout,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean, final IRead read,
      final INetworkInterfaceInfo networkStruct, final BDevice device) {
    // Text Fields
    final String[] textFieldLocators = new String[2];
    // The discharge air high limit setpoint and its throttling range are read together.
    textFieldLocators[0] = "equipmentControlCfg.datHiLimitSetpoint";
    textFieldLocators[1] = "equipmentControlCfg.datHiLimitTR";

    SessionToNetworkUtility.readFloatTextFields(timeout, equipmentControlCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);
  }

  /** Filter Control */
  private final void readFilterSetpoints(final int timeout,
      final BCvahuEquipmentControlCfgBean equipmentControlCfgBean, final IRead read,
      final INetworkInterfaceInfo networkStruct, final BDevice device) {
    // Text Fields
    final String[] textFieldLocators = new String[1];
    // A one-element array still goes through the batch reader, so the filter setpoint gets the
    // same range/precision table as the other floats.
    textFieldLocators[0] = "equipmentControlCfg.dirtyFilterSetpoint";

    SessionToNetworkUtility.readFloatTextFields(timeout, equipmentControlCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);
  }
}
