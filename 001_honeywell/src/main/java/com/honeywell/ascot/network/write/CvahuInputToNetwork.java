/*
 * Translates a CVAHU device configuration bean into offline network-interface writes. For each
 * configured input it writes the input's source or pin assignment, enables any bus sensor the
 * input uses, and clears that input's bit in one of four alarm-inhibit masks held in int fields.
 * populateToNetworkInterface fixes the order of these steps. First it writes Disable to each
 * indexed sensor and loads the masks from the device with default inhibit bits set. Then each
 * input write clears the bits its input needs. Finally the masks are written back and copied into
 * the AlarmInhibitInfo. Mask changes made by writeInputConfiguration reach the device only through
 * that final step.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.AlarmInhibitInfo;
import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.enums.BOccupancySensorOperationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;

/**
 * Instances are stateful: the four mask fields are reloaded at the start of each
 * populateToNetworkInterface call and changed by every input written during it.
 */
public class CvahuInputToNetwork implements ISessionToNetwork
{
   public static final String ZIO_RH_SENSOR_PREFIX = "ZioRH";
   
   public static final String ZIO_TEMP_SENSOR_PREFIX = "ZioTemp";
   
   public static final String ZIO_SENSOR_PREFIX = "Zio";

   /**
    * Used by disableAllZelenySensors as the loop bound, so it addresses the bean refs
    * "C7400sTemp_0" through "C7400sTemp_4".
    */
   public static final int NUMBER_OF_ZELENY_SENSORS = 5;

   public static final String ZELENY_TEMP_SENSOR_PREFIX = "C7400sTemp_";

   public static final String ZELENY_RH_SENSOR_PREFIX = "C7400sRH_";

   /**
    * A set bit inhibits an alarm. Bit n belongs to the pin tag starting with "UI" whose last
    * character is the digit n (see allowSensorAlarmAt).
    */
   private int sensorAlarmInhibitValue;

   /**
    * allowZioSensorAlarmAt uses bit 6 for a source tag ending in "Temp" and bit 7 for one ending
    * in "RH".
    */
   private int zioSensorAlarmInhibitValue;

   /**
    * Holds Zeleny sensors 0 to 3 at two bits each: bit 2n for a tag not starting with
    * "C7400sTemp", and bit 2n+1 for a Temp tag.
    */
   private int zelenySensorAlarmInhibitValue1;

   /**
    * Holds sensor numbers of 4 and above: bit 0 for a "C7400sRH" tag and bit 1 for a "C7400sTemp"
    * tag.
    */
   private int zelenySensorAlarmInhibitValue2;

   /**
    * Receives the four final masks at the end of writeAlarmInhibitDetails.
    */
   private AlarmInhibitInfo inhibitInfo = null;
   
   
      
   /**
    * Uses a new AlarmInhibitInfo of its own. Pass one in through the other constructor so the
    * caller can read the masks written back.
    */
   public CvahuInputToNetwork()
   {
	   inhibitInfo = new AlarmInhibitInfo();
   }
   
   /**
    * The given object is updated in place at the end of populateToNetworkInterface. If it is null,
    * that call throws after all network writes have been issued.
    */
   public CvahuInputToNetwork(AlarmInhibitInfo alarmInhibitInfo)
   {
      inhibitInfo = alarmInhibitInfo;
   }

   /**
    * The cast requires a BCvahuDeviceConfigBean, or a ClassCastException is thrown before anything
    * is written.
    */
   public void populateToNetworkInterface(IAscotBean iAscotBean, BDeviceInfo deviceInfo, int blockType)
         throws Exception
   {
      BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) iAscotBean;
      BCvahuInputsConfigurationBean inputCfg = (BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean();

      // Disabling comes first so that only sensors referenced by an input are enabled at the end.
      // Fetching must come before the input writes, because those writes clear bits in the masks
      // loaded here.
      disableAllZelenySensors(deviceInfo);
      fetchCurrentAlarmInhibitDetails(deviceInfo);

      // Each call resolves the bean's ref to a network param and writes it. The writes are issued
      // in the order of this list.
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceTempInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceTemp1InputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceTemp2InputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceTemp3InputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceTemp4InputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceTemp5InputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceTempSetPtInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getDatInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getRatInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getMixedAirTempInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getFilterStaticPress(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getWmOccOverrideInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getFanStatusInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getShutdownInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getDirtyFilterInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getSmokeAlarmInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getOccSensorInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getCoilFreezeInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getWindowOpenSensorInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getWshpEnableInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getIaqOverrideInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getMonitorSwitchInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getBinaryInputsConfiguration().getEconEnableInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceHumidityInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getSpaceCO2InputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getOatInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getOutdoorEnthalpyInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getOutdoorHumidityInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getMonitorSensorInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getRetAirEnthalpyInputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getRetAirCO2InputCfg(), deviceInfo);
      writeInputConfiguration(inputCfg.getModulatingInputsConfiguration().getRetAirHumInputCfg(), deviceInfo);

      writeOccupancySensorOperation(inputCfg.getBinaryInputsConfiguration(), deviceInfo);

      // Must run last, so the masks written include every bit cleared by the input writes above.
      writeAlarmInhibitDetails(deviceInfo); 
   }

