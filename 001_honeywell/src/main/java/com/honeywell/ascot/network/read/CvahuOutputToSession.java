/*
 * Reads a CVAHU device's output configuration from the network interface, through the offline
 * reader, into the outputs configuration bean of the session. populateSession drives the pass over
 * cooling, heating, fan, change-over relay, wall module LED, economizer and the auxiliary and free
 * outputs. For each output it reads the assigned pin enum, classifies its tag (analog, digital,
 * floating, modulating or staged), picks a bean class from the model factory's type map, and swaps
 * in a fresh bean holding the assignment, output name and pin numbers. loadValuesToBean then reads
 * the analog, floating or PWM details, and the fan settings bean is filled in place last. The
 * class keeps no fields, so all state travels through parameters and the beans being edited.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.IFourPinIO;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.outputs.BFanOutputSettingsBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingControlSettingBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
import com.honeywell.ascot.enums.BCORConventionalEnum;
import com.honeywell.ascot.enums.BCORHeatPumpEnum;
import com.honeywell.ascot.enums.BCvahuAdditionalAnalogOPEnum;
import com.honeywell.ascot.enums.BCvahuCoolingTypeConventionalEnum;
import com.honeywell.ascot.enums.BCvahuCoolingTypeHeatPumpEnum;
import com.honeywell.ascot.enums.BCvahuDisableEnableEnum;
import com.honeywell.ascot.enums.BCvahuEconomizerEnum;
import com.honeywell.ascot.enums.BCvahuFanAlarmTypeEnum;
import com.honeywell.ascot.enums.BCvahuFanModeEnum;
import com.honeywell.ascot.enums.BCvahuHeatingTypeConvEnum;
import com.honeywell.ascot.enums.BCvahuHeatingTypeHeatPumpEnum;
import com.honeywell.ascot.enums.BCvahuModulatingEconomizerEnum;
import com.honeywell.ascot.enums.BCvahuWallModuleLEDEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.units.BUnit;

/**
 * Has no instance fields, so every method works only on its arguments and on the child beans of
 * the outputs configuration it replaces.
 */
public class CvahuOutputToSession implements INetworkToSession {

	/**
	 * temperatureDevInput is the selected unit system; it is passed on as selectedUnit wherever a
	 * value is converted for display, such as floating travel times, PWM timings and the fan
	 * duration fields.
	 */
	public void populateSession(IAscotBean configBlock, BDeviceInfo ascotDeviceInfo, int temperatureDevInput) throws Exception {
		// Fetched here only for the fan duration fields at the end; loadValuesToBean fetches its
		// own copy of the same map.
		String[][] rangePrecisionMap = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getRangePrecisionInfo().getRangePrecisionMap();

		// configBlock must be a BCvahuDeviceConfigBean, or this cast throws ClassCastException
		// before anything is read.
		BCvahuDeviceConfigBean deviceConfigBlock = (BCvahuDeviceConfigBean) configBlock;
		BCvahuOutputsConfigurationBean outputsCfg = deviceConfigBlock.getOutputsCfg();

		// Each populate call replaces one child bean of outputsCfg and uses the old bean's output
		// name as a fallback, so a reference taken to a child before its call points at the
		// discarded bean afterwards.
		populateCoolingTypeConfiguration(outputsCfg, ascotDeviceInfo, temperatureDevInput, deviceConfigBlock);
		populateHeatingTypeConfiguration(outputsCfg, ascotDeviceInfo, temperatureDevInput, deviceConfigBlock);
		populateFanTypeConfiguration(outputsCfg, ascotDeviceInfo, temperatureDevInput);
		populateChangeOverRelayTypeConfiguration(outputsCfg, ascotDeviceInfo, temperatureDevInput);
		populateWallModLEDConfiguration(outputsCfg, ascotDeviceInfo, temperatureDevInput, deviceConfigBlock);
		populateEconomizerConfiguration(outputsCfg, ascotDeviceInfo, temperatureDevInput, deviceConfigBlock);
		// For each digital output, the literal is the bean ref that finds the network parameter,
		// the BHonEnum is the existing bean's assignment that gets overwritten, and the property
		// name selects both the class in the type map and the slot to replace; all three must name
		// the same output.
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.auxEconomizer.OutputAssignment",outputsCfg.getAuxEconomizer().getOutputAssignment(),BCvahuOutputsConfigurationBean.auxEconomizer.getName());
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.auxDigitalOutput.OutputAssignment",outputsCfg.getAuxDigitalOutput().getOutputAssignment(),BCvahuOutputsConfigurationBean.auxDigitalOutput.getName());
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.auxPulseOn.OutputAssignment",outputsCfg.getAuxPulseOn().getOutputAssignment(),BCvahuOutputsConfigurationBean.auxPulseOn.getName());
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.auxPulseOff.OutputAssignment",outputsCfg.getAuxPulseOff().getOutputAssignment(),BCvahuOutputsConfigurationBean.auxPulseOff.getName());
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.freeDigitalOutput1.OutputAssignment",outputsCfg.getFreeDigitalOutput1().getOutputAssignment(),BCvahuOutputsConfigurationBean.freeDigitalOutput1.getName());
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.freeDigitalOutput2.OutputAssignment",outputsCfg.getFreeDigitalOutput2().getOutputAssignment(),BCvahuOutputsConfigurationBean.freeDigitalOutput2.getName());
		// Free analog outputs also pass the binary-input property whose sync input settings
		// loadValuesToBean fills when the output turns out to be floating.
		populateFreeAnalogOutputs(outputsCfg, ascotDeviceInfo, temperatureDevInput,
				"outputsCfg.freeAnalogOutput1.OutputAssignment",outputsCfg.getFreeAnalogOutput1().getOutputAssignment(),
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName(), deviceConfigBlock,
				BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg);

		populateFreeAnalogOutputs(outputsCfg, ascotDeviceInfo, temperatureDevInput,
				"outputsCfg.freeAnalogOutput2.OutputAssignment",outputsCfg.getFreeAnalogOutput2().getOutputAssignment(),
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName(), deviceConfigBlock,
				BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg);
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.freePulseOn.OutputAssignment",outputsCfg.getFreePulseOn().getOutputAssignment(),BCvahuOutputsConfigurationBean.freePulseOn.getName());
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.freePulseOff.OutputAssignment",outputsCfg.getFreePulseOff().getOutputAssignment(),BCvahuOutputsConfigurationBean.freePulseOff.getName());
		populateDigitalOutput(outputsCfg, ascotDeviceInfo, temperatureDevInput, "outputsCfg.dehumidOutputCfg.OutputAssignment",outputsCfg.getDehumidOutputCfg().getOutputAssignment(),BCvahuOutputsConfigurationBean.dehumidOutputCfg.getName());

		// The fan settings below are read with the same offline reader kind that the populate
		// methods use.
		final IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance()
		.getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();

		final INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance()
		.getModelFactory(ascotDeviceInfo).getNetworkInterfaceInfo();

		// Every read below is made against this resolved device.
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();


		// Unlike the outputs above, the fan settings bean is not replaced; its fields are set in
		// place on the existing bean.
		final BFanOutputSettingsBean fanOutputSettingsCfg = outputsCfg.getFanOutputSettingsCfg();
		readFanModeSettings(networkInterfaceRead, networkInterfaceInfo, networkDevice, fanOutputSettingsCfg);
		readFanAlarmType(networkInterfaceRead, networkInterfaceInfo, networkDevice, fanOutputSettingsCfg);
		readFanOnHeatingMode(networkInterfaceRead, networkInterfaceInfo, networkDevice, fanOutputSettingsCfg);
		readFanTextField(temperatureDevInput, fanOutputSettingsCfg, networkInterfaceRead, networkInterfaceInfo, networkDevice, rangePrecisionMap);
	}

	/**
	 * Reads the fan mode enum and copies it into the bean by tag; each of the three recognised
	 * tags maps to the BCvahuFanModeEnum value of the same name.
	 */
	private final void readFanModeSettings(final IRead networkInterfaceRead, final INetworkInterfaceInfo networkInterfaceInfo, final BDevice networkDevice, final BFanOutputSettingsBean fanOutputSettingsBean ){
		final INetworkParam fanModeRefParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.fanOutputSettingsCfg.fanMode");
		final BEnum FanModeRef = (BEnum) networkInterfaceRead.readNetworkParam(networkDevice, fanModeRefParam);
		UtilityClass.LOG.trace(new StringBuffer("FanMode.getTag(): ").append(FanModeRef.getTag()).toString());
		// Any tag other than these three leaves the bean's fan mode as it was, so an unexpected
		// device value does not clear the setting.
		if ("Continuous".equals(FanModeRef.getTag())) {
			fanOutputSettingsBean.getFanMode().setValue(BCvahuFanModeEnum.Continuous);
		}
		else if ("Auto".equals(FanModeRef.getTag())) {
			fanOutputSettingsBean.getFanMode().setValue(BCvahuFanModeEnum.Auto);
		} else if ("LocalFanSwitch".equals(FanModeRef.getTag())) {
			fanOutputSettingsBean.getFanMode().setValue(BCvahuFanModeEnum.LocalFanSwitch);
		}
	}

	/**
	 * Same tag-to-enum copy as readFanModeSettings, applied to the fan alarm type.
	 */
	private final void readFanAlarmType(final IRead networkInterfaceRead, final INetworkInterfaceInfo networkInterfaceInfo, final BDevice networkDevice, final BFanOutputSettingsBean fanOutputSettingsBean ){
		final INetworkParam fanModeRefParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.fanOutputSettingsCfg.fanAlarmType");
		final BEnum FanAlarmTypeRef = (BEnum) networkInterfaceRead.readNetworkParam(networkDevice, fanModeRefParam);

		UtilityClass.LOG.trace(new StringBuffer("FanAlarmType.getTag(): ").append(FanAlarmTypeRef.getTag()).toString());

		// Tags other than DisableAlm, AnnunciateOnly and DisableFanWithFlowFail leave the alarm
		// type unchanged.
		if ("DisableAlm".equals(FanAlarmTypeRef.getTag())) {
			fanOutputSettingsBean.getFanAlarmType().setValue(BCvahuFanAlarmTypeEnum.DisableAlm);
		} else if ("AnnunciateOnly".equals(FanAlarmTypeRef.getTag())) {
			fanOutputSettingsBean.getFanAlarmType().setValue(BCvahuFanAlarmTypeEnum.AnnunciateOnly);
		} else if ("DisableFanWithFlowFail".equals(FanAlarmTypeRef.getTag())) {
			fanOutputSettingsBean.getFanAlarmType().setValue(BCvahuFanAlarmTypeEnum.DisableFanWithFlowFail);
		}
	}

