/*
 * Fills the CVAHU inputs configuration beans with input assignments read from a device's stored
 * network parameters. populateSession resolves the reader, the model info and the device into
 * fields, then populateAnalogInputs and populateDigitalInputs walk the input slots. For each slot,
 * the bean-reference path picks a network parameter, and assignValuesToInput turns the enum read
 * from it into a pin, an input source and an optional input name. A type map may then swap the
 * slot's bean for another BInputBean subclass chosen by the source tag. The private populate
 * methods rely on the fields set at the start of populateSession, while assignValuesToSyncInput
 * takes the same collaborators as arguments instead.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointConvEnum;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.enums.BOccupancySensorOperationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Property;

public class CvahuInputToSession implements INetworkToSession
{
   /**
    * State shared by the private populate methods. populateSession overwrites all seven fields on
    * every call before any input is read, so they always describe the device most recently
    * populated.
    */
   private BDeviceInfo deviceInfo;
   private INetworkInterfaceInfo networkInterfaceInfo;
   private IDeviceModelInfo ioInfo;
   private BCvahuDeviceConfigBean deviceBean;
   private BCvahuInputsConfigurationBean inputsBean;
   private BDevice device;
   private IRead readValue;

   // Reads the analog and digital input configuration from the device into the session beans
   public void populateSession(IAscotBean iAscotBean, BDeviceInfo iDeviceInfo, int countOfAhu) throws Exception {
      // Both casts throw ClassCastException if the caller passes a non-CVAHU bean, and they do so
      // before any device read takes place.
      this.deviceBean = (BCvahuDeviceConfigBean)iAscotBean;
      this.deviceInfo = iDeviceInfo;
      this.inputsBean = (BCvahuInputsConfigurationBean)this.deviceBean.getInputsConfigurationBean();
      // Every network parameter read made during populateSession goes through this reader and
      // targets the device resolved below.
      this.readValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(iDeviceInfo).getNetworkInterfaceReadOffline();
      this.networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(iDeviceInfo).getNetworkInterfaceInfo();
      this.ioInfo = ModelFactoryManager.getInstance().getModelFactory(iDeviceInfo).getDeviceModel();
      // The device ORD is resolved once here, and the result is the target passed to each
      // readNetworkParam call made by the populate methods.
      this.device = (BDevice)iDeviceInfo.getDeviceORD().resolve().get();
      // Analog inputs run first and end by reading the occupancy sensor operation; the digital
      // pass then fills the binary slots.
      this.populateAnalogInputs();
      this.populateDigitalInputs();
      UtilityClass.LOG.trace("Set point knob type: " + this.deviceBean.getInputsCfg().getModulatingInputsConfiguration().getSetPointKnobType().getValue());
   }

   /**
    * Walks the modulating input slots in a fixed sequence. For each one it looks up the network
    * parameter bound to the slot's bean-reference path and hands the slot, plus its container, to
    * assignValuesToInputs. A lookup that yields null leaves that slot's current values untouched,
    * because assignValuesToInput skips null parameters.
    */
   private final void populateAnalogInputs() throws Exception {
      // Space temp input config
      INetworkParam localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceTempInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Space temp setpoint is special, its source is always UI_TR2xSetPt.
      // The knob type defaults to Absolute and is updated from the network value.
      this.inputsBean.getModulatingInputsConfiguration().getSetPointKnobType().setValue(BInputSetPointKnobTypeEnum.Absolute);
      // If this lookup yields null, or the read tag is a direct assignment, updateSetpointKnobType
      // is never reached and the Absolute default set just above stands.
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceTempSetPtInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Discharge air temp config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.datInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getDatInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Return air temp config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.ratInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getRatInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Mixed air temperature config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getMixedAirTempInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Filter static pressure config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.filterStaticPress");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getFilterStaticPress(), this.inputsBean.getModulatingInputsConfiguration());
      // Space Humidity Sensor Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceHumidityInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Space CO2 Sensor Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceCO2InputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Return Air Humidity Sensor Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getRetAirHumInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Return Air CO2 Sensor Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getRetAirCO2InputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // Return Air Enthalpy Sensor Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.retAirEnthalpyInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getRetAirEnthalpyInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // oatInputCfg Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.oatInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getOatInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // outdoorHumidityInput Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getOutdoorHumidityInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // outdoorEnthalpyInput Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.outdoorEnthalpyInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getOutdoorEnthalpyInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // monitorSensorInput Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getMonitorSensorInputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // spaceTemp1Input Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceTemp1InputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // spaceTemp2Input Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceTemp2InputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceTemp2InputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // spaceTemp3Input Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceTemp3InputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // spaceTemp4Input Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceTemp4InputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceTemp4InputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // spaceTemp5Input Config
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.modulatingInputsConfiguration.spaceTemp5InputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getModulatingInputsConfiguration().getSpaceTemp5InputCfg(), this.inputsBean.getModulatingInputsConfiguration());
      // The occupancy sensor operation lives in the binary inputs bean but is read at the end of
      // the analog pass.
      this.populateOccupancySensorOperation(this.inputsBean.getBinaryInputsConfiguration());
   }

   /**
    * Uses the same lookup-and-assign pattern as populateAnalogInputs, but against the binary
    * inputs bean, which is therefore the container whose slots a type-map match can replace.
    */
   private final void populateDigitalInputs() throws Exception {
      // Occupancy override input
      INetworkParam localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getWmOccOverrideInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // Fan Status Input
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.fanStatusInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getFanStatusInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // Shut down Input
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.shutdownInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getShutdownInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // Dirty Filter Input
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.dirtyFilterInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getDirtyFilterInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // Smoke Alarm Input
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getSmokeAlarmInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // Occupancy Sensor
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.occSensorInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getOccSensorInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // coil Freeze Input
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.coilFreezeInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getCoilFreezeInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // Window open
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getWindowOpenSensorInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // wshpEnableInputCfg
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getWshpEnableInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // iaqOverrideInputCfg
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getIaqOverrideInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // econEnableInputCfg
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.econEnableInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getEconEnableInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
      // monitorSwitchInputCfg
      localNetworkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg");
      this.assignValuesToInputs(localNetworkParam, this.inputsBean.getBinaryInputsConfiguration().getMonitorSwitchInputCfg(), this.inputsBean.getBinaryInputsConfiguration());
   }

   // Assigns the network values to one input using this instance's state
   private final void assignValuesToInputs(INetworkParam networkParam, BInputBean fieldInputsBean, BInputsConfigurationBean aInputsConfigurationBean) throws Exception {
      // Binds the instance fields as the collaborators; assignValuesToSyncInput reaches the same
      // logic with caller-supplied ones.
      assignValuesToInput(networkParam, fieldInputsBean, aInputsConfigurationBean, this.inputsBean, this.ioInfo, this.deviceInfo, this.device, this.readValue);
   }
   
   /**
    * Reads one input's assignment enum and writes its pin, source and name into fieldInputsBean,
    * then may replace the slot in the container with a bean type picked from the source tag. Both
    * parts of the read enum matter: the tag decides direct assignment, while the ordinal selects
    * the pin, the dependent parameter and the name slot.
    */
   private final void assignValuesToInput(INetworkParam networkParam, BInputBean fieldInputsBean, BAscotBean aInputsConfigurationBean, BCvahuInputsConfigurationBean aCvahuInputsConfigurationBean, IDeviceModelInfo aIoInfo, BDeviceInfo aDeviceInfo, BDevice aBDevice, IRead readValue) throws Exception, InstantiationException, IllegalAccessException
   {
      // Fetched on each call so that the type map matches the device info passed in, not the
      // instance field.
      ITypeMap typeMap = ModelFactoryManager.getInstance().getModelFactory(aDeviceInfo).getTypeMap();
      UtilityClass.LOG.trace("networkParam in assignValuesToInputs " + networkParam);
      // A null parameter, as when no binding exists for the bean-reference path, makes the whole
      // method a no-op.
      if (networkParam != null) {
         BEnum inputEnum = (BEnum) readValue.readNetworkParam(aBDevice, networkParam);
         int ordinal = inputEnum.getOrdinal();
         String assignedTag = inputEnum.getTag();
         UtilityClass.LOG.trace(" assignedTag in assignValuesToInputs " + assignedTag);
         // In a direct assignment, the source becomes a one-entry dynamic enum holding just the
         // read tag at ordinal 0; for example, tag T gives range [T] with T selected. Pin -1
         // records that no physical pin is used, and neither a dependent parameter nor an input
         // name is read in this branch.
         if (aIoInfo.isDirectAssignment(assignedTag)) {
            // Direct Assignment
            BDynamicEnum directAssignmentTag = BDynamicEnum.make(0, BEnumRange.make(new String[]{assignedTag}));
            fieldInputsBean.getInputSource().setValue(directAssignmentTag);
            fieldInputsBean.getPin().setValue(-1);
         }
         else {
            // The ordinal of the assignment enum picks both the physical pin and the dependent
            // network parameter, whose enum supplies the actual source value.
            int pin = aIoInfo.getInputPinForEnumeration(ordinal);
            fieldInputsBean.getPin().setValue(pin);
            networkParam = aIoInfo.getDepedentNetworkParam(ordinal);
            BEnum dependentEnum = (BEnum) readValue.readNetworkParam(aBDevice, networkParam);
            // Set the dynamic enum
            if(isSetpointInput(fieldInputsBean)) {
               fieldInputsBean.getInputSource().setValue(BCvahuSpaceTemperatureSetPointConvEnum.UI_TR2xSetPt);
               this.updateSetpointKnobType(aCvahuInputsConfigurationBean.getModulatingInputsConfiguration(), dependentEnum);
            } else {
               fieldInputsBean.getInputSource().setValue(dependentEnum);
            }

            //get the assigned name
            String assignedInputName = this.getInputName(aDeviceInfo, aIoInfo, inputEnum);
            // An empty result means no stored name, so the slot keeps the name it already has.
            if(assignedInputName.length() > 0)
            {
               fieldInputsBean.setInputName(new BHonString(assignedInputName));
            }
         }
         UtilityClass.LOG.trace("Input source: " + fieldInputsBean.getInputSource().getValue().getTag());
         // The slot name together with the source tag chosen above selects the concrete input
         // type, so this lookup must run after the source is set in either branch.
         String str = fieldInputsBean.getName();
         Class typeClass = typeMap.getTypeFor(str, fieldInputsBean.getInputSource().getValue().getTag());
         if (typeClass != null) {
            // copyTo is given the instance fetched back from the container, so set must come
            // first; afterwards the slot holds the new object rather than fieldInputsBean.
            // newInstance can throw InstantiationException or IllegalAccessException, which the
            // method signature declares.
            aInputsConfigurationBean.set(str, (BInputBean) typeClass.newInstance());
            fieldInputsBean.copyTo((BInputBean) aInputsConfigurationBean.get(str));
         }
      }
   }


   /**
    * Maps the occupancy sensor operation tag read from the device onto the bean's enum. Only the
    * three tags below change it; any other tag leaves the current value as it was.
    */
   private final void populateOccupancySensorOperation(BCvahuBinaryInputsCfgBean aBCvahuBinaryInputsCfgBean){
      INetworkParam networkParam = this.networkInterfaceInfo.getNetworkParamsForBeanRef("inputsCfg.binaryInputsConfiguration.occSensorOpType");
      BEnum netInput = (BEnum) this.readValue.readNetworkParam(this.device, networkParam);
      UtilityClass.LOG.trace("Occ sensor operation: " + netInput.getTag());
      // Device-side tags differ from the bean's enum names; for example, UnOcCleanCrew becomes
      // UnoccupiedCleaningCrew.
      if ("UnOcCleanCrew".equals(netInput.getTag()) == true) {
         aBCvahuBinaryInputsCfgBean.getOccSensorOpType().setValue(BOccupancySensorOperationEnum.UnoccupiedCleaningCrew);
      }
      else if ("ConfRm".equals(netInput.getTag()) == true) {
         aBCvahuBinaryInputsCfgBean.getOccSensorOpType().setValue(BOccupancySensorOperationEnum.ConferenceRoom);
      }
      else if ("UnOcTenant".equals(netInput.getTag()) == true) {
         aBCvahuBinaryInputsCfgBean.getOccSensorOpType().setValue(BOccupancySensorOperationEnum.UnoccupiedTenant);
      }
   }

   /**
    * Matches by name against the spaceTempSetPtInputCfg property, so any bean whose name equals
    * that slot name counts as the setpoint input.
    */
   protected boolean isSetpointInput(BInputBean aBInputBean) {
      return aBInputBean.getName().equals(BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName());
   }

   // (Absolute/Relative)
   protected void updateSetpointKnobType(BCvahuModulatingInputsCfgBean aBHCModulatingInputsBean, BEnum aBEnumInput) {
      UtilityClass.LOG.trace("localInputEnum.getTag(): " + aBEnumInput.getTag());
      // Only the UI_TR2xSetPtAbs and UI_TR2xSetPtRel tags change the knob type. Any other
      // dependent tag keeps the current value, which during populateSession is the Absolute
      // default set before the setpoint slot is read.
      if ("UI_TR2xSetPtAbs".equals(aBEnumInput.getTag()) == true) {
         aBHCModulatingInputsBean.getSetPointKnobType().setValue(BInputSetPointKnobTypeEnum.Absolute);
      }
      else if ("UI_TR2xSetPtRel".equals(aBEnumInput.getTag()) == true) {
         aBHCModulatingInputsBean.getSetPointKnobType().setValue(BInputSetPointKnobTypeEnum.Relative);
      }
   }
   
   // If the names for IO is available, override the BInputBean's label with one read from BHonString property
   protected String getInputName(BDeviceInfo aBDeviceInfo, IDeviceModelInfo aIDeviceModelInfo, BEnum aBEnumInput) {
      //gets the field name which stores the input name
      String inputNameSlotName = aIDeviceModelInfo.getInputNameForPin(aBEnumInput.getOrdinal());
      UtilityClass.LOG.trace("inputNameSlotName in getInputName: " + inputNameSlotName);
      //Read BHonString property
      if(inputNameSlotName != null)
      {
         // The slot name comes from the assignment enum's ordinal, and the device state value
         // stored under it must be a BHonString. A missing slot name, a null value and an empty
         // string all return the empty string, which assignValuesToInput treats as no name.
         BHonString nameString = (BHonString)aBDeviceInfo.getDeviceState().get(inputNameSlotName);
         if(nameString != null && nameString.getValue().length() > 0) {
            return nameString.getValue();
         }
      }
      return "";
   }
   
   /**
    * Refreshes a single binary input from the network using caller-supplied collaborators rather
    * than the fields, so it does not depend on an earlier populateSession. A null property returns
    * before any read.
    */
   public void assignValuesToSyncInput(INetworkParam networkParam, Property property, IAscotBean aAscotBean, IDeviceModelInfo aIoInfo, BDeviceInfo aDeviceInfo, BDevice aBDevice, IRead readValue) throws Exception, InstantiationException, IllegalAccessException
   {
      if(property == null) {
         return;
      }
      BCvahuDeviceConfigBean deviceConfig = (BCvahuDeviceConfigBean)aAscotBean;
      BCvahuInputsConfigurationBean inputConfig = deviceConfig.getInputsCfg();
      BCvahuBinaryInputsCfgBean binaryConfig = inputConfig.getBinaryInputsConfiguration();
      // The property must name a BInputBean slot in the binary inputs configuration; any other
      // value fails at this cast.
      BInputBean input = (BInputBean) binaryConfig.get(property);
      // binaryConfig is passed as the container, so a type-map match replaces the slot there.
      assignValuesToInput(networkParam, input, binaryConfig, inputConfig, aIoInfo, aDeviceInfo, aBDevice, readValue);
   }
}
