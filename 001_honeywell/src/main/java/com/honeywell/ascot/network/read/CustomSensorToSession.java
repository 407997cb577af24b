/*
 * Fills the session's two custom sensor beans for one device. When device state says custom
 * sensors are not uploaded, it copies the device-state beans into the session. Otherwise it reads
 * each sensor's unit, type, user-unit range and point counts through the reader from
 * getNetworkInterfaceReadOffline, then stores a new copy of the result as the device state's
 * custom sensors. A static map from one unit enum of each kind to its category backs three
 * lookups: unit tag to category, device ordinal to unit enum, and unit tag to tool ordinal. Both
 * sensor readers take the name and fallback units from device state, and everything else from
 * network parameters named by bean references such as customSensor1.p3.inputValue.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorMassUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorUnitCategoriesEnum;
import com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.baja.driver.BDevice;
import javax.baja.log.Log;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * Populates the Session bean using the information from the NetworkInterface bean
 */
public class CustomSensorToSession
  implements INetworkToSession {
  /**
   * Index constants whose value equals their suffix. CS_0 and CS_1 pick the first and second
   * custom sensor, and CS_2 to CS_10 also serve as the slot numbers passed to setCountsIn,
   * setCountsOut and setCountedOutput.
   */
  private static final int CS_2 = 2;
  private static final int CS_0 = 0;
  private static final int CS_1 = 1;
  private static final int CS_3 = 3;
  private static final int CS_4 = 4;
  private static final int CS_5 = 5;
  private static final int CS_6 = 6;
  private static final int CS_7 = 7;
  private static final int CS_8 = 8;
  private static final int CS_9 = 9;
  private static final int CS_10 = 10;
  private static final int CS_11 = 11;
  /**
   * Public, static and mutable map from one instance of each unit enum type to its category enum,
   * filled once by the static block below. The lookup methods here read only each key's range, so
   * a key stands for every unit of its type. Scan results follow HashMap iteration order, which is
   * not the insertion order.
   */
  public static Map unitMap = new HashMap();
  /**
   * Bounds only the copy loop in the not-uploaded path of populateSession. The network path
   * handles sensors CS_0 and CS_1 through two separate methods, so raising this value alone adds
   * no sensor to that path.
   */
  private static final int NUMBER_OF_CUSTOM_SENSORS = 2;
  
  /**
   * Used only for trace output in populateSession.
   */
  private static final Log log =
    Log.getLog("ascot.custom.sensors.to.session");
  
  static {

    // Each put builds a key with make at some ordinal of its own unit enum. Later lookups use only
    // that key's range, so the ordinal only has to be one that make accepts; otherwise class
    // initialisation fails. Keys of distinct enum types give one map entry per category.
    unitMap.put(BCustomSensorAreaUnitEnum.make(0),
                BCustomSensorUnitCategoriesEnum.Area);
    unitMap.put(BCustomSensorCurrentUnitEnum.make(4),
                BCustomSensorUnitCategoriesEnum.Current);
    unitMap.put(BCustomSensorDensityUnitEnum.make(6),
                BCustomSensorUnitCategoriesEnum.Density);
    unitMap.put(BCustomSensorEnergyUnitEnum.make(10),
                BCustomSensorUnitCategoriesEnum.Energy);
    unitMap.put(BCustomSensorEnergyTransferUnitEnum.make(15),
                BCustomSensorUnitCategoriesEnum.EnergyTransfer);
    unitMap.put(BCustomSensorEnthalpyUnitEnum.make(17),
                BCustomSensorUnitCategoriesEnum.Enthalpy);
    unitMap.put(BCustomSensorEnthalpyDeltaUnitEnum.make(19),
                BCustomSensorUnitCategoriesEnum.EnthalpyDelta);
    unitMap.put(BCustomSensorFrequencyUnitEnum.make(20),
                BCustomSensorUnitCategoriesEnum.Frequency);
    unitMap.put(BCustomSensorHumidityAbsoluteUnitEnum.make(23),
                BCustomSensorUnitCategoriesEnum.HumidityAbsolute);
    unitMap.put(BCustomSensorIlluminationUnitEnum.make(26),
                BCustomSensorUnitCategoriesEnum.Illumination);
    unitMap.put(BCustomSensorLengthUnitEnum.make(28),
                BCustomSensorUnitCategoriesEnum.Length);
    unitMap.put(BCustomSensorMassUnitEnum.make(101),
                BCustomSensorUnitCategoriesEnum.Mass);
    unitMap.put(BCustomSensorMassFlowUnitEnum.make(35),
                BCustomSensorUnitCategoriesEnum.MassFlow);
    unitMap.put(BCustomSensorPartsPerMillionUnitEnum.make(39),
                BCustomSensorUnitCategoriesEnum.PartsPerMillion);
    unitMap.put(BCustomSensorPercentageUnitEnum.make(40),
                BCustomSensorUnitCategoriesEnum.Percentage);
    unitMap.put(BCustomSensorPressureUnitEnum.make(45),
                BCustomSensorUnitCategoriesEnum.Pressure);
    unitMap.put(BCustomSensorResistanceUnitEnum.make(47),
                BCustomSensorUnitCategoriesEnum.Resistance);
    unitMap.put(BCustomSensorRevolutionUnitEnum.make(49),
                BCustomSensorUnitCategoriesEnum.Revolution);
    unitMap.put(BCustomSensorSpeedUnitEnum.make(52),
                BCustomSensorUnitCategoriesEnum.Speed);
    unitMap.put(BCustomSensorTemperatureUnitEnum.make(53),
                BCustomSensorUnitCategoriesEnum.Temperature);
    unitMap.put(BCustomSensorTemperatureDeltaUnitEnum.make(57),
                BCustomSensorUnitCategoriesEnum.TemperatureDelta);
    unitMap.put(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(59),
                BCustomSensorUnitCategoriesEnum.TemperatureDeltaPerTime);
    unitMap.put(BCustomSensorTimeUnitEnum.make(67),
                BCustomSensorUnitCategoriesEnum.Time);
    unitMap.put(BCustomSensorUnitLessUnitEnum.make(71),
                BCustomSensorUnitCategoriesEnum.UnitLess);
    unitMap.put(BCustomSensorVoltageUnitEnum.make(85),
                BCustomSensorUnitCategoriesEnum.Voltage);
    unitMap.put(BCustomSensorVolumeUnitEnum.make(88),
                BCustomSensorUnitCategoriesEnum.Volume);
    unitMap.put(BCustomSensorVolumetricFlowUnitEnum.make(97),
                BCustomSensorUnitCategoriesEnum.VolumetricFlow);
  }
  
  //Returns the category enum of the unit passed in
  private final BEnum getCategory(BEnum unitEnum) {
    // Scans every key rather than stopping at the first hit. If the tag appears in more than one
    // unit range, the category of the last matching key in iteration order is returned.
    Iterator unitEnums = unitMap.keySet().iterator();
    // Default when no range holds the tag, so callers never receive null. The populate methods
    // store this value as the unit measure for an unknown unit.
    BEnum categoryEnum = BDynamicEnum.make(0);
    while (unitEnums.hasNext()) {
      BEnum unitEnumKey = (BEnum)unitEnums.next();
      // Matches by tag, not ordinal. Callers pass the one-tag dynamic enums at ordinal 0 that the
      // populate methods build, whose only meaningful content is the tag. For example, an
      // application unit with tag T finds the key whose range contains T and yields that key's
      // category.
      if (unitEnumKey.getRange().isTag(unitEnum.getTag())) {
        categoryEnum = (BEnum)unitMap.get(unitEnumKey);
      }
    }
    return categoryEnum;
  }
  
  //Returns the unit enum which corresponds to the ordinal of the units in Devices
  private final BEnum getApplnUniType(int ordinal) {
    // Returns on the first key, in HashMap iteration order, whose range defines the ordinal. The
    // result is that range's own entry, carrying the proper tag. Null means no range knows the
    // ordinal, and both populate methods then fall back to the device-state application unit.
    Iterator unitEnums = unitMap.keySet().iterator();
    BEnum unitEnum = null;
    while (unitEnums.hasNext()) {
      unitEnum = (BEnum)unitEnums.next();
      if (unitEnum.getRange().isOrdinal(ordinal)) {
        // The entry comes from the range rather than the key, because the key was built at a fixed
        // ordinal that generally differs from the one asked for.
        return unitEnum.getRange().get(ordinal);
      }
    }
    return null;
  }
  
  // Returns the tool ordinal associated to the unit tag, or -1 if not found.
  public static int getToolUnitOrd(String unitTag) {
    // Reverse of getApplnUniType: the first range that contains the tag gives the ordinal of that
    // tag within the range. A result of -1 marks an unknown tag, so callers must test for it
    // before using the value as an ordinal.
    Iterator unitEnums = unitMap.keySet().iterator();
    BEnum unitEnum = null;
    while (unitEnums.hasNext()) {
      unitEnum = (BEnum)unitEnums.next();
      // As in the other lookups, if several ranges shared a tag, the ordinal would come from
      // whichever one iteration reaches first.
      if (unitEnum.getRange().isTag(unitTag)) {
        return unitEnum.getRange().get(unitTag).getOrdinal();
      }
    }
    return -1;
  }

  /**
   * Method to read the custom sensor info from network variables and populate session
   * @param session
   * @param info
   * @param index
   * @throws Exception
   */
  public void populateSession(IAscotBean session, BDeviceInfo info,
                              int index) throws Exception {
    // The cast requires the session to be an IDeviceBean; any other IAscotBean fails here with
    // ClassCastException before anything is read or written.
    BCustomSensorsBean customSensorBeans =
      ((IDeviceBean)session).getCustomSensors();
    // The reader and the interface info both come from factories keyed by the device info. The
    // info turns bean-reference strings into network parameters, which the reader then fetches
    // from the resolved device.
    IRead nwInterfaceRead =
        ReadWriteFactoryManager.getInstance().getReadWriteFactory(info).getNetworkInterfaceReadOffline();
    INetworkInterfaceInfo nwInterfaceInfo =
        ModelFactoryManager.getInstance().getModelFactory(info).getNetworkInterfaceInfo();
    // Device state is both the source of names and fallback units and, in the uploaded path, the
    // target of the final copy.
    BDeviceState deviceSate = info.getDeviceState();
    BCustomSensorsBean deviceCustomSensors = deviceSate.getCustomSensors();
    // The device ORD is resolved once, and every network read in the helpers below is made against
    // this component.
    BDevice device = (BDevice)info.getDeviceORD().resolve().get();

    //Session is not populated from the device
    log.trace(new StringBuffer(
      "Custom sensors are uploaded: ").append(deviceSate.areCustomSensorsUploaded().getBoolean()).toString());
    // Not uploaded: the session gets the device-state values for both sensors and no network
    // parameter is read. The early return also skips writing a copy back to device state.
    if(!deviceSate.areCustomSensorsUploaded().getBoolean()){
        for (int index1 = 0; index1 < NUMBER_OF_CUSTOM_SENSORS; index1++) {
            log.trace(new StringBuffer("Device state custom sensor").append(index1+1).append(": ").
                append(deviceCustomSensors.getCustomSensor(index1)).toString());
            // Direction matters here: the device-state bean is the source and the session bean is
            // the target.
            deviceCustomSensors.getCustomSensor(index1).copyTo(customSensorBeans.getCustomSensor(index1));
            // Facets are refreshed after the copy so they are derived from the copied sensor name.
            SessionToNetworkUtility.updateFacetsForInputOutputNames(customSensorBeans.getCustomSensor(index1).getSensorName());
            log.trace(new StringBuffer("Session custom sensor").append(index1+1).append(": ").
                append(customSensorBeans.getCustomSensor(index1)).toString());
            log.trace(new StringBuffer("Facets: ").
                append(customSensorBeans.getCustomSensor(index1).getSensorName().getFacets()).toString());
        }
        return;
    }
    // Sensor 1 is filled before sensor 2. Each reads only its own customSensor1 or customSensor2
    // parameters and writes only its own session bean, so neither depends on the other's result.
    populateCustomSensor1FromNetworkVariable(deviceCustomSensors, customSensorBeans, nwInterfaceInfo, nwInterfaceRead, device);
    populateCustomSensor2FromNetworkVariable(deviceCustomSensors, customSensorBeans, nwInterfaceInfo, nwInterfaceRead, device);
    // Device state receives a new copy rather than the session bean itself, so after this call the
    // two hold separate objects and later session edits do not change device state.
    BCustomSensorsBean brefcustomSensorBeans = (BCustomSensorsBean)customSensorBeans.newCopy();
    deviceSate.setCustomSensors(brefcustomSensorBeans);
  }

    /**
     * Method to read all the settings of Custom Sensor 1
     * @param deviceCustomSensorBeans
     * @param customSensorBeans
     * @param nwInterfaceInfo
     * @param nwInterfaceRead
     * @param device
     */
    private final void populateCustomSensor1FromNetworkVariable(
        BCustomSensorsBean deviceCustomSensorBeans,
        BCustomSensorsBean customSensorBeans,
        INetworkInterfaceInfo nwInterfaceInfo,
        IRead nwInterfaceRead,
        BDevice device) {

        // The device-state bean is only read here; every write goes to the session bean for the
        // same index.
        BCustomSensorBean deviceCustomSensorBean =
        deviceCustomSensorBeans.getCustomSensor(CS_0);
        BCustomSensorBean customSensorBean = customSensorBeans.getCustomSensor(CS_0);

        // Holds the name only long enough to move it into the session bean.
        String name = null;

        //Populate the Sensor name
        name = deviceCustomSensorBean.getSensorName().getValue();
        // The name comes from device state, not from the network, even in this network path.
        customSensorBean.getSensorName().setValue(name);


        // The unit ordinal arrives as a BFloat and is converted with getInt before the lookup. For
        // example, a read of 12.0 becomes ordinal 12, which resolves to whichever unit range
        // defines 12, or to null if none does.
        BEnum appUnitType = getApplnUniType(((BFloat)nwInterfaceRead.readNetworkParam(device,
                                     nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.appUnitType"))).getInt());
        // Both device-state units are captured before any session field is written, so the
        // comparison below sees the stored values.
        final BEnum deviceSpecUnitType = deviceCustomSensorBean.getSpecificationUnitType().getValue();
        final BEnum deviceApplUnitType = deviceCustomSensorBean.getApplicationUnitType().getValue();
        // An ordinal that no unit range knows leaves the device-state application unit in place,
        // and the tag test below then treats it as unchanged.
        if (appUnitType == null) { appUnitType = deviceApplUnitType; }
        // If the ordinal does not resolve, or its tag matches the unit already in device state, both
        // the application and specification units are kept from device state. Otherwise both are set
        // to the unit read from the network. Each value is stored as a one-tag dynamic enum at
        // ordinal 0, so only its tag carries meaning.
        if(!appUnitType.getRange().equals(BEnumRange.NULL)){
          if(appUnitType.getTag().equals(deviceApplUnitType.getTag())){
              // The specification unit keeps its own device-state tag here, so a stored pair with
              // differing application and specification tags survives the read. In the other
              // branches, both fields get the same tag.
              customSensorBean.getApplicationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{deviceApplUnitType.getTag()})));
              customSensorBean.getSpecificationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{deviceSpecUnitType.getTag()})));
          }else{
              customSensorBean.getApplicationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
              customSensorBean.getSpecificationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
          }
        }else{
          // Taken when the chosen unit's range equals BEnumRange.NULL; both fields then get that
          // enum's own tag.
          customSensorBean.getApplicationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
          customSensorBean.getSpecificationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
        }
        // Facets are rebuilt from the sensor name once the unit fields are set.
        SessionToNetworkUtility.updateFacetsForInputOutputNames(customSensorBean.getSensorName());
        //Populate Sensor Type
        INetworkParam nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.sensorType");
        // The sensor type is cast straight to BEnum, unlike the numeric parameters, so the reader
        // has to return an enum value for this parameter or a ClassCastException follows.
        customSensorBean.getSensorType().setValue((BEnum)nwInterfaceRead.readNetworkParam(device, nwParam));
        // The category is looked up from the tag just stored, so this line must follow the unit
        // choice above. An unknown tag yields getCategory's ordinal-0 default.
        customSensorBean.getUnitMeasure().setValue(getCategory(customSensorBean.getApplicationUnitType().getValue()));

        //Populate Sensor Output
        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.userunit.low");
        // The low user-unit value goes to counted output slot 1 and the high one to slot CS_10,
        // which is 10.
        customSensorBean.setCountedOutput(1,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat());
        // A second read of the same parameter. This local value is the range start that every
        // setCountsOut call below receives.
        float user_unit_start_value = ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat();
        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.userunit.high");
        customSensorBean.setCountedOutput(CS_10,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat());
        // The range end for every setCountsOut call. Both range values must be read before the
        // first output count is set.
        float user_unit_end_value = ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat();

        //Populate P2
        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p2.inputValue");
        // Point inputs go to slot N-1 for point pN: p2 to slot 1, p3 to CS_2, and so on up to p11
        // to CS_10. getInt reduces each BFloat, so any fractional part of a reading is not kept.
        customSensorBean.setCountsIn(1,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());



        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p3.inputValue");
        customSensorBean.setCountsIn(CS_2,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p3.outputValue");
        // Output counts are passed together with the user-unit start and end, so each point's
        // output is set against the same range.
        customSensorBean.setCountsOut(CS_2,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p4.inputValue");
        customSensorBean.setCountsIn(CS_3,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p4.outputValue");
        customSensorBean.setCountsOut(CS_3,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p5.inputValue");
        customSensorBean.setCountsIn(CS_4,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p5.outputValue");
        // Each point pairs an input read with an output read for the same slot, input first.
        customSensorBean.setCountsOut(CS_4,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p6.inputValue");
        customSensorBean.setCountsIn(CS_5,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p6.outputValue");
        customSensorBean.setCountsOut(CS_5,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p7.inputValue");
        customSensorBean.setCountsIn(CS_6,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p7.outputValue");
        // Same slot numbering for p7: input and output both go to CS_6.
        customSensorBean.setCountsOut(CS_6,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p8.inputValue");
        customSensorBean.setCountsIn(CS_7,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p8.outputValue");
        customSensorBean.setCountsOut(CS_7,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p9.inputValue");
        customSensorBean.setCountsIn(CS_8,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p9.outputValue");
        customSensorBean.setCountsOut(CS_8,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p10.inputValue");
        customSensorBean.setCountsIn(CS_9,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p10.outputValue");
        // The p10 output is the last output count set for sensor 1; outputs fill only slots CS_2
        // to CS_9.
        customSensorBean.setCountsOut(CS_9,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(), user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p11.inputValue");
        // The p11 input fills the last count slot, CS_10, which is also the slot given the high
        // user-unit value through setCountedOutput.
        customSensorBean.setCountsIn(CS_10,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor1.p11.outputValue");
  }

    /**
     * Method to read all the settings of Custom Sensor 2
     * @param deviceCustomSensorBeans
     * @param customSensorBeans
     * @param nwInterfaceInfo
     * @param nwInterfaceRead
     * @param device
     */
    private final void populateCustomSensor2FromNetworkVariable(
        BCustomSensorsBean deviceCustomSensorBeans,
        BCustomSensorsBean customSensorBeans,
        INetworkInterfaceInfo nwInterfaceInfo,
        IRead nwInterfaceRead,
        BDevice device) {

        // Follows the same source split as sensor 1, for index CS_1: the name and fallback units
        // come from device state, and everything else from customSensor2 parameters.
        BCustomSensorBean deviceCustomSensorBean =
        deviceCustomSensorBeans.getCustomSensor(CS_1);
        BCustomSensorBean customSensorBean =
        customSensorBeans.getCustomSensor(CS_1);

        String name = null;

        //Populate the Sensor name
        name = deviceCustomSensorBean.getSensorName().getValue();
        // As for sensor 1, the name is taken from device state rather than read from the network.
        customSensorBean.getSensorName().setValue(name);
        // Here the facets update runs right after the name is set and before the unit fields are
        // chosen.
        SessionToNetworkUtility.updateFacetsForInputOutputNames(customSensorBean.getSensorName());

        //Populate Sensor Type
        INetworkParam nwParam = nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.sensorType");
        // The sensor type is read before the unit in this method. The two reads do not depend on
        // each other.
        BEnum sensortype = (BEnum)nwInterfaceRead.readNetworkParam(device, nwParam);
        customSensorBean.getSensorType().setValue(sensortype);

        // The same ordinal conversion and lookup as for sensor 1. A read whose integer value no
        // unit range defines gives null.
        BEnum appUnitType = getApplnUniType(((BFloat)nwInterfaceRead.readNetworkParam(device,
                                     nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.appUnitType"))).getInt());
        // Both device-state units are captured before the session fields are written.
        final BEnum deviceSpecUnitType = deviceCustomSensorBean.getSpecificationUnitType().getValue();
        final BEnum deviceApplUnitType = deviceCustomSensorBean.getApplicationUnitType().getValue();
        // Null means no range defines the ordinal, so the device-state application unit is used
        // instead.
        if (appUnitType == null) { appUnitType = deviceApplUnitType; }
        // The unit choice follows the same rule as for sensor 1. An unresolved ordinal or a matching
        // tag keeps both units from device state, and any other value sets both to the network unit.
        if(!appUnitType.getRange().equals(BEnumRange.NULL)){
          if(appUnitType.getTag().equals(deviceApplUnitType.getTag())){
              customSensorBean.getApplicationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{deviceApplUnitType.getTag()})));
              customSensorBean.getSpecificationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{deviceSpecUnitType.getTag()})));
          }else{
              customSensorBean.getApplicationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
              customSensorBean.getSpecificationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
          }
        }else{
          customSensorBean.getApplicationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
          customSensorBean.getSpecificationUnitType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{appUnitType.getTag()})));
        }
        // Set from the tag chosen above, so it must stay after the unit selection. An unknown tag
        // gives getCategory's ordinal-0 default.
        customSensorBean.getUnitMeasure().setValue(getCategory(customSensorBean.getApplicationUnitType().getValue()));

        //Populate Sensor Output
        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.userunit.low");
        // The low value goes to counted output slot 1 and the high value to slot 10, the same slot
        // as CS_10 in sensor 1.
        customSensorBean.setCountedOutput(1,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat());
        // Reads the low parameter again to get the range start passed with every output count
        // below.
        float user_unit_start_value = ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat();
        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.userunit.high");
        customSensorBean.setCountedOutput(10,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat());
        // The range end for all output counts of sensor 2. It is read before the first
        // setCountsOut that needs it.
        float user_unit_end_value = ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getFloat();

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.lowVal");
        // lowVal and highVal are written to output slots CS_2 and 9, which equals CS_9. The p3 and
        // p10 output counts further down are written to these same two slots.
        customSensorBean.setCountsOut(CS_2,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);
        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.highVal");
        customSensorBean.setCountsOut(9,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        //Populate P2
        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p2.inputValue");
        // Point inputs follow the same slot rule as sensor 1: p2 goes to slot 1 and each later
        // point pN goes to slot N-1.
        customSensorBean.setCountsIn(1,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p1.outputValue");


        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p3.inputValue");
        customSensorBean.setCountsIn(CS_2,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p3.outputValue");
        // The p3 output targets slot CS_2, which the lowVal read above also wrote.
        customSensorBean.setCountsOut(CS_2,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p4.inputValue");
        customSensorBean.setCountsIn(CS_3,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p4.outputValue");
        customSensorBean.setCountsOut(CS_3,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p5.inputValue");
        customSensorBean.setCountsIn(CS_4,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p5.outputValue");
        // Each point sets its input before its output for the same slot, using the shared
        // user-unit range.
        customSensorBean.setCountsOut(CS_4,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p6.inputValue");
        customSensorBean.setCountsIn(CS_5,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p6.outputValue");
        customSensorBean.setCountsOut(CS_5,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p7.inputValue");
        customSensorBean.setCountsIn(CS_6,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p7.outputValue");
        // The p7 input and output both go to slot CS_6.
        customSensorBean.setCountsOut(CS_6,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p8.inputValue");
        customSensorBean.setCountsIn(CS_7,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p8.outputValue");
        customSensorBean.setCountsOut(CS_7,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p9.inputValue");
        customSensorBean.setCountsIn(CS_8,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p9.outputValue");
        customSensorBean.setCountsOut(CS_8,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p10.inputValue");
        customSensorBean.setCountsIn(CS_9,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p10.outputValue");
        // The p10 output targets slot CS_9, which the highVal read above also wrote under the
        // literal 9.
        customSensorBean.setCountsOut(CS_9,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt(),user_unit_start_value, user_unit_end_value);

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p11.inputValue");
        // The p11 input fills slot CS_10, the final input count set for sensor 2.
        customSensorBean.setCountsIn(CS_10,
          ((BFloat)nwInterfaceRead.readNetworkParam(device, nwParam)).getInt());

        nwParam =
            nwInterfaceInfo.getNetworkParamsForBeanRef("customSensor2.p11.outputValue");
  }
}