	/**
	 * Copies the fan-on-heating-mode setting by tag; only Disable and Enable are recognised and
	 * any other tag leaves the bean value unchanged.
	 */
	private final void readFanOnHeatingMode(final IRead networkInterfaceRead, final INetworkInterfaceInfo networkInterfaceInfo, final BDevice networkDevice, final BFanOutputSettingsBean fanOutputSettingsBean ){
		final INetworkParam fanModeRefParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.fanOutputSettingsCfg.fanOnHeatingMode");
		final BEnum FanAlarmTypeRef = (BEnum) networkInterfaceRead.readNetworkParam(networkDevice, fanModeRefParam);

		UtilityClass.LOG.trace(new StringBuffer("FanOnHeatingMode.getTag(): ").append(FanAlarmTypeRef.getTag()).toString());

		if ("Disable".equals(FanAlarmTypeRef.getTag())) {
			fanOutputSettingsBean.getFanOnHeatingMode().setValue(BCvahuDisableEnableEnum.Disable);
		} else if ("Enable".equals(FanAlarmTypeRef.getTag())) {
			fanOutputSettingsBean.getFanOnHeatingMode().setValue(BCvahuDisableEnableEnum.Enable);
		}
	}

	/**
	 * selectedUnit is the unit system used when the integer duration fields are converted for
	 * display.
	 */
	private final void readFanTextField(final int selectedUnit,final BFanOutputSettingsBean fanOutputSettingsBean, IRead networkInterfaceRead, final INetworkInterfaceInfo networkInterfaceInfo, final BDevice networkDevice,
			final String[][] rangePrecisionMap){

		// Bean refs of the three integer fan fields; the utility resolves each ref to its network
		// parameter and to the matching bean field.
		final String[] fanIntegerControls = {"outputsCfg.fanOutputSettingsCfg.fanOnHeatingModeDuration", "outputsCfg.fanOutputSettingsCfg.fanOnCoolingModeDuration", "outputsCfg.fanOutputSettingsCfg.fanFailDetectionTime"};

		// Delegates read, unit conversion and storing for all three fields in one call, using the
		// range precision map fetched in populateSession.
		SessionToNetworkUtility.readIntegerTextFields(selectedUnit,fanOutputSettingsBean, networkInterfaceRead, networkInterfaceInfo, networkDevice, fanIntegerControls, rangePrecisionMap);

	}

	/**
	 * Maps the wall module LED enum ordinal to the ordinal of its output pin.
	 */
	private final int getOrdinalForWallMod(int enumOrdinal){
		// Converts a wall module LED enum ordinal to the ordinal used for pin lookup: 15 gives 0,
		// 16 gives 1, 17 gives 10, and any other ordinal falls back to 0, the same result as 15.
		switch(enumOrdinal){
			case 15: return 0;
			case 16: return 1;
			case 17: return 10;
			default:return 0;
		}
	}

	/**
	 * Same lookup as getOutputName, except the LED ordinal first goes through
	 * getOrdinalForWallMod; for ordinal 17 the state key is fetched for ordinal 10.
	 */
	protected String getWallModLEDOutputName(BDeviceInfo ascotDeviceInfo,
			IDeviceModelInfo deviceModelInfo, BEnum wallModLEDType)
	{
		// An empty string means no name was found; callers then keep the name stored on the
		// existing bean.
		String name = "";
		int enumOrdinal = wallModLEDType.getOrdinal();

		// Get the name of the output pin from its ordinal
		String pinState = deviceModelInfo.getOutputNameForPin(getOrdinalForWallMod(enumOrdinal));

		// A null key means the device model has no state entry for that pin, and the empty name is
		// returned.
		if (pinState != null) {
			// The device state value is cast to BHonString; a missing entry or an empty string
			// leaves the name empty.
			BHonString outputNameFromState = (BHonString) ascotDeviceInfo
					.getDeviceState().get(pinState);

			if (outputNameFromState != null) {
				String outputName = outputNameFromState.getValue();
				if (outputName.length() > 0) {
					name = outputName;
				}
			}
		}
		return name;
	}

	/**
	 * Tag prefix tests classify a pin enum by its tag text, case-sensitively: AO means an analog
	 * pin, DO a digital pin and Float a floating pin.
	 */
	private final boolean isAnalog(String outputPinTag) {
		return outputPinTag.startsWith("AO");
	}

	private final boolean isDigital(String outputPinTag){
		return outputPinTag.startsWith("DO");
	}

	/**
	 * Floating tags are later extended with .open and .close to find the two separate pin
	 * parameters.
	 */
	private final boolean isFloating(String outputPinTag) {
		return outputPinTag.startsWith("Float");
	}

	/**
	 * Update the staged pin assignments during read
	 */
	protected BEnum updateStagedPinAssignments(
			final BDevice networkDevice,
			final INetworkInterfaceInfo networkInterfaceInfo,
			final IRead networkInterfaceRead,
			final IDeviceModelInfo deviceModelInfo, // Info about pins and outputs
			String typeTag, BHonInteger[] pinAssignment, String stagedNetParam) {

		// the last character of the type tag is the number of stages
		int numStages = Integer.parseInt(""+typeTag.charAt(typeTag.length()-1));
		// numStages is parsed from the single last character of typeTag, so a tag ending in 3
		// gives three reads, and a tag ending in a non-digit makes parseInt throw
		// NumberFormatException. The enum stays null, and null is returned, only when numStages is
		// 0.
		BEnum enumStagedEquip = null;

		// consecutive pin assignment
		for (int pinNum = 1; pinNum <= numStages; pinNum++) {
			// Get the value for the heat/cool equip1 output pin
			String stageEquipParam = new StringBuffer().append(stagedNetParam).append(pinNum).toString();

			// Parameter refs are stagedNetParam followed by the 1-based stage number, e.g.
			// outputsCfg.coolingStg with stage 2 gives outputsCfg.coolingStg2.
			enumStagedEquip = (BEnum) networkInterfaceRead.readNetworkParam( networkDevice, networkInterfaceInfo.getNetworkParamsForBeanRef(stageEquipParam));

			// The model may report several pins for an enum; only the first one is used for the
			// stage.
			int ascotEquipPinNum[] = deviceModelInfo.getOutputPinsForEnumeration(enumStagedEquip.getOrdinal());

			UtilityClass.LOG.trace(new StringBuffer("Pin Enum: ").append(enumStagedEquip.getOrdinal()).toString());
			UtilityClass.LOG.trace(new StringBuffer("Pin to assign: ").append(ascotEquipPinNum[0]).toString());

			// Stage n fills slot n-1, so pinAssignment needs at least numStages slots; callers
			// pass a four-slot array pre-filled with -1, and slots past numStages keep -1.
			pinAssignment[pinNum - 1] = new BHonInteger(ascotEquipPinNum[0]);
		}
		// Returns the enum of the last stage read; callers use it for the output name, so the name
		// comes from the highest stage.
		return enumStagedEquip;
	}

	/**
	 * Exact match on the type tag, unlike the prefix tests above.
	 */
	private final boolean isModulating(String outputPinTag) {
		return outputPinTag.equals("Modulating");
	}

	/**
	 * Any type tag beginning Staged_ is treated as staged, whatever follows the prefix.
	 */
	private final boolean isStaged(String outputPinTag) {
		return outputPinTag.startsWith("Staged_");
	}

	/**
	 * Equipment type test: only the exact tag Conv counts as conventional, and the populate
	 * methods treat every other equipment type as heat pump.
	 */
	private final boolean isConventional(String outputPinTag) {
		return outputPinTag.equals("Conv");
	}

	/**
	 * Copies the collected pin numbers into the bean: slot 0 always goes to pin, and slots 1 to 3
	 * go to pin2 to pin4 only when the bean implements the matching multi-pin interface.
	 */
	protected void assignPins(BHonInteger[] pinConsecutive,
			BOutputBean outputCfg) {
		outputCfg.setPin(pinConsecutive[0]);

		// A bean implementing more than one of these interfaces has pin2, and maybe pin3, set more
		// than once with the same slot values.
		if (outputCfg instanceof ITwoPinIO) {
			((ITwoPinIO) outputCfg).setPin2(pinConsecutive[1]);
		}
		// pinConsecutive needs at least three slots for IThreePinIO and four for IFourPinIO, or an
		// ArrayIndexOutOfBoundsException is thrown.
		if (outputCfg instanceof IThreePinIO) {
			((IThreePinIO) outputCfg).setPin2(pinConsecutive[1]);
			((IThreePinIO) outputCfg).setPin3(pinConsecutive[2]);
		}
		if (outputCfg instanceof IFourPinIO) {
			((IFourPinIO) outputCfg).setPin2(pinConsecutive[1]);
			((IFourPinIO) outputCfg).setPin3(pinConsecutive[2]);
			((IFourPinIO) outputCfg).setPin4(pinConsecutive[3]);
		}
	}

	/**
	 * Derives the analog output mode from the control enum instead of reading it: Current unless
	 * the control's tag exists in the voltage enum's range.
	 */
	private final BEnum getAnalogModeEnum(BEnum pinEnum) {
		// Assign default to current
		BEnum analogMode = BAnalogOutputModeEnum.Current;

		// Any member of BAnalogOutputVoltageEnum yields the whole range, so the member chosen here
		// does not affect the result.
		BEnumRange tagInfo = BAnalogOutputVoltageEnum.AO_0_10vdcDir.getRange();

		// Only tag text is compared, so a control from another enum whose tag matches a voltage
		// tag also gives Voltage.
		if (tagInfo.isTag(pinEnum.getTag())) {
			analogMode = BAnalogOutputModeEnum.Voltage;
		}
		return analogMode;
	}

	/**
	 * Returns the name stored in device state for the pin behind enumOutput, or an empty string
	 * when there is none; the enum ordinal goes straight to getOutputNameForPin without mapping.
	 */
	protected String getOutputName(final BDeviceInfo ascotDeviceInfo,
			IDeviceModelInfo deviceModelInfo, BEnum enumOutput) {
		String name = "";

		int enumOrdinal = enumOutput.getOrdinal();

		// Get the name of the output pin from its ordinal
		String pinState = deviceModelInfo
				.getOutputNameForPin(enumOrdinal);

		// No state key for the pin leaves the name empty so the caller falls back to the existing
		// bean's name.
		if (pinState != null) {
			BHonString outputNameFromState = (BHonString) ascotDeviceInfo
					.getDeviceState().get(pinState);

			if (outputNameFromState != null) {
				String outputName = outputNameFromState.getValue();
				// An empty stored name is treated like a missing one.
				if (outputName.length() > 0) {
					name = outputName;
				}
			}
		}
		return name;
	}