   /**
    * Maps the selected occupancy-sensor operation to an ordinal by comparing tags.
    * UnoccupiedCleaningCrew gives 0, ConferenceRoom 1 and UnoccupiedTenant 2, each within the
    * three-tag range. With any other tag, value stays null and is passed to the write as is.
    */
   private final void writeOccupancySensorOperation(BCvahuBinaryInputsCfgBean binaryInputsCfgBean,
         BDeviceInfo deviceInfo) throws Exception
   {
      IWrite readWriteObject = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
            .getNetworkInterfaceWriteOffline();
      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();

      BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

      // The position of each tag is the ordinal written, so reordering this array changes the
      // device value.
      String[] tags = new String[] {
            "UnOcCleanCrew", "ConfRm", "UnOcTenant"
      };
      INetworkParam networkParam = networkInterfaceInfo
            .getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.occSensorOpType");
      BDynamicEnum value = null;
      BEnum selectedValue = binaryInputsCfgBean.getOccSensorOpType().getValue();

      if (BOccupancySensorOperationEnum.UnoccupiedCleaningCrew.getTag().equals(selectedValue.getTag()))
      {
         value = BDynamicEnum.make(0, BEnumRange.make(tags));
      }
      else if (BOccupancySensorOperationEnum.ConferenceRoom.getTag().equals(selectedValue.getTag()))
      {
         value = BDynamicEnum.make(1, BEnumRange.make(tags));
      }
      else if (BOccupancySensorOperationEnum.UnoccupiedTenant.getTag().equals(selectedValue.getTag()))
      {
         value = BDynamicEnum.make(2, BEnumRange.make(tags));
      }
      readWriteObject.writeNetworkParam(device, networkParam, value);
   }

   /**
    * Looks up the network param from the bean's own ref, then delegates to the public overload.
    */
   protected void writeInputConfiguration(BInputBean input, BDeviceInfo deviceInfo) throws Exception
   {
      String beanRef = input.getBeanRef();
      UtilityClass.LOG.trace("beanRef: " + beanRef);
      UtilityClass.LOG.trace("Input bean: " + input.getName());

      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
      INetworkParam networkParam = networkInterfaceInfo.getNetworkParamsForBeanRef(beanRef);

      writeInputConfiguration(input, networkParam, deviceInfo);

   }

