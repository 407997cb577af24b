/*
 * Describes one controller model to the rest of the tool as static lookup tables. These are the
 * 23-entry terminal list PINS, the input and output subsets taken from it by index, the pairings
 * of terminals with input and output enumerations, and the configuration and network object
 * references tied to each enumeration or field. Every method answers from these tables, either by
 * scanning them itself or by handing the right table to DeviceModelUtil, so editing a table
 * changes the answers of every method that reads it. Calibration lookups choose an object by input
 * terminal number or, when the input has no terminal (pin ≤ 0), by the tag of its input source.
 * Diagnostics lookups choose an object from an output's one, two or three terminals. There is no
 * instance state; the static arrays are shared by all callers, and getIOPins reorders IO_PINS in
 * place.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BDiagnosticsObjectReference;
import com.honeywell.ascot.beans.BPriorityArrayIndexReference;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BAnalogInputBean;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.enums.BAirFlowVelocitySensorEnum;
import com.honeywell.ascot.enums.BControllerTypeEnum;
import com.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureZioEnum;
import com.honeywell.ascot.enums.BStaticPressureValue;
import com.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.network.INetworkParam;

import java.util.Arrays;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

/**
 * Declares no instance fields, so every instance gives identical answers. All data lives in the
 * public static tables below, and getters such as getPins and getInputPins hand those same arrays
 * back rather than new ones.
 */
public class PVB4022ASDevice implements IDeviceModelInfo {

	private final static int ENUMERATION_18 = 18;

	private final static int ENUMERATION_17 = 17;

	private final static int ENUMERATION_7 = 7;

	private final static int ENUMERATION_8 = 8;

	private final static int ENUMERATION_9 = 9;

	private final static int ENUMERATION_6 = 6;

	private final static int ENUMERATION_4 = 4;

	private final static int ENUMERATION_3 = 3;

	private final static int ENUMERATION_2 = 2;

	private final static int ENUMERATION_1 = 1;

	private final static int ENUMERATION_0 = 0;

	/**
	 * Sentinel returned by getEnumerationForInputPinLive when the pin is absent from
	 * INPUTS_PIN_TO_ENUMERATION_LIVE.
	 */
	private final static int ENUMERATION_255 = 255;

	/**
	 * Terminal numbers as used in PinDetail and the mapping tables. IO_PINS also uses some of them
	 * as PINS indexes, so PINS[PIN_6] is the entry at index 6 (AO-1 on terminal 15), not terminal
	 * 6.
	 */
	private final static int PIN_0 = 0;

	private final static int PIN_1 = 1;

	private final static int PIN_2 = 2;

	private final static int PIN_3 = 3;

	private final static int PIN_4 = 4;

	private final static int PIN_5 = 5;

	private final static int PIN_6 = 6;

	private final static int PIN_7 = 7;

	private final static int PIN_8 = 8;

	private final static int PIN_9 = 9;

	private final static int PIN_10 = 10;

	private final static int PIN_11 = 11;

	private final static int PIN_12 = 12;

	private final static int PIN_13 = 13;

	private final static int PIN_14 = 14;

	private final static int PIN_15 = 15;

	private final static int PIN_16 = 16;

	private final static int PIN_17 = 17;

	private final static int PIN_18 = 18;

	private final static int PIN_19 = 19;

	private final static int PIN_20 = 20;

	private final static int PIN_21 = 21;

	private final static int PIN_22 = 22;

	private final static int PIN_23 = 23;

	/**
	 * Indexes into PINS; ARR_INDEX_21 and ARR_INDEX_22 select the two unlabeled entries for
	 * terminals 22 and 23, which name each other as partners. ARR_INDEX_1 and ARR_INDEX_2 are also
	 * used as column indexes in the table scans further down.
	 */
	private final static int ARR_INDEX_0 = 0;

	private final static int ARR_INDEX_1 = 1;

	private final static int ARR_INDEX_2 = 2;

	private final static int ARR_INDEX_3 = 3;

	private final static int ARR_INDEX_4 = 4;

	private final static int ARR_INDEX_5 = 5;

	private final static int ARR_INDEX_21 = 21;

	private final static int ARR_INDEX_22 = 22;

	/**
	 * Returned unchanged by getModelNumber; HARDWARE_ID is likewise returned unchanged by
	 * getHardwareID.
	 */
	private final static int MODEL_NO = 16;

	private final static int HARDWARE_ID = 52;