	/**
	 * Cooling has three paths: conventional equipment with a Modulating type reads coolingMod and
	 * sets Analog or Floating, any Staged_ type sets a staged assignment and reads one pin per
	 * stage, and everything else sets None. Each path fills pinConsecutive and outputName before
	 * the bean is rebuilt.
	 */
	private final void populateCoolingTypeConfiguration(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit,
			BCvahuDeviceConfigBean deviceConfigBlock)
	throws Exception {
		// The device and factories are resolved here again because populateSession passes only the
		// BDeviceInfo.
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD()
		.resolve().get();
		final INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager
		.getInstance().getModelFactory(ascotDeviceInfo)
		.getNetworkInterfaceInfo();

		INetworkParam coolingTypeNetworkParam = networkInterfaceInfo
		.getNetworkParamsForBeanRef("outputsCfg.coolingOutputCfg.type");

		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance()
		.getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();

		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance()
		.getModelFactory(ascotDeviceInfo).getDeviceModel();

		// The cooling type tag read here chooses which of the three paths below runs.
		BEnum tempCoolingType = (BEnum) networkInterfaceRead
		.readNetworkParam(networkDevice,
				coolingTypeNetworkParam);
		String coolingTypeTag = tempCoolingType.getTag();


		// Get the value for the equipment type
		BEnum enumEquipType = (BEnum) networkInterfaceRead.readNetworkParam(
				networkDevice, networkInterfaceInfo
				.getNetworkParamsForBeanRef("configuration.equipmentType"));

		// This is the existing bean's assignment enum; it is overwritten in place below and copied
		// into the replacement bean later.
		BHonEnum outputAssignment = outputsCfg.getCoolingOutputCfg()
		.getOutputAssignment();

		// Four slots, enough for a four-pin bean; -1 marks a pin that was not assigned and is what
		// assignPins writes for unused slots.
		BHonInteger[] pinConsecutive = {new BHonInteger(-1), new BHonInteger(-1), new BHonInteger(-1), new BHonInteger(-1)};
		String outputName = "";

		UtilityClass.LOG.trace(new StringBuffer("Equipment Type: ").append(
				enumEquipType.getTag()).toString());
		UtilityClass.LOG.trace(new StringBuffer("Cooling Type: ").append(
				coolingTypeTag).toString());


		// 255 is a sentinel meaning no modulating enum was read; it stays 255 on the staged and
		// none paths, and loadValuesToBean runs only when it was replaced.
		int coolingTypeEnum = 255;
		// Heat pump equipment with a Modulating type skips this branch and, not being staged, ends
		// in the final else with None.
		if (isConventional(enumEquipType.getTag()) && isModulating(coolingTypeTag)) {

			// The modulating enum names the output pin, and its ordinal is kept in coolingTypeEnum
			// for loadValuesToBean.
			BEnum coolingModType = (BEnum) networkInterfaceRead
			.readNetworkParam(networkDevice,
					networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.coolingMod"));
			coolingTypeEnum = coolingModType.getOrdinal();
			// Pin lookup uses the raw ordinal; the floating branch below replaces this result with
			// the open and close pins.
			int ascotEquipPinNum[] = deviceModelInfo
			.getOutputPinsForEnumeration(coolingModType
					.getOrdinal());
			outputName = getOutputName(ascotDeviceInfo,
					deviceModelInfo, coolingModType);


			// A modulating tag that is neither AO nor Float sets no assignment, so the existing
			// bean's value is kept and no pin is filled.
			if (isAnalog(coolingModType.getTag())) {
				UtilityClass.LOG.trace("Analog type");

				BCvahuCoolingTypeConventionalEnum analogType = BCvahuCoolingTypeConventionalEnum.Analog;
				outputAssignment.setValue(analogType);
				// Analog type cooling always has only one pin
				pinConsecutive[0] = new BHonInteger(ascotEquipPinNum[0]);
			} else if (isFloating(coolingModType.getTag())) {
				UtilityClass.LOG.trace("Floating type");

				BCvahuCoolingTypeConventionalEnum analogType = BCvahuCoolingTypeConventionalEnum.Floating;
				outputAssignment.setValue(analogType);

				// set the labels for select open /close
				String coolingCloseLabel = new StringBuffer().append(coolingModType.getTag())
											.append(".close").toString();
				// For a floating output, the close and open pins are separate parameters named by
				// the modulating tag followed by .close or .open.
				String coolingOpenLabel = new StringBuffer().append(coolingModType.getTag())
											.append(".open").toString();
				BEnum enumFloatingCloseOutputPin = (BEnum) networkInterfaceRead.readNetworkParam(
						networkDevice, networkInterfaceInfo
						.getNetworkParamsForBeanRef(coolingCloseLabel));

				BEnum enumFloatingOutputPin = (BEnum) networkInterfaceRead.readNetworkParam(
						networkDevice, networkInterfaceInfo
						.getNetworkParamsForBeanRef(coolingOpenLabel));

				// The floating output's name comes from the open pin, replacing the one taken from
				// the modulating enum above.
				outputName = getOutputName(ascotDeviceInfo,
						deviceModelInfo, enumFloatingOutputPin);

				// getFloatOrdinal converts the pin enum ordinal before the pin lookup; the open
				// pin goes to slot 0 and the close pin to slot 1.
				ascotEquipPinNum = deviceModelInfo
					.getOutputPinsForEnumeration(getFloatOrdinal(enumFloatingOutputPin));
				// populate cooling open
				pinConsecutive[0] = new BHonInteger(ascotEquipPinNum[0]);

				// populate cool close
				ascotEquipPinNum = deviceModelInfo.getOutputPinsForEnumeration(getFloatOrdinal(enumFloatingCloseOutputPin));
				pinConsecutive[1] = new BHonInteger(ascotEquipPinNum[0]);

			}

		} else if (isStaged(coolingTypeTag)) {
			UtilityClass.LOG.trace("Staged type");

			// Both enums are built from the same tag, the heat pump one with a Compressor_ prefix,
			// and the equipment type then picks which one is stored.
			BCvahuCoolingTypeConventionalEnum conventionalEnum = BCvahuCoolingTypeConventionalEnum
			.make(coolingTypeTag);

			BCvahuCoolingTypeHeatPumpEnum heatPumpEnum = BCvahuCoolingTypeHeatPumpEnum
			.make("Compressor_" + coolingTypeTag);

			outputAssignment.setValue(isConventional(enumEquipType.getTag()) ? conventionalEnum
					: heatPumpEnum);

			// Fills pinConsecutive from the outputsCfg.coolingStg1 parameter onwards, one slot per
			// stage.
			BEnum enumStagedEquip = updateStagedPinAssignments(networkDevice, networkInterfaceInfo, networkInterfaceRead,
					deviceModelInfo, coolingTypeTag, pinConsecutive, "outputsCfg.coolingStg");

			// Null only for a stage count of 0, in which case the name falls back to the existing
			// bean's name.
			if (enumStagedEquip != null) {
				outputName = getOutputName(ascotDeviceInfo,
						deviceModelInfo, enumStagedEquip);
			}
		} else {
			// None is chosen from the enum family that matches the equipment type, so the
			// assignment always belongs to that equipment's enum.
			BCvahuCoolingTypeConventionalEnum conventionalEnum = BCvahuCoolingTypeConventionalEnum
			.None;

			BCvahuCoolingTypeHeatPumpEnum heatPumpEnum = BCvahuCoolingTypeHeatPumpEnum.None;

			outputAssignment.setValue(isConventional(enumEquipType.getTag()) ? conventionalEnum
					: heatPumpEnum);
		}

		UtilityClass.LOG.trace(new StringBuffer("coolingOutputAssignment: ")
		.append(outputAssignment.getValue().getTag()).toString());

		// The type map gives the concrete bean class for the property name and assignment tag;
		// newInstance below needs it to have an accessible no-argument constructor.
		Class outputCfgClass = ModelFactoryManager.getInstance()
		.getModelFactory(ascotDeviceInfo).getTypeMap().getTypeFor(
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
				outputAssignment.getValue().getTag());

		// Get the existing name before creating a new outputcfg
		String outputNameFromObj = outputsCfg.getCoolingOutputCfg()
		.getOutputName().getValue();

		// The old name must be read before the bean is replaced below, or it would be lost with
		// the discarded bean.
		if (outputName.length() == 0) {
			// if the name is not found, use the one from the obj
			outputName = outputNameFromObj;
		}

		// Create a new object with the right 'type' based on the output
		// assignment.
		outputsCfg.setCoolingOutputCfg((BOutputBean) outputCfgClass
				.newInstance());
		// Re-read through the getter so the following steps act on the new bean, not the discarded
		// one.
		final BOutputBean coolingOutputCfg = outputsCfg.getCoolingOutputCfg();

		// Update the assignment
		coolingOutputCfg.setOutputAssignment((BHonEnum) outputAssignment
				.newCopy());
		// A name from device state wins over the old bean's name; an empty result from both is
		// stored as empty.
		coolingOutputCfg.setOutputName(new BHonString(outputName));

		UtilityClass.LOG.trace(new StringBuffer(
		"Cooling assignment in new object: ").append(
				coolingOutputCfg.getOutputAssignment().getValue().getTag())
				.toString());
		UtilityClass.LOG.trace(new StringBuffer("Cooling output name: ").append(
				coolingOutputCfg.getOutputName().getValue()).toString());

		// assign pins to bean
		assignPins(pinConsecutive, coolingOutputCfg);

		// Only Analog and Floating assignments carry settings to load, and the comparisons ignore
		// case.
		String configObjectTagValue = coolingOutputCfg.getOutputAssignment()
		.getValue().getTag();
		if (configObjectTagValue
				.equalsIgnoreCase(BCvahuCoolingTypeConventionalEnum.Analog
						.getTag())
						|| configObjectTagValue
						.equalsIgnoreCase(BCvahuCoolingTypeConventionalEnum.Floating
								.getTag())) {

			UtilityClass.LOG.trace(new StringBuffer("CoolingTypeEnum.getOrdinal() ")
			.append(coolingTypeEnum).toString());

			// Keeps loadValuesToBean from being called with the sentinel when no modulating enum
			// was read.
			if (coolingTypeEnum != 255) {
				loadValuesToBean(coolingOutputCfg, coolingTypeEnum, ascotDeviceInfo, selectedUnit, networkDevice, deviceConfigBlock,
						BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg);
			}

		}
	}

	/**
	 * Converts a floating pin enum ordinal to the ordinal used for pin lookup: 23 and 24 drop by
	 * 15, giving 8 and 9, 25 becomes 7, and any other ordinal drops by 16.
	 */
	protected int getFloatOrdinal(BEnum pinEnum) {
		int pinOrdinal = pinEnum.getOrdinal();
		if ((23 == pinOrdinal) || (24 == pinOrdinal)) {
			pinOrdinal = pinOrdinal - 15;
		} else if (25 == pinOrdinal) {
			pinOrdinal = 7;
		} else {
			// Covers every ordinal not handled above, e.g. 20 becomes 4 and 22 becomes 6.
			pinOrdinal -= 16;
		}
		return pinOrdinal;
	}

	/**
	 * Mirrors populateCoolingTypeConfiguration for heating: modulating for conventional equipment
	 * only, staged, or none, with heating enums and the outputsCfg.heatingStg parameters.
	 */
	private final void populateHeatingTypeConfiguration(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit,
			BCvahuDeviceConfigBean deviceConfigBlock)
	throws Exception {
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();

		final INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo)
		.getNetworkInterfaceInfo();

		INetworkParam heatingtypeNetparam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.heatingOutputCfg.type");

		IRead ascotRead = ReadWriteFactoryManager.getInstance().
		getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();

		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getDeviceModel();

		// The heating type enum is used only for its tag, which chooses the path below.
		String typeTag = ((BEnum) ascotRead.readNetworkParam(networkDevice, heatingtypeNetparam)).getTag();

		// Get the value for equipment type
		BEnum enumEquipType = (BEnum) ascotRead
		.readNetworkParam(
				networkDevice,
				networkInterfaceInfo
				.getNetworkParamsForBeanRef("configuration.equipmentType"));

		BHonEnum outputAssignment = outputsCfg.getHeatingOutputCfg()
		.getOutputAssignment();

		BHonInteger[] pinConsecutive = {new BHonInteger(-1), new BHonInteger(-1), new BHonInteger(-1), new BHonInteger(-1)};
		String outputName = "";

		UtilityClass.LOG.trace(new StringBuffer("Equipment Type: ").append(enumEquipType.getTag()).toString());
		UtilityClass.LOG.trace(new StringBuffer("Heating Type: ").append(typeTag).toString());

		// To display modulating details
		int heatingEnumOrdinal = 255;
		// As in cooling, a Modulating type under heat pump equipment ends in the None branch, and
		// heatingEnumOrdinal stays 255.
		if (isConventional(enumEquipType.getTag()) && isModulating(typeTag)) {
			BEnum heatingModType = (BEnum) ascotRead
			.readNetworkParam(
					networkDevice,
					networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputsCfg.heatingMod"));
			heatingEnumOrdinal = heatingModType.getOrdinal();
			// Raw-ordinal pin lookup used by the analog branch; the floating branch replaces it.
			int selectedPinNum[] = deviceModelInfo
			.getOutputPinsForEnumeration(heatingModType.getOrdinal());
			outputName = getOutputName(ascotDeviceInfo, deviceModelInfo, heatingModType);

			if (isAnalog(heatingModType.getTag())) {
				UtilityClass.LOG.trace("Analog type");

				BCvahuHeatingTypeConvEnum analogType = BCvahuHeatingTypeConvEnum.AnalogHeat;
				outputAssignment.setValue(analogType);

				pinConsecutive[0] = new BHonInteger(selectedPinNum[0]);

			} else if (isFloating(heatingModType.getTag()))  {
				UtilityClass.LOG.trace("Floating type");

				BCvahuHeatingTypeConvEnum analogType = BCvahuHeatingTypeConvEnum.FloatingHeat;
				outputAssignment.setValue(analogType);

				//set the labels for select open /close
				String heatingCloseLabel = new StringBuffer().append(heatingModType.getTag())
											.append(".close").toString();
				String heatingOpenLabel = new StringBuffer().append(heatingModType.getTag())
											.append(".open").toString();
				// The close pin is read first and the open pin second, but the slot order is still
				// open in 0 and close in 1.
				BEnum heatingFloatingCloseOutputPin = (BEnum) ascotRead.readNetworkParam(
						networkDevice, networkInterfaceInfo
						.getNetworkParamsForBeanRef(heatingCloseLabel));

				BEnum heatingFloatingOpenOutputPin = (BEnum) ascotRead.readNetworkParam(
						networkDevice, networkInterfaceInfo
						.getNetworkParamsForBeanRef(heatingOpenLabel));

				outputName = getOutputName(ascotDeviceInfo,
						deviceModelInfo,heatingFloatingOpenOutputPin);

				// Open and close pins both go through getFloatOrdinal before the lookup, as in
				// cooling.
				selectedPinNum = deviceModelInfo
					.getOutputPinsForEnumeration(getFloatOrdinal(heatingFloatingOpenOutputPin));
				// open pin
				pinConsecutive[0] = new BHonInteger(selectedPinNum[0]);

				// populate close pin
				selectedPinNum = deviceModelInfo.getOutputPinsForEnumeration(getFloatOrdinal(heatingFloatingCloseOutputPin));
				pinConsecutive[1] = new BHonInteger(selectedPinNum[0]);

			}

		} else if (isStaged(typeTag)) {
			UtilityClass.LOG.trace("Staged type");

			// Staged tags get a Heating_ prefix for conventional equipment and Aux_Heat_ for heat
			// pump, e.g. a type tag Staged_2 gives Heating_Staged_2 or Aux_Heat_Staged_2.
			BCvahuHeatingTypeConvEnum conventionalEnum = BCvahuHeatingTypeConvEnum
			.make("Heating_" + typeTag);

			BCvahuHeatingTypeHeatPumpEnum heatPumpEnum = BCvahuHeatingTypeHeatPumpEnum
			.make("Aux_Heat_" + typeTag);

			// Both enums are made before the choice, so each prefixed tag is looked up whatever
			// the equipment type.
			outputAssignment.setValue(isConventional(enumEquipType.getTag()) ? conventionalEnum : heatPumpEnum);

			BEnum enumStagedEquip = updateStagedPinAssignments(networkDevice, networkInterfaceInfo, ascotRead,
					deviceModelInfo, typeTag, pinConsecutive, "outputsCfg.heatingStg");

			if (enumStagedEquip != null) {
				outputName = getOutputName(ascotDeviceInfo, deviceModelInfo, enumStagedEquip);
			}
		} else {
			BCvahuHeatingTypeConvEnum conventionalEnum = BCvahuHeatingTypeConvEnum.None;

			BCvahuHeatingTypeHeatPumpEnum heatPumpEnum = BCvahuHeatingTypeHeatPumpEnum.None;

			outputAssignment.setValue(isConventional(enumEquipType.getTag()) ? conventionalEnum : heatPumpEnum);
		}

		UtilityClass.LOG.trace(new StringBuffer("heatingOutputAssignment: ").append(outputAssignment.getValue().getTag()).toString());

		// Bean class chosen by the heating property name and the assignment tag set above.
		Class outputCfgClass = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getTypeMap()
		.getTypeFor(BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(), outputAssignment.getValue().getTag());

		// Get the existing name before creating a new outputcfg
		String outputNameFromObj = outputsCfg.getHeatingOutputCfg()
		.getOutputName().getValue();

		// The old bean's name is the fallback when device state has no name for the pin.
		if (outputName.length() == 0) {
			// if the name is not found, use the one from the obj
			outputName = outputNameFromObj;
		}

		// Create a new object with the right 'type' based on the output
		// assignment.
		outputsCfg.setHeatingOutputCfg((BOutputBean) outputCfgClass
				.newInstance());
		// From here on heatingOutputCfg is the newly created bean.
		final BOutputBean heatingOutputCfg = outputsCfg.getHeatingOutputCfg();

		// Update the assignment
		heatingOutputCfg.setOutputAssignment((BHonEnum) outputAssignment
				.newCopy());
		heatingOutputCfg.setOutputName(new BHonString(outputName));

		UtilityClass.LOG.trace(new StringBuffer(
		"Heating assignment in new object: ").append(
				heatingOutputCfg.getOutputAssignment().getValue().getTag())
				.toString());

		// Writes every collected pin; slots left at -1 mark unassigned pins.
		assignPins(pinConsecutive, heatingOutputCfg);

		String heatingOutputAssignment = heatingOutputCfg.getOutputAssignment().getValue().getTag();
		// Only AnalogHeat and FloatingHeat assignments load settings, compared ignoring case.
		if (heatingOutputAssignment.equalsIgnoreCase(BCvahuHeatingTypeConvEnum.AnalogHeat.getTag()) || heatingOutputAssignment.equalsIgnoreCase(BCvahuHeatingTypeConvEnum.FloatingHeat.getTag())) {

			UtilityClass.LOG.trace(new StringBuffer("heatingTypeEnum.getOrdinal() ").append(heatingEnumOrdinal).toString());
			// Skipped while the sentinel is still in place, i.e. when no modulating enum was read.
			if (heatingEnumOrdinal != 255) {
				loadValuesToBean(heatingOutputCfg, heatingEnumOrdinal, ascotDeviceInfo, selectedUnit, networkDevice, deviceConfigBlock,
						BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg);
			}

		}
	}

	/**
	 * Fan output is single-pin: an AO or DO assignment becomes DigitalControl with one pin,
	 * anything else becomes Undefined with pin -1, and no analog or PWM settings are loaded.
	 */
	private final void populateFanTypeConfiguration(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit)
	throws Exception {
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();
		final INetworkInterfaceInfo networkInterfaceInfo =
								ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getNetworkInterfaceInfo();
		INetworkParam fanNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.fanOutputCfg.OutputAssignment");
		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getDeviceModel();

		// Stays -1 unless an AO or DO pin is found below.
		BHonInteger outPin = new BHonInteger(-1);
		String outputName = "";
		BHonEnum outputAssignment = outputsCfg.getFanOutputCfg().getOutputAssignment();

		BEnum fanEnum = (BEnum) networkInterfaceRead.readNetworkParam( networkDevice, fanNetworkParam);
		String fanEnumTag = fanEnum.getTag();

		// Analog pins are recorded as DigitalControl too, the same as digital ones.
		if (isAnalog(fanEnumTag) || isDigital(fanEnumTag)) {
			UtilityClass.LOG.trace("Fan: AO/DO Pin");
 			// Only the first pin the model reports for the enum is used.
 			int ascotPinNum[] = deviceModelInfo.getOutputPinsForEnumeration(fanEnum.getOrdinal());

 			BAdditionalOutputEnum additionalOutputEnum = BAdditionalOutputEnum.DigitalControl;
			outputAssignment.setValue(additionalOutputEnum);

			outPin = new BHonInteger(ascotPinNum[0]);

			outputName = getOutputName(ascotDeviceInfo, deviceModelInfo, fanEnum);

		} else {
			UtilityClass.LOG.trace("Fan: No Pin");

			// Undefined leaves the output name empty, so the existing bean's name is kept.
			BAdditionalOutputEnum additionalOutputEnum = BAdditionalOutputEnum.Undefined;
			outputAssignment.setValue(additionalOutputEnum);
		}

		UtilityClass.LOG.trace(new StringBuffer("fanOutputAssignment: ").append(outputAssignment.getValue().getTag()).toString());

		// The fan property name and the assignment tag pick the bean class.
		Class fanOutputCfgClass = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getTypeMap()
		.getTypeFor(BCvahuOutputsConfigurationBean.fanOutputCfg.getName(), outputAssignment.getValue().getTag());

		// Get the existing name before creating a new outputcfg
		String outputNameFromObj = outputsCfg.getFanOutputCfg().getOutputName().getValue();

		// Fallback to the name captured before the bean is replaced.
		if (outputName.length() == 0) {
			// if the name is not found, use the one from the obj
			outputName = outputNameFromObj;
		}

		// Create a new object with the right 'type' based on the output assignment.
		outputsCfg.setFanOutputCfg((BOutputBean) fanOutputCfgClass.newInstance());
		// Re-read so the following calls act on the new bean.
		final BOutputBean fanOutputCfg = outputsCfg.getFanOutputCfg();

		fanOutputCfg.setOutputAssignment((BHonEnum) outputAssignment.newCopy());
		fanOutputCfg.setOutputName(new BHonString(outputName));

		UtilityClass.LOG.trace(new StringBuffer("Fan assignment in new object: ").append(fanOutputCfg.getOutputAssignment().getValue().getTag()).toString());


		// A single pin, so it is set directly instead of through assignPins.
		fanOutputCfg.setPin(outPin);
	}

	/**
	 * Same shape as the fan output, for the change-over relay; the two branches draw on different
	 * enum families, DigitalControl from BCORHeatPumpEnum and Undefined from BCORConventionalEnum,
	 * whatever the equipment type.
	 */
	private final void populateChangeOverRelayTypeConfiguration(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit)
	throws Exception {
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();
		final INetworkInterfaceInfo networkInterfaceInfo =
								ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getNetworkInterfaceInfo();
		INetworkParam fanNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.changeOverRelayOutputCfg.OutputAssignment");
		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getDeviceModel();

		// Stays -1 unless an AO or DO pin is found.
		BHonInteger outPin = new BHonInteger(-1);
		String outputName = "";
		BHonEnum outputAssignment = outputsCfg.getChangeOverRelayOutputCfg().getOutputAssignment();

		BEnum corEnum = (BEnum) networkInterfaceRead.readNetworkParam( networkDevice, fanNetworkParam);
		String corEnumTag = corEnum.getTag();

		// AO and DO tags are treated alike; both get DigitalControl and one pin.
		if (isAnalog(corEnumTag) || isDigital(corEnumTag)) {
			UtilityClass.LOG.trace("Change Over Relay: AO/DO Pin");
 			int ascotPinNum[] = deviceModelInfo.getOutputPinsForEnumeration(corEnum.getOrdinal());

 			BCORHeatPumpEnum heatPumpEnum = BCORHeatPumpEnum.DigitalControl;
 			outputAssignment.setValue(heatPumpEnum);

			outPin = new BHonInteger(ascotPinNum[0]);

			outputName = getOutputName(ascotDeviceInfo, deviceModelInfo, corEnum);

		} else {
			UtilityClass.LOG.trace("Change over relay: No Pin");

			BCORConventionalEnum conventionalEnum = BCORConventionalEnum.Undefined;
			outputAssignment.setValue(conventionalEnum);
		}

		UtilityClass.LOG.trace(new StringBuffer("corOutputAssignment: ").append(outputAssignment.getValue().getTag()).toString());

		// Class lookup keyed by the change-over relay property name and the assignment tag.
		Class fanOutputCfgClass = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getTypeMap()
		.getTypeFor(BCvahuOutputsConfigurationBean.changeOverRelayOutputCfg.getName(), outputAssignment.getValue().getTag());

		// Get the existing name before creating a new outputcfg
		String outputNameFromObj = outputsCfg.getChangeOverRelayOutputCfg().getOutputName().getValue();

		if (outputName.length() == 0) {
			// if the name is not found, use the one from the obj
			outputName = outputNameFromObj;
		}

		// Create a new object with the right 'type' based on the output assignment.
		outputsCfg.setChangeOverRelayOutputCfg((BOutputBean) fanOutputCfgClass.newInstance());
		final BOutputBean fanOutputCfg = outputsCfg.getChangeOverRelayOutputCfg();

		fanOutputCfg.setOutputAssignment((BHonEnum) outputAssignment.newCopy());
		fanOutputCfg.setOutputName(new BHonString(outputName));

		UtilityClass.LOG.trace(new StringBuffer("Change Over Relay assignment in new object: ").append(fanOutputCfg.getOutputAssignment().getValue().getTag()).toString());


		// Single-pin bean, so only pin is set.
		fanOutputCfg.setPin(outPin);
	}

	/**
	 * Generic single-pin reader for outputs addressed by property name: outputName is the property
	 * on outputsCfg, while outputName1 carries the display name stored on the bean.
	 */
	private final void populateDigitalOutput(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit, final String refDigitalBean, BHonEnum digitalOutputCfg,final String outputName)
	throws Exception {
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();
		final INetworkInterfaceInfo networkInterfaceInfo =
								ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getNetworkInterfaceInfo();
		INetworkParam fanNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef(refDigitalBean);
		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getDeviceModel();

		BHonInteger outPin = new BHonInteger(-1);
		String outputName1 = "";
		// Alias of the existing bean's assignment enum, overwritten in place and copied into the
		// new bean later.
		BHonEnum outputAssignment = digitalOutputCfg;

		BEnum corEnum = (BEnum) networkInterfaceRead.readNetworkParam( networkDevice, fanNetworkParam);
		String corEnumTag = corEnum.getTag();

		// AO and DO pins both become DigitalControl with the first reported pin; other tags become
		// Undefined with pin -1.
		if (isAnalog(corEnumTag) || isDigital(corEnumTag)) {
			UtilityClass.LOG.trace(new StringBuffer().append(outputName).append(": AO/DO Pin").toString());
 			int ascotPinNum[] = deviceModelInfo.getOutputPinsForEnumeration(corEnum.getOrdinal());

 			BAdditionalOutputEnum heatPumpEnum = BAdditionalOutputEnum.DigitalControl;
 			outputAssignment.setValue(heatPumpEnum);

			outPin = new BHonInteger(ascotPinNum[0]);

			outputName1 = getOutputName(ascotDeviceInfo, deviceModelInfo, corEnum);

		} else {
			UtilityClass.LOG.trace(new StringBuffer().append(outputName).append(": No Pin").toString());

			BAdditionalOutputEnum conventionalEnum = BAdditionalOutputEnum.Undefined;
			outputAssignment.setValue(conventionalEnum);
		}

		UtilityClass.LOG.trace(new StringBuffer().append(outputName).append(':').append(outputAssignment.getValue().getTag()).toString());

		// The property name keys both the type map lookup and the get and set on outputsCfg below.
		Class fanOutputCfgClass = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getTypeMap()
		.getTypeFor(outputName, outputAssignment.getValue().getTag());

		// Get the existing name before creating a new outputcfg
		String outputNameFromObj = ((BOutputBean) outputsCfg.get(outputName)).getOutputName().getValue();

		// The old bean's name, read before replacement, is used when device state has none.
		if (outputName1.length() == 0) {
			// if the name is not found, use the one from the obj
			outputName1 = outputNameFromObj;
		}

		// Create a new object with the right 'type' based on the output assignment.
		outputsCfg.set(outputName, (BValue) fanOutputCfgClass.newInstance());
		// Read back by name; the class from the type map must extend BOutputBean or this cast
		// throws ClassCastException.
		final BOutputBean fanOutputCfg = (BOutputBean) outputsCfg.get(outputName);

		fanOutputCfg.setOutputAssignment((BHonEnum) outputAssignment.newCopy());
		fanOutputCfg.setOutputName(new BHonString(outputName1));

		UtilityClass.LOG.trace(new StringBuffer().append(outputName).append(" assignment in new object: ").append(fanOutputCfg.getOutputAssignment().getValue().getTag()).toString());


		// Single pin, set directly.
		fanOutputCfg.setPin(outPin);
	}

	/**
	 * Reads a free analog output: analog gives FreeAnalog with one pin, floating gives
	 * FreeFloating with open and close pins, and anything else gives Undefined. For the first two,
	 * loadValuesToBean then fills settings, with sensorNetworkIf naming the sync input property
	 * for floating outputs.
	 */
	private final void populateFreeAnalogOutputs(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit, final String refFreeAnalog, BHonEnum digitalOutputCfg,final String outputName,
			BCvahuDeviceConfigBean deviceConfigBlock,Property sensorNetworkIf
	)
	throws Exception {
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();
		final INetworkInterfaceInfo networkInterfaceInfo =
								ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getNetworkInterfaceInfo();
		INetworkParam fanNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef(refFreeAnalog);
		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getDeviceModel();

		// Two slots only, for open and close; assignPins reads slot 2 or 3 only if the chosen bean
		// class implements a three- or four-pin interface.
		BHonInteger[] outPin = {new BHonInteger(-1),new BHonInteger(-1)};
		BHonEnum outputAssignment = digitalOutputCfg;
		// The initial 255 is overwritten at once by the read enum's ordinal.
		int enumOrdinal = 255;

		BEnum freeAnalogEnum = (BEnum) networkInterfaceRead.readNetworkParam( networkDevice, fanNetworkParam);
		enumOrdinal = freeAnalogEnum.getOrdinal();

 		// Looked up before the type is known; the floating branch replaces it and the Undefined
 		// branch does not use it.
 		int ascotPinNum[] = deviceModelInfo.getOutputPinsForEnumeration(freeAnalogEnum.getOrdinal());
 		// The name is looked up for every type, so even an Undefined output can take its name from
 		// device state.
 		String outputName1 = getOutputName(ascotDeviceInfo, deviceModelInfo, freeAnalogEnum);

 		// Analog takes precedence; only tags that do not start with AO are tested for Float.
 		if (isAnalog(freeAnalogEnum.getTag())) {
			UtilityClass.LOG.trace("Analog type");

			BCvahuAdditionalAnalogOPEnum analogType = BCvahuAdditionalAnalogOPEnum.FreeAnalog;
			outputAssignment.setValue(analogType);
			// Analog type always has only one pin
			outPin[0] = new BHonInteger(ascotPinNum[0]);

		} else if (isFloating(freeAnalogEnum.getTag())) {
			UtilityClass.LOG.trace("Floating type");

			BCvahuAdditionalAnalogOPEnum floatingType = BCvahuAdditionalAnalogOPEnum.FreeFloating;
			outputAssignment.setValue(floatingType);


			// set the labels for select open /close
			String closeFloating = new StringBuffer().append(freeAnalogEnum.getTag())
										.append(".close").toString();
			// Close and open pin parameters are the floating tag followed by .close or .open, as
			// for cooling and heating.
			String openFloating = new StringBuffer().append(freeAnalogEnum.getTag())
										.append(".open").toString();
			BEnum enumFloatingOutputClosePin = (BEnum) networkInterfaceRead.readNetworkParam(
					networkDevice, networkInterfaceInfo
					.getNetworkParamsForBeanRef(closeFloating));

			BEnum enumFloatingOutputOpenPin = (BEnum) networkInterfaceRead.readNetworkParam(
					networkDevice, networkInterfaceInfo
					.getNetworkParamsForBeanRef(openFloating));

			outputName1 = getOutputName(ascotDeviceInfo,
					deviceModelInfo,enumFloatingOutputOpenPin);

			// The open pin ordinal goes through getFloatOrdinal and fills slot 0; the close pin
			// fills slot 1.
			ascotPinNum = deviceModelInfo.getOutputPinsForEnumeration(getFloatOrdinal(enumFloatingOutputOpenPin));
			// populate open pin
			outPin[0] = new BHonInteger(ascotPinNum[0]);

			// populate close pin
			ascotPinNum = deviceModelInfo.getOutputPinsForEnumeration(getFloatOrdinal(enumFloatingOutputClosePin));
			outPin[1] = new BHonInteger(ascotPinNum[0]);

		} else {
			UtilityClass.LOG.trace("FREE ANALOG: No Pin");

			// No pins are set, so both slots keep -1.
			BCvahuAdditionalAnalogOPEnum conventionalEnum = BCvahuAdditionalAnalogOPEnum.Undefined;
			outputAssignment.setValue(conventionalEnum);
		}

		UtilityClass.LOG.trace(new StringBuffer("Free Analog OutputAssignment: ").append(outputAssignment.getValue().getTag()).toString());

		// Bean class chosen by the free output's property name and its assignment tag.
		Class fanOutputCfgClass = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getTypeMap()
		.getTypeFor(outputName, outputAssignment.getValue().getTag());

		// Get the existing name before creating a new outputcfg
		String outputNameFromObj = ((BOutputBean) outputsCfg.get(outputName)).getOutputName().getValue();

		// Falls back to the old bean's name when device state gave none.
		if (outputName1.length() == 0) {
			// if the name is not found, use the one from the obj
			outputName1 = outputNameFromObj;
		}

		// Create a new object with the right 'type' based on the output assignment.
		outputsCfg.set(outputName, (BOutputBean) fanOutputCfgClass.newInstance());
		// Read back by property name so the following steps act on the new bean.
		final BOutputBean fanOutputCfg = (BOutputBean) outputsCfg.get(outputName);

		fanOutputCfg.setOutputAssignment((BHonEnum) outputAssignment.newCopy());
		fanOutputCfg.setOutputName(new BHonString(outputName1));

		UtilityClass.LOG.trace(new StringBuffer("Free Analog assignment in new object: ").append(fanOutputCfg.getOutputAssignment().getValue().getTag()).toString());

		// Writes the open and close pins where the bean class has room for them.
		assignPins(outPin, fanOutputCfg);

		String freeAnalogTag = fanOutputCfg.getOutputAssignment().getValue().getTag();
		// Only FreeAnalog and FreeFloating assignments load settings, compared ignoring case.
		if (freeAnalogTag.equalsIgnoreCase(BCvahuAdditionalAnalogOPEnum.FreeAnalog.getTag())
						|| freeAnalogTag.equalsIgnoreCase(BCvahuAdditionalAnalogOPEnum.FreeFloating.getTag())) {

			UtilityClass.LOG.trace(new StringBuffer("FreeAnalog.getOrdinal() ")
			.append(enumOrdinal).toString());

			// enumOrdinal is the read enum's ordinal, so this check fails only when that ordinal
			// itself is 255.
			if (enumOrdinal != 255) {
				loadValuesToBean(fanOutputCfg, enumOrdinal, ascotDeviceInfo, selectedUnit, networkDevice, deviceConfigBlock,
						sensorNetworkIf);
			}

		}
	}

	/**
	 * The economizer first checks the digital assignment parameter; only when that holds no AO or
	 * DO pin does it read the modulating parameter and choose analog, floating or None.
	 */
	private final void populateEconomizerConfiguration(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit, BCvahuDeviceConfigBean deviceConfigBlock)
	throws Exception {
		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();
		final INetworkInterfaceInfo networkInterfaceInfo =
								ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getNetworkInterfaceInfo();
		// The digital assignment parameter is read first and decides whether the modulating one is
		// read at all.
		INetworkParam fanNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.economizerOutputCfg.Dig.OutputAssignment");
		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(ascotDeviceInfo).getNetworkInterfaceReadOffline();
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getDeviceModel();

		// Two slots, for a single pin or a floating open and close pair.
		BHonInteger[] outPin = {new BHonInteger(-1),new BHonInteger(-1)};
		String outputName = "";
		BHonEnum outputAssignment = outputsCfg.getEconomizerOutputCfg().getOutputAssignment();
		// Stays 255 on the digital path, so no settings are loaded for a digital economizer.
		int enumOrdinal = 255;
		BEnum economizerEnum = (BEnum) networkInterfaceRead.readNetworkParam( networkDevice, fanNetworkParam);
		String ecomizerEnumTag = economizerEnum.getTag();

		// A digital economizer gets DigitalControl and the first reported pin.
		if (isAnalog(ecomizerEnumTag) || isDigital(ecomizerEnumTag)) {
			UtilityClass.LOG.trace(new StringBuffer("ECONOMIZER PKG: AO/DO Pin ").append(ecomizerEnumTag).toString());
 			int ascotPinNum[] = deviceModelInfo.getOutputPinsForEnumeration(economizerEnum.getOrdinal());

 			BCvahuEconomizerEnum economizerEnumDig = BCvahuEconomizerEnum.DigitalControl;
 			outputAssignment.setValue(economizerEnumDig);

			outPin[0] = new BHonInteger(ascotPinNum[0]);
			outputName = getOutputName(ascotDeviceInfo, deviceModelInfo, economizerEnum);

		} else {

			// check if Mod is assigned
			fanNetworkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputsCfg.economizerOutputCfg.Mod.OutputAssignment");
			// Replaces the digital enum; from here only the modulating enum is used, and its
			// ordinal feeds loadValuesToBean.
			economizerEnum = (BEnum) networkInterfaceRead.readNetworkParam(networkDevice, fanNetworkParam);
			enumOrdinal = economizerEnum.getOrdinal();

	 		// Raw-ordinal lookup used by the analog branch; the floating branch replaces it.
	 		int ascotPinNum[] = deviceModelInfo.getOutputPinsForEnumeration(economizerEnum.getOrdinal());
	 		outputName = getOutputName(ascotDeviceInfo, deviceModelInfo, economizerEnum);

	 		// Analog is tested before floating, as in the other outputs.
	 		if (isAnalog(economizerEnum.getTag())) {
				UtilityClass.LOG.trace("Analog type");

				BCvahuModulatingEconomizerEnum modEconoAnalog = BCvahuModulatingEconomizerEnum.EconoAnalog;
				outputAssignment.setValue(modEconoAnalog);
				// Analog type always has only one pin
				outPin[0] = new BHonInteger(ascotPinNum[0]);

			} else if (isFloating(economizerEnum.getTag())) {
				UtilityClass.LOG.trace("Floating type");

				// Floating economizers read separate open and close pin parameters named from the
				// modulating tag.
				BCvahuModulatingEconomizerEnum modEconoFloating = BCvahuModulatingEconomizerEnum.EconoFloating;
				outputAssignment.setValue(modEconoFloating);


				// set the labels for select open /close
				String closeFloating = new StringBuffer().append(economizerEnum.getTag())
											.append(".close").toString();
				String openFloating = new StringBuffer().append(economizerEnum.getTag())
											.append(".open").toString();
				BEnum enumFloatingOutputClosePin = (BEnum) networkInterfaceRead.readNetworkParam(
						networkDevice, networkInterfaceInfo
						.getNetworkParamsForBeanRef(closeFloating));

				// The open pin also supplies the output name.
				BEnum enumFloatingOutputOpenPin = (BEnum) networkInterfaceRead.readNetworkParam(
						networkDevice, networkInterfaceInfo
						.getNetworkParamsForBeanRef(openFloating));

				outputName = getOutputName(ascotDeviceInfo,
						deviceModelInfo,enumFloatingOutputOpenPin);

				// Open pin to slot 0 and close pin to slot 1, both converted through
				// getFloatOrdinal.
				ascotPinNum = deviceModelInfo.getOutputPinsForEnumeration(getFloatOrdinal(enumFloatingOutputOpenPin));
				// populate open pin
				outPin[0] = new BHonInteger(ascotPinNum[0]);

				// populate close pin
				ascotPinNum = deviceModelInfo.getOutputPinsForEnumeration(getFloatOrdinal(enumFloatingOutputClosePin));
				outPin[1] = new BHonInteger(ascotPinNum[0]);

			} else {
				// Neither assignment parameter names a pin, so the economizer gets None from
				// BCvahuEconomizerEnum, not from the modulating enum.
				UtilityClass.LOG.trace("ECONOMIZER: No Pin");

				BCvahuEconomizerEnum economizerEnumNone = BCvahuEconomizerEnum.None;
				outputAssignment.setValue(economizerEnumNone);
			}
		}

		UtilityClass.LOG.trace(new StringBuffer("economizer OutputAssignment: ").append(outputAssignment.getValue().getTag()).toString());

		// Class lookup keyed by the economizer property name and the assignment tag, which may
		// come from either economizer enum.
		Class fanOutputCfgClass = ModelFactoryManager.getInstance().getModelFactory(ascotDeviceInfo).getTypeMap()
		.getTypeFor(BCvahuOutputsConfigurationBean.economizerOutputCfg.getName(), outputAssignment.getValue().getTag());

		// Get the existing name before creating a new outputcfg
		String outputNameFromObj = outputsCfg.getEconomizerOutputCfg().getOutputName().getValue();

		if (outputName.length() == 0) {
			// if the name is not found, use the one from the obj
			outputName = outputNameFromObj;
		}

		// Create a new object with the right 'type' based on the output assignment.
		outputsCfg.setEconomizerOutputCfg((BOutputBean) fanOutputCfgClass.newInstance());
		final BOutputBean fanOutputCfg = outputsCfg.getEconomizerOutputCfg();

		fanOutputCfg.setOutputAssignment((BHonEnum) outputAssignment.newCopy());
		fanOutputCfg.setOutputName(new BHonString(outputName));

		UtilityClass.LOG.trace(new StringBuffer("economizer assignment in new object: ").append(fanOutputCfg.getOutputAssignment().getValue().getTag()).toString());

		// Writes the one or two collected pins into the new bean.
		assignPins(outPin, fanOutputCfg);

		String ecomEconomizerTag = fanOutputCfg.getOutputAssignment().getValue().getTag();
		// Only EconoAnalog and EconoFloating carry settings, so a DigitalControl or None
		// economizer stops here.
		if (ecomEconomizerTag.equalsIgnoreCase(BCvahuModulatingEconomizerEnum.EconoAnalog.getTag())
						|| ecomEconomizerTag.equalsIgnoreCase(BCvahuModulatingEconomizerEnum.EconoFloating.getTag())) {

			UtilityClass.LOG.trace(new StringBuffer("EconoEnum.getOrdinal() ")
			.append(enumOrdinal).toString());

			// Guards against loading settings with the sentinel still in place.
			if (enumOrdinal != 255) {

				loadValuesToBean(fanOutputCfg, enumOrdinal, ascotDeviceInfo, selectedUnit, networkDevice, deviceConfigBlock,
						BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg);
			}

		}
	}

	/**
	 * Only an AO tag gives an LED assignment, WallModAnalog; every other tag, digital included,
	 * gives None with pin -1.
	 */
	public void populateWallModLEDConfiguration(BCvahuOutputsConfigurationBean outputsCfg,
			final BDeviceInfo ascotDeviceInfo, int selectedUnit, BCvahuDeviceConfigBean deviceConfigBlock)
	throws Exception {

		final BDevice networkDevice = (BDevice) ascotDeviceInfo.getDeviceORD().resolve().get();
		// The LED assignment parameter is found through the model factory's network interface
		// info.
		final INetworkParam wallModLEDRef = ModelFactoryManager
		.getInstance()
		.getModelFactory(ascotDeviceInfo)
		.getNetworkInterfaceInfo()
		.getNetworkParamsForBeanRef(
				"outputsCfg.wallModuleOccStatusLED.OutputAssignment");

		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance()
		.getReadWriteFactory(ascotDeviceInfo)
		.getNetworkInterfaceReadOffline();

		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance()
		.getModelFactory(ascotDeviceInfo).getDeviceModel();

		// Single pin holder, -1 unless an analog pin is found.
		BHonInteger pinConsecutive = new BHonInteger(-1);
		String name = "";

 		BHonEnum outputAssignment = outputsCfg.getWallModuleOccStatusLED()
 				.getOutputAssignment();

		BEnum wallModLEDTypeEnum = (BEnum) networkInterfaceRead
		.readNetworkParam(networkDevice, wallModLEDRef);
		String wallModLEDTypeTag = wallModLEDTypeEnum.getTag();

		UtilityClass.LOG.trace(new StringBuffer(" wallModLEDTypeTag .... ").append(wallModLEDTypeTag).toString());

		// Only the AO prefix is accepted for the LED; DO tags fall into the None branch.
		if (isAnalog(wallModLEDTypeTag)) {
			UtilityClass.LOG.trace("WALL MOD LED: AO Pin");
			UtilityClass.LOG.trace(new StringBuffer("wallModLEDTypeEnum.getOrdinal() ").append(wallModLEDTypeEnum.getOrdinal()).toString());
			// The LED ordinal is mapped through getOrdinalForWallMod before the pin lookup, e.g.
			// ordinal 16 looks up the pins for ordinal 1.
			int ascotEquipPinNum[] = deviceModelInfo
			.getOutputPinsForEnumeration(getOrdinalForWallMod(wallModLEDTypeEnum.getOrdinal()));

			// WallModAnalog is the tag loadValuesToBean later checks to apply the same ordinal
			// mapping.
			BCvahuWallModuleLEDEnum wallKeypadEnum = BCvahuWallModuleLEDEnum.WallModAnalog;
			outputAssignment.setValue(wallKeypadEnum);
			// Analog type always has only one pin
			pinConsecutive = new BHonInteger(ascotEquipPinNum[0]);
			UtilityClass.LOG.trace(new StringBuffer("WALL MOD LED ASSIGNED TO PIN ... ").append(pinConsecutive.getValue()).toString());

			// The name lookup also maps the ordinal, so pin and name come from the same mapped
			// ordinal.
			name = getWallModLEDOutputName(ascotDeviceInfo, deviceModelInfo,
					wallModLEDTypeEnum);
		} else {
			UtilityClass.LOG.trace("WALL MOD LED: No Pin");

			BCvahuWallModuleLEDEnum wallKeypadEnum = BCvahuWallModuleLEDEnum.None;
			outputAssignment.setValue(wallKeypadEnum);
		}

		UtilityClass.LOG.trace(new StringBuffer("WallModLED OutputAssignment: ").append(outputAssignment.getValue().getTag()).toString());

		// Class lookup keyed by the LED property name and the assignment tag.
		Class casetApplConfigClass = ModelFactoryManager.getInstance()
		.getModelFactory(ascotDeviceInfo).getTypeMap().getTypeFor(
				BCvahuOutputsConfigurationBean.wallModuleOccStatusLED.getName(),
				outputAssignment.getValue().getTag());

		String outputNameFromObj = outputsCfg.getWallModuleOccStatusLED()
		.getOutputName().getValue();

		// Falls back to the name on the old bean, read before it is replaced.
		if (name.length() == 0) {
			// if the name is not found, use the one from the obj
			name = outputNameFromObj;
		}

		// Create a new object with the right 'type'

		outputsCfg.setWallModuleOccStatusLED((BOutputBean) casetApplConfigClass.newInstance());

		// Re-read so the following steps act on the new bean.
		final BOutputBean wallModOutputCfg = outputsCfg.getWallModuleOccStatusLED();

		wallModOutputCfg.setOutputAssignment((BHonEnum) outputAssignment
				.newCopy());

		wallModOutputCfg.setOutputName(new BHonString(name));

		UtilityClass.LOG.trace(new StringBuffer("WallModLED assignment in new object: ").append(wallModOutputCfg.getOutputAssignment().getValue().getTag()).toString());

		// Single pin, set directly.
		wallModOutputCfg.setPin(pinConsecutive);

		// Any assignment other than None loads settings using the raw LED ordinal; the
		// WallModAnalog mapping inside loadValuesToBean applies once the model treats that raw
		// ordinal as an analog pin. No sync input property is passed.
		if(!"None".equals(outputAssignment.getValue().getTag())){
			//load the values from the actual analog output
			loadValuesToBean(wallModOutputCfg,wallModLEDTypeEnum.getOrdinal(),ascotDeviceInfo,selectedUnit,networkDevice,deviceConfigBlock,null);
		}
	}

	/**
	 * Loads the analog, floating or PWM settings of an output into its bean.
	 *
	 * @param enumId corresponding to the analog/float/pwm enum
	 */
	private final void loadValuesToBean(final BOutputBean typedOutputBean,
			int enumId, final BDeviceInfo ascotDeviceInfo, int selectedUnit,
			final BDevice networkDevice, final BCvahuDeviceConfigBean deviceConfigBlock,
			final Property sensorNetworkIf) throws Exception {

		UtilityClass.LOG.trace("In loadValuesToBean ::::::::: ");

		// Uses the same offline reader kind as the callers for every parameter read below.
		IRead ascot = ReadWriteFactoryManager.getInstance()
		.getReadWriteFactory(ascotDeviceInfo)
		.getNetworkInterfaceReadOffline();

		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance()
		.getModelFactory(ascotDeviceInfo).getDeviceModel();

		INetworkParam netParamTemp = null;

		// Range precision map passed to setDisplayValAndUnit for each converted field.
		String[][] rangePrecisionMap = ModelFactoryManager.getInstance()
		.getModelFactory(ascotDeviceInfo).getRangePrecisionInfo()
		.getRangePrecisionMap();

		String beanRef = null;


		// The model decides the kind of pin from enumId: analog loads control and mode, floating
		// loads motor and sync settings, digital loads PWM timings, and an enumId matching none of
		// them loads nothing.
		if (deviceModelInfo.isAnalogOutputPin(enumId)) {
			UtilityClass.LOG.trace("In loadValuesToBean ::::::::: ANALOG TYPE");
			BEnum analogCtrl = null;

			// Wall module LED ordinals must be mapped before the model lookup; other outputs use
			// enumId directly.
			if (typedOutputBean.getOutputAssignment().getValue().getTag()
					.equals("WallModAnalog")) {
				netParamTemp = deviceModelInfo
				.getFieldOutputNetworkParam(getOrdinalForWallMod(enumId), "AnalogType",
				"Range");
			} else {
				netParamTemp = deviceModelInfo
				.getFieldOutputNetworkParam(enumId, "AnalogType",
				"Range");
			}

			UtilityClass.LOG.trace(new StringBuffer("In loadValuesToBean ::::::::: ANALOG OP Setting Param ").append(netParamTemp).toString());
			// Reads the analog control enum, which is stored in the bean as read and also decides
			// the mode.
			analogCtrl = (BEnum) ascot.readNetworkParam(networkDevice, netParamTemp);

			UtilityClass.LOG.trace(new StringBuffer("In loadValuesToBean ::::::::: ANALOG OP Setting : ANALOG CTRL ").append(analogCtrl.getTag()).toString());

			typedOutputBean.getAnalogOutputSettings().getAnalogOpCtrl()
					.setValue(analogCtrl);

			// Voltage when the control's tag is in the voltage enum's range, otherwise Current.
			BEnum analogMode = getAnalogModeEnum(analogCtrl);

			typedOutputBean.getAnalogOutputSettings().getAnalogOpMode()
					.setValue(analogMode);

			UtilityClass.LOG.trace(new StringBuffer("In loadValuesToBean ::::::::: ANALOG OP Setting : ANALOG MODE ").append(analogMode.getTag()).toString());
		} else if (deviceModelInfo.isFloatOutputPin(enumId)) {
			// Floating settings are read one parameter at a time, each through the FloatingType
			// group of the model.
			UtilityClass.LOG.trace("In loadValuesToBean ::::::::: FLOATING TYPE");

			// Guaranteed to be a float output pin only
			netParamTemp = deviceModelInfo.getFieldOutputNetworkParam(enumId,
			"FloatingType",
			"TravelTime");

			UtilityClass.LOG.trace(new StringBuffer("In loadValuesToBean ::::::::: FLOATING OP Setting Param ").append(netParamTemp).toString());

			// A floating pin without a TravelTime parameter skips every floating setting, leaving
			// the new bean's defaults.
			if (netParamTemp != null) {

				/******************** Fetch the travel time ***************************/
				/**********Start *****************************/
				INetworkParam travelParam = deviceModelInfo
				.getFieldOutputNetworkParam(enumId, "FloatingType",
				"TravelTime");

				// The travel time is read as a BFloat; the cast assumes the parameter holds one.
				BFloat travelTime = (BFloat) ascot.readNetworkParam( networkDevice, travelParam);

				// Facets supply the stored unit and precision used for conversion.
				BFacets facetsLST = ascot.readFacetsForNetworkParam(networkDevice,travelParam);

				// Get the travel time references
				BFloatingControlSettingBean floatSettings = ((BFloatingOutputBean)typedOutputBean).getFloatingOutputSettings();
				// The cast assumes the typed bean is a floating output bean, as chosen by the type
				// map for a floating assignment.
				BHonFloat floatRef =floatSettings.getFloatingMotorTravelTime();

				// Get the precision of travel time
				BUnit travelUnit = (BUnit) facetsLST.getFacets().get("units");
				// Precision 0 and the raw value apply when the facets carry no unit.
				int travelTimePrecision = 0;
				double travelTimeVal = travelTime.getFloat();
				if (travelUnit != null) {
					// Precision defaults to 0 when the facet is missing.
					travelTimePrecision = facetsLST.geti("precision", 0);

					// Converts from the stored unit name into the selected unit system at the read
					// precision.
					travelTimeVal = UnitsConverterUtility.getDisplayValue( travelUnit.getUnitName(), travelTime.getFloat(),travelTimePrecision, selectedUnit);
					// DISPLAY_UNIT is merged into the read facets so the field carries the unit it
					// is shown in.
					floatRef.setFacets(BFacets.make(facetsLST,BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(travelUnit, selectedUnit))));
				}
				// The cast truncates toward zero, e.g. a display value of 12.8 stores 12.
				floatRef.setValue((int)travelTimeVal);
				String beanRefTemp = new StringBuffer().append(floatSettings.getBeanRef()).append(".floatingMotorTravelTime").toString();
				// The shared helper then receives the raw value and facets, as for the other
				// fields, and runs after the int assignment above.
				SessionToNetworkUtility.setDisplayValAndUnit(facetsLST, floatRef, travelTime, selectedUnit, rangePrecisionMap, beanRefTemp);
				/*********End******************/

				/******************** Fetch the Power Up Delay ***************************/
				/**********Start *****************************/
				INetworkParam powerUpParam = deviceModelInfo
				.getFieldOutputNetworkParam(enumId, "FloatingType",
				"PowerUpDelay");

				// The power-up delay is read as a BFloat and converted only by the helper below.
				BFloat powerupUnit = (BFloat) ascot.readNetworkParam( networkDevice, powerUpParam);

				facetsLST = ascot.readFacetsForNetworkParam(networkDevice,powerUpParam);

				// Get the power up delay references
				BHonFloat powerupUnitRef = floatSettings.getStartupDelay();

				// Get the units of the power up delay
				BUnit powerupDelay = (BUnit) facetsLST.getFacets().get("units");
				// Bean refs given to setDisplayValAndUnit are the settings bean ref plus the field
				// name, e.g. the ref followed by .startupDelay.
				beanRefTemp = new StringBuffer().append(floatSettings.getBeanRef()).append(".startupDelay").toString();

				SessionToNetworkUtility.setDisplayValAndUnit(facetsLST, powerupUnitRef, powerupUnit,selectedUnit,rangePrecisionMap,beanRefTemp);

				/*********End******************/

				/******************** Fetch the Auto Sync Interval ***************************/
				/**********Start *****************************/
				INetworkParam autoSyncParam = deviceModelInfo.getFieldOutputNetworkParam(enumId,
								                                "FloatingType",
				                                                "AutoSyncInterval");

				// The auto sync interval is read as a BFloat but stored in an integer field.
				BFloat minUnit = (BFloat) ascot.readNetworkParam( networkDevice, autoSyncParam);

				facetsLST = ascot.readFacetsForNetworkParam(networkDevice,autoSyncParam);

				// Get the auto sync interval references
				BUnit autoSync = (BUnit) facetsLST.getFacets().get("units");
				BHonInteger autoSyncInt = typedOutputBean.getFloatingOutputSettings().getAutoSyncInterval() ;
				// DISPLAY_UNIT is merged into the read facets before the helper call, as for the
				// travel time.
				autoSyncInt.setFacets(BFacets.make(facetsLST,BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(autoSync, selectedUnit))) );
				beanRefTemp = new StringBuffer().append(typedOutputBean.getFloatingOutputSettings().getBeanRef()).append(".autoSyncInterval").toString();

				/**********End*****************************/

				SessionToNetworkUtility.setDisplayValAndUnit(facetsLST, autoSyncInt, minUnit,selectedUnit,rangePrecisionMap,beanRefTemp);

				/******************** Fetch the Startup Sync Position ***************************/
				/**********Start *****************************/
				INetworkParam powerUpPos = deviceModelInfo.getFieldOutputNetworkParam(enumId,
												                "FloatingType",
				                                                "PowerUpSyncPos");

				// Enum settings such as the sync positions, action and unoccupied sync are copied
				// as read, without conversion.
				BEnum opCtrl = (BEnum) ascot.readNetworkParam( networkDevice, powerUpPos);
				BFloatingControlSettingBean floatControl = ((BFloatingOutputBean)typedOutputBean).getFloatingOutputSettings();
				floatControl.getStartupSyncPosition().setValue(opCtrl);

				/******************** Fetch the Auto Sync Position ***************************/
				/**********Start *****************************/
				INetworkParam autoPos = deviceModelInfo.getFieldOutputNetworkParam(enumId,
								                                "FloatingType",
                                                				"AutoSyncPos");

				// The auto sync position goes into the same floating settings bean as the startup
				// position.
				opCtrl = (BEnum) ascot.readNetworkParam( networkDevice, autoPos);

				floatControl.getAutoSyncPosition().setValue(opCtrl);

				/**********Start *****************************/
				INetworkParam actionPos = deviceModelInfo.getFieldOutputNetworkParam(enumId,
								                                "FloatingType",
				                                                "Action");

				// The floating action enum is stored as read.
				opCtrl = (BEnum) ascot.readNetworkParam( networkDevice, actionPos);

				floatControl.getAction().setValue(opCtrl);

				/**********Start *****************************/
				INetworkParam syncPos = deviceModelInfo.getFieldOutputNetworkParam(enumId,
								                                "FloatingType",
				                                                "UnoccupiedSync");

				// The unoccupied sync enum is stored as read.
				opCtrl = (BEnum) ascot.readNetworkParam( networkDevice, syncPos);

				floatControl.getUnoccSync().setValue(opCtrl);


				// The sync input settings belong to the binary inputs bean, so they are filled
				// into the property named by sensorNetworkIf rather than into this output bean.
				INetworkParam netParam = deviceModelInfo.getFieldOutputNetworkParam(enumId,
				                "FloatingType",
				                "FloatSyncInput");

				// assign values to sync input cfg
				CvahuInputToSession objCommon = new CvahuInputToSession();
				// A new CvahuInputToSession reads the FloatSyncInput parameter and assigns it
				// using the same device, reader and model.
				objCommon.assignValuesToSyncInput(netParam,sensorNetworkIf,deviceConfigBlock,deviceModelInfo,ascotDeviceInfo,networkDevice,ascot);

				/**********Start *****************************/
				INetworkParam syncInput = deviceModelInfo.getFieldOutputNetworkParam(enumId,
				                "FloatingType",
				                "FloatSyncInputDir");

				// The sync input direction is read last and stored in the output's floating
				// settings.
				opCtrl = (BEnum) ascot.readNetworkParam( networkDevice, syncInput);

				floatControl.getSyncInputDirection().setValue(opCtrl);
			}
		} else if (deviceModelInfo.isDigitalOutputPin(enumId)) {
			// Get the PWM period
			netParamTemp = deviceModelInfo.getFieldOutputNetworkParam(enumId,
			                "PWMType",
							"PwmPeriod");
			// PWM settings load only when the model has a PwmPeriod parameter; PwmZero and PwmFull
			// are read only inside this guard.
			if(netParamTemp != null){

				// Each PWM value is read as a BFloat together with its facets and passed to
				// setDisplayValAndUnit for conversion.
				BFloat pwmTime = (BFloat) ascot.readNetworkParam( networkDevice, netParamTemp);
				BFacets facetsLST = ascot.readFacetsForNetworkParam(networkDevice,netParamTemp);

				// Get the PWM period units
				BUnit pwmUnit = (BUnit) facetsLST.getFacets().get("units");

				// Set the value, unit and precision
				BHonFloat pwmField = typedOutputBean.getPwmOutputSettings().getPwmPeriod() ;
				// Bean ref is the PWM settings bean ref followed by .pwmPeriod, which the helper
				// uses for its range and precision lookup.
				beanRef = new StringBuffer().append(typedOutputBean.getPwmOutputSettings().getBeanRef()).append(".pwmPeriod").toString();
				SessionToNetworkUtility.setDisplayValAndUnit(facetsLST, pwmField, pwmTime,selectedUnit,rangePrecisionMap,beanRef);

				// The zero-scale parameter is looked up in the same PWMType group as the period.
				netParamTemp = deviceModelInfo.getFieldOutputNetworkParam(enumId,
				                "PWMType",
								"PwmZero");
				pwmTime = (BFloat) ascot.readNetworkParam( networkDevice, netParamTemp);

				facetsLST = ascot.readFacetsForNetworkParam(networkDevice,netParamTemp);

				// Get the zero scale references
				pwmUnit = (BUnit) facetsLST.getFacets().get("units");

				pwmField = typedOutputBean.getPwmOutputSettings().getPwmZeroScale() ;
				// Same ref pattern, ending in .pwmZeroScale.
				beanRef = new StringBuffer().append(typedOutputBean.getPwmOutputSettings().getBeanRef()).append(".pwmZeroScale").toString();
				SessionToNetworkUtility.setDisplayValAndUnit(facetsLST, pwmField, pwmTime,selectedUnit,rangePrecisionMap,beanRef);

				// The full-scale value is read and stored the same way as the period and zero
				// scale.
				netParamTemp = deviceModelInfo.getFieldOutputNetworkParam(enumId,
				                "PWMType",
								"PwmFull");
				pwmTime = (BFloat) ascot.readNetworkParam( networkDevice, netParamTemp);

				facetsLST = ascot.readFacetsForNetworkParam(networkDevice,netParamTemp);

				// Get the full scale references
				pwmUnit = (BUnit) facetsLST.getFacets().get("units");

				pwmField = typedOutputBean.getPwmOutputSettings().getPwmFullScale() ;
				beanRef = new StringBuffer().append(typedOutputBean.getPwmOutputSettings().getBeanRef()).append(".pwmFullScale").toString();
				// Last PWM field, stored under the .pwmFullScale ref.
				SessionToNetworkUtility.setDisplayValAndUnit(facetsLST, pwmField, pwmTime,selectedUnit,rangePrecisionMap,beanRef);


			}
		}
	}
}