   /**
    * Picks one of three paths from the input-source tag. "Undefined" writes that tag only. A
    * direct assignment writes the source tag and enables or un-inhibits its bus sensor. Any other
    * source is routed through the input's pin: the pin's tag goes to the function param, and the
    * source value goes to the pin's dependent local param.
    */
   public void writeInputConfiguration(BInputBean inputBean, INetworkParam networkParam, BDeviceInfo deviceInfo)
         throws Exception
   {
      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();

      IWrite readWriteObject = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
            .getNetworkInterfaceWriteOffline();
      BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
      IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
      String inputSourceTag = inputBean.getInputSource().getValue().getTag();
      UtilityClass.LOG.trace("Input source: " + inputSourceTag);

      // No inhibit bit is cleared on this path, so the input keeps its default inhibited state.
      if ("Undefined".equals(inputSourceTag))
      {
         UtilityClass.LOG.trace("networkParam for Undefined: " + networkParam);
         // A single-tag range at ordinal 0 means the value carried is the tag itself. The same
         // pattern is used for every enum write in this method.
         readWriteObject.writeNetworkParam(device, networkParam, BDynamicEnum.make(0, BEnumRange.make(new String[]
         {
            "Undefined"
         })));
      }
      else if ((deviceModelInfo.isDirectAssignment(inputSourceTag)))
      {
         // for directly assigned functions
         UtilityClass.LOG.trace("networkParam for direct assignment: " + networkParam);
         readWriteObject.writeNetworkParam(device, networkParam,
               BDynamicEnum.make(0, BEnumRange.make(new String[]
               {
                  inputSourceTag
               })));

         // Zeleny sensors were all set to Disable at the start of populateToNetworkInterface. This
         // path re-enables the one named by the source tag, using that tag as the bean ref, e.g.
         // "C7400sTemp_2".
         if (isZelenySensor(inputSourceTag))
         {
            INetworkParam zelenyNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef(inputSourceTag);
            UtilityClass.LOG.trace("networkParam for zeleny sensor: " + zelenyNetworkParam);
            readWriteObject.writeNetworkParam(device, zelenyNetworkParam, BDynamicEnum.make(0, BEnumRange.make(new String[]
            {
               "Enable"
            }))); // Enabling the sensor's network bus
            allowZelenySensorAlarmAt(inputSourceTag); // clears the sensor's alarm inhibit bit
         }

         else if (isZioSensor(inputSourceTag))
         {
            // Zio sources get no enable write here, only their alarm bit cleared.
            allowZioSensorAlarmAt(inputSourceTag);
         }
      }
      else
      {
         // for function through logical input pin...
         UtilityClass.LOG.trace("networkParam for logical input: " + networkParam);
         UtilityClass.LOG.trace("inputBean.getPin().getValue(): " + inputBean.getPin().getValue());
         // The pin value is turned into an enumeration ordinal. That one ordinal then selects the
         // pin tag, the dependent local param and the input-name slot.
         int pinEnumOrdinal = deviceModelInfo.getEnumerationForInputPin(inputBean.getPin().getValue());
         UtilityClass.LOG.trace("pinEnumOrdinal: " + pinEnumOrdinal);
         String pinEnumTag = deviceModelInfo.getTagOfInputEnumeration(pinEnumOrdinal);
         UtilityClass.LOG.trace("pinEnumTag:" + pinEnumTag);
         
         readWriteObject.writeNetworkParam(device, networkParam,
               BDynamicEnum.make(0, BEnumRange.make(new String[]
               {
                  pinEnumTag
               })));
         INetworkParam localNetworkParam = deviceModelInfo.getDepedentNetworkParam(pinEnumOrdinal);
         UtilityClass.LOG.trace("networkParam for local input: " + localNetworkParam);
         UtilityClass.LOG.trace("networkParam: " + localNetworkParam);

         // By default the local param receives the source tag. Only the setpoint input may replace
         // it below.
         BDynamicEnum val = BDynamicEnum.make(0, BEnumRange.make(new String[]
         {
            inputSourceTag
         }));
         // For the setpoint input, the knob type on the parent config decides the value. Absolute
         // writes "UI_TR2xSetPtAbs" and Relative writes "UI_TR2xSetPtRel"; any other knob type
         // keeps the source tag. The setpoint input never clears an alarm bit.
         if (isSetpointInput(inputBean))
         {
            // Assumes the setpoint input's parent is the modulating-inputs config bean.
            BCvahuModulatingInputsCfgBean spaceTempSP = (BCvahuModulatingInputsCfgBean) inputBean.getParent();

            if (spaceTempSP.getSetPointKnobType().getValue().getTag().equals(BInputSetPointKnobTypeEnum.Absolute.getTag()))
            {
               val = BDynamicEnum.make(0, BEnumRange.make(new String[]
               {
                  "UI_TR2xSetPtAbs"
               }));
            }

            else if (spaceTempSP.getSetPointKnobType().getValue().getTag()
                  .equals(BInputSetPointKnobTypeEnum.Relative.getTag()))
            {
               val = BDynamicEnum.make(0, BEnumRange.make(new String[]
               {
                  "UI_TR2xSetPtRel"
               }));
            }
         }
         else
         {
           
            // Only pin tags starting with "UI" change the mask. Other tags leave it as it is.
            allowSensorAlarmAt(pinEnumTag); // clears the input's alarm inhibit bit
         }

         readWriteObject.writeNetworkParam(device, localNetworkParam, val);
         // Stores the configured input name in the device state slot tied to this pin.
         setInputName(deviceInfo, deviceModelInfo, pinEnumOrdinal, inputBean.getInputName().getValue());

      }
   }