	/*****************
	 * Terminal layout of the controller:
	 *****************/
	public static final PinDetail[] PINS = {
			new InputPinDetail("UI-1*", true, PIN_21, BTerminalPosition.left, true, true, false, 0, false),
			new PinDetail("COM", false, PIN_20, BTerminalPosition.left, false, false, false, 0, false),
			new InputPinDetail("UI-2", true, PIN_19, BTerminalPosition.left, true, true, false, 0, false),
			new InputPinDetail("UI-3", true, PIN_18, BTerminalPosition.left, true, true, false, 0, false),
			new PinDetail("COM", false, PIN_17, BTerminalPosition.left, false, false, false, 0, false),
			new InputPinDetail("UI-4", true, PIN_16, BTerminalPosition.left, true, true, false, 0, false),
			new OutputPinDetail("AO-1", true, PIN_15, BTerminalPosition.left, true, false, false, 0, false),
			new PinDetail("COM", false, PIN_14, BTerminalPosition.left, false, false, false, 0, false),
			new OutputPinDetail("AO-2", true, PIN_13, BTerminalPosition.left, true, false, false, 0, false),
			new OutputPinDetail("DO-1", true, PIN_12, BTerminalPosition.left, false, true, true, PIN_10, false,
					true),
			new PinDetail("COM", false, PIN_11, BTerminalPosition.left, false, false, false, 0, false),
			new OutputPinDetail("DO-2", true, PIN_10, BTerminalPosition.left, false, true, true, PIN_12, false,
					true),
			new PinDetail("SHIELD", false, PIN_9, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("BAC -", false, PIN_8, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("BAC +", false, PIN_7, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("SBUS 2", false, PIN_6, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("SBUS 1", false, PIN_5, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("20 Vdc", false, PIN_4, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("EGND", false, PIN_3, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("24VAC COM", false, PIN_2, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("24VAC", false, PIN_1, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail(null, true, PIN_22, BTerminalPosition.right, false, true, true, PIN_23, false),
			new PinDetail(null, true, PIN_23, BTerminalPosition.right, false, true, true, PIN_22, false), };

	/**
	 * Source tags that isDirectAssignment accepts by exact, case-sensitive match. The two names
	 * that appear twice do not change the result, since the scan stops at the first hit.
	 */
	public static String[] DIRECT_ASSIGNMENT_PINS_INPUT = { "Undefined", "nviDlcShed_stateoutSnapshot",
			"nviSpaceTemp_tempPoutSnapshot", "nviMonDigOUTPUTSnapshot", "ZioTempYSnapshot", "ZioCntrSP",
			"ZioRHYSnapshot", "nviSpaceCO2_ppmoutSnapshot", "nviSupplyTemp_tempPoutSnapshot", "nviOdTemp_tempPoutSnapshot",
			"nviSpaceTemp_tempPoutSnapshot", "nviDschrgAirTemp_tempPoutSnapshot", "C7400sRHYSnapshot",
			"C7400sTempYSnapshot", "nviOdTemp_tempPoutSnapshot", "nviSpaceHum_levPercentoutSnapshot",
			"PressOnBrdoutLive", "nviFree1Mod_levPercentoutSnapshot", "CoolingOnly", "NoPeripheralHeat",
			"AccPid1OUTPUTSnapshot", "AccPid2OUTPUTSnapshot", "Acc1ResetEFF_OUTPUTSnapshot",
			"Acc2ResetEFF_OUTPUTSnapshot", "NoFan", "Free1DigOUTPUTSnapshot" };

	/**
	 * Source tags that isMainApplicationOutput accepts, matched exactly and case-sensitively.
	 */
	public static String[] DIRECT_MAIN_APPLN_OUTPUTS = { "SelectOUTPUTSnapshot", "SpcTempLogicalEFF_OUTPUTSnapshot",
			"SpcRHLogicalEFF_OUTPUTSnapshot", "SpcCO2LogicalEFF_OUTPUTSnapshot", "SplyTempLogicalEFF_OUTPUTSnapshot",
			"DatLogicalEFF_OUTPUTSnapshot", "FlowPressCalOUTPUTSnapshot", "OdTempLogicalEFF_OUTPUTSnapshot",
			"HtgStg1OUTPUTSnapshot", "RHStageDriverSTAGE2Snapshot", "RHStageDriverSTAGE3Snapshot",
			"PerphHtgSTAGE1Snapshot", "Disable_Clg_TChgOUTPUTSnapshot", "Disable_Htg_TChgOUTPUTSnapshot",
			"FanOnEFF_OUTPUTSnapshot", "FrzPrtctOUTPUTSnapshot", "EffOccEFF_OUTPUTSnapshot",
			"SchedOccOUTPUTSnapshot", "WallModCntrSPYSnapshot", "AirFlowOUTPUTSnapshot", "DmprPosApproxOUTPUTSnapshot",
			"ReheatModOUTPUTSnapshot", "PeriphHtgModEFF_OUTPUTSnapshot", "FanModEFF_OUTPUTSnapshot",
			"TerminalLoadYSnapshot", "HtgSPOUTPUTSnapshot", "ClgSPYSnapshot" };

	/***********************
	 * Output terminals of the controller
	 ***********************/
	public static final PinDetail[] OUTPUT_PINS = {
			PINS[ARR_INDEX_0 + ENUMERATION_6],
			PINS[ARR_INDEX_0 + ENUMERATION_8],
			PINS[ARR_INDEX_0 + ENUMERATION_9],
			PINS[ARR_INDEX_0 + ENUMERATION_17 - ENUMERATION_6],
			PINS[ARR_INDEX_21], PINS[ARR_INDEX_22],
	};

	/**
	 * UI-1 to UI-4, taken from PINS indexes 0, 2, 3 and 5, skipping the COM entries between them;
	 * these indexes must follow any reordering of PINS.
	 */
	public static final PinDetail[] INPUT_PINS = {
			PINS[ARR_INDEX_0],
			PINS[ARR_INDEX_0 + ENUMERATION_2],
			PINS[ARR_INDEX_0 + ENUMERATION_3],
			PINS[ARR_INDEX_5], };

	/**
	 * Pairs of {terminal, input enumeration}. Terminal 21 (UI-1) appears twice, with 0 and with 4;
	 * enumeration 4 is the DI_1outLive row in INPUTS_ENUMURATION_TO_NCI_MAP, which shares CfgUI1
	 * and UI1Name with enumeration 0.
	 */
	public static int[][] INPUTS_PIN_TO_ENUMERATION = {
			{ PIN_21, ENUMERATION_0 },
			{ PIN_19, ENUMERATION_1 },
			{ PIN_18, ENUMERATION_2 },
			{ PIN_16, ENUMERATION_3 },
			{ PIN_21, ENUMERATION_4 }, };

	/***********************
	 * --- Input and output terminals of the controller
	 ***********************/
	public static final PinDetail[] IO_PINS = { PINS[ARR_INDEX_0], PINS[ARR_INDEX_2], PINS[ARR_INDEX_3],
			PINS[ARR_INDEX_5], PINS[PIN_6], PINS[PIN_8], PINS[PIN_9], PINS[PIN_11], PINS[ARR_INDEX_21],
			PINS[ARR_INDEX_22] };

	/**
	 * Empty, so getCSInputNetworkParam never enters its loop and returns null.
	 */
	public static final String CUSTOMSENSOR_TO_NCI_MAP[][] = {};

	/**
	 * Rows are {enumeration, object group, configuration object, live value object, name object};
	 * the enumeration column matches the second column of INPUTS_PIN_TO_ENUMERATION.
	 */
	public static final Object[][] INPUTS_ENUMURATION_TO_NCI_MAP = {
			{ new Integer(ENUMERATION_0), "inputs", "CfgUI1", "UI_1outLive", "UI1Name" },
			{ new Integer(ENUMERATION_1), "inputs", "CfgUI2", "UI_2outLive", "UI2Name" },
			{ new Integer(ENUMERATION_2), "inputs", "CfgUI3", "UI_3outLive", "UI3Name" },
			{ new Integer(ENUMERATION_3), "inputs", "CfgUI4", "UI_4outLive", "UI4Name" },
			{ new Integer(ENUMERATION_4), "inputs", "CfgUI1", "DI_1outLive", "UI1Name" }, };

	/*****************
	 **************** OUTPUTS Section starts
	 ****************/
	public static Object[][] OUTPUTS_PIN_TO_ENUMERATION_NCI = {
			{ new Integer(ARR_INDEX_0), "outputs", "CfgAO1AnalogRange", new int[] { PIN_15 },
					BDynamicEnum.make(0, BEnumRange.make(new String[] { "AO1in" })), "AO1Name"  },
			{ new Integer(ARR_INDEX_1), "outputs", "CfgAO2AnalogRange", new int[] { PIN_13 },
					BDynamicEnum.make(0, BEnumRange.make(new String[] { "AO2in"  })), "AO2Name"  },
			{ new Integer(ARR_INDEX_2), "outputs", "CfgDO1Type", new int[] { PIN_12 },
					BDynamicEnum.make(0, BEnumRange.make(new String[] { "DO1in"  })), "DO1Name"  },
			{ new Integer(ARR_INDEX_3), "outputs", "CfgDO2Type", new int[] { PIN_10 },
					BDynamicEnum.make(0, BEnumRange.make(new String[] { "DO2in"  })), "DO2Name"  },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "outputs", "CfgFloat1Action", new int[] { PIN_22, PIN_23 },
					BDynamicEnum.make(0, BEnumRange.make(new String[] { "Float1in"  })), "DO3Name"  },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "outputs", "CfgFloat2Action", new int[] { PIN_10, PIN_12 },
					BDynamicEnum.make(0, BEnumRange.make(new String[] { "Float2in"  })), "DO1Name"  }, };

	/**
	 * Live-value variant of the pin table, read only by getEnumerationForInputPinLive. Terminal 21
	 * yields enumeration 4 here and anything else yields the 255 sentinel.
	 */
	public static int[][] INPUTS_PIN_TO_ENUMERATION_LIVE = { { PIN_21, ENUMERATION_4 }, };

	/******************
	 * The object and fields that needs to be read in order to create the device model:
	 *******************/
	public static Object[][] OUTPUTS_NCI_TO_FIELDS = {
			{ new Integer(ARR_INDEX_0), "AnalogType", "AnalogControl", "Range",
					new BBacnetObjectReference("outputs", "CfgAO1AnalogRange") },
			{ new Integer(ARR_INDEX_1), "AnalogType", "AnalogControl", "Range",
					new BBacnetObjectReference("outputs", "CfgAO2AnalogRange") },
			{ new Integer(ARR_INDEX_2), "PWMType", "PWMControl", "Period",
					new BBacnetObjectReference("outputs", "CfgDO1PWMPeriod") },
			{ new Integer(ARR_INDEX_2), "PWMType", "PWMControl", "Zero",
					new BBacnetObjectReference("outputs", "CfgDO1PWMZero") },
			{ new Integer(ARR_INDEX_2), "PWMType", "PWMControl", "Full",
					new BBacnetObjectReference("outputs", "CfgDO1PWMFull") },
			{ new Integer(ARR_INDEX_3), "PWMType", "PWMControl", "Period",
					new BBacnetObjectReference("outputs", "CfgDO2PWMPeriod") },
			{ new Integer(ARR_INDEX_3), "PWMType", "PWMControl", "Zero",
					new BBacnetObjectReference("outputs", "CfgDO2PWMZero") },
			{ new Integer(ARR_INDEX_3), "PWMType", "PWMControl", "Full",
					new BBacnetObjectReference("outputs", "CfgDO2PWMFull") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "TravelTime",
					new BBacnetObjectReference("outputs", "CfgFloat1TravelTime") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "PowerUpSyncPos",
					new BBacnetObjectReference("outputs", "CfgFloat1PwrUpSync") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "PowerUpDelay",
					new BBacnetObjectReference("outputs", "CfgFloat1PwrUpDelay") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "AutoSyncPos",
					new BBacnetObjectReference("outputs", "CfgFloat1AutoSync") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "AutoSyncInterval",
					new BBacnetObjectReference("outputs", "CfgFloat1SyncIntvl") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "Action",
					new BBacnetObjectReference("outputs", "CfgFloat1Action") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "UnoccupiedSync",
					new BBacnetObjectReference("outputs", "CfgFloat1UnOccSync") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_6), "FloatingType", "FloatingControl", "NwSync",
					new BBacnetObjectReference("outputs", "CfgFloat1NviSync") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "TravelTime",
					new BBacnetObjectReference("outputs", "CfgFloat2TravelTime") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "PowerUpSyncPos",
					new BBacnetObjectReference("outputs", "CfgFloat2PwrUpSync") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "PowerUpDelay",
					new BBacnetObjectReference("outputs", "CfgFloat2PwrUpDelay") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "AutoSyncPos",
					new BBacnetObjectReference("outputs", "CfgFloat2AutoSync") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "AutoSyncInterval",
					new BBacnetObjectReference("outputs", "CfgFloat2SyncIntvl") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "Action",
					new BBacnetObjectReference("outputs", "CfgFloat2Action") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "UnoccupiedSync",
					new BBacnetObjectReference("outputs", "CfgFloat2UnOccSync") },
			{ new Integer(ARR_INDEX_0 + ENUMERATION_7), "FloatingType", "FloatingControl", "NwSync",
					new BBacnetObjectReference("outputs", "CfgFloat2NviSync") },

	};

	/**
	 * Logical output names mapped to the configuration objects that hold their settings
	 */
	public static Object[][] ADDITIONAL_OUTPUT_NCIS = {
			{ "AuxDigital", new String[] { "outputs", "CfgLogicalOutVAVAuxDig" } },
			{ "AuxPulseOn", new String[] { "outputs", "CfgLogicalOutVAVAuxPlsOn" } },
			{ "AuxPulseOff", new String[] { "outputs", "CfgLogicalOutVAVAuxPlsOff" } },
			{ "FreeDigital", new String[] { "outputs", "CfgLogicalOutVAVFreeDig1" } },
			{ "FreePulseOn", new String[] { "outputs", "CfgLogicalOutVAVFreePlsOn" } },
			{ "FreePulseOff", new String[] { "outputs", "CfgLogicalOutVAVFreePlsOff" } },
			{ "FreeAnalog", new String[] { "outputs", "CfgLogicalOutVAVFreeMod" } }, };

	// ----------------------------------------Implementation--------------------------------------------------------//

	@Override
	public INetworkParam getAdditionalOutputNcis(String outputName) {

		// Compares the logical output name with column 0, ignoring case, and builds a fresh
		// reference from the {group, object} pair in column 1. A null name matches nothing,
		// because equalsIgnoreCase(null) is false.
		for (int i = 0; i < ADDITIONAL_OUTPUT_NCIS.length; i++) {
			if (((String) ADDITIONAL_OUTPUT_NCIS[i][0]).equalsIgnoreCase(outputName)) {
				return new BBacnetObjectReference(((String[]) ADDITIONAL_OUTPUT_NCIS[i][1])[0],
						((String[]) ADDITIONAL_OUTPUT_NCIS[i][1])[1]);
			}
		}
		// An unknown name gives null rather than an exception.
		return null;
	}

	/**
	 * Returns a new array of nine references on each call. First come the five AV_UICalOffset
	 * objects: per getCalibarationOffsetParam, 1 belongs to the on-board pressure sensor and 2 to
	 * 5 to UI-1 through UI-4. The four bus-sensor offsets in the inputs group follow.
	 */
	@Override
	public INetworkParam[] getAllCalibrationOffsetParams() {
		return new BBacnetObjectReference[] { new BBacnetObjectReference("networks", "AV_UICalOffset1"),
				new BBacnetObjectReference("networks", "AV_UICalOffset2"),
				new BBacnetObjectReference("networks", "AV_UICalOffset3"),
				new BBacnetObjectReference("networks", "AV_UICalOffset4"),
				new BBacnetObjectReference("networks", "AV_UICalOffset5"),
				new BBacnetObjectReference("inputs", "CfgZioWallModTempOffset"),
				new BBacnetObjectReference("inputs", "CfgZioWallModRhOffset"),
				new BBacnetObjectReference("inputs", "CfgSBusSnsrTempOffset"),
				new BBacnetObjectReference("inputs", "CfgSBusSnsrRhOffset"), };
	}

	/**
	 * Would look a custom sensor's input object up by name, but with CUSTOMSENSOR_TO_NCI_MAP empty
	 * it always returns null.
	 */
	public INetworkParam getCSInputNetworkParam(String sensorName) {
		for (int i = 0; i < CUSTOMSENSOR_TO_NCI_MAP.length; i++) {
			if (CUSTOMSENSOR_TO_NCI_MAP[i][0] == sensorName) {
				if (CUSTOMSENSOR_TO_NCI_MAP[i][0].equals("Input")) {
					return new BBacnetObjectReference(CUSTOMSENSOR_TO_NCI_MAP[i][2], "");
				}
			}
		}
		return null;
	}

	/**
	 * Chooses the offset object for an input. Terminals 21, 19, 18 and 16 map to AV_UICalOffset2
	 * through AV_UICalOffset5 in that order, while AV_UICalOffset1 goes to the on-board pressure
	 * branch below. An input with pin ≤ 0 is matched by its source tag instead. Any other positive
	 * terminal, or an unmatched tag, gives null. getCalibrationOffsetNWVariableName returns the
	 * same object names as strings and must stay in step.
	 */
	public INetworkParam getCalibarationOffsetParam(BInputBean bDpInputs) {
		// Callers must pass a bean whose getPin() is non-null, since the value is read directly.
		int id = bDpInputs.getPin().getValue();
		if (id == PIN_21) {
			return new BBacnetObjectReference("networks", "AV_UICalOffset2");
		} else if (id == PIN_19) {
			return new BBacnetObjectReference("networks", "AV_UICalOffset3");
		} else if (id == PIN_18) {
			return new BBacnetObjectReference("networks", "AV_UICalOffset4");
		} else if (id == PIN_16) {
			return new BBacnetObjectReference("networks", "AV_UICalOffset5");
		} else if (id <= 0
				&& bDpInputs.getInputSource().getValue().getTag()
						.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())) {
			// A pin of zero or less means no terminal, so the source tag selects a bus-sensor
			// offset, here the wall module temperature offset.
			return new BBacnetObjectReference("inputs", "CfgZioWallModTempOffset");
		} else if (id <= 0
				&& bDpInputs
				.getInputSource()
				.getValue()
				.getTag()
				.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot
						.getTag())) {
			return new BBacnetObjectReference("inputs", "CfgZioWallModRhOffset");
		} else if (id <= 0
				&& bDpInputs
				.getInputSource()
				.getValue()
				.getTag()
				.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot
						.getTag())) {
			return new BBacnetObjectReference("inputs", "CfgSBusSnsrTempOffset");
		} else if (id <= 0
				&& bDpInputs
				.getInputSource()
				.getValue()
				.getTag()
				.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot
						.getTag())) {
			return new BBacnetObjectReference("inputs", "CfgSBusSnsrRhOffset");
		} else if (id <= 0
				&& (bDpInputs
						.getInputSource()
						.getValue()
						.getTag()
						.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive
								.getTag())
						|| bDpInputs
						.getInputSource()
						.getValue()
						.getTag()
						.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive
								.getTag())
						|| bDpInputs
						.getInputSource()
						.getValue()
						.getTag()
						.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive
								.getTag()) || bDpInputs
						.getInputSource()
						.getValue()
						.getTag()
						.equals(BStaticPressureValue.PressOnBrdoutLive
								.getTag()))) {
			// On-board pressure can arrive under any of four enum types, each with its own
			// PressOnBrdoutLive tag; matching any one of them selects AV_UICalOffset1.
			return new BBacnetObjectReference("networks", "AV_UICalOffset1");
		}
		// Reached for a positive pin other than 21, 19, 18 or 16, or for a pin ≤ 0 whose source
		// matches none of the tags.
		return null;
	}

	/**
	 * Uses the same branching as getCalibarationOffsetParam but returns the object holding the
	 * measured value rather than its offset. Terminals 21, 19, 18 and 16 give AI_UI_1 through
	 * AI_UI_4 with no shift. For pin ≤ 0 it gives the bus-sensor outputs or AI_PressOnBrd.
	 */
	public INetworkParam getCalibarationValueParam(BInputBean bDpInputs) {

		int id = bDpInputs.getPin().getValue();
		if (id == PIN_21) {
			return new BBacnetObjectReference("networks", "AI_UI_1");
		} else if (id == PIN_19) {
			return new BBacnetObjectReference("networks", "AI_UI_2");
		} else if (id == PIN_18) {
			return new BBacnetObjectReference("networks", "AI_UI_3");
		} else if (id == PIN_16) {
			return new BBacnetObjectReference("networks", "AI_UI_4");
		} else if (id <= 0
				&& bDpInputs.getInputSource().getValue().getTag()
						.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())) {
			return new BBacnetObjectReference("networks", "ZioTempOut");
		} else if (id <= 0
				&& bDpInputs
				.getInputSource()
				.getValue()
				.getTag()
				.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot
						.getTag())) {
			return new BBacnetObjectReference("networks", "ZioRhOut");
		} else if (id <= 0
				&& bDpInputs.getInputSource().getValue().getTag()
				.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {
			return new BBacnetObjectReference("networks", "C7400TempOut");
		} else if (id <= 0
				&& bDpInputs.getInputSource().getValue().getTag()
				.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {
			return new BBacnetObjectReference("networks", "C7400RhOut");
		} else if (id <= 0
				&& (bDpInputs
						.getInputSource()
						.getValue()
						.getTag()
						.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())
						|| bDpInputs
						.getInputSource()
						.getValue()
						.getTag()
						.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())
						|| bDpInputs
						.getInputSource()
						.getValue()
						.getTag()
						.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || bDpInputs
						.getInputSource().getValue().getTag()
						.equals(BStaticPressureValue.PressOnBrdoutLive.getTag()))) {
			return new BBacnetObjectReference("networks", "AI_PressOnBrd");
		}
		// Null under the same conditions as the offset lookup.
		return null;
	}

	/**
	 * String form of getCalibarationOffsetParam, with the same branch order and object names. It
	 * returns an empty string instead of null when nothing matches, so callers test for emptiness.
	 */
	public String getCalibrationOffsetNWVariableName(BInputBean bInputBean) {

		int id = bInputBean.getPin().getValue();

		if (id == PIN_21) {
			return "AV_UICalOffset2";
		} else if (id == PIN_19) {
			return "AV_UICalOffset3";
		} else if (id == PIN_18) {
			return "AV_UICalOffset4";
		} else if (id == PIN_16) {
			return "AV_UICalOffset5";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())) {
			return "CfgZioWallModTempOffset";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())) {
			return "CfgZioWallModRhOffset";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {
			return "CfgSBusSnsrTempOffset";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {
			return "CfgSBusSnsrRhOffset";
		} else if (id <= 0
				&& (bInputBean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive
						.getTag())
						|| bInputBean.getInputSource().getValue().getTag()
								.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || bInputBean
						.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive
								.getTag())
						|| bInputBean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive
								.getTag()))) {
			// Example: pin 0 with the tag of BStaticPressureValue.PressOnBrdoutLive fails the four
			// terminal tests and the four bus-sensor tags, then matches here and gives
			// "AV_UICalOffset1".
			return "AV_UICalOffset1";
		}
		return "";
	}

	/**
	 * String form of getCalibarationValueParam, returning an empty string instead of null when
	 * nothing matches.
	 */
	public String getCalibrationValueNWVariableName(BInputBean bInputBean) {

		int id = bInputBean.getPin().getValue();

		if (id == PIN_21) {
			return "AI_UI_1";
		} else if (id == PIN_19) {
			return "AI_UI_2";
		}

		else if (id == PIN_18) {
			return "AI_UI_3";
		}

		else if (id == PIN_16) {
			return "AI_UI_4";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())) {
			return "ZioTempOut";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())) {
			return "ZioRhOut";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {
			return "C7400TempOut";
		} else if (id <= 0
				&& bInputBean.getInputSource().getValue().getTag()
						.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {
			return "C7400RhOut";
		} else if (id <= 0
				&& (bInputBean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive
						.getTag())
						|| bInputBean.getInputSource().getValue().getTag()
								.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || bInputBean
						.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive
								.getTag())
						|| bInputBean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive
								.getTag()))) {
			return "AI_PressOnBrd";
		}
		return "";
	}

	/**
	 * This model lists no components for calibration, diagnostics or set-time; each of these three
	 * methods builds a new empty array per call.
	 */
	public String[] getComponentListForCalibration() {
		return new String[0];
	}

	public String[] getComponentListForDiagnostics() {
		return new String[0];
	}

	public String[] getComponentListForSetTime() {
		return new String[0];
	}

	/**
	 * Delegates to DeviceModelUtil with INPUTS_ENUMURATION_TO_NCI_MAP as the table to search.
	 */
	public INetworkParam getDepedentNetworkParam(int enumeration) {
		return DeviceModelUtil.getDepedentInputNetworkParam(enumeration, INPUTS_ENUMURATION_TO_NCI_MAP);
	}

	/**
	 * Delegates with OUTPUTS_PIN_TO_ENUMERATION_NCI, whose rows are {enumeration, group,
	 * configuration object, terminal array, input enum, name object}. Enumerations 0 to 3 are AO1,
	 * AO2, DO1 and DO2. Enumeration 6 is Float1 on terminals 22 and 23, and 7 is Float2 on
	 * terminals 10 and 12, the same terminals as DO2 and DO1.
	 */
	public INetworkParam getDependentOutputNetworkParam(int enumeration) {
		return DeviceModelUtil.getDependentOutputNetworkParam(enumeration, OUTPUTS_PIN_TO_ENUMERATION_NCI);
	}

	/**
	 * Builds one diagnostics reference per terminal of the output, in pin, pin2, pin3 order,
	 * except that a floating output yields a single reference for its terminal pair. A missing pin
	 * is passed as {-1}, which matches nothing and leaves a null entry, so the array length
	 * follows the output's shape, not how many pins are assigned. ITwoPinIO is tested before
	 * IThreePinIO, so a bean implementing both takes the two-pin path.
	 */
	public INetworkParam[] getDiagnosticsParam(BOutputBean bDpOutputs, IAscotDevice device) {
		INetworkParam[] param = null;

		if (bDpOutputs instanceof ITwoPinIO) {
			if (bDpOutputs instanceof BFloatingOutputBean) {
				param = new INetworkParam[1];
				if ((bDpOutputs.getPin() != null) && (((ITwoPinIO) bDpOutputs).getPin2() != null)) {
					// Both terminals of the floating pair are passed together;
					// getNetworkParamForGivenPin accepts them in either order.
					param[0] = getNetworkParamForGivenPin(new int[] { bDpOutputs.getPin().getValue(),
							((ITwoPinIO) bDpOutputs).getPin2().getValue() }, true);
				} else {
					// A one-element {-1} array never reads past its end in floating mode, because
					// each pair test checks fPins[0] first and && stops before fPins[1].
					param[0] = getNetworkParamForGivenPin(new int[] { -1 }, true);
				}
			} else {
				// A two-pin output that is not floating gets a separate reference for each
				// terminal.
				param = new INetworkParam[2];

				if (bDpOutputs.getPin() != null) {
					param[0] = getNetworkParamForGivenPin(new int[] { bDpOutputs.getPin().getValue() }, false);
				} else {
					param[0] = getNetworkParamForGivenPin(new int[] { -1 }, false);
				}

				if (((ITwoPinIO) bDpOutputs).getPin2() != null) {
					param[1] = getNetworkParamForGivenPin(new int[] { ((ITwoPinIO) bDpOutputs).getPin2().getValue() },
							false);
				} else {
					param[1] = getNetworkParamForGivenPin(new int[] { -1 }, false);
				}
			}
		} else if (bDpOutputs instanceof IThreePinIO) {
			param = new INetworkParam[3];

			if (bDpOutputs.getPin() != null) {
				param[0] = getNetworkParamForGivenPin(new int[] { bDpOutputs.getPin().getValue() }, false);
			} else {
				param[0] = getNetworkParamForGivenPin(new int[] { -1 }, false);
			}

			if (((IThreePinIO) bDpOutputs).getPin2() != null) {
				param[1] = getNetworkParamForGivenPin(new int[] { ((IThreePinIO) bDpOutputs).getPin2().getValue() },
						false);
			} else {
				param[1] = getNetworkParamForGivenPin(new int[] { -1 }, false);
			}

			if (((IThreePinIO) bDpOutputs).getPin3() != null) {
				param[2] = getNetworkParamForGivenPin(new int[] { ((IThreePinIO) bDpOutputs).getPin3().getValue() },
						false);
			} else {
				param[2] = getNetworkParamForGivenPin(new int[] { -1 }, false);
			}
		} else {
			param = new INetworkParam[1];
			/** Single Pin IO **/
			if (bDpOutputs.getPin() != null) {
				param[0] = getNetworkParamForGivenPin(new int[] { bDpOutputs.getPin().getValue() }, false);
			} else {
				param[0] = getNetworkParamForGivenPin(new int[] { -1 }, false);
			}
		}
		// Every branch above assigns an array, so param is not null here, though entries inside it
		// can be.
		return param;
	}

	/**
	 * Maps terminal numbers to a diagnostics object in "deviceInfo". In floating mode, {22, 23} or
	 * {23, 22} gives AO_Float1 and {10, 12} or {12, 10} gives AO_Float2. fPins must hold two
	 * entries whenever fPins[0] is 22, 23, 10 or 12, because the second is then read. Otherwise
	 * only fPins[0] counts: 15 gives AO_AO1, 13 AO_AO2, 12 BO_DO1 and 10 BO_DO2. Anything else,
	 * including -1, gives null.
	 */
	private final INetworkParam getNetworkParamForGivenPin(int[] fPins, boolean isFloatingIO) {
		if (isFloatingIO) {
			if ((fPins[0] == PIN_22 && fPins[1] == PIN_23) || (fPins[0] == PIN_23 && fPins[1] == PIN_22)) {
				return new BDiagnosticsObjectReference("deviceInfo", "AO_Float1");
			} else if ((fPins[0] == PIN_10 && fPins[1] == PIN_12) || (fPins[0] == PIN_12 && fPins[1] == PIN_10)) {
				return new BDiagnosticsObjectReference("deviceInfo", "AO_Float2");
			} else {
				return null;
			}
		} else {
			// Terminals 12 and 10 give BO_DO1 or BO_DO2 here but AO_Float2 in floating mode; only
			// the isFloatingIO flag decides between them.
			if (fPins[0] == PIN_15) {
				return new BDiagnosticsObjectReference("deviceInfo", "AO_AO1");
			} else if (fPins[0] == PIN_13) {
				return new BDiagnosticsObjectReference("deviceInfo", "AO_AO2");
			} else if (fPins[0] == PIN_12) {
				return new BDiagnosticsObjectReference("deviceInfo", "BO_DO1");
			} else if (fPins[0] == PIN_10) {
				return new BDiagnosticsObjectReference("deviceInfo", "BO_DO2");
			} else {
				return null;
			}
		}
	}

	/**
	 * Delegates to DeviceModelUtil over INPUTS_PIN_TO_ENUMERATION, where terminal 21 appears with
	 * both 0 and 4, so the result for terminal 21 depends on how that helper picks between rows.
	 */
	public int getEnumerationForInputPin(int pin) {
		return DeviceModelUtil.getEnumerationForInputPin(pin, INPUTS_PIN_TO_ENUMERATION);
	}

	/**
	 * Linear scan of the live table, where column 1 holds the enumeration. Example: pin 21 gives 4
	 * and pin 19 gives 255.
	 */
	public int getEnumerationForInputPinLive(int pin) {
		for (int j = 0; j < INPUTS_PIN_TO_ENUMERATION_LIVE.length; j++) {
			if (INPUTS_PIN_TO_ENUMERATION_LIVE[j][0] == pin) {
				return INPUTS_PIN_TO_ENUMERATION_LIVE[j][ARR_INDEX_1];
			}
		}
		return ENUMERATION_255;
	}

	/**
	 * Delegates to DeviceModelUtil with OUTPUTS_PIN_TO_ENUMERATION_NCI, whose fourth column holds
	 * each output's terminal array, such as {22, 23} for enumeration 6.
	 */
	public int getEnumerationForOutputPins(int[] pins) {
		return DeviceModelUtil.getEnumerationForOutputPins(pins, OUTPUTS_PIN_TO_ENUMERATION_NCI);
	}

	/**
	 * Scans OUTPUTS_NCI_TO_FIELDS, whose rows are {enumeration, two accepted fieldType values,
	 * field name, object reference}. A row matches when column 0 equals the enumeration (the
	 * Integer is unboxed), column 3 equals outputType ignoring case, and fieldType equals column 1
	 * or 2 exactly. Example: (6, "FloatingControl", "traveltime") returns the CfgFloat1TravelTime
	 * reference. The reference returned is the table's own object, shared by every caller; no
	 * match gives null.
	 */
	public INetworkParam getFieldOutputNetworkParam(int enumeration, String fieldType, String outputType) {
		for (int j = 0; j < OUTPUTS_NCI_TO_FIELDS.length; j++) {
			if (((Integer) OUTPUTS_NCI_TO_FIELDS[j][0]) == enumeration
					&& ((String) OUTPUTS_NCI_TO_FIELDS[j][3]).equalsIgnoreCase(outputType)) {
				if (fieldType.equals((String) OUTPUTS_NCI_TO_FIELDS[j][ARR_INDEX_1])
						|| fieldType.equals((String) OUTPUTS_NCI_TO_FIELDS[j][ARR_INDEX_2])) {
					return (BBacnetObjectReference) OUTPUTS_NCI_TO_FIELDS[j][4];
				}
			}
		}
		return null;
	}

	/**
	 * Returns terminals that a bean must occupy. The override input is fixed to UI-1 (PINS[0]),
	 * and a floating bean named as the damper motor configuration is fixed to terminals 22 and 23.
	 * isMainApp is not read, and every other bean gives null.
	 */
	public PinDetail[] getFixedPinAssignment(IOInterface beanObject, boolean isMainApp) {
		if ((beanObject instanceof BInputBean)
				&& (((BInputBean) beanObject).getName().equals(BVavInputsConfigurationBean.overrideInput.getName()))) {
			return new PinDetail[] { PINS[ARR_INDEX_0] };
		} else if (beanObject instanceof BFloatingOutputBean
				&& (((BOutputBean) beanObject).getName()
						.equals(BVavOutputsConfigurationBean.damperMotorConfiguration.getName()))) {
			// Builds fresh PinDetail objects labeled DO-3 and DO-4 on each call; the PINS entries
			// for the same terminals have a null label. The pairing arguments, 22 with 23, match
			// those entries.
			PinDetail f1 = new PinDetail("DO-3", true, PIN_22, BTerminalPosition.right, false, true, true, PIN_23,
					false);
			PinDetail f2 = new PinDetail("DO-4", true, PIN_23, BTerminalPosition.right, false, true, true, PIN_22,
					false);

			return new PinDetail[] { f1, f2 };
		}
		return null;
	}

	public int getHardwareID() {
		return HARDWARE_ID;
	}

	/**
	 * Sorts the shared IO_PINS array in place on every call and returns that same array.
	 * Arrays.sort on objects needs PinDetail to be Comparable, otherwise it throws
	 * ClassCastException. The resulting order is PinDetail's natural ordering, not PINS order.
	 * IO_PINS holds UI-1 to UI-4, AO-1, AO-2, DO-1, DO-2 and terminals 22 and 23.
	 */
	public PinDetail[] getIOPins() {
		Arrays.sort(IO_PINS);
		return IO_PINS;
	}

	public String getInputNameForPin(int pin) {
		return DeviceModelUtil.getInputNameForPin(pin, INPUTS_ENUMURATION_TO_NCI_MAP);
	}

	/**
	 * Reverse lookup over INPUTS_PIN_TO_ENUMERATION, carried out by DeviceModelUtil.
	 */
	public int getInputPinForEnumeration(int enumeration) {
		return DeviceModelUtil.getInputPinForEnumeration(enumeration, INPUTS_PIN_TO_ENUMERATION);
	}

	/**
	 * Returns the shared INPUT_PINS array itself, so a change made by one caller is seen by all.
	 */
	public PinDetail[] getInputPins() {
		return INPUT_PINS;
	}

	public int getModelNumber() {
		return MODEL_NO;
	}

	/**
	 * Counts every PINS entry, including COM, bus, shield and power terminals, which gives 23.
	 */
	public int getNumOfPinsSupported() {
		return PINS.length;
	}

	/**
	 * Fixed counts for this model, matching the labeled entries in PINS: two analog outputs (AO-1,
	 * AO-2), two digital outputs (DO-1, DO-2), four universal inputs and no dedicated digital
	 * inputs.
	 */
	public int getNumberOfAnalogOutputs() {
		return 2;
	}

	public int getNumberOfDigitalInputs() {
		return 0;
	}

	public int getNumberOfDigitalOutputs() {
		return 2;
	}

	public int getNumberOfUniversalInputs() {
		return 4;
	}

	public String getOutputNameForPin(int pin) {
		return DeviceModelUtil.getOutputNameForPin(pin, OUTPUTS_PIN_TO_ENUMERATION_NCI);
	}

	/**
	 * OUTPUT_PINS holds PINS indexes 6, 8, 9 and 11 (AO-1, AO-2, DO-1 and DO-2; index 11 is
	 * written as 0 + 17 - 6). It adds indexes 21 and 22 for terminals 22 and 23, and the shared
	 * array is returned directly.
	 */
	public PinDetail[] getOutputPins() {
		return OUTPUT_PINS;
	}

	/**
	 * Delegates to DeviceModelUtil; for enumeration 7, for example, the table row lists terminals
	 * {10, 12}.
	 */
	public int[] getOutputPinsForEnumeration(int enumeration) {
		return DeviceModelUtil.getOutputPinsForEnumeration(enumeration, OUTPUTS_PIN_TO_ENUMERATION_NCI);
	}

	/**
	 * Maps a custom-wiring position to its PINS entry so that the position equals the terminal
	 * number. PINS lists terminals 21 down to 1 at indexes 0 to 20, then 22 and 23 at indexes 21
	 * and 22. So positions up to 21 use index 21 - position, and positions 22 and 23 use position
	 * - 1. Example: position 1 gives index 20 (24VAC, terminal 1), position 21 gives index 0
	 * (UI-1*), and position 23 gives index 22. Positions below 1 or above 23 give null, and
	 * reordering PINS breaks this arithmetic.
	 */
	public PinDetail getPinDetailForCustomWiring(int position) {
		if ((position > 0) && (position <= PINS.length)) {
			return PINS[(position <= PINS.length - 2) ? (PINS.length - 2 - position) : (position - 1)];
		}
		return null;
	}

	public int getPinEnumForOutput(BOutputBean bDpOutputs) {
		return DeviceModelUtil.getPinEnumForOutput(bDpOutputs, this);
	}

	/**
	 * Takes a terminal number plus PINS and leaves the search to DeviceModelUtil, whereas
	 * getPinDetailForCustomWiring computes the index itself.
	 */
	public PinDetail getPinNumber(int pin) {
		return DeviceModelUtil.getPinNumber(pin, PINS);
	}

	public PinDetail[] getPins() {
		return PINS;
	}

	public String getTagOfInputEnumeration(int enumeration) {
		return DeviceModelUtil.getTagOfInputEnumeration(enumeration, INPUTS_ENUMURATION_TO_NCI_MAP);
	}

	public String getTagOfOutputEnumeration(int enumeration) {
		return DeviceModelUtil.getTagOfOutputEnumeration(enumeration, OUTPUTS_PIN_TO_ENUMERATION_NCI);
	}

	/**
	 * The values tested are not terminal numbers: 0 and 1 are the AO1 and AO2 enumerations in
	 * OUTPUTS_PIN_TO_ENUMERATION_NCI, while AO-1 and AO-2 sit on terminals 15 and 13.
	 */
	public boolean isAnalogOutputPin(int outputPin) {
		if (outputPin == PIN_0 || outputPin == PIN_1 || outputPin == PIN_8 || outputPin == PIN_9) {
			return true;
		}
		return false;
	}

	/**
	 * Tests 2 and 3, the DO1 and DO2 enumerations, not the DO terminals 12 and 10.
	 */
	public boolean isDigitalOutputPin(int outputPin) {
		if (outputPin == PIN_2 || outputPin == PIN_3) {
			return true;
		}
		return false;
	}

	/**
	 * Exact match against DIRECT_ASSIGNMENT_PINS_INPUT; a null src gives false, since equals(null)
	 * is false.
	 */
	public boolean isDirectAssignment(String src) {
		for (int i = 0; i < DIRECT_ASSIGNMENT_PINS_INPUT.length; i++) {

			if (DIRECT_ASSIGNMENT_PINS_INPUT[i].equals(src)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tests 6 and 7, the Float1 and Float2 enumerations; the floating terminals themselves are 22
	 * and 23, and 10 and 12.
	 */
	public boolean isFloatOutputPin(int outputPin) {
		if (outputPin == PIN_6 || outputPin == PIN_7) {
			return true;
		}
		return false;
	}

	/**
	 * Exact match against DIRECT_MAIN_APPLN_OUTPUTS, with null giving false.
	 */
	public boolean isMainApplicationOutput(String src) {

		for (int i = 0; i < DIRECT_MAIN_APPLN_OUTPUTS.length; i++) {

			if (DIRECT_MAIN_APPLN_OUTPUTS[i].equals(src)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when src equals the PressOnBrdoutLive tag of any of the four enum types that carry it,
	 * the same set the calibration lookups accept. src must not be null, because equals is called
	 * on it.
	 */
	public boolean isOnBoardPressureSensor(String src) {
		if (src.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())
				|| src.equals(BStaticPressureValue.PressOnBrdoutLive.getTag())
				|| src.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())
				|| src.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True for the bus-sensor source tags: the C7400s temperature and humidity tags, the Zio
	 * wall-module temperature and humidity tags, and ZioCntrSP. ZioCntrSP is included here
	 * although isSensorCalibrationAllowed rejects it and the calibration lookups have no branch
	 * for it.
	 */
	public boolean isSbusSensor(String src) {
		if (src.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())
				|| src.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())
				|| src.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())
				|| src.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())
				|| src.equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())) {

			return true;
		}
		return false;
	}

	/**
	 * An analog input may be calibrated unless its source is a set point (ZioCntrSP or
	 * UI_TR2xSetpt) or it is a knob bean; the knob test sits inside the analog branch, so it
	 * applies only to beans that are also BAnalogInputBean. Every other non-null bean reaches the
	 * second branch, including digital ones since the parameter type is BInputBean, and is allowed
	 * only for an on-board pressure source. A null bean fails every instanceof test and gives
	 * false.
	 */
	public boolean isSensorCalibrationAllowed(BInputBean bDpInputs) {
		if (bDpInputs instanceof BAnalogInputBean) {
			if (bDpInputs
					.getInputSource()
					.getValue()
					.getTag()
					.equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())
					|| bDpInputs.getInputSource().getValue().getTag()
							.equals(BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag())) {
				return false;
			} else if (bDpInputs instanceof BSetpPointKnobTypeBean) {
				return false;
			} else {
				return true;
			}
		} else if (bDpInputs instanceof BInputBean) {
			if (bDpInputs
					.getInputSource()
					.getValue()
					.getTag()
					.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive
							.getTag())
					|| bDpInputs
					.getInputSource()
					.getValue()
					.getTag()
					.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive
							.getTag())
					|| bDpInputs
					.getInputSource()
					.getValue()
					.getTag()
					.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive
							.getTag())
					|| bDpInputs
					.getInputSource()
					.getValue()
					.getTag()
					.equals(BStaticPressureValue.PressOnBrdoutLive
							.getTag())) {
				return true;
			} else {
				return false;
			}
		} else if (bDpInputs instanceof BDigitalInputBean) {

			return false;
		}
		return false;
	}

	/**
	 * Always false; floating outputs here use the fixed pairs seen in getNetworkParamForGivenPin
	 * and getFixedPinAssignment.
	 */
	public boolean usesFlexibleFloatingOutputs() {
		return false;
	}

	/**
	 * Computed once, at class initialization, from the SmartActuator enum tag and returned by
	 * getControllerTypeDisplayName.
	 */
	private static final String CONTROLLER_TYPE_DISPLAY_NAME = BControllerTypeEnum.SmartActuator.getTag();

	public String getControllerTypeDisplayName() {
		return CONTROLLER_TYPE_DISPLAY_NAME;
	}

	/**
	 * Builds a new array of eight priority-array references in "deviceInfo" on each call: AO1,
	 * AO2, DO1 to DO4 and the two floating outputs. BO_DO3 and BO_DO4 have no counterpart in
	 * getNetworkParamForGivenPin, so getDiagnosticsParam never yields them.
	 */
	public INetworkParam[] getOutputObjects() {
		return new INetworkParam[] {
				new BPriorityArrayIndexReference("deviceInfo", "AO_AO1"),
				new BPriorityArrayIndexReference("deviceInfo", "AO_AO2"),
				new BPriorityArrayIndexReference("deviceInfo", "BO_DO1"),
				new BPriorityArrayIndexReference("deviceInfo", "BO_DO2"),
				new BPriorityArrayIndexReference("deviceInfo", "BO_DO3"),
				new BPriorityArrayIndexReference("deviceInfo", "BO_DO4"),
				new BPriorityArrayIndexReference("deviceInfo", "AO_Float1"),
				new BPriorityArrayIndexReference("deviceInfo", "AO_Float2"), };
	}
}
