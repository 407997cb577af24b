/*
 * Fills the economizer part of a CVAHU device configuration bean with values read from a device.
 * populateSession gets four things for the given device info: a reader, the network interface
 * description and the range/precision table from the factory managers, and the device itself by
 * resolving its ORD. It then runs eight read steps in a fixed sequence. Numeric settings are
 * grouped into arrays of bean-reference locators and passed to SessionToNetworkUtility together
 * with the range/precision table. Enumerated settings are read one at a time and matched by tag
 * onto the bean's own enum types. The table is kept in an instance field, so populateSession must
 * store it before any read helper runs.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEconomizerCfgBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.enums.BCvahuSmokeControlEnum;
import com.honeywell.ascot.enums.BFreezeStatusOperationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;

public class CvahuEconomizerToSession implements INetworkToSession {

  /**
   * Range/precision table from the model factory; it is reassigned at the start of every
   * populateSession call and passed unchanged to each numeric read helper.
   */
  private String rangePrecInfo[][];

  @Override
  public void populateSession(IAscotBean deviceObj, final BDeviceInfo deviceInfo, final int timeout) throws Exception {

    // The cast requires deviceObj to be a BCvahuDeviceConfigBean; any other IAscotBean throws
    // ClassCastException here, before anything is read.
    final BCvahuEconomizerCfgBean economizerCfg = ((BCvahuDeviceConfigBean) deviceObj).getEconomizerCfg();

    final IRead read = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
        .getNetworkInterfaceReadOffline();

    final INetworkInterfaceInfo networkStruct = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
        .getNetworkInterfaceInfo();

    // Resolves the device's ORD to the BDevice that every readNetworkParam call below is issued
    // against.
    final BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

    // Must be assigned before the helpers below run, because they pass this field straight into
    // SessionToNetworkUtility.
    rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo()
        .getRangePrecisionMap();

    // Each step fills separate fields of economizerCfg; an exception thrown out of one step skips
    // the remaining steps and leaves populateSession.
    readLowLimitTempOverrideSetpoints(timeout, economizerCfg, read, networkStruct, device);
    readMixedAirTempFields(timeout, economizerCfg, read, networkStruct, device);
    readEconomizerControlSettings(timeout, economizerCfg, read, networkStruct, device);
    // readIAQControl, readEnableHtgDuringIAQ and readSmokeControl take no timeout, because each
    // one makes a single readNetworkParam call, which has no timeout argument.
    readIAQControl(economizerCfg, read, networkStruct, device);
    readIAQControlTextFields(timeout, economizerCfg, read, networkStruct, device);
    readEnableHtgDuringIAQ(read, networkStruct, device, economizerCfg);
    readEmergencyCommnds(timeout, read, networkStruct, device, economizerCfg);
    readSmokeControl(read, networkStruct, device, economizerCfg);

  }

  /**
   * Matches the smoke control tag exactly and case-sensitively against four names. A tag outside
   * those four matches no branch, so the bean's smoke control value keeps whatever it held before.
   */
  private final void readSmokeControl(final IRead read, final INetworkInterfaceInfo networkStruct,
      final BDevice device, final BCvahuEconomizerCfgBean economizerCfgBean) {
    // Smoke Control
    final BEnum smokeControlEnum = (BEnum) read.readNetworkParam(device,
        networkStruct.getNetworkParamsForBeanRef("economizerCfg.smokeControl"));

    UtilityClass.LOG.trace(new StringBuffer("Smoke Control.getTag(): ").append( smokeControlEnum.getTag()).toString());

    if ("NoAction".equals(smokeControlEnum.getTag())) {
      economizerCfgBean.getSmokeControl().setValue(BCvahuSmokeControlEnum.NoAction );
    } else if ("CloseDmprFanOff".equals(smokeControlEnum.getTag())) {
      economizerCfgBean.getSmokeControl().setValue(BCvahuSmokeControlEnum.CloseDmprFanOff );
    } else if ("CloseDmprFanOn".equals(smokeControlEnum.getTag())) {
      economizerCfgBean.getSmokeControl().setValue(BCvahuSmokeControlEnum.CloseDmprFanOn );
    } else if ("OpnDmprFanOn".equals(smokeControlEnum.getTag())) {
      economizerCfgBean.getSmokeControl().setValue(BCvahuSmokeControlEnum.OpnDmprFanOn );
    }

  }

  /**
   * Pressurize and depressurize are read together as floats, with rangePrecInfo passed along to
   * the shared utility.
   */
  private final void readEmergencyCommnds(final int timeout, final IRead read,
      final INetworkInterfaceInfo networkStruct, final BDevice device, final BCvahuEconomizerCfgBean economizerCfg) {

    // Emergency Commands
    String[] textFieldLocators = new String[2];

    textFieldLocators[0] = "economizerCfg.pressurize";

    textFieldLocators[1] = "economizerCfg.dePressurize";

    SessionToNetworkUtility.readFloatTextFields(timeout, economizerCfg, read, networkStruct, device, textFieldLocators,
        rangePrecInfo);
  }

  /** Mixed Air Temperature Setpoints */
  private final void readMixedAirTempFields(final int timeout, final BCvahuEconomizerCfgBean economizerCfg,
      final IRead read, final INetworkInterfaceInfo networkStruct, final BDevice device) {
    // Text Fields
    final String[] textFieldLocators = new String[5];
    // The locators are bean-reference paths under economizerCfg; networkStruct resolves each one
    // to a network parameter.
    textFieldLocators[0] = "economizerCfg.mixedAirTempSetpoint";
    textFieldLocators[1] = "economizerCfg.mixedAirTempTR";
    textFieldLocators[2] = "economizerCfg.mixedAirTempDB";
    textFieldLocators[3] = "economizerCfg.mixedAirTempMaxAOChng";
    textFieldLocators[4] = "economizerCfg.mixedAirTempMinAOChng";

    SessionToNetworkUtility.readFloatTextFields(timeout, economizerCfg, read, networkStruct, device, textFieldLocators,
        rangePrecInfo);

  }

  /**
   * Low Limit Temperature Override Setpoints
   */
  private final void readLowLimitTempOverrideSetpoints(final int timeout,
      final BCvahuEconomizerCfgBean economizerCfgBean, final IRead read, final INetworkInterfaceInfo networkStruct,
      final BDevice device) {
    // Text Fields
    final String[] textFieldLocators = new String[6];
    textFieldLocators[0] = "economizerCfg.lowLimitSetPoint";
    textFieldLocators[1] = "economizerCfg.lowLimitTR";
    textFieldLocators[2] = "economizerCfg.lowLimitDB";
    textFieldLocators[3] = "economizerCfg.lowLimitMaxAOChng";
    textFieldLocators[4] = "economizerCfg.lowLimitMinAOChng";

    // The freeze protection setpoint is also a float, so one readFloatTextFields call covers all
    // six locators.
    textFieldLocators[5] = "economizerCfg.freezeProtectionSetpoint";

    SessionToNetworkUtility.readFloatTextFields(timeout, economizerCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);

    // Freeze status operation is an enum, so it is read separately from the float batch. It is
    // converted with BFreezeStatusOperationEnum.make from the device's tag string, not through a
    // chain of tag comparisons.
    final BEnum freezeEnum = (BEnum) read.readNetworkParam(device,
        networkStruct.getNetworkParamsForBeanRef("economizerCfg.freezeStatusOperation"));

    economizerCfgBean.getFreezeStatusOperation().setValue(BFreezeStatusOperationEnum.make(freezeEnum.getTag()));
  }

  /**
   * SpaceCO2, ReturnAirCO2 and BinaryOverride map to the constants of the same name. Any other tag
   * falls into the final branch and becomes None, so unlike smoke control the bean always receives
   * a value.
   */
  private final void readIAQControl(final BCvahuEconomizerCfgBean economizerCfgBean, final IRead read,
      final INetworkInterfaceInfo networkStruct, final BDevice device) {
    // IAQ Control
    final BEnum iaqControlTypeEnum = (BEnum) read.readNetworkParam(device,
        networkStruct.getNetworkParamsForBeanRef("economizerCfg.iaqControlType"));

    UtilityClass.LOG.trace(new StringBuffer("IAQ Control Type.getTag(): ").append( iaqControlTypeEnum.getTag()).toString());

    if ("SpaceCO2".equals(iaqControlTypeEnum.getTag())) {
      economizerCfgBean.getIaqControlType().setValue(BCvahuIAQControlTypeEnum.SpaceCO2);
    } else if ("ReturnAirCO2".equals(iaqControlTypeEnum.getTag())) {
      economizerCfgBean.getIaqControlType().setValue(BCvahuIAQControlTypeEnum.ReturnAirCO2);
    } else if ("BinaryOverride".equals(iaqControlTypeEnum.getTag())) {
      economizerCfgBean.getIaqControlType().setValue(BCvahuIAQControlTypeEnum.BinaryOverride);
    } else {
      economizerCfgBean.getIaqControlType().setValue(BCvahuIAQControlTypeEnum.None);
    }

  }

  /** Economizer control Settings */
  private final void readEconomizerControlSettings(final int timeout, final BCvahuEconomizerCfgBean economizerCfgBean,
      final IRead read, final INetworkInterfaceInfo networkStruct, final BDevice device) {

    // Text Fields
    final String[] textFieldLocators = new String[7];
    // All seven economizer control settings, including the enthalpy setpoints, go through one
    // float batch read.
    textFieldLocators[0] = "economizerCfg.oatHiLim";
    textFieldLocators[1] = "economizerCfg.diffEnthalpyStptBtu";
    textFieldLocators[2] = "economizerCfg.diffEnthalpyStptMa";
    textFieldLocators[3] = "economizerCfg.diffDryBlbTemp";
    textFieldLocators[4] = "economizerCfg.oaEnthalpyStptBtu";
    textFieldLocators[5] = "economizerCfg.oaEnthalpyStptMa";
    textFieldLocators[6] = "economizerCfg.freeCoolMinOn";

    SessionToNetworkUtility.readFloatTextFields(timeout, economizerCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);
  }

  /** IAQ Control */
  private final void readIAQControlTextFields(final int timeout, final BCvahuEconomizerCfgBean economizerCfgBean,
      final IRead read, final INetworkInterfaceInfo networkStruct, final BDevice device) {

    // Float Text Fields
    String[] textFieldLocators = new String[2];
    // The two minimum outdoor-air damper positions are read as floats in one batch.
    textFieldLocators[0] = "economizerCfg.minOADamperPos";
    textFieldLocators[1] = "economizerCfg.minOADamperPosDuringIAQOvrd";

    SessionToNetworkUtility.readFloatTextFields(timeout, economizerCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);

    // Integer Text Fields
    textFieldLocators = new String[2];
    // A fresh two-slot array holds the integer locators, so these go to readIntegerTextFields
    // separately from the float batch above.
    textFieldLocators[0] = "economizerCfg.ventTimeBeforeOcc";
    textFieldLocators[1] = "economizerCfg.dcvSetpoint";

    SessionToNetworkUtility.readIntegerTextFields(timeout, economizerCfgBean, read, networkStruct, device,
        textFieldLocators, rangePrecInfo);
  }

  /**
   * Stores a boolean: true only when the tag equals "Enable" exactly, with matching case, and
   * false for any other tag.
   */
  private final void readEnableHtgDuringIAQ(final IRead read, final INetworkInterfaceInfo networkStruct,
      final BDevice device, final BCvahuEconomizerCfgBean economizerCfgBean) {
    // Enable heating during IAQ override
    final BEnum enableHtgDuringIAQEnum = (BEnum) read.readNetworkParam(device, networkStruct
        .getNetworkParamsForBeanRef("economizerCfg.enableHtgDuringIAQ"));
    UtilityClass.LOG.trace(new StringBuffer("enableHtgDuringIAQEnum.getTag(): ")
        .append( enableHtgDuringIAQEnum.getTag()).toString());
    economizerCfgBean.getEnableHtgDuringIAQ().setValue(enableHtgDuringIAQEnum.getTag().equals("Enable"));

  }

}