   /**
    * Sets the input name for the local registers.
    * 
    * @param deviceInfo
    * @param deviceModelInfo
    * @param pinEnumOrdinal
    * @param value of the input name
    */
   protected void setInputName(BDeviceInfo deviceInfo, IDeviceModelInfo deviceModelInfo, int pinEnumOrdinal, String value)
   {
      String inputNameIndexed = deviceModelInfo.getInputNameForPin(pinEnumOrdinal);
      if (inputNameIndexed != null)
      {
         // The slot is expected to hold a BHonString. Any other type throws a ClassCastException.
         BHonString inputName = (BHonString) deviceInfo.getDeviceState().get(inputNameIndexed);
         UtilityClass.LOG.trace(inputName + ":Setting input name at " + inputNameIndexed + ": " + value);
         if ((inputName != null) && (value.length() > 0))
         {
            inputName.setValue(value);
         }
      }
   }

   /**
    * Checks is the input is setpoint.
    * 
    * @param inputBean
    * @return <code>true</code> if the input is related to setpoint, else <code>false</code>
    */
   protected boolean isSetpointInput(BInputBean inputBean)
   {
      // Matches by slot name against the spaceTempSetPtInputCfg property, so only that one input
      // counts as a setpoint.
      return inputBean.getName().equals(BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName());
   }

   /**
    * Determines whether the sensor is a Zeleny sensor.
    * 
    * @param inputSourceTag
    * @return <code>true</code> if the tag starts with a Zeleny sensor prefix
    */
   private final boolean isZelenySensor(String inputSourceTag)
   {
      boolean result = false;

      // Both prefixes include the trailing underscore. For example, "C7400sRH_3" matches, but
      // "C7400sTemp" alone does not.
      if (inputSourceTag.startsWith(ZELENY_TEMP_SENSOR_PREFIX) || inputSourceTag.startsWith(ZELENY_RH_SENSOR_PREFIX))
      {
         result = true;
      }

      return result;
   }

   private final boolean isZioSensor(String inputSourceTag)
   {
      // "Zio" is also the start of the ZioTemp and ZioRH prefixes, so both kinds match here.
      return inputSourceTag.startsWith(ZIO_SENSOR_PREFIX);
   }

   /**
    * Disables all the Zeleny sensors by default. Sensors assigned to inputs are enabled again when the inputs are
    * written.
    * @param deviceInfo
    * @throws Exception
    */
   private final void disableAllZelenySensors(BDeviceInfo deviceInfo) throws Exception
   {
      IWrite readWriteObject = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
            .getNetworkInterfaceWriteOffline();
      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();
      BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

      for (int i = 0; i < NUMBER_OF_ZELENY_SENSORS; ++i)
      {
         // Only Temp-prefixed refs are addressed, "C7400sTemp_0" through "C7400sTemp_4".
         INetworkParam zelenyNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef(ZELENY_TEMP_SENSOR_PREFIX
               + i);
         readWriteObject.writeNetworkParam(device, zelenyNetworkParam, BDynamicEnum.make(0, BEnumRange.make(new String[]
         {
            "Disable"
         })));
      }
   }

   private final void fetchCurrentAlarmInhibitDetails(BDeviceInfo deviceInfo) throws Exception
   {
      BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

      // A single read of the ui.sensor param returns an array. Entries 0, 23, 24 and 25 are used,
      // so it must hold at least 26 values, each a BFloat.
      BValue[] inhibitValues = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
            .getNetworkInterfaceReadOffline()
            .readNetworkParamValues(device, ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
                  .getNetworkInterfaceInfo().getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor"), false);

      sensorAlarmInhibitValue = ((BFloat) inhibitValues[0]).getInt();
      // ORing only adds bits. Bits already set on the device stay set, e.g. a read value of 1
      // becomes 127.
      sensorAlarmInhibitValue |= 126; // inhibits bits 1-6 by default

      zioSensorAlarmInhibitValue = ((BFloat) inhibitValues[23]).getInt();
      zioSensorAlarmInhibitValue |= 192; // inhibits bits 6 and 7 by default

      zelenySensorAlarmInhibitValue1 = ((BFloat) inhibitValues[24]).getInt();
      zelenySensorAlarmInhibitValue2 = ((BFloat) inhibitValues[25]).getInt();
      
      // Setting all eight bits inhibits every sensor 0 to 3 until an input that uses it clears its
      // bit again.
      zelenySensorAlarmInhibitValue1 |= 255 ; // inhibits bits 0-7 by default
      zelenySensorAlarmInhibitValue2 |= 3 ; // inhibits bits 0 and 1 by default

   }

   /**
    * Parses only the last character as the bit number. "UI3" clears bit 3, so 126 & ~8 gives 118.
    * A tag ending in a non-digit throws NumberFormatException.
    */
   private final void allowSensorAlarmAt(String tag)
   {
      if (tag.startsWith("UI"))
      {
         String number = tag.substring(tag.length() - 1);

         int bitNo = Integer.parseInt(number);
         int value = 1 << bitNo;
         value = ~value;

         this.sensorAlarmInhibitValue &= value;
      }

   }

   private final void allowZioSensorAlarmAt(String tag)
   {
      // 0xbf clears bit 6, and also any bit above 7. For example, 0xC0 becomes 0x80.
      if (tag.endsWith("Temp"))
      {
         this.zioSensorAlarmInhibitValue &= 0xbf;
      }
      else if (tag.endsWith("RH"))
      {
         this.zioSensorAlarmInhibitValue &= 0x7f;
      }
   }

   private final void allowZelenySensorAlarmAt(String tag)
   {
      // Only the last character is parsed, so the tag must end in a digit. "C7400sTemp_2" gives
      // sensor 2.
      String number = tag.substring(tag.length() - 1);
      int sensorNo = Integer.parseInt(number);

      if (sensorNo < 4)
      {
         // Worked case: "C7400sTemp_2" gives position 2*2+1 = 5, and 255 & ~32 = 223. "C7400sRH_2"
         // gives position 4 instead.
         int relativePosition = sensorNo * 2;

         if (tag.startsWith("C7400sTemp"))
         {
            relativePosition += 1;
         }

         this.zelenySensorAlarmInhibitValue1 &= ~(1 << relativePosition);

      }
      else
      {
         if (tag.startsWith("C7400sRH"))
         {
            // 0xFE clears bit 0, the RH bit for the sensor numbers handled in this branch. 0xFD
            // below clears bit 1, the Temp bit.
            this.zelenySensorAlarmInhibitValue2 &= 0xFE;
         }
         else if (tag.startsWith("C7400sTemp"))
         {
            this.zelenySensorAlarmInhibitValue2 &= 0xFD;
         }
      }
   }

   /**
    * Each mask is written to its own param, unlike the single read in
    * fetchCurrentAlarmInhibitDetails. The masks are then mirrored into inhibitInfo.
    */
   private final void writeAlarmInhibitDetails(BDeviceInfo deviceInfo) throws Exception
   {
      BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
      IWrite readWriteObject = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
            .getNetworkInterfaceWriteOffline();
      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
            .getNetworkInterfaceInfo();

      INetworkParam sensorAlarmInhibitParam = networkInterfaceInfo
            .getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor");
      INetworkParam zioSensorAlarmInhibitParam = networkInterfaceInfo
            .getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zio.sensor");
      INetworkParam zelenySensorAlarmInhibitParam1 = networkInterfaceInfo
            .getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zeleny.sensor1");
      INetworkParam zelenySensorAlarmInhibitParam2 = networkInterfaceInfo
            .getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zeleny.sensor2");

      // The masks are converted from int to float. They fit within float's exact integer range, so
      // no bits are lost.
      readWriteObject.writeNetworkParam(device, sensorAlarmInhibitParam, BFloat.make(sensorAlarmInhibitValue));
     
      readWriteObject.writeNetworkParam(device, zioSensorAlarmInhibitParam, BFloat.make(zioSensorAlarmInhibitValue));
     
      readWriteObject.writeNetworkParam(device, zelenySensorAlarmInhibitParam1, BFloat
            .make(zelenySensorAlarmInhibitValue1));
   
      readWriteObject.writeNetworkParam(device, zelenySensorAlarmInhibitParam2, BFloat
            .make(zelenySensorAlarmInhibitValue2));

      inhibitInfo.setSensorAlarmInhibitValue(sensorAlarmInhibitValue);
      inhibitInfo.setZioSensorAlarmInhibitValue(zioSensorAlarmInhibitValue);
      inhibitInfo.setZelenySensorAlarmInhibitValue1(zelenySensorAlarmInhibitValue1);
      inhibitInfo.setZelenySensorAlarmInhibitValue2(zelenySensorAlarmInhibitValue2);      
      
   }
   
   

}
